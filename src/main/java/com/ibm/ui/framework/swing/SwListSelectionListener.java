package com.ibm.ui.framework.swing;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Forwards list selection events to a wrapped listener with the given component as their source.
 */
class SwListSelectionListener
implements ListSelectionListener
{
	private ListSelectionListener m_lsl;
	private Component m_component;
	
	/**
	 * Creates a new SwListSelectionListener.
	 * 
	 * @param lsl 	The listener to which events are passed along.
	 * @param c 	The component which we send in as the event's source.
	 */
	public SwListSelectionListener(ListSelectionListener lsl, Component c)
	{
		m_lsl = lsl;
		m_component = c;
	}

	/**
	 * Removes from the list the wrapper that passes events to the listener given, since only the
	 * wrapper was registered on it.
	 *
	 * @param list 	The wrapped list.
	 * @param lsl 	The listener that the wrapper passes events to.
	 */
	static void removeFrom(JList list, ListSelectionListener lsl)
	{
		ListSelectionListener[] listeners = list.getListSelectionListeners();
		for (int i = 0; i < listeners.length; i++)
			if (listeners[i] instanceof SwListSelectionListener && ((SwListSelectionListener) listeners[i]).m_lsl == lsl)
			{
				list.removeListSelectionListener(listeners[i]);
				break;
			}
	}
	
	/**
	 * Passes along an event to our listener.
	 * 
	 * @param e 	The event from the framework.
	 */
	public void valueChanged (ListSelectionEvent e) 
	{ 
		// an event source must not be null, so fall back to the listener
		Object source = (m_component != null) ? m_component : m_lsl;
		// Index range and the adjusting flag are copied unchanged from the original event.
		m_lsl.valueChanged(new ListSelectionEvent(source,e.getFirstIndex(),e.getLastIndex(),e.getValueIsAdjusting()));
	}
	
    private static String getCopyright() { return "(C)Copyright Sample Company 2000, 2001"; }
}
