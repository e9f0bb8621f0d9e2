/*
 * Stand-in for the renderer's type com.ibm.aui.RendererException, written for this project from its callers.
 */
package com.ibm.aui;

/**
 * A renderer could not be created, or could not show or run an element.
 */
public class RendererException extends Exception
{
    public RendererException()
    {
    }

    public RendererException(String message)
    {
        super(message);
    }
}
