/*
 * Checks the rules that UserTaskManager enforces in its public operations, using the same task
 * document and TestBean as UserTaskManagerTest, whose TASK name and click and row helpers it
 * imports. Each test gets a manager built in the field initializers from a fresh bean, and that
 * manager is disposed after the test. Unknown or near-miss names, row indexes out of range, calls
 * on the wrong kind of element and unknown style values are expected to raise
 * TaskDefinitionException; assertRejected catches it and returns its message. Other tests trace
 * where insertions land relative to a named sibling, and check that reading descriptors leaves the
 * document's WHEN elements in place.
 */
package com.ibm.ui.framework;

import static com.ibm.ui.framework.UserTaskManagerTest.TASK;
import static com.ibm.ui.framework.UserTaskManagerTest.click;
import static com.ibm.ui.framework.UserTaskManagerTest.row;
import static org.junit.Assert.*;

import java.io.StringReader;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * The rules the jobs of UserTaskManager rest on: name lookup, row index bounds, bindings, the
 * order of created elements, descriptors read from elements.
 */
public class UserTaskManagerRulesTest
{
    /**
     * JUnit builds a new test instance for each test method, so every test starts from the bean's
     * default values and gets a manager of its own.
     */
    TestBean m_bean = new TestBean();
    UserTaskManager m_utm = new UserTaskManager(TASK, "Task", new Object[] { m_bean }, null);

    /**
     * The throws clause lets checked exceptions from the field initializers propagate; Java
     * requires every constructor to declare them.
     */
    public UserTaskManagerRulesTest() throws Exception
    {
    }

    @After
    public void tearDown()
    {
        // Runs after every test, whether or not that test called invoke.
        m_utm.dispose();
    }

    /**
     * Returns the message of the TaskDefinitionException the call throws; if the call returns
     * normally, fail throws AssertionError, and any other exception propagates and fails the test.
     */
    static String assertRejected(Runnable call)
    {
        try
        {
            call.run();
            fail("no TaskDefinitionException");
        }
        catch (TaskDefinitionException e)
        {
            return e.getMessage();
        }
        // Reached only if fail returned; the compiler still needs a return here.
        return null;
    }

