package com.ibm.ui.framework.swing;

/**
 * The capabilities of a Swing data bean: the framework Capabilities.
 */
public class Capabilities extends com.ibm.ui.framework.Capabilities
{
}
