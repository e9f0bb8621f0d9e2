package com.ibm.ui.framework.swing;

import com.ibm.aui.DataDefinition;
import com.ibm.aui.DataElement;
import com.ibm.aui.DataException;
import com.ibm.aui.swing.SrSwingRenderer;
import com.ibm.ui.util.UtTrace;

import java.awt.Component;
import java.util.Locale;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

//---------------------------------------------------------------------------
/**
 * A MenuManager is used in conjunction with a PanelManager to access and manage
 * the items of a single menu.
 * <p>
 * You can do the following with a MenuManager:
 *<ul>
 *<li>return the menu object
 *<li>return the Array of actions for the menu items
 *<li>return the PaneManager that the menu belongs to
 *<li>add menu items
 *<li>remove menu items
 *<li>enable/disable menu items
 *
 * </ul>
 * @see com.ibm.ui.framework.swing.PaneManager
 */

public class MenuManager
{

	private String m_baseName;
	private String m_menuName;
	private Locale m_locale;
	private com.ibm.ui.framework.swing.PaneManager m_paneManager;
	private SrSwingRenderer m_renderer;
	DataDefinition m_dd;
	private com.ibm.ui.framework.swing.RendererListenerFW m_rendererListener;
	JMenu  m_menu;
	
	//------------------------------------------------------------------------
   /**
    * Create a menu manager.
    *
    * @param baseName The file name with path portion minus extension.
    * @param menuName The element name of the menu
    * @param paneManager The designated pane manager
    *
    **/

   public MenuManager(String baseName, String menuName, com.ibm.ui.framework.swing.PaneManager paneManager)
   	throws DisplayManagerException
   {
      this( baseName, null, menuName, paneManager);
   }

	//------------------------------------------------------------------------
   /**
    * Create a menu manager  with a locale.
    *
    * @param baseName The file name with path portion minus extension.
    * @param locale The language and country values of the resource.
    * @param menuName The element name of the menu
    * @param paneManager The designated pane manager
    *
    **/

   public MenuManager(String baseName, Locale locale, String menuName, com.ibm.ui.framework.swing.PaneManager paneManager)
   	throws DisplayManagerException
   {
   	 m_baseName = baseName;
   	 m_locale = locale;
   	 m_menuName = menuName;
   	 
   	 // A null pane manager is only logged. Construction goes on with the renderer, data definition
   	 // and menu left null, and methods that use them then throw NullPointerException.
   	 if(paneManager == null)
	 		UtTrace.logError("MenuManager<init>:  null PanelManager, MenuManager cannot be created");

	  m_paneManager = paneManager;
   	 
   	 // Only a PanelManager supplies the renderer, data definition and listener. For any other
   	 // PaneManager these stay null, and getMenu returns null.
   	 if(paneManager instanceof PanelManager)
   	  {
   	  	m_renderer = ((PanelManager) paneManager).m_swingRenderer;
		m_dd = m_renderer.getDataDefinition();
		m_rendererListener = ((PanelManager) paneManager).m_rendererListener;

		
		((PanelManager) paneManager).getMenuBar(); // ensure the panel's menu bar is built
		//Get a copy of the component associated with this name
		Component menuObject = paneManager.getComponent(menuName);
		// If the named component is not a JMenu, m_menu stays null and addMenuItem and
		// addSeparator throw NullPointerException.
		if(menuObject instanceof JMenu)
			{
				m_menu = (JMenu) menuObject;
			}
   	  }
   }
   //------------------------------------------------------------------------
   /**
    * Get the menu associated with this menu manager.
    *
    */
   public JMenu getMenu()
   {
   	return m_menu;
   } 
   
   //------------------------------------------------------------------------
   /**
    * Get the menu item associated with this menu manager.
    *<p>
    *
    *@param itemName The menu item name
    *
    */
   public JMenuItem getMenuItem(String itemName)
   {
   	// Null is returned when the name does not resolve to a JMenuItem.
   	JMenuItem returnItem = null;

    // The item name is resolved through SwUtilities.massageName with this menu's element, the same
    // way as in enableMenuItem and removeMenuItem.
    Component menuItem = 
   	    m_renderer.getComponent(SwUtilities.massageName(itemName,
																m_dd.getElement(m_menuName),
																m_dd));
   if(menuItem instanceof JMenuItem) 
   		returnItem = (JMenuItem) menuItem;
   		
   	return returnItem;
   }
   //---------------------------------------------------------------------------
   /**
    * Enable or disable all items in the menu
    * 
    * @param enabled <CODE>true</CODE> to enable all items
    */

