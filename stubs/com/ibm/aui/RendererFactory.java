/*
 * Stand-in for the renderer's type com.ibm.aui.RendererFactory, written for this project from its callers.
 */
package com.ibm.aui;

import java.io.Reader;
import java.util.Locale;
import java.util.Properties;

/**
 * Creates renderers, and the containers they show their UI in.
 */
public interface RendererFactory
{
    RendererContainer createRendererContainer();

    void destroyRendererContainer(RendererContainer container);

    /** A renderer of the group dataGroup of the document resourceName. */
    Renderer createRenderer(String resourceName, String dataGroup, Locale locale,
                            RendererContainer container, Properties properties) throws RendererException;

    /** A renderer of the group dataGroup of the document read from primary. */
    Renderer createRenderer(Reader primary, Reader secondary, String dataGroup, Locale locale,
                            RendererContainer container, Properties properties) throws RendererException;
}
