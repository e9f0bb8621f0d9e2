/*
 * Exercises the pane managers a PanelManager hands out for its group elements: a split pane, a
 * tabbed pane and a deck, then a DynamicPanelManager reporting its size, and a MenuManager. Each
 * test builds its panel through the shared person() helper or a constructor given BASE. It acts
 * through the manager, then flushes the event queue with edt before reading Swing state. The event
 * thread must have run before a change can be checked. Windows opened here are disposed by the
 * inherited @After hook.
 */
package com.ibm.ui.framework.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.Test;

public class PaneManagersTest extends PanelTests
{
    /**
     * Joins the tab titles in index order, each followed by one space, so tabs One and Two give
     * "One Two " with a trailing space; a tabbed pane with no tabs gives the empty string.
     */
    private static String titles(JTabbedPane tabs)
    {
        String s = "";
        for (int i = 0; i < tabs.getTabCount(); i++)
            s += tabs.getTitleAt(i) + " ";
        return s;
    }

    /** The split pane shows both sides; the tabbed pane shows, adds and removes tabs; the deck shows one
     *  card. */
    @Test(timeout = 60000)
    public void drivesSplitTabbedAndDeckPanes() throws Throwable
    {
        PanelManager pm = person();
        PaneManager split = pm.getDelegateManager("split");
        JSplitPane splitPane = (JSplitPane) split.getComponent("split");
        assertTrue(splitPane.getLeftComponent().isShowing());
        assertTrue(splitPane.getRightComponent().isShowing());
        // The children l1 and r1 are looked up by short name through the split's delegate manager,
        // not through the root.
        assertTrue(split.getComponent("l1").isShowing());
        assertTrue(split.getComponent("r1").isShowing());

        TabbedPaneManager tabs = (TabbedPaneManager) pm.getDelegateManager("tabs");
        JTabbedPane tabbedPane = tabs.getTabbedPane();
        assertEquals("One Two ", titles(tabbedPane));
        tabs.showPane("Person.tab2");
        // The empty edt call only flushes the event queue, so the selection made by showPane has
        // landed before it is read.
        edt(() -> { });
        assertEquals("Two", tabbedPane.getTitleAt(tabbedPane.getSelectedIndex()));
        // Inserting at index 1 puts the new pane between One and Two; the extra panel has its own
        // PersonBean, and the root manager can then reach its note field, which shows Eve.
        tabs.addPane(new PanelManager(BASE, "Extra", new DataBean[] {new PersonBean("Eve", 30)}, new JPanel()), 1);
        edt(() -> { });
        assertEquals("One Extra Two ", titles(tabbedPane));
        assertEquals("Eve", ((JTextField) pm.getComponent("Extra.note")).getText());
        // Removing Person.tab1 by name leaves Extra at 0 and Two at 1, so the removal by index 1
        // drops Two and only Extra stays.
        tabs.removePane("Person.tab1");
        tabs.removePane(1);
        edt(() -> { });
        assertEquals("Extra ", titles(tabbedPane));

        PaneManager deck = pm.getDelegateManager("deck");
        deck.showPane("Person.card2");
        edt(() -> { });
        // The deck shows a single card at a time, so showing card2 hides c1.
        assertTrue(pm.getComponent("c2").isShowing());
        assertFalse(pm.getComponent("c1").isShowing());
    }

    /** A DynamicPanelManager reports the size of its window, or of the window holding its container. */
    @Test(timeout = 60000)
    public void reportsCurrentPanelSize() throws Throwable
    {
        // This form owns its window, which starts at 1 by 1; the resize runs on the event thread
        // and the manager then reports 333 by 222.
        DynamicPanelManager own = new DynamicPanelManager(BASE, "Extra", null, new Dimension(1, 1));
        own.setVisible(true);
        edt(() -> own.getWindow().setSize(333, 222));
        assertEquals(new Dimension(333, 222), own.getCurrentPanelSize());

        JFrame host = new JFrame();
        JPanel container = new JPanel();
        host.setContentPane(container);
        host.setSize(300, 200);
        // Built on a container inside a host frame, the manager reports the frame's size, 300 by
        // 200.
        DynamicPanelManager inside = new DynamicPanelManager(BASE, "Extra", null, container);
        inside.setVisible(true);
        assertEquals(new Dimension(300, 200), inside.getCurrentPanelSize());
    }

    /** A menu's items are found, enabled and disabled, added and removed; its actions are those its
     *  items' bindings name, and the items use them. */
    @Test(timeout = 60000)
    public void managesMenu() throws Throwable
    {
        PanelManager pm = person();
        MenuManager menu = pm.getMenuManager("Person.file");
        assertSame(pm.getMenuBar().getMenu(0), menu.getMenu());
        assertEquals("Open", menu.getMenuItem("open").getText());
        menu.enableMenuItem("open", false);
        edt(() -> { });
        assertFalse(menu.getMenuItem("open").isEnabled());
        menu.enableAllMenuItems(true);
        edt(() -> { });
        assertTrue(menu.getMenuItem("open").isEnabled());

        // Two actions are expected, and the first is the PersonBean.Open bound to the open item.
        Action[] actions = menu.getActions();
        assertEquals(2, actions.length);
        assertTrue(actions[0] instanceof PersonBean.Open);
        // The static use count is read before the click, so the check holds however often earlier
        // tests ran the action.
        int used = PersonBean.Open.s_used;
        edt(() -> menu.getMenuItem("open").doClick());
        assertEquals(used + 1, PersonBean.Open.s_used);

        // After Added is appended and quit is removed, the menu holds two items with Added second,
        // and the document keeps one child under Person.file.
        menu.addMenuItem(new JMenuItem("Added"));
        menu.removeMenuItem("quit");
        edt(() -> { });
        assertEquals(2, menu.getMenu().getItemCount());
        assertEquals("Added", menu.getMenu().getItem(1).getText());
        assertEquals(1, pm.getChildElementNames("Person.file").length);
    }
}
