/*
 * Stand-in for the outside class com.ibm.ui.util.UtProperties, written for this project from its
 * callers: Properties loaded from a file, or from the class path when no such file exists.
 */
package com.ibm.ui.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class UtProperties extends Properties
{
    public UtProperties()
    {
    }

    /**
     * Loads the named file; a relative name is looked for in the working directory first, then
     * as a class-path resource.
     */
    public void setFileName(String name) throws IOException
    {
        File f = new File(name);
        InputStream in = f.isFile() ? new FileInputStream(f)
                                    : UtProperties.class.getClassLoader().getResourceAsStream(name);
        if (in == null)
            throw new FileNotFoundException(name);
        try
        {
            load(in);
        }
        finally
        {
            in.close();
        }
    }
}
