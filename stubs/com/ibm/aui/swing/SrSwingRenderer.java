/*
 * Stand-in for the renderer's type com.ibm.aui.swing.SrSwingRenderer, written for this project from
 * its callers: shows a data definition as a plain Swing window (or in a caller's container), one
 * component per element, named with the element's name, and fires the renderer events.
 *
 * Components: GROUP and DATA-GROUP a panel by STYLE (SINGLE a form, DUAL a JSplitPane of its two
 * child groups, SERIAL a card deck showing the SELECTED child group, SELECTABLE a JTabbedPane);
 * STRING, NUMBER, DATE and TIME a JTextField (JPasswordField when OBSCURED) with a JLabel caption
 * "NAME.CAPTION"; an enumeration (ENUMERATION OPEN or CLOSED) a JComboBox of SrChoiceDescriptor
 * (editable when OPEN), or a JList over SrPanelListModel when OPTIMUM-SIZE is above 1 or the
 * SELECTION-POLICY is not SINGLE; CHOICE a panel of JRadioButton (SINGLE) or JCheckBox items, each
 * item's button also being its "NAME.CAPTION"; BOOLEAN a JCheckBox, also its caption; TABLE a
 * JTable over SrPanelTableModel; TREE a JTree of SrNodeDescriptorSw nodes; IMAGE a JLabel with the
 * SRC icon; AUDIO a JLabel with the SRC; ACTION a JButton (the root's actions in a button row at the
 * bottom) or, in an ACTION-GROUP or CONTEXT-GROUP, a JMenuItem; ACTION-GROUP a JMenu of the menu
 * bar; ACTION-LIST the tool bar; CONTEXT-GROUP a popup menu of its group.
 *
 * Changes of the data definition are shown on the event dispatch thread: when the last update lock
 * is released (synchronously), or soon after a change made without the lock.
 */
package com.ibm.aui.swing;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import com.ibm.aui.DataDefinition;
import com.ibm.aui.DataElement;
import com.ibm.aui.DataException;
import com.ibm.aui.ElementRenderer;
import com.ibm.aui.Renderer;
import com.ibm.aui.RendererActionEvent;
import com.ibm.aui.RendererActionListener;
import com.ibm.aui.RendererChangeListener;
import com.ibm.aui.RendererContainer;
import com.ibm.aui.RendererDataEvent;
import com.ibm.aui.RendererDataListener;
import com.ibm.aui.RendererException;
import com.ibm.aui.RendererHelpEvent;
import com.ibm.aui.RendererHelpListener;
import com.ibm.aui.RendererSelectionEvent;
import com.ibm.aui.WhenElement;
import com.ibm.aui.shared.CmDataElement;
import com.ibm.aui.shared.CmEnumerationElement;
import com.ibm.aui.shared.CmValidValueElement;
import com.ibm.ui.util.UtTrace;

public class SrSwingRenderer implements Renderer
{
    // kinds of components
    private static final int TEXT = 0, CHECK = 1, COMBO = 2, LIST = 3, TABLE = 4, TREE = 5, CHOICE = 6,
                             ITEM = 7, PANEL = 8, SPLIT = 9, DECK = 10, TABS = 11, BUTTON = 12, MENU = 13,
                             POPUP = 14, IMAGE = 15, CUSTOM = 16;

    private static final Border INVALID = BorderFactory.createLineBorder(Color.red, 2);

    private SrSwingDataDefinition    m_dd;
    private SrSwingRendererContainer m_rendererContainer;
    private Vector        m_actionListeners  = new Vector();
    private Vector        m_changeListeners  = new Vector();
    private Vector        m_dataListeners    = new Vector();
    private Vector        m_helpListeners    = new Vector();
    private ReentrantLock m_lock             = new ReentrantLock();
    /** element to its ElementRenderer */
    private Hashtable     m_elementRenderers = new Hashtable();

    // changes not shown yet, guarded by m_pending
    private Object        m_pending   = new Object();
    private LinkedHashSet m_dirty     = new LinkedHashSet();
    private LinkedHashSet m_structure = new LinkedHashSet();
    private Vector        m_destroyed = new Vector();
    /** elements whose value was set or refreshed: shown over what their component holds */
    private LinkedHashSet m_values    = new LinkedHashSet();
    private boolean       m_flushQueued;

    // the Swing side, used on the event dispatch thread
    /** element to its Entry */
    private Hashtable     m_entries = new Hashtable();
    private JFrame        m_frame;
    private JPanel        m_main;
    private JPanel        m_north;
    private JPanel        m_buttonRow;
    private JMenuBar      m_menuBar;
    private JToolBar      m_toolBar;
    private JLabel        m_toolBarIcon;
    private Frame         m_owner;
    private boolean       m_placed;
    /** whether the values were pulled for the first invoke */
    private boolean       m_pulled;
    private boolean       m_syncing;
    /** the elements whose values the components show in this sync (and new components) */
    private HashSet       m_showValues = new HashSet();
    private int           m_nextKey;
    /** the element whose value a listener rejected in the last store */
    private CmDataElement m_rejected;

    /**
     * Builds the components of the data definition; the factory makes renderers.
     */
    SrSwingRenderer(SrSwingDataDefinition dd, SrSwingRendererContainer container) throws RendererException
    {
        m_dd = dd;
        m_rendererContainer = container != null ? container : new SrSwingRendererContainer();
        Properties properties = dd.getProperties();
        for (Enumeration keys = properties.keys(); keys.hasMoreElements(); )
        {
            Object key = keys.nextElement();
            if ((key instanceof String) && (properties.get(key) instanceof ElementRenderer))
            {
                CmDataElement e = lookup(stripRendererKey((String)key));
                if (e != null)
                    m_elementRenderers.put(e, properties.get(key));
            }
        }
        dd.setRenderer(this);
        Runnable build = new Runnable()
        {
            public void run()
            {
                buildWindow();
            }
        };
        try
        {
            if (SwingUtilities.isEventDispatchThread())
                build.run();
            else
                SwingUtilities.invokeAndWait(build);
        }
        catch (Exception e)
        {
            Throwable t = (e instanceof InvocationTargetException) ? e.getCause() : e;
            UtTrace.logError(t);
            throw new RendererException("Cannot build the window: " + t);
        }
    }

    // Renderer

    public DataDefinition getDataDefinition()
    {
        return m_dd;
    }

    public RendererContainer getRendererContainer()
    {
        return m_rendererContainer;
    }

    public void addRendererActionListener(RendererActionListener listener)
    {
        add(m_actionListeners, listener);
    }

    public void addRendererChangeListener(RendererChangeListener listener)
    {
        add(m_changeListeners, listener);
    }

    public void addRendererDataListener(RendererDataListener listener)
    {
        add(m_dataListeners, listener);
    }

    public void addRendererHelpListener(RendererHelpListener listener)
    {
        add(m_helpListeners, listener);
    }

    /**
     * Shows the named element: a page of a deck or tab (and the pages holding it) is selected.
     * @exception RendererException if there is no such element
     */
    public void display(String containerName) throws RendererException
    {
        CmDataElement e = lookup(containerName);
        if (e == null)
            throw new RendererException("No element named " + containerName);
        m_lock.lock();
        try
        {
            for (CmDataElement page = e; page.getParent() != null; page = page.getParent())
            {
                CmDataElement deck = page.getParent();
                String style = style(deck);
                if (isGroup(page) && (style.equals("SERIAL") || style.equals("SELECTABLE")))
                {
                    DataElement[] pages = m_dd.getChildElements(deck);
                    for (int i = 0; i < pages.length; i++)
                    {
                        if (isGroup(pages[i]))
                            m_dd.setSelected(pages[i], pages[i] == page);
                    }
                }
            }
        }
        catch (DataException ex)
        {
            throw new RendererException(ex.getMessage());
        }
        finally
        {
            releaseDataDefinitionUpdate();
        }
    }

    /** Shows the window, or fills the caller's container; the first time it pulls the values. */
    public void invoke() throws RendererException
    {
        try
        {
            if (!m_pulled)
                refreshAllValues();
            m_pulled = true;
        }
        catch (DataException e)
        {
            throw new RendererException(e.getMessage());
        }
        runOnEdt(new Runnable()
        {
            public void run()
            {
                flush();
                Container c = m_rendererContainer.getContainer();
                if (c != null)
                {
                    if (m_main.getParent() != c)
                        c.add(m_main);
                    m_main.setVisible(true);
                    c.validate();
                    c.repaint();
                }
                else
                {
                    if (!m_placed)
                    {
                        m_frame.pack();
                        m_frame.setLocationRelativeTo(m_owner);
                        m_placed = true;
                    }
                    m_frame.setVisible(true);
                }
            }
        });
    }

    public void dispose()
    {
        runOnEdt(new Runnable()
        {
            public void run()
            {
                if (m_frame != null)
                    m_frame.dispose();
                else if (m_main.getParent() != null)
                {
                    Container c = m_main.getParent();
                    c.remove(m_main);
                    c.validate();
                    c.repaint();
                }
            }
        });
    }

    public void deactivate()
    {
        runOnEdt(new Runnable()
        {
            public void run()
            {
                if (m_frame != null)
                    m_frame.setVisible(false);
                else
                    m_main.setVisible(false);
            }
        });
    }

