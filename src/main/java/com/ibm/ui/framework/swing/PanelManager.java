package com.ibm.ui.framework.swing;

import com.ibm.aui.DataElement;
import com.ibm.aui.DataException;
import com.ibm.aui.RendererActionEvent;
import com.ibm.aui.RendererException;
import com.ibm.aui.swing.SrSwingDataDefinition;
import com.ibm.aui.swing.SrSwingRenderer;
import com.ibm.aui.swing.SrSwingRendererContainer;
import com.ibm.aui.swing.SrSwingRendererFactory;
import com.ibm.ui.framework.TaskDefinitionException;
import com.ibm.ui.framework.TaskManagerException;
import com.ibm.ui.framework.UITags;
import com.ibm.ui.framework.UserTaskManager;
import com.ibm.ui.util.UtTrace;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JMenuBar;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.text.JTextComponent;

/**
 * The <code><b>PanelManager</b></code> class is a form of display
 * manager based on the root element of the container contained in the
 * panel definition.  This is how a PanelManager is opened
 * <pre>
 *	PanelManager panel0 = new PanelManager(resourceBaseName, "panel0",
 *                                           dataBeans);
 * 	panel0.setVisible(true);
 * </pre>
 */
public class PanelManager extends UserTaskManager implements WindowManager, PaneManager {

  // Data members

  // The Renderer that this manager uses
  SrSwingRenderer m_swingRenderer = null;

  /**
   * The data definition that backs <b>renderer</b>
   */
  SrSwingDataDefinition m_sdd;

  /**
   * The data element that represents the root of the panel
   * (its panel definition).
   */
  DataElement m_baseElement;

  /**
   * The name of this pane, which is the name from the root element
   */
  String m_panelName = null;

  /**
   * The resource file name that provides the AUIML definition
   * for this panel.
   */
  String m_baseName        = null;

  /**
   * The locale used to load the panel resource
   */
  Locale m_locale          = null;

  /**
   * The data object refered to in the panel definition
   */
  private DataBean[] m_dataBeans = new DataBean[0];

  /**
   * Capabilities for data beans.  Entry for a key of a DataBean
   * refers to its Capabilities.
   */
  private Hashtable m_dataBeanCapabilities;

  /** The window that owns the WindowManager. */
  private Window m_owner;

  private Container m_container = null;


  RendererListenerFW m_rendererListener;

  /**
   * The manager for the aggregate object, for which this is a delegate
   * May be null, if this is a root pane or not a delegate.
   */
  PaneManager m_aggregateManager = null;

  /**
   * Hashtable for all the delegates that belong to this pane
   */
  Hashtable m_delegateTable = new Hashtable();

  /**
   * The manager for the window which owns this manager.  May be null.
   */
  WindowManager m_ownerManager = null;

  /**
   * Listener table
   */
  Hashtable m_actionListeners = new Hashtable();

  /**
   * CloseOperation
   * indicates if the JVM should be terminated when closing this panel
   */
  private boolean m_exitOnClose = false;

  static final boolean m_descriptorTrace = false;

  /**
   * Create a new <code>PanelManager</code>, using the
   * default locale.
   *
   * @param baseName panel resource base name.
   * @param panelName name of the panel within the registry.
   * @param dataBeans the DataBeans handling data to be presented by
   * this display manager.  May be <b>null</b>.
   * @exception DisplayManagerException if requested panel is not found,
   * or some other condition occurs that makes this manager unusable.
   * @see DataBean
   */
  public PanelManager(String baseName, String panelName,
                      DataBean[] dataBeans)
    throws DisplayManagerException
  {
    this(baseName, null, panelName, dataBeans, (Frame) null);
  }

  /**
   * Create a new <code>PanelManager</code>, using the specified
   * locale.
   *
   * @param baseName panel resource base name.
   * @param locale locale for loading panel resource.  May be <b>null</b>.
   * @param panelName name of the panel within the registry.
   * @param dataBeans the DataBeans handling data to be presented by
   * this display manager.  May be <b>null</b>.
   * @exception DisplayManagerException if requested panel is not found,
   * or some other condition occurs that makes this manager unusable.
   * @see DataBean
   */
  public PanelManager(String baseName, Locale locale, String panelName,
                      DataBean[] dataBeans)
    throws DisplayManagerException
  {
    this(baseName, locale, panelName, dataBeans, (Frame) null);
  }

  /**
   * Create a new <code>PanelManager</code>, using the
   * default locale.
   *
   * @param baseName panel resource base name.
   * @param panelName name of the panel within the registry.
   * @param dataBeans the DataBeans handling data to be presented by
   * this display manager.  May be <b>null</b>.
   * @param owner the Frame that owns this window, for modality
   * handling.  May be <b>null</b>.
   * @exception DisplayManagerException if requested panel is not found,
   * or some other condition occurs that makes this manager unusable.
   * @see DataBean
   */
  public PanelManager(String baseName, String panelName,
                      DataBean[] dataBeans, Frame owner)
    throws DisplayManagerException
  {
    this(baseName, null, panelName, dataBeans, owner);
  }

  /**
   * Create a new <code>PanelManager</code>, using the specified
   * locale.
   *
   * @param baseName panel resource base name.
   * @param locale locale for loading panel resource.  May be <b>null</b>.
   * @param panelName name of the panel within the registry.
   * @param dataBeans the DataBeans handling data to be presented by
   * this display manager.  May be <b>null</b>.
   * @param owner the Frame that owns this window, for modality
   * handling.  May be <b>null</b>.
   * @exception DisplayManagerException if requested panel is not found,
   * or some other condition occurs that makes this manager unusable.
   * @see DataBean
   */
  public PanelManager(String baseName, Locale locale, 
                      String panelName, DataBean[] dataBeans, Frame owner)
    throws DisplayManagerException
  {
    this(baseName, locale, panelName, dataBeans, owner, false, null);
  }

