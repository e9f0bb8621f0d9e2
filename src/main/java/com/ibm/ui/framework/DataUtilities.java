package com.ibm.ui.framework;

import com.ibm.aui.DataDefinition;
import com.ibm.aui.DataElement;
import com.ibm.aui.DataException;
import com.ibm.aui.WhenElement;
import com.ibm.ui.util.UtResourceLoader;
import com.ibm.ui.util.UtTrace;

import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 *<p>This class provides static utility methods for mapping data elements back
 * and forth to UI Framework descriptors. </p>
 */
public class DataUtilities {
  static final boolean m_trace = false;

  private static UtResourceLoader m_loader = new UtResourceLoader(
                         "com.ibm.ui.framework.UIMRI");

  /** the WhenElement item flag of each EventTask type 1 to 8, as createWhenEvents writes it */
  private static final int[] WHEN_FLAGS = { 8, 4, 64, 2, 1, 32, 16, 128 };

 /*
  * static helper functions for all
  */

  public static boolean isTrue (String s) {
    // s must not be null. The match ignores case, so "true" and "True" both count, and any other
    // text is false.
    if (s.equalsIgnoreCase("TRUE"))
      return true;
    else
      return false;
  }

  /**
   * Produces the upper-case strings that isTrue accepts.
   */
  public static String getStringValue(boolean b) {
    if (b) 
      return "TRUE";
    else
      return "FALSE";
  }

 /*
  * static helper functions generally.
  */

  /**
  * This method returns all the descendants of an element indicated by
  * the e parameter. Each child is preceded by its own descendants.
  * @param dd the data definition holding the elements.
  * @param e needs to contain an existing element, with 0 or more descendants.
  * @return Vector containing all the descendants of the element e.
  */
  public static Vector getSubTree(DataDefinition dd, DataElement e) {

    // Post-order walk: each child is added after all of its own descendants, so a leaf is listed
    // before its parent and the element e itself is never included. For a child A with child B,
    // the result is [B, A].
    Vector v = new Vector(), t;
    int i, j;
    DataElement[] c = dd.getChildElements(e);

    // An element with no children gives an empty Vector, which also ends the recursion.
    for(i = 0; i < c.length; i++) {
      t = getSubTree(dd, c[i]);

      for(j = 0; j < t.size(); j++) {
        v.add(t.elementAt(j));
      }

      v.add(c[i]);
    }

    return v;
  }

  /**
  * Creates a AbstractDescriptor from the specified element and copies the caption
  * or value of the element to the descriptor. The tag of the element's parent is
  * used to determine the type of descriptor to create; unknown parents default
  * to ValueDescriptor.
  *  
  * @param dd the data definition holding the element.
  * @param element The element to be mapped to a descriptor.
  * @return AbstractDescriptor which implements EventTaskContainer.
  */
  public static AbstractDescriptor dataElementToAbstractDescriptor(DataDefinition dd, 
                                     DataElement element) {
    AbstractDescriptor descriptor = null;

    // The parent's tag decides the descriptor class; tags ROW and ROW_STRUCTURE both give
    // ItemDescriptor, TREE and NODE both give NodeDescriptor, and tag CHOICE or any other tag gives
    // ValueDescriptor. The parent must exist, since getTagName is called on it directly.
    if (dd.getParentElement(element).getTagName().
                equalsIgnoreCase(UITags.AUIMLTags[UITags.CHOICE])) {
      descriptor = new ValueDescriptor();
    } else if (dd.getParentElement(element).getTagName().
			equalsIgnoreCase(UITags.AUIMLTags[UITags.ROW])) {   
      descriptor = new ItemDescriptor();
    } else if (dd.getParentElement(element).getTagName().
      			equalsIgnoreCase(UITags.AUIMLTags[UITags.ROW_STRUCTURE])) {
      descriptor = new ItemDescriptor();
		} else if (dd.getParentElement(element).getTagName().
      			equalsIgnoreCase(UITags.AUIMLTags[UITags.TREE])) {
      descriptor = new NodeDescriptor();
		} else if (dd.getParentElement(element).getTagName().
      			equalsIgnoreCase(UITags.AUIMLTags[UITags.NODE])) {
      descriptor = new NodeDescriptor();
    } else {
      descriptor = new ValueDescriptor();
    }

    try {
      descriptor.setName(element.getName());
      descriptor.setTitle(dd.getCaptionText(element));

      // An empty or null caption falls back to the element's value, so the title is never left
      // blank while the element carries a value.
      if ((descriptor.getTitle() == null) || (descriptor.getTitle().equals(""))) {
        descriptor.setTitle(dd.getValue(element));
      }

    } catch (DataException de) {
      // On a DataException the descriptor is still returned, keeping whatever name or title was
      // set before the failure.
      UtTrace.logError( "Descriptor: " + descriptor.toString()
        + "Exception: " + de.toString() );
    }

    //populate the When Events on an Event Task Container
    descriptor = createEventTasks(dd, element, descriptor);

    return descriptor;
  }

