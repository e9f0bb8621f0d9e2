/*
 * Makes one JComboBox stand in for another. When a wrapped box is given, each method this class
 * overrides acts on that box; when none is given, each call falls back to the inherited JComboBox
 * code. Items are translated at the boundary: ChoiceDescriptor values given to addItem,
 * insertItemAt, setSelectedItem and removeItem are converted to, or matched against,
 * SrChoiceDescriptor items held by the wrapped box. getItemAt and getSelectedItem convert those
 * items back through SwUtilities, using the shared listener and data definition. A
 * SwDataDefinitionListDataListener ties the data definition to the wrapped box's model; the
 * constructor installs it and setModel moves it. Focus and mouse listeners go onto the wrapped box
 * inside SwFocusListener and SwMouseListener wrappers, so they have to be removed through this
 * class as well.
 */
package com.ibm.ui.framework.swing;

import com.ibm.aui.DataDefinition;
import com.ibm.aui.swing.SrAbstractDescriptor;
import com.ibm.aui.swing.SrChoiceDescriptor;
import com.ibm.ui.framework.AbstractDescriptor;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.MenuComponent;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.dnd.DropTarget;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerListener;
import java.awt.event.FocusListener;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyListener;
import java.awt.event.InputMethodListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.im.InputContext;
import java.awt.im.InputMethodRequests;
import java.awt.image.ColorModel;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;
import java.beans.PropertyChangeListener;
import java.beans.VetoableChangeListener;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.EventListener;
import java.util.Locale;

import javax.accessibility.AccessibleContext;
import javax.swing.Action;
import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.InputVerifier;
import javax.swing.JComboBox;
import javax.swing.JRootPane;
import javax.swing.JToolTip;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;
import javax.swing.event.AncestorListener;
import javax.swing.event.ListDataEvent;
import javax.swing.plaf.ComboBoxUI;

/**
 * Every override tests m_wrapped on each call rather than deciding once. Any overridden method
 * that the JComboBox constructor calls runs before the fields are assigned, so it sees null and
 * must take the inherited branch. Once construction is done, m_wrapped is never reassigned in this
 * class, so the branch is fixed per instance. The synchronized overrides lock this wrapper object,
 * not the wrapped box.
 */
public class SwJComboBox extends JComboBox
{
  /**
   * Receives every forwarded call and is set only in the constructor. When it is null the object
   * works as a plain JComboBox, and neither m_listener nor m_dd is read by any method.
   */
  private JComboBox	 	m_wrapped;
  /**
   * Passed unchanged to the SwUtilities conversions and to each SwDefaultComboBoxModel that
   * getModel builds. This class calls no method on it directly.
   */
  private RendererListenerFW	m_listener;
  /**
   * The same instance is handed to the model's SwDataDefinitionListDataListener, to the
   * SwUtilities conversions and to SwDefaultComboBoxModel, so all of them share one data
   * definition.
   */
  private DataDefinition	m_dd;

  /**
   * Any argument may be null. With a null wrapped box, the listener and data definition are stored
   * but no model listener is installed. The wrapped box is kept by reference, so every call on
   * this object changes the caller's own instance.
   */
  public SwJComboBox ( JComboBox		wrapped,
		       RendererListenerFW	listener,
		       DataDefinition		dd )
    {
      // The superclass constructor runs its own setup before the three assignments below.
      // Overrides it triggers therefore take the super branch and build the wrapper's inherited
      // state.
      super();
      m_wrapped  = wrapped;
      m_listener = listener;
      m_dd       = dd;
      // One listener on the wrapped box's model keeps the data definition in step with its items,
      // however often the box is wrapped.
      if ( wrapped != null && wrapped.getModel() instanceof DefaultComboBoxModel )
	{
	  // Only a DefaultComboBoxModel is scanned and given a listener here; a box holding any other
	  // model type gets none from the constructor. setModel, by contrast, adds one to whatever
	  // model is passed through it.
	  EventListener[] listeners = ( (DefaultComboBoxModel)wrapped.getModel() ).getListDataListeners();
	  int i = 0;
	  // Linear scan that stops at the first SwDataDefinitionListDataListener. Its data definition
	  // is not compared, so a listener made for a different data definition also counts as already
	  // present.
	  while ( i < listeners.length && !( listeners[i] instanceof SwDataDefinitionListDataListener ) )
	    i++;
	  // i reaching the array length means nothing matched. For example, listeners [a, b] with
	  // neither a SwDataDefinitionListDataListener leave i at 2, so one is added; an empty array
	  // gives i = 0 = length and also adds one.
	  if ( i == listeners.length )
	    wrapped.getModel().addListDataListener( new SwDataDefinitionListDataListener( wrapped, dd ) );
	}
    }

  /**
   * Hashes as equals compares: through the wrapped box.
   */
  public   int hashCode()
    {
      // Two wrappers around the same box hash alike, and a wrapper hashes like its wrapped box,
      // which keeps equal objects equal in hash. With no wrapped box, the inherited hash of the
      // wrapper itself is used.
      if ( m_wrapped != null )
	return m_wrapped.hashCode();
      else return super.hashCode();
    }

  /**
   * Equality is decided by the wrapped box (another wrapper's too), so this object may equal the
   * wrapped box while the reverse need not hold.
   */
  public   boolean equals ( Object obj )
    {
      if ( m_wrapped != null )
	return m_wrapped.equals( obj instanceof SwJComboBox ? ( (SwJComboBox)obj ).m_wrapped : obj );
      else return super.equals( obj );
    }

  /**
   * Text comes from the wrapped box, so logs and debug output show the box being wrapped and never
   * the wrapper's own inherited state.
   */
  public   String toString()
    {
      if ( m_wrapped != null )
	return m_wrapped.toString();
      else return super.toString();
    }

  /**
   * Name lookups see the wrapped box's name, which setName below also writes, so the two stay
   * consistent.
   */
  public   String getName()
    {
      if ( m_wrapped != null )
	return m_wrapped.getName();
      else return super.getName();
    }

  /**
   * Popup menus are attached to the wrapped box. The synchronized keyword here locks this wrapper,
   * not the wrapped box.
   */
  public   synchronized void add ( PopupMenu popup )
    {
      if ( m_wrapped != null )
	m_wrapped.add( popup );
      else super.add( popup );
    }

  /**
   * Reports the wrapped box's container rather than the wrapper's own parent, so code walking up
   * from this object follows the wrapped box's place in the component tree.
   */
  public   Container getParent()
    {
      if ( m_wrapped != null )
	return m_wrapped.getParent();
      else return super.getParent();
    }

  /**
   * The old AWT name is forwarded as well as getSize, so both report the wrapped box's size
   * whichever one a caller uses.
   */
  public   Dimension size()
    {
      if ( m_wrapped != null )
	return m_wrapped.size();
      else return super.size();
    }

  /**
   * Hit testing uses the wrapped box's bounds and shape, with p taken in the wrapped box's
   * coordinate space.
   */
  public   boolean contains ( Point p )
    {
      if ( m_wrapped != null )
	return m_wrapped.contains( p );
      else return super.contains( p );
    }

  /**
   * Removes the popup menu from the wrapped box, the same place add(PopupMenu) put it.
   */
  public   synchronized void remove ( MenuComponent popup )
    {
      if ( m_wrapped != null )
	m_wrapped.remove( popup );
      else super.remove( popup );
    }

  /**
   * Renames the wrapped box; the wrapper's own inherited name is left as it was.
   */
  public   void setName ( String name )
    {
      if ( m_wrapped != null )
	m_wrapped.setName( name );
      else super.setName( name );
    }

  /**
   * Every list overload prints the wrapped box's description and its children, not the wrapper's.
   */
  public   void list ( PrintStream out )
    {
      if ( m_wrapped != null )
	m_wrapped.list( out );
      else super.list( out );
    }

  public   void list ( PrintWriter out )
    {
      if ( m_wrapped != null )
	m_wrapped.list( out );
      else super.list( out );
    }

  public   void list()
    {
      if ( m_wrapped != null )
	m_wrapped.list();
      else super.list();
    }

  /**
   * Sizing is applied to the wrapped box only; the wrapper's own inherited bounds are not touched
   * by this call.
   */
  public   void setSize ( int width, int height )
    {
      if ( m_wrapped != null )
	m_wrapped.setSize( width, height );
      else super.setSize( width, height );
    }

  public   void setSize ( Dimension d )
    {
      if ( m_wrapped != null )
	m_wrapped.setSize( d );
      else super.setSize( d );
    }

  /**
   * The old enable and disable forms are forwarded alongside setEnabled, so all of them change the
   * same enabled state, the wrapped box's.
   */
  public   void enable ( boolean flag )
    {
      if ( m_wrapped != null )
	m_wrapped.enable( flag );
      else super.enable( flag );
    }

  /**
   * Position is the wrapped box's, relative to the wrapped box's parent, matching getParent above.
   */
  public   Point getLocation()
    {
      if ( m_wrapped != null )
	return m_wrapped.getLocation();
      else return super.getLocation();
    }

  public   Dimension getSize()
    {
      if ( m_wrapped != null )
	return m_wrapped.getSize();
      else return super.getSize();
    }

  /**
   * Validity reflects the wrapped box's layout state, which invalidate and validate below also act
   * on.
   */
  public   boolean isValid()
    {
      if ( m_wrapped != null )
	return m_wrapped.isValid();
      else return super.isValid();
    }

  public   Point location()
    {
      if ( m_wrapped != null )
	return m_wrapped.location();
      else return super.location();
    }

