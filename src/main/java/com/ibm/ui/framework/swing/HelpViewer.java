package com.ibm.ui.framework.swing;

import com.ibm.aui.swing.SrSystemResourceFinder;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import javax.help.DefaultHelpBroker;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;
import javax.help.JHelp;
import javax.swing.JFrame;

public class HelpViewer 
{
	private HelpSet         m_hs               = null;
	private String          defaultHS          = "default.hs";
	private static Window   m_window           = null;
	private boolean         m_helpSetSet       = false;
	private HelpResource    m_hr               = null;
	private String          m_home             = null;
	
	// instance of the single help broker
	public static HelpBroker OpNavHelpBroker = null;
	// private member variables
	private String m_help = SrSystemResourceFinder.format("help");
	private String tempFile;
	// the temp files this viewer wrote, removed in finalize
	private Vector m_tempFiles = new Vector();
	private static int tempFileCount = 1;
	private String tempFileName = "hlptmp";
	private String curDir = System.getProperty("opnav.write.dir");
	private String tempDir = System.getProperty("opnav.temp.dir");
	private String separator = System.getProperty("file.separator");
	private String m_sJarFileName = "";
	private String m_sHelpSet = "";

	private boolean m_entryTrace = false;
	
	//==================================================================================================
	//  Call with URL or HTML document:
	//  java com.ibm.as400.ui.framework.java.HelpViewer "file:///g:/myhtml/mypage.html"
	//  java com.ibm.as400.ui.framework.java.HelpViewer "index.html"
	//  java com.ibm.as400.ui.framework.java.HelpViewer "myID" "myHelpset.hs"
	//==================================================================================================
	public static void main(String[] args) 
	{
		String showID = null;
		if (args.length == 0)
		{
			System.out.println("Syntax: java HelpViewer url  or  java HelpViewer document or java HelpViewer ID HelpSet");
			System.out.println("If the input is a valid URL, it is utilized as a URL.");
			System.out.println("Example URL:  java com.ibm.as400.ui.framework.java.HelpViewer \"file:///g:/myhtml/mypage.html\"");
			System.out.println("Example file : java com.ibm.as400.ui.framework.java.HelpViewer \"index.html\"");
			System.out.println("Example file : java com.ibm.as400.ui.framework.java.HelpViewer \"myID\" \"myHelpset.hs\"");
			System.exit(1);
		}
		else if (args.length == 1)
		{
			showID = args[0];
		}
		// One argument is shown as a file or URL, two as an ID plus a help set. More than two
		// arguments show nothing.
		if (args.length == 1)
			new HelpViewer(showID).showPage(showID);
		if (args.length == 2)
			new HelpViewer().showPage(args[0], args[1]);
		
		// find the help frame so that closing it ends the program
		Window activeWindow = null;
		Window window = null;
		// Looks for the JFrame whose first content component is a JHelp, then hooks it so closing
		// help ends the program.
		Frame[] frames  = Frame.getFrames();

		for (int i = 0; i < frames.length; ++i)
		{
			if (frames[i] instanceof JFrame)
			{
				activeWindow = frames[i];
				JFrame frame = (JFrame)activeWindow;
				if (frame.getContentPane().getComponentCount() == 0) 
					continue;
				Component comp = frame.getContentPane().getComponent(0);
				
				if (comp == null)
					continue;
				if (comp instanceof JHelp)
					window = frame;
			}
		}


		if (window != null)
			window.addWindowListener(
				new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						System.exit(0);
					}
				}
			);
	}

	//==================================================================================================
	//  Constructors
	//==================================================================================================
	public HelpViewer()
	{
		if (!CheckForDefaultFiles())
			CreateDefaultFiles();
	}

	public HelpViewer(URL strFile)
	{
		HelpResource   hr = null;
		
		if (!CheckForDefaultFiles())
			CreateDefaultFiles();
		
		hr = JarFileAnchor(strFile);
		HelpViewerInitOldHelp(hr);
	}

	public HelpViewer(String strFile)
	{
		HelpResource   hr = null;

		if (!CheckForDefaultFiles())
			CreateDefaultFiles();
		
		hr = JarFileAnchor(strFile);
		HelpViewerInitOldHelp(hr);
	}

	public HelpViewer(URL         strFile, 
			          java.awt.Window window)
	{
		HelpResource   hr = null;

		if (!CheckForDefaultFiles())
			CreateDefaultFiles();
		
		hr = JarFileAnchor(strFile);
		
		HelpViewerInitOldHelp(hr);
		if (window != null)
			setParentWindow(window);
	}

	private void HelpViewerInitOldHelp(HelpResource hr)
	{
		// hr comes from JarFileAnchor and is never null, so m_home is always set.
		m_home = (hr.hrFileURL);
		
		if (createHelpSet(hr.hrHelpSet))
		{
			// There is one broker shared by all viewers. It is built once and replaced only when
			// its help set differs from the one just loaded.
			if (OpNavHelpBroker == null)
				OpNavHelpBroker = m_hs.createHelpBroker();
			else if (!CheckIfHelpSetMatches())
			{
				OpNavHelpBroker = null;
				OpNavHelpBroker = m_hs.createHelpBroker();
			}
			
			// Runs even when tracing is off, so OpNavHelpBroker must be non-null here; it always
			// is after the branch above.
			debug("HelpViewerInitOldHelp: current HS is " + OpNavHelpBroker.getHelpSet().toString());
		}
	}

	//==================================================================================================
	//  showPage methods
	//==================================================================================================
	// Shows a page from an HTML file or a URL.  If a non-default help set is known, the page is
	// shown by its help ID in that help set.
	public void showPage(String strFile)
	{
		HelpResource   hr      = null;
		URL            fileURL = null;

		// A help set other than the default that is found on the class path takes priority; the
		// page is then shown by ID, not by URL. A viewer made without a page has no m_hr yet.
		if (m_hr != null && CheckForHelpSet(m_hr.hrHelpSet) && !m_hr.hrHelpSet.equals(defaultHS))
		{
			showPage(helpID(strFile), m_hr.hrHelpSet);
			return;
		}

		// need to see what type of file we have
		int iFile = strFile.indexOf("!");
		int iJar  = strFile.indexOf("jar:");
		int subJar = 2;

		debug("In ShowPage: strFile is " + strFile);
		
		if (iJar != -1)
		{
			// For a "jar:...!/x.html" name, keeps the text after "!/" and drops ".html". subJar 2
			// skips both "!" and "/".
			if (strFile.endsWith(".html"))
				strFile = strFile.substring((iFile + subJar), strFile.indexOf(".html"));
		}

		
		hr     = JarFileAnchor(strFile);
		try
		{
			// The anchor keeps its leading "#", so plain concatenation gives a valid fragment.
			fileURL = new URL( hr.hrFileURL + hr.hrAnchor );
		}
		catch(java.net.MalformedURLException exc)
		{
			debug( "showPage: Couldn't form file URL" );
		}
		
		// Without a broker (no help set could be created) nothing is shown, as in showPage(URL).
		if (fileURL != null && OpNavHelpBroker != null)
		{
			// The cast works only when the broker is a DefaultHelpBroker.
			if (m_window != null)
				((DefaultHelpBroker) OpNavHelpBroker).setActivationWindow( m_window );
			
			OpNavHelpBroker.setDisplayed(true);
			// Hides the navigator pane so only the content page shows.
			OpNavHelpBroker.setViewDisplayed(false);
			OpNavHelpBroker.setCurrentURL(fileURL);
		}
	}

	//------------------------------------------------------
	// Show a page from a URL.
	//------------------------------------------------------
	public void showPage( URL strFile ) 
	{
		if (OpNavHelpBroker != null) 
		{
			if (m_window != null)
				((DefaultHelpBroker) OpNavHelpBroker).setActivationWindow( m_window );
			
			OpNavHelpBroker.setDisplayed(true);
			OpNavHelpBroker.setViewDisplayed(false);
			OpNavHelpBroker.setCurrentURL( strFile );
		} 
	}

	//------------------------------------------------------
	// Show a page derived from a name (ID) and HelpSet
	//------------------------------------------------------
	public void showPage(String strFile, String strHS)
	{
		// strFile is an "ID" for this purpose
		
		debug("ShowPage: ID is " + strFile);
		//--------------------------------------------------------
		// for old-style help we get the help set and go from there
		//--------------------------------------------------------
		if (createHelpSet(strHS))
		{
			if (OpNavHelpBroker == null)
			{
				OpNavHelpBroker = m_hs.createHelpBroker();
				if (m_window != null)
					((DefaultHelpBroker) OpNavHelpBroker).setActivationWindow( m_window );
				OpNavHelpBroker.setDisplayed(true);
				OpNavHelpBroker.setCurrentID(strFile);
			}
			// if the current help broker doesn't match current HS, replace it with a new one
			else
			{
				if (m_window != null)
					((DefaultHelpBroker) OpNavHelpBroker).setActivationWindow( m_window );
				
				if (CheckIfHelpSetMatches())
				{
					OpNavHelpBroker.setDisplayed(true);
					OpNavHelpBroker.setCurrentID(strFile);
				}
				else
				{
					OpNavHelpBroker = null;
					OpNavHelpBroker = m_hs.createHelpBroker();
					if (m_window != null)
						((DefaultHelpBroker) OpNavHelpBroker).setActivationWindow( m_window );
					OpNavHelpBroker.setDisplayed(true);
					OpNavHelpBroker.setCurrentID(strFile);
				}
			}		
		}
	}
	
	//------------------------------------------------------
	// Show a page derived from a URL and HelpSet
	//------------------------------------------------------
	public void showPage(URL strURL, String strHS)
	{
		//--------------------------------------------------------
		// for old-style help we get the help set and go from there
		//--------------------------------------------------------
		if (createHelpSet(strHS))
		{
			if (OpNavHelpBroker == null)
			{
				OpNavHelpBroker = m_hs.createHelpBroker();
				if (m_window != null)
					((DefaultHelpBroker) OpNavHelpBroker).setActivationWindow( m_window );
				OpNavHelpBroker.setDisplayed(true);
				OpNavHelpBroker.setCurrentURL(strURL);
			}
			// if the current help broker doesn't match current HS, replace it with a new one
			else
			{
				if (m_window != null)
					((DefaultHelpBroker) OpNavHelpBroker).setActivationWindow( m_window );
				
				if (CheckIfHelpSetMatches())
				{
					OpNavHelpBroker.setDisplayed(true);
					OpNavHelpBroker.setCurrentURL(strURL);
				}
				else
				{
					OpNavHelpBroker = null;
					OpNavHelpBroker = m_hs.createHelpBroker();
					if (m_window != null)
						((DefaultHelpBroker) OpNavHelpBroker).setActivationWindow( m_window );
					OpNavHelpBroker.setDisplayed(true);
					OpNavHelpBroker.setCurrentURL(strURL);
				}
			}
		}
	}
	
	//==================================================================================================
	//  createHelpSet takes a help set filename and creates the m_hs member.  The default help set is
	//  loaded from the write directory, any other one is looked up through the class loader.
	//==================================================================================================
	private boolean createHelpSet(String hsName)
	{
		boolean success = true;
		// Use this class's classloader
		ClassLoader cl  = this.getClass().getClassLoader();
		URL HSURL = null;

		// The default help set is written to the write directory by CreateDefaultFiles, so it is
		// loaded from there and not from the class path.
		if (hsName.equals(defaultHS))
		{
			try
			{
				// The URL is built from curDir, which CheckForDefaultFiles in the constructor has
				// already filled in if the property was missing.
				HSURL = new URL("file:///" + curDir + separator + hsName);
				debug("createHelpSet: HSURL is " + HSURL);
				if (HSURL == null)
					debug("createHelpSet: HSURL is null");
				m_hs = new HelpSet(cl, HSURL);
			}
			catch (HelpSetException hse)
			{
				debug("createHelpSet: HelpSetException!");
				if (hse != null)
					hse.printStackTrace();
				success = false;
			}
			catch (MalformedURLException mfe)
			{
				debug("createHelpSet: MalformedURLException!");
				success = false;
			}
		}
		else
		{
			try
			{
				// When the resource is not found, HSURL is null and HelpSet reports that by
				// throwing HelpSetException, which makes the result false.
				HSURL = HelpSet.findHelpSet(cl, hsName);
				debug("createHelpSet: URL is " + HSURL);
				if (HSURL == null)
					debug("createHelpSet: URL is null");
				m_hs = new HelpSet(cl, HSURL);
			}
			catch (HelpSetException hse)
			{
				debug("createHelpSet: HelpSetException!");
	        	if (hse != null)
	        		hse.printStackTrace();
				success = false;
			}
		}
		
		return success;
	}

	//==================================================================================================
	//  showHTML is used when the HTML documents needs to be written to a temporary file in order to
	//  be shown.  The temporary files are removed again in finalize.
	//==================================================================================================
	public void showHTML(String tempHTML, String tempAnchor)
	{
		// to make sure we don't overwrite files while showing them, temp files have different names AND
		// are deleted when the finalize method for the viewer is called.
		String tempName = new Integer(tempFileCount).toString();
		URL tempURL = null;

		// Example: tempDir "/t", counter 3 gives "/t/hlptmp3.html".
		tempFile = tempDir + separator + tempFileName + tempName + ".html";
		
		debug("showHTML: " + tempFile);
		try
		{
			new File(tempDir).mkdirs();
			PrintWriter pw = new PrintWriter(new FileWriter(tempFile));
			pw.println(tempHTML);
			pw.close();
			tempFileCount ++;
			m_tempFiles.addElement(tempFile);
			debug("showHTML: wrote temp file");
		}
		catch (java.io.IOException ioe)
		{
			// without its file there is no page to show
			debug("showHTML: IOException!");
			ioe.printStackTrace();
			return;
		}
		
		try
		{
			tempURL = new URL("file:///" + tempFile + "#" + tempAnchor);
		}
		catch (java.net.MalformedURLException mfe)
		{
			debug("showHTML: MalformedURLException!");
		}
		
		// If the URL could not be built, tempURL is null and this throws NullPointerException.
		HelpResource hr = JarFileAnchor(tempURL);
		
		HelpViewerInitOldHelp(hr);

		showPage(tempURL);
	}
	//==================================================================================================
	//  Use JarFileAnchor to separate the filename from the anchor.  A name that is not yet a URL is
	//  looked up as an HTML document ("name".html) through SrSystemResourceFinder.
	//==================================================================================================
	private HelpResource JarFileAnchor(String strFile)
	{
		HelpResource   hr       = null;
		int            iAnchor  = -1;
		String         strURL   = null;
		String         strAnchor = "";
		// separates the file from an anchor
		iAnchor = strFile.indexOf("#");
		
		if (iAnchor >= 0)
		{
			strAnchor  = strFile.substring(iAnchor);
			strFile    = strFile.substring(0, iAnchor);
		}

		// make sure we have a URL
		if ( strFile.startsWith("http:/") ||
				strFile.startsWith("file:/") ||
				strFile.startsWith("systemresource:/") )
		{
			strURL = strFile;
		}
		else
		{
			if (strFile.endsWith(".html"))
				strFile = strFile.substring(0, strFile.indexOf(".html"));
			
			debug("JarFileAnchor Finding: " + strFile);
			
			URL URLhtml = SrSystemResourceFinder.getHTMLDocument(strFile);
			
			debug("JarFileAnchor URL: " + URLhtml);
			
			if ( URLhtml != null )
				strURL = URLhtml.toString();
			else
				strURL = "";
		}
		
		hr = JarFileAnchor(strURL, strAnchor);
		
		return( hr );
	}

	//==================================================================================================
	//  Use JarFileAnchor to separate the file URL from the anchor.
	//==================================================================================================
	private HelpResource JarFileAnchor(URL URLhtml)
	{
		// The anchor keeps its leading "#". Only the first "#" splits, so any later ones stay in
		// the anchor.
		String         strURL    = URLhtml.toString();
		int            iAnchor   = -1;
		String         strAnchor = "";

		iAnchor = strURL.indexOf("#");
		
		if (iAnchor >= 0)
		{
			strAnchor = strURL.substring(iAnchor);
			strURL    = strURL.substring(0, iAnchor);
		}
		
		return JarFileAnchor(strURL, strAnchor);
	}
	
	//==================================================================================================
	//  Builds the HelpResource for a URL string: determines whether it references a JAR file, a file,
	//  a system resource or another URL, and for jar: URLs the help ID and matching help set.
	//==================================================================================================
	private HelpResource JarFileAnchor(String strURL, String strAnchor)
	{
		String         strTemp;
		String         strJar   = null;
		String         strFName = null;
		HelpResource   hr       = null;
		int            iStart2  = 0;
		String         strTempID = null;

		debug("JarFileAnchor sURL:      " + strURL);
		
		hr = new HelpResource();
		hr.hrAnchor = strAnchor;
		
		// This is a Jar reference //////////////////////////////////////////////////////////////////
		if ( strURL.endsWith(".jar") )
		{
			// Strips "file:" plus slashes and backslashes, leaving the local jar path in hrJar
			// with an empty hrFileURL.
			if ( strURL.startsWith("file:/") )
				strURL = strURL.substring(6);
			
			while ( strURL.startsWith("/") )
				strURL = strURL.substring(1);
			while ( strURL.startsWith("\\") )
				strURL = strURL.substring(1);
			while ( strURL.startsWith(separator) )
				strURL = strURL.substring(1);
			
			hr.hrJar        = strURL;
			hr.hrFileURL    = "";
		}
		// This is a file URL:  handle immediately //////////////////////////////////////////////////
		else if ( strURL.startsWith("file:/") )
		{
			strTemp = strURL.substring(6);
			
			while ( strTemp.startsWith("/") )
				strTemp = strTemp.substring(1);
			while ( strTemp.startsWith("\\") )
				strTemp = strTemp.substring(1);
			while ( strTemp.startsWith(separator) )
				strTemp = strTemp.substring(1);
			
			strTemp = "file:///" + strTemp;
			
			hr.hrJar        = "";
			hr.hrFileURL    = strTemp;
		}
		// This is a systemresource URL /////////////////////////////////////////////////////////////
		else if ( strURL.startsWith("systemresource:") )
		{
			String  strType;
			iStart2 = strURL.indexOf( "/+/" );  // returns -1 if not found
			
			if ( strURL.startsWith("systemresource:/FILE") )
			{
				// The number sits between the 20-character prefix "systemresource:/FILE" and
				// "/+/"; if "/+/" is missing, iStart2 is -1 and substring throws.
				strType = strURL.substring( 20, iStart2 );  // <n> of FILE<n>
				
				int iCP = Integer.parseInt(strType);
				// The path after "/+/" keeps one slash (iStart2+2), so it joins to the class path
				// entry as a path separator.
				strTemp = getClassPathN(iCP) + strURL.substring( iStart2+2 );
				strTemp = "file:///" + strTemp;
				
				hr.hrJar       = "";
				hr.hrFileURL   = strTemp;
			}
			else if ( strURL.startsWith("systemresource:/ZIP") )
			{
				// The number sits between the 19-character prefix "systemresource:/ZIP" and "/+/";
				// if "/+/" is missing, iStart2 is -1 and substring throws.
				strType = strURL.substring( 19, iStart2 );  // <n> of ZIP<n>
				
				int iCP = Integer.parseInt(strType);
				hr.hrJar        = getClassPathN(iCP);
				// Skips all of "/+/", leaving the entry path inside the archive named by hrJar.
				hr.hrFileURL    = strURL.substring( iStart2+3 );
			}
			else
			{
				debug("Unknown systemresource type:  '" + strURL + "'" );
				hr.hrJar        = "";
				hr.hrFileURL    = "";
			}
		}
		else // other URL type // extract filename, if possible /////////////////////////////////////
		{
			debug("Other URL type '" + strURL + "'");
            int iFile2     = -1;
            
            if ( strURL.startsWith("jar:") )
            {
                // The text before "!" is the jar URL; its last path segment is taken as the jar
                // name.
                iFile2     = strURL.indexOf("!");     // should find it
            	strFName   = strURL.substring( 0, iFile2 );
            	iStart2    = strFName.lastIndexOf("/") + 1;
            	strJar     = strFName.substring(iStart2);
            	
            	strTempID = helpID(strURL);
            	
            	hr.hrID = strTempID;
                hr.hrJar     = strJar;
                
                // a suffix after "_" is dropped to find the help set name
                int j = strJar.indexOf("_");
				if (j != -1)
				{
					String prefix = strJar.substring(0, j);
					strJar = prefix + ".jar"; 
				}

				// When strJar has no ".", lastIndexOf returns -1 and substring throws.
				String hsName = strJar.substring(0, strJar.lastIndexOf(".")) + ".hs";
                
                if (CheckForHelpSet(hsName))
                	hr.hrHelpSet = hsName;
            }
            else
            {
                hr.hrJar    = "";
            }
            
            hr.hrFileURL = strURL;
		} // end "other URL type"
		
		debug("HelpResource  Jar:     " + hr.hrJar);
		debug("HelpResource  FileURL: " + hr.hrFileURL);
		debug("HelpResource  Anchor:  " + hr.hrAnchor);
		debug("HelpResource  ID:      " + hr.hrID);
		debug("HelpResource  HelpSet: " + hr.hrHelpSet);
		
		// Only the first resource resolved by this instance becomes m_hr; later calls never
		// replace it. The String showPage and the help set setters read that first one.
		if (!m_helpSetSet)
		{
			m_hr = hr;
			m_helpSetSet = true;
		}
		
		return( hr );  
	} // end JarFileAnchor
	
	//==================================================================================================
	//  Use getClassPathN to pick out the n'nth entry from the class path.
	//  Useful for file URLs
	//==================================================================================================
	private String getClassPathN(int n)
	{
		int iSemi;
		String strSep   = System.getProperty( "path.separator" );
		String strCP    = System.getProperty( "java.class.path" );
		String strTemp;

		
		// A trailing separator makes the last entry end the same way as the others.
		if ( !strCP.endsWith( strSep ) )
			strCP += strSep;
		
		strTemp = strCP;
		// snip off n entries
		for (int i=0; i<n; i++)
		{
			iSemi   = strTemp.indexOf( strSep );
			
			if (iSemi < 0)
				break;
			
			// Assumes a one-character path separator.
			strTemp = strTemp.substring(iSemi + 1);
		}
		
		iSemi   = strTemp.indexOf( strSep );
		
		if (iSemi >= 0)
			strTemp = strTemp.substring(0, iSemi);
		
		if ( strTemp.equals(".") ) // default directory
			strTemp = System.getProperty( "user.dir" );
		
		return( strTemp );
	}

	//==================================================================================================
	//  Class to hold string for java URL file, anchor, and ID
	//==================================================================================================
	class HelpResource
	{
		String hrJar;
		String hrFileURL;
		String hrAnchor;
		String hrID;
		String hrHelpSet;
		
		public HelpResource(String jar, String file, String anchor)
		{
			hrJar = jar;
			hrFileURL = file;
			hrAnchor = anchor;
		}
		
		public HelpResource()
		{
			hrJar     = "";
			hrFileURL = "";
			hrAnchor  = "";
			hrID      = "";
			hrHelpSet = defaultHS;
		}
	}

    //==================================================================================================
    //  Property setters/getters
	//==================================================================================================
	// get the home pointer
	public String getHome()
	{
		debug(" getHome URL: " + m_home); 
		return m_home;
	}

	// set the home pointer
	public void setHome(URL newhome)
	{
		debug(" SetHome URL: " + newhome); 
		m_home = newhome.toString();
	}
	public void setHome(String newhome)
	{
		debug(" SetHome home: " + newhome); 
		m_home = newhome;
	}

	// quick show of home page
	public void showHome()
	{
		debug("Show home: " + m_home);
		if (OpNavHelpBroker != null)
			showPage( m_home );	
	}


	// does nothing
	public void setIconImage( Image img)
	{
	}

	// true if the help set can be found as a resource
	private boolean CheckForHelpSet(String hsName)
	{
	    boolean isTrue = false;
	    
	    // An empty name always counts as missing, so the setters with "" never change m_hr.
	    if (hsName.equals(""))
	    	return isTrue;
	    
	    InputStream input = this.getClass().getClassLoader().getResourceAsStream( hsName );

	    if (input != null)
	    {
			isTrue = true;
			try
			{
				input.close();
			}
			catch (IOException ioe)
			{
			}
	    }
	    
	    return isTrue;
	}

	/**
	 * Fills in defaults for the write and temp directories as a side effect. It must run before
	 * createHelpSet or showHTML use them. True only if all three default files exist.
	 */
	private boolean CheckForDefaultFiles()
	{
		if (curDir == null)
			curDir = System.getProperty("user.dir");
		
		if (tempDir == null)
			tempDir = curDir + separator + "temp";
		
		debug("CheckForDefaultFiles:  cur dir: " + curDir);
		debug("CheckForDefaultFiles: temp dir: " + tempDir);
		
		File hsKey    = new File(curDir + separator + "default.hs");
		File mapKey   = new File(curDir + separator + "default.map");
		File tocKey   = new File(curDir + separator + "default.xml");
		if (hsKey.exists()  && mapKey.exists() && tocKey.exists())
			return true;
		else
			return false;
	}

	private boolean CheckIfHelpSetMatches()
	{
		boolean match = true;
		
		debug("CheckIfHelpSetMatches");
		
		// Help sets are compared by their toString form, not by identity.
		if (m_hs.toString().equals(OpNavHelpBroker.getHelpSet().toString()))
			match = true;
		else
			match = false;
				
		return match;
	}


	/**
	 * Writes a minimal help set with an empty map and an empty table of contents. Each file is
	 * written separately, so one failing does not stop the others.
	 */
	private void CreateDefaultFiles()
	{
		String hsFile  = curDir + separator + "default.hs";
		String mapFile = curDir + separator + "default.map";
		String tocFile = curDir + separator + "default.xml";
		
		File hsKey    = new File(hsFile);
		File mapKey   = new File(mapFile);
		File tocKey   = new File(tocFile);
		
		// create the help set
    	try
		{
			PrintWriter printWriter = new PrintWriter(new FileWriter(hsFile));
			printWriter.println("<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?>");
			printWriter.println("<!DOCTYPE helpset");
			printWriter.println(" PUBLIC ");
			printWriter.println("\"-//Sun Microsystems Inc.//DTD JavaHelp HelpSet Version 1.0//EN\"");
			printWriter.println("\"http://java.sun.com/products/javahelp/helpset_1_0.dtd\">");
			printWriter.println("<helpset version=\"1.0\">");
			printWriter.println(" <title>" + m_help + "</title>");
			printWriter.println("<maps>");
			printWriter.println("<mapref location=\"default.map\"/>");
			printWriter.println("</maps>");
			printWriter.println("<view>");
			printWriter.println("<type>javax.help.TOCView</type>");
			printWriter.println("<data>default.xml</data>");
			printWriter.println("</view>");
			printWriter.println("</helpset>");
			printWriter.close();
			debug("CreateDefaultFiles: wrote HelpSet file");
	    }
		catch (java.io.IOException ioe)
		{
			debug("CreateDefaultFiles: HelpSet IOException!");
		}

		// create the map
    	try
		{
			PrintWriter printWriter = new PrintWriter(new FileWriter(mapFile));
			printWriter.println("<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?>");
			printWriter.println("<!DOCTYPE map");
			printWriter.println(" PUBLIC ");
			printWriter.println("\"-//Sun Microsystems Inc.//DTD JavaHelp Map Version 1.0//EN\"");
			printWriter.println("\"http://java.sun.com/products/javahelp/map_1_0.dtd\">");
			printWriter.println("<map version=\"1.0\">");
			printWriter.println("</map>");
			printWriter.close();
			debug("CreateDefaultFiles: wrote map file");
	    }
		catch (java.io.IOException ioe)
		{
			debug("CreateDefaultFiles: map IOException!");
		}

		// create the table of contents
    	try
		{
			PrintWriter printWriter = new PrintWriter(new FileWriter(tocFile));
			printWriter.println("<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?>");
			printWriter.println("<!DOCTYPE toc");
			printWriter.println(" PUBLIC ");
			printWriter.println("\"-//Sun Microsystems Inc.//DTD JavaHelp TOC Version 1.0//EN\"");
			printWriter.println("\"http://java.sun.com/products/javahelp/toc_1_0.dtd\">");
			printWriter.println("<toc version=\"1.0\">");
			printWriter.println("</toc>");
			printWriter.close();
			debug("CreateDefaultFiles: wrote TOC file");
	    }
		catch (java.io.IOException ioe)
		{
			debug("CreateDefaultFiles: TOC IOException!");
		}
	}
	
	public void setParentWindow(java.awt.Window window)
	{
		if (window != null)
			m_window = window;
	}

	/**
	 * The window is stored only when a broker already exists; otherwise the call does nothing.
	 */
	public static void setActivationWindow(java.awt.Window window)
	{
		if (window != null)
		{
			if (OpNavHelpBroker != null)
				m_window = window;
		}		
	}
	
	public void setTitle(String title)
	{
		if (m_hs != null)
			m_hs.setTitle(title);
	}

	public void setJarFileName(String jarName)
	{
		m_sJarFileName = jarName;
		
		String hsFile = "";
    	
        // The help set name is the jar name plus ".hs". m_hr must already be set, so a URL or
        // String constructor must have run first.
        if (!getJarFileName().equals(""))
            hsFile = getJarFileName() + ".hs";
        else
            hsFile = "";
		
        if (CheckForHelpSet(hsFile))
        	m_hr.hrHelpSet = hsFile;
	}
	
	public String getJarFileName()
	{
		return m_sJarFileName;
	}
	
	public void setHelpSet(String hsFile)
	{
		m_sHelpSet = hsFile;
		
		String hsName = "";
    	
        if (!getHelpSet().equals(""))
        	hsName = getHelpSet() + ".hs";
        else
        	hsName = "";
		
        if (CheckForHelpSet(hsName))
        	m_hr.hrHelpSet = hsName;
	}
	
	// Get the current helpset
	public String getHelpSet()
	{
		return m_sHelpSet;
	}
	
	/**
	 * Returns the last path segment without its extension when the string contains ".html".
	 * Example: "x/a/page.html" gives "page".
	 */
	private String helpID(String strURL)
	{
		String hid;
		
        if (strURL.indexOf(".html") != -1)
        {
        	int begin = strURL.lastIndexOf("/") + 1;
        	// If the last "." comes before the last "/", end is less than begin and substring
        	// throws.
        	int end   = strURL.lastIndexOf(".");
        	hid = strURL.substring(begin, end);
        }
        else
        {
        	int begin = strURL.lastIndexOf("/") + 1;
        	hid = strURL.substring(begin);
        }
		
        hid = hid.trim();
        
        return hid;
	}
	
	/**
	 * Drops the shared broker and parent window, so the next viewer builds a new broker.
	 */
	public static void clearCache()
	{
        m_window         = null;
        OpNavHelpBroker  = null;
	}
	
	// finalize for cleanup purposes
	protected void finalize()
	{
		File    fileRm;
		String  sFile;
		
		// Deletes the temp files this viewer wrote; other files in tempDir are not its own.
		for (int i = 0; i < m_tempFiles.size(); i++) 
		{
			sFile = (String) m_tempFiles.elementAt(i);
			fileRm = new File(sFile);
			fileRm.delete();
		}
		debug("finalize: completed cleanup");
	}
	
	
	// Trace point for debug prints
	private void debug(String trace)
	{
		if (m_entryTrace)
			System.out.println("HelpViewer: " + trace);
	}

	private static String getCopyright()
	{
  		 return "(C)Copyright Example Corp. 2000, 2001";
	}
}
