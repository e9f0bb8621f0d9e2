/*
 * Tests the static MessageLog: output can go to a named file or to a given stream, and a trace
 * switch starts off. Because this state is static and shared by all tests, resetLog sets the
 * stream back to System.err and turns trace off after each test.
 */
package com.ibm.ui.framework.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MessageLogTest
{
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    @After
    public void resetLog()
    {
        MessageLog.setLogStream(System.err);
        MessageLog.setTraceEnabled(false);
    }

    /** Errors and stack traces go to the log file once one is set. */
    @Test
    public void logsErrorsToTheLogFile() throws Exception
    {
        File log = new File(m_folder.getRoot(), "ui.log");
        // Setting a file name sends later lines to that file, and the path reads back unchanged.
        MessageLog.setLogFileName(log.getPath());
        assertEquals(log.getPath(), MessageLog.getLogFileName());

        MessageLog.logError("disk full");
        MessageLog.logError("bad value", new IllegalStateException("state"));
        MessageLog.printStackTrace(new RuntimeException("boom"));

        String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        assertTrue(text, text.contains("disk full"));
        assertTrue(text, text.contains("bad value") && text.contains("IllegalStateException: state"));
        // The text must name the test class, so printStackTrace writes the stack frames and not
        // just the exception's message.
        assertTrue(text, text.contains("RuntimeException: boom") && text.contains("MessageLogTest"));
    }

    /** The log stream set takes the lines and stays the caller's to close; trace is off until it is
     *  turned on. */
    @Test
    public void logStreamAndTraceSwitch() throws Exception
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MessageLog.setLogStream(out);
        assertTrue(MessageLog.getLogStream() == out);
        MessageLog.logError("to the stream");
        assertTrue(out.toString().contains("to the stream"));
        // Replacing this stream must not close it: the write below would throw an IOException if
        // the log had closed it.
        FileOutputStream mine = new FileOutputStream(m_folder.newFile("mine.log"));
        MessageLog.setLogStream(mine);
        MessageLog.setLogStream(out);
        mine.write('x');
        mine.close();

        // Read before any switch is made; resetLog keeps this start state for tests that run
        // later.
        assertFalse(MessageLog.isTraceEnabled());
        MessageLog.setTraceEnabled(true);
        assertTrue(MessageLog.isTraceEnabled());
    }
}