  /**
   * The old AWT 1.0 event methods, here and in handleEvent, postEvent and mouseDown through
   * lostFocus, are handled by the wrapped box and return its result.
   */
  public   boolean action ( Event evt, Object what )
    {
      if ( m_wrapped != null )
	return m_wrapped.action( evt, what );
      else return super.action( evt, what );
    }

  /**
   * Every repaint overload queues painting of the wrapped box; the region given is in the wrapped
   * box's coordinates.
   */
  public   void repaint ( int x, int y, int width, int height)
    {
      if ( m_wrapped != null )
	m_wrapped.repaint( x, y, width, height );
      else super.repaint( x, y, width, height );
    }

  public   void repaint ( long tm )
    {
      if ( m_wrapped != null )
	m_wrapped.repaint( tm );
      else super.repaint( tm );
    }

  public   void repaint()
    {
      if ( m_wrapped != null )
	m_wrapped.repaint();
      else super.repaint();
    }

  /**
   * Reads the flag that setEnabled, enable and disable write, all of which go to the wrapped box.
   */
  public   boolean isEnabled()
    {
      if ( m_wrapped != null )
	return m_wrapped.isEnabled();
      else return super.isEnabled();
    }

  public   Rectangle getBounds()
    {
      if ( m_wrapped != null )
	return m_wrapped.getBounds();
      else return super.getBounds();
    }

  /**
   * Focus moves from the wrapped box to its next component, because focus itself belongs to the
   * wrapped box.
   */
  public   void nextFocus()
    {
      if ( m_wrapped != null )
	m_wrapped.nextFocus();
      else super.nextFocus();
    }

  /**
   * Colours and font are read from the wrapped box, matching setForeground, setBackground and
   * setFont further down.
   */
  public   Color getForeground()
    {
      if ( m_wrapped != null )
	return m_wrapped.getForeground();
      else return super.getForeground();
    }

  public   Font getFont()
    {
      if ( m_wrapped != null )
	return m_wrapped.getFont();
      else return super.getFont();
    }

  /**
   * Visibility and showing state are the wrapped box's, so a wrapper reports itself visible
   * exactly when the box it wraps is.
   */
  public   boolean isVisible()
    {
      if ( m_wrapped != null )
	return m_wrapped.isVisible();
      else return super.isVisible();
    }

  public   Color getBackground()
    {
      if ( m_wrapped != null )
	return m_wrapped.getBackground();
      else return super.getBackground();
    }

  public   boolean isShowing()
    {
      if ( m_wrapped != null )
	return m_wrapped.isShowing();
      else return super.isShowing();
    }

  /**
   * Both setBounds overloads place the wrapped box; the values are in the wrapped box's parent
   * coordinates.
   */
  public   void setBounds ( int x, int y, int width, int height )
    {
      if ( m_wrapped != null )
	m_wrapped.setBounds( x, y, width, height );
      else super.setBounds( x, y, width, height );
    }

  public   void setBounds ( Rectangle r )
    {
      if ( m_wrapped != null )
	m_wrapped.setBounds( r );
      else super.setBounds( r );
    }

  /**
   * Moves the wrapped box; getLocation above reads the result back from the same box.
   */
  public   void setLocation ( int x, int y )
    {
      if ( m_wrapped != null )
	m_wrapped.setLocation( x, y );
      else super.setLocation( x, y );
    }

  public   void setLocation ( Point pt )
    {
      if ( m_wrapped != null )
	m_wrapped.setLocation( pt );
      else super.setLocation( pt );
    }

  /**
   * The caller's listener is wrapped in a SwFocusListener that refers to this object, and only
   * that wrapper is registered on the wrapped box; removeFocusListener finds it by the listener
   * it forwards to.
   */
  public synchronized void addFocusListener ( FocusListener l )
    {
      if ( m_wrapped != null )
	{
	  // A new SwFocusListener is built on every call, so adding the same listener twice registers
	  // two separate wrappers on the wrapped box.
	  m_wrapped.addFocusListener( new SwFocusListener( l, this ) );
	}
      else super.addFocusListener( l );
    }

  public   void transferFocus()
    {
      if ( m_wrapped != null )
	m_wrapped.transferFocus();
      else super.transferFocus();
    }

  /**
   * The graphics configuration is that of the wrapped box's display, which depends on where the
   * wrapped box is shown.
   */
  public   GraphicsConfiguration getGraphicsConfiguration()
    {
      if ( m_wrapped != null )
	return m_wrapped.getGraphicsConfiguration();
      else return super.getGraphicsConfiguration();
    }

  public   boolean handleEvent ( Event evt )
    {
      if ( m_wrapped != null )
	return m_wrapped.handleEvent( evt );
      else return super.handleEvent( evt );
    }

  public   boolean postEvent ( Event e )
    {
      if ( m_wrapped != null )
	return m_wrapped.postEvent( e );
      else return super.postEvent( e );
    }

  /**
   * Orientation set here lays out the wrapped box; getComponentOrientation reads it back from the
   * same box.
   */
  public   void setComponentOrientation ( ComponentOrientation o )
    {
      if ( m_wrapped != null )
	m_wrapped.setComponentOrientation( o );
      else super.setComponentOrientation( o );
    }

  /**
   * Drag-and-drop targets are attached to the wrapped box, so drops are delivered to it.
   * getDropTarget reads from the same place.
   */
  public synchronized void setDropTarget ( java.awt.dnd.DropTarget dt )
    {
      if ( m_wrapped != null )
	m_wrapped.setDropTarget( dt );
      else super.setDropTarget ( dt );
    }

  public synchronized java.awt.dnd.DropTarget getDropTarget()
    {
      if ( m_wrapped != null )
	return m_wrapped.getDropTarget();
      else return super.getDropTarget();
    }

  public   Toolkit getToolkit()
    {
      if ( m_wrapped != null )
	return m_wrapped.getToolkit();
      else return super.getToolkit();
    }

  /**
   * Displayable state is the wrapped box's, which determines whether createImage and getGraphics
   * below can return a result.
   */
  public   boolean isDisplayable()
    {
      if ( m_wrapped != null )
	return m_wrapped.isDisplayable();
      else return super.isDisplayable();
    }

  public   void enableInputMethods ( boolean enable )
    {
      if ( m_wrapped != null )
	m_wrapped.enableInputMethods( enable );
      else super.enableInputMethods( enable );
    }

  /**
   * The show and hide forms act on the wrapped box, just as setVisible does.
   */
  public   void show()
    {
      if ( m_wrapped != null )
	m_wrapped.show();
      else super.show();
    }

  public   void show ( boolean flag )
    {
      if ( m_wrapped != null )
	m_wrapped.show( flag );
      else super.show( flag );
    }

  /**
   * The locale is stored on the wrapped box; setLocale writes to the same place.
   */
  public   Locale getLocale()
    {
      if ( m_wrapped != null )
	return m_wrapped.getLocale();
      else return super.getLocale();
    }

  public   void setLocale ( Locale l )
    {
      if ( m_wrapped != null )
	m_wrapped.setLocale( l );
      else super.setLocale( l );
    }

  public   ColorModel getColorModel()
    {
      if ( m_wrapped != null )
	return m_wrapped.getColorModel();
      else return super.getColorModel();
    }

  /**
   * Screen position is computed for the wrapped box, so it needs the wrapped box, not the wrapper,
   * to be showing on screen.
   */
  public   Point getLocationOnScreen()
    {
      if ( m_wrapped != null )
	return m_wrapped.getLocationOnScreen();
      else return super.getLocationOnScreen();
    }

  /**
   * The old move, resize, bounds and reshape forms are forwarded too, so every way of positioning
   * this object moves the wrapped box.
   */
  public   void move ( int x, int y )
    {
      if ( m_wrapped != null )
	m_wrapped.move( x, y );
      else super.move( x, y );
    }

  public   void resize ( Dimension d )
    {
      if ( m_wrapped != null )
	m_wrapped.resize( d );
      else super.resize( d );
    }

  public   void resize ( int width, int height )
    {
      if ( m_wrapped != null )
	m_wrapped.resize( width, height );
      else super.resize( width, height );
    }

  public   Rectangle bounds()
    {
      if ( m_wrapped != null )
	return m_wrapped.bounds();
      else return super.bounds();
    }

  public   boolean isLightweight()
    {
      if ( m_wrapped != null )
	return m_wrapped.isLightweight();
      else return super.isLightweight();
    }

  /**
   * Metrics come from the wrapped box, so text measurement matches the font and device the wrapped
   * box draws with.
   */
  public   FontMetrics getFontMetrics ( Font font )
    {
      if ( m_wrapped != null )
	return m_wrapped.getFontMetrics( font );
      else return super.getFontMetrics( font );
    }

  /**
   * The cursor shown over the wrapped box is set here and read back by getCursor.
   */
  public   void setCursor ( Cursor cursor )
    {
      if ( m_wrapped != null )
	m_wrapped.setCursor( cursor );
      else super.setCursor( cursor );
    }

  public   Cursor getCursor()
    {
      if ( m_wrapped != null )
	return m_wrapped.getCursor();
      else return super.getCursor();
    }

  /**
   * Paints the wrapped box and its children into g.
   */
  public   void paintAll ( Graphics g )
    {
      if ( m_wrapped != null )
	m_wrapped.paintAll( g );
      else super.paintAll( g );
    }

  /**
   * Image-loading callbacks aimed at this object reach the wrapped box, and its answer about
   * needing further updates is returned.
   */
  public   boolean imageUpdate ( Image img, int infoflags,
				 int x, int y,
				 int width, int height )
    {
      if ( m_wrapped != null )
	return m_wrapped.imageUpdate( img, infoflags, x, y, width, height );
      else return super.imageUpdate( img, infoflags, x, y, width, height );
    }

