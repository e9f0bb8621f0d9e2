package com.ibm.ui.framework;

import com.ibm.ui.util.UtResourceLoader;
import com.ibm.ui.util.UtTrace;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Moves data between DataBeans and the elements of a task by reflection on the bean's public
 * methods, named after the attribute of the binding "pkg.Class#attr" (Attr below is attr with its
 * first letter in upper case), as listed in {@link DataBean}. A method the
 * bean lacks is skipped: a getter then gives null (0 for the row count and status, an empty array
 * for column data and nodes) and a setter does nothing. Values cross as Strings: a getter's value
 * goes through the element's DataFormatter when it has one; a setter gets the text converted to its
 * parameter type. No checked exception leaves this class: one thrown by a bean method reaches the
 * caller as IllegalUserDataException, and unchecked ones (a bean's own IllegalUserDataException
 * among them) as they are.
 */
class UIDataExchanger
{
   /** text of a date, and of a time, of a bean's java.util.Date value when there is no formatter
     */
   static final String DATE_PATTERN = "yyyy-MM-dd";
   static final String TIME_PATTERN = "HH:mm:ss";
   /** text of Date.toString(), which is what a date parsed by an element's formatter is handed on as
     */
   static final String DATE_TEXT = "EEE MMM dd HH:mm:ss zzz yyyy";

   /**
    * Source of the BAD_BEAN_VALUE message that toValue throws.
    */
   private UtResourceLoader m_loader = new UtResourceLoader( "com.ibm.ui.framework.UIMRI" );

   UIDataExchanger()
   {
   }

   //------------------------------------------------------------ values

   /**
    * Returns the text of getAttr() or isAttr() for a STRING, NUMBER, BOOLEAN ("TRUE"/"FALSE"),
    * IMAGE or AUDIO element (type UITags.STRING, NUMBER, BOOLEAN, IMAGE, AUDIO), or null.
    */
   String getValueFromBean( DataBean db, String binding, int type, DataFormatter df )
   {
      Object value = getValue( db, binding );
      if( value == null )
         return null;
      // A formatter wins over every other rule, BOOLEAN included, and its text is shown unchanged.
      if( df != null )
         return df.format( value );
      // Without a formatter, a BOOLEAN value's text is normalised through DataUtilities to "TRUE"
      // or "FALSE".
      if( type == UITags.BOOLEAN )
         return DataUtilities.getStringValue( DataUtilities.isTrue( value.toString() ) );
      return value.toString();
   }

   /**
    * Returns the text of a DATE element's value; a java.util.Date is written "yyyy-MM-dd".
    */
   String getDateValueFromBean( DataBean db, String binding, DataFormatter df )
   {
      return getDateValue( db, binding, df, DATE_PATTERN );
   }

   /**
    * Returns the text of a TIME element's value; a java.util.Date is written "HH:mm:ss".
    */
   String getTimeValueFromBean( DataBean db, String binding, DataFormatter df )
   {
      return getDateValue( db, binding, df, TIME_PATTERN );
   }

   void setStringValueOnBean( DataBean db, String binding, String value )
   {
      setValue( db, binding, value, null );
   }

   void setNumberValueOnBean( DataBean db, String binding, String value )
   {
      // Treated like a string. The setter's parameter type, not the element type, decides the
      // conversion.
      setValue( db, binding, value, null );
   }

   void setBooleanValueOnBean( DataBean db, String binding, boolean value )
   {
      setValue( db, binding, DataUtilities.getStringValue( value ), null );
   }

   void setDateValueOnBean( DataBean db, String binding, String value )
   {
      // The pattern is tried strictly first. Text that a date formatter handed on in the
      // Date.toString form is read as the fallback.
      setValue( db, binding, value, DATE_PATTERN );
   }

   void setTimeValueOnBean( DataBean db, String binding, String value )
   {
      setValue( db, binding, value, TIME_PATTERN );
   }

   //------------------------------------------------------------ choices and lists

   /**
    * Returns getAttrSelection(): the names of the selected children of a CHOICE (type
    * UITags.CHOICE), or of the cells of the selected rows in a table's primary column (type
    * UITags.COLUMN).
    */
   String[] getListSelectionFromBean( DataBean db, String binding, int type )
   {
      // Null when the bean has no getAttrSelection; an Object[] of Strings is copied into a
      // String[].
      return (String[])toArray( call( db, "get", binding, "Selection", new Class[0], new Object[0] ), String.class );
   }

