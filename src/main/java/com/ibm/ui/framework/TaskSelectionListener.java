package com.ibm.ui.framework;

import java.util.EventListener;

/**
 * Listener for the selection changes of one element (a choice, table or tree) of a task.
 */
public interface TaskSelectionListener extends EventListener
{
   /**
    * Called when the selection of the element changed.
    */
   public void selectionChanged( TaskSelectionEvent event );
}