  /**
   * Off-screen images are created by the wrapped box, so the result depends on whether the wrapped
   * box is displayable, not the wrapper.
   */
  public   Image createImage ( int width, int height )
    {
      if ( m_wrapped != null )
	return m_wrapped.createImage( width, height );
      else return super.createImage( width, height );
    }

  public   Image createImage ( ImageProducer producer )
    {
      if ( m_wrapped != null )
	return m_wrapped.createImage( producer );
      else return super.createImage( producer );
    }

  /**
   * Image preparation and status checks use the wrapped box as the component doing the scaling and
   * loading.
   */
  public   boolean prepareImage ( Image img, ImageObserver observer )
    {
      if ( m_wrapped != null )
	 return m_wrapped.prepareImage( img, observer );
      else return super.prepareImage( img, observer );
    }

  public   boolean prepareImage ( Image img, int width, int height,
				  ImageObserver observer )
    {
      if ( m_wrapped != null )
	return m_wrapped.prepareImage( img, width, height, observer );
      else return super.prepareImage( img, width, height, observer );
    }

  public   int checkImage ( Image img, ImageObserver observer )
    {
      if ( m_wrapped != null )
	return m_wrapped.checkImage( img, observer );
      else return super.checkImage( img,  observer );
    }

  public   int checkImage ( Image img, int width, int height,
			    ImageObserver observer )
    {
      if ( m_wrapped != null )
	return m_wrapped.checkImage( img, width, height, observer );
      else return super.checkImage( img, width, height, observer );
    }

  /**
   * Old name for contains(int, int); both forward, so either form tests the wrapped box's area.
   */
  public   boolean inside ( int x, int y )
    {
      if ( m_wrapped != null )
	return m_wrapped.inside( x, y );
      else return super.inside( x, y );
    }

  /**
   * Component listeners, like key, hierarchy and container listeners, go onto the wrapped box
   * exactly as given. Their events therefore name the wrapped box as the source, whereas focus and
   * mouse listeners are wrapped.
   */
  public synchronized void addComponentListener ( ComponentListener l )
    {
      if ( m_wrapped != null )
	m_wrapped.addComponentListener( l );
      else super.addComponentListener( l );
    }

  /**
   * Removal works directly because the same listener object was registered by
   * addComponentListener.
   */
  public synchronized void removeComponentListener ( ComponentListener l )
    {
      if ( m_wrapped != null )
	m_wrapped.removeComponentListener( l );
      else super.removeComponentListener( l );
    }

  /**
   * Removes the wrapper that forwards to the listener passed in, since only wrappers are
   * registered on the wrapped box.
   */
  public synchronized void removeFocusListener ( FocusListener l )
    {
      if ( m_wrapped != null )
	SwFocusListener.removeFrom( m_wrapped, l );
      else super.removeFocusListener( l );
    }

  /**
   * Hierarchy events report changes in the wrapped box's ancestry.
   */
  public   void addHierarchyListener ( HierarchyListener l )
    {
      if ( m_wrapped != null )
	m_wrapped.addHierarchyListener( l );
      else super.addHierarchyListener( l );
    }

  public   void removeHierarchyListener ( HierarchyListener l )
    {
      if ( m_wrapped != null )
	m_wrapped.removeHierarchyListener( l );
      else super.removeHierarchyListener( l );
    }

  public   void addHierarchyBoundsListener ( HierarchyBoundsListener l )
    {
      if ( m_wrapped != null )
	m_wrapped.addHierarchyBoundsListener( l );
      else super.addHierarchyBoundsListener( l );
    }

  public   void removeHierarchyBoundsListener ( HierarchyBoundsListener l )
    {
      if ( m_wrapped != null )
	m_wrapped.removeHierarchyBoundsListener( l );
      else super.removeHierarchyBoundsListener( l );
    }

  /**
   * Key listeners are registered unwrapped, so key events reach them with the wrapped box as
   * source.
   */
  public synchronized void addKeyListener ( KeyListener l )
  {
    if ( m_wrapped != null )
      m_wrapped.addKeyListener( l );
    else super.addKeyListener( l );
  }

  public synchronized void removeKeyListener ( KeyListener l )
    {
      if ( m_wrapped != null )
	m_wrapped.removeKeyListener( l );
      else super.removeKeyListener( l );
    }

  /**
   * The caller's listener is wrapped in a SwMouseListener that refers to this object, as focus
   * listeners are.
   */
  public synchronized void addMouseListener ( MouseListener l )
    {
      if ( m_wrapped != null )
	{
	  // As with focus listeners, each call wraps l anew and passes this object in; a listener
	  // added twice therefore ends up registered twice.
	  m_wrapped.addMouseListener( new SwMouseListener( l, this ) );
	}
      else super.addMouseListener( l );
    }

  /**
   * Removes the wrapper that forwards to l rather than l, which was never registered on the
   * wrapped box.
   */
  public synchronized void removeMouseListener ( MouseListener l )
    {
      if ( m_wrapped != null )
	SwMouseListener.removeFrom( m_wrapped, l );
      else super.removeMouseListener( l );
    }

  /**
   * Motion listeners are not wrapped, unlike mouse listeners; their events carry the wrapped box
   * as source.
   */
  public synchronized void addMouseMotionListener ( MouseMotionListener l )
    {
      if ( m_wrapped != null )
	m_wrapped.addMouseMotionListener( l );
      else super.addMouseMotionListener( l );
    }

  public synchronized void removeMouseMotionListener ( MouseMotionListener l )
    {
      if ( m_wrapped != null )
	m_wrapped.removeMouseMotionListener( l );
      else super.removeMouseMotionListener( l );
    }

  /**
   * Input method listeners and requests belong to the wrapped box, which is where text input is
   * handled.
   */
  public synchronized void addInputMethodListener ( InputMethodListener l )
    {
      if ( m_wrapped != null )
	m_wrapped.addInputMethodListener( l );
      else super.addInputMethodListener( l );
    }

  public synchronized void removeInputMethodListener ( InputMethodListener l )
    {
      if ( m_wrapped != null )
	m_wrapped.removeInputMethodListener( l );
      else super.removeInputMethodListener( l );
    }

  public   InputMethodRequests getInputMethodRequests()
    {
      if ( m_wrapped != null )
	return m_wrapped.getInputMethodRequests();
      else return super.getInputMethodRequests();
    }

  /**
   * The input context is the wrapped box's.
   */
  public   InputContext getInputContext()
    {
      if ( m_wrapped != null )
	return m_wrapped.getInputContext();
      else return super.getInputContext();
    }

  public   boolean mouseDown ( Event evt, int x, int y )
    {
      if ( m_wrapped != null )
	return m_wrapped.mouseDown( evt, x, y );
      else return super.mouseDown( evt, x, y );
    }

  public   boolean mouseDrag ( Event evt, int x, int y )
    {
      if ( m_wrapped != null )
	return m_wrapped.mouseDrag( evt, x, y );
      else return super.mouseDrag( evt, x, y );
    }

  public   boolean mouseUp ( Event evt, int x, int y )
    {
      if ( m_wrapped != null )
	return m_wrapped.mouseUp( evt, x, y );
      else return super.mouseUp( evt, x, y );
    }

  public   boolean mouseMove ( Event evt, int x, int y )
    {
      if ( m_wrapped != null )
	return m_wrapped.mouseMove( evt, x, y );
      else return super.mouseMove( evt, x, y );
    }

  public   boolean mouseEnter ( Event evt, int x, int y )
    {
      if ( m_wrapped != null )
	return m_wrapped.mouseEnter( evt, x, y );
      else return super.mouseEnter( evt, x, y );
    }

  public   boolean mouseExit ( Event evt, int x, int y )
    {
      if ( m_wrapped != null )
	return m_wrapped.mouseExit( evt, x, y );
      else return super.mouseExit( evt, x, y );
    }

  public   boolean keyDown ( Event evt, int key )
    {
      if ( m_wrapped != null )
	return m_wrapped.keyDown( evt, key );
      else return super.keyDown( evt, key );
    }

  public   boolean keyUp ( Event evt, int key )
    {
      if ( m_wrapped != null )
	return m_wrapped.keyUp( evt, key );
      else return super.keyUp( evt, key );
    }

  public   boolean gotFocus ( Event evt, Object what )
    {
      if ( m_wrapped != null )
	return m_wrapped.gotFocus( evt, what );
      else return super.gotFocus( evt, what );
    }

  public   boolean lostFocus ( Event evt, Object what )
    {
      if ( m_wrapped != null )
	return m_wrapped.lostFocus( evt, what );
      else return super.lostFocus( evt, what );
    }

  public   ComponentOrientation getComponentOrientation()
    {
      if ( m_wrapped != null )
	return m_wrapped.getComponentOrientation();
      else return super.getComponentOrientation();
    }

  /**
   * Every add overload puts child components into the wrapped box and returns its result, so
   * children added here never join the wrapper's own inherited container.
   */
  public   Component add ( Component c )
    {
      if ( m_wrapped != null )
	return m_wrapped.add( c );
      else return super.add( c );
    }

  public   Component add ( Component c, int i )
    {
      if ( m_wrapped != null )
	return m_wrapped.add( c, i );
      else return super.add( c, i );
    }

  public   Component add ( String s, Component c )
    {
      if ( m_wrapped != null )
	return m_wrapped.add( s, c );
      else return super.add( s, c );
    }