   void setListSelectionOnBean( DataBean db, String binding, String[] names, int type )
   {
      call( db, "set", binding, "Selection", new Class[] { String[].class }, new Object[] { names } );
   }

   /**
    * Returns the ActionDescriptors of getAttr() for an ACTION-GROUP or CONTEXT-GROUP (type
    * UITags.ACTION_GROUP), or the valid values of getAttrValidValues() for an enumerated STRING,
    * NUMBER, DATE or TIME (type UITags.STRING_ENUMERATION, NUMBER_ENUMERATION,
    * DATE_TIME_ENUMERATION).
    */
   AbstractDescriptor[] getListDataFromBean( DataBean db, String binding, int type )
   {
      // An ACTION_GROUP reads getAttr() itself (empty suffix); every other type reads
      // getAttrValidValues().
      Object list = call( db, "get", binding, type == UITags.ACTION_GROUP ? "" : "ValidValues", new Class[0], new Object[0] );
      return (AbstractDescriptor[])toArray( list, AbstractDescriptor.class );
   }

   //------------------------------------------------------------ tables

   ColumnDescriptor[] getRowStructureFromBean( DataBean db, String binding )
   {
      return (ColumnDescriptor[])toArray( call( db, "get", binding, "RowStructure", new Class[0], new Object[0] ),
                                          ColumnDescriptor.class );
   }

   /**
    * Returns getAttrRowStatus(): 0 when the rows up to the row count are ready (also when the
    * bean has no such method), 2 while more rows are coming, 1 to load no more rows.
    */
   int getRowStatusFromBean( DataBean db, String binding )
   {
      // A missing method or a non-Number result gives 0.
      return toInt( call( db, "get", binding, "RowStatus", new Class[0], new Object[0] ) );
   }

   int getRowCountFromBean( DataBean db, String binding )
   {
      return toInt( call( db, "get", binding, "RowCount", new Class[0], new Object[0] ) );
   }

   ItemDescriptor[] getRowFromBean( DataBean db, String binding, int row )
   {
      // Looked up with an int parameter, so a getAttrRow(Integer) is not found.
      Object cells = call( db, "get", binding, "Row", new Class[] { int.class }, new Object[] { Integer.valueOf( row ) } );
      return (ItemDescriptor[])toArray( cells, ItemDescriptor.class );
   }

   void setRowOnBean( DataBean db, String binding, int row, ItemDescriptor[] cells )
   {
      call( db, "set", binding, "Row", new Class[] { int.class, ItemDescriptor[].class },
            new Object[] { Integer.valueOf( row ), cells } );
   }

   int[] getSelectedRowsFromBean( DataBean db, String binding )
   {
      // Null when the bean has no getAttrSelection.
      return (int[])call( db, "get", binding, "Selection", new Class[0], new Object[0] );
   }

   void setSelectedRowsOnBean( DataBean db, String binding, int[] rows )
   {
      call( db, "set", binding, "Selection", new Class[] { int[].class }, new Object[] { rows } );
   }

   /**
    * Returns the cells of getAttr() for a column of a table, top row first; never null.
    */
   AbstractDescriptor[] getColumnDataFromBean( DataBean db, String binding )
   {
      AbstractDescriptor[] cells = (AbstractDescriptor[])toArray(
         call( db, "get", binding, "", new Class[0], new Object[0] ), AbstractDescriptor.class );
      // A missing getAttr() or a null result becomes an empty array, so callers need not test for
      // null.
      return cells == null ? new AbstractDescriptor[0] : cells;
   }

   void setItemDescriptorsOnBean( DataBean db, String binding, ItemDescriptor[] cells )
   {
      call( db, "set", binding, "", new Class[] { ItemDescriptor[].class }, new Object[] { cells } );
   }

   //------------------------------------------------------------ trees

   /**
    * Returns the NodeDescriptors of getAttrNodes(parent), the children of the node of that name,
    * or the roots when it is null; never null.
    */
   AbstractDescriptor[] getNodeFromBean( DataBean db, String binding, String parentNodeName )
   {
      // A null parent asks for the roots.
      AbstractDescriptor[] nodes = (AbstractDescriptor[])toArray(
         call( db, "get", binding, "Nodes", new Class[] { String.class }, new Object[] { parentNodeName } ),
         NodeDescriptor.class );
      return nodes == null ? new AbstractDescriptor[0] : nodes;
   }

   NodeDescriptor[] getTreeSelectionFromBean( DataBean db, String binding, int type )
   {
      return (NodeDescriptor[])toArray( call( db, "get", binding, "Selection", new Class[0], new Object[0] ),
                                        NodeDescriptor.class );
   }

