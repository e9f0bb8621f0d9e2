/*
 * Stand-in for the renderer's type com.ibm.aui.shared.CmDataItemElement, written for this project
 * from its callers: an element that holds a value (BOOLEAN, IMAGE, AUDIO, and the base of the
 * enumerable items).
 */
package com.ibm.aui.shared;

import com.ibm.aui.DataDefinition;
import com.ibm.aui.DataException;

public class CmDataItemElement extends CmDataElement
{
    public CmDataItemElement(DataDefinition dd, String tag, String name)
    {
        super(dd, tag, name);
    }

    /**
     * Sets the value through the data definition, so the renderer shows it.
     */
    public void setValue(String value)
    {
        try
        {
            getDataDefinition().setValue(this, value);
        }
        catch (DataException e)
        {
            putValue(value);
        }
    }
}
