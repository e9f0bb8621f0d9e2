package com.ibm.ui.framework.swing;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Class SwMouseListener forwards mouse events to a wrapped
 * MouseListener, replacing the source of each event with the
 * given component.
 */
class SwMouseListener
			implements MouseListener
{
	private MouseListener m_listener;
	private Component m_component;
	
	/**
	 * Creates an instance of SwMouseListener.
	 *
	 * @param li MouseListener The listener to which events are forwarded.
	 * @param c Component The component used as the events' source.
	 */
	public SwMouseListener(MouseListener li, Component c)
	{
		m_listener = li;
		m_component = c;
	}

	/**
	 * Removes from the component the wrapper that forwards to the listener given, since only the
	 * wrapper was registered on it.
	 *
	 * @param c Component The wrapped component.
	 * @param li MouseListener The listener that the wrapper forwards to.
	 */
	static void removeFrom(Component c, MouseListener li)
	{
		MouseListener[] listeners = c.getMouseListeners();
		for (int i = 0; i < listeners.length; i++)
			if (listeners[i] instanceof SwMouseListener && ((SwMouseListener) listeners[i]).m_listener == li)
			{
				c.removeMouseListener(listeners[i]);
				break;
			}
	}
	
	/**
	 * This method fires directly to the end user's mouse listener.
	 *
	 * @param e MouseEvent The mouse event.
	 *
	 * @return Nothing.
	 */
	public void	mouseClicked(MouseEvent e)
	{ 
		m_listener.mouseClicked(wrap(e));
	}

	/**
	 * This method fires directly to the end user's mouse listener.
	 *
	 * @param e MouseEvent The mouse event.
	 *
	 * @return Nothing.
	 */
	public void mousePressed(MouseEvent e)
	{
		m_listener.mousePressed(wrap(e));
	}

	/**
	 * This method fires directly to the end user's mouse listener.
	 *
	 * @param e MouseEvent The mouse event.
	 *
	 * @return Nothing.
	 */
	public void mouseReleased(MouseEvent e)
	{
		m_listener.mouseReleased(wrap(e));
	}

	/**
	 * This method fires directly to the end user's mouse listener.
	 *
	 * @param e MouseEvent The mouse event.
	 *
	 * @return Nothing.
	 */
	public void mouseEntered(MouseEvent e)
	{
		m_listener.mouseEntered(wrap(e));
	}

	/**
	 * This method fires directly to the end user's mouse listener.
	 *
	 * @param e MouseEvent The mouse event.
	 *
	 * @return Nothing.
	 */
	public void mouseExited(MouseEvent e)
	{
		m_listener.mouseExited(wrap(e));
	}
  	
  	/**
  	 * Builds a copy of the event with the component as its source. Coordinates are copied as they
  	 * are, not translated to the new source's space.
  	 */
  	MouseEvent wrap(MouseEvent e)
  	{
	  	// Fields other than those passed here, such as the button, are not carried over.
	  	return new MouseEvent(m_component,e.getID(),e.getWhen(),e.getModifiers(),e.getX(),e.getY(),e.getClickCount(),e.isPopupTrigger());	
  	}

    private static String getCopyright() { return "(C)Copyright Sample Company 2000, 2001"; }
}
