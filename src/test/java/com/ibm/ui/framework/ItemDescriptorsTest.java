package com.ibm.ui.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class ItemDescriptorsTest
{
    /** Date and time item descriptors give back the Calendar value they were made with. */
    @Test
    public void dateAndTimeKeepCalendarThroughTitle()
    {
        // Calendar months count from zero, so MARCH is 2 and the date check below expects
        // "2001-2-7".
        Calendar value = new GregorianCalendar(2001, Calendar.MARCH, 7, 14, 30, 15);

        Calendar date = new DateItemDescriptor("d", value).getCalendarValue();
        Calendar time = new TimeItemDescriptor("t", value).getCalendarValue();

        assertEquals("2001-2-7", date.get(Calendar.YEAR) + "-" + date.get(Calendar.MONTH) + "-" + date.get(Calendar.DAY_OF_MONTH));
        // HOUR_OF_DAY is the 24-hour field, so 2:30 pm reads as 14.
        assertEquals("14:30:15", time.get(Calendar.HOUR_OF_DAY) + ":" + time.get(Calendar.MINUTE) + ":" + time.get(Calendar.SECOND));
    }

    /** A title that is no date or time gives no Calendar. */
    @Test
    public void badTitleGivesNoCalendar()
    {
        // Made with no value; only the title is set, and "garbage" is neither a date nor a time.
        DateItemDescriptor date = new DateItemDescriptor();
        date.setTitle("garbage");
        TimeItemDescriptor time = new TimeItemDescriptor();
        time.setTitle("garbage");

        assertNull(date.getCalendarValue());
        assertNull(time.getCalendarValue());
    }
}
