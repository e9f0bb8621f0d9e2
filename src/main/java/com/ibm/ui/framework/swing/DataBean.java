package com.ibm.ui.framework.swing;

/**
 * A data bean of a Swing panel: the framework DataBean, whose capabilities are the Swing ones.
 * A PanelManager verifies (verifyChanges) and then saves (save) its beans when the panel commits.
 */
public interface DataBean extends com.ibm.ui.framework.DataBean
{
   /**
    * Narrows the framework return type to the Swing Capabilities subclass.
    */
   public Capabilities getCapabilities();
}
