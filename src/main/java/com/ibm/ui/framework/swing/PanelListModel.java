/*
 * Exposes an SrPanelListModel as a Swing ListModel for PanelList. Items pass through SwUtilities
 * in both directions, using the renderer listener and the DataDefinition. setList empties the
 * model, fires a removal event, loads the new items and fires an addition event, so attached views
 * refresh.
 */
package com.ibm.ui.framework.swing;

import com.ibm.aui.DataDefinition;
import com.ibm.aui.swing.SrItemDescriptor;
import com.ibm.aui.swing.SrItemDescriptorSw;
import com.ibm.aui.swing.SrPanelListModel;

import javax.swing.AbstractListModel;

/**
 * A <code>javax.swing.ListModel</code> that provides support for <code>PanelList</code>.
 */

public class PanelListModel
  extends AbstractListModel
{
  /**
   * The wrapped model that holds the items; every size and element query reads from it.
   */
  private SrPanelListModel  m_model;
  private RendererListenerFW  m_listener;
  private DataDefinition    m_dd;

// Prevent construction
  PanelListModel()
  {
    // The package-private no-argument constructor always throws, so the three-argument constructor
    // is the only way to build one.
    throw new UnsupportedOperationException ("Construction of this object is not allowed");
  }

  PanelListModel (SrPanelListModel model, RendererListenerFW listener, DataDefinition dd)
  {
    m_model   = model;
    m_listener = listener;
    m_dd      = dd;
  }

  public Object[] getList()
  {
    Object[] result = SwUtilities.getAbstractDescriptorArray (m_model.getList (), m_listener, m_dd);
    // An empty converted result is replaced by an empty ItemDescriptor array; null stays null.
    if (result != null) if (result.length == 0) result = new ItemDescriptor[0];
    return result;
  }

  public void setList (Object[] list)
  {
    if( list != null )
    {
      Object[] sr_list = SwUtilities.getSrAbstractDescriptorArray (list, m_listener, m_dd);
      // An empty converted array is replaced by an empty SrItemDescriptorSw array before it is
      // stored.
      if (sr_list != null) if (sr_list.length == 0) sr_list = new SrItemDescriptorSw[0];
      
      // Remove current elements, if any and then add to the list
      int currentItems = m_model.getSize();
      // The old rows are removed first. For example, 5 existing items fire a removal for 0..4,
      // then the new items fire an addition for their own range.
      if (currentItems > 0)
      {
        m_model.setList(new SrItemDescriptorSw[0]);
        
        fireIntervalRemoved (this, 0, currentItems - 1);
      }
     
      m_model.setList (sr_list);
      
      if (m_model.getSize() > 0)
        fireIntervalAdded (this, 0, m_model.getSize() - 1);
    }
    else
    {
      // A null list clears the model and fires the removal of its rows.
      int currentItems = m_model.getSize();
      // A null list clears the wrapped model.
      m_model.setList( null );
      if (currentItems > 0)
        fireIntervalRemoved (this, 0, currentItems - 1);
    }
  }

  public String toString ()
  {
    return getClass().getName() + "[" + getSize() + "]";
  }

  public int getSize()
  {
    return m_model.getSize ();
  }

  public Object getElementAt(int index)
  {
    Object result = m_model.getElementAt (index);
    // Items held as SrItemDescriptor are converted on each call; any other element is returned
    // unchanged.
    if (result instanceof SrItemDescriptor) result = SwUtilities.getAbstractDescriptor ((SrItemDescriptor)result, m_listener, m_dd);
    return result;
  }
  private static String getCopyright()
  {
    return "(C)Copyright Example Corp. 2000, 2001";
  }
}
