package com.ibm.ui.framework.swing;

import java.util.MissingResourceException;

import javax.swing.ImageIcon;

import com.ibm.aui.swing.SrSystemResourceFinder;
import com.ibm.ui.util.UtResourceLoader;

/**
 * Finds the framework's texts (bundle com.ibm.ui.framework.UIMRI) and images on the class path.
 */
public class SystemResourceFinder
{
   /**
    * One loader for the class, made when the class loads; every format call reads the UIMRI bundle
    * through it.
    */
   private static UtResourceLoader m_loader = new UtResourceLoader( "com.ibm.ui.framework.UIMRI" );

   /**
    * The text of the key, or the key when there is none.
    */
   public static String format( String key )
   {
      return m_loader.format( key );
   }

   /**
    * The class-path image at the path given.
    * @exception MissingResourceException if there is no such image.
    */
   public static ImageIcon getImageResource( String path )
   {
      return SrSystemResourceFinder.getImageResource( path );
   }

   /**
    * No instances: all members are static.
    */
   private SystemResourceFinder()
   {
   }
}
