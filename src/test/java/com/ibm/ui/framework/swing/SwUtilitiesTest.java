/*
 * Checks the static helpers of SwUtilities and the choice of delegate managers against the Person
 * panel. The panel is built on a plain JPanel, so no window is shown. massageName is tried on
 * names given as is, unqualified, and with a wrong or missing prefix. Descriptors are converted to
 * renderer form and back through the manager's renderer listener. getDelegateManager is checked
 * for the class each STYLE yields, for reuse of a delegate and for refused names.
 */
package com.ibm.ui.framework.swing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.swing.JPanel;

import org.junit.Test;

import com.ibm.aui.DataElement;
import com.ibm.aui.swing.SrChoiceDescriptor;
import com.ibm.aui.swing.SrItemDescriptorSw;
import com.ibm.aui.swing.SrNodeDescriptor;

public class SwUtilitiesTest extends PanelTests
{
    /** A name is taken as given, else unqualified, else qualified with the pane's name, else with the
     *  first part of the pane's name; a name that resolves nowhere stays as given. */
    @Test(timeout = 60000)
    public void resolvesNames() throws Exception
    {
        // m_sdd is the panel's document; its elements serve as the panes against which names are
        // resolved.
        PanelManager pm = new PanelManager(BASE, "Person", new DataBean[] {new PersonBean("Ann", 1)}, new JPanel());
        DataElement root = pm.m_sdd.getElement("Person");
        DataElement tabs = pm.m_sdd.getElement("Person.tabs");
        assertEquals("Person.name", SwUtilities.massageName("Person.name", tabs, pm.m_sdd));
        // Other.Person is no element, so the last part, Person, is tried and found.
        assertEquals("Person", SwUtilities.massageName("Other.Person", tabs, pm.m_sdd));
        assertEquals("Person.name", SwUtilities.massageName("name", root, pm.m_sdd));
        // Other.name fails as given and unqualified as name, but qualified with the pane Person it
        // becomes Person.name.
        assertEquals("Person.name", SwUtilities.massageName("Other.name", root, pm.m_sdd));
        // From the pane Person.tabs, t1 fails as given and as Person.tabs.t1, so it is qualified
        // with Person, the first part of the pane's name.
        assertEquals("Person.t1", SwUtilities.massageName("t1", tabs, pm.m_sdd));
        // nothing resolves nowhere and comes back unchanged.
        assertEquals("nothing", SwUtilities.massageName("nothing", tabs, pm.m_sdd));
    }

    /** Framework descriptors become renderer descriptors with their texts, images and node state, and back;
     *  the descriptor the listener holds for an element is the one given back, brought up to date. */
    @Test(timeout = 60000)
    public void convertsDescriptors() throws Exception
    {
        PanelManager pm = new PanelManager(BASE, "Person", new DataBean[] {new PersonBean("Ann", 1)}, new JPanel());
        RendererListenerFW l = pm.m_rendererListener;
        // A leaf with two images and expansion requested: the second image becomes the renderer's
        // selected image and returns as the expanded image, and every field survives the round
        // trip.
        NodeDescriptor node = new NodeDescriptor("n", null, "a.gif", "b.gif", true);
        node.setTitle("Node");
        node.setExpandRequested(true);
        SrNodeDescriptor srNode = (SrNodeDescriptor) SwUtilities.getSrAbstractDescriptor(node, l, pm.m_sdd);
        assertEquals("n Node a.gif b.gif true true", srNode.getName() + " " + srNode.getTitle() + " " + srNode.getImageSrc()
                     + " " + srNode.getImageSrcSelected() + " " + srNode.isLeaf() + " " + srNode.getExpandRequested());
        NodeDescriptor back = (NodeDescriptor) SwUtilities.getAbstractDescriptor(srNode, l, pm.m_sdd);
        assertEquals("n Node a.gif b.gif", back.getName() + " " + back.getTitle() + " " + back.getImageFile() + " " + back.getExpandedImageFile());
        assertTrue(back.isLeaf() && back.isExpandRequested());

        // A renderer choice becomes a ChoiceDescriptor with its name, title and image, and
        // converts back to a renderer choice.
        SrChoiceDescriptor srChoice = new SrChoiceDescriptor("c", "Choice");
        srChoice.setImageSrc("c.gif");
        ChoiceDescriptor choice = (ChoiceDescriptor) SwUtilities.getAbstractDescriptor(srChoice, l, pm.m_sdd);
        assertEquals("c Choice c.gif", choice.getName() + " " + choice.getTitle() + " " + choice.getImageSrc());
        assertTrue(SwUtilities.getSrAbstractDescriptor(choice, l, pm.m_sdd) instanceof SrChoiceDescriptor);

        // The listener holds a descriptor for Person.en titled old. Converting a renderer item of
        // that name returns that same object, retitled English, in an array typed
        // ItemDescriptor[].
        ItemDescriptor held = new ItemDescriptor("Person.en", "old");
        l.hashDescriptor(pm.m_sdd.getElement("Person.en"), held);
        Object[] items = SwUtilities.getAbstractDescriptorArray(new Object[] {new SrItemDescriptorSw("Person.en", "English")}, l, pm.m_sdd);
        assertTrue(items instanceof ItemDescriptor[]);
        assertSame(held, items[0]);
        assertEquals("English", held.getTitle());
        // An array of plain strings passes through getSrAbstractDescriptorArray as the same array
        // object.
        Object[] plain = {"x"};
        assertSame(plain, SwUtilities.getSrAbstractDescriptorArray(plain, l, pm.m_sdd));
    }

    /** A group gets the delegate of its STYLE, once; delegates share the root's beans; a name that is
     *  not a group, or not in the pane, is refused. */
    @Test(timeout = 60000)
    public void choosesDelegateByStyle() throws Exception
    {
        PersonBean bean = new PersonBean("Ann", 1);
        PanelManager pm = new PanelManager(BASE, "Person", new DataBean[] {bean}, new JPanel());
        // The split, tabs and deck groups give SplitPaneManager, TabbedPaneManager and
        // DeckPaneManager, whether named short or qualified.
        assertEquals(SplitPaneManager.class, pm.getDelegateManager("split").getClass());
        assertEquals(TabbedPaneManager.class, pm.getDelegateManager("Person.tabs").getClass());
        assertEquals(DeckPaneManager.class, pm.getDelegateManager("deck").getClass());
        // The split returns the one left delegate for both its short and qualified name; that
        // delegate names pm as its root and holds the root's bean.
        PanelManager left = (PanelManager) pm.getDelegateManager("split").getDelegateManager("left");
        assertSame(left, pm.getDelegateManager("split").getDelegateManager("Person.left"));
        assertSame(pm, left.getRootManager());
        assertArrayEquals(new DataBean[] {bean}, left.getDataBeans());
        assertEquals(PanelManager.class, pm.getDelegateManager("tabs").getDelegateManager("tab1").getClass());
        // tab1 asked of the root gives a different manager from the one the tabs delegate holds.
        assertFalse(pm.getDelegateManager("tab1") == pm.getDelegateManager("tabs").getDelegateManager("tab1"));
        // name is a field, not a group, so the root refuses it; tab1 is not in the left pane, so
        // left refuses it; both with IllegalArgumentException.
        for (String name : new String[] {"name", "tab1"})
        {
            try
            {
                (name.equals("name") ? pm : left).getDelegateManager(name);
                fail(name);
            }
            catch (IllegalArgumentException e)
            {
            }
        }
    }
}