  /**
   * Create a new <code>PanelManager</code>, using the
   * default locale, and using a <code>Container</code> into which the 
   * GUI is to be rendered.
   *
   * @param baseName panel resource base name.
   * @param panelName name of the panel within the registry.
   * @param dataBeans the DataBeans handling data to be presented by
   * this display manager.  May be <b>null</b>.
   * @param container the <code>Container</code> to which the GUI will 
   * be added.  This value cannot be <code>null</code>.
   * @exception DisplayManagerException if requested panel is not found, or 
   * some other condition occurs that makes this manager unusable.
   * @exception IllegalArgumentException if the passed <code>container</code> 
   * is <code>null</code>.
   * @see DataBean
   */
  public PanelManager(String baseName, String panelName, 
		      DataBean[] dataBeans, Container container)
    throws DisplayManagerException
  {
    this(baseName, null, panelName, dataBeans, container);
  }

  /**
   * Create a new <code>PanelManager</code>, using the specified
   * locale, and using a <code>Container</code> into which the 
   * GUI is to be rendered.
   *
   * @param baseName panel resource base name.
   * @param locale locale for loading panel resource. Default locale is used 
   *   when locale is <b>null</b>.
   * @param panelName name of the panel within the registry.
   * @param dataBeans the DataBeans handling data to be presented by
   * this display manager.  May be <b>null</b>.
   * @param container the <code>Container</code> to which the GUI will 
   * be added.  This value cannot be <code>null</code>.
   * @exception DisplayManagerException if requested panel is not found, or 
   * some other condition occurs that makes this manager unusable.
   * @exception IllegalArgumentException if the passed <code>container</code> 
   * is <code>null</code>.
   * @see DataBean
   */
  public PanelManager(String baseName, Locale locale, String panelName,
                      DataBean[] dataBeans, Container container)
    throws DisplayManagerException
  {
    this(baseName, locale, panelName, dataBeans, container, false, null);
  }

  /**
   * Create a new <code>PanelManager</code>, using the specified
   * locale.
   *
   * @param baseName panel resource base name.
   * @param locale locale for loading panel resource.  May be <b>null</b>.
   * @param panelName name of the panel within the registry.
   * @param dataBeans the DataBeans handling data to be presented by
   * this display manager.  May be <b>null</b>.
   * @param owner the Frame that owns this window, for modality
   * handling.  May be <b>null</b>.
   * @param modal not used.
   * @param position not used.
   * @exception DisplayManagerException if requested panel is not found,
   * or some other condition occurs that makes this manager unusable.
   * @see DataBean
   */
  PanelManager(String baseName, Locale locale, String panelName,
	       DataBean[] dataBeans, Frame owner,
               boolean modal, Dimension position)
    throws DisplayManagerException
  {
    super();

    m_baseName = baseName;
    m_locale   = locale;
    m_panelName = panelName;

    m_dataBeans = dataBeans;
    // A null bean array leaves the capabilities table null; a null element in the array throws
    // NullPointerException here.
    if (m_dataBeans != null) {
      m_dataBeanCapabilities = new Hashtable();
      for (int i = 0; i < m_dataBeans.length; i++) {
        DataBean bean = m_dataBeans[i];
        Capabilities c = bean.getCapabilities();
	if (c != null) {
          m_dataBeanCapabilities.put(bean, c);
        }
      }
    }
    m_owner = owner;

    // Create the DD and Renderer
    com.ibm.aui.swing.SrSwingRendererContainer container = null;
    com.ibm.aui.swing.SrSwingRendererState state = null;
    try {
      // The renderer is created with a null container, so it supplies its own window; the
      // Container constructor passes a wrapped container instead.
      m_renderer = new SrSwingRendererFactory().createRenderer(baseName,
							     panelName,
							     m_locale,
							     container,
							     state);

      try {
	m_swingRenderer = (SrSwingRenderer) m_renderer;
      } catch (ClassCastException ex) {
	throw new DisplayManagerException("WE ARE NOT IN A SWING ENVIRONMENT");
      }

    } catch (RendererException re) {
      debug("Panel Manager caught a RendererException: " + re);
      throw new DisplayManagerException();
    }

    // Set up and add the several listeners
    m_rendererListener = new RendererListenerFW(this, m_panelName, dataBeans);
    // Data, action and change events all go to the same listener, which ties the panel to its
    // beans.
    m_renderer.addRendererDataListener(m_rendererListener);
    m_renderer.addRendererActionListener(m_rendererListener);
    m_renderer.addRendererChangeListener(m_rendererListener);

    // Cache a reference to the data definition
    m_dd = (SrSwingDataDefinition)(m_renderer.getDataDefinition());
    m_sdd = (SrSwingDataDefinition)m_dd;
    m_baseElement = m_dd.getRootElement();
  
    m_renderer.addRendererChangeListener(m_rendererListener);
    m_swingRenderer.setLegacyMode(true);

    // Make the renderer's window modal relative to the owner frame
    if (owner != null)
      m_swingRenderer.setModalRelativeTo(owner);

    // Do the Refresh of values here
    // to be sure all the elements will be in place
    // before respondig to the data beans.
    m_renderer.requestDataDefinitionUpdate();
    try {
      m_renderer.refreshAllValues();
    }
    catch(DataException de) {
      throw new DisplayManagerException("Refresh of values failed");
    }
    m_renderer.releaseDataDefinitionUpdate();
  }

