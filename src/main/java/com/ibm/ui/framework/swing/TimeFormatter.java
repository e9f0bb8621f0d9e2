package com.ibm.ui.framework.swing;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Formatter for java.util.Date objects shown as times. The actual format being
 * used is locale sensitive, being the same format as the JRE would use in the
 * same locale.
 * 
 */

public class TimeFormatter extends DataFormatter
{
   
   /**
    * The style of time formatting to be produced.
    */
   int m_style = DateFormat.MEDIUM;

   /**
    * Constructs the default time formatter that will use the DateFormat.MEDIUM
    * time format. Other formats may be used by calling
    * TimeFormatter.setStyle(int).
    */
   public TimeFormatter()
   {
      super();
   }// end TimeFormatter.constructor
   
   /**
    * Constructs the time formatter that will use the style provided.
    * <p>
    * 
    * @param someStyle
    *           The style of time formatting to be produced.
    */
   public TimeFormatter(int someStyle)
   {
      super();

      // validate the requested style
      if ((someStyle != DateFormat.SHORT) && (someStyle != DateFormat.MEDIUM) && (someStyle != DateFormat.LONG)
            && (someStyle != DateFormat.FULL) && (someStyle != DateFormat.DEFAULT))
      {
         // DEFAULT is also accepted, because it is a valid DateFormat style alongside SHORT,
         // MEDIUM, LONG and FULL.
         throw new IllegalArgumentException(m_loader.format("badDateFormatStyle"));
      }// end if

      m_style = someStyle;
   }// end TimeFormatter.constructor

   /**
    * Parses the time in <code>aString</code> and returns the parsed date as a
    * java.util.Date object or throws a <code>IllegalUserDataException</code>
    * that has a localized message.
    * 
    * @param aString
    *           The locale-sensitive representation of a time that is to be
    *           converted to a java.util.Date.
    * 
    * @exception IllegalUserDataException
    *               If the time cannot be parsed from <code>aString</code>.
    * 
    * @return The Date derived from <code>aString</code>.
    * 
    * @see java.util.Date
    */
   public Object parse(String aString) throws IllegalUserDataException
   {
      // A null aString throws NullPointerException here.
      String timeStr = aString.trim();
      Date date = null;
      // The attempts run in the order FULL, SHORT, MEDIUM, LONG, and the first
      // one that succeeds wins.
      DateFormat fullFormat = DateFormat.getTimeInstance(DateFormat.FULL);
      DateFormat longFormat = DateFormat.getTimeInstance(DateFormat.LONG);
      DateFormat medFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM);
      DateFormat shortFormat = DateFormat.getTimeInstance(DateFormat.SHORT);

      // Use non lenient parsing
      fullFormat.setLenient(false);
      longFormat.setLenient(false);
      medFormat.setLenient(false);
      shortFormat.setLenient(false);

      // Try a variety of parsing options
      try
      {
         // Try the full time format
         date = fullFormat.parse(timeStr);
      } catch (ParseException e1)
      {
         // Try the short time format
         try
         {
            date = shortFormat.parse(timeStr);
         } catch (ParseException e2)
         {
            // Try the medium time format
            try
            {
               date = medFormat.parse(timeStr);
            } catch (ParseException e3)
            {
               // Try the long time format
               try
               {
                  date = longFormat.parse(timeStr);
               } catch (ParseException e5)
               {
                  // If we have tried all formats throw a localized message
                  Calendar cal = Calendar.getInstance();
                  // This fixed date and time is used only to show sample text for each format in
                  // the error message.
                  cal.set(1998, Calendar.DECEMBER, 31, 23, 59, 59);
                  Date d = cal.getTime();
                  String exampData = MessageFormat.format(m_loader.format("badTime"), timeStr, shortFormat.format(d),
                        medFormat.format(d), longFormat.format(d), fullFormat.format(d));
                  throw new IllegalUserDataException(exampData);
               }// end try 4
            }// end try 3
         }// end try 2
      }// end try 1

      return date;

   }// end parse

   /**
    * Formats the time of java.util.Date objects.
    * <p>
    * 
    * @param aDate
    *           An instance of java.util.Date.
    * 
    * @return a formatted String representing the time
    * 
    * @see java.util.Date
    */
   public String format(java.util.Date aDate)
   {
      // A new formatter is created on each call, so calls do not share DateFormat state.
      return DateFormat.getTimeInstance(m_style).format(aDate);
   }// end format

   public String format(Object someObject)
   {
      String formattedTime = null;
      if (someObject != null)
      {
         // Any Date subclass is accepted.
         if (java.util.Date.class.isAssignableFrom(someObject.getClass()))
         {
            DateFormat dateformatter = DateFormat.getTimeInstance(m_style);
            formattedTime = dateformatter.format((java.util.Date) someObject);
         } else
         {
            Object[] substitutionParams =
            {
                  "TimeFormatter",
                  new String(someObject.getClass().getName()),
                  "java.util.Date"
            };

            String errorMsg = MessageFormat.format(m_loader.format("badFormatObjectType"), substitutionParams);
            throw new IllegalArgumentException(errorMsg);
         }// end if

      } else
      {
         // A null argument is rejected instead of being formatted as empty text.
         throw new IllegalArgumentException(m_loader.format("nullFormatObject"));
      }// end if

      return formattedTime;

   }// end format

   /**
    * Set the current style. use DateFormat.SHORT, DateFormat.MEDIUM,
    * DateFormat.LONG or DateFormat.FULL
    * 
    * @param someStyle
    */
   public void setStyle(int someStyle)
   {
      // validate the requested style
      if ((someStyle != DateFormat.SHORT) && (someStyle != DateFormat.MEDIUM) && (someStyle != DateFormat.LONG)
            && (someStyle != DateFormat.FULL) && (someStyle != DateFormat.DEFAULT))
      {
         // The style is checked in the same way as in the constructor, and an invalid style leaves
         // m_style unchanged.
         throw new IllegalArgumentException(m_loader.format("badDateFormatStyle"));
      }// end if

      m_style = someStyle;
   }// end setStyle

   /**
    * @return The current style: DateFormat.SHORT, DateFormat.MEDIUM,
    *         DateFormat.LONG or DateFormat.FULL
    */
   public int getStyle()
   {
      return m_style;
   }// end getStyle

   /**
    * @return The copyright notice.
    */
   private static String getCopyright()
   {
      return ("(C)Copyright Example Corp. 2000, 2001");
   }// end getCopyright

}// end class TimeFormatter