   void setTreeSelectionOnBean( DataBean db, String binding, NodeDescriptor[] nodes )
   {
      call( db, "set", binding, "Selection", new Class[] { NodeDescriptor[].class }, new Object[] { nodes } );
   }

   //------------------------------------------------------------ reflection

   /**
    * Returns Attr of the binding "pkg.Class#attr".
    */
   static String getProperty( String binding )
   {
      // "demo.PersonBean#name" gives "Name". A binding without '#' is used whole, since
      // lastIndexOf gives -1. "pkg.C#" gives "", which leaves only prefix and suffix.
      String attr = binding.substring( binding.lastIndexOf( '#' ) + 1 );
      return attr.length() == 0 ? attr : Character.toUpperCase( attr.charAt( 0 ) ) + attr.substring( 1 );
   }

   /**
    * Calls prefix + Attr + suffix with the arguments on the bean; null when the bean has no such
    * method.
    */
   private Object call( DataBean db, String prefix, String binding, String suffix, Class[] types, Object[] args )
   {
      // A missing method is logged, not thrown, so a bean implements only the methods it needs.
      Method m = findMethod( db.getClass(), prefix + getProperty( binding ) + suffix, types );
      if( m == null ) {
         UtTrace.logDiagnostic( "UIDataExchanger: no method " + prefix + getProperty( binding ) + suffix
                                + " in ", db.getClass().getName() );
         return null;
      }
      return invoke( db, m, args );
   }

   /**
    * Returns the value of getAttr(), or else of isAttr().
    */
   private Object getValue( DataBean db, String binding )
   {
      // getAttr is preferred; isAttr is used only when there is no getAttr, as with
      // PersonBean.isMember.
      if( findMethod( db.getClass(), "get" + getProperty( binding ), new Class[0] ) == null
          && findMethod( db.getClass(), "is" + getProperty( binding ), new Class[0] ) != null )
         return call( db, "is", binding, "", new Class[0], new Object[0] );
      return call( db, "get", binding, "", new Class[0], new Object[0] );
   }

   private String getDateValue( DataBean db, String binding, DataFormatter df, String pattern )
   {
      Object value = getValue( db, binding );
      if( value == null )
         return null;
      if( df != null )
         return df.format( value );
      // A new SimpleDateFormat is made for each call because instances are not thread-safe. It
      // uses the default time zone and locale.
      if( value instanceof Date )
         return new SimpleDateFormat( pattern ).format( (Date)value );
      return value.toString();
   }

   /**
    * Calls setAttr with the text: a setAttr taking a String gets it as it is, else the one-argument
    * setAttr gets it converted to its parameter's type.
    */
   private void setValue( DataBean db, String binding, String text, String pattern )
   {
      String name = "set" + getProperty( binding );
      // A setter taking a String, or a supertype such as Object, gets the text unconverted, so it
      // is tried before any other one-argument setter.
      Method m = findMethod( db.getClass(), name, new Class[] { String.class } );
      if( m == null )
         m = findMethod( db.getClass(), name, new Class[] { null } );
      if( m == null ) {
         UtTrace.logDiagnostic( "UIDataExchanger: no method " + name + " in ", db.getClass().getName() );
         return;
      }
      Object value = text;
      // For example, setAge(int) given " 42 " gets Integer 42, which Method.invoke unwraps to an
      // int.
      if( !m.getParameterTypes()[0].isAssignableFrom( String.class ) )
         value = toValue( text, m.getParameterTypes()[0], pattern );
      invoke( db, m, new Object[] { value } );
   }