  /**
   * Create a new <code>PanelManager</code>, using the specified
   * locale and container.
   *
   * @param baseName panel resource base name.
   * @param locale locale for loading panel resource. 
   * @param panelName name of the panel within the registry.
   * @param dataBeans the DataBeans handling data to be presented by
   * this display manager.  May be <b>null</b>.
   * @param container the Container for this panel.  Cannot be <b>null</b>.
   * @param modal not used.
   * @param position not used.
   * @exception DisplayManagerException if requested panel is not found,
   * or some other condition occurs that makes this manager unusable.
   * @see DataBean
   */
  PanelManager(String baseName, Locale locale, String panelName,
		DataBean[] dataBeans, Container container,
                boolean modal, Dimension position)
    throws DisplayManagerException
  {
    super();
    // The container is checked before any state is set, so a null container fails before a
    // renderer is created.
    if (container == null) {
      throw new IllegalArgumentException(
        SystemResourceFinder.format("nullContainerArgument"));
    }

    m_baseName = baseName;
    m_locale   = locale;
    m_panelName = panelName;

    m_dataBeans = dataBeans;
    if (m_dataBeans != null) {
      m_dataBeanCapabilities = new Hashtable();
      for (int i = 0; i < m_dataBeans.length; i++) {
        DataBean bean = m_dataBeans[i];
        Capabilities c = bean.getCapabilities();
	if (c != null) {
          m_dataBeanCapabilities.put(bean, c);
        }
      }
    }

    // Create the SrSwingRendererContainer
    SrSwingRendererContainer swRendererContainer = 
      new SrSwingRendererContainer(container);

    // Create the Renderer
    com.ibm.aui.swing.SrSwingRendererState state = null;
    try {
      m_renderer = new SrSwingRendererFactory().createRenderer(baseName,
							     panelName,
							     m_locale,
							     swRendererContainer,
							     state);

      try {
	m_swingRenderer = (SrSwingRenderer) m_renderer;
      } catch (ClassCastException ex) {
	throw new DisplayManagerException("WE ARE NOT IN A SWING ENVIRONMENT");
      }

    } catch (RendererException re) {
      debug("Panel Manager caught a RendererException: " + re);
      // This variant keeps the renderer's message; the Frame variant throws without one.
      throw new DisplayManagerException(re.getLocalizedMessage());
    }
    
    // Set up and add the several listeners
    m_rendererListener = new RendererListenerFW(this, m_panelName, dataBeans);
    m_renderer.addRendererDataListener(m_rendererListener);
    m_renderer.addRendererActionListener(m_rendererListener);
    m_renderer.addRendererChangeListener(m_rendererListener);

    // Cache a reference to the data definition
    m_dd = (SrSwingDataDefinition)(m_renderer.getDataDefinition());
    m_sdd = (SrSwingDataDefinition)m_dd;
    m_baseElement = m_dd.getRootElement();
  
    m_swingRenderer.setLegacyMode(true);

    // Do the Refresh of values here
    // to be sure all the elements will be in place
    // before respondig to the data beans.
    m_renderer.requestDataDefinitionUpdate();
    try {
      m_renderer.refreshAllValues();
    }
    catch(DataException de) {
      throw new DisplayManagerException("Refresh of values failed");
    }
    m_renderer.releaseDataDefinitionUpdate();
  }

  // Manager constructor used for Delegate managers
  PanelManager(SrSwingRenderer renderer, SrSwingDataDefinition dd, RendererListenerFW rlf, DataElement base)
  {
    m_renderer = renderer;
    m_swingRenderer = renderer;
    m_dd = dd;
    m_sdd = dd;
    m_rendererListener = rlf;
    m_baseElement = base;
    try {
      m_panelName = m_baseElement.getName();
    } catch (DataException de) {
      de.fillInStackTrace();
      UtTrace.logError(de);
    }
  }

  // Overrides from Manager

  /**
   * Get the <code>Window</code> being managed by this <code>Manager</code>.
   */
  public Window getWindow() {
    return m_swingRenderer.getWindow();
  }

  /**
   * Overrides method in <code>Manager</code>.
   * Indicate that this <code>WindowManager</code>'s window should be modal
   * relative to the window of the passed <code>WindowManager</code>.
   * 
   * @param owner the <code>WindowManager</code> whose window should
   * serve as the parent for a modal window.
   */
  public void setModalRelativeTo(WindowManager owner) {
    m_ownerManager = owner;
    m_owner = owner.getWindow();
    // The renderer needs the owner's renderer for modality; owners of other WindowManager types
    // still set m_owner and m_ownerManager but give the renderer no modal parent.
    if (owner instanceof PanelManager)
      m_swingRenderer.setModalRelativeTo(((PanelManager)owner).m_swingRenderer);
    else if (owner instanceof PropertySheetManager)
      m_swingRenderer.setModalRelativeTo(((PropertySheetManager)owner).m_swingRenderer);
    else if (owner instanceof WizardManager)
      m_swingRenderer.setModalRelativeTo(((WizardManager)owner).m_swingRenderer);
  }

  /**
   * Return the <code>WindowManager</code> that is the assigned modal owner.
   */
  public WindowManager getOwnerManager() {
    return m_ownerManager;
  }

  // Methods inherited from Manager

  /**
   * Add the specified <code>ActionListener</code> to the end of the
   * list of listeners that are notified of a <i>commit</i> action event. 
   * @param listener an <code>ActionListener</code> event handler for the
   * commit event.
   */
  public void addCommitListener(ActionListener listener) {
    m_rendererListener.addCommitListener(listener);
  }

  /**
   * Add the specified <code>ActionListener</code> to the end of the
   * list of listeners that are notified of a <i>cancel</i> action event. 
   * @param listener an <code>ActionListener</code> event handler for the
   * cancel event.
   */
  public void addCancelListener(ActionListener listener) {
    m_rendererListener.addCancelListener(listener);
  }

  /**
   * Handle an exception thrown by user data entry.  This method
   * provides a generic way of alerting the user to data problems.  
   * The implementation in <code>PanelManager</code> puts up a dialog 
   * with any message provided by the exception, and returns 
   * focus to the component that caused the exception.
   *
   * The dialog is shown relative to the nearest enclosing Dialog or
   * Frame of the component, or else its topmost container.
   *
   * @param e the user data exception.
   * @see com.ibm.ui.framework.UserTaskManager#handleDataException
   */
  public void handleDataException(IllegalUserDataException e) {
    Component component = e.getComponent();
    // When the exception carries only a component name, the component is looked up here so the
    // dialog can be parented and focus returned.
    if (component == null) {
      String name = e.getComponentName();
      if (name != null)
        component = getComponent(name);
      e.setComponent(component);
    }
    Container container = null;
    if (component != null) {
      Container parent = component.getParent();
      // Climbs to the nearest Dialog or Frame; if neither is found, container ends as the topmost
      // ancestor.
      while (parent != null) {
        container = parent;
        if ((parent instanceof Dialog) ||
            (parent instanceof Frame))
          break;
        parent = parent.getParent();
      }
    } else {
      // Display Manager-specific, to maintain compatibility
      container = (Container)component;
    }
    handleDataException(e, container);
  }

