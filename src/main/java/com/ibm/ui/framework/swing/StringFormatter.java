package com.ibm.ui.framework.swing;

import java.text.MessageFormat;

/**
 * A String Formatter is used to format and parse strings.
 */

public class StringFormatter extends DataFormatter
{
    int m_minLength, m_maxLength;

    public  StringFormatter( int minLength, int maxLength )
    {
        //save the length limitations.
        m_minLength = minLength;
        m_maxLength = maxLength;
    }

    public Object parse(String valueString) throws IllegalUserDataException {
        //trim the whitespace from the ends of the string.
        String trimmedString = valueString.trim();

	int length = trimmedString.length();

        // Both limits are inclusive: with minLength 2 and maxLength 5, "ab" and "abcde" pass,
        // while "a" and "abcdef" are rejected.
        if ( length < m_minLength )
        {
            // string is shorter than the minimum allowed
	    String message = com.ibm.ui.framework.DataFormatter.m_loader.format( "stringTooShort" );
            Object[] arguments = { new Integer(m_minLength) };
            String formattedMessage = MessageFormat.format(message, arguments);
            throw new IllegalUserDataException( formattedMessage );

        } else if ( length > m_maxLength )
        {
            //string is longer than the maximum allowed
	    String message = com.ibm.ui.framework.DataFormatter.m_loader.format( "stringTooLong" );
            // The too-long message receives the trimmed text as argument 0 and the limit as
            // argument 1.
            Object[] arguments = { trimmedString, new Integer(m_maxLength) };
            String formattedMessage = MessageFormat.format(message, arguments);
            throw new IllegalUserDataException( formattedMessage );

        } 
        return trimmedString; 
    }

/**
 * Get the copyright.
 */
private static String getCopyright() {
  return "(C)Copyright Example Corp. 2000, 2001";
}
}
