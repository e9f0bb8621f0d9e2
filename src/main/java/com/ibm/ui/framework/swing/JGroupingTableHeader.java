package com.ibm.ui.framework.swing;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.plaf.TableHeaderUI;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

//---------------------------------------------------------------------------
/**
 * An extension of JTableHeader which allows grouping of columns in an
 * optional parent level. The caller can define groups of columns by
 * calling the setGroup() method, which defines a new group as a logical
 * span of columns with a label that appears in a row above the column
 * labels. The grouping table header uses the current column model to
 * lay out the groups, so the column model should not be modified by the 
 * caller outside the existing routines for column resize and drag/drop.
 */

public class JGroupingTableHeader extends JTableHeader
{

  /**
    * The GUI class ID
    */

   private static final String uiClassID = "GroupingTableHeaderUI";

   /**
    * A collection object containing group descriptors
    */

   private Vector m_groups = new Vector();

   /**
    * The number of columns remaining to be grouped
    */

   private int    m_columnsRemaining;

   /**
    * The property change listener for the table's model property
    */

   private ColumnModelListener m_modelListener = new ColumnModelListener();

   // One time initialization code

   static
   {
      // Registers the UI class under this header's class ID, so UIManager.getUI(this) in updateUI
      // builds a GroupingTableHeaderUI. The Class object stored under the class name lets
      // UIDefaults find that class.
      try
      {
         UIManager.put( uiClassID, "com.ibm.ui.framework.swing.GroupingTableHeaderUI" );
         UIManager.put("com.ibm.ui.framework.swing.GroupingTableHeaderUI",
               Class.forName("com.ibm.ui.framework.swing.GroupingTableHeaderUI"));
      }
      catch( ClassNotFoundException e )
      {
         // A failed lookup is only printed, so later UI creation finds no registered class.
         e.printStackTrace();
      }
   }
   //---------------------------------------------------------------------------
   /**
    * Constructs a grouping table header using the default column model.
    */

   JGroupingTableHeader()
   {
      // don't allow the user to reorder column groups
      setReorderingAllowed( false );
      // This constructor leaves m_columnsRemaining at 0, so setGroup rejects every group until
      // resetGroups is called.
      if (dbgFlag) debug( "ctor1 returning!" );
   }

   //---------------------------------------------------------------------------
   /**
    * Constructs a grouping table header for the specified column model.
    *
    * @param columnModel the table column model
    */
   
   public JGroupingTableHeader( TableColumnModel columnModel )
   {
      // Reordering is turned off because groups are spans of adjacent columns in model order, and
      // dragging would move columns out of their group.
      super( columnModel );
      // don't allow the user to reorder column groups
      setReorderingAllowed( false );
      // apply initial column count to the remaining columns to be grouped
      m_columnsRemaining = getColumnModel().getColumnCount();
      if (dbgFlag) debug( "ctor2 returning!" );
   }
   //---------------------------------------------------------------------------
   /**
    * Defines a new group with the given label spanning the next
    * number of ungrouped columns.
    */

   public void setGroup( String name, int columns )
   {
      // A group needs at least one column, no more than the total, and no more than the columns
      // still ungrouped. With 5 columns, setGroup("A", 3) leaves 2, so a later setGroup("B", 3) is
      // rejected.
      if ( columns < 1 )
         throw new IllegalArgumentException( "Number of columns must be >= 1" );
      if ( columns > getColumnModel().getColumnCount() )
         throw new IllegalArgumentException( "Number of columns exceeds column count: " +
            columns + " > " + columnModel.getColumnCount() );
      if ( columns > m_columnsRemaining )
         throw new IllegalArgumentException( "Number of columns exceeds columns remaining: " +
            columns + " > " + m_columnsRemaining );
      // Groups are kept in call order, and each one covers the columns right after the previous
      // group.
      m_groups.add( new GroupDescriptor( name, columns ) );
      m_columnsRemaining -= columns;
      // Recomputes the header size, since the group row changes the header layout.
      resizeAndRepaint();
   }

   //---------------------------------------------------------------------------

   public void resetGroups()
   {
      // remove all groups and reset the remaining column count
      m_groups.clear();
      // The count is read from the current column model, so a reset after columns change starts
      // from the new total.
      m_columnsRemaining = getColumnModel().getColumnCount();
      resizeAndRepaint();
   }

   //---------------------------------------------------------------------------
   /**
    * Returns the array of group descriptors.
    *
    */

   GroupDescriptor[] getGroups()
   {
      // Returns a copy, so the UI cannot change the stored groups.
      GroupDescriptor[] groups = new GroupDescriptor[m_groups.size()];
      m_groups.copyInto( groups );
      return groups;
   }

   //---------------------------------------------------------------------------

   public TableHeaderUI getUI()
   {
      if (dbgFlag) debug( "getUI called!" );
      // The cast throws ClassCastException if a UI of another type was installed.
      return( (GroupingTableHeaderUI) ui );
   }

   //---------------------------------------------------------------------------

   public void setUI( GroupingTableHeaderUI ui )
   {
      if (dbgFlag) debug( "setUI called!" );
      super.setUI( ui );
   }

   //---------------------------------------------------------------------------

   public void updateUI()
   {
      if (dbgFlag) debug( "updateUI called!" );
      // UIManager resolves the UI through getUIClassID, which the static block registered.
      setUI( (GroupingTableHeaderUI) UIManager.getUI( this ) );
      resizeAndRepaint();
      invalidate();
   }

   //---------------------------------------------------------------------------

   public String getUIClassID()
   {
      if (dbgFlag) debug( "getUIClassID called!" );
      return uiClassID;
   }

   //---------------------------------------------------------------------------
   /**
    * Specifies the associated table.
    * @param table
    */

   public void setTable( JTable table )
   {
      if (dbgFlag) debug( "setTable called: " + table );
      // keep track of changes to the table's model property
      if ( getTable() != null && !getTable().equals( table ) )
      {
         // The old table's listener must be removed before the new one is added, so that model
         // changes on a discarded table no longer reset these groups. Setting the same table again
         // registers nothing twice.
         getTable().removePropertyChangeListener( "model", m_modelListener );
         if ( table != null )
            table.addPropertyChangeListener( "model", m_modelListener );
      }
      else if ( getTable() == null && table != null )
         table.addPropertyChangeListener( "model", m_modelListener );
      // Must come after the getTable() checks above, which need the previous table before it is
      // replaced here.
      super.setTable( table );
   }

   //---------------------------------------------------------------------------
   /**
    * The property change listener implementation for the table's model.
    * Resets the groups when the model is changed.
    */

   private class ColumnModelListener implements PropertyChangeListener
   {

      //---------------------------------------------------------------------------

      public void propertyChange( PropertyChangeEvent e )
      {
         if (dbgFlag) debug( "property change: " + e );
         // A new table model may have a different column count, so all groups are discarded.
         if ( e.getPropertyName().equals( "model" ) )
            resetGroups();
      }
   }

   //---------------------------------------------------------------------------

   private static void debug( String msg )
   {
      // Callers also test dbgFlag before building the message, to skip the string concatenation.
      if ( dbgFlag )
         System.out.println("JGroupingTableHeader: " + msg);
   }

   //--------------------------------------------------------------------------
   private static String getCopyright()
   {
      return "(C)Copyright Example Corp. 2000, 2001";
   }

   /**
    * Set to true for debugging messages.
    */

   private static boolean dbgFlag = false;

}
