package com.ibm.ui.framework.swing;

import com.ibm.ui.framework.StateMachine;

/**
 * Class SwStateMachine is a StateMachine that wraps an end user's
 * WizardStateMachine.
 */
class SwStateMachine
			implements StateMachine
{
	/**
	 * Instance of the end user's StateMachine for Swing.
	 */
	private WizardStateMachine m_wizardStateMachine;

	/**
	 * Creates an instance of SwStateMachine.
	 *
	 * @param m WizardStateMachine The end user's WizardStateMachine.
	 */
	SwStateMachine(WizardStateMachine m)
	{
		super();
		m_wizardStateMachine = m;
	}
	
	/**
	 * This method delegates to the end user's state machine
	 * of type WizardStateMachine.
	 *
	 * @param group int The current group on display.
	 *
	 * @return The value returned by the end user's state machine
	 * of type WizardStateMachine.
	 */
	public int getNextGroup(int group)
	{
		return m_wizardStateMachine.getNextPage(group);
	}
	
	/**
	 * This method lets the end user's state machine set the button
	 * states for the given group and always returns 2.
	 *
	 * @param group int The current group on display.
	 *
	 * @return int Always 2.
	 */
	public int getGroupPosition(int group)
	{
		// Must run before returning so buttons reflect the group about to show.
		m_wizardStateMachine.setButtonStates(group);
		return 2;
	}
    private static String getCopyright() { return "(C)Copyright Sample Company 2000, 2001"; }
}
