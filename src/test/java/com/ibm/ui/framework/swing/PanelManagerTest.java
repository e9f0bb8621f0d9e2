/*
 * Drives a PanelManager end to end against the Person panel of the test document. It covers the
 * dialog, owner-and-locale and container forms, component texts and states, data moved between a
 * PersonBean and the fields, and commit or cancel. Component changes go through type and click,
 * which run on the event thread and flush the queue, so checks made afterwards see the result. The
 * PersonBean logs each setter, verify and save call in calls, and the tests compare that log with
 * the order the manager must use. Data errors are answered by a DialogDriver set up for the Data
 * Error dialog, which reads its message and presses OK.
 */
package com.ibm.ui.framework.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Locale;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.Test;

public class PanelManagerTest extends PanelTests
{
    /**
     * Sets the named text field's text on the event thread, as typing would, before the panel
     * reads it back.
     */
    private static void type(PanelManager pm, String name, String text) throws Exception
    {
        edt(() -> ((JTextField) pm.getComponent(name)).setText(text));
    }

    /**
     * Presses the named button with doClick on the event thread, which fires its action listeners
     * as a real click does.
     */
    private static void click(PanelManager pm, String name) throws Exception
    {
        edt(() -> ((AbstractButton) pm.getComponent(name)).doClick());
    }

    /** The panel shows the bean's values; OK with a value the bean refuses shows the data error and keeps
     *  the panel; OK then verifies and saves the bean, tells the commit listener and closes the panel. */
    @Test(timeout = 60000)
    public void opensPanelAndCommitsOnOk() throws Throwable
    {
        PersonBean bean = new PersonBean("Ann", 42);
        PanelManager pm = new PanelManager(BASE, "Person", new DataBean[] {bean});
        Vector<String> committed = new Vector<String>();
        // Each commit event's action command is logged; the test later expects exactly one,
        // Person.ok, the qualified name of the OK button.
        pm.addCommitListener((ActionEvent e) -> committed.add(e.getActionCommand()));
        pm.setVisible(true);
        assertTrue(pm.getWindow().isShowing());
        assertEquals("Ann", pm.getComponentText("name"));
        assertEquals("42", pm.getComponentText("age"));

        String[] shown = new String[1];
        // The driver is prepared before OK is pressed, because the error dialog opens while the
        // click is handled; the message text is the first entry of the option pane's message
        // array.
        DialogDriver driver = new DialogDriver("Data Error", d -> {
            shown[0] = ((Object[]) DialogDriver.find(d, JOptionPane.class, null).getMessage())[0].toString();
            DialogDriver.find(d, JButton.class, "OK").doClick();
        });
        type(pm, "name", "");
        click(pm, "ok");
        driver.check();
        assertEquals("A name is needed.", shown[0]);
        assertTrue(pm.getWindow().isShowing());
        // The bean gets both setters with the field values, the empty name and age 42, before
        // verifyChanges throws, so save is never reached and the panel stays open.
        assertEquals(Arrays.asList("setName ", "setAge 42", "verify"), bean.calls);

        bean.calls.clear();
        type(pm, "name", "Bob");
        click(pm, "ok");
        // With a valid name the full order setName, setAge, verify, save is expected; the commit
        // listener then hears OK once and the panel is hidden.
        assertEquals(Arrays.asList("setName Bob", "setAge 42", "verify", "save"), bean.calls);
        assertEquals(Arrays.asList("Person.ok"), committed);
        assertFalse(pm.getWindow().isShowing());
        assertFalse(pm.isVisible());
    }

