/*
 * Stand-in for the renderer's type com.ibm.aui.swing.SrSwingRendererContainer, written for this
 * project from its callers: where a Swing renderer shows its UI. Without an AWT container each
 * renderer opens its own window; with one, the renderer fills that container.
 */
package com.ibm.aui.swing;

import java.awt.Container;

import com.ibm.aui.RendererContainer;

public class SrSwingRendererContainer implements RendererContainer
{
    private Container m_container;

    public SrSwingRendererContainer()
    {
    }

    public SrSwingRendererContainer(Container container)
    {
        m_container = container;
    }

    /** The caller's container, or null for a window of the renderer's own. */
    Container getContainer()
    {
        return m_container;
    }
}
