/*
 * Stand-in for the renderer's type com.ibm.aui.RendererHelpEvent, written for this project from its callers.
 */
package com.ibm.aui;

/**
 * Help was asked for; a listener that handles it consumes the event.
 */
public class RendererHelpEvent extends RendererEvent
{
    private boolean m_consumed = false;

    public RendererHelpEvent(Renderer renderer, DataElement element, String binding)
    {
        super(renderer, element, binding);
    }

    public void consume()
    {
        m_consumed = true;
    }

    public boolean isConsumed()
    {
        return m_consumed;
    }
}
