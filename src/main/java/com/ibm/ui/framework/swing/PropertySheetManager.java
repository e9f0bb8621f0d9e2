package com.ibm.ui.framework.swing;

import com.ibm.aui.swing.SrSwingRenderer;

/**
 * A property sheet: a top-level window of panel panes; only its renderer and listener are used here.
 */
public class PropertySheetManager
{
   /**
    * Package-private, so only classes of this package can reach these fields.
    */
   SrSwingRenderer m_swingRenderer;

   RendererListenerFW m_rendererListener;
}
