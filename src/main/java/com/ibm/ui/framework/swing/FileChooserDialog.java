package com.ibm.ui.framework.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

/**
 * Wraps a JFileChooser behind this class's own constants. Callers pass 100-102 for selection modes
 * and get back 200/201 for results, never the Swing values.
 */
public class FileChooserDialog
{


    /**
     * These differ from the JFileChooser values; setSelectionMode and getSelectionMode translate
     * between the two sets.
     */
    public static final int DIRECTORIES_ONLY = 100;
    public static final int FILES_ONLY = 101;
    public static final int FILES_AND_DIRECTORIES = 102;

    /**
     * The show methods return only these two. Any result other than approval, including
     * ERROR_OPTION, comes back as CANCEL_OPTION.
     */
    public static final int COMMIT_OPTION = 200;
    public static final int CANCEL_OPTION = 201;

    private JFileChooserFW m_filechooser;

    public FileChooserDialog()
    {
        m_filechooser = new JFileChooserFW(this);
    }

    public FileChooserDialog(String title)
    {
        m_filechooser = new JFileChooserFW(this);
        m_filechooser.setDialogTitle(title);
    }

    public FileChooserDialog(File currentDirectory)
    {
        m_filechooser = new JFileChooserFW(this);
        if (currentDirectory != null)
        {
            m_filechooser.setCurrentDirectory(currentDirectory);
        }
    }

    public void setDialogTitle(String title)
    {
        m_filechooser.setDialogTitle(title);
    }

    public String getDialogTitle()
    {
        return m_filechooser.getDialogTitle();
    }

    public void setSelectionMode(int type)
    {
        // An unrecognised type falls through to files and directories.
        int filechooserType = JFileChooser.FILES_AND_DIRECTORIES;

        if (type == DIRECTORIES_ONLY)
        {
            filechooserType = JFileChooser.DIRECTORIES_ONLY;
        }
        else if (type == FILES_ONLY)
        {
            filechooserType = JFileChooser.FILES_ONLY;
        }
        else if (type == FILES_AND_DIRECTORIES)
        {
            filechooserType = JFileChooser.FILES_AND_DIRECTORIES;
        }

        m_filechooser.setFileSelectionMode(filechooserType);
    }

    public int getSelectionMode()
    {
        int filechooserType = m_filechooser.getFileSelectionMode();
        // Any mode other than the two single-kind modes is reported as FILES_AND_DIRECTORIES.
        int returnType = FILES_AND_DIRECTORIES;
        if (filechooserType == JFileChooser.DIRECTORIES_ONLY)
        {
            returnType = DIRECTORIES_ONLY;
        }
        else if (filechooserType == JFileChooser.FILES_ONLY)
        {
            returnType = FILES_ONLY;
        }
        else
        {                               // JFileChooser.FILES_AND_DIRECTORIES
            returnType = FILES_AND_DIRECTORIES;
        }
        return returnType;
    }

    public void setMultiSelectionEnabled(boolean enabled)
    {
        m_filechooser.setMultiSelectionEnabled(enabled);
    }

    public boolean isMultiSelectionEnabled()
    {
        return m_filechooser.isMultiSelectionEnabled();
    }

    public void setSelectedFile(File file)
    {
        m_filechooser.setSelectedFile(file);
    }

    public File getSelectedFile()
    {
        return m_filechooser.getSelectedFile();
    }

    public void setSelectedFiles(File[] files)
    {
        m_filechooser.setSelectedFiles(files);
    }

    public File[] getSelectedFiles()
    {
        return m_filechooser.getSelectedFiles();
    }

    public void setCurrentDirectory(File currentDirectory)
    {
        m_filechooser.setCurrentDirectory(currentDirectory);
    }

    public File getCurrentDirectory()
    {
        return m_filechooser.getCurrentDirectory();
    }

    public int showOpenDialog(WindowManager wm)
    {
        Window wm_window = null;
        // A null WindowManager gives a null parent, so the chooser opens with no owner window.
        if (wm != null)
        {
            wm_window = wm.getWindow();
        }
        // JFileChooser.showOpenDialog calls showDialog, so the override below runs with null
        // button text and reports its own m_returnValue.
        if (m_filechooser.showOpenDialog(wm_window) == JFileChooser.APPROVE_OPTION)
        {
            return COMMIT_OPTION;
        }
        return CANCEL_OPTION;
    }

