/*
 * Pairs a group name with its column count and renders both as GroupDescriptor[name,count].
 */
package com.ibm.ui.framework.swing;

class GroupDescriptor
{
    /**
     * The constructor always replaces this empty default, even with null.
     */
    String m_name = "";
    int m_numberOfColumns;

    GroupDescriptor(String groupName, int colcount)
    {
        this.m_name = groupName;
        this.m_numberOfColumns = colcount;
    }

    public String toString()
    {
        return new StringBuffer().append("GroupDescriptor[").append(m_name).append(",").append(m_numberOfColumns).append("]").toString();
    }

    private static String getCopyright()
    {
        return "(C)Copyright Example Corp. 2000, 2001";
    }

}
