/*
 * Stand-in for the renderer's type com.ibm.aui.ElementRenderer, written for this project from its callers.
 */
package com.ibm.aui;

/**
 * Supplies and feeds a custom component for one element of a document.
 */
public interface ElementRenderer
{
    /** Returns the component that shows the element. */
    Object render(String elementName, Renderer renderer) throws RendererException;

    /** Moves the element's data into the component. */
    void loadValue(String elementName) throws RendererException;

    /** Moves the component's data into the element. */
    void storeValue(String elementName) throws RendererException;
}
