package com.ibm.ui.framework.swing;

import com.ibm.ui.framework.EventTask;

import javax.swing.SwingConstants;

//----------------------------------------------------------------------------
/**
  * This class describes a single item in a combo box, list box, menu, or the like.
  * An item has a user friendly label, and a unique name that can be used
  * to identify it.
  */
public class ItemDescriptor extends com.ibm.ui.framework.ItemDescriptor
                            implements SwingConstants
{
  /**
   * Defaults used unless the five-argument constructor sets positions.
   */
  private int m_iconPosition =  LEFT;
  private int  m_vIconPosition = CENTER;

  //---------------------------------------------------------------------------
  /**
    * Constructs a new, empty, item.
    */

  public ItemDescriptor()
  {
    super();
  }

  //---------------------------------------------------------------------------
  /**
    * Constructs a new item with the specified name and text.
    *
    * @param itemName name of new item
    * @param text label of item
    */

  public ItemDescriptor(String itemName, String text)
  {
    super(itemName, text);
  }

  //---------------------------------------------------------------------------
  /**
    * Constructs a new item with the specified name, text, and icon file name.
    *
    * @param itemName name of new item
    * @param text label of item
    * @param imageFile path name of the image file for the icon.
    **/

  public ItemDescriptor(String itemName, String text, String imageFile)
  {
    super(itemName, text, imageFile);
  }

  /**
   * This is the only constructor that sets icon positions. The values are stored as given, without
   * checking them against SwingConstants.
   */
  public ItemDescriptor(String          itemName,
                        String          text,
                        String          imageFile,
                        int             horizontalIconPosition,
                        int             verticalIconPosition)
  {
    super(itemName, text, imageFile);
    m_iconPosition = horizontalIconPosition;
    m_vIconPosition = verticalIconPosition;
  }

  //---------------------------------------------------------------------------
  /**
    * Gets path name of icon.
    *
    * @return Path name of the icon.
    */

  public String getImageFile()
  {
    // The image file is stored as the superclass image source, so getImageFile and getImageSrc
    // return the same value.
    return super.getImageSrc();
  }

  //------------------------------------------------------------------------
  /**
    * Sets pathname of icon image file
    *
    * @param imageFile File path name of the icon.
    * @see #getImageFile
    */

   public void setImageFile(String imageFile)
   {
     // Replaces the superclass image source; ListItemCellRenderer reads it on each render.
     super.setImageSrc(imageFile);
   }

  //------------------------------------------------------------------------
  /**
    * Get horizontal position of icon.
    * <p>
    * @return int Possible values are LEFT, CENTER, or RIGHT
    * @see #setHorizontalIconPosition
    * @see javax.swing.SwingConstants
    */
  public int getHorizontalIconPosition()
  {
    return m_iconPosition;
  }

  //------------------------------------------------------------------------
  /**
    * Set horizontal position of icon.
    * <p>
    * @param iconPosition Possible values are LEFT, CENTER, or RIGHT
    * @see #getHorizontalIconPosition
    * @see javax.swing.SwingConstants
    */
  public void setHorizontalIconPosition(int iconPosition)
  {
    // Any int is stored. ListItemCellRenderer places text only for LEFT, RIGHT and CENTER.
    m_iconPosition = iconPosition;
  }


  //------------------------------------------------------------------------
  /**
    * Get vertical position of icon.
    * <p>
    * @return int Possible values are TOP, CENTER, or BOTTOM
    * @see #setVerticalIconPosition
    * @see javax.swing.SwingConstants
    */
  public int getVerticalIconPosition()
  {
    return m_vIconPosition;
  }

  //------------------------------------------------------------------------
  /**
    * Set vertical position of icon.
    * <p>
    * @param vIconPosition Possible values are TOP, CENTER, or BOTTOM
    * @see #getVerticalIconPosition
    * @see javax.swing.SwingConstants
    */
  public void setVerticalIconPosition(int vIconPosition)
  {
    // Any int is stored. A centered icon with TOP or BOTTOM makes the renderer put the text on the
    // opposite side.
    m_vIconPosition = vIconPosition;
  }


  //------------------------------------------------------------------------
  /**
    * Adds a HandlerTask to this item.
    * <p>
    * @param handlerTask HandlerTask
    * @see #removeHandlerTask
    */
  public void addHandlerTask(HandlerTask handlerTask)
  {
    // Handler tasks are kept in the superclass event task list, and getHandlerTasks casts them
    // back.
    super.addEventTask(handlerTask);
  }


  //------------------------------------------------------------------------
  /**
    * Removes a HandlerTask object from this item.
    * <p>
    * Use removeHandlerTask to undo the effect of an earlier call to addHandlerTask.
    * @param handlerTask Handler Task
    * @see #addHandlerTask
    */
   public void removeHandlerTask(HandlerTask handlerTask)
   {
     // Delegates to the superclass, so a task added with addEventTask can also be removed here.
     super.removeEventTask(handlerTask);
   }


  //------------------------------------------------------------------------
  /**
    * Returns a list of Handler Tasks for this item.
    * <p>
    * @return HandlerTask[]
    * @see #addHandlerTask
    * @see #removeHandlerTask
    */
  public  HandlerTask[] getHandlerTasks()
  {
    // Every stored event task must be a HandlerTask. One of another type added through
    // addEventTask makes the cast below throw ClassCastException.
    EventTask[] eventTasks = super.getEventTasks();
    // A new array is built on each call, so changing it does not change this item's tasks.
    HandlerTask handlerTasks[] = new HandlerTask[eventTasks.length];
    for (int i = 0; i < eventTasks.length; ++i)
      handlerTasks[i] = (HandlerTask) eventTasks[i];
    return handlerTasks;
  }


  //--------------------------------------------------------------------------
  private static String getCopyright()
  {
    return "(C)Copyright Example Corp. 2000, 2001";
  }
}