  /**
   * The specified flag indicates whether or not this
   * <code>Manager</code> and its window are visible.  
   * When <b>true</b> the task is invoked; when <b>false</b> the
   * window is disposed.
   *
   * @param flag <b>true</b> to display the window, <b>false</b> to hide it.
   * @see com.ibm.ui.framework.Manager#setVisible
   */
  public void setVisible(boolean flag) {
    if (flag) {
      try {
        super.invoke();
      }
      catch (TaskManagerException te) {
        handleException(te);
      }
    }
    else {
      // Dispose of the window without disposing on termination
      setDisposeOnTermination(false);
      dispose();
      setDisposeOnTermination(true);
    }
  }

  /**
   * Test the visibility of the display.
   *
   * @return <b>true</b> if the display is visible, <b>false</b> otherwise.
   * @see com.ibm.ui.framework.Manager#isVisible()
   * @see com.ibm.ui.framework.TaskManager#isInvoked
   */
  public boolean isVisible() {
    return super.isInvoked();
  }

  /**
   * This method call the UserTaskManager's dispose() and/or 
   * System.exit(0)
   *
   * @see com.ibm.ui.framework.UserTaskManager
   */
  public void dispose() {
    super.dispose();
    // When exit-on-close is set, hiding or disposing the panel ends the whole JVM, not just this
    // window.
    if (m_exitOnClose)
      System.exit(0);
  }

  /**
   * Get the title of the panel.  This method may be overridden to
   * return a localized title according to locale.
   *
   * @see com.ibm.ui.framework.Manager#getTitle
   */
  public String getTitle() {
    String s = "";
    try {
      s = super.getCaptionText(m_panelName);
    }
    catch (TaskDefinitionException te) {
      handleException(te);
    }
    return s;
  }

  public Component getComponent(String name) {
    // If a radio button or a check box has a CAPTION component,
    // the caption component is returned.
    Component c = m_swingRenderer.getComponent(name + ".CAPTION");
    if (c == null)
      c = m_swingRenderer.getComponent(m_panelName + "." + name + ".CAPTION");


    if ((c instanceof JRadioButton) ||
        (c instanceof JCheckBox)    ) {
      return c;
    }

    c = m_swingRenderer.getComponent(name);
    if (c == null)
      c = m_swingRenderer.getComponent(m_panelName + "." + name);
    // The plain component lookup result is wrapped through SwUtilities.wrapComponent with this
    // pane's listener and data definition.
    return SwUtilities.wrapComponent(c, m_rendererListener, m_dd);
  }

  public void setComponentText(String name, String text) {
    Component comp = getComponent(name);
    if (comp == null) {
      Object[] args = { name };
      throw new IllegalArgumentException(m_loader.format("componentNotFoundGeneral", args));
    }

    try {
      Class[] sig = { String.class };
      // Any component with a public setText(String) is accepted; one without it raises
      // IllegalArgumentException, while a failure inside setText is only logged.
      Method m = comp.getClass().getMethod("setText", sig);
      Object[] arg = { text };
      m.invoke(comp, arg);
      return;
    }
    catch (NoSuchMethodException nsme) {
      Object[] args = { name };
      throw new IllegalArgumentException(
      	m_loader.format("unsupportedComponent", args));
    }
    catch (InvocationTargetException ite) {
      UtTrace.logError(ite.getTargetException());
    }
    catch (Exception e) {
      UtTrace.logError(e);
    }
  }
  
  public void setName(String s) {
    // Intentionally does nothing; the name of this manager is the panel name.
  }

  public String getComponentText(String name) {
    Component comp = getComponent(name);
    if (comp == null) {
      throw new
      	   IllegalArgumentException(m_loader.format("componentNotFoundGeneral",
						    new Object[] { name }));
    }

    try {
      Class[] nullClasses = { };
      Method m = comp.getClass().getMethod("getText", nullClasses);
      Object[] nullObjects = { };
      // Unlike setComponentText, every failure here, including one raised inside getText, becomes
      // IllegalArgumentException, so callers never receive a null from a failed read.
      return (String)m.invoke(comp, nullObjects);
    }
    catch (NoSuchMethodException nsme) {
      Object[] args = { name };
      throw new IllegalArgumentException(
      		m_loader.format("unsupportedComponent", args));
    }
    catch (InvocationTargetException ite) {
      UtTrace.logError(ite.getTargetException());
      Object[] args = { name };
      throw new IllegalArgumentException(
      		m_loader.format("unsupportedComponent", args));
    }
    catch (Exception e) {
      UtTrace.logError(e);
      Object[] args = { name };
      throw new IllegalArgumentException(
      		m_loader.format("unsupportedComponent", args));
    }
  }

  public void addActivationHandler(EventHandler handler) {
    m_rendererListener.addActionListener((ActionListener)handler);
    try {
      // The handler's class name is stored as the root element's INITIAL-BINDING attribute in
      // addition to adding it as a listener; passing an EventHandler that is not an ActionListener
      // throws ClassCastException.
      m_dd.setAttribute(m_baseElement,
      			"INITIAL-BINDING",
      			handler.getClass().getName());
    }
    catch (DataException de) {
      de.fillInStackTrace();
      UtTrace.logError(de);
    }
  }

  public void showPane(String paneName) {
  }

  /**
   * Provide the name of an element in the panel to get back a
   * <code>PaneManager</code> which will display the root
   * of the indicated container in the panel.  If called for the
   * same container twice, the same delegate is returned.
   *
   * @param container the name of the container element on the
   * panel
   * @return the <code>PaneManager</code> (or <b>null</b>) of the
   * requested container
   */
  public PaneManager getDelegateManager(String container) {
    String name = SwUtilities.massageName(container, m_baseElement, m_dd);

    // Delegates are cached by the resolved name, so two different spellings of the same container
    // return the same manager.
    if (m_delegateTable.containsKey(name) )
      return (PaneManager)m_delegateTable.get(name);
    else {
      return constructDelegate(name);
    }
  }
  
