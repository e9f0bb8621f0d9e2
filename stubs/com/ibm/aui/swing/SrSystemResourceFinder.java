/*
 * Stand-in for the renderer's class com.ibm.aui.swing.SrSystemResourceFinder, written for this
 * project from its callers: finds texts, images and HTML documents on the class path.
 */
package com.ibm.aui.swing;

import java.net.URL;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;

import com.ibm.ui.util.UtResourceLoader;

public class SrSystemResourceFinder
{
    private static UtResourceLoader m_loader = new UtResourceLoader("com.ibm.aui.swing.SrSystemResources");

    /**
     * The text of the key in the renderer's resource bundle, or the key when there is none.
     */
    public static String format(String key)
    {
        return m_loader.format(key);
    }

    /**
     * The class-path HTML document "name.html" (or "a/b/c.html" for "a.b.c"), or null.
     */
    public static URL getHTMLDocument(String name)
    {
        URL url = getResource(name + ".html");
        if (url == null)
            url = getResource(name.replace('.', '/') + ".html");
        return url;
    }

    /**
     * The class-path image at the path given.
     * @exception MissingResourceException if there is no such image.
     */
    public static ImageIcon getImageResource(String path)
    {
        URL url = getResource(path);
        if (url == null)
            throw new MissingResourceException("Image not found: " + path, SrSystemResourceFinder.class.getName(), path);
        return new ImageIcon(url);
    }

    private static URL getResource(String name)
    {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        URL url = cl != null ? cl.getResource(name) : null;
        return url != null ? url : SrSystemResourceFinder.class.getClassLoader().getResource(name);
    }
}
