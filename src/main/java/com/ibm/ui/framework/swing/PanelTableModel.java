/*
 * Wraps an SrPanelTableModel as a Swing AbstractTableModel, forwarding every read and write to the
 * wrapped model. Cell values are converted through SwUtilities on the way in from ItemDescriptor
 * to the renderer-side type, and back on the way out, using the stored listener and
 * DataDefinition. After each change to the wrapped model it fires the matching table event so
 * attached views refresh. The public constructor leaves the listener and data definition null,
 * while the package constructor supplies all three.
 */
package com.ibm.ui.framework.swing;

import com.ibm.aui.DataDefinition;
import com.ibm.aui.swing.SrItemDescriptor;
import com.ibm.aui.swing.SrItemDescriptorSw;
import com.ibm.aui.swing.SrPanelTableModel;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Table model that wraps an <code>SrPanelTableModel</code> and converts between
 * framework item descriptors and their renderer-side counterparts.
 */
public class PanelTableModel extends AbstractTableModel
{
    /**
     * Holds the table data itself; this class keeps no rows of its own and reads every count and
     * value from here.
     */
    private SrPanelTableModel m_model;
    private RendererListenerFW m_listener;
    private DataDefinition m_dd;

    public PanelTableModel(Vector columnNames)
    {
        m_model = new SrPanelTableModel(columnNames);
    }

    /**
     * Package-private, so only code in this package can attach the listener and data definition
     * used in every descriptor conversion.
     */
    PanelTableModel(SrPanelTableModel model, RendererListenerFW listener, DataDefinition dd)
    {
        m_model = model;
        m_listener = listener;
        m_dd = dd;
    }

    public Object[] getColumn(int col)
    {
        return SwUtilities.getAbstractDescriptorArray(m_model.getColumn(col), m_listener, m_dd);
    }

