/*
 * Stand-in for the outside class com.ibm.ui.util.UtResourceLoader, written for this project from
 * its callers: the messages of a resource bundle, loaded when first asked for. A missing bundle
 * or key gives the key back.
 */
package com.ibm.ui.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class UtResourceLoader
{
    private String         m_bundleName;
    private ResourceBundle m_bundle = null;

    public UtResourceLoader(String bundleBaseName)
    {
        m_bundleName = bundleBaseName;
    }

    /**
     * Returns the raw pattern of the key, not yet run through MessageFormat.
     */
    public String format(String key)
    {
        Object o = getObject(key);
        return o != null ? o.toString() : key;
    }

    /**
     * Returns the pattern of the key formatted with the arguments.
     */
    public String format(String key, Object[] args)
    {
        Object o = getObject(key);
        if (o == null)
        {
            StringBuffer sb = new StringBuffer(key);
            for (int i = 0; args != null && i < args.length; i++)
                sb.append(' ').append(args[i]);
            return sb.toString();
        }
        return MessageFormat.format(o.toString(), args);
    }

    /**
     * The object of the key, or null when the bundle or the key is missing.
     */
    public synchronized Object getObject(String key)
    {
        try
        {
            if (m_bundle == null)
                m_bundle = ResourceBundle.getBundle(m_bundleName);
            return m_bundle.getObject(key);
        }
        catch (MissingResourceException e)
        {
            return null;
        }
    }
}