  /* 
   *  create a string child element for the descriptor
   */
  static public DataElement createChild( DataDefinition dd,
                                         DataElement    parent,
                                         DataElement    sibling,
                                         AbstractDescriptor d) {
    
    DataElement  element = null;

    try {
      // The element is always created as a string element, whatever the descriptor type;
      // applyAttributes then writes caption, value and events onto it.
      element = dd.createStringElementAfter( parent, sibling, d.getName());
    } catch (DataException de) {
      UtTrace.logError( "Descriptor: " + d.toString()
        + "Exception: " + de.toString() );
      // Returns null when creation fails, so callers must check before using the result.
      return null;
    }

    applyAttributes(dd, element, d);

    return element;
  }

  static public DataElement createColumn(  DataDefinition dd, 
                                     DataElement c, 
                                     DataElement sibling, 
                                     ColumnDescriptor cd) {
    DataElement  element = null;
    int i = 0;

    try {
      // column type codes: 0 string, 1 number, 2 date, 3 time, 4 boolean, 5 image, 6 audio
      if (cd.getType() == 0) {
        // A type code outside 0..6 leaves element null, and the attribute calls below then receive
        // a null element.
        element = dd.createStringElementAfter( c, sibling, cd.getName());
      } else if (cd.getType() == 1) {
        element = dd.createNumberElementAfter( c, sibling, cd.getName());
      } else if (cd.getType() == 2) {
        element = dd.createDateElementAfter( c, sibling, cd.getName());
      } else if (cd.getType() == 3) {
        element = dd.createTimeElementAfter( c, sibling, cd.getName());
      } else if (cd.getType() == 4) {
        element = dd.createBooleanElementAfter( c, sibling, cd.getName());
      } else if (cd.getType() == 5) {
        element = dd.createImageElementAfter( c, sibling, cd.getName());
      } else if (cd.getType() == 6) {
        element = dd.createAudioElementAfter( c, sibling, cd.getName());
      }

      // Only the formatter's class name is stored, so the formatter is rebuilt by name later (see
      // buildFormatter), which needs a no-argument constructor.
      if (cd.getFormatter() != null)
        dd.setAttribute( element, "FORMAT-BINDING", cd.getFormatter().getClass().getName());

      dd.setCaptionText( element, cd.getTitle());

      if ((cd.getSortComparator() != null) && (cd.getSortComparator().equals("") == false)) {
        dd.setStyleProperty( element, "COMPARATOR", cd.getSortComparator());
      }

      // Columns with enumerators record openness through ENUMERATION and get no READ-ONLY
      // attribute. Read-only gives CLOSED and editable gives OPEN.
      if (cd.m_enumerators.size() > 0) {
	  if (cd.isReadOnly())
	      dd.setAttribute( element, "ENUMERATION", "CLOSED");
	  else
	      dd.setAttribute( element, "ENUMERATION", "OPEN");
      } else if (cd.isReadOnly()) {
	  dd.setAttribute( element, "READ-ONLY", "TRUE");
      } else {
	  dd.setAttribute( element, "READ-ONLY", "FALSE");
      }

	Enumeration e = cd.m_enumerators.elements();
      // The counter i numbers the valid values in enumeration order, so a column "Size" with two
      // values yields "SizeValidValue0" and "SizeValidValue1". A failure on one value is logged
      // and the rest are still added.
      for (; e.hasMoreElements(); i++) {
        String val = (String) e.nextElement(); 
	  try {
	      // A null sibling is passed for every valid value.
	      dd.createValidValueAfter(element, null, cd.getName() + "ValidValue" + i, val);
	  } catch (DataException de) { 
	      UtTrace.logError( de );
	  }
      }

    } catch (DataException de) {
      UtTrace.logError( "Descriptor: " + cd.toString()
        + "Exception: " + de.toString() );
      return null;
    }

    return element;
  }

