/*
 * Stand-in for the renderer's type com.ibm.aui.swing.SrPanelListModel, written for this project from
 * its callers: the ListModel the renderer puts on its lists. It holds SrItemDescriptor items, one
 * per VALID-VALUE of the list's element.
 */
package com.ibm.aui.swing;

import java.util.Vector;

import javax.swing.AbstractListModel;

public class SrPanelListModel extends AbstractListModel
{
    private Vector m_items = new Vector();

    public SrPanelListModel()
    {
    }

    public Object[] getList()
    {
        return m_items.toArray();
    }

    /**
     * Replaces the items; null clears the list.
     */
    public void setList(Object[] list)
    {
        int old = m_items.size();
        m_items = new Vector();
        if (list != null)
        {
            for (int i = 0; i < list.length; i++)
                m_items.addElement(list[i]);
        }
        if (old > 0)
            fireIntervalRemoved(this, 0, old - 1);
        if (m_items.size() > 0)
            fireIntervalAdded(this, 0, m_items.size() - 1);
    }

    public int getSize()
    {
        return m_items.size();
    }

    public Object getElementAt(int index)
    {
        return m_items.elementAt(index);
    }
}
