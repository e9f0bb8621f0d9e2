package com.ibm.ui.framework;

/**
 * What to do to which elements when an event happens: its type says what (1 enable, 2 disable,
 * 3 refresh, 4 show, 5 hide, 6 select, 7 deselect, 8 show), its elements say to which.
 */
public class EventTask
{
   private int      m_type;
   private String[] m_elements;

   //------------------------------------------------------------
   public EventTask( int type, String[] elementNames )
   {
      m_type = type;
      // The array is kept as given, not copied; changing it afterwards changes the elements the
      // task acts on.
      m_elements = elementNames;
   }

   //------------------------------------------------------------
   public int getType()
   {
      return m_type;
   }

   /**
    * The names of the elements the task acts on; may be null.
    */
   public String[] getElements()
   {
      return m_elements;
   }
}
