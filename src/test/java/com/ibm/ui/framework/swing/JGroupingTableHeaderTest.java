/*
 * Paints a grouping header off screen with a renderer that records each label's text and bounds
 * instead of drawing. The test then checks that the group label spans the first two columns in the
 * upper half and the column labels sit in the lower half.
 */
package com.ibm.ui.framework.swing;

import static org.junit.Assert.assertEquals;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;

import org.junit.Test;

public class JGroupingTableHeaderTest
{
    /** The header paints a row of group labels, each over its columns, above the column labels. */
    @Test
    public void paintsGroupLabelsOverTheirColumns() throws Exception
    {
        final List<String> painted = new ArrayList<String>();
        final int[] height = new int[1];
        // The header is built and painted on the event thread; the results leave the lambda
        // through final arrays.
        SwingUtilities.invokeAndWait(() -> {
            JTable table = new JTable(new Object[0][], new Object[] {"First", "Last", "City"});
            JGroupingTableHeader header = new JGroupingTableHeader(table.getColumnModel());
            table.setTableHeader(header);
            header.setGroup("Name", 2);
            header.setDefaultRenderer(new DefaultTableCellRenderer()
            {
                public void paint(Graphics g)
                {
                    Rectangle r = getBounds();
                    painted.add(getText() + " " + r.x + "," + r.y + " " + r.width + "x" + r.height);
                }
            });
            // The preferred size gives the header a height to split between the two rows; painting
            // into an image needs no window.
            header.setSize(header.getPreferredSize());
            header.paint(new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB).getGraphics());
            height[0] = header.getHeight() / 2;
        });

        int h = height[0];
        // Each column has the default width of 75, so the group over two columns is 150 wide and
        // City starts at x 150.
        assertEquals(List.of("Name 0,0 150x" + h, "First 0," + h + " 75x" + h, "Last 75," + h + " 75x" + h,
                             "City 150," + h + " 75x" + h), painted);
    }
}
