/*
 * Stand-in for the renderer's type com.ibm.aui.swing.SrSwingRendererFactory, written for this
 * project from its callers: makes Swing renderers of AUIML documents. A resource name "a.b.C" is
 * the class-path document "a/b/C.auiml".
 */
package com.ibm.aui.swing;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.Locale;
import java.util.Properties;

import org.xml.sax.InputSource;

import com.ibm.aui.Renderer;
import com.ibm.aui.RendererContainer;
import com.ibm.aui.RendererException;
import com.ibm.aui.RendererFactory;
import com.ibm.ui.util.UtResourceProperties;

public class SrSwingRendererFactory implements RendererFactory
{
    public SrSwingRendererFactory()
    {
    }

    /** A container for a window of the renderer's own. */
    public RendererContainer createRendererContainer()
    {
        return new SrSwingRendererContainer();
    }

    /** Has nothing to free. */
    public void destroyRendererContainer(RendererContainer container)
    {
    }

    /**
     * A renderer of the element named dataGroup (null: the first one) of the class-path document
     * resourceName.
     */
    public Renderer createRenderer(String resourceName, String dataGroup, Locale locale,
                                   RendererContainer container, Properties properties) throws RendererException
    {
        String path = resourceName.replace('.', '/') + ".auiml";
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        InputStream in = loader != null ? loader.getResourceAsStream(path) : null;
        if (in == null)
            in = SrSwingRendererFactory.class.getClassLoader().getResourceAsStream(path);
        if (in == null)
            throw new RendererException("AUIML document not found: " + path);
        try
        {
            return create(new InputSource(in), dataGroup, container, properties);
        }
        finally
        {
            try
            {
                in.close();
            }
            catch (IOException e)
            {
            }
        }
    }

    /**
     * A renderer of the document read from primary; secondary, if not null, holds properties
     * (java.util.Properties text) that the properties given override.
     */
    public Renderer createRenderer(Reader primary, Reader secondary, String dataGroup, Locale locale,
                                   RendererContainer container, Properties properties) throws RendererException
    {
        Properties all = new Properties();
        try
        {
            if (secondary != null)
                all.load(secondary);
        }
        catch (IOException e)
        {
            throw new RendererException("Cannot read the properties: " + e);
        }
        if (properties != null)
            all.putAll(properties);
        return create(new InputSource(primary), dataGroup, container, all);
    }

    /**
     * A renderer of the panel panelName of the class-path document baseName, with the texts of the
     * resource bundle baseName.
     */
    public Renderer createRenderer(String baseName, String panelName, Locale locale,
                                   SrSwingRendererContainer container, SrSwingRendererState state) throws RendererException
    {
        return createRenderer(baseName, panelName, locale, (RendererContainer)container,
                              new UtResourceProperties(baseName, locale));
    }

    private Renderer create(InputSource source, String dataGroup, RendererContainer container,
                            Properties properties) throws RendererException
    {
        SrSwingDataDefinition dd = new SrSwingDataDefinition(source, dataGroup, properties);
        return new SrSwingRenderer(dd, container instanceof SrSwingRendererContainer
                                       ? (SrSwingRendererContainer)container : null);
    }
}
