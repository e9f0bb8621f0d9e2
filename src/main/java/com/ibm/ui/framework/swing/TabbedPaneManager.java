package com.ibm.ui.framework.swing;

import com.ibm.aui.DataElement;
import com.ibm.aui.DataException;
import com.ibm.aui.RendererActionEvent;
import com.ibm.aui.RendererException;
import com.ibm.aui.swing.SrSwingDataDefinition;
import com.ibm.aui.swing.SrSwingRenderer;
import com.ibm.ui.framework.TaskDefinitionException;
import com.ibm.ui.framework.TaskManagerException;
import com.ibm.ui.framework.UITags;
import com.ibm.ui.framework.UserTaskManager;
import com.ibm.ui.util.UtTrace;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;

/**
 * Pane manager for a group rendered as a tabbed pane. Child groups get their own delegate
 * managers, which are cached by path name, and commit requests are passed up the chain of
 * aggregate managers.
 */
public class TabbedPaneManager extends UserTaskManager implements PaneManager

{
	private SrSwingRenderer m_swingRenderer;

	private SrSwingDataDefinition m_sdd;

	private RendererListenerFW m_rendererListener;

	// data element associated with parent group of panels
	private DataElement m_baseElement;

	// short name of base DataElement in m_sdd
	private String m_baseName;

	// serves as index to panel managers associated with group elements
	private Hashtable m_delegateTable = new Hashtable();

	private PaneManager m_aggregateManager;

	private static boolean m_traceOn = true;

	TabbedPaneManager()
	{
		// do nothing

	}// end TabbedPaneManager.constructor

	/**
	 * Construct TabbedPaneManager. Do not construct TabbedPaneManager directly.
	 * Obtain from PaneManager.getDelegateManager().
	 * 
	 * @param swingRenderer
	 *            swingRenderer of containing window
	 * @param sdd
	 *            swingDataDefinition of containing window
	 * @param aListener
	 *            RendererListenerFW of containing window
	 * @param baseElement
	 *            the group to be managed
	 */
	TabbedPaneManager(SrSwingRenderer swingRenderer, SrSwingDataDefinition sdd,
			RendererListenerFW aListener, DataElement baseElement)

	{
		m_swingRenderer = swingRenderer;
		// The same renderer is stored twice: once typed for the Swing calls made here, and once in
		// the inherited field used by UserTaskManager code.
		m_renderer = swingRenderer;

		m_sdd = sdd;
		m_dd = sdd;

		m_rendererListener = aListener;

		m_baseElement = baseElement;

		try
		{
			// If the name cannot be read, m_baseName stays null, and later lookups by name such as
			// getTabbedPane and getTitle then use null.
			m_baseName = m_baseElement.getName();
		} catch (DataException caught)
		{
			caught.fillInStackTrace();
			UtTrace.logError(caught);
		}// end try

	}// end TabbedPaneManager.constructor

	/**
	 * getPreferredSize method determine if corresponding container has a
	 * perferred size. If not, it returns a size of 0,0.
	 */
	public Dimension getPreferredSize()
	{
		// if container exists, return container.getPreferredSize()
		// otherwise, return new Dimension( 0, 0 )
		Container container = m_swingRenderer.getContainer();
		if (container != null)
		{
			return container.getPreferredSize();
		}// if

		return new Dimension(0, 0);

	}// end getPreferredSize

	/**
	 * Return the GUI JTabbedPane component for this group element.
	 * 
	 * @return JTabbedPane for this group element, or null if none found
	 */
	public JTabbedPane getTabbedPane()
	{
		Component component = m_swingRenderer.getComponent(m_baseName);
		// The renderer may return a component of another type under this name. In that case this
		// method returns null rather than failing a cast.
		if ((component != null) && (component instanceof JTabbedPane))

		{
			return (JTabbedPane) component;
		} else
		{
			debug("getTabbedPane: getComponent failed");
			return null;

		}// end if

	}// end getTabbedPane

	/**
	 * getTitle method simply retrieves and returns the caption text
	 * associated with this group.
	 */
	public String getTitle()
	{
		String baseCaption = "";

		try
		{
			// If the caption cannot be read, the error is logged and the empty string is returned.
			baseCaption = super.getCaptionText(m_baseName);

		} catch (TaskDefinitionException caught)
		{
			handleException(caught);

		}// end try

		return baseCaption;

	}// end getTitle

	/**
	 * loadData() refreshes the container of the corresponding m_baseElement.
	 */
	public void loadData()
	{
		try
		{
			super.refreshContainer(m_baseElement.getName());

		} catch (DataException caught)
		{
			caught.fillInStackTrace();
			UtTrace.logError(caught);
		}// end try

	}// end loadData

