package com.ibm.ui.framework;

/**
 * Decides the page order of a wizard, whose pages are the sibling groups of a task. Groups are
 * given by their index among their siblings.
 */
public interface StateMachine
{
   /**
    * Returns the index of the group to show after the given one when the user presses NEXT.
    */
   public int getNextGroup( int group );

   /**
    * Returns the position of the group in the wizard: 3 marks the last page, and the groups after
    * it are then disabled until the user goes back.
    */
   public int getGroupPosition( int group );
}
