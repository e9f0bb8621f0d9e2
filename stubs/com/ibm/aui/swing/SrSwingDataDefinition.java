/*
 * Stand-in for the renderer's type com.ibm.aui.swing.SrSwingDataDefinition, written for this project
 * from its callers: the document a Swing renderer shows, read from AUIML XML into a tree of
 * com.ibm.aui.shared.Cm*Element objects (the same objects on every call). Every change is reported
 * to the renderer, which shows it.
 *
 * Document format: an AUIML element holding groups and data items in the vocabulary of UITags. An
 * element's NAME attribute is its name; its other XML attributes are its attributes, and those that
 * are style property names also seed its style properties. CAPTION, HINT and HELP children hold the
 * text (directly or in META-TEXT) and META-IMAGE SRC [STATE] / META-AUDIO SRC sources of their
 * parent; VALUE holds its value. WHEN-SELECTED CONDITION="TRUE|FALSE" holds CHANGE-ITEM,
 * REFRESH-ITEM and DISPLAY-ITEM children naming elements in ITEM-NAME. Properties
 * "NAME.CAPTION", "NAME.HINT" and "NAME.HELP" set the texts of the element NAME.
 */
package com.ibm.aui.swing;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import com.ibm.aui.DataDefinition;
import com.ibm.aui.DataElement;
import com.ibm.aui.DataException;
import com.ibm.aui.RendererException;
import com.ibm.aui.WhenElement;
import com.ibm.aui.shared.CmDataElement;
import com.ibm.aui.shared.CmDataItemElement;
import com.ibm.aui.shared.CmEnumerationElement;
import com.ibm.aui.shared.CmRowElement;
import com.ibm.aui.shared.CmStringElement;
import com.ibm.aui.shared.CmTableElement;
import com.ibm.aui.shared.CmValidValueElement;

public class SrSwingDataDefinition implements DataDefinition
{
    /** Style property names; as XML attributes they also seed the style properties. */
    static final String[] STYLE_NAMES = { "STYLE", "PRIMARY", "COMPARATOR", "LISTICON", "ALIGNMENT",
                                          "DEFAULTWIDTH", "FORMAT", "OPTIMUM-LENGTH" };

    /** Attribute defaults, as name, value pairs. */
    private static final String[] DEFAULTS = { "ENABLED", "TRUE", "SHOWN", "TRUE", "VALID", "TRUE",
                                               "READ-ONLY", "FALSE", "MANDATORY", "FALSE",
                                               "NOTIFY-COMPLETE", "FALSE", "NOTIFY-SELECTION", "FALSE",
                                               "SELECTED", "FALSE", "ENUMERATION", "NONE",
                                               "SELECTION-POLICY", "SINGLE" };

    /** The kinds of text children. */
    private static final String[] TEXTS = { "CAPTION", "HINT", "HELP" };

    private CmDataElement  m_root;
    /** name to the Vector of elements of that name */
    private Hashtable      m_names = new Hashtable();
    private Properties     m_properties;
    /** the renderer told of changes, or null */
    private SrSwingRenderer m_renderer;

    /**
     * Reads the document.
     * @param source the AUIML XML
     * @param rootName the NAME of the element to use as root; null for the first element under AUIML
     * @param properties texts and element renderers, or null
     * @exception RendererException if the document cannot be read or has no such element
     */
    SrSwingDataDefinition(InputSource source, String rootName, Properties properties) throws RendererException
    {
        m_properties = properties != null ? properties : new Properties();
        Document doc;
        try
        {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            doc = f.newDocumentBuilder().parse(source);
        }
        catch (Exception e)
        {
            throw new RendererException("Cannot read the AUIML document: " + e);
        }
        Element top = doc.getDocumentElement();
        Element root = null;
        if (rootName == null)
            root = "AUIML".equals(top.getTagName()) ? firstElement(top) : top;
        else
            root = find(top, rootName);
        if (root == null)
            throw new RendererException("No element named " + rootName + " in the AUIML document");
        m_root = read(root);
        index(m_root);
    }

    /** Sets the renderer that is told of changes. */
    void setRenderer(SrSwingRenderer renderer)
    {
        m_renderer = renderer;
    }

    Properties getProperties()
    {
        return m_properties;
    }

    // lookup and navigation

    public DataElement getElement(String name)
    {
        Vector v = name != null ? (Vector)m_names.get(name) : null;
        return (v != null && v.size() > 0) ? (DataElement)v.elementAt(0) : null;
    }

