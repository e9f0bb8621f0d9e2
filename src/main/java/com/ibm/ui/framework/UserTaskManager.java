package com.ibm.ui.framework;

import com.ibm.aui.DataDefinition;
import com.ibm.aui.DataElement;
import com.ibm.aui.DataException;
import com.ibm.aui.Renderer;
import com.ibm.aui.RendererContainer;
import com.ibm.aui.RendererException;
import com.ibm.aui.RendererFactory;
import com.ibm.aui.UserContext;
import com.ibm.registry.RegistryException;
import com.ibm.ui.util.UtResourceLoader;
import com.ibm.ui.util.UtResourceProperties;
import com.ibm.ui.util.UtTrace;

import java.io.IOException;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

/**
 * Binds an <code>AUIMLTaskDefinition</code> document to a <code>DataModel</code>
 * for rendering and presentation in a <code>Renderer</code>.
 */
public class UserTaskManager {

    /**
     * These values index UITags.AUIMLAttribs. Indices are shared: OPTIMUM_SIZE 15 equals
     * SELECTABLE.OPTIMUM_SIZE, and OBSCURED 27 also appears in NUMBER.
     */
    public static final class STRING { // indices into UITags.AUIMLAttribs
        public static final int MIN_LENGTH = 24;
        public static final int MAX_LENGTH = 25;
        public static final int OPTIMUM_LENGTH = 26;
        public static final int OPTIMUM_SIZE = 15;
        public static final int OBSCURED = 27;

        private STRING() {
            // private constructor
        }
    }

    public static final class NUMBER { // indices into UITags.AUIMLAttribs
        public static final int MIN = 28;
        public static final int MAX = 29;
        public static final int INCREMENT = 30;
        public static final int PRECISION = 31;
        public static final int OBSCURED = 27;

        private NUMBER() {
            // private constructor
        }
    }

    public static final class DATETIME { // indices into UITags.AUIMLAttribs
        public static final int EARLIEST = 32;
        public static final int LATEST = 33;

        private DATETIME() {
            // private constructor
        }
    }

    public static final class MEDIA { // indices into UITags.AUIMLAttribs
        public static final int SRC = 2;

        private MEDIA() {
            // private constructor
        }
    }

    public static final class SELECTABLE { // indices into UITags.AUIMLAttribs
        public static final int OPTIMUM_SIZE = 15;
        public static final int SELECTION_POLICY = 16;

        private SELECTABLE() {
            // private constructor
        }
    }

    public static final class SELECTION_POLICY {
        public static final String SINGLE = "SINGLE";
        public static final String MULTIPLE = "MULTIPLE";
        public static final String SINGLE_RANGE = "SINGLE-RANGE";
        public static final String NONE = "NONE";

        private SELECTION_POLICY() {
            // private constructor
        }
    }

    public static final class ACTION { // indices into UITags.AUIMLAttribs
        public static final int TYPE = 17;
        public static final int DEFAULT = 18;

        private ACTION() {
            // private constructor
        }
    }

    public static final class ACTION_TYPE {
        public static final String COMPLETE = "COMPLETE";
        public static final String CANCEL = "CANCEL";
        public static final String OPEN = "OPEN";
        public static final String HELP = "HELP";
        public static final String ACTION = "ACTION";

        private ACTION_TYPE() {
            // private constructor
        }
    }

    public static final class ACCELERATOR { // indices into UITags.AUIMLAttribs
        public static final int KEY = 19;
        public static final int MODIFIER = 20;

        private ACCELERATOR() {
            // private constructor
        };
    }

    public static final class MODIFIER {
        public static final String NONE = "NONE";
        public static final String CTRL = "CTRL";
        public static final String ALT = "ALT";
        public static final String SHIFT = "SHIFT";
        public static final String CTRL_ALT = "CTRL_ALT";
        public static final String CTRL_SHIFT = "CTRL_SHIFT";
        public static final String ALT_SHIFT = "ALT_SHIFT";
        public static final String CTRL_ALT_SHIFT = "CTRL_ALT_SHIFT";

        private MODIFIER() {
            // private constructor
        }
    }

    public static final class NODE { // indices into UITags.AUIMLAttribs
        public static final int STATE = 0;

        private NODE() {
            // private constructor
        }
    }

    public static final class STATE {
        public static final String OPENED = "OPENED";
        public static final String CLOSED = "CLOSED";

        private STATE() {
            // private constructor
        }
    }

    private RendererFactory m_rendererFactory;

    public Renderer m_renderer;

    protected DataDefinition m_dd;
    private UIRendererListener m_rendererListener;
    protected UtResourceLoader m_loader = new UtResourceLoader("com.ibm.ui.framework.UIMRI");
    private String m_resourceName;
    public String m_dataGroup;
    private Vector m_dataObjects = new Vector();
    private Locale m_locale;
    private Object m_userContext;
    private RendererContainer m_rendererContainer;

    private boolean m_disposeOnTerminate = true;
    private boolean m_rendered = false;
    private boolean m_helpListenerAdded = false;

    public static final int STYLE_SINGLE = 1;
    public static final int STYLE_DUAL = 2;
    public static final int STYLE_SERIAL = 3;
    public static final int STYLE_SELECTABLE = 4;

    /**
     * Standard constructor. Takes the resource name of an AUIMLTaskDefinition
     * document, the data group found in that document, a data object to bind
     * to the data group, and a user context object. Creates a Renderer object
     * and sets it in a state to be invoked.
     * @param resourceName The resourceName of an AUIMLTaskDefinition
     * @param dataGroup The data group found in that document (or null)
     * @param dataObject The data object to bind to the data group (or null)
     * @param userContext This object must implement the UserContext interface (or be null)
     * @exception TaskManagerException If no renderer can be created.
     */
    public UserTaskManager(String resourceName, String dataGroup, Object[] dataObject, Object userContext) throws TaskManagerException {
        this(resourceName, dataGroup, dataObject, null, userContext);
    }

    /**
     * Standard constructor. Takes the resource name of an AUIMLTaskDefinition
     * document, the data group found in that document, a data object to bind
     * to the data group, a Locale object, and a user context object. Creates a
     * Renderer object and sets it in a state to be invoked.
     * @param resourceName The resourceName of an AUIMLTaskDefinition
     * @param dataGroup The data group found in that document (or null)
     * @param dataObject The data object to bind to the data group (or null)
     * @param locale The Locale object (or null)
     * @param userContext This object must implement the UserContext interface (or be null)
     * @exception TaskManagerException If no renderer can be created.
     */
    public UserTaskManager(String resourceName, String dataGroup, Object[] dataObject, Locale locale, Object userContext) throws TaskManagerException {
        this(resourceName, null, dataGroup, dataObject, locale, userContext);
    }

    /**
     * Standard constructor. Takes the resource name of an AUIMLTaskDefinition
     * document, user provided properties, the data group found in that document, a data object to bind
     * to the data group, a Locale object, and a user context object. Combines
     * the resource properties with the user properties before creating a Renderer object and setting it
     * in a state to be invoked.
     * @param resourceName The resourceName of an AUIMLTaskDefinition document
     * @param userProperties User provided properties (or null)
     * @param dataGroup The data group found in that document (or null)
     * @param dataobj The data object to bind to the data group (or null)
     * @param locale The Locale object (or null)
     * @param userContext This object must implement the UserContext interface (or be null)
     * @exception TaskManagerException If no renderer can be created.
     */
    public UserTaskManager(String resourceName, Properties userProperties, String dataGroup, Object[] dataobj, Locale locale, Object userContext) throws TaskManagerException {

        m_resourceName = resourceName;
        m_dataGroup = dataGroup;

        if (dataobj != null) {
            for (int i = 0; i < dataobj.length; i++) {
                m_dataObjects.add(dataobj[i]);
            }
        }

        m_locale = locale;
        m_userContext = userContext;

        m_rendererFactory = null;

        // A missing context, or one that does not implement UserContext, only logs a warning. The
        // factory is then looked up from the registry, and the locale stays as passed, possibly
        // null.
        if (userContext == null || (!(userContext instanceof UserContext))) {
            UtTrace.logWarning(m_loader.format("NULL_USER_CONTEXT"));
        } else {
            m_rendererFactory = ((UserContext) userContext).getRendererFactory();

            // An explicit locale wins over the context's locale; the context's locale is used only
            // when none was passed.
            if (locale == null) {
                m_locale = ((UserContext) userContext).getLocale();
            }
        }

        try {

            if (m_rendererFactory == null) {
                m_rendererFactory = (new UILocateRenderer()).getRendererFactory();
            }

        } catch (RegistryException re) {
            throw new TaskManagerException(re);
        }

        // Both sources can come up empty, so a missing factory is reported as TaskManagerException
        // and not left to fail later.
        if (m_rendererFactory == null) {
            throw new TaskManagerException(m_loader.format("NO_RENDERER_FACTORY"));
        }

        // Combine Properties 
        UtResourceProperties resProps = new UtResourceProperties(resourceName, m_locale);
        // Task properties are built only after m_locale is final, so the resource bundle is loaded
        // for the locale that was actually resolved.
        Properties taskProperties = DataUtilities.massageProperties(resProps, userProperties, this);

        // Create rendererContainer
        m_rendererContainer = m_rendererFactory.createRendererContainer();

        try {
            m_renderer = m_rendererFactory.createRenderer(resourceName, m_dataGroup, m_locale, m_rendererContainer, taskProperties);
            m_dd = m_renderer.getDataDefinition();
        } catch (RendererException re) {
            throw new TaskManagerException(re);
        }

        registerListeners();
    }

