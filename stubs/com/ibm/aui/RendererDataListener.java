/*
 * Stand-in for the renderer's type com.ibm.aui.RendererDataListener, written for this project from its callers.
 */
package com.ibm.aui;

import java.util.EventListener;

public interface RendererDataListener extends EventListener
{
    /** An element with NOTIFY-COMPLETE was completed by the user. */
    void dataCompleted(RendererDataEvent event);

    /** A bound value is needed: the listener writes it into the data definition. */
    void valueNeeded(RendererDataEvent event);

    /** A value has changed; a DataException rejects it. */
    void valueChanged(RendererDataEvent event) throws DataException;
}
