package com.ibm.ui.framework;

import java.util.EventListener;

/**
 * Listener told when the user completes the data entry of one element of a task.
 */
public interface TaskNotifyCompleteListener extends EventListener
{
   /**
    * Called when the data entry of the element is complete.
    */
   public void taskCompleted( TaskNotifyCompleteEvent event );
}
