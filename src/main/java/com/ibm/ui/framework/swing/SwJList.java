package com.ibm.ui.framework.swing;

import com.ibm.aui.DataDefinition;
import com.ibm.aui.DataException;
import com.ibm.aui.shared.CmEnumerationElement;
import com.ibm.aui.shared.CmValidValueElement;
import com.ibm.aui.swing.SrItemDescriptor;
import com.ibm.aui.swing.SrPanelListModel;
import com.ibm.ui.framework.AbstractDescriptor;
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
import java.util.Locale;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.swing.AbstractListModel;
import javax.swing.InputVerifier;
import javax.swing.JList;
import javax.swing.JRootPane;
import javax.swing.JToolTip;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.AncestorListener;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.ListUI;

/**
 * A Swing application specific implementation of javax.swing.JList that takes 
 * a wrapped Swing javax.swing.JList as a parameter. Most methods call the 
 * corresponding method on the wrapped javax.swing.JList instance. 
 * 
 * @see com.ibm.ui.framework.swing.SwListSelectionListener
 * @see com.ibm.ui.framework.swing.PanelListModel
 */
public class SwJList extends JList {

    /**
     * The delegate list. When it is null, every override falls back to the plain JList behaviour.
     */
    private JList m_wrapped;
    private RendererListenerFW m_listener;
    /**
     * The Data Definition kept in step with the list's valid values through setModel and the model
     * listeners.
     */
    private DataDefinition m_dd;
/**
 * SwJList constructor, takes the Swing javax.swing.JList delegate reference as a parameter on the construction.
 * @param delegate JList The Swing javax.swing.JList delegate reference. 
 * @param listener RendererListenerFW listener for the component.
 * @param dd DataDefinition the Data Definition.
 */
    public SwJList(JList delegate, RendererListenerFW listener, DataDefinition dd) {
        // The superclass is built empty. When a delegate is given, almost every method below
        // forwards to it, and this JList's own state is used only when the delegate is null.
        super();
        m_wrapped = delegate;
        m_listener = listener;
        m_dd = dd;
    }
    /**
     * Hashes as equals compares: through the delegate.
     */
    public int hashCode() {
        if (m_wrapped != null) {
            return m_wrapped.hashCode();
        }
        else {
            return super.hashCode();
        }
    }
/**
 * javax.swing.JList method.
 * @return boolean
 * @param object Object
 */
    public boolean equals(Object object) {
        // Equality is the delegate's equality, so this SwJList is compared as if it were the
        // wrapped list (and another SwJList as its own wrapped list).
        if (m_wrapped != null) {
            return m_wrapped.equals(object instanceof SwJList ? ((SwJList)object).m_wrapped : object);
        }
        else {
            return super.equals(object);
        }
    }
/**
 * javax.swing.JList method.
 * @return java.lang.String
 */
    public String toString() {
        if (m_wrapped != null) {
            return m_wrapped.toString();
        }
        else {
            return super.toString();
        }
    }
    /**
     * javax.swing.JList method.
     */
    public String getName() {
        // The name comes from the wrapped list. setModel uses that name to look up the enumeration
        // element in the Data Definition.
        if (m_wrapped != null) {
            return m_wrapped.getName();
        }
        else {
            return super.getName();
        }
    }
/**
 * javax.swing.JList method.
 * @param popupmenu PopupMenu
 */
public synchronized void add(PopupMenu popupmenu) {
    if (m_wrapped != null) {
        m_wrapped.add(popupmenu);
    }
    else {
        super.add(popupmenu);
    }
}
/**
 * javax.swing.JList method.
 * @return Container
 */
public Container getParent() {
if (m_wrapped != null) {
    return m_wrapped.getParent();
}
else {
    return super.getParent();
}
}
    /**
     * javax.swing.JList method.
     */
    public Dimension size() {
        if (m_wrapped != null) {
            return m_wrapped.size();
        }
        else {
            return super.size();
        }
    }
/**
 * javax.swing.JList method.
 * @return boolean
 * @param point Point
 */
public boolean contains(Point point) {
    if (m_wrapped != null) {
        return m_wrapped.contains(point);
    }
    else {
        return super.contains(point);
    }
}
/**
 * javax.swing.JList method.
 * @param menucomponent MenuComponent
 */
public synchronized void remove(MenuComponent menucomponent) {
if (m_wrapped != null) {
    m_wrapped.remove(menucomponent);
}
else {
    super.remove(menucomponent);
}
}
/**
 * javax.swing.JList method.
 * @param string String
 */
public void setName(String string) {
if (m_wrapped != null) {
    m_wrapped.setName(string);
}
else {
    super.setName(string);
}
}
/**
 * javax.swing.JList method.
 * @param printwriter PrintWriter
 */
public void list(PrintWriter printwriter) {
if (m_wrapped != null) {
    m_wrapped.list(printwriter);
}
else {
    super.list(printwriter);
}
}
/**
 * javax.swing.JList method.
 * @param printstream PrintStream
 */
public void list(PrintStream printstream) {
if (m_wrapped != null) {
    m_wrapped.list(printstream);
}
else {
    super.list(printstream);
}
}
/**
 * javax.swing.JList method.
 */
public void list() {
if (m_wrapped != null) {
    m_wrapped.list();
}
else {
    super.list();
}
}
/**
 * javax.swing.JList method.
 * @param i int
 * @param j int
 */
public void setSize(int i, int j) {
if (m_wrapped != null) {
    m_wrapped.setSize(i,j);
}
else {
    super.setSize(i,j);
}
}
/**
 * javax.swing.JList method.
 * @param dimension Dimension
 */
public void setSize(Dimension dimension) {
if (m_wrapped != null) {
    m_wrapped.setSize(dimension);
}
else {
    super.setSize(dimension);
}
}
/**
 * javax.swing.JList method.
 * @param z boolean
 */
public void enable(boolean z) {
if (m_wrapped != null) {
    m_wrapped.enable(z);
}
else {
    super.enable(z);
}
}
/**
 * javax.swing.JList method.
 * @return Point
 */
public Point getLocation() {
if (m_wrapped != null) {
    return m_wrapped.getLocation();
}
else {
    return super.getLocation();
}
}
/**
 * javax.swing.JList method.
 * @return Dimension
 */
public Dimension getSize() {
if (m_wrapped != null) {
    return m_wrapped.getSize();
}
else {
    return super.getSize();
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean isValid() {
if (m_wrapped != null) {
    return m_wrapped.isValid();
}
else {
    return super.isValid();
}
}
/**
 * javax.swing.JList method.
 * @return Point
 */
public Point location() {
if (m_wrapped != null) {
    return m_wrapped.location();
}
else {
    return super.location();
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 * @param event Event
 * @param object Object
 */
public boolean action(Event event, Object object) {
if (m_wrapped != null) {
    return m_wrapped.action(event,object);
}
else {
    return super.action(event,object);
}
}
/**
 * javax.swing.JList method.
 * @return Font
 */
public Font getFont() {
if (m_wrapped != null) {
    return m_wrapped.getFont();
}
else {
    return super.getFont();
}
}
/**
 * javax.swing.JList method.
 * @param i int
 * @param j int
 * @param k int
 * @param l int
 */
public void repaint(int i, int j, int k, int l) {
if (m_wrapped != null) {
    m_wrapped.repaint(i,j,k,l);
}
else {
    super.repaint(i,j,k,l);
}
}
/**
 * javax.swing.JList method.
 */
public void repaint() {
if (m_wrapped != null) {
    m_wrapped.repaint();
}
else {
    super.repaint();
}
}
/**
 * javax.swing.JList method.
 * @param l long
 */
public void repaint(long l) {
if (m_wrapped != null) {
    m_wrapped.repaint(l);
}
else {
    super.repaint(l);
}
}
/**
 * javax.swing.JList method.
 * @return Rectangle
 */
public Rectangle getBounds() {
if (m_wrapped != null) {
    return m_wrapped.getBounds();
}
else {
    return super.getBounds();
}
}
/**
 * javax.swing.JList method.
 */
public void nextFocus() {
if (m_wrapped != null) {
    m_wrapped.nextFocus();
}
else {
    super.nextFocus();
}
}
/**
 * javax.swing.JList method.
 * @return Color
 */
public Color getForeground() {
if (m_wrapped != null) {
    return m_wrapped.getForeground();
}
else {
    return super.getForeground();
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean isVisible() {
if (m_wrapped != null) {
    return m_wrapped.isVisible();
}
else {
    return super.isVisible();
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean isEnabled() {
if (m_wrapped != null) {
    return m_wrapped.isEnabled();
}
else {
    return super.isEnabled();
}
}
/**
 * javax.swing.JList method.
 * @return Color
 */
public Color getBackground() {
if (m_wrapped != null) {
    return m_wrapped.getBackground();
}
else {
    return super.getBackground();
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean isShowing() {
if (m_wrapped != null) {
    return m_wrapped.isShowing();
}
else {
    return super.isShowing();
}
}
/**
 * javax.swing.JList method.
 * @param i int
 * @param j int
 * @param k int
 * @param l int
 */
public void setBounds(int i, int j, int k, int l) {
if (m_wrapped != null) {
    m_wrapped.setBounds(i,j,k,l);
}
else {
    super.setBounds(i,j,k,l);
}
}
/**
 * javax.swing.JList method.
 * @param rectangle Rectangle
 */
public void setBounds(Rectangle rectangle) {
if (m_wrapped != null) {
    m_wrapped.setBounds(rectangle);
}
else {
    super.setBounds(rectangle);
}
}
/**
 * javax.swing.JList method.
 * @param point Point
 */
public void setLocation(Point point) {
if (m_wrapped != null) {
    m_wrapped.setLocation(point);
}
else {
    super.setLocation(point);
}
}
/**
 * javax.swing.JList method.
 * @param i int
 * @param j int
 */
public void setLocation(int i, int j) {
if (m_wrapped != null) {
    m_wrapped.setLocation(i,j);
}
else {
    super.setLocation(i,j);
}
}
    /**
     * javax.swing.JList method.
     */
    public synchronized void addFocusListener(FocusListener focuslistener) {
        if (m_wrapped != null) {
            // The caller's listener is wrapped so that events name this SwJList as their source;
            // removeFocusListener finds the wrapper by the listener it forwards to.
            m_wrapped.addFocusListener(new SwFocusListener(focuslistener, this));
        }
        else {
            super.addFocusListener(focuslistener);
        }
    }
/**
 * javax.swing.JList method.
 */
public void transferFocus() {
if (m_wrapped != null) {
    m_wrapped.transferFocus();
}
else {
    super.transferFocus();
}
}
/**
 * javax.swing.JList method.
 * @return GraphicsConfiguration
 */
public GraphicsConfiguration getGraphicsConfiguration() {
if (m_wrapped != null) {
    return m_wrapped.getGraphicsConfiguration();
}
else {
    return super.getGraphicsConfiguration();
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 * @param event Event
 */
public boolean handleEvent(Event event) {
if (m_wrapped != null) {
    return m_wrapped.handleEvent(event);
}
else {
    return super.handleEvent(event);
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 * @param event Event
 */
public boolean postEvent(Event event) {
if (m_wrapped != null) {
    return m_wrapped.postEvent(event);
}
else {
    return super.postEvent(event);
}
}
/**
 * javax.swing.JList method.
 * @param componentorientation ComponentOrientation
 */
public void setComponentOrientation(ComponentOrientation componentorientation) {
if (m_wrapped != null) {
    m_wrapped.setComponentOrientation(componentorientation);
}
else {
    super.setComponentOrientation(componentorientation);
}
}
/**
 * javax.swing.JList method.
 * @param droptarget DropTarget
 */
public synchronized void setDropTarget(DropTarget droptarget) {
if (m_wrapped != null) {
    m_wrapped.setDropTarget(droptarget);
}
else {
    super.setDropTarget(droptarget);
}
}
/**
 * javax.swing.JList method.
 * @return DropTarget
 */
public synchronized DropTarget getDropTarget() {
if (m_wrapped != null) {
    return m_wrapped.getDropTarget();
}
else {
    return super.getDropTarget();
}
}
/**
 * javax.swing.JList method.
 * @return Toolkit
 */
public Toolkit getToolkit() {
if (m_wrapped != null) {
    return m_wrapped.getToolkit();
}
else {
    return super.getToolkit();
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean isDisplayable() {
if (m_wrapped != null) {
    return m_wrapped.isDisplayable();
}
else {
    return super.isDisplayable();
}
}
/**
 * javax.swing.JList method.
 * @param z boolean
 */
public void enableInputMethods(boolean z) {
if (m_wrapped != null) {
    m_wrapped.enableInputMethods(z);
}
else {
    super.enableInputMethods(z);
}
}
/**
 * javax.swing.JList method.
 * @param z boolean
 */
public void show(boolean z) {
if (m_wrapped != null) {
    m_wrapped.show(z);
}
else {
    super.show(z);
}
}
/**
 * javax.swing.JList method.
 */
public void show() {
if (m_wrapped != null) {
    m_wrapped.show();
}
else {
    super.show();
}
}
    /**
     * javax.swing.JList method.
     * @return Locale
     */
    public Locale getLocale() {
        if (m_wrapped != null) {
            return m_wrapped.getLocale();
        }
        else {
            return super.getLocale();
        }
    }
/**
 * javax.swing.JList method.
 * @param locale Locale
 */
public void setLocale(Locale locale) {
if (m_wrapped != null) {
    m_wrapped.setLocale(locale);
}
else {
    super.setLocale(locale);
}
}
/**
 * javax.swing.JList method.
 * @return ColorModel
 */
public ColorModel getColorModel() {
if (m_wrapped != null) {
    return m_wrapped.getColorModel();
}
else {
    return super.getColorModel();
}
}
/**
 * javax.swing.JList method.
 * @return Point
 */
public Point getLocationOnScreen() {
if (m_wrapped != null) {
    return m_wrapped.getLocationOnScreen();
}
else {
    return super.getLocationOnScreen();
}
}
/**
 * javax.swing.JList method.
 * @param i int
 * @param j int
 */
public void move(int i, int j) {
if (m_wrapped != null) {
    m_wrapped.move(i,j);
}
else {
    super.move(i,j);
}
}
/**
 * javax.swing.JList method.
 * @param i int
 * @param j int
 */
public void resize(int i, int j) {
if (m_wrapped != null) {
    m_wrapped.resize(i,j);
}
else {
    super.resize(i,j);
}
}
/**
 * javax.swing.JList method.
 * @param dimension Dimension
 */
public void resize(Dimension dimension) {
if (m_wrapped != null) {
    m_wrapped.resize(dimension);
}
else {
    super.resize(dimension);
}
}
/**
 * javax.swing.JList method.
 * @return Rectangle
 */
public Rectangle bounds() {
if (m_wrapped != null) {
    return m_wrapped.bounds();
}
else {
    return super.bounds();
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean isLightweight() {
if (m_wrapped != null) {
    return m_wrapped.isLightweight();
}
else {
    return super.isLightweight();
}
}
/**
 * javax.swing.JList method.
 * @return FontMetrics
 * @param font Font
 */
public FontMetrics getFontMetrics(Font font) {
if (m_wrapped != null) {
    return m_wrapped.getFontMetrics(font);
}
else {
    return super.getFontMetrics(font);
}
}
/**
 * javax.swing.JList method.
 * @param cursor Cursor
 */
public void setCursor(Cursor cursor) {
if (m_wrapped != null) {
    m_wrapped.setCursor(cursor);
}
else {
    super.setCursor(cursor);
}
}
/**
 * javax.swing.JList method.
 * @return Cursor
 */
public Cursor getCursor() {
if (m_wrapped != null) {
    return m_wrapped.getCursor();
}
else {
    return super.getCursor();
}
}
/**
 * javax.swing.JList method.
 * @param graphics Graphics
 */
public void paintAll(Graphics graphics) {
if (m_wrapped != null) {
    m_wrapped.paintAll(graphics);
}
else {
    super.paintAll(graphics);
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 * @param image Image
 * @param i int
 * @param j int
 * @param k int
 * @param l int
 * @param i1 int
 */
public boolean imageUpdate(Image image, int i, int j, int k, int l, int i1) {
if (m_wrapped != null) {
    return m_wrapped.imageUpdate(image,i,j,k,l,i1);
}
else {
    return super.imageUpdate(image,i,j,k,l,i1);
}
}
/**
 * javax.swing.JList method.
 * @return Image
 * @param i int
 * @param j int
 */
public Image createImage(int i, int j) {
if (m_wrapped != null) {
    return m_wrapped.createImage(i,j);
}
else {
    return super.createImage(i,j);
}
}
/**
 * javax.swing.JList method.
 * @return Image
 * @param imageproducer ImageProducer
 */
public Image createImage(ImageProducer imageproducer) {
if (m_wrapped != null) {
    return m_wrapped.createImage(imageproducer);
}
else {
    return super.createImage(imageproducer);
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 * @param image Image
 * @param imageobserver ImageObserver
 */
public boolean prepareImage(Image image, ImageObserver imageobserver) {
if (m_wrapped != null) {
    return m_wrapped.prepareImage(image,imageobserver);
}
else {
    return super.prepareImage(image,imageobserver);
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 * @param image Image
 * @param i int
 * @param j int
 * @param imageobserver ImageObserver
 */
public boolean prepareImage(Image image, int i, int j, ImageObserver imageobserver) {
if (m_wrapped != null) {
    return m_wrapped.prepareImage(image,i,j,imageobserver);
}
else {
    return super.prepareImage(image,i,j,imageobserver);
}
}
/**
 * javax.swing.JList method.
 * @return int
 * @param image Image
 * @param imageobserver ImageObserver
 */
public int checkImage(Image image, ImageObserver imageobserver) {
if (m_wrapped != null) {
    return m_wrapped.checkImage(image,imageobserver);
}
else {
    return super.checkImage(image,imageobserver);
}
}
/**
 * javax.swing.JList method.
 * @return int
 * @param image Image
 * @param i int
 * @param j int
 * @param imageobserver ImageObserver
 */
public int checkImage(Image image, int i, int j, ImageObserver imageobserver) {
if (m_wrapped != null) {
    return m_wrapped.checkImage(image,i,j,imageobserver);
}
else {
    return super.checkImage(image,i,j,imageobserver);
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 * @param i int
 * @param j int
 */
public boolean inside(int i, int j) {
if (m_wrapped != null) {
    return m_wrapped.inside(i,j);
}
else {
    return super.inside(i,j);
}
}
    /**
     * javax.swing.JList method.
     * @param componentlistener ComponentListener
     */
    public synchronized void addComponentListener(ComponentListener componentlistener) {
        if (m_wrapped != null) {
            m_wrapped.addComponentListener(componentlistener);
        }
        else {
            super.addComponentListener(componentlistener);
        }
    }
/**
 * javax.swing.JList method.
 * @param componentlistener ComponentListener
 */
public synchronized void removeComponentListener(ComponentListener componentlistener) {
if (m_wrapped != null) {
    m_wrapped.removeComponentListener(componentlistener);
}
else {
    super.removeComponentListener(componentlistener);
}
}
/**
 * javax.swing.JList method.
 * @param focuslistener FocusListener
 */
	public synchronized void removeFocusListener(FocusListener focuslistener) {
	if (m_wrapped != null) {
	    // The wrapper that forwards to the listener passed is removed, because only the
	    // wrapper was registered on the wrapped list.
	    SwFocusListener.removeFrom(m_wrapped, focuslistener);
	}
	else {
	    super.removeFocusListener(focuslistener);
	}
	}
/**
 * javax.swing.JList method.
 * @param hierarchylistener HierarchyListener
 */
public void addHierarchyListener(HierarchyListener hierarchylistener) {
if (m_wrapped != null) {
    m_wrapped.addHierarchyListener(hierarchylistener);
}
else {
    super.addHierarchyListener(hierarchylistener);
}
}
/**
 * javax.swing.JList method.
 * @param hierarchylistener HierarchyListener
 */
public void removeHierarchyListener(HierarchyListener hierarchylistener) {
if (m_wrapped != null) {
    m_wrapped.removeHierarchyListener(hierarchylistener);
}
else {
    super.removeHierarchyListener(hierarchylistener);
}
}
/**
 * javax.swing.JList method.
 * @param hierarchyboundslistener HierarchyBoundsListener
 */
public void addHierarchyBoundsListener(HierarchyBoundsListener hierarchyboundslistener) {
if (m_wrapped != null) {
    m_wrapped.addHierarchyBoundsListener(hierarchyboundslistener);
}
else {
    super.addHierarchyBoundsListener(hierarchyboundslistener);
}
}
/**
 * javax.swing.JList method.
 * @param hierarchyboundslistener HierarchyBoundsListener
 */
public void removeHierarchyBoundsListener(HierarchyBoundsListener hierarchyboundslistener) {
if (m_wrapped != null) {
    m_wrapped.removeHierarchyBoundsListener(hierarchyboundslistener);
}
else {
    super.removeHierarchyBoundsListener(hierarchyboundslistener);
}
}
/**
 * javax.swing.JList method.
 * @param keylistener KeyListener
 */
public synchronized void addKeyListener(KeyListener keylistener) {
if (m_wrapped != null) {
    m_wrapped.addKeyListener(keylistener);
}
else {
    super.addKeyListener(keylistener);
}
}
/**
 * javax.swing.JList method.
 * @param keylistener KeyListener
 */
public synchronized void removeKeyListener(KeyListener keylistener) {
if (m_wrapped != null) {
    m_wrapped.removeKeyListener(keylistener);
}
else {
    super.removeKeyListener(keylistener);
}
}
    /**
     * javax.swing.JList method.
     */
    public synchronized void addMouseListener(MouseListener mouselistener) {
        if (m_wrapped != null) {
            // The caller's listener is wrapped with this SwJList; removeMouseListener finds the
            // wrapper by the listener it forwards to.
            m_wrapped.addMouseListener(new SwMouseListener(mouselistener, this));
        }
        else {
            super.addMouseListener(mouselistener);
        }
    }
/**
 * javax.swing.JList method.
 * @param mouselistener MouseListener
 */
public synchronized void removeMouseListener(MouseListener mouselistener) {
if (m_wrapped != null) {
    // The wrapper that forwards to the listener passed is removed, since the caller's own listener
    // was never registered on the wrapped list.
    SwMouseListener.removeFrom(m_wrapped, mouselistener);
}
else {
    super.removeMouseListener(mouselistener);
}
}
/**
 * javax.swing.JList method.
 * @param mousemotionlistener MouseMotionListener
 */
public synchronized void addMouseMotionListener(MouseMotionListener mousemotionlistener) {
if (m_wrapped != null) {
    m_wrapped.addMouseMotionListener(mousemotionlistener);
}
else {
    super.addMouseMotionListener(mousemotionlistener);
}
}
/**
 * javax.swing.JList method.
 * @param mousemotionlistener MouseMotionListener
 */
public synchronized void removeMouseMotionListener(MouseMotionListener mousemotionlistener) {
if (m_wrapped != null) {
    m_wrapped.removeMouseMotionListener(mousemotionlistener);
}
else {
    super.removeMouseMotionListener(mousemotionlistener);
}
}
    /**
     * javax.swing.JList method.
     * @param inputmethodlistener InputMethodListener
     */
    public synchronized void addInputMethodListener(InputMethodListener inputmethodlistener) {
        if (m_wrapped != null) {
            m_wrapped.addInputMethodListener(inputmethodlistener);
        }
        else {
            super.addInputMethodListener(inputmethodlistener);
        }
    }
/**
 * javax.swing.JList method.
 * @param inputmethodlistener InputMethodListener
 */
public synchronized void removeInputMethodListener(InputMethodListener inputmethodlistener) {
if (m_wrapped != null) {
    m_wrapped.removeInputMethodListener(inputmethodlistener);
}
else {
    super.removeInputMethodListener(inputmethodlistener);
}
}
/**
 * javax.swing.JList method.
 * @return InputMethodRequests
 */
public InputMethodRequests getInputMethodRequests() {
if (m_wrapped != null) {
    return m_wrapped.getInputMethodRequests();
}
else {
    return super.getInputMethodRequests();
}
}
/**
 * javax.swing.JList method.
 * @return InputContext
 */
public InputContext getInputContext() {
if (m_wrapped != null) {
    return m_wrapped.getInputContext();
}
else {
    return super.getInputContext();
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 * @param event Event
 * @param i int
 * @param j int
 */
public boolean mouseDown(Event event, int i, int j) {
if (m_wrapped != null) {
    return m_wrapped.mouseDown(event,i,j);
}
else {
    return super.mouseDown(event,i,j);
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 * @param event Event
 * @param i int
 * @param j int
 */
public boolean mouseDrag(Event event, int i, int j) {
if (m_wrapped != null) {
    return m_wrapped.mouseDrag(event,i,j);
}
else {
    return super.mouseDrag(event,i,j);
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 * @param event Event
 * @param i int
 * @param j int
 */
public boolean mouseUp(Event event, int i, int j) {
if (m_wrapped != null) {
    return m_wrapped.mouseUp(event,i,j);
}
else {
    return super.mouseUp(event,i,j);
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 * @param event Event
 * @param i int
 * @param j int
 */
public boolean mouseMove(Event event, int i, int j) {
if (m_wrapped != null) {
    return m_wrapped.mouseMove(event,i,j);
}
else {
    return super.mouseMove(event,i,j);
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 * @param event Event
 * @param i int
 * @param j int
 */
public boolean mouseEnter(Event event, int i, int j) {
if (m_wrapped != null) {
    return m_wrapped.mouseEnter(event,i,j);
}
else {
    return super.mouseEnter(event,i,j);
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 * @param event Event
 * @param i int
 * @param j int
 */
public boolean mouseExit(Event event, int i, int j) {
if (m_wrapped != null) {
    return m_wrapped.mouseExit(event,i,j);
}
else {
    return super.mouseExit(event,i,j);
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 * @param event Event
 * @param i int
 */
public boolean keyDown(Event event, int i) {
if (m_wrapped != null) {
    return m_wrapped.keyDown(event,i);
}
else {
    return super.keyDown(event,i);
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 * @param event Event
 * @param i int
 */
public boolean keyUp(Event event, int i) {
if (m_wrapped != null) {
    return m_wrapped.keyUp(event,i);
}
else {
    return super.keyUp(event,i);
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 * @param event Event
 * @param object Object
 */
public boolean gotFocus(Event event, Object object) {
if (m_wrapped != null) {
    return m_wrapped.gotFocus(event,object);
}
else {
    return super.gotFocus(event,object);
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 * @param event Event
 * @param object Object
 */
public boolean lostFocus(Event event, Object object) {
if (m_wrapped != null) {
    return m_wrapped.lostFocus(event,object);
}
else {
    return super.lostFocus(event,object);
}
}
    /**
     * javax.swing.JList method.
     * @return ComponentOrientation
     */
    public ComponentOrientation getComponentOrientation() {
        if (m_wrapped != null) {
            return m_wrapped.getComponentOrientation();
        }
        else {
            return super.getComponentOrientation();
        }
    }
/**
 * javax.swing.JList method.
 * @return Component
 * @param component Component
 */
public Component add(Component component) {
if (m_wrapped != null) {
    return m_wrapped.add(component);
}
else {
    return super.add(component);
}
}
/**
 * javax.swing.JList method.
 * @return Component
 * @param component Component
 * @param i int
 */
public Component add(Component component, int i) {
if (m_wrapped != null) {
    return m_wrapped.add(component,i);
}
else {
    return super.add(component,i);
}
}
/**
 * javax.swing.JList method.
 * @return Component
 * @param string String
 * @param component Component
 */
public Component add(String string, Component component) {
if (m_wrapped != null) {
    return m_wrapped.add(string,component);
}
else {
    return super.add(string,component);
}
}
/**
 * javax.swing.JList method.
 * @param component Component
 * @param object Object
 * @param i int
 */
public void add(Component component, Object object, int i) {
if (m_wrapped != null) {
    m_wrapped.add(component,object,i);
}
else {
    super.add(component,object,i);
}
}
/**
 * javax.swing.JList method.
 * @param component Component
 * @param object Object
 */
public void add(Component component, Object object) {
if (m_wrapped != null) {
    m_wrapped.add(component,object);
}
else {
    super.add(component,object);
}
}
/**
 * javax.swing.JList method.
 * @param i int
 */
public void remove(int i) {
if (m_wrapped != null) {
    m_wrapped.remove(i);
}
else {
    super.remove(i);
}
}
/**
 * javax.swing.JList method.
 * @param component Component
 */
public void remove(Component component) {
if (m_wrapped != null) {
    m_wrapped.remove(component);
}
else {
    super.remove(component);
}
}
/**
 * javax.swing.JList method.
 * @param printwriter PrintWriter
 * @param i int
 */
public void list(PrintWriter printwriter, int i) {
if (m_wrapped != null) {
    m_wrapped.list(printwriter,i);
}
else {
    super.list(printwriter,i);
}
}
/**
 * javax.swing.JList method.
 * @param printstream PrintStream
 * @param i int
 */
public void list(PrintStream printstream, int i) {
if (m_wrapped != null) {
    m_wrapped.list(printstream,i);
}
else {
    super.list(printstream,i);
}
}
/**
 * javax.swing.JList method.
 */
public void removeAll() {
if (m_wrapped != null) {
    m_wrapped.removeAll();
}
else {
    super.removeAll();
}
}
/**
 * javax.swing.JList method.
 */
public void invalidate() {
if (m_wrapped != null) {
    m_wrapped.invalidate();
}
else {
    super.invalidate();
}
}
/**
 * javax.swing.JList method.
 * @return Dimension
 */
public Dimension preferredSize() {
if (m_wrapped != null) {
    return m_wrapped.preferredSize();
}
else {
    return super.preferredSize();
}
}
/**
 * javax.swing.JList method.
 * @return Dimension
 */
public Dimension minimumSize() {
if (m_wrapped != null) {
    return m_wrapped.minimumSize();
}
else {
    return super.minimumSize();
}
}
/**
 * javax.swing.JList method.
 * @return int
 */
public int getComponentCount() {
if (m_wrapped != null) {
    return m_wrapped.getComponentCount();
}
else {
    return super.getComponentCount();
}
}
/**
 * javax.swing.JList method.
 * @return Component
 * @param i int
 */
public Component getComponent(int i) {
if (m_wrapped != null) {
    return m_wrapped.getComponent(i);
}
else {
    return super.getComponent(i);
}
}
/**
 * javax.swing.JList method.
 * @return Component[]
 */
public Component[] getComponents() {
if (m_wrapped != null) {
    return m_wrapped.getComponents();
}
else {
    return super.getComponents();
}
}
/**
 * javax.swing.JList method.
 * @return int
 */
public int countComponents() {
if (m_wrapped != null) {
    return m_wrapped.countComponents();
}
else {
    return super.countComponents();
}
}
/**
 * javax.swing.JList method.
 * @return Insets
 */
public Insets insets() {
if (m_wrapped != null) {
    return m_wrapped.insets();
}
else {
    return super.insets();
}
}
/**
 * javax.swing.JList method.
 * @return LayoutManager
 */
public LayoutManager getLayout() {
if (m_wrapped != null) {
    return m_wrapped.getLayout();
}
else {
    return super.getLayout();
}
}
/**
 * javax.swing.JList method.
 * @param layoutmanager LayoutManager
 */
public void setLayout(LayoutManager layoutmanager) {
if (m_wrapped != null) {
    m_wrapped.setLayout(layoutmanager);
}
else {
    super.setLayout(layoutmanager);
}
}
/**
 * javax.swing.JList method.
 */
public void doLayout() {
if (m_wrapped != null) {
    m_wrapped.doLayout();
}
else {
    super.doLayout();
}
}
/**
 * javax.swing.JList method.
 */
public void layout() {
if (m_wrapped != null) {
    m_wrapped.layout();
}
else {
    super.layout();
}
}
/**
 * javax.swing.JList method.
 */
    public void validate() {
        if (m_wrapped != null) {
            m_wrapped.validate();
        }
        else {
            super.validate();
        }
    }
/**
 * javax.swing.JList method.
 * @param graphics Graphics
 */
public void paintComponents(Graphics graphics) {
if (m_wrapped != null) {
    m_wrapped.paintComponents(graphics);
}
else {
    super.paintComponents(graphics);
}
}
/**
 * javax.swing.JList method.
 * @param graphics Graphics
 */
public void printComponents(Graphics graphics) {
if (m_wrapped != null) {
    m_wrapped.printComponents(graphics);
}
else {
    super.printComponents(graphics);
}
}
/**
 * javax.swing.JList method.
 * @param containerlistener ContainerListener
 */
public synchronized void addContainerListener(ContainerListener containerlistener) {
if (m_wrapped != null) {
    m_wrapped.addContainerListener(containerlistener);
}
else {
    super.addContainerListener(containerlistener);
}
}
/**
 * javax.swing.JList method.
 * @param containerlistener ContainerListener
 */
public synchronized void removeContainerListener(ContainerListener containerlistener) {
if (m_wrapped != null) {
    m_wrapped.removeContainerListener(containerlistener);
}
else {
    super.removeContainerListener(containerlistener);
}
}
/**
 * javax.swing.JList method.
 * @param event Event
 */
public void deliverEvent(Event event) {
if (m_wrapped != null) {
    m_wrapped.deliverEvent(event);
}
else {
    super.deliverEvent(event);
}
}
/**
 * javax.swing.JList method.
 * @return Component
 * @param point Point
 */
public Component getComponentAt(Point point) {
if (m_wrapped != null) {
    return m_wrapped.getComponentAt(point);
}
else {
    return super.getComponentAt(point);
}
}
/**
 * javax.swing.JList method.
 * @return Component
 * @param i int
 * @param j int
 */
public Component getComponentAt(int i, int j) {
if (m_wrapped != null) {
    return m_wrapped.getComponentAt(i,j);
}
else {
    return super.getComponentAt(i,j);
}
}
/**
 * javax.swing.JList method.
 * @return Component
 * @param i int
 * @param j int
 */
public Component locate(int i, int j) {
if (m_wrapped != null) {
    return m_wrapped.locate(i,j);
}
else {
    return super.locate(i,j);
}
}
/**
 * javax.swing.JList method.
 * @return Component
 * @param point Point
 */
public Component findComponentAt(Point point) {
if (m_wrapped != null) {
    return m_wrapped.findComponentAt(point);
}
else {
    return super.findComponentAt(point);
}
}
/**
 * javax.swing.JList method.
 * @return Component
 * @param i int
 * @param j int
 */
public Component findComponentAt(int i, int j) {
if (m_wrapped != null) {
    return m_wrapped.findComponentAt(i,j);
}
else {
    return super.findComponentAt(i,j);
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 * @param component Component
 */
public boolean isAncestorOf(Component component) {
if (m_wrapped != null) {
    return m_wrapped.isAncestorOf(component);
}
else {
    return super.isAncestorOf(component);
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 * @param i int
 * @param j int
 */
public boolean contains(int i, int j) {
if (m_wrapped != null) {
    return m_wrapped.contains(i,j);
}
else {
    return super.contains(i,j);
}
}
/**
 * javax.swing.JList method.
 * @param graphics Graphics
 */
public void print(Graphics graphics) {
if (m_wrapped != null) {
    m_wrapped.print(graphics);
}
else {
    super.print(graphics);
}
}
/**
 * javax.swing.JList method.
 */
public void enable() {
if (m_wrapped != null) {
    m_wrapped.enable();
}
else {
    super.enable();
}
}
/**
 * javax.swing.JList method.
 */
public void disable() {
if (m_wrapped != null) {
    m_wrapped.disable();
}
else {
    super.disable();
}
}
/**
 * javax.swing.JList method.
 * @return Point
 * @param point Point
 */
public Point getLocation(Point point) {
if (m_wrapped != null) {
    return m_wrapped.getLocation(point);
}
else {
    return super.getLocation(point);
}
}
/**
 * javax.swing.JList method.
 * @param graphics Graphics
 */
public void update(Graphics graphics) {
if (m_wrapped != null) {
    m_wrapped.update(graphics);
}
else {
    super.update(graphics);
}
}
/**
 * javax.swing.JList method.
 * @return Dimension
 * @param dimension Dimension
 */
public Dimension getSize(Dimension dimension) {
if (m_wrapped != null) {
    return m_wrapped.getSize(dimension);
}
else {
    return super.getSize(dimension);
}
}
/**
 * javax.swing.JList method.
 * @param z boolean
 */
public void setAutoscrolls(boolean z) {
if (m_wrapped != null) {
    m_wrapped.setAutoscrolls(z);
}
else {
    super.setAutoscrolls(z);
}
}
/**
 * javax.swing.JList method.
 * @param isOpaque boolean
 */
public void setOpaque(boolean isOpaque) {
if (m_wrapped != null) {
    m_wrapped.setOpaque(isOpaque);
}
else {
    super.setOpaque(isOpaque);
}
}
/**
 * javax.swing.JList method.
 * @param font Font
 */
public void setFont(Font font) {
if (m_wrapped != null) {
    m_wrapped.setFont(font);
}
else {
    super.setFont(font);
}
}
/**
 * javax.swing.JList method.
 * @return Dimension
 */
public Dimension getPreferredSize() {
if (m_wrapped != null) {
    return m_wrapped.getPreferredSize();
}
else {
    return super.getPreferredSize();
}
}
/**
 * javax.swing.JList method.
 * @param string String
 * @param s1 short
 * @param s2 short
 */
public void firePropertyChange(String string, short s1, short s2) {
if (m_wrapped != null) {
    m_wrapped.firePropertyChange(string,s1,s2);
}
else {
    super.firePropertyChange(string,s1,s2);
}
}
/**
 * javax.swing.JList method.
 * @param string String
 * @param f1 float
 * @param f2 float
 */
public void firePropertyChange(String string, float f1, float f2) {
if (m_wrapped != null) {
    m_wrapped.firePropertyChange(string,f1,f2);
}
else {
    super.firePropertyChange(string,f1,f2);
}
}
/**
 * javax.swing.JList method.
 * @param string String
 * @param b1 byte
 * @param b2 byte
 */
public void firePropertyChange(String string, byte b1, byte b2) {
if (m_wrapped != null) {
    m_wrapped.firePropertyChange(string,b1,b2);
}
else {
    super.firePropertyChange(string,b1,b2);
}
}
/**
 * javax.swing.JList method.
 * @param string String
 * @param z1 boolean
 * @param z2 boolean
 */
public void firePropertyChange(String string, boolean z1, boolean z2) {
if (m_wrapped != null) {
    m_wrapped.firePropertyChange(string,z1,z2);
}
else {
    super.firePropertyChange(string,z1,z2);
}
}
/**
 * javax.swing.JList method.
 * @param string String
 * @param d1 double
 * @param d2 double
 */
public void firePropertyChange(String string, double d1, double d2) {
if (m_wrapped != null) {
    m_wrapped.firePropertyChange(string,d1,d2);
}
else {
    super.firePropertyChange(string,d1,d2);
}
}
/**
 * javax.swing.JList method.
 * @param string String
 * @param l1 long
 * @param l2 long
 */
public void firePropertyChange(String string, long l1, long l2) {
if (m_wrapped != null) {
    m_wrapped.firePropertyChange(string,l1,l2);
}
else {
    super.firePropertyChange(string,l1,l2);
}
}
/**
 * javax.swing.JList method.
 * @param string String
 * @param i1 int
 * @param i2 int
 */
public void firePropertyChange(String string, int i1, int i2) {
if (m_wrapped != null) {
    m_wrapped.firePropertyChange(string,i1,i2);
}
else {
    super.firePropertyChange(string,i1,i2);
}
}
/**
 * javax.swing.JList method.
 * @param string String
 * @param c1 char
 * @param c2 char
 */
public void firePropertyChange(String string, char c1, char c2) {
if (m_wrapped != null) {
    m_wrapped.firePropertyChange(string,c1,c2);
}
else {
    super.firePropertyChange(string,c1,c2);
}
}
/**
 * javax.swing.JList method.
 * @return Rectangle
 */
public Rectangle getVisibleRect() {
if (m_wrapped != null) {
    return m_wrapped.getVisibleRect();
}
else {
    return super.getVisibleRect();
}
}
/**
 * javax.swing.JList method.
 * @param rectangle Rectangle
 */
public void scrollRectToVisible(Rectangle rectangle) {
if (m_wrapped != null) {
    m_wrapped.scrollRectToVisible(rectangle);
}
else {
    super.scrollRectToVisible(rectangle);
}
}
/**
 * javax.swing.JList method.
 * @param rectangle Rectangle
 */
public void repaint(Rectangle rectangle) {
if (m_wrapped != null) {
    m_wrapped.repaint(rectangle);
}
else {
    super.repaint(rectangle);
}
}
/**
 * javax.swing.JList method.
 * @param l long
 * @param i1 int
 * @param i2 int
 * @param i3 int
 * @param i4 int
 */
public void repaint(long l, int i1, int i2, int i3, int i4) {
if (m_wrapped != null) {
    m_wrapped.repaint(l,i1,i2,i3,i4);
}
else {
    super.repaint(l,i1,i2,i3,i4);
}
}
/**
 * javax.swing.JList method.
 * @return Insets
 */
    public Insets getInsets() {
        if (m_wrapped != null) {
            return m_wrapped.getInsets();
        }
        else {
            return super.getInsets();
        }
    }
    /**
     * javax.swing.JList method.
     */
    public Insets getInsets(Insets insets) {
        if (m_wrapped != null) {
            return m_wrapped.getInsets(insets);
        }
        else {
            return super.getInsets(insets);
        }
    }
/**
 * javax.swing.JList method.
 * @return int
 */
public int getWidth() {
if (m_wrapped != null) {
    return m_wrapped.getWidth();
}
else {
    return super.getWidth();
}
}
/**
 * javax.swing.JList method.
 * @return int
 */
public int getHeight() {
if (m_wrapped != null) {
    return m_wrapped.getHeight();
}
else {
    return super.getHeight();
}
}
/**
 * javax.swing.JList method.
 * @param graphics Graphics
 */
public void paint(Graphics graphics) {
if (m_wrapped != null) {
    m_wrapped.paint(graphics);
}
else {
    super.paint(graphics);
}
}
/**
 * javax.swing.JList method.
 * @param graphics Graphics
 */
public void printAll(Graphics graphics) {
if (m_wrapped != null) {
    m_wrapped.printAll(graphics);
}
else {
    super.printAll(graphics);
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean isPaintingTile() {
if (m_wrapped != null) {
    return m_wrapped.isPaintingTile();
}
else {
    return super.isPaintingTile();
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean isFocusCycleRoot() {
if (m_wrapped != null) {
    return m_wrapped.isFocusCycleRoot();
}
else {
    return super.isFocusCycleRoot();
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean isManagingFocus() {
if (m_wrapped != null) {
    return m_wrapped.isManagingFocus();
}
else {
    return super.isManagingFocus();
}
}
/**
 * javax.swing.JList method.
 * @param component Component
 */
public void setNextFocusableComponent(Component component) {
if (m_wrapped != null) {
    m_wrapped.setNextFocusableComponent(component);
}
else {
    super.setNextFocusableComponent(component);
}
}
/**
 * javax.swing.JList method.
 * @return Component
 */
public Component getNextFocusableComponent() {
if (m_wrapped != null) {
    return m_wrapped.getNextFocusableComponent();
}
else {
    return super.getNextFocusableComponent();
}
}
/**
 * javax.swing.JList method.
 * @param z boolean
 */
public void setRequestFocusEnabled(boolean z) {
if (m_wrapped != null) {
    m_wrapped.setRequestFocusEnabled(z);
}
else {
    super.setRequestFocusEnabled(z);
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean isRequestFocusEnabled() {
if (m_wrapped != null) {
    return m_wrapped.isRequestFocusEnabled();
}
else {
    return super.isRequestFocusEnabled();
}
}
/**
 * javax.swing.JList method.
 */
    public void requestFocus() {
        if (m_wrapped != null) {
            m_wrapped.requestFocus();
        }
        else {
            super.requestFocus();
        }
    }
/**
 * javax.swing.JList method.
 */
public void grabFocus() {
if (m_wrapped != null) {
    m_wrapped.grabFocus();
}
else {
    super.grabFocus();
}
}
/**
 * javax.swing.JList method.
 * @param z boolean
 */
public void setVerifyInputWhenFocusTarget(boolean z) {
if (m_wrapped != null) {
    m_wrapped.setVerifyInputWhenFocusTarget(z);
}
else {
    super.setVerifyInputWhenFocusTarget(z);
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean getVerifyInputWhenFocusTarget() {
if (m_wrapped != null) {
    return m_wrapped.getVerifyInputWhenFocusTarget();
}
else {
    return super.getVerifyInputWhenFocusTarget();
}
}
/**
 * javax.swing.JList method.
 * @param dimension Dimension
 */
public void setPreferredSize(Dimension dimension) {
if (m_wrapped != null) {
    m_wrapped.setPreferredSize(dimension);
}
else {
    super.setPreferredSize(dimension);
}
}
/**
 * javax.swing.JList method.
 * @param dimension Dimension
 */
public void setMaximumSize(Dimension dimension) {
if (m_wrapped != null) {
    m_wrapped.setMaximumSize(dimension);
}
else {
    super.setMaximumSize(dimension);
}
}
/**
 * javax.swing.JList method.
 * @return Dimension
 */
public Dimension getMaximumSize() {
if (m_wrapped != null) {
    return m_wrapped.getMaximumSize();
}
else {
    return super.getMaximumSize();
}
}
/**
 * javax.swing.JList method.
 * @param dimension Dimension
 */
public void setMinimumSize(Dimension dimension) {
if (m_wrapped != null) {
    m_wrapped.setMinimumSize(dimension);
}
else {
    super.setMinimumSize(dimension);
}
}
/**
 * javax.swing.JList method.
 * @return Dimension
 */
public Dimension getMinimumSize() {
if (m_wrapped != null) {
    return m_wrapped.getMinimumSize();
}
else {
    return super.getMinimumSize();
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean isMinimumSizeSet() {
if (m_wrapped != null) {
    return m_wrapped.isMinimumSizeSet();
}
else {
    return super.isMinimumSizeSet();
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean isPreferredSizeSet() {
if (m_wrapped != null) {
    return m_wrapped.isPreferredSizeSet();
}
else {
    return super.isPreferredSizeSet();
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean isMaximumSizeSet() {
if (m_wrapped != null) {
    return m_wrapped.isMaximumSizeSet();
}
else {
    return super.isMaximumSizeSet();
}
}
/**
 * javax.swing.JList method.
 * @param border Border
 */
public void setBorder(Border border) {
if (m_wrapped != null) {
    m_wrapped.setBorder(border);
}
else {
    super.setBorder(border);
}
}
/**
 * javax.swing.JList method.
 * @return Border
 */
public Border getBorder() {
if (m_wrapped != null) {
    return m_wrapped.getBorder();
}
else {
    return super.getBorder();
}
}
/**
 * javax.swing.JList method.
 * @return float
 */
public float getAlignmentY() {
if (m_wrapped != null) {
    return m_wrapped.getAlignmentY();
}
else {
    return super.getAlignmentY();
}
}
/**
 * javax.swing.JList method.
 * @param f float
 */
public void setAlignmentY(float f) {
if (m_wrapped != null) {
    m_wrapped.setAlignmentY(f);
}
else {
    super.setAlignmentY(f);
}
}
/**
 * javax.swing.JList method.
 * @return float
 */
public float getAlignmentX() {
if (m_wrapped != null) {
    return m_wrapped.getAlignmentX();
}
else {
    return super.getAlignmentX();
}
}
/**
 * javax.swing.JList method.
 * @param f float
 */
public void setAlignmentX(float f) {
if (m_wrapped != null) {
    m_wrapped.setAlignmentX(f);
}
else {
    super.setAlignmentX(f);
}
}
/**
 * javax.swing.JList method.
 * @param inputverifier InputVerifier
 */
public void setInputVerifier(InputVerifier inputverifier) {
if (m_wrapped != null) {
    m_wrapped.setInputVerifier(inputverifier);
}
else {
    super.setInputVerifier(inputverifier);
}
}
/**
 * javax.swing.JList method.
 * @return InputVerifier
 */
public InputVerifier getInputVerifier() {
if (m_wrapped != null) {
    return m_wrapped.getInputVerifier();
}
else {
    return super.getInputVerifier();
}
}
/**
 * javax.swing.JList method.
 * @return Graphics
 */
public Graphics getGraphics() {
if (m_wrapped != null) {
    return m_wrapped.getGraphics();
}
else {
    return super.getGraphics();
}
}
/**
 * javax.swing.JList method.
 * @param i int
 */
public void setDebugGraphicsOptions(int i) {
if (m_wrapped != null) {
    m_wrapped.setDebugGraphicsOptions(i);
}
else {
    super.setDebugGraphicsOptions(i);
}
}
/**
 * javax.swing.JList method.
 * @return int
 */
public int getDebugGraphicsOptions() {
if (m_wrapped != null) {
    return m_wrapped.getDebugGraphicsOptions();
}
else {
    return super.getDebugGraphicsOptions();
}
}
/**
 * javax.swing.JList method.
 * @param actionlistener ActionListener
 * @param string String
 * @param keystroke KeyStroke
 * @param i int
 */
public void registerKeyboardAction(ActionListener actionlistener, String string, KeyStroke keystroke, int i) {
if (m_wrapped != null) {
    m_wrapped.registerKeyboardAction(actionlistener,string,keystroke,i);
}
else {
    super.registerKeyboardAction(actionlistener,string,keystroke,i);
}
}
/**
 * javax.swing.JList method.
 * @param actionlistener ActionListener
 * @param keystroke KeyStroke
 * @param i int
 */
public void registerKeyboardAction(ActionListener actionlistener, KeyStroke keystroke, int i) {
if (m_wrapped != null) {
    m_wrapped.registerKeyboardAction(actionlistener,keystroke,i);
}
else {
    super.registerKeyboardAction(actionlistener,keystroke,i);
}
}
/**
 * javax.swing.JList method.
 * @param keystroke KeyStroke
 */
public void unregisterKeyboardAction(KeyStroke keystroke) {
if (m_wrapped != null) {
    m_wrapped.unregisterKeyboardAction(keystroke);
}
else {
    super.unregisterKeyboardAction(keystroke);
}
}
/**
 * javax.swing.JList method.
 * @return KeyStroke[]
 */
public KeyStroke[] getRegisteredKeyStrokes() {
if (m_wrapped != null) {
    return m_wrapped.getRegisteredKeyStrokes();
}
else {
    return super.getRegisteredKeyStrokes();
}
}
/**
 * javax.swing.JList method.
 * @return int
 * @param keystroke KeyStroke
 */
public int getConditionForKeyStroke(KeyStroke keystroke) {
if (m_wrapped != null) {
    return m_wrapped.getConditionForKeyStroke(keystroke);
}
else {
    return super.getConditionForKeyStroke(keystroke);
}
}
/**
 * javax.swing.JList method.
 * @return ActionListener
 * @param keystroke KeyStroke
 */
public ActionListener getActionForKeyStroke(KeyStroke keystroke) {
if (m_wrapped != null) {
    return m_wrapped.getActionForKeyStroke(keystroke);
}
else {
    return super.getActionForKeyStroke(keystroke);
}
}
/**
 * javax.swing.JList method.
 */
public void resetKeyboardActions() {
if (m_wrapped != null) {
    m_wrapped.resetKeyboardActions();
}
else {
    super.resetKeyboardActions();
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean requestDefaultFocus() {
if (m_wrapped != null) {
    return m_wrapped.requestDefaultFocus();
}
else {
    return super.requestDefaultFocus();
}
}
/**
 * javax.swing.JList method.
 * @param z boolean
 */
public void setVisible(boolean z) {
if (m_wrapped != null) {
    m_wrapped.setVisible(z);
}
else {
    super.setVisible(z);
}
}
/**
 * javax.swing.JList method.
 */
public void hide() {
if (m_wrapped != null) {
    m_wrapped.hide();
}
else {
    super.hide();
}
}
/**
 * javax.swing.JList method.
 * @param z boolean
 */
public void setEnabled(boolean z) {
if (m_wrapped != null) {
    m_wrapped.setEnabled(z);
}
else {
    super.setEnabled(z);
}
}
/**
 * javax.swing.JList method.
 * @param color Color
 */
public void setForeground(Color color) {
if (m_wrapped != null) {
    m_wrapped.setForeground(color);
}
else {
    super.setForeground(color);
}
}
/**
 * javax.swing.JList method.
 * @param color Color
 */
    public void setBackground(Color color) {
        if (m_wrapped != null) {
            m_wrapped.setBackground(color);
        }
        else {
            super.setBackground(color);
        }
    }
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean isFocusTraversable() {
if (m_wrapped != null) {
    return m_wrapped.isFocusTraversable();
}
else {
    return super.isFocusTraversable();
}
}
/**
 * javax.swing.JList method.
 * @param string String
 */
public void setToolTipText(String string) {
if (m_wrapped != null) {
    m_wrapped.setToolTipText(string);
}
else {
    super.setToolTipText(string);
}
}
/**
 * javax.swing.JList method.
 * @return String
 */
public String getToolTipText() {
if (m_wrapped != null) {
    return m_wrapped.getToolTipText();
}
else {
    return super.getToolTipText();
}
}
/**
 * javax.swing.JList method.
 * @return String
 * @param mouseevent MouseEvent
 */
public String getToolTipText(MouseEvent mouseevent) {
if (m_wrapped != null) {
    return m_wrapped.getToolTipText(mouseevent);
}
else {
    return super.getToolTipText(mouseevent);
}
}
/**
 * javax.swing.JList method.
 * @return Point
 * @param mouseevent MouseEvent
 */
public Point getToolTipLocation(MouseEvent mouseevent) {
if (m_wrapped != null) {
    return m_wrapped.getToolTipLocation(mouseevent);
}
else {
    return super.getToolTipLocation(mouseevent);
}
}
/**
 * javax.swing.JList method.
 * @return JToolTip
 */
public JToolTip createToolTip() {
if (m_wrapped != null) {
    return m_wrapped.createToolTip();
}
else {
    return super.createToolTip();
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean getAutoscrolls() {
if (m_wrapped != null) {
    return m_wrapped.getAutoscrolls();
}
else {
    return super.getAutoscrolls();
}
}
/**
 * javax.swing.JList method.
 * @param i int
 * @param j int
 * @param k int
 * @param l int
 */
public void reshape(int i, int j, int k, int l) {
if (m_wrapped != null) {
    m_wrapped.reshape(i,j,k,l);
}
else {
    super.reshape(i,j,k,l);
}
}
/**
 * javax.swing.JList method.
 * @return Rectangle
 * @param rectangle Rectangle
 */
public Rectangle getBounds(Rectangle rectangle) {
if (m_wrapped != null) {
    return m_wrapped.getBounds(rectangle);
}
else {
    return super.getBounds(rectangle);
}
}
/**
 * javax.swing.JList method.
 * @return int
 */
public int getX() {
if (m_wrapped != null) {
    return m_wrapped.getX();
}
else {
    return super.getX();
}
}
/**
 * javax.swing.JList method.
 * @return int
 */
public int getY() {
if (m_wrapped != null) {
    return m_wrapped.getY();
}
else {
    return super.getY();
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean hasFocus() {
if (m_wrapped != null) {
    return m_wrapped.hasFocus();
}
else {
    return super.hasFocus();
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean isOpaque() {
if (m_wrapped != null) {
    return m_wrapped.isOpaque();
}
else {
    return super.isOpaque();
}
}
/**
 * javax.swing.JList method.
 * @param rectangle Rectangle
 */
public void computeVisibleRect(Rectangle rectangle) {
if (m_wrapped != null) {
    m_wrapped.computeVisibleRect(rectangle);
}
else {
    super.computeVisibleRect(rectangle);
}
}
/**
 * javax.swing.JList method.
 * @param string String
 * @param propertychangelistener PropertyChangeListener
 */
public synchronized void addPropertyChangeListener(String string, PropertyChangeListener propertychangelistener) {
if (m_wrapped != null) {
    m_wrapped.addPropertyChangeListener(string,propertychangelistener);
}
else {
    super.addPropertyChangeListener(string,propertychangelistener);
}
}
/**
 * javax.swing.JList method.
 * @param propertychangelistener PropertyChangeListener
 */
public synchronized void addPropertyChangeListener(PropertyChangeListener propertychangelistener) {
if (m_wrapped != null) {
    m_wrapped.addPropertyChangeListener(propertychangelistener);
}
else {
    super.addPropertyChangeListener(propertychangelistener);
}
}
/**
 * javax.swing.JList method.
 * @param string String
 * @param propertychangelistener PropertyChangeListener
 */
public synchronized void removePropertyChangeListener(String string, PropertyChangeListener propertychangelistener) {
if (m_wrapped != null) {
    m_wrapped.removePropertyChangeListener(string,propertychangelistener);
}
else {
    super.removePropertyChangeListener(string,propertychangelistener);
}
}
/**
 * javax.swing.JList method.
 * @param propertychangelistener PropertyChangeListener
 */
public synchronized void removePropertyChangeListener(PropertyChangeListener propertychangelistener) {
if (m_wrapped != null) {
    m_wrapped.removePropertyChangeListener(propertychangelistener);
}
else {
    super.removePropertyChangeListener(propertychangelistener);
}
}
/**
 * javax.swing.JList method.
 * @param vetoablechangelistener VetoableChangeListener
 */
public synchronized void addVetoableChangeListener(VetoableChangeListener vetoablechangelistener) {
if (m_wrapped != null) {
    m_wrapped.addVetoableChangeListener(vetoablechangelistener);
}
else {
    super.addVetoableChangeListener(vetoablechangelistener);
}
}
/**
 * javax.swing.JList method.
 * @param vetoablechangelistener VetoableChangeListener
 */
public synchronized void removeVetoableChangeListener(VetoableChangeListener vetoablechangelistener) {
if (m_wrapped != null) {
    m_wrapped.removeVetoableChangeListener(vetoablechangelistener);
}
else {
    super.removeVetoableChangeListener(vetoablechangelistener);
}
}
/**
 * javax.swing.JList method.
 * @return Container
 */
public Container getTopLevelAncestor() {
if (m_wrapped != null) {
    return m_wrapped.getTopLevelAncestor();
}
else {
    return super.getTopLevelAncestor();
}
}
/**
 * javax.swing.JList method.
 * @param ancestorListener AncestorListener
 */
public void addAncestorListener(AncestorListener ancestorListener) {
if (m_wrapped != null) {
    m_wrapped.addAncestorListener(ancestorListener);
}
else {
    super.addAncestorListener(ancestorListener);
}
}
/**
 * javax.swing.JList method.
 * @param ancestorlistener AncestorListener
 */
public void removeAncestorListener(AncestorListener ancestorlistener) {
if (m_wrapped != null) {
    m_wrapped.removeAncestorListener(ancestorlistener);
}
else {
    super.removeAncestorListener(ancestorlistener);
}
}
/**
 * javax.swing.JList method.
 * @return EventListener[]
 * @param listenerType Class
 */
public EventListener[] getListeners(Class listenerType) {
if (m_wrapped != null) {
    return m_wrapped.getListeners(listenerType);
}
else {
    return super.getListeners(listenerType);
}
}
/**
 * javax.swing.JList method.
 */
public void addNotify() {
// addNotify and removeNotify are forwarded, so the peer lifecycle belongs to the wrapped list, not
// to this object.
if (m_wrapped != null) {
    m_wrapped.addNotify();
}
else {
    super.addNotify();
}
}
/**
 * javax.swing.JList method.
 */
public void removeNotify() {
if (m_wrapped != null) {
    m_wrapped.removeNotify();
}
else {
    super.removeNotify();
}
}
/**
 * javax.swing.JList method.
 */
public void revalidate() {
if (m_wrapped != null) {
    m_wrapped.revalidate();
}
else {
    super.revalidate();
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean isValidateRoot() {
if (m_wrapped != null) {
    return m_wrapped.isValidateRoot();
}
else {
    return super.isValidateRoot();
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean isOptimizedDrawingEnabled() {
if (m_wrapped != null) {
    return m_wrapped.isOptimizedDrawingEnabled();
}
else {
    return super.isOptimizedDrawingEnabled();
}
}
/**
 * javax.swing.JList method.
 * @param rectangle Rectangle
 */
public void paintImmediately(Rectangle rectangle) {
if (m_wrapped != null) {
    m_wrapped.paintImmediately(rectangle);
}
else {
    super.paintImmediately(rectangle);
}
}
/**
 * javax.swing.JList method.
 * @param i int
 * @param j int
 * @param k int
 * @param l int
 */
public void paintImmediately(int i, int j, int k, int l) {
if (m_wrapped != null) {
    m_wrapped.paintImmediately(i,j,k,l);
}
else {
    super.paintImmediately(i,j,k,l);
}
}
/**
 * javax.swing.JList method.
 * @param z boolean
 */
public void setDoubleBuffered(boolean z) {
if (m_wrapped != null) {
    m_wrapped.setDoubleBuffered(z);
}
else {
    super.setDoubleBuffered(z);
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean isDoubleBuffered() {
if (m_wrapped != null) {
    return m_wrapped.isDoubleBuffered();
}
else {
    return super.isDoubleBuffered();
}
}
/**
 * javax.swing.JList method.
 * @return JRootPane
 */
public JRootPane getRootPane() {
if (m_wrapped != null) {
    return m_wrapped.getRootPane();
}
else {
    return super.getRootPane();
}
}
/**
 * javax.swing.JList method.
 * @return ListUI
 */
public ListUI getUI() {
if (m_wrapped != null) {
    return m_wrapped.getUI();
}
else {
    return super.getUI();
}
}
/**
 * javax.swing.JList method.
 * @param listui ListUI
 */
public void setUI(ListUI listui) {
if (m_wrapped != null) {
    m_wrapped.setUI(listui);
}
else {
    super.setUI(listui);
}
}
/**
 * javax.swing.JList method.
 */
public void updateUI() {
if (m_wrapped != null) {
    m_wrapped.updateUI();
}
else {
    super.updateUI();
}
}
/**
 * javax.swing.JList method.
 * @return String
 */
public String getUIClassID() {
if (m_wrapped != null) {
    return m_wrapped.getUIClassID();
}
else {
    return super.getUIClassID();
}
}
/**
 * javax.swing.JList method.
 * @return Object
 */
public Object getPrototypeCellValue() {
if (m_wrapped != null) {
    return m_wrapped.getPrototypeCellValue();
}
else {
    return super.getPrototypeCellValue();
}
}
/**
 * javax.swing.JList method.
 * @param object Object
 */
public void setPrototypeCellValue(Object object) {
if (m_wrapped != null) {
    m_wrapped.setPrototypeCellValue(object);
}
else {
    super.setPrototypeCellValue(object);
}
}
/**
 * javax.swing.JList method.
 * @return int
 */
public int getFixedCellWidth() {
if (m_wrapped != null) {
    return m_wrapped.getFixedCellWidth();
}
else {
    return super.getFixedCellWidth();
}
}
/**
 * javax.swing.JList method.
 * @param i int
 */
public void setFixedCellWidth(int i) {
if (m_wrapped != null) {
    m_wrapped.setFixedCellWidth(i);
}
else {
    super.setFixedCellWidth(i);
}
}
/**
 * javax.swing.JList method.
 * @return int
 */
public int getFixedCellHeight() {
if (m_wrapped != null) {
    return m_wrapped.getFixedCellHeight();
}
else {
    return super.getFixedCellHeight();
}
}
/**
 * javax.swing.JList method.
 * @param i int
 */
public void setFixedCellHeight(int i) {
if (m_wrapped != null) {
    m_wrapped.setFixedCellHeight(i);
}
else {
    super.setFixedCellHeight(i);
}
}
    /**
     * javax.swing.JList method.
     * @return ListCellRenderer
     */
public ListCellRenderer getCellRenderer() {
if (m_wrapped != null) {
    return m_wrapped.getCellRenderer();
}
else {
    return super.getCellRenderer();
}
}
/**
 * javax.swing.JList method.
 * @param listcellrenderer ListCellRenderer
 */
public void setCellRenderer(ListCellRenderer listcellrenderer) {
if (m_wrapped != null) {
    m_wrapped.setCellRenderer(listcellrenderer);
}
else {
    super.setCellRenderer(listcellrenderer);
}
}
/**
 * javax.swing.JList method.
 * @return Color
 */
public Color getSelectionForeground() {
if (m_wrapped != null) {
    return m_wrapped.getSelectionForeground();
}
else {
    return super.getSelectionForeground();
}
}
/**
 * javax.swing.JList method.
 * @param color Color
 */
public void setSelectionForeground(Color color) {
if (m_wrapped != null) {
    m_wrapped.setSelectionForeground(color);
}
else {
    super.setSelectionForeground(color);
}
}
/**
 * javax.swing.JList method.
 * @return Color
 */
public Color getSelectionBackground() {
if (m_wrapped != null) {
    return m_wrapped.getSelectionBackground();
}
else {
    return super.getSelectionBackground();
}
}
/**
 * javax.swing.JList method.
 * @param color Color
 */
public void setSelectionBackground(Color color) {
if (m_wrapped != null) {
    m_wrapped.setSelectionBackground(color);
}
else {
    super.setSelectionBackground(color);
}
}
/**
 * javax.swing.JList method.
 * @return int
 */
public int getVisibleRowCount() {
if (m_wrapped != null) {
    return m_wrapped.getVisibleRowCount();
}
else {
    return super.getVisibleRowCount();
}
}
/**
 * javax.swing.JList method.
 * @param i int
 */
public void setVisibleRowCount(int i) {
if (m_wrapped != null) {
    m_wrapped.setVisibleRowCount(i);
}
else {
    super.setVisibleRowCount(i);
}
}
/**
 * javax.swing.JList method.
 * @return int
 */
public int getFirstVisibleIndex() {
if (m_wrapped != null) {
    return m_wrapped.getFirstVisibleIndex();
}
else {
    return super.getFirstVisibleIndex();
}
}
/**
 * javax.swing.JList method.
 * @return int
 */
public int getLastVisibleIndex() {
if (m_wrapped != null) {
    return m_wrapped.getLastVisibleIndex();
}
else {
    return super.getLastVisibleIndex();
}
}
/**
 * javax.swing.JList method.
 * @param i int
 */
public void ensureIndexIsVisible(int i) {
if (m_wrapped != null) {
    m_wrapped.ensureIndexIsVisible(i);
}
else {
    super.ensureIndexIsVisible(i);
}
}
/**
 * javax.swing.JList method.
 * @return int
 * @param point Point
 */
public int locationToIndex(Point point) {
if (m_wrapped != null) {
    return m_wrapped.locationToIndex(point);
}
else {
    return super.locationToIndex(point);
}
}
/**
 * javax.swing.JList method.
 * @return Point
 * @param i int
 */
public Point indexToLocation(int i) {
if (m_wrapped != null) {
    return m_wrapped.indexToLocation(i);
}
else {
    return super.indexToLocation(i);
}
}
/**
 * javax.swing.JList method.
 * @return Rectangle
 * @param i int
 * @param j int
 */
public Rectangle getCellBounds(int i, int j) {
if (m_wrapped != null) {
    return m_wrapped.getCellBounds(i,j);
}
else {
    return super.getCellBounds(i,j);
}
}
/**
 * Wraps an SrPanelListModel of the wrapped list in a PanelListModel
 * that is kept in step with the Data Definition.
 * @return ListModel
 */
        public ListModel getModel() {
        // Each call builds a new PanelListModel around the wrapped SrPanelListModel and registers
        // a new SwDataDefinitionListDataListener on it. Two calls therefore never return the same
        // instance, so callers should not compare models by identity or keep listeners on a
        // returned model and expect a later call to return it.
        if (m_wrapped != null) {
            ListModel model = m_wrapped.getModel();
            // Only an SrPanelListModel is wrapped. Any other model is returned unchanged.
            if (model instanceof SrPanelListModel) {
                AbstractListModel panelListModel = new PanelListModel((SrPanelListModel)model, m_listener, m_dd);
                panelListModel.addListDataListener(new SwDataDefinitionListDataListener(m_wrapped, m_dd));
                return panelListModel;
            }
            else {
                return model;
            }
        }
        else {
            return super.getModel();
        }
        }
/**
 * javax.swing.JList method.
 * @param model ListModel
 */
public void setModel(ListModel model) {
    // Replacing the model also rewrites the valid values of this list's enumeration element in the
    // Data Definition, so the two stay in step. A model that is already an SrPanelListModel skips
    // that step and is handed straight to the wrapped list.
    if (m_wrapped != null) {
        // Order matters here. The listener is registered and the Data Definition is rebuilt before
        // the wrapped list sees the new model, so the definition already holds the new values when
        // the wrapped list switches models. The model replaced (or set again) loses its listener
        // first, so it no longer changes the Data Definition and no model has two.
        SwDataDefinitionListDataListener.removeFrom(m_wrapped.getModel());
        if (!(model instanceof SrPanelListModel)) {
            // Register a DataDefinitionListDataListener on the new ListModel.
            model.addListDataListener(new SwDataDefinitionListDataListener(m_wrapped, m_dd));
            
            // Get the EnumerationElement for this list.
            CmEnumerationElement enumElem = (CmEnumerationElement)m_dd.getElement(m_wrapped.getName());
            
            // Remove all of the ValidValueElement objects from the native DataDefinition.
            CmValidValueElement[] oldValidValues = enumElem.getValidValues();
            // Every existing valid value is destroyed first, so a value that is not in the new
            // model does not survive. A failure on one value is logged, and the loop goes on with
            // the rest.
            for (int x = 0; x < oldValidValues.length; x++) {
                try {
                    m_dd.destroyDataElement(oldValidValues[x]);
                }
                catch (DataException e) {
                    UtTrace.logError(e);
                }
            }
            
            // Create new ValidValueElement objects for each ItemDescriptor 
            // in the model.
            CmValidValueElement lastValidValue = null;
            // New valid values are created in model order, each placed after the one before it.
            // The first is created after null. If one creation fails, lastValidValue keeps the
            // last value that worked, so the next item goes after it. For example, items A, B, C
            // with a failure on B give the order A, C.
            for (int x = 0; x < model.getSize(); x++) {
                // Only ItemDescriptor elements become valid values. Any other element stays in the
                // model but has no entry in the Data Definition.
                if (model.getElementAt(x) instanceof ItemDescriptor) {
                    AbstractDescriptor item = (ItemDescriptor)model.getElementAt(x);
                    try {
                        lastValidValue = (CmValidValueElement)m_dd.createValidValueAfter(
                         enumElem, 
                         lastValidValue, 
                         item.getName(), 
                         item.getTitle());
                    }
                    catch (DataException e) {
                        // A creation failure is logged as a warning and that item is skipped. It
                        // is not rethrown, so setModel still installs the model.
                        UtTrace.logWarning(e);
                    }
                }
            }
        }
        // The wrapped list always gets the model as passed, whether or not the Data Definition
        // sync ran.
        m_wrapped.setModel(model);
    }
    else {
        super.setModel(model);
    }
}
/**
 * javax.swing.JList method.
 * @param vector Vector
 */
public void setListData(Vector vector) {
if (m_wrapped != null) {
    // Convert the vector to an array and delegate to setListData(Object[]).
    if (vector != null) {
        // The vector is copied into an array, so both overloads share the PanelListModel handling.
        // A null vector is passed on as a null array rather than rejected here.
        Object[] data = new Object[vector.size()];
        vector.copyInto(data);
        setListData(data);
    }
    else {
        setListData((Object[])(null));
    }
}
else {
    super.setListData(vector);
}
}
/**
 * javax.swing.JList method.
 * @param listData Object[]
 */
public void setListData(Object[] listData) {
if (m_wrapped != null) {
    // This depends on getModel: when the wrapped list holds an SrPanelListModel, getModel returns
    // a PanelListModel, and the data goes through setList. Otherwise a plain model is replaced by
    // the wrapped list's own setListData.
    ListModel model = getModel();
    // If the model is a PanelListModel, setList().
    // Otherwise, pass the data to the wrapped list.
    if (model instanceof PanelListModel) {
        ((PanelListModel)model).setList(listData);
    }
    else {
        m_wrapped.setListData(listData);
    }
}
else {
    super.setListData(listData);
}
}
/**
 * javax.swing.JList method.
 * @return ListSelectionModel
 */
public ListSelectionModel getSelectionModel() {
if (m_wrapped != null) {
    return m_wrapped.getSelectionModel();
}
else {
    return super.getSelectionModel();
}
}
/**
 * javax.swing.JList method.
 * @param listSelectionListener ListSelectionListener
 */
public void addListSelectionListener(ListSelectionListener listSelectionListener) {
    if (m_wrapped != null) {
        // The caller's listener is wrapped with this SwJList; removeListSelectionListener finds the
        // wrapper by the listener it forwards to.
        m_wrapped.addListSelectionListener(new SwListSelectionListener(listSelectionListener, this));
    }
    else {
        super.addListSelectionListener(listSelectionListener);
    }
}
/**
 * javax.swing.JList method.
 * @param listselectionlistener ListSelectionListener
 */
public void removeListSelectionListener(ListSelectionListener listselectionlistener) {
if (m_wrapped != null) {
    // The wrapper that passes events to the argument is removed rather than the argument. It is
    // the only object the wrapped list knows about.
    SwListSelectionListener.removeFrom(m_wrapped, listselectionlistener);
}
else {
    super.removeListSelectionListener(listselectionlistener);
}
}
/**
 * javax.swing.JList method.
 * @param listselectionmodel ListSelectionModel
 */
public void setSelectionModel(ListSelectionModel listselectionmodel) {
if (m_wrapped != null) {
    m_wrapped.setSelectionModel(listselectionmodel);
}
else {
    super.setSelectionModel(listselectionmodel);
}
}
/**
 * javax.swing.JList method.
 * @param i int
 */
public void setSelectionMode(int i) {
if (m_wrapped != null) {
    m_wrapped.setSelectionMode(i);
}
else {
    super.setSelectionMode(i);
}
}
/**
 * javax.swing.JList method.
 * @return int
 */
public int getSelectionMode() {
if (m_wrapped != null) {
    return m_wrapped.getSelectionMode();
}
else {
    return super.getSelectionMode();
}
}
/**
 * javax.swing.JList method.
 * @return int
 */
public int getAnchorSelectionIndex() {
if (m_wrapped != null) {
    return m_wrapped.getAnchorSelectionIndex();
}
else {
    return super.getAnchorSelectionIndex();
}
}
/**
 * javax.swing.JList method.
 * @return int
 */
public int getLeadSelectionIndex() {
if (m_wrapped != null) {
    return m_wrapped.getLeadSelectionIndex();
}
else {
    return super.getLeadSelectionIndex();
}
}
/**
 * javax.swing.JList method.
 * @return int
 */
public int getMinSelectionIndex() {
if (m_wrapped != null) {
    return m_wrapped.getMinSelectionIndex();
}
else {
    return super.getMinSelectionIndex();
}
}
/**
 * javax.swing.JList method.
 * @return int
 */
public int getMaxSelectionIndex() {
if (m_wrapped != null) {
    return m_wrapped.getMaxSelectionIndex();
}
else {
    return super.getMaxSelectionIndex();
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 * @param i int
 */
public boolean isSelectedIndex(int i) {
if (m_wrapped != null) {
    return m_wrapped.isSelectedIndex(i);
}
else {
    return super.isSelectedIndex(i);
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean isSelectionEmpty() {
if (m_wrapped != null) {
    return m_wrapped.isSelectionEmpty();
}
else {
    return super.isSelectionEmpty();
}
}
/**
 * javax.swing.JList method.
 */
public void clearSelection() {
if (m_wrapped != null) {
    m_wrapped.clearSelection();
}
else {
    super.clearSelection();
}
}
/**
 * javax.swing.JList method.
 * @param i int
 * @param j int
 */
public void setSelectionInterval(int i, int j) {
if (m_wrapped != null) {
    m_wrapped.setSelectionInterval(i,j);
}
else {
    super.setSelectionInterval(i,j);
}
}
/**
 * javax.swing.JList method.
 * @param i int
 * @param j int
 */
public void addSelectionInterval(int i, int j) {
if (m_wrapped != null) {
    m_wrapped.addSelectionInterval(i,j);
}
else {
    super.addSelectionInterval(i,j);
}
}
/**
 * javax.swing.JList method.
 * @param i int
 * @param j int
 */
public void removeSelectionInterval(int i, int j) {
if (m_wrapped != null) {
    m_wrapped.removeSelectionInterval(i,j);
}
else {
    super.removeSelectionInterval(i,j);
}
}
/**
 * javax.swing.JList method.
 * @param z boolean
 */
public void setValueIsAdjusting(boolean z) {
if (m_wrapped != null) {
    m_wrapped.setValueIsAdjusting(z);
}
else {
    super.setValueIsAdjusting(z);
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean getValueIsAdjusting() {
if (m_wrapped != null) {
    return m_wrapped.getValueIsAdjusting();
}
else {
    return super.getValueIsAdjusting();
}
}
/**
 * javax.swing.JList method.
 * @return int[]
 */
public int[] getSelectedIndices() {
if (m_wrapped != null) {
    return m_wrapped.getSelectedIndices();
}
else {
    return super.getSelectedIndices();
}
}
/**
 * javax.swing.JList method.
 * @param i int
 */
public void setSelectedIndex(int i) {
if (m_wrapped != null) {
    m_wrapped.setSelectedIndex(i);
}
else {
    super.setSelectedIndex(i);
}
}
/**
 * javax.swing.JList method.
 * @param selection int[]
 */
public void setSelectedIndices(int[] selection) {
if (m_wrapped != null) {
    m_wrapped.setSelectedIndices(selection);
}
else {
    super.setSelectedIndices(selection);
}
}
/**
 * javax.swing.JList method.
 * 
 * @return Object[] It is declared to return Object[] in the super class definition.
 */
public Object[] getSelectedValues() {
    if (m_wrapped != null) {
        // The selected values are converted to framework descriptors, so the array returned is not
        // the wrapped list's own array.
        return SwUtilities.getAbstractDescriptorArray(m_wrapped.getSelectedValues(), m_listener, m_dd);
    }
    else {
        return super.getSelectedValues();
    }
}
/**
 * javax.swing.JList method.
 * @return int
 */
public int getSelectedIndex() {
if (m_wrapped != null) {
    return m_wrapped.getSelectedIndex();
}
else {
    return super.getSelectedIndex();
}
}
/**
 * javax.swing.JList method.
 * @return Object
 */
public Object getSelectedValue() {
    if (m_wrapped != null) {
        // The wrapped list holds SrItemDescriptor objects. Callers get them converted to framework
        // descriptors, while any other value is returned as is. A null value, meaning no
        // selection, fails the instanceof test and is returned as null.
        Object value = m_wrapped.getSelectedValue();
        if (value instanceof SrItemDescriptor) {
            value = SwUtilities.getAbstractDescriptor((SrItemDescriptor)value, m_listener, m_dd);
        }
        return value;
    }
    else {
        return super.getSelectedValue();
    }
}
/**
 * javax.swing.JList method.
 * @param object Object
 * @param z boolean
 */
public void setSelectedValue(Object object, boolean z) {
    // A framework ItemDescriptor is matched to the wrapped list's SrItemDescriptor by equal name
    // and equal title, and the first match is selected. If nothing matches, or the object is some
    // other type, the object is passed to the wrapped list unchanged.
    if (m_wrapped != null) {
        if (object instanceof ItemDescriptor) {
            ItemDescriptor item = (ItemDescriptor)object;
            ListModel delegateModel = m_wrapped.getModel();
            for (int x = 0; x < delegateModel.getSize(); x++) {
                if (delegateModel.getElementAt(x) instanceof SrItemDescriptor) {
                    SrItemDescriptor swItem = (SrItemDescriptor)delegateModel.getElementAt(x);
                    // The name and title of the SrItemDescriptor are dereferenced here, so a null
                    // name or title on an element in the wrapped model throws at this point.
                    if (swItem.getName().equals(item.getName()) && swItem.getTitle().equals(item.getTitle())) {
                        m_wrapped.setSelectedValue(swItem, z);
                        return;
                    }
                }
            }
        }
        m_wrapped.setSelectedValue(object, z);
    }
    else {
        super.setSelectedValue(object, z);
    }
}
    /**
     * javax.swing.JList method.
     * @return Dimension
     */
    public Dimension getPreferredScrollableViewportSize() {
        if (m_wrapped != null) {
            return m_wrapped.getPreferredScrollableViewportSize();
        }
        else {
            return super.getPreferredScrollableViewportSize();
        }
    }
/**
 * javax.swing.JList method.
 * @return int
 * @param rectangle Rectangle
 * @param i int
 * @param j int
 */
public int getScrollableUnitIncrement(Rectangle rectangle, int i, int j) {
if (m_wrapped != null) {
    return m_wrapped.getScrollableUnitIncrement(rectangle,i,j);
}
else {
    return super.getScrollableUnitIncrement(rectangle,i,j);
}
}
/**
 * javax.swing.JList method.
 * @return int
 * @param rectangle Rectangle
 * @param i int
 * @param j int
 */
public int getScrollableBlockIncrement(Rectangle rectangle, int i, int j) {
if (m_wrapped != null) {
    return m_wrapped.getScrollableBlockIncrement(rectangle,i,j);
}
else {
    return super.getScrollableBlockIncrement(rectangle,i,j);
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean getScrollableTracksViewportWidth() {
if (m_wrapped != null) {
    return m_wrapped.getScrollableTracksViewportWidth();
}
else {
    return super.getScrollableTracksViewportWidth();
}
}
/**
 * javax.swing.JList method.
 * @return boolean
 */
public boolean getScrollableTracksViewportHeight() {
if (m_wrapped != null) {
    return m_wrapped.getScrollableTracksViewportHeight();
}
else {
    return super.getScrollableTracksViewportHeight();
}
}
/**
 * javax.swing.JList method.
 * @return AccessibleContext
 */
    public AccessibleContext getAccessibleContext() {
        if (m_wrapped != null) {
            return m_wrapped.getAccessibleContext();
        }
        else {
            return super.getAccessibleContext();
        }
    }
    private static String getCopyright() {
        return "(C)Copyright Example Corp. 2000, 2001";
    }
}
