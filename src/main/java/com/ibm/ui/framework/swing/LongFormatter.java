/*
 * Converts user text into a Long within an inclusive range and formats int, Integer or Long values
 * as locale-formatted text. parse runs three checks in order: the whole trimmed string must be a
 * number in the default locale, its digits alone must fit in a long, and the value must lie
 * between the constructor's minimum and maximum; each failure throws IllegalUserDataException with
 * a localized message.
 */
package com.ibm.ui.framework.swing;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;

//--------------------------------------------------------
/**
 * The data formatter for formatting 64-bit long integers.<br><br>
 * 
*/

public class LongFormatter extends DataFormatter 
{
   /**
    * Inclusive bounds, read only by parse.
    */
   long m_minValue;
   long m_maxValue;

   //---------------------------------------------------------------------------

	public LongFormatter(long minValue, long maxValue) 
   {
      m_minValue = minValue;
      m_maxValue = maxValue;
   }

   //---------------------------------------------------------------------------
   /**
    * Parses the data and formats it to a new Object
    */

	public Object parse(String from) throws IllegalUserDataException 
   {
      from = from.trim();

      NumberFormat numberFormat = NumberFormat.getNumberInstance();
      ParsePosition position = new ParsePosition(0);
      Number object = numberFormat.parse(from, position);
      // Rejects input the parser could not consume fully, such as "12abc", instead of reading only
      // its leading digits.
      if (object == null || position.getIndex() < from.length()) 
      {
         String message = 
               DataFormatter.m_loader.format("valueNotANumber");
         String[] args = new String[] { from };
         throw new IllegalUserDataException(MessageFormat.format(message, args));
      }

      // When the text is too large for a long the parser returns a floating value, and longValue
      // then yields the nearest long limit, so this value alone cannot show overflow.
      Long value = new Long(object.longValue());

	  // Collects every digit character and drops signs, grouping separators and decimal points, so
	  // "9,223,372,036,854,775,808" becomes "9223372036854775808".
	  String temp = new String("");

	  int x = 0;
	  while(x < from.length()) {
		  if(Character.isDigit(from.charAt(x))) {
	          temp = temp + from.charAt(x);
		  }
		  x++;
	  }
	  // That digit string is one more than Long.MAX_VALUE, so the Long constructor throws
	  // NumberFormatException and the input is reported as out of range.
	  try {
	     // the digits alone must still fit in a long
	     new Long(temp);
      } 
      catch (NumberFormatException e) 
      {
         String message = DataFormatter.m_loader.format("valueOutOfRange");
         Object[] args = new Object[] { from, new Long(m_minValue),
                                        new Long(m_maxValue) };
         throw new IllegalUserDataException(MessageFormat.format(message, args));
      }

      // Example: with bounds 0 and 100, "150" passes both earlier checks and is rejected here.
      if ((value < m_minValue) || (value > m_maxValue))
      {
         String message = DataFormatter.m_loader.format("valueOutOfRange");
         Object[] args = new Object[] { from, new Long(m_minValue), 
                                        new Long(m_maxValue) };
         throw new IllegalUserDataException(MessageFormat.format(message, args));
      }
      else
         return value;
   }

	//--------------------------------------------------------------------------
	/**
	 * Formats a primitive int value.
	 */
	
	 public String format(int from) 
	 {

	    NumberFormat numberFormat = NumberFormat.getNumberInstance();
	    return numberFormat.format(from);
	 }
	  
	    //---------------------------------------------------------------------------
	    /**
	     * Formats a Long or Integer object as a long value.
	     */
	    public String format(Object from) 
	    {

	      if (from != null)
	      {
	    	 NumberFormat numberFormat = NumberFormat.getNumberInstance();
	    	  
	    	 // An Integer is widened with longValue, so it formats the same as the equal Long.
	    	 if( Long.class.isAssignableFrom( from.getClass() ) ) 
	    	    return numberFormat.format(((Long) from).longValue());
	    	 else if ( Integer.class.isAssignableFrom( from.getClass() ) ) 
	    		return numberFormat.format(((Integer) from).longValue());
	    	      
	        // An argument other than the supported object types was passed in
	        
	        String message = MessageFormat.format(DataFormatter.m_loader.format("badFormatObjectType"),
	                                              new Object[] 
	                                              { "LongFormatter",
	                                                new String(from.getClass().getName()),
	                                                "Long, Integer" });
	                                                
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
