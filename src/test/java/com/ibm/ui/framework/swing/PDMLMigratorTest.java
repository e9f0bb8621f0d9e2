package com.ibm.ui.framework.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PDMLMigratorTest
{
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    private File write(String path, String text) throws Exception
    {
        File f = new File(m_folder.getRoot(), path);
        // Creates the parent directories, so nested paths can be written in one call.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f;
    }

    private String read(File f) throws Exception
    {
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }

    /** Every file of the tree is migrated, also those listed after a directory named like a file. */
    @Test
    public void migratesEveryFileOfTheTree() throws Exception
    {
        File a = write("a/A.java", "import com.ibm.as400.ui.framework.java.*;\nclass A {}\n");
        // A directory whose name ends in ".java", so it looks like a file by its suffix alone.
        new File(m_folder.getRoot(), "a/dir.java").mkdirs();
        File b = write("a/b/B.java", "import com.ibm.as400.ui.framework.Panel;\n");

        PDMLMigrator migrator = new PDMLMigrator();
        Vector files = migrator.getFiles(m_folder.getRoot().getPath(), "java");
        // the entry that is not a file comes first, so the files after it must still be done
        files.removeElement(new File(m_folder.getRoot(), "a/dir.java"));
        files.insertElementAt(new File(m_folder.getRoot(), "a/dir.java"), 0);
        migrator.doStuffToFiles(files);

        // Each old package name becomes com.ibm.ui.framework.swing, a marker is appended after two
        // spaces, and the other lines stay as they are.
        assertEquals("import com.ibm.ui.framework.swing.*;  //Modified by PDMLMigrator\nclass A {}\n", read(a));
        assertEquals("import com.ibm.ui.framework.swing.Panel;  //Modified by PDMLMigrator\n", read(b));
        // The migration leaves no backup directory behind.
        assertFalse(new File(m_folder.getRoot(), "a/pdmlSrcBackup").exists());
    }

    /** The walk finds files by suffix in the directory and all its subdirectories, files first. */
    @Test
    public void walkFindsFilesDepthFirst() throws Exception
    {
        write("x/One.java", "");
        write("x/notes.txt", "");
        write("x/y/z/Two.java", "");

        Vector files = new PDMLMigrator().getFiles(m_folder.getRoot().getPath(), "java");

        // notes.txt does not have the suffix, so only the two Java files are listed.
        assertEquals(2, files.size());
        // The files of a directory come before those of its subdirectories.
        assertEquals("One.java", ((File)files.elementAt(0)).getName());
        assertEquals("Two.java", ((File)files.elementAt(1)).getName());
        // Given a file rather than a directory, getNormalFiles returns null.
        assertEquals(null, new PDMLMigrator().getNormalFiles(new File(m_folder.getRoot(), "x/notes.txt"), "java"));
    }

    /** Lines without an old package name are kept as they are and get no marker. */
    @Test
    public void unchangedLinesStayUnmarked() throws Exception
    {
        // Uses CRLF line endings, and the package name contains no old name, so the file must come
        // through unchanged.
        File c = write("C.java", "package com.ibm.ui.framework;\r\nclass C {}");
        PDMLMigrator migrator = new PDMLMigrator();
        migrator.doStuffToFiles(migrator.getFiles(m_folder.getRoot().getPath(), "java"));
        String text = read(c);
        assertTrue(text.startsWith("package com.ibm.ui.framework;"));
        assertFalse(text.contains("Modified"));
    }

    /** A line naming the old packages twice gets both names rewritten. */
    @Test
    public void everyNameOfALineIsMigrated() throws Exception
    {
        File d = write("D.java", "com.ibm.as400.ui.framework.java.P p = new com.ibm.as400.ui.framework.java.P();\n");
        PDMLMigrator migrator = new PDMLMigrator();
        migrator.doStuffToFiles(migrator.getFiles(m_folder.getRoot().getPath(), "java"));
        // Both names on the line are rewritten, but the line gets only one marker.
        assertEquals("com.ibm.ui.framework.swing.P p = new com.ibm.ui.framework.swing.P();  //Modified by PDMLMigrator\n", read(d));
    }
}
