package com.ibm.ui.framework.swing;

import com.ibm.aui.ElementRenderer;
import com.ibm.aui.Renderer;
import com.ibm.aui.RendererException;

/**
 * This class is used by the SwRenderer class to build components for tables and lists.
 */
class SwComponentRenderer implements ElementRenderer
{
/**
 * ComponentManager associated with this ComponentRenderer
 */
public ComponentManager m_cm;

/**
 * PanelManager associated with this ComponentRenderer
 */
public PanelManager m_pm;

/**
 * Basic data constructor to base this Swing component on.
 */
public SwComponentRenderer( ComponentManager cm, PanelManager pm )
  {
  this.m_cm = cm;
  this.m_pm = pm;
  }

/**
 * Creates and returns a Swing component for this row or cell element.
 *
 * @param name the name of the data element
 * @param r the renderer invoking the method - where the data element came from
 * @return the appropriate Swing component
 * @exception RendererException
 * @see com.ibm.aui.Renderer#render
 */
public Object render( String name, Renderer r ) throws RendererException
  {
  // The component is built by the ComponentManager in the context of the owning PanelManager; the
  // Renderer argument is not used.
  return m_cm.createComponent( name, m_pm );
  }

/**
 * Moves the data of the named element into its component.
 *
 * @param name the name of the data element
 */
public void loadValue( String name ) throws RendererException
  {
  // Data moves from the element to the component here; storeValue does the reverse.
  m_cm.moveDataToComponent( name );
  }

/**
 * Moves the data of the named element out of its component.
 *
 * @param name the name of the data element
 */
public void storeValue( String name ) throws RendererException
  {
  m_cm.moveDataFromComponent( name );
  }

/**
 * Gets the copyright.
 *
 * @return java.lang.String
 */
private static String getCopyright()
  {
  return "(C)Copyright Example Corp. 2000, 2001";
  }
}
