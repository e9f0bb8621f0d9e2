/*
 * Stand-in for the renderer's type com.ibm.aui.shared.CmStringElement, written for this project
 * from its callers: a STRING element.
 */
package com.ibm.aui.shared;

import com.ibm.aui.DataDefinition;

public class CmStringElement extends CmEnumerationElement
{
    public CmStringElement(DataDefinition dd, String tag, String name)
    {
        super(dd, tag, name);
    }
}
