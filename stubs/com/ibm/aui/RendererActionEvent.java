/*
 * Stand-in for the renderer's type com.ibm.aui.RendererActionEvent, written for this project from its callers.
 */
package com.ibm.aui;

/**
 * An action: a button or menu item was used (COMPLETE, CANCEL, ACTION, ...), or the framework
 * opened a panel (OPEN).
 */
public class RendererActionEvent extends RendererEvent
{
    private String      m_actionType;
    private DataElement m_current;

    /**
     * @param current the page (GROUP) shown when the action happened, or null
     */
    public RendererActionEvent(Renderer renderer, DataElement element, String binding,
                               String actionType, DataElement current)
    {
        super(renderer, element, binding);
        m_actionType = actionType;
        m_current = current;
    }

    public String getActionType()
    {
        return m_actionType;
    }

    public DataElement getCurrentDataElement()
    {
        return m_current;
    }
}
