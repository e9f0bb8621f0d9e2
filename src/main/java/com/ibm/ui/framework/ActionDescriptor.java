package com.ibm.ui.framework;

/**
 * Descriptor of an action: its name, title (the caption), an image, a selection policy, and
 * either the TaskActionListener that handles it or the sub-actions that make it an action group.
 */
public class ActionDescriptor extends AbstractDescriptor
{
   private String               m_imageSrc;
   /** 1 SINGLE, 2 SINGLE-RANGE; 0 leaves the document's policy
     */
   private int                  m_selectionPolicy;
   private TaskActionListener   m_listener;
   private ActionDescriptor[]   m_subactions;

   //------------------------------------------------------------
   public ActionDescriptor()
   {
   }

   //------------------------------------------------------------
   public ActionDescriptor( String name, String title )
   {
      // The listener and the sub-actions both stay null, since neither has a setter.
      super( name, title );
   }

   //------------------------------------------------------------
   public ActionDescriptor( String name, String title, TaskActionListener listener )
   {
      super( name, title );
      m_listener = listener;
   }

   //------------------------------------------------------------
   public ActionDescriptor( String name, String title, ActionDescriptor[] subactions )
   {
      super( name, title );
      // The array is kept as given, not copied, and getSubactions hands back that same array.
      m_subactions = subactions;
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

   //------------------------------------------------------------
   public int getSelectionPolicy()
   {
      return m_selectionPolicy;
   }

   //------------------------------------------------------------
   public void setSelectionPolicy( int policy )
   {
      // Any int is stored; values other than 0, 1 and 2 are not refused here.
      m_selectionPolicy = policy;
   }

   /**
    * The listener of a plain action, or null.
    */
   public TaskActionListener getTaskActionListener()
   {
      return m_listener;
   }

   /**
    * The actions of an action group, or null for a plain action.
    */
   public ActionDescriptor[] getSubactions()
   {
      return m_subactions;
   }
}
