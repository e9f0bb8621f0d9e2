package com.ibm.ui.framework.swing;

import java.awt.Component;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

/**
 * Convert <code>javax.swing.event.TreeSelectionEvent</code>s so that they
 * appear to come from the given <code>Component</code>. This just means
 * setting the source of each event to that component.
 */
class SwTreeSelectionListener
			implements TreeSelectionListener
{
    TreeSelectionListener m_listener;
    Component m_component;

    /**
     * Creates a new Swing listener to wrap the target listener.
     * 
     * @param listener	The Swing listener to wrap.
     * @param component The component that takes over the
     * 					source of the events.
     */
    SwTreeSelectionListener(TreeSelectionListener listener,
							Component component)
	{
        m_listener = listener;
        m_component = component;
    }

    public void valueChanged(TreeSelectionEvent event)
    {
        // cloneWithSource keeps the paths, lead and old lead selection and changes only the
        // source.
        m_listener.valueChanged((TreeSelectionEvent)event.cloneWithSource(m_component));
    }

    private static String getCopyright() { return "(C)Copyright Sample Company 2000, 2001"; }
}
