package com.ibm.ui.framework.swing;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Class SwFocusListener forwards focus events to a wrapped
 * FocusListener, replacing the source of each event with the
 * given component.
 */
class SwFocusListener
			implements FocusListener
{
	private FocusListener m_focusListener;
	private Component m_component;
	
/**
 * Creates an instance of SwFocusListener.
 *
 * @param listener FocusListener The listener to which events are forwarded.
 * @param component Component The component used as the events' source.
 */
public SwFocusListener(FocusListener listener, Component component)
{
	m_focusListener = listener;
	m_component = component;
}

/**
 * Removes from the component the wrapper that forwards to the listener given, since only the
 * wrapper was registered on it.
 *
 * @param component Component The wrapped component.
 * @param listener FocusListener The listener that the wrapper forwards to.
 */
static void removeFrom(Component component, FocusListener listener)
{
	FocusListener[] listeners = component.getFocusListeners();
	for (int i = 0; i < listeners.length; i++)
		if (listeners[i] instanceof SwFocusListener && ((SwFocusListener) listeners[i]).m_focusListener == listener)
		{
			component.removeFocusListener(listeners[i]);
			break;
		}
}

/**
 * Forwards the focusGained event with the component as its source.
 */
public void focusGained(FocusEvent e) 
{ 
	m_focusListener.focusGained(wrap(e));
}

/**
 * Forwards the focusLost event with the component as its source.
 */
public void focusLost(FocusEvent e) 
{ 
	m_focusListener.focusLost(wrap(e));
}
	
  	private FocusEvent wrap(FocusEvent e)
    {
     	// Only the id and temporary flag are kept; the opposite component of the original event is
     	// dropped.
     	return new FocusEvent(m_component,e.getID(),e.isTemporary()); 
    }

    private static String getCopyright() { return "(C)Copyright Sample Company 2000, 2001"; }
}
