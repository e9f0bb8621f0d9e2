package com.ibm.ui.framework.swing;

import com.ibm.aui.DataElement;
import com.ibm.aui.swing.SrSwingDataDefinition;
import com.ibm.aui.swing.SrSwingRenderer;

/**
 * Pane manager for a group of STYLE SERIAL, a deck of groups of which one is shown at a time:
 * showPane brings one to the front. Obtain it from PaneManager.getDelegateManager.
 * It works as a tabbed pane without tabs (getTabbedPane gives null).
 */
public class DeckPaneManager extends TabbedPaneManager
{
   /**
    * Package-private, so code outside this package cannot construct a deck directly and gets one
    * through PaneManager.getDelegateManager.
    */
   DeckPaneManager( SrSwingRenderer swingRenderer, SrSwingDataDefinition sdd,
                    RendererListenerFW listener, DataElement baseElement )
   {
      super( swingRenderer, sdd, listener, baseElement );
   }
}
