/*
 * Drives UserTaskManager through each of its jobs on the TestTask document and a TestBean,
 * rendered as real Swing components that are found by element name through the renderer. setUp
 * builds a fresh manager on a fresh bean for each test; most tests call invoke to show the window,
 * then act on either the manager or a component and check the other side, often the bean's fields
 * as well. Each component lookup first waits for the Swing event thread to work through its queue,
 * and each component change runs on that thread and is waited for, so the assertions see the
 * updates the framework posted. TASK and the click and row helpers are static so that
 * UserTaskManagerRulesTest can reuse them.
 */
package com.ibm.ui.framework;

import static org.junit.Assert.*;

import java.awt.Component;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.ibm.aui.DataElement;
import com.ibm.aui.DataException;
import com.ibm.aui.RendererContainer;
import com.ibm.aui.RendererFactory;
import com.ibm.aui.RendererSelectionEvent;
import com.ibm.aui.UserContext;
import com.ibm.aui.swing.SrSwingRenderer;
import com.ibm.aui.swing.SrSwingRendererFactory;
import com.ibm.ui.framework.swing.DialogDriver;
import com.ibm.ui.framework.swing.IntFormatter;
import com.ibm.ui.framework.swing.PercentFormatter;
import com.ibm.ui.util.UtProperties;

/**
 * The jobs of UserTaskManager, each from its start on TestTask.auiml and a TestBean, in a window.
 */
public class UserTaskManagerTest
{
    /**
     * Class-path name of the task definition, given without a file extension.
     */
    static final String TASK = "com.ibm.ui.framework.TestTask";

    TestBean m_bean = new TestBean();
    UserTaskManager m_utm;

    @Before
    public void setUp() throws Exception
    {
        m_utm = new UserTaskManager(TASK, "Task", new Object[] { m_bean }, null);
    }

    @After
    public void tearDown()
    {
        // Disposes only when a renderer is present, so a manager without one is left alone.
        if (m_utm.m_renderer != null)
            m_utm.dispose();
    }

    static void edt(Runnable r) throws Exception
    {
        // invokeAndWait blocks until r has run on the event thread and throws checked exceptions
        // if it is interrupted or r fails, hence the throws clause; it also throws an Error if it
        // is called from the event thread itself.
        SwingUtilities.invokeAndWait(r);
    }

    static Component comp(UserTaskManager utm, String name) throws Exception
    {
        // Posting an empty task and waiting for it means every event queued before it, including
        // updates the manager posted, has been handled before the lookup.
        edt(() -> { });
        // Gives null when no component has this name, as the checks after removeAction and
        // removeGroup expect.
        return ((SrSwingRenderer) utm.m_renderer).getComponent(name);
    }

    Component comp(String name) throws Exception
    {
        return comp(m_utm, name);
    }

    static void click(UserTaskManager utm, String name) throws Exception
    {
        AbstractButton b = (AbstractButton) comp(utm, name);
        // doClick on the event thread fires the button's listeners as a user's click would.
        edt(() -> b.doClick());
    }

    String text(String name) throws Exception
    {
        return ((JTextField) comp(name)).getText();
    }

    void type(String name, String text) throws Exception
    {
        JTextField f = (JTextField) comp(name);
        // Only the field changes here; the bean sees the text only after a store call.
        edt(() -> f.setText(text));
    }

    static ItemDescriptor[] row(String kind, String number)
    {
        // The kind's item is named Task.<kind>, and the number's item has no name.
        return new ItemDescriptor[] { new ItemDescriptor("Task." + kind, kind), new ItemDescriptor(null, number) };
    }

    static List<String> column(JTable t, int col)
    {
        List<String> cells = new ArrayList<String>();
        // Reads every row of the column as a string, so the assertions can compare plain lists.
        for (int r = 0; r < t.getRowCount(); r++)
            cells.add(t.getValueAt(r, col).toString());
        return cells;
    }

