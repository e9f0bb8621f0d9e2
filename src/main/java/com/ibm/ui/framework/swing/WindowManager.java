package com.ibm.ui.framework.swing;

import java.awt.Window;

/**
 * A manager that owns a top-level window, for example a PanelManager.
 */
public interface WindowManager
{
   /**
    * Returns the window of the manager, the owner of the dialogs it opens.
    */
   public Window getWindow();
}
