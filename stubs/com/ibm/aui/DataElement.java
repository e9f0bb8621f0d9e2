/*
 * Stand-in for the renderer's type com.ibm.aui.DataElement, written for this project from its callers.
 */
package com.ibm.aui;

/**
 * Handle of one element of a data definition. Its data is read and written through the
 * DataDefinition.
 */
public interface DataElement
{
    /** The element's name, null for an unnamed element. */
    String getName() throws DataException;

    /** The element's tag, one of UITags.AUIMLTags, as an interned string. */
    String getTagName();
}
