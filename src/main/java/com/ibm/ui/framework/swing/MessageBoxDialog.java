/*
 * Shows modal message dialogs built on JOptionPane and returns the option the user picked. Every
 * call runs the dialog on the event dispatch thread, either directly or through invokeAndWait. A
 * single long string message is wrapped into lines by splitString and shown in a read-only text
 * area, which scrolls when there are more than six lines. While the dialog is up, enabled frames
 * and their enabled owned windows are disabled, and each frame gets an ActivationListener that
 * raises the dialog; all of this is undone in a finally block. The static m_dialog is shared by
 * the show code, dispose() and the listeners, so only one dialog is tracked at a time.
 */
package com.ibm.ui.framework.swing;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.text.BreakIterator;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class MessageBoxDialog
{
  /**
   * Supplies localized strings; here it is the source of the default "OK" button label.
   */
  private static ResourceLoader   m_loader = new ResourceLoader();
  static 
  {
   // The bundle name is set in the static initializer, so it is in place before any dialog asks
   // for a string.
   m_loader.setResourceName("com.ibm.ui.framework.UIMRI");
  }
  
    /**
     * Read from the look and feel once, at class load; it is used both to measure wrapped lines
     * and to draw the text area.
     */
    private static Font             m_font   = UIManager.getFont ("Label.font");
  /**
   * Holds the dialog currently on screen, and null otherwise; ActivationListener and dispose() act
   * only while it is non-null.
   */
  private static JDialog          m_dialog;
              
  /**
   * These values equal JOptionPane's ERROR_MESSAGE, INFORMATION_MESSAGE, WARNING_MESSAGE,
   * QUESTION_MESSAGE and PLAIN_MESSAGE, and are passed unchanged to setMessageType.
   */
  public static final int ERROR = 0;
  public static final int INFORMATION = 1;
  public static final int WARNING = 2;
  public static final int QUESTION = 3;
  public static final int PLAIN = -1;
/**
 * Shows a message dialog.
 *
 * @param component Determines the Frame in which the dialog is displayed;
 *   if null, a new frame is used as the owner.
 * @param message   The message text to display
 * @param title   the title text
 * @param messageType   identifies the message type
 */

    
public static Object showMessageDialog(
  Component component,
  String    message,
  String    title,
  int       messageType )
{
    // Wraps the string in a one-element array, which lets showMessageDialog0 consider splitting
    // it; the dialog is resizable and gets the default options.
    return MessageBoxDialog.showMessageDialog( component,  new Object[] { message },  title,  messageType,  true, null, null);
} // showMessageDialog 

public static Object showMessageDialog(
  Component component,
  String    message,
  String    title,
  int       messageType, 
  boolean  resizable )
{
    return MessageBoxDialog.showMessageDialog( component,  new Object[] { message },  title,  messageType, resizable, null, null);
} // showMessageDialog 
public static Object showMessageDialog(
  Component component,
  String    message,
  String    title,
  int       messageType,  
  Object [] options,
  Object    initialValue  )
{
  return MessageBoxDialog.showMessageDialog( component, new Object[] { message }, title, messageType, true, options, initialValue);
} // showMessageDialog 

public static Object showMessageDialog(
  Component component,
  String    message,
  String    title,
  int       messageType, 
  boolean  resizable,
  Object [] options,
  Object    initialValue  )
{
  return MessageBoxDialog.showMessageDialog( component, new Object[] { message }, title, messageType, resizable, options, initialValue);

} // showMessageDialog 

  /**
   * All overloads end here. The call blocks until the dialog closes and returns the chosen option.
   */
  public static Object showMessageDialog(
    Component component, 
    Object [] message, 
    String    title, 
    int       messageType, 
    boolean   resizable,
    Object [] options,
    Object    initialValue  )
  {
    // Extends Thread but is only handed to invokeAndWait as a Runnable; it carries the arguments
    // in and the result back out.
    class RunIt extends Thread
    {
      Object[]  m_message;
      String    m_title;
      int       m_type;
      Object    m_result;
      Component m_parent;       
      Object [] m_options;
      Object    m_initial;
      boolean   m_resizable;
      
      RunIt( Component parent, Object[] message, String title, int type, boolean resizable, Object[] options, Object initial)
      {
          m_parent   = parent;
        m_message   = message;
        m_title     = title;
        m_type      = type;
        m_resizable = resizable;
        m_options   = options;
        m_initial   = initial;
      }

      public void run()
      {
        m_result = MessageBoxDialog.showMessageDialog0( m_parent,  m_message, m_title, m_type, m_resizable, m_options, m_initial);
      }
    }

    Object result = null;
    
    // invokeAndWait cannot be called from the event dispatch thread itself, so on that thread the
    // dialog is shown directly.
    if( SwingUtilities.isEventDispatchThread() )
    {
      result = MessageBoxDialog.showMessageDialog0( component, message, title, messageType, resizable, options, initialValue);
    }
    else
    {
      RunIt run = new RunIt( component, message, title, messageType, resizable,  options, initialValue);

      try
      {
        // Blocks the calling thread until the dialog has been closed on the event dispatch thread.
        SwingUtilities.invokeAndWait( run );
      } 
      catch( InvocationTargetException e )
      {
        // Passes an exception thrown while building or showing the dialog on to the caller.
        throw (RuntimeException) e.getTargetException();
      }
      catch( InterruptedException e )
      {
      }
      // Read after invokeAndWait returns; if the wait was interrupted first, it may still be null.
      result = run.m_result;
    }
    
    return result;
  }
  
  private static Object showMessageDialog0(
    Component component, 
    Object [] message, 
    String    title, 
    int       messageType, 
    boolean    resizable,
    Object [] options,
    Object    initialValue  )
  {
    Object[] finalMessage = null;
            
    Vector messageLines = null;
        
      // Only a message that is exactly one String is wrapped, at 40 characters; arrays and
      // components are shown as given.
      if( message != null && message.length ==1 && message[0] instanceof String )
      {
        messageLines = MessageBoxDialog.splitString(message[0].toString(), 40 );
      }

    // A message that fits on one line goes to JOptionPane unchanged.
    if( messageLines != null && messageLines.size() > 1 )
    {
      int maxStringLength = 0;
      String maxString = "";
      String value = "";
      // The text area is kept out of focus traversal so that keyboard focus stays on the option
      // buttons.
      JTextArea textArea = new JTextArea()
      {
        public boolean isFocusTraversable()
        {
          return( false );
        }            
      };
      FontMetrics metrics = textArea.getFontMetrics( m_font );

      // Finds the widest line in pixels and joins all lines with a newline after each one.
      for( int i=0; i< messageLines.size(); i++ )
      {
        String s = (String) messageLines.elementAt(i);
        int l = metrics.stringWidth( s );

        if( l > maxStringLength )
        {
          maxString = s;
          maxStringLength = l;
        }

        value = value + s + "\n";
      }
      int numRows, charWidth;

      // The visible height is capped at six rows; longer text is scrolled.
      if( messageLines.size() > 6 )
      {
        numRows = 6;
      } 
      else 
      {
        numRows = messageLines.size();
      }

      // Converts pixels to columns using the width of 'm'. For example, a widest line of 300 px
      // with 'm' at 10 px gives 300/10 + 1 = 31 columns.
      charWidth = maxStringLength / metrics.charWidth('m') + 1;

      textArea.setRows ( numRows );
      textArea.setColumns( charWidth );
      textArea.setFont( m_font );
      // Word wrapping still applies if the column estimate turns out narrower than a line.
      textArea.setLineWrap ( true  );
      textArea.setWrapStyleWord ( true  );
      textArea.setEditable ( false );
      textArea.setText  ( value );
      // Uses the option pane background so the text area does not stand out as an input field.
      textArea.setBackground( UIManager.getColor("OptionPane.background") );

      finalMessage = new Object[1];

      // Above six lines the area goes into a borderless scroll pane, which matches the six-row
      // cap.
      if( messageLines.size() > 6 )
      {

        JComponent scrollPane = new JScrollPane(textArea);
        scrollPane.setBorder(null);
        finalMessage[0] = scrollPane;
      } 
      else 
      {
        finalMessage[0] = textArea;
      }
    }  
    else 
    {
      finalMessage = message;
    }

    // if no options set, a single "OK" button is displayed
    if( options == null )
    {
      options = new Object[1];

      // The label comes from the resource bundle, so it follows the bundle's locale.
      options[0] = m_loader.getString("OK");
    }

    // the first option is the default choice
    if( initialValue == null )
    {
      // With no initial value given, the first option becomes the default button.
      initialValue = options[0];
    }

    if( component != null )
    {
      //while loop to get to the parent frame.
      while( component != null  && 
             !(component instanceof JFrame)  && 
             !(component instanceof JDialog) &&
             !(component instanceof Frame) )
      {
        component = component.getParent();
      }
    }

    Component dialogOwner = component;

	 // A new JFrame owns the dialog when no window was found or the found window is a
	 // non-resizable JDialog; the finally block disposes it.
	 if( dialogOwner == null || (dialogOwner instanceof JDialog &&  ! ((JDialog)dialogOwner).isResizable()) )
	{
          dialogOwner = new JFrame ();

	  ImageIcon imgIcon = null;
	  
          try
          {
	      // A missing icon is printed and ignored, and the frame keeps its default icon.
	      imgIcon = SystemResourceFinder.getImageResource("com/ibm/ui/framework/swing/16message2.gif");

          }
          catch (MissingResourceException e)
          {
            System.out.println(e);
          }
          if (imgIcon != null)

	  {
	    ((JFrame)dialogOwner).setIconImage(imgIcon.getImage());
	  }
        } 

    // The found window is raised and disabled for the dialog's lifetime. Because it is already
    // disabled here, a frame lands in disabledFrames below, and it is re-enabled by the last step
    // of the finally block.
    if( component != null )
    {
      if( component instanceof Window )
        ((Window)component).toFront();
      component.setEnabled( false );
    }

    // Disable all enabled windows while the dialog is shown and keep the
    // dialog in front whenever any frame gets activated
    Vector enabledWindows = new Vector(5,5);
    // Parallel to enabledWindows: the listener at index i belongs to the window at index i, and
    // the finally block relies on this pairing.
    Vector enabledListeners = new Vector(5,5);
    // These frames stay disabled afterwards; they only get a listener, which is removed later.
    Vector disabledFrames = new Vector( 5,5 ); //Disabled Frames
    Vector disabledListeners = new Vector( 5, 5 );

    // Every frame gets an ActivationListener. Only frames and owned windows that are currently
    // enabled get disabled, so that only those are re-enabled afterwards.
    Frame[] frames = Frame.getFrames();
    for (int j = 0; j < frames.length; j++) 
    {
      if( frames[j].isEnabled() )
      {
        enabledWindows.add( frames[j] );
        ActivationListener listener = new ActivationListener();
        enabledListeners.add( listener );
        frames[j].addWindowListener( listener );
        frames[j].setEnabled( false );
      }
      else
      {
        disabledFrames.add( frames[j] );
        ActivationListener listener = new ActivationListener();
        disabledListeners.add( listener );
        frames[j].addWindowListener( listener );
      }
      Window[] windows = frames[j].getOwnedWindows();
      for( int k=0; k<windows.length; k++ )
      {
        if( windows[k].isEnabled() )
        {
          enabledWindows.add( windows[k] );
          ActivationListener listener = new ActivationListener();
          enabledListeners.add( listener );
          windows[k].addWindowListener( listener );
          windows[k].setEnabled( false );
        }
      }
    }


    // Created outside the try so that its value can still be read after the finally block runs.
    JOptionPane optionPane = new JOptionPane();
   
    // The windows are restored in the finally block, also when building or showing the dialog
    // throws.
    try
    {
      optionPane.setMessage( finalMessage );
      optionPane.setMessageType( messageType );
      optionPane.setOptions( options );
      optionPane.setInitialValue( initialValue );
      // createDialog makes a dialog centred on, and owned by, dialogOwner.
      m_dialog = optionPane.createDialog( dialogOwner, title);
      if( ! resizable )
      {
        m_dialog.setResizable( false );
      } 
      else
        m_dialog.setResizable( true );   // createDialog makes the dialog fixed in size

      m_dialog.setModal ( false );    
      m_dialog.setModal ( true );

      // Modal, so this call returns only once the dialog is closed or disposed, and events keep
      // being dispatched meanwhile.
      m_dialog.setVisible( true );
    }
    finally
    {
      // Re-enables only the windows this call disabled and removes the matching listener from
      // each.
      for( int i=0; i<enabledWindows.size(); i++ )
      {
        Window w = (Window)enabledWindows.elementAt( i );        
        w.setEnabled( true );
        w.removeWindowListener( (ActivationListener) enabledListeners.elementAt( i ) );
      }    
    
      //Unregister the ActivationListener for the previously disabled frames
      for( int j=0; j<disabledFrames.size(); j++ )
      {
        Window f = (Window) disabledFrames.elementAt( j );
        f.removeWindowListener( (ActivationListener) disabledListeners.elementAt( j )  );
      }
    
      // m_dialog is still null if creating the dialog threw.
      if( m_dialog != null )
      {
        m_dialog.dispose();
      }
      // Cleared so that later frame activations no longer try to raise a closed dialog.
      m_dialog = null;
    
      // Disposes only the temporary frame created above; a window found from the caller's
      // component is left alone.
      if( dialogOwner instanceof JFrame &&  ! dialogOwner.equals(component) )
      {
        ((JFrame)dialogOwner).dispose();        
      }

      if( component != null )
      {
        component.setEnabled( true );
        // Focus returns to the window the dialog was opened over.
        component.requestFocus();
      }    
    }
    // This is the chosen option object; JOptionPane sets null when the window is closed without a
    // choice.
    return( optionPane.getValue() );
  } // showMessageDialog  
 

    /**
     * Closes the dialog currently shown, which makes the blocked setVisible call return so the
     * finally block restores the windows.
     */
    public static void dispose()
  {
    if( m_dialog != null )
    {
      m_dialog.dispose();
    }
  } // dispose  
    
    /**
     * Measures with the metrics of m_font taken from a throwaway JLabel.
     */
    public static Vector splitString(String string, int numChars)
    {
            return MessageBoxDialog.splitString( string,  numChars, (new JLabel()).getFontMetrics( m_font));
    }
    
  /**
   * Splits first at each newline, then breaks any piece wider than the limit at BreakIterator line
   * boundaries. Each remainder is inserted right after its piece and checked again on a later
   * pass. A trailing newline yields an empty last piece.
   */
  public static Vector splitString(String string, int numChars, FontMetrics metrics) 
  {
    
      Locale locale;
      BreakIterator boundary;

      locale = Locale.getDefault();
      boundary = null;

    // The limit is in pixels and allows for half the maximum advance per character. For example,
    // 40 chars with a max advance of 14 gives 40*14/2 = 280 px.
    int test  = (numChars * metrics.getMaxAdvance()) * 1/2;

    int currentChar = 0;
    int newlineIndex = 0;
  
    Vector splitString = new Vector();

    //If we have newline characters in the string split this first
    while( (newlineIndex = string.indexOf("\n", currentChar)) >= 0 ) 
    {
      splitString.addElement( string.substring(currentChar, newlineIndex) );
      currentChar = newlineIndex + 1;
    }
    //Capture text between new line and end of string
    splitString.addElement( string.substring( currentChar ) );

    // Kept in a local variable and increased on each insertion, so the loop also visits the
    // remainders it adds.
    int size     = splitString.size();

    for (int i = 0; i < size; i++) 
    {
      //If the string is wider than allowed by numChars
      //we need to break line this into multiple lines
      String tempStringBefore = ( String )splitString.elementAt(i);
      char[] tempChar = tempStringBefore.toCharArray();
      int actualStringLength = metrics.charsWidth(tempChar, 0, tempChar.length);
      if ( actualStringLength > test ) 
      {
        if (boundary == null) 
        {
          // Created lazily, only when some piece is too wide, and reused for each later piece.
          boundary = BreakIterator.getLineInstance(locale);
        }                    
        boundary.setText(tempStringBefore);
        // Guesses a break position by proportion. For example, 100 chars measuring 700 px against
        // a 280 px limit gives 280*100/700 = 40.
        int estimate = (test * tempChar.length) / actualStringLength;
        // When the guess falls outside the piece, the piece is left unsplit.
        if( estimate > tempChar.length || estimate < 0)
        {
          System.out.println("In splitString: this should not happen");
        }
                else
                {
                        // Moves to the first line boundary after the guessed position.
                        int sectionMarker = boundary.following( estimate );

                        //Did we have only one large word
                        if( sectionMarker == -1)
                        {
                                // When there is no boundary after the guess, the end of the text
                                // is used, so the whole piece is the candidate.
                                sectionMarker = boundary.last();
                        }

                        if( sectionMarker != -1 )
                        {
                                int holdSectionMarker = sectionMarker;
                                boolean shrink = false;

                                //Shrink string until it fits
                                while( metrics.charsWidth(tempChar, 0, sectionMarker) > test )
                                {
                                        shrink = true;
                                        // Steps back one boundary at a time. At position 0 or -1
                                        // the loop stops, and the last held boundary is kept even
                                        // if it is too wide.
                                        sectionMarker = boundary.previous();
                                        if(sectionMarker == -1 || sectionMarker == 0)
                                                break;
                                        holdSectionMarker = sectionMarker;
                                }

                                //Did not shrink, grow size of string to fit
                                while( !shrink )
                                {
                                        // Reached only when no shrinking happened; moves forward
                                        // while the prefix still fits.
                                        int trySectionMarker = boundary.next();

                                        if(trySectionMarker == -1)
                                        {
                                                break;
                                        }
                                        else if( metrics.charsWidth(tempChar, 0, trySectionMarker) <= test )
                                        {
                                                holdSectionMarker = trySectionMarker;
                                        }
                                        else
                                        {
                                                break;
                                        }
                                }
                                sectionMarker = holdSectionMarker;
                                String beginString = tempStringBefore.substring(0, sectionMarker);
                                String endString   = tempStringBefore.substring(sectionMarker);
                                // The piece is replaced by the part that fits; the remainder is
                                // handled next.
                                splitString.setElementAt( beginString, i);
                                // a word too wide for a line is kept whole, with no empty remainder
                                if( endString.length() > 0 )
                                {
                                        splitString.insertElementAt( endString, (i + 1));
                                        // the remainder is checked again on the next pass
                                        size ++;
                                }
                        }
                }
      }
    }

    size = splitString.size();

    return(splitString);

    }

    /**
     * Only static members are used, so no instances are created.
     */
    private MessageBoxDialog(){}
    
  /**
   * Attached to frames while a dialog is open; any frame activation brings the current dialog to
   * the front and gives it focus.
   */
  private static class ActivationListener extends WindowAdapter
  {
    public void windowActivated(WindowEvent e) 
    {
        if( m_dialog != null )
        {
          m_dialog.toFront();
          m_dialog.requestFocus();
        } // if          
    }
  }

  private static String getCopyright()
  {
    return "(C)Copyright Example Corp. 2000, 2001";
  }
}
