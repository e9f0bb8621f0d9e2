package com.ibm.ui.framework.swing;

import java.awt.Component;
import java.util.Locale;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * The context menu (CONTEXT-GROUP) of a panel resource, shown at a point of a component.
 */
public class ContextMenuManager
{
   private JPopupMenu m_menu;

   //------------------------------------------------------------
   public ContextMenuManager( String resBundleName, String contextID, PaneManager paneManager )
      throws DisplayManagerException
   {
      // A null locale is passed on to the PanelManager when one has to be built.
      this( resBundleName, null, contextID, paneManager );
   }

   /**
    * @param resBundleName the panel resource base name
    * @param contextID the name of the CONTEXT-GROUP
    * @param paneManager the pane holding the menu, or null to read it from the resource
    * @exception DisplayManagerException if there is no such context menu
    */
   public ContextMenuManager( String resBundleName, Locale locale, String contextID,
                              PaneManager paneManager ) throws DisplayManagerException
   {
      // With no pane given, the resource is read into a new PanelManager over a new JPanel only to
      // find the menu.
      if( paneManager == null )
         paneManager = new PanelManager( resBundleName, locale, null, null, new JPanel() );
      Component c = paneManager.getComponent( contextID );
      // A missing name also fails here, since null is never an instance of JPopupMenu.
      if( !( c instanceof JPopupMenu ) )
         throw new DisplayManagerException( "No context menu " + contextID + " in " + resBundleName );
      m_menu = (JPopupMenu)c;
   }

   //------------------------------------------------------------
   public void show( Component invoker, int x, int y )
   {
      m_menu.show( invoker, x, y );
   }
}
