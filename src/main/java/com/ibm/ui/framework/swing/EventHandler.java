package com.ibm.ui.framework.swing;

/**
 * An abstract base class for all event handlers.  Event handlers are use
 * to communicate with the associated PanelManager.  Concrete classes must
 * invoke this class' constructor.
 */
public abstract class EventHandler
{
    /**
     * The PanelManager associated with this instance.
     */
    protected PanelManager panelManager;

    /**
     * Constructs an instance with the given PanelManager.
     * @param panelManager the PanelManager to associate with this instance.
     * @exception <code>IllegalArgumentException</code> if the PanelManager is null.
     */
    public EventHandler(PanelManager panelManager)
    {
        // Rejecting null here lets subclasses use panelManager without checking it.
        if (panelManager == null)
        {
            throw new IllegalArgumentException("PanelManager cannot be null");
        }

        this.panelManager = panelManager;
    }

    /**
     * Returns a String representation of this EventHandler.
     */
    public String toString()
    {
        // Produces, for example, "MyHandler[panelManager=...]", using the manager's own toString.
        return new StringBuffer().append(getClass().getName()).append("[panelManager=").
            append(panelManager).append("]").toString();
    }

    private static String getCopyright()
    {
        return "(C)Copyright Example Corp. 2000, 2001";
    }
}
