/*
 * Makes a JTable that can stand in for another JTable. When it is built with a non-null table,
 * most Component, Container, JComponent and JTable methods are forwarded to that wrapped table;
 * when it is built with null, the inherited JTable code runs instead. A few methods do more than
 * forward. Focus and mouse listeners are registered on the wrapped table inside SwFocusListener
 * and SwMouseListener objects that also hold this wrapper. Cell values passing through getValueAt
 * and setValueAt are converted by SwUtilities using the stored RendererListenerFW and
 * DataDefinition. setModel and getModel keep the DataDefinition's row elements in step with the
 * table model through SwDataDefinitionTableModelListener and PanelTableModel.
 */
package com.ibm.ui.framework.swing;

import com.ibm.aui.DataDefinition;
import com.ibm.aui.DataException;
import com.ibm.aui.shared.CmDataElement;
import com.ibm.aui.shared.CmEnumerationElement;
import com.ibm.aui.shared.CmRowElement;
import com.ibm.aui.shared.CmStringElement;
import com.ibm.aui.shared.CmTableElement;
import com.ibm.aui.swing.SrItemDescriptor;
import com.ibm.aui.swing.SrPanelTableModel;
import com.ibm.ui.util.UtTrace;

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
import java.awt.event.ActionListener;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerListener;
import java.awt.event.FocusListener;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyListener;
import java.awt.event.InputMethodListener;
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
import java.util.EventObject;
import java.util.Locale;
import java.util.Objects;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.swing.InputVerifier;
import javax.swing.JRootPane;
import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.AncestorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.plaf.TableUI;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Each public method other than the constructor follows one pattern: with m_wrapped non-null the
 * call goes to the wrapped table, otherwise to the JTable superclass. A wrapper built with null
 * therefore behaves as a plain JTable.
 */
public class SwJTable extends JTable
{
	// Our wrapped JTable component
	private JTable m_wrapped;
	
	// The RendererListender for this JTable (if it exists)
	private RendererListenerFW m_listener;
	
	// The DataDefinition for this JTable's DataDefinition (if it exists)
	private DataDefinition m_dd;
	
	
	/**
	 * The implicit JTable() constructor runs before the three fields are assigned. Any overridden
	 * method that JTable's own constructor calls therefore sees m_wrapped as null and takes the
	 * superclass branch. None of the arguments is checked here.
	 */
	public SwJTable(JTable wrapped, RendererListenerFW listener, DataDefinition dd)
	{
		// m_wrapped is assigned only here, so the choice between delegating and inheriting is
		// fixed for the whole life of the object.
		m_wrapped = wrapped;
		// m_listener and m_dd are read only by the descriptor conversions and the model
		// synchronisation further down.
		m_listener = listener;
		m_dd = dd;
	}
	
	/**
	 * Consistent with equals: two wrappers of the same table, and that table itself, all produce
	 * the same hash.
	 */
	public int hashCode()
	{
		if (m_wrapped!=null)
		  return m_wrapped.hashCode();
		else
	      return super.hashCode();
	}
	
	/**
	 * With a wrapped table, equality is decided by the wrapped table (another wrapper's too), so
	 * this object is equal to whatever the wrapped table considers equal to itself.
	 */
	public boolean equals(Object obj)
	{
		// Without a wrapped table, the identity equality inherited through Component applies, so a
		// wrapper built with null equals only itself.
		if (m_wrapped!=null)
		  return m_wrapped.equals(obj instanceof SwJTable ? ((SwJTable) obj).m_wrapped : obj);
		else
	      return super.equals(obj);
	}
	
	/**
	 * Log and debug output for a wrapper shows the wrapped table's description, not one for this
	 * object.
	 */
	public String toString()
	{
		if (m_wrapped!=null)
		  return m_wrapped.toString();
		else
	      return super.toString();
	}
	
	/**
	 * The name read here is the wrapped table's name, which is also the key setModel uses to find
	 * the table's element in the DataDefinition.
	 */
	public String getName()
	{
		if (m_wrapped!=null)
		  return m_wrapped.getName();
		else
	      return super.getName();
	}
	
	/**
	 * The synchronized methods lock this wrapper, not the wrapped table, so they serialise only
	 * calls that come through this object.
	 */
	public synchronized void add(PopupMenu popup)
	{
		if (m_wrapped!=null)
	      m_wrapped.add(popup);
		else
	      super.add(popup);
	}
	
