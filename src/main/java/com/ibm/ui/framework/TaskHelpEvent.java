package com.ibm.ui.framework;

import com.ibm.aui.DataElement;
import com.ibm.aui.DataException;
import com.ibm.aui.RendererHelpEvent;

/**
 * Event of a help request, naming the element the help is asked for; the source is the
 * UserTaskManager. A listener that gives the help consumes the event.
 */
public class TaskHelpEvent extends java.util.EventObject {
   private String m_elementName;

   private boolean m_consumed = false;

   /**
    * Only the framework builds these, from the renderer's help event.
    */
   TaskHelpEvent( UserTaskManager source, RendererHelpEvent taskevent )
   {
      super( source );
      DataElement element = taskevent.getDataElement();
      try {
         // A request without an element, or with an unreadable name, leaves the name null.
         m_elementName = element == null ? null : element.getName();
      }
      catch( DataException e ) {
         com.ibm.ui.util.UtTrace.logError( e );
      }
   }

   public String getElementName()
   {
      return m_elementName;
   }

   /**
    * Marks the help as given.
    */
   public void consume()
   {
      // This cannot be undone: nothing sets the flag back to false.
      m_consumed = true;
   }

   public boolean isConsumed()
   {
      return m_consumed;
   }

   public String toString()
   {
      return "TaskHelpEvent ElementName=" + m_elementName;
   }
}