    /** The owner and locale form reads the texts of that locale; Cancel closes without saving. The
     *  container form fills the container; a null container is refused. */
    @Test(timeout = 60000)
    public void opensInOtherFormsAndCancels() throws Throwable
    {
        PersonBean bean = new PersonBean("Cid", 7);
        JFrame owner = new JFrame();
        // The French locale picks the texts of that locale, so the caption of name reads Nom.
        PanelManager pm = new PanelManager(BASE, Locale.FRENCH, "Person", new DataBean[] {bean}, owner);
        Object[] cancelled = new Object[1];
        pm.addCancelListener((ActionEvent e) -> cancelled[0] = e.getSource());
        pm.setVisible(true);
        assertEquals("Nom", ((JLabel) pm.getComponent("name.CAPTION")).getText());
        assertEquals(Locale.FRENCH, pm.getLocale());
        click(pm, "cancel");
        assertFalse(pm.getWindow().isShowing());
        // Cancel moves no data into the bean, so its call log stays empty, and the cancel event's
        // source is the manager itself.
        assertTrue(bean.calls.isEmpty());
        assertSame(pm, cancelled[0]);

        JPanel container = new JPanel();
        // In the container form no window is made, and the manager's own container becomes a child
        // of the given one.
        PanelManager inside = new PanelManager(BASE, "Extra", null, container);
        inside.setVisible(true);
        assertNull(inside.getWindow());
        assertSame(container, inside.getContainer().getParent());
        try
        {
            // The cast picks the container constructor among those taking four arguments; a null
            // container is refused at construction with IllegalArgumentException.
            new PanelManager(BASE, "Extra", null, (Container) null);
            fail();
        }
        catch (IllegalArgumentException e)
        {
        }
    }

    /** Components by short and qualified names, wrapped where framework descriptors apply; their texts,
     *  visibility, enabled state, required flag and action listeners; the menu and tool bars. */
    @Test(timeout = 60000)
    public void drivesComponents() throws Throwable
    {
        PanelManager pm = new PanelManager(BASE, "Person", new DataBean[] {new PersonBean("Ann", 1)});
        pm.setVisible(true);
        // Short and qualified names resolve to the very same component object.
        assertSame(pm.getComponent("name"), pm.getComponent("Person.name"));
        assertTrue(pm.getComponent("name.CAPTION") instanceof JLabel);
        assertTrue(pm.getComponent("active") instanceof JCheckBox);
        // Elements with framework descriptors come back as the Sw wrappers, not as plain Swing
        // components.
        assertTrue(pm.getComponent("country") instanceof SwJComboBox);
        assertTrue(pm.getComponent("langs") instanceof SwJList);
        assertTrue(pm.getComponent("phones") instanceof SwJTable);
        assertTrue(pm.getComponent("tree") instanceof SwJTree);
        // An unknown name gives null rather than an exception.
        assertNull(pm.getComponent("nothing"));

        pm.setComponentText("Person.name", "Zoe");
        assertEquals("Zoe", ((JTextField) pm.getComponent("name")).getText());
        try
        {
            // getComponentText refuses a tree component with IllegalArgumentException.
            pm.getComponentText("tree");
            fail();
        }
        catch (IllegalArgumentException e)
        {
        }

        // The named forms of setVisible and setEnabled act on one component each; the flush lets
        // the changes land before they are read.
        pm.setVisible("age", false);
        pm.setEnabled("name", false);
        edt(() -> { });
        assertFalse(pm.getComponent("age").isVisible());
        assertFalse(pm.isVisible("age"));
        assertFalse(pm.getComponent("name").isEnabled());
        // Disabling the field leaves its text readable through the manager.
        assertEquals("Zoe", pm.getComponentText("name"));
        // The document marks age as required and name as not; setRequiredField turns the flag on
        // for name.
        assertTrue(pm.isRequiredField("age"));
        assertFalse(pm.isRequiredField("name"));
        pm.setRequiredField("name", true);
        assertTrue(pm.isRequiredField("name"));

        // Slot 0 counts print events and slot 1 country events. Each listener fires once before it
        // is removed, and the press and selection after removal add nothing, giving [1, 1].
        int[] heard = new int[2];
        ActionListener print = e -> heard[0]++;
        pm.addActionListener("print", print);
        ActionListener country = e -> heard[1]++;
        pm.addActionListener("country", country);
        click(pm, "print");
        // Changing a JComboBox's selection fires its action listeners, so this reaches the country
        // listener.
        edt(() -> ((JComboBox) pm.getComponent("country")).setSelectedIndex(0));
        pm.removeActionListener("print", print);
        pm.removeActionListener("country", country);
        click(pm, "print");
        edt(() -> ((JComboBox) pm.getComponent("country")).setSelectedIndex(1));
        assertEquals("[1, 1]", Arrays.toString(heard));

        assertEquals("File", pm.getMenuBar().getMenu(0).getText());
        assertEquals("Print", pm.getToolBarButton("print").getText());
        // The print tool bar button sits directly in the manager's tool bar.
        assertSame(pm.getToolBar(), pm.getToolBarButton("print").getParent());
    }

