package com.ibm.ui.framework;

/**
 * A data object bound to the elements of a task. An element's BINDING "pkg.Class#attr" names the
 * bean class and the attribute. The framework calls these public methods of the bean, Attr being
 * attr with its first letter in upper case; a method the bean lacks is skipped:
 * <ul>
 * <li>STRING, NUMBER, BOOLEAN, DATE, TIME, IMAGE, AUDIO (the source): <code>T getAttr()</code> or
 *     <code>boolean isAttr()</code>, and <code>void setAttr(T)</code>. The value is shown as its
 *     element's formatter formats it, else as its text (a java.util.Date of a DATE as "yyyy-MM-dd",
 *     of a TIME as "HH:mm:ss"; a boolean as "TRUE" or "FALSE"). A String setter gets the text, any
 *     other the text converted: to a primitive or its wrapper, a java.util.Date, or a type with a
 *     static valueOf(String) or a constructor taking a String; empty text gives null. IMAGE and
 *     AUDIO are only read.</li>
 * <li>The valid values of an enumerated STRING, NUMBER, DATE or TIME:
 *     <code>AbstractDescriptor[] getAttrValidValues()</code> (name and label of each).</li>
 * <li>CHOICE: <code>String[] getAttrSelection()</code> and <code>void setAttrSelection(String[])</code>,
 *     the element names of the selected choices.</li>
 * <li>TABLE: <code>ColumnDescriptor[] getAttrRowStructure()</code> (to build the columns),
 *     <code>int getAttrRowCount()</code>, <code>ItemDescriptor[] getAttrRow(int)</code> (the cells
 *     of a row), <code>int getAttrRowStatus()</code> (0 rows ready, 2 more rows coming, 1 no more),
 *     <code>int[] getAttrSelection()</code>; back: <code>void setAttrRow(int, ItemDescriptor[])</code>
 *     for each row, then <code>void setAttrSelection(int[])</code>.</li>
 * <li>A column of a table's ROW-STRUCTURE: <code>ItemDescriptor[] getAttr()</code> and
 *     <code>void setAttr(ItemDescriptor[])</code>, the cells top row first; for the PRIMARY column
 *     also <code>String[] getAttrSelection()</code> and <code>void setAttrSelection(String[])</code>,
 *     the names of its cells in the selected rows.</li>
 * <li>TREE and its NODEs: <code>NodeDescriptor[] getAttrNodes(String parent)</code>, the children of
 *     the node of that name (the roots for null), <code>NodeDescriptor[] getAttrSelection()</code>
 *     and <code>void setAttrSelection(NodeDescriptor[])</code>.</li>
 * <li>ACTION-GROUP, CONTEXT-GROUP: <code>ActionDescriptor[] getAttr()</code>.</li>
 * </ul>
 * A bean method may throw IllegalUserDataException to reject data. The beans are loaded when the
 * task's caller calls UserTaskManager.initializeDataBeans (before showing the task); on commit all
 * are verified, then all are saved.
 */
public interface DataBean
{
   /**
    * Returns the attributes the bean cannot handle, or null when it handles all of them.
    */
   public Capabilities getCapabilities();

   /**
    * Loads the bean's data (UserTaskManager.initializeDataBeans calls it).
    */
   public void load();

   /**
    * Checks the data the user entered.
    * @exception IllegalUserDataException to reject it and keep the task open
    */
   public void verifyChanges();

   /**
    * Saves the data after every bean has verified its changes.
    * @exception IllegalUserDataException to reject it and keep the task open
    */
   public void save();
}
