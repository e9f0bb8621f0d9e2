package com.ibm.ui.framework.swing;

import java.awt.Component;

/**
  * Swing specific extension of the framework IllegalUserDataException.
  * This class is used by the swing layer to receive information from a failed Renderer Handler.
  * It supports swing specific objects describing the failing component.
  */

public class IllegalUserDataException extends com.ibm.ui.framework.IllegalUserDataException
{
  /**
   * Null until setComponent is called. It is kept apart from the component name, which the
   * superclass holds.
   */
  private Component  m_component;         // Failing component object
  /**
   * Set only by the two-argument constructor or setTitleBarText; otherwise it stays null.
   */
  private String m_text = null;  // Title bar text or null if not applicable.

  //------------------------------------------------------------------------
  /**
    * Construct an IllegalUserDataException with no additional information.
    * <p>
    */

  public IllegalUserDataException()
  {
    super();
  }

  //--------------------------------------------------------------------------
  /**
    * Construct an IllegalUserDataException with an invalid data message.
    * <p>
    */

  public IllegalUserDataException( String invalidData)
  {
    super(invalidData);
  }

  //---------------------------------------------------------------------------
  /**
    * Construct an IllegalUserDataException with an error message and title bar text.
    * <p>
    *
    * @param invalidData Description of invalid data
    * @param titlebarText label for alert dialog title bar
    */

  public IllegalUserDataException( String invalidData, String titlebarText)
  {
    super(invalidData);
    // This is the only constructor that sets a title. The others leave m_text null, so the alert
    // dialog must handle a null title.
    m_text = titlebarText;
  }

  //------------------------------------------------------------------------
  /**
    * Returns the component associated with this exception.
    * <p>
    * @return java.awt.Component
    */

  public Component getComponent()
  {
    // Returns null unless setComponent was called. Setting the component name does not set this
    // component, and the reverse also holds.
    return m_component;
  }

  //------------------------------------------------------------------------
  /**
    * Sets the component associated with this exception.
    * <p>
    * @param component component associated with this exception.
    * @see #getComponent
    */

   public void setComponent( Component  component)
   {
     m_component = component;
   }

  //------------------------------------------------------------------------
  /**
    * Returns the component name associated with this exception.
    * <p>
    * @return String
    */

  public String getComponentName()
  {
	// The component name is stored as the superclass failing element, so framework-level code
	// reading getFailingElement sees the same value.
	return super.getFailingElement();
  }

  //------------------------------------------------------------------------
  /**
    * Sets the component name associated with this exception.
    * <p>
    * @param componentName component name associated with this exception.
    * @see #getComponentName
    */

   public void setComponentName( String  componentName)
   {

	 // Writes through to the superclass failing element. The component set by setComponent is not
	 // changed.
	 super.setFailingElement(componentName);
   }

  //------------------------------------------------------------------------
  /**
    * Returns the text for the title bar of the alert dialog.
    * <p>
    * @return String
    */

  public String getTitleBarText()
  {
    return m_text;
  }

  //------------------------------------------------------------------------
  /**
    * Sets the text for the title bar of the alert dialog.
    * <p>
    * @param titleBarText text for title bar associated with this exception.
    * @see #getTitleBarText
    */

   public void setTitleBarText( String titleBarText)
   {
     m_text = titleBarText;
   }

 //--------------------------------------------------------------------------
   private static String getCopyright()
   {
      return "(C)Copyright Example Corp. 2000, 2001";
   }
}
