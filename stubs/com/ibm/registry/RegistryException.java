/*
 * Stand-in for the outside class com.ibm.registry.RegistryException, written for this project
 * from its callers.
 */
package com.ibm.registry;

/**
 * The registry could not be read.
 */
public class RegistryException extends Exception
{
    public RegistryException(String message)
    {
        super(message);
    }
}
