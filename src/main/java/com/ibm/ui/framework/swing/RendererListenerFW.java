package com.ibm.ui.framework.swing;

import com.ibm.aui.DataException;
import com.ibm.aui.RendererActionEvent;
import com.ibm.ui.framework.UIRendererListener;
import com.ibm.ui.util.UtTrace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Ties the DataBeans of a Swing panel to its renderer; a root PanelManager and its delegates
 * share one. The beans' values, selections and descriptors are exchanged by BINDING as for a
 * UserTaskManager; the panel's own actions go to java.awt ActionListeners: COMPLETE verifies and
 * saves the beans through the PanelManager, tells the commit listeners and closes the panel (a
 * bean's IllegalUserDataException is shown and keeps it open), CANCEL tells the cancel listeners
 * and closes it, ACTION and OPEN call the listener the BINDING names (OPEN also the activation
 * handler named by INITIAL-BINDING).
 */
public class RendererListenerFW extends UIRendererListener
{
   private PanelManager m_pm;

   //------------------------------------------------------------
   public RendererListenerFW( PanelManager pm, String panelName, DataBean[] beans )
   {
      // scope runs inside the super call, so pm.m_dataGroup already holds the panel name when the
      // superclass gets the beans. m_pm can be set only after super.
      super( pm, scope( pm, panelName, beans ) );
      m_pm = pm;
   }

   /** The beans, which the superclass scopes to the manager's data group: the panel. */
   private static Vector scope( PanelManager pm, String panelName, DataBean[] beans )
   {
      pm.m_dataGroup = panelName;
      // A null bean array is passed on as null, not as an empty Vector.
      return beans == null ? null : new Vector( Arrays.asList( beans ) );
   }

   //------------------------------------------------------------
   public void addCommitListener( ActionListener listener )
   {
      m_commitListeners.add( listener );
   }

   //------------------------------------------------------------
   public void addCancelListener( ActionListener listener )
   {
      m_cancelListeners.add( listener );
   }

   /** Adds a listener that a binding naming its class finds. */
   public void addActionListener( ActionListener listener )
   {
      // Keyed by class name, so a second listener of the same class replaces the first, and a
      // binding naming that class finds it without creating one.
      m_actionListeners.put( listener.getClass().getName(), listener );
   }

   /** The listener kept under the binding, or null. */
   public ActionListener getActionListener( String binding )
   {
      return binding == null ? null : (ActionListener)m_actionListeners.get( binding );
   }

   /**
    * Makes the listener of the class the binding names, with its constructor taking the
    * PanelManager (an EventHandler) or else its constructor without arguments, and keeps it under
    * the binding. An empty binding names none.
    * @param baseName the panel resource base name (not used)
    */
   public void createActionListener( String binding, String baseName )
   {
      if( binding == null || binding.length() == 0 )
         return;
      try {
         Class c = Class.forName( binding );
         Object listener;
         try {
            // A constructor taking the PanelManager is preferred; the no-argument one is tried
            // only when that constructor is missing.
            listener = c.getConstructor( new Class[] { PanelManager.class } ).newInstance( new Object[] { m_pm } );
         }
         catch( NoSuchMethodException e ) {
            listener = c.getConstructor( new Class[0] ).newInstance( new Object[0] );
         }
         // The cast fails for a class that is not an ActionListener. That, like a missing class or
         // constructor, is only logged.
         m_actionListeners.put( binding, (ActionListener)listener );
      }
      catch( Exception e ) {
         UtTrace.logWarning( m_loader.format( "ACTIONLISTENER_NOT_FOUND", new Object[] { binding } ) );
         UtTrace.logWarning( e );
      }
   }

   //------------------------------------------------------------
   public DataBean[] getDataBeans()
   {
      DataBean[] beans = new DataBean[m_dataObjects.size()];
      // The beans are copied into a new array, so replacing its entries leaves the bean list
      // unchanged.
      m_dataObjects.copyInto( beans );
      return beans;
   }

   //------------------------------------------------------------
   public Hashtable getDescriptors()
   {
      return m_descriptors;
   }

   /**
    * COMPLETE, CANCEL, ACTION and OPEN as told above; the others (wizard pages) as for a
    * UserTaskManager.
    */
   public void actionPerformed( RendererActionEvent rae )
   {
      String type = rae.getActionType();
      // The type is compared with equals, so getActionType must not return null.
      if( type.equals( "COMPLETE" ) ) {
         try {
            // A bean's IllegalUserDataException ends the action before the commit listeners run
            // and before dispose, so the panel stays open.
            m_pm.prepareToCommit( new Vector() );
            m_pm.commit( new Vector() );
         }
         catch( com.ibm.ui.framework.IllegalUserDataException e ) {
            IllegalUserDataException ue;
            // A framework exception is wrapped in the Swing one, with its failing element as the
            // component name.
            if( e instanceof IllegalUserDataException )
               ue = (IllegalUserDataException)e;
            else {
               ue = new IllegalUserDataException( e.getMessage() );
               ue.setComponentName( e.getFailingElement() );
            }
            m_pm.handleDataException( ue );
            return;
         }
         tell( m_commitListeners, rae );
         // The panel is disposed only after the commit listeners have been told.
         m_pm.dispose();
      }
      else if( type.equals( "CANCEL" ) ) {
         tell( m_cancelListeners, rae );
         m_pm.dispose();
      }
      else if( type.equals( "ACTION" ) || type.equals( "OPEN" ) ) {
         String initial = null;
         try {
            if( type.equals( "OPEN" ) )
               initial = rae.getDataDefinition().getAttribute( rae.getDataElement(), "INITIAL-BINDING" );
         }
         catch( DataException e ) {
            UtTrace.logError( e );
         }
         // The action's binding runs first, then the initial binding. A null or empty entry is
         // skipped.
         String[] bindings = { rae.getBinding(), initial };
         for( int i = 0; i < bindings.length; i++ ) {
            if( bindings[i] == null || bindings[i].length() == 0 )
               continue;
            // Listeners are made on first use and kept. A class that cannot be made is tried
            // again, and logged again, on every action.
            if( getActionListener( bindings[i] ) == null )
               createActionListener( bindings[i], null );
            ActionListener listener = getActionListener( bindings[i] );
            if( listener != null )
               listener.actionPerformed( event( rae ) );
         }
      }
      else
         super.actionPerformed( rae );
   }

   /** Tells the listeners of the action. */
   private void tell( Vector listeners, RendererActionEvent rae )
   {
      for( int i = 0; i < listeners.size(); i++ )
         ( (ActionListener)listeners.elementAt( i ) ).actionPerformed( event( rae ) );
   }

   /** The event of the action: the PanelManager as source, the element's name as command. */
   private ActionEvent event( RendererActionEvent rae )
   {
      String name = null;
      try {
         name = rae.getDataElement().getName();
      }
      catch( DataException e ) {
         UtTrace.logError( e );
      }
      // When the element's name cannot be read, the command is null.
      return new ActionEvent( m_pm, ActionEvent.ACTION_PERFORMED, name );
   }
}
