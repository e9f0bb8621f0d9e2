package com.ibm.ui.framework.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Test helper: waits in its own thread for the modal dialog a test opens, then works it on the
 * event thread. A failure closes the dialog and is thrown again by check().
 */
public class DialogDriver extends Thread
{
    private final String m_title;
    private final Predicate<JDialog> m_ready;
    private final Consumer<JDialog> m_action;
    private volatile Throwable m_error;

    /** Starts driving the first showing dialog with that title (any title if null). */
    public DialogDriver(String title, Consumer<JDialog> action)
    {
        this(title, d -> true, action);
    }

    /** Starts driving that dialog once it is ready. */
    DialogDriver(String title, Predicate<JDialog> ready, Consumer<JDialog> action)
    {
        m_title = title;
        m_ready = ready;
        m_action = action;
        // Daemon, so a driver still waiting for a dialog never keeps the JVM running after the
        // tests end.
        setDaemon(true);
        // Started here, before the test shows the dialog, because showing a modal dialog blocks
        // the test thread until the dialog closes.
        start();
    }

    public void run()
    {
        try
        {
            // One-element arrays let the lambdas run on the event thread hand their results back
            // to this thread.
            final JDialog[] dialog = new JDialog[1];
            final boolean[] ready = new boolean[1];
            for (int i = 0; !ready[0]; i++)
            {
                // Polls every 100 ms for 100 rounds, so it gives up after about ten seconds.
                if (i == 100)
                    throw new AssertionError("no dialog titled " + m_title + " ready");
                Thread.sleep(100);
                // Windows are searched on the event thread; if several dialogs match, the last one
                // in the window list is kept.
                SwingUtilities.invokeAndWait(() -> {
                    for (Window w : Window.getWindows())
                        if (w instanceof JDialog && w.isShowing() && (m_title == null || m_title.equals(((JDialog) w).getTitle())))
                            dialog[0] = (JDialog) w;
                    ready[0] = dialog[0] != null && m_ready.test(dialog[0]);
                });
            }
            SwingUtilities.invokeAndWait(() -> m_action.accept(dialog[0]));
        }
        catch (Throwable e)
        {
            // invokeAndWait wraps what the action throws in InvocationTargetException; it is
            // unwrapped so check() throws the assertion itself.
            m_error = e instanceof InvocationTargetException ? e.getCause() : e;
            // Disposing every dialog ends the test thread's blocking show call, so the test can go
            // on to check().
            SwingUtilities.invokeLater(() -> {
                for (Window w : Window.getWindows())
                    if (w instanceof JDialog)
                        w.dispose();
            });
        }
    }

    /** Waits for the driver and throws what went wrong in it. */
    public void check() throws Throwable
    {
        join();
        if (m_error != null)
            throw m_error;
    }

    /** The first component of the type in the container, with that text if text is not null. */
    public static <T extends Component> T find(Container c, Class<T> type, String text)
    {
        for (Component child : c.getComponents())
        {
            // The text is read through AbstractButton, so text may only be given when searching
            // for button types.
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText())))
                return type.cast(child);
            if (child instanceof Container)
            {
                T found = find((Container) child, type, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
