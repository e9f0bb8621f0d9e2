/*
 * Tests the formatters that turn user text into values and values back into text. Each case either
 * parses text and compares the value, or passes the text to rejected(), which requires an
 * IllegalUserDataException and returns its message. The default locale is set to US for the whole
 * class so that grouping commas, the decimal point and the percent sign are fixed, and it is put
 * back afterwards.
 */
package com.ibm.ui.framework.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class FormattersTest
{
    /**
     * Default locale in force before the class ran, restored once all its tests are done so later
     * test classes see it unchanged.
     */
    private static Locale s_locale;

    @BeforeClass
    public static void useUsLocale()
    {
        s_locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @AfterClass
    public static void restoreLocale()
    {
        Locale.setDefault(s_locale);
    }

    /** Parses the text, which must be rejected; returns the message. */
    private static String rejected(DataFormatter formatter, String text)
    {
        try
        {
            formatter.parse(text);
        }
        catch (IllegalUserDataException e)
        {
            return e.getMessage();
        }
        // Reached only when parse returned normally; fail throws, so the null return only
        // satisfies the compiler.
        fail(formatter.getClass().getSimpleName() + " accepted '" + text + "'");
        return null;
    }

    /** Each formatter parses user text into a value and formats values back into text. */
    @Test
    public void parseTextAndFormatValues()
    {
        IntFormatter ints = new IntFormatter(0, 2000);
        // Spaces around the text are trimmed and grouping commas are accepted.
        assertEquals(1234, ints.parse(" 1,234 "));
        // format gets a Long beyond both int range and the upper bound of 2000 and still prints it
        // in full with grouping, so formatting applies no range check.
        assertEquals("3,000,000,000", ints.format(Long.valueOf(3000000000L)));
        LongFormatter longs = new LongFormatter(0, 5000000000L);
        assertEquals(4000000000L, longs.parse("4,000,000,000"));
        assertEquals("4,000,000,000", longs.format(Long.valueOf(4000000000L)));
        FloatFormatter floats = new FloatFormatter(0, 2);
        assertEquals(1.25, floats.parse("1.25"));
        assertEquals("1.25", floats.format(Double.valueOf(1.25)));
        PercentFormatter percents = new PercentFormatter(0, 1);
        // Percent text is scaled by 100: 50% parses to 0.5, and 0.125 formats as 12.5%.
        assertEquals(0.5, percents.parse("50%"));
        assertEquals("12.5%", percents.format(Double.valueOf(0.125)));
        assertEquals("ab", new StringFormatter(1, 5).parse(" ab "));
        assertEquals("10.0.0.255", new InternetAddressFormatter().parse(" 10.0.0.255 "));

        TimeFormatter times = new TimeFormatter();
        // The time is formatted and parsed back, and only hour, minute and second are compared, so
        // the round trip only has to keep the time of day.
        Calendar time = new GregorianCalendar(2001, Calendar.MARCH, 7, 14, 30, 15);
        time.setTime((Date) times.parse(times.format(time.getTime())));
        assertEquals("14:30:15", time.get(Calendar.HOUR_OF_DAY) + ":" + time.get(Calendar.MINUTE) + ":" + time.get(Calendar.SECOND));
    }

    /** Bad text is rejected with a message that names it. */
    @Test
    public void badTextIsRejectedNamingIt()
    {
        DataFormatter[] formatters = {new IntFormatter(0, 9), new LongFormatter(0, 9), new FloatFormatter(0, 9),
            new PercentFormatter(), new StringFormatter(0, 3), new TimeFormatter(), new InternetAddressFormatter()};
        String[] texts = {"abc", "x1", "one", "50", "abcdef", "noon", "10.0.0.256"};
        for (int i = 0; i < texts.length; i++)
        {
            String message = rejected(formatters[i], texts[i]);
            // The message must start with the rejected text and a space, so the user sees which
            // input was wrong.
            assertTrue(message, message.startsWith(texts[i] + " "));
        }
    }

    /** The bounds of a range or a length are inclusive; values past them, or past the type, are rejected. */
    @Test
    public void rangeBoundsAreInclusive()
    {
        // Both ends of the range are accepted, and the values one past each end are rejected.
        IntFormatter ints = new IntFormatter(-1, 100);
        assertEquals(-1, ints.parse("-1"));
        assertEquals(100, ints.parse("100"));
        rejected(ints, "-2");
        rejected(ints, "101");
        // 3000000000 is above Integer.MAX_VALUE (2147483647), so it must be rejected even though
        // the bounds allow the largest int.
        rejected(new IntFormatter(0, Integer.MAX_VALUE), "3000000000");
        LongFormatter longs = new LongFormatter(-5, 5);
        assertEquals(5L, longs.parse("5"));
        rejected(longs, "6");
        rejected(longs, "-6");
        // Twenty digits exceed Long.MAX_VALUE, which has nineteen.
        rejected(new LongFormatter(0, Long.MAX_VALUE), "99999999999999999999");
        FloatFormatter floats = new FloatFormatter(0, 1.5);
        assertEquals(1.5, floats.parse("1.5"));
        rejected(floats, "1.51");
        rejected(floats, "-0.1");
        // Length bounds count characters: 3 characters fit, 1 and 4 do not.
        StringFormatter strings = new StringFormatter(2, 3);
        assertEquals("abc", strings.parse("abc"));
        rejected(strings, "a");
        rejected(strings, "abcd");
    }

    /** Text after a value, and empty text, are rejected. */
    @Test
    public void trailingTextAndEmptyInputAreRejected()
    {
        DataFormatter[] formatters = {new IntFormatter(0, 99), new LongFormatter(0, 99), new FloatFormatter(0, 99),
            new PercentFormatter(), new InternetAddressFormatter()};
        // Each text begins with a valid value and carries more after it, so parsing only a leading
        // part would wrongly accept it.
        String[] texts = {"12abc", "12 3", "1.2x", "50%x", "1.2.3.4.5"};
        for (int i = 0; i < formatters.length; i++)
        {
            rejected(formatters[i], texts[i]);
            rejected(formatters[i], "");
        }
        // Blank text trims to empty, which is below the minimum length of 1.
        rejected(new StringFormatter(1, 3), "  ");
        rejected(new TimeFormatter(), "");
    }

    /** A message pattern of the bundle reaches the user with its arguments filled in once. */
    @Test
    public void messageArgumentsAreFilledInOnce()
    {
        // The user's text holds an apostrophe and a brace. The message must show them as typed, so
        // that text is filled into the pattern once and never read as a pattern itself.
        assertEquals("it's {1} is not a number.", rejected(new IntFormatter(0, 100), "it's {1}"));
        // With bounds 0 and 100, the text 101 is filled in together with both bounds.
        assertEquals("101 is out of range: the value must be from 0 to 100.", rejected(new IntFormatter(0, 100), "101"));
    }
}
