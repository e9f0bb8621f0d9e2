package com.ibm.ui.framework.swing;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * Rewrites Java source files so that references to the packages
 * com.ibm.as400.ui.framework.java and com.ibm.as400.ui.framework
 * use com.ibm.ui.framework.swing instead. The changes are made in-place in the
 * files that need changes.
 *
 *  The directory specified by the user and all its subdirectories are searched
 *  for files with the "java" extension.
 *
 *  A comment '//Modified by PDMLMigrator' is added to the end of every changed
 *  line so the updated lines can be found.
 */

public class PDMLMigrator
{
    private boolean showStatus = false;
	
    /**
     * Takes exactly one argument, the root directory. Any other count prints usage and exits with
     * status 0. The extension is always "java".
     */
    public static void main(String[] args)
	{
		String dir = "";
		String ext = "";
		if(args.length != 1)
        {
    		System.out.println("Usage: <dir>   For example C:\\temp ");
	    	System.exit(0);
		}
		else
		{
			dir = args[0];
			ext = "java";
		}
		
		System.out.println("Looking for files matching " + ext + 
			" in " + dir + "...");
		PDMLMigrator pdmlMigrator = new PDMLMigrator();
		Vector vFiles = pdmlMigrator.getFiles(dir, ext);
		System.out.println("Searching complete.");
		System.out.println("");
		pdmlMigrator.showFileListing(vFiles);
		pdmlMigrator.doStuffToFiles(vFiles);
		
		System.exit(0);
	}
    
	/**
	 * Collects files depth first, each directory's files before its subdirectories. The order
	 * within a directory follows File.listFiles, which is unspecified.
	 */
	public Vector getFiles(String directory, String extension)
	{
		File f = new File(directory);
        Vector vFoundFiles = new Vector();
		recurseForFiles(f, extension, vFoundFiles);
		return vFoundFiles;
	}

    private void recurseForFiles(File dir, String ext, Vector foundFiles)
	{
		if(showStatus)
			System.out.println("Searching " + dir.getPath());

		// Find all the files that match the extension specified
		File[] files = getNormalFiles(dir, ext);
		if (files != null)
        {
			for (int i = 0; i < files.length; i++)
			{
				foundFiles.addElement(files[i]);
				if(showStatus)
					System.out.println("\tFound " + files[i].getName());
			}
		}
		
		// Find all the subdirectories
		File[] dirs = getSubdirectories(dir);
		if (dirs != null)
        {
			// Now recurse to check the subdirectories
			for (int i = 0; i < dirs.length; i++)
			{
				recurseForFiles(dirs[i], ext, foundFiles);
			}
		}
	}

    /**
     * Matches by name suffix alone. Returns null when dir is not a directory or listing throws.
     */
    public File[] getNormalFiles(File dir, final String ext)
	{
		File [] files = null;
        try
        {
			if (dir.isDirectory())
			{
                files = dir.listFiles(
				new FilenameFilter()
				{
					public boolean accept(File dir, String name)
					{
						try
						{
                            return(name.endsWith(ext));
	                    }
						catch(Exception e)
						{
							System.out.println(e);
							return false;
						}
					}
				}  );

			}
		}
		catch(Exception e)
		{
			return null;
		}

        return files;
	}

    public File[] getSubdirectories(File dir)
	{
		File [] subdirectories = null;
        try
        {
			if (dir.isDirectory())
			{
				subdirectories = dir.listFiles(
				new FilenameFilter()
				{
					public boolean accept(File dir, String name)
					{
						
						File f = new File(dir.getAbsolutePath() + File.separator + name);
						try
						{
							return (f.isDirectory());
						}
						catch(Exception e)
						{
							System.out.println(e);
							return false;
						}
					}

				}
				);
			}
		}
		catch(Exception e)
		{
			return null;
		}

		return subdirectories;
	}	

	/**
	 * A header is printed whenever the parent directory changes. This relies on each directory's
	 * files being adjacent, as getFiles produces them.
	 */
	public void showFileListing(Vector vFiles)
	{
		if(vFiles.size() == 0)
		{
			System.out.println("Sorry, no files were found.");
			return;
		}
		
		DateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
		
		File f = (File)vFiles.elementAt(0);
		String currDir = f.getParent();
		System.out.println("Files found in "+ currDir + ":");
		
		for (int i = 0; i < vFiles.size(); i++) 
		{
			f = (File)vFiles.elementAt(i);
			Date date = new Date(f.lastModified());
			long len = f.length();
			if(!currDir.equalsIgnoreCase(f.getParent()))
			{
				// Found a new directory, print info
				currDir = f.getParent();
				System.out.println("Files found in "+ currDir + ":"); 
			}
			
			System.out.println("  " +f.getName() + "\t" + dateFormat.format(date) + "\t" + len);
		}
	}

