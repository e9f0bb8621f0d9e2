package com.ibm.ui.framework.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HelpViewerTest
{
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    @Before
    public void useTemporaryWriteDirectory()
    {
        // The viewer writes its temporary pages below this directory, so they end up in the test's
        // folder.
        System.setProperty("opnav.write.dir", m_folder.getRoot().getPath());
        // The help broker is static and outlives a viewer, so it is cleared before and after each
        // test.
        HelpViewer.clearCache();
    }

    @After
    public void closeWindows()
    {
        HelpViewer.clearCache();
        for (Window w : Window.getWindows())
            w.dispose();
    }

    /** A page given by a file URL of an absolute path opens on that page. */
    @Test
    public void opensPageOfFileUrl() throws Exception
    {
        File page = new File(m_folder.getRoot(), "page.html");
        Files.write(page.toPath(), "<html><body>page</body></html>".getBytes());
        String url = "file://" + page.getPath();

        new HelpViewer(url).showPage(url);

        assertEquals(page.toURI().toURL(), HelpViewer.OpNavHelpBroker.getCurrentURL());
        assertEquals(true, HelpViewer.OpNavHelpBroker.isDisplayed());
    }

    /** A help ID in a help set of the class path opens that topic. */
    @Test
    public void opensTopicOfHelpSet()
    {
        new HelpViewer().showPage("intro", "help/testhelp.hs");

        assertEquals("intro", HelpViewer.OpNavHelpBroker.getCurrentID().getIDString());
        assertEquals("Test Help", HelpViewer.OpNavHelpBroker.getHelpSet().getTitle());
    }

    /** A viewer made without a page has no home; it shows a page by name once a help broker exists,
     *  and nothing while there is none. */
    @Test
    public void viewerWithoutPageShowsPageByName() throws Exception
    {
        File one = new File(m_folder.getRoot(), "one.html");
        File two = new File(m_folder.getRoot(), "two.html");
        Files.write(one.toPath(), "<html><body>one</body></html>".getBytes());
        Files.write(two.toPath(), "<html><body>two</body></html>".getBytes());
        HelpViewer viewer = new HelpViewer();

        assertNull(viewer.getHome());
        viewer.showPage("file://" + one.getPath());
        // Without a broker, showPage does nothing and creates none.
        assertNull(HelpViewer.OpNavHelpBroker);

        // Making a viewer with a page creates the shared broker, which the first viewer then uses
        // too.
        new HelpViewer("file://" + one.getPath());
        viewer.showPage("file://" + two.getPath());
        assertEquals(two.toURI().toURL(), HelpViewer.OpNavHelpBroker.getCurrentURL());
    }

    /** An HTML text is shown from a temporary page, written into a temp directory made for it; the
     *  viewer removes its own pages at the end and leaves other files there. */
    @Test
    public void showsTextFromTemporaryPage() throws Throwable
    {
        File temp = new File(m_folder.getRoot(), "temp");
        new HelpViewer().finalize();
        HelpViewer viewer = new HelpViewer();

        viewer.showHTML("<html><body><a name=\"top\">made page</a></body></html>", "top");

        File page = new File(HelpViewer.OpNavHelpBroker.getCurrentURL().getPath());
        // Temporary pages go straight into a "temp" directory under the write directory.
        assertEquals(temp.getCanonicalFile(), page.getCanonicalFile().getParentFile());
        assertTrue(new String(Files.readAllBytes(page.toPath())).contains("made page"));
        File other = new File(temp, "other.txt");
        Files.write(other.toPath(), "keep".getBytes());
        // Calling finalize removes only the pages this viewer wrote.
        viewer.finalize();
        assertFalse(page.exists());
        assertTrue(other.exists());
    }
}
