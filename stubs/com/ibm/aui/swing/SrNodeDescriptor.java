/*
 * Stand-in for the renderer's type com.ibm.aui.swing.SrNodeDescriptor, written for this project
 * from its callers: a node of a tree. The renderer's JTree shows these nodes themselves.
 */
package com.ibm.aui.swing;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.TreeNode;

import com.ibm.aui.DataElement;

public abstract class SrNodeDescriptor extends SrAbstractDescriptor implements TreeNode
{
    protected String  m_imageSrc;
    protected String  m_imageSrcSelected;
    protected boolean m_expandRequested;
    protected boolean m_leaf;

    private SrNodeDescriptor m_parent;
    private Vector           m_children = new Vector();
    /** The element the node shows, when the renderer made the node. */
    DataElement m_element;

    protected SrNodeDescriptor(String name, String title)
    {
        super(name, title);
    }

    public String getImageSrc()
    {
        return m_imageSrc;
    }

    /** The image of the opened node. */
    public String getImageSrcSelected()
    {
        return m_imageSrcSelected;
    }

    public boolean getExpandRequested()
    {
        return m_expandRequested;
    }

    public boolean isLeaf()
    {
        return m_leaf;
    }

    void add(SrNodeDescriptor child)
    {
        child.m_parent = this;
        m_children.addElement(child);
    }

    // TreeNode

    public TreeNode getChildAt(int index)
    {
        return (TreeNode)m_children.elementAt(index);
    }

    public int getChildCount()
    {
        return m_children.size();
    }

    public TreeNode getParent()
    {
        return m_parent;
    }

    public int getIndex(TreeNode node)
    {
        return m_children.indexOf(node);
    }

    public boolean getAllowsChildren()
    {
        return !m_leaf;
    }

    public Enumeration children()
    {
        return m_children.elements();
    }
}
