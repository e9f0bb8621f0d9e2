package com.ibm.ui.framework.swing;

import com.ibm.ui.framework.EventTask;

/**
 * An EventTask attached to a Swing item or tree node.
 */
public class HandlerTask extends EventTask
{
   //------------------------------------------------------------
   public HandlerTask( int type, String[] elementNames )
   {
      // The type and element names are passed straight to the framework EventTask.
      super( type, elementNames );
   }
}
