/*
 * Stand-in for the renderer's type com.ibm.aui.RendererActionListener, written for this project from its callers.
 */
package com.ibm.aui;

import java.util.EventListener;

public interface RendererActionListener extends EventListener
{
    void actionPerformed(RendererActionEvent event);
}
