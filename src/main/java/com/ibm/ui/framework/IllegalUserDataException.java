package com.ibm.ui.framework;

/**
 * Thrown when the user entered data that is not valid. It names the element that holds the bad
 * data, so that the element can be marked for correction.
 */
public class IllegalUserDataException extends RuntimeException
{
   /** name of the element with the bad data
     */
   private String m_failingElement;

   //------------------------------------------------------------
   public IllegalUserDataException()
   {
   }

   //------------------------------------------------------------
   public IllegalUserDataException( String message )
   {
      super( message );
   }

   //------------------------------------------------------------
   public String getFailingElement()
   {
      // Null unless set. The exception is unchecked, so bean methods and listeners may throw it
      // without declaring it.
      return m_failingElement;
   }

   //------------------------------------------------------------
   public void setFailingElement( String elementName )
   {
      m_failingElement = elementName;
   }
}
