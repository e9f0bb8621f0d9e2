/*
 * Formats numbers as locale percentages and parses percentage text back into a Number, creating a
 * NumberFormat percent instance on each call. The fraction-digit bounds apply only to formatting,
 * and the constructors and setters keep the minimum no greater than the maximum. Errors are
 * reported with messages loaded through DataFormatter.m_loader: IllegalUserDataException for bad
 * input text and IllegalArgumentException for null or unsupported objects.
 */
package com.ibm.ui.framework.swing;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;

public class PercentFormatter extends DataFormatter {
  /**
   * With both bounds at 0, values format as whole percentages, e.g. 0.256 becomes 26% in a US
   * locale.
   */
  int m_minimumFractionDigits = 0;
  int m_maximumFractionDigits = 0;

  public PercentFormatter(int minimumFractionDigits, int maximumFractionDigits){
    super();
    m_minimumFractionDigits = minimumFractionDigits;
    m_maximumFractionDigits = maximumFractionDigits;
    // Raises the maximum to match a larger minimum, so (3, 1) yields 3 and 3; negative arguments
    // are not clamped here, unlike in the setters.
    if( m_minimumFractionDigits > m_maximumFractionDigits )
        m_maximumFractionDigits = m_minimumFractionDigits;
  }

  public PercentFormatter(){
    super();
  }

  /**
   * The percent format divides by 100 when parsing, so "25%" yields 0.25; the fraction-digit
   * bounds are not applied.
   */
  public Object parse(String s) throws IllegalUserDataException{
    s = s.trim();
    NumberFormat formatter = NumberFormat.getPercentInstance();
    Number result=null;
    ParsePosition pos = new ParsePosition(0);
    result = formatter.parse(s, pos);
    // Text that is not a percentage, such as an empty field, and any unparsed text left over are
    // rejected, so input with trailing characters is refused rather than partly read. The error
    // message shows 0.1 formatted as a sample of valid input.
    if( result == null || pos.getIndex() < s.length() ){
      StringBuffer perbuf = new StringBuffer(formatter.format(0.1));
      String message = MessageFormat.format(com.ibm.ui.framework.DataFormatter.m_loader.format("badPercent"), s, perbuf.toString());
      throw new IllegalUserDataException(message);
    }
    return result;
  }

  public String format(double x){
    NumberFormat formatter = NumberFormat.getPercentInstance();
    formatter.setMinimumFractionDigits( m_minimumFractionDigits );
    formatter.setMaximumFractionDigits( m_maximumFractionDigits );
    return formatter.format(x);
  }

  public String format(long x){
    NumberFormat formatter = NumberFormat.getPercentInstance();
    formatter.setMinimumFractionDigits( m_minimumFractionDigits );
    formatter.setMaximumFractionDigits( m_maximumFractionDigits );
    return formatter.format(x);
  }

  public String format(Object x){
    if( x != null ){
      // Accepts only Double, Float, Long, Integer and Short; any other Number, such as Byte, is
      // rejected. Every accepted value is formatted through format(double).
      if( x.getClass().isInstance(new Double(0)) || x.getClass().isInstance(new Float(0)) ||
	  x.getClass().isInstance(new Long(0)) || x.getClass().isInstance(new Integer(0)) ||
	  x.getClass().isInstance(new Short((short) 0)) ){
	return format(((Number) x).doubleValue());
      }
      else{
	String message = MessageFormat.format(com.ibm.ui.framework.DataFormatter.m_loader.format("badFormatObjectType"), "PercentFormatter",  new String(x.getClass().getName()), "java.lang.Double, java.lang.Float, java.lang.Long, java.lang.Integer, java.lang.Short");
	throw new IllegalArgumentException(message);
      }
    }
    else{
      throw new IllegalArgumentException(com.ibm.ui.framework.DataFormatter.m_loader.format("nullFormatObject"));
    }
  }

  public void setMinimumFractionDigits(int minimumFractionDigits)
  {
      // A negative minimum is clamped to 0, and the maximum is raised if needed to keep min not
      // above max.
      if( minimumFractionDigits < 0 )
          minimumFractionDigits = 0;
      m_minimumFractionDigits = minimumFractionDigits;
      if( m_minimumFractionDigits > m_maximumFractionDigits )
          m_maximumFractionDigits = m_minimumFractionDigits;
  }

  public void setMaximumFractionDigits(int maximumFractionDigits)
  {
      if( maximumFractionDigits < 0 )
          maximumFractionDigits = 0;
      m_maximumFractionDigits = maximumFractionDigits;
      // Lowering the maximum pulls the minimum down with it, e.g. min 2 with a new max of 1 leaves
      // both at 1.
      if( m_minimumFractionDigits > m_maximumFractionDigits )
          m_minimumFractionDigits= m_maximumFractionDigits;
  }

  public int getMaximumFractionDigits()
  {
      return m_maximumFractionDigits;
  }

  public int getMinimumFractionDigits()
  {
      return m_minimumFractionDigits;
  }

  /**
   * Return the copyright.
   */
  private static String getCopyright() { return "(C)Copyright Example Vendor 2000, 2001"; }
}
