package demo;

import com.ibm.ui.framework.swing.Capabilities;
import com.ibm.ui.framework.swing.DataBean;
import com.ibm.ui.framework.swing.IllegalUserDataException;
import com.ibm.ui.framework.swing.IntFormatter;

/**
 * The data of the example panel. The framework reads and writes it through its JavaBean getters
 * and setters, named by the BINDING of each element of Person.auiml ("demo.PersonBean#name" uses
 * getName and setName).
 */
public class PersonBean implements DataBean
{
    /**
     * These start values are what the panel shows when it opens.
     */
    private String  m_name = "Ann";
    private int     m_age = 42;
    private boolean m_member = true;

    public String getName()
    {
        return m_name;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    /**
     * Handed out as an Integer while setAge takes an int. The framework converts the entered text
     * to the setter's parameter type, so " 42 " arrives as 42 and an empty field is refused.
     */
    public Integer getAge()
    {
        return Integer.valueOf(m_age);
    }

    public void setAge(int age)
    {
        m_age = age;
    }

    public boolean isMember()
    {
        return m_member;
    }

    public void setMember(boolean member)
    {
        m_member = member;
    }

    /**
     * Null means the bean handles every attribute of its bindings.
     */
    public Capabilities getCapabilities()
    {
        return null;
    }

    public void load()
    {
    }

    /**
     * Refuses an empty name: the panel shows the message and stays open.
     */
    public void verifyChanges()
    {
        // A name of only blanks counts as empty, because it is trimmed before the length test.
        if (m_name == null || m_name.trim().length() == 0)
        {
            IllegalUserDataException e = new IllegalUserDataException("Enter a name.");
            e.setComponentName("Person.name");
            throw e;
        }
    }

    public void save()
    {
        System.out.println("Saved: name=" + m_name + ", age=" + m_age + ", member=" + m_member);
    }

    /**
     * The formatter of the age field: whole numbers from 0 to 150. A formatter named in a
     * document needs a public constructor without arguments.
     */
    public static class AgeFormatter extends IntFormatter
    {
        public AgeFormatter()
        {
            super(0, 150);
        }
    }
}