	/**
	 * Hierarchy walks that start at the wrapper leave through the wrapped table's container.
	 */
	public Container getParent()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getParent();
		else
	      return super.getParent();
	}
	
	/**
	 * The older AWT forms such as size, location, bounds, move and resize are forwarded the same
	 * way as their current counterparts, so both styles report the same geometry.
	 */
	public Dimension size()
	{
		if (m_wrapped!=null)
	      return m_wrapped.size();
		else
	      return super.size();
	}
	
	/**
	 * The point is tested in the wrapped table's coordinate space.
	 */
	public boolean contains(Point p)
	{
		if (m_wrapped!=null)
	      return m_wrapped.contains(p);
		else
	      return super.contains(p);
	}
	
	/**
	 * Pairs with add(PopupMenu): both act on the wrapped table, so a popup added through the
	 * wrapper can be removed through it.
	 */
	public synchronized void remove(MenuComponent popup)
	{
		if (m_wrapped!=null)
	      m_wrapped.remove(popup);
		else
	      super.remove(popup);
	}
	
	/**
	 * Renaming through the wrapper renames the wrapped table. That changes which DataDefinition
	 * element a later setModel call looks up and rebuilds.
	 */
	public void setName(String name)
	{
		if (m_wrapped!=null)
	      m_wrapped.setName(name);
		else
	      super.setName(name);
	}
	
	/**
	 * The three list overloads print the wrapped table's component tree, not the wrapper's.
	 */
	public void list()
	{
		if (m_wrapped!=null)
	      m_wrapped.list();
		else
	      super.list();
	}
	
	public void list(PrintStream out)
	{
		if (m_wrapped!=null)
	      m_wrapped.list(out);
		else
	      super.list(out);
	}
	
	public void list(PrintWriter out)
	{
		if (m_wrapped!=null)
	      m_wrapped.list(out);
		else
	      super.list(out);
	}
	
	/**
	 * Both setSize overloads resize the wrapped table; the wrapper's own size stays untouched
	 * while it wraps.
	 */
	public void setSize(int width, int height)
	{
		if (m_wrapped!=null)
	      m_wrapped.setSize(width, height);
		else
	      super.setSize(width, height);
	}
	
	public void setSize(Dimension d)
	{
		if (m_wrapped!=null)
	      m_wrapped.setSize(d);
		else
	      super.setSize(d);
	}
	
	/**
	 * The older enable(boolean) form reaches the wrapped table just as setEnabled does, so both
	 * report through isEnabled.
	 */
	public void enable(boolean b)
	{
		if (m_wrapped!=null)
	      m_wrapped.enable(b);
		else
	      super.enable(b);
	}
	
	/**
	 * Location and the other geometry getters below come from the wrapped table, matching the
	 * setters that forward there.
	 */
	public Point getLocation()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getLocation();
		else
	      return super.getLocation();
	}
	
	public Dimension getSize()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getSize();
		else
	      return super.getSize();
	}
	
	/**
	 * Validity is the wrapped table's. A layout that invalidates the wrapper through invalidate
	 * marks the wrapped table, and this reports that state.
	 */
	public boolean isValid()
	{
		if (m_wrapped!=null)
	      return m_wrapped.isValid();
		else
	      return super.isValid();
	}
	
	public Point location()
	{
		if (m_wrapped!=null)
	      return m_wrapped.location();
		else
	      return super.location();
	}
	
	/**
	 * The AWT 1.0 event handlers, starting with action, return the wrapped table's result, so
	 * whether an old-style event counts as handled is decided there.
	 */
	public boolean action(Event evt, Object what)
	{
		if (m_wrapped!=null)
	      return m_wrapped.action(evt, what);
		else
	      return super.action(evt, what);
	}
	
	/**
	 * Every repaint overload schedules a repaint of the wrapped table, with any rectangle taken in
	 * its coordinates.
	 */
	public void repaint()
	{
		if (m_wrapped!=null)
	      m_wrapped.repaint();
		else
	      super.repaint();
	}
	
	public void repaint(long tm)
	{
		if (m_wrapped!=null)
	      m_wrapped.repaint(tm);
		else
	      super.repaint(tm);
	}
		    
	public void repaint(int x, int y, int width, int height)
	{
		if (m_wrapped!=null)
	      m_wrapped.repaint(x, y, width, height);
		else
	      super.repaint(x, y, width, height);
	}
	
	/**
	 * Both setBounds overloads move and resize the wrapped table in one call.
	 */
	public void setBounds(Rectangle r)
	{
		if (m_wrapped!=null)
	      m_wrapped.setBounds(r);
	    else
	      super.setBounds(r);
	}
	
	public void setBounds(int x, int y, int width, int height)
	{
		if (m_wrapped!=null)
	      m_wrapped.setBounds(x, y, width, height);
		else
	      super.setBounds(x, y, width, height);
	}
	
	public Rectangle getBounds()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getBounds();
		else
	      return super.getBounds();
	}
	
	/**
	 * Focus traversal steps from the wrapped table's position in the focus cycle.
	 */
	public void nextFocus()
	{
		if (m_wrapped!=null)
	      m_wrapped.nextFocus();
		else
	      super.nextFocus();
	}
	
	/**
	 * Colour and font getters report the wrapped table's current values, including any it inherits
	 * from its own parent.
	 */
	public Color getForeground()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getForeground();
		else
	      return super.getForeground();
	}
	
	public Font getFont()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getFont();
		else
	      return super.getFont();
	}
	
	/**
	 * Visibility is read from the wrapped table and is changed through setVisible, show and hide,
	 * all of which forward.
	 */
	public boolean isVisible()
	{
		if (m_wrapped!=null)
	      return m_wrapped.isVisible();
		else
	      return super.isVisible();
	}
	
	public boolean isEnabled()
	{
		if (m_wrapped!=null)
	      return m_wrapped.isEnabled();
		else
	      return super.isEnabled();
	}
	
	public Color getBackground()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getBackground();
		else
	      return super.getBackground();
	}
	
	/**
	 * isShowing depends on the wrapped table's own parents being showing, not on where the wrapper
	 * sits.
	 */
	public boolean isShowing()
	{
		if (m_wrapped!=null)
	      return m_wrapped.isShowing();
		else
	      return super.isShowing();
	}
	
	/**
	 * Both setLocation overloads move the wrapped table inside its parent.
	 */
	public void setLocation(int x, int y)
	{
		if (m_wrapped!=null)
	      m_wrapped.setLocation(x, y);
	    else
	      super.setLocation(x, y);
	}
	
	public void setLocation(Point p)
	{
		if (m_wrapped!=null)
	      m_wrapped.setLocation(p);
		else
	      super.setLocation(p);
	}
	
	/**
	 * With a wrapped table, the caller's listener is not registered directly. It is wrapped in an
	 * SwFocusListener that is also given this object, and only that wrapper goes on the wrapped
	 * table.
	 */
	public synchronized void addFocusListener(FocusListener listener)
	{
		if (m_wrapped!=null)
		{
	      m_wrapped.addFocusListener(new SwFocusListener(listener, this));
		} else
	      super.addFocusListener(listener);
	}
	
	/**
	 * Focus moves on from the wrapped table, not from the wrapper.
	 */
	public void transferFocus()
	{
		if (m_wrapped!=null)
	      m_wrapped.transferFocus();
		else
	      super.transferFocus();
	}
	
	/**
	 * Null when the wrapped table is not yet in a displayable hierarchy, as Component defines.
	 */
	public GraphicsConfiguration getGraphicsConfiguration()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getGraphicsConfiguration();
		else
	      return super.getGraphicsConfiguration();
	}
	
	/**
	 * handleEvent and postEvent pass old-style events straight to the wrapped table and return its
	 * handled flag.
	 */
	public boolean handleEvent(Event e)
	{
		if (m_wrapped!=null)
	      return m_wrapped.handleEvent(e);
		else
	      return super.handleEvent(e);
	}
	
	public boolean postEvent(Event e)
	{
		if (m_wrapped!=null)
	      return m_wrapped.postEvent(e);
		else
	      return super.postEvent(e);
	}
	
	/**
	 * The orientation applies to the wrapped table and its children.
	 */
	public void setComponentOrientation(ComponentOrientation o)
	{
		if (m_wrapped!=null)
	      m_wrapped.setComponentOrientation(o);
		else
	      super.setComponentOrientation(o);
	}

	/**
	 * The drop target is set and read on the wrapped table, so drag-and-drop goes to it.
	 */
	public synchronized void setDropTarget(DropTarget dt)
	{
		if (m_wrapped!=null)
	      m_wrapped.setDropTarget(dt);
		else
	      super.setDropTarget(dt);
	}
	
	public synchronized DropTarget getDropTarget()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getDropTarget();
		else
	      return super.getDropTarget();
	}
	
	/**
	 * The toolkit comes from the wrapped table's hierarchy.
	 */
	public Toolkit getToolkit()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getToolkit();
		else
	      return super.getToolkit();
	}
	
	/**
	 * True only once the wrapped table is part of a displayable hierarchy.
	 */
	public boolean isDisplayable()
	{
		if (m_wrapped!=null)
	      return m_wrapped.isDisplayable();
		else
	      return super.isDisplayable();
	}
	
	/**
	 * Input method support is switched on the wrapped table.
	 */
	public void enableInputMethods(boolean enable)
	{
		if (m_wrapped!=null)
	      m_wrapped.enableInputMethods(enable);
		else
	      super.enableInputMethods(enable);
	}

	/**
	 * Both show overloads change the wrapped table's visibility, like setVisible.
	 */
	public void show()
	{
		if (m_wrapped!=null)
	      m_wrapped.show();
		else
	      super.show();
	}

	public void show(boolean b)
	{
		if (m_wrapped!=null)
	      m_wrapped.show(b);
		else
	      super.show(b);
	}
	
	/**
	 * The locale is read from the wrapped table, which takes it from its parent if none was set.
	 */
	public Locale getLocale()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getLocale();
		else
	      return super.getLocale();
	}
	
	/**
	 * The locale is stored on the wrapped table, where getLocale above reads it.
	 */
	public void setLocale(Locale l)
	{
		if (m_wrapped!=null)
	      m_wrapped.setLocale(l);
		else
	      super.setLocale(l);
	}
	
	/**
	 * The colour model comes from the wrapped table's toolkit.
	 */
	public ColorModel getColorModel()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getColorModel();
		else
	      return super.getColorModel();
	}
	
	/**
	 * Component throws IllegalComponentStateException when the wrapped table is not showing, so
	 * callers need it on screen first.
	 */
	public Point getLocationOnScreen()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getLocationOnScreen();
		else
	      return super.getLocationOnScreen();
	}
	
	/**
	 * move, resize and bounds are the older forms of setLocation, setSize and getBounds and act on
	 * the wrapped table the same way.
	 */
	public void move(int x, int y)
	{
		if (m_wrapped!=null)
	      m_wrapped.move(x, y);
		else
	      super.move(x, y);
	}
	
	public void resize(Dimension d)
	{
		if (m_wrapped!=null)
	      m_wrapped.resize(d);
		else
	      super.resize(d);
	}
	
	public void resize(int width, int height)
	{
		if (m_wrapped!=null)
	      m_wrapped.resize(width, height);
		else
	      super.resize(width, height);
	}
	
	public Rectangle bounds()
	{
		if (m_wrapped!=null)
	      return m_wrapped.bounds();
		else
	      return super.bounds();
	}
	
	/**
	 * Reports the wrapped table's weight; as a JComponent it is lightweight unless it has not been
	 * added to a hierarchy.
	 */
	public boolean isLightweight()
	{
		if (m_wrapped!=null)
	      return m_wrapped.isLightweight();
		else
	      return super.isLightweight();
	}
	
	/**
	 * Metrics are built for the given font using the wrapped table's graphics context.
	 */
	public FontMetrics getFontMetrics(Font font)
	{
		if (m_wrapped!=null)
	      return m_wrapped.getFontMetrics(font);
		else
	      return super.getFontMetrics(font);
	}
	
	/**
	 * The cursor is set and read on the wrapped table, so it applies while the pointer is over
	 * that table.
	 */
	public void setCursor(Cursor cursor)
	{
		if (m_wrapped!=null)
	      m_wrapped.setCursor(cursor);
		else
	      super.setCursor(cursor);
	}
	
	public Cursor getCursor()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getCursor();
		else
	      return super.getCursor();
	}
	
	/**
	 * paintAll draws the wrapped table and its children into the given Graphics.
	 */
	public void paintAll(Graphics g)
	{
		if (m_wrapped!=null)
	      m_wrapped.paintAll(g);
		else
	      super.paintAll(g);
	}
	
	/**
	 * The wrapped table's return value decides whether further image-loading notifications are
	 * wanted.
	 */
	public boolean imageUpdate(Image img, int infoflags, int x, int y, int w, int h)
	{
		if (m_wrapped!=null)
	      return m_wrapped.imageUpdate(img, infoflags, x, y, w, h);
		else
	      return super.imageUpdate(img, infoflags, x, y, w, h);
	}
	
	/**
	 * Component returns null from this overload when the wrapped table is not displayable, so
	 * callers must handle a null image.
	 */
	public Image createImage(int width, int height)
	{
		if (m_wrapped!=null)
	      return m_wrapped.createImage(width, height);
		else
	      return super.createImage(width, height);
	}
	
	/**
	 * The image is created through the wrapped table's toolkit.
	 */
	public Image createImage(ImageProducer producer)
	{
		if (m_wrapped!=null)
	      return m_wrapped.createImage(producer);
		else
	      return super.createImage(producer);
	}
	
	/**
	 * The two prepareImage overloads start loading for the wrapped table and return whether the
	 * image is already complete.
	 */
	public boolean prepareImage(Image image, ImageObserver observer)
	{
		if (m_wrapped!=null)
	      return m_wrapped.prepareImage(image, observer);
		else
	      return super.prepareImage(image, observer);
	}
	
	public boolean prepareImage(Image image, int width, int height, ImageObserver observer)
	{
		if (m_wrapped!=null)
	      return m_wrapped.prepareImage(image, width, height, observer);
		else
	      return super.prepareImage(image, width, height, observer);
	}
	
	/**
	 * The two checkImage overloads return the ImageObserver status flags as the wrapped table
	 * reports them.
	 */
	public int checkImage(Image image, ImageObserver observer)
	{
		if (m_wrapped!=null)
	      return m_wrapped.checkImage(image, observer);
		else
	      return super.checkImage(image, observer);
	}
	
	public int checkImage(Image image, int width, int height, ImageObserver observer)
	{
		if (m_wrapped!=null)
	      return m_wrapped.checkImage(image, width, height, observer);
		else
	      return super.checkImage(image, width, height, observer);
	}
	
	/**
	 * Older form of contains(int, int), answered by the wrapped table.
	 */
	public boolean inside(int x, int y)
	{
		if (m_wrapped!=null)
	      return m_wrapped.inside(x, y);
		else
	      return super.inside(x, y);
	}
	
	/**
	 * Component, hierarchy, key, mouse-motion, input-method, container, property, vetoable and
	 * ancestor listeners are registered on the wrapped table exactly as given. Only focus and
	 * mouse listeners get a wrapper, so their event sources differ from these.
	 */
	public synchronized void addComponentListener(ComponentListener listener)
	{
		if (m_wrapped!=null)
	      m_wrapped.addComponentListener(listener);
		else
	      super.addComponentListener(listener);
	}
	
	/**
	 * Removal works on the same listener object that was added, since it went onto the wrapped
	 * table unchanged.
	 */
	public synchronized void removeComponentListener(ComponentListener listener)
	{
		if (m_wrapped!=null)
	      m_wrapped.removeComponentListener(listener);
		else
	      super.removeComponentListener(listener);
	}

	/**
	 * With a wrapped table, the SwFocusListener wrapper of the given listener is removed (only the
	 * wrapper was registered), whichever wrapper of the table added it.
	 */
	public synchronized void removeFocusListener(FocusListener listener)
	{
		if (m_wrapped!=null)
	      SwFocusListener.removeFrom(m_wrapped, listener);
		else
	      super.removeFocusListener(listener);
	}
	
	/**
	 * Hierarchy listeners hear about changes in the wrapped table's own ancestry.
	 */
	public void addHierarchyListener(HierarchyListener listener)
	{
		if (m_wrapped!=null)
	      m_wrapped.addHierarchyListener(listener);
		else
	      super.addHierarchyListener(listener);
	}
	
	public void removeHierarchyListener(HierarchyListener listener)
	{
		if (m_wrapped!=null)
	      m_wrapped.removeHierarchyListener(listener);
		else
	      super.removeHierarchyListener(listener);
	}
	
	/**
	 * Bounds events come from the wrapped table's ancestors being moved or resized.
	 */
	public void addHierarchyBoundsListener(HierarchyBoundsListener listener)
	{
		if (m_wrapped!=null)
	      m_wrapped.addHierarchyBoundsListener(listener);
		else
	      super.addHierarchyBoundsListener(listener);
	}
	
	public void removeHierarchyBoundsListener(HierarchyBoundsListener listener)
	{
		if (m_wrapped!=null)
	      m_wrapped.removeHierarchyBoundsListener(listener);
		else
	      super.removeHierarchyBoundsListener(listener);
	}
	
	/**
	 * Key listeners receive events whose source is the wrapped table.
	 */
	public synchronized void addKeyListener(KeyListener listener)
	{
		if (m_wrapped!=null)
	      m_wrapped.addKeyListener(listener);
		else
	      super.addKeyListener(listener);
	}
	
	public synchronized void removeKeyListener(KeyListener listener)
	{
		if (m_wrapped!=null)
	      m_wrapped.removeKeyListener(listener);
		else
	      super.removeKeyListener(listener);
	}

	/**
	 * Works the same way as addFocusListener. The caller's listener is wrapped in an
	 * SwMouseListener with this object.
	 */
	public synchronized void addMouseListener(MouseListener listener)
	{
		if (m_wrapped!=null)
		{
	      m_wrapped.addMouseListener(new SwMouseListener(listener, this));
		} else
	      super.addMouseListener(listener);
	}

	/**
	 * Works the same way as removeFocusListener: the SwMouseListener wrapper of the given listener
	 * is removed.
	 */
	public synchronized void removeMouseListener(MouseListener listener)
	{
		if (m_wrapped!=null)
	      SwMouseListener.removeFrom(m_wrapped, listener);
		else
	      super.removeMouseListener(listener);
	}

	/**
	 * Not wrapped, unlike addMouseListener, so motion and drag events reach the caller's listener
	 * directly from the wrapped table.
	 */
	public synchronized void addMouseMotionListener(MouseMotionListener listener)
	{
		if (m_wrapped!=null)
	      m_wrapped.addMouseMotionListener(listener);
		else
	      super.addMouseMotionListener(listener);
	}
	
	/**
	 * Removes the same listener object that was added, since it was registered unwrapped.
	 */
	public synchronized void removeMouseMotionListener(MouseMotionListener listener)
	{
		if (m_wrapped!=null)
	      m_wrapped.removeMouseMotionListener(listener);
		else
	      super.removeMouseMotionListener(listener);
	}

	/**
	 * Input-method listeners are attached to the wrapped table unchanged.
	 */
	public synchronized void addInputMethodListener(InputMethodListener listener)
	{
		if (m_wrapped!=null)
	      m_wrapped.addInputMethodListener(listener);
		else
	      super.addInputMethodListener(listener);
	}
	
	public synchronized void removeInputMethodListener(InputMethodListener listener)
	{
		if (m_wrapped!=null)
	      m_wrapped.removeInputMethodListener(listener);
		else
	      super.removeInputMethodListener(listener);
	}
			
	/**
	 * Null unless the wrapped table supports on-the-spot input.
	 */
	public InputMethodRequests getInputMethodRequests()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getInputMethodRequests();
		else
	      return super.getInputMethodRequests();
	}
	
	/**
	 * The input context is the one the wrapped table uses.
	 */
	public InputContext getInputContext()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getInputContext();
		else
	      return super.getInputContext();
	}
					
	/**
	 * The mouse and key handlers below forward AWT 1.0 events; the coordinates are those of the
	 * wrapped table.
	 */
	public boolean mouseDown(Event evt, int x, int y)
	{
		if (m_wrapped!=null)
	      return m_wrapped.mouseDown(evt, x, y);
		else
	      return super.mouseDown(evt, x, y);
	}
	
	public boolean mouseDrag(Event evt, int x, int y)
	{
		if (m_wrapped!=null)
	      return m_wrapped.mouseDrag(evt, x, y);
		else
	      return super.mouseDrag(evt, x, y);
	}
	
	public boolean mouseUp(Event evt, int x, int y)
	{
		if (m_wrapped!=null)
	      return m_wrapped.mouseUp(evt, x, y);
		else
	      return super.mouseUp(evt, x, y);
	}
	
	public boolean mouseMove(Event evt, int x, int y)
	{
		if (m_wrapped!=null)
	      return m_wrapped.mouseMove(evt, x, y);
		else
	      return super.mouseMove(evt, x, y);
	}
	
	public boolean mouseEnter(Event evt, int x, int y)
	{
		if (m_wrapped!=null)
	      return m_wrapped.mouseEnter(evt, x, y);
		else
	      return super.mouseEnter(evt, x, y);
	}
	
	public boolean mouseExit(Event evt, int x, int y)
	{
		if (m_wrapped!=null)
	      return m_wrapped.mouseExit(evt, x, y);
		else
	      return super.mouseExit(evt, x, y);
	}
	
	/**
	 * keyDown and keyUp pass the key code to the wrapped table unchanged.
	 */
	public boolean keyDown(Event evt, int key)
	{
		if (m_wrapped!=null)
	      return m_wrapped.keyDown(evt, key);
		else
	      return super.keyDown(evt, key);
	}
	
	public boolean keyUp(Event evt, int key)
	{
		if (m_wrapped!=null)
	      return m_wrapped.keyUp(evt, key);
		else
	      return super.keyUp(evt, key);
	}
	
	/**
	 * gotFocus and lostFocus pass the old-style focus event to the wrapped table.
	 */
	public boolean gotFocus(Event evt, Object what)
	{
		if (m_wrapped!=null)
	      return m_wrapped.gotFocus(evt, what);
		else
	      return super.gotFocus(evt, what);
	}
	
	public boolean lostFocus(Event evt, Object what)
	{
		if (m_wrapped!=null)
	      return m_wrapped.lostFocus(evt, what);
		else
	      return super.lostFocus(evt, what);
	}
	
	/**
	 * Reports the orientation set through setComponentOrientation, which is also forwarded.
	 */
	public ComponentOrientation getComponentOrientation()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getComponentOrientation();
		else
	      return super.getComponentOrientation();
	}
	
	/**
	 * All add overloads put children into the wrapped table, so counts and lookups through this
	 * wrapper see the same children.
	 */
	public Component add(String name, Component comp)
	{
		if (m_wrapped!=null)
	      return m_wrapped.add(name, comp);
		else
	      return super.add(name, comp);
	}
	
	public Component add(Component comp)
	{
		if (m_wrapped!=null)
	      return m_wrapped.add(comp);
		else
	      return super.add(comp);
	}
	
	/**
	 * The constraints and index are interpreted by the wrapped table's layout manager.
	 */
	public void add(Component comp, Object constraints, int index)
	{
		if (m_wrapped!=null)
	      m_wrapped.add(comp, constraints, index);
		else
	      super.add(comp, constraints, index);
	}
	
	public void add(Component comp, Object constraints)
	{
		if (m_wrapped!=null)
	      m_wrapped.add(comp, constraints);
		else
	      super.add(comp, constraints);
	}
	
	/**
	 * The index counts within the wrapped table's children; Container throws for an index out of
	 * range.
	 */
	public Component add(Component comp, int index)
	{
		if (m_wrapped!=null)
	      return m_wrapped.add(comp, index);
		else
	      return super.add(comp, index);
	}        	
	
	/**
	 * Removes from the wrapped table, where add placed the child.
	 */
	public void remove(Component comp)
	{
		if (m_wrapped!=null)
	      m_wrapped.remove(comp);
		else
	      super.remove(comp);
	}
	
	/**
	 * The index is counted in the wrapped table's child list.
	 */
	public void remove(int index)
	{
		if (m_wrapped!=null)
	      m_wrapped.remove(index);
		else
	      super.remove(index);
	}
	
	/**
	 * The indent overloads print the wrapped table's tree starting at the given depth.
	 */
	public void list(PrintWriter out, int indent)
	{
		if (m_wrapped!=null)
	      m_wrapped.list(out, indent);
		else
	      super.list(out, indent);
	}
	
	public void list(PrintStream out, int indent)
	{
		if (m_wrapped!=null)
	      m_wrapped.list(out, indent);
		else
	      super.list(out, indent);
	}
	
	/**
	 * Removes every child of the wrapped table, including any editor component JTable has added.
	 */
	public void removeAll()
	{
		if (m_wrapped!=null)
	      m_wrapped.removeAll();
		else
	      super.removeAll();
	}
	
	/**
	 * The layout manager is installed on the wrapped table.
	 */
	public void setLayout(LayoutManager mgr)
	{
		if (m_wrapped!=null)
	      m_wrapped.setLayout(mgr);
		else
	      super.setLayout(mgr);
	}
	
	/**
	 * validate, invalidate, layout and doLayout all act on the wrapped table's layout state, so
	 * they stay consistent with each other.
	 */
	public void validate()
	{
		if (m_wrapped!=null)
	      m_wrapped.validate();
		else
	      super.validate();
	}
	
	/**
	 * Throws ArrayIndexOutOfBoundsException from Container when n is not below getComponentCount.
	 */
	public Component getComponent(int n)
	{
		if (m_wrapped!=null)
	      return m_wrapped.getComponent(n);
		else
	      return super.getComponent(n);
	}
		
	/**
	 * Older forms of getPreferredSize and getMinimumSize, also answered by the wrapped table.
	 */
	public Dimension preferredSize()
	{
		if (m_wrapped!=null)
	      return m_wrapped.preferredSize();
		else
	      return super.preferredSize();
	}
	
	public Dimension minimumSize()
	{
		if (m_wrapped!=null)
	      return m_wrapped.minimumSize();
		else
	      return super.minimumSize();
	}
	
	/**
	 * countComponents and getComponents agree with this count because all three read the wrapped
	 * table.
	 */
	public int getComponentCount()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getComponentCount();
		else
	      return super.getComponentCount();
	}
	
	public Component[] getComponents()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getComponents();
		else
	      return super.getComponents();
	}
	
	/**
	 * Marks the wrapped table as needing layout.
	 */
	public void invalidate()
	{
		if (m_wrapped!=null)
	      m_wrapped.invalidate();
		else
	      super.invalidate();
	}
	
	public int countComponents()
	{
		if (m_wrapped!=null)
	      return m_wrapped.countComponents();
		else
	      return super.countComponents();
	}
	
	/**
	 * Older form of getInsets, answered by the wrapped table.
	 */
	public Insets insets()
	{
		if (m_wrapped!=null)
	      return m_wrapped.insets();
		else
	      return super.insets();
	}
	
	/**
	 * Returns the manager set through setLayout on either object, since both end up on the wrapped
	 * table.
	 */
	public LayoutManager getLayout()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getLayout();
		else
	      return super.getLayout();
	}
	
	/**
	 * Older form of doLayout on the wrapped table.
	 */
	public void layout()
	{
		if (m_wrapped!=null)
	      m_wrapped.layout();
		else
	      super.layout();
	}
	
	/**
	 * paintComponents and printComponents draw only the wrapped table's children into the given
	 * Graphics.
	 */
	public void paintComponents(Graphics g)
	{
		if (m_wrapped!=null)
	      m_wrapped.paintComponents(g);
		else
	      super.paintComponents(g);
	}
	
	public void printComponents(Graphics g)
	{
		if (m_wrapped!=null)
	      m_wrapped.printComponents(g);
		else
	      super.printComponents(g);
	}

	/**
	 * Container events report children added to or removed from the wrapped table.
	 */
	public synchronized void addContainerListener(ContainerListener listener)
	{
		if (m_wrapped!=null)
	      m_wrapped.addContainerListener(listener);
		else
	      super.addContainerListener(listener);
	}
	
	public synchronized void removeContainerListener(ContainerListener listener)
	{
		if (m_wrapped!=null)
	      m_wrapped.removeContainerListener(listener);
		else
	      super.removeContainerListener(listener);
	}
	
	/**
	 * Old-style event delivery goes to the wrapped table.
	 */
	public void deliverEvent(Event e)
	{
		if (m_wrapped!=null)
	      m_wrapped.deliverEvent(e);
		else
	      super.deliverEvent(e);
	}
	
	/**
	 * The getComponentAt and locate overloads return the wrapped table's immediate child at the
	 * point, or the table itself.
	 */
	public Component getComponentAt(Point p)
	{
		if (m_wrapped!=null)
	      return m_wrapped.getComponentAt(p);
		else
	      return super.getComponentAt(p);
	}
	
	public Component getComponentAt(int x, int y)
	{
		if (m_wrapped!=null)
	      return m_wrapped.getComponentAt(x, y);
		else
	      return super.getComponentAt(x, y);
	}
			
	public Component locate(int x, int y)
	{
		if (m_wrapped!=null)
	      return m_wrapped.locate(x, y);
		else
	      return super.locate(x, y);
	}
			
	/**
	 * The findComponentAt overloads search down to the deepest visible child of the wrapped table.
	 */
	public Component findComponentAt(Point p)
	{
		if (m_wrapped!=null)
	      return m_wrapped.findComponentAt(p);
		else
	      return super.findComponentAt(p);
	}
	
	public Component findComponentAt(int x, int y)
	{
		if (m_wrapped!=null)
	      return m_wrapped.findComponentAt(x, y);
		else
	      return super.findComponentAt(x, y);
	}
	
	/**
	 * True when c sits anywhere under the wrapped table.
	 */
	public boolean isAncestorOf(Component c)
	{
		if (m_wrapped!=null)
	      return m_wrapped.isAncestorOf(c);
		else
	      return super.isAncestorOf(c);
	}
	
	/**
	 * The point is tested against the wrapped table, which lets its UI delegate decide.
	 */
	public boolean contains(int x, int y)
	{
		if (m_wrapped!=null)
	      return m_wrapped.contains(x, y);
		else
	      return super.contains(x, y);
	}
	
	/**
	 * print and printAll render the wrapped table into the given Graphics.
	 */
	public void print(Graphics g)
	{
		if (m_wrapped!=null)
	      m_wrapped.print(g);
		else
	      super.print(g);
	}
	
	/**
	 * enable and disable are the older forms of setEnabled(true) and setEnabled(false).
	 */
	public void enable()
	{
		if (m_wrapped!=null)
	      m_wrapped.enable();
		else
	      super.enable();
	}
	
	public void disable()
	{
		if (m_wrapped!=null)
	      m_wrapped.disable();
		else
	      super.disable();
	}
	
	/**
	 * Component stores the result in p when p is non-null and otherwise allocates a new Point.
	 */
	public Point getLocation(Point p)
	{
		if (m_wrapped!=null)
	      return m_wrapped.getLocation(p);
		else
	      return super.getLocation(p);
	}
	
	/**
	 * update repaints the wrapped table into the given Graphics.
	 */
	public void update(Graphics g)
	{
		if (m_wrapped!=null)
	      m_wrapped.update(g);
		else
	      super.update(g);
	}

	/**
	 * Component fills rv when it is non-null, so a caller can reuse one Dimension.
	 */
	public Dimension getSize(Dimension rv)
	{
		if (m_wrapped!=null)
	      return m_wrapped.getSize(rv);
		else
	      return super.getSize(rv);
	}
	
	/**
	 * The tooltip text is read from the wrapped table, where setToolTipText stores it.
	 */
	public String getToolTipText()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getToolTipText();
		else
	      return super.getToolTipText();
	}
	
	/**
	 * The border and the insets derived from it belong to the wrapped table.
	 */
	public Border getBorder()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getBorder();
		else
	      return super.getBorder();
	}
	
	public void setBorder(Border border)
	{
		if (m_wrapped!=null)
	      m_wrapped.setBorder(border);
		else
	      super.setBorder(border);
	}
	
	/**
	 * The eight firePropertyChange overloads notify listeners registered on the wrapped table.
	 * Those include any added through this wrapper's addPropertyChangeListener, and the events
	 * carry the wrapped table as source.
	 */
	public void firePropertyChange(String propertyName, int oldValue, int newValue)
	{
		if (m_wrapped!=null)
	      m_wrapped.firePropertyChange(propertyName, oldValue, newValue);
		else
	      super.firePropertyChange(propertyName, oldValue, newValue);
	}
	
	public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue)
	{
		if (m_wrapped!=null)
	      m_wrapped.firePropertyChange(propertyName, oldValue, newValue);
		else
	      super.firePropertyChange(propertyName, oldValue, newValue);
	}
	
	public void firePropertyChange(String propertyName, double oldValue, double newValue)
	{
		if (m_wrapped!=null)
	      m_wrapped.firePropertyChange(propertyName, oldValue, newValue);
		else
	      super.firePropertyChange(propertyName, oldValue, newValue);
	}
	
	public void firePropertyChange(String propertyName, float oldValue, float newValue)
	{
		if (m_wrapped!=null)
	      m_wrapped.firePropertyChange(propertyName, oldValue, newValue);
		else
	      super.firePropertyChange(propertyName, oldValue, newValue);
	}
	
	public void firePropertyChange(String propertyName, long oldValue, long newValue)
	{
		if (m_wrapped!=null)
	      m_wrapped.firePropertyChange(propertyName, oldValue, newValue);
		else
	      super.firePropertyChange(propertyName, oldValue, newValue);
	}
	
	public void firePropertyChange(String propertyName, short oldValue, short newValue)
	{
		if (m_wrapped!=null)
	      m_wrapped.firePropertyChange(propertyName, oldValue, newValue);
		else
	      super.firePropertyChange(propertyName, oldValue, newValue);
	}
	
	public void firePropertyChange(String propertyName, char oldValue, char newValue)
	{
		if (m_wrapped!=null)
	      m_wrapped.firePropertyChange(propertyName, oldValue, newValue);
		else
	      super.firePropertyChange(propertyName, oldValue, newValue);
	}
	
	public void firePropertyChange(String propertyName, byte oldValue, byte newValue)
	{
		if (m_wrapped!=null)
	      m_wrapped.firePropertyChange(propertyName, oldValue, newValue);
		else
	      super.firePropertyChange(propertyName, oldValue, newValue);
	}
	
	/**
	 * Schedules a repaint of the given area of the wrapped table within tm milliseconds.
	 */
	public void repaint(long tm, int x, int y, int width, int height)
	{
		if (m_wrapped!=null)
	      m_wrapped.repaint(tm, x, y, width, height);
		else
	      super.repaint(tm, x, y, width, height);
	}
	
	public void repaint(Rectangle r)
	{
		if (m_wrapped!=null)
	      m_wrapped.repaint(r);
		else
	      super.repaint(r);
	}

	/**
	 * Autoscroll is read from and set on the wrapped table.
	 */
	public boolean getAutoscrolls()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getAutoscrolls();
		else
	      return super.getAutoscrolls();
	}
	
	/**
	 * The rectangle is taken in the wrapped table's coordinates and is passed up its own parent
	 * chain to a scrolling ancestor.
	 */
	public void scrollRectToVisible(Rectangle aRect)
	{
		if (m_wrapped!=null)
	      m_wrapped.scrollRectToVisible(aRect);
		else
	      super.scrollRectToVisible(aRect);
	}
	
	/**
	 * getHeight and getWidth report the wrapped table's size without allocating a Dimension.
	 */
	public int getHeight()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getHeight();
		else
	      return super.getHeight();
	}
	
	public int getWidth()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getWidth();
		else
	      return super.getWidth();
	}
	
	/**
	 * JTable computes this from the wrapped table's row heights and column widths unless a
	 * preferred size was set there.
	 */
	public Dimension getPreferredSize()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getPreferredSize();
		else
	      return super.getPreferredSize();
	}
	
	/**
	 * Queues layout for the wrapped table's validate root.
	 */
	public void revalidate()
	{
		if (m_wrapped!=null)
	      m_wrapped.revalidate();
		else
	      super.revalidate();
	}
	
	/**
	 * True only when the wrapped table itself owns keyboard focus.
	 */
	public boolean hasFocus()
	{
		if (m_wrapped!=null)
	      return m_wrapped.hasFocus();
		else
	      return super.hasFocus();
	}
	
	/**
	 * Opacity controls whether the wrapped table paints its whole background.
	 */
	public void setOpaque(boolean isOpaque)
	{
		if (m_wrapped!=null)
	      m_wrapped.setOpaque(isOpaque);
		else
	      super.setOpaque(isOpaque);
	}
	
	public void setAutoscrolls(boolean autoscrolls)
	{
		if (m_wrapped!=null)
	      m_wrapped.setAutoscrolls(autoscrolls);
		else
	      super.setAutoscrolls(autoscrolls);
	}
	
	/**
	 * The next-focusable setting is stored on the wrapped table and read back by
	 * getNextFocusableComponent.
	 */
	public void setNextFocusableComponent(Component aComponent)
	{
		if (m_wrapped!=null)
	      m_wrapped.setNextFocusableComponent(aComponent);
		else
	      super.setNextFocusableComponent(aComponent);
	}
	
	/**
	 * requestFocus and grabFocus both ask focus for the wrapped table.
	 */
	public void requestFocus()
	{
		if (m_wrapped!=null)
	      m_wrapped.requestFocus();
		else
	      super.requestFocus();
	}
	
	/**
	 * Drawing the wrapper paints the wrapped table with the caller's Graphics.
	 */
	public void paint(Graphics g)
	{
		if (m_wrapped!=null)
	      m_wrapped.paint(g);
		else
	      super.paint(g);
	}

	public void printAll(Graphics g)
	{
		if (m_wrapped!=null)
	      m_wrapped.printAll(g);
		else
	      super.printAll(g);
	}
	
	/**
	 * isPaintingTile and isFocusCycleRoot report the wrapped table's state.
	 */
	public boolean isPaintingTile()
	{
		if (m_wrapped!=null)
	      return m_wrapped.isPaintingTile();
		else
	      return super.isPaintingTile();
	}
	
	public boolean isFocusCycleRoot()
	{
		if (m_wrapped!=null)
	      return m_wrapped.isFocusCycleRoot();
		else
	      return super.isFocusCycleRoot();
	}
	
	public Component getNextFocusableComponent()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getNextFocusableComponent();
		else
	      return super.getNextFocusableComponent();
	}
	
	/**
	 * Whether a mouse click may focus the wrapped table.
	 */
	public void setRequestFocusEnabled(boolean requestFocusEnabled)
	{
		if (m_wrapped!=null)
	      m_wrapped.setRequestFocusEnabled(requestFocusEnabled);
		else
	      super.setRequestFocusEnabled(requestFocusEnabled);
	}
	
	public boolean isRequestFocusEnabled()
	{
		if (m_wrapped!=null)
	      return m_wrapped.isRequestFocusEnabled();
		else
	      return super.isRequestFocusEnabled();
	}
	
	public void grabFocus()
	{
		if (m_wrapped!=null)
	      m_wrapped.grabFocus();
		else
	      super.grabFocus();
	}
	
	/**
	 * Whether the current focus owner's InputVerifier runs before the wrapped table can take
	 * focus.
	 */
	public void setVerifyInputWhenFocusTarget(boolean verifyInputWhenFocusTarget)
	{
		if (m_wrapped!=null)
	      m_wrapped.setVerifyInputWhenFocusTarget(verifyInputWhenFocusTarget);
		else
	      super.setVerifyInputWhenFocusTarget(verifyInputWhenFocusTarget);
	}
	
	public boolean getVerifyInputWhenFocusTarget()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getVerifyInputWhenFocusTarget();
		else
	      return super.getVerifyInputWhenFocusTarget();
	}

	/**
	 * The size setters and getters below all act on the wrapped table, so each is*SizeSet check
	 * reflects calls made through either object.
	 */
	public void setPreferredSize(Dimension preferredSize)
	{
		if (m_wrapped!=null)
	      m_wrapped.setPreferredSize(preferredSize);
		else
	      super.setPreferredSize(preferredSize);
	}
	
	public void setMaximumSize(Dimension maximumSize)
	{
		if (m_wrapped!=null)
	      m_wrapped.setMaximumSize(maximumSize);
		else
	      super.setMaximumSize(maximumSize);
	}

	public Dimension getMaximumSize()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getMaximumSize();
		else
	      return super.getMaximumSize();
	}
	
	public void setMinimumSize(Dimension minimumSize)
	{
		if (m_wrapped!=null)
	      m_wrapped.setMinimumSize(minimumSize);
		else
	      super.setMinimumSize(minimumSize);
	}

	public Dimension getMinimumSize()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getMinimumSize();
		else
	      return super.getMinimumSize();
	}
	
	public boolean isMinimumSizeSet()
	{
		if (m_wrapped!=null)
	      return m_wrapped.isMinimumSizeSet();
		else
	      return super.isMinimumSizeSet();
	}
	
	public boolean isPreferredSizeSet()
	{
		if (m_wrapped!=null)
	      return m_wrapped.isPreferredSizeSet();
		else
	      return super.isPreferredSizeSet();
	}
	
	public boolean isMaximumSizeSet()
	{
		if (m_wrapped!=null)
	      return m_wrapped.isMaximumSizeSet();
		else
	      return super.isMaximumSizeSet();
	}
	
	/**
	 * The two getInsets overloads come from the wrapped table's border; the second fills rv when
	 * it is non-null.
	 */
	public Insets getInsets()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getInsets();
		else
	      return super.getInsets();
	}
	
	public Insets getInsets(Insets rv)
	{
		if (m_wrapped!=null)
	      return m_wrapped.getInsets(rv);
		else
	      return super.getInsets(rv);
	}
	
	/**
	 * Alignments are stored on the wrapped table and are read by layouts such as BoxLayout that
	 * consult them.
	 */
	public float getAlignmentY()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getAlignmentY();
		else
	      return super.getAlignmentY();
	}

	public void setAlignmentY(float alignmentY)
	{
		if (m_wrapped!=null)
	      m_wrapped.setAlignmentY(alignmentY);
		else
	      super.setAlignmentY(alignmentY);
	}

	public float getAlignmentX()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getAlignmentX();
		else
	      return super.getAlignmentX();
	}

	public void setAlignmentX(float alignmentX)
	{
		if (m_wrapped!=null)
	      m_wrapped.setAlignmentX(alignmentX);
		else
	      super.setAlignmentX(alignmentX);
	}
	
	/**
	 * The verifier is checked when focus tries to leave the wrapped table.
	 */
	public void setInputVerifier(InputVerifier inputVerifier)
	{
		if (m_wrapped!=null)
	      m_wrapped.setInputVerifier(inputVerifier);
		else
	      super.setInputVerifier(inputVerifier);
	}

	public InputVerifier getInputVerifier()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getInputVerifier();
		else
	      return super.getInputVerifier();
	}
		
	/**
	 * Null while the wrapped table is not displayable, as Component defines.
	 */
	public Graphics getGraphics()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getGraphics();
		else
	      return super.getGraphics();
	}
	
	/**
	 * Debug-graphics flags apply to the wrapped table's painting.
	 */
	public void setDebugGraphicsOptions(int debugOptions)
	{
		if (m_wrapped!=null)
	      m_wrapped.setDebugGraphicsOptions(debugOptions);
		else
	      super.setDebugGraphicsOptions(debugOptions);
	}
	
	public int getDebugGraphicsOptions()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getDebugGraphicsOptions();
		else
	      return super.getDebugGraphicsOptions();
	}
	
	/**
	 * Both registerKeyboardAction overloads bind the keystroke on the wrapped table, with
	 * aCondition choosing the focus condition under which it fires.
	 */
	public void registerKeyboardAction(ActionListener anAction, KeyStroke aKeyStroke, int aCondition)
	{
		if (m_wrapped!=null)
	      m_wrapped.registerKeyboardAction(anAction, aKeyStroke, aCondition);
		else
	      super.registerKeyboardAction(anAction, aKeyStroke, aCondition);
	}
	
	public void registerKeyboardAction(ActionListener anAction, String aCommand, KeyStroke aKeyStroke, int aCondition)
	{
		if (m_wrapped!=null)
	      m_wrapped.registerKeyboardAction(anAction, aCommand, aKeyStroke, aCondition);
		else
	      super.registerKeyboardAction(anAction, aCommand, aKeyStroke, aCondition);
	}
	
	/**
	 * The keyboard-action queries and changes down to resetKeyboardActions all work on the wrapped
	 * table's bindings, so they see bindings made through either object.
	 */
	public void unregisterKeyboardAction(KeyStroke aKeyStroke)
	{
		if (m_wrapped!=null)
	      m_wrapped.unregisterKeyboardAction(aKeyStroke);
		else
	      super.unregisterKeyboardAction(aKeyStroke);
	}
	
	public KeyStroke[] getRegisteredKeyStrokes()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getRegisteredKeyStrokes();
		else
	      return super.getRegisteredKeyStrokes();
	}
	
	public int getConditionForKeyStroke(KeyStroke aKeyStroke)
	{
		if (m_wrapped!=null)
	      return m_wrapped.getConditionForKeyStroke(aKeyStroke);
		else
	      return super.getConditionForKeyStroke(aKeyStroke);
	}
	
	public ActionListener getActionForKeyStroke(KeyStroke aKeyStroke)
	{
		if (m_wrapped!=null)
	      return m_wrapped.getActionForKeyStroke(aKeyStroke);
		else
	      return super.getActionForKeyStroke(aKeyStroke);
	}
	
	public void resetKeyboardActions()
	{
		if (m_wrapped!=null)
	      m_wrapped.resetKeyboardActions();
		else
	      super.resetKeyboardActions();
	}
	
	/**
	 * Asks the wrapped table's focus handling for its default component.
	 */
	public boolean requestDefaultFocus()
	{
		if (m_wrapped!=null)
	      return m_wrapped.requestDefaultFocus();
		else
	      return super.requestDefaultFocus();
	}
	
	/**
	 * setVisible and hide change the wrapped table's visibility.
	 */
	public void setVisible(boolean aFlag)
	{
		if (m_wrapped!=null)
	      m_wrapped.setVisible(aFlag);
		else
	      super.setVisible(aFlag);
	}
	
	public void hide()
	{
		if (m_wrapped!=null)
	      m_wrapped.hide();
		else
	      super.hide();
	}
	
	/**
	 * Enables or disables input on the wrapped table.
	 */
	public void setEnabled(boolean aFlag)
	{
		if (m_wrapped!=null)
	      m_wrapped.setEnabled(aFlag);
		else
	      super.setEnabled(aFlag);
	}
	
	/**
	 * The colour and font setters act on the wrapped table and its rendering.
	 */
	public void setForeground(Color fg)
	{
		if (m_wrapped!=null)
	      m_wrapped.setForeground(fg);
		else
	      super.setForeground(fg);
	}

	public void setBackground(Color bg)
	{
		if (m_wrapped!=null)
	      m_wrapped.setBackground(bg);
		else
	      super.setBackground(bg);
	}
	
	public void setFont(Font aFont)
	{
		if (m_wrapped!=null)
	      m_wrapped.setFont(aFont);
		else
	      super.setFont(aFont);
	}
	
	/**
	 * Tooltip text set here is stored on the wrapped table.
	 */
	public void setToolTipText(String title)
	{
		if (m_wrapped!=null)
	      m_wrapped.setToolTipText(title);
		else
	      super.setToolTipText(title);
	}

	/**
	 * The tooltip location and JToolTip instance come from the wrapped table.
	 */
	public Point getToolTipLocation(MouseEvent event)
	{
		if (m_wrapped!=null)
	      return m_wrapped.getToolTipLocation(event);
		else
	      return super.getToolTipLocation(event);
	}

	public JToolTip createToolTip()
	{
		if (m_wrapped!=null)
	      return m_wrapped.createToolTip();
		else
	      return super.createToolTip();
	}
	
	/**
	 * Older form of setBounds.
	 */
	public void reshape(int x, int y, int width, int height)
	{
		if (m_wrapped!=null)
	      m_wrapped.reshape(x, y, width, height);
		else
	      super.reshape(x, y, width, height);
	}
	
	/**
	 * Fills rv when it is non-null.
	 */
	public Rectangle getBounds(Rectangle rv)
	{
		if (m_wrapped!=null)
	      return m_wrapped.getBounds(rv);
		else
	      return super.getBounds(rv);
	}
	
	/**
	 * getX and getY give the wrapped table's position in its parent.
	 */
	public int getX()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getX();
		else
	      return super.getX();
	}
	
	public int getY()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getY();
		else
	      return super.getY();
	}
	
	/**
	 * Reflects setOpaque, which is also forwarded.
	 */
	public boolean isOpaque()
	{
		if (m_wrapped!=null)
	      return m_wrapped.isOpaque();
		else
	      return super.isOpaque();
	}
	
	/**
	 * Both visible-rectangle methods clip against the wrapped table's ancestors.
	 */
	public void computeVisibleRect(Rectangle aRect)
	{
		if (m_wrapped!=null)
	      m_wrapped.computeVisibleRect(aRect);
		else
	      super.computeVisibleRect(aRect);
	}
	
	public Rectangle getVisibleRect()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getVisibleRect();
		else
	      return super.getVisibleRect();
	}

	/**
	 * The four property-listener methods register and remove on the wrapped table unchanged, so
	 * the same listener object must be passed to remove it.
	 */
	public synchronized void addPropertyChangeListener(String propertyName, PropertyChangeListener listener)
	{
		if (m_wrapped!=null)
	      m_wrapped.addPropertyChangeListener(propertyName, listener);
		else
	      super.addPropertyChangeListener(propertyName, listener);
	}
	
	public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
	{
		if (m_wrapped!=null)
	      m_wrapped.addPropertyChangeListener(listener);
		else
	      super.addPropertyChangeListener(listener);
	}
	
	public synchronized void removePropertyChangeListener(String propertyName, PropertyChangeListener listener)
	{
		if (m_wrapped!=null)
	      m_wrapped.removePropertyChangeListener(propertyName, listener);
		else
	      super.removePropertyChangeListener(propertyName, listener);
	}
	
	public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
	{
		if (m_wrapped!=null)
	      m_wrapped.removePropertyChangeListener(listener);
		else
	      super.removePropertyChangeListener(listener);
	}
	
	/**
	 * Vetoable listeners go onto the wrapped table as given.
	 */
	public synchronized void addVetoableChangeListener(VetoableChangeListener listener)
	{
		if (m_wrapped!=null)
	      m_wrapped.addVetoableChangeListener(listener);
		else
	      super.addVetoableChangeListener(listener);
	}
	
	public synchronized void removeVetoableChangeListener(VetoableChangeListener listener)
	{
		if (m_wrapped!=null)
	      m_wrapped.removeVetoableChangeListener(listener);
		else
	      super.removeVetoableChangeListener(listener);
	}
	
	/**
	 * The top-level window or applet that contains the wrapped table.
	 */
	public Container getTopLevelAncestor()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getTopLevelAncestor();
		else
	      return super.getTopLevelAncestor();
	}
	
	/**
	 * Ancestor events describe the wrapped table's ancestors being added, removed or moved.
	 */
	public void addAncestorListener(AncestorListener listener)
	{
		if (m_wrapped!=null)
	      m_wrapped.addAncestorListener(listener);
		else
	      super.addAncestorListener(listener);
	}
	
	public void removeAncestorListener(AncestorListener listener)
	{
		if (m_wrapped!=null)
	      m_wrapped.removeAncestorListener(listener);
		else
	      super.removeAncestorListener(listener);
	}
	
	/**
	 * Returns the wrapped table's listeners. For FocusListener or MouseListener this yields the
	 * SwFocusListener and SwMouseListener wrappers registered there, not the listeners callers
	 * passed in.
	 */
	public EventListener[] getListeners(Class listenerType)
	{
		if (m_wrapped!=null)
	      return m_wrapped.getListeners(listenerType);
		else
	      return super.getListeners(listenerType);
	}
	
	/**
	 * Reports the wrapped table's answers for validate-root and overlapping-children drawing.
	 */
	public boolean isValidateRoot()
	{
		if (m_wrapped!=null)
	      return m_wrapped.isValidateRoot();
		else
	      return super.isValidateRoot();
	}
	
	public boolean isOptimizedDrawingEnabled()
	{
		if (m_wrapped!=null)
	      return m_wrapped.isOptimizedDrawingEnabled();
		else
	      return super.isOptimizedDrawingEnabled();
	}
	
	/**
	 * Both paintImmediately overloads paint the given area of the wrapped table at once, in its
	 * coordinates.
	 */
	public void paintImmediately(Rectangle r)
	{
		if (m_wrapped!=null)
	      m_wrapped.paintImmediately(r);
		else
	      super.paintImmediately(r);
	}
	
	public void paintImmediately(int x, int y, int w, int h)
	{
		if (m_wrapped!=null)
	      m_wrapped.paintImmediately(x, y, w, h);
		else
	      super.paintImmediately(x, y, w, h);
	}

	/**
	 * Double buffering is set and read on the wrapped table.
	 */
	public void setDoubleBuffered(boolean aFlag)
	{
		if (m_wrapped!=null)
	      m_wrapped.setDoubleBuffered(aFlag);
		else
	      super.setDoubleBuffered(aFlag);
	}
	
	public boolean isDoubleBuffered()
	{
		if (m_wrapped!=null)
	      return m_wrapped.isDoubleBuffered();
		else
	      return super.isDoubleBuffered();
	}
	
	/**
	 * The root pane above the wrapped table, or null when it has none.
	 */
	public JRootPane getRootPane()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getRootPane();
		else
	      return super.getRootPane();
	}

	/**
	 * When the wrapper is added to or removed from a showing container, these notifications go to
	 * the wrapped table instead of the wrapper.
	 */
	public void addNotify()
	{
		if (m_wrapped!=null)
	      m_wrapped.addNotify();
		else
	      super.addNotify();
	}
	
	public void removeNotify()
	{
		if (m_wrapped!=null)
	      m_wrapped.removeNotify();
		else
	      super.removeNotify();
	}

	/**
	 * The header is read from and set on the wrapped table.
	 */
	public void setTableHeader(JTableHeader tableHeader)
	{
		if (m_wrapped!=null)
	      m_wrapped.setTableHeader(tableHeader);
		else
	      super.setTableHeader(tableHeader);
	}
	
	public JTableHeader getTableHeader()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getTableHeader();
		else
	      return super.getTableHeader();
	}

	/**
	 * Height for one row of the wrapped table; JTable rejects a height of zero or less.
	 */
	public void setRowHeight(int row, int height)
	{
		if (m_wrapped!=null)
	      m_wrapped.setRowHeight(row, height);
		else
	      super.setRowHeight(row, height);
	}
	
	/**
	 * Sets the uniform row height, which JTable requires to be positive.
	 */
	public void setRowHeight(int rowHeight)
	{
		if (m_wrapped!=null)
	      m_wrapped.setRowHeight(rowHeight);
		else
	      super.setRowHeight(rowHeight);
	}

	/**
	 * The uniform height; the row overload below can differ for rows given their own height.
	 */
	public int getRowHeight()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getRowHeight();
		else
	      return super.getRowHeight();
	}

	public int getRowHeight(int row)
	{
		if (m_wrapped!=null)
	      return m_wrapped.getRowHeight(row);
		else
	      return super.getRowHeight(row);
	}

	/**
	 * Row margin and intercell spacing belong to the wrapped table.
	 */
	public void setRowMargin(int rowMargin)
	{
		if (m_wrapped!=null)
	      m_wrapped.setRowMargin(rowMargin);
		else
	      super.setRowMargin(rowMargin);
	}
	
	public int getRowMargin()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getRowMargin();
		else
	      return super.getRowMargin();
	}
	
	public void setIntercellSpacing(Dimension intercellSpacing)
	{
		if (m_wrapped!=null)
	      m_wrapped.setIntercellSpacing(intercellSpacing);
		else
	      super.setIntercellSpacing(intercellSpacing);
	}
	
	public Dimension getIntercellSpacing()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getIntercellSpacing();
		else
	      return super.getIntercellSpacing();
	}
	
	/**
	 * Grid colour and line visibility are stored on the wrapped table, so the getters reflect
	 * setShowGrid made through either object.
	 */
	public void setGridColor(Color gridColor)
	{
		if (m_wrapped!=null)
	      m_wrapped.setGridColor(gridColor);
		else
	      super.setGridColor(gridColor);
	}
	
	public Color getGridColor()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getGridColor();
		else
	      return super.getGridColor();
	}
	
	public void setShowGrid(boolean showGrid)
	{
		if (m_wrapped!=null)
	      m_wrapped.setShowGrid(showGrid);
		else
	      super.setShowGrid(showGrid);
	}

	public void setShowHorizontalLines(boolean showHorizontalLines)
	{
		if (m_wrapped!=null)
	      m_wrapped.setShowHorizontalLines(showHorizontalLines);
		else
	      super.setShowHorizontalLines(showHorizontalLines);
	}
	
	public void setShowVerticalLines(boolean showVerticalLines)
	{
		if (m_wrapped!=null)
	      m_wrapped.setShowVerticalLines(showVerticalLines);
		else
	      super.setShowVerticalLines(showVerticalLines);
	}
	
	public boolean getShowHorizontalLines()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getShowHorizontalLines();
		else
	      return super.getShowHorizontalLines();
	}
	
	public boolean getShowVerticalLines()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getShowVerticalLines();
		else
	      return super.getShowVerticalLines();
	}
	
	/**
	 * The mode is one of JTable's AUTO_RESIZE constants and takes effect on the wrapped table's
	 * next layout.
	 */
	public void setAutoResizeMode(int autoResizeMode)
	{
		if (m_wrapped!=null)
	      m_wrapped.setAutoResizeMode(autoResizeMode);
		else
	      super.setAutoResizeMode(autoResizeMode);
	}
	
	public int getAutoResizeMode()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getAutoResizeMode();
		else
	      return super.getAutoResizeMode();
	}

	/**
	 * Controls whether the wrapped table rebuilds its columns when its model structure changes.
	 */
	public void setAutoCreateColumnsFromModel(boolean autoCreateColumnsFromModel)
	{
		if (m_wrapped!=null)
	      m_wrapped.setAutoCreateColumnsFromModel(autoCreateColumnsFromModel);
		else
	      super.setAutoCreateColumnsFromModel(autoCreateColumnsFromModel);
	}

	public boolean getAutoCreateColumnsFromModel()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getAutoCreateColumnsFromModel();
		else
	      return super.getAutoCreateColumnsFromModel();
	}

	/**
	 * Rebuilds the wrapped table's columns from the model it currently holds.
	 */
	public void createDefaultColumnsFromModel()
	{
		if (m_wrapped!=null)
	      m_wrapped.createDefaultColumnsFromModel();
		else
	      super.createDefaultColumnsFromModel();
	}

	/**
	 * Renderers and editors are keyed by column class in the wrapped table's own maps.
	 */
	public void setDefaultRenderer(Class columnClass, TableCellRenderer renderer)
	{
		if (m_wrapped!=null)
	      m_wrapped.setDefaultRenderer(columnClass, renderer);
		else
	      super.setDefaultRenderer(columnClass, renderer);
	}
	
	public TableCellRenderer getDefaultRenderer(Class columnClass)
	{
		if (m_wrapped!=null)
	      return m_wrapped.getDefaultRenderer(columnClass);
		else
	      return super.getDefaultRenderer(columnClass);
	}

	public void setDefaultEditor(Class columnClass, TableCellEditor editor)
	{
		if (m_wrapped!=null)
	      m_wrapped.setDefaultEditor(columnClass, editor);
		else
	      super.setDefaultEditor(columnClass, editor);
	}

	public TableCellEditor getDefaultEditor(Class columnClass)
	{
		if (m_wrapped!=null)
	      return m_wrapped.getDefaultEditor(columnClass);
		else
	      return super.getDefaultEditor(columnClass);
	}
	
	/**
	 * The selection mode is a ListSelectionModel constant applied to the wrapped table's selection
	 * models.
	 */
	public void setSelectionMode(int selectionMode)
	{
		if (m_wrapped!=null)
	      m_wrapped.setSelectionMode(selectionMode);
		else
	      super.setSelectionMode(selectionMode);
	}

	/**
	 * The row, column and cell selection flags are stored on the wrapped table.
	 */
	public void setRowSelectionAllowed(boolean rowSelectionAllowed)
	{
		if (m_wrapped!=null)
	      m_wrapped.setRowSelectionAllowed(rowSelectionAllowed);
		else
	      super.setRowSelectionAllowed(rowSelectionAllowed);
	}
	
	public boolean getRowSelectionAllowed()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getRowSelectionAllowed();
		else
	      return super.getRowSelectionAllowed();
	}
	
	public void setColumnSelectionAllowed(boolean columnSelectionAllowed)
	{
		if (m_wrapped!=null)
	      m_wrapped.setColumnSelectionAllowed(columnSelectionAllowed);
		else
	      super.setColumnSelectionAllowed(columnSelectionAllowed);
	}

	public boolean getColumnSelectionAllowed()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getColumnSelectionAllowed();
		else
	      return super.getColumnSelectionAllowed();
	}

	public void setCellSelectionEnabled(boolean cellSelectionEnabled)
	{
		if (m_wrapped!=null)
	      m_wrapped.setCellSelectionEnabled(cellSelectionEnabled);
		else
	      super.setCellSelectionEnabled(cellSelectionEnabled);
	}
	
	public boolean getCellSelectionEnabled()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getCellSelectionEnabled();
		else
	      return super.getCellSelectionEnabled();
	}
	
	/**
	 * selectAll and clearSelection change the wrapped table's selection models.
	 */
	public void selectAll()
	{
		if (m_wrapped!=null)
	      m_wrapped.selectAll();
		else
	      super.selectAll();
	}
	
	public void clearSelection()
	{
		if (m_wrapped!=null)
	      m_wrapped.clearSelection();
		else
	      super.clearSelection();
	}

	/**
	 * The interval methods take view indices of the wrapped table; JTable throws
	 * IllegalArgumentException when one is out of range.
	 */
	public void setRowSelectionInterval(int index0, int index1)
	{
		if (m_wrapped!=null)
	      m_wrapped.setRowSelectionInterval(index0, index1);
		else
	      super.setRowSelectionInterval(index0, index1);
	}

	public void setColumnSelectionInterval(int index0, int index1)
	{
		if (m_wrapped!=null)
	      m_wrapped.setColumnSelectionInterval(index0, index1);
		else
	      super.setColumnSelectionInterval(index0, index1);
	}
	
	public void addRowSelectionInterval(int index0, int index1)
	{
		if (m_wrapped!=null)
	      m_wrapped.addRowSelectionInterval(index0, index1);
		else
	      super.addRowSelectionInterval(index0, index1);
	}
	
	public void addColumnSelectionInterval(int index0, int index1)
	{
		if (m_wrapped!=null)
	      m_wrapped.addColumnSelectionInterval(index0, index1);
		else
	      super.addColumnSelectionInterval(index0, index1);
	}
	
	public void removeRowSelectionInterval(int index0, int index1)
	{
		if (m_wrapped!=null)
	      m_wrapped.removeRowSelectionInterval(index0, index1);
		else
	      super.removeRowSelectionInterval(index0, index1);
	}
	
	public void removeColumnSelectionInterval(int index0, int index1)
	{
		if (m_wrapped!=null)
	      m_wrapped.removeColumnSelectionInterval(index0, index1);
		else
	      super.removeColumnSelectionInterval(index0, index1);
	}

	/**
	 * Returns -1 when nothing is selected, as JTable does.
	 */
	public int getSelectedRow()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getSelectedRow();
		else
	      return super.getSelectedRow();
	}
	
	public int getSelectedColumn()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getSelectedColumn();
		else
	      return super.getSelectedColumn();
	}
	
	/**
	 * The arrays hold view indices in ascending order and are empty when nothing is selected.
	 */
	public int[] getSelectedRows()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getSelectedRows();
		else
	      return super.getSelectedRows();
	}
	
	public int[] getSelectedColumns()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getSelectedColumns();
		else
	      return super.getSelectedColumns();
	}
	
	public int getSelectedRowCount()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getSelectedRowCount();
		else
	      return super.getSelectedRowCount();
	}
	
	public int getSelectedColumnCount()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getSelectedColumnCount();
		else
	      return super.getSelectedColumnCount();
	}
	
	/**
	 * The row, column and cell tests read the wrapped table's selection models.
	 */
	public boolean isRowSelected(int row)
	{
		if (m_wrapped!=null)
	      return m_wrapped.isRowSelected(row);
		else
	      return super.isRowSelected(row);
	}
	
	public boolean isColumnSelected(int column)
	{
		if (m_wrapped!=null)
	      return m_wrapped.isColumnSelected(column);
		else
	      return super.isColumnSelected(column);
	}
	
	public boolean isCellSelected(int row, int column)
	{
		if (m_wrapped!=null)
	      return m_wrapped.isCellSelected(row, column);
		else
	      return super.isCellSelected(row, column);
	}

	/**
	 * Applies a click-style selection change, with toggle and extend working as JTable's mouse
	 * handling uses them.
	 */
	public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend)
	{
		if (m_wrapped!=null)
	      m_wrapped.changeSelection(rowIndex, columnIndex, toggle, extend);
		else
	      super.changeSelection(rowIndex, columnIndex, toggle, extend);
	}

	/**
	 * Selection colours are held on the wrapped table and used by its renderers.
	 */
	public Color getSelectionForeground()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getSelectionForeground();
		else
	      return super.getSelectionForeground();
	}
	
	public void setSelectionForeground(Color selectionForeground)
	{
		if (m_wrapped!=null)
	      m_wrapped.setSelectionForeground(selectionForeground);
		else
	      super.setSelectionForeground(selectionForeground);
	}
	
	public Color getSelectionBackground()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getSelectionBackground();
		else
	      return super.getSelectionBackground();
	}
	
	public void setSelectionBackground(Color selectionBackground)
	{
		if (m_wrapped!=null)
	      m_wrapped.setSelectionBackground(selectionBackground);
		else
	      super.setSelectionBackground(selectionBackground);
	}

	/**
	 * JTable throws IllegalArgumentException when no column of the wrapped table has the
	 * identifier.
	 */
	public TableColumn getColumn(Object identifier)
	{
		if (m_wrapped!=null)
	      return m_wrapped.getColumn(identifier);
		else
	      return super.getColumn(identifier);
	}

	/**
	 * Maps between view and model column indices using the wrapped table's column model; a
	 * negative index comes back unchanged.
	 */
	public int convertColumnIndexToModel(int viewColumnIndex)
	{
		if (m_wrapped!=null)
	      return m_wrapped.convertColumnIndexToModel(viewColumnIndex);
		else
	      return super.convertColumnIndexToModel(viewColumnIndex);
	}

	public int convertColumnIndexToView(int modelColumnIndex)
	{
		if (m_wrapped!=null)
	      return m_wrapped.convertColumnIndexToView(modelColumnIndex);
		else
	      return super.convertColumnIndexToView(modelColumnIndex);
	}

	/**
	 * Row count is the wrapped table's view count; column count is the number of columns in its
	 * column model.
	 */
	public int getRowCount()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getRowCount();
		else
	      return super.getRowCount();
	}
		    
	public int getColumnCount()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getColumnCount();
		else
	      return super.getColumnCount();
	}

	/**
	 * Name and class for a view column of the wrapped table, taken from its model.
	 */
	public String getColumnName(int column)
	{
		if (m_wrapped!=null)
	      return m_wrapped.getColumnName(column);
		else
	      return super.getColumnName(column);
	}
	
	public Class getColumnClass(int column)
	{
		if (m_wrapped!=null)
	      return m_wrapped.getColumnClass(column);
		else
	      return super.getColumnClass(column);
	}

	/**
	 * The value is read from the wrapped table at view indices. An SrItemDescriptor is replaced by
	 * the result of SwUtilities.getAbstractDescriptor with m_listener and m_dd; every other value,
	 * null included, is returned unchanged.
	 */
	public Object getValueAt(int row, int column)
	{
		if (m_wrapped!=null)
		{
	      // Retrieve the wrapped JTable value
		  Object obj = m_wrapped.getValueAt(row, column);
		  
		  // Is it a SrItemDescriptor?
		  if (obj instanceof SrItemDescriptor)
		  {
			  // Convert it from the LAF to framework
		      obj = SwUtilities.getAbstractDescriptor((SrItemDescriptor) obj, m_listener, m_dd);
		  }
		  
		  // Callers get the converted descriptor, never the raw SrItemDescriptor, for cells that
		  // held one.
		  return obj;
		} else
	      return super.getValueAt(row, column);
	}
	
	/**
	 * Mirror of getValueAt: an ItemDescriptor goes through SwUtilities.getSrAbstractDescriptor
	 * before it is stored, so the wrapped table only receives the converted form. Other values,
	 * null included, are stored as given.
	 */
	public void setValueAt(Object obj, int row, int column)
	{
		if (m_wrapped!=null)
		{
		  // Is the object being set an ItemDescriptor?
		  if (obj instanceof ItemDescriptor)
		  {
			  // Change it from the framework to LAF
			  obj = SwUtilities.getSrAbstractDescriptor((ItemDescriptor) obj, m_listener, m_dd);
		  }
		  
	      // Now set the wrapped JTable value
		  m_wrapped.setValueAt(obj, row, column);
		} else
	      super.setValueAt(obj, row, column);
	}
	
	/**
	 * Editability is decided by the wrapped table and its model.
	 */
	public boolean isCellEditable(int row, int column)
	{
		if (m_wrapped!=null)
	      return m_wrapped.isCellEditable(row, column);
		else
	      return super.isCellEditable(row, column);
	}
	
	/**
	 * Column add, remove and move act on the wrapped table's column model.
	 */
	public void addColumn(TableColumn aColumn)
	{
		if (m_wrapped!=null)
	      m_wrapped.addColumn(aColumn);
		else
	      super.addColumn(aColumn);
	}
	
	public void removeColumn(TableColumn column)
	{
		if (m_wrapped!=null)
	      m_wrapped.removeColumn(column);
		else
	      super.removeColumn(column);
	}
	
	public void moveColumn(int column, int targetColumn)
	{
		if (m_wrapped!=null)
	      m_wrapped.moveColumn(column, targetColumn);
		else
	      super.moveColumn(column, targetColumn);
	}
	
	/**
	 * Both point lookups return -1 for a point outside the wrapped table's rows or columns.
	 */
	public int columnAtPoint(Point point)
	{
		if (m_wrapped!=null)
	      return m_wrapped.columnAtPoint(point);
		else
	      return super.columnAtPoint(point);
	}
	
	public int rowAtPoint(Point point)
	{
		if (m_wrapped!=null)
	      return m_wrapped.rowAtPoint(point);
		else
	      return super.rowAtPoint(point);
	}
	
	/**
	 * The rectangle is in the wrapped table's coordinates; includeSpacing chooses whether the
	 * intercell gaps are counted.
	 */
	public Rectangle getCellRect(int row, int column, boolean includeSpacing)
	{
		if (m_wrapped!=null)
	      return m_wrapped.getCellRect(row, column, includeSpacing);
		else
	      return super.getCellRect(row, column, includeSpacing);
	}

	/**
	 * Column sizing follows the wrapped table's auto-resize mode.
	 */
	public void doLayout()
	{
		if (m_wrapped!=null)
	      m_wrapped.doLayout();
		else
	      super.doLayout();
	}
	
	public void sizeColumnsToFit(int resizingColumn)
	{
		if (m_wrapped!=null)
	      m_wrapped.sizeColumnsToFit(resizingColumn);
		else
	      super.sizeColumnsToFit(resizingColumn);
	}
	
	public void sizeColumnsToFit(boolean lastColumnOnly)
	{
		if (m_wrapped!=null)
	      m_wrapped.sizeColumnsToFit(lastColumnOnly);
		else
	      super.sizeColumnsToFit(lastColumnOnly);
	}

	/**
	 * The tooltip comes from the renderer under the mouse in the wrapped table.
	 */
	public String getToolTipText(MouseEvent event)
	{
		if (m_wrapped!=null)
	      return m_wrapped.getToolTipText(event);
		else
	      return super.getToolTipText(event);
	}
	
	/**
	 * Starts editing on the wrapped table; false when the cell is not editable or the editor
	 * refuses.
	 */
	public boolean editCellAt(int row, int column)
	{
		if (m_wrapped!=null)
	      return m_wrapped.editCellAt(row, column);
		else
	      return super.editCellAt(row, column);
	}

	public boolean editCellAt(int row, int column, EventObject e)
	{
		if (m_wrapped!=null)
	      return m_wrapped.editCellAt(row, column, e);
		else
	      return super.editCellAt(row, column, e);
	}
	
	/**
	 * The editing state and editing row and column are those of the wrapped table; -1 when nothing
	 * is being edited.
	 */
	public boolean isEditing()
	{
		if (m_wrapped!=null)
	      return m_wrapped.isEditing();
		else
	      return super.isEditing();
	}
	
	public Component getEditorComponent()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getEditorComponent();
		else
	      return super.getEditorComponent();
	}
	
	public int getEditingColumn()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getEditingColumn();
		else
	      return super.getEditingColumn();
	}
	
	public int getEditingRow()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getEditingRow();
		else
	      return super.getEditingRow();
	}
	
	/**
	 * The UI delegate and its class ID are those of the wrapped table.
	 */
	public TableUI getUI()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getUI();
		else
	      return super.getUI();
	}
	
	public void setUI(TableUI ui)
	{
		if (m_wrapped!=null)
	      m_wrapped.setUI(ui);
		else
	      super.setUI(ui);
	}
	
	/**
	 * Reloads the wrapped table's look-and-feel delegate.
	 */
	public void updateUI()
	{
		if (m_wrapped!=null)
	      m_wrapped.updateUI();
		else
	      super.updateUI();
	}
	
	public String getUIClassID()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getUIClassID();
		else
	      return super.getUIClassID();
	}

	/**
	 * For a model that is not an SrPanelTableModel, rebuilds the DataDefinition before the wrapped
	 * table receives the model. It attaches a sync listener, destroys each CmRowElement child of
	 * the element named by the wrapped table's name, then creates one row element per model row
	 * holding one string element per column. An SrPanelTableModel skips all this. In that branch
	 * dataModel and m_dd must be non-null, and the named element, if present, must be a
	 * CmTableElement.
	 */
	public void setModel(TableModel dataModel)
	{
		if (m_wrapped!=null)
		{
		  // Are we passing a SrPanelTableModel (Custom)?
		  if (!(dataModel instanceof SrPanelTableModel))
		  {
		    // Assign a DataDefinitionTableModelListener to it (keeps the framework's DD in
		    // sync with the Swing TableModel's DD)
		    dataModel.addTableModelListener(new SwDataDefinitionTableModelListener(m_wrapped, m_dd));
		    
		    // We need to remove any existing DataElements for this table (the new model will create
		    // a new set of DataElements)
		    CmDataElement element = (CmTableElement) m_dd.getElement(m_wrapped.getName());
		    // A missing table element gives an empty Vector, so the delete loop does nothing and
		    // the rebuild below is skipped too, leaving only the listener attached.
		    Vector children = (element!=null) ? element.getLogicalChildren() : new Vector();
		    
		    for (int i=0; i<children.size(); i++)
		    {
		      // Only row children are destroyed; children of any other kind stay in place.
		      if (children.elementAt(i) instanceof CmRowElement)
		      {
		        try
		        {
		          m_dd.destroyDataElement((CmRowElement) children.elementAt(i));
		        } catch (DataException de)
		        {
		          // A row that cannot be destroyed is logged as an error, and the loop goes on to
		          // the next child instead of abandoning the model change.
		          UtTrace.logError(de);
		        }
		      }
		    }
		      
		    // Rows are rebuilt only when the table element exists; without one, the new model gets
		    // no DataDefinition entries.
		    if (element!=null)
		    {
		      CmTableElement table = (CmTableElement) element;
		      // lastRow chains the rows: each is created after the previous one, starting from
		      // null. A 3-row model calls createRowElementAfter with null, then row 0, then row 1.
		      CmRowElement lastRow = null;
		      
		      // Counts are read from the new model, not from the wrapped table, which still holds
		      // its old model until the end of this method.
		      for (int row=0; row<dataModel.getRowCount(); row++)
		      {
		        // Each row has its own try. If a cell fails after its row was made, the row stays
		        // in the DataDefinition with only the cells made so far, and lastRow points at it.
		        // If row creation fails, lastRow keeps the previous row. Either way the next row
		        // is still attempted.
		        try
		        {
		          // Create the row element
		          lastRow = (CmRowElement) m_dd.createRowElementAfter(table, lastRow, null);
		          // Reset for each row, so a row's first cell is created after null and later
		          // cells chain after the one before; a 2 by 3 model ends with 2 rows of 3 string
		          // elements.
		          CmEnumerationElement lastElement = null;
		          
		          for (int col=0; col<dataModel.getColumnCount(); col++)
		          {
		        	// Retrieve the cell's entry from the TableModel
		            if (dataModel.getValueAt(row, col) instanceof ItemDescriptor)
		            {
		              // The cell is read from the model a second time here to cast it.
		              ItemDescriptor descriptor = (ItemDescriptor) dataModel.getValueAt(row, col);
		              // A descriptor cell becomes a string element named by its getName, whose
		              // value is its getTitle on the next line.
		              lastElement = (CmStringElement) m_dd.createStringElementAfter(lastRow, lastElement, descriptor.getName());
		              lastElement.setValue(descriptor.getTitle());
		            } else
		            {
		        	  // Create the cell	
		              lastElement = (CmStringElement) m_dd.createStringElementAfter(lastRow, lastElement, null);
		              // Any other cell gets an unnamed string element whose value is the cell
		              // object's toString(), or no value for an empty (null) cell.
		              lastElement.setValue(Objects.toString(dataModel.getValueAt(row, col), null));		            	
		            }
		          }            
		        } catch (DataException de)
		        {
		          // Can't create the row/cell elements in the DataDefinition! Continue creating the JTable,
		          // but don't map/attach to the DataDefinition
		          UtTrace.logWarning(de);
		        }
		      }
		    }
		  }
		  
		  // Now set the model on the wrapped JTable
		  m_wrapped.setModel(dataModel);
		} else
	      super.setModel(dataModel);
	}
	
	/**
	 * With a wrapped SrPanelTableModel, each call builds a new PanelTableModel around it with its
	 * own new sync listener, so two calls never return the same object. Any other model, or the
	 * superclass model when nothing is wrapped, is returned as it is.
	 */
	public TableModel getModel()
	{
		if (m_wrapped!=null)
		{
		  TableModel model = m_wrapped.getModel();
		  
		  // The listener is attached to the adapter, not to the SrPanelTableModel underneath.
		  if (model instanceof SrPanelTableModel)
		  {
			// Create a TableModel wrapper for this custom TableModel
		    AbstractTableModel panelTableModel = new PanelTableModel((SrPanelTableModel) model, m_listener, m_dd);
		    
		    // Assign a DataDefinitionTableModelListener to it (keeps the framework's DD in
		    // sync with the Swing TableModel's DD)
		    panelTableModel.addTableModelListener(new SwDataDefinitionTableModelListener(m_wrapped, m_dd));
		    
		    return panelTableModel;
		  } else
			return model;
		} else
	      return super.getModel();
	}
	
	/**
	 * Column and selection models are replaced on and read from the wrapped table.
	 */
	public void setColumnModel(TableColumnModel columnModel)
	{
		if (m_wrapped!=null)
	      m_wrapped.setColumnModel(columnModel);
		else
	      super.setColumnModel(columnModel);
	}
	
	public TableColumnModel getColumnModel()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getColumnModel();
		else
	      return super.getColumnModel();
	}
	
	public void setSelectionModel(ListSelectionModel newModel)
	{
		if (m_wrapped!=null)
	      m_wrapped.setSelectionModel(newModel);
		else
	      super.setSelectionModel(newModel);
	}
	
	public ListSelectionModel getSelectionModel()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getSelectionModel();
		else
	      return super.getSelectionModel();
	}
	
	/**
	 * These are JTable's model and column-model listener callbacks. When they are called on the
	 * wrapper, they update the wrapped table's view as if its own models had fired.
	 */
	public void tableChanged(TableModelEvent e)
	{
		if (m_wrapped!=null)
	      m_wrapped.tableChanged(e);
		else
	      super.tableChanged(e);
	}

	public void columnAdded(TableColumnModelEvent e)
	{
		if (m_wrapped!=null)
	      m_wrapped.columnAdded(e);
		else
	      super.columnAdded(e);
	}

	public void columnRemoved(TableColumnModelEvent e)
	{
		if (m_wrapped!=null)
	      m_wrapped.columnRemoved(e);
		else
	      super.columnRemoved(e);
	}
	
	public void columnMoved(TableColumnModelEvent e)
	{
		if (m_wrapped!=null)
	      m_wrapped.columnMoved(e);
		else
	      super.columnMoved(e);
	}
	
	public void columnMarginChanged(ChangeEvent e)
	{
		if (m_wrapped!=null)
	      m_wrapped.columnMarginChanged(e);
		else
	      super.columnMarginChanged(e);
	}
	
	/**
	 * Selection-change callbacks repaint the wrapped table's affected cells.
	 */
	public void columnSelectionChanged(ListSelectionEvent e)
	{
		if (m_wrapped!=null)
	      m_wrapped.columnSelectionChanged(e);
		else
	      super.columnSelectionChanged(e);
	}
	
	public void valueChanged(ListSelectionEvent e)
	{
		if (m_wrapped!=null)
	      m_wrapped.valueChanged(e);
		else
	      super.valueChanged(e);
	}
		
	/**
	 * Editor callbacks end or cancel editing on the wrapped table; editingStopped stores the
	 * editor's value in its model.
	 */
	public void editingStopped(ChangeEvent e)
	{
		if (m_wrapped!=null)
	      m_wrapped.editingStopped(e);
		else
	      super.editingStopped(e);
	}
	
	public void editingCanceled(ChangeEvent e)
	{
		if (m_wrapped!=null)
	      m_wrapped.editingCanceled(e);
		else
	      super.editingCanceled(e);
	}

	/**
	 * Viewport size and scrolling increments come from the wrapped table's row heights and column
	 * widths.
	 */
	public void setPreferredScrollableViewportSize(Dimension size)
	{
		if (m_wrapped!=null)
	      m_wrapped.setPreferredScrollableViewportSize(size);
		else
	      super.setPreferredScrollableViewportSize(size);
	}

	public Dimension getPreferredScrollableViewportSize()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getPreferredScrollableViewportSize();
		else
	      return super.getPreferredScrollableViewportSize();
	}

	public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction)
	{
		if (m_wrapped!=null)
	      return m_wrapped.getScrollableUnitIncrement(visibleRect, orientation, direction);
		else
	      return super.getScrollableUnitIncrement(visibleRect, orientation, direction);
	}

	public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction)
	{
		if (m_wrapped!=null)
	      return m_wrapped.getScrollableBlockIncrement(visibleRect, orientation, direction);
		else
	      return super.getScrollableBlockIncrement(visibleRect, orientation, direction);
	}

	/**
	 * Whether the wrapped table stretches to fill a viewport depends on its auto-resize mode and
	 * size.
	 */
	public boolean getScrollableTracksViewportWidth()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getScrollableTracksViewportWidth();		
		else
	      return super.getScrollableTracksViewportWidth();
	}
	
	public boolean getScrollableTracksViewportHeight()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getScrollableTracksViewportHeight();
		else
	      return super.getScrollableTracksViewportHeight();
	}

	/**
	 * Null when the wrapped table is not editing.
	 */
	public TableCellEditor getCellEditor()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getCellEditor();
		else
	      return super.getCellEditor();
	}
		
	/**
	 * The editor for one cell, chosen by the wrapped table from the column's editor or the default
	 * editor for the column class.
	 */
	public TableCellEditor getCellEditor(int row, int column)
	{
		if (m_wrapped!=null)
	      return m_wrapped.getCellEditor(row, column);
		else
	      return super.getCellEditor(row, column);
	}

	/**
	 * Setting the editor, editing column or editing row changes the wrapped table's editing state
	 * directly.
	 */
	public void setCellEditor(TableCellEditor anEditor)
	{
		if (m_wrapped!=null)
	      m_wrapped.setCellEditor(anEditor);
		else
	      super.setCellEditor(anEditor);
	}

	public void setEditingColumn(int aColumn)
	{
		if (m_wrapped!=null)
	      m_wrapped.setEditingColumn(aColumn);
		else
	      super.setEditingColumn(aColumn);
	}
		    
	public void setEditingRow(int aRow)
	{
		if (m_wrapped!=null)
	      m_wrapped.setEditingRow(aRow);
		else
	      super.setEditingRow(aRow);
	}

	/**
	 * The renderer for one cell, from the column or the default renderer for its class.
	 */
	public TableCellRenderer getCellRenderer(int row, int column)
	{
		if (m_wrapped!=null)
	      return m_wrapped.getCellRenderer(row, column);
		else
	      return super.getCellRenderer(row, column);
	}

	/**
	 * Configures the renderer or editor component for a cell of the wrapped table, using its
	 * selection and focus state.
	 */
	public Component prepareRenderer(TableCellRenderer aRenderer, int row, int column)
	{
		if (m_wrapped!=null)
	      return m_wrapped.prepareRenderer(aRenderer, row, column);
		else
	      return super.prepareRenderer(aRenderer, row, column);
	}

	public Component prepareEditor(TableCellEditor editor, int row, int column)
	{
		if (m_wrapped!=null)
	      return m_wrapped.prepareEditor(editor, row, column);
		else
	      return super.prepareEditor(editor, row, column);
	}

	/**
	 * Ends editing on the wrapped table and removes the editor component from it.
	 */
	public void removeEditor()
	{
		if (m_wrapped!=null)
	      m_wrapped.removeEditor();
		else
	      super.removeEditor();
	}
	
	/**
	 * Both focus queries are answered by the wrapped table.
	 */
	public boolean isManagingFocus()
	{
		if (m_wrapped!=null)
	      return m_wrapped.isManagingFocus();
		else
	      return super.isManagingFocus();
	}
	
	public boolean isFocusTraversable()
	{
		if (m_wrapped!=null)
	      return m_wrapped.isFocusTraversable();
		else
	      return super.isFocusTraversable();
	}
	
	/**
	 * Assistive technologies that query the wrapper see the wrapped table's accessible context.
	 */
	public AccessibleContext getAccessibleContext()
	{
		if (m_wrapped!=null)
	      return m_wrapped.getAccessibleContext();
		else
	      return super.getAccessibleContext();
	}
	
	/**
	 * Returns a fixed notice string and reads no state.
	 */
	private static String getCopyright()
	{
		return "(C)Copyright Example Corp. 2000, 2001";
	}

}
