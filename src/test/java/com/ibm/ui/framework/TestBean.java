/*
 * Supplies a data bean whose getter and setter pairs the framework reads and writes by name, while
 * its public fields let tests set what the next refresh shows and check what a store wrote. Each
 * lifecycle call (load, verifyChanges, save) appends a word to calls, so tests can compare the
 * exact order and count of calls. The phones table is kept as "kind=number" strings, split when a
 * row is read and joined when one is written back. The files tree comes from a fixed two-level set
 * of nodes, and setting reject makes verifyChanges throw after it records "verify".
 */
package com.ibm.ui.framework;

import java.util.ArrayList;
import java.util.List;

import com.ibm.ui.framework.swing.PercentFormatter;

/**
 * Test data bean of TestTask.auiml: records the calls the framework makes.
 */
public class TestBean implements DataBean
{
    /**
     * Tests compare this whole list, so repeats count: a rejected commit followed by an accepted
     * one gives load, verify, verify, save.
     */
    public List<String> calls = new ArrayList<String>();
    public String name = "Ann", country = "France", town = "Lyon";
    public double share = 0.5;
    public int age = 30;
    public boolean active = true;
    /**
     * The color choice's selection, held as element names; Task.blue starts selected.
     */
    public String[] color = { "Task.blue" };
    /**
     * Wrapped in an ArrayList because the list from List.of cannot change, and setPhonesRow needs
     * rows.set to work.
     */
    public List<String> rows = new ArrayList<String>(List.of("Home=555-1", "Work=555-2"));
    /**
     * Selected row indexes of the phones table; row 1 (Work) starts selected.
     */
    public int[] phoneSelection = { 1 };
    public String[] fileSelection = { "Task.b" };
    /**
     * When set, verifyChanges throws it right after recording "verify", so save is not reached in
     * that commit.
     */
    public IllegalUserDataException reject;

    public String getName() { return name; }
    public void setName(String s) { name = s; }
    public double getShare() { return share; }
    public void setShare(double d) { share = d; }
    public int getAge() { return age; }
    public void setAge(int i) { age = i; }
    public boolean isActive() { return active; }
    public void setActive(boolean b) { active = b; }
    public String getTown() { return town; }
    public void setTown(String s) { town = s; }
    public String[] getColorSelection() { return color; }
    public void setColorSelection(String[] s) { color = s; }
    public String getCountry() { return country; }
    public void setCountry(String s) { country = s; }
    public ValueDescriptor[] getCountryValidValues()
    {
        return new ValueDescriptor[] { new ValueDescriptor("Task.fr", "France"), new ValueDescriptor("Task.it", "Italy") };
    }

    public ColumnDescriptor[] getPhonesRowStructure()
    {
        // The second column is built with a PercentFormatter; a test reads that class name back as
        // the column's FORMAT_BINDING attribute.
        return new ColumnDescriptor[] { new ColumnDescriptor("Task.kind", "Kind", 0),
            new ColumnDescriptor("Task.number", "No.", 0, new PercentFormatter(), null, true, null) };
    }
    public int getPhonesRowCount() { return rows.size(); }
    public ItemDescriptor[] getPhonesRow(int i)
    {
        String[] r = rows.get(i).split("=");
        // Item names carry the row index, so row 0 gives Task.k0 and Task.n0; the titles are the
        // two halves of the stored string.
        return new ItemDescriptor[] { new ItemDescriptor("Task.k" + i, r[0]), new ItemDescriptor("Task.n" + i, r[1]) };
    }
    public void setPhonesRow(int i, ItemDescriptor[] r)
    {
        // Only the first two items' titles are read and joined with "=", so Home and 555-0 are
        // stored as "Home=555-0".
        rows.set(i, r[0].getTitle() + "=" + r[1].getTitle());
    }
    public int[] getPhonesSelection() { return phoneSelection; }
    public void setPhonesSelection(int[] s) { phoneSelection = s; }

    /**
     * The codes table reads this array through getCodes, and its selection by name: Task.c1 marks
     * row 1 as selected.
     */
    public ItemDescriptor[] codes = { new ItemDescriptor("Task.c0", "A"), new ItemDescriptor("Task.c1", "B") };
    public String[] codeSelection = { "Task.c1" };
    public ItemDescriptor[] getCodes() { return codes; }
    public void setCodes(ItemDescriptor[] c) { codes = c; }
    public String[] getCodesSelection() { return codeSelection; }
    public void setCodesSelection(String[] s) { codeSelection = s; }

    public NodeDescriptor[] getFilesNodes(String parent)
    {
        // A null parent asks for the top level: the folder docs and the leaf b.
        if (parent == null)
            return new NodeDescriptor[] { node("Task.docs", false), node("Task.b", true) };
        // Only Task.docs has a child (the leaf a); any other parent gets an empty array.
        return "Task.docs".equals(parent) ? new NodeDescriptor[] { node("Task.a", true) } : new NodeDescriptor[0];
    }
    /**
     * Reports only the first stored name, and always as a leaf node.
     */
    public NodeDescriptor[] getFilesSelection() { return new NodeDescriptor[] { node(fileSelection[0], true) }; }
    public void setFilesSelection(NodeDescriptor[] s)
    {
        // Replaces the whole selection with the given nodes' names, in order; an empty array
        // clears it.
        fileSelection = new String[s.length];
        for (int i = 0; i < s.length; i++)
            fileSelection[i] = s[i].getName();
    }
    private static NodeDescriptor node(String name, boolean leaf)
    {
        NodeDescriptor n = new NodeDescriptor(name, null, null, null);
        // Drops the five-character "Task." prefix, so Task.docs is titled docs.
        n.setTitle(name.substring(5));
        n.setLeaf(leaf);
        return n;
    }

    public ActionDescriptor[] getMenu() { return new ActionDescriptor[] { new ActionDescriptor("Task.open", "Open", new Hello()) }; }

    public Capabilities getCapabilities() { return null; }
    public void load() { calls.add("load"); }
    public void verifyChanges()
    {
        calls.add("verify");
        // The exception object is kept in the field and thrown again on each later verify until a
        // test clears reject.
        if (reject != null)
            throw reject;
    }
    public void save() { calls.add("save"); }

    /** Action listener named by Task.hello's binding; records the events it gets. */
    public static class Hello implements TaskActionListener
    {
        /**
         * Static, so every Hello instance and every test shares it; tests clear it before counting
         * events.
         */
        public static List<String> events = new ArrayList<String>();
        public void actionPerformed(TaskActionEvent e) { events.add(e.getElementName() + " " + e.getActionType()); }
    }
}