    public DataElement getRootElement()
    {
        return m_root;
    }

    public DataElement getParentElement(DataElement element)
    {
        return element instanceof CmDataElement ? ((CmDataElement)element).getParent() : null;
    }

    /**
     * The children, without WHEN-SELECTED elements, and for a TABLE without its ROW-STRUCTURE, so
     * a table's children are its rows.
     */
    public DataElement[] getChildElements(DataElement element)
    {
        if (!(element instanceof CmDataElement))
            return new DataElement[0];
        boolean table = element.getTagName() == "TABLE";
        Vector children = ((CmDataElement)element).getLogicalChildren();
        Vector result = new Vector(children.size());
        for (int i = 0; i < children.size(); i++)
        {
            String tag = ((DataElement)children.elementAt(i)).getTagName();
            if (tag != "WHEN-SELECTED" && !(table && tag == "ROW-STRUCTURE"))
                result.addElement(children.elementAt(i));
        }
        DataElement[] array = new DataElement[result.size()];
        result.copyInto(array);
        return array;
    }

    public DataElement getRowStructureElement(DataElement table) throws DataException
    {
        Vector children = el(table).getLogicalChildren();
        for (int i = 0; i < children.size(); i++)
        {
            if (((DataElement)children.elementAt(i)).getTagName() == "ROW-STRUCTURE")
                return (DataElement)children.elementAt(i);
        }
        return null;
    }

    public Enumeration selectedElements(DataElement choice) throws DataException
    {
        DataElement[] children = getChildElements(el(choice));
        Vector result = new Vector();
        for (int i = 0; i < children.length; i++)
        {
            if (isSelected(children[i]))
                result.addElement(children[i]);
        }
        return result.elements();
    }

    // values, attributes and state

    /** The value; for IMAGE and AUDIO the SRC attribute. */
    public String getValue(DataElement element) throws DataException
    {
        CmDataElement e = el(element);
        if (isMedia(e))
            return (String)e.getAttributes().get("SRC");
        return e.getValue();
    }

    public void setValue(DataElement element, String value) throws DataException
    {
        CmDataElement e = el(element);
        if (isMedia(e))
            put(e.getAttributes(), "SRC", value);
        else
            e.putValue(value);
        if (m_renderer != null)
            m_renderer.valueSet(e);
    }

    /**
     * The attribute, or its default: ENABLED, SHOWN and VALID "TRUE"; READ-ONLY, MANDATORY,
     * NOTIFY-COMPLETE, NOTIFY-SELECTION and SELECTED "FALSE"; ENUMERATION "NONE"; SELECTION-POLICY
     * "SINGLE"; null for the others. NAME is the element's name.
     */
    public String getAttribute(DataElement element, String name) throws DataException
    {
        CmDataElement e = el(element);
        if ("NAME".equals(name))
            return e.getName();
        String value = (String)e.getAttributes().get(name);
        for (int i = 0; value == null && i < DEFAULTS.length; i += 2)
        {
            if (DEFAULTS[i].equals(name))
                value = DEFAULTS[i + 1];
        }
        return value;
    }

    /** Sets the attribute; null removes it. Setting NAME renames the element. */
    public void setAttribute(DataElement element, String name, String value) throws DataException
    {
        CmDataElement e = el(element);
        if ("NAME".equals(name))
        {
            synchronized (this)
            {
                unindex(e, false);
                e.setName(value);
                index(e, false);
            }
        }
        else
            put(e.getAttributes(), name, value);
        changed(e, false);
    }

    public String getStyleProperty(DataElement element, String name)
    {
        return element instanceof CmDataElement
               ? (String)((CmDataElement)element).getStyleProperties().get(name) : null;
    }

    public void setStyleProperty(DataElement element, String name, String value) throws DataException
    {
        CmDataElement e = el(element);
        put(e.getStyleProperties(), name, value);
        changed(e, false);
    }

    public boolean isSelected(DataElement element) throws DataException
    {
        return "TRUE".equalsIgnoreCase(getAttribute(element, "SELECTED"));
    }

    public void setSelected(DataElement element, boolean selected) throws DataException
    {
        setAttribute(element, "SELECTED", selected ? "TRUE" : "FALSE");
    }

    public boolean isValid(DataElement element) throws DataException
    {
        return "TRUE".equalsIgnoreCase(getAttribute(element, "VALID"));
    }

