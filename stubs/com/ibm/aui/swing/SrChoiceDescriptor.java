/*
 * Stand-in for the renderer's type com.ibm.aui.swing.SrChoiceDescriptor, written for this project
 * from its callers: an item of a combo box.
 */
package com.ibm.aui.swing;

public class SrChoiceDescriptor extends SrAbstractDescriptor
{
    private String m_imageSrc;

    public SrChoiceDescriptor(String name, String title)
    {
        super(name, title);
    }

    public String getImageSrc()
    {
        return m_imageSrc;
    }

    public void setImageSrc(String src)
    {
        m_imageSrc = src;
    }
}
