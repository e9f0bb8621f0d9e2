/*
 * Checks that FileClassLoader finds classes and resources through the directories added to its
 * path. A class is compiled at run time into a temporary directory, then loaded and run through
 * the loader, and finally the directory is removed from the path again.
 */
package com.ibm.ui.framework.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileClassLoaderTest
{
    @Rule
    public TemporaryFolder m_folder = new TemporaryFolder();

    /** A class and a resource that only a directory of the class path holds are loaded from it. */
    @Test
    public void loadsClassAndResourceFromItsPath() throws Exception
    {
        File dir = m_folder.newFolder("classes");
        File src = new File(m_folder.getRoot(), "Greeter.java");
        Files.write(src.toPath(), "package demo; public class Greeter { public String toString() { return \"hi\"; } }".getBytes());
        // Uses the JDK's own compiler, so the test needs a JDK; a result of 0 means the compile
        // succeeded.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.getPath(), src.getPath()));
        Files.write(new File(dir, "demo/greeting.txt").toPath(), "hello".getBytes());

        FileClassLoader loader = new FileClassLoader();
        // Before addPath the resource is not found, which shows that the later hit comes from the
        // added directory.
        assertNull(loader.getResource("demo/greeting.txt"));
        loader.addPath(dir.getPath());

        Class c = loader.loadClass("demo.Greeter", true);
        assertEquals("hi", c.getDeclaredConstructor().newInstance().toString());
        // A platform class resolves to the same Class object the test itself uses.
        assertTrue(loader.loadClass("java.lang.String", false) == String.class);
        assertNotNull(loader.getResource("demo/greeting.txt"));
        assertEquals("hello", new String(loader.getResourceAsStream("demo/greeting.txt").readAllBytes()));

        // Removal reports true only the first time; the second call has nothing to remove, and the
        // class path string is left empty.
        assertTrue(loader.removePath(dir.getPath()));
        assertFalse(loader.removePath(dir.getPath()));
        assertEquals("", loader.getClasspath());
    }
}