    public void requestDataDefinitionUpdateAndWait() throws InterruptedException
    {
        m_lock.lockInterruptibly();
    }

    public void requestDataDefinitionUpdate()
    {
        m_lock.lock();
    }

    /**
     * After the last release the components show the changes; this waits for the event dispatch
     * thread unless it is that thread.
     */
    public void releaseDataDefinitionUpdate()
    {
        if (!m_lock.isHeldByCurrentThread())
            return;
        m_lock.unlock();
        if (m_lock.isHeldByCurrentThread() || !pending())
            return;
        runOnEdt(new Runnable()
        {
            public void run()
            {
                flush();
            }
        });
    }

    public void refreshAllValues() throws DataException
    {
        refreshValue(m_dd.getRootElement());
    }

    /**
     * Fires valueNeeded for the bound elements of the subtree (an element before its children, a
     * table before the columns of its row structure), then shows the subtree's values.
     */
    public void refreshValue(DataElement element) throws DataException
    {
        CmDataElement e = el(element);
        m_lock.lock();
        try
        {
            refresh(e);
            synchronized (m_pending)
            {
                addSubtree(m_dirty, e);
                addSubtree(m_values, e);
            }
        }
        finally
        {
            releaseDataDefinitionUpdate();
        }
    }

    public void storeAllValues() throws DataException
    {
        storeValue(m_dd.getRootElement());
    }

    /**
     * Takes what the components of the subtree show into the data definition and fires
     * valueChanged for the bound elements; a listener's DataException ends the store.
     */
    public void storeValue(DataElement element) throws DataException
    {
        CmDataElement e = el(element);
        m_lock.lock();
        try
        {
            store(e);
        }
        finally
        {
            releaseDataDefinitionUpdate();
        }
    }

    // Swing members

    /**
     * The component of the element of that name, or for "NAME.CAPTION" its caption component;
     * null if there is none.
     */
    public Component getComponent(String name)
    {
        DataElement e = m_dd.getElement(name);
        boolean caption = false;
        if (e == null && name != null && name.endsWith(".CAPTION"))
        {
            e = m_dd.getElement(name.substring(0, name.length() - ".CAPTION".length()));
            caption = true;
        }
        Entry en = e != null ? (Entry)m_entries.get(e) : null;
        if (en == null)
            return null;
        return caption ? en.m_caption : en.m_component;
    }

    /** The panel holding the whole UI. */
    public Container getContainer()
    {
        return m_main;
    }

    /** The renderer's own window; null when it fills a caller's container. */
    public Window getWindow()
    {
        return m_frame;
    }

    public JMenuBar getMenuBar()
    {
        return m_menuBar;
    }

    public JToolBar getToolBar()
    {
        return m_toolBar;
    }

    /** The tool bar button of the element of that name, or null. */
    public AbstractButton getToolBarButton(String name)
    {
        Component c = getComponent(name);
        return (c instanceof AbstractButton) && m_toolBar != null && c.getParent() == m_toolBar
               ? (AbstractButton)c : null;
    }

    /** Shows the icon at the end of the tool bar, if there is one. */
    public void setToolBarIcon(final ImageIcon icon)
    {
        runOnEdt(new Runnable()
        {
            public void run()
            {
                if (m_toolBar == null)
                    return;
                if (m_toolBarIcon == null)
                {
                    m_toolBarIcon = new JLabel();
                    m_toolBar.add(Box.createHorizontalGlue());
                    m_toolBar.add(m_toolBarIcon);
                }
                m_toolBarIcon.setIcon(icon);
            }
        });
    }

    /** Fires valueNeeded again for the tree (or node) of that name and shows it. */
    public void refreshTree(String elementName)
    {
        CmDataElement e = lookup(elementName);
        if (e == null)
            return;
        try
        {
            refreshValue(e);
        }
        catch (DataException ex)
        {
            UtTrace.logError(ex);
        }
    }

    /** Has no effect: this renderer has one mode only. */
    public void setLegacyMode(boolean legacy)
    {
    }

    /** The window is first shown centred on the owner; it is not made modal. */
    public void setModalRelativeTo(Frame owner)
    {
        m_owner = owner;
    }

    public void setModalRelativeTo(SrSwingRenderer owner)
    {
        m_owner = (owner != null && owner.getWindow() instanceof Frame) ? (Frame)owner.getWindow() : null;
    }

    public void setWaitCursor(final boolean wait)
    {
        runOnEdt(new Runnable()
        {
            public void run()
            {
                Component c = m_frame != null ? (Component)m_frame : m_main;
                c.setCursor(Cursor.getPredefinedCursor(wait ? Cursor.WAIT_CURSOR : Cursor.DEFAULT_CURSOR));
            }
        });
    }

    /** The same as setWaitCursor. */
    public void setWaitPending(boolean wait)
    {
        setWaitCursor(wait);
    }

    /** Fires helpRequested for the root element. */
    public void showPanelHelp()
    {
        fireHelp((CmDataElement)m_dd.getRootElement());
    }

    /**
     * Shows the element "NAME" of the key "NAME.ELEMENTRENDERER" with the component that the
     * ElementRenderer makes; refresh and store then call its loadValue and storeValue.
     */
    public void addElementRenderer(String key, ElementRenderer renderer)
    {
        final CmDataElement e = lookup(stripRendererKey(key));
        if (e == null)
        {
            UtTrace.logWarning("No element for " + key);
            return;
        }
        m_elementRenderers.put(e, renderer);
        runOnEdt(new Runnable()
        {
            public void run()
            {
                boolean syncing = m_syncing;
                m_syncing = true;
                try
                {
                    forget(e);
                    Entry owner = owner(e.getParent());
                    if (owner != null)
                        layout(owner);
                    m_main.revalidate();
                    m_main.repaint();
                }
                finally
                {
                    m_syncing = syncing;
                }
            }
        });
    }

    // changes of the data definition

    /** Called by the data definition, on any thread. */
    void dataChanged(CmDataElement e, boolean structure)
    {
        synchronized (m_pending)
        {
            (structure ? m_structure : m_dirty).add(e);
        }
        if (!m_lock.isHeldByCurrentThread())
            queueFlush();
    }

    /** Called by the data definition when the value of e was set. */
    void valueSet(CmDataElement e)
    {
        synchronized (m_pending)
        {
            m_values.add(e);
        }
        dataChanged(e, false);
    }

    /** Called by the data definition when e and its subtree were removed. */
    void dataDestroyed(CmDataElement e)
    {
        synchronized (m_pending)
        {
            m_destroyed.addElement(e);
        }
        if (!m_lock.isHeldByCurrentThread())
            queueFlush();
    }

    private boolean pending()
    {
        synchronized (m_pending)
        {
            return !m_dirty.isEmpty() || !m_structure.isEmpty() || !m_destroyed.isEmpty();
        }
    }