    /**
     * Standard constructor. Takes the resource name of an AUIMLTaskDefinition
     * document, the data group found in that document, a data object to bind
     * to the data group, a Locale object, and a UserTaskManager object. Creates a
     * Renderer object, sets it in a state to be invoked, and shares the renderer container with the
     * referenced UserTaskManager.
     * @param resourceName The resourceName of an AUIMLTaskDefinition document
     * @param dataGroup The data group found in that document (or null)
     * @param dataObject The data object to bind to the data group (or null)
     * @param locale The Locale object (or null)
     * @param userTaskManager Share a renderer container connection with the referenced UserTaskManager (or null)
     * @exception TaskManagerException If no renderer can be created.
     */
    public UserTaskManager(String resourceName, String dataGroup, Object[] dataObject, Locale locale, UserTaskManager userTaskManager) throws TaskManagerException {
        this(resourceName, null, dataGroup, dataObject, locale, userTaskManager);
    }

    /**
     * Standard constructor. Takes the resource name of an AUIMLTaskDefinition
     * document, user provided properties, the data group found in that document, a data object to bind
     * to the data group, a Locale object, and a UserTaskManager object. Combines
     * the resource properties with the user properties before creating a Renderer object and setting it
     * in a state to be invoked.
     * @param resourceName The resourceName of an AUIMLTaskDefinition document
     * @param userProperties User provided properties (or null)
     * @param dataGroup The data group found in that document (or null)
     * @param dataobj The data object to bind to the data group (or null)
     * @param locale The Locale object (or null)
     * @param userTaskManager Share a renderer container connection with the referenced UserTaskManager (or null)
     * @exception TaskManagerException If no renderer can be created.
     */
    public UserTaskManager(String resourceName, Properties userProperties, String dataGroup, Object[] dataobj, Locale locale, UserTaskManager userTaskManager) throws TaskManagerException {

        m_resourceName = resourceName;
        m_dataGroup = dataGroup;

        if (dataobj != null) {
            for (int i = 0; i < dataobj.length; i++) {
                m_dataObjects.add(dataobj[i]);
            }
        }

        m_locale = locale;

        // The user context comes only from the referenced manager; with none passed, m_userContext
        // stays null and only a warning is logged.
        if (userTaskManager != null) {
            m_userContext = userTaskManager.getUserContext();
        }

        RendererFactory rendererFactory = null;

        if (m_userContext == null || (!(m_userContext instanceof UserContext))) {
            UtTrace.logWarning(m_loader.format("NULL_USER_CONTEXT"));
        } else {
            rendererFactory = ((UserContext) m_userContext).getRendererFactory();

            if (locale == null) {
                m_locale = ((UserContext) m_userContext).getLocale();
            }
        }

        try {

            if (rendererFactory == null) {
                rendererFactory = (new UILocateRenderer()).getRendererFactory();
            }

        } catch (RegistryException re) {
            throw new TaskManagerException(re);
        }

        if (rendererFactory == null) {
            throw new TaskManagerException(m_loader.format("NO_RENDERER_FACTORY"));
        }

        RendererContainer rendererContainer = null;

        // Combine Properties 
        UtResourceProperties resProps = new UtResourceProperties(resourceName, m_locale);
        Properties taskProperties = DataUtilities.massageProperties(resProps, userProperties, this);

        // Share the container of the referenced manager, if any
        if (userTaskManager != null) {
            // The referenced manager must have a renderer. After it is disposed with disposal on,
            // m_renderer is null and this line throws NullPointerException.
            rendererContainer = userTaskManager.m_renderer.getRendererContainer();
        } else {
            // Create rendererContainer
            rendererContainer = rendererFactory.createRendererContainer();
            m_rendererFactory = rendererFactory;
        }

        // m_rendererFactory is set only for a container created here, so dispose() will not
        // destroy a shared container it does not own.
        m_rendererContainer = rendererContainer;

        try {
            m_renderer = rendererFactory.createRenderer(resourceName, m_dataGroup, m_locale, rendererContainer, taskProperties);
            m_dd = m_renderer.getDataDefinition();
        } catch (RendererException re) {
            throw new TaskManagerException(re);
        }

        registerListeners();
    }

    /**
     * Reader constructor. Takes an input Reader to acquire the bytes of an AUIMLTaskDefinition
     * document, a secondary Reader to acquire an optional properties file, the data group found in
     * that document, a data object to bind to the data group, a Locale object,
     * and a user context object. Creates a Renderer object and sets it in a
     * state to be invoked.
     * @param primary An input Reader to acquire the bytes of an AUIMLTaskDefinition document
     * @param secondary An input Reader to acquire the bytes of an AUIMLTaskProperties document (or null)
     * @param userProperties User provided properties (or null)
     * @param dataGroup The data group found in that document (or null)
     * @param dataObject The data object to bind to the data group (or null)
     * @param locale The Locale object (or null)
     * @param userContext This object must implement the UserContext interface (or be null)
     * @exception TaskManagerException If no renderer can be created.
     */
    public UserTaskManager(Reader primary, Reader secondary, Properties userProperties, String dataGroup, Object[] dataObject, Locale locale, Object userContext) throws TaskManagerException {

        m_dataGroup = dataGroup;

        if (dataObject != null) {
            for (int i = 0; i < dataObject.length; i++) {
                m_dataObjects.add(dataObject[i]);
            }
        }

        m_locale = locale;
        m_userContext = userContext;
        m_rendererFactory = null;

        if (userContext == null || (!(userContext instanceof UserContext))) {
            UtTrace.logWarning(m_loader.format("NULL_USER_CONTEXT"));

        } else {
            m_rendererFactory = ((UserContext) userContext).getRendererFactory();

            if (locale == null) {
                m_locale = ((UserContext) userContext).getLocale();
            }
        }

        Properties taskProperties = null;

        // With no resource name, only the user properties are massaged; there are no resource
        // properties to merge from.
        taskProperties = DataUtilities.massageProperties(null, userProperties, this);

        try {

            if (m_rendererFactory == null) {
                m_rendererFactory = (new UILocateRenderer()).getRendererFactory();
            }

        } catch (RegistryException re) {
            throw new TaskManagerException(re);
        }

        if (m_rendererFactory == null) {
            throw new TaskManagerException(m_loader.format("NO_RENDERER_FACTORY"));

        }

        m_rendererContainer = m_rendererFactory.createRendererContainer();

        try {
            m_renderer = m_rendererFactory.createRenderer(primary, secondary, dataGroup, m_locale, m_rendererContainer, taskProperties);
        } catch (RendererException re) {
            throw new TaskManagerException(re);
        }

        // Unlike the resource-name constructors, the data definition is read outside the try, so a
        // failure here is not wrapped in TaskManagerException.
        m_dd = m_renderer.getDataDefinition();
        registerListeners();
    }

    /**
     * Reader constructor. Takes an input Reader to acquire the bytes of an AUIMLTaskDefinition
     * document, a secondary Reader to acquire an optional properties file, the data group found in
     * that document, a data object to bind to the data group, a Locale object,
     * and a UserTaskManager object. Creates a
     * Renderer object, sets it in a state to be invoked, and shares the renderer container with the
     * referenced UserTaskManager.
     * @param primary An input Reader to acquire the bytes of an AUIMLTaskDefinition document
     * @param secondary An input Reader to acquire the bytes of an AUIMLTaskProperties document (or null)
     * @param userProperties User provided properties (or null)
     * @param dataGroup The data group found in that document (or null)
     * @param dataObject The data object to bind to the data group (or null)
     * @param locale The Locale object (or null)
     * @param userTaskManager Share a renderer container connection with the referenced UserTaskManager (or null)
     * @exception TaskManagerException If no renderer can be created.
     */
    public UserTaskManager(Reader primary, Reader secondary, Properties userProperties, String dataGroup, Object[] dataObject, Locale locale, UserTaskManager userTaskManager) throws TaskManagerException {

        m_dataGroup = dataGroup;

        if (dataObject != null) {
            for (int i = 0; i < dataObject.length; i++) {
                m_dataObjects.add(dataObject[i]);
            }
        }

        m_locale = locale;

        if (userTaskManager != null) {
            m_userContext = userTaskManager.getUserContext();
        }

        RendererFactory rendererFactory = null;

        if (m_userContext == null || (!(m_userContext instanceof UserContext))) {
            UtTrace.logWarning(m_loader.format("NULL_USER_CONTEXT"));
        } else {
            rendererFactory = ((UserContext) m_userContext).getRendererFactory();

            if (locale == null) {
                m_locale = ((UserContext) m_userContext).getLocale();
            }
        }

        Properties taskProperties = null;

        taskProperties = DataUtilities.massageProperties(null, userProperties, this);

        try {

            if (rendererFactory == null) {
                rendererFactory = (new UILocateRenderer()).getRendererFactory();
            }

        } catch (RegistryException re) {
            throw new TaskManagerException(re);
        }

        if (rendererFactory == null) {
            throw new TaskManagerException(m_loader.format("NO_RENDERER_FACTORY"));

        }

        RendererContainer rendererContainer = null;

        // Share the container of the referenced manager, if any
        if (userTaskManager != null) {
            rendererContainer = userTaskManager.m_renderer.getRendererContainer();
        } else {
            // Create rendererContainer
            rendererContainer = rendererFactory.createRendererContainer();
            m_rendererFactory = rendererFactory;
        }

        m_rendererContainer = rendererContainer;

        try {
            m_renderer = rendererFactory.createRenderer(primary, secondary, dataGroup, m_locale, rendererContainer, taskProperties);
        } catch (RendererException re) {
            throw new TaskManagerException(re);
        }

        m_dd = m_renderer.getDataDefinition();
        registerListeners();
    }


