package com.ibm.ui.framework.swing;

import com.ibm.aui.DataDefinition;
import com.ibm.aui.DataException;
import com.ibm.aui.shared.CmDataElement;
import com.ibm.aui.shared.CmDataItemElement;
import com.ibm.aui.shared.CmRowElement;
import com.ibm.aui.shared.CmStringElement;
import com.ibm.aui.shared.CmTableElement;
import com.ibm.ui.util.UtTrace;

import java.util.Objects;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * This listener is added to JTable models in order to maintain the correct
 * structure and content in the DataDefinition object graph.
 */
class SwDataDefinitionTableModelListener implements TableModelListener
{
/**
 * The container that is this listener's source.
 */
private JTable m_table;

/**
 * The dataDefinition that holds the dataElement that this component
 * is displaying
 */
private DataDefinition m_dd;

/**
 * The dataElement in the DataDefinition that this component is displaying
 */
private CmTableElement m_sourceDataElement = null;

/**
 * Constructor for the DataDefinitionTableModelListener.
 *
 * @param component the component that is the source of events for this listener
 * @param dd the DataDefinition that holds this listener's data
 */
protected SwDataDefinitionTableModelListener( JTable component, DataDefinition dd )
  {
  this.m_table = component;
  this.m_dd = dd;

  // The table's component name identifies its table element in the data definition; without one,
  // nothing is mirrored.
  this.m_sourceDataElement = (CmTableElement) dd.getElement( component.getName() );
  }

/**
 * Indicates that rows or cells were created, updated or removed and updates the observed model.
 * this method does a lot of calculating with the indices, so it may be a little tough to understand.
 *
 * @param event the event that describes the change
 * @see javax.swing.event.TableModelListener#tableChanged
 */
public void tableChanged( TableModelEvent event )
  {
  int columnIndex = event.getColumn();
  int startIndex = event.getFirstRow();
  int endIndex = event.getLastRow();
  int type = event.getType();

  if ( m_sourceDataElement == null )
    return;

  // Row elements are collected by position so that model row indices map directly onto data
  // definition rows.
  Vector dataElementRowList = getRowElementsFromTable();
  TableModel model = (TableModel) event.getSource();

  switch ( type )
    {
    case TableModelEvent.DELETE:
      {
      // If a whole row is affected, the row element is destroyed; otherwise only that row's cell
      // at columnIndex is destroyed, and only if it exists.
      for ( int i = startIndex; i <= endIndex; i++ )
      {
        try
          {
          if ( columnIndex == TableModelEvent.ALL_COLUMNS )
            {
              m_dd.destroyDataElement( (CmRowElement)dataElementRowList.elementAt( i ) );
            }
          else
            {
              Vector columnDataElementCellList = ( (CmRowElement) dataElementRowList.elementAt( i ) ).getLogicalChildren();
              if ( columnIndex < columnDataElementCellList.size() )
                {
                  m_dd.destroyDataElement( (CmDataElement) columnDataElementCellList.elementAt( columnIndex ) );
                }
            }
          }
        catch ( DataException e )
          {
          UtTrace.logError( e );
          }
        }
      break;
      }
    case TableModelEvent.UPDATE:
      {
      // a change of the columns (the header row) leaves the rows as they are
      if ( startIndex == TableModelEvent.HEADER_ROW )
        break;
      // if there are rows in the source model that don't exist in
      // the dataDefinition (rows appended with insertRow for example)
      // then endIndex might be out of range of the dataDefinition
      if ( endIndex >= dataElementRowList.size() )
      {
        endIndex = dataElementRowList.size() - 1;
      }

        // update either all the columns of a row or just one element
      for ( int r = startIndex; r <= endIndex; r++ )
        {
          CmDataElement rowDataElement = (CmRowElement) dataElementRowList.elementAt( r );
          // The columnDataElementCellList contains the elements of this row
          // in the dataDefinition tree
          Vector columnDataElementCellList =  rowDataElement.getLogicalChildren();

          // If all columns changed, every cell in the data definition row is rewritten from the
          // model. An ItemDescriptor contributes its title, any other value its toString, and an
          // empty (null) cell no value.
          if ( columnIndex == TableModelEvent.ALL_COLUMNS )
            {
            // The columnDataElementCellList contains the elements of this row
            // in the dataDefinition tree
            columnDataElementCellList =  rowDataElement.getLogicalChildren();
            for ( int c = 0; c < columnDataElementCellList.size(); c++ )
              {
              CmDataItemElement cellElement = (CmDataItemElement) columnDataElementCellList.elementAt( c );
              if ( model.getValueAt( r, c ) instanceof ItemDescriptor )
                {
                  cellElement.setValue( ( (ItemDescriptor) model.getValueAt( r, c ) ).getTitle() );
                }
                else
                {
                  cellElement.setValue( Objects.toString( model.getValueAt( r, c ), null ) );
                }
              }
          }
          else
          {
          // see if the column exists in the data Def. yet
          if ( columnIndex < columnDataElementCellList.size() )
            {
            CmDataItemElement cellElement = (CmDataItemElement) columnDataElementCellList.elementAt( columnIndex );
              if ( model.getValueAt( r, columnIndex ) instanceof ItemDescriptor )
                {
                cellElement.setValue( ( (ItemDescriptor) model.getValueAt( r, columnIndex ) ).getTitle() );
                }
                else
                {
              cellElement.setValue( Objects.toString( model.getValueAt( r, columnIndex ), null ) );
                }
              }
            }
        }
        break;
      }
    case TableModelEvent.INSERT:
      {
      if ( columnIndex == TableModelEvent.ALL_COLUMNS )
      {
        CmRowElement existingRow = null;
        
        // if there are rows in the source model that don't exist in
        // the dataDefinition (rows appended with insertRow for example)
        // then startIndex might be out of range of the dataDefinition
        if ( startIndex < dataElementRowList.size() )
        {
          existingRow = (CmRowElement) dataElementRowList.elementAt( startIndex );
        }

        // whole rows are being added; create each row and then its cells
        for ( int r = endIndex; r >= startIndex; r-- )
          {
            try
              {
              if ( existingRow != null )
                {
                  existingRow = (CmRowElement) m_dd.createRowElementBefore( m_sourceDataElement, existingRow, null );
                }
              else
                {
                  existingRow = (CmRowElement) m_dd.createRowElementAfter( m_sourceDataElement, existingRow, null );
                }
              CmStringElement existingCell = null;
              // Cells in the new row are added left to right, each after the previous one. An
              // ItemDescriptor cell also keeps its name as the element name.
              for ( int c = 0; c < model.getColumnCount(); c++ )
                {
                if ( model.getValueAt( r, c ) instanceof ItemDescriptor )
                  {
                  ItemDescriptor descriptor = (ItemDescriptor) model.getValueAt( r, c );
                  existingCell = (CmStringElement) m_dd.createStringElementAfter( existingRow, existingCell, descriptor.getName() );
                  // label applies to the title
                  existingCell.setValue( descriptor.getTitle() );
                  }
                  else
                  {
                  existingCell = (CmStringElement) m_dd.createStringElementAfter( existingRow, existingCell, null );
                  existingCell.setValue( Objects.toString( model.getValueAt( r, c ), null ) );
                }
              }
            }
          catch ( DataException e )
            {
            UtTrace.logError( e );
            }
          }
      }
      else
      {
        // put in new cells (columns)
        for ( int r = 0; r < dataElementRowList.size(); r++ )
          {
          CmDataElement rowDataElement =  (CmRowElement) dataElementRowList.elementAt( r );
          // the columnDataElementCellList contains the elements of this row
          // in the dataDefinition tree
          Vector columnDataElementCellList =  rowDataElement.getLogicalChildren();

          try
            {
            CmDataItemElement existingElement = null;
            
            // only take an existing element when columnIndex is within
            // the cells of this row in the dataDefinition
            if ( columnIndex < columnDataElementCellList.size() )
            {              
              existingElement = (CmDataItemElement) columnDataElementCellList.elementAt( columnIndex );
            }
            
            // The new cell is inserted before the existing element at that index, or appended when
            // the row has no cell there. An ItemDescriptor cell keeps its name; any other value
            // gets no name.
            if ( model.getValueAt( r, columnIndex ) instanceof ItemDescriptor )
              {
              ItemDescriptor descriptor = (ItemDescriptor) model.getValueAt( r, columnIndex );
              ( (CmStringElement) ( existingElement != null ? m_dd.createStringElementBefore( rowDataElement, existingElement, descriptor.getName() )
                : m_dd.createStringElementAfter( rowDataElement, null, descriptor.getName() ) ) ).setValue( descriptor.getTitle() );
              }
              else
              {
              ( (CmStringElement) ( existingElement != null ? m_dd.createStringElementBefore( rowDataElement, existingElement, null )
                : m_dd.createStringElementAfter( rowDataElement, null, null ) ) ).setValue( Objects.toString( model.getValueAt( r, columnIndex ), null ) );
              }
            }
          catch ( DataException e )
            {
            UtTrace.logError( e );
            }
          }
        }
      break;
      }
    default:
      {
      UtTrace.logWarning( "Unknown table event occured." );
      }
    }
  }

/**
 * Helper function to get all the CMRowElements from the rows 
 * that are associated with this model
 * 
 * @return the collection of CmDataElements from the table
 */
private Vector getRowElementsFromTable()
  {
    // Only row children are kept, in source order; other children of the table element are
    // skipped, so list positions match model row indices.
    Vector allElements = m_sourceDataElement.getLogicalChildren();
    Vector rowsOnlyInOrderOfSource = new Vector();

    for ( int i = 0; i < allElements.size(); i++ )
    {
    if ( allElements.elementAt( i ) instanceof CmRowElement )
      {
        rowsOnlyInOrderOfSource.addElement( allElements.elementAt( i ) );
      }
    }
  return rowsOnlyInOrderOfSource;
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