    @Test
    public void buildsLoadsShowsTheBeanAndDisposes() throws Exception
    {
        m_utm.initializeDataBeans();
        m_utm.invoke();
        // initializeDataBeans followed by invoke is expected to call load exactly once.
        assertEquals(List.of("load"), m_bean.calls);
        assertTrue(comp("Task").isShowing());
        assertEquals("Ann", text("Task.name"));
        // The bean's 0.5 is shown as 50% by the element's percent format.
        assertEquals("50%", text("Task.share"));
        assertTrue(((AbstractButton) comp("Task.blue")).isSelected());
        assertEquals(List.of("Home", "Work"), column((JTable) comp("Task.phones"), 0));
        Component window = comp("Task");
        m_utm.dispose();
        edt(() -> { });
        // After dispose the window can no longer be displayed and the manager reports that it is
        // not invoked.
        assertFalse(window.isDisplayable());
        assertFalse(m_utm.isInvoked());

        // A context that supplies the Swing renderer factory and the French locale; getLocale on
        // the manager is expected to return that locale.
        UserContext context = new UserContext()
        {
            public RendererFactory getRendererFactory() { return new SrSwingRendererFactory(); }
            public Locale getLocale() { return Locale.FRANCE; }
        };
        // Builds from the document stream plus a properties reader whose Extra.town.CAPTION entry
        // replaces the caption from the document with City.
        UserTaskManager fromReader = new UserTaskManager(new InputStreamReader(getClass().getResourceAsStream("TestTask.auiml")),
            new StringReader("Extra.town.CAPTION=City"), null, "Extra", new Object[] { new TestBean() }, null, context);
        fromReader.invoke();
        assertEquals("Lyon", ((JTextField) comp(fromReader, "Extra.town")).getText());
        assertEquals("City", fromReader.getCaptionText("Extra.town"));
        assertEquals(Locale.FRANCE, fromReader.getLocale());
        fromReader.dispose();
    }

    @Test
    public void valuesMoveBetweenWindowAndBean() throws Exception
    {
        m_utm.invoke();
        // setValue shows at once in the text field.
        m_utm.setValue("Task.name", "Bob");
        assertEquals("Bob", text("Task.name"));
        m_bean.name = "Cid";
        m_bean.age = 40;
        // refreshElement rereads only Task.name from the bean, so age still shows 30 until
        // refreshContainer rereads every element of the container.
        m_utm.refreshElement("Task.name");
        assertEquals("Cid", m_utm.getValue("Task.name"));
        assertEquals("30", m_utm.getValue("Task.age"));
        m_utm.refreshContainer("Task");
        assertEquals("40", text("Task.age"));
        m_bean.share = 0.1;
        m_utm.refreshAllElements();
        assertEquals("10%", text("Task.share"));
        assertArrayEquals(new String[] { "Task.open" }, m_utm.getChildElementNames("Task.menu"));

        // storeElement writes one element, storeContainer the elements of a container and
        // storeAllElements every element; the text "25%" is parsed back to 0.25.
        type("Task.name", "Eve");
        m_utm.storeElement("Task.name");
        assertEquals("Eve", m_bean.name);
        type("Task.age", "41");
        m_utm.storeContainer("Task");
        assertEquals(41, m_bean.age);
        type("Task.share", "25%");
        m_utm.storeAllElements();
        assertEquals(0.25, m_bean.share, 0);

        // With this formatter in place, typing 200 makes storeElement throw
        // IllegalUserDataException, and the bean keeps its earlier 41.
        m_utm.setFormatter("Task.age", new IntFormatter(0, 150), false);
        assertTrue(m_utm.getFormatter("Task.age") instanceof IntFormatter);
        type("Task.age", "200");
        try
        {
            m_utm.storeElement("Task.age");
            fail("a value out of the formatter's range was stored");
        }
        catch (IllegalUserDataException e)
        {
            assertEquals(41, m_bean.age);
        }
    }

