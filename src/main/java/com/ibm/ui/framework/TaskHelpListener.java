package com.ibm.ui.framework;

import java.util.EventListener;

/**
 * Listener for the help requests of a task.
 */
public interface TaskHelpListener extends EventListener
{
   /**
    * Called when the user asks for help. Consuming the event tells the renderer that the help was
    * given.
    */
   public void helpRequested( TaskHelpEvent event );
}
