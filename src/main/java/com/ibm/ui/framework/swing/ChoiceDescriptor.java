package com.ibm.ui.framework.swing;

import com.ibm.ui.framework.ValueDescriptor;

/**
 * A choice of a combo box: its name, the title shown and an optional image source.
 */
public class ChoiceDescriptor extends ValueDescriptor
{
   //------------------------------------------------------------
   public ChoiceDescriptor( String name, String title )
   {
      // Name and title are passed to ValueDescriptor; no image source is given here.
      super( name, title );
   }
}