    @Test
    public void stateAndAttributes() throws Exception
    {
        m_utm.invoke();
        // The starting states come from the document; each one is flipped below and then checked
        // on the components and through the getters.
        assertTrue(m_utm.isShown("Task.age") && m_utm.isEnabled("Task.name") && !m_utm.isReadOnly("Task.share")
                   && m_utm.isMandatory("Task.name") && m_utm.isNotifyComplete("Task.name")
                   && !m_utm.isNotifySelection("Task.color") && m_utm.isValid("Task.name") && m_utm.isSelected("Task.blue"));
        m_utm.setShown("Task.age", false);
        m_utm.setEnabled("Task.name", false);
        m_utm.setReadOnly("Task.share", true);
        m_utm.setMandatory("Task.name", false);
        m_utm.setNotifyComplete("Task.name", false);
        m_utm.setNotifySelection("Task.color", true);
        m_utm.setValid("Task.name", false);
        m_utm.setSelected("Task.blue", false);
        assertFalse(comp("Task.age").isVisible());
        assertFalse(comp("Task.name").isEnabled());
        assertFalse(((JTextField) comp("Task.share")).isEditable());
        assertFalse(((AbstractButton) comp("Task.blue")).isSelected());
        assertFalse(m_utm.isShown("Task.age") || m_utm.isEnabled("Task.name") || !m_utm.isReadOnly("Task.share")
                    || m_utm.isMandatory("Task.name") || m_utm.isNotifyComplete("Task.name")
                    || !m_utm.isNotifySelection("Task.color") || m_utm.isValid("Task.name") || m_utm.isSelected("Task.blue"));

        assertEquals(UserTaskManager.STYLE_SINGLE, m_utm.getStyle("Task"));
        assertEquals("com.ibm.ui.framework.TestBean#age", m_utm.getBinding("Task.age"));
        // A binding is a class name, #, and a bean property; rebinding age to town makes the next
        // refresh show Lyon in the age field.
        m_utm.setBinding("Task.age", "com.ibm.ui.framework.TestBean#town");
        m_utm.refreshElement("Task.age");
        assertEquals("Lyon", m_utm.getValue("Task.age"));
        assertEquals("CLOSED", m_utm.getAttribute("Task.country", UITags.ENUMERATION));
        m_utm.setAttribute("Task.phones", UserTaskManager.SELECTABLE.SELECTION_POLICY, UserTaskManager.SELECTION_POLICY.SINGLE_RANGE);
        // SINGLE_RANGE reads back as POLICYStrings[1].
        assertEquals(UITags.POLICYStrings[1], m_utm.getAttribute("Task.phones", UITags.SELECTION_POLICY));
        // Child names come in document order, red before blue.
        assertArrayEquals(new String[] { "Task.red", "Task.blue" }, m_utm.getChildElementNames("Task.color"));
    }

    @Test
    public void captionHintAndHelp() throws Exception
    {
        // Captions, hints and help are read from the document and are available before invoke.
        assertEquals("Name", m_utm.getCaptionText("Task.name"));
        assertEquals("name.png", m_utm.getCaptionImageSrc("Task.name"));
        assertEquals("First and last name", m_utm.getHintText("Task.name"));
        assertEquals("Edit one person.", m_utm.getHelpText("Task"));
        assertEquals("help.png", m_utm.getHelpImageSrc("Task"));
        assertEquals("help.au", m_utm.getHelpAudioSrc("Task"));
        m_utm.invoke();
        m_utm.setCaptionText("Task.age", "Years");
        m_utm.setCaptionImageSrc("Task.age", "c.png");
        m_utm.setCaptionAudioSrc("Task.age", "c.au");
        m_utm.setHintText("Task.age", "In years");
        m_utm.setHintImageSrc("Task.age", "h.png");
        m_utm.setHintAudioSrc("Task.age", "h.au");
        m_utm.setHelpText("Task.age", "Age help");
        m_utm.setHelpImageSrc("Task.age", "p.png");
        m_utm.setHelpAudioSrc("Task.age", "p.au");
        // The caption shows on a label named with a .CAPTION suffix, and the hint becomes the
        // field's tool tip.
        assertEquals("Years", ((JLabel) comp("Task.age.CAPTION")).getText());
        assertEquals("In years", ((JTextField) comp("Task.age")).getToolTipText());
        assertEquals(List.of("Years", "c.png", "c.au", "In years", "h.png", "h.au", "Age help", "p.png", "p.au"),
                     List.of(m_utm.getCaptionText("Task.age"), m_utm.getCaptionImageSrc("Task.age"), m_utm.getCaptionAudioSrc("Task.age"),
                             m_utm.getHintText("Task.age"), m_utm.getHintImageSrc("Task.age"), m_utm.getHintAudioSrc("Task.age"),
                             m_utm.getHelpText("Task.age"), m_utm.getHelpImageSrc("Task.age"), m_utm.getHelpAudioSrc("Task.age")));
    }

