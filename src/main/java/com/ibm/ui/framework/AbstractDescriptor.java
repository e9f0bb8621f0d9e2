package com.ibm.ui.framework;

import java.util.Vector;

/**
 * Base of the descriptors that stand for an element of a document: a name, a title that is
 * shown, and the EventTasks to run when the element is selected.
 */
public abstract class AbstractDescriptor
{
   /** name of the element
     */
   private String m_name;
   /** text shown for the element
     */
   private String m_title;
   /** EventTasks of the element
     */
   private Vector m_eventTasks = new Vector();

   //------------------------------------------------------------
   public AbstractDescriptor()
   {
   }

   //------------------------------------------------------------
   public AbstractDescriptor( String name, String title )
   {
      m_name = name;
      m_title = title;
   }

   //------------------------------------------------------------
   public AbstractDescriptor( String name, String title, EventTask[] tasks )
   {
      this( name, title );
      // A null array adds nothing, and the descriptor then has no tasks.
      for( int i = 0; tasks != null && i < tasks.length; i++ )
         addEventTask( tasks[i] );
   }

   //------------------------------------------------------------
   public String getName()
   {
      return m_name;
   }

   //------------------------------------------------------------
   public void setName( String name )
   {
      m_name = name;
   }

   //------------------------------------------------------------
   public String getTitle()
   {
      return m_title;
   }

   //------------------------------------------------------------
   public void setTitle( String title )
   {
      m_title = title;
   }

   /**
    * The title: the text that lists, tables and combo boxes show for the descriptor.
    */
   public String toString()
   {
      // Null when no title was given; the name is never used in its place.
      return m_title;
   }

   //------------------------------------------------------------
   public void addEventTask( EventTask task )
   {
      // Duplicates are kept, so a task added twice is held twice.
      m_eventTasks.addElement( task );
   }

   //------------------------------------------------------------
   public void removeEventTask( EventTask task )
   {
      // Only the first equal occurrence is removed; a task that is not present is ignored.
      m_eventTasks.removeElement( task );
   }

   /**
    * Never null: a descriptor without tasks gives an empty array.
    */
   public EventTask[] getEventTasks()
   {
      // The array is a copy, so changing it leaves the descriptor's tasks as they are.
      EventTask[] tasks = new EventTask[m_eventTasks.size()];
      m_eventTasks.copyInto( tasks );
      return tasks;
   }
}