    /** A value of a field that the bean cannot take is refused as the panel's data error, which the
     *  panel shows, then returns to the field with its text selected. */
    @Test(timeout = 60000)
    public void reportsDataErrorOfField() throws Throwable
    {
        PanelManager pm = person();
        // old is not a number, so applying it to the bean's int age must throw
        // IllegalUserDataException.
        type(pm, "age", "old");
        try
        {
            pm.applyChanges("age");
            fail();
        }
        catch (IllegalUserDataException e)
        {
            // handleDataException opens the Data Error dialog, so the driver that dismisses it is
            // set up first.
            DialogDriver driver = new DialogDriver("Data Error", d -> DialogDriver.find(d, JButton.class, "OK").doClick());
            pm.handleDataException(e);
            driver.check();
        }
        edt(() -> { });
        // Once the dialog closes, the flush lets the panel return to age with all of old selected.
        assertEquals("old", ((JTextField) pm.getComponent("age")).getSelectedText());
    }

    /** Bean data moves on loadData, refreshComponent and applyChanges; commit verifies and saves a bean
     *  once per shared vector; a custom component gets the element's data; activatePanel calls the
     *  activation handler. */
    @Test(timeout = 60000)
    public void movesData() throws Throwable
    {
        PersonBean bean = new PersonBean("Ann", 42);
        PanelManager pm = new PanelManager(BASE, "Person", new DataBean[] {bean});
        pm.setVisible(true);
        // Changing the bean directly leaves the fields alone; refreshComponent reloads name only,
        // so age shows 42 until loadData reloads every field and shows 50.
        bean.setName("Bea");
        bean.setAge(50);
        pm.refreshComponent("name");
        assertEquals("Bea", pm.getComponentText("name"));
        assertEquals("42", pm.getComponentText("age"));
        pm.loadData();
        assertEquals("50", pm.getComponentText("age"));

        type(pm, "name", "Cy");
        type(pm, "age", "33");
        bean.calls.clear();
        // With a name, applyChanges moves just that field, so only setName Cy is logged; the
        // no-argument form then moves all fields, age 33 included.
        pm.applyChanges("name");
        assertEquals(Arrays.asList("setName Cy"), bean.calls);
        pm.applyChanges();
        assertEquals(33, bean.getAge());

        bean.calls.clear();
        Vector<Object> verified = new Vector<Object>();
        Vector<Object> saved = new Vector<Object>();
        // The root and the left delegate share the bean and are given the same verified vector, so
        // verify runs once; the two commits into one saved vector likewise save once.
        pm.prepareToCommit(verified);
        pm.getDelegateManager("left").prepareToCommit(verified);
        pm.commit(saved);
        pm.commit(saved);
        assertEquals(Arrays.asList("verify", "save"), bean.calls);

        Vector<String> moved = new Vector<String>();
        JTextField custom = new JTextField();
        // The custom component for Person.r1 is created with its qualified name and this manager,
        // gets data when installed and hands it back on applyChanges, giving the three logged
        // steps in that order.
        pm.addCustomComponent("Person.r1", new ComponentManager()
        {
            public Component createComponent(String name, PanelManager p)
            {
                // p == pm is appended so the log shows whether the caller passed this very
                // manager.
                moved.add("create " + name + (p == pm));
                return custom;
            }

            public void moveDataToComponent(String name)
            {
                moved.add("to " + name);
            }

            public void moveDataFromComponent(String name)
            {
                moved.add("from " + name);
            }
        });
        edt(() -> { });
        pm.applyChanges();
        assertEquals(Arrays.asList("create Person.r1true", "to Person.r1", "from Person.r1"), moved);
        assertSame(custom, pm.getComponent("r1"));
        assertTrue(custom.isShowing());

        // activatePanel sends the added handler an action event whose command is the panel name,
        // Person.
        Activation handler = new Activation(pm);
        pm.addActivationHandler(handler);
        pm.activatePanel();
        assertEquals("Person", handler.m_command);
    }

    /** An activation handler: an EventHandler that is also an ActionListener. */
    public static class Activation extends EventHandler implements ActionListener
    {
        /**
         * The command of the last action event received, null until one arrives.
         */
        String m_command;

        public Activation(PanelManager pm)
        {
            super(pm);
        }

        public void actionPerformed(ActionEvent e)
        {
            m_command = e.getActionCommand();
        }
    }
}