    public void setValid(DataElement element, boolean valid) throws DataException
    {
        setAttribute(element, "VALID", valid ? "TRUE" : "FALSE");
    }

    // caption, hint and help

    public String getCaptionText(DataElement element) throws DataException
    {
        return getText(element, "CAPTION");
    }

    public void setCaptionText(DataElement element, String text) throws DataException
    {
        setText(element, "CAPTION", text);
    }

    public String getCaptionImageSource(DataElement element) throws DataException
    {
        return getText(element, "CAPTION.IMAGE");
    }

    public void setCaptionImageSource(DataElement element, String source) throws DataException
    {
        setText(element, "CAPTION.IMAGE", source);
    }

    /** The caption image for a state such as "OPENED", or null. */
    public String getCaptionImageSourceForState(DataElement element, String state) throws DataException
    {
        return getText(element, "CAPTION.IMAGE." + state);
    }

    public String getCaptionAudioSource(DataElement element) throws DataException
    {
        return getText(element, "CAPTION.AUDIO");
    }

    public void setCaptionAudioSource(DataElement element, String source) throws DataException
    {
        setText(element, "CAPTION.AUDIO", source);
    }

    public String getHintText(DataElement element) throws DataException
    {
        return getText(element, "HINT");
    }

    public void setHintText(DataElement element, String text) throws DataException
    {
        setText(element, "HINT", text);
    }

    public String getHintImageSource(DataElement element) throws DataException
    {
        return getText(element, "HINT.IMAGE");
    }

    public void setHintImageSource(DataElement element, String source) throws DataException
    {
        setText(element, "HINT.IMAGE", source);
    }

    public String getHintAudioSource(DataElement element) throws DataException
    {
        return getText(element, "HINT.AUDIO");
    }

    public void setHintAudioSource(DataElement element, String source) throws DataException
    {
        setText(element, "HINT.AUDIO", source);
    }

    public String getHelpText(DataElement element) throws DataException
    {
        return getText(element, "HELP");
    }

    public void setHelpText(DataElement element, String text) throws DataException
    {
        setText(element, "HELP", text);
    }

    public String getHelpImageSource(DataElement element) throws DataException
    {
        return getText(element, "HELP.IMAGE");
    }

    public void setHelpImageSource(DataElement element, String source) throws DataException
    {
        setText(element, "HELP.IMAGE", source);
    }

    public String getHelpAudioSource(DataElement element) throws DataException
    {
        return getText(element, "HELP.AUDIO");
    }

    public void setHelpAudioSource(DataElement element, String source) throws DataException
    {
        setText(element, "HELP.AUDIO", source);
    }

    // creating and removing elements

    public DataElement createStringElementAfter(DataElement parent, DataElement after, String name) throws DataException
    {
        return insert(parent, after, true, create("STRING", name));
    }

    public DataElement createStringElementBefore(DataElement parent, DataElement before, String name) throws DataException
    {
        return insert(parent, before, false, create("STRING", name));
    }

    public DataElement createNumberElementAfter(DataElement parent, DataElement after, String name) throws DataException
    {
        return insert(parent, after, true, create("NUMBER", name));
    }

    public DataElement createDateElementAfter(DataElement parent, DataElement after, String name) throws DataException
    {
        return insert(parent, after, true, create("DATE", name));
    }

    public DataElement createTimeElementAfter(DataElement parent, DataElement after, String name) throws DataException
    {
        return insert(parent, after, true, create("TIME", name));
    }

    public DataElement createBooleanElementAfter(DataElement parent, DataElement after, String name) throws DataException
    {
        return insert(parent, after, true, create("BOOLEAN", name));
    }

    public DataElement createImageElementAfter(DataElement parent, DataElement after, String name) throws DataException
    {
        return insert(parent, after, true, create("IMAGE", name));
    }

    public DataElement createAudioElementAfter(DataElement parent, DataElement after, String name) throws DataException
    {
        return insert(parent, after, true, create("AUDIO", name));
    }

    public DataElement createNodeElementAfter(DataElement parent, DataElement after, String name) throws DataException
    {
        return insert(parent, after, true, create("NODE", name));
    }

    public DataElement createNodeElementBefore(DataElement parent, DataElement before, String name) throws DataException
    {
        return insert(parent, before, false, create("NODE", name));
    }

