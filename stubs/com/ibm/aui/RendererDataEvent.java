/*
 * Stand-in for the renderer's type com.ibm.aui.RendererDataEvent, written for this project from its callers.
 */
package com.ibm.aui;

/**
 * A value is needed, has changed, or has been completed.
 */
public class RendererDataEvent extends RendererEvent
{
    private String m_value;

    public RendererDataEvent(Renderer renderer, DataElement element, String binding, String value)
    {
        super(renderer, element, binding);
        m_value = value;
    }

    public String getValue()
    {
        return m_value;
    }
}
