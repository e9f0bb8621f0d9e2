package com.ibm.ui.framework.swing;

import com.ibm.aui.swing.SrSystemResourceFinder;
import com.ibm.ui.util.UtTrace;

import java.awt.Component;
import java.util.MissingResourceException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

public class TableItemCellRenderer extends DefaultTableCellRenderer
{
	/**
	 * Keys whose image could not be found are kept here, so each missing image is logged only once
	 * per renderer.
	 */
	private Vector m_errorList = new Vector();

	// The default values for text alignment and icon alignment.
	private static int dftHTextPosition;
	private static int dftVTextPosition;

	/**
	 * Creates the cell renderer.
	 * 
	 * @see DefaultTableCellRenderer
	 */
	public TableItemCellRenderer()
	{
		// These fields are static, so every new renderer overwrites the defaults shared by all
		// instances.
		dftHTextPosition = getHorizontalTextPosition();
		dftVTextPosition = getVerticalTextPosition();
	}// end TableItemcellRenderer.constructor

	/**
	 * Returns the cell renderer.
	 * 
	 * @see DefaultTableCellRenderer
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int rowIndex, int vColIndex)
	{
		// Usual calls and initialization occurs in TableCellRenderer.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, rowIndex, vColIndex);

		// A plain cell drawn after an ItemDescriptor cell must not keep that cell's icon.
		setIcon(null);
		if (value instanceof ItemDescriptor) // just in case...
		{
			ImageIcon icon = null;
			int hTextPosition = dftHTextPosition;
			int vTextPosition = dftVTextPosition;

			ItemDescriptor itemDescriptor = (ItemDescriptor) value;
			String key = itemDescriptor.getImageFile();

			if (key != null)
			{
				try
				{
					icon = SrSystemResourceFinder.getImageResource(key);

				} catch (MissingResourceException caught)
				{
					icon = null;

					if (m_errorList.contains(key) == false)
					{
						UtTrace.logError(caught);
						m_errorList.addElement(key);

					}// end if

				}// end try

				if (icon != null)
				{
					// Check for multi-item container icon/text alignment properties defined
					// for m_container in the AUIML containing table, list, etc; else default.
					int hIconPosition = itemDescriptor.getHorizontalIconPosition();
					int vIconPosition = itemDescriptor.getVerticalIconPosition();

					// For a "standard look", may be properly posiitoned relative to the icon.
					if (hIconPosition == SwingConstants.LEFT)
						hTextPosition = SwingConstants.RIGHT;
					else if (hIconPosition == SwingConstants.RIGHT)
						hTextPosition = SwingConstants.LEFT;
					else if (hIconPosition == SwingConstants.CENTER)
						hTextPosition = SwingConstants.CENTER;

					// When the icon is centred horizontally, the text is placed on the vertical
					// side opposite the icon. Otherwise the icon's vertical value is used as the
					// text position unchanged.
					if ((hIconPosition == SwingConstants.CENTER) && (vIconPosition == SwingConstants.TOP))
						vTextPosition = SwingConstants.BOTTOM;
					else if ((hIconPosition == SwingConstants.CENTER) && (vIconPosition == SwingConstants.BOTTOM))
						vTextPosition = SwingConstants.TOP;
					else
						vTextPosition = vIconPosition;

				}// end if

			}// end if

			// The following methods are defined in JLabel, which DefaultTableCellRenderer
			// extends.
			this.setIcon(icon);
			setHorizontalTextPosition(hTextPosition);
			setVerticalTextPosition(vTextPosition);

			// Create default "find" border and combine with existing border (border insets,
			// anyway).
			Border b = this.getBorder();

			Border findBorder = BorderFactory.createEmptyBorder(0, 4, 0, 3);
			// The padding is added on top of the current border on every call. This keeps the
			// focus or selection border that the superclass has just set.
			b = BorderFactory.createCompoundBorder(getBorder(), findBorder);
			this.setBorder(b);

		}// end if

		return this;

	}// end getTableCellRendererComponent

	/**
	 * Returns copyright notice.
	 */
	private static String getCopyright()
	{
		return ("(C)Copyright Example Corp. 2000, 2001");
	}// end getCopyright()

}// end class TableItemCellRenderer
