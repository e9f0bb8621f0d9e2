/*
 * Stand-in for the renderer's type com.ibm.aui.RendererEvent, written for this project from its callers.
 */
package com.ibm.aui;

import java.util.EventObject;

/**
 * An event of a renderer about one element.
 */
public class RendererEvent extends EventObject
{
    private DataElement m_element;
    private String      m_binding;

    public RendererEvent(Renderer renderer, DataElement element, String binding)
    {
        super(renderer);
        m_element = element;
        m_binding = binding;
    }

    public Renderer getRenderer()
    {
        return (Renderer)getSource();
    }

    public DataDefinition getDataDefinition()
    {
        return getRenderer().getDataDefinition();
    }

    public DataElement getDataElement()
    {
        return m_element;
    }

    /** The element's BINDING, null or "" when it has none. */
    public String getBinding()
    {
        return m_binding;
    }
}