    @Test
    public void selectionsByNamesDescriptorsAndRows() throws Exception
    {
        m_utm.invoke();
        // The starting selection comes from the bean's color field.
        assertArrayEquals(new String[] { "Task.blue" }, m_utm.getSelectedElementNames("Task.color"));
        m_utm.setSelectedElementNames("Task.color", new String[] { "Task.red" });
        assertTrue(((AbstractButton) comp("Task.red")).isSelected());
        // Reading the selection twice gives the same descriptor both times.
        for (int i = 0; i < 2; i++)
        {
            AbstractDescriptor[] red = m_utm.getSelectedElements("Task.color");
            assertEquals("Task.red Red", red[0].getName() + " " + red[0].getTitle());
        }
        // Setting descriptors replaces the whole selection, so red is no longer selected.
        m_utm.setSelectedElements("Task.color", new AbstractDescriptor[] { new ValueDescriptor("Task.blue", "Blue") });
        assertTrue(m_utm.isSelected("Task.blue") && !m_utm.isSelected("Task.red"));

        assertArrayEquals(new String[] { "Task.b" }, m_utm.getSelectedElementNames("Task.files"));
        m_utm.setSelectedElementNames("Task.files", new String[] { "Task.docs" });
        AbstractDescriptor[] docs = m_utm.getSelectedElements("Task.files");
        // The descriptor is a NodeDescriptor whose title, docs, comes from TestBean.node.
        assertTrue(docs.length == 1 && docs[0] instanceof NodeDescriptor && "docs".equals(docs[0].getTitle()));
        assertEquals("docs", ((JTree) comp("Task.files")).getSelectionPath().getLastPathComponent().toString());

        // The starting selection comes from the bean's phoneSelection, row 1.
        assertArrayEquals(new int[] { 1 }, m_utm.getSelectedRows("Task.phones"));
        m_utm.setSelectedRows("Task.phones", new int[] { 0, 1 });
        assertArrayEquals(new int[] { 0, 1 }, ((JTable) comp("Task.phones")).getSelectedRows());
    }

