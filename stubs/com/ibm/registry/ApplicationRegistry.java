/*
 * Stand-in for the outside class com.ibm.registry.ApplicationRegistry, written for this project
 * from its callers: the registry of one application, loaded from the class-path properties
 * resource named after the application ("NAME.properties"). A key "Hive/a/b/value" holds the
 * value named "value" of the node a/b of the tree Hive.
 */
package com.ibm.registry;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

public class ApplicationRegistry extends Registry
{
    private RegistryNode m_top = new RegistryNode();

    /**
     * Selects the application and loads its entries.
     * @exception RegistryException if its resource cannot be read.
     */
    public synchronized void setApplicationName(String name) throws RegistryException
    {
        Properties entries = new Properties();
        InputStream in = ApplicationRegistry.class.getClassLoader().getResourceAsStream(name + ".properties");
        try
        {
            if (in != null)
            {
                entries.load(in);
                in.close();
            }
        }
        catch (IOException e)
        {
            throw new RegistryException(e.toString());
        }
        m_top = new RegistryNode();
        for (Enumeration e = entries.propertyNames(); e.hasMoreElements(); )
        {
            String key = (String)e.nextElement();
            int i = key.lastIndexOf('/');
            if (i > 0)
                m_top.put(key.substring(0, i), key.substring(i + 1), entries.getProperty(key));
        }
    }

    public synchronized RegistryNode getRoot(String hive) throws RegistryException
    {
        return m_top.getNode(hive);
    }
}
