package com.ibm.ui.framework.swing;

import com.ibm.aui.swing.SrSwingRenderer;

/**
 * A wizard: a top-level window of pages; only its renderer and listener are used here.
 */
public class WizardManager
{
   /**
    * Package-private, so classes of this package reach the renderer directly.
    */
   SrSwingRenderer m_swingRenderer;

   RendererListenerFW m_rendererListener;
}
