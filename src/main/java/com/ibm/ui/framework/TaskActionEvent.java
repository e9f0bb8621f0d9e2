package com.ibm.ui.framework;

import com.ibm.aui.DataException;
import com.ibm.aui.RendererActionEvent;

/**
 * Event naming the action element that was activated and its action type (ACTION, COMPLETE,
 * CANCEL, ACTIVATED, ...); the source is the UserTaskManager.
 */
public class TaskActionEvent extends java.util.EventObject {
   private String m_elementName;

   private String m_actionType;

   /**
    * For callers that raise an action themselves. The source must not be null, since EventObject
    * refuses a null source.
    */
   public TaskActionEvent( UserTaskManager source, String element, String actionType )
   {
      super( source );
      m_elementName = element;
      m_actionType = actionType;
   }

   /**
    * The action type is read first, so it is set even when reading the element name fails.
    */
   TaskActionEvent( UserTaskManager source, RendererActionEvent taskevent )
   {
      super( source );
      m_actionType = taskevent.getActionType();
      try {
         // An element name that cannot be read is logged and left null.
         m_elementName = taskevent.getDataElement().getName();
      }
      catch( DataException e ) {
         com.ibm.ui.util.UtTrace.logError( e );
      }
   }

   public String getElementName()
   {
      return m_elementName;
   }

   public String getActionType()
   {
      return m_actionType;
   }

   public String toString()
   {
      return "TaskActionEvent ElementName=" + m_elementName + " ActionType=" + m_actionType;
   }
}
