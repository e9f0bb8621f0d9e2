/*
 * Stand-in for the renderer's type com.ibm.aui.shared.CmRowElement, written for this project
 * from its callers: a ROW of a table. Its children are its cells in column order.
 */
package com.ibm.aui.shared;

import com.ibm.aui.DataDefinition;

public class CmRowElement extends CmDataElement
{
    public CmRowElement(DataDefinition dd, String tag, String name)
    {
        super(dd, tag, name);
    }
}
