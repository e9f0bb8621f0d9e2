/*
 * Stand-in for the renderer's type com.ibm.aui.shared.CmTableElement, written for this project
 * from its callers: a TABLE element. Its logical children are its ROW-STRUCTURE and its
 * ROWs.
 */
package com.ibm.aui.shared;

import com.ibm.aui.DataDefinition;

public class CmTableElement extends CmDataElement
{
    public CmTableElement(DataDefinition dd, String tag, String name)
    {
        super(dd, tag, name);
    }
}
