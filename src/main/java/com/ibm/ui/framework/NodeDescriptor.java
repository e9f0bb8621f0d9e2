/*
 * The tree element gets these from a bean's getAttrNodes(parent), which UIDataExchanger copies
 * into a NodeDescriptor array. A node's name is the string later passed back as parent to ask for
 * its children, and its selection crosses as NodeDescriptor arrays. The flags and images are plain
 * fields read and written through the accessors, with no checks between them.
 */
package com.ibm.ui.framework;

/**
 * Descriptor of a node of a tree: its text, which is also its name, a tool tip, the images for
 * the closed and the opened node, and whether it is a leaf or asks to be expanded.
 */
public class NodeDescriptor extends AbstractDescriptor
{
   private String  m_toolTipText;
   private String  m_imageSrc;
   private String  m_imageSrcOpened;
   /**
    * Both flags start false, and neither constructor sets them, so a bean must call setLeaf or
    * setExpandRequested itself.
    */
   private boolean m_leaf;
   private boolean m_expandRequested;

   //------------------------------------------------------------
   public NodeDescriptor()
   {
   }

   //------------------------------------------------------------
   public NodeDescriptor( String text, String toolTipText, String image, String expandedImage )
   {
      // The text becomes both the name and the title. A later setTitle changes only what toString
      // shows, while getAttrNodes keeps receiving the original name.
      super( text, text );
      m_toolTipText = toolTipText;
      m_imageSrc = image;
      m_imageSrcOpened = expandedImage;
   }

   //------------------------------------------------------------
   public NodeDescriptor( String text, String toolTipText, String image, String expandedImage, EventTask[] tasks )
   {
      // A null tasks array leaves the node without EventTasks, since the base constructor's loop
      // checks for null.
      super( text, text, tasks );
      m_toolTipText = toolTipText;
      m_imageSrc = image;
      m_imageSrcOpened = expandedImage;
   }

   //------------------------------------------------------------
   public String getToolTipText()
   {
      return m_toolTipText;
   }

   //------------------------------------------------------------
   public boolean isLeaf()
   {
      return m_leaf;
   }

   //------------------------------------------------------------
   public void setLeaf( boolean leaf )
   {
      m_leaf = leaf;
   }

   //------------------------------------------------------------
   public String getImageSrc()
   {
      return m_imageSrc;
   }

   //------------------------------------------------------------
   public void setImageSrc( String image )
   {
      m_imageSrc = image;
   }

   //------------------------------------------------------------
   public String getImageSrcOpened()
   {
      return m_imageSrcOpened;
   }

   //------------------------------------------------------------
   public void setImageSrcOpened( String image )
   {
      m_imageSrcOpened = image;
   }

   //------------------------------------------------------------
   public boolean isExpandRequested()
   {
      return m_expandRequested;
   }

   //------------------------------------------------------------
   public void setExpandRequested( boolean expand )
   {
      m_expandRequested = expand;
   }
}
