/*
 * Checks the Sw wrappers for table, list and combo box that PanelManager.getComponent returns. A
 * change made through a wrapper, its model or a model set on it must reach both the Swing
 * component the renderer shows and the panel's document, read through doc. Each test reads the
 * shown component from m_swingRenderer and flushes with edt before checking. Listener handling is
 * tested with Heard, which logs into a static buffer that focusAndClick clears and reads. A
 * listener removed through one wrapper must stop firing even when it was added through another
 * wrapper of the same element.
 */
package com.ibm.ui.framework.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class SwWrappersTest extends PanelTests
{
    /**
     * Builds a two-cell row, a named descriptor for the kind and an unnamed one for the number, as
     * the Vector DefaultTableModel rows use.
     */
    private static Vector<Object> row(String name, String title, String number)
    {
        return new Vector<Object>(Arrays.asList(new ItemDescriptor(name, title), new ItemDescriptor(null, number)));
    }

    /** A listener that writes its name and what it heard to the heard log. */
    private static class Heard extends MouseAdapter implements FocusListener, ListSelectionListener
    {
        /**
         * Shared by all Heard instances, so what A and B hear lands in one log in call order;
         * focusAndClick resets it.
         */
        static final StringBuilder s_log = new StringBuilder();
        private final String m_name;

        Heard(String name) { m_name = name; }

        public void focusGained(FocusEvent e) { s_log.append(m_name).append(" focus "); }
        public void focusLost(FocusEvent e) { }
        public void mouseClicked(MouseEvent e) { s_log.append(m_name).append(" click "); }
        public void valueChanged(ListSelectionEvent e) { s_log.append(m_name).append(" select "); }
    }

    /** Gives the shown component's listeners a focus and a click, and returns what the Heard ones heard. */
    private static String focusAndClick(Component shown) throws Exception
    {
        // The listeners are called directly instead of through real input, so the log reflects
        // exactly those registered on the shown component, in their order.
        Heard.s_log.setLength(0);
        edt(() -> {
            for (FocusListener l : shown.getFocusListeners())
                l.focusGained(new FocusEvent(shown, FocusEvent.FOCUS_GAINED));
            for (MouseListener l : shown.getMouseListeners())
                l.mouseClicked(new MouseEvent(shown, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
        });
        return Heard.s_log.toString();
    }

    /**
     * Adds two focus and mouse listeners through a wrapper, removes one through it and the other
     * through a second wrapper of the same shown component, checking what the shown one still calls.
     */
    private static void removesThroughAnyWrapper(Component wrapper, Component again, Component shown) throws Exception
    {
        Heard a = new Heard("A"), b = new Heard("B");
        wrapper.addFocusListener(a);
        wrapper.addFocusListener(b);
        wrapper.addMouseListener(a);
        wrapper.addMouseListener(b);
        wrapper.removeFocusListener(a);
        wrapper.removeMouseListener(a);
        // After A is removed through the wrapper, only B logs, its focus before its click because
        // focus listeners are called first.
        assertEquals("B focus B click ", focusAndClick(shown));
        // again is a separate wrapper for the same element; removing through it must still find B
        // on the shown component, after which nothing logs.
        again.removeFocusListener(b);
        again.removeMouseListener(b);
        assertEquals("", focusAndClick(shown));
    }

    /** Cells and rows set through the table wrapper and its model land in the window and the document. */
    @Test(timeout = 60000)
    public void table() throws Throwable
    {
        PanelManager pm = person();
        SwJTable table = (SwJTable) pm.getComponent("phones");
        JTable shown = (JTable) pm.m_swingRenderer.getComponent("Person.phones");
        // Cell 0,0 starts with the document's Home descriptor.
        assertEquals("Home", ((ItemDescriptor) table.getValueAt(0, 0)).getTitle());
        // The descriptor set at 0,0 is unnamed; the document then shows Office in the first row.
        edt(() -> table.setValueAt(new ItemDescriptor(null, "Office"), 0, 0));
        PanelTableModel model = (PanelTableModel) table.getModel();
        edt(() -> model.addRow(row("Person.mob", "Mobile", "555-9")));
        edt(() -> table.setRowSelectionInterval(1, 1));
        assertEquals("Mobile", shown.getValueAt(1, 0).toString());
        // doc writes each ROW as null=null with its cells in brackets and marks the selected row
        // with *, here the Mobile row selected above.
        assertEquals(" null=null[Office,555-1,] null=null[Mobile,555-9,]*", doc(pm, "Person.phones"));
        // After row 0 is removed only Mobile remains; the selection marker is stripped because
        // this check is about the rows only.
        edt(() -> model.removeRow(0));
        assertEquals(1, shown.getRowCount());
        assertEquals(" null=null[Mobile,555-9,]", doc(pm, "Person.phones").replace("*", ""));
        // A plain string cell is taken alongside a descriptor, and the new row's number shows in
        // the second row.
        edt(() -> model.addRow(new Vector<Object>(Arrays.asList("Fax", new ItemDescriptor(null, "555-7")))));
        assertEquals("555-7", shown.getValueAt(1, 1).toString());
        // setRows replaces every row, leaving only Pager in the document.
        edt(() -> model.setRows(new Vector[] {new Vector<Object>(Arrays.asList("Pager", new ItemDescriptor(null, "555-8")))}));
        assertEquals(" null=null[Pager,555-8,]", doc(pm, "Person.phones").replace("*", ""));

        // Once a plain DefaultTableModel is set, the document must follow events from that model
        // too, not just calls on the wrapper.
        DefaultTableModel own = new DefaultTableModel(new Object[] {"Kind", "Number"}, 0);
        edt(() -> table.setModel(own));
        edt(() -> own.addRow(row("Person.a", "A", "1")));
        edt(() -> own.addRow(row("Person.d", "D", "4")));
        // Two rows go straight into the data vector at 1 and 2, and one rows-inserted event for 1
        // to 2 announces both, so the document must list A, B, C, D in order.
        edt(() -> {
            own.getDataVector().insertElementAt(row("Person.b", "B", "2"), 1);
            own.getDataVector().insertElementAt(row("Person.c", "C", "3"), 2);
            own.fireTableRowsInserted(1, 2);
        });
        assertEquals(" null=null[A,1,] null=null[B,2,] null=null[C,3,] null=null[D,4,]", doc(pm, "Person.phones"));
        edt(() -> {
            // addColumn appends Note with one value per row; after the INSERT event for rows 0 to
            // 3 at column 2, each document row gains a third cell.
            own.addColumn("Note", new Object[] {"a", "b", "c", "d"});
            own.fireTableChanged(new TableModelEvent(own, 0, 3, 2, TableModelEvent.INSERT));
        });
        assertEquals(3, shown.getColumnCount());
        assertEquals(" null=null[A,1,a,] null=null[B,2,b,] null=null[C,3,c,] null=null[D,4,d,]", doc(pm, "Person.phones"));

        // empty cells, a plain column inserted before the second and a column appended
        DefaultTableModel cells = new DefaultTableModel(new Object[][] {{"A", null}}, new Object[] {"Kind", "Number"});
        edt(() -> table.setModel(cells));
        edt(() -> cells.addRow(new Object[] {"B"}));
        // The second row got one value only, so its Number cell is null, and doc writes empty
        // cells as null.
        assertEquals(" null=null[A,null,] null=null[B,null,]", doc(pm, "Person.phones"));
        edt(() -> {
            // The plain x column is inserted at index 1 in each row by hand and announced with an
            // INSERT at column 1; Last is appended with descriptors and announced at column 3,
            // giving A, x, null, a per row.
            for (Vector<Object> cellRow : cells.getDataVector())
                cellRow.insertElementAt("x", 1);
            cells.setColumnIdentifiers(new Object[] {"Kind", "X", "Number"});
            cells.fireTableChanged(new TableModelEvent(cells, 0, 1, 1, TableModelEvent.INSERT));
            cells.addColumn("Last", new Object[] {new ItemDescriptor(null, "a"), new ItemDescriptor(null, "b")});
            cells.fireTableChanged(new TableModelEvent(cells, 0, 1, 3, TableModelEvent.INSERT));
        });
        assertEquals(" null=null[A,x,null,a,] null=null[B,x,null,b,]", doc(pm, "Person.phones"));

        // a wrapper equals itself; a listener is removed through any wrapper
        assertTrue(table.equals(table));
        removesThroughAnyWrapper(table, pm.getComponent("phones"), shown);

        // a table with no table element of its name takes a model all the same
        DefaultTableModel unnamed = new DefaultTableModel(new Object[][] {{"A", "1"}}, new Object[] {"Kind", "Number"});
        // Renamed to Person.gone, the table has no table element of its name, yet the new model
        // must still reach the shown table, which ends with two rows.
        edt(() -> table.setName("Person.gone"));
        edt(() -> table.setModel(unnamed));
        edt(() -> unnamed.addRow(new Object[] {"B", "2"}));
        assertEquals(2, shown.getRowCount());

        // A PanelTableModel made from column names alone takes a descriptor row without being set
        // on any table.
        PanelTableModel made = new PanelTableModel(new Vector<Object>(Arrays.asList("Kind", "Number")));
        made.addRow(row("Person.e", "E", "5"));
        assertEquals("E", ((ItemDescriptor) made.getValueAt(0, 0)).getTitle());
    }

    /** Items and selections set through the list wrapper and its model land in the window and the document. */
    @Test(timeout = 60000)
    public void list() throws Throwable
    {
        PanelManager pm = person();
        SwJList list = (SwJList) pm.getComponent("langs");
        JList shown = (JList) pm.m_swingRenderer.getComponent("Person.langs");
        // The second list item starts as Italian.
        assertEquals("Italian", ((ItemDescriptor) list.getModel().getElementAt(1)).getTitle());
        // A new descriptor for Person.it, not the object the list holds, selects that item, and
        // the document marks it with *.
        edt(() -> list.setSelectedValue(new ItemDescriptor("Person.it", "Italian"), false));
        assertEquals("Person.it", ((ItemDescriptor) list.getSelectedValue()).getName());
        assertEquals(" Person.en=null Person.it=null*", doc(pm, "Person.langs"));
        assertTrue(list.equals(list));
        // Two lookups of langs give wrappers that compare equal.
        assertEquals(list, pm.getComponent("langs"));

        // The removal sequence of removesThroughAnyWrapper, plus the selection listeners that
        // helper does not cover.
        Heard a = new Heard("A"), b = new Heard("B");
        list.addFocusListener(a);
        list.addFocusListener(b);
        list.addMouseListener(a);
        list.addMouseListener(b);
        list.addListSelectionListener(a);
        list.addListSelectionListener(b);
        list.removeFocusListener(a);
        list.removeMouseListener(a);
        list.removeListSelectionListener(a);
        assertEquals("B focus B click ", focusAndClick(shown));
        // Selecting index 0 fires only B's selection listener, logged after the focus and click
        // entries.
        edt(() -> list.setSelectedIndex(0));
        assertEquals("B focus B click B select ", Heard.s_log.toString());
        SwJList again = (SwJList) pm.getComponent("langs");
        again.removeFocusListener(b);
        again.removeMouseListener(b);
        again.removeListSelectionListener(b);
        assertEquals("", focusAndClick(shown));
        // Once B is removed through the second wrapper, a selection change logs nothing.
        edt(() -> list.setSelectedIndex(1));
        assertEquals("", Heard.s_log.toString());

        // setListData replaces the items; the document then holds the two new descriptors, each
        // with its title as value.
        edt(() -> list.setListData(new Object[] {new ItemDescriptor("Person.fr", "French"), new ItemDescriptor("Person.es", "Spanish")}));
        assertEquals(2, shown.getModel().getSize());
        assertEquals(" Person.fr=French Person.es=Spanish", doc(pm, "Person.langs"));
        // A null array clears the list and leaves no children in the document.
        edt(() -> list.setListData((Object[]) null));
        assertEquals("", doc(pm, "Person.langs"));

        DefaultListModel<Object> own = new DefaultListModel<Object>();
        own.addElement(new ItemDescriptor("Person.a", "A"));
        own.addElement(new ItemDescriptor("Person.d", "D"));
        edt(() -> list.setModel(own));
        // Two elements inserted at index 1 in one call must land between A and D in the document.
        edt(() -> own.addAll(1, Arrays.asList(new ItemDescriptor("Person.b", "B"), new ItemDescriptor("Person.c", "C"))));
        assertEquals(" Person.a=A Person.b=B Person.c=C Person.d=D", doc(pm, "Person.langs"));
    }

    /** Choices added, selected and removed through the combo box wrapper and its model land in the window
     *  and the document. */
    @Test(timeout = 60000)
    public void comboBox() throws Throwable
    {
        PanelManager pm = person();
        SwJComboBox combo = (SwJComboBox) pm.getComponent("country");
        JComboBox shown = (JComboBox) pm.m_swingRenderer.getComponent("Person.country");
        // France is the document's initial selection.
        assertEquals("France", ((ChoiceDescriptor) combo.getSelectedItem()).getTitle());
        edt(() -> combo.addItem(new ChoiceDescriptor("Person.es", "Spain")));
        combo.getModel();
        // The model read through a second wrapper is a SwDefaultComboBoxModel already holding
        // Spain, added through the first wrapper, at index 2.
        SwDefaultComboBoxModel model = (SwDefaultComboBoxModel) ((SwJComboBox) pm.getComponent("country")).getModel();
        assertEquals("Spain", ((ChoiceDescriptor) model.getElementAt(2)).getTitle());
        edt(() -> model.addElement(new ChoiceDescriptor("Person.uk", "Britain")));
        // A new descriptor for Person.uk selects the Britain entry that was added through the
        // model.
        edt(() -> combo.setSelectedItem(new ChoiceDescriptor("Person.uk", "Britain")));
        // A descriptor with just the name Person.de and a null title removes that entry, leaving
        // three items.
        edt(() -> combo.removeItem(new ChoiceDescriptor("Person.de", null)));
        assertEquals(3, shown.getItemCount());
        assertEquals("Britain", shown.getSelectedItem().toString());
        // Person.fr keeps the value null while added entries carry their titles; Britain is marked
        // selected, and getValue returns its title.
        assertEquals(" Person.fr=null Person.es=Spain Person.uk=Britain*", doc(pm, "Person.country"));
        assertEquals("Britain", pm.getValue("Person.country"));

        // The combo box repeats the listener removal checks made for the table.
        removesThroughAnyWrapper(combo, pm.getComponent("country"), shown);
    }
}
