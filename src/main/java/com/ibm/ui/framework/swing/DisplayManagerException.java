package com.ibm.ui.framework.swing;

import java.awt.Component;

/**
 * A display manager (a panel, menu or context menu) cannot be built.
 */
public class DisplayManagerException extends Exception
{
   //------------------------------------------------------------
   public DisplayManagerException()
   {
      super();
   }

   //------------------------------------------------------------
   public DisplayManagerException( String message )
   {
      super( message );
   }

   /**
    * Shows the message to the user in a message box over the parent (may be null).
    */
   public void displayUserMessage( Component parent )
   {
      // String.valueOf turns a null message, as from the no-argument constructor, into the text
      // "null" instead of passing null on.
      MessageBoxDialog.showMessageDialog( parent, String.valueOf( getLocalizedMessage() ),
                                          "Display Error", MessageBoxDialog.ERROR );
   }
}
