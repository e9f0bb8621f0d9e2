/*
 * Stores a Calendar's time of day as the descriptor's title text and parses it back on request.
 * Each value-taking constructor and setCalendarValue format through the one static HH:mm:ss
 * formatter, and getCalendarValue parses the title with that same formatter. The title therefore
 * has to stay in that form, or reading it back gives null.
 */
package com.ibm.ui.framework;

import com.ibm.ui.util.UtTrace;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Item descriptor whose title holds a time of day formatted as HH:mm:ss, for example 14:05:09.
 */
public class TimeItemDescriptor extends ItemDescriptor {
   private static SimpleDateFormat m_formatter = new SimpleDateFormat( "HH:mm:ss" );

   public TimeItemDescriptor()
   {
   }

   public TimeItemDescriptor( String name, Calendar value )
   {
      // Passing a null Calendar to any of these constructors throws NullPointerException at
      // value.getTime().
      super( name, m_formatter.format( value.getTime() ));
   }

   public TimeItemDescriptor( String name, Calendar value, String imgURI )
   {
      super( name, m_formatter.format( value.getTime() ), imgURI );
   }

   public TimeItemDescriptor( String name, Calendar value,  EventTask[] tasks )
   {
      super( name, m_formatter.format( value.getTime() ), tasks );
   }

   public TimeItemDescriptor( String name, Calendar value, String imgURI, EventTask[] tasks )
   {
      super( name, m_formatter.format( value.getTime() ), imgURI, tasks );
   }

   public Calendar getCalendarValue()
   {
      Calendar cal = null;
      try {
         cal = Calendar.getInstance();
         // Only hours, minutes and seconds survive the round trip. The date and milliseconds in
         // the returned Calendar come from the parser's defaults, not from the Calendar that was
         // stored. For the title "14:05:09", HOUR_OF_DAY, MINUTE and SECOND read back as 14, 5 and
         // 9.
         cal.setTime( m_formatter.parse(super.getTitle()));
      }
      catch( ParseException e ) {
         // On a parse error the result is null.
         UtTrace.logError( "Improper Time Format " + super.getTitle(), e );
         cal = null;
      }
      return cal;
   }

   public void setCalendarValue( Calendar value )
   {
      super.setTitle(m_formatter.format( value.getTime() ));
   }

   private static String Copyright(){return "(C)Copyright Example Vendor 2000, 2001";}
}
