package com.ibm.ui.framework;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Tells which attributes of its bindings a DataBean can handle. An attribute is capable unless it
 * was set otherwise. For an attribute that is not capable no value is read from the bean; the
 * EventTasks registered for it run instead (for example to disable or hide elements).
 */
public class Capabilities
{
   /** Boolean of each attribute that was set
     */
   private Hashtable m_capable = new Hashtable();
   /** Vector of the EventTasks of each attribute
     */
   private Hashtable m_eventTasks = new Hashtable();

   //------------------------------------------------------------
   public Capabilities()
   {
   }

   //------------------------------------------------------------
   public void setCapable( String attributeName, boolean capable )
   {
      // Setting an attribute again replaces its earlier value. A null name throws, because
      // Hashtable takes no null keys.
      m_capable.put( attributeName, Boolean.valueOf( capable ) );
   }

   //------------------------------------------------------------
   public boolean isCapable( String attributeName )
   {
      Boolean capable = (Boolean)m_capable.get( attributeName );
      // An attribute that was never set counts as capable, so a bean only needs to mark what it
      // cannot handle.
      return capable == null || capable.booleanValue();
   }

   //------------------------------------------------------------
   public void addEventTask( String attributeName, EventTask task )
   {
      Vector tasks = (Vector)m_eventTasks.get( attributeName );
      if( tasks == null ) {
         tasks = new Vector();
         m_eventTasks.put( attributeName, tasks );
      }
      // The tasks of one attribute are kept in the order they were added, duplicates included.
      tasks.addElement( task );
   }

   /**
    * Never null: an attribute without tasks gives an empty array.
    */
   public EventTask[] getEventTasksFor( String attributeName )
   {
      Vector tasks = (Vector)m_eventTasks.get( attributeName );
      // The result is a copy, so changing it leaves the registered tasks unchanged.
      EventTask[] result = new EventTask[tasks == null ? 0 : tasks.size()];
      if( tasks != null )
         tasks.copyInto( result );
      return result;
   }
}
