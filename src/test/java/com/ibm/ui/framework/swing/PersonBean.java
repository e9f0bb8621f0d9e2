package com.ibm.ui.framework.swing;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;

/** Test bean of the document Panels.auiml; it logs the calls made on it. */
public class PersonBean implements DataBean
{
    /**
     * This is the log, in call order, of the bean's setters, verify and save. Tests clear it
     * between steps.
     */
    public final Vector<String> calls = new Vector<String>();
    private String m_name;
    private int m_age;

    public PersonBean(String name, int age)
    {
        m_name = name;
        m_age = age;
    }

    public String getName() { return m_name; }
    public void setName(String name) { calls.add("setName " + name); m_name = name; }
    public int getAge() { return m_age; }
    public void setAge(int age) { calls.add("setAge " + age); m_age = age; }

    public Capabilities getCapabilities() { return null; }
    public void load() { }
    public void save() { calls.add("save"); }

    /** An empty name is refused. */
    public void verifyChanges()
    {
        calls.add("verify");
        // Null and empty names are both refused. The component name lets the panel return to the
        // name field.
        if (m_name == null || m_name.length() == 0)
        {
            IllegalUserDataException e = new IllegalUserDataException("A name is needed.");
            e.setComponentName("Person.name");
            throw e;
        }
    }

    /** The action that the menu item Person.open names; it counts its uses. */
    public static class Open extends AbstractAction
    {
        /**
         * This count is static, so it is shared by every instance and test.
         */
        public static int s_used;

        public void actionPerformed(ActionEvent e) { s_used++; }
    }
}
