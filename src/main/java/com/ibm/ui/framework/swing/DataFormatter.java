package com.ibm.ui.framework.swing;

/**
 * Base of the Swing data formatters. The messages (m_loader), parse and format come from the
 * framework DataFormatter.
 */
public abstract class DataFormatter extends com.ibm.ui.framework.DataFormatter
{
}
