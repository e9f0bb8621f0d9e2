/*
 * Stand-in for the renderer's type com.ibm.aui.shared.CmValidValueElement, written for this project
 * from its callers: a VALID-VALUE of an enumeration. Its caption is its label.
 */
package com.ibm.aui.shared;

import com.ibm.aui.DataDefinition;

public class CmValidValueElement extends CmDataElement
{
    public CmValidValueElement(DataDefinition dd, String tag, String name)
    {
        super(dd, tag, name);
    }
}
