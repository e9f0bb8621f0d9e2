/*
 * Stand-in for the renderer's type com.ibm.aui.swing.SrAbstractDescriptor, written for this project
 * from its callers: an item that a list, combo box, table or tree of the renderer shows, with a
 * name (the element's name) and a title (the text shown).
 */
package com.ibm.aui.swing;

public abstract class SrAbstractDescriptor
{
    private String m_name;
    private String m_title;

    protected SrAbstractDescriptor(String name, String title)
    {
        m_name = name;
        m_title = title;
    }

    public String getName()
    {
        return m_name;
    }

    public String getTitle()
    {
        return m_title;
    }

    public void setTitle(String title)
    {
        m_title = title;
    }

    /** The title, which the default Swing cell renderers show. */
    public String toString()
    {
        return m_title != null ? m_title : "";
    }
}
