package com.ibm.ui.framework;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * A message of a task to its user, shown in a modal message box when invoked.
 */
public class TaskMessage
{
   private UserTaskManager m_utm;
   private String          m_message;
   private int             m_type;

   /**
    * @param utm the task the message is about
    * @param message the text shown
    * @param type 1 for an error; any other value shows the message as information
    */
   public TaskMessage( UserTaskManager utm, String message, int type )
   {
      m_utm = utm;
      m_message = message;
      m_type = type;
   }

   /**
    * Shows the message and returns when the user has closed it.
    */
   public void invoke()
   {
      // Modal and without a parent window, this blocks the calling thread until the user closes
      // it. The title is the look and feel's message title in the task's locale.
      JOptionPane.showMessageDialog( null, m_message,
                                     UIManager.getString( "OptionPane.messageDialogTitle", m_utm.getLocale() ),
                                     m_type == 1 ? JOptionPane.ERROR_MESSAGE : JOptionPane.INFORMATION_MESSAGE );
   }
}
