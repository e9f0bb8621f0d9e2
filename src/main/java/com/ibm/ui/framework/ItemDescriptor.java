package com.ibm.ui.framework;

/**
 * Descriptor of an item of a list or a cell of a table: its name, the text shown and an optional
 * image source.
 */
public class ItemDescriptor extends AbstractDescriptor
{
   /** source of the image shown with the item
     */
   private String m_imageSrc;

   //------------------------------------------------------------
   public ItemDescriptor()
   {
   }

   //------------------------------------------------------------
   public ItemDescriptor( String name, String title )
   {
      // The image source stays null.
      super( name, title );
   }

   //------------------------------------------------------------
   public ItemDescriptor( String name, String title, String imageSrc )
   {
      super( name, title );
      m_imageSrc = imageSrc;
   }

   //------------------------------------------------------------
   public ItemDescriptor( String name, String title, EventTask[] tasks )
   {
      // A null task array gives the item no tasks; the image source stays null.
      super( name, title, tasks );
   }

   //------------------------------------------------------------
   public ItemDescriptor( String name, String title, String imageSrc, EventTask[] tasks )
   {
      // Tasks are added first, then the image source is set.
      super( name, title, tasks );
      m_imageSrc = imageSrc;
   }

   //------------------------------------------------------------
   public String getImageSrc()
   {
      return m_imageSrc;
   }

   //------------------------------------------------------------
   public void setImageSrc( String imageSrc )
   {
      m_imageSrc = imageSrc;
   }
}
