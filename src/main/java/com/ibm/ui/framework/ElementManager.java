package com.ibm.ui.framework;

/**
 * Supplies the component of an element of a task that the renderer does not draw itself. It is
 * given in the task properties under the key "ELEMENT.ELEMENTMANAGER".
 */
public interface ElementManager
{
   /**
    * Returns the component that shows the element.
    * @param tag the element the renderer asks for
    * @param utm the task manager of the element
    */
   public Object render( String tag, UserTaskManager utm ) throws TaskManagerException;

   /**
    * Moves the data of the element into its component.
    */
   public void load( String elementName ) throws TaskManagerException;

   /**
    * Moves the data of the component back into its element.
    */
   public void store( String elementName ) throws TaskManagerException;
}
