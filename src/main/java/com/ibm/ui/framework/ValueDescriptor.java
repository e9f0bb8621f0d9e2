/*
 * Describes a captioned value. The caption, the value and any EventTasks are kept in
 * AbstractDescriptor, while the optional image source is kept in this class's own field.
 */
package com.ibm.ui.framework;

public class ValueDescriptor extends AbstractDescriptor
{
   /** source of the image shown with the value
     */
   private String m_imageURI;

   //------------------------------------------------------------
   public ValueDescriptor()
   {
   }

   //------------------------------------------------------------
   public ValueDescriptor( String caption, String value )
   {
      super( caption, value );
   }

   //------------------------------------------------------------
   public ValueDescriptor( String caption,  String value, String imageURI )
   {
      // The image source is stored only here and is not handed to the superclass, so getImageSrc
      // is the way to read it back.
      super( caption, value );
      m_imageURI = imageURI;
   }

   //------------------------------------------------------------
   public ValueDescriptor( String caption,  String value, EventTask[] tasks )
   {
      // Without an imageURI argument, the image field stays null until setImageSrc is called.
      super( caption, value, tasks );
   }

   //------------------------------------------------------------
   public ValueDescriptor( String caption,  String value, String imageURI, EventTask[] tasks )
   {
      super( caption, value, tasks );
      m_imageURI = imageURI;
   }

   //------------------------------------------------------------
   public String getImageSrc()
   {
      return m_imageURI;
   }

   //------------------------------------------------------------
   public void setImageSrc( String imageURI )
   {
      m_imageURI = imageURI;
   }
   private static String Copyright(){return "(C)Copyright Example Vendor 2000, 2001";}
}