    @Test
    public void rowsNodesValidValuesAndActionsAddedAndRemoved() throws Exception
    {
        m_utm.invoke();
        assertEquals("555-1", m_utm.getRow("Task.phones", 0)[1].getTitle());
        // Trace: Home Work, then setRow 0 gives Fax Work, add at 2 gives Fax Work Mobile, add at 0
        // gives Pager Fax Work Mobile, and removing row 2 gives Pager Fax Mobile.
        m_utm.setRow("Task.phones", 0, row("Fax", "555-9"));
        m_utm.addRow("Task.phones", 2, row("Mobile", "555-3"));
        m_utm.addRow("Task.phones", 0, row("Pager", "555-4"));
        m_utm.removeRow("Task.phones", 2);
        JTable phones = (JTable) comp("Task.phones");
        assertEquals(List.of("Pager", "Fax", "Mobile"), column(phones, 0));
        assertEquals(List.of("555-4", "555-9", "555-3"), column(phones, 1));

        NodeDescriptor node = new NodeDescriptor("Task.new", null, null, null);
        node.setTitle("new");
        node.setLeaf(true);
        // A null parent and sibling append to the top level after the bean's docs and b. Task.docs
        // then lists only the added Task.sub, because its bean child Task.a is listed only after
        // the folder is expanded, as listsTablesAndTreesFollowTheBean shows.
        m_utm.addNode("Task.files", null, null, node);
        m_utm.addNode("Task.files", "Task.docs", null, new NodeDescriptor("Task.sub", null, null, null));
        assertArrayEquals(new String[] { "Task.docs", "Task.b", "Task.new" }, m_utm.getChildElementNames("Task.files"));
        assertEquals("new", ((JTree) comp("Task.files")).getModel().getChild(((JTree) comp("Task.files")).getModel().getRoot(), 2).toString());
        assertArrayEquals(new String[] { "Task.sub" }, m_utm.getChildElementNames("Task.docs"));
        m_utm.removeNode("Task.new");
        assertArrayEquals(new String[] { "Task.docs", "Task.b" }, m_utm.getChildElementNames("Task.files"));

        // Trace: France Italy, then UK after France gives France UK Italy, appending Spain gives
        // France UK Italy Spain, and removing Italy leaves three entries.
        m_utm.addValidValue("Task.country", "Task.fr", new ValueDescriptor("Task.uk", "UK"));
        m_utm.addValidValue("Task.country", null, new ValueDescriptor("Task.es", "Spain"));
        m_utm.removeValidValue("Task.it");
        JList country = (JList) comp("Task.country");
        assertEquals("France UK Spain", country.getModel().getElementAt(0) + " " + country.getModel().getElementAt(1) + " "
                     + country.getModel().getElementAt(2));
        assertEquals(3, country.getModel().getSize());

        List<String> got = new ArrayList<String>();
        // The listener is called with the action's element name when its menu item is clicked, and
        // removeAction takes the menu item out of the window.
        m_utm.addAction("Task.menu", null, new ActionDescriptor("Task.save", "Save", e -> got.add(e.getElementName())));
        assertEquals("Save", ((JMenuItem) comp("Task.save")).getText());
        click(m_utm, "Task.save");
        assertEquals(List.of("Task.save"), got);
        m_utm.removeAction("Task.save");
        assertNull(comp("Task.save"));
    }

    @Test
    public void groupsAddedFromDocumentsAndManagersAndRemoved() throws Exception
    {
        m_utm.invoke();
        TestBean home = new TestBean();
        home.town = "Nice";
        // Group Extra is copied from the task document under the name Home, so Extra.town becomes
        // Home.town, and it reads and stores its own bean, not m_bean.
        m_utm.addGroup(TASK, "Extra", "Home", new Object[] { home }, null, "Task.hello");
        assertEquals("Nice", text("Home.town"));
        assertTrue(comp("Home.town").isShowing());
        type("Home.town", "Rome");
        m_utm.storeElement("Home.town");
        assertEquals("Rome", home.town);
        m_utm.removeGroup("Home");
        assertNull(comp("Home.town"));

        TestBean away = new TestBean();
        away.town = "Oslo";
        UserTaskManager source = new UserTaskManager(TASK, "Extra", new Object[] { away }, null);
        // The group is copied from another manager under the name Away, and its value comes from
        // that manager's bean.
        m_utm.addGroup(source, "Extra", "Away", "Task", null);
        assertEquals("Oslo", m_utm.getValue("Away.town"));
        // A group read from a document is added as R2, renaming R.s to R2.s; its value comes from
        // the VALUE element.
        m_utm.addGroup(new StringReader("<AUIML><GROUP NAME='R'><STRING NAME='R.s'><VALUE>v</VALUE></STRING></GROUP></AUIML>"),
                       null, null, "R", "R2", null, null, null);
        assertEquals("v", text("R2.s"));
        source.dispose();
    }

