package com.ibm.ui.framework.swing;

import com.ibm.aui.DataElement;
import com.ibm.aui.DataException;
import com.ibm.aui.RendererActionEvent;
import com.ibm.aui.swing.SrSwingDataDefinition;
import com.ibm.aui.swing.SrSwingRenderer;
import com.ibm.ui.framework.TaskDefinitionException;
import com.ibm.ui.framework.UITags;
import com.ibm.ui.framework.UserTaskManager;
import com.ibm.ui.util.UtTrace;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;

/**
 * Implementation of the PaneManager interface for handling paned windows.
 */

public class SplitPaneManager extends UserTaskManager implements PaneManager
{
/**
 * Renderer for this panel.
 */
private SrSwingRenderer m_swingRenderer;

/**
 * The DataDefinition need by the renderer.
 */
private SrSwingDataDefinition m_sdd;

/**
 * The group element from the DataDefinition.
 */
private DataElement m_baseElement;

/**
 * The name of the base group element.
 */
private String m_baseName;

/**
 * The listener to be used by the ElementRenderers
 */
private RendererListenerFW m_rendererListener;

/**
 * The parent/aggregating manager.
 */
private PaneManager m_aggregateManager;

/**
 * Hashtable of aggregated managers. Our children.
 * This is the collection of the direct children of this manager.
 */
private Hashtable m_delegateTable = new Hashtable();

/**
 * Empty constructor.
 */
SplitPaneManager() { }

/**
 * Constructor called by parent manager.
 *
 * @param swingRenderer the renderer to be used to render the fields and groups.
 * @param sdd the DataDefinition to be used to render the fields and groups.
 * @param rl the RendererListener.
 * @param baseElement the CmGroupElement within the DataDefinition to be used by this pane.
 */
SplitPaneManager( SrSwingRenderer swingRenderer, 
                  SrSwingDataDefinition sdd, 
                  RendererListenerFW rl,
                  DataElement baseElement )
  {
  super();
  this.m_swingRenderer = swingRenderer;
  // The renderer and data definition are stored both here and in the inherited fields, because the
  // superclass methods such as getCaptionText, refreshContainer and storeContainer read the
  // inherited copies.
  super.m_renderer = swingRenderer;
  this.m_sdd = sdd;
  super.m_dd = sdd;
  this.m_rendererListener = rl;
  this.m_baseElement = baseElement;
  try
    {
    // If getName fails, m_baseName stays null, and later lookups by name such as getPreferredSize
    // and getTitle then run with a null name.
    this.m_baseName = baseElement.getName(); 
    }
  catch ( DataException e )
    {
    e.fillInStackTrace();
    UtTrace.logError( e );
    }
  }

/**
 * Returns the preferred size for this SplitPane. 
 *
 * @return the preferredSize.
 * @see com.ibm.ui.framework.swing.PaneManager#getPreferredSize
 */
public Dimension getPreferredSize()
  {
  Dimension retval = null;
  // The split pane's component is registered in the renderer under the base group name; null is
  // returned if it has not been rendered yet.
  Component c = m_swingRenderer.getComponent( this.m_baseName );
  if( c != null )
    {
    retval = c.getPreferredSize();
    }
  return retval;
  }

/**
 * Returns the title for this pane.
 *
 * @return the title of the pane.
 * @see com.ibm.ui.framework.swing.PaneManager#getTitle
 */
public String getTitle()
  {
  // The title starts as an empty string, so a failed caption lookup returns "" rather than null.
  String title = "";  // Yes, initialize this here.

  try
    {
    title = super.getCaptionText( this.m_baseName );
    }
  catch ( TaskDefinitionException e )
    {
    handleException( e );
    }

  return title;  
  }

/**
 * Loads the data into the pane.
 *
 * @see com.ibm.ui.framework.swing.PaneManager#loadData
 */
public void loadData()
  {
  try
    {
    super.refreshContainer( this.m_baseElement.getName() );
    }
  catch ( DataException e )
    {
    e.fillInStackTrace();
    UtTrace.logError( e );
    }
  }

/**
 * Focus the SplitPane by invoking the activation command such that internal focus/selection/etc takes place.
 */
public void activatePanel()
  {
  // Only the root manager's renderer listener is used, so the OPEN action goes through the
  // top-level panel, wizard or property sheet; without a root nothing happens.
  PaneManager r = getRootManager();
  if ( r == null ) return;
  RendererListenerFW l = null;
  if( r instanceof PanelManager )
    l = ((PanelManager)r).m_rendererListener;
  else if( r instanceof WizardManager ) 
    l = ((WizardManager)r).m_rendererListener;
  else if( r instanceof PropertySheetManager )
    l = ((PropertySheetManager)r).m_rendererListener;

  if( l == null )
    {
    UtTrace.logWarning( "ActivatePanel: failed to get rendererListener" );
    return;
    }
  String binding = "";
  try
    {
    // If the BINDING attribute cannot be read, the event is still fired with an empty binding.
    binding = m_dd.getAttribute( m_baseElement, "BINDING" );
    }
  catch( DataException ex )
    {
    ex.fillInStackTrace();
    UtTrace.logError( ex );
    }
  l.actionPerformed( new RendererActionEvent( m_renderer, m_baseElement, binding, "OPEN", null ) );
  }

/**
 * Does nothing for a split pane.
 *
 * @param p the name of the panel 
 */
public void showPane( String p )
  {}

/**
 * Gets the component that represents the Field or Button identified by the method parameter.
 *
 * @param name the field or button name.
 */
public Component getComponent( String name )
  {
  String baseName = ""; 
  try
    {
    // If the base name cannot be read, baseName stays "" and the prefixed lookups below begin with
    // ".".
    baseName = m_baseElement.getName();
    }
  catch( DataException ex )
    {
    ex.fillInStackTrace();
    UtTrace.logError(ex);
    }

  //Keep only the first segment of the name, if any
  int idx = baseName.indexOf(".");
  if( idx != -1 )
    {
    baseName = baseName.substring(0,idx);
    }

  //now try the name
  Component retval = m_swingRenderer.getComponent(name+".CAPTION");
  if( retval == null )
    {
    retval = m_swingRenderer.getComponent(baseName+"."+name+".CAPTION");
    }
  if( retval != null )
    {
    if( retval instanceof JRadioButton || retval instanceof JCheckBox )
      {
      return retval;
      }
    }

  //didn't find a radio or checkbox just do this
  retval = m_swingRenderer.getComponent( name );
  //try it with the leading segment of the base name
  if ( retval == null ) retval = m_swingRenderer.getComponent(baseName+"."+name);

  // descriptorTable is filled here but not used by the return below.
  Hashtable descriptorTable;
  PaneManager r = getRootManager();
  if ( r == null )
    {
    descriptorTable = new Hashtable();
    }
  else
    {
    if( r instanceof PanelManager ) 
      descriptorTable = ((PanelManager)r).m_rendererListener.getDescriptors();
    else if( r instanceof PropertySheetManager )
      descriptorTable = ((PropertySheetManager)r).m_rendererListener.getDescriptors();
    else if( r instanceof WizardManager )
      descriptorTable = ((WizardManager)r).m_rendererListener.getDescriptors();
    }
  // retval may still be null here if no component matched either name.
  return SwUtilities.wrapComponent( retval, m_rendererListener, m_dd );
  }

/**
 * Gets the requested PaneManager delegate for this PaneManager.
 *
 * @param name the name of the pane to get.
 * @return the matching PaneManager object.
 */
public PaneManager getDelegateManager( String name )
  {
  // The name is normalized against the base element before use, so one child always maps to one
  // cached delegate key.
  return constructDelegate( SwUtilities.massageName( name, m_baseElement, m_dd ) );
  }

/**
 * Sets the aggregated PaneManager for this PaneManager.
 *
 * @param p the aggregate PaneManager
 */
public void setAggregateManager( PaneManager p )
  {
  m_aggregateManager = p;
  }

/**
 * Gets the aggregated PaneManager object that hold this pane. Null may be returned if this is the primary PaneManager.
 *
 * @return the aggregate PaneManager
 */
public PaneManager getAggregateManager()
  {
  return m_aggregateManager;
  }

/**
 * Returns the PaneManager for the top pane that represents this group.
 *
 * @return  the PaneManager for the top pane or null if this is the top pane.
 */
public PaneManager getRootManager()
  {
  PaneManager a = m_aggregateManager;
  PaneManager b = null;
  // The loop walks up the aggregate chain to the topmost manager; it returns null when this
  // manager has no aggregate.
  while( a != null )
    {
    b = a;
    a = a.getAggregateManager();
    }
  return b;
  }

/**
 * Called to cause the PaneManager to take any actions necessary to persist any changed data. 
 *
 * @throws com.ibm.ui.framework.IllegalUserDataException
 */
public void applyChanges() throws com.ibm.ui.framework.IllegalUserDataException
  {
  try
    {
    super.storeContainer( this.m_baseElement.getName() );
    }
  catch ( DataException e )
    {
    e.fillInStackTrace();
    UtTrace.logError( e );
    }   
  }

/**
 * Used by builder to do validation before commit.
 *
 * @param errors a collection of the errors.
 */
public void prepareToCommit(Vector errors)
  {
  PaneManager m = getRootManager();
  // Validation and commit are delegated to the root so the whole window is handled at once; a
  // manager with no root does nothing.
  if ( m != null ) m.prepareToCommit(errors) ;
  }

/**
 * Used by builder to do actual commit.
 *
 * @param errors a collection of errors.
 */
public void commit( Vector errors )
  {
  PaneManager m = getRootManager();
  if ( m != null ) m.commit(errors) ;
  }

/**
 * Constructs the manager for a child group, chosen by its style, and returns the PaneManager interface to it.
 * 
 * @param cid The unique name of the child ComponentTaskDefinition.
 * @return a PaneManager instance.
 */
private PaneManager constructDelegate(String cid)
  {
  PaneManager pm = null;

  // Look in the hashtable to see if we have the manager for this child
  // already.
  if (m_delegateTable.containsKey(cid))
    {
    return (PaneManager) m_delegateTable.get(cid);
    }

  // Get the CmGroupElement for this ComponentTaskDefinition.
  DataElement de = m_dd.getElement(cid);

  try
    {
    validateDataElement(de, cid);
    }
  catch (TaskDefinitionException ex)
    {
    // A malformed child definition is reported to the caller as an IllegalArgumentException rather
    // than a checked exception.
    throw new IllegalArgumentException(ex.getLocalizedMessage());
    }

  // The element must be a group.
  if (!de.getTagName().equals(UITags.AUIMLTags[UITags.GROUP]))
    {
    throw new IllegalArgumentException("This is not a group");
    }
  // Get the style for this ComponentTaskDefinition and create
  // the appropriate manager based on the style.
  int type = -1;
  try
    {
    type = super.getStyle(cid);
    }
  catch (TaskDefinitionException ex)
    {
    ex.fillInStackTrace();
    UtTrace.logError(ex);
    // If the style cannot be read, null is returned and nothing is cached, so the next call tries
    // again.
    return null;
    }
  // STYLE_SINGLE: panel, STYLE_DUAL: split pane, STYLE_SERIAL: deck, STYLE_SELECTABLE: tabbed pane.
  if (type == STYLE_SINGLE)
    {
    pm = new PanelManager(m_swingRenderer, m_sdd, m_rendererListener, de);
    }
  else if (type == STYLE_DUAL)
    {
    pm = new SplitPaneManager(m_swingRenderer, m_sdd, m_rendererListener, de);
    }
  else if (type == STYLE_SERIAL)
    {
    pm = new DeckPaneManager(m_swingRenderer, m_sdd, m_rendererListener, de);
    }
  else if (type == STYLE_SELECTABLE)
    {
    pm = new TabbedPaneManager(m_swingRenderer, m_sdd, m_rendererListener, de);
    }
  // The child gets this manager as its parent so that its getRootManager reaches the same root.
  pm.setAggregateManager(this);
  m_delegateTable.put(cid, pm);
  return pm;
  }

/**
 * Handles the exception.
 *
 * @param e
 */
private void handleException( Exception e )
  {
  e.fillInStackTrace();
  UtTrace.logError( e );
  }

/**
 * Gets the copyright.
 *
 * @return java.lang.String
 */
private static String getCopyright()
  {
  return "(C)Copyright Example Corp. 2000, 2001";
  }
}
