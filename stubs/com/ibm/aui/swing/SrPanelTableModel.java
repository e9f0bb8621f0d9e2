/*
 * Stand-in for the renderer's type com.ibm.aui.swing.SrPanelTableModel, written for this project
 * from its callers: the TableModel the renderer puts on its tables. Rows are Vectors of cells; the
 * renderer's cells are SrItemDescriptor items, one per cell element of a ROW.
 */
package com.ibm.aui.swing;

import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class SrPanelTableModel extends AbstractTableModel
{
    private Vector          m_names;
    private Vector          m_ids;
    private Vector          m_rows     = new Vector();
    /** row Vector to the editable flags of its cells */
    private IdentityHashMap m_editable = new IdentityHashMap();

    /**
     * @param columnNames the column titles, which are also the column identifiers
     */
    public SrPanelTableModel(Vector columnNames)
    {
        m_names = columnNames != null ? new Vector(columnNames) : new Vector();
        m_ids = new Vector(m_names);
    }

    /** The cells of a column, top to bottom. */
    public Object[] getColumn(int col)
    {
        Object[] result = new Object[m_rows.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = getValueAt(i, col);
        return result;
    }

    /** The cells of the column with that identifier or title; empty if there is none. */
    public Object[] getColumn(String name)
    {
        int col = m_ids.indexOf(name);
        if (col < 0)
            col = m_names.indexOf(name);
        return col < 0 ? new Object[0] : getColumn(col);
    }

    /** Replaces the cells of a column, adding rows when there are more values than rows. */
    public void setColumn(int col, Object[] values)
    {
        for (int i = 0; values != null && i < values.length; i++)
        {
            if (i >= m_rows.size())
                m_rows.addElement(new Vector());
            cells(i, col).setElementAt(values[i], col);
        }
        fireTableDataChanged();
    }

    public int getColumnCount()
    {
        return m_names.size();
    }

    public int getRowCount()
    {
        return m_rows.size();
    }

    public Object getValueAt(int row, int col)
    {
        Vector cells = (Vector)m_rows.elementAt(row);
        return col < cells.size() ? cells.elementAt(col) : null;
    }

    /**
     * Sets a cell of an existing row. Text typed into a descriptor cell becomes its title.
     */
    public void setValueAt(Object value, int row, int col)
    {
        if (row >= m_rows.size())
            return;
        Vector cells = cells(row, col);
        if ((value instanceof String) && (cells.elementAt(col) instanceof SrAbstractDescriptor))
            ((SrAbstractDescriptor)cells.elementAt(col)).setTitle((String)value);
        else
            cells.setElementAt(value, col);
        fireTableCellUpdated(row, col);
    }

    public String getColumnName(int col)
    {
        Object name = col < m_names.size() ? m_names.elementAt(col) : null;
        return name != null ? name.toString() : "";
    }

    public String getColumnIdentifier(int col)
    {
        Object id = col < m_ids.size() ? m_ids.elementAt(col) : null;
        return id != null ? id.toString() : null;
    }

    public Class getColumnClass(int col)
    {
        return Object.class;
    }

    public boolean isCellEditable(int row, int col)
    {
        boolean[] flags = (boolean[])m_editable.get(m_rows.elementAt(row));
        return flags != null && col < flags.length && flags[col];
    }

    public void setCellEditable(boolean editable, int row, int col)
    {
        Object cells = m_rows.elementAt(row);
        boolean[] flags = (boolean[])m_editable.get(cells);
        if (flags == null || flags.length <= col)
        {
            boolean[] more = new boolean[col + 1];
            if (flags != null)
                System.arraycopy(flags, 0, more, 0, flags.length);
            flags = more;
            m_editable.put(cells, flags);
        }
        flags[col] = editable;
    }

    /** Appends a row; null appends an empty one. */
    public void addRow(Vector row)
    {
        m_rows.addElement(row != null ? new Vector(row) : new Vector());
        fireTableRowsInserted(m_rows.size() - 1, m_rows.size() - 1);
    }

    public void setRows(Vector[] rows)
    {
        m_rows = new Vector();
        m_editable.clear();
        for (int i = 0; rows != null && i < rows.length; i++)
            m_rows.addElement(rows[i] != null ? new Vector(rows[i]) : new Vector());
        fireTableDataChanged();
    }

    /** Copies of the rows. */
    public Vector[] getRows()
    {
        Vector[] result = new Vector[m_rows.size()];
        for (int i = 0; i < result.length; i++)
            result[i] = new Vector((Vector)m_rows.elementAt(i));
        return result;
    }

    public void removeRow(int row)
    {
        m_editable.remove(m_rows.elementAt(row));
        m_rows.removeElementAt(row);
        fireTableRowsDeleted(row, row);
    }

    public void removeRows(int[] rows)
    {
        int[] sorted = (int[])rows.clone();
        Arrays.sort(sorted);
        for (int i = sorted.length - 1; i >= 0; i--)
        {
            m_editable.remove(m_rows.elementAt(sorted[i]));
            m_rows.removeElementAt(sorted[i]);
        }
        fireTableDataChanged();
    }

    /** Sets the column titles and identifiers. */
    void setColumns(Vector names, Vector ids)
    {
        m_names = new Vector(names);
        m_ids = new Vector(ids);
        fireTableStructureChanged();
    }

    boolean hasColumns(Vector names, Vector ids)
    {
        return m_names.equals(names) && m_ids.equals(ids);
    }

    /** The cells of a row, made long enough to hold the column. */
    private Vector cells(int row, int col)
    {
        Vector cells = (Vector)m_rows.elementAt(row);
        if (cells.size() <= col)
            cells.setSize(col + 1);
        return cells;
    }
}
