/*
 * Adapts an ElementManager to the ElementRenderer interface. render, loadValue and storeValue
 * forward to the manager's render, load and store. Any TaskManagerException is rethrown as a
 * RendererException that carries only its localized message, so the original exception object is
 * not kept.
 */
package com.ibm.ui.framework;

import com.ibm.aui.ElementRenderer;
import com.ibm.aui.Renderer;
import com.ibm.aui.RendererException;

/**
 * Platform-independent Element renderer.
 * Captures invocations made by the Renderer onto the added
 * ElementRenderers.
 */
class UIElementRenderer implements ElementRenderer {
   private ElementManager m_manager;
   private UserTaskManager m_utm;

   UIElementRenderer( ElementManager manager, UserTaskManager utm ) {
      m_manager = manager;
      m_utm = utm;
   }

   /**
    * The Renderer argument is not passed on; rendering uses the UserTaskManager supplied at
    * construction.
    */
   public Object  render( String tag, Renderer renderer ) throws RendererException {
      try {
         return m_manager.render( tag, m_utm );
      }
      catch( TaskManagerException taskException ) {
         throw new RendererException( taskException.getLocalizedMessage() );
      }
   }
   public void loadValue( String elementName ) throws RendererException {
      try {
         m_manager.load( elementName );
      }
      catch( TaskManagerException taskException ) {
         throw new RendererException( taskException.getLocalizedMessage() );
      }
   }
   public void        storeValue( String elementName ) throws RendererException {
      try {
         m_manager.store( elementName );
      }
      catch( TaskManagerException taskException ) {
         throw new RendererException( taskException.getLocalizedMessage() );
      }
   }

   private static String Copyright(){return "(C)Copyright Example Vendor 2000, 2001";}
}