    private void registerListeners() {
        m_rendererListener = new UIRendererListener(this, m_dataObjects);
        m_renderer.addRendererActionListener(m_rendererListener);
        m_renderer.addRendererChangeListener(m_rendererListener);

        // The data listener is attached only when the first data object is a DataBean; the whole
        // vector is assumed to share the first element's type.
        if (m_dataObjects.size() > 0 && m_dataObjects.firstElement() instanceof DataBean) {
            m_renderer.addRendererDataListener(m_rendererListener);
        }

    }

    // For subclasses that set up their own renderer
    protected UserTaskManager() {
        // Subclasses get a listener with an empty data list and no renderer, so every renderer
        // call needs a renderer set up first.
        m_rendererListener = new UIRendererListener(this, new Vector());
    }

    /**
     * Initializes all the DataBeans associated with this Renderer prior to invocation.
     */
    public void initializeDataBeans() {
        // Only the first object is type-checked; every element is then cast to DataBean, so mixed
        // contents throw ClassCastException.
        if (m_dataObjects == null || m_dataObjects.size() <= 0 || (!(m_dataObjects.firstElement() instanceof DataBean))) {
            return;
        }

        for (int i = 0; i < m_dataObjects.size(); i++) {
            ((DataBean) m_dataObjects.elementAt(i)).load();
        }

    }

    /**
     * Invokes the Renderer with the Data Definition provided to its constructor.
     * @exception TaskManagerException If the Renderer cannot be invoked.
     */
    public void invoke() throws TaskManagerException {
        try {
            invoke(null);
        } catch (TaskDefinitionException tde) {
            throw new TaskManagerException(tde);
        }
    }

    /**
     * Displays the named container, if given, and invokes the Renderer.
     * @param resourceName The resourceName of the AUIMLDataContainer to display (or null)
     * @exception TaskDefinitionException If the container cannot be displayed
     * @exception TaskManagerException If the Renderer cannot be invoked.
     */
    public void invoke(String resourceName) throws TaskManagerException, TaskDefinitionException {

        try {

            if (resourceName != null) {
                m_renderer.display(resourceName);
            }

        } catch (RendererException re) {
            throw new TaskDefinitionException(re);
        }

        try {
            m_renderer.invoke();
        } catch (RendererException re) {
            throw new TaskManagerException(re);
        }

        m_rendered = true;
    }

    /**
     * Checks if this UserTaskManager has been invoked.
     */
    public boolean isInvoked() {
        return m_rendered;
    }

    /**
     * Checks if this UserTaskManager will be disposed on termination.
     */
    public boolean isDisposeOnTermination() {
        return m_disposeOnTerminate;
    }

    /**
     * Enables or disables disposal of the Renderer on termination.
     */

    public void setDisposeOnTermination(boolean onTerminate) {
        m_disposeOnTerminate = onTerminate;
    }


    /* Element APIs */


