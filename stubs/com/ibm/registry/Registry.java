/*
 * Stand-in for the outside class com.ibm.registry.Registry, written for this project from its
 * callers: one registry per process, held in memory.
 */
package com.ibm.registry;

public abstract class Registry
{
    private static Registry m_instance = null;

    /** The registry of this process, an ApplicationRegistry. */
    public static synchronized Registry getInstance() throws RegistryException
    {
        if (m_instance == null)
            m_instance = new ApplicationRegistry();
        return m_instance;
    }

    /**
     * The root node of the tree (hive) of that name.
     * @exception NodeNotFoundException if there is no such tree.
     */
    public abstract RegistryNode getRoot(String hive) throws RegistryException;
}
