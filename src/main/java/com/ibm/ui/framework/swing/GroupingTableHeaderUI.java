package com.ibm.ui.framework.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The look of a JGroupingTableHeader: a row of group labels, each spanning its number of
 * columns, above the column headers. The groups are read only when the header is sized or
 * painted, never in installUI, which JTableHeader's constructor reaches before the groups exist.
 */
public class GroupingTableHeaderUI extends BasicTableHeaderUI
{
   //---------------------------------------------------------------------------

   public static ComponentUI createUI( JComponent c )
   {
      // One instance per header, because the inherited header and rendererPane fields belong to a
      // single header.
      return new GroupingTableHeaderUI();
   }

   //---------------------------------------------------------------------------
   /**
    * The height of the column headers plus, when there are groups, the height of the group row.
    */

   public Dimension getPreferredSize( JComponent c )
   {
      Dimension size = super.getPreferredSize( c );
      // Adds 0 when there are no groups, so a header without groups keeps its plain height.
      size.height += getGroupHeight();
      return size;
   }

   //---------------------------------------------------------------------------

   public void paint( Graphics g, JComponent c )
   {
      GroupDescriptor[] groups = ((JGroupingTableHeader) header).getGroups();
      // With no groups the header is painted exactly as a plain one.
      if ( groups.length == 0 )
      {
         super.paint( g, c );
         return;
      }
      int groupHeight = getGroupHeight();
      // The column headers get what the group row leaves; for example, a header 40 high with
      // groups 16 high leaves 24.
      int columnHeight = header.getHeight() - groupHeight;
      TableColumnModel columns = header.getColumnModel();
      int x = 0;
      int column = 0;
      for ( int i = 0; i < groups.length; i++ )
      {
         int width = 0;
         // A group's width is the sum of the widths of the columns it spans. The groups together
         // must not span more columns than the model has, or getColumn fails.
         for ( int n = 0; n < groups[i].m_numberOfColumns; n++ )
            width += columns.getColumn( column + n ).getWidth();
         // Column -1 tells the renderer that this cell belongs to no single column.
         paintCell( g, header.getDefaultRenderer(), groups[i].m_name, -1, x, 0, width, groupHeight );
         x += width;
         column += groups[i].m_numberOfColumns;
      }
      // The second pass starts again at the left edge, below the group row.
      x = 0;
      for ( column = 0; column < columns.getColumnCount(); column++ )
      {
         TableColumn tc = columns.getColumn( column );
         TableCellRenderer renderer = tc.getHeaderRenderer();
         paintCell( g, renderer != null ? renderer : header.getDefaultRenderer(), tc.getHeaderValue(),
                    column, x, groupHeight, tc.getWidth(), columnHeight );
         x += tc.getWidth();
      }
      // Releases the renderer components that paintCell added to rendererPane.
      rendererPane.removeAll();
   }

   //---------------------------------------------------------------------------

   private void paintCell( Graphics g, TableCellRenderer renderer, Object value, int column,
                           int x, int y, int width, int height )
   {
      Component cell = renderer.getTableCellRendererComponent( header.getTable(), value, false, false, -1, column );
      rendererPane.paintComponent( g, cell, header, x, y, width, height, true );
   }

   //---------------------------------------------------------------------------
   /**
    * The height of the tallest group label, 0 when there are no groups.
    */

   private int getGroupHeight()
   {
      // Starting at 0 makes 0 the result when there are no groups.
      int height = 0;
      GroupDescriptor[] groups = ((JGroupingTableHeader) header).getGroups();
      for ( int i = 0; i < groups.length; i++ )
      {
         Component cell = header.getDefaultRenderer().getTableCellRendererComponent( header.getTable(),
                                                  groups[i].m_name, false, false, -1, -1 );
         height = Math.max( height, cell.getPreferredSize().height );
      }
      return height;
   }
}
