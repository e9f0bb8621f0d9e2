package com.ibm.ui.framework.swing;

import com.ibm.ui.util.UtResourceLoader;

/**
 * The texts of a resource bundle, named by setResourceName. A missing key gives the key.
 */
public class ResourceLoader
{
   private UtResourceLoader m_loader;

   //------------------------------------------------------------
   public void setResourceName( String bundleBaseName )
   {
      m_loader = new UtResourceLoader( bundleBaseName );
   }

   //------------------------------------------------------------
   public String getString( String key )
   {
      // Throws NullPointerException until setResourceName has been called, because m_loader is
      // still null.
      return m_loader.format( key );
   }
}
