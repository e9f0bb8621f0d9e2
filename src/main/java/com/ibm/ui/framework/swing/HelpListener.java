package com.ibm.ui.framework.swing;

import com.ibm.ui.framework.TaskHelpListener;

/**
 * Answers the help requests of a panel (PanelManager.addHelpListener); the event's source is the
 * PanelManager.
 */
public interface HelpListener extends TaskHelpListener
{
}
