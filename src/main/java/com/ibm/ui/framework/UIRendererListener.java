package com.ibm.ui.framework;

import com.ibm.aui.DataDefinition;
import com.ibm.aui.DataElement;
import com.ibm.aui.DataException;
import com.ibm.aui.RendererActionEvent;
import com.ibm.aui.RendererDataEvent;
import com.ibm.aui.RendererHelpEvent;
import com.ibm.aui.RendererHelpListener;
import com.ibm.aui.RendererSelectionEvent;
import com.ibm.ui.util.UtTrace;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

/**
 * This class handles all of the Renderer listener events for the UI framework.
 */
public class UIRendererListener extends UIAbstractRendererListener
    implements RendererHelpListener
{

    private boolean m_initialPass;
    /**
     * Holds the listeners registered for one element name, in registration order.
     */
    private class ListenerManager
    {
        /**
         * A Vector allows duplicates, so a listener added twice is notified twice, and each remove
         * takes out only its first occurrence.
         */
        private Vector m_listeners = new Vector();

        ListenerManager(Object obj)
        {
            m_listeners.add(obj);
        }

        void add(Object obj)
        {
            m_listeners.add(obj);
        }

        void remove(Object obj)
        {
            m_listeners.remove(obj);
        }

        Enumeration elements()
        {
            return m_listeners.elements();
        }

    }

    /**
     * This class manages the commit and cancel buttons as well as the
     * default action listeners for all task elements.  It performs 
     * the top level management for bean interaction.
     */
    public UIRendererListener(UserTaskManager utm, Vector dataObjects)
    {
        // The constructor keeps the caller's vector itself, so later additions or removals by the
        // caller affect which beans COMPLETE verifies and saves.
        super.m_utm = utm;
        super.m_dataObjects = dataObjects;
        m_initialPass = false;
        // A null vector is replaced by an empty one so later size() checks need no null guard.
        if (super.m_dataObjects == null)
        {
            super.m_dataObjects = new Vector(3,3);
        }
        // Only the first element is type-tested. Once it is a DataBean, every element is cast to
        // DataBean, so a vector mixing beans with other objects fails with a ClassCastException.
        if ( (super.m_dataObjects.size() > 0) &&
                (super.m_dataObjects.firstElement() instanceof DataBean) )
        {
            // hash bean datagroup scope
            Enumeration e = super.m_dataObjects.elements();
            while (e.hasMoreElements())
            {
                // Every bean is filed under the task manager's single data group name. lookupBean
                // later finds beans by matching element names against these keys.
                hashBeanScope(utm.m_dataGroup, (DataBean)e.nextElement());
            }
            m_dataExchanger = new UIDataExchanger();
            // Capabilities are keyed by bean class name, so two beans of the same class share
            // whichever entry was stored last.
            hashCapabilities(dataObjects);
        }
        else
        {
            // some other type of object may be passed such as a String vector
            m_dataExchanger = new UIDataExchanger();
        }
    }

    /**
     * Adds a single task action listener to the collection of commit listeners.
     */
    public void addCommitListener(TaskActionListener tal)
    {
        super.m_commitListeners.add(tal);
    }

    /**
     * Removes a single task action listener from the collection of commit listeners.
     */
    public void removeCommitListener(TaskActionListener tal)
    {
        super.m_commitListeners.remove(tal);
    }

    /**
     * Adds a single task action listener to the collection of cancel listeners.
     */
    public void addCancelListener(TaskActionListener tal)
    {
        super.m_cancelListeners.add(tal);
    }

    /**
     * Removes a single task action listener from the collection of cancel listeners.
     */
    public void removeCancelListener(TaskActionListener tal)
    {
        super.m_cancelListeners.remove(tal);
    }

    /**
     * Adds a single task action listener to the collection of action listeners.
     */
    public void addActionListener(TaskActionListener tal)
    {
        // contains() tests the values, not the keys. The listener is stored under its class name,
        // so a different instance of an already registered class replaces the earlier one.
        if (!super.m_actionListeners.contains(tal))
        {
            // ACTIVATED and ACTION events look listeners up by binding, so a listener added here
            // is found there only when the binding equals its class name.
            super.m_actionListeners.put(tal.getClass().getName(), tal);
        }
    }

    /**
     * Removes a single task action listener from the collection of action listeners.
     */
    public void removeActionListener(TaskActionListener tal)
    {
        DataUtilities.removeValue(super.m_actionListeners, tal);
    }

    /**
     * Defines the TaskHelpListener to respond to help requests.
     * Only a single TaskHelpListener is kept.
     */
    public void setHelpListener(TaskHelpListener thl)
    {
        m_taskHelpListener = thl;
    }

    /**
     * Adds a TaskSelectionListener for a specific element in the user task.
     */
    public void addTaskSelectionListener(TaskSelectionListener tsl, 
        String elementName)
    {
        // The first listener for a name creates the manager; later ones are appended to it.
        if (!m_selectionListeners.containsKey(elementName))
        {
            m_selectionListeners.put(elementName,new ListenerManager(tsl));
        }
        else
        {
            ((ListenerManager)m_selectionListeners.get(elementName)).add(tsl);
        }
    }

    /**
     * Removes a TaskSelectionListener for a specific element in the user task.
     */
    public void removeTaskSelectionListener(TaskSelectionListener tsl, 
                                            String elementName)
    {
        // Removing from an unknown element name is a no-op. An emptied manager leaves the table,
        // so the element's bean binding takes its selections again.
        if (m_selectionListeners.containsKey(elementName))
        {
            ListenerManager lm = (ListenerManager)m_selectionListeners.get(elementName);
            lm.remove(tsl);
            if (!lm.elements().hasMoreElements())
            {
                m_selectionListeners.remove(elementName);
            }
        }
    }

    /**
     * Adds a TaskNotifyCompleteListener for a specific element in the user task.
     */
    public void addNotifyCompleteListener(TaskNotifyCompleteListener tncl, 
        String elementName)
    {
        if (!m_dataEnteredListeners.containsKey(elementName))
        {
            m_dataEnteredListeners.put(elementName,new ListenerManager(tncl));
        }
        else
        {
            ((ListenerManager)m_dataEnteredListeners.get(elementName)).add(tncl);
        }
    }

    /**
     * Removes a TaskNotifyCompleteListener for a specific element in the user task.
     */
    public void removeNotifyCompleteListener(TaskNotifyCompleteListener tncl, 
                                             String elementName)
    {
        if (m_dataEnteredListeners.containsKey(elementName))
        {
            ((ListenerManager)m_dataEnteredListeners.get(elementName)).remove(tncl);
        }
    }

    /**
     * Reacts when users request help.
     */
    public void helpRequested(RendererHelpEvent rhe)
    {
        UtTrace.logDiagnostic("UIRendererListener.helpRequested ", rhe);

        if (m_taskHelpListener != null)
        {
            TaskHelpEvent the = new TaskHelpEvent(super.m_utm, rhe);
            m_taskHelpListener.helpRequested(the);
            // Consumption is passed back to the renderer only when the task listener consumed its
            // own event.
            if (the.isConsumed())
            {
                rhe.consume();
            }
        }
    }

    /**
     * Reacts when users complete data entry in an element.
     */
    public void dataCompleted(RendererDataEvent rde)
    {
        UtTrace.logDiagnostic("UIRendererListener.dataCompleted "+ rde.toString());
        // If the name cannot be read, it stays "", so only listeners registered under the empty
        // name are notified.
        String elementName = "";
        try { // get the name of the data element
            elementName = rde.getDataElement().getName();
        } catch (com.ibm.aui.DataException e) {
            e.fillInStackTrace();
            UtTrace.logError(e);
        }
        if (!m_dataEnteredListeners.containsKey(elementName))
        {
            return;
        }
        Enumeration e = ((ListenerManager)m_dataEnteredListeners.get(elementName)).elements();
        while (e.hasMoreElements())
        {
            ((TaskNotifyCompleteListener)e.nextElement())
            .taskCompleted(new TaskNotifyCompleteEvent(super.m_utm,rde));
        }
    }

    /**
     * Reacts when users select data.
     */
    public void selectionChanged(RendererSelectionEvent rse)
    {
        DataDefinition dd;
        DataElement de;
        String binding;
        dd = rse.getDataDefinition();
        de = rse.getDataElement();
        binding = rse.getBinding();
        UtTrace.logDiagnostic("UIRendererListener.selectionChanged "+ rse.toString());
        // If the name cannot be read, it stays "", so only listeners registered under the empty
        // name take the event.
        String elementName = "";
        try { // get the name of the element
            elementName = de.getName();
        } catch (com.ibm.aui.DataException e) {
            e.fillInStackTrace();
            UtTrace.logError(e);
        }
        // Registered selection listeners take the event exclusively. The bean binding below is
        // skipped while any listener exists for the element.
        if (m_selectionListeners.containsKey(elementName))
        {
            Enumeration e = ((ListenerManager)m_selectionListeners.get(elementName)).elements();
            while (e.hasMoreElements())
            {
                ((TaskSelectionListener)e.nextElement())
                .selectionChanged(new TaskSelectionEvent(super.m_utm, rse));
            }
            return;
        }
        // anything after this won't be processed unless there is a binding
        if ( (binding == null) ||
                (binding.equals("")) )
        {
            return;
        }

        debug("Binding =" + binding);
        // Bean lookup starts at this element and walks up its parents until an element name
        // matches a bean data group.
        DataBean db = lookupBean(binding,dd,de); // get a valid Data Bean
        if (db == null)
        {
            Object args[] = {getDataClass(binding)};
            UtTrace.logError(super.m_loader.format("DATACLASS_NOT_FOUND", args));
            return;
        }
        // check if the binding is to choices selections
        if ( (de.getTagName())
            .equalsIgnoreCase( UITags.AUIMLTags[UITags.CHOICE] ) )
        {
            // handle choices for user seletion here
            try {
                // A choice selection is routed through valueChanged with a null value, so the bean
                // receives the full set of currently selected children.
                valueChanged( new RendererDataEvent(rse.getRenderer(), de,
                                                    binding, null) );
            } catch (com.ibm.aui.DataException e) {
                e.fillInStackTrace();
                UtTrace.logError(e);
            }
        }
        else if ((de.getTagName())
            .equalsIgnoreCase( UITags.AUIMLTags[UITags.TABLE] ) )
        {
            // handle table selection here
            int[] selRows = new int[0];
            try {
                selRows = super.m_utm.getSelectedRows(de.getName());
            } catch (com.ibm.ui.framework.TaskDefinitionException e) {
                debug( "setRow failed");
            } catch (com.ibm.aui.DataException e) {
                debug( "setRow failed");
            }
            m_dataExchanger.setSelectedRowsOnBean(db,binding,selRows);
        }
        else if ((de.getTagName())
            .equalsIgnoreCase( UITags.AUIMLTags[UITags.TREE] ) )
        {
            // handle tree selection here
            AbstractDescriptor[] selElms = new AbstractDescriptor[0];
            try {
                selElms = super.m_utm.getSelectedElements(de.getName());
            } catch (com.ibm.ui.framework.TaskDefinitionException e) {
                debug( "set tree selection failed");
            } catch (com.ibm.aui.DataException e) {
                debug( "set tree selection failed");
            }
            NodeDescriptor[] updates = new NodeDescriptor[selElms.length];
            for (int i = 0; i < selElms.length; i++)
            {
                // The cast assumes every selected element of a tree is a NodeDescriptor; any other
                // descriptor type throws a ClassCastException.
                updates[i] = (NodeDescriptor)selElms[i];
            }
            m_dataExchanger.setTreeSelectionOnBean(db,binding,updates);
        }
    }

    /**
     * Reacts when users interact with action elements.
     */
    public void actionPerformed(RendererActionEvent rae)
    {
        UtTrace.logDiagnostic("UIRendererListener.actionPerformed "+ rae.toString());
        // Action types are compared case-sensitively against the exact strings below; an unmatched
        // type is ignored.
        if (rae.getActionType().equals("CANCEL"))
        {
            boolean exceptionThrown = false;
            try
            {
                // Cancel listeners run in registration order. The first IllegalUserDataException
                // stops the rest from running.
                for (int i=0; i<super.m_cancelListeners.size(); i++)
                {
                    ((TaskActionListener)super.m_cancelListeners.elementAt(i))
                    .actionPerformed(new TaskActionEvent(super.m_utm, rae));
                }
            }
            catch (IllegalUserDataException e)
            {
                exceptionThrown = true;
            }
            // The task is disposed only when no cancel listener rejected the cancel, so a listener
            // can keep the dialog open by throwing.
            if (!exceptionThrown)
            {
                super.m_utm.dispose();
            }
        }
        else if (rae.getActionType().equals("COMPLETE"))
        {
            boolean closeFrame = true;

            // Verification and saving apply only when the data objects are beans; any other vector
            // goes straight to the commit listeners and closes.
            if ( (super.m_dataObjects.size() > 0) &&
                    (super.m_dataObjects.firstElement() instanceof DataBean) )
            {
                
                try
                {
                    // All beans are verified before any bean is saved, so a verification failure
                    // leaves every bean unsaved. A failure during save can still leave earlier
                    // beans saved.
                    for (int i=0; i<super.m_dataObjects.size(); i++)
                    {
                        ((DataBean)super.m_dataObjects.elementAt(i)).verifyChanges();
                    }
                    for (int i=0; i<super.m_dataObjects.size(); i++)
                    {
                        ((DataBean)super.m_dataObjects.elementAt(i)).save();
                    }
                }
                catch (IllegalUserDataException e)
                {

                    // The user sees a message only when the exception carries text; the failing
                    // element is marked invalid either way.
                    if (e.getLocalizedMessage() != null)
                    {
                        TaskMessage tm =
                            new TaskMessage(super.m_utm,e.getLocalizedMessage(),1);
                        tm.invoke();
                    }
                	DataDefinition dd = rae.getDataDefinition();
                	String element = e.getFailingElement();
                	// The failing element is looked up by name in the event's data definition. An
                	// unknown name just skips marking the element invalid.
                	if( element != null )
                	{
                		DataElement de = dd.getElement( element );                		
                		if( de != null )
                		{
                			try
                			{
                				dd.setValid( de, false );
                			}
                			catch( DataException ee )
                			{
                				UtTrace.logError(ee);
                			}
                		}
                	}					
                    // A rejected commit keeps the frame open so the user can correct the marked
                    // element.
                    closeFrame = false;
                }
            }
            // give listeners an opportunity to receive the message
            for (int i=0; i<super.m_commitListeners.size(); i++)
            {
                ((TaskActionListener)super.m_commitListeners.elementAt(i))
                .actionPerformed(new TaskActionEvent(super.m_utm, rae));
            }
            if (closeFrame)
            {
                super.m_utm.dispose();
            }
        }
        else if (rae.getActionType().equals("ACTIVATED"))
        {
            // ACTIVATED with no binding does nothing; it does not broadcast the way ACTION does.
            if ( (rae.getBinding() == null) ||
                    (rae.getBinding().equals("")) )
            {
                return;
            }
            // The binding is treated as a listener class name. It is instantiated lazily on first
            // use and cached under that binding.
            if (!super.m_actionListeners.containsKey(rae.getBinding()))
            {
                createActionListener(rae.getBinding());
            }
            TaskActionListener tal = (TaskActionListener)
                super.m_actionListeners.get(rae.getBinding());
            if (tal != null)
            {
                try {
                    // This event carries the element name and the literal type instead of the
                    // renderer event.
                    tal.actionPerformed(new TaskActionEvent(super.m_utm, 
                        rae.getDataElement().getName(), "ACTIVATED"));
                } catch (com.ibm.aui.DataException e) {
                    e.fillInStackTrace();
                    UtTrace.logError(e);
                }
            }
        }
        else if (rae.getActionType().equals("PREVIOUS"))
        {
            // log current selected group
            DataElement current = rae.getCurrentDataElement();
            // Page navigation applies only when the current element carries this tag; otherwise
            // PREVIOUS and NEXT do nothing.
            if (current.getTagName().equals(UITags.AUIMLTags[UITags.GROUP]))
            {
                DataDefinition dd = rae.getDataDefinition();
                try{
                    DataElement parent = dd.getParentElement(current);
                    DataElement[] groups = dd.getChildElements(parent);
                    // reset disabled group
                    if (m_disabledPages != null)
                    {
                        int groupIndex = -1;
                        // Every page disabled by the last NEXT is re-enabled before going back.
                        // Only pages that were enabled before that NEXT were pushed, so pages
                        // disabled for other reasons stay disabled.
                        while (!m_disabledPages.isEmpty())
                        {
                            groupIndex = ((Integer)m_disabledPages.pop()).intValue();
                            dd.setAttribute(groups[groupIndex],"ENABLED","TRUE");
                        }
                    }
                    // With no recorded history the current page stays selected. The re-enabling
                    // above has already happened.
                    if (super.m_pageStack == null || super.m_pageStack.isEmpty())
                    {
                        return;
                    }
                    super.m_utm.setSelected(current.getName(), false);
                    // The stack holds sibling indexes, so going back assumes the group list has
                    // not been reordered since the push.
                    int last = ((Integer)super.m_pageStack.pop()).intValue();
                    super.m_utm.setSelected(groups[last].getName(), true);
                } catch (com.ibm.aui.DataException e) {
                    e.fillInStackTrace();
                    UtTrace.logError(e);
                } catch (com.ibm.ui.framework.TaskDefinitionException e) {
                    debug(
                    "DataException caught in 'PREVIOUS' processing.");
                }
            }
        }
        else if (rae.getActionType().equals("NEXT"))
        {
            // log current selected group
            DataElement current = rae.getCurrentDataElement();
            if (current.getTagName().equals(UITags.AUIMLTags[UITags.GROUP]))
            {
                DataDefinition dd = rae.getDataDefinition();
                try{
                    DataElement parent = dd.getParentElement(current);
                    DataElement[] groups = dd.getChildElements(parent);
                    // The current page is deselected before the next one is chosen. An exception
                    // after this point can leave no page selected.
                    super.m_utm.setSelected(current.getName(), false);
                    int next = 0;
                    for (int i=0; i< groups.length; i++)
                    {
                        if (groups[i].getName().equals(current.getName()))
                        {
                            // Without a state machine the next page is the following sibling.
                            next = i+1;
                            int nextPos = -1;
                            if (super.m_stateMachine != null)
                            {
                                // The state machine maps the current index to the next index and
                                // reports that group's position, which is compared with 3 below.
                                next = super.m_stateMachine.getNextGroup(i);
                                nextPos = 
                                    super.m_stateMachine.getGroupPosition(next);
                            }
                            // Past the last sibling there is no next page: the current one stays.
                            if (next >= groups.length)
                            {
                                super.m_utm.setSelected(current.getName(), true);
                                break;
                            }
                            super.m_utm.setSelected(groups[next].getName(), true);
                            // disable the groups after the final one
                            if (nextPos == 3)
                            {
                                if (m_disabledPages == null)
                                {
                                    m_disabledPages = new Stack();
                                }
                                else
                                {
                                    // Each such NEXT records only its own disablings; any earlier
                                    // record is dropped.
                                    m_disabledPages.clear();
                                }
                                for (int j = next+1; j < groups.length; j++)
                                {
                                    String ena = dd.getAttribute(groups[j],
                                        "ENABLED");
                                    // getAttribute is assumed to return non-null for ENABLED here.
                                    if (ena.equalsIgnoreCase("TRUE"))
                                    {
                                        m_disabledPages.push(new Integer(j));
                                    }
                                    dd.setAttribute(groups[j],"ENABLED","FALSE");
                                }
                            }
                            Integer prev = new Integer(i);
                            if (super.m_pageStack == null)
                            {
                                super.m_pageStack = new Stack();
                            }
                            // The page just left is pushed unless it is already on top. Repeated
                            // NEXT from the same page does not stack duplicates, so a single
                            // PREVIOUS returns to it.
                            if (super.m_pageStack.empty() ||
                                (((Integer)super.m_pageStack.peek()).equals(prev) == false))
                            {
                                super.m_pageStack.push(prev);
                            }
                            break;
                        }
                    }
                } catch (com.ibm.ui.framework.TaskDefinitionException e) {
                    UtTrace.logError(e);
                } catch (com.ibm.aui.DataException e) {
                    debug(
                    "DataException caught in 'NEXT' processing.");
                }
            }
        }
        else if (rae.getActionType().equals("HELP"))
        {
            // no action needed for HELP
        }
        else if (rae.getActionType().equals("ACTION"))
        {
            // ACTION without a binding is broadcast to every registered action listener, in no
            // defined order because Hashtable enumeration order is unspecified.
            if ( (rae.getBinding() == null) ||
                    (rae.getBinding().equals("")) )
            {
                Enumeration e = super.m_actionListeners.elements();
                while (e.hasMoreElements())
                {
                    ((TaskActionListener)e.nextElement())
                    .actionPerformed(new TaskActionEvent(super.m_utm, rae));
                }
                return;
            }
            if (!super.m_actionListeners.containsKey(rae.getBinding()))
            {
                createActionListener(rae.getBinding());
            }
            TaskActionListener tal = (TaskActionListener)
                super.m_actionListeners.get(rae.getBinding());
            // A null result means the class could not be loaded or created; createActionListener
            // has already logged why.
            if (tal != null)
            {
                tal.actionPerformed(new TaskActionEvent(super.m_utm,rae));
            }
            else
            {
                Object args[] = { rae.getBinding() };
                UtTrace.logWarning(super.m_loader.format("ACTIONLISTENER_NOT_FOUND", args));
            }
        }
    }

    private static final boolean m_traceOn = false;

    /**
     * Reacts when information is needed to be displayed.
     */
    public void valueNeeded(RendererDataEvent rdve)
    {
        UtTrace.logDiagnostic("UIRendererListener.valueNeeded "+ rdve.toString());

        String binding = rdve.getBinding();
        DataDefinition dd = rdve.getDataDefinition();
        DataElement de = rdve.getDataElement();

        // valueNeeded pulls data from a bean into the renderer; bindings that are empty or lack
        // '#' are left to the renderer.
        if ( (binding == null) ||
                (binding.equals("")) )
        {
            return;
        }

        // Only bindings containing '#' refer to bean data; others are ignored.

        if (binding.indexOf("#") == -1)
        {
            return;
        }

        // For a binding whose attribute the bean reports as not capable, the bean's event tasks
        // run (the true argument) and no value is pulled.
        if (!isCapable(binding,true))
        {
            return;
        }


        // m_initialPass is true only during the first valueNeeded call for each binding. Later
        // code reads it to decide whether existing children were authored in the definition.
        m_initialPass = false;
        if (!m_visited.containsKey(binding))
        {
            m_visited.put(binding,binding);
            m_initialPass = true;
        }

        String pattern = null;
        DataFormatter df = null;
        try { // check for a format attribute
            pattern = dd.getAttribute(de,UITags.AUIMLAttribs[UITags.FORMAT_BINDING]);
        } catch (com.ibm.aui.DataException e) {
        }
        
        if( ( pattern != null ) &&
        	( !pattern.equals("") ) )
        {
        	// The formatter is built and cached in m_formatters under its pattern text, then
        	// fetched back from the cache.
        	DataUtilities.buildFormatter(pattern,super.m_formatters);
        	df = (DataFormatter)super.m_formatters.get(pattern);
        }
        
        debug("Binding = "+binding);
        DataBean db = lookupBean(binding,dd,de); // get a valid Data Bean
        if (db == null)
        {
            Object args[] = {getDataClass(binding)};
            UtTrace.logError(super.m_loader.format("DATACLASS_NOT_FOUND", args));
            return;
        }
        // check if the binding is to choices selections
        if ( (de.getTagName())
            .equals( UITags.AUIMLTags[UITags.CHOICE] ) )
        {
            // handle choices selection here
            String[] selections = m_dataExchanger.
                getListSelectionFromBean(db,binding, UITags.CHOICE);

            // A null selection from the bean is treated as "nothing selected", so every choice is
            // deselected.
            if (selections == null)
            {
                selections = new String[0];
            }
            DataElement[] choices = dd.getChildElements(de);
            // For each choice, see if it is one of the selected ones.
            for (int i = 0; i < choices.length; i++)
            {
                boolean sel = false;
                // Choice names are compared exactly (case-sensitive) with the bean's selection
                // strings.
                for (int j = 0; j < selections.length; j++)
                {
                    try {
                        if ( (selections[j] != null) &&
                                (selections[j].equals(choices[i].getName())) )
                        {
                            sel = true;
                            break;
                        }
                    } catch (com.ibm.aui.DataException e) {
                        UtTrace.logWarning(e);
                    }
                }

                // update every choice so only the bean's selections stay selected
                try {
                    dd.setSelected(choices[i], sel);
                } catch (com.ibm.aui.DataException e) {
                    UtTrace.logWarning(e);
                }
            }
            return;
        }
        // if TABLE then need selected row, rowCount and columns
        else if ( (de.getTagName())
            .equalsIgnoreCase( UITags.AUIMLTags[UITags.TABLE] ) )
        {
            // handle table here
            DataElement[] rows = dd.getChildElements(de);
            // A table that already has rows when its binding is first seen is recorded as
            // predefined. Its rows are then never destroyed or rebuilt from the bean; only the
            // selection is synced.
            if (m_initialPass && (rows.length > 0))
            {
                m_predefined.put(binding,de);
            }
            if (!m_predefined.containsKey(binding))
            {
                // destory existing rows
                if (rows != null)
                {
                    for (int i = 0; i < rows.length; i++)
                    {
                        // Rows carrying this tag are kept; every other child is removed together
                        // with its cell descriptors.
                        if (rows[i].getTagName().equalsIgnoreCase(UITags.AUIMLTags[UITags.ROW_STRUCTURE]))
                        {
                            continue;
                        }
                        DataElement[] el = dd.getChildElements(rows[i]);
                        for (int j = 0; j < el.length; j++)
                        {
                            removeDescriptor(el[j]);
                        }
                        // destroy row
                        try {
                            dd.destroyDataElement(rows[i]);
                        } catch (com.ibm.aui.DataException e) {
                            debug(e.toString());
                        }
                    }
                }
                // get row structure for table columns
                ColumnDescriptor[] cols = m_dataExchanger.getRowStructureFromBean(db,binding);
                // The row structure is rebuilt only when the bean supplies at least one column.
                if ( (cols != null) &&
                        (cols.length > 0) &&
                        (rows != null) )
                {
                    // build new column elements and add them to the ROW STRUCTURE element
                    try{
                        DataElement rowStructure = 
                            dd.getRowStructureElement(de);
                        // The old row structure must be destroyed before a new one is created, or
                        // the table would hold two.
                        if (rowStructure != null)
                        {
                        // first destroy the previous ROW STRUCTURE element
                            dd.destroyDataElement(dd.getRowStructureElement(de));
                        }
                    } catch (com.ibm.aui.DataException e) {
                        e.fillInStackTrace();
                        UtTrace.logError(e);
                    }

                    try { // now it's okay to re-create the ROW STRUCTURE 
                        DataElement rowStruct = dd.createRowStructureElement(de);
                        for (int i = 0; i < cols.length; i++)
                        {
                            DataUtilities.createColumn(dd, rowStruct, null, cols[i]);
                        }
                    } catch (com.ibm.aui.DataException e) {
                        debug("Row struct error" + e);
                    }
                }

                // now handle number of rows and their data
                int status = m_dataExchanger.getRowStatusFromBean(db,binding);
                int rowsLoaded = 0;
                int rowCount = m_dataExchanger.getRowCountFromBean(db,binding);
                // If status stays 2 while the row count never grows, this loop does not end.
                while ( (rowCount > rowsLoaded) || (status == 2) )
                {
                    if (status == 1)
                    {
                        break;
                    }
                    // fill the Renderer with rows of data
                    for (int i = rowsLoaded; i < rowCount; i++)
                    {
                        ItemDescriptor[] descr;
                        try {
                            descr = m_dataExchanger.getRowFromBean(db,binding,i);
                            // A row that fails to load is skipped; the loop still moves on to the
                            // next index.
                            super.m_utm.addRow(de.getName(),i,descr);
                        } catch (com.ibm.ui.framework.TaskDefinitionException e) {
                            debug("setRow failed");
                        } catch (com.ibm.aui.DataException e) {
                            debug("setRow failed");
                        }
                    }
                    status = m_dataExchanger.getRowStatusFromBean(db,binding);
                    // Only rows beyond the previous count are fetched on the next pass.
                    rowsLoaded = rowCount;
                    rowCount = m_dataExchanger.getRowCountFromBean(db,binding);
                }
                // obtain selected rows from bean
                int[] selRows = m_dataExchanger.getSelectedRowsFromBean(db,binding);
                try {
                    super.m_utm.setSelectedRows(de.getName(),selRows);
                } catch (com.ibm.ui.framework.TaskDefinitionException e) {
                    debug("setRowSelection failed");
                } catch (com.ibm.aui.DataException e) {
                    debug("setRowSelection failed");
                }
            } // end if table
        }
        else if (dd.getParentElement(de).
            getTagName().equals("ROW-STRUCTURE"))
        {
            // valueNeeded for a column title: rebuild this column's cell in
            // every row of the table from the column data held by the bean.

            int col = -1;
            DataElement rowStruct = dd.getParentElement(de);
            DataElement[] cols = dd.getChildElements(rowStruct);;
            // find out which row style component we're looking at
            for (int i = 0; i < cols.length; i++)
            {
                // Columns are matched by identity, not name. col stays -1 when the element is not
                // found, and the array accesses below then throw.
                if (cols[i] == de)
                {
                    col = i;
                    break;
                }
            }
            try {
                DataElement table = dd.getParentElement(rowStruct);
                DataElement[] rows = dd.getChildElements(table);
                // On the first pass a table that already has rows marks this column binding as
                // predefined. A table with no rows is recorded under the table element itself.
                if (m_initialPass)
                {
                    // m_predefined mixes binding strings and table elements as keys, so the later
                    // containsKey(binding) check is unaffected by a table entry.
                    if ( (rows.length > 0) && (!m_predefined.containsKey(table)) )
                    {
                        m_predefined.put(binding,de);
                    }
                    else if (!m_predefined.containsKey(table))
                    {
                        m_predefined.put(table,table);
                    }
                }
                if (!m_predefined.containsKey(binding))
                {
                    // remove previous columns data from the AUIML
                    for (int i = 0; i < rows.length; i++)
                    {
                        DataElement[] rowComponents = dd.getChildElements(rows[i]);
                        DataElement prevElm = null;
                        // Rows shorter than the column index are skipped; the clearing pass goes
                        // on with the next row.
                        if (col >= rowComponents.length)
                        {
                            continue;
                        }
                        destroyElement(dd, rowComponents[col]);

                        // Column 0 has no earlier sibling, so its placeholder is inserted at the
                        // front; any other column goes after the cell at col-1, keeping cells in
                        // column order.
                        if (col == 0)
                        {
                            // must create string insert ahead of anything that is in the row
                            dd.createStringElementBefore(rows[i],null,null);
                        }
                        else
                        {
                            // we can usually insert the string after the previous column
                            if (col > 0)
                            {
                                prevElm = (dd.getChildElements(rows[i]))[col-1];
                            }
                            dd.createStringElementAfter(rows[i],prevElm,null);
                        }

                        // Remove the row if all of its cells are empty.
                        DataElement[] ltemp = dd.getChildElements(rows[i]);
                        boolean isempty = true;
                        for( int m = 0; m < ltemp.length; m++ )
                        {
                            // A cell counts as non-empty if it has any name, or a value or caption
                            // that is not blank. The row is destroyed only if every cell is empty.
                            if ( (!(ltemp[m].getName() == null)) ||
                                 (!(dd.getValue(ltemp[m]) == null) && !dd.getValue(ltemp[m]).trim().equals("")) ||
                                 (!(dd.getCaptionText(ltemp[m]) == null) && !dd.getCaptionText(ltemp[m]).trim().equals("")))
                            {
                                isempty = false;
                                break;
                            }
                        }
                        if( isempty )
                        {
                        	destroyElement(dd, rows[i]);
                        }                        
                    }
    
                    // reset our row handle and acquire new column data
                    rows = dd.getChildElements(table);
                    AbstractDescriptor[] items =
                        m_dataExchanger.getColumnDataFromBean(db,binding);
                    for (int i = 0; i < items.length; i++)
                    {
                        DataElement[] rowComponents = null;
                        // When the bean has more items than the table has rows, a new row is
                        // appended and the row list re-read, so items[i] always lands in rows[i].
                        if (rows.length > i)
                        {
                            rowComponents = dd.getChildElements(rows[i]);
                            if (col < rowComponents.length)
                            {
                                destroyElement(dd, rowComponents[col]);
                            }
                        }
                        else
                        {
                            dd.createRowElementAfter(table,null,null);
                            rows = dd.getChildElements(table);
                        }
                        DataElement prevElm = null;
                        if (col > 0)
                        {
                            // this will be the component we'll create our new column behind
                            prevElm = (dd.getChildElements(rows[i]))[col-1];
                        }
                        DataElement col_elm = null;
                        if (col == 0)// we need to enter at the front of the row
                        {
                            col_elm = dd.createStringElementBefore(rows[i],null,
                                items[i].getName());
                        }
                        else// we can usually insert the string after the previous column
                        {
                            col_elm = dd.createStringElementAfter(rows[i],prevElm,
                                items[i].getName());
                        }
                        // fill in the new cell and hash its descriptor
                        dd.setValue(col_elm,items[i].getTitle());
                        dd.setCaptionText(col_elm,items[i].getTitle());

                        if (items[i] instanceof ItemDescriptor)
                        {
                            dd.setCaptionImageSource(col_elm,
                                ((ItemDescriptor)items[i]).getImageSrc());
                        }
                        // The descriptor is kept with the new cell so valueChanged can later read
                        // it back with getDescriptor.
                        hashDescriptor(col_elm,items[i]);
                    }
                }
                // check if this should be the primary column and if so 
                // reset table selection for row
                String attr = dd.getStyleProperty(de,"PRIMARY");
                // Only the column styled PRIMARY drives row selection. All rows are deselected
                // first, so rows not named by the bean end up unselected.
                if ( (attr != null) && attr.equalsIgnoreCase("TRUE") )
                {
                    for (int i = 0; i < rows.length; i++)
                    {
                        dd.setSelected(rows[i],false);
                    }
                    String[] rowselections = m_dataExchanger.
                        getListSelectionFromBean(db,binding,UITags.COLUMN);
                    // A null selection from the bean leaves every row deselected.
                    if (rowselections == null)
                    {
                        return;
                    }
                    // select the rows
                    DataElement[] tableRows = dd.getChildElements(table);
                    for (int i = 0; i < rowselections.length; i++)
                    {
                        // do per row
                        for (int j = 0; j < tableRows.length; j++)
                        {
                            DataElement[] rowcols = dd.getChildElements(tableRows[j]);
                            String selection = rowselections[i];
                            // A row is selected when its cell in this column has a NAME equal to a
                            // selection string; several rows with the same name are all selected.
                            if (selection.equals(
                                dd.getAttribute(rowcols[col], "NAME")))
                            {
                                dd.setAttribute(tableRows[j],"SELECTED","TRUE");
                            }
                        }
                    }
                }
            } catch (com.ibm.aui.DataException e) {
                e.fillInStackTrace();
                UtTrace.logError(e);
            }
            debug("Ending column processing");
            return;
        }
        else if ( (de.getTagName())
            .equalsIgnoreCase( UITags.AUIMLTags[UITags.TREE] ) )
        {
            DataElement[] nodes = dd.getChildElements(de);
            // As with tables, a tree with nodes on its first pass is treated as authored and is
            // not rebuilt.
            if (m_initialPass && (nodes.length > 0))
            {
                m_predefined.put(binding,de);
            }
            if (!m_predefined.containsKey(binding))
            {
                // destroy previous tree data
                for (int i = 0; i < nodes.length; i++)
                {
                    removeChildDescriptors(dd,nodes[i]);
                    // destroy node
                    try {
                        dd.destroyDataElement(nodes[i]);
                    } catch (com.ibm.aui.DataException e) {
                        debug("destroy tree failed");
                    }
                }

                // dialog tree elms
                AbstractDescriptor[] descriptors = 
                        m_dataExchanger.getNodeFromBean(db,binding,null);
                buildNodeElms(descriptors,de,dd);
            }
            // select nodes on bean
            NodeDescriptor[] selElms = 
                m_dataExchanger.getTreeSelectionFromBean(db,binding,UITags.TREE);
            try {
                super.m_utm.setSelectedElements(de.getName(),selElms);
            } catch (com.ibm.ui.framework.TaskDefinitionException e) {
                debug("setTreeSelection failed" + e);
            } catch (com.ibm.aui.DataException e) {
                debug("setTreeSelection failed" + e);
            }
        }
        else if ((de.getTagName())
            .equalsIgnoreCase( UITags.AUIMLTags[UITags.NODE] ) )
        {
            // Nothing here marks a subtree predefined on its first pass, so it is rebuilt on every
            // call unless the binding was recorded elsewhere.
            if (!m_predefined.containsKey(binding))
            {
                DataElement[] nodes = dd.getChildElements(de);
                for (int i = 0; i < nodes.length; i++)
                {
                    removeChildDescriptors(dd,nodes[i]);
                    // destroy node
                    try {
                        dd.destroyDataElement(nodes[i]);
                    } catch (com.ibm.aui.DataException e) {
                        debug("destroy tree failed");
                    }
                }
                // dialog tree elms
                AbstractDescriptor[] descriptors = null;
                try {
                    // The node's own name is the parent key, so only its children are fetched. If
                    // the name cannot be read, null descriptors reach buildNodeElms.
                    descriptors = m_dataExchanger.
                        getNodeFromBean(db,binding,de.getName());
                } catch (com.ibm.aui.DataException e) {
                    debug("DataElement.getName() failed");
                }
                
                buildNodeElms(descriptors,de,dd);
            }
        }
        else if ((de.getTagName())
            .equalsIgnoreCase( UITags.AUIMLTags[UITags.ACTION_GROUP] ) ||
            ( de.getTagName() ).equalsIgnoreCase( UITags.AUIMLTags[UITags.CONTEXT_GROUP] ))
        {
            // build action elements from the bean's list data
            AbstractDescriptor[] tabDescriptors = m_dataExchanger.
                getListDataFromBean(db,binding, UITags.ACTION_GROUP);
            // The actions are built on the first call for the binding only, so a later refresh
            // does not add them again.
            if ((tabDescriptors == null) || !m_initialPass)
            {
                return;
            }
            DataUtilities.createActions(dd,de,null,tabDescriptors,this);
        }
        // takes care of all non-table data
        else if (!dd.getParentElement(de).
            getTagName().equals("ROW-STRUCTURE"))
        {
            String value = null;

            if ((de.getTagName())
                .equalsIgnoreCase( UITags.AUIMLTags[UITags.DATE] ) )
            {
                // For enumerated elements the valid-value list is refreshed before the value
                // itself is set.
                if( isDataElementEnumerated(de, dd) )
                {
                    handleValidValues(de, dd, db, binding, UITags.DATE_TIME_ENUMERATION);
                }  
                value = m_dataExchanger.getDateValueFromBean(db, binding, df);
                debug("Date = " + value);
            }
            else if ((de.getTagName())
                .equalsIgnoreCase( UITags.AUIMLTags[UITags.TIME] ) )
            {
                
                if( isDataElementEnumerated(de, dd) )
                {
                    handleValidValues(de, dd, db, binding, UITags.DATE_TIME_ENUMERATION);
                }
               
                value = m_dataExchanger.getTimeValueFromBean(db,binding, df);
                debug("Time = " + value);
            }
            else if ((de.getTagName())
                .equalsIgnoreCase( UITags.AUIMLTags[UITags.IMAGE] ) )
            {
                // do image loadup
                value = m_dataExchanger.getValueFromBean(db, binding, UITags.IMAGE, df);
                try
                {
                    dd.setAttribute(de,UITags.AUIMLAttribs[UITags.SRC],value);
                }
                catch (com.ibm.aui.DataException e)
                {
                    debug("UIRendererListener: valueNeeded() DataException IMAGE, Binding = "+binding+" Value: "+value);
                }
                debug("ImageSRC ="+value);                
                // Image and audio write their source attribute directly; clearing value skips the
                // generic setValue below.
                value = null; // to avoid resetting the value
            }
            else if ((de.getTagName())
                .equalsIgnoreCase( UITags.AUIMLTags[UITags.AUDIO] ) )
            {
                // handle audio here
                value = m_dataExchanger.getValueFromBean(db, binding, UITags.AUDIO, df);
                try {
                    dd.setAttribute(de,UITags.AUIMLAttribs[UITags.SRC],value);
                }
                catch (com.ibm.aui.DataException e)
                {
                    debug("UIRendererListener: valueNeeded() DataException AUDIO, Binding = "+binding+" Value: "+value);
                }
                debug("AudioSRC ="+value);                
                value = null; // to avoid resetting the value
            }
            else if ( (de.getTagName())
                .equalsIgnoreCase( UITags.AUIMLTags[UITags.STRING] ) )
            {   
                // handle strings here
                if( isDataElementEnumerated(de, dd) )
                {
                    handleValidValues(de, dd, db, binding, UITags.STRING_ENUMERATION);
                }
                value = m_dataExchanger.getValueFromBean(db, binding, UITags.STRING, df);
                debug("String ="+value);
            }
            else if ( (de.getTagName())
                .equalsIgnoreCase( UITags.AUIMLTags[UITags.BOOLEAN] ) )
            {   
                // handle boolean here
                /* The UIDataExchanger handles all of the work for this */
                value = m_dataExchanger.getValueFromBean(db, binding, UITags.BOOLEAN, df);
                debug("Boolean ="+value);
            }
            else if ( (de.getTagName())
                .equalsIgnoreCase( UITags.AUIMLTags[UITags.NUMBER] ) )
            {
                // handle numbers here
                if( isDataElementEnumerated(de, dd) )
                {
                    handleValidValues(de, dd, db, binding, UITags.NUMBER_ENUMERATION);
                }
                value = m_dataExchanger.getValueFromBean(db, binding, UITags.NUMBER, df);
                debug("Number ="+value);
            }
            // set the value unless it was already handled above
            if (value != null)
            {
                try
                {
                    dd.setValue(de,value);
                }
                catch (com.ibm.aui.DataException e)
                {
                    debug("UIRendererListener: valueNeeded() DataException, Binding = "+binding+" Value: "+value);
                }
            }
        }
    }
    
    /**
     * True only when the enumeration attribute is OPEN or CLOSED, ignoring case. A read failure
     * counts as not enumerated.
     */
    private boolean isDataElementEnumerated(DataElement de, DataDefinition dd)
    {  
   		 try{
        	 String allOf = dd.getAttribute( de, UITags.AUIMLAttribs[UITags.ENUMERATION]);
        	 if( ( allOf.equalsIgnoreCase("OPEN") ) ||
        	 	 ( allOf.equalsIgnoreCase("CLOSED")    )   )        	 
        	 {
        	 	return true;
        	 }
         }
         catch( DataException e )
         {
			return false; 
         }
         return false;  	
    }
    
    /**
     * Replaces the element's valid values with the bean's list data of the given request type,
     * unless the element was authored with values.
     */
    private void handleValidValues(DataElement de, DataDefinition dd, DataBean db, String binding, int requestType)
    {
    	DataElement[] choices = dd.getChildElements(de);
    	if( choices == null )
    	{
    		choices = new DataElement[0];
    	}
    	// Children present when the binding is first seen mark the list as predefined, so authored
    	// values are kept.
    	if( m_initialPass && ( choices.length > 0 ) )
    	{
    		m_predefined.put(binding,de);
    	}            	        	
    	if (!m_predefined.containsKey(binding))
    	{
    		for (int i = 0; i < choices.length; i++)
    		{      			
    			try {
    				dd.destroyDataElement( choices[i] );
    			}
    			catch (com.ibm.aui.DataException e) {
    				debug( "HANDLEVALIDVALUES: Error destroying Valid-Values " + e );
    			}          		
    		}          		
    		AbstractDescriptor[] values = m_dataExchanger
    			.getListDataFromBean(db, binding, requestType);
			// An empty or null list from the bean leaves the element with no valid values.
			if( ( values != null ) && ( values.length > 0 ) )
			{            		         		
				for( int i = 0; i < values.length; i++ )
				{
					DataUtilities.createValidValue( dd, de, null, values[i] );
				}
			}            		
    	}        	
    }

    /**
     * Reacts when the value of an element changes.
     */
    public void valueChanged(RendererDataEvent rdve) throws DataException
    {
        UtTrace.logDiagnostic("UIRendererListener.valueChanged "+ rdve.toString());
        DataDefinition dd;
        DataElement de;
        String binding;
        String value;
        dd = rdve.getDataDefinition();
        de = rdve.getDataElement();
        binding = rdve.getBinding();
        value = rdve.getValue();

        if ( (binding == null) ||
                (binding.equals("")) )
        {
            return;
        }

        // Only bindings containing '#' refer to bean data; others are ignored.

        if (binding.indexOf("#") == -1)
        {
            return;
        }

        debug("Binding ="+binding);
        // The false argument checks capability without running event tasks; a non-capable
        // attribute is simply not written.
        if (!isCapable(binding,false))
        {
            return;
        }

        // Elements whose attribute reads FALSE are not written back to the bean; getAttribute must
        // return non-null here.
        if (dd.getAttribute(de,UITags.AUIMLAttribs[UITags.ENABLED]).equals("FALSE"))
        {
            return;
        }

        String pattern = null;
        try { // check for a format attribute
            pattern = dd.getAttribute(de,UITags.AUIMLAttribs[UITags.FORMAT_BINDING]);
        } catch (com.ibm.aui.DataException e) {
        }
        
        if( ( pattern != null ) &&
        	( !pattern.equals("") ) )
        {
        	DataUtilities.buildFormatter(pattern,super.m_formatters);
        	// With a format pattern, the displayed text is parsed back through the cached
        	// formatter before reaching the bean.
        	value = parse(pattern,value);
        }

        DataBean db = lookupBean(binding,dd,de); // get a valid Data Bean

        if (db == null)
        {
            Object args[] = {getDataClass(binding)};
            UtTrace.logError(super.m_loader.format("DATACLASS_NOT_FOUND", args));
            return;
        }

        try {
            // check if the binding is to choices selections
            if ( (de.getTagName())
                .equalsIgnoreCase( UITags.AUIMLTags[UITags.CHOICE] ) )
            {
                // collect the names of the selected choices
                DataElement[] children = dd.getChildElements(de);
                Vector v = new Vector();
    
                for (int i = 0; i < children.length; i++)
                {
                    try {
                        if (dd.isSelected(children[i]))
                        {
                            v.add(children[i].getName());
                        }
                    } catch (com.ibm.aui.DataException e) {
                        debug("ERROR SETTING CHOICES SELECTION");
                    }
                }
                // copy all enums in a new array
                String[] selections = new String[v.size()];
                v.copyInto(selections);
    
                m_dataExchanger.setListSelectionOnBean(db,binding,selections,
                    UITags.CHOICE);
            }
            // if TABLE then need selected row, rowCount and columns
            else if ( (de.getTagName())
                .equalsIgnoreCase( UITags.AUIMLTags[UITags.TABLE] ) )
            {
                // retreive data
                DataElement[] rows = dd.getChildElements(de);
                ItemDescriptor[] descriptors = null;
                // Rows are sent to the bean by index. The loop stops at the first row that cannot
                // be read, so later rows are not sent.
                for (int i = 0,count = rows.length; i < count; i++)
                {
                    try {
                        descriptors = super.m_utm.getRow(de.getName(),i);
                    } catch (com.ibm.ui.framework.TaskDefinitionException e) {
                        debug("getRow failed");
                        break;
                    }
                    // note, we pass descriptors through even when null in order to keep the order consistent
                    m_dataExchanger.setRowOnBean(db,binding,i,descriptors);
                }
    
                // retrieve selected rows
                int[] selections = new int[0];
                try {
                    selections = super.m_utm.getSelectedRows(de.getName());
                } catch (com.ibm.ui.framework.TaskDefinitionException e) {
                    debug("setRow failed");
                }
    
                // A failed selection query sends an empty selection to the bean.
                m_dataExchanger.setSelectedRowsOnBean(db,binding,selections);
            }
            // handle tree nodes
            else if ( (de.getTagName())
                .equalsIgnoreCase( UITags.AUIMLTags[UITags.TREE] ) )
            {
                AbstractDescriptor[] selElms = new AbstractDescriptor[0];
                try {
                    selElms = super.m_utm.getSelectedElements(de.getName());
                } catch (com.ibm.ui.framework.TaskDefinitionException e) {
                    debug("set tree selection failed");
                }
                NodeDescriptor[] updates = new NodeDescriptor[selElms.length];
                for (int i = 0; i < selElms.length; i++)
                {
                    updates[i] = (NodeDescriptor)selElms[i];
                }
                m_dataExchanger.setTreeSelectionOnBean(db,binding,updates);
            }
            // takes care of all non-table data; a column of a ROW-STRUCTURE goes to the table
            // branch below, as in valueNeeded
            else if (!dd.getParentElement(de).getTagName().equals("ROW-STRUCTURE"))
            {
            if ( (de.getTagName())
                .equalsIgnoreCase( UITags.AUIMLTags[UITags.BOOLEAN] ) )
            {
                m_dataExchanger.setBooleanValueOnBean(db,binding, DataUtilities.isTrue(value));
                debug("Setting boolean ="+value);
            }
            else if ( (de.getTagName())
                .equalsIgnoreCase( UITags.AUIMLTags[UITags.DATE] ) )
            {
                m_dataExchanger.setDateValueOnBean(db,binding,value);
                debug("Setting Date =" + value);
            }
            else if ( (de.getTagName())
                .equalsIgnoreCase( UITags.AUIMLTags[UITags.TIME] ) )
            {
                m_dataExchanger.setTimeValueOnBean(db,binding,value);
                debug("Setting Time ="+value);
            }
            else if ( (de.getTagName())
                .equalsIgnoreCase( UITags.AUIMLTags[UITags.NUMBER] ) )
            {
                m_dataExchanger.setNumberValueOnBean(db,binding,value);
                debug("Setting Numeric ="+value);
            }
            else if ( (de.getTagName())
                .equalsIgnoreCase( UITags.AUIMLTags[UITags.STRING] ) )
            {
                m_dataExchanger.setStringValueOnBean(db,binding,value);
                debug("Setting String ="+value);
            }
            }
            // This handles table updates
            else if (dd.getParentElement(de).
                getTagName().equals("ROW-STRUCTURE"))
            {
                // Column updates send every row's cell in this column to the bean in one call, in
                // row order.
                int col = -1; // for identifying the column
                Vector properties = new Vector();
                DataElement rowStruct = dd.getParentElement(de);
                DataElement[] cols = dd.getChildElements(rowStruct);;
                // find which column component we're looking at
                for (int i = 0; i < cols.length; i++)
                {
                    if (cols[i] == de)
                    {
                        col = i;
                        break;
                    }
                }
                try {
                    DataElement table = dd.getParentElement(rowStruct);
                    DataElement[] rows = dd.getChildElements(table);
                    for (int i = 0; i < rows.length; i++) // per row
                    {
                        DataElement[] rowComponents = dd.getChildElements(rows[i]);
                        ItemDescriptor descriptor = (ItemDescriptor)this.getDescriptor(rowComponents[col]);
                        if (descriptor == null)
                        {
                            // A cell without a stored descriptor gets a new one from its NAME
                            // attribute and value.
                            descriptor = new ItemDescriptor(dd.getAttribute(rowComponents[col], "NAME"),dd.getValue(rowComponents[col]));
                        }
                        // populate descriptor with up-to-date attributes
                        DataUtilities.updateDescriptor(dd,rowComponents[col],descriptor);
                        properties.add(descriptor);
                    }
                    // get the data from User-task
                    AbstractDescriptor[] cvs = new ItemDescriptor[properties.size()];
                    properties.copyInto(cvs);
    
                    // set the column data on the corresponding bean
                    m_dataExchanger.setItemDescriptorsOnBean(db,binding,(ItemDescriptor[])cvs);
                    properties.clear();
                    // handle primary column selection
                    String attr = dd.getStyleProperty(de,"PRIMARY");
                    // Only the PRIMARY column reports row selection, as the names of this column's
                    // cells in the selected rows.
                    if ( (attr != null) && attr.equalsIgnoreCase("TRUE") )
                    {
                        rows = dd.getChildElements(table);
                        for (int i = 0; i < rows.length; i++) // per row
                        {
                            DataElement[] rowComponents = dd.getChildElements(rows[i]);
                            if (dd.isSelected(rows[i]))
                            {
                                properties.add(rowComponents[col].getName());
                            }
                        }
                        // copy the selections
                        String[] temp = new String[properties.size()];
                        properties.copyInto(temp);
                        m_dataExchanger.setListSelectionOnBean(db,binding,temp,UITags.COLUMN);
                    }
                } catch (com.ibm.aui.DataException e) {
                    e.fillInStackTrace();
                    UtTrace.logError(e);
                }
            }
        } catch (IllegalUserDataException e) {

            // Mark the failingElement as invalid so correction box will appear
            if( e.getFailingElement() != null )
            {
            	try
            	{
            		// The element is marked invalid so the renderer shows it for correction. A
            		// failure to mark it is ignored so the original error still reaches the
            		// caller.
            		dd.setValid( dd.getElement( e.getFailingElement()), false );
            	}
            	catch( DataException f )
            	{
            	}
            }
            throw (new DataException(e.getLocalizedMessage()));
        }
    }

    /* destroy an element 
       if element is WHEN-SELECTED, do nothing as entire tag
       will be deleted with parent.
    */
    private void destroyElement(DataDefinition dd, DataElement elm)
    {
        // A WHEN-SELECTED child is left in place because it is deleted along with its parent.
        if (elm.getTagName().equalsIgnoreCase("WHEN-SELECTED"))
        {
            return;
        }
        // destroy a single element 
        removeChildDescriptors(dd,elm); 
        try {
            dd.destroyDataElement(elm);
        } catch (com.ibm.aui.DataException e) {
            debug("Error destroying "+ elm.getTagName()+" "+e);
        }
    }

    /**
     * Creates a TaskActionListener based on the Binding
     * The Binding is expected to be in the format ClassName or
     * PackageName.ClassName.  The class is loaded and created and
     * then stored in the action listener table under the Binding.
     */
    private void createActionListener(String binding)
    {
        /* get the classname.  Nothing else is being taken
           into account */
        Class cls = null;
        // check if the class can be created from binding
        try {
            // The binding must be a fully qualified class name; a plain ClassName only resolves in
            // the default package.
            cls = Class.forName(binding);
        } catch (ClassNotFoundException e) {
            Object args[] = {binding};
            debug("TaskActionListener not found");
            UtTrace.logWarning(super.m_loader.format("TAL_NOT_FOUND", args));
            return;
        }
        if (!DataUtilities.hasDefaultConstructor(cls))
        {
            Object args[] = {binding};
            UtTrace.logWarning(super.m_loader.format("NO_DEFAULT_CONSTRUCTOR", args));
            return;
        }

        TaskActionListener tal = null;
        try {
            // Any creation failure, including a class that is not a TaskActionListener, is logged
            // and leaves nothing cached. The lookup is then retried on every later event with that
            // binding.
            tal = (TaskActionListener)cls.newInstance();
        } catch (Exception e) {
            UtTrace.logWarning(e);
            return;
        }
        super.m_actionListeners.put(binding, tal);
    }

    /**
     * Reads all of the capabilities within the list of beans.
     */
    private void hashCapabilities(Vector beans)
    {
        Enumeration e = beans.elements();
        while (e.hasMoreElements())
        {
            DataBean bean = (DataBean)e.nextElement();
            Capabilities cap = bean.getCapabilities();
            if (cap != null)
            {
                m_capabilities.put(bean.getClass().getName(),cap);
            }
        }
    }

    /**
     * Gets the name of the DataBean based on the Binding.
     * The format of the binding is packageName.className#attribute
     */
    private String getDataClass(String binding)
    {
        /* Find the pound sign that needs to be in the binding.  
           If it's lacking, don't find the class. */
        int pound = binding.lastIndexOf("#");
        // Without '#' the class name is "", which Class.forName rejects, so lookupBean returns
        // null.
        if (pound == -1)
        {
            return "";
        }
        return binding.substring(0,pound);
    }

    /**
     * Gets the name of attribute specified on the object referenced
     * in the binding.
     */
    private String getAttribute(String binding)
    {
        /* Find the pound sign that needs to be in the binding.  If it's lacking, there is no attribute. */
        int pound = binding.lastIndexOf("#");
        if (pound == -1)
        {
            return "";
        }
        // A trailing '#' gives an empty attribute name.
        return binding.substring(pound+1);
    }

    /**
     * For each dataGroup, store the associated beans in a hashtable
     * for easy lookup.
     */
    public void hashBeanScope(String dataGroup, DataBean bean)
    {
        if (m_beanScope.containsKey(dataGroup))
        {
            ((Vector)m_beanScope.get(dataGroup)).add(bean);
        }
        else
        {
            Vector v = new Vector();
            v.add(bean);
            m_beanScope.put(dataGroup,v);
        }
    }

    /**
     * Locate the specific dataobjects assigned to the group, using
     * the dataGroup attribute assigned to specific data elements.
     * This value should match the beans dataGroup attribute.
     */
    private DataBean lookupBean(String binding, DataDefinition dd, DataElement de)
    {
        if (de == null)
        {
            return null;
        }

        Class cls = null;
        DataBean bean = null;
        String name = null;
        try {
            cls = Class.forName(getDataClass(binding));
            // Class resolution comes first, so an unknown class returns null without walking the
            // tree.
            name = "";
        } catch (ClassNotFoundException e) {
            return null;
        }
        try { // get the name of the DataGroup for this element (de)
            name = de.getName();
        } catch (com.ibm.aui.DataException e) {
            e.fillInStackTrace();
            UtTrace.logWarning(e);
        }
        if (name == null)
        {
            // An unreadable or null name is looked up as the empty group name.
            name = "";
        }
        Vector v = (Vector)m_beanScope.get(name); // retrieve the beans in this DataGroup
        if (v == null)
        {
            return lookupBean(binding,dd,dd.getParentElement(de));
        }
        Enumeration e = v.elements();
        {
            while (e.hasMoreElements())
            { // search for specific data class
                bean = (DataBean)e.nextElement();
                // A null bean ends the search of this group, so beans listed after it are never
                // considered.
                if (bean ==  null)
                {
                    break;
                }
                if (cls.isAssignableFrom( bean.getClass() ))
                {
                    return bean;
                }
            }
        }
        // A matching group with no bean of the right class ends the search; parent groups are not
        // tried.
        return null;
    }

    /**
     * Checks the capability to see if this bean can handle the attribute.
     * If it can't then it runs the eventTasks associated with this attribute
     */
    private boolean isCapable(String binding, boolean run)
    {
        String dataClass = getDataClass(binding);
        Capabilities c = (Capabilities)m_capabilities.get(dataClass);
        // Beans with no capabilities, and non-bean bindings, are treated as capable of every
        // attribute.
        if (c == null)
        {
            return true;
        }
        String attr = getAttribute(binding);
        if (!c.isCapable(attr))
        {
            if (run)
            {
                runEventTasks(c.getEventTasksFor(attr));
            }
            return false;
        }
        return true;
    }

    /**
     * Performing the event task based on the types of tasks that have to be done.
     */
    private void runEventTasks(EventTask[] tasks)
    {
        // The tasks array is assumed non-null; null tasks and tasks without elements are skipped.
        for (int i = 0; i < tasks.length; i++)
        {
            if (tasks[i] == null)
            {
                continue;
            }
            String[] elms = tasks[i].getElements();
            if (elms == null)
            {
                continue;
            }
            for (int j = 0; j < elms.length; j++)
            {
                try {
                    // Types 1-7 enable, disable, refresh, show, hide, select or deselect each
                    // named element; type 8 also shows, and any other type is ignored.
                    switch (tasks[i].getType())
                    {
                        case 1:
                            super.m_utm.setEnabled(elms[j],true);
                            break;
                        case 2:
                            super.m_utm.setEnabled(elms[j],false);
                            break;
                        case 3:
                            super.m_utm.refreshContainer( elms[j] );
                            break;
                        case 4:
                            super.m_utm.setShown(elms[j],true);
                            break;
                        case 5:
                            super.m_utm.setShown(elms[j],false);
                            break;
                        case 6:
                            super.m_utm.setSelected(elms[j],true);
                            break;
                        case 7:
                            super.m_utm.setSelected(elms[j],false);
                            break;
                        case 8:
                            super.m_utm.setShown(elms[j],true);
                            break;
                        default:
                            break;
                    }
                } catch (com.ibm.ui.framework.TaskDefinitionException e) {
                    // A failure on one element is logged and the remaining elements are still
                    // processed.
                    UtTrace.logWarning(e);
                }
            }
        }
    }

    /**
     * Debug output hook; currently does nothing.
     */
    private void debug(String msg)
    {
    }

    private static String Copyright()
    {
        return "(C)Copyright Example Corp. 2000, 2001";
    }

    private UIDataExchanger m_dataExchanger;
    /**
     * Sibling indexes disabled by the last NEXT that reached position 3, popped and re-enabled by
     * PREVIOUS.
     */
    private Stack m_disabledPages = null;

    /**
     * Captures and hashes beans that have been rendered for a specific storage element.
     * The storage element is captured by its name.
     */
    private Hashtable m_beanScope = new Hashtable();

    /** 
     *  Maintains a beans capabilities
     */
    private Hashtable m_capabilities = new Hashtable();

    /**
     * Records each binding already seen by valueNeeded; this drives m_initialPass.
     */
    private Hashtable m_visited = new Hashtable();
    /**
     * Bindings (and, for tables without rows, table elements) whose content was authored in the
     * definition and must not be rebuilt from beans.
     */
    private Hashtable m_predefined = new Hashtable();
    private Hashtable m_selectionListeners = new Hashtable();
    private Hashtable m_dataEnteredListeners = new Hashtable();
    private TaskHelpListener m_taskHelpListener = null;
}
