package com.ibm.ui.framework;

import com.ibm.aui.DataDefinition;
import com.ibm.aui.DataElement;
import com.ibm.aui.DataException;
import com.ibm.aui.RendererActionEvent;
import com.ibm.aui.RendererActionListener;
import com.ibm.aui.RendererChangeListener;
import com.ibm.aui.RendererDataEvent;
import com.ibm.aui.RendererDataListener;
import com.ibm.aui.RendererSelectionEvent;
import com.ibm.ui.util.UtResourceLoader;
import com.ibm.ui.util.UtTrace;

import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

/**
 * Base listener that keeps formatters, descriptors keyed by DataElement, and page history, leaving
 * the renderer callbacks to subclasses.
 */
public abstract class UIAbstractRendererListener implements RendererDataListener,
                                                            RendererChangeListener,
                                                            RendererActionListener
{
   /** resource loader
     */
   protected UtResourceLoader m_loader = new UtResourceLoader( "com.ibm.ui.framework.UIMRI" );
   /** the container of action event listeners
     */
   protected Hashtable m_actionListeners = new Hashtable();
   /** a collection of EventTasks to be excecuted after the UI has been committed
     */
   protected Vector m_commitListeners = new Vector(3,3);
   /** a collection of EventTasks to be excecuted after the UI has been canceled
     */
   protected Vector m_cancelListeners = new Vector(3,3);
   /** a collection of DataFormatters to be used to convert DataElement values to Strings
     */
   protected Hashtable m_formatters = new Hashtable();
   /** a list of AbstractDescriptors for DataElements in the document.
     */
   protected Hashtable m_descriptors = new Hashtable();
   /** the UserTaskManager used to process actions
     */
   protected UserTaskManager m_utm;
   protected StateMachine m_stateMachine;
   protected Vector m_dataObjects;
   /** history of previously opened pages
     */
   protected Stack m_pageStack = new Stack();


   public UIAbstractRendererListener()
   {
   }

   /**
    * The no-argument constructor leaves m_utm null until it is set elsewhere.
    */
   public UIAbstractRendererListener( UserTaskManager utm )
   {
      m_utm = utm;
   }

   /** listener called when an AUIML DataGroup is completed
     */
   public abstract void dataCompleted( RendererDataEvent event );

   /** listener called when a selectionchanges to gather information
     * about new selections.
     */
   public abstract void selectionChanged( RendererSelectionEvent event );

   /** listener called when an action occurs.
     * the purpose of this method is to facilitate firing a TaskActionEvent.
     */
   public abstract void actionPerformed( RendererActionEvent event );

   /** listener called when an AUIML DataItem value is required.
     */
   public abstract void valueNeeded( RendererDataEvent event );

   /** listener called when an AUIML DataItem value has changed.
     */
   public abstract void valueChanged( RendererDataEvent event ) throws DataException;

   /** to be overridden, create a TaskActionEvent when necessary.
     */
   public TaskActionEvent createTaskActionEvent( UserTaskManager utm, RendererActionEvent event )
   {
      // Subclasses may override this to return a specialised TaskActionEvent.
      return new TaskActionEvent( utm, event );
   }

   /**
     * add a data formatter to the formatters collection
     */
   public void addFormatter( DataFormatter formatter )
   {
      // Formatters are keyed by their own class name, so adding a second instance of the same
      // class replaces the first.
      m_formatters.put( formatter.getClass().getName(), formatter );
   }

   /**
     * get a formatter for a class- public because special cases should be handled
     * by the class extending this one
     */
   public DataFormatter getFormatter( String datatype )
   {
      // Returns null when no formatter is registered under that name.
      return (DataFormatter)m_formatters.get( datatype );
   }

   /**
     * parse a value according to the formatter matching the string.
     */
   public String parse( String datatype, String value ) throws DataException
   {
      // With no formatter for the datatype the value is returned unchanged.
      try {
         DataFormatter formatter = (DataFormatter)m_formatters.get( datatype );
         if( formatter != null ) {
            return formatter.parse( value ).toString();
         }
         else {
            return value;
         }
      }
      catch( IllegalUserDataException e ) {
         // IllegalUserDataException is rewrapped as DataException, keeping only the message.
         throw new DataException( e.getMessage() );
      }
   }

   /**
    * Reuses the descriptor already hashed for this element and refreshes it, creating and hashing
    * a new one only on the first call.
    */
   public AbstractDescriptor buildDescriptor( DataDefinition datadef, DataElement aui )
   {
      AbstractDescriptor aDesc =  getDescriptor( aui );
      if( aDesc == null ) {
         aDesc = DataUtilities.dataElementToAbstractDescriptor( datadef , aui );
         hashDescriptor( aui, aDesc );
      }
      else {
         DataUtilities.updateDescriptor( datadef, aui, aDesc );
      }
      return aDesc;
   }


   public void hashDescriptor( DataElement dataElement, AbstractDescriptor aDesc )
   {
      // Null keys or values are never stored; Hashtable rejects nulls, so they are only logged.
      if( dataElement != null && aDesc != null )
         m_descriptors.put( dataElement, aDesc );
      else
         UtTrace.logWarning( "Null Object in hashDescriptor" + dataElement + " " + aDesc );
   }

   public AbstractDescriptor getDescriptor( DataElement dataElement )
   {
      // A null key gives a logged warning and a null result instead of an exception.
      if( dataElement != null )
         return (AbstractDescriptor)m_descriptors.get( dataElement );
      else
         UtTrace.logWarning( "Null key passed to getDescriptor" );
      return null;
   }

   public void removeDescriptor( DataElement dataElement )
   {
      if( dataElement != null )
         m_descriptors.remove( dataElement );
      else
         UtTrace.logWarning( "Null key passed to removeDescriptor" );
   }

   /**
     * takes an array of AbstractDescriptors used to create nodes, builds
     * the nodes and associates each node with its descriptor
     */
   public void buildNodeElms( AbstractDescriptor[] nodes, DataElement group, DataDefinition dataDef )
   {
      try {
         // Every entry must be a NodeDescriptor, or the cast throws ClassCastException, which is
         // not caught here.
         for( int i = 0; i < nodes.length; i++ ) {

            NodeDescriptor nodeDesc = (NodeDescriptor)nodes[i];
            DataElement elm=null;

            if( nodeDesc.isLeaf() ) {
               // Leaf nodes become data items whose value is the descriptor title.
               elm = DataUtilities.createChild( dataDef, group, null, nodeDesc );
               dataDef.setValue( elm, nodeDesc.getTitle() );
            }
            else {
               // create a node element
               elm = dataDef.createNodeElementAfter( group, null, nodeDesc.getName() );
               // A new node element inherits the BINDING attribute of its parent group.
               dataDef.setAttribute( elm, UITags.AUIMLAttribs[UITags.BINDING],
                dataDef.getAttribute( group, UITags.AUIMLAttribs[UITags.BINDING]) );
               DataUtilities.applyAttributes( dataDef, elm, nodeDesc );

            }
            hashDescriptor( elm, nodeDesc );
         }
      }
      catch( DataException e ) {
         // A DataException stops the loop, so nodes after the failing one are neither built nor
         // hashed.
         UtTrace.logWarning( e );
      }
   }

   /**
    * Removes descriptors depth-first, children before the element itself.
    */
   public void removeChildDescriptors( DataDefinition dataDef, DataElement dataElm )
   {
      DataElement[] children = dataDef.getChildElements( dataElm );
      for( int i = 0; i< children.length; i++ ) {
         removeChildDescriptors( dataDef, children[i] );
      }
      removeDescriptor( dataElm );
   }

   private static String Copyright(){return "(C)Copyright Example Vendor 2000, 2001";}
}
