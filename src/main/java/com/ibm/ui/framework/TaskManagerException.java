package com.ibm.ui.framework;

/**
 * Thrown when a task cannot be rendered or invoked: no renderer factory, a renderer or registry
 * failure, or an element manager that cannot do its work.
 */
public class TaskManagerException extends Exception
{
   //------------------------------------------------------------
   public TaskManagerException( String message )
   {
      // Checked, unlike TaskDefinitionException, so callers of render, load and store must handle
      // it.
      super( message );
   }

   //------------------------------------------------------------
   public TaskManagerException( Throwable cause )
   {
      super( cause );
   }
}
