/*
 * Stand-in for the renderer's type com.ibm.aui.DataDefinition, written for this project from its callers.
 */
package com.ibm.aui;

import java.io.IOException;
import java.util.Enumeration;

/**
 * The document a renderer shows, as a tree of DataElements: values, attributes, captions, hints,
 * help, selection and validity, and the creation and removal of elements.
 */
public interface DataDefinition
{
    // lookup and navigation

    /** The element of that name, or null. */
    DataElement getElement(String name);

    DataElement getRootElement();

    /** The parent, or null for the root. */
    DataElement getParentElement(DataElement element);

    /** The children in document order; the same objects on every call. */
    DataElement[] getChildElements(DataElement element);

    /** The ROW-STRUCTURE of a table, or null. */
    DataElement getRowStructureElement(DataElement table) throws DataException;

    /** The selected children of a choice. */
    Enumeration selectedElements(DataElement choice) throws DataException;

    // values, attributes and state

    String getValue(DataElement element) throws DataException;

    void setValue(DataElement element, String value) throws DataException;

    String getAttribute(DataElement element, String name) throws DataException;

    void setAttribute(DataElement element, String name, String value) throws DataException;

    String getStyleProperty(DataElement element, String name);

    void setStyleProperty(DataElement element, String name, String value) throws DataException;

    boolean isSelected(DataElement element) throws DataException;

    void setSelected(DataElement element, boolean selected) throws DataException;

    boolean isValid(DataElement element) throws DataException;

    void setValid(DataElement element, boolean valid) throws DataException;

    // caption, hint and help

    String getCaptionText(DataElement element) throws DataException;

    void setCaptionText(DataElement element, String text) throws DataException;

    String getCaptionImageSource(DataElement element) throws DataException;

    void setCaptionImageSource(DataElement element, String source) throws DataException;

    String getCaptionImageSourceForState(DataElement element, String state) throws DataException;

    String getCaptionAudioSource(DataElement element) throws DataException;

    void setCaptionAudioSource(DataElement element, String source) throws DataException;

    String getHintText(DataElement element) throws DataException;

    void setHintText(DataElement element, String text) throws DataException;

    String getHintImageSource(DataElement element) throws DataException;

    void setHintImageSource(DataElement element, String source) throws DataException;

    String getHintAudioSource(DataElement element) throws DataException;

    void setHintAudioSource(DataElement element, String source) throws DataException;

    String getHelpText(DataElement element) throws DataException;

    void setHelpText(DataElement element, String text) throws DataException;

    String getHelpImageSource(DataElement element) throws DataException;

    void setHelpImageSource(DataElement element, String source) throws DataException;

    String getHelpAudioSource(DataElement element) throws DataException;

    void setHelpAudioSource(DataElement element, String source) throws DataException;

    // creating and removing elements: After(null) appends, Before(null) inserts first

    DataElement createStringElementAfter(DataElement parent, DataElement after, String name) throws DataException;

    DataElement createStringElementBefore(DataElement parent, DataElement before, String name) throws DataException;

    DataElement createNumberElementAfter(DataElement parent, DataElement after, String name) throws DataException;

    DataElement createDateElementAfter(DataElement parent, DataElement after, String name) throws DataException;

    DataElement createTimeElementAfter(DataElement parent, DataElement after, String name) throws DataException;

    DataElement createBooleanElementAfter(DataElement parent, DataElement after, String name) throws DataException;

    DataElement createImageElementAfter(DataElement parent, DataElement after, String name) throws DataException;

    DataElement createAudioElementAfter(DataElement parent, DataElement after, String name) throws DataException;

    DataElement createNodeElementAfter(DataElement parent, DataElement after, String name) throws DataException;

    DataElement createNodeElementBefore(DataElement parent, DataElement before, String name) throws DataException;

    DataElement createActionElementAfter(DataElement parent, DataElement after, String name) throws DataException;

    DataElement createActionGroupElementAfter(DataElement parent, DataElement after, String name) throws DataException;

    DataElement createRowElementAfter(DataElement table, DataElement after, String name) throws DataException;

    DataElement createRowElementBefore(DataElement table, DataElement before, String name) throws DataException;

    DataElement createRowStructureElement(DataElement table) throws DataException;

    DataElement createValidValueAfter(DataElement parent, DataElement after, String name, String label) throws DataException;

    DataElement createValidValueBefore(DataElement parent, DataElement before, String name, String label) throws DataException;

    /** Copies the group source, of another data definition, under parent with the name given. */
    DataElement createGroupElementAfter(DataElement parent, DataElement after, DataElement source, String name) throws DataException;

    DataElement createGroupElementBefore(DataElement parent, DataElement before, DataElement source, String name) throws DataException;

    WhenElement createWhenElement(DataElement element) throws DataException;

    /** The when elements of the element, or null when it has none. */
    WhenElement[] getWhenElements(DataElement element) throws DataException;

    /** Removes the element and everything under it. */
    void destroyDataElement(DataElement element) throws DataException;

    /** Writes the document out. */
    void serialize() throws IOException;
}
