package com.ibm.ui.framework.swing;

import com.ibm.ui.framework.EventTask;

/**

NodeDescriptor provides a way to specify the properties of an item to be displayed in 
a TreeRenderer: its text, toolTipText, image, expanded image, leaf flag and
optional HandlerTasks.

@see TreeRenderer
*/
    
public class NodeDescriptor
extends com.ibm.ui.framework.NodeDescriptor
{

/**
 * Constructs a NodeDescriptor.
 */
    public NodeDescriptor()
    {
        super();
    }

/**
 * Constructs a NodeDescriptor with specified text, toolTipText, and image.
 * @param text         The text of the node.
 * @param toolTipText  The tool tip text for the node.
 * @param image        The image for the node.
 */
    public NodeDescriptor(String text, String toolTipText, String image)
    {
        // No expanded image is set for this node.
        super(text, toolTipText, image, null);
    }

/**
 * Constructs a NodeDescriptor with specified text, toolTipText, image, and expandedImage.
 * @param text           The text of the node.
 * @param toolTipText    The tool tip text for the node.
 * @param image          The image for the node.
 * @param expandedImage  The image for the node if the node is expanded.
 */
    public NodeDescriptor(String text, String toolTipText, String image, String expandedImage)
    {
        super(text, toolTipText, image, expandedImage);
    }
    
/**
 * Constructs a NodeDescriptor with specified text, toolTipText, and image.
 * The flag is used to indicate that this is a leaf node.
 * @param text         The text of the node.
 * @param toolTipText  The tool tip text for the node.
 * @param image        The image for the node.
 * @param isLeaf       A flag to indicate that this is a leaf node.
 */
  public NodeDescriptor (String text, String toolTipText, String image, boolean isLeaf)
  {
    // The leaf flag is applied after the superclass constructor has run.
    this( text, toolTipText, image);
    setLeaf ( isLeaf );
  }

/**
 * Constructs a NodeDescriptor with specified text, toolTipText, image, and expandedImage.
 * The flag is used to indicate that this is a leaf node.
 * @param text          The text of the node.
 * @param toolTipText   The tool tip text for the node.
 * @param image         The image for the node.
 * @param expandedImage The image for the node if the node is expanded.
 * @param isLeaf        A flag to indicate that this is a leaf node.
 */
  public NodeDescriptor (String text, String toolTipText, String image, String expandedImage, boolean isLeaf)
  {
    this( text, toolTipText, image, expandedImage);
    setLeaf ( isLeaf );
  }

/**
 * Constructs a NodeDescriptor with specified text, toolTipText, image,
 * and array of HandlerTasks.
 *
 * @see HandlerTask
 * @see KeyEventHandlerTask
 */
    public NodeDescriptor(String text, String toolTipText, String image, HandlerTask tasks[])
    {
        // Tasks are stored by the superclass as event tasks, with no expanded image.
        super(text, toolTipText, image, null, tasks);
    }

    
/**
 * Constructs a NodeDescriptor with specified text, toolTipText, image, expandedImage
 * and array of HandlerTasks.
 *
 * @see HandlerTask
 * @see KeyEventHandlerTask
 */
    public NodeDescriptor(String text, String toolTipText, String image, String expandedImage, HandlerTask tasks[])
    {
        super(text, toolTipText, image, expandedImage, tasks);
    }

/**
 * Retrieves the image file name.
 *
 * @return The image file name.
 */
    public String getImageFile()
    {
        // The image file name is the superclass image source.
        return super.getImageSrc();
    }


/**
 * Specifies the image file name
 *
 * @param newImageFile   The image file name.
 */
    public void setImageFile(String newImageFile)
    {
        super.setImageSrc(newImageFile);
    }

/**
 * Retrieves the image file name for the expanded image if the node is expanded.
 *
 * @return the expanded image file name.
 */
    public String getExpandedImageFile()
    {
        // The expanded image file is the superclass opened-image source.
        return getImageSrcOpened();
    }

/**
 * Specifies the expanded image file name.
 *
 * @param newExpandedImageFile   The expanded image file name.
 */
    public void setExpandedImageFile(String newExpandedImageFile)
    {
        setImageSrcOpened(newExpandedImageFile);
    }

    
    /**
        Add a new HandlerTask to this NodeDescriptor.
    *    
    *@param task    The new HandlerTask to add.
    * @see HandlerTask
    * @see KeyEventHandlerTask
    *  
    */
    
    public void addHandlerTask(HandlerTask task)
    {
        // Stored as an EventTask. getHandlerTasks casts it back.
        super.addEventTask(task);
    }


/**
 * Removes an HandlerTask from this NodeDescriptor.
 *
 * @param task   The HandlerTask to remove.
 * @see HandlerTask
 * @see KeyEventHandlerTask
 */
    public void removeHandlerTask(HandlerTask task)
    {
        super.removeEventTask(task);
    }

/**
 * Returns the list of HandlerTask.
 *
 * @return The list of HandlerTask.
 * @see HandlerTask
 * @see KeyEventHandlerTask
 */
    public HandlerTask[] getHandlerTasks()
    {
        // Every stored event task must be a HandlerTask, otherwise the cast below throws
        // ClassCastException. A new array is built on each call.
        EventTask events[] = super.getEventTasks();
        HandlerTask tasks[] = new HandlerTask[events.length];
        for (int i = 0; i<events.length; i++){
            tasks[i] = (HandlerTask)events[i];
        }
        return tasks;
    }

  private static String getCopyright()
  {
    return "(C)Copyright Example Corp. 2000, 2001";
  }
    
}
