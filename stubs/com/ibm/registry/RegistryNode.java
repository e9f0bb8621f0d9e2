/*
 * Stand-in for the outside class com.ibm.registry.RegistryNode, written for this project from its
 * callers: a node of the in-memory registry tree, with named child nodes and named values.
 */
package com.ibm.registry;

import java.util.Hashtable;

public class RegistryNode
{
    private Hashtable m_children = new Hashtable();
    private Hashtable m_values   = new Hashtable();

    /**
     * The node at the '/'-separated path below this one.
     * @exception NodeNotFoundException if there is no such node.
     */
    public RegistryNode getNode(String path) throws NodeNotFoundException
    {
        RegistryNode node = this;
        String[] names = path.split("/");
        for (int i = 0; i < names.length; i++)
        {
            node = (RegistryNode)node.m_children.get(names[i]);
            if (node == null)
                throw new NodeNotFoundException(path);
        }
        return node;
    }

    /** The value of that name, or null. */
    public String getValue(String name) throws RegistryException
    {
        return (String)m_values.get(name);
    }

    /** Puts the value under the '/'-separated path, making the nodes that are missing. */
    void put(String path, String name, String value)
    {
        RegistryNode node = this;
        String[] names = path.split("/");
        for (int i = 0; i < names.length; i++)
        {
            RegistryNode child = (RegistryNode)node.m_children.get(names[i]);
            if (child == null)
            {
                child = new RegistryNode();
                node.m_children.put(names[i], child);
            }
            node = child;
        }
        node.m_values.put(name, value);
    }
}
