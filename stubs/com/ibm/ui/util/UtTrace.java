/*
 * Stand-in for the outside class com.ibm.ui.util.UtTrace, written for this project from its
 * callers: a small logger that writes to System.err, or to the log file or stream set.
 */
package com.ibm.ui.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

public final class UtTrace
{
    private static String       m_logFileName = null;
    private static OutputStream m_out         = null;
    private static boolean      m_traceOn     = false;

    private UtTrace()
    {
    }

    public static void logError(String msg)
    {
        write("ERROR", msg, null);
    }

    public static void logError(Throwable t)
    {
        write("ERROR", String.valueOf(t), t);
    }

    public static void logError(String msg, Throwable t)
    {
        write("ERROR", msg, t);
    }

    public static void logWarning(String msg)
    {
        write("WARNING", msg, null);
    }

    public static void logWarning(Throwable t)
    {
        write("WARNING", String.valueOf(t), t);
    }

    /** Written only when trace is on. */
    public static void logInformation(String msg)
    {
        if (m_traceOn)
            write("INFO", msg, null);
    }

    /** Written only when trace is on. */
    public static void logDiagnostic(String msg)
    {
        if (m_traceOn)
            write("DIAG", msg, null);
    }

    public static void logDiagnostic(String msg, Object o)
    {
        if (m_traceOn)
            write("DIAG", msg + String.valueOf(o), null);
    }

    /**
     * Sends later output to the named file, appending to it.
     */
    public static synchronized void setLogFileName(String name) throws IOException
    {
        setOutputStream(new FileOutputStream(name, true));
        m_logFileName = name;
    }

    public static synchronized String getLogFileName()
    {
        return m_logFileName;
    }

    /**
     * Sends later output to the stream given; the log file that setLogFileName opened, if any, is
     * closed, and a stream given by the caller is left open.
     */
    public static synchronized void setOutputStream(OutputStream out) throws IOException
    {
        OutputStream old = m_out;
        boolean opened = m_logFileName != null;
        m_out = out;
        m_logFileName = null;
        if (opened)
            old.close();
    }

    /** The log stream: the one set, or System.err. */
    public static synchronized OutputStream getOutputStream()
    {
        return m_out != null ? m_out : System.err;
    }

    public static synchronized void setErrorTraceEnabled(boolean b)
    {
        m_traceOn = b;
    }

    public static synchronized boolean isTraceOn()
    {
        return m_traceOn;
    }

    private static synchronized void write(String level, String msg, Throwable t)
    {
        PrintStream ps = new PrintStream(getOutputStream(), true);
        ps.println("[" + level + "] " + msg);
        if (t != null)
            t.printStackTrace(ps);
        ps.flush();
    }
}
