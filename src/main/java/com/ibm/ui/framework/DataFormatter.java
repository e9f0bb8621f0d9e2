package com.ibm.ui.framework;

import com.ibm.ui.util.UtResourceLoader;

/**
 * Converts between the text a user sees and the value of a data element. A formatter named in a
 * document is built by its class name, so it needs a public constructor without arguments.
 */
public abstract class DataFormatter
{
   /** messages of the formatters
     */
   public static UtResourceLoader m_loader = new UtResourceLoader( "com.ibm.ui.framework.UIMRI" );

   /**
    * Returns the value of the text.
    * @exception IllegalUserDataException if the text is not a valid value.
    */
   public abstract Object parse( String text ) throws IllegalUserDataException;

   /**
    * Returns the text of the value; null gives null.
    */
   public String format( Object value )
   {
      // By default the value's own toString is used, so a subclass only writes parse when that
      // text is what the user should see.
      return value == null ? null : value.toString();
   }
}
