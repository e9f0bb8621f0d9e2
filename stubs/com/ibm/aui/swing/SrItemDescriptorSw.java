/*
 * Stand-in for the renderer's type com.ibm.aui.swing.SrItemDescriptorSw, written for this project
 * from its callers: the list item and table cell that the Swing renderer makes.
 */
package com.ibm.aui.swing;

public class SrItemDescriptorSw extends SrItemDescriptor
{
    private int m_verticalIconPosition;
    private int m_horizontalIconPosition;

    public SrItemDescriptorSw(String name, String title)
    {
        super(name, title);
    }

    public void setImageFile(String src)
    {
        m_imageSrc = src;
    }

    /** @param position a SwingConstants value */
    public void setVerticalIconPosition(int position)
    {
        m_verticalIconPosition = position;
    }

    /** @param position a SwingConstants value */
    public void setHorizontalIconPosition(int position)
    {
        m_horizontalIconPosition = position;
    }
}
