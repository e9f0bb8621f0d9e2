/*
 * Stand-in for the renderer's type com.ibm.aui.DataException, written for this project from its callers.
 */
package com.ibm.aui;

/**
 * An element of a data definition could not be read or written, or a value was rejected.
 */
public class DataException extends Exception
{
    public DataException()
    {
    }

    public DataException(String message)
    {
        super(message);
    }
}