    @Test
    public void listenersGetTheirEvents() throws Exception
    {
        m_utm.invoke();
        List<String> got = new ArrayList<String>();
        TestBean.Hello.events.clear();
        // While Task.hello is bound to Hello, its clicks go only to Hello; a task action listener
        // added later gets nothing until the binding is cleared with null.
        click(m_utm, "Task.hello");
        assertEquals(List.of("Task.hello ACTION"), TestBean.Hello.events);
        m_utm.addTaskActionListener(e -> got.add("action " + e.getElementName()));
        click(m_utm, "Task.hello");
        assertEquals(List.of(), got);
        m_utm.setBinding("Task.hello", null);
        click(m_utm, "Task.hello");
        assertEquals(List.of("action Task.hello"), got);

        got.clear();
        m_utm.setTaskHelpListener(e -> got.add("help " + e.getElementName()));
        click(m_utm, "Task.help");
        // A cancel listener that throws IllegalUserDataException keeps the window open.
        m_utm.addCancelListener(e -> {
            got.add("cancel " + e.getActionType());
            throw new IllegalUserDataException("stay");
        });
        click(m_utm, "Task.cancel");
        assertTrue(comp("Task").isShowing());
        TaskSelectionListener selected = e -> got.add("selected " + e.getElementName());
        // While this listener is registered, clicking red leaves the bean's color at blue, and the
        // event names the choice Task.color rather than Task.red; once it is removed, the same
        // click stores red.
        m_utm.addTaskSelectionListener(selected, "Task.color");
        click(m_utm, "Task.red");
        assertArrayEquals(new String[] { "Task.blue" }, m_bean.color);
        m_utm.removeTaskSelectionListener(selected, "Task.color");
        click(m_utm, "Task.red");
        assertArrayEquals(new String[] { "Task.red" }, m_bean.color);
        m_utm.addTaskNotifyCompleteListener(e -> got.add("completed " + e.getElementName() + " " + e.getValue()), "Task.name");
        JTextField name = (JTextField) comp("Task.name");
        // postActionEvent acts as pressing Enter, so the notify-complete listener gets the field's
        // new value, Zed.
        edt(() -> { name.setText("Zed"); name.postActionEvent(); });
        assertEquals(List.of("help Task.help", "cancel CANCEL", "selected Task.color", "completed Task.name Zed"), got);

        // An element whose getName throws; selectionChanged is expected to handle it without
        // throwing, because any exception would fail this test.
        DataElement unnamed = new DataElement()
        {
            public String getName() throws DataException { throw new DataException("no name"); }
            public String getTagName() { return "STRING"; }
        };
        new UIRendererListener(m_utm, new Vector()).selectionChanged(new RendererSelectionEvent(m_utm.m_renderer, unnamed, null));
    }

    @Test
    public void wizardPagesWithAndWithoutStateMachine() throws Exception
    {
        // Trace of pages with no state machine: next goes p1 to p2 to p3, a third next stays on
        // the last page p3, and back returns to p2 and then p1.
        UserTaskManager wizard = new UserTaskManager(TASK, "Wizard", null, null);
        wizard.invoke();
        String[] pages = { "Wizard.p1", "Wizard.p2", "Wizard.p3", "Wizard.p3", "Wizard.p2", "Wizard.p1" };
        for (int i = 0; i < pages.length; i++)
        {
            if (i > 0)
                click(wizard, i < 4 ? "Wizard.next" : "Wizard.back");
            assertTrue(pages[i], wizard.isSelected(pages[i]) && comp(wizard, pages[i]).isShowing());
        }
        // With this machine, next from p1 is expected to select p2 and disable p3, and back is
        // expected to select p1 and enable p3 again.
        wizard.setStateMachine(new StateMachine()
        {
            public int getNextGroup(int group) { return group + 1; }
            public int getGroupPosition(int group) { return group == 1 ? 3 : 2; }
        });
        click(wizard, "Wizard.next");
        assertTrue(wizard.isSelected("Wizard.p2") && !wizard.isEnabled("Wizard.p3"));
        click(wizard, "Wizard.back");
        assertTrue(wizard.isSelected("Wizard.p1") && wizard.isEnabled("Wizard.p3"));
        wizard.dispose();
    }

