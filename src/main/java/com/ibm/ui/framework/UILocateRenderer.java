package com.ibm.ui.framework;

import com.ibm.aui.RendererFactory;
import com.ibm.registry.ApplicationRegistry;
import com.ibm.registry.NodeNotFoundException;
import com.ibm.registry.Registry;
import com.ibm.registry.RegistryException;
import com.ibm.registry.RegistryNode;
import com.ibm.ui.util.UtProperties;
import com.ibm.ui.util.UtResourceLoader;
import com.ibm.ui.util.UtTrace;

import java.io.IOException;
import java.util.MissingResourceException;

/**
 * This class determines what RendererFactory will be used
 * by reading the framework properties file and accessing
 * the registry.
 */
class UILocateRenderer
{
   static final String FRAMEWORK_PROPERTIES = "framework.properties";
   static final String TECHNOLOGY_PROPERTY  = "com.ibm.ui.technology";
   static final String REGISTRY_NAME        = "Unity.Toolkit";

   /** property collection loaded from the framework properties file
    */
   static UtProperties m_frameworkProps = new UtProperties();

   /**
    * resource loader
    */
   static UtResourceLoader m_loader;

   String m_technology;
   String m_rendererName;

   static {
      try {
         // A missing properties file is only logged, so later lookups return null and raise
         // MissingResourceException.
         m_frameworkProps.setFileName( FRAMEWORK_PROPERTIES );
      }
      catch( IOException e ) {
         UtTrace.logWarning( e );
      }
      m_loader = new UtResourceLoader( "com.ibm.ui.framework.UIMRI" );
   }

   /**
    * Returns the RendererFactory for the technology named by the
    * com.ibm.ui.technology property in framework.properties.
    * There are two steps for getting the ClassName
    * of the RendererFactory.
    *    step 1: read the framework.properties file for the technology being used.
    *    step 2: read the RENDERERFACTORY property, or else the registry, for the factory classname.
    * @throws RegistryException
    */
   RendererFactory getRendererFactory() throws RegistryException  {
      // step 1 retrieve the resource for the factory being used.
      m_technology = m_frameworkProps.getProperty( TECHNOLOGY_PROPERTY );
      // MissingResourceException is unchecked, so it passes through the declared RegistryException
      // signature.
      if( m_technology == null ) {
         throw new MissingResourceException(
         TECHNOLOGY_PROPERTY, "", TECHNOLOGY_PROPERTY );
      }

      // read which renderer is being used for that technology
      String technologyKey =  "com.ibm.ui." + m_technology + ".renderer";
      m_rendererName = m_frameworkProps.getProperty( technologyKey );
      if( m_rendererName == null ) {
         throw new MissingResourceException(
         technologyKey, "", technologyKey );
      }

      // STEP 2  Retrieve the class name
      String rendererClassname = null;

      // first try the properties file
      String propertyName = "RENDERERFACTORY." + m_technology;
      rendererClassname = m_frameworkProps.getProperty( propertyName );

      // otherwise build the registry key
      if( rendererClassname == null ) {
         // Example: technology swing and renderer r give UnityToolkit/swing/renderers/r.
         String key = "UnityToolkit/" + m_technology + "/renderers/" + m_rendererName;

         Registry registry = Registry.getInstance();
         // set the registry name
         ((ApplicationRegistry)registry).setApplicationName( REGISTRY_NAME );

         RegistryNode node = registry.getRoot( "Platform" );

         RegistryNode entry = null;
         try {
            // If the node is missing the error is logged and no factory is returned.
            entry = node.getNode( key );
         }
         catch( NodeNotFoundException e ) {
            UtTrace.logError( m_loader.format( "NO_RENDERER_KEY", new Object[] { key } ), e );
            return null;
         }
         rendererClassname = entry.getValue( "class" );
      }
      // before we begin- let's tell the user the value
      UtTrace.logInformation( m_loader.format( "USING_RENDERER_FACTORY", new Object[] { rendererClassname } ) );
      // now let's get us a factory!
      RendererFactory factory=null;
      try {
         // Any reflection failure is logged and null is returned, so callers must check the
         // factory.
         factory = (RendererFactory) Class.forName( rendererClassname ).newInstance();

      }
      catch( ClassNotFoundException e ) {
         UtTrace.logError(  e );
      }
      catch( InstantiationException e ) {
         UtTrace.logError(  e );
      }
      catch( IllegalAccessException e ) {
         UtTrace.logError( e );
      }
      return factory;
   }

   /**
    * get the technology defined in framework.properties
    */
   String getTechnology()
   {
      // Also caches the technology in m_technology as a side effect.
      m_technology = m_frameworkProps.getProperty( TECHNOLOGY_PROPERTY );
      if(  m_technology == null ) {
         throw new MissingResourceException(
         TECHNOLOGY_PROPERTY, "", TECHNOLOGY_PROPERTY );
      }
      return m_technology;
   }

    private static String Copyright(){return "(C)Copyright Example Vendor 2000, 2001";}

}
