/*
 * Stand-in for the renderer's type com.ibm.aui.RendererHelpListener, written for this project from its callers.
 */
package com.ibm.aui;

import java.util.EventListener;

public interface RendererHelpListener extends EventListener
{
    void helpRequested(RendererHelpEvent event);
}
