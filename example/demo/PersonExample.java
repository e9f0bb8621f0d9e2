package demo;

import com.ibm.ui.framework.swing.DataBean;
import com.ibm.ui.framework.swing.DisplayManagerException;
import com.ibm.ui.framework.swing.PanelManager;

/**
 * The framework's example: opens the panel "Person" of the document demo/Person.auiml bound to a
 * PersonBean. OK saves the bean (its values are printed) and ends the program; a bad value shows
 * the data-error box and keeps the panel open; Cancel ends the program.
 */
public class PersonExample
{
    public static void main(String[] args) throws DisplayManagerException
    {
        // The bean's class is demo.PersonBean, the class the document's bindings name, so its
        // getters and setters are found.
        PanelManager panel = new PanelManager("demo.Person", "Person",
                                              new DataBean[] { new PersonBean() });
        panel.setExitOnClose(true);
        panel.setVisible(true);
    }
}
