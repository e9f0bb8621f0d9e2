/*
 * Each test drives a real modal file chooser. It builds a FileChooserDialog, starts a DialogDriver
 * that waits for the dialog and works its JFileChooser on the event thread, then calls the
 * blocking show method. The returned option is checked only after driver.check() has joined the
 * driver and thrown again any failure it hit. The first test reuses one chooser for an open and
 * then a save.
 */
package com.ibm.ui.framework.swing;

import static org.junit.Assert.assertEquals;

import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.ListModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileChooserDialogTest
{
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    /** The chooser opens in the directory given, lists what its filter accepts and returns the file chosen. */
    @Test(timeout = 30000)
    public void opensInDirectoryAndReturnsChosenFile() throws Throwable
    {
        // The two files have different suffixes, so the filter's effect shows in the list: with
        // the .txt filter set, only a.txt may appear.
        File dir = m_folder.newFolder("docs");
        new File(dir, "a.txt").createNewFile();
        new File(dir, "b.log").createNewFile();
        FileChooserDialog chooser = new FileChooserDialog(dir);
        chooser.addFilter(new String[] {".txt"}, "Text files");
        chooser.setFilter(new String[] {".txt"});
        final List<String> listed = new ArrayList<String>();
        // The ready predicate waits until the file list has entries, because the list may still be
        // empty when the dialog first shows and would then record nothing.
        DialogDriver driver = new DialogDriver(null, d -> DialogDriver.find(d, JList.class, null).getModel().getSize() > 0, d -> {
            JFileChooser fc = DialogDriver.find(d, JFileChooser.class, null);
            ListModel files = DialogDriver.find(fc, JList.class, null).getModel();
            for (int i = 0; i < files.getSize(); i++)
                listed.add(((File) files.getElementAt(i)).getName());
            // Typing the name and clicking the approve button, found by the text the UI gives it,
            // commits the choice the way a user does.
            DialogDriver.find(fc, JTextField.class, null).setText("a.txt");
            DialogDriver.find(fc, JButton.class, fc.getUI().getApproveButtonText(fc)).doClick();
        });
        JFrame owner = new JFrame();

        // Blocks until the driver closes the dialog; the owner frame is handed over through a
        // lambda.
        int result = chooser.showOpenDialog(() -> owner);
        // Must come before the asserts: it joins the driver and throws its failure again, which
        // otherwise would show up only as a wrong result.
        driver.check();
        owner.dispose();

        assertEquals(FileChooserDialog.COMMIT_OPTION, result);
        assertEquals(new File(dir, "a.txt"), chooser.getSelectedFile());
        assertEquals(List.of("a.txt"), listed);

        // closing the window afterwards is no commit
        driver = new DialogDriver(null, d -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
        // A null owner works as well; the window-closing event ends the dialog with CANCEL_OPTION
        // rather than a commit.
        result = chooser.showSaveDialog(null);
        driver.check();
        assertEquals(FileChooserDialog.CANCEL_OPTION, result);
    }

    /** The chooser shows the title given, and cancelling it returns CANCEL_OPTION. */
    @Test(timeout = 30000)
    public void showsTitleAndReturnsCancel() throws Throwable
    {
        FileChooserDialog chooser = new FileChooserDialog("Pick a report");
        // Matching on the title makes the driver fail if no dialog with this title shows within
        // its polling, 100 tries of 100 ms, about ten seconds.
        DialogDriver driver = new DialogDriver("Pick a report", d -> {
            JFileChooser fc = DialogDriver.find(d, JFileChooser.class, null);
            fc.cancelSelection();
        });

        int result = chooser.showOpenDialog(null);
        driver.check();

        assertEquals(FileChooserDialog.CANCEL_OPTION, result);
    }
}