  /**
   * Set the <code>PaneManager</code> that this pane is delegating to.
   *
   * @param agg the <code>PaneManager</code> this object is a delegate of
   */
  public void setAggregateManager(PaneManager agg) {
    m_aggregateManager = agg;
  }
      
  /**
   * Get the <code>PaneManager</code> that this pane is delegating to.
   *
   * @return the <code>PaneManager</code> this object is a delegate of
   */
  public PaneManager getAggregateManager() {
    return m_aggregateManager;
  }

  /**
   * Get the <code>PaneManager</code> that is considered the root
   * of the containment delegation hierarchy.
   */
  public PaneManager getRootManager() {
    // Follows aggregate links to the topmost manager; a pane that is not a delegate returns null,
    // not itself.
    PaneManager manager = m_aggregateManager;
    PaneManager prev = null;
    while (manager != null) {
      prev = manager;
      manager = manager.getAggregateManager();
    }
    return prev;
  }
     
  /**
   * This method fires RendererActionEvents with the action
   * "OPEN" These activate the data sources
   * of the panel, as defined in the AUIML document for panels.
   */
  public void activatePanel() {
    String action = "";
    try {
      // The root element's BINDING attribute becomes the command of the OPEN event; if it cannot
      // be read, an empty command is sent.
      action = m_dd.getAttribute(m_baseElement, "BINDING");
    }
    catch (DataException de) {
      de.fillInStackTrace();
      UtTrace.logError(de);
    }
    m_rendererListener.actionPerformed(new RendererActionEvent(m_renderer,
                                                               m_baseElement,
                                                               action,
                                                               "OPEN",
                                                               null));
  }

  /**
   * Refresh the container and elements by pulling
   * data from the connected AdapterManager's.
   */
  public void loadData() {
    // Listeners are switched off while values are reloaded, so programmatic updates to buttons and
    // other components do not reach client listeners as if the user had acted.
    Enumeration enum_action = m_actionListeners.elements();
    while (enum_action.hasMoreElements()) {
      ActionListenerFW listener = (ActionListenerFW)enum_action.nextElement();
      listener.activate(false);
    }

    try {
      super.refreshContainer(m_baseElement.getName());
    }
    catch (DataException de) {
      de.fillInStackTrace();
      UtTrace.logError(de);
    }

    // Listeners are re-enabled only after the refresh; a DataException during refresh is logged,
    // not thrown, so this step still runs.
    enum_action = m_actionListeners.elements();
    while (enum_action.hasMoreElements()) {
      ActionListenerFW listener = (ActionListenerFW)enum_action.nextElement();
      listener.activate(true);
    }
  }

  /**
   * Store all the element values on the panel,
   * putting changed data back into the data
   * source
   *
   * @see UserTaskManager#storeContainer
   */
  public void applyChanges() {
    try {
      super.storeContainer(m_baseElement.getName());
    }
    catch (DataException de) {
      de.fillInStackTrace();
      UtTrace.logError(de);
    }
  }

  /**
   * Apply any changes for this GUI element.  The container and
   * value for this element is stored.
   *
   * @exception IllegalUserDataException this exception can be 
   * thrown to indicate that data has been entered
   * incorrectly. The display manager should alert the user and possibly 
   * take other actions (such as moving focus back to field).
   * @see IllegalUserDataException
   * @see #applyChanges()
   * @see com.ibm.ui.framework.UserTaskManager#storeElement
   */
  public void applyChanges(String componentName) throws IllegalUserDataException {
    String name = SwUtilities.massageName(componentName, m_baseElement, m_dd);
    try {
      super.storeElement(name);
    }
    catch (com.ibm.ui.framework.IllegalUserDataException e) {
      // The task's exception is thrown as the one declared here, naming the element
      IllegalUserDataException ue = new IllegalUserDataException(e.getMessage());
      ue.setComponentName(name);
      throw ue;
    }
  }

  /**
   * Prepare to commit all data.  A vector has been passed in to keep
   * track of what commits have already occurred.
   *
   * @param completed the vector tracking commit progress.
   * @see PropertySheetManager
   */
  public void prepareToCommit(Vector completed) {
    // A bean shared by several panes is verified only once; the completed vector is shared across
    // panes and grows with each bean handled here.
    DataBean[] beans = m_dataBeans;
    if (beans != null) {
      for (int i = 0; i < beans.length; i++) {
        DataBean bean = beans[i];
	if (! completed.contains(bean) ) {
          bean.verifyChanges();
          completed.addElement(bean);
        }
      }
    }
    return;
  }

  /** Allow the Data Beans to perform the commit operation, if not already
   * executed, through the use of a Vector that indicates which beans have
   * already been invoked.
   */
  public void commit(Vector completed) {
    if (m_dataBeans == null)
      return;
    for (int i = 0; i < m_dataBeans.length; i++) {
      DataBean bean = m_dataBeans[i];
      // Each bean is saved at most once across all panes sharing the same completed vector, which
      // keeps save order the pane and array order.
      if (! completed.contains(bean) ) {
	bean.save();
	completed.addElement(bean);
      }
    }
  }

  /**
   * Register an <code>ActionListener</code>
   * with the component named, which is generally a pushbutton.  Note that many 
   * components can be  registered to receive ActionEvents, only for a limited set 
   * of these actions is this viable.
   *
   * @param name the name of the component on which the ActionListener is to be 
   * registered.
   * @param al the ActionListener to be added.
   */
  public void addActionListener(String name, ActionListener al) {
    // Determine if the component's name is viable here.
    Component comp = getComponent(name);
    if (comp == null) {
      throw new IllegalArgumentException("");
    }
    ActionListenerFW afw = null;
    // One ActionListenerFW is kept per component and further listeners are chained into it, so the
    // component itself is registered with only once.
    if (m_actionListeners.containsKey(comp)) {
      afw = (ActionListenerFW)m_actionListeners.get(comp);
      afw.addListener(al);
    }
    else {
      try {
        Class[] argClass = { ActionListener.class };
        Class compClass = comp.getClass();
        // Any component exposing addActionListener(ActionListener) is accepted; one without it
        // raises IllegalArgumentException, while a failure inside addActionListener is only logged.
        Method m = compClass.getMethod("addActionListener", argClass);
        afw = new ActionListenerFW(al);
        Object[] args = { afw };
        m.invoke(comp, args);
        // The wrapper is stored only after registration succeeds, so loadData and refreshComponent
        // can mute only components that really forward events to it.
        m_actionListeners.put(comp, afw);
      }
      catch (NoSuchMethodException nsme) {
        Object[] args = { name };
        throw new IllegalArgumentException(
          m_loader.format("noActionListener", args));
      }
      catch (InvocationTargetException ite) {
        UtTrace.logError(ite.getTargetException());
      }
      catch (Exception e) {
        UtTrace.logError(e);
      }
    }
  }

