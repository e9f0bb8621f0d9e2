/*
 * Stand-in for the renderer's type com.ibm.aui.shared.CmEnumerationElement, written for this
 * project from its callers: a data item (STRING, NUMBER, DATE, TIME) that can hold VALID-VALUE
 * children.
 */
package com.ibm.aui.shared;

import java.util.Vector;

import com.ibm.aui.DataDefinition;

public class CmEnumerationElement extends CmDataItemElement
{
    public CmEnumerationElement(DataDefinition dd, String tag, String name)
    {
        super(dd, tag, name);
    }

    /** The VALID-VALUE children in order. */
    public CmValidValueElement[] getValidValues()
    {
        Vector v = new Vector();
        Vector children = getLogicalChildren();
        for (int i = 0; i < children.size(); i++)
        {
            if (children.elementAt(i) instanceof CmValidValueElement)
                v.addElement(children.elementAt(i));
        }
        CmValidValueElement[] result = new CmValidValueElement[v.size()];
        v.copyInto(result);
        return result;
    }
}
