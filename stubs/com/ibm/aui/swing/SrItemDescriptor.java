/*
 * Stand-in for the renderer's type com.ibm.aui.swing.SrItemDescriptor, written for this project
 * from its callers: an item of a list, or a cell of a table.
 */
package com.ibm.aui.swing;

public abstract class SrItemDescriptor extends SrAbstractDescriptor
{
    protected String m_imageSrc;

    protected SrItemDescriptor(String name, String title)
    {
        super(name, title);
    }

    public String getImageSrc()
    {
        return m_imageSrc;
    }
}