  static public DataElement createTableCell( DataDefinition dd,
                                             DataElement del,
                                             DataElement parent,
                                             DataElement sibling,
                                             AbstractDescriptor d) {
    
    DataElement  cell = null;
    String value = "";

    try {
      // A null template element is treated as STRING. Only properties the template actually has
      // are copied, because setProperty skips null values.
      if ((del == null) || (del.getTagName().equalsIgnoreCase("STRING"))) {
        cell = dd.createStringElementAfter( parent, sibling, d.getName() );

        setProperty( cell, del, dd, "MANDATORY" );
        setProperty( cell, del, dd, "VALID" );
        setProperty( cell, del, dd, "NOTIFY-COMPLETE" );

        setProperty( cell, del, dd, "MIN-LENGTH" );
        setProperty( cell, del, dd, "MAX-LENGTH" );
        setProperty( cell, del, dd, "OBSCURED" );
        setProperty( cell, del, dd, "ENUMERATION" );

        setStyleProperty( cell, del, dd, "OPTIMUM-LENGTH" );
      
      } else if (del.getTagName().equalsIgnoreCase("NUMBER")) {
        cell = dd.createNumberElementAfter( parent, sibling, d.getName() );

        setProperty( cell, del, dd, "MANDATORY" );
        setProperty( cell, del, dd, "VALID" );
        setProperty( cell, del, dd, "NOTIFY-COMPLETE" );

        setProperty( cell, del, dd, "MIN" );
        setProperty( cell, del, dd, "MAX" );
        setProperty( cell, del, dd, "INCREMENT" );
        setProperty( cell, del, dd, "PRECISION" );

        setProperty( cell, del, dd, "ENUMERATION" );

      } else if (del.getTagName().equalsIgnoreCase("DATE")) {

        cell = dd.createDateElementAfter( parent, sibling, d.getName() );

        setProperty( cell, del, dd, "MANDATORY" );
        setProperty( cell, del, dd, "VALID" );
        setProperty( cell, del, dd, "NOTIFY-COMPLETE" );

        setProperty( cell, del, dd, "EARLIEST" );
        setProperty( cell, del, dd, "LATEST" );

        setProperty( cell, del, dd, "ENUMERATION" );

        setStyleProperty( cell, del, dd, "FORMAT");
      } else if (del.getTagName().equalsIgnoreCase("TIME")) {

        cell = dd.createTimeElementAfter( parent, sibling, d.getName() );

        setProperty( cell, del, dd, "MANDATORY" );
        setProperty( cell, del, dd, "VALID" );
        setProperty( cell, del, dd, "NOTIFY-COMPLETE" );

        setProperty( cell, del, dd, "EARLIEST" );
        setProperty( cell, del, dd, "LATEST" );

        setProperty( cell, del, dd, "ENUMERATION" );

        setStyleProperty( cell, del, dd, "FORMAT");
     } else if (del.getTagName().equalsIgnoreCase("BOOLEAN")) {

        cell = dd.createBooleanElementAfter( parent, sibling, d.getName() );

        setProperty( cell, del, dd, "MANDATORY" );
        setProperty( cell, del, dd, "VALID" );
        setProperty( cell, del, dd, "NOTIFY-COMPLETE" );

      } else if (del.getTagName().equalsIgnoreCase("IMAGE")) {

        // For IMAGE and AUDIO the descriptor's title is used as the SRC, not as caption text.
        cell = dd.createImageElementAfter( parent, sibling, d.getName() );
        dd.setAttribute( cell, "SRC", d.getTitle());

      } else if (del.getTagName().equalsIgnoreCase("AUDIO")) {

        cell = dd.createAudioElementAfter( parent, sibling, d.getName() );
        dd.setAttribute( cell, "SRC", d.getTitle());
      }

      // These common properties are copied for every cell type. The other branches already
      // dereferenced del, so only the STRING path can reach here with del null.
      setProperty( cell, del, dd, "SHOWN" );

      setProperty( cell, del, dd, "ENABLED" );
      setProperty( cell, del, dd, "READ-ONLY" );
      setProperty( cell, del, dd, "SELECTED" );

      setStyleProperty( cell, del, dd, "ALIGNMENT" );
      setStyleProperty( cell, del, dd, "DEFAULTWIDTH" );
      
      
    } catch (DataException de) {
      UtTrace.logError( "Descriptor: " + d.toString()
        + "Exception: " + de.toString() );
      return null;
    }

    // applyAttributes runs after the copied properties, so for a ValueDescriptor its READ-ONLY
    // TRUE overwrites the value taken from the template.
    applyAttributes(dd, cell, d);

    return cell;
  }

