package com.ibm.ui.framework;

import java.util.EventListener;

/**
 * Listener for the actions of a task: named actions, commit and cancel. A listener named in the
 * BINDING of an action is created by its class name, so it needs a constructor without arguments.
 * A commit or cancel listener may throw IllegalUserDataException to keep the task open.
 */
public interface TaskActionListener extends EventListener
{
   /**
    * Called when the action happens.
    */
   public void actionPerformed( TaskActionEvent event );
}
