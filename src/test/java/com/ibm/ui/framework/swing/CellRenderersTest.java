package com.ibm.ui.framework.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;

import org.junit.Test;

/**
 * Each test builds its renderers and cells on its own, so no cell state carries over from another
 * test.
 */
public class CellRenderersTest
{
    /** An image on the class path (in the JavaHelp library). */
    private static final String ICON = "javax/help/plaf/basic/images/Back.gif";

    /** List and table cells of items show their text and icon; a plain table cell after them shows no icon. */
    @Test
    public void drawItemsWithTextAndIcon()
    {
        ItemDescriptor item = new ItemDescriptor("back", "Back", ICON);
        JLabel listCell = (JLabel) new ListItemCellRenderer().getListCellRendererComponent(new JList(), item, 0, false, false);
        TableItemCellRenderer renderer = new TableItemCellRenderer();
        // Two columns, so the plain value can be rendered into column 1 after the item in column
        // 0.
        JTable table = new JTable(1, 2);
        JLabel tableCell = (JLabel) renderer.getTableCellRendererComponent(table, item, false, false, 0, 0);
        assertEquals("Back", listCell.getText());
        assertNotNull(listCell.getIcon());
        assertEquals("Back", tableCell.getText());
        assertNotNull(tableCell.getIcon());

        // The same renderer that just drew an item with an icon draws a plain string, so any icon
        // left from the previous cell would show here.
        JLabel plainCell = (JLabel) renderer.getTableCellRendererComponent(table, "plain", false, false, 0, 1);
        assertEquals("plain", plainCell.getText());
        assertNull(plainCell.getIcon());
    }
}
