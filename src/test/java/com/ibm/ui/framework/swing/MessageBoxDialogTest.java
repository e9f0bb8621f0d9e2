/*
 * Tests MessageBoxDialog through a DialogDriver. One test answers a question box and checks its
 * wrapping, modality and returned option; the other passes a message type JOptionPane refuses and
 * checks that the owner frame is left as it was.
 */
package com.ibm.ui.framework.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextArea;

import org.junit.Test;

public class MessageBoxDialogTest
{
    /**
     * Long enough to need wrapping, with a newline of its own to show that the message's existing
     * breaks are kept.
     */
    private static final String MESSAGE = "This message is long enough that the message box has to wrap it over "
        + "several lines so that it fits.\nA second paragraph.";

    /** A long message is shown wrapped in a modal dialog, which returns the option chosen. */
    @Test(timeout = 30000)
    public void showsWrappedMessageAndReturnsChosenOption() throws Throwable
    {
        final String[] shown = new String[1];
        // Index 0 holds modality and index 1 resizability, both read on the event thread while the
        // dialog shows.
        final boolean[] modal = new boolean[2];
        DialogDriver driver = new DialogDriver("Question", d -> {
            shown[0] = DialogDriver.find(d, JTextArea.class, null).getText();
            modal[0] = d.isModal();
            modal[1] = d.isResizable();
            DialogDriver.find(d, JButton.class, "No").doClick();
        });

        Object chosen = MessageBoxDialog.showMessageDialog(null, MESSAGE, "Question", MessageBoxDialog.QUESTION,
                                                           new Object[] {"Yes", "No"}, null);
        driver.check();

        assertEquals("No", chosen);
        assertTrue(modal[0]);
        assertTrue("resizable by default", modal[1]);
        // More than two lines means the first paragraph wrapped; comparing with the newlines
        // removed shows that wrapping only added breaks and dropped no text.
        assertTrue(shown[0], shown[0].split("\n").length > 2);
        assertEquals(MESSAGE.replace("\n", ""), shown[0].replace("\n", ""));
    }

    /** A box that cannot be shown (a message type JOptionPane refuses) gives its error and leaves
     *  the application's windows enabled. */
    @Test(timeout = 30000)
    public void failedBoxLeavesWindowsEnabled()
    {
        JFrame frame = new JFrame();
        int listeners = frame.getWindowListeners().length;
        try
        {
            // 7 is not a message type JOptionPane accepts, so the call must fail with an error
            // whose message mentions the type.
            MessageBoxDialog.showMessageDialog(frame, "message", "Broken", 7);
            fail("no error");
        }
        catch (RuntimeException e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains("type"));
        }
        finally
        {
            frame.dispose();
        }
        assertTrue(frame.isEnabled());
        // An equal listener count shows that no window listener was left behind on the owner.
        assertEquals(listeners, frame.getWindowListeners().length);
    }
}
