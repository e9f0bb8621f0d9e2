/*
 * Sends class loading, resource lookup and class path edits to one UtClassLoader built from the
 * given class path. Changes made through setClasspath, addPath or removePath therefore affect
 * later loadClass, getResource and getResourceAsStream calls.
 */
package com.ibm.ui.framework.swing;

import com.ibm.ui.util.UtClassLoader;

import java.io.InputStream;
import java.net.URL;

public class FileClassLoader extends ClassLoader
{

    private UtClassLoader m_classLoader;

    public FileClassLoader()
    {
        // Hands a null class path to UtClassLoader.
        this(null);
    }

    public FileClassLoader(String cp)
    {
        m_classLoader = new UtClassLoader(cp);
    }

    public void setClasspath(String path)
    {
        m_classLoader.setClasspath(path);
    }
    
    public void addPath(String path)
    {
        m_classLoader.addPath(path);
    }

    public boolean removePath(String path)
    {
        return m_classLoader.removePath(path);
    }

    public String getClasspath()
    {
        return m_classLoader.getClasspath();
    }

    /**
     * Overriding the two-argument loadClass skips java.lang.ClassLoader's default parent-first
     * delegation, and being synchronized makes concurrent loads through this instance take turns.
     */
    public synchronized Class loadClass(String name, boolean resolve) throws ClassNotFoundException
    {
        return m_classLoader.loadClass(name, resolve);
    }

    public InputStream getResourceAsStream(final String name)
    {
        return m_classLoader.getResourceAsStream(name);
    }

    public URL getResource(final String name)
    {
        return m_classLoader.getResource(name);
    }

    private static String getCopyright()
    {
        return "(C)Copyright Example Corp. 2000, 2001";
    }
}