	/**
	 * activatePanel looks for top PaneManager in the manageer hierarchy, obtains
	 * a companion RendererListenerFW for that PaneManager, and notifies
	 * RendererListener that the window associated wiht that manager is activate.
	 */
	public void activatePanel()
	{
		// get root manager and use
		PaneManager manager = getRootManager();
		// A manager with no aggregate manager has no root, so no activation event is sent.
		if (manager == null)
		{
			return;
		}// end if

		// get root manager's rendererListener
		// notify that the window is now active
		RendererListenerFW rendererListener = null;
		// Only these three manager types expose a renderer listener. For any other root type the
		// listener stays null and the warning below is logged.
		if (manager instanceof PanelManager)
		{
			rendererListener = ((PanelManager) manager).m_rendererListener;

		} else if (manager instanceof WizardManager)
		{
			rendererListener = ((WizardManager) manager).m_rendererListener;

		} else if (manager instanceof PropertySheetManager)
		{
			rendererListener = ((PropertySheetManager) manager).m_rendererListener;

		}// end if

		if (rendererListener == null)
		{
			UtTrace.logWarning("ActivatePanel: failed to get rendererListener");
			return;

		}// end if

		// obtain a new rendererActionEvent and call action performed, rendererListner
		String binding = "";
		try
		{
			// If the binding cannot be read, the event is still sent with an empty binding.
			binding = m_dd.getAttribute(m_baseElement, "BINDING");
		} catch (DataException caught)
		{
			caught.fillInStackTrace();
			UtTrace.logError(caught);
		}// try
		rendererListener.actionPerformed(new RendererActionEvent(m_renderer, m_baseElement, binding, "OPEN", null));

	}// end activatePanel

	/**
	 * Selects the specified pane as active.
	 * 
	 * @param panelName
	 *            the name of the panel to be made active.
	 */
	public void showPane(String panelName)
	{
		try
		{
			m_renderer.display(panelName);

		} catch (RendererException caught)
		{
			handleException(caught);

		}// end try

	}// end showPane

	/**
	 * Returns the specified GUI component for this PaneManager. This works the
	 * same as the SwingRenderer getComponent(String componentName) method except
	 * that the argument may also be relative to the first part of the name of
	 * the base element of this PaneManager. For example, for a PanelManager
	 * created from group=Person, getComponent(componentName) also tries
	 * swingRenderer.getComponent("Person."+componentName).
	 * 
	 * @param componentName
	 *            The name of the AUIML element of the component to be retrieved.
	 * 
	 * @return The GUI component or null if none found.
	 */
	public Component getComponent(String componentName)
	{
		String baseName = "";
		try
		{
			baseName = m_baseElement.getName();
		} catch (DataException caught)
		{
			caught.fillInStackTrace();
			UtTrace.logError(caught);
		}// end try
		// chop off any qualifier, such as ".properties"
		int index = baseName.indexOf(".");
		if (index != -1)
		{
			baseName = baseName.substring(0, index);

		}// end if

		// then check with SrSwingRender
		Component returnComponent = null;
		// complete component name as a caption
		returnComponent = m_swingRenderer.getComponent(componentName + ".CAPTION");
		if (returnComponent == null)
		{
			// fully qualified name
			returnComponent = m_swingRenderer.getComponent(baseName + "." + componentName + ".CAPTION");

		}// if

		// Radio buttons and check boxes are returned as they are, because wrapComponent cannot
		// handle them.
		if ((returnComponent != null)
				&& ((returnComponent instanceof JRadioButton) || (returnComponent instanceof JCheckBox)))
		{
			// a bit awkward. SwUtilities.wrapComponent can't handle
			// these components, so prevent attempt to wrap
			// return final answer
			return returnComponent;

		}// if

		// or just a plain ole component name?
		returnComponent = m_swingRenderer.getComponent(componentName);
		if (returnComponent == null)
		{
			// fully qualified name
			returnComponent = m_swingRenderer.getComponent(baseName + "." + componentName);

		}// if

		// The component passed in may be null if neither plain-name lookup found anything.
		return SwUtilities.wrapComponent(returnComponent, m_rendererListener, m_dd);

	}// end getComponent

	/**
	 * getDelegateManager method resolves the group path name relative to the
	 * base element and returns the delegate PaneManager for it.
	 * 
	 * @param groupPathName
	 * 
	 * @return the PaneManager for the named group
	 */
	public PaneManager getDelegateManager(String groupPathName)

	{
		// The path is resolved relative to the base element before it is looked up in the delegate
		// cache.
		return constructDelegate(SwUtilities.massageName(groupPathName,m_baseElement,m_dd));

	}// end getDelegateManager

