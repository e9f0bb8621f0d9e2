/*
 * Converts text typed by a user into an Integer within an inclusive range, and turns int, Integer
 * or Long values back into locale-formatted text. Only parse uses the constructor's minimum and
 * maximum, and it throws IllegalUserDataException with a localized message from the shared
 * DataFormatter message loader; the format methods throw IllegalArgumentException for null or
 * unsupported objects.
 */
package com.ibm.ui.framework.swing;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * The data formatter for formatting 32-bit integers.<br><br>
 * 
 */

public class IntFormatter extends DataFormatter 
{
   /**
    * Inclusive bounds checked by parse; a value equal to either bound is accepted.
    */
   int m_minValue;
   int m_maxValue;

   //---------------------------------------------------------------------------

	public IntFormatter(int minValue, int maxValue) 
   {
      m_minValue = minValue;
      m_maxValue = maxValue;
   }

   //---------------------------------------------------------------------------
   /**
    * Parses the string into an Integer within the configured range.
    */

	public Object parse(String from) throws IllegalUserDataException 
   {
      // Surrounding blanks are dropped first so that the whole-string check below counts only the
      // number itself.
      from = from.trim();
      
      NumberFormat numberFormat = NumberFormat.getNumberInstance();
      ParsePosition position = new ParsePosition(0);
      // The default-locale parser stops at the first character it cannot use; if it stopped before
      // the end, as for "12abc" stopping at index 2, the input is rejected as not a number rather
      // than read as 12.
      Number object = numberFormat.parse(from, position);
      if (object == null || position.getIndex() < from.length()) 
      {
         String message = 
               DataFormatter.m_loader.format("valueNotANumber");

         String[] args = new String[] { from };
         throw new IllegalUserDataException(MessageFormat.format(message, args));

      }
      
      Integer value = new Integer(object.intValue());

      // The long copy is what catches overflow: for "3000000000" intValue would wrap to a negative
      // number, while longValue stays 3000000000 and fails the Integer.MAX_VALUE test.
      Long tempLong = new Long(object.longValue());     

      // our value is within a Long bounds, now
      // compare it to our Integer min and max

      if( (tempLong < Integer.MIN_VALUE) || (tempLong > Integer.MAX_VALUE) 
          || 
          (value.intValue() < m_minValue) || (value.intValue() > m_maxValue))
      {
         String message = DataFormatter.m_loader.format("valueOutOfRange");
         Object[] args = new Object[] { from, new Integer(m_minValue), 
               new Integer(m_maxValue) };
         throw new IllegalUserDataException(MessageFormat.format(message, args));
      }
      return value;
	}

	//---------------------------------------------------------------------------
    /**
     * Formats a primitive int value.
     */

    public String format(int from) 
    {
  	  // Uses the default locale's grouping, so 1234567 becomes "1,234,567" in an English locale.
  	  NumberFormat numberFormat = NumberFormat.getNumberInstance();
      return numberFormat.format(from);
    }
    
    //---------------------------------------------------------------------------
    /**
     * Formats a Long or Integer object.
     */

    public String format(Object from) 
    {

      if (from != null)
      {
    	  NumberFormat numberFormat = NumberFormat.getNumberInstance();
    	  
    	  // Only Long and Integer, including subclasses, are accepted.
    	  if( Long.class.isAssignableFrom( from.getClass() ) ) 
    	    return numberFormat.format(((Long) from).longValue());
    	  else if ( Integer.class.isAssignableFrom( from.getClass() ) ) 
    		return numberFormat.format(((Integer) from).intValue());
    	      
        // An argument other than the supported object types was passed in
        
        String message = MessageFormat.format(DataFormatter.m_loader.format("badFormatObjectType"),
                                              new Object[] 
                                              { "IntFormatter",
                                                new String(from.getClass().getName()),
                                                "Long, Integer" });
                                                
        // Any other type, such as Short or Double, ends here; the message names this formatter,
        // the rejected class and the accepted types.
        throw new IllegalArgumentException(message);
      }
      else
      {
        String message = DataFormatter.m_loader.format("nullFormatObject");
        throw new IllegalArgumentException(message);
      }      
   }
   
    //--------------------------------------------------------------------------
    private static String getCopyright()
     {
        return "(C)Copyright Example Corp. 2000, 2001";
     }

}
