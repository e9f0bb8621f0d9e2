/*
 * Accepts a dotted IPv4 address typed by a user: parse trims the text, checks it with validate and
 * returns the trimmed string itself, not a converted value. validate throws
 * IllegalUserDataException carrying the same localized message for every kind of failure.
 */
package com.ibm.ui.framework.swing;

import java.text.MessageFormat;

/**
 * The data formatter for dotted IPv4 internet addresses.
 */
public class InternetAddressFormatter extends DataFormatter
{
	//------------------------------------------------------------------------

	public InternetAddressFormatter()
   {
   }

	//------------------------------------------------------------------------
   /**
    * Parse the specified string into a data object.
   */

	public Object parse(String from) throws IllegalUserDataException 
   {
	   from = from.trim();

	   validate(from);
	   
	   return from;
	}

	/**
	 * Checks that the address consists of four dot-separated numbers from 0 to 255.
	 */
	public static void validate(String internetAddress) throws IllegalUserDataException
	{
		String message = com.ibm.ui.framework.DataFormatter.m_loader.format("badInternetAddress");
		message = MessageFormat.format(message, new Object[] {internetAddress });
		String[] expectedAddressComponents = new String[4];
		String workingAddress = internetAddress;
		
		// Split off the first three dot-separated components
		int i;
		// Only the first three dots are consumed; any further dots stay in the fourth part, so
		// "1.2.3.4.5" leaves "4.5", which then fails to parse as an integer.
		for (i = 0; i < 3; i++)
		{
			int dotLocation = workingAddress.indexOf('.');
			if (dotLocation == -1)
				throw new IllegalUserDataException(message);
			
			expectedAddressComponents[i] = workingAddress.substring(0, dotLocation);
			
			workingAddress = workingAddress.substring(dotLocation + 1);
		}
		
		if (workingAddress.length() > 0)
			expectedAddressComponents[3] = workingAddress;
		else
			throw new IllegalUserDataException(message);
		
		for (i = 0; i < expectedAddressComponents.length; i++)
		{
			try
			{
				// An empty part, as in "1..3.4", makes parseInt throw, which is reported as the
				// same bad-address error; "-1" parses but fails the range test.
				int addressComponent = Integer.parseInt(expectedAddressComponents[i]);
				if (addressComponent < 0 || addressComponent > 255)
					throw new IllegalUserDataException(message);
			}
			catch (NumberFormatException nfe)
			{
				throw new IllegalUserDataException(message);
			}
		}
	}
	
	
    //--------------------------------------------------------------------------
    private static String getCopyright()
     {
        return "(C)Copyright Example Corp. 2000, 2001";
     }
}