  /**
   * Get the container from the renderer
   */
  public Container getContainer() {
    return m_swingRenderer.getContainer();
  }

  /** Get a flag indicating whether the JVM is terminated when this
   * panel is closed.  The default value for this flag is <b>false</b>.
   * @see #setExitOnClose
   */
  public boolean getExitOnClose() {
    return m_exitOnClose;
  }

  /**
   * Get the resource name for the icon associated with this panel.
   * @return name of the icon resource
   */
  public String getIconName() {
    String s = null;
    try {
      s = super.getCaptionImageSrc(m_panelName);
    }
    catch (TaskDefinitionException te) {
      te.fillInStackTrace();
      UtTrace.logError(te);
    }
    return s;
  }

  /**
   * Retrieve the renderer's menu bar
   */
  public JMenuBar getMenuBar() {
    return m_swingRenderer.getMenuBar();
  }

  /**
   * Get a <code>MenuManager</code> for a pulldown menu at the
   * top of the panel.
   * @param name the name of the menu
   *
   * @return the requested manager.
   */
  
  public MenuManager getMenuManager(String name) {
    MenuManager mgr = null;
    try {
      mgr = new MenuManager(m_baseName, m_locale, name, this);
    } catch (DisplayManagerException de) {
      de.fillInStackTrace();
      UtTrace.logError(de);
    }
    return mgr;
  }

  /**
   * This method returns a Dimension with the width and height of the
   * panel.
   *
   * @return panel dimensions
   */
  public Dimension getPreferredSize() {
    // The window is packed before measuring so the preferred size reflects the current layout; an
    // embedded panel with no window reports 0 by 0.
    if (getWindow() != null) {
      getWindow().pack();
      return getWindow().getPreferredSize();
    } else
      return new Dimension(0, 0);
  }

  /** Get a flag indicating whether data is saved on a thread.
   * Saves always occur on threads.
   *
   * @return <b>true</b> if saving on threads, <b>false</b>
   * otherwise.
   * @see com.ibm.ui.framework.UserTaskManager#getSaveOnThread
   */
  public boolean getSaveOnThread() {
    // Always reports true; setSaveOnThread ignores its argument to match.
    return true;
  }

  /**
   * Get the <code>Renderer</code> toolbar (or <b>null</b> if no
   * toolbar is present).
   */
  public JToolBar getToolBar() {
    return m_swingRenderer.getToolBar();
  }

  /**
   * Convenience method to retrieve a toolbar button.  If there is
   * no toolbar, then <b>null</b> is returned.
   *
   * @param name name of button to retrieve
   * @return the button, or <b>null</b>
   */
  public AbstractButton getToolBarButton(String name) {
    Container container = getToolBar();
    if (container == null)
      return null;
    int l = container.getComponentCount();
    AbstractButton ab = null;
    Component comp;
    for (int i = 0; i < l; ++i) {
      comp = container.getComponent(i);
      // Matches by name suffix, so the first toolbar child whose name ends with the given text
      // wins; the renderer lookup is used only when none matches.
      if (comp.getName() != null)
        if (comp.getName().endsWith(name)) {
          return (AbstractButton)comp;
        }
    }
    return m_swingRenderer.getToolBarButton(name);
  }

  /**
   * Handle an exception thrown by user data entry.  This
   * method provides a generic way of alerting
   * the user to errors.  If the containment hierarchy
   * between the component and Window has relevance use
   * method rather than the parameterless version of the standard.
   */
  public static void handleDataException(IllegalUserDataException e, Container window) {
    Component component = e.getComponent();
    String name = e.getComponentName();
    // The component's own name takes precedence over the name stored in the exception.
    if (component != null)
      name = component.getName();
    // No dialog is shown when the exception has no message, but focus is still returned to the
    // component.
    if (e.getLocalizedMessage() != null) {
      if (e.getTitleBarText() == null)
        MessageBoxDialog.showMessageDialog(window,
                                e.getLocalizedMessage(),
                                "Data Error",
                                MessageBoxDialog.WARNING);
      else
        MessageBoxDialog.showMessageDialog(window,
				e.getLocalizedMessage(),
				e.getTitleBarText(),
				MessageBoxDialog.WARNING);
    }
    selectTextAndRequestFocus(e);
  }

  /**
   * Determine the visibility status of the identified component.
   *
   * @param componentName name of the GUI component identifying the
   * window or container to be examined.
   * @return <b>true</b> if visible, <b>false</b> otherwise
   *
   * @see com.ibm.aui.DataDefinition#getAttribute
   */
  public boolean isVisible(String componentName) {
    String name = SwUtilities.massageName(componentName, m_baseElement, m_dd);
    boolean b = false;
    try {
      b = super.isShown(name);
    }
    catch (TaskDefinitionException de) {
      handleException(de);
    }
    return b;
  }

  /**
   * Refresh the identified GUI component with the
   * value from the data bean.
   */
  public void refreshComponent(String componentName) {
    String name = SwUtilities.massageName(componentName, m_baseElement, m_dd);
    // Same mute-refresh-unmute pattern as loadData, limited to one element; an exception from
    // refreshElement would leave the listeners muted.
    Enumeration enum_action = m_actionListeners.elements();
    while (enum_action.hasMoreElements()) {
      ActionListenerFW listener = (ActionListenerFW)enum_action.nextElement();
      listener.activate(false);
    }
    super.refreshElement(name);
    enum_action = m_actionListeners.elements();
    while (enum_action.hasMoreElements()) {
      ActionListenerFW listener = (ActionListenerFW)enum_action.nextElement();
      listener.activate(true);
    }
  }

