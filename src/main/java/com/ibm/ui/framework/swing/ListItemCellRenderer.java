package com.ibm.ui.framework.swing;

import com.ibm.aui.swing.SrSystemResourceFinder;
import com.ibm.ui.util.UtTrace;

import java.awt.Component;
import java.util.MissingResourceException;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JList;

/**
 * A cell renderer for AUI list boxes, combo boxes, and menus.
 * Provides support for icons in items.
 */

public class ListItemCellRenderer extends DefaultListCellRenderer
{

	//---------------------------------------------------------------------------
   /**
    * Constructs a ListItemCellRenderer by getting the defaults
    * for the text alignment from the default cells in 
    * DefaultListCellRenderer.
    *
    */

	public ListItemCellRenderer()
   {
   	// These fields are static, so every new instance overwrites them with its own initial text
   	// positions.
   	dftHTextPosition = getHorizontalTextPosition();
   	dftVTextPosition = getVerticalTextPosition();
   }

	//---------------------------------------------------------------------------
   /**
    * Renders the item label and icon according to the specification in
    * the object's ItemDescriptor.
    *
    */
   public Component getListCellRendererComponent(JList list,
                                                 Object value,
                                                 int index,
                                                 boolean isSelected,
                                                 boolean cellHasFocus)
   {

      // call the super class renderer to get the color, font and
      // background information 
      super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

      // Only ItemDescriptor values get icon and text placement. Other values are drawn as the
      // superclass prepared them.
      if (value instanceof ItemDescriptor)
      {
         
         // The defaults apply when the item has no image file or the image cannot be loaded.
         ImageIcon icon = null;
         int hTextAlign = dftHTextPosition;
         int vTextAlign = dftVTextPosition;
         
      	  ItemDescriptor item = (ItemDescriptor) value;
         String imageFile = item.getImageFile();
         
         if (imageFile != null)
         {
            try
            {
               // A missing image throws MissingResourceException; the cell is then drawn without
               // an icon.
               icon = SrSystemResourceFinder.getImageResource(imageFile);
            }
            catch (MissingResourceException e)
            {
               icon = null;
               // report each missing image only once
               if (!m_errorList.contains(imageFile))
               {
                  // Logged once per file name per renderer, because m_errorList belongs to this
                  // instance.
                  UtTrace.logError(e);
                  m_errorList.addElement(imageFile);
               }
            }

            if (icon != null)
            {
               int icon_halign = item.getHorizontalIconPosition();
            
               int icon_valign = item.getVerticalIconPosition();
             
               // Text horizontal alignment is opposite to the icon
               if( icon_halign == LEFT ) 
               {
               	  // Text position is measured relative to the icon, so an icon on the left puts
               	  // the text on its right. Values other than LEFT, RIGHT and CENTER keep the
               	  // default.
               	  hTextAlign = RIGHT;
               }
               else if( icon_halign == RIGHT )
               {
               	  hTextAlign = LEFT;
               }
               else if( icon_halign == CENTER) 
               {
            	  hTextAlign = CENTER;
               }  
          
               // Text vertical alignment is swapped relative to the
               // icon vertical alignment when the icon is centered
            
               if( (icon_halign == CENTER) && (icon_valign == TOP) )
               {
                  // For a centered icon, the text goes to the side opposite the icon so they do
                  // not overlap. In all other cases it takes the icon's vertical position.
                  vTextAlign = BOTTOM;
               }
               else if( (icon_halign == CENTER) && (icon_valign == BOTTOM) )
               {
                  vTextAlign = TOP;
               }
               else
               {
                  vTextAlign = icon_valign;
               }
            }
          }
         
         // Reset the attributes for this particular list item
         
         setIcon(icon);
      	
         // Set on every call because the single renderer component is reused for every cell.
         setHorizontalTextPosition(hTextAlign);
      
         setVerticalTextPosition(vTextAlign);
         
      } // if (value instanceof ItemDescriptor)

    // The same component is returned for every cell, so it carries no state between calls beyond
    // what is set above.
    return this;
	}
	
	 //--------------------------------------------------------------------------
	   private static String getCopyright()
	    {
	        return "(C)Copyright Example Corp. 2000, 2001";
	     }
   
    /**
	* Static attributes
   */
	
   private static  int                 dftHTextPosition;
	   
	private static  int                dftVTextPosition;
		
	// Error list so we don't keep reporting the same error over and over
	private Vector m_errorList = new Vector();

   }
