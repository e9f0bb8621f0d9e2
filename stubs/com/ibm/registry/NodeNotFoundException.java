/*
 * Stand-in for the outside class com.ibm.registry.NodeNotFoundException, written for this project
 * from its callers.
 */
package com.ibm.registry;

/**
 * A registry node of the path asked for does not exist.
 */
public class NodeNotFoundException extends RegistryException
{
    public NodeNotFoundException(String path)
    {
        super(path);
    }
}
