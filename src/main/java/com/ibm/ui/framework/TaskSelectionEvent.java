/*
 * Event that reports the name of a selected element, with the UserTaskManager as its source. The
 * public constructor takes the name as given. The package-private one reads it from the data
 * element of a RendererSelectionEvent.
 */
package com.ibm.ui.framework;

import com.ibm.aui.DataException;
import com.ibm.aui.RendererSelectionEvent;

public class TaskSelectionEvent extends java.util.EventObject {
   private String m_elementName;

   public TaskSelectionEvent(  UserTaskManager source, String element )
   {
      super( source );
      m_elementName = element;
   }

   TaskSelectionEvent(  UserTaskManager source, RendererSelectionEvent taskevent )
   {
      super( source );
      try {
         // On DataException the failure is logged, and getElementName() returns null
         // afterwards.
         m_elementName = taskevent.getDataElement().getName();
      }
      catch( DataException e ) {
         com.ibm.ui.util.UtTrace.logError( "DataElement.getName() failed", e );
      }
   }

   public String getElementName()
   {
      return m_elementName;
   }

   public String toString()
   {
      // A name that failed to load prints as "TaskSelectionEvent ElementName=null". Unlike the
      // notify event's text, there is no space after the equals sign.
      return (new String( "TaskSelectionEvent ElementName=" + m_elementName));
   }

   private static String Copyright(){return "(C)Copyright Example Vendor 2000, 2001";}
}