	public static void setProperty( DataElement    dest, 
																	 DataElement    src, 
																	 DataDefinition dd,
																	 String         property) 
																	 throws DataException {

		// A property missing on src (null) leaves dest unchanged rather than clearing it.
		String value = dd.getAttribute( src, property);

		if (value != null) {
			dd.setAttribute( dest, property, value);
		}
	}

	public static void setStyleProperty(	DataElement 	dest, 
																				DataElement 	src, 
																				DataDefinition dd,
																				String 				property) 
																				throws DataException {

		// Same copy rule as setProperty, but for style properties.
		String value = dd.getStyleProperty( src, property);

		if (value != null) {
			dd.setStyleProperty( dest, property, value);
		}
	}

  /**   creates a valid value element from the descriptor's name and title
   */
  static public DataElement createValidValue( DataDefinition  dd, 
                                              DataElement     parent,
                                              DataElement     sibling,
                                              AbstractDescriptor d) {
   
    DataElement    e = null;

    try {
      e = dd.createValidValueAfter(parent, sibling, d.getName(), d.getTitle());
      // Events are attached to the new valid value before the icon is set. On a DataException the
      // element may still be returned without its events or icon, or null if creation itself
      // failed.
      createWhenEvents( dd, e, d.getEventTasks());
      
      if (d instanceof ItemDescriptor) {
        dd.setStyleProperty( e, "LISTICON", ((ItemDescriptor)d).getImageSrc());
      }

    } catch (DataException de) {
      UtTrace.logError( "Descriptor: " + d.toString()
        + "Exception: " + de.toString() );
    }

    return e;
  }

  /* Reads the properties and the attributes of the specified element into
   * the given Descriptor. Subactions of an action are updated from the same element.
   */
  static public void updateDescriptor( DataDefinition dd, 
                                       DataElement el, 
                                       AbstractDescriptor d) {

    try {
      // Elements with tag NODE take their title from the caption; all others take it from the
      // element value.
      if (!el.getTagName().equalsIgnoreCase( UITags.AUIMLTags[UITags.NODE])) {
        d.setTitle( dd.getValue( el));
      } else {
        d.setTitle( dd.getCaptionText( el)); 
      }
      // An element without a value keeps its caption as title, as in dataElementToAbstractDescriptor.
      if ((d.getTitle() == null) || (d.getTitle().equals(""))) {
        d.setTitle( dd.getCaptionText( el));
      }

      if (d instanceof ActionDescriptor) {
        ActionDescriptor ad = (ActionDescriptor) d;
        // this next is valid for sub children.
        ad.setImageSrc( dd.getCaptionImageSource( el));
        // Selection policy defaults to 1 and becomes 2 only when the attribute equals
        // POLICYStrings[SINGLERANGE]; applyAttributes writes the same mapping back. The attribute
        // must be present, because equals is called on it directly.
        int policy = 1;
        if (dd.getAttribute(el, UITags.AUIMLAttribs[UITags.SELECTION_POLICY]).equals(UITags.POLICYStrings[UITags.SINGLERANGE])) {
          policy = 2;
        }
        ad.setSelectionPolicy(policy); 
        // recurse and update any subchildren
        ActionDescriptor[] actions = ad.getSubactions();
        // Subactions are updated from the same element as their group, so each one gets the
        // group's title, image and policy.
        if (actions != null) {
          for (int i = 0; i < actions.length; i++) {
            // update an action group.
            DataUtilities.updateDescriptor( dd, el, actions[i]);
          }
        }
      }
      else if (d instanceof ValueDescriptor) {
        ((ValueDescriptor)d).setImageSrc(dd.getCaptionImageSource( el)); 
      }
      else if (d instanceof ItemDescriptor) {
        ((ItemDescriptor)d).setImageSrc(dd.getCaptionImageSource( el)); 
      } else if (d instanceof NodeDescriptor) {
        NodeDescriptor nd = (NodeDescriptor) d;
        nd.setImageSrc(dd.getCaptionImageSource( el)); 
        nd.setImageSrcOpened(dd.getCaptionImageSourceForState( el, "OPENED")); 
        // The node counts as expanded only when the attribute is exactly "OPENED"; null or any
        // other value means collapsed.
        if ("OPENED".equals(dd.getAttribute( el, UITags.AUIMLAttribs[UITags.STATE])))
          nd.setExpandRequested(true);
        else
          nd.setExpandRequested(false);
      }

    } catch (DataException de) {
      UtTrace.logError( "Descriptor: " + d.toString()
      + "Exception: " + de.toString() );
    }
  }

