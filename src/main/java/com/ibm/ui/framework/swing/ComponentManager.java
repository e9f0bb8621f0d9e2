package com.ibm.ui.framework.swing;

import java.awt.Component;

/**
 * Supplies the component of an element of a panel and moves its data
 * (see PanelManager.addCustomComponent).
 */
public interface ComponentManager
{
   /** The component that shows the element. */
   public Component createComponent( String elementName, PanelManager pm );

   /** Shows the element's data in its component. */
   public void moveDataToComponent( String elementName );

   /** Takes the element's data from its component. */
   public void moveDataFromComponent( String elementName );
}