  public   void add ( Component c, Object o, int i )
    {
      if ( m_wrapped != null )
	m_wrapped.add( c, o, i );
      else super.add( c, o, i );
    }

  public   void add ( Component c, Object o )
    {
      if ( m_wrapped != null )
	m_wrapped.add( c, o );
      else super.add( c, o );
    }

  /**
   * Removes a child of the wrapped box; the index counts the wrapped box's components, as given by
   * getComponentCount.
   */
  public   void remove ( int i )
    {
      if ( m_wrapped != null )
	m_wrapped.remove( i );
      else super.remove( i );
    }

  public   void remove ( Component c )
    {
      if ( m_wrapped != null )
	m_wrapped.remove( c );
      else super.remove( c );
    }

  public   void list ( PrintWriter out, int i )
    {
      if ( m_wrapped != null )
	m_wrapped.list( out, i );
      else super.list( out, i );
    }

  public   void list ( PrintStream out, int i )
    {
      if ( m_wrapped != null )
	m_wrapped.list( out, i );
      else super.list( out, i );
    }

  /**
   * Clears the wrapped box's child components, not its list items; removeAllItems clears the
   * items.
   */
  public   void removeAll()
    {
      if ( m_wrapped != null )
	m_wrapped.removeAll();
      else super.removeAll();
    }

  /**
   * Layout invalidation, validation and doLayout all act on the wrapped box's tree, keeping them
   * consistent with isValid.
   */
  public   void invalidate()
    {
      if ( m_wrapped != null )
	m_wrapped.invalidate();
      else super.invalidate();
    }

  /**
   * The old preferredSize and minimumSize forms forward just like getPreferredSize and
   * getMinimumSize, so layout code sees the wrapped box's sizes through either name.
   */
  public   Dimension preferredSize()
    {
      if ( m_wrapped != null )
	return m_wrapped.preferredSize();
      else return super.preferredSize();
    }

  public   Dimension minimumSize()
    {
      if ( m_wrapped != null )
	return m_wrapped.minimumSize();
      else return super.minimumSize();
    }

  /**
   * Counts the wrapped box's children; the indexes accepted by getComponent and remove(int) refer
   * to the same list.
   */
  public   int getComponentCount()
    {
      if ( m_wrapped != null )
	return m_wrapped.getComponentCount();
      else return super.getComponentCount();
    }

  public   Component getComponent ( int i )
    {
      if ( m_wrapped != null )
	return m_wrapped.getComponent( i );
      else return super.getComponent( i );
    }

  public   Component[] getComponents()
    {
      if ( m_wrapped != null )
	return m_wrapped.getComponents();
      else return super.getComponents();
    }

  public   int countComponents()
    {
      if ( m_wrapped != null )
	return m_wrapped.countComponents();
      else return super.countComponents();
    }

  public   Insets insets()
    {
      if ( m_wrapped != null )
	return m_wrapped.insets();
      else return super.insets();
    }

  /**
   * The layout manager is the wrapped box's; setLayout replaces that one.
   */
  public   LayoutManager getLayout()
    {
      if ( m_wrapped != null )
	return m_wrapped.getLayout();
      else return super.getLayout();
    }

  public   void setLayout ( LayoutManager mgr )
    {
      if ( m_wrapped != null )
	m_wrapped.setLayout( mgr );
      else super.setLayout( mgr );
    }

  public   void doLayout()
    {
      if ( m_wrapped != null )
	m_wrapped.doLayout();
      else super.doLayout();
    }

  public   void layout()
    {
      if ( m_wrapped != null )
	m_wrapped.layout();
      else super.layout();
    }

  public   void validate()
    {
      if ( m_wrapped != null )
	m_wrapped.validate();
      else super.validate();
    }

  /**
   * Children are painted and printed from the wrapped box's component list.
   */
  public   void paintComponents ( Graphics g )
    {
      if ( m_wrapped != null )
	m_wrapped.paintComponents( g );
      else super.paintComponents( g );
    }

  public   void printComponents ( Graphics g )
    {
      if ( m_wrapped != null )
	m_wrapped.printComponents( g );
      else super.printComponents( g );
    }

  /**
   * Container events report children added to or removed from the wrapped box, which is where
   * every add overload above puts them.
   */
  public synchronized void addContainerListener ( ContainerListener l )
    {
      if ( m_wrapped != null )
	m_wrapped.addContainerListener( l );
      else super.addContainerListener( l );
    }

  public synchronized void removeContainerListener ( ContainerListener l )
    {
      if ( m_wrapped != null )
	m_wrapped.removeContainerListener( l );
      else super.removeContainerListener( l );
    }

  /**
   * Old AWT event delivery is routed into the wrapped box's hierarchy.
   */
  public   void deliverEvent ( Event e )
    {
      if ( m_wrapped != null )
	m_wrapped.deliverEvent( e );
      else super.deliverEvent( e );
    }

  /**
   * Coordinates are taken relative to the wrapped box and searched among its children.
   */
  public   Component getComponentAt ( Point p )
    {
      if ( m_wrapped != null )
	return m_wrapped.getComponentAt( p );
      else return super.getComponentAt( p );
    }

  public   Component getComponentAt ( int x, int y )
    {
      if ( m_wrapped != null )
	return m_wrapped.getComponentAt( x, y );
      else return super.getComponentAt( x, y );
    }

  /**
   * Old name for getComponentAt, forwarded in the same way.
   */
  public   Component locate ( int x, int y )
    {
      if ( m_wrapped != null )
	return m_wrapped.locate( x, y );
      else return super.locate( x, y );
    }

  public   Component findComponentAt ( Point p )
    {
      if ( m_wrapped != null )
	return m_wrapped.findComponentAt( p );
      else return super.findComponentAt( p );
    }

  public   Component findComponentAt ( int x, int y )
    {
      if ( m_wrapped != null )
	return m_wrapped.findComponentAt( x, y );
      else return super.findComponentAt( x, y );
    }

  /**
   * The ancestry test walks the wrapped box's tree, so components inside the wrapper's own
   * inherited container are not counted.
   */
  public   boolean isAncestorOf ( Component c )
    {
      if ( m_wrapped != null )
	return m_wrapped.isAncestorOf( c );
      else return super.isAncestorOf( c );
    }

  public   boolean contains ( int x, int y )
    {
      if ( m_wrapped != null )
	return m_wrapped.contains( x, y );
      else return super.contains( x, y );
    }

  /**
   * Prints the wrapped box into g.
   */
  public   void print ( Graphics g )
    {
      if ( m_wrapped != null )
	m_wrapped.print( g );
      else super.print( g );
    }

  public   void enable()
    {
      if ( m_wrapped != null )
	m_wrapped.enable();
      else super.enable();
    }

  public   void disable()
    {
      if ( m_wrapped != null )
	m_wrapped.disable();
      else super.disable();
    }

  /**
   * The rv overloads of getLocation, getSize, getBounds and getInsets fill in and return values
   * from the wrapped box.
   */
  public   Point getLocation ( Point rv )
    {
      if ( m_wrapped != null )
	return m_wrapped.getLocation( rv );
      else return super.getLocation( rv );
    }

  /**
   * Update and paint requests both draw the wrapped box.
   */
  public   void update ( Graphics g )
    {
      if ( m_wrapped != null )
	m_wrapped.update( g );
      else super.update( g );
    }

  public   Dimension getSize ( Dimension rv )
    {
      if ( m_wrapped != null )
	return m_wrapped.getSize( rv );
      else return super.getSize( rv );
    }

  /**
   * Opacity is the wrapped box's; isOpaque further down reads it back.
   */
  public   void setOpaque ( boolean isOpaque )
    {
      if ( m_wrapped != null )
	m_wrapped.setOpaque( isOpaque );
      else super.setOpaque( isOpaque );
    }

  /**
   * Ancestor events describe the wrapped box being added, moved or removed within its own
   * hierarchy.
   */
  public   void addAncestorListener ( AncestorListener l )
    {
      if ( m_wrapped != null )
	m_wrapped.addAncestorListener( l );
      else super.addAncestorListener( l );
    }

  /**
   * Each primitive firePropertyChange overload fires from the wrapped box. Listeners added through
   * addPropertyChangeListener below sit on that same box, so they receive these changes with the
   * wrapped box as source.
   */
  public   void firePropertyChange ( String propertyName,
				     boolean oldValue, boolean newValue )
    {
      if ( m_wrapped != null )
	m_wrapped.firePropertyChange( propertyName, oldValue, newValue );
      else super.firePropertyChange( propertyName, oldValue, newValue );
    }

  public   void firePropertyChange ( String propertyName,
				     short oldValue, short newValue )
    {
      if ( m_wrapped != null )
	m_wrapped.firePropertyChange( propertyName, oldValue, newValue );
      else super.firePropertyChange( propertyName, oldValue, newValue );
    }

  public   void firePropertyChange ( String propertyName,
				     float oldValue, float newValue )
    {
      if ( m_wrapped != null )
	m_wrapped.firePropertyChange( propertyName, oldValue, newValue );
      else super.firePropertyChange( propertyName, oldValue, newValue );
    }

  public   void firePropertyChange ( String propertyName,
				     long oldValue, long newValue )
    {
      if ( m_wrapped != null )
	m_wrapped.firePropertyChange( propertyName, oldValue, newValue );
      else super.firePropertyChange( propertyName, oldValue, newValue );
    }

  public   void firePropertyChange ( String propertyName,
				     int oldValue, int newValue )
    {
      if ( m_wrapped != null )
	m_wrapped.firePropertyChange( propertyName, oldValue, newValue );
      else super.firePropertyChange( propertyName, oldValue, newValue );
    }