  /* Writes the properties and the attributes of a given Descriptor to
   * the specified element.
   */
  static public void applyAttributes( DataDefinition dd, 
                                      DataElement    element, 
                                      AbstractDescriptor d) {
    try {
      dd.setCaptionText( element, d.getTitle());

      if (d instanceof ActionDescriptor) {
        ActionDescriptor ad = (ActionDescriptor) d;
        dd.setCaptionImageSource( element, ad.getImageSrc()); 
        //set each Action Attribute
        String policy = "";
        // Policy values other than 1 or 2 leave policy empty, and the attribute is then not
        // written at all.
        if (ad.getSelectionPolicy() == 2)
          policy = UITags.POLICYStrings[UITags.SINGLERANGE];
        else if (ad.getSelectionPolicy() == 1)
          policy = UITags.POLICYStrings[UITags.POLICYSINGLE];
        if (!policy.equals(""))
          dd.setAttribute( element, UITags.AUIMLAttribs[UITags.SELECTION_POLICY], policy);
      }
      else if (d instanceof ValueDescriptor) {
        ValueDescriptor vd = (ValueDescriptor) d;
        dd.setCaptionImageSource( element, vd.getImageSrc()); 
        // Value descriptors are always marked read-only and store their title both as caption and
        // as value.
        dd.setAttribute( element, "READ-ONLY", "TRUE");
        dd.setValue( element, d.getTitle());
      }
      else if (d instanceof ItemDescriptor) {
        ItemDescriptor id = (ItemDescriptor) d;
        dd.setCaptionImageSource( element, id.getImageSrc()); 
        dd.setValue( element, id.getTitle());
      } else if (d instanceof NodeDescriptor) {
        NodeDescriptor nd = (NodeDescriptor) d;
        dd.setCaptionImageSource( element, nd.getImageSrc());
        if (nd.isExpandRequested()) 
          dd.setAttribute( element, UITags.AUIMLAttribs[UITags.STATE], "OPENED");
        else 
          dd.setAttribute( element, UITags.AUIMLAttribs[UITags.STATE], "CLOSED");
      }

      DataUtilities.createWhenEvents( dd, element, d.getEventTasks());

    } catch (DataException de) {
      UtTrace.logError( "Descriptor: " + d.toString()
      + "Exception: " + de.toString() );
    }
  }

  static void createActions(  DataDefinition dd, 
                              DataElement parent,
                              DataElement sibling,
                              AbstractDescriptor d[],
                              UIRendererListener l) {

    // Iteratively Create Subactions.
    for (int i = 0; i < d.length; i++) {
      DataElement action = null;

      // GET SUB ACTIONS
      ActionDescriptor[] ads = ((ActionDescriptor)d[i]).getSubactions();
      
      // if there are subbuttons we're an Action group
      if (ads != null && ads.length > 0) {
        try {
          action = dd.createActionGroupElementAfter(parent, sibling, d[i].getName());
        } catch (DataException de) {
          UtTrace.logError("Exception creating ActionGroup");
          de.fillInStackTrace();
          UtTrace.logError( de );
          return;
        }
        applyAttributes(dd, action, d[i]);
        createActions(dd, action, null, ads, l);
      } else {
       // create normal action and register a listener
        try {
          action = dd.createActionElementAfter(parent, sibling, d[i].getName());
        } catch (DataException de) {
            UtTrace.logError("Creating Action Exception " + de.toString() );
            // A failure creating an action or action group stops the whole loop, so the remaining
            // descriptors are not created or hashed.
            return;
        }
        applyAttributes(dd, action, d[i]);
        
        TaskActionListener t = ((ActionDescriptor)d[i]).getTaskActionListener();
        if (t != null) {
          try {
            // The listener's class name is recorded on the element, and the instance is registered
            // with the renderer listener as well.
            dd.setAttribute(action, UITags.AUIMLAttribs[UITags.BINDING], t.getClass().getName());
          } catch (DataException de) {
              UtTrace.logError( de );
          }
          l.addActionListener(t);
        }
      }

      l.hashDescriptor(action, d[i]);
    }
    return;
  }

