/*
 * Stand-in for the renderer's type com.ibm.aui.RendererSelectionEvent, written for this project from its callers.
 */
package com.ibm.aui;

/**
 * The selection of a choice, table or tree has changed.
 */
public class RendererSelectionEvent extends RendererEvent
{
    public RendererSelectionEvent(Renderer renderer, DataElement element, String binding)
    {
        super(renderer, element, binding);
    }
}