    public int showSaveDialog(WindowManager wm)
    {
        Window wm_window = null;
        if (wm != null)
        {
            wm_window = wm.getWindow();
        }
        if (m_filechooser.showSaveDialog(wm_window) == JFileChooser.APPROVE_OPTION)
        {
            return COMMIT_OPTION;
        }
        return CANCEL_OPTION;
    }

    /**
     * Show a popup File Chooser dialog, with a custom
     * "Approve" button
     * @param wm WindowManager to use
     * @param approveButtonText "String to use in button
     * @return COMMIT_OPTION if the approve (yes or ok) button was clicked, or CANCEL_OPTION if the cancel (no or cancel) button was clicked
     */

    public int showCustomDialog(WindowManager wm, String approveButtonText)
    {
        Window wm_window = null;
        if (wm != null)
        {
            wm_window = wm.getWindow();
        }

        // SAVE_DIALOG only takes effect when approveButtonText is null; otherwise showDialog
        // switches the type to CUSTOM_DIALOG.
        m_filechooser.setDialogType(JFileChooserFW.SAVE_DIALOG);


        int choice = m_filechooser.showDialog(wm_window, approveButtonText);

        if (choice == JFileChooserFW.APPROVE_OPTION)
        {
            return COMMIT_OPTION;
        }
        else
        {
            return CANCEL_OPTION;
        }
    }

    public void addFilter(String filters[], String description)
    {
        // Every call adds a new filter, so adding the same extensions twice gives two entries.
        FileFilterFW filter = new FileFilterFW(this, filters, description);
        m_filechooser.addChoosableFileFilter(filter);
    }

    /**
     * Returns the selected filter's extensions exactly as passed to addFilter. For the accept-all
     * filter or any other filter type it returns {"*.*"}.
     */
    public String[] getFilter()
    {
        FileFilter filter = m_filechooser.getFileFilter();
        if (filter instanceof FileFilterFW)
        {
            return ((FileFilterFW) filter).getExtensions();
        }
        else
        {
            return new String[]
            {
                "*.*"
            };
        }
    }

    /**
     * Null leaves the selection unchanged. "*.*" as the first element selects the accept-all
     * filter. Otherwise it selects the filter whose extension array equals the argument element by
     * element.
     */
    public void setFilter(String[] filter)
    {
        if (filter == null)
        {
            return;
        }
        FileFilter[] filters = m_filechooser.getChoosableFileFilters();

        int size = filters.length;
        for (int i=0; i < size; i++)
        {
            if ((i == 0) && filter.length > 0 && filter[i].equals("*.*"))
            {
                m_filechooser.setFileFilter(m_filechooser.getAcceptAllFileFilter());
            }
            // making sure user has called addFilter prior to this call            
            if (filters[i] instanceof FileFilterFW && Arrays.equals(((FileFilterFW)filters[i]).getExtensions(), filter))
            {
                m_filechooser.setFileFilter(filters[i]);
            }
            
        }
    }        
    
    /**
    * Removes the default accept-all filter (*.*) from the file dialog.
    */
    public void removeAcceptAllFilter()
    {
       // After this, getFilter can only return {"*.*"} if some other non-FileFilterFW filter is
       // selected.
       FileFilter filter = m_filechooser.getAcceptAllFileFilter();
        m_filechooser.removeChoosableFileFilter(filter);
    }       

//inner FileFilter Classes
    private static class FileFilterFW extends FileFilter
    {
        /**
         * Directories are always accepted so the user can navigate. A file passes only if its
         * lowercased path ends with one of the extensions as given. ".txt" accepts "A.TXT", "TXT"
         * never matches, and "txt" also accepts "atxt". A null array accepts no files.
         */
        private final FileChooserDialog owner;
        private String m_extension[];
        private String m_description;
        public FileFilterFW(FileChooserDialog owner, String[] extension, String description)
        {
            this.owner = owner;
            m_description = description;
            m_extension = extension;
        }