  public static void createWhenEvents( DataDefinition dd, 
                                       DataElement element, 
                             				   EventTask tasks[]) {
    if (tasks == null)
      return;

    // for each EventTask, parse phrases and use a default action.
    for (int i = 0; i < tasks.length; i++) {
      EventTask e = tasks[i];
      try {
        // aka Element names
        String[] names = e.getElements();
        for (int j = 0; j < names.length; j++) {
          String phrase = names[j];
          // One When element is created per phrase, not per task. A task with three element names
          // yields three When elements.
          WhenElement when = dd.createWhenElement(element);
          when.setCondition(true);
          // map the EventTask type to the WhenElement item flag.
          if (e.getType() == 8) {
            when.addItem(phrase, 128);
          } else if (e.getType() == 7) {
            when.addItem(phrase, 16);
          } else if (e.getType() == 2) {
            when.addItem(phrase, 4);
          } else if (e.getType() == 1) {
            when.addItem(phrase, 8);
          } else if (e.getType() == 5) {
            when.addItem(phrase, 1);
          } else if (e.getType() == 3) {
            when.addItem(phrase, 64);
          } else if (e.getType() == 6) {
            when.addItem(phrase, 32);
          } else if (e.getType() == 4) {
            when.addItem(phrase, 2);
          }
        }

      } catch (DataException de) {
        UtTrace.logError( "EventTask: " + e.toString()
        + "Exception: " + de.toString() );
      }
    }

    return;
  }

  public static AbstractDescriptor createEventTasks(  DataDefinition    dd, 
                                                      DataElement       element,
                                                      AbstractDescriptor    descriptor) {
    
    WhenElement[] when = null;
    try {
      // A DataException leaves when null, which is handled the same way as an element without When
      // elements.
      when = dd.getWhenElements(element);
    } catch (DataException de) {
      UtTrace.logError("DataElement " + element.toString() 
                 + " cannot have WhenElements");
    }

    if (when == null) {
      // above, not an error necessarily
      debug("No WhenElements to create EventTasks from for DataElement " 
                 + element.toString());
      return descriptor;
    }

    // for each WhenElement, add its items to the EventTasks
    for (int i = 0; i < when.length; i++) {
      WhenElement e = when[i];
      
      // the condition is read but not used
      e.getCondition();

      String[]    items = e.getItemNames();
      for (int j = 0; j < items.length; j++) {
        int type = -1;
        // Each item becomes its own single-name EventTask, of the type that createWhenEvents maps to
        // the item's stored flag.
        int flag = e.getItem(items[j]);
        for (int t = 0; t < WHEN_FLAGS.length; t++) {
          if (WHEN_FLAGS[t] == flag)
            type = t + 1;
        }

        EventTask task =  new EventTask(type, new String[] { items[j]} );
        descriptor.addEventTask(task);
      }
    }

    return descriptor;
  }

  /**
   * Return a flag indicating that the specified class supports the default
   * constructor, that is, has no parameters.
   *
   * @return boolean If true, the default constuctor is supported.
   *                 If false, then the class does not support the default
   *                           constructor.
   */
  public static boolean hasDefaultConstructor(Class theClass) {

    // Declared constructors include non-public ones, so a private no-argument constructor also
    // counts here even though newInstance may then fail.
    Constructor[] constuctors = theClass.getDeclaredConstructors();

    for (int j = 0; j < constuctors.length; j++) {
      Class[] paramTypes = constuctors[j].getParameterTypes();
      if (paramTypes.length == 0)
        return true;
    }
    return false;
  }

