package com.ibm.ui.framework.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

/**
 * A pane (group) of a Swing window: the root panel or a delegate for one of its groups.
 * Delegates share the root's renderer and pass commits on to the root.
 */
public interface PaneManager
{
   public Component getComponent( String name );

   /**
    * A STYLE SERIAL group yields a DeckPaneManager this way.
    */
   public PaneManager getDelegateManager( String groupName );

   public void setAggregateManager( PaneManager aggregate );

   public PaneManager getAggregateManager();

   public PaneManager getRootManager();

   public Dimension getPreferredSize();

   public String getTitle();

   public void loadData();

   public void applyChanges();

   public void activatePanel();

   public void showPane( String paneName );

   /**
    * RendererListenerFW calls prepareToCommit and then commit, each with a new empty Vector.
    */
   public void prepareToCommit( Vector completed );

   public void commit( Vector completed );
}
