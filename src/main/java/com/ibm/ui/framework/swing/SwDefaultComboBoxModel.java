/*
 * Presents a Swing combo box model that, when given another DefaultComboBoxModel, forwards every
 * call to it and translates between framework ChoiceDescriptor objects and the SrChoiceDescriptor
 * objects stored there. Writes turn incoming ChoiceDescriptors into SrChoiceDescriptors through
 * SwUtilities, and reads turn stored SrChoiceDescriptors back into framework descriptors. Lookups
 * match stored entries by name, or by name and title. The listener and data definition given at
 * construction are shared by both conversions. With no wrapped model each method falls back to the
 * inherited storage and acts as a plain DefaultComboBoxModel.
 */
package com.ibm.ui.framework.swing;

import com.ibm.aui.DataDefinition;
import com.ibm.aui.swing.SrAbstractDescriptor;
import com.ibm.aui.swing.SrChoiceDescriptor;
import com.ibm.ui.framework.AbstractDescriptor;

import java.util.EventListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.event.ListDataListener;

public class SwDefaultComboBoxModel extends DefaultComboBoxModel
{
	private DefaultComboBoxModel m_wrapped = null;
    /**
     * Handed to SwUtilities so that a stored entry read back can be matched to a descriptor the
     * listener already holds.
     */
    private RendererListenerFW m_listener;
    private DataDefinition m_dd;
	
	/**
	 * The inherited list starts empty and is used only when m is null; l may be null, and reads
	 * then build new descriptors instead of looking them up.
	 */
	public SwDefaultComboBoxModel(DefaultComboBoxModel m, RendererListenerFW l, DataDefinition dd)
	{
		m_wrapped = m;
        m_listener = l;
        m_dd = dd;
	}
	
	/**
	 * Hashes as equals compares: through the wrapped model.
	 */
	public int hashCode()
	{
		if (m_wrapped != null)
			return m_wrapped.hashCode();
		else
			return super.hashCode();
	}

	public boolean 		equals(Object o)
	{
		if (m_wrapped != null)
			return m_wrapped.equals(o);
		else
			return super.equals(o);
	}
	
	public String		toString()
	{
		if (m_wrapped != null)
			return m_wrapped.toString();
		else
			return super.toString();
	}
	
	/**
	 * Listeners go on the wrapped model, so they hear changes made through this wrapper, but the
	 * events they get carry the wrapped model as source.
	 */
	public void	addListDataListener(ListDataListener l) 
    {
		if (m_wrapped != null)
			m_wrapped.addListDataListener(l);
		else
			super.addListDataListener(l);
			
    }
	
    public void	removeListDataListener(ListDataListener l) 
    {
		if (m_wrapped != null)
			m_wrapped.removeListDataListener(l);
		else
			super.removeListDataListener(l);
    }
	
	public EventListener[] 	getListeners(Class listenerType) 
    {
		if (m_wrapped != null)
			return m_wrapped.getListeners(listenerType);
		else
			return super.getListeners(listenerType);
    }
	
	public void addElement(Object anObject) 
	{
		if (m_wrapped != null)
		{
            // need to build a SrChoiceDescriptor if one is being added
            if (anObject instanceof ChoiceDescriptor)
                anObject = SwUtilities.getSrAbstractDescriptor((ChoiceDescriptor)anObject,
                                                  m_listener, m_dd);

			// A ChoiceDescriptor added here is stored as an SrChoiceDescriptor, which is why the
			// lookups below search for SrChoiceDescriptor entries by name.
			m_wrapped.addElement(anObject);
		}
		else
			super.addElement(anObject);
	}
	
	public void removeElement(Object anObject) 
	{
		if (m_wrapped != null)
		{
            // need to find the SrChoiceDescriptor to remove
            if (anObject instanceof ChoiceDescriptor)
            {
                String name = ((ChoiceDescriptor)anObject).getName();
                int idx = -1;
                // Matches on name only and takes the first hit; with entries named a, b, b,
                // removing a descriptor named b removes index 1.
                for (int i = 0; i < m_wrapped.getSize(); i++)
                {
                    if (m_wrapped.getElementAt(i) instanceof SrChoiceDescriptor)
                    {
                        SrChoiceDescriptor tmp = (SrChoiceDescriptor)m_wrapped.getElementAt(i);
                        if (tmp.getName().equals(name))
                        {
                            idx = i;
                            break;
                        }
                    }
                }
                if (idx >= 0)
                {
                    m_wrapped.removeElementAt(idx);
                    return;
                }
            }
			// Reached when no stored SrChoiceDescriptor has the name, or for any other object; the
			// wrapped model then removes by its own equality test.
			m_wrapped.removeElement(anObject);
		}
		else
			super.removeElement(anObject);
	}
	