        public boolean accept(File f)
        {
            if (f == null)
            {
                return false;
            }
            if (f.isDirectory())
            {
                return true;
            }
            String filename = f.getPath().toLowerCase();
            if (m_extension != null)
            {
                for (int i = 0, n = m_extension.length; i < n; i++)
                {
                    if (filename.endsWith(m_extension[i]))
                    {
                        return true;
                    }
                }
                // run through the whole list. If we don't find anything return false
                return false;
                
            }
            return false;
        }
        
        public String getDescription()
        {
            return m_description;
        }
        
        public String[] getExtensions()
        {
            return m_extension;
        }
    }

    /**
     * Builds its own modal JDialog, so the result comes from m_returnValue as set by
     * approveSelection or cancelSelection.
     */
    static class JFileChooserFW extends JFileChooser
    {
        private final FileChooserDialog owner;
        private int m_returnValue;
        private JDialog m_dialog;

        public JFileChooserFW(FileChooserDialog owner)
        {
            super();
            this.owner = owner;
            // Stays ERROR_OPTION until approveSelection or cancelSelection first sets it.
            m_returnValue = ERROR_OPTION;
        }

        public JFileChooserFW(FileChooserDialog owner, String currentDirectoryPath)
        {
            super(currentDirectoryPath);
            this.owner = owner;
            m_returnValue = ERROR_OPTION;
        }
        /**
         * Pops up a modal file chooser dialog, allowing custom text
         * to be used in the "Approve" button
         * @param parent The parent component of the dialog, can be <b>null</b>.
         * @param approveButtonText The text of the <code>ApproveButton</code>.
         * @return the return state of the file chooser on popdown:
         * <ul>
         * <li>JFileChooser.CANCEL_OPTION
         * <li>JFileChooser.APPROVE_OPTION
         * <li>JFileChooser.ERROR_OPTION if no selection was made yet
         * </ul>
         */
        public int showDialog(Component parent, String approveButtonText)
        {
            if (approveButtonText != null)
            {
                setApproveButtonText(approveButtonText);
                setDialogType(CUSTOM_DIALOG);
            }
            // The owner is the parent itself if it is a Frame, else its nearest Frame ancestor, or
            // null.
            Frame frame = (parent instanceof Frame) ? (Frame) parent :
                (Frame) SwingUtilities.getAncestorOfClass(Frame.class, parent);
            String title;
            if (getDialogTitle() != null)
            {
                title = getDialogTitle();
            }
            else
            {
                title = getUI().getDialogTitle(this);
            }

            if (parent != null)
            {
                // The parent is disabled while the modal dialog is up and re-enabled after it
                // closes.
                parent.setEnabled(false);
            }

            m_dialog = new JDialog(frame, title, true);

            Container contentPane = m_dialog.getContentPane();
            contentPane.setLayout(new BorderLayout());
            contentPane.add(this, BorderLayout.CENTER);
            m_dialog.pack();
            m_dialog.setLocationRelativeTo(parent);
            // Blocks on the modal dialog until approveSelection or cancelSelection hides it, so
            // the return below reads the value they set; closing the window leaves ERROR_OPTION.
            m_returnValue = ERROR_OPTION;
            m_dialog.setVisible(true);
            // each showing builds its own dialog, so the hidden one is released
            m_dialog.dispose();

            if (parent != null)
            {
                parent.setEnabled(true);
                parent.requestFocus();
            }

            return m_returnValue;
        }

        /**
         * The method called when a user presses the approve button on the
         * JFileChooser.  This could come from the JFileChooser's approve button,
         * or a double click from the file list.
         */
        public void approveSelection()
        {
            m_returnValue = APPROVE_OPTION;
            // m_dialog is null until showDialog has run, so this only hides a dialog this class
            // created.
            if (m_dialog != null)
            {
                m_dialog.setVisible(false);
            }
            fireActionPerformed("ApproveSelection");
        }

        /**
         * This method is here only to be a counterpart to approveSelection.
         */
        public void cancelSelection()
        {
            m_returnValue = CANCEL_OPTION;
            if (m_dialog != null)
            {
                m_dialog.setVisible(false);
            }
            fireActionPerformed("CancelSelection");
        }
    }

    private static String getCopyright()
    {
        return "(C)Copyright Example Corp. 2000, 2001";
    }

}