    /**
     * For each file: move the original into a sibling pdmlSrcBackup directory, read it back from
     * there, write the rewritten text to the original path, then delete the backup. Entries that
     * are not regular files are skipped. A file that cannot be moved is left as it is, and one
     * that cannot be written in full keeps its backup; both are reported.
     */
    public void doStuffToFiles(Vector vFiles)
	{
		if(vFiles.size() == 0)
		{
			System.out.println("Sorry, no files were found.");
			return;
		}
                
        File f;
        File directory;
        
        for (int i = 0; i < vFiles.size(); i++) 
		{
			f = (File)vFiles.elementAt(i);
            if(!f.isFile())
                continue;
            
            BufferedReader br=null;
            PrintWriter pw = null;
                try
                {
                    
                    // The path must contain a separator; otherwise substring throws.
                    String dirString = f.getPath().substring( 0, f.getPath().lastIndexOf(File.separator));
                    dirString = dirString +  File.separator + "pdmlSrcBackup";
                    directory = new File(dirString);
                    if(!directory.exists())
                    {
                        directory.mkdir();
                    }
                    
                    File file = new File(dirString,f.getName());
                    // move the original into the backup directory; if that fails (on some systems a
                    // backup of that name left by an earlier run stops it), the original is left
                    // untouched and the old backup is not read
                    if(f.exists() && !f.renameTo(file))
                        throw new IOException("Cannot move " + f + " to " + file);
                    
                    br = new BufferedReader(new FileReader(file));
                    pw = new PrintWriter(new BufferedWriter(new FileWriter(f)));
                    
                    String line = "";
                    
                    while (line != null)
                    {
                        line = br.readLine();
                        
                        if(line == null)
                        {
                            break;
                        }
                        else
                        {
                            String temp = null;
                            // The longer package name is replaced first so that it does not become
                            // "com.ibm.ui.framework.swing.java". For example, "import
                            // com.ibm.as400.ui.framework.java.*;" becomes "import
                            // com.ibm.ui.framework.swing.*;" plus the marker.
                            temp = substitute(line, "com.ibm.as400.ui.framework.java", "com.ibm.ui.framework.swing");
                            String temp2 = null;
                            temp2 = substitute(temp,"com.ibm.as400.ui.framework","com.ibm.ui.framework.swing");
                            pw.println(temp2);
                        }
                    }
                    br.close();
                    pw.close();
                    // PrintWriter hides write errors; the backup is kept when the file was not
                    // written in full
                    if(pw.checkError())
                        throw new IOException("Cannot write " + f + "; the original is in " + file);
                    file.delete();
                    // File.delete removes a directory only when it is empty.
                    directory.delete();

                }
                catch(IOException ioe)
                {
                    ioe.printStackTrace();
                }
                finally
                {
                    try
                    {
                        if(br != null)
                            br.close();
                    }
                    catch(IOException ioe)
                    {
                    }
                    if(pw != null)
                        pw.close();
                }
            }
	}
        
        
        /**
         * Replaces every occurrence of keyword and appends the marker comment. Lines
         * without the keyword are returned unchanged.
         */
        private String  substitute(String searchStr, String keyword, String replacement)
        { 
            int position =  searchStr.lastIndexOf(keyword);
            if(position !=  -1)
            {
                String result = "";
                result = searchStr.substring(0,position).replace(keyword, replacement);
                result = result + replacement;
                result = result + searchStr.substring(position + keyword.length());
                result = result + "  //Modified by PDMLMigrator";
                return result;
            }
            else
            {
                return searchStr;
            }
            
        }

	public void setShowStatus(boolean value)
	{
		showStatus = value;
	}
	
	public boolean getShowStatus(boolean value)
	{
		return showStatus;
	}
  private static String getCopyright()
  {
    return "(C)Copyright Example Corp. 2000, 2001";
  }
}
