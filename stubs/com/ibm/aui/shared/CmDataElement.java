/*
 * Stand-in for the renderer's type com.ibm.aui.shared.CmDataElement, written for this project from
 * its callers: one element of a data definition, with its tag, name, attributes, style properties,
 * texts, value and children. The data definition that made it reads and changes it through the
 * methods marked "for the data definition".
 */
package com.ibm.aui.shared;

import java.util.Hashtable;
import java.util.Vector;

import com.ibm.aui.DataDefinition;
import com.ibm.aui.DataElement;

public class CmDataElement implements DataElement
{
    private DataDefinition m_dd;
    private String         m_tag;
    private String         m_name;
    private String         m_value;
    private CmDataElement  m_parent;
    private Vector         m_children   = new Vector();
    private Hashtable      m_attributes = new Hashtable();
    private Hashtable      m_styles     = new Hashtable();
    private Hashtable      m_texts      = new Hashtable();

    /**
     * @param dd the data definition the element belongs to
     * @param tag the element's tag
     * @param name the element's name, or null
     */
    public CmDataElement(DataDefinition dd, String tag, String name)
    {
        m_dd = dd;
        m_tag = tag.intern();
        m_name = name;
    }

    public String getName()
    {
        return m_name;
    }

    public String getTagName()
    {
        return m_tag;
    }

    /**
     * All children in document order, rows and the row structure of a table included; a copy.
     */
    public Vector getLogicalChildren()
    {
        return new Vector(m_children);
    }

    public String toString()
    {
        return m_tag + "[" + m_name + "]";
    }

    // for the data definition

    public DataDefinition getDataDefinition()
    {
        return m_dd;
    }

    public CmDataElement getParent()
    {
        return m_parent;
    }

    /** The children themselves, not a copy. */
    public Vector getChildren()
    {
        return m_children;
    }

    public void insertChild(int index, CmDataElement child)
    {
        child.m_parent = this;
        m_children.insertElementAt(child, index);
    }

    public void removeChild(CmDataElement child)
    {
        m_children.remove(child);
        child.m_parent = null;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    /** XML attribute name to value, NAME excepted. */
    public Hashtable getAttributes()
    {
        return m_attributes;
    }

    /** Style property name to value. */
    public Hashtable getStyleProperties()
    {
        return m_styles;
    }

    /**
     * Caption, hint and help texts and sources: "CAPTION", "CAPTION.IMAGE", "CAPTION.IMAGE.OPENED",
     * "CAPTION.AUDIO", "HINT", ... to value.
     */
    public Hashtable getTexts()
    {
        return m_texts;
    }

    public String getValue()
    {
        return m_value;
    }

    /** Sets the value and tells nobody. */
    public void putValue(String value)
    {
        m_value = value;
    }
}