    public Object[] getColumn(String colname)
    {
        Object[] result = SwUtilities.getAbstractDescriptorArray(m_model.getColumn(colname), m_listener, m_dd);
        // A converted result of length zero is replaced with an empty array whose runtime type is
        // ItemDescriptor[]; a null result is returned as null.
        if ( (result != null) && (result.length == 0) )
            result = new ItemDescriptor[] {};
        return result;
    }
    public void setColumn(int col, Object[] values)
    {
        Object[] result = SwUtilities.getSrAbstractDescriptorArray(values, m_listener, m_dd);
        // An empty converted array becomes an empty SrItemDescriptorSw[] before it is stored, and
        // null passes through unchanged.
        if ( (result != null) && (result.length == 0) )
            result = new SrItemDescriptorSw[] {};
        m_model.setColumn(col, result);
        // Fires a whole-table change, since replacing one column touches every row.
        fireTableDataChanged();
    }

    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append(getClass().getName());
        buffer.append("[").append(getRowCount()).append("x");
        buffer.append(getColumnCount()).append("]");
        return buffer.toString();
    }


    public int getColumnCount()
    {
        return m_model.getColumnCount();
    }

    public int getRowCount()
    {
        return m_model.getRowCount();
    }

    public Object getValueAt(int row, int col)
    {
        Object result = m_model.getValueAt(row, col);
        // Only renderer-side descriptors are converted back; any other stored object is returned
        // as it is.
        if (result instanceof SrItemDescriptor)
            result = SwUtilities.getAbstractDescriptor((SrItemDescriptor) result, m_listener, m_dd);
        return result;
    }

    public String getColumnName(int col)
    {
        return m_model.getColumnName(col);
    }

    public String getColumnIdentifier(int col)
    {
        return m_model.getColumnIdentifier(col);
    }

    public Class getColumnClass(int col)
    {
        return m_model.getColumnClass(col);
    }

    public boolean isCellEditable(int row, int col)
    {
        return m_model.isCellEditable(row, col);
    }

    public void setCellEditable(boolean editBit, int row, int col)
    {
        m_model.setCellEditable(editBit, row, col);
    }

    public void setValueAt(Object value, int row, int col)
    {
        if (value instanceof ItemDescriptor)
            value = SwUtilities.getSrAbstractDescriptor((ItemDescriptor) value, m_listener, m_dd);
        m_model.setValueAt(value, row, col);
        // The update event is fired only when the indices fall within the wrapped model's current
        // size, so no event names a cell outside the table.
        if (row < m_model.getRowCount() && col < m_model.getColumnCount())
        {
            fireTableCellUpdated(row, col);
        }
    }

    public void addRow(Vector aRow)
    {
        if (aRow != null)
        {
            Vector srRow = new Vector(aRow.size());
            for (int i = 0; i < aRow.size(); i++)
            {
                // As in setValueAt, elements that are not ItemDescriptor instances are stored
                // unchanged, so each cell stays in its column.
                if (aRow.elementAt(i) instanceof ItemDescriptor)
                    srRow.addElement(SwUtilities.getSrAbstractDescriptor((ItemDescriptor)
                            aRow.elementAt(i), m_listener, m_dd));
                else
                    srRow.addElement(aRow.elementAt(i));
            }
            m_model.addRow(srRow);
        }
        else
        {
            // A null row is handed to the wrapped model unchanged, and the insert event below is
            // still fired.
            m_model.addRow(aRow);
        }
        // Reports the last row as the inserted one: with 5 rows after the call, the event covers
        // rows 4 to 4.
        fireTableRowsInserted(m_model.getRowCount() - 1, m_model.getRowCount() - 1);
    }

    public void setRows(Vector[] aRows)
    {
        // A null or empty array leaves the model unchanged and fires no events.
        if (aRows != null && aRows.length > 0)
        {
            // The delete event uses the old row count before replacement, so with 3 old rows
            // listeners are told rows 0 to 2 were removed, and then the new rows are reported as
            // inserted.
            if (m_model.getRowCount() > 0)
                fireTableRowsDeleted(0, m_model.getRowCount() - 1);
            Vector srRows[] = new Vector[aRows.length];

            for (int i = 0; i < aRows.length; i++)
            {
                srRows[i] = new Vector(aRows[i].size());
                for (int j = 0; j < aRows[i].size(); j++)
                {
                    // As in addRow, elements that are not ItemDescriptor instances are stored unchanged.
                    if (aRows[i].elementAt(j) instanceof ItemDescriptor)
                        srRows[i].addElement(SwUtilities.getSrAbstractDescriptor(
                                (ItemDescriptor) aRows[i].elementAt(j), m_listener, m_dd));
                    else
                        srRows[i].addElement(aRows[i].elementAt(j));
                }
            }
            m_model.setRows(srRows);

            // Reports all new rows as inserted, from 0 to aRows.length - 1.
            fireTableRowsInserted(0, aRows.length - 1);
        }
    }

    public Vector[] getRows()
    {
        Vector[] rows = m_model.getRows();
        if (rows != null && rows.length > 0)
        {
            for (int i = 0; i < rows.length; i++)
            {
                for (int j = 0; j < rows[i].size(); j++)
                {
                    // Converts the vectors returned by the wrapped model in place; elements that
                    // are not SrItemDescriptor stay unchanged.
                    if (rows[i].elementAt(j) instanceof SrItemDescriptor)
                        rows[i].setElementAt(SwUtilities.getAbstractDescriptor(
                                (SrItemDescriptor) rows[i].elementAt(j), m_listener, m_dd), j);
                }
            }
        }
        return rows;
    }

    public void removeRow(int row)
    {
        m_model.removeRow(row);
        // Fires a delete event for that single index after the wrapped model has removed it.
        fireTableRowsDeleted(row, row);
    }

    public void removeRows(int[] rows)
    {
        m_model.removeRows(rows);
        if (rows.length > 0)
        {
            // Sorts the caller's array in place, then fires events from the highest index down, so
            // for rows {4, 1} the events are for 4 and then 1.
            Arrays.sort(rows);
            for (int i = rows.length - 1; i >= 0; i--)
                fireTableRowsDeleted(rows[i], rows[i]);
        }
    }

    private String makeKey(int row, int col)
    {
        return new Integer(row).toString().concat(new Integer(col).toString());
    }

    private boolean isRowInArray(int row, int[] rows)
    {
        if (rows.length > 0)
        {
            for (int i = 0; i < rows.length; i++)
            {
                if (row == rows[i])
                    return true;
            }
            return false;
        }
        else
            return false;
    }

    private static String getCopyright() { return "(C)Copyright Example Vendor 2000, 2001"; }
}