  /**
   * Refresh any tree nodes that are backed by this data element of the GUI.
   * @param componentName the GUI component that has attached nodes.
   */
  public void refreshTree(String componentName) {
    String name = SwUtilities.massageName(componentName, m_baseElement, m_dd);
    m_swingRenderer.refreshTree(name);
  }

  /**
   * Remove an <code>ActionListener</code> previously registered
   * with the component named, which is generally a pushbutton.
   *
   * @param name the name of the component on which the ActionListener is
   * registered.
   * @param al the ActionListener to be removed.
   */
  public void removeActionListener(String name, ActionListener al) {
    // Determine if the component's name is viable here.
    Component comp = getComponent(name);
    if (comp == null) {
      throw new IllegalArgumentException("");
    }
    // Removing from a component that never had a listener is a no-op.
    ActionListenerFW afw = (ActionListenerFW)m_actionListeners.get(comp);
    if (afw == null) {
	Object[] args = { name };
    }
    else {
      afw.removeListener(al);
    }

  }

  /**
   * Set the caption text of the <code>Button</code> specified.
   *
   * @param componentName name of the button.
   * @param pText text to be used as a label
   * @exception IllegalArgumentException if the componentName for the
   * button is not found.
   */
  public void setButtonText(String componentName, String pText) {
    String name = SwUtilities.massageName(componentName, m_baseElement, m_dd);
    try {
      super.setCaptionText(name, pText);
    }
    catch (TaskDefinitionException te) {
      throw new IllegalArgumentException(te.getMessage());
    }
  }

  /** Set a flag indicating whether this JVM shall be terminated
   * if this panel (or sheet) is closed.  The default
   * value for this flag is <b>false</b>.
   * @see #getExitOnClose
   */
  public void setExitOnClose(boolean flag) {
    m_exitOnClose = flag;
  }

  /**
   * Set the icon for this panel.
   * @param iconName the name of the icon resource
   */
  public void setIconName(String iconName) {
    try {
      super.setCaptionImageSrc(m_panelName, iconName);
    }
    catch (TaskDefinitionException te) {
      handleException(te);
    }
  }

  /** Saving always occurs on a thread; this setting is ignored.
   *
   * @param flag ignored
   * @see com.ibm.ui.framework.UserTaskManager#setSaveOnThread
   */
  public void setSaveOnThread(boolean flag) {
  }
    
  /**
   * Set the title of the panel.
   * @param title the title of the panel
   */
  public void setTitle(String title) {
    try {
      super.setCaptionText(m_panelName, title);
    }
    catch (TaskDefinitionException te) {
      handleException(te);
    }
  }

  /**
   * Add the specified <code>ImageIcon</code> to the tool bar,
   * if it exists.
   *
   */
  public void setToolBarIcon(ImageIcon icon) {
    m_swingRenderer.setToolBarIcon(icon);
  }

  /** Set the visibility status of the GUI component identified
   * by the componentName to that given by the visible argument.
   *
   * @param componentName the name of the component for which this
   * change of status is to be made
   * @param visible the new status of visibility for the named
   * component
   * @see com.ibm.ui.framework.TaskManager#setShown
   * @see #loadData
   */
  public void setVisible(String componentName, boolean visible) {
    String massagedName = SwUtilities.massageName(componentName, m_baseElement, m_dd);
    try {
      super.setShown(massagedName, visible);
    }
    catch (TaskDefinitionException te) {
      handleException(te);
    }
  }

  public void setWaitCursor(boolean setit) {
    m_swingRenderer.setWaitCursor(setit);
  }
  
  public void setWaitPending(boolean setit) {
    m_swingRenderer.setWaitPending(setit);
  }

  /**
   * Return the name of this <code>Manager</code>.
   *
   * @return the name of this <code>Manager</code>.
   */
  public String getName() {
    return m_panelName;
  }

  /**
   * Return the locale of the panel resource: the one given to the
   * constructor, or else the default locale.
   */
  public Locale getLocale() {
    return m_locale != null ? m_locale : super.getLocale();
  }

  /**
   * Determine if the given field name is required to be filled in.
   *
   * @param componentName the id of the desired field.
   * @return <b>true</b> if the field is marked as mandatory
   * @see com.ibm.ui.framework.TaskManager#isMandatory
   */
  public boolean isRequiredField(String componentName) {
    String massagedName = SwUtilities.massageName(componentName, m_baseElement, m_dd);
    boolean b = false;
    try {
      b = super.isMandatory(massagedName);
    }
    catch (TaskDefinitionException te) {
      handleException(te);
    }
    return b;
  }

  /**
   * Make the given componentName a required field.
   *
   * @param componentName the id for the component
   * @param mandatory <b>true</b> will enforce a data entry for this field,
   * <b>false</b> will relax the constraint.
   * @see com.ibm.ui.framework.TaskManager#setMandatory
   */
  public void setRequiredField(String componentName, boolean mandatory) {
    String massagedName = SwUtilities.massageName(componentName, m_baseElement, m_dd);
    try {
      super.setMandatory(massagedName, mandatory);
    }
    catch (TaskDefinitionException te) {
      handleException(te);
    }
  }

  public DataBean[] getDataBeans() {
    PaneManager top = getRootManager();
    // A non-delegate pane is its own root, so its beans come from its own listener.
    if (top == null)
      top = this;
    DataBean[] beans = new DataBean[0];
    // The beans come from the root manager's listener, since delegates share that listener and
    // keep no beans of their own; any other root type gives an empty array.
    if (top instanceof PanelManager)
      beans = ((PanelManager)top).m_rendererListener.getDataBeans();
    else if (top instanceof PropertySheetManager)
      beans = ((PropertySheetManager)top).m_rendererListener.getDataBeans();
    else if (top instanceof WizardManager)
      beans = ((WizardManager)top).m_rendererListener.getDataBeans();

    return beans;
  }

