/*
 * Wraps PanelManager with constructor overloads that forward the name, a locale or null, a title
 * or panel resource, data beans and an optional parent frame or container to the superclass. It
 * also reports the size of the window that holds the panel. Sizing arguments such as
 * defaultTableSize, parentPosition and positionSizeR are accepted but never passed on. The size
 * query uses the manager's own window when there is one, and otherwise climbs the container's
 * parent chain to find one.
 */
package com.ibm.ui.framework.swing;

import com.ibm.ui.util.UtTrace;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.Locale;

public class DynamicPanelManager extends PanelManager
{
    Container m_tableContainer;

    /**
     * Passes a null locale to the superclass, and defaultTableSize is not forwarded.
     */
    public DynamicPanelManager(String name, String title, DataBean[] dataBeans, Dimension defaultTableSize)
        throws DisplayManagerException
    {
        super(name, null, title, dataBeans);
    }
    
    public DynamicPanelManager(String name, String title, DataBean[] dataBeans, Dimension defaultTableSize, Point parentPosition)
        throws DisplayManagerException
    {
        super(name, null, title, dataBeans);
    }
    
    /**
     * As with the other title-based constructors, only name, title and dataBeans reach the
     * superclass; positionSizeR is dropped.
     */
    public DynamicPanelManager(String name, String title, DataBean[] dataBeans, Rectangle positionSizeR)
        throws DisplayManagerException
    {
        super(name, null, title, dataBeans);
    }
    
    public DynamicPanelManager(String name, Locale locale, String panelResource, DataBean[] dataBeans,
        Dimension defaultTableSize) throws DisplayManagerException
    {
        super(name, locale, panelResource, dataBeans);
    }
    
    public DynamicPanelManager(String name, String panelResource, DataBean[] dataBeans, Frame parent)
        throws DisplayManagerException
    {
        super(name, null, panelResource, dataBeans, parent);
    }
      
    public DynamicPanelManager(String name, String panelResource, DataBean[] dataBeans, Frame parent,
    			   Dimension defaultTableSize) throws DisplayManagerException
    {
	super(name, null, panelResource, dataBeans, parent);
    }
      
    public DynamicPanelManager(String name, Locale locale, String panelResource, DataBean[] dataBeans, Frame parent) throws DisplayManagerException
    {
        super(name, locale, panelResource, dataBeans, parent);
    }
    
    public DynamicPanelManager(String name, String panelResource, DataBean[] dataBeans, Container container)
        throws DisplayManagerException
    {
        super(name, null, panelResource, dataBeans, container);
    }
    
    public DynamicPanelManager(String name, Locale locale, String panelResource, DataBean[] dataBeans, Container container)
        throws DisplayManagerException
    {
        super(name, locale, panelResource, dataBeans, container);
    }
    
    /**
     * Builds the panel with no data beans. The null is cast to DataBean[] so that the
     * four-argument superclass constructor is picked among the overloads.
     */
    public DynamicPanelManager(String name, Locale locale, String panelResource)
        throws DisplayManagerException
    {
        super(name, locale, panelResource, (DataBean[]) null);
    }

    /**
     * Always throws UnsupportedOperationException, so callers cannot set a minimum size through
     * this class.
     */
    public void setMinimumWindowSize(int width, int height)
    {
        throw new UnsupportedOperationException("This function is not currently supported");
    }

    /**
     * Returns the enclosing window's size in pixels. If neither the manager's window nor any
     * ancestor of its container is a Window, it logs a warning and returns 400 by 400.
     */
    public Dimension getCurrentPanelSize ()
    {
        double w, h;

	if (getWindow () == null)
	{
	    Component obj;

	    obj = getContainer ();
	    // Walks parent links up from the container. For a container nested in an 800 by 600 frame,
	    // the loop stops at the frame and returns 800 by 600. A null container skips the loop and
	    // falls through to the default.
	    while (obj != null)
	    {
		if (obj instanceof Window)
		{
		    w = ((Window) obj).getSize ().width;
		    h = ((Window) obj).getSize ().height;
		    return new Dimension ((int) w, (int) h);
		}

		obj = obj.getParent ();
	    }

	    UtTrace.logWarning ("getCurrentPanelSize: Window could not be found: returning default Window size of 400,400");
	    return new Dimension (400, 400);
	}

        // Going through double and back to int leaves the width and height values unchanged.
        w = getWindow().getSize().width;
        h = getWindow().getSize().height;
        return new Dimension((int) w, (int) h);
    }

    private static String getCopyright()
    {
        return "(C)Copyright Example Corp. 2000, 2001";
    }
}
