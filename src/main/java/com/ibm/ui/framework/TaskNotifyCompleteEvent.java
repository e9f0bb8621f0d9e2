/*
 * Event that reports an element name and a value, with the UserTaskManager as its source. The
 * public constructor takes both strings as given. The package-private constructor reads them from
 * a RendererDataEvent: the name comes from its data element and the value from getValue.
 */
package com.ibm.ui.framework;

import com.ibm.aui.DataException;
import com.ibm.aui.RendererDataEvent;

public class TaskNotifyCompleteEvent extends java.util.EventObject {
   private String m_elementName;

   private String m_value;

   public TaskNotifyCompleteEvent( UserTaskManager source, String element, String value )
   {
      super( source );
      m_elementName = element;
      m_value = value;
   }

   TaskNotifyCompleteEvent(  UserTaskManager source, RendererDataEvent taskevent )
   {
      super( source );
      try {
         // If the name lookup throws DataException, the failure is logged and m_elementName
         // stays null.
         m_elementName = taskevent.getDataElement().getName();
      }
      catch( DataException e ) {
         com.ibm.ui.util.UtTrace.logError( "DataElement.getName() failed", e );
      }
      // The value is read even when the name lookup failed, so an event can carry a real value
      // alongside a null element name.
      m_value = taskevent.getValue();
   }

   public String getElementName()
   {
      return m_elementName;
   }

   public String getValue()
   {
      return m_value;
   }

   public String toString()
   {
      // A null field is printed as the word null, e.g. "TaskNotifyCompleteEvent ElementName= null
      // Value: x".
      return (new String( "TaskNotifyCompleteEvent ElementName= "
                                  + m_elementName + " Value: " + m_value ));
   }

   private static String Copyright(){return "(C)Copyright Example Vendor 2000, 2001";}
}