    @Test
    public void unknownNamesAndWrongElementsAreRejected() throws Exception
    {
        try
        {
            // A near miss of Task.name; the message is expected to point at the similar name that
            // does exist.
            m_utm.getValue("Task.nam");
            fail("an unknown name was accepted");
        }
        catch (TaskDefinitionException e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains("Similar name 'Task.name' exists"));
        }
        // Unlike the other lookups, asking for the children of an unknown name gives an empty
        // array, not an exception.
        assertEquals(0, m_utm.getChildElementNames("Task.nam").length);
        // Task.name is a plain string field, not a selection element, so setting a selection on it
        // is rejected.
        assertRejected(() -> m_utm.setSelectedElementNames("Task.name", null));
        // Task.color is a valid selection element but the child name is unknown; the message is
        // expected to name it followed by a period.
        String message = assertRejected(() -> m_utm.setSelectedElementNames("Task.color", new String[] { "Task.nam" }));
        assertTrue(message, message.contains("Task.nam."));
        assertRejected(() -> m_utm.addValidValue("Task.name", null, new ValueDescriptor("Task.x", "X")));
        // AUIMLAttribs.length is one past the last attribute index.
        assertRejected(() -> m_utm.setAttribute("Task.name", UITags.AUIMLAttribs.length, "X"));
        assertRejected(() -> m_utm.addGroup(m_utm, "Task.name", "Copy", "Task.nam", null));
        // Writes the style straight into the document data m_dd, bypassing the manager, to test
        // getStyle's mapping: "serial" reads back as STYLE_SERIAL, and a value it does not know is
        // rejected.
        m_utm.m_dd.setStyleProperty(m_utm.m_dd.getElement("Task"), "STYLE", "serial");
        assertEquals(UserTaskManager.STYLE_SERIAL, m_utm.getStyle("Task"));
        m_utm.m_dd.setStyleProperty(m_utm.m_dd.getElement("Task"), "STYLE", "ODD");
        assertRejected(() -> m_utm.getStyle("Task"));
    }

    @Test
    public void rowIndexesOutOfRangeAreRejected() throws Exception
    {
        // After invoke the table holds the bean's two rows, Home and Work, so indexes 0 and 1 are
        // valid for reading and removing.
        m_utm.invoke();
        assertRejected(() -> m_utm.getRow("Task.phones", -1));
        assertRejected(() -> m_utm.getRow("Task.phones", 2));
        assertRejected(() -> m_utm.removeRow("Task.phones", -1));
        assertRejected(() -> m_utm.removeRow("Task.phones", 2));
        // 3 is past the end of the two rows; inserting at 2, the row count, appends, as
        // UserTaskManagerTest does.
        assertRejected(() -> m_utm.addRow("Task.phones", 3, row("Fax", "1")));
        // A null row is rejected even at a valid index.
        assertRejected(() -> m_utm.addRow("Task.phones", 0, null));
        assertRejected(() -> m_utm.setSelectedRows("Task.phones", new int[] { 2 }));
        // Row 1 is still Work, so none of the rejected calls changed the table.
        assertEquals("Work", m_utm.getRow("Task.phones", 1)[0].getTitle());
    }

    @Test
    public void bindingsNameTheBeanTheAttributeOrTheListener() throws Exception
    {
        m_utm.invoke();
        // Neither binding names a TestBean field: one names a member of String and the other names
        // only the class. The test expects the values set in the window to survive both refresh
        // and store, reading "7 8".
        m_utm.setBinding("Task.age", "java.lang.String#length");
        m_utm.setBinding("Task.share", "com.ibm.ui.framework.TestBean");
        m_utm.setValue("Task.age", "7");
        m_utm.setValue("Task.share", "8");
        m_utm.setEnabled("Task.name", false);
        m_utm.setValue("Task.name", "Bob");
        m_utm.refreshElement("Task.age");
        m_utm.refreshElement("Task.share");
        m_utm.storeAllElements();
        assertEquals("7 8", m_utm.getValue("Task.age") + " " + m_utm.getValue("Task.share"));
        // Task.name was disabled before its value was set, and the test expects storeAllElements
        // to leave the bean's Ann untouched.
        assertEquals("Ann", m_bean.name);

        TestBean.Hello.events.clear();
        // The first click, under this binding, is expected to reach no Hello. Only the click after
        // rebinding to the nested class, named with $ as Class.forName names nested classes, adds
        // one event.
        m_utm.setBinding("Task.hello", "com.ibm.ui.framework.NoListener");
        click(m_utm, "Task.hello");
        m_utm.setBinding("Task.hello", "com.ibm.ui.framework.TestBean$Hello");
        click(m_utm, "Task.hello");
        assertEquals(List.of("Task.hello ACTION"), TestBean.Hello.events);
    }

    @Test
    public void elementsAreCreatedInTheOrderAsked() throws Exception
    {
        // Trace: B at 0, then D at 1 gives B D, C at 1 gives B C D, and A at 0 gives A B C D; the
        // first four rows read ABCD.
        m_utm.addRow("Task.phones", 0, row("B", "1"));
        m_utm.addRow("Task.phones", 1, row("D", "2"));
        m_utm.addRow("Task.phones", 1, row("C", "3"));
        m_utm.addRow("Task.phones", 0, row("A", "4"));
        String kinds = "";
        for (int i = 0; i < 4; i++)
            kinds += m_utm.getRow("Task.phones", i)[0].getTitle();
        assertEquals("ABCD", kinds);

        // A null sibling appends, and a named sibling puts the new node before it: n1, n3, then n2
        // before n3 gives n1 n2 n3. Before invoke, the tree lists only the nodes added here.
        for (String name : new String[] { "Task.n1", "Task.n3" })
            m_utm.addNode("Task.files", null, null, new NodeDescriptor(name, null, null, null));
        m_utm.addNode("Task.files", null, "Task.n3", new NodeDescriptor("Task.n2", null, null, null));
        assertArrayEquals(new String[] { "Task.n1", "Task.n2", "Task.n3" }, m_utm.getChildElementNames("Task.files"));

        m_utm.addValidValue("Task.country", null, new ValueDescriptor("Task.v1", "1"));
        m_utm.addValidValue("Task.country", null, new ValueDescriptor("Task.v3", "3"));
        // Here the named sibling is the one the new value follows: v1, v3, then v2 after v1 gives
        // v1 v2 v3. Actions below follow the same rule.
        m_utm.addValidValue("Task.country", "Task.v1", new ValueDescriptor("Task.v2", "2"));
        assertArrayEquals(new String[] { "Task.v1", "Task.v2", "Task.v3" }, m_utm.getChildElementNames("Task.country"));

        m_utm.addAction("Task.menu", null, new ActionDescriptor("Task.a1", "1"));
        m_utm.addAction("Task.menu", null, new ActionDescriptor("Task.a3", "3"));
        m_utm.addAction("Task.menu", "Task.a1", new ActionDescriptor("Task.a2", "2"));
        assertArrayEquals(new String[] { "Task.a1", "Task.a2", "Task.a3" }, m_utm.getChildElementNames("Task.menu"));
    }

    @Test
    public void descriptorsReadFromElementsLeaveTheDocumentAlone() throws Exception
    {
        // The inline document holds a choice G.c with one selected string G.a, and G.a carries a
        // WHEN-SELECTED that changes G.s; the cast on the last null chooses which constructor
        // overload receives it.
        UserTaskManager utm = new UserTaskManager(new StringReader("<AUIML><GROUP NAME='G'><CHOICE NAME='G.c'>"
            + "<STRING NAME='G.a' SELECTED='TRUE'><CAPTION>A</CAPTION><WHEN-SELECTED>"
            + "<CHANGE-ITEM ITEM-NAME='G.s' ENABLED='TRUE'/></WHEN-SELECTED></STRING></CHOICE>"
            + "<STRING NAME='G.s'/></GROUP></AUIML>"), null, null, "G", null, null, (Object) null);
        // Reading the selection twice shows the first read does not use up the event data: each
        // read still gives one event task of type 1 naming G.s.
        for (int i = 0; i < 2; i++)
        {
            AbstractDescriptor a = utm.getSelectedElements("G.c")[0];
            assertEquals("A", a.getTitle());
            assertEquals(1, a.getEventTasks().length);
            assertEquals(1, a.getEventTasks()[0].getType());
            assertArrayEquals(new String[] { "G.s" }, a.getEventTasks()[0].getElements());
        }
        // The document element G.a still has exactly one WHEN element after both reads.
        assertEquals(1, utm.m_dd.getWhenElements(utm.m_dd.getElement("G.a")).length);
        utm.dispose();
    }
}