	/**
	 * setAggregateManager() sets m_aggregateManager, an delegating
	 * PaneManager that knows about this PaneManager, though it may
	 * not know this PaneManager by name.
	 * 
	 * getRootManager searches back through the
	 * aggregate-manager chain to find the true top-level manager.
	 * 
	 *	@param aManager PaneManager (delegator) that knows about this PaneManager
	 * 
	 */
	public void setAggregateManager(PaneManager aManager){
		m_aggregateManager = aManager;
		
		}
		
	/**
	 * getAggregatetManager() returns a PaneManager (delegator)
	 * 
	 * @return PaneManager(the aggregate manager for this PaneManager)
	 * 
	 */
	public PaneManager getAggregateManager(){

		return m_aggregateManager;
		
		}
	/**
	 * getRootManager() returns the "top" manager in the chain of 
	 * aggregate managers(delegators).
	 * 
	 * @return the Panemanager that represents the top level, or null
	 * if this PaneManager has no aggregate manager
	 * 
	 */
		 
	public PaneManager getRootManager(){
		PaneManager rootManager = null;

		PaneManager aManager = m_aggregateManager;
		// The loop follows the aggregate links until one returns null. A cycle in those links
		// would make it loop forever.
		while (aManager !=null){
			rootManager = aManager;
			aManager = aManager.getAggregateManager();
			
			}
				
		return rootManager;
	
		}				
	/**
	 * applyChanges is called to keep the data model up to date with respect to
	 * the GUI. It stores the container of the base element.
	 * 
	 */
	public void applyChanges() throws IllegalUserDataException
	{
		try
		{
			// Any DataException is logged and not rethrown. The declared IllegalUserDataException
			// can only come from storeContainer.
			super.storeContainer(m_baseElement.getName());
		} catch (DataException caught)
		{
			caught.fillInStackTrace();
			UtTrace.logError(caught);
		}// end try

	}// end applyChanges

	/**
	 * prepareToCommit forwards the request to the root manager, if there is one.
	 * 
	 * @param someManagers
	 * 			Vector holding one set of DataObjects to be prepared for final commit. 
	 */
	
	public void prepareToCommit(Vector someManagers){
		// find the root manager and tell it to prepare to commit
		PaneManager rootManager = getRootManager();
		// A manager with no root drops the request without doing anything.
		if( rootManager != null ){
			rootManager.prepareToCommit(someManagers);
			}
			
		return;
		
		}		
		
	/**
	 * commit forwards the request to write the data model to
	 * persistent storage to the root manager, if there is one.
	 * 
	 * @param committedManagers vector for tracking PaneManagers unwinding.
	 *    
	 */
	public void commit(Vector committedManagers){
		PaneManager rootManager = getRootManager();
		if(rootManager != null){
			rootManager.commit(committedManagers);
			}
		return;
	}

	/**
	 * addPane is used by a delegator to add a PanelManager to it's group of managed
	 * objects. The group of the given manager is added to the data model under the
	 * base element, next to the child found at the given index, the scoped
	 * beans of the manager are registered with the renderer listener, and the
	 * new pane shows their values.
	 * 
	 * @param aManager manager to add
	 * @param childIndex index of the child group the new pane is placed relative to
	 */
	
	public void addPane(PanelManager aManager, int childIndex)
	{
		DataElement aChild = null;
		String afterName = null;
		String parentName = null;

		// get the value of the dataelement in m_BaseElement found
		// at the specified offset
		DataElement[] nodes = m_dd.getChildElements(m_baseElement);
		
		try
		{
			// childIndex must be within the child elements of the base element. An index out of
			// range throws ArrayIndexOutOfBoundsException, which is not caught here.
			aChild = nodes[childIndex];
			afterName = aChild.getName();
			parentName = m_baseElement.getName();

		} catch (DataException caught)
		{
			handleException(caught);
			return;

		}// end try

		try 
		{
			// add a new data object to tbe dataModel with the correct dataNodeName
			super.addGroup(aManager.m_baseName, aManager.getName(), aManager.getName(), aManager.getDataObjects(), parentName, afterName );

			// transfer any scoped beans
			// the new manager will expect these beans
			// to exist already
			DataBean[] scopedBeans = aManager.getDataBeans();
			// A null bean array is treated as empty, so no beans are registered.
			if(scopedBeans == null){
				scopedBeans = new DataBean[0];
				}// if
			// ask the listener to hash the beans	
			for(int beanCnt=0; beanCnt< scopedBeans.length;beanCnt++){
				// The beans are registered under the new manager's name, because that manager
				// expects them to exist already.
				m_rendererListener.hashBeanScope(aManager.getName(), scopedBeans[beanCnt]);
			}// for
			// show the beans' values in the new pane
			super.refreshContainer(aManager.getName());
		} catch (TaskManagerException caught)
		{
			handleException(caught);

		} catch (TaskDefinitionException caught)
		{
			handleException(caught);

		}// end try

		return;

	}// end addPane

