/*
 * Stand-in for the renderer's type com.ibm.aui.RendererChangeListener, written for this project from its callers.
 */
package com.ibm.aui;

import java.util.EventListener;

public interface RendererChangeListener extends EventListener
{
    void selectionChanged(RendererSelectionEvent event);
}