    @Test
    public void commitVerifiesSavesAndDisposesUnlessRejected() throws Throwable
    {
        m_utm.initializeDataBeans();
        m_utm.invoke();
        // The failing element is marked so the test can check that Task.name turns invalid.
        m_bean.reject = new IllegalUserDataException("Name is taken");
        m_bean.reject.setFailingElement("Task.name");
        Object[] message = new Object[1];
        // The driver's handler records the option pane's message and presses a button to close the
        // dialog.
        DialogDriver driver = new DialogDriver(null, d -> {
            message[0] = DialogDriver.find(d, JOptionPane.class, null).getMessage();
            DialogDriver.find(d, JButton.class, null).doClick();
        });
        // verifyChanges throws, so the message is shown in a dialog, Task.name turns invalid, the
        // window stays, and save is never called.
        click(m_utm, "Task.ok");
        driver.check();
        assertEquals("Name is taken", message[0]);
        assertFalse(m_utm.isValid("Task.name"));
        assertTrue(comp("Task").isShowing());
        assertEquals(List.of("load", "verify"), m_bean.calls);

        Component window = comp("Task");
        m_bean.reject = null;
        List<String> got = new ArrayList<String>();
        m_utm.addCommitListener(e -> got.add(e.getElementName() + " " + e.getActionType()));
        type("Task.age", "33");
        // This time verify passes: the typed age is stored, save follows, the commit listener gets
        // COMPLETE, and the window is disposed.
        click(m_utm, "Task.ok");
        assertEquals(List.of("load", "verify", "verify", "save"), m_bean.calls);
        assertEquals(33, m_bean.age);
        assertEquals(List.of("Task.ok COMPLETE"), got);
        edt(() -> { });
        assertFalse(window.isDisplayable());

        UserTaskManager cancelled = new UserTaskManager(TASK, "Task", new Object[] { new TestBean() }, null);
        cancelled.invoke();
        Component cancelledWindow = comp(cancelled, "Task");
        // Cancel with no cancel listener disposes the window.
        click(cancelled, "Task.cancel");
        edt(() -> { });
        assertFalse(cancelledWindow.isDisplayable());
    }

    @Test
    public void listsTablesAndTreesFollowTheBean() throws Exception
    {
        m_utm.invoke();
        JList country = (JList) comp("Task.country");
        assertEquals("France", country.getSelectedValue().toString());
        // The list choice reaches the bean only at the store below (Italy), as does the table edit
        // ("Home=555-0"). Row and tree selections, by contrast, reach the bean as soon as they
        // change.
        edt(() -> country.setSelectedIndex(1));
        JTable phones = (JTable) comp("Task.phones");
        assertEquals(List.of("555-1", "555-2"), column(phones, 1));
        edt(() -> phones.setValueAt("555-0", 0, 1));
        edt(() -> phones.setRowSelectionInterval(0, 0));
        assertArrayEquals(new int[] { 0 }, m_bean.phoneSelection);
        assertEquals("No.", phones.getColumnName(1));
        // The column's FORMAT_BINDING is the class name of the formatter given in
        // getPhonesRowStructure.
        assertEquals(PercentFormatter.class.getName(), m_utm.getAttribute("Task.number", UITags.FORMAT_BINDING));
        JTable codes = (JTable) comp("Task.codes");
        m_utm.addRow("Task.codes", 0, new ItemDescriptor[0]);
        m_utm.refreshElement("Task.code");
        assertEquals(List.of("A", "B"), column(codes, 0));
        assertArrayEquals(new int[] { 1 }, codes.getSelectedRows());
        // After the store, the edited title of row 0 and its selection come back to the bean as
        // codes[0] titled Z and the selection Task.c0.
        edt(() -> { codes.setValueAt("Z", 0, 0); codes.setRowSelectionInterval(0, 0); });
        JTree files = (JTree) comp("Task.files");
        assertEquals("b", files.getSelectionPath().getLastPathComponent().toString());
        // Selecting row 0 selects docs; expanding it loads docs's children from the bean, which
        // the empty task below waits for.
        edt(() -> { files.setSelectionRow(0); files.expandRow(0); });
        assertArrayEquals(new String[] { "Task.docs" }, m_bean.fileSelection);
        edt(() -> { });
        assertArrayEquals(new String[] { "Task.a" }, m_utm.getChildElementNames("Task.docs"));

        m_utm.storeAllElements();
        assertEquals("Italy", m_bean.country);
        assertEquals(List.of("Home=555-0", "Work=555-2"), m_bean.rows);
        assertEquals("Z B", m_bean.codes[0].getTitle() + " " + m_bean.codes[1].getTitle());
        assertArrayEquals(new String[] { "Task.c0" }, m_bean.codeSelection);
    }