  public   void firePropertyChange ( String propertyName,
				     byte oldValue, byte newValue )
    {
      if ( m_wrapped != null )
	m_wrapped.firePropertyChange( propertyName, oldValue, newValue );
      else super.firePropertyChange( propertyName, oldValue, newValue );
    }

  public   void firePropertyChange ( String propertyName,
				     char oldValue, char newValue )
    {
      if ( m_wrapped != null )
	m_wrapped.firePropertyChange( propertyName, oldValue, newValue );
      else super.firePropertyChange( propertyName, oldValue, newValue );
    }

  public   void firePropertyChange ( String propertyName,
				     double oldValue,
				     double newValue )
    {
      if ( m_wrapped != null )
	m_wrapped.firePropertyChange( propertyName, oldValue, newValue );
      else super.firePropertyChange( propertyName, oldValue, newValue );
    }

  /**
   * Removal goes to the wrapped box, the same place addPropertyChangeListener registered the
   * listener.
   */
  public synchronized void removePropertyChangeListener
    ( PropertyChangeListener listener )
    {
      if ( m_wrapped != null )
	m_wrapped.removePropertyChangeListener( listener );
      else super.removePropertyChangeListener( listener );
    }

  public synchronized void removePropertyChangeListener
    ( String propertyName, PropertyChangeListener listener )
    {
      if ( m_wrapped != null )
	m_wrapped.removePropertyChangeListener( propertyName, listener );
      else super.removePropertyChangeListener( propertyName, listener );
    }

  /**
   * Both add overloads register on the wrapped box, so the listener hears the wrapped box's own
   * property changes as well as those fired through this object.
   */
  public synchronized void addPropertyChangeListener
    ( PropertyChangeListener listener )
    {
      if ( m_wrapped != null )
	m_wrapped.addPropertyChangeListener( listener );
      else super.addPropertyChangeListener( listener );
    }

  public synchronized void addPropertyChangeListener
    ( String propertyName, PropertyChangeListener listener )
    {
      if ( m_wrapped != null )
	m_wrapped.addPropertyChangeListener( propertyName, listener );
      else super.addPropertyChangeListener( propertyName, listener );
    }

  /**
   * Queues revalidation of the wrapped box, which then reaches its validate root.
   */
  public   void revalidate()
    {
      if ( m_wrapped != null )
	m_wrapped.revalidate();
      else super.revalidate();
    }

  public   void repaint ( long tm, int x, int y, int width, int height )
    {
      if ( m_wrapped != null )
	m_wrapped.repaint( tm, x, y, width, height );
      else super.repaint( tm, x, y, width, height );
    }

  public   void repaint ( Rectangle r )
    {
      if ( m_wrapped != null )
	m_wrapped.repaint( r );
      else super.repaint( r );
    }

  /**
   * Tooltip text is stored on the wrapped box and returned by the getToolTipText overloads.
   */
  public   void setToolTipText ( String text )
    {
      if ( m_wrapped != null )
	m_wrapped.setToolTipText( text );
      else super.setToolTipText( text );
    }

  /**
   * Draws the wrapped box into g.
   */
  public   void paint ( Graphics g )
    {
      if ( m_wrapped != null )
	m_wrapped.paint( g );
      else super.paint( g );
    }

  public   void printAll ( Graphics g )
    {
      if ( m_wrapped != null )
	m_wrapped.printAll( g );
      else super.printAll( g );
    }

  /**
   * Tile painting and focus-cycle queries report the wrapped box's state.
   */
  public   boolean isPaintingTile()
    {
      if ( m_wrapped != null )
	return m_wrapped.isPaintingTile();
      else return super.isPaintingTile();
    }

  public   boolean isFocusCycleRoot()
    {
      if ( m_wrapped != null )
	return m_wrapped.isFocusCycleRoot();
      else return super.isFocusCycleRoot();
    }

  public   boolean isManagingFocus()
    {
      if ( m_wrapped != null )
	return m_wrapped.isManagingFocus();
      else return super.isManagingFocus();
    }

  /**
   * The next-focus link is stored on the wrapped box, and getNextFocusableComponent reads it back
   * from there.
   */
  public   void setNextFocusableComponent ( Component aComp )
    {
      if ( m_wrapped != null )
	m_wrapped.setNextFocusableComponent( aComp );
      else super.setNextFocusableComponent( aComp );
    }

  public   Component getNextFocusableComponent()
    {
      if ( m_wrapped != null )
	return m_wrapped.getNextFocusableComponent();
      else return super.getNextFocusableComponent();
    }

  public   void setRequestFocusEnabled ( boolean aFlag )
    {
      if ( m_wrapped != null )
	m_wrapped.setRequestFocusEnabled( aFlag );
      else super.setRequestFocusEnabled( aFlag );
    }

  public   boolean isRequestFocusEnabled()
    {
      if ( m_wrapped != null )
	return m_wrapped.isRequestFocusEnabled();
      else return super.isRequestFocusEnabled();
    }

  /**
   * Focus requests ask for focus on the wrapped box, which is why hasFocus below checks the
   * wrapped box.
   */
  public   void requestFocus()
    {
      if ( m_wrapped != null )
	m_wrapped.requestFocus();
      else super.requestFocus();
    }

  public   void grabFocus()
    {
      if ( m_wrapped != null )
	m_wrapped.grabFocus();
      else super.grabFocus();
    }

  /**
   * Input verification on focus change is configured on the wrapped box, together with the
   * verifier set by setInputVerifier.
   */
  public   void setVerifyInputWhenFocusTarget ( boolean aFlag )
    {
      if ( m_wrapped != null )
	m_wrapped.setVerifyInputWhenFocusTarget( aFlag );
      else super.setVerifyInputWhenFocusTarget( aFlag );
    }

  public   boolean getVerifyInputWhenFocusTarget()
    {
      if ( m_wrapped != null )
	return m_wrapped.getVerifyInputWhenFocusTarget();
      else return super.getVerifyInputWhenFocusTarget();
    }

  /**
   * Size hints are stored on the wrapped box, and the getters and isSet checks read them back, so
   * layout managers querying this object get the wrapped box's values.
   */
  public   void setPreferredSize ( Dimension preferredSize )
    {
      if ( m_wrapped != null )
	m_wrapped.setPreferredSize( preferredSize );
      else super.setPreferredSize( preferredSize );
    }

  public   Dimension getPreferredSize()
    {
      if ( m_wrapped != null )
	return m_wrapped.getPreferredSize();
      else return super.getPreferredSize();
    }

  public   void setMaximumSize ( Dimension maximumSize )
    {
      if ( m_wrapped != null )
	m_wrapped.setMaximumSize( maximumSize );
      else super.setMaximumSize( maximumSize );
    }

  public   Dimension getMaximumSize()
    {
      if ( m_wrapped != null )
	return m_wrapped.getMaximumSize();
      else return super.getMaximumSize();
    }

  public   void setMinimumSize ( Dimension minimumSize )
    {
      if ( m_wrapped != null )
	m_wrapped.setMinimumSize( minimumSize );
      else super.setMinimumSize( minimumSize );
    }

  public   Dimension getMinimumSize()
    {
      if ( m_wrapped != null )
	return m_wrapped.getMinimumSize();
      else return super.getMinimumSize();
    }

  public   boolean isMinimumSizeSet()
    {
      if ( m_wrapped != null )
	return m_wrapped.isMinimumSizeSet();
      else return super.isMinimumSizeSet();
    }

  public   boolean isPreferredSizeSet()
    {
      if ( m_wrapped != null )
	return m_wrapped.isPreferredSizeSet();
      else return super.isPreferredSizeSet();
    }

  public   boolean isMaximumSizeSet()
    {
      if ( m_wrapped != null )
	return m_wrapped.isMaximumSizeSet();
      else return super.isMaximumSizeSet();
    }

  /**
   * The border and the insets derived from it are the wrapped box's.
   */
  public   void setBorder ( Border border )
    {
      if ( m_wrapped != null )
	m_wrapped.setBorder( border );
      else super.setBorder( border );
    }

  public   Border getBorder()
    {
      if ( m_wrapped != null )
	return m_wrapped.getBorder();
      else return super.getBorder();
    }

  public   Insets getInsets ( Insets rv )
    {
      if ( m_wrapped != null )
	return m_wrapped.getInsets( rv );
      else return super.getInsets( rv );
    }

  public   Insets getInsets()
    {
      if ( m_wrapped != null )
	return m_wrapped.getInsets();
      else return super.getInsets();
    }

  /**
   * Alignment values are kept on the wrapped box; the getters and setters pair up on the same
   * object.
   */
  public   float getAlignmentY()
    {
      if ( m_wrapped != null )
	return m_wrapped.getAlignmentY();
      else return super.getAlignmentY();
    }

  public   void setAlignmentY ( float v )
    {
      if ( m_wrapped != null )
	m_wrapped.setAlignmentY( v );
      else super.setAlignmentY( v );
    }

  public   float getAlignmentX()
    {
      if ( m_wrapped != null )
	return m_wrapped.getAlignmentX();
      else return super.getAlignmentX();
    }

  public   void setAlignmentX ( float v )
    {
      if ( m_wrapped != null )
	m_wrapped.setAlignmentX( v );
      else super.setAlignmentX( v );
    }

  /**
   * The verifier checks input on the wrapped box.
   */
  public   void setInputVerifier ( InputVerifier inputVerifier )
    {
      if ( m_wrapped != null )
	m_wrapped.setInputVerifier( inputVerifier );
      else super.setInputVerifier( inputVerifier );
    }