	public void removeElementAt(int index) 
	{
		if (m_wrapped != null)
			m_wrapped.removeElementAt(index);
		else
			super.removeElementAt(index);
	}
	
	public void insertElementAt(Object anObject, int index) 
	{
		if (m_wrapped != null)
		{
            // need to build a SrChoiceDescriptor if one is being added
            if (anObject instanceof ChoiceDescriptor)
                anObject = SwUtilities.getSrAbstractDescriptor((ChoiceDescriptor)anObject,
                                                  m_listener, m_dd);

			// The index is a position in the wrapped model, the same positions getElementAt and
			// getIndexOf report.
			m_wrapped.insertElementAt(anObject, index);
		}
		else
			super.insertElementAt(anObject, index);
	}
	
	public void removeAllElements() 
	{
		if (m_wrapped != null)
			m_wrapped.removeAllElements();
		else
			super.removeAllElements();
	}

	public int getSize() 
	{
		if (m_wrapped != null)
			return m_wrapped.getSize();
		else
			return super.getSize();
	}
	
	public void setSelectedItem(Object anObject) 
	{
		if (m_wrapped != null)
		{
            // need to find the SrChoiceDescriptor to select
            if (anObject instanceof ChoiceDescriptor)
            {
                ChoiceDescriptor choice = (ChoiceDescriptor)anObject;
                for (int i = 0; i < m_wrapped.getSize(); i++)
                {
                    if (m_wrapped.getElementAt(i) instanceof SrChoiceDescriptor)
                    {
                        SrChoiceDescriptor tmp = (SrChoiceDescriptor)m_wrapped.getElementAt(i);
                        // Both name and title must match here, unlike removeElement, which
                        // compares names alone.
                        if (tmp.getName().equals(choice.getName()) &&
                            tmp.getTitle().equals(choice.getTitle()))
                        {
                            m_wrapped.setSelectedItem(tmp);
                            return;
                        }
                    }
                }
            }
			// With no match, the object itself is handed to the wrapped model unconverted.
			m_wrapped.setSelectedItem(anObject);
		}
		else
			super.setSelectedItem(anObject);
	}
	
	public Object getSelectedItem() 
	{
		if (m_wrapped != null)
        {
			Object obj = m_wrapped.getSelectedItem();
            // SwUtilities returns the listener's descriptor for the element of this name, updated
            // with the stored title and image, or a new ChoiceDescriptor when the listener is null
            // or holds none.
            if (obj instanceof SrChoiceDescriptor)
                obj = SwUtilities.getAbstractDescriptor((SrChoiceDescriptor)obj,
                                                        m_listener, m_dd);

            return obj;
        }
		else
			return super.getSelectedItem();
	}
	
	/**
	 * As getSelectedItem, the element is converted back to a framework descriptor.
	 */
	public Object getElementAt(int index) 
	{
		if (m_wrapped != null)
		{
			Object obj = m_wrapped.getElementAt(index);
			return obj instanceof SrChoiceDescriptor ? SwUtilities.getAbstractDescriptor((SrChoiceDescriptor)obj, m_listener, m_dd) : obj;
		}
		else
			return super.getElementAt(index);
	}
	
	public int getIndexOf(Object anObject) 
	{ 
		if (m_wrapped != null)
        {
            // need to find the index/position of the descriptor
            if (anObject instanceof ChoiceDescriptor)
            {
                ChoiceDescriptor choice = (ChoiceDescriptor)anObject;
                for (int i = 0; i < m_wrapped.getSize(); i++)
                {
                    if (m_wrapped.getElementAt(i) instanceof SrChoiceDescriptor)
                    {
                        SrChoiceDescriptor tmp = (SrChoiceDescriptor)m_wrapped.getElementAt(i);
                        // Same name-and-title rule as setSelectedItem, so an index found here
                        // points at the entry setSelectedItem would select.
                        if (tmp.getName().equals(choice.getName()) && 
                            tmp.getTitle().equals(choice.getTitle()))
                            return i;
                    }
                }
            }
			// Falls back to the wrapped model's own search, which gives -1 when no entry equals
			// the object.
			return m_wrapped.getIndexOf(anObject);
        }
		else
			return super.getIndexOf(anObject);
	}

    private static String getCopyright() { return "(C)Copyright Sample Company 2000, 2001"; }
}
