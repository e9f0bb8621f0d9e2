package com.ibm.ui.framework.swing;

import com.ibm.ui.util.UtTrace;

import java.io.IOException;
import java.io.OutputStream;

/**
 
  This class is an interface to <em>message logging</em>
  The object corresponding to this class cannot be instantiated.
 
 <p><strong>Functionality</strong>
 <ul>
 <li> Setting/getting the name(location) of the log file.
 <li> Setting/getting the output stream for log trace messages.
 <li> Writing error trace messages to the log.
 <li> Writing trace messages to assist in debugging.
 <li> Enabling/disabling trace.
 </ul>
 
 
 @see MessageBoxDialog
 
 **/
 
 public class MessageLog
 {
/**
   Constructor.  Method is private
**/
   private MessageLog()
   {
   }

/**
   Set the current file name to write messages to.
   
   @param filename  The filename for the file when message output is to be written.
   @exception IOException  If the log file cannot be set.
                           
*/
    public static void setLogFileName(String filename) throws IOException
    {
        // The log file name is kept by UtTrace; this class stores no state.
        UtTrace.setLogFileName(filename);
    }
    
                
/**
 *  Get the current output file name to write messages to.
 *@return Output file for message log.
 */
 
   public static String getLogFileName()
   {
        return UtTrace.getLogFileName();
   }


/**
 *  Set the current output stream to write messages to.
 *@param out OutputStream
 *
 */
  public static void setLogStream(OutputStream out)
    {
        try
        {
        // An IOException from UtTrace is ignored, so callers get no sign that the stream was not
        // set.
        UtTrace.setOutputStream(out);
        } catch (IOException e){}
    }   // setLogStream

/**
 *  Get the current output stream to write messages to.
 *@return OutputStream Output stream for message log.
 */
 
   public static OutputStream getLogStream()
   {
        return UtTrace.getOutputStream();
   }                          
                
/**
   Write an error message to the log file.
        
   @param x  Object The error message to be written to the output stream.
        
*/
    public static void logError(Object x)
    {
        // x must be non-null, because toString() is called on it.
        UtTrace.logError(x.toString());   
    }
                    
/**
   Write an error message, and exception stack to the log file.
        
   @param x  Object The error message to be written to the output stream.
   @param e  Throwable  An exception with verbose error information.

*/
    public static void logError(Object x, Throwable e)
    {
        UtTrace.logError(x.toString(), e);   
    }

/**
   Write information about an exception stack to the log file.
        
   @param e  Throwable  An exception with verbose error information.
*/
    public static void printStackTrace(Throwable e)
    {
        UtTrace.logError(e);
    }   
                
                

/**
  Turn on or off error tracing.

  @param b  True to turn error tracing on, or false to turn it off.
                        
  @see #isTraceEnabled
**/
public static void setTraceEnabled (boolean b)
  {
    UtTrace.setErrorTraceEnabled(b);
  }   // setTraceEnabled

/**
  Reports whether trace messages are turned on or off. 
                
  @return  True if trace is enabled (turned on), or false if it
                        is not enabled (turned off).     
                        
  @see #setTraceEnabled
**/
public static boolean isTraceEnabled ()
  {
    return UtTrace.isTraceOn();
  }

/**
  Write (System.out)  a trace message if tracing is enabled.
  
   @param x  Object The trace message to be written to the output stream.
**/
public static void traceOut (Object x)
  {
    // Written only when UtTrace.isTraceOn() is true, and to System.out rather than the log stream.
    if (isTraceEnabled ())
      System.out.println(x);
  }
/**
  Write (System.err) a trace message if tracing is enabled.
  
   @param x  Object The trace message to be written to the output stream.
**/
public static void traceErr (Object x)
  {
    // Same check as traceOut, but written to System.err.
    if (isTraceEnabled ())
      System.err.println(x);
  }

  private static String getCopyright()
  {
    return "(C)Copyright Example Corp. 2000, 2001";
  }

 } // MessageLog
