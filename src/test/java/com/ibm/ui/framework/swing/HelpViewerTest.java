package com.ibm.ui.framework.swing;

import static org.junit.Assert.assertEquals;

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
        System.setProperty("opnav.write.dir", m_folder.getRoot().getPath());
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
}
