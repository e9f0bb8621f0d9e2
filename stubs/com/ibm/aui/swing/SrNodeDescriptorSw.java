/*
 * Stand-in for the renderer's type com.ibm.aui.swing.SrNodeDescriptorSw, written for this project
 * from its callers: the tree node that the Swing renderer makes.
 */
package com.ibm.aui.swing;

public class SrNodeDescriptorSw extends SrNodeDescriptor
{
    public SrNodeDescriptorSw(String name, String title, String imageFile)
    {
        super(name, title);
        m_imageSrc = imageFile;
    }

    public void setImageFile(String src)
    {
        m_imageSrc = src;
    }

    /** The image of the opened node. */
    public void setExpandedImageFile(String src)
    {
        m_imageSrcSelected = src;
    }

    public void setExpandRequested(boolean expand)
    {
        m_expandRequested = expand;
    }

    public void setLeaf(boolean leaf)
    {
        m_leaf = leaf;
    }
}
