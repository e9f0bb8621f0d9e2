/*
 * Stand-in for the renderer's type com.ibm.aui.WhenElement, written for this project from its callers.
 */
package com.ibm.aui;

/**
 * A "when selected" rule of an element: the items (element names) it changes, each with a flag
 * saying what it does to them.
 */
public interface WhenElement extends DataElement
{
    void setCondition(boolean condition) throws DataException;

    boolean getCondition();

    void addItem(String elementName, int flag) throws DataException;

    String[] getItemNames();

    int getItem(String elementName);
}
