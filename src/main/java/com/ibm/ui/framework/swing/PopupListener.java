package com.ibm.ui.framework.swing;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Locale;

class PopupListener extends MouseAdapter
{
    /**
     * Context menu associated with the component.
     */
    ContextMenuManager	m_mm;

    /**
     * Constructs the popup listener's context menu for use with the
     * default locale.
     *
     * @param resBundleName	Name of {@code MenuResources} file from which the context menu information
     *				can be loaded.
     * @param contextID		Name of the context menu for which this GUI is used.
     */
    public PopupListener(String resBundleName, String contextID)
    {
	super();

	try
	{
	    // Any failure to load the context menu shows a message and then ends the whole JVM,
	    // because the listener cannot work without the menu.
	    m_mm = new ContextMenuManager(resBundleName, contextID, null);
	}
	catch (DisplayManagerException ex)
	{
	    ex.displayUserMessage(null);
	    System.exit(-1);
	}
    }

    /**
     * Constructs the popup listener's context menu for use with the
     * specified locale.
     *
     * @param resBundleName	Name of {@code MenuResources} file from which the context menu information
     *				can be loaded.
     * @param resLocale		The locale of interest.
     * @param contextID		Name of the context menu for which this GUI is used.
     */
    public PopupListener(String resBundleName, Locale resLocale, String contextID)
    {
	super();

	try
	{
	    m_mm = new ContextMenuManager(resBundleName, resLocale, contextID, null);
	}
	catch (DisplayManagerException ex)
	{
	    ex.displayUserMessage(null);
	    System.exit(-1);
	}
    }

    /**
     * Checks to see if a mouseClick is triggering the context menu.
     * @param   e	the mouse event
     */
    public void mouseClicked(MouseEvent e)
    {
	// Only clicks with META_MASK set open the menu. A right button press in AWT carries this mask,
	// so the check does not use the platform popup trigger.
	if ((e.getModifiers() & InputEvent.META_MASK) == InputEvent.META_MASK)
	{
	    System.out.println("POPUP TRIGGERED AT " + e.getPoint());
	    // The menu is placed at the click point, in the coordinates of the clicked component.
	    m_mm.show(e.getComponent(), e.getX(), e.getY());
	}
    }

    private static String getCopyright() { return "(C)Copyright Example Vendor 2000, 2001"; }
}
