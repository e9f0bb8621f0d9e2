package com.ibm.ui.framework.swing;

import java.io.InputStream;
import java.net.URL;

/**
 * Class SystemClassLoader extends the ClassLoader class and overrides the
 * loadClass method.  This class loader makes an unconditional call to
 * findSystemClass, thereby avoiding delegation to its parent class loader.
 */
class SystemClassLoader
            extends ClassLoader
{

  	/**
   	 * This method is an override of the defined method loadClass for any class
   	 * loader.  An unconditional call is made to findSystemClass, thereby
   	 * avoiding delegation to the parent class loader.
   	 * 
   	 * @param className The class name to load.
   	 * @param resolve True if the class needs to be resolved.
   	 *
   	 * @return Class The class loaded by the system class loader.
   	 *
   	 * @throws ClassNotFoundException Thrown if the target class cannot be found
   	 * by the system classloader.
   	 */
  	protected Class loadClass(String className, boolean resolve)
    		throws ClassNotFoundException
  	{
  		// Bypasses parent delegation and any loaded-class cache here; the resolve flag is ignored.
  		return findSystemClass(className);
  	}
  	
  	/**
   	 * This method is an override of the defined method getResourceAsStream for
   	 * any class loader.  The method will return a InputStream to the
   	 * requsted resource.
   	 * 
   	 * @param resourceName The resource name.
   	 *
   	 * @return InputStream InputStream for the requsted resource.
   	 */
  	public InputStream getResourceAsStream(String resourceName)
  	{
  		// Resources are always looked up through the system class loader, ignoring this loader's
  		// parent.
  		return ClassLoader.getSystemResourceAsStream(resourceName);
  	}
                                                 
  	/**
   	 * This method is an override of the defined method getResource for any
   	 * class loader.  The method will return a URL to the requsted resource.
   	 * The resource is found through system search rules.
   	 * 
   	 * @param resourceName The resource name.
   	 *
   	 * @return URL URL for the requsted resource.
   	 */
  	public URL getResource(String resourceName)
  	{
  		return ClassLoader.getSystemResource(resourceName);
  	}
    private static String getCopyright() { return "(C)Copyright Sample Company 2000, 2001"; }
}
