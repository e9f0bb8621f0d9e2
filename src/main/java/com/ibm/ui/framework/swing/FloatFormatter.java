package com.ibm.ui.framework.swing;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * A format class that specifically handles double numbers.
 */
public class FloatFormatter extends DataFormatter
{

    // These next two variables are for error checking only.

    // this is the smallest acceptable value for the input double.
    // values below this will be rejected at input time with an
    // IllegalUserDataException

    double m_minValue;

    // this is the largest acceptable value for the input double.
    // values above this will be rejected at input time with an
    // IllegalUserDataException

    double m_maxValue;

/**
 * Creates a FloatFormatter.
 * @param min the minimum acceptable value.
 * @param max the maximum acceptable value.
 */

    public FloatFormatter(double min, double max)
    {
        // Both bounds are inclusive. If min is greater than max, every parsed value is rejected.
        m_minValue = min;
        m_maxValue = max;
    }

/**
 * Gives you a String formatted for display by machine.
 * @param dataOut the double to format.
 * @return the formatted double.
 */

    public String format(double dataOut)
    {
        // Uses the default locale at call time with the default three fraction digits, e.g.
        // 1234.5678 gives "1,234.568" in an English locale.
        return NumberFormat.getNumberInstance().format(dataOut);
    }

/**
 * Gives you a String formatted for display by machine.
 * Currently supports Double, Float, Integer and Long numbers.
 * @param dataOut the object to format..
 * @return the formatted object.
 */
    public String format(Object dataOut)
    {
        // Null, or any type other than Double, Float, Long or Integer, throws
        // IllegalArgumentException with a message from the resource loader.
        if (dataOut != null)
        {
            String result;
            NumberFormat nf = NumberFormat.getNumberInstance();
            // The wrapper classes are final, so this acts as an exact type check. Long values
            // beyond 2^53 lose precision when converted to double.
            if (Double.class.isAssignableFrom(dataOut.getClass()))
            {
                result = nf.format(((Double)dataOut).doubleValue());
            }
            else if (Float.class.isAssignableFrom(dataOut.getClass()))
            {
                result = nf.format(((Float)dataOut).doubleValue());
            }
            else if (Long.class.isAssignableFrom(dataOut.getClass()))
            {
                result = nf.format(((Long)dataOut).doubleValue());
            }
            else if (Integer.class.isAssignableFrom(dataOut.getClass()))
            {
                result = nf.format(((Integer)dataOut).doubleValue());
            }
            else
            {
                String badObjectType = com.ibm.ui.framework.DataFormatter.m_loader.getObject("badFormatObjectType").toString();

                String errMsg = MessageFormat.format(badObjectType, new Object[] {
                    "FloatFormatter", new String(dataOut.getClass().getName()), "Double, Float, Long, Integer"});

                throw(new IllegalArgumentException(errMsg));
            }
            return result;
        }
        else
        {
            String errMsg = com.ibm.ui.framework.DataFormatter.m_loader.getObject("nullFormatObject").toString();
            throw(new IllegalArgumentException(errMsg));
        }
    }

/**
 * Parses a String formatted for display by this class.
 * @param dataIn the string to parse.
 * @return a Double version of the string.
 */

    public Object parse(String dataIn) throws IllegalUserDataException
    {
        // dataIn must not be null. Trimming lets " 3.5 " parse.
        String inputString = dataIn.trim();
        NumberFormat nf = NumberFormat.getNumberInstance();
        Number newValue = null;

        ParsePosition pp = new ParsePosition(0); // the entire field must parse as a number
        newValue = nf.parse(inputString, pp);
        // Parsing stops at the first unusable character; "12abc" stops at index 2 of 5 and is
        // rejected. Grouping is accepted, so "1,000" gives 1000 in an English locale.
        if (newValue == null || pp.getIndex() < inputString.length())
        {
            String errMsg = com.ibm.ui.framework.DataFormatter.m_loader.getObject("valueNotANumber").toString();

            errMsg = MessageFormat.format(errMsg, new Object[] {
                inputString});

            throw(new IllegalUserDataException(errMsg));
        }

        Double fl = new Double(newValue.doubleValue());

        // check the value to make sure it is in the acceptable range.

        if ((fl < m_minValue) || (fl > m_maxValue))
        {
            String errMsg = com.ibm.ui.framework.DataFormatter.m_loader.getObject("valueOutOfRange").toString();

            errMsg = MessageFormat.format(errMsg, new Object[] {
                inputString, new Double(m_minValue), new Double(m_maxValue)});

            throw(new IllegalUserDataException(errMsg));
        }
	
        // Always returns a Double, even for integral input such as "5".
        return fl;
    }

    private static String getCopyright()
    {
        return "(C)Copyright Example Corp. 2000, 2001";
    }
}