    private void queueFlush()
    {
        synchronized (m_pending)
        {
            if (m_flushQueued)
                return;
            m_flushQueued = true;
        }
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                flush();
            }
        });
    }

    /** Shows the pending changes; on the event dispatch thread. */
    private void flush()
    {
        synchronized (m_pending)
        {
            m_flushQueued = false;
        }
        if (m_main == null || !m_lock.tryLock())
            return;    // whoever holds the lock shows the changes when releasing it
        boolean syncing = m_syncing;
        try
        {
            Vector destroyed, structure, dirty;
            synchronized (m_pending)
            {
                destroyed = m_destroyed;
                m_destroyed = new Vector();
                structure = new Vector(m_structure);
                m_structure.clear();
                dirty = new Vector(m_dirty);
                m_dirty.clear();
                m_showValues = new HashSet(m_values);
                m_values.clear();
            }
            m_syncing = true;
            sync(destroyed, structure, dirty);
        }
        finally
        {
            m_syncing = syncing;
            m_lock.unlock();
        }
        if (pending())
            queueFlush();
    }

    private void sync(Vector destroyed, Vector structure, Vector dirty)
    {
        for (int i = 0; i < destroyed.size(); i++)
            forget((CmDataElement)destroyed.elementAt(i));
        boolean menus = false;
        HashSet done = new HashSet();
        for (int i = 0; i < structure.size(); i++)
        {
            CmDataElement s = (CmDataElement)structure.elementAt(i);
            Entry owner = attached(s) ? owner(s) : null;
            if (owner == null || !done.add(owner))
                continue;
            if (isContainer(owner.m_kind))
            {
                layout(owner);
                menus = menus || owner.m_kind != CHOICE;
            }
            else
                applyState(owner);
        }
        for (int i = 0; i < dirty.size(); i++)
        {
            CmDataElement d = (CmDataElement)dirty.elementAt(i);
            Entry en = attached(d) ? (Entry)m_entries.get(d) : null;
            if (en != null)
                applyState(en);
            else if (attached(d))
            {
                Entry owner = owner(d);
                if (owner != null && owner.m_kind <= CHOICE && done.add(owner))
                    applyState(owner);
            }
        }
        if (menus)
            buildMenus();
        m_main.revalidate();
        m_main.repaint();
    }

    /** Drops the entries of e and its subtree. */
    private void forget(CmDataElement e)
    {
        m_entries.remove(e);
        Vector children = e.getChildren();
        for (int i = 0; i < children.size(); i++)
            forget((CmDataElement)children.elementAt(i));
    }

    /** The entry of e or of its nearest ancestor that has one. */
    private Entry owner(CmDataElement e)
    {
        for (; e != null; e = e.getParent())
        {
            Entry en = (Entry)m_entries.get(e);
            if (en != null)
                return en;
        }
        return null;
    }

    private boolean attached(DataElement e)
    {
        CmDataElement c = (CmDataElement)e;
        while (c.getParent() != null)
            c = c.getParent();
        return c == m_dd.getRootElement();
    }

    private static boolean isContainer(int kind)
    {
        return kind == CHOICE || kind == PANEL || kind == SPLIT || kind == DECK || kind == TABS
               || kind == MENU || kind == POPUP;
    }

    private void runOnEdt(Runnable r)
    {
        if (SwingUtilities.isEventDispatchThread())
            r.run();
        else if (m_lock.isHeldByCurrentThread())
            SwingUtilities.invokeLater(r);
        else
        {
            try
            {
                SwingUtilities.invokeAndWait(r);
            }
            catch (InterruptedException e)
            {
                Thread.currentThread().interrupt();
            }
            catch (InvocationTargetException e)
            {
                UtTrace.logError(e.getCause());
            }
        }
    }

    // refresh and store

    private void refresh(CmDataElement e) throws DataException
    {
        String binding = attr(e, "BINDING");
        if (binding != null && binding.indexOf('#') >= 0)
        {
            RendererDataEvent event = new RendererDataEvent(this, e, binding, null);
            Vector listeners = (Vector)m_dataListeners.clone();
            for (int i = 0; i < listeners.size(); i++)
                ((RendererDataListener)listeners.elementAt(i)).valueNeeded(event);
        }
        ElementRenderer er = (ElementRenderer)m_elementRenderers.get(e);
        if (er != null)
        {
            try
            {
                er.loadValue(e.getName());
            }
            catch (RendererException ex)
            {
                throw new DataException(ex.getMessage());
            }
        }
        if (e.getTagName() == "TABLE")
        {
            DataElement rows = m_dd.getRowStructureElement(e);
            if (rows != null)
                refreshChildren((CmDataElement)rows);
        }
        refreshChildren(e);
    }

    /** Refreshes the children; a NODE that is not OPENED is refreshed when the user opens it. */
    private void refreshChildren(CmDataElement e) throws DataException
    {
        DataElement[] children = m_dd.getChildElements(e);
        for (int i = 0; i < children.length; i++)
        {
            CmDataElement c = (CmDataElement)children[i];
            if (attached(c) && (c.getTagName() != "NODE" || "OPENED".equals(c.getAttributes().get("STATE"))))
                refresh(c);
        }
    }

    private static void addSubtree(LinkedHashSet set, CmDataElement e)
    {
        set.add(e);
        Vector children = e.getChildren();
        for (int i = 0; i < children.size(); i++)
            addSubtree(set, (CmDataElement)children.elementAt(i));
    }

    /** Stores e and its subtree; the nodes of a tree are left to the tree. */
    private void store(CmDataElement e) throws DataException
    {
        Entry en = (Entry)m_entries.get(e);
        if (en != null)
            take(en);
        ElementRenderer er = (ElementRenderer)m_elementRenderers.get(e);
        if (er != null)
        {
            try
            {
                er.storeValue(e.getName());
            }
            catch (RendererException ex)
            {
                throw new DataException(ex.getMessage());
            }
        }
        String binding = attr(e, "BINDING");
        if (binding != null && binding.indexOf('#') >= 0)
        {
            String tag = e.getTagName();
            String value = null;
            if (tag != "CHOICE" && tag != "TABLE" && tag != "TREE" && e.getParent() != null
                && e.getParent().getTagName() != "ROW-STRUCTURE")
                value = m_dd.getValue(e);
            if (tag == "BOOLEAN" && value == null)
                value = "FALSE";
            RendererDataEvent event = new RendererDataEvent(this, e, binding, value);
            Vector listeners = (Vector)m_dataListeners.clone();
            for (int i = 0; i < listeners.size(); i++)
            {
                try
                {
                    ((RendererDataListener)listeners.elementAt(i)).valueChanged(event);
                }
                catch (DataException ex)
                {
                    m_rejected = e;
                    throw ex;
                }
            }
        }
        if (e.getTagName() == "TABLE")
        {
            DataElement rows = m_dd.getRowStructureElement(e);
            DataElement[] columns = m_dd.getChildElements(rows);
            for (int i = 0; i < columns.length; i++)
                store((CmDataElement)columns[i]);
        }
        DataElement[] children = e.getTagName() != "TREE" ? m_dd.getChildElements(e) : new DataElement[0];
        for (int i = 0; i < children.length; i++)
        {
            if (attached(children[i]))
                store((CmDataElement)children[i]);
        }
    }

    /** Puts what the component shows into the element, telling nobody, unless a value set waits. */
    private void take(Entry en)
    {
        CmDataElement e = en.m_element;
        synchronized (m_pending)
        {
            if (m_values.contains(e))
                return;
        }
        if (en.m_kind == TEXT)
            e.putValue(((JTextComponent)en.m_component).getText());
        else if (en.m_kind == CHECK)
            e.putValue(((AbstractButton)en.m_component).isSelected() ? "TRUE" : "FALSE");
        else if (en.m_kind == COMBO && ((JComboBox)en.m_component).isEditable())
            e.putValue(title(((JComboBox)en.m_component).getEditor().getItem()));
    }

    // events

    private void fireAction(CmDataElement e)
    {
        String type = attr(e, "TYPE");
        type = (type == null || type.length() == 0) ? "ACTION" : type.toUpperCase();
        String binding = attr(e, "BINDING");
        if (type.equals("COMPLETE"))
        {
            try
            {
                storeAllValues();
            }
            catch (DataException ex)
            {
                showMessage(ex.getLocalizedMessage());
                return;
            }
        }
        RendererActionEvent event = new RendererActionEvent(this, e, binding, type, currentPage(e));
        Vector listeners = (Vector)m_actionListeners.clone();
        for (int i = 0; i < listeners.size(); i++)
        {
            try
            {
                ((RendererActionListener)listeners.elementAt(i)).actionPerformed(event);
            }
            catch (RuntimeException ex)
            {
                UtTrace.logError(ex);
            }
        }
        if (type.equals("HELP"))
            fireHelp(e);
        if (listeners.isEmpty() && (type.equals("COMPLETE") || type.equals("CANCEL")))
            dispose();
    }

    private void fireSelection(CmDataElement e)
    {
        RendererSelectionEvent event = new RendererSelectionEvent(this, e, attr(e, "BINDING"));
        Vector listeners = (Vector)m_changeListeners.clone();
        for (int i = 0; i < listeners.size(); i++)
        {
            try
            {
                ((RendererChangeListener)listeners.elementAt(i)).selectionChanged(event);
            }
            catch (RuntimeException ex)
            {
                UtTrace.logError(ex);
            }
        }
    }

    private void fireCompleted(CmDataElement e, String value)
    {
        if (!isTrue(e, "NOTIFY-COMPLETE"))
            return;
        RendererDataEvent event = new RendererDataEvent(this, e, attr(e, "BINDING"), value);
        Vector listeners = (Vector)m_dataListeners.clone();
        for (int i = 0; i < listeners.size(); i++)
        {
            try
            {
                ((RendererDataListener)listeners.elementAt(i)).dataCompleted(event);
            }
            catch (RuntimeException ex)
            {
                UtTrace.logError(ex);
            }
        }
    }

    private void fireHelp(CmDataElement e)
    {
        RendererHelpEvent event = new RendererHelpEvent(this, e, attr(e, "BINDING"));
        Vector listeners = (Vector)m_helpListeners.clone();
        for (int i = 0; i < listeners.size(); i++)
        {
            try
            {
                ((RendererHelpListener)listeners.elementAt(i)).helpRequested(event);
            }
            catch (RuntimeException ex)
            {
                UtTrace.logError(ex);
            }
        }
    }

    /**
     * The page shown when the action is used: the page holding the action, else the shown page of
     * the nearest SERIAL (else SELECTABLE) group in or above the action's groups, else the
     * action's group.
     */
    private CmDataElement currentPage(CmDataElement action)
    {
        for (CmDataElement a = action.getParent(); a != null; a = a.getParent())
        {
            String style = a.getParent() != null && isGroup(a.getParent()) ? style(a.getParent()) : "";
            if (isGroup(a) && (style.equals("SERIAL") || style.equals("SELECTABLE")))
                return a;
            CmDataElement deck = findPager(a, "SERIAL");
            if (deck == null)
                deck = findPager(a, "SELECTABLE");
            CmDataElement page = deck != null ? shownPage(deck) : null;
            if (page != null)
                return page;
        }
        CmDataElement group = action.getParent();
        while (group != null && !isGroup(group))
            group = group.getParent();
        return group != null ? group : (CmDataElement)m_dd.getRootElement();
    }

    /** The first group of that style in e's subtree, through groups only. */
    private CmDataElement findPager(CmDataElement e, String style)
    {
        if (!isGroup(e))
            return null;
        if (style(e).equals(style))
            return e;
        DataElement[] children = m_dd.getChildElements(e);
        for (int i = 0; i < children.length; i++)
        {
            CmDataElement found = findPager((CmDataElement)children[i], style);
            if (found != null)
                return found;
        }
        return null;
    }

    /** The first SELECTED and SHOWN child group, else the first SHOWN one. */
    private CmDataElement shownPage(CmDataElement deck)
    {
        DataElement[] pages = m_dd.getChildElements(deck);
        CmDataElement first = null;
        for (int i = 0; i < pages.length; i++)
        {
            if (!isGroup(pages[i]) || !isTrue(pages[i], "SHOWN"))
                continue;
            if (isTrue(pages[i], "SELECTED"))
                return (CmDataElement)pages[i];
            if (first == null)
                first = (CmDataElement)pages[i];
        }
        return first;
    }

    /** The user selected or deselected x: set SELECTED and act on its when elements. */
    private void select(CmDataElement x, boolean selected)
    {
        if ("TRUE".equalsIgnoreCase((String)x.getAttributes().get("SELECTED")) == selected)
            return;
        x.getAttributes().put("SELECTED", selected ? "TRUE" : "FALSE");
        applyWhen(x, selected);
    }

    /**
     * Acts on the when elements of x whose condition is the state: hide, show, disable, enable,
     * deselect, select or refresh the elements named.
     */
    private void applyWhen(CmDataElement x, boolean state)
    {
        WhenElement[] whens = null;
        try
        {
            whens = m_dd.getWhenElements(x);
        }
        catch (DataException e)
        {
        }
        if (whens == null)
            return;
        m_lock.lock();
        try
        {
            for (int i = 0; i < whens.length; i++)
            {
                String[] names = whens[i].getCondition() == state ? whens[i].getItemNames() : new String[0];
                for (int j = 0; j < names.length; j++)
                {
                    CmDataElement t = lookup(names[j]);
                    int flag = whens[i].getItem(names[j]);
                    if (t == null)
                        continue;
                    if (flag == 1 || flag == 2 || flag == 128)
                        m_dd.setAttribute(t, "SHOWN", flag == 1 ? "FALSE" : "TRUE");
                    else if (flag == 4 || flag == 8)
                        m_dd.setAttribute(t, "ENABLED", flag == 4 ? "FALSE" : "TRUE");
                    else if (flag == 16 || flag == 32)
                        m_dd.setSelected(t, flag == 32);
                    else if (flag == 64)
                        refreshValue(t);
                }
            }
        }
        catch (DataException e)
        {
            UtTrace.logError(e);
        }
        finally
        {
            releaseDataDefinitionUpdate();
        }
    }

    private void showMessage(String message)
    {
        JOptionPane pane = new JOptionPane(message != null ? message : "", JOptionPane.WARNING_MESSAGE);
        JDialog dialog = pane.createDialog(m_main, title());
        dialog.setModal(false);
        dialog.setVisible(true);
        Entry en = m_rejected != null ? (Entry)m_entries.get(m_rejected) : null;
        if (en != null)
            en.m_component.requestFocusInWindow();
    }

    private void windowClosing()
    {
        if (m_actionListeners.isEmpty())
            dispose();
        else
            fireAction((CmDataElement)m_dd.getRootElement(), "CANCEL");
    }

    private void fireAction(CmDataElement e, String type)
    {
        RendererActionEvent event = new RendererActionEvent(this, e, null, type, null);
        Vector listeners = (Vector)m_actionListeners.clone();
        for (int i = 0; i < listeners.size(); i++)
            ((RendererActionListener)listeners.elementAt(i)).actionPerformed(event);
    }

    // user actions, on the event dispatch thread

    private void textCompleted(Entry en, boolean enter)
    {
        if (m_syncing)
            return;
        String text = ((JTextComponent)en.m_component).getText();
        boolean changed = !text.equals(nz(en.m_element.getValue()));
        if (changed)
            en.m_element.putValue(text);
        if (changed || enter)
            fireCompleted(en.m_element, text);
    }

    private void checkClicked(Entry en)
    {
        if (m_syncing)
            return;
        boolean on = ((AbstractButton)en.m_component).isSelected();
        en.m_element.putValue(on ? "TRUE" : "FALSE");
        applyWhen(en.m_element, on);
        fireCompleted(en.m_element, on ? "TRUE" : "FALSE");
    }

    private void itemClicked(Entry en)
    {
        if (m_syncing)
            return;
        CmDataElement choice = en.m_element.getParent();
        if (en.m_component instanceof JRadioButton)
        {
            DataElement[] items = m_dd.getChildElements(choice);
            for (int i = 0; i < items.length; i++)
                select((CmDataElement)items[i], items[i] == en.m_element);
        }
        else
            select(en.m_element, ((AbstractButton)en.m_component).isSelected());
        fireSelection(choice);
    }

    private void comboChosen(Entry en)
    {
        if (m_syncing)
            return;
        JComboBox box = (JComboBox)en.m_component;
        CmValidValueElement[] values = ((CmEnumerationElement)en.m_element).getValidValues();
        String value = title(box.getSelectedItem());
        int index = box.getSelectedIndex();
        for (int i = 0; index < 0 && value != null && i < values.length; i++)
        {
            if (value.equals(label(values[i])))
                index = i;
        }
        for (int i = 0; i < values.length; i++)
            select(values[i], i == index);
        en.m_element.putValue(value);
        fireSelection(en.m_element);
        fireCompleted(en.m_element, value);
    }

    private void listChosen(Entry en)
    {
        if (m_syncing)
            return;
        JList list = (JList)en.m_component;
        CmValidValueElement[] values = ((CmEnumerationElement)en.m_element).getValidValues();
        String value = null;
        for (int i = 0; i < values.length; i++)
        {
            boolean selected = list.isSelectedIndex(i);
            select(values[i], selected);
            if (selected && value == null)
                value = label(values[i]);
        }
        en.m_element.putValue(value);
        fireSelection(en.m_element);
    }

    private void tableChosen(Entry en)
    {
        if (m_syncing)
            return;
        JTable table = (JTable)en.m_component;
        DataElement[] rows = m_dd.getChildElements(en.m_element);
        for (int i = 0; i < rows.length; i++)
            select((CmDataElement)rows[i], i < table.getRowCount() && table.isRowSelected(i));
        fireSelection(en.m_element);
    }

    /** A cell edited in the table goes into its cell element. */
    private void cellEdited(Entry en, TableModelEvent event)
    {
        if (m_syncing || event.getType() != TableModelEvent.UPDATE || event.getFirstRow() < 0
            || event.getColumn() == TableModelEvent.ALL_COLUMNS)
            return;
        SrPanelTableModel model = (SrPanelTableModel)en.m_model;
        DataElement[] rows = m_dd.getChildElements(en.m_element);
        for (int r = event.getFirstRow(); r <= event.getLastRow() && r < rows.length && r < model.getRowCount(); r++)
        {
            DataElement[] cells = m_dd.getChildElements(rows[r]);
            if (event.getColumn() >= cells.length)
                continue;
            CmDataElement cell = (CmDataElement)cells[event.getColumn()];
            String text = title(model.getValueAt(r, event.getColumn()));
            cell.putValue(text);
            if (cell.getTexts().get("CAPTION") != null && text != null)
                cell.getTexts().put("CAPTION", text);
        }
    }

    private void treeChosen(Entry en)
    {
        if (m_syncing)
            return;
        JTree tree = (JTree)en.m_component;
        selectNodes(tree, (SrNodeDescriptor)tree.getModel().getRoot(), null);
        fireSelection(en.m_element);
    }

    private void selectNodes(JTree tree, SrNodeDescriptor node, TreePath parent)
    {
        TreePath path = parent == null ? new TreePath(node) : parent.pathByAddingChild(node);
        if (parent != null && node.m_element != null)
            select((CmDataElement)node.m_element, tree.isPathSelected(path));
        for (int i = 0; i < node.getChildCount(); i++)
            selectNodes(tree, (SrNodeDescriptor)node.getChildAt(i), path);
    }

    private void tabChosen(Entry en)
    {
        if (m_syncing)
            return;
        Component shown = ((JTabbedPane)en.m_component).getSelectedComponent();
        DataElement[] pages = m_dd.getChildElements(en.m_element);
        for (int i = 0; i < pages.length; i++)
        {
            Entry page = (Entry)m_entries.get(pages[i]);
            if (page != null && isGroup(pages[i]))
                ((CmDataElement)pages[i]).getAttributes().put("SELECTED", page.m_outer == shown ? "TRUE" : "FALSE");
        }
    }

    // building

    private void buildWindow()
    {
        m_syncing = true;
        try
        {
            m_main = new JPanel(new BorderLayout());
            m_north = new JPanel(new BorderLayout());
            m_buttonRow = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            m_main.add(m_north, BorderLayout.NORTH);
            m_main.add(m_buttonRow, BorderLayout.SOUTH);
            if (m_rendererContainer.getContainer() == null)
            {
                m_frame = new JFrame();
                m_frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
                m_frame.addWindowListener(new WindowAdapter()
                {
                    public void windowClosing(WindowEvent e)
                    {
                        SrSwingRenderer.this.windowClosing();
                    }
                });
                m_frame.setContentPane(m_main);
            }
            Entry root = build((CmDataElement)m_dd.getRootElement());
            m_main.add(root != null ? root.m_outer : new JPanel(), BorderLayout.CENTER);
            m_buttonRow.setVisible(m_buttonRow.getComponentCount() > 0);
            buildMenus();
        }
        finally
        {
            m_syncing = false;
        }
    }

    /** The entry of the element, made with its component when there is none yet. */
    private Entry build(CmDataElement e)
    {
        Entry en = (Entry)m_entries.get(e);
        if (en != null)
            return en;
        en = new Entry(e);
        ElementRenderer er = (ElementRenderer)m_elementRenderers.get(e);
        if (!(er != null && buildCustom(en, er)) && !buildStandard(en))
            return null;
        if (en.m_outer == null)
            en.m_outer = en.m_component;
        en.m_component.setName(e.getName());
        if (en.m_component instanceof JComponent)
            ((JComponent)en.m_component).putClientProperty(Entry.class, en);
        if (en.m_caption != null && en.m_caption != en.m_component)
            en.m_caption.setName(e.getName() + ".CAPTION");
        if (en.m_outer instanceof JComponent)
            en.m_border = ((JComponent)en.m_outer).getBorder();
        en.m_key = String.valueOf(m_nextKey++);
        m_entries.put(e, en);
        if (isContainer(en.m_kind))
            layout(en);
        m_showValues.add(e);
        applyState(en);
        return en;
    }

    /** The component the element renderer makes; false if it makes none. */
    private boolean buildCustom(Entry en, ElementRenderer er)
    {
        try
        {
            Object c = er.render(en.m_element.getName(), this);
            if (c instanceof Component)
                en.set(CUSTOM, (Component)c, new JLabel());
        }
        catch (RendererException ex)
        {
            UtTrace.logError(ex);
        }
        return en.m_component != null;
    }

    /** The renderer's own component for the element; false for elements without one. */
    private boolean buildStandard(Entry en)
    {
        CmDataElement e = en.m_element;
        String tag = e.getTagName();
        if (isGroup(e))
            buildGroup(en);
        else if (e.getParent() != null && e.getParent().getTagName() == "CHOICE")
            buildItem(en);
        else if (tag == "CHOICE")
            buildChoice(en);
        else if (tag == "TABLE")
            buildTable(en);
        else if (tag == "TREE")
            buildTree(en);
        else if (tag == "ACTION")
            buildAction(en);
        else if (tag == "ACTION-GROUP")
            en.set(MENU, new JMenu(), null);
        else if (tag == "CONTEXT-GROUP")
            en.set(POPUP, new JPopupMenu(), null);
        else if (tag == "BOOLEAN")
            buildCheck(en);
        else if (tag == "IMAGE" || tag == "AUDIO")
            en.set(IMAGE, new JLabel(), new JLabel());
        else if (tag == "STRING" || tag == "NUMBER" || tag == "DATE" || tag == "TIME")
            buildData(en);
        else
            return false;
        return true;
    }

    private void buildGroup(final Entry en)
    {
        String style = style(en.m_element);
        en.m_content = new JPanel(new GridBagLayout());
        if (style.equals("DUAL"))
            en.set(SPLIT, new JSplitPane(JSplitPane.HORIZONTAL_SPLIT), null);
        else if (style.equals("SERIAL"))
            en.set(DECK, new JPanel(new CardLayout()), null);
        else if (style.equals("SELECTABLE"))
        {
            JTabbedPane tabs = new JTabbedPane();
            tabs.addChangeListener(new ChangeListener()
            {
                public void stateChanged(ChangeEvent e)
                {
                    tabChosen(en);
                }
            });
            en.set(TABS, tabs, null);
        }
        else
            en.set(PANEL, en.m_content, null);
        if (en.m_kind != PANEL)
        {
            JPanel outer = new JPanel(new BorderLayout());
            outer.add(en.m_component, BorderLayout.CENTER);
            outer.add(en.m_content, BorderLayout.SOUTH);
            en.m_outer = outer;
        }
    }

    private void buildItem(final Entry en)
    {
        boolean single = "SINGLE".equalsIgnoreCase(attr(en.m_element.getParent(), "SELECTION-POLICY"));
        AbstractButton b = single ? (AbstractButton)new JRadioButton() : new JCheckBox();
        b.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                itemClicked(en);
            }
        });
        en.set(ITEM, b, b);
    }

    private void buildChoice(Entry en)
    {
        JPanel p = new JPanel();
        p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
        en.set(CHOICE, p, new JLabel());
    }

    private void buildCheck(final Entry en)
    {
        JCheckBox box = new JCheckBox();
        box.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                checkClicked(en);
            }
        });
        en.set(CHECK, box, box);
    }

    private void buildAction(final Entry en)
    {
        String parent = en.m_element.getParent() != null ? en.m_element.getParent().getTagName() : "";
        AbstractButton b = (parent == "ACTION-GROUP" || parent == "CONTEXT-GROUP")
                           ? (AbstractButton)new JMenuItem() : new JButton();
        b.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (!m_syncing)
                    fireAction(en.m_element);
            }
        });
        en.set(BUTTON, b, null);
    }

    private void buildData(final Entry en)
    {
        CmDataElement e = en.m_element;
        String enumeration = attr(e, "ENUMERATION");
        if ("OPEN".equalsIgnoreCase(enumeration) || "CLOSED".equalsIgnoreCase(enumeration))
        {
            if (number(attr(e, "OPTIMUM-SIZE"), 1) > 1 || !"SINGLE".equalsIgnoreCase(attr(e, "SELECTION-POLICY")))
            {
                SrPanelListModel model = new SrPanelListModel();
                JList list = new JList(model);
                list.setSelectionMode(selectionMode(e));
                list.setVisibleRowCount(number(attr(e, "OPTIMUM-SIZE"), 4));
                list.addListSelectionListener(new ListSelectionListener()
                {
                    public void valueChanged(ListSelectionEvent event)
                    {
                        if (!event.getValueIsAdjusting())
                            listChosen(en);
                    }
                });
                en.set(LIST, list, new JLabel());
                en.m_model = model;
                en.m_outer = new JScrollPane(list);
            }
            else
            {
                ComboModel model = new ComboModel();
                JComboBox box = new JComboBox(model);
                box.setEditable("OPEN".equalsIgnoreCase(enumeration));
                box.addActionListener(new ActionListener()
                {
                    public void actionPerformed(ActionEvent event)
                    {
                        comboChosen(en);
                    }
                });
                en.set(COMBO, box, new JLabel());
                en.m_model = model;
            }
            return;
        }
        JTextField field = isTrue(e, "OBSCURED") ? new JPasswordField() : new JTextField();
        String length = m_dd.getStyleProperty(e, "OPTIMUM-LENGTH");
        field.setColumns(number(length != null ? length : attr(e, "OPTIMUM-LENGTH"), 15));
        field.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                textCompleted(en, true);
            }
        });
        field.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent event)
            {
                textCompleted(en, false);
            }
        });
        en.set(TEXT, field, new JLabel());
    }

    private void buildTable(final Entry en)
    {
        SrPanelTableModel model = new SrPanelTableModel(new Vector());
        JTable table = new JTable(model);
        table.setSelectionMode(selectionMode(en.m_element));
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent event)
            {
                if (!event.getValueIsAdjusting())
                    tableChosen(en);
            }
        });
        model.addTableModelListener(new TableModelListener()
        {
            public void tableChanged(TableModelEvent event)
            {
                cellEdited(en, event);
            }
        });
        int rows = number(attr(en.m_element, "OPTIMUM-SIZE"), 5);
        table.setPreferredScrollableViewportSize(new Dimension(450, rows * table.getRowHeight()));
        en.set(TABLE, table, new JLabel());
        en.m_model = model;
        en.m_outer = new JScrollPane(table);
    }

    private void buildTree(final Entry en)
    {
        DefaultTreeModel model = new DefaultTreeModel(new SrNodeDescriptorSw(en.m_element.getName(), null, null));
        JTree tree = new JTree(model);
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        tree.setVisibleRowCount(number(attr(en.m_element, "OPTIMUM-SIZE"), 8));
        String policy = attr(en.m_element, "SELECTION-POLICY");
        tree.getSelectionModel().setSelectionMode("MULTIPLE".equalsIgnoreCase(policy)
                                                  ? TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION
                                                  : "SINGLE".equalsIgnoreCase(policy)
                                                    ? TreeSelectionModel.SINGLE_TREE_SELECTION
                                                    : TreeSelectionModel.CONTIGUOUS_TREE_SELECTION);
        tree.addTreeSelectionListener(new TreeSelectionListener()
        {
            public void valueChanged(TreeSelectionEvent event)
            {
                treeChosen(en);
            }
        });
        tree.addTreeWillExpandListener(new TreeWillExpandListener()
        {
            public void treeWillExpand(TreeExpansionEvent event)
            {
                opening(event.getPath());
            }

            public void treeWillCollapse(TreeExpansionEvent event)
            {
            }
        });
        tree.addTreeExpansionListener(new TreeExpansionListener()
        {
            public void treeExpanded(TreeExpansionEvent event)
            {
                expanded(event.getPath(), "OPENED");
            }

            public void treeCollapsed(TreeExpansionEvent event)
            {
                expanded(event.getPath(), "CLOSED");
            }
        });
        en.set(TREE, tree, new JLabel());
        en.m_model = model;
        en.m_outer = new JScrollPane(tree);
    }

    /** The user opens a node: once it is open, valueNeeded is fired for it if it is bound. */
    private void opening(TreePath path)
    {
        final DataElement e = ((SrNodeDescriptor)path.getLastPathComponent()).m_element;
        String binding = e != null ? attr(e, "BINDING") : null;
        if (m_syncing || e == null || e.getTagName() != "NODE" || binding == null || binding.indexOf('#') < 0)
            return;
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                try
                {
                    if (attached(e))
                        refreshValue(e);
                }
                catch (DataException ex)
                {
                    UtTrace.logError(ex);
                }
            }
        });
    }

    private void expanded(TreePath path, String state)
    {
        DataElement e = ((SrNodeDescriptor)path.getLastPathComponent()).m_element;
        if (!m_syncing && e != null && e.getTagName() == "NODE")
            ((CmDataElement)e).getAttributes().put("STATE", state);
    }

    /** Puts the children's components into a container entry. */
    private void layout(Entry en)
    {
        if (en.m_kind == CHOICE)
            layoutChoice(en);
        else if (en.m_kind == MENU || en.m_kind == POPUP)
            layoutMenu(en);
        else
            layoutGroup(en);
    }

    private void layoutGroup(Entry en)
    {
        CmDataElement e = en.m_element;
        boolean root = e == m_dd.getRootElement();
        DataElement[] children = m_dd.getChildElements(e);
        Vector fields = new Vector();
        Vector pages = new Vector();
        JPopupMenu popup = null;
        for (int i = 0; i < children.length; i++)
        {
            CmDataElement c = (CmDataElement)children[i];
            String tag = c.getTagName();
            if (tag == "CONTEXT-GROUP")
            {
                Entry p = build(c);
                popup = (JPopupMenu)p.m_component;
            }
            else if (tag == "ACTION-GROUP" || tag == "ACTION-LIST" || (root && tag == "ACTION"))
                continue;
            else if (en.m_kind != PANEL && isGroup(c))
                pages.addElement(c);
            else
                fields.addElement(c);
        }
        fillForm((JPanel)en.m_content, fields);
        ((JComponent)en.m_outer).setComponentPopupMenu(popup);
        en.m_pages = pages;
        if (en.m_kind == SPLIT)
        {
            JSplitPane split = (JSplitPane)en.m_component;
            split.setLeftComponent(pages.size() > 0 ? build((CmDataElement)pages.elementAt(0)).m_outer : null);
            split.setRightComponent(pages.size() > 1 ? build((CmDataElement)pages.elementAt(1)).m_outer : null);
        }
        else if (en.m_kind == DECK)
        {
            Container cards = (Container)en.m_component;
            cards.removeAll();
            for (int i = 0; i < pages.size(); i++)
            {
                Entry page = build((CmDataElement)pages.elementAt(i));
                cards.add(page.m_outer, page.m_key);
            }
        }
        showPages(en);
        if (root)
        {
            m_buttonRow.removeAll();
            for (int i = 0; i < children.length; i++)
            {
                Entry b = children[i].getTagName() == "ACTION" ? build((CmDataElement)children[i]) : null;
                if (b == null)
                    continue;
                m_buttonRow.add(b.m_outer);
                if (m_frame != null && isTrue(children[i], "DEFAULT") && (b.m_component instanceof JButton))
                    m_frame.getRootPane().setDefaultButton((JButton)b.m_component);
            }
            m_buttonRow.setVisible(m_buttonRow.getComponentCount() > 0);
        }
    }

    /** Lays out the fields: a caption beside its component, buttons side by side. */
    private void fillForm(JPanel form, Vector fields)
    {
        form.removeAll();
        int row = 0;
        boolean stretched = false;
        JPanel buttons = null;
        for (int i = 0; i < fields.size(); i++)
        {
            Entry c = build((CmDataElement)fields.elementAt(i));
            if (c == null)
                continue;
            if (c.m_kind == BUTTON)
            {
                if (buttons == null)
                {
                    buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
                    put(form, buttons, 0, row++, 2, false);
                }
                buttons.add(c.m_outer);
                continue;
            }
            buttons = null;
            boolean big = c.m_kind == TABLE || c.m_kind == TREE || c.m_kind == LIST || isContainer(c.m_kind)
                          && c.m_kind != CHOICE;
            stretched = stretched || big;
            if (c.m_caption != null && c.m_caption != c.m_component)
            {
                put(form, c.m_caption, 0, row, 1, false);
                put(form, c.m_outer, 1, row++, 1, big);
            }
            else
                put(form, c.m_outer, 0, row++, 2, big);
        }
        if (!stretched)
            put(form, new JPanel(), 0, row, 2, true);
    }

    private static void put(JPanel form, Component c, int x, int y, int width, boolean big)
    {
        GridBagConstraints gc = new GridBagConstraints();
        gc.gridx = x;
        gc.gridy = y;
        gc.gridwidth = width;
        gc.insets = new Insets(3, 5, 3, 5);
        gc.anchor = GridBagConstraints.NORTHWEST;
        boolean caption = x == 0 && width == 1;
        gc.fill = caption ? GridBagConstraints.NONE : big ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL;
        gc.weightx = caption ? 0 : 1;
        gc.weighty = big ? 1 : 0;
        form.add(c, gc);
    }

    /** Shows the tabs of the shown pages, or the card of the page shown. */
    private void showPages(Entry en)
    {
        CmDataElement shown = (en.m_kind == DECK || en.m_kind == TABS) ? shownPage(en.m_element) : null;
        Entry page = shown != null ? (Entry)m_entries.get(shown) : null;
        if (en.m_kind == DECK && page != null)
            ((CardLayout)((Container)en.m_component).getLayout()).show((Container)en.m_component, page.m_key);
        else if (en.m_kind == TABS)
        {
            JTabbedPane tabs = (JTabbedPane)en.m_component;
            tabs.removeAll();
            for (int i = 0; i < en.m_pages.size(); i++)
            {
                CmDataElement p = (CmDataElement)en.m_pages.elementAt(i);
                if (!isTrue(p, "SHOWN"))
                    continue;
                Entry pe = build(p);
                tabs.addTab(caption(p), pe.m_outer);
                tabs.setEnabledAt(tabs.getTabCount() - 1, isTrue(p, "ENABLED"));
            }
            if (page != null && tabs.indexOfComponent(page.m_outer) >= 0)
                tabs.setSelectedComponent(page.m_outer);
        }
    }

    private void layoutChoice(Entry en)
    {
        JPanel p = (JPanel)en.m_component;
        p.removeAll();
        ButtonGroup group = "SINGLE".equalsIgnoreCase(attr(en.m_element, "SELECTION-POLICY")) ? new ButtonGroup() : null;
        en.m_model = group;
        DataElement[] items = m_dd.getChildElements(en.m_element);
        for (int i = 0; i < items.length; i++)
        {
            Entry item = build((CmDataElement)items[i]);
            if (item == null)
                continue;
            p.add(item.m_outer);
            if (group != null && (item.m_component instanceof AbstractButton))
                group.add((AbstractButton)item.m_component);
        }
        applyChoice(en);
    }

    private void applyChoice(Entry en)
    {
        if (en.m_model != null)
            ((ButtonGroup)en.m_model).clearSelection();
        DataElement[] items = m_dd.getChildElements(en.m_element);
        for (int i = 0; i < items.length; i++)
        {
            Entry item = (Entry)m_entries.get(items[i]);
            if (item != null && item.m_kind == ITEM)
            {
                boolean selected = isTrue(items[i], "SELECTED");
                if (selected || en.m_model == null)
                    ((AbstractButton)item.m_component).setSelected(selected);
            }
        }
    }

    /** The menu's items are the element's; items the application added itself stay after them. */
    private void layoutMenu(Entry en)
    {
        Container menu = (Container)en.m_component;
        Component[] old = (menu instanceof JMenu) ? ((JMenu)menu).getMenuComponents() : menu.getComponents();
        if (menu instanceof JMenu)
            ((JMenu)menu).removeAll();
        else
            menu.removeAll();
        DataElement[] items = m_dd.getChildElements(en.m_element);
        for (int i = 0; i < items.length; i++)
        {
            String tag = items[i].getTagName();
            Entry item = (tag == "ACTION" || tag == "ACTION-GROUP") ? build((CmDataElement)items[i]) : null;
            if (item != null && menu instanceof JMenu)
                ((JMenu)menu).add(item.m_component);
            else if (item != null)
                menu.add(item.m_component);
        }
        for (int i = 0; i < old.length; i++)
        {
            if (!(old[i] instanceof JComponent) || ((JComponent)old[i]).getClientProperty(Entry.class) == null)
            {
                if (menu instanceof JMenu)
                    ((JMenu)menu).add(old[i]);
                else
                    menu.add(old[i]);
            }
        }
    }

    /** Puts the ACTION-GROUPs in the menu bar and the ACTION-LISTs' actions in the tool bar. */
    private void buildMenus()
    {
        Vector menus = new Vector();
        Vector lists = new Vector();
        collectMenus((CmDataElement)m_dd.getRootElement(), menus, lists);
        if (menus.size() > 0 && m_menuBar == null)
            m_menuBar = new JMenuBar();
        if (m_menuBar != null)
        {
            m_menuBar.removeAll();
            for (int i = 0; i < menus.size(); i++)
                m_menuBar.add(build((CmDataElement)menus.elementAt(i)).m_component);
            if (m_frame != null)
                m_frame.setJMenuBar(m_menuBar);
            else
                m_north.add(m_menuBar, BorderLayout.NORTH);
            m_menuBar.revalidate();
            m_menuBar.repaint();
        }
        if (lists.size() > 0 && m_toolBar == null)
        {
            m_toolBar = new JToolBar();
            m_toolBar.setFloatable(false);
            m_north.add(m_toolBar, BorderLayout.SOUTH);
        }
        if (m_toolBar != null)
        {
            m_toolBar.removeAll();
            for (int i = 0; i < lists.size(); i++)
            {
                if (i > 0)
                    m_toolBar.addSeparator();
                CmDataElement list = (CmDataElement)lists.elementAt(i);
                DataElement[] actions = m_dd.getChildElements(list);
                for (int j = 0; j < actions.length; j++)
                {
                    Entry b = actions[j].getTagName() == "ACTION" ? build((CmDataElement)actions[j]) : null;
                    if (b != null)
                    {
                        b.m_component.setFocusable(false);
                        m_toolBar.add(b.m_component);
                    }
                }
            }
            if (m_toolBarIcon != null)
            {
                m_toolBar.add(Box.createHorizontalGlue());
                m_toolBar.add(m_toolBarIcon);
            }
            m_toolBar.revalidate();
            m_toolBar.repaint();
        }
    }

    private void collectMenus(CmDataElement e, Vector menus, Vector lists)
    {
        DataElement[] children = m_dd.getChildElements(e);
        for (int i = 0; i < children.length; i++)
        {
            if (children[i].getTagName() == "ACTION-GROUP")
                menus.addElement(children[i]);
            else if (children[i].getTagName() == "ACTION-LIST")
                lists.addElement(children[i]);
            else if (isGroup(children[i]))
                collectMenus((CmDataElement)children[i], menus, lists);
        }
    }

    // showing the data definition

    /** Makes the component show the element's attributes, texts and value. */
    private void applyState(Entry en)
    {
        CmDataElement e = en.m_element;
        boolean shown = isTrue(e, "SHOWN");
        boolean enabled = isTrue(e, "ENABLED");
        boolean readOnly = isTrue(e, "READ-ONLY");
        String caption = (String)e.getTexts().get("CAPTION");
        Entry parent = e.getParent() != null ? (Entry)m_entries.get(e.getParent()) : null;
        boolean page = parent != null && (parent.m_kind == TABS || parent.m_kind == DECK) && isGroup(e);
        if (!page && en.m_kind != POPUP)
            en.m_outer.setVisible(shown);
        en.m_component.setEnabled(enabled);
        if (en.m_caption != null && en.m_caption != en.m_component)
        {
            en.m_caption.setVisible(shown);
            en.m_caption.setEnabled(enabled);
            ((JLabel)en.m_caption).setText(nz(caption));
        }
        if (en.m_kind != CUSTOM && !isContainer(en.m_kind) && (en.m_component instanceof JComponent))
        {
            ((JComponent)en.m_component).setToolTipText((String)e.getTexts().get("HINT"));
            ((JComponent)en.m_outer).setBorder(isTrue(e, "VALID") ? en.m_border : INVALID);
        }
        switch (en.m_kind)
        {
            case TEXT:
                JTextComponent text = (JTextComponent)en.m_component;
                text.setEditable(!readOnly);
                if (m_showValues.contains(e) && !nz(e.getValue()).equals(text.getText()))
                    text.setText(nz(e.getValue()));
                break;
            case CHECK:
                ((AbstractButton)en.m_component).setText(nz(caption));
                ((AbstractButton)en.m_component).setSelected("TRUE".equalsIgnoreCase(e.getValue()));
                break;
            case ITEM:
                ((AbstractButton)en.m_component).setText(label(e));
                if (parent != null)
                    applyChoice(parent);
                break;
            case COMBO:
                syncCombo(en);
                en.m_component.setEnabled(enabled && !readOnly);
                break;
            case LIST:
                syncList(en);
                break;
            case TABLE:
                syncTable(en);
                break;
            case TREE:
                syncTree(en);
                break;
            case CHOICE:
                applyChoice(en);
                break;
            case BUTTON:
            case MENU:
                ((AbstractButton)en.m_component).setText(caption != null ? caption : nz(e.getName()));
                break;
            case IMAGE:
                String src = (String)e.getAttributes().get("SRC");
                if (e.getTagName() == "IMAGE")
                    ((JLabel)en.m_component).setIcon(icon(src));
                else
                    ((JLabel)en.m_component).setText(nz(src));
                break;
            case PANEL:
            case SPLIT:
            case DECK:
            case TABS:
                if (e == m_dd.getRootElement() && m_frame != null)
                    m_frame.setTitle(title());
                else if (!(parent != null && parent.m_kind == TABS))
                    ((JComponent)en.m_outer).setBorder(caption != null ? BorderFactory.createTitledBorder(caption) : null);
                showPages(en);
                break;
        }
        if (page)
            showPages(parent);
    }

    private void syncCombo(Entry en)
    {
        JComboBox box = (JComboBox)en.m_component;
        ComboModel model = (ComboModel)en.m_model;
        if (box.getModel() != model)
            return;
        CmValidValueElement[] values = ((CmEnumerationElement)en.m_element).getValidValues();
        if (!sameItems(model, values))
        {
            model.m_quiet = true;
            model.removeAllElements();
            for (int i = 0; i < values.length; i++)
            {
                SrChoiceDescriptor item = new SrChoiceDescriptor(values[i].getName(), label(values[i]));
                item.setImageSrc((String)values[i].getTexts().get("CAPTION.IMAGE"));
                model.addElement(item);
            }
            model.m_quiet = false;
        }
        int index = selectedIndex(en.m_element, values);
        if (index >= 0)
        {
            if (box.getSelectedIndex() != index)
                box.setSelectedIndex(index);
        }
        else if (box.isEditable())
            box.setSelectedItem(nz(en.m_element.getValue()));
        else
            box.setSelectedIndex(-1);
    }

    private void syncList(Entry en)
    {
        JList list = (JList)en.m_component;
        SrPanelListModel model = (SrPanelListModel)en.m_model;
        if (list.getModel() != model)
            return;
        CmValidValueElement[] values = ((CmEnumerationElement)en.m_element).getValidValues();
        if (!sameItems(model, values))
        {
            Object[] items = new Object[values.length];
            for (int i = 0; i < values.length; i++)
            {
                SrItemDescriptorSw item = new SrItemDescriptorSw(values[i].getName(), label(values[i]));
                String icon = m_dd.getStyleProperty(values[i], "LISTICON");
                item.setImageFile(icon != null ? icon : (String)values[i].getTexts().get("CAPTION.IMAGE"));
                items[i] = item;
            }
            model.setList(items);
        }
        Vector selected = new Vector();
        for (int i = 0; i < values.length; i++)
        {
            if (isTrue(values[i], "SELECTED"))
                selected.addElement(Integer.valueOf(i));
        }
        int index = selected.isEmpty() ? selectedIndex(en.m_element, values) : -1;
        if (index >= 0)
            selected.addElement(Integer.valueOf(index));
        int[] indices = new int[selected.size()];
        for (int i = 0; i < indices.length; i++)
            indices[i] = ((Integer)selected.elementAt(i)).intValue();
        list.setSelectedIndices(indices);
    }

    /** The index of the first SELECTED valid value, else of the one whose label or name is the value. */
    private int selectedIndex(CmDataElement e, CmValidValueElement[] values)
    {
        for (int i = 0; i < values.length; i++)
        {
            if (isTrue(values[i], "SELECTED"))
                return i;
        }
        String value = e.getValue();
        for (int i = 0; value != null && i < values.length; i++)
        {
            if (value.equals(label(values[i])))
                return i;
        }
        for (int i = 0; value != null && i < values.length; i++)
        {
            if (value.equals(values[i].getName()))
                return i;
        }
        return -1;
    }

    private static boolean sameItems(ListModel model, CmValidValueElement[] values)
    {
        if (model.getSize() != values.length)
            return false;
        for (int i = 0; i < values.length; i++)
        {
            Object item = model.getElementAt(i);
            if (!(item instanceof SrAbstractDescriptor)
                || !same(((SrAbstractDescriptor)item).getName(), values[i].getName())
                || !same(((SrAbstractDescriptor)item).getTitle(), label(values[i])))
                return false;
        }
        return true;
    }

    private void syncTable(Entry en)
    {
        JTable table = (JTable)en.m_component;
        SrPanelTableModel model = (SrPanelTableModel)en.m_model;
        CmDataElement e = en.m_element;
        DataElement[] rows = m_dd.getChildElements(e);
        if (table.getModel() == model)
        {
            DataElement structure = null;
            try
            {
                structure = m_dd.getRowStructureElement(e);
            }
            catch (DataException ex)
            {
            }
            DataElement[] columns = m_dd.getChildElements(structure);
            Vector names = new Vector();
            Vector ids = new Vector();
            for (int i = 0; i < columns.length; i++)
            {
                names.addElement(caption((CmDataElement)columns[i]));
                ids.addElement(nz(((CmDataElement)columns[i]).getName()));
            }
            Vector[] cells = new Vector[rows.length];
            for (int r = 0; r < rows.length; r++)
            {
                DataElement[] row = m_dd.getChildElements(rows[r]);
                cells[r] = new Vector();
                for (int c = 0; c < row.length; c++)
                {
                    SrItemDescriptorSw item = new SrItemDescriptorSw(((CmDataElement)row[c]).getName(), label((CmDataElement)row[c]));
                    item.setImageFile((String)((CmDataElement)row[c]).getTexts().get("CAPTION.IMAGE"));
                    cells[r].addElement(item);
                }
                for (int c = names.size(); c < row.length; c++)
                {
                    names.addElement("");
                    ids.addElement("");
                }
            }
            if (!model.hasColumns(names, ids))
                model.setColumns(names, ids);
            model.setRows(cells);
            for (int r = 0; r < rows.length; r++)
            {
                DataElement[] row = m_dd.getChildElements(rows[r]);
                for (int c = 0; c < row.length; c++)
                {
                    boolean editable = !isTrue(e, "READ-ONLY") && !isTrue(row[c], "READ-ONLY")
                                       && (c >= columns.length || !isTrue(columns[c], "READ-ONLY"));
                    model.setCellEditable(editable, r, c);
                }
            }
        }
        ListSelectionModel selection = table.getSelectionModel();
        selection.clearSelection();
        for (int r = 0; r < rows.length && r < table.getRowCount(); r++)
        {
            if (isTrue(rows[r], "SELECTED"))
                selection.addSelectionInterval(r, r);
        }
    }

    private void syncTree(Entry en)
    {
        JTree tree = (JTree)en.m_component;
        DefaultTreeModel model = (DefaultTreeModel)en.m_model;
        if (tree.getModel() != model)
            return;
        SrNodeDescriptorSw root = new SrNodeDescriptorSw(en.m_element.getName(), caption(en.m_element), null);
        root.m_element = en.m_element;
        Vector opened = new Vector();
        Vector selected = new Vector();
        addNodes(root, en.m_element, new TreePath(root), opened, selected);
        model.setRoot(root);
        for (int i = 0; i < opened.size(); i++)
            tree.expandPath((TreePath)opened.elementAt(i));
        TreePath[] paths = new TreePath[selected.size()];
        selected.copyInto(paths);
        tree.setSelectionPaths(paths);
    }

    private void addNodes(SrNodeDescriptor node, CmDataElement e, TreePath path, Vector opened, Vector selected)
    {
        DataElement[] children = m_dd.getChildElements(e);
        for (int i = 0; i < children.length; i++)
        {
            CmDataElement c = (CmDataElement)children[i];
            SrNodeDescriptorSw child = new SrNodeDescriptorSw(c.getName(), label(c), (String)c.getTexts().get("CAPTION.IMAGE"));
            child.setExpandedImageFile((String)c.getTexts().get("CAPTION.IMAGE.OPENED"));
            child.setLeaf(c.getTagName() != "NODE");
            child.setExpandRequested("OPENED".equals(c.getAttributes().get("STATE")));
            child.m_element = c;
            node.add(child);
            TreePath p = path.pathByAddingChild(child);
            if (child.getExpandRequested())
                opened.addElement(p);
            if (isTrue(c, "SELECTED"))
                selected.addElement(p);
            addNodes(child, c, p, opened, selected);
        }
    }

    // helpers

    /** The element of this renderer's data definition, or DataException. */
    private CmDataElement el(DataElement e) throws DataException
    {
        if (!(e instanceof CmDataElement) || ((CmDataElement)e).getDataDefinition() != m_dd)
            throw new DataException("Not an element of this renderer: " + e);
        return (CmDataElement)e;
    }

    /** The element of that name, or of the root's name, a dot and that name. */
    private CmDataElement lookup(String name)
    {
        String root = ((CmDataElement)m_dd.getRootElement()).getName();
        DataElement e = m_dd.getElement(name);
        if (e == null && root != null)
            e = m_dd.getElement(root + "." + name);
        return (CmDataElement)e;
    }

    private static String stripRendererKey(String key)
    {
        return key.endsWith(".ELEMENTRENDERER") ? key.substring(0, key.length() - ".ELEMENTRENDERER".length()) : key;
    }

    private String attr(DataElement e, String name)
    {
        try
        {
            return m_dd.getAttribute(e, name);
        }
        catch (DataException ex)
        {
            return null;
        }
    }

    private boolean isTrue(DataElement e, String name)
    {
        return "TRUE".equalsIgnoreCase(attr(e, name));
    }

    private String style(CmDataElement e)
    {
        String style = m_dd.getStyleProperty(e, "STYLE");
        return style != null ? style.toUpperCase() : "SINGLE";
    }

    private static boolean isGroup(DataElement e)
    {
        return e.getTagName() == "GROUP" || e.getTagName() == "DATA-GROUP";
    }

    private int selectionMode(CmDataElement e)
    {
        String policy = attr(e, "SELECTION-POLICY");
        if ("MULTIPLE".equalsIgnoreCase(policy))
            return ListSelectionModel.MULTIPLE_INTERVAL_SELECTION;
        if ("SINGLE".equalsIgnoreCase(policy))
            return ListSelectionModel.SINGLE_SELECTION;
        return ListSelectionModel.SINGLE_INTERVAL_SELECTION;
    }

    /** The caption, else the name. */
    private static String caption(CmDataElement e)
    {
        String caption = (String)e.getTexts().get("CAPTION");
        return caption != null ? caption : nz(e.getName());
    }

    /** The text an item shows: a cell its value, else caption; others caption, value or name. */
    private static String label(CmDataElement e)
    {
        String value = (e.getTagName() == "IMAGE" || e.getTagName() == "AUDIO")
                       ? (String)e.getAttributes().get("SRC") : e.getValue();
        String caption = (String)e.getTexts().get("CAPTION");
        boolean cell = e.getParent() != null && e.getParent().getTagName() == "ROW";
        String label = cell ? (value != null ? value : caption) : (caption != null ? caption : value);
        return label != null ? label : nz(e.getName());
    }

    private String title()
    {
        return caption((CmDataElement)m_dd.getRootElement());
    }

    private static String title(Object item)
    {
        if (item instanceof SrAbstractDescriptor)
            return ((SrAbstractDescriptor)item).getTitle();
        return item != null ? item.toString() : null;
    }

    private static Icon icon(String src)
    {
        if (src == null)
            return null;
        try
        {
            return SrSystemResourceFinder.getImageResource(src);
        }
        catch (RuntimeException e)
        {
        }
        if (new File(src).isFile())
            return new ImageIcon(src);
        try
        {
            return new ImageIcon(new URL(src));
        }
        catch (Exception e)
        {
            return null;
        }
    }

    private static int number(String s, int otherwise)
    {
        try
        {
            return s != null ? Integer.parseInt(s.trim()) : otherwise;
        }
        catch (NumberFormatException e)
        {
            return otherwise;
        }
    }

    private static String nz(String s)
    {
        return s != null ? s : "";
    }

    private static boolean same(Object a, Object b)
    {
        return a == null ? b == null : a.equals(b);
    }

    private static void add(Vector listeners, Object listener)
    {
        if (listener != null && !listeners.contains(listener))
            listeners.addElement(listener);
    }

    /** The components of one element. */
    private static class Entry
    {
        CmDataElement m_element;
        int           m_kind;
        /** named with the element's name */
        Component     m_component;
        /** named NAME.CAPTION, or null */
        Component     m_caption;
        /** what the layout holds: a scroll pane or panel around the component, or the component */
        Component     m_outer;
        /** the list, combo, table or tree model, or the button group of a choice */
        Object        m_model;
        /** the form of a group */
        JPanel        m_content;
        /** the pages of a paged group */
        Vector        m_pages = new Vector();
        Border        m_border;
        String        m_key;

        Entry(CmDataElement element)
        {
            m_element = element;
        }

        void set(int kind, Component component, Component caption)
        {
            m_kind = kind;
            m_component = component;
            m_caption = caption;
        }
    }

    /** A combo box model that tells its listeners only "contents changed" while m_quiet is set. */
    private static class ComboModel extends DefaultComboBoxModel
    {
        boolean m_quiet;

        protected void fireIntervalAdded(Object source, int index0, int index1)
        {
            if (m_quiet)
                fireContentsChanged(source, -1, -1);
            else
                super.fireIntervalAdded(source, index0, index1);
        }

        protected void fireIntervalRemoved(Object source, int index0, int index1)
        {
            if (m_quiet)
                fireContentsChanged(source, -1, -1);
            else
                super.fireIntervalRemoved(source, index0, index1);
        }
    }
}
