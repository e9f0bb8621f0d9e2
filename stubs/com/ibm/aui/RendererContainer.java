/*
 * Stand-in for the renderer's type com.ibm.aui.RendererContainer, written for this project from its callers.
 */
package com.ibm.aui;

/**
 * The host a renderer shows its UI in; it can be shared between renderers.
 */
public interface RendererContainer
{
}
