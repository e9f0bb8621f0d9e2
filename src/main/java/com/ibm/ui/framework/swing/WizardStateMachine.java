package com.ibm.ui.framework.swing;

/**
 * Chooses the pages of a wizard.
 */
public interface WizardStateMachine
{
   /** The page shown after the current one. */
   public int getNextPage( int currentPage );

   /** Enables or disables the wizard's buttons for the page about to show. */
   public void setButtonStates( int page );
}
