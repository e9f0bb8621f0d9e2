/*
 * Stand-in for the outside class com.ibm.ui.util.UtClassLoader, written for this project from its
 * callers: loads classes and resources from a changeable list of directories and jar files.
 * Classes of the platform and of the system class path are asked for first.
 */
package com.ibm.ui.util;

import java.io.File;
import java.io.InputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Vector;
import java.util.jar.JarFile;

public class UtClassLoader extends ClassLoader
{
    private Vector m_paths = new Vector();

    public UtClassLoader(String classpath)
    {
        super(ClassLoader.getSystemClassLoader());
        setClasspath(classpath);
    }

    public synchronized void setClasspath(String path)
    {
        m_paths.removeAllElements();
        if (path == null)
            return;
        String[] entries = path.split(File.pathSeparator);
        for (int i = 0; i < entries.length; i++)
            if (entries[i].length() > 0)
                m_paths.addElement(entries[i]);
    }

    public synchronized void addPath(String path)
    {
        m_paths.addElement(path);
    }

    public synchronized boolean removePath(String path)
    {
        return m_paths.removeElement(path);
    }

    public synchronized String getClasspath()
    {
        return String.join(File.pathSeparator, m_paths);
    }

    public synchronized Class loadClass(String name, boolean resolve) throws ClassNotFoundException
    {
        return super.loadClass(name, resolve);
    }

    protected Class findClass(String name) throws ClassNotFoundException
    {
        URL url = findResource(name.replace('.', '/') + ".class");
        if (url == null)
            throw new ClassNotFoundException(name);
        try
        {
            InputStream in = url.openStream();
            try
            {
                byte[] b = in.readAllBytes();
                return defineClass(name, b, 0, b.length);
            }
            finally
            {
                in.close();
            }
        }
        catch (IOException e)
        {
            throw new ClassNotFoundException(name, e);
        }
    }

    protected synchronized URL findResource(String name)
    {
        for (int i = 0; i < m_paths.size(); i++)
        {
            File entry = new File((String)m_paths.elementAt(i));
            try
            {
                if (entry.isDirectory())
                {
                    File f = new File(entry, name);
                    if (f.isFile())
                        return f.toURI().toURL();
                }
                else if (entry.isFile())
                {
                    JarFile jar = new JarFile(entry);
                    try
                    {
                        if (jar.getEntry(name) != null)
                            return new URL("jar:" + entry.toURI().toURL() + "!/" + name);
                    }
                    finally
                    {
                        jar.close();
                    }
                }
            }
            catch (IOException e)
            {
                // skip the entry
            }
        }
        return null;
    }
}
