/*
 * Stand-in for the renderer's type com.ibm.aui.Renderer, written for this project from its callers.
 */
package com.ibm.aui;

/**
 * The running UI of one document.
 */
public interface Renderer
{
    DataDefinition getDataDefinition();

    RendererContainer getRendererContainer();

    void addRendererActionListener(RendererActionListener listener);

    void addRendererChangeListener(RendererChangeListener listener);

    void addRendererDataListener(RendererDataListener listener);

    void addRendererHelpListener(RendererHelpListener listener);

    /** Shows the named container or page. */
    void display(String containerName) throws RendererException;

    /** Shows the UI. */
    void invoke() throws RendererException;

    void dispose();

    /** Hides the UI without disposing of it. */
    void deactivate();

    /** Waits until this thread may change the data definition. */
    void requestDataDefinitionUpdateAndWait() throws InterruptedException;

    void requestDataDefinitionUpdate();

    /** Ends a change of the data definition; the UI then shows it. */
    void releaseDataDefinitionUpdate();

    /** Asks for every bound value, then shows the values. */
    void refreshAllValues() throws DataException;

    void refreshValue(DataElement element) throws DataException;

    /** Takes the values shown into the data definition and reports them. */
    void storeAllValues() throws DataException;

    void storeValue(DataElement element) throws DataException;
}