	/**
	 * removePane method removes the group with the specified name from the
	 * data model.
	 *  
	 * @param parentName
	 *            the name of the parent group to be removed
	 *            
	 */
	public void removePane(String parentName)
	{
		try
		{
			super.removeGroup(parentName);

		} catch (TaskDefinitionException caught)
		{
			handleException(caught);

		}// end try

	}// end removePane

	/**
	 * removePane method removes the child group at the specified offset of the
	 * base element.
	 * 
	 * @param offset
	 *            the offset of the pane to be removed
	 * 
	 */
	public void removePane(int offset)
	{
		DataElement aChild = null;
		String removeName = null;

		// get the value of the dataelement in m_BaseElement found
		// at the specified offset
		DataElement[] nodes = m_dd.getChildElements(m_baseElement);
		try
		{
			// offset must be within the child elements of the base element. If reading the name
			// fails, removePane is still called with a null name.
			aChild = nodes[offset];
			removeName = aChild.getName();
		} catch (DataException caught)
		{
			handleException(caught);

		}// end try

		// remove the pane by name
		removePane(removeName);

		// go home
		return;

	}// end removePane

	// *********************************************************************************
	// private methods
	// *********************************************************************************
	/**
	 * Supports getDelegateManager.
	 * 
	 * @param pathName
	 *            Name of the group to be managed.
	 * 
	 * 
	 * @return An initialized PaneManager for the specified dataElement.
	 * 
	 */
	private PaneManager constructDelegate(String pathName)
	{
		PaneManager newManager = null;

		// The cache makes sure repeated requests for the same path return the same manager
		// instance.
		if (m_delegateTable.containsKey(pathName))
		{
			return (PaneManager) m_delegateTable.get(pathName);

		}// end if

		//retrieve the named element from the DataModel and
		// see if there is such a thing as this element and it is a group
		DataElement baseElement = null;
		baseElement = m_dd.getElement(pathName);
		
		try
		{
			// A failed validation is rethrown as an unchecked IllegalArgumentException.
			validateDataElement(baseElement,pathName);
		}
		catch (TaskDefinitionException caught)
		{
			throw new IllegalArgumentException(caught.getLocalizedMessage());
		}// end try
		
		// Only group elements can have delegates.
		if (!(baseElement.getTagName().equals(UITags.AUIMLTags[UITags.GROUP])))
		{
			throw new IllegalArgumentException("This is not a group");

		}// end if

		// peek at the style of the named group to choose the kind of delegate
		int style = -1;
		try
		{
			style = super.getStyle(pathName);

		} catch (TaskDefinitionException caught)
		{
			caught.fillInStackTrace();
			UtTrace.logError(caught);

			// If the style cannot be read, the method returns null and nothing is cached.
			return null;

		}// end try

		// Styles STYLE_SINGLE to STYLE_SELECTABLE select the manager type; getStyle gives no other
		// value (it throws TaskDefinitionException for any other style, handled above).
		if (style == STYLE_SINGLE)
		{
			// create new PanelManager
			newManager = new PanelManager(m_swingRenderer, m_sdd, m_rendererListener, baseElement);

		} else if (style == STYLE_DUAL)
		{
			// create new SplitPaneManager
			newManager = new SplitPaneManager(m_swingRenderer, m_sdd, m_rendererListener, baseElement);

		} else if (style == STYLE_SERIAL)
		{
			// create new DeckPaneManager
			newManager = new DeckPaneManager(m_swingRenderer, m_sdd, m_rendererListener, baseElement);

		} else if (style == STYLE_SELECTABLE)
		{
			// create new TabbedPaneManger
			newManager = new TabbedPaneManager(m_swingRenderer, m_sdd, m_rendererListener, baseElement);

		}// end if
		//set the delegator for the newly constructed delegate
		newManager.setAggregateManager(this);
		// add new panel manager to delegate table
		m_delegateTable.put(pathName, newManager);

		return newManager;

	}// end constructDelegate( String pathName )

	/**
	 * Member method for consistent exception processing.
	 * 
	 * @param caught
	 *            Appropriate exception for procedure being followed.
	 */
	private void handleException(Exception caught)
	{
		caught.fillInStackTrace();
		UtTrace.logError(caught);
		return;

	}// end handleException( Exception caught )

	private void debug(String message)
	{
		System.out.println("TABBEDPANEMANAGER: " + message);

		return;

	}// end debug( message )

	/**
	 * Returns copyright notice.
	 */
	private static String getCopyright()
	{
		return ("(C)Copyright Example Corp. 2000, 2001");
	}// end getCopyright()

}// end class TabbedPaneManager