  public   InputVerifier getInputVerifier()
    {
      if ( m_wrapped != null )
	return m_wrapped.getInputVerifier();
      else return super.getInputVerifier();
    }

  /**
   * Returns a context for drawing on the wrapped box, so the result depends on whether the wrapped
   * box is displayable.
   */
  public   Graphics getGraphics()
    {
      if ( m_wrapped != null )
	return m_wrapped.getGraphics();
      else return super.getGraphics();
    }

  /**
   * Debug graphics options apply to the wrapped box's painting.
   */
  public   void setDebugGraphicsOptions ( int debugOptions )
    {
      if ( m_wrapped != null )
	m_wrapped.setDebugGraphicsOptions( debugOptions );
      else super.setDebugGraphicsOptions( debugOptions );
    }

  public   int getDebugGraphicsOptions()
    {
      if ( m_wrapped != null )
	return m_wrapped.getDebugGraphicsOptions();
      else return super.getDebugGraphicsOptions();
    }

  /**
   * Keyboard bindings are registered on the wrapped box, so the condition refers to focus relative
   * to the wrapped box.
   */
  public   void registerKeyboardAction ( ActionListener anAction,
					 String aCommand,
					 KeyStroke aKeyStroke,
					 int aCondition )
    {
      if ( m_wrapped != null )
	m_wrapped.registerKeyboardAction( anAction, aCommand, aKeyStroke,
					  aCondition );
      else super.registerKeyboardAction( anAction, aCommand, aKeyStroke,
					 aCondition );
    }

  public   void registerKeyboardAction ( ActionListener anAction,
					 KeyStroke aKeyStroke,
					 int aCondition )
    {
      if ( m_wrapped != null )
	m_wrapped.registerKeyboardAction( anAction, aKeyStroke, aCondition );
      else super.registerKeyboardAction( anAction, aKeyStroke, aCondition );
    }

  public   void unregisterKeyboardAction ( KeyStroke aKeyStroke )
    {
      if ( m_wrapped != null )
	m_wrapped.unregisterKeyboardAction( aKeyStroke );
      else super.unregisterKeyboardAction( aKeyStroke );
    }

  /**
   * The keystroke queries and resetKeyboardActions read or clear the bindings held by the wrapped
   * box.
   */
  public   KeyStroke[] getRegisteredKeyStrokes()
    {
      if ( m_wrapped != null )
	return m_wrapped.getRegisteredKeyStrokes();
      else return super.getRegisteredKeyStrokes();
    }

  public   int getConditionForKeyStroke ( KeyStroke aKeyStroke )
    {
      if ( m_wrapped != null )
	return m_wrapped.getConditionForKeyStroke( aKeyStroke );
      else return super.getConditionForKeyStroke( aKeyStroke );
    }

  public   ActionListener getActionForKeyStroke ( KeyStroke aKeyStroke )
    {
      if ( m_wrapped != null )
	return m_wrapped.getActionForKeyStroke( aKeyStroke );
      else return super.getActionForKeyStroke( aKeyStroke );
    }

  public   void resetKeyboardActions()
    {
      if ( m_wrapped != null )
	m_wrapped.resetKeyboardActions();
      else super.resetKeyboardActions();
    }

  /**
   * The default focus request is made on the wrapped box.
   */
  public   boolean requestDefaultFocus()
    {
      if ( m_wrapped != null )
	return m_wrapped.requestDefaultFocus();
      else return super.requestDefaultFocus();
    }

  /**
   * Visibility set here is read back by isVisible and isShowing through the wrapped box.
   */
  public   void setVisible ( boolean aFlag )
    {
      if ( m_wrapped != null )
	m_wrapped.setVisible( aFlag );
      else super.setVisible( aFlag );
    }

  public   void hide()
    {
      if ( m_wrapped != null )
	m_wrapped.hide();
      else super.hide();
    }

  /**
   * Colours and font are set on the wrapped box, matching the getters above.
   */
  public   void setForeground ( Color fg )
    {
      if ( m_wrapped != null )
	m_wrapped.setForeground( fg );
      else super.setForeground( fg );
    }

  public   void setBackground ( Color bg )
    {
      if ( m_wrapped != null )
	m_wrapped.setBackground( bg );
      else super.setBackground( bg );
    }

  public   void setFont ( Font font )
    {
      if ( m_wrapped != null )
	m_wrapped.setFont( font );
      else super.setFont( font );
    }

  /**
   * Tooltip text, location and the tooltip component all come from the wrapped box, with the
   * event's coordinates taken relative to it.
   */
  public   String getToolTipText ( MouseEvent event )
    {
      if ( m_wrapped != null )
	return m_wrapped.getToolTipText( event );
      else return super.getToolTipText( event );
    }

  public   String getToolTipText()
    {
      if ( m_wrapped != null )
	return m_wrapped.getToolTipText();
      else return super.getToolTipText();
    }

  public   Point getToolTipLocation ( MouseEvent event )
    {
      if ( m_wrapped != null )
	return m_wrapped.getToolTipLocation( event );
      else return super.getToolTipLocation( event );
    }

  public   JToolTip createToolTip()
    {
      if ( m_wrapped != null )
	return m_wrapped.createToolTip();
      else return super.createToolTip();
    }

  /**
   * Scrolling asks the wrapped box's ancestors to reveal aRect, which is given in the wrapped
   * box's coordinates.
   */
  public   void scrollRectToVisible ( Rectangle aRect )
    {
      if ( m_wrapped != null )
	m_wrapped.scrollRectToVisible( aRect );
      else super.scrollRectToVisible( aRect );
    }

  /**
   * The autoscroll flag is stored on the wrapped box.
   */
  public   void setAutoscrolls ( boolean autoscrolls )
    {
      if ( m_wrapped != null )
	m_wrapped.setAutoscrolls( autoscrolls );
      else super.setAutoscrolls( autoscrolls );
    }

  public   boolean getAutoscrolls()
    {
      if ( m_wrapped != null )
	return m_wrapped.getAutoscrolls();
      else return super.getAutoscrolls();
    }

  public   void reshape ( int x, int y, int w, int h )
    {
      if ( m_wrapped != null )
	m_wrapped.reshape( x, y, w, h );
      else super.reshape( x, y, w, h );
    }

  /**
   * Fills rv with the wrapped box's bounds.
   */
  public   Rectangle getBounds ( Rectangle rv )
    {
      if ( m_wrapped != null )
	return m_wrapped.getBounds( rv );
      else return super.getBounds( rv );
    }

  /**
   * getX, getY, getWidth and getHeight read the wrapped box's bounds, the same values getBounds
   * returns.
   */
  public   int getX()
    {
      if ( m_wrapped != null )
	return m_wrapped.getX();
      else return super.getX();
    }

  public   int getY()
    {
      if ( m_wrapped != null )
	return m_wrapped.getY();
      else return super.getY();
    }

  public   int getWidth()
    {
      if ( m_wrapped != null )
	return m_wrapped.getWidth();
      else return super.getWidth();
    }

  public   int getHeight()
    {
      if ( m_wrapped != null )
	return m_wrapped.getHeight();
      else return super.getHeight();
    }

  /**
   * Focus is tracked on the wrapped box, the component that requestFocus asks for.
   */
  public   boolean hasFocus()
    {
      if ( m_wrapped != null )
	return m_wrapped.hasFocus();
      else return super.hasFocus();
    }

  public   boolean isOpaque()
    {
      if ( m_wrapped != null )
	return m_wrapped.isOpaque();
      else return super.isOpaque();
    }

  /**
   * The visible rectangle is computed by clipping the wrapped box against its own ancestors.
   */
  public   void computeVisibleRect ( Rectangle visibleRect )
    {
      if ( m_wrapped != null )
	m_wrapped.computeVisibleRect( visibleRect );
      else super.computeVisibleRect( visibleRect );
    }

  public   Rectangle getVisibleRect()
    {
      if ( m_wrapped != null )
	return m_wrapped.getVisibleRect();
      else return super.getVisibleRect();
    }

  /**
   * Vetoable listeners are registered on the wrapped box and hear only its constrained property
   * changes.
   */
  public synchronized void addVetoableChangeListener
    ( VetoableChangeListener listener )
    {
      if ( m_wrapped != null )
	m_wrapped.addVetoableChangeListener( listener );
      else super.addVetoableChangeListener( listener );
    }

  public synchronized void removeVetoableChangeListener
    ( VetoableChangeListener listener )
    {
      if ( m_wrapped != null )
	m_wrapped.removeVetoableChangeListener( listener );
      else super.removeVetoableChangeListener( listener );
    }

  /**
   * The top-level window is found from the wrapped box's parent chain, the same chain getParent
   * reports.
   */
  public   Container getTopLevelAncestor()
    {
      if ( m_wrapped != null )
	return m_wrapped.getTopLevelAncestor();
      else return super.getTopLevelAncestor();
    }

  public   void removeAncestorListener ( AncestorListener listener )
    {
      if ( m_wrapped != null )
	m_wrapped.removeAncestorListener( listener );
      else super.removeAncestorListener( listener );
    }

  /**
   * Results come from the wrapped box. Focus and mouse listeners added through this class
   * therefore show up as the SwFocusListener and SwMouseListener objects built above, not as the
   * objects callers passed in; other listener types appear as given.
   */
  public   EventListener[] getListeners ( Class listenerType )
    {
      if ( m_wrapped != null )
	return m_wrapped.getListeners( listenerType );
      else return super.getListeners( listenerType );
    }

