/*
 * Stand-in for the outside class com.ibm.ui.util.UtResourceProperties, written for this project
 * from its callers: the entries of a resource bundle, for a locale, as Properties. A missing
 * bundle gives no entries.
 */
package com.ibm.ui.util;

import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

public class UtResourceProperties extends Properties
{
    public UtResourceProperties(String resourceName, Locale locale)
    {
        try
        {
            ResourceBundle rb = ResourceBundle.getBundle(resourceName,
                                    locale != null ? locale : Locale.getDefault());
            for (Enumeration e = rb.getKeys(); e.hasMoreElements(); )
            {
                String key = (String)e.nextElement();
                put(key, rb.getObject(key));
            }
        }
        catch (MissingResourceException e)
        {
            // no bundle: no entries
        }
    }
}