    /** A renderer factory that counts the containers it destroys. */
    public static class CountingFactory extends SrSwingRendererFactory
    {
        static int destroyed;

        /**
         * Counts each call and does nothing else; the count is static and never reset, so it adds
         * up over every manager disposed with this factory.
         */
        public void destroyRendererContainer(RendererContainer container) { destroyed++; }
    }

    @Test
    public void rendererFactoryFromPropertiesElseFromTheRegistry() throws Exception
    {
        // With no properties changed, the technology type is SWING.
        assertEquals("SWING", UserTaskManager.getTechnologyType());
        // The framework properties are static and shared, so the original set is restored in
        // finally for later tests.
        UtProperties saved = UILocateRenderer.m_frameworkProps;
        UtProperties props = new UtProperties();
        props.setProperty("com.ibm.ui.technology", "swing");
        props.setProperty("com.ibm.ui.swing.renderer", "swing");
        UILocateRenderer.m_frameworkProps = props;
        try
        {
            // Without a RENDERERFACTORY.swing property, the factory is found in the registry under
            // the renderer name swing.
            UserTaskManager fromRegistry = new UserTaskManager(TASK, "Extra", null, null);
            assertTrue(fromRegistry.m_renderer instanceof SrSwingRenderer);
            fromRegistry.dispose();
            // Once the property names CountingFactory, the two managers below, one from the task
            // name and one from a reader, are each expected to destroy one container on dispose.
            props.setProperty("RENDERERFACTORY.swing", CountingFactory.class.getName());
            new UserTaskManager(TASK, "Extra", null, null, (UserTaskManager) null).dispose();
            new UserTaskManager(new StringReader("<AUIML><GROUP NAME='G'><STRING NAME='G.s'/></GROUP></AUIML>"), null, null, "G",
                                null, null, (UserTaskManager) null).dispose();
            assertEquals("containers destroyed on dispose", 2, CountingFactory.destroyed);
            // First pass: the property names a class, and construction is expected to fail with
            // TaskManagerException. Second pass: the property is removed and the renderer name set
            // to nosuch, and the registry lookup is expected to fail too.
            props.setProperty("RENDERERFACTORY.swing", "com.ibm.ui.framework.NoFactory");
            for (int i = 0; i < 2; i++)
            {
                try
                {
                    new UserTaskManager(TASK, "Extra", null, null);
                    fail(i == 0 ? "the factory named in the properties was not used" : "a renderer unknown to the registry gave a task");
                }
                catch (TaskManagerException e)
                {
                }
                // These changes set up the second pass; on the first pass they follow the expected
                // failure.
                props.remove("RENDERERFACTORY.swing");
                props.setProperty("com.ibm.ui.swing.renderer", "nosuch");
            }
        }
        finally
        {
            UILocateRenderer.m_frameworkProps = saved;
        }
    }
}
