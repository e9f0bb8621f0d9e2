package com.ibm.ui.framework;

/**
 * Thrown when a task definition is used wrongly: an element that does not exist, an index out of
 * range, a bad attribute, or a failure of the renderer's data definition.
 */
public class TaskDefinitionException extends RuntimeException
{
   //------------------------------------------------------------
   public TaskDefinitionException( String message )
   {
      // Unchecked, so methods that use a task definition need not declare it.
      super( message );
   }

   //------------------------------------------------------------
   public TaskDefinitionException( Throwable cause )
   {
      super( cause );
   }
}