  /**
   * Both notifications are passed to the wrapped box, so its display resources are set up and
   * released when this object is notified.
   */
  public   void	addNotify()
    {
      if ( m_wrapped != null )
	m_wrapped.addNotify();
      else super.addNotify();
    }

  public   void	removeNotify()
    {
      if ( m_wrapped != null )
	m_wrapped.removeNotify();
      else super.removeNotify();
    }

  /**
   * Validate-root and drawing-optimisation answers are the wrapped box's.
   */
  public   boolean isValidateRoot()
    {
      if ( m_wrapped != null )
	return m_wrapped.isValidateRoot();
      else return super.isValidateRoot();
    }

  public   boolean isOptimizedDrawingEnabled()
    {
      if ( m_wrapped != null )
	return m_wrapped.isOptimizedDrawingEnabled();
      else return super.isOptimizedDrawingEnabled();
    }

  /**
   * Both immediate-paint overloads paint the wrapped box now rather than queueing the work.
   */
  public   void	paintImmediately ( Rectangle r )
    {
      if ( m_wrapped != null )
	m_wrapped.paintImmediately( r );
      else super.paintImmediately( r );
    }

  public   void	paintImmediately ( int x, int y, int w, int h )
    {
      if ( m_wrapped != null )
	m_wrapped.paintImmediately( x, y, w, h );
      else super.paintImmediately( x, y, w, h );
    }

  /**
   * Double buffering is switched on the wrapped box; isDoubleBuffered reads it back from there.
   */
  public   void	setDoubleBuffered ( boolean aFlag )
    {
      if ( m_wrapped != null )
	m_wrapped.setDoubleBuffered( aFlag );
      else super.setDoubleBuffered( aFlag );
    }

  public   boolean isDoubleBuffered()
    {
      if ( m_wrapped != null )
	return m_wrapped.isDoubleBuffered();
      else return super.isDoubleBuffered();
    }

  /**
   * The root pane is the one holding the wrapped box.
   */
  public   JRootPane getRootPane()
    {
      if ( m_wrapped != null )
	return m_wrapped.getRootPane();
      else return super.getRootPane();
    }

  public   boolean isEditable()
    {
      if ( m_wrapped != null )
	return m_wrapped.isEditable();
      else return super.isEditable();
    }

  /**
   * The UI delegate, its refresh and its class ID all belong to the wrapped box, which paints and
   * handles input.
   */
  public   void	setUI ( ComboBoxUI ui )
    {
      if ( m_wrapped != null )
	m_wrapped.setUI( ui );
      else super.setUI( ui );
    }

  public   void	updateUI()
    {
      if ( m_wrapped != null )
	m_wrapped.updateUI();
      else super.updateUI();
    }

  public   String getUIClassID()
    {
      if ( m_wrapped != null )
	return m_wrapped.getUIClassID();
      else return super.getUIClassID();
    }

  public   ComboBoxUI getUI()
    {
      if ( m_wrapped != null )
	return m_wrapped.getUI();
      else return super.getUI();
    }

  /**
   * Moves the SwDataDefinitionListDataListener from the wrapped box's model to aModel before
   * installing aModel on the wrapped box, so each model set has one and a replaced model none.
   * A null model throws NullPointerException before the wrapped box's model is replaced.
   */
  public   void	setModel ( ComboBoxModel aModel )
    {
      if ( m_wrapped != null )
	{
	  SwDataDefinitionListDataListener.removeFrom( m_wrapped.getModel() );
	  // Unlike the constructor, no type test or duplicate scan is done here: one new listener,
	  // built from the wrapped box and the stored data definition, is added to aModel whatever its
	  // class.
	  aModel.addListDataListener(
	      new SwDataDefinitionListDataListener( m_wrapped, m_dd ) );
	  m_wrapped.setModel( aModel );
	}
      else super.setModel( aModel );
    }

  /**
   * A DefaultComboBoxModel is handed out wrapped in a new SwDefaultComboBoxModel on every call, so
   * repeated calls return distinct objects. Any other model type is returned unwrapped.
   */
  public   ComboBoxModel getModel()
    {
      if ( m_wrapped != null )
	{
	  if ( m_wrapped.getModel() instanceof DefaultComboBoxModel )
	    {
	      return new SwDefaultComboBoxModel( 
		  (DefaultComboBoxModel)m_wrapped.getModel(),
		  m_listener, m_dd );
	    }
          else return m_wrapped.getModel();
	}
      else return super.getModel();
    }

  /**
   * The popup settings and row limit are applied to the wrapped box's own popup.
   */
  public   void	setLightWeightPopupEnabled ( boolean aFlag )
    {
      if ( m_wrapped != null )
	m_wrapped.setLightWeightPopupEnabled( aFlag );
      else super.setLightWeightPopupEnabled( aFlag );
    }

  public   boolean isLightWeightPopupEnabled()
    {
      if ( m_wrapped != null )
	return m_wrapped.isLightWeightPopupEnabled();
      else return super.isLightWeightPopupEnabled();
    }

  public   void	setEditable ( boolean aFlag )
    {
      if ( m_wrapped != null )
	m_wrapped.setEditable( aFlag );
      else super.setEditable( aFlag );
    }

  public   void	setMaximumRowCount ( int count )
    {
      if ( m_wrapped != null )
	m_wrapped.setMaximumRowCount( count );
      else super.setMaximumRowCount( count );
    }

  public   int getMaximumRowCount()
    {
      if ( m_wrapped != null )
	return m_wrapped.getMaximumRowCount();
      else return super.getMaximumRowCount();
    }

  /**
   * The renderer draws the wrapped box's stored items. For values added through addItem or
   * insertItemAt as ChoiceDescriptor, these are the converted SwUtilities results, not the
   * caller's objects.
   */
  public   void	setRenderer (ListCellRenderer aRenderer )
    {
      if ( m_wrapped != null )
	m_wrapped.setRenderer( aRenderer );
      else super.setRenderer( aRenderer );
    }

  public   ListCellRenderer getRenderer()
    {
      if ( m_wrapped != null )
	return m_wrapped.getRenderer();
      else return super.getRenderer();
    }

  /**
   * The editor is the wrapped box's, and configureEditor below fills it through the wrapped box.
   */
  public   void	setEditor ( ComboBoxEditor anEditor )
    {
      if ( m_wrapped != null )
	m_wrapped.setEditor( anEditor );
      else super.setEditor( anEditor );
    }

  public   ComboBoxEditor getEditor()
    {
      if ( m_wrapped != null )
	return m_wrapped.getEditor();
      else return super.getEditor();
    }

  public   void	setSelectedItem ( Object anObject )
    {
      if ( m_wrapped != null )
	{
	  // A ChoiceDescriptor is matched against the wrapped box's SrChoiceDescriptor items by name
	  // and title together. Selecting the stored item rather than the caller's object is what
	  // makes the wrapped box recognise it as one of its items.
	  if ( anObject instanceof ChoiceDescriptor )
	    {
	      AbstractDescriptor choice = (ChoiceDescriptor)anObject;
	      // Items are scanned in index order and non-SrChoiceDescriptor items are skipped. The
	      // first item whose name and title both equal the choice's is selected and ends the
	      // method. For example, with items [S0 named a/titled A, S1 named a/titled B], a choice
	      // named a/titled B passes over S0 on its title and selects S1.
	      for ( int i = 0; i < m_wrapped.getItemCount(); i++ )
		if ( m_wrapped.getItemAt(i) instanceof SrChoiceDescriptor )
	          {
		    SrAbstractDescriptor listItem
		      = (SrChoiceDescriptor)m_wrapped.getItemAt(i);
		    if ( listItem.getName().equals( choice.getName() )
		      && listItem.getTitle().equals( choice.getTitle() ) )
		      {
			m_wrapped.setSelectedItem( listItem );
			return;
		      }
	          }
	    }
          // Reached for any other value and for a ChoiceDescriptor that matched nothing; the
          // wrapped box is then given the object as it is.
          m_wrapped.setSelectedItem( anObject );
	}
      else super.setSelectedItem( anObject );
    }

  public   Object getSelectedItem()
    {
      if ( m_wrapped != null )
	{
	  // Only SrChoiceDescriptor selections are converted, through SwUtilities with the shared
	  // listener and data definition. Any other item, and a null selection (which fails
	  // instanceof), is returned unchanged.
	  Object item = m_wrapped.getSelectedItem();
	  if ( item instanceof SrChoiceDescriptor )
	    item = SwUtilities.getAbstractDescriptor(
		     (SrChoiceDescriptor)item, m_listener, m_dd );
	  return item;
	}
      else return super.getSelectedItem();
    }

  /**
   * No conversion is needed because the index refers directly to the wrapped box's list, the same
   * list getItemAt reads.
   */
  public   void	setSelectedIndex ( int anIndex )
    {
      if ( m_wrapped != null )
	m_wrapped.setSelectedIndex( anIndex );
      else super.setSelectedIndex( anIndex );
    }

  public   int getSelectedIndex()
    {
      if ( m_wrapped != null )
	return m_wrapped.getSelectedIndex();
      else return super.getSelectedIndex();
    }

  public   void	addItem ( Object anObject )
    {
      if ( m_wrapped != null )
	{
	  Object ntvItem = anObject; 
	  // Only ChoiceDescriptor values are converted before storing, through SwUtilities with the
	  // shared listener and data definition. getItemAt and getSelectedItem reverse this for
	  // SrChoiceDescriptor items when they read them.
	  if ( ntvItem instanceof ChoiceDescriptor )
	    ntvItem = SwUtilities.getSrAbstractDescriptor(
			(ChoiceDescriptor)ntvItem, m_listener, m_dd );
	  m_wrapped.addItem( ntvItem );
	}
      else super.addItem( anObject );
    }

