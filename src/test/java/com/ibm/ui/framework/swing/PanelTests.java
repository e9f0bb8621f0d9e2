package com.ibm.ui.framework.swing;

import java.awt.Window;

import javax.swing.SwingUtilities;

import org.junit.After;

import com.ibm.aui.DataElement;

/** Shared by the panel tests: the test document Panels.auiml, the event thread, the windows. */
abstract class PanelTests
{
    /**
     * Base name of the test document the managers load.
     */
    static final String BASE = "com.ibm.ui.framework.swing.Panels";

    /** The panel Person of the document, shown, with a bean. */
    static PanelManager person() throws Exception
    {
        PanelManager pm = new PanelManager(BASE, "Person", new DataBean[] {new PersonBean("Ann", 42)});
        pm.setVisible(true);
        return pm;
    }

    /** Runs on the event thread, then waits until the renderer shows what changed. */
    static void edt(Runnable r) throws Exception
    {
        // The two empty tasks let work that the first task queued on the event thread finish
        // before returning.
        SwingUtilities.invokeAndWait(r);
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** The children of the element in the panel's document: NAME=VALUE, cells in [], * if selected. */
    static String doc(PanelManager pm, String name) throws Exception
    {
        StringBuilder s = new StringBuilder();
        for (DataElement e : pm.m_sdd.getChildElements(pm.m_sdd.getElement(name)))
        {
            s.append(' ').append(e.getName()).append('=').append(pm.m_sdd.getValue(e));
            // Rows also list each cell's value followed by a comma, for example "[Office,555-1,]".
            if (e.getTagName().equals("ROW"))
            {
                s.append('[');
                for (DataElement c : pm.m_sdd.getChildElements(e))
                    s.append(pm.m_sdd.getValue(c)).append(',');
                s.append(']');
            }
            if (pm.m_sdd.isSelected(e))
                s.append('*');
        }
        return s.toString();
    }

    @After
    public void closeWindows() throws Exception
    {
        // Every window, including dialogs, is disposed so none carries into the next test.
        edt(() -> { for (Window w : Window.getWindows()) w.dispose(); });
    }
}