  /**
   * Create a default formatter if one hasn't already been created.
   *
   * @param String The name of the formatter class.
   * @param Hashtable Keyed by class name, containing the instatiated formatter.
   */

  public static void buildFormatter(String formatterName, Hashtable formatters) {
    // An existing entry is kept, so each class name is instantiated at most once per table.
    // Failures are logged and leave no entry, so a later call tries again.
    if (!formatters.containsKey(formatterName)) {
      debug("Creating formatter: " + formatterName);
      Class theClass = null;
      try {
        theClass = Class.forName(formatterName);
      } catch (ClassNotFoundException ex) {
        Object args[] = {formatterName};
        UtTrace.logError(m_loader.format(
                         "FORMATTER_NOT_FOUND", args));
        return;
      }

      if (!hasDefaultConstructor(theClass)) {
        Object args[] = {formatterName};
        UtTrace.logError(m_loader.format(
                         "NO_DEFAULT_CONSTRUCTOR", args));
        UtTrace.logError(m_loader.format(
                         "MAY_NEED_SET_FORMATTER"));
        return;
      }

      DataFormatter formatter = null;
      try {
        // Any instantiation error, or a class that is not a DataFormatter, is logged and nothing
        // is cached.
        formatter = (DataFormatter) theClass.newInstance();
      } catch (Exception ex) {
        UtTrace.logError(ex);
        return;
      }

      // add to hash cache.
      formatters.put(formatterName,formatter);
    }

  }

  /* Clone the Cookies (or start empty) and add all the Renderer
   * Properties to them. Values under keys ending with ".ELEMENTMANAGER"
   * are wrapped in a UIElementRenderer and stored under the same key
   * ending with ".ELEMENTRENDERER" instead.
   */
  static Properties massageProperties( Properties cookies,
                                       Properties renderProps,
                                       UserTaskManager utm) {


    Object           value = null;
    Properties       props = null;

    if (cookies != null) {
      // The cookies are cloned, so adding renderer properties never changes the caller's cookies.
      props = (Properties) cookies.clone();
    } else {
      props = new Properties();
    }

    // Load the Properties from RendererProperties.
    if (renderProps != null) {
      Enumeration propNames = renderProps.propertyNames();
      value = null;

      // Parse each Property Name
      while (propNames.hasMoreElements()) {
        Object key = propNames.nextElement();

        // Should always be a string property
        if (key instanceof String) {
          String keyString = (String) key;

          // look for properties ending in ELEMENTMANAGER
          // take these out and make them UIElements
          if (keyString.endsWith(".ELEMENTMANAGER")) {

            UIElementRenderer root = null;
            try {
                // A value that is not an ElementManager is logged, and nothing is stored under
                // the renderer key. The original ELEMENTMANAGER key is never copied.
                root = new UIElementRenderer( (ElementManager)renderProps.get
                                                                      (key), utm);
            } catch (ClassCastException e) {
              UtTrace.logError("Value for key "
                               + keyString + " is not an instanceof ElementManager"
                               , e);
            }
            // Now Reset the ID;
            int lastDot = keyString.lastIndexOf(".");
            String rendererKey = keyString.substring(0, lastDot) +
                                 ".ELEMENTRENDERER";
            // Renderer properties are put after the clone, so they replace cookie entries that use
            // the same key.
            if (root != null)
              props.put(rendererKey, root);

          } else {

            //  Finally, put all the other values in the properties.
            props.put(key, renderProps.get(key));
          }

        } else
          // non-string keys are copied unchanged
          props.put(key, renderProps.get(key));
      } // while
    }  // if  renderProps
    return props;
  }

  /* take the passed object and remove any hashtable value associated with
   * it
   */
  public static void removeValue(Hashtable ht, Object i) {
      // Every key mapped to a value equal to i is removed, not just the first one.
      if ((ht == null) || (i == null))
          return;

      Enumeration e = ht.keys();

      while (e.hasMoreElements()) {
          Object  k = e.nextElement();

          if (i.equals(ht.get(k)))
              ht.remove(k);
      }

      return;
  }

  private static void debug(String message) {
    return;
  }

  private static String Copyright() {
    return "(C)Copyright Example Vendor 2000, 2001";
  }

}
