/*
 * An ItemDescriptor that stores a date as yyyy-MM-dd text in its title. The constructors and
 * setCalendarValue format a Calendar into the title, and getCalendarValue parses the title back,
 * all through one shared static formatter.
 */
package com.ibm.ui.framework;

import com.ibm.ui.util.UtTrace;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * An ItemDescriptor whose title holds a date in yyyy-MM-dd form.
 */

public class DateItemDescriptor extends ItemDescriptor {

  private static SimpleDateFormat m_formatter = new SimpleDateFormat("yyyy-MM-dd");

  public DateItemDescriptor() {
    super();
  }

  public DateItemDescriptor(String nm, Calendar title) {
    super(nm, m_formatter.format(title.getTime()));
  }

  public DateItemDescriptor(String nm, Calendar title, String image) {
    super(nm, m_formatter.format(title.getTime()), image);
  }

  public DateItemDescriptor(String nm, Calendar title, EventTask[] en) {
    super(nm, m_formatter.format(title.getTime()), en);
  }

  public DateItemDescriptor(String nm, Calendar title, String image, EventTask[] en) {
    super(nm, m_formatter.format(title.getTime()), image, en);
  }

  public Calendar getCalendarValue() {
    Calendar result = null;
    try {
      result = Calendar.getInstance();
      // Parsing "2001-03-05" yields March 5, 2001 at midnight in the default time zone. A title in
      // any other form is logged and gives null.
      result.setTime(m_formatter.parse(super.getTitle()));
    } catch (ParseException pe) {
      UtTrace.logError("Improper Date Format " + super.getTitle(), pe);
      result = null;
    }
    return result;
  }

  public void setCalendarValue(Calendar value) {
    // Only the day is kept, so any time of day in value is lost.
    super.setTitle(m_formatter.format(value.getTime()));
  }

  private static String Copyright() {
    return "(C)Copyright Example Vendor 2000, 2001";
  }
}