    public DataElement createActionElementAfter(DataElement parent, DataElement after, String name) throws DataException
    {
        return insert(parent, after, true, create("ACTION", name));
    }

    public DataElement createActionGroupElementAfter(DataElement parent, DataElement after, String name) throws DataException
    {
        return insert(parent, after, true, create("ACTION-GROUP", name));
    }

    public DataElement createRowElementAfter(DataElement table, DataElement after, String name) throws DataException
    {
        return insert(table, after, true, create("ROW", name));
    }

    public DataElement createRowElementBefore(DataElement table, DataElement before, String name) throws DataException
    {
        return insert(table, before, false, create("ROW", name));
    }

    /** A new, empty ROW-STRUCTURE as the first child of the table. */
    public DataElement createRowStructureElement(DataElement table) throws DataException
    {
        return insert(table, null, false, create("ROW-STRUCTURE", null));
    }

    /** A VALID-VALUE whose caption and value are the label. */
    public DataElement createValidValueAfter(DataElement parent, DataElement after, String name, String label) throws DataException
    {
        return insert(parent, after, true, validValue(name, label));
    }

    public DataElement createValidValueBefore(DataElement parent, DataElement before, String name, String label) throws DataException
    {
        return insert(parent, before, false, validValue(name, label));
    }

    /**
     * Copies the group source, of this or another data definition, under parent with the name given.
     * The names of the copied elements change the same way: the source name, or else the first
     * segment of a dotted name, is replaced by the new name ("Address.street" becomes
     * "Home.street").
     */
    public DataElement createGroupElementAfter(DataElement parent, DataElement after, DataElement source, String name) throws DataException
    {
        return insert(parent, after, true, copy(source, name));
    }

    public DataElement createGroupElementBefore(DataElement parent, DataElement before, DataElement source, String name) throws DataException
    {
        return insert(parent, before, false, copy(source, name));
    }

    /** A new WHEN-SELECTED child of the element, with condition true and no items. */
    public WhenElement createWhenElement(DataElement element) throws DataException
    {
        return (WhenElement)insert(element, null, true, create("WHEN-SELECTED", null));
    }

    public WhenElement[] getWhenElements(DataElement element) throws DataException
    {
        Vector children = el(element).getLogicalChildren();
        Vector result = new Vector();
        for (int i = 0; i < children.size(); i++)
        {
            if (children.elementAt(i) instanceof WhenElement)
                result.addElement(children.elementAt(i));
        }
        if (result.size() == 0)
            return null;
        WhenElement[] array = new WhenElement[result.size()];
        result.copyInto(array);
        return array;
    }

    /** Removes the element and everything under it; the root cannot be removed. */
    public void destroyDataElement(DataElement element) throws DataException
    {
        CmDataElement e = el(element);
        CmDataElement parent;
        synchronized (this)
        {
            if (e == m_root)
                throw new DataException("The root element cannot be destroyed");
            parent = e.getParent();
            if (parent == null)
                return;
            unindex(e);
            parent.removeChild(e);
        }
        if (m_renderer != null)
            m_renderer.dataDestroyed(e);
        changed(parent, true);
    }

    /** Writes the document as AUIML XML to System.out. */
    public void serialize() throws IOException
    {
        write(System.out);
    }

    // reading

