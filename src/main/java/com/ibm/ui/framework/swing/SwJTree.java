package com.ibm.ui.framework.swing;

import com.ibm.aui.DataDefinition;

import javax.swing.JTree;
import javax.swing.tree.TreeSelectionModel;

/**
 * A panel's tree as PanelManager.getComponent returns it: a JTree over the model and the
 * selection of the tree in the window, so what is selected through it is selected there.
 */
public class SwJTree extends JTree
{
   private JTree m_wrapped;

   public SwJTree( JTree wrapped, RendererListenerFW listener, DataDefinition dd )
   {
      // Shares the wrapped tree's model, so both trees show the same nodes.
      super( wrapped.getModel() );
      m_wrapped = wrapped;
      setName( wrapped.getName() );
   }

   /** The window's selection model (this tree's own while the JTree constructor runs). */
   public TreeSelectionModel getSelectionModel()
   {
      // The JTree constructor reaches this before m_wrapped is set, so null falls back to this
      // tree's own model.
      return m_wrapped != null ? m_wrapped.getSelectionModel() : super.getSelectionModel();
   }
}