  public void addHelpListener(HelpListener hl) {
    // The shared listener is registered for help events each time this is called, but it holds
    // only the latest HelpListener.
    m_renderer.addRendererHelpListener(m_rendererListener);
    m_rendererListener.setHelpListener(hl);
  }

  public void displayHelp() {
    m_swingRenderer.showPanelHelp();
  }

  public void addCustomComponent(String name, ComponentManager cm) {
    SwComponentRenderer renderer = new SwComponentRenderer(cm, this);
    // The custom renderer is registered under the ".ELEMENTRENDERER" key, then the element is
    // refreshed so the custom component shows at once.
    m_swingRenderer.addElementRenderer(name + ".ELEMENTRENDERER", renderer);
    refreshComponent(name);
  }

  /**
   * Set the enabled status of the specified <code>component</code>.
   *
   * @param component the AUIML identifier of the component
   * @param enabled the new enabled status
   */
  public void setEnabled(String component, boolean enabled) {
    super.setEnabled(SwUtilities.massageName(component, m_baseElement, m_dd), enabled);
  }
  
  /**
   * Determine if this component is enabled or not.
   *
   * @param component the AUIML identifier of the component
   * @return <b>true</b> if the <code>component</code> is enabled, otherwise
   * <b>false</b>.
   */
  public boolean isEnabled(String component) {
    return super.isEnabled(SwUtilities.massageName(component, m_baseElement, m_dd));
  }
  
  /** Create the delegate manager for the named container, or return the cached one. */
  private PaneManager constructDelegate(String container) {
    PaneManager manager = null;
    DataElement element = null;

    // Ensure that it was not created before
    if (m_delegateTable.containsKey(container)) 
      return (PaneManager)m_delegateTable.get(container);

    // Attempt to find the container, and validate it
    element = m_dd.getElement(container);
    try {
      // Rejects elements that are absent or lie outside this pane's base element, so a delegate
      // can never be built for another panel's container.
      validateDataElement(element, container);
    }
    catch (TaskDefinitionException te) {
      throw new IllegalArgumentException(te.getLocalizedMessage());
    }

    // Validate it is a container
    if (! element.getTagName().equals(UITags.AUIMLTags[UITags.GROUP])) {
      throw new IllegalArgumentException ("This is not a group");
    }

    int style = -1;
    // Get the style of the container
    try {
      style = super.getStyle(container);
    }
    catch (TaskDefinitionException te) {
      te.fillInStackTrace();
      UtTrace.logError(te);
      // A failed style lookup yields null rather than an exception, so getDelegateManager can
      // return null for a valid group.
      return null;
    }

    // Style values STYLE_SINGLE to STYLE_SELECTABLE each choose a delegate type; getStyle gives no
    // other value (it throws TaskDefinitionException for any other style, handled above).
    if (style == STYLE_SINGLE) {
      // Delegates share this manager's renderer, data definition and listener, so events and
      // values for the sub-container flow through the same objects as the parent.
      manager = new PanelManager(m_swingRenderer,
			       m_sdd,
			       m_rendererListener,
			       element);
    } else if (style == STYLE_DUAL) {
      manager = new SplitPaneManager(m_swingRenderer,
				   m_sdd,
				   m_rendererListener,
				   element);
    } else if (style == STYLE_SERIAL) {
      manager = new DeckPaneManager(m_swingRenderer,
				  m_sdd,
				  m_rendererListener,
				  element);
    } else if (style == STYLE_SELECTABLE) {
      manager = new TabbedPaneManager(m_swingRenderer,
				    m_sdd,
				    m_rendererListener,
				    element);
    }

    // Establish the aggregate manager on the delegate
    manager.setAggregateManager(this);
    
    // Add it in to the table
    m_delegateTable.put(container, manager);

    return manager;
  }

  private void handleException(Exception e) {
    e.fillInStackTrace();
    UtTrace.logError(e);
  }    

  /**
   * Return focus to the component of the exception.
   * For <code>JTextComponent</code> and editable <code>JComboBox</code>
   * components the text is selected as well.
   */
  private static void selectTextAndRequestFocus(IllegalUserDataException e) {
    Component component = e.getComponent();
    if (component instanceof JTextComponent) {
        ((JTextComponent)component).selectAll();
    } else if (component instanceof JComboBox &&
                ((JComboBox)component).isEditable()) {
        //editable combo box
        JTextField textField = (JTextField)((JComboBox)component).getEditor().getEditorComponent();
        textField.selectAll();
        component = textField;
    }

    // When the exception names no component, nothing receives focus.
    if (component != null)
      component.requestFocus();
    return;
  }

  protected void validateDataElement(DataElement element, String elementIdentifier) throws TaskDefinitionException {
    super.validateDataElement(element, elementIdentifier);
    
    // iterate up the elements hierarchy looking for base set
    // if you reach the top, fail
    Object base = m_baseElement;
    // Walks parent links up from the element; reaching null without meeting m_baseElement means
    // the name resolved outside this pane, which is reported as a namespace error.
    while (element != null)  {
    	   if (element.equals(base)) {
             return;
    	   }
          element = m_dd.getParentElement(element);
    }
    // did not find base panel element
    throw new TaskDefinitionException("NameSpace Error");
  }
  
  private void debug(String s) {
  }

  private static String getCopyright() {
    return new String("(C)Copyright Example Corp. 2000, 2001");
  }

  private class ActionListenerFW implements ActionListener {
      private Vector m_listeners = new Vector();
      private boolean m_active = true;

      public ActionListenerFW(ActionListener listener) {
        m_listeners.add(listener);
      }
      public void addListener(ActionListener listener) {
        m_listeners.add(listener);
      }
      public void removeListener(ActionListener listener) {
        m_listeners.remove(listener);
      }
      
      public void actionPerformed(ActionEvent a) {
        // Events arriving while muted are dropped rather than queued, so listeners never see
        // actions caused by a refresh.
        if (m_active) {
          for (int i = 0; i < m_listeners.size(); i++) {
            ((ActionListener)m_listeners.elementAt(i)).actionPerformed(a);
          }
        }
      }
      
      public void activate(boolean flag) {
        m_active = flag;
      }
  }
}