    private static Element firstElement(Element parent)
    {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n instanceof Element)
                return (Element)n;
        }
        return null;
    }

    /** The first element, in document order, whose NAME is name. */
    private static Element find(Element x, String name)
    {
        if (name.equals(x.getAttribute("NAME")))
            return x;
        for (Node n = x.getFirstChild(); n != null; n = n.getNextSibling())
        {
            Element found = n instanceof Element ? find((Element)n, name) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    private CmDataElement read(Element x)
    {
        CmDataElement e = create(x.getTagName(), x.hasAttribute("NAME") ? x.getAttribute("NAME") : null);
        for (int i = 0; i < x.getAttributes().getLength(); i++)
        {
            Node a = x.getAttributes().item(i);
            if (a.getNodeName().equals("NAME"))
                continue;
            e.getAttributes().put(a.getNodeName(), a.getNodeValue());
            for (int j = 0; j < STYLE_NAMES.length; j++)
            {
                if (STYLE_NAMES[j].equals(a.getNodeName()))
                    e.getStyleProperties().put(a.getNodeName(), a.getNodeValue());
            }
        }
        if (e instanceof When)
            ((When)e).read(x);
        for (Node n = x.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (!(n instanceof Element) || (e instanceof When))
                continue;
            Element c = (Element)n;
            String tag = c.getTagName();
            if (tag.equals("CAPTION") || tag.equals("HINT") || tag.equals("HELP"))
                readText(e, tag, c);
            else if (tag.equals("VALUE"))
                e.putValue(text(c));
            else if (!tag.equals("INCLUDE"))
                e.insertChild(e.getChildren().size(), read(c));
        }
        for (int i = 0; e.getName() != null && i < TEXTS.length; i++)
        {
            String text = m_properties.getProperty(e.getName() + "." + TEXTS[i]);
            if (text != null)
                e.getTexts().put(TEXTS[i], text);
        }
        return e;
    }

    private static void readText(CmDataElement e, String kind, Element c)
    {
        put(e.getTexts(), kind, text(c));
        NodeList images = c.getElementsByTagName("META-IMAGE");
        for (int i = 0; i < images.getLength(); i++)
        {
            Element image = (Element)images.item(i);
            String state = image.getAttribute("STATE");
            put(e.getTexts(), kind + ".IMAGE" + (state.length() > 0 ? "." + state : ""), image.getAttribute("SRC"));
        }
        NodeList audio = c.getElementsByTagName("META-AUDIO");
        if (audio.getLength() > 0)
            put(e.getTexts(), kind + ".AUDIO", ((Element)audio.item(0)).getAttribute("SRC"));
    }

    /** The text of an XML element, white space collapsed, or null when there is none. */
    private static String text(Element c)
    {
        String text = c.getTextContent().trim().replaceAll("\\s+", " ");
        return text.length() > 0 ? text : null;
    }

    // writing

    private void write(OutputStream out) throws IOException
    {
        try
        {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element top = doc.createElement("AUIML");
            doc.appendChild(top);
            top.appendChild(toXml(doc, m_root));
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.INDENT, "yes");
            t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            t.transform(new DOMSource(doc), new StreamResult(out));
            out.flush();
        }
        catch (Exception e)
        {
            throw new IOException(e.toString());
        }
    }

    private Element toXml(Document doc, CmDataElement e)
    {
        Element x = doc.createElement(e.getTagName());
        if (e.getName() != null)
            x.setAttribute("NAME", e.getName());
        setAttributes(x, e.getAttributes());
        setAttributes(x, e.getStyleProperties());
        if (e instanceof When)
        {
            ((When)e).write(x);
            return x;
        }
        for (int i = 0; i < TEXTS.length; i++)
        {
            Hashtable texts = e.getTexts();
            Element t = doc.createElement(TEXTS[i]);
            if (texts.get(TEXTS[i]) != null)
                t.appendChild(doc.createTextNode((String)texts.get(TEXTS[i])));
            for (Enumeration keys = texts.keys(); keys.hasMoreElements(); )
            {
                String key = (String)keys.nextElement();
                if (key.startsWith(TEXTS[i] + ".IMAGE") || key.equals(TEXTS[i] + ".AUDIO"))
                {
                    Element meta = doc.createElement(key.endsWith(".AUDIO") ? "META-AUDIO" : "META-IMAGE");
                    meta.setAttribute("SRC", (String)texts.get(key));
                    if (key.length() > (TEXTS[i] + ".IMAGE").length())
                        meta.setAttribute("STATE", key.substring((TEXTS[i] + ".IMAGE.").length()));
                    t.appendChild(meta);
                }
            }
            if (t.hasChildNodes())
                x.appendChild(t);
        }
        if (e.getValue() != null)
        {
            Element v = doc.createElement("VALUE");
            v.appendChild(doc.createTextNode(e.getValue()));
            x.appendChild(v);
        }
        Vector children = e.getLogicalChildren();
        for (int i = 0; i < children.size(); i++)
            x.appendChild(toXml(doc, (CmDataElement)children.elementAt(i)));
        return x;
    }

    private static void setAttributes(Element x, Hashtable attributes)
    {
        for (Enumeration keys = attributes.keys(); keys.hasMoreElements(); )
        {
            String key = (String)keys.nextElement();
            x.setAttribute(key, (String)attributes.get(key));
        }
    }

    // elements

    /** The element of this data definition, or DataException. */
    private CmDataElement el(DataElement element) throws DataException
    {
        if (!(element instanceof CmDataElement) || ((CmDataElement)element).getDataDefinition() != this)
            throw new DataException("Not an element of this data definition: " + element);
        return (CmDataElement)element;
    }

    private CmDataElement create(String tag, String name)
    {
        tag = tag.intern();
        if (tag == "STRING")
            return new CmStringElement(this, tag, name);
        if (tag == "NUMBER" || tag == "DATE" || tag == "TIME")
            return new CmEnumerationElement(this, tag, name);
        if (tag == "BOOLEAN" || tag == "IMAGE" || tag == "AUDIO")
            return new CmDataItemElement(this, tag, name);
        if (tag == "TABLE")
            return new CmTableElement(this, tag, name);
        if (tag == "ROW")
            return new CmRowElement(this, tag, name);
        if (tag == "VALID-VALUE")
            return new CmValidValueElement(this, tag, name);
        if (tag == "WHEN-SELECTED")
            return new When(this, name);
        return new CmDataElement(this, tag, name);
    }

    private CmDataElement validValue(String name, String label)
    {
        CmDataElement e = create("VALID-VALUE", name);
        put(e.getTexts(), "CAPTION", label);
        e.putValue(label);
        return e;
    }

    private CmDataElement copy(DataElement source, String name) throws DataException
    {
        if (!(source instanceof CmDataElement))
            throw new DataException("No group to copy: " + source);
        return copy((CmDataElement)source, source.getName(), name);
    }

    private CmDataElement copy(CmDataElement src, String from, String to)
    {
        CmDataElement e = create(src.getTagName(), rename(src.getName(), from, to));
        e.getAttributes().putAll(src.getAttributes());
        e.getStyleProperties().putAll(src.getStyleProperties());
        e.getTexts().putAll(src.getTexts());
        e.putValue(src.getValue());
        if (e instanceof When)
        {
            When w = (When)src;
            ((When)e).m_condition = w.m_condition;
            for (int i = 0; i < w.m_names.size(); i++)
            {
                String item = (String)w.m_names.elementAt(i);
                ((When)e).addItem(rename(item, from, to), w.getItem(item));
            }
        }
        Vector children = src.getLogicalChildren();
        for (int i = 0; i < children.size(); i++)
            e.insertChild(i, copy((CmDataElement)children.elementAt(i), from, to));
        return e;
    }

    private static String rename(String name, String from, String to)
    {
        if (name == null || to == null)
            return name;
        if (from != null && name.equals(from))
            return to;
        if (from != null && name.startsWith(from + "."))
            return to + name.substring(from.length());
        int dot = name.indexOf('.');
        return dot > 0 ? to + name.substring(dot) : name;
    }

    /** Puts e under parent, after or before the sibling; a null sibling means last or first. */
    private CmDataElement insert(DataElement parent, DataElement sibling, boolean after, CmDataElement e) throws DataException
    {
        CmDataElement p = el(parent);
        synchronized (this)
        {
            Vector children = p.getChildren();
            int index = after ? children.size() : 0;
            if (sibling != null)
            {
                index = children.indexOf(sibling);
                if (index < 0)
                    throw new DataException(sibling + " is not a child of " + parent);
                if (after)
                    index++;
            }
            p.insertChild(index, e);
            index(e);
        }
        changed(p, true);
        return e;
    }

    private void index(CmDataElement e)
    {
        index(e, true);
    }

    private synchronized void index(CmDataElement e, boolean deep)
    {
        if (e.getName() != null)
        {
            Vector v = (Vector)m_names.get(e.getName());
            if (v == null)
                m_names.put(e.getName(), v = new Vector(1));
            v.addElement(e);
        }
        Vector children = e.getChildren();
        for (int i = 0; deep && i < children.size(); i++)
            index((CmDataElement)children.elementAt(i), true);
    }

    private void unindex(CmDataElement e)
    {
        unindex(e, true);
    }

    private synchronized void unindex(CmDataElement e, boolean deep)
    {
        Vector v = e.getName() != null ? (Vector)m_names.get(e.getName()) : null;
        if (v != null)
        {
            v.remove(e);
            if (v.size() == 0)
                m_names.remove(e.getName());
        }
        Vector children = e.getChildren();
        for (int i = 0; deep && i < children.size(); i++)
            unindex((CmDataElement)children.elementAt(i), true);
    }

    /** Tells the renderer; structure means that children were added or removed. */
    private void changed(CmDataElement e, boolean structure)
    {
        if (m_renderer != null)
            m_renderer.dataChanged(e, structure);
    }

    private String getText(DataElement element, String key) throws DataException
    {
        return (String)el(element).getTexts().get(key);
    }

    private void setText(DataElement element, String key, String value) throws DataException
    {
        CmDataElement e = el(element);
        put(e.getTexts(), key, value);
        changed(e, false);
    }

    private static boolean isMedia(DataElement e)
    {
        return e.getTagName() == "IMAGE" || e.getTagName() == "AUDIO";
    }

    /** Hashtable.put that removes the key for null. */
    private static void put(Hashtable table, String key, String value)
    {
        if (value == null)
            table.remove(key);
        else
            table.put(key, value);
    }

    /**
     * A WHEN-SELECTED element. Its items are element names with one flag each: 1 hide, 2 and 128
     * show, 4 disable, 8 enable, 16 deselect, 32 select, 64 refresh. In the document they are
     * DISPLAY-ITEM SHOWN="FALSE|TRUE" (none: 128), CHANGE-ITEM ENABLED="FALSE|TRUE" or
     * SELECTED="FALSE|TRUE", and REFRESH-ITEM, each with ITEM-NAME.
     */
    static class When extends CmDataElement implements WhenElement
    {
        private static final String[] ITEMS = { "1", "DISPLAY-ITEM", "SHOWN", "FALSE",
                                                "2", "DISPLAY-ITEM", "SHOWN", "TRUE",
                                                "4", "CHANGE-ITEM", "ENABLED", "FALSE",
                                                "8", "CHANGE-ITEM", "ENABLED", "TRUE",
                                                "16", "CHANGE-ITEM", "SELECTED", "FALSE",
                                                "32", "CHANGE-ITEM", "SELECTED", "TRUE",
                                                "64", "REFRESH-ITEM", "", "",
                                                "128", "DISPLAY-ITEM", "", "" };

        boolean   m_condition = true;
        Vector    m_names     = new Vector();
        Hashtable m_flags     = new Hashtable();

        When(DataDefinition dd, String name)
        {
            super(dd, "WHEN-SELECTED", name);
        }

        public void setCondition(boolean condition)
        {
            m_condition = condition;
        }

        public boolean getCondition()
        {
            return m_condition;
        }

        public void addItem(String elementName, int flag)
        {
            if (!m_names.contains(elementName))
                m_names.addElement(elementName);
            m_flags.put(elementName, Integer.valueOf(flag));
        }

        public String[] getItemNames()
        {
            String[] names = new String[m_names.size()];
            m_names.copyInto(names);
            return names;
        }

        /** The item's flag, 0 when there is no such item. */
        public int getItem(String elementName)
        {
            Integer flag = (Integer)m_flags.get(elementName);
            return flag != null ? flag.intValue() : 0;
        }

        void read(Element x)
        {
            m_condition = !"FALSE".equalsIgnoreCase(x.getAttribute("CONDITION"));
            for (Node n = x.getFirstChild(); n != null; n = n.getNextSibling())
            {
                if (!(n instanceof Element))
                    continue;
                Element c = (Element)n;
                for (int i = 0; i < ITEMS.length; i += 4)
                {
                    if (ITEMS[i + 1].equals(c.getTagName())
                        && (ITEMS[i + 2].length() == 0 || ITEMS[i + 3].equalsIgnoreCase(c.getAttribute(ITEMS[i + 2]))))
                    {
                        addItem(c.getAttribute("ITEM-NAME"), Integer.parseInt(ITEMS[i]));
                        break;
                    }
                }
            }
        }

        void write(Element x)
        {
            x.setAttribute("CONDITION", m_condition ? "TRUE" : "FALSE");
            for (int j = 0; j < m_names.size(); j++)
            {
                String name = (String)m_names.elementAt(j);
                String flag = String.valueOf(getItem(name));
                for (int i = 0; i < ITEMS.length; i += 4)
                {
                    if (ITEMS[i].equals(flag))
                    {
                        Element c = x.getOwnerDocument().createElement(ITEMS[i + 1]);
                        c.setAttribute("ITEM-NAME", name);
                        if (ITEMS[i + 2].length() > 0)
                            c.setAttribute(ITEMS[i + 2], ITEMS[i + 3]);
                        x.appendChild(c);
                    }
                }
            }
        }
    }
}