    /**
     * Returns the value attribute of the referenced data element.
     * @param name The name of the data element
     * @return The value attribute of the data element
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the value attribute is forbidden
     */
    public String getValue(String name) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            return m_dd.getValue(element);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }

    }

    /**
     * Sets the value attribute of the referenced data element.
     * @param name The name of the data element
     * @param value The value to set
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the value attribute is forbidden
     */
    public void setValue(String name, String value) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        // locked begins as true so the finally block releases the update lock on every path except
        // an interrupted wait, which is the one case where the lock was never obtained. An
        // interrupt ends the method quietly, and the value is not set.
        boolean locked = true;

        try {
            m_renderer.requestDataDefinitionUpdateAndWait();

            m_dd.setValue(element, value);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        } catch (InterruptedException ie) {
            locked = false;
        } finally {

            if (locked) {
                m_renderer.releaseDataDefinitionUpdate();
            }

        }
    }

    /**
     * Returns the table row contents as a set of ItemDescriptors where the
     * relative position in the array is the column (zero-based). That is,
     * index zero of the array contains the value displayed in column zero.
     * @param name The name of the data group (rowgroup element)
     * @param index The row index (zero-based number)
     * @return A set of ItemDescriptors in column order
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or <code>index</code> is out of range.
     */
    public ItemDescriptor[] getRow(String name, int index) throws TaskDefinitionException {
        DataElement[] elements;

        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);
        elements = m_dd.getChildElements(element);

        if (index < 0 || index >= elements.length) {
            throw new TaskDefinitionException(m_loader.format("INDEX_OUT_OF_RANGE"));
        }

        elements = m_dd.getChildElements(elements[index]);

        ItemDescriptor[] list = new ItemDescriptor[elements.length];

        for (int ii = 0; ii < list.length; ii++) {
            list[ii] = (ItemDescriptor) m_rendererListener.buildDescriptor(m_dd, elements[ii]);
        }

        return list;
    }

    /**
     * Replaces the table row contents from the set of descriptors where the
     * relative position in the array is the column (zero-based). That is,
     * index zero of the array contains the value displayed in column zero.
     * @param name The name of the data group (rowgroup element)
     * @param index The row index (zero-based number)
     * @param descriptors The descriptors with contents of row
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the <code>data</code>attribute is forbidden.
     */

    public void setRow(String name, int index, ItemDescriptor[] descriptors) throws TaskDefinitionException {
        DataElement[] elements;

        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);
        elements = m_dd.getChildElements(element);

        try {
            // A negative index, or one at or past the row count, throws
            // ArrayIndexOutOfBoundsException here, since no range check comes first. The old row
            // is destroyed before the new one is built, so if addRow fails the row stays removed.
            m_dd.destroyDataElement(elements[index]);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }

        addRow(name, index, descriptors);
    }

    /**
     * Returns the names of the selected members (not a container) in the group.
     * @param name The name of the data element
     * @return The names of the selected elements
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or the selection cannot be read
     */
    public String[] getSelectedElementNames(String name) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        // A tag matching UITags.AUIMLTags[UITags.CHOICE] is read through the definition's own selection
        // enumeration. Any other tag falls through to a scan of its subtree, which builds
        // descriptors for the selected elements.
        if (element.getTagName().equalsIgnoreCase(UITags.AUIMLTags[UITags.CHOICE])) {
            Vector selected = new Vector();

            try {
                for (Enumeration enumeration = m_dd.selectedElements(element); enumeration.hasMoreElements();) {
                    DataElement e = (DataElement) enumeration.nextElement();
                    selected.add(e.getName());
                }

            } catch (DataException de) {
                throw new TaskDefinitionException(de);
            }

            String[] wl = new String[selected.size()];
            selected.copyInto(wl);
            return wl;
        }

        AbstractDescriptor[] ad = getSelectedElements(name);
        String[] list = new String[ad.length];

        for (int ii = 0; ii < list.length; ii++) {
            list[ii] = ad[ii].getName();
        }

        return list;
    }

    /**
     * Sets the selected element names.
     * @param name The name of the container
     * @param list The String tokens of the selected elements
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a CHOICE data element
     */

    public void setSelectedElementNames(String name, String[] list) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        if ((!(element.getTagName().equalsIgnoreCase(UITags.AUIMLTags[UITags.CHOICE]))) && (!(element.getTagName().equalsIgnoreCase(UITags.AUIMLTags[UITags.TREE])))) {
            throw new TaskDefinitionException(m_loader.format("CHOICE_OR_TREE", new String[] {name}));
        }

        // The same lock rule applies here. Every element in the subtree is cleared first, so a
        // null list leaves nothing selected, and an unknown name in the list throws after the
        // earlier names are already selected.
        boolean locked = true;

        try {
            m_renderer.requestDataDefinitionUpdateAndWait();

            DataElement e;

            for (Enumeration enumeration = DataUtilities.getSubTree(m_dd, element).elements(); enumeration.hasMoreElements();) {
                e = (DataElement) enumeration.nextElement();

                try {
                    m_dd.setSelected(e, false);
                } catch (DataException de) {
                    throw new TaskDefinitionException(de);
                }
            }

            if (list == null) {
                return;
            }

            for (int ii = 0; ii < list.length; ii++) {
                element = m_dd.getElement(list[ii]);

                if (element == null) {
                    throw new TaskDefinitionException(m_loader.format("NULL_DATA_ELEMENT", new Object[] {list[ii]}));
                }

                try {
                    m_dd.setSelected(element, true);
                } catch (DataException de) {
                    throw new TaskDefinitionException(de);
                }
            }


        } catch (InterruptedException ie) {
            locked = false;
            return;
        } finally {

            if (locked) {
                m_renderer.releaseDataDefinitionUpdate();
            }

        }

    }

    /**
     * Returns descriptors of the selected members (not a container) in the group.
     * @param name The name of the data element
     * @return The descriptors of the selected elements
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or the selection cannot be read
     */
    public AbstractDescriptor[] getSelectedElements(String name) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        Vector selected = new Vector();

        for (Enumeration enumeration = DataUtilities.getSubTree(m_dd, element).elements(); enumeration.hasMoreElements();) {
            DataElement e = (DataElement) enumeration.nextElement();

            boolean select = false;

            try {
                select = m_dd.isSelected(e);
            } catch (DataException de) {
                throw new TaskDefinitionException(de);

            }

            if (select) {
                selected.add(e);
            }
        }

        DataElement[] wl = new DataElement[selected.size()];
        selected.copyInto(wl);
        AbstractDescriptor[] list = new AbstractDescriptor[wl.length];

        for (int ii = 0; ii < list.length; ii++) {
            list[ii] = m_rendererListener.buildDescriptor(m_dd, wl[ii]);
        }

        return list;
    }

    /**
     * Sets the selected elements (AbstractDescriptors).
     * @param name The name of the container
     * @param list The AbstractDescriptors of the selected elements
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the <code>data</code>attribute is forbidden.
     */

    public void setSelectedElements(String name, AbstractDescriptor[] list) throws TaskDefinitionException {

        if (list == null) {
            setSelectedElementNames(name, null);
            return;
        }

        String[] wl = new String[list.length];

        for (int ii = 0; ii < list.length; ii++) {
            wl[ii] = list[ii].getName();
        }

        setSelectedElementNames(name, wl);
    }

    /**
     * Returns the indices of the selected rows in the array GROUP.
     * @param name The name of the data element
     * @return The indices of the selected rows
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or the selection cannot be read
     */
    public int[] getSelectedRows(String name) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        DataElement[] elements = m_dd.getChildElements(element);
        Vector selected = new Vector(elements.length);

        for (int ii = 0; ii < elements.length; ii++) {
            element = elements[ii];
            boolean select = false;

            try {
                select = m_dd.isSelected(element);
            } catch (DataException de) {
                throw new TaskDefinitionException(de);
            }

            if (select) {
                selected.add(new Integer(ii));
            }
        }

        int[] list = new int[selected.size()];

        for (int ii = 0; ii < selected.size(); ii++) {
            list[ii] = ((Integer) selected.elementAt(ii)).intValue();
        }

        return list;
    }

    /**
     * Sets the selected rows in a table.
     * @param name The name of the container
     * @param list The int value indecies of the selected rows
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the <code>data</code>attribute is forbidden.
     */

    public void setSelectedRows(String name, int[] list) throws TaskDefinitionException {
        DataElement[] elements;

        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        boolean locked = true;

        try {
            m_renderer.requestDataDefinitionUpdateAndWait();
            elements = m_dd.getChildElements(element);

            for (int ii = 0; ii < elements.length; ii++) {
                element = elements[ii];

                try {
                    m_dd.setSelected(element, false);
                } catch (DataException de) {
                    throw new TaskDefinitionException(de);
                }
            }

            // A null list is treated as empty, so every row simply ends up deselected.
            if (list == null) {
                list = new int[0];
            }

            for (int ii = 0; ii < list.length; ii++) {

                try {
                    // Each entry is a row position among the children read under the lock. An
                    // out-of-range entry throws TaskDefinitionException, but rows selected before
                    // it stay selected.
                    m_dd.setSelected(elements[list[ii]], true);
                } catch (DataException de) {
                    throw new TaskDefinitionException(de);
                } catch (ArrayIndexOutOfBoundsException ae) {
                    throw new TaskDefinitionException(ae);
                }
            }


        } catch (InterruptedException ie) {
            locked = false;
            return;
        } finally {

            if (locked) {
                m_renderer.releaseDataDefinitionUpdate();
            }

        }
    }

    /**
     * Refreshes the displayed value of the referenced data element from the
     * current contents of the DataModel.
     * @param name The name of the data element
     * @see #refreshAllElements
     */
    public void refreshElement(String name) {
        DataElement element = m_dd.getElement(name);

        // A failed validation is only logged, and the method carries on with a null element into
        // refreshValue.
        try {
            validateDataElement(element, name);
        } catch (TaskDefinitionException tde) {
            UtTrace.logError(tde);
        }

        try {
            m_renderer.refreshValue(element);
        } catch (DataException de) {
            UtTrace.logError(de);
        }

    }

    /**
     * Refreshes the displayed value of the referenced data Container from the
     * current contents of the DataModel.
     * @param name The name of the data element
     * @see #refreshAllElements
     */
    public void refreshContainer(String name) {
        DataElement element = m_dd.getElement(name);

        // As in refreshElement, a bad name is only logged, and execution continues under the lock.
        try {
            validateDataElement(element, name);
        } catch (TaskDefinitionException tde) {
            UtTrace.logError(tde);
        }

        boolean locked = true;

        try {
            m_renderer.requestDataDefinitionUpdateAndWait();

            try {
                m_renderer.refreshValue(element);
            } catch (DataException de) {
                UtTrace.logError(de);
            }


        } catch (InterruptedException ie) {
            locked = false;
            return;
        } finally {

            if (locked) {
                m_renderer.releaseDataDefinitionUpdate();
            }

        }
    }

    /**
     * Refreshes the displayed value of all data elements from the underlying
     * DataModel.
     * @see #refreshElement
     */
    public void refreshAllElements() {
        try {
            m_renderer.refreshAllValues();
        } catch (DataException de) {
            UtTrace.logError(de);
        }
    }

    /**
     * Transfers the displayed value of this data element to the underlying
     * DataModel.
     * @param name The name of the data element
     * @see #storeAllElements
     */
    public void storeElement(String name) throws IllegalUserDataException {
        DataElement element = m_dd.getElement(name);

        try {
            validateDataElement(element, name);
        } catch (TaskDefinitionException tde) {
            throw new IllegalUserDataException(tde.getMessage());
        }

        try {
            m_renderer.storeValue(element);
        } catch (DataException de) {
            throw new IllegalUserDataException(de.getMessage());
        }

    }

    /**
     * Transfers the displayed value of this all data elements,
     * below a given Container, to the underlying
     * DataModel.
     * @param name The name of the data element
     * @see #storeAllElements
     * @see #storeElement
     */
    public void storeContainer(String name) {
        DataElement element = m_dd.getElement(name);

        // A bad name is only logged here, unlike in storeElement, which throws
        // IllegalUserDataException.
        try {
            validateDataElement(element, name);
        } catch (TaskDefinitionException tde) {
            UtTrace.logError(tde);
        }

        try {
            m_renderer.storeValue(element);
        } catch (DataException de) {
            throw new IllegalUserDataException(de.getMessage());
        }

    }

    /**
     * Transfers the displayed value of all data elements to the underlying
     * DataModel.
     * @see #storeElement
     */
    public void storeAllElements() throws IllegalUserDataException {
        try {
            m_renderer.storeAllValues();
        } catch (DataException de) {
            throw new IllegalUserDataException(de.getMessage());
        }
    }


    /*  Getter APIs   */


    /**
     * Returns the caption text of the referenced AUIMLDataElement.
     * @param name The name of the data element
     * @return The caption text
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the caption text is forbidden
     */
    public String getCaptionText(String name) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            return m_dd.getCaptionText(element);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Sets the caption text of the referenced data element.
     * @param name The name of the data element
     * @param text The caption text
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the caption text is forbidden.
     */
    public void setCaptionText(String name, String text) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            m_dd.setCaptionText(element, text);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Returns the image URI of the referenced AUIMLDataElement.
     * @param name The name of the data element
     * @return The caption image URI
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the caption image URI is forbidden
     */
    public String getCaptionImageSrc(String name) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            return m_dd.getCaptionImageSource(element);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Sets the image URI of the referenced data element, that
     * will be used at rendering time.
     * @param name The name of the data element
     * @param src The image URI
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the image URI is forbidden.
     */
    public void setCaptionImageSrc(String name, String src) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            m_dd.setCaptionImageSource(element, src);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Returns the audio URI of the referenced AUIMLDataElement.
     * @param name The name of the data element
     * @return The caption audio URI
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the caption audio URI is forbidden
     */
    public String getCaptionAudioSrc(String name) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            return m_dd.getCaptionAudioSource(element);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Sets the audio URI of the referenced data element, that
     * will be used at rendering time.
     * @param name The name of the data element
     * @param src The audio URI
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the audio URI is forbidden
     */
    public void setCaptionAudioSrc(String name, String src) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            m_dd.setCaptionAudioSource(element, src);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Returns the hint text of the referenced AUIMLDataElement.
     * @param name The name of the data element
     * @return The hint text
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the hint text is forbidden
     */
    public String getHintText(String name) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            return m_dd.getHintText(element);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Sets the hint text of the referenced data element, that
     * will be used at rendering time.
     * @param name The name of the data element
     * @param text The hint text
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the hint text is forbidden
     */
    public void setHintText(String name, String text) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            m_dd.setHintText(element, text);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Returns the image URI of the referenced AUIMLDataElement.
     * @param name The name of the data element
     * @return The hint image URI
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the hint image URI is forbidden
     */
    public String getHintImageSrc(String name) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            return m_dd.getHintImageSource(element);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Sets the image URI of the referenced data element, that
     * will be used at rendering time.
     * @param name The name of the data element
     * @param src The image URI
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the image URI is forbidden.
     */
    public void setHintImageSrc(String name, String src) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            m_dd.setHintImageSource(element, src);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Returns the audio URI of the referenced AUIMLDataElement.
     * @param name The name of the data element
     * @return The hint audio URI
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the hint audio URI is forbidden
     */
    public String getHintAudioSrc(String name) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            return m_dd.getHintAudioSource(element);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Sets the audio URI of the referenced data element, that
     * will be used at rendering time.
     * @param name The name of the data element
     * @param src The audio URI
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the audio URI is forbidden
     */
    public void setHintAudioSrc(String name, String src) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            m_dd.setHintAudioSource(element, src);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Returns the help text of the referenced AUIMLDataElement.
     * @param name The name of the data element
     * @return The help text
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the help text is forbidden
     */
    public String getHelpText(String name) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            return m_dd.getHelpText(element);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Sets the help text of the referenced data element, that
     * will be used at rendering time.
     * @param name The name of the data element
     * @param text The help text
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the help text is forbidden
     */
    public void setHelpText(String name, String text) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            m_dd.setHelpText(element, text);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Returns the image URI of the referenced AUIMLDataElement.
     * @param name The name of the data element
     * @return The help image URI
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the help image URI is forbidden
     */
    public String getHelpImageSrc(String name) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            return m_dd.getHelpImageSource(element);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Sets the image URI of the referenced data element, that
     * will be used at rendering time.
     * @param name The name of the data element
     * @param src The image URI
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the image URI is forbidden.
     */
    public void setHelpImageSrc(String name, String src) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            m_dd.setHelpImageSource(element, src);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Returns the audio URI of the referenced AUIMLDataElement.
     * @param name The name of the data element
     * @return The help audio URI
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the help audio URI is forbidden
     */
    public String getHelpAudioSrc(String name) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            return m_dd.getHelpAudioSource(element);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Sets the audio URI of the referenced data element, that
     * will be used at rendering time.
     * @param name The name of the data element
     * @param src The audio URI
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the audio URI is forbidden.
     */
    public void setHelpAudioSrc(String name, String src) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            m_dd.setHelpAudioSource(element, src);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Returns true if the referenced AUIMLDataElement is visible.
     * @param name The name of the data element
     * @return true if visible
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the <code>elementReference</code>attribute
     * is forbidden.
     */
    public boolean isShown(String name) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            return DataUtilities.isTrue(m_dd.getAttribute(element, UITags.AUIMLAttribs[UITags.SHOWN]));
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Set the state of an AUIMLDataElement.
     * @param value true if the element is to be shown
     * @param name The name of the data element
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the <code>elementReference</code>attribute
     * is forbidden.
     */
    public void setShown(String name, boolean value) throws TaskDefinitionException {

        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        boolean locked = true;

        try {
            m_renderer.requestDataDefinitionUpdateAndWait();

            m_dd.setAttribute(element, UITags.AUIMLAttribs[UITags.SHOWN], DataUtilities.getStringValue(value));

        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        } catch (InterruptedException ie) {
            locked = false;

            return;
        } finally {

            if (locked) {
                m_renderer.releaseDataDefinitionUpdate();
            }

        }
    }

    /**
     * Returns true if the referenced AUIMLDataElement is enabled.
     * @param name The name of the data element
     * @return true if the element is enabled
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the <code>elementReference</code>attribute
     * is forbidden.
     */
    public boolean isEnabled(String name) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            return DataUtilities.isTrue(m_dd.getAttribute(element, UITags.AUIMLAttribs[UITags.ENABLED]));
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Set the state of an AUIMLDataElement.
     * @param value true if the data element is to be usable in this presentation
     * @param name The name of the data element
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the <code>elementReference</code>attribute
     * is forbidden.
     */
    public void setEnabled(String name, boolean value) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        // No lock is taken here, unlike setShown; setMandatory and setNotifyComplete also write
        // without it.
        try {
            m_dd.setAttribute(element, UITags.AUIMLAttribs[UITags.ENABLED], DataUtilities.getStringValue(value));
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Returns true if the referenced AUIMLSelectableElementDescriptor is selected.
     * @param name The name of the data element
     * @return true if the element is selected
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the <code>elementReference</code>attribute
     * is forbidden.
     */
    public boolean isSelected(String name) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            return m_dd.isSelected(element);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Set the state of an AUIMLSelectableElementDescriptor.
     * @param value true if the data element is to be selected in this presentation
     * @param name The name of the data element
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the <code>elementReference</code>attribute
     * is forbidden.
     */
    public void setSelected(String name, boolean value) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        boolean locked = true;

        try {
            m_renderer.requestDataDefinitionUpdateAndWait();
            m_dd.setSelected(element, value);
        } catch (InterruptedException ie) {
            locked = false;

            return;
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        } finally {

            if (locked) {
                m_renderer.releaseDataDefinitionUpdate();
            }

        }

    }

    /**
     * Returns true if the referenced data element is marked read-only.
     * @param name The name of the data element
     * @return true if the element is read-only
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the <code>elementReference</code>attribute
     * is forbidden.
     */
    public boolean isReadOnly(String name) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            return DataUtilities.isTrue(m_dd.getAttribute(element, UITags.AUIMLAttribs[UITags.READ_ONLY]));
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Set the state of read-only for an AUIMLDataElement.
     * @param value true if the data element is marked read-only in this presentation
     * @param name The name of the data element
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the <code>elementReference</code>attribute
     * is forbidden.
     */
    public void setReadOnly(String name, boolean value) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        boolean locked = true;

        try {
            m_renderer.requestDataDefinitionUpdateAndWait();

            m_dd.setAttribute(element, UITags.AUIMLAttribs[UITags.READ_ONLY], DataUtilities.getStringValue(value));
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        } catch (InterruptedException ie) {
            locked = false;

            return;
        } finally {

            if (locked) {
                m_renderer.releaseDataDefinitionUpdate();
            }

        }

    }

    /**
     * Returns true if the referenced data element is mandatory.
     * @param name The name of the data element
     * @return true if mandatory
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the <code>elementReference</code>attribute
     * is forbidden.
     */
    public boolean isMandatory(String name) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            return DataUtilities.isTrue(m_dd.getAttribute(element, UITags.AUIMLAttribs[UITags.MANDATORY]));
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Set the state of an AUIMLDataElement to be mandatory.
     * @param value true if the data element is to be a mandatory element in this presentation
     * @param name The name of the data element
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the <code>elementReference</code>attribute
     * is forbidden.
     */
    public void setMandatory(String name, boolean value) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            m_dd.setAttribute(element, UITags.AUIMLAttribs[UITags.MANDATORY], DataUtilities.getStringValue(value));
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Returns true if the action listener is notified on complete of an AUIMLDataElement.
     * @param name The name of the data element
     * @return true if notification on complete is set
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the <code>elementReference</code>attribute
     * is forbidden.
     */
    public boolean isNotifyComplete(String name) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            return DataUtilities.isTrue(m_dd.getAttribute(element, UITags.AUIMLAttribs[UITags.NOTIFY_COMPLETE]));
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Force the action listener on complete of a data element.
     * @param value true to notify the action listener on complete of data element
     * @param name The name of the data element
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the <code>elementReference</code>attribute
     * is forbidden.
     */
    public void setNotifyComplete(String name, boolean value) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            m_dd.setAttribute(element, UITags.AUIMLAttribs[UITags.NOTIFY_COMPLETE], DataUtilities.getStringValue(value));
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Returns true if the action listener is notified on selection of an AUIMLDataElement.
     * @param name The name of the data element
     * @return true if notification on selection is set
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the <code>elementReference</code>attribute
     * is forbidden.
     */
    public boolean isNotifySelection(String name) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            return DataUtilities.isTrue(m_dd.getAttribute(element, UITags.AUIMLAttribs[UITags.NOTIFY_SELECTION]));
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Force the action listener on Selection of a data element.
     * @param value true to notify the action listener on Selection of data element
     * @param name The name of the data element
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or access to the <code>elementReference</code>attribute
     * is forbidden.
     */
    public void setNotifySelection(String name, boolean value) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        boolean locked = true;

        try {
            m_renderer.requestDataDefinitionUpdateAndWait();

            m_dd.setAttribute(element, UITags.AUIMLAttribs[UITags.NOTIFY_SELECTION], DataUtilities.getStringValue(value));
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        } catch (InterruptedException ie) {
            locked = false;

            return;
        } finally {

            if (locked) {
                m_renderer.releaseDataDefinitionUpdate();
            }

        }

    }

    public void setValid(String name, boolean valid) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        boolean locked = true;

        try {
            m_renderer.requestDataDefinitionUpdateAndWait();
            m_dd.setValid(element, valid);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        } catch (InterruptedException ie) {
            locked = false;

            return;
        } finally {

            if (locked) {
                m_renderer.releaseDataDefinitionUpdate();
            }

        }

    }

    /**
     * Returns true if the referenced data element is valid.
     * @param name The name of the data element
     * @return true if valid
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element.
     */
    public boolean isValid(String name) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            return m_dd.isValid(element);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Returns the display style of the referenced element as defined in the model.
     * @param name The name of the element
     * @return One of the <code>STYLE_</code> constants; <code>STYLE_SINGLE</code>
     * if no style is defined.
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or the style is not recognized.
     */
    public int getStyle(String name) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        String style = m_dd.getStyleProperty(element, "STYLE");

        if (style == null) {
            return STYLE_SINGLE;
        }
        if (style.equalsIgnoreCase(UITags.STYLEStrings[UITags.SINGLE])) {
            return STYLE_SINGLE;
        }
        if (style.equalsIgnoreCase(UITags.STYLEStrings[UITags.DUAL])) {
            return STYLE_DUAL;
        }
        if (style.equalsIgnoreCase(UITags.STYLEStrings[UITags.SERIAL])) {
            return STYLE_SERIAL;
        }
        if (style.equalsIgnoreCase(UITags.STYLEStrings[UITags.SELECTABLE])) {
            return STYLE_SELECTABLE;
        }

        // Case is ignored when matching the four style strings; any other value is an error and is
        // not mapped to a default.
        throw new TaskDefinitionException("Unrecognized Style '" + style + "' returned");
    }

    /**
     * Get dataBinding attribute to this <code>Data Element</code>.
     * <p><strong>Requires the permission to read in the <code>Data Binding</code>
     * target.</strong></p>
     * @param name The name of the <code>Data Element</code> to get the data binding attribute.
     * @return The dataBinding attribute
     * @exception TaskDefinitionException If <code>name</code> cannot be converted
     * to a valid DataElement.
     */
    public String getBinding(String name) throws TaskDefinitionException {
        // The read permission is checked before the name is looked up, so an unauthorized caller
        // fails even when the name is unknown.
        SecurityManager sm = System.getSecurityManager();

        if (sm != null) {
            sm.checkPermission(new FrameworkPermission("data.bindings", "read"));
        }

        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            return (m_dd.getAttribute(element, UITags.AUIMLAttribs[UITags.BINDING]));
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Add the dataBinding attribute to the <code>AUIMLDataElement</code>.
     * <p><strong>Requires the permission to write in the <code>Data Bindings</code>
     * target.</strong></p>
     * @param name The name of the AUIMLDataElement to add the data binding.
     * @param binding The datatypes binding of the AUIMLDataElement.
     * @exception TaskDefinitionException If <code>name</code> cannot be converted
     * to a valid AUIMLDataElement.
     */
    public void setBinding(String name, String binding) throws TaskDefinitionException {
        // The write permission is checked before any lookup or change.
        SecurityManager sm = System.getSecurityManager();

        if (sm != null) {
            sm.checkPermission(new FrameworkPermission("data.bindings", "write"));
        }

        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            m_dd.setAttribute(element, UITags.AUIMLAttribs[UITags.BINDING], binding);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }
    }

    /**
     * Get the attribute value based on the name reference to an <code>Data Element/Container Element</code>.
     * @param name The name of the AUIMLDataElement to get the element attribute.
     * @param key The index into <code>UITags.AUIMLAttribs</code>.
     * @return the attribute value string
     * @exception TaskDefinitionException If error occurs during the attribute retrieval.
     */
    public String getAttribute(String name, int key) throws TaskDefinitionException {

        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        try {
            return (m_dd.getAttribute(element, UITags.AUIMLAttribs[key]));
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }

    }

    /**
     * Set the attribute value based on the name reference to an <code>Data Container</code>.
     * @param name The name of the AUIMLDataElement to get the element.
     * @param key The attribute Key reference.
     * @param value The attribute value to be sets.
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or <code>key</code> is out of range.
     */
    public void setAttribute(String name, int key, String value) throws TaskDefinitionException {

        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        boolean locked = true;

        try {
            m_renderer.requestDataDefinitionUpdateAndWait();

            // The key is range-checked while the lock is held, so this exception still passes
            // through the finally block that releases the lock. getAttribute does no such check.
            if ((key < 0) || (key >= UITags.AUIMLAttribs.length)) {
                throw new TaskDefinitionException("Attribute value out of range.");
            }

            m_dd.setAttribute(element, UITags.AUIMLAttribs[key], value);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        } catch (InterruptedException ie) {
            locked = false;

            return;
        } finally {

            if (locked) {
                m_renderer.releaseDataDefinitionUpdate();
            }

        }

    }

    /**
     * Set the StateMachine to handle AUIMLDataState changes.
     * @param sm The StateMachine to use.
     */
    public void setStateMachine(StateMachine sm) {
        m_rendererListener.m_stateMachine = sm;
    }

    /**
     * Get the StateMachine that handles AUIMLDataState changes.
     */
    public StateMachine getStateMachine() {
        return m_rendererListener.m_stateMachine;
    }

    /**
     * Returns the initializing userContext object.
     */
    public Object getUserContext() {
        return m_userContext;
    }

    /**
     * Returns the working locale. If locale was set to null, returns
     * local default from JVM (<code>Locale.getDefault()</code>).
     */
    public Locale getLocale() {

        // The JVM default is cached in m_locale on the first call, so later changes to the default
        // do not affect this manager.
        if (m_locale == null) {
            m_locale = Locale.getDefault();
        }

        return m_locale;
    }

    /**
     * Get the child <code>Data Element</code> name references for the parent <code>Data Container</code>.
     * @param name The name of the Container Element to get the child elements.
     * @return A string array of child element references.
     */
    public String[] getChildElementNames(String name) {
        DataElement element = m_dd.getElement(name);

        if (element == null) {
            return new String[0];
        }

        DataElement[] elements = m_dd.getChildElements(element);

        if (elements == null) {
            return new String[0];
        }

        String[] names = new String[elements.length];

        for (int ii = 0; ii < names.length; ii++) {

            try {
                // A failed attribute read leaves a null at that position; walkTree skips null
                // names.
                names[ii] = m_dd.getAttribute(elements[ii], UITags.AUIMLAttribs[UITags.NAME]);
            } catch (DataException de) {}
        }

        return names;
    }

    /* Element addition/removal APIs */

    /**
     * Adds a AUIML &lt;AUIMLValidValue&gt; element to an enumeration value.
     * @param name The name of the enumeration value
     * @param anchor The name of an &lt;AUIMLValidValue&gt;, or null
     * @param descriptor A ValueDescriptor with the value
     * @exception TaskDefinitionException If <code>name</code> or <code>anchor</code>
     * does not identify a data element
     * @see #addNode
     * @see #addRow
     * @see #addAction
     */
    public void addValidValue(String name, String anchor, ValueDescriptor descriptor) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);

        if (element == null) {
            throw new TaskDefinitionException(m_loader.format("NULL_DATA_ELEMENT", new Object[] {name}));
        }

        // If getAttribute returns null, equals throws NullPointerException.
        String enumeration = "";

        try {
            enumeration = m_dd.getAttribute(element, UITags.AUIMLAttribs[UITags.ENUMERATION]);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }

        // Only the exact, case-sensitive value "NONE" marks the parent as a non-enumeration.
        if (enumeration.equals("NONE")) {
            throw new TaskDefinitionException("Parent is not an Enumeration, Value cannot be added");
        }

        DataElement anchorElement = null;

        if (anchor != null) {
            anchorElement = m_dd.getElement(anchor);

            if (anchorElement == null) {
                throw new TaskDefinitionException(m_loader.format("NULL_DATA_ELEMENT", new String[] {anchor}));
            }

        }

        boolean locked = true;

        try {
            // The anchor lookup happens before the lock, and the valid value is created and
            // registered with the listener while the lock is held.
            m_renderer.requestDataDefinitionUpdateAndWait();

            DataElement validValue = DataUtilities.createValidValue(m_dd, element, anchorElement, descriptor);
            m_rendererListener.hashDescriptor(validValue, descriptor);
        } catch (InterruptedException ie) {
            locked = false;

            return;
        } finally {

            if (locked) {
                m_renderer.releaseDataDefinitionUpdate();
            }

        }

    }

    /**
     * Adds a AUIML &lt;AUIMLGroupableRow&gt; element to a table.
     * @param name The name of the &lt;AUIMLRowgroup&gt; element
     * @param index The row index (zero-based number)
     * @param descriptors The cell contents of the new row
     * @exception TaskDefinitionException If <code>name</code> does not identify a data element
     * @see #addRow
     * @see #addAction
     */
    public void addRow(String name, int index, ItemDescriptor[] descriptors) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        if (descriptors == null) {
            throw new TaskDefinitionException(m_loader.format("NULL_ROW"));
        }

        DataElement[] elements = m_dd.getChildElements(element);

        // The index may be at most the row count, which appends the row.
        if (index > elements.length) {
            throw new TaskDefinitionException(m_loader.format("INSERT_TOO_LARGE", new Object[] {new Integer(index)}));
        }

        boolean locked = true;

        try {
            m_renderer.requestDataDefinitionUpdateAndWait();

            DataElement model = null;
            DataElement cellModel = null;
            DataElement row = null;

            try {

                // The null check comes after elements.length has already been read, so a null
                // array fails earlier; with index 0 the row goes before any existing rows.
                // Otherwise it follows the row at index - 1, so index 1 places the new row after
                // row 0.
                if (index > elements.length || elements == null || index == 0) {

                    row = m_dd.createRowElementBefore(element, null, null);
                } else {
                    row = m_dd.createRowElementAfter(element, elements[index - 1], null);
                }

                model = m_dd.getRowStructureElement(element);

            } catch (DataException de) {
                throw new TaskDefinitionException(de);
            }

            for (int ii = 0; ii < descriptors.length; ii++) {

                if (model != null) {
                    // This reuses the elements variable, which held the rowgroup's children until
                    // now; it holds the row structure's cells from here on.
                    elements = m_dd.getChildElements(model);
                    // The cell model is picked by column position, so descriptor ii needs a
                    // matching child ii in the row structure element; more descriptors than model
                    // cells throws ArrayIndexOutOfBoundsException, which this method does not
                    // catch.
                    cellModel = elements[ii];
                }

                DataElement cell = DataUtilities.createTableCell(m_dd, cellModel, row, null, descriptors[ii]);
                m_rendererListener.hashDescriptor(cell, descriptors[ii]);
            }

        } catch (InterruptedException ie) {
            locked = false;

            return;
        } finally {

            if (locked) {
                m_renderer.releaseDataDefinitionUpdate();
            }

        }

    }

    /**
     * Adds a AUIML &lt;AUIMLNode&gt; element.
     * @param name The name of the Branch Container to receive the node
     * @param anchor The name of the parent &lt;AUIMLNode&gt;, or null
     * @param sibling The name of the node to insert before, or null
     * @param descriptor The node specifications
     * @exception TaskDefinitionException If <code>name</code>, <code>anchor</code>
     * or <code>sibling</code> does not identify a data element
     * @see #addValidValue
     * @see #addRow
     * @see #addAction
     */
    public void addNode(String name, String anchor, String sibling, NodeDescriptor descriptor) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        DataElement parent = element;

        if (anchor != null) {
            parent = m_dd.getElement(anchor);
            validateDataElement(parent, anchor);
        }

        DataElement siblingElement = null;

        if (sibling != null) {
            siblingElement = m_dd.getElement(sibling);
            validateDataElement(siblingElement, sibling);
        }

        boolean locked = true;

        try {
            m_renderer.requestDataDefinitionUpdateAndWait();

            DataElement newNode = null;

            if (descriptor.isLeaf()) {

                try {
                    // Leaf descriptors become string elements and all others become node elements.
                    // Both are inserted under the anchor node, before the named sibling, or last
                    // when no sibling is named.
                    newNode = siblingElement == null ? m_dd.createStringElementAfter(parent, null, descriptor.getName()) : m_dd.createStringElementBefore(parent, siblingElement, descriptor.getName());
                } catch (DataException de) {
                    throw new TaskDefinitionException(de);
                }

            } else {

                try {
                    newNode = siblingElement == null ? m_dd.createNodeElementAfter(parent, null, descriptor.getName()) : m_dd.createNodeElementBefore(parent, siblingElement, descriptor.getName());

                } catch (DataException de) {
                    throw new TaskDefinitionException(de);
                }

            }

            DataUtilities.applyAttributes(m_dd, newNode, descriptor);
            m_rendererListener.hashDescriptor(newNode, descriptor);

        } catch (InterruptedException ie) {
            locked = false;

            return;
        } finally {

            if (locked) {
                m_renderer.releaseDataDefinitionUpdate();
            }

        }

    }

    /**
     * Adds an AUIML &lt;AUIMLAction&gt; element to a data element.
     * @param name The name of the data element
     * @param anchorName The name of a data element, or null
     * @param descriptor An ActionDescriptor with the action specifications
     * @exception TaskDefinitionException If <code>name</code> does not identify a data element.
     * @see #addValidValue
     * @see #addRow
     * @see #addNode
     */
    public void addAction(String name, String anchorName, ActionDescriptor descriptor) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        DataElement after = null;

        if (anchorName != null) {
            // An unknown anchor name is not validated; it becomes a null anchor and is passed on
            // as null.
            after = m_dd.getElement(anchorName);
        }

        boolean locked = true;

        try {
            m_renderer.requestDataDefinitionUpdateAndWait();

            DataUtilities.createActions(m_dd, element, after, new ActionDescriptor[] {
                descriptor
            }, m_rendererListener);
        } catch (InterruptedException ie) {
            locked = false;

            return;
        } finally {

            if (locked) {
                m_renderer.releaseDataDefinitionUpdate();
            }

        }

    }

    /**
     * Adds a data group from an AUIMLTaskDefinition document to the existing model.
     * @param resourceName The <code>resourceName</code> of an AUIMLTaskDefinition document
     * @param dataGroup The data group found in that document
     * @param tableGroup The name of the new group element
     * @param dataObject A data object to bind to the data group (or null)
     * @param target The name of the targeted AUIMLContainerDescriptor (or null, for model)
     * @param after The name of the element to insert before (or null)
     * @exception TaskDefinitionException If <code>target</code> or <code>after</code>
     * does not identify a data element.
     * @exception TaskManagerException If the document cannot be rendered.
     */
    public void addGroup(String resourceName, String dataGroup, String tableGroup, Object[] dataObject, String target, String after) throws TaskDefinitionException, TaskManagerException {
        // This temporary manager exists only to supply the group; it is disposed once the group
        // has been copied in, or addGroup has failed.
        UserTaskManager tutp = new UserTaskManager(resourceName, dataGroup, dataObject, null, m_userContext);
        try {
            addGroup(tutp, dataGroup, tableGroup, target, after);
        } finally {
            tutp.dispose();
        }

    }

    /**
     * Adds a data group from an AUIMLTaskDefinition document read from a Reader
     * to the existing model.
     * @param primary An input Reader to acquire the bytes of an AUIMLTaskDefinition document
     * @param secondary An input Reader to acquire the bytes of an AUIMLTaskProperties document (or null)
     * @param userProperties User provided properties (or null)
     * @param dataGroup The data group found in that document
     * @param tableGroup The name of the new group element
     * @param dataObject The data object to bind to the data group (or null)
     * @param target The name of the targeted AUIMLContainerDescriptor (or null, for model)
     * @param after The name of the element to insert before (or null)
     * @exception TaskDefinitionException If <code>target</code> or <code>after</code>
     * does not identify a data element.
     * @exception TaskManagerException If the document cannot be rendered.
     */
    public void addGroup(Reader primary, Reader secondary, Properties userProperties, String dataGroup, String tableGroup, Object[] dataObject, String target, String after) throws TaskDefinitionException, TaskManagerException {
        UserTaskManager tutp = new UserTaskManager(primary, secondary, userProperties, dataGroup, dataObject, null, m_userContext);
        try {
            addGroup(tutp, dataGroup, tableGroup, target, after);
        } finally {
            tutp.dispose();
        }
    }

    /**
     * Adds a data group from a previously instantiated UserTaskManager to the existing model.
     * @param container The UserTaskManager to add
     * @param group The data group in the <b>added</b> AUIML to add to the recipient
     * @param tableGroup The name of the new group element
     * @param target The group name of the targeted AUIMLContainerDescriptor (or null, for model)
     * @param anchor The name of the element to insert before (or null)
     * @exception TaskDefinitionException If <code>target</code> or <code>anchor</code>
     * does not identify a data element.
     */
    public void addGroup(UserTaskManager container, String group, String tableGroup, String target, String anchor) throws TaskDefinitionException {
        // A group name that does not exist in the source yields null, which is passed on without a
        // check.
        DataElement son = container.m_dd.getElement(group);

        DataElement father = m_dd.getRootElement();

        if (target != null) {
            father = m_dd.getElement(target);

            if (father == null) {
                throw new TaskDefinitionException(m_loader.format("NULL_DATA_ELEMENT", new String[] {target}));
            }

        }

        DataElement anchorElement = null;

        if (anchor != null) {
            anchorElement = m_dd.getElement(anchor);

            if (anchorElement == null) {
                throw new TaskDefinitionException(m_loader.format("NULL_DATA_ELEMENT", new String[] {anchor}));
            }

        }

        try {
            if (anchorElement != null) {
                m_dd.createGroupElementBefore(father, anchorElement, son, tableGroup);
            } else {
                m_dd.createGroupElementAfter(father, null, son, tableGroup);
            }

        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        }

        // The data objects of the source manager are adopted here, and the DataBeans among them
        // are scoped to the new group name so that listener lookups find them.
        Object[] objects = container.getDataObjects();

        if (objects != null) {

            for (int ii = 0; ii < objects.length; ii++) {
                m_dataObjects.add(objects[ii]);

                if (objects[ii] instanceof DataBean) {
                    m_rendererListener.hashBeanScope(tableGroup, (DataBean) objects[ii]);
                }

            }

        }

        // Before invoke, nothing is on screen to refresh.
        if (isInvoked()) {
            refreshContainer(tableGroup);
        }

    }

    private void removeElement(String name) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);

        m_rendererListener.removeChildDescriptors(m_dd, element);

        boolean locked = true;

        try {
            m_renderer.requestDataDefinitionUpdateAndWait();
            m_dd.destroyDataElement(element);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        } catch (InterruptedException ie) {
            locked = false;

            return;
        } finally {

            if (locked) {
                m_renderer.releaseDataDefinitionUpdate();
            }

        }

    }

    /**
     * Removes a AUIML &lt;AUIMLValidValue&gt; element that describes an enumeration value.
     * @param name The name of the enumeration value
     * @exception TaskDefinitionException If <code>name</code>
     * does not identify a data element or it cannot be removed.
     * @see #removeNode
     * @see #removeRow
     * @see #removeAction
     */
    public void removeValidValue(String name) throws TaskDefinitionException {
        removeElement(name);
    }

    /**
     * Removes a AUIML &lt;AUIMLNode&gt; element from a tree group.
     * @param name The name of the &lt;AUIMLNode&gt;
     * @exception TaskDefinitionException If <code>name</code>
     * does not identify a data element or it cannot be removed.
     * @see #removeValidValue
     * @see #removeRow
     * @see #removeAction
     */
    public void removeNode(String name) throws TaskDefinitionException {
        removeElement(name);
    }

    /**
     * Removes a AUIML &lt;AUIMLAction&gt; element from the model.
     * @param name The name of the &lt;AUIMLAction&gt;
     * @exception TaskDefinitionException If <code>name</code>
     * does not identify a data element or it cannot be removed.
     * @see #removeValidValue
     * @see #removeRow
     * @see #removeNode
     */
    public void removeAction(String name) throws TaskDefinitionException {
        removeElement(name);
    }

    /**
     * Removes a AUIML &lt;AUIMLRow&gt; element from a table.
     * @param name The name of the &lt;AUIMLRowgroup&gt; element
     * @param index The row index (zero-based number)
     * @exception TaskDefinitionException If <code>name</code> does not identify a data element
     * or <code>index</code> is out of range.
     * @see #removeValidValue
     * @see #removeNode
     * @see #removeAction
     */
    public void removeRow(String name, int index) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);
        validateDataElement(element, name);
        DataElement[] elements = m_dd.getChildElements(element);

        if (index < 0 || index >= elements.length) {
            throw new TaskDefinitionException(m_loader.format("INDEX_OUT_OF_RANGE"));
        }

        m_rendererListener.removeChildDescriptors(m_dd, elements[index]);

        boolean locked = true;

        try {
            m_renderer.requestDataDefinitionUpdateAndWait();
            m_dd.destroyDataElement(elements[index]);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        } catch (InterruptedException ie) {
            locked = false;

            return;
        } finally {

            if (locked) {
                m_renderer.releaseDataDefinitionUpdate();
            }

        }

    }

    /**
     * Removes a AUIMLGroup container element.
     * @param name The name of &lt;AUIMLGroup&gt; to remove
     * @exception TaskDefinitionException If <code>name</code> does not identify
     * a data element or it cannot be removed.
     */
    public void removeGroup(String name) throws TaskDefinitionException {
        DataElement element = m_dd.getElement(name);

        validateDataElement(element, name);

        m_rendererListener.removeChildDescriptors(m_dd, element);

        boolean locked = true;

        try {
            m_renderer.requestDataDefinitionUpdateAndWait();
            m_dd.destroyDataElement(element);
        } catch (DataException de) {
            throw new TaskDefinitionException(de);
        } catch (InterruptedException ie) {
            locked = false;

            return;
        } finally {

            if (locked) {
                m_renderer.releaseDataDefinitionUpdate();
            }

        }

    }


    /*  Listener APIs */


    /**
     * Registers an ActionListener for actions of the user interface.
     * See {@link #removeTaskActionListener removeTaskActionListener}
     * @param listener The event handler
     */
    public void addTaskActionListener(TaskActionListener listener) {
        m_rendererListener.addActionListener(listener);
    }

    /**
     * Removes the ActionListener for actions of the user interface.
     * @param listener The event handler
     */
    public void removeTaskActionListener(TaskActionListener listener) {
        m_rendererListener.removeActionListener(listener);
    }

    /**
     * Registers an ActionListener for commit actions of the user interface.
     * @param listener The event handler
     */
    public void addCommitListener(TaskActionListener listener) {
        m_rendererListener.addCommitListener(listener);
    }

    /**
     * Removes the ActionListener for commit actions of the user interface.
     * @param listener The event handler
     */
    public void removeCommitListener(TaskActionListener listener) {
        m_rendererListener.removeCommitListener(listener);
    }

    /**
     * Registers an ActionListener for cancel actions of the user interface.
     * @param listener The event handler
     */
    public void addCancelListener(TaskActionListener listener) {
        m_rendererListener.addCancelListener(listener);
    }

    /**
     * Removes the ActionListener for cancel actions of the user interface.
     * @param listener The event handler
     */
    public void removeCancelListener(TaskActionListener listener) {
        m_rendererListener.removeCancelListener(listener);
    }

    /**
     * Sets the HelpListener of the user interface.
     * @param listener The event handler
     */
    public void setTaskHelpListener(TaskHelpListener listener) {
        m_rendererListener.setHelpListener(listener);
        // Only the first call adds the listener to the renderer, so it is registered once.
        if (!m_helpListenerAdded) {
            m_renderer.addRendererHelpListener(m_rendererListener);
            m_helpListenerAdded = true;
        }
    }

    /**
     * Associates a TaskSelectionListener with a an AUIMLContainerDescriptor.
     * @param listener The event handler for &lt;AUIMLChoice&gt;
     * @param name The name of &lt;AUIMLChoice&gt;
     */
    public void addTaskSelectionListener(TaskSelectionListener listener, String name) {
        m_rendererListener.addTaskSelectionListener(listener, name);
    }

    /**
     * Removes the TaskSelectionListener associated with a AUIMLContainerDescriptor.
     * @param listener The event handler
     * @param name The name of the AUIMLContainerDescriptor
     */
    public void removeTaskSelectionListener(TaskSelectionListener listener, String name) {
        m_rendererListener.removeTaskSelectionListener(listener, name);
    }

    /**
     * Associates a TaskNotifyCompleteListener with a an AUIMLDataElement.
     * @param listener The event handler for the <code>TaskNotifyCompleteListener</code>
     * @param name The name of the AUIMLDataElement
     */
    public void addTaskNotifyCompleteListener(TaskNotifyCompleteListener listener, String name) {
        m_rendererListener.addNotifyCompleteListener(listener, name);
    }

    /**
     * Removes the TaskNotifyCompleteListener associated with a AUIMLDataElement.
     * @param listener The event handler for the <code>TaskNotifyCompleteListener</code>
     * @param name The name of the AUIMLDataElement
     */
    public void removeTaskNotifyCompleteListener(TaskNotifyCompleteListener listener, String name) {
        m_rendererListener.removeNotifyCompleteListener(listener, name);
    }


    // Without disposal on termination the renderer is only deactivated.
    public void dispose() {
        // Clearing this first means isInvoked() reports false afterward, in either branch.
        m_rendered = false;

        if (m_disposeOnTerminate) {

            if (m_renderer != null) {
                m_renderer.dispose();
            }

            // A container is destroyed only when this manager holds a factory. The
            // container-sharing constructors leave m_rendererFactory null when they share the
            // container of a referenced manager, which keeps ownership of it.
            if (m_rendererContainer != null && m_rendererFactory != null) {
                m_rendererFactory.destroyRendererContainer(m_rendererContainer);
            }

            m_renderer = null;
            m_rendererFactory = null;
            m_rendererContainer = null;
        } else {
            // After disposal with disposal on, m_renderer is null, so if disposal on termination
            // is switched off afterward, a later call throws NullPointerException here.
            m_renderer.deactivate();
        }

    }

    /**
     * Returns a copy of the data objects.
     */
    public Object[] getDataObjects() {
        Object[] objects = new Object[m_dataObjects.size()];
        m_dataObjects.copyInto(objects);

        return objects;
    }

    /**
     * Returns the formatter to a data element.
     * @param name The name of the AUIMLDataElement with the value formatter
     */
    public DataFormatter getFormatter(String name) {
        DataElement element = m_dd.getElement(name);

        if (element == null) {
            return null;
        }

        String format = null;

        try {
            // On a read failure the error is logged and the method goes on with format still null,
            // so it returns null.
            format = m_dd.getAttribute(element, UITags.AUIMLAttribs[UITags.FORMAT_BINDING]);
        } catch (DataException de) {
            de.fillInStackTrace();
            UtTrace.logError(de);
        }

        if (format == null) {
            return null;
        }

        return m_rendererListener.getFormatter(format);
    }

    /**
     * Sets the formatter to a data element.
     * @param name The name of the AUIMLDataElement with the value formatter
     * @param formatter A user designed value formatter from a class extending <code>DataFormatter</code>
     * @param manditory Value written to the mandatory attribute of the element.
     */
    public void setFormatter(String name, DataFormatter formatter, boolean manditory) {
        DataElement element = m_dd.getElement(name);

        if (element == null) {
            return;
        }

        try {
            m_dd.setAttribute(element, UITags.AUIMLAttribs[UITags.MANDATORY], DataUtilities.getStringValue(manditory));
            // A null formatter throws NullPointerException, and that is not caught; the mandatory
            // attribute has already been written by then.
            m_dd.setAttribute(element, UITags.AUIMLAttribs[UITags.FORMAT_BINDING], formatter.getClass().getName());
        } catch (DataException de) {
            de.fillInStackTrace();
            UtTrace.logError(de);
        }

        m_rendererListener.addFormatter(formatter);
    }

    /**
     * Serializes the data definition.
     * @exception IOException If writing fails
     */
    public void serialize() throws IOException {
        m_dd.serialize();
    }

    static public String getTechnologyType() {
        return ((new UILocateRenderer()).getTechnology()).toUpperCase();
    }

    protected void validateDataElement(DataElement element, String name) throws TaskDefinitionException {
        if (element == null) {
            String message = m_loader.format("NULL_DATA_ELEMENT", new String[] {name});
            // On a miss, the whole tree is searched from the root for names that contain the
            // requested name, so they can be suggested.
            String possible = findName(new DataElement[] {m_dd.getRootElement()}, name);

            if (!(possible.equals(""))) {
                message = message + "\n" + possible;
            }

            throw new TaskDefinitionException(message);
        }
    }

    private String findName(DataElement[] elements, String handle) {
        String buffer = "";

        if (elements == null) {
            return buffer;
        }

        for (int ii = 0; ii < elements.length; ii++) {
            String text = null;

            try {
                text = elements[ii].getName();

                // This is a plain substring match, so "id" also reports "width" and "guide".
                if ((text != null) && (text.indexOf(handle) > -1)) {
                    buffer += "Similar name '" + text + "' exists \n";
                }

            } catch (DataException de) {}

            buffer += findName(m_dd.getChildElements(elements[ii]), handle);
        }

        return buffer;
    }

    private void walkTree(String[] names, boolean refresh) throws IllegalUserDataException {
        for (int i = 0; i < names.length; i++) {

            // Null entries are skipped; these come from failed attribute reads in
            // getChildElementNames.
            if (names[i] != null) {
                // Children first, then the element itself
                walkTree(getChildElementNames(names[i]), refresh);
                if (refresh) {
                    refreshElement(names[i]);
                } else {
                    storeElement(names[i]);
                }

            }

        }

    }

    private static String Copyright() {
        return "(C)Copyright Example Corp. 2000, 2001";
    }
}
