package com.ibm.ui.framework;

/**
 * A data object bound to the elements of a task. An element's BINDING "pkg.Class#attr" names the
 * bean class and the attribute; UIDataExchanger reads and writes the attribute through the
 * bean's public getAttr()/isAttr() and setAttr(...) methods. Before the task is shown the beans
 * are loaded; on commit all are verified, then all are saved.
 */
public interface DataBean
{
   /**
    * Returns the attributes the bean cannot handle, or null when it handles all of them.
    */
   public Capabilities getCapabilities();

   /**
    * Loads the bean's data before the task is shown.
    */
   public void load();

   /**
    * Checks the data the user entered.
    * @exception IllegalUserDataException to reject it and keep the task open
    */
   public void verifyChanges();

   /**
    * Saves the data after every bean has verified its changes.
    * @exception IllegalUserDataException to reject it and keep the task open
    */
   public void save();
}