  public   void	insertItemAt ( Object anObject, int index )
    {
      if ( m_wrapped != null )
	{
	  Object ntvItem = anObject; 
	  // Same conversion as addItem; the wrapped box itself checks whether index is within range.
	  if ( ntvItem instanceof ChoiceDescriptor )
	    ntvItem = SwUtilities.getSrAbstractDescriptor(
			(ChoiceDescriptor)ntvItem, m_listener, m_dd );
	  m_wrapped.insertItemAt( ntvItem, index );
	}
      else super.insertItemAt( anObject, index );
    }

  public   void	removeItem ( Object anObject )
    {
      if ( m_wrapped != null )
	{
	  // A ChoiceDescriptor is matched by name only, with the title ignored. setSelectedItem, by
	  // contrast, needs both to match.
	  if ( anObject instanceof ChoiceDescriptor )
	    {
	      String name = ((ChoiceDescriptor)anObject).getName();
	      int ndx = -1;
	      // The first SrChoiceDescriptor with an equal name wins. For example, with items [x, y,
	      // z] where y and z are both named n, removing a choice named n finds index 1 and removes
	      // only y.
	      for ( int i = 0; i < m_wrapped.getItemCount(); i++ )
		if ( m_wrapped.getItemAt(i) instanceof SrChoiceDescriptor )
		  {
		    SrChoiceDescriptor listItem =
			(SrChoiceDescriptor)m_wrapped.getItemAt(i);
		    if ( listItem.getName().equals( name ) )
		      {
			ndx = i;
			break;
		      }
		  }
	      // ndx stays -1 when nothing matched. Control then falls through to removeItem with the
	      // caller's object, which the wrapped box compares against its items itself.
	      if ( ndx >= 0 )
		{
		  m_wrapped.removeItemAt( ndx );
		  return;
		}
	    }
	  m_wrapped.removeItem( anObject );
	}
      else super.removeItem( anObject );
    }

  /**
   * Removes by position in the wrapped box's list, with no descriptor conversion.
   */
  public   void	removeItemAt ( int anIndex )
    {
      if ( m_wrapped != null )
	m_wrapped.removeItemAt( anIndex );
      else super.removeItemAt( anIndex );
    }

  /**
   * Clears every item in the wrapped box's model. Child components are untouched; removeAll
   * handles those.
   */
  public   void	removeAllItems()
    {
      if ( m_wrapped != null )
	m_wrapped.removeAllItems();
      else super.removeAllItems();
    }

  /**
   * Popup display is controlled on the wrapped box, and isPopupVisible reads its state.
   */
  public   void	showPopup()
    {
      if ( m_wrapped != null )
	m_wrapped.showPopup();
      else super.showPopup();
    }

  public   void	hidePopup()
    {
      if ( m_wrapped != null )
	m_wrapped.hidePopup();
      else super.hidePopup();
    }

  public   void	setPopupVisible ( boolean v )
    {
      if ( m_wrapped != null )
	m_wrapped.setPopupVisible( v );
      else super.setPopupVisible( v );
    }

  public   boolean isPopupVisible()
    {
      if ( m_wrapped != null )
	return m_wrapped.isPopupVisible();
      else return super.isPopupVisible();
    }

  /**
   * Item events come from the wrapped box and carry its stored items. A listener reading the item
   * from an event therefore sees the stored form, not the converted value that getSelectedItem
   * returns.
   */
  public   void addItemListener ( ItemListener aListener )
    {
      if ( m_wrapped != null )
	m_wrapped.addItemListener( aListener );
      else super.addItemListener( aListener );
    }

  public   void removeItemListener ( ItemListener aListener )
    {
      if ( m_wrapped != null )
	m_wrapped.removeItemListener( aListener );
      else super.removeItemListener( aListener );
    }

  /**
   * Action events are fired by the wrapped box, with its action command set through
   * setActionCommand below.
   */
  public   void	addActionListener ( ActionListener l )
    {
      if ( m_wrapped != null )
	m_wrapped.addActionListener( l );
      else super.addActionListener( l );
    }

  public   void	removeActionListener ( ActionListener l )
    {
      if ( m_wrapped != null )
	m_wrapped.removeActionListener( l );
      else super.removeActionListener( l );
    }

  public   void	setActionCommand ( String aCommand )
    {
      if ( m_wrapped != null )
	m_wrapped.setActionCommand( aCommand );
      else super.setActionCommand( aCommand );
    }

  public   String getActionCommand()
    {
      if ( m_wrapped != null )
	return m_wrapped.getActionCommand();
      else return super.getActionCommand();
    }

  /**
   * The Action configures and listens on the wrapped box.
   */
  public   void	setAction ( Action a )
    {
      if ( m_wrapped != null )
	m_wrapped.setAction( a );
      else super.setAction( a );
    }

  public   Action getAction()
    {
      if ( m_wrapped != null )
	return m_wrapped.getAction();
      else return super.getAction();
    }

  /**
   * Returns the selection converted as by getSelectedItem. The array always has exactly one
   * element, even when nothing is selected, in which case that element is null.
   */
  public   Object[] getSelectedObjects()
    {
      if ( m_wrapped != null )
	return new Object [] { getSelectedItem() };
      else return super.getSelectedObjects();
    }

  /**
   * The ActionListener and ListDataListener callbacks JComboBox implements are passed to the
   * wrapped box, which updates its own selection and display.
   */
  public   void actionPerformed ( ActionEvent e )
    {
      if ( m_wrapped != null )
	m_wrapped.actionPerformed( e );
      else super.actionPerformed( e );
    }

  public   void	contentsChanged ( ListDataEvent e )
    {
      if ( m_wrapped != null )
	m_wrapped.contentsChanged( e );
      else super.contentsChanged( e );
    }

  /**
   * Key-char selection searches the wrapped box's stored items using its key selection manager.
   */
  public   boolean selectWithKeyChar ( char keyChar )
    {
      if ( m_wrapped != null )
	return m_wrapped.selectWithKeyChar( keyChar );
      else return super.selectWithKeyChar( keyChar );
    }

  public   void	intervalAdded ( ListDataEvent e )
    {
      if ( m_wrapped != null )
	m_wrapped.intervalAdded( e );
      else super.intervalAdded( e );
    }

  public   void	intervalRemoved ( ListDataEvent e )
    {
      if ( m_wrapped != null )
	m_wrapped.intervalRemoved( e );
      else super.intervalRemoved( e );
    }

  /**
   * Enables or disables the wrapped box, the same state enable and disable change.
   */
  public   void	setEnabled ( boolean b )
    {
      if ( m_wrapped != null )
	m_wrapped.setEnabled( b );
      else super.setEnabled( b );
    }

  /**
   * Loads anItem into anEditor through the wrapped box's own handling, exactly as given with no
   * descriptor conversion.
   */
  public   void	configureEditor ( ComboBoxEditor anEditor, Object anItem )
    {
      if ( m_wrapped != null )
	m_wrapped.configureEditor( anEditor, anItem );
      else super.configureEditor( anEditor, anItem );
    }

  /**
   * Key events are processed by the wrapped box, so its key selection and bindings respond.
   */
  public   void	processKeyEvent ( KeyEvent e )
    {
      if ( m_wrapped != null )
	m_wrapped.processKeyEvent( e );
      else super.processKeyEvent( e );
    }

  /**
   * Focus traversability is the wrapped box's.
   */
  public   boolean isFocusTraversable()
    {
      if ( m_wrapped != null )
	return m_wrapped.isFocusTraversable();
      else return super.isFocusTraversable();
    }

  /**
   * The manager is installed on the wrapped box and works on its stored items.
   */
  public   void	setKeySelectionManager ( KeySelectionManager aManager )
    {
      if ( m_wrapped != null )
	m_wrapped.setKeySelectionManager( aManager );
      else super.setKeySelectionManager( aManager );
    }

  public   KeySelectionManager getKeySelectionManager()
    {
      if ( m_wrapped != null )
	return m_wrapped.getKeySelectionManager();
      else return super.getKeySelectionManager();
    }

  /**
   * Counts the wrapped box's items, so the valid indexes for getItemAt and removeItemAt run from 0
   * to one less than this.
   */
  public   int getItemCount()
    {
      if ( m_wrapped != null )
	return m_wrapped.getItemCount();
      else return super.getItemCount();
    }

  public   Object getItemAt ( int index )
    {
      if ( m_wrapped != null )
	{
	  Object item = m_wrapped.getItemAt( index );
	  // Only SrChoiceDescriptor items are converted, with the shared listener and data definition.
	  // Any other item, including a null one, which fails instanceof, is returned as the wrapped
	  // box gave it.
	  if ( item instanceof SrChoiceDescriptor )
	    item = SwUtilities.getAbstractDescriptor(
		     (SrChoiceDescriptor)item, m_listener, m_dd );
	  return item;
	}
      else return super.getItemAt( index );
    }

  /**
   * Accessibility tools are given the wrapped box's context, so they describe the box that is
   * actually shown.
   */
  public   AccessibleContext getAccessibleContext()
    {
      if ( m_wrapped != null )
	return m_wrapped.getAccessibleContext();
      else return super.getAccessibleContext();
    }

  private static String getCopyright()
    {
      return "(C)Copyright Sample Works 2000, 2001";
    }
}