   /**
    * Converts the text to the type: empty text gives null, a java.util.Date is read with the
    * pattern or as Date.toString() writes it, a primitive through its wrapper, and any other type
    * with its static valueOf(String) or its constructor taking a String.
    * @exception IllegalUserDataException if the text is no value of the type
    */
   private Object toValue( String text, Class type, String pattern )
   {
      // Null text is treated as empty text.
      String trimmed = text == null ? "" : text.trim();
      try {
         // Empty text gives null only for object types. For a primitive it goes on, fails to
         // convert and is refused, since a primitive parameter cannot take null.
         if( trimmed.length() == 0 && !type.isPrimitive() )
            return null;
         if( type == Date.class )
            return toDate( trimmed, pattern );
         // the class of a primitive's default value is its wrapper
         Class wrapper = type.isPrimitive() ? Array.get( Array.newInstance( type, 1 ), 0 ).getClass() : type;
         try {
            Method valueOf = wrapper.getMethod( "valueOf", new Class[] { String.class } );
            // The valueOf must be static and return the wrapper type, as Integer.valueOf(String)
            // does. Boolean.valueOf accepts any text, so "yes" gives false rather than an error.
            if( Modifier.isStatic( valueOf.getModifiers() ) && wrapper.isAssignableFrom( valueOf.getReturnType() ) )
               return valueOf.invoke( null, new Object[] { trimmed } );
         }
         catch( NoSuchMethodException e ) {
         }
         // A type with neither method, such as char (Character has no valueOf(String) and no
         // String constructor), ends in the catch below.
         return wrapper.getConstructor( new Class[] { String.class } ).newInstance( new Object[] { trimmed } );
      }
      catch( Exception e ) {
         // Every failure, a parse error or an exception the conversion throws, becomes one message
         // naming the text and the target type; the cause is kept.
         IllegalUserDataException bad = new IllegalUserDataException(
            m_loader.format( "BAD_BEAN_VALUE", new Object[] { trimmed, type.getName() } ) );
         bad.initCause( e );
         throw bad;
      }
   }

   private static Date toDate( String text, String pattern ) throws ParseException
   {
      if( pattern != null ) {
         try {
            SimpleDateFormat format = new SimpleDateFormat( pattern );
            // Strict parsing, so a month of 13 is refused instead of rolling over into the next
            // year.
            format.setLenient( false );
            return format.parse( text );
         }
         catch( ParseException e ) {
         }
      }
      // Locale.US, because Date.toString writes English day and month names. A null pattern, as
      // from the string setters, comes straight here.
      return new SimpleDateFormat( DATE_TEXT, Locale.US ).parse( text );
   }

   /**
    * Returns the bean class's public method of that name whose parameters take the types; a null
    * type stands for any one.
    */
   private static Method findMethod( Class c, String name, Class[] types )
   {
      // getMethods lists public methods only, inherited ones included, so a bean's non-public
      // methods are never found.
      Method[] methods = c.getMethods();
      for( int i = 0; i < methods.length; i++ ) {
         Class[] params = methods[i].getParameterTypes();
         if( !methods[i].getName().equals( name ) || params.length != types.length )
            continue;
         boolean fits = true;
         for( int j = 0; j < params.length; j++ )
            fits = fits && ( types[j] == null || params[j].isAssignableFrom( types[j] ) );
         if( fits )
            return methods[i];
      }
      return null;
   }

   /**
    * Invokes the method; what the bean method throws is thrown on, a checked exception as
    * IllegalUserDataException.
    */
   private static Object invoke( DataBean db, Method m, Object[] args )
   {
      try {
         return m.invoke( db, args );
      }
      catch( InvocationTargetException e ) {
         // Bean exceptions are unwrapped, and an unchecked one, IllegalUserDataException included,
         // reaches the caller unchanged.
         Throwable cause = e.getTargetException();
         if( cause instanceof RuntimeException )
            throw (RuntimeException)cause;
         if( cause instanceof Error )
            throw (Error)cause;
         // A checked exception becomes an IllegalUserDataException with the bean's message, so no
         // caller has to declare it.
         IllegalUserDataException bad = new IllegalUserDataException( cause.getLocalizedMessage() );
         bad.initCause( cause );
         throw bad;
      }
      catch( IllegalAccessException e ) {
         // This happens, for instance, with a public method of a bean class that is not itself
         // public. It is logged and treated as no result.
         UtTrace.logError( "UIDataExchanger: " + m + " cannot be called", e );
         return null;
      }
   }

   /**
    * Returns the array as an array of the component type (the same one when it is already of it).
    */
   private static Object toArray( Object array, Class component )
   {
      // An array already of the component type is returned as is. Another Object[], such as an
      // Object[] of ItemDescriptors, is copied into a typed array, and an element of another type
      // makes arraycopy throw ArrayStoreException.
      if( array == null || Array.newInstance( component, 0 ).getClass().isInstance( array ) )
         return array;
      Object[] source = (Object[])array;
      Object result = Array.newInstance( component, source.length );
      System.arraycopy( source, 0, result, 0, source.length );
      return result;
   }

   private static int toInt( Object value )
   {
      // Any Number is narrowed with intValue; null, as from a missing method, gives 0.
      return value instanceof Number ? ( (Number)value ).intValue() : 0;
   }
}
