package com.ibm.ui.framework.swing;

import com.ibm.aui.DataDefinition;
import com.ibm.aui.DataException;
import com.ibm.aui.shared.CmEnumerationElement;
import com.ibm.aui.shared.CmValidValueElement;
import com.ibm.aui.swing.SrAbstractDescriptor;
import com.ibm.ui.util.UtTrace;

import java.awt.Component;

import javax.swing.AbstractListModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * This listener is added to JList and JComboBox models in order to maintain the correct
 * structure and content in the DataDefinition object graph.
 */
class SwDataDefinitionListDataListener implements ListDataListener
{
/**
 * The container that is this listener's source.
 */
private Component m_component;

/**
 * The dataDefinition that holds the dataElement that this component
 * is displaying
 */
private DataDefinition m_dd;

/**
 * The dataElement in the DataDefinition that this component is displaying
 */
private CmEnumerationElement m_sourceDataElement = null;

/**
 * Constructor for the SwDataDefinitionListDataListener.
 *
 * @param component the component that is the source of events for this listener
 * @param dd the DataDefinition that holds this listener's data
 */
protected SwDataDefinitionListDataListener( JList component, DataDefinition dd )
  {
  this.m_component = component;
  this.m_dd = dd;

  // The list's component name must match an enumeration element in the data definition, otherwise
  // the cast fails; if no element is found, the field is null and the add and remove handlers do
  // nothing.
  this.m_sourceDataElement = (CmEnumerationElement) dd.getElement( component.getName() );
  }

/**
 * Constructor for the SwDataDefinitionListDataListener.
 *
 * @param component the component that is the source of events for this listener
 * @param dd the DataDefinition that holds this listener's data
 */
protected SwDataDefinitionListDataListener( JComboBox component, DataDefinition dd )
  {
  this.m_component = component;
  this.m_dd = dd;

  this.m_sourceDataElement = (CmEnumerationElement) dd.getElement( component.getName() );
  }

/**
 * Takes the listeners of this class off a model that is being replaced, so that it no longer
 * changes the DataDefinition and a model set again does not get a second one.
 *
 * @param model the model being replaced
 */
static void removeFrom( ListModel model )
  {
  if ( model instanceof AbstractListModel )
    {
    ListDataListener[] listeners = ( (AbstractListModel) model ).getListDataListeners();
    for ( int i = 0; i < listeners.length; i++ )
      if ( listeners[i] instanceof SwDataDefinitionListDataListener )
        model.removeListDataListener( listeners[i] );
    }
  }

/**
 * Indicates that the contents have changed. This method is not enabled to handle 
 * changes, only logs a warning that something may not be internally consistent anymore.
 *
 * @param event the event that describes the change
 * @see javax.swing.event.ListDataListener#contentsChanged
 */
public void contentsChanged( ListDataEvent event )
  {
  // This method is not enabled to handle changes.
  // If the contents change here, the DataDefinition's contents probably won't match 
  // and there will probably be problems with the model on the next update.

  int startIndex = event.getIndex0();
  int endIndex = event.getIndex1();

  // Only a warning is logged, so the data definition can drift from a list model that changed in
  // place.
  if ( startIndex >= 0 || endIndex >= 0 )
    {
    UtTrace.logWarning( "SwDataDefinitionListDataListener:contentsChanged called. Valid values in the data definition probably don't match the list model." );
    }
  }

/**
 * Indicates that an interval has been added and creates new dataItems
 * in the DataDefinition tree.
 *
 * @param event the event that describes the addition
 * @see javax.swing.event.ListDataListener#intervalAdded
 */
public void intervalAdded( ListDataEvent event )
  {
  int startIndex = event.getIndex0();
  int endIndex = event.getIndex1();
  // The loop below runs (endIndex - startIndex + 1) times
  int numberOfAdditions = endIndex - startIndex + 1;

  if ( m_sourceDataElement != null )
    {
    CmValidValueElement[] vve = m_sourceDataElement.getValidValues();
    ListModel model = (ListModel) event.getSource();
    CmValidValueElement newElement = null;

    // The valid value already at startIndex becomes the anchor, and new values are inserted before
    // it. When the interval is appended at the end, there is no anchor and the values are appended
    // after the last one instead.
    if ( startIndex < vve.length )
    {
      newElement = vve[ startIndex ];
    }

    // The loop goes from last to first, so each new value is inserted before the one just created
    // and the data definition ends up in model order. For example, adding indices 2 to 4 creates
    // 4, then 3 before it, then 2 before that.
    for ( int i = endIndex; i >= startIndex; i-- )
    {
      Object obj = model.getElementAt( i );

      String name = null;
      String label = null;

      if ( obj instanceof SrAbstractDescriptor )
        {
        SrAbstractDescriptor descriptor = (SrAbstractDescriptor) obj;
        name = descriptor.getName();
        label = descriptor.getTitle();
        }
      else if ( obj instanceof ItemDescriptor )
        {
        ItemDescriptor descriptor = (ItemDescriptor) obj;
        name = descriptor.getName();
        label = descriptor.getTitle();
        }

      if ( ( name == null ) || ( label == null ) )
        {
        UtTrace.logWarning( "SwDataDefinitionListDataListener:intervalAdded. There is a problem in the list model, so valid value's in the data definition will not match the list model." );
        // If any item lacks a name or title, processing stops, leaving the items already created
        // in place.
        return;
        }
      try
        {
        if ( newElement != null )
          {
          newElement = (CmValidValueElement) m_dd.createValidValueBefore( m_sourceDataElement, newElement, name, label );
          }
        else
          {
          newElement = (CmValidValueElement) m_dd.createValidValueAfter( m_sourceDataElement, newElement, name, label );
          }
        }
      catch ( DataException e )
        {
        UtTrace.logError( e );
        }
      }  
    }
  }

/**
 * Indicates that an interval has been removed
 * destroys elements  in the DataDefinitionTree.
 *
 * @param event the event that describes the removal
 * @see javax.swing.event.ListDataListener#intervalRemoved
 */
public void intervalRemoved( ListDataEvent event )
  {
  if ( m_sourceDataElement != null )
    {
    CmValidValueElement[] vve = m_sourceDataElement.getValidValues();
    ListModel model = (ListModel) event.getSource();

    int startIndex = event.getIndex0();
    int endIndex = event.getIndex1();

    // The indices refer to positions before the removal, taken from the snapshot in vve, so
    // removing 1 to 2 destroys vve[1] and vve[2].
    for ( int i = startIndex; i <= endIndex; i++ )
      {
      try
        {
        m_dd.destroyDataElement( vve[ i ] );
        }
      catch ( DataException e )
        {
        UtTrace.logError( e );
        }
      }  
    }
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