    public void enableAllMenuItems(boolean enabled)
    {
       DataElement menuElement = m_dd.getElement(m_menuName);
       // Only the menu's direct child elements are changed.
       DataElement[] menuItemElements = m_dd.getChildElements(menuElement);
       
       try
       {
          // A DataException ends the loop, and items already processed keep their new state.
          for ( int i = 0; i < menuItemElements.length; i++ )
          {
             // The enabled state is changed through the data definition, as the string "TRUE" or
             // "FALSE", not on the Swing item.
             m_dd.setAttribute(menuItemElements[i], "ENABLED", 
                                    enabled ? "TRUE" : "FALSE"); 
          }
       }
       catch (DataException e)
       {
          // fillInStackTrace moves the trace to this point before logging. Failures are logged and
          // not rethrown, so the caller cannot tell that one happened.
          e.fillInStackTrace();
          UtTrace.logError(e);
       }      
    }   
	//---------------------------------------------------------------------------
   /**
    * Enable or disable a menu item.
    * 
    * @param itemName The menu item name
    * @param enabled <CODE>true</CODE> to enable the menu item
    */

    public void enableMenuItem(String itemName, boolean enabled)
    {
       DataElement menuItemElement = m_dd.getElement(SwUtilities.massageName(itemName,
																m_dd.getElement(m_menuName),
																m_dd));
       
       try
       {
             m_dd.setAttribute(menuItemElement, "ENABLED", 
                                    enabled ? "TRUE" : "FALSE");
       }
       catch (DataException e)
       {
          e.fillInStackTrace();
          UtTrace.logError(e);
       }      
    }   
	//---------------------------------------------------------------------------
   /**
    * Add a menu item to a menu
    *
    * @param item  The javax.swing.JMenuItem to add.
    *
    */

	public void addMenuItem(JMenuItem item)
	{
		// Adds directly to the Swing menu. Such items have no data element, so enableAllMenuItems
		// and removeMenuItem do not reach them.
		m_menu.add(item);
	}


	//---------------------------------------------------------------------------
   /**
    * Add a menu separator to a menu
    *
    */

	public void addSeparator()
	{
		// Added straight to the Swing menu, like addMenuItem, with no data element.
		m_menu.addSeparator();
	}
		
	//---------------------------------------------------------------------------
   /**
    * Remove a menu item from a menu
    *
    * @param name  The resource name of the item to remove.
    *
    */

   public void removeMenuItem(String name)
	{
		try
		{
			DataElement menuItemElement = m_dd.getElement(SwUtilities.massageName(name,
																	   m_dd.getElement(m_menuName),
																	   m_dd)); 
			
			// Removes the element from the data definition; a failure is only logged.
			m_dd.destroyDataElement(menuItemElement);
		}
		catch (DataException e)
		{
			e.fillInStackTrace();
			UtTrace.logError(e);

		}			
	}

	//---------------------------------------------------------------------------
   /**
    * Returns an array of Action objects corresponding to the items that belong to this menu
    *
	*<pre><code>
	*Action menuActions[] = null;
	*menuActions = getActions();
	*</code></pre>
    */

    public Action[] getActions() 
    { 
		String binding = null;
		Action[] menuActions = null;
		
		DataElement elem = m_dd.getElement(m_menuName);
		DataElement[] menuItemElements = m_dd.getChildElements(elem);
		// One entry per child element of the menu element.
		menuActions = new Action[menuItemElements.length];
		
		for (int i = 0; i < menuItemElements.length; i++)
		{
			try 
			{
				binding = m_dd.getAttribute(menuItemElements[i], "BINDING");
			} 
			catch (DataException e) 
			{
				e.fillInStackTrace();
	     		UtTrace.logError(e);
			} 
			// The listener registered under the binding must be an Action, or this cast throws
			// ClassCastException.
			menuActions[i] = (Action)m_rendererListener.getActionListener(binding);
			if(menuActions[i] == null)
			{
			  // When no listener exists yet, one is created for the binding and then looked up
			  // again.
			  m_rendererListener.createActionListener(binding,
					m_baseName);
			  menuActions[i] = (Action)m_rendererListener.getActionListener(binding);
		   }
		}
		return menuActions;
	}

	//---------------------------------------------------------------------------
   /**
    * Get the pane manager associated with this menu
    *
    */

	public PaneManager getPaneManager()
	{
		return m_paneManager;
	}
		
	//---------------------------------------------------------------------------
   /**
    * Get the name of this  menu
    *
    */

	public String getName()
	{
		return m_menuName;
	}
		
    //---------------------------------------------------------------------------
    private static String getCopyright()
    {
    	return "(C)Copyright Example Corp. 2000, 2001";
    }

   
}
