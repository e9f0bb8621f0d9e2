package com.ibm.ui.framework.swing;

import com.ibm.aui.DataDefinition;
import com.ibm.aui.DataElement;
import com.ibm.aui.DataException;
import com.ibm.aui.swing.SrAbstractDescriptor;
import com.ibm.aui.swing.SrChoiceDescriptor;
import com.ibm.aui.swing.SrItemDescriptor;
import com.ibm.aui.swing.SrItemDescriptorSw;
import com.ibm.aui.swing.SrNodeDescriptor;
import com.ibm.aui.swing.SrNodeDescriptorSw;
import com.ibm.ui.framework.AbstractDescriptor;
import com.ibm.ui.util.UtTrace;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTree;

class SwUtilities
{
	/**
	 * Determines if the given DataElement decedent has an ancestor
	 * as the given ancestor.
	 * 
	 * @param element The element for which to make the check.
	 * @param ancestor The potential parent element for which to check.
	 * 
	 * @return boolean True if the element has the correct ancestor.
	 * 				False otherwise.
	 */
	static boolean isChild(DataElement element,
					  DataElement ancestor,
					  DataDefinition dd)
	{
		boolean result = false;
		// Walks up through parents, comparing names, and stops at the first match or when the
		// parent chain ends; the element itself counts as its own ancestor.
		while (!result && element != null)
		{
			try 
			{
				if (element.getName().equals(ancestor.getName()))
				{
					result = true;
				}
			}
			catch (DataException de)
			{
				de.fillInStackTrace();
				UtTrace.logError(de);
			}
			
			// The walk ends only when getParentElement returns null, so the parent chain must have
			// a root.
			element = dd.getParentElement(element);
		}
	
		return result;
	}

	/**
	 * Parses the name to remove any element qualification.
	 * 
	 * @param name The name from which to remove the qualification.
	 * 
	 * @return String The unqualified name.
	 */
	static String removeQualifier(String name)
	{		
		// check for embedded qualifier
		int index = name.indexOf(".");
		if (index > -1)
		{
			// exists so strip off
			name = name.substring(index+1);		
		}
		
		return name;
	}

	/**
	 * Prepends the 'qualifier' parameter onto the 'name'
	 * parameter and returns the result.
	 * 
	 * @param name The name to qualify.
	 * @param qualifier The qualification to prepend. 
	 * 
	 * @return String The qualified name.
	 */
	static String qualify(String name, String qualifier)
	{		
		// For example qualify("x", "a") gives "a.x".
		return qualifier + "." + name;
	}

    /**
     * This method attempts to turn the given name into a data element
     * name, i.e. the correct form.  To do so it tries a number of
     * manipulations on the given name, and accepts one if the DD
     * contains the manipulated name as a data element name:
     * 1) name itself
     * 2) without a qualifier
     * 3) without a qualifier, qualified with the ref'ing element's name
     * 4) with the root of the ref'ing element's name prepended to
     * the given name.
     *
     * @param name
     * @param ref
     * @param dd
     * @return String Adjusted name
     */
	static String massageName(String name,
						DataElement ref,
						DataDefinition dd)
	{
		String startName = name;
		String resultName = null;
		DataElement result;
		if (name == null)
		{
			UtTrace.logError("Null name passed to massageName", new Exception());
			return null;
		}
		else
		{
			// look for name as is first
			result = dd.getElement(name);
			if (result != null)
			{
				resultName = name;
			}
			else
			{
				// strip off the qualification		
				resultName = removeQualifier(name);			
				
				// resolve the unqualified name
				if (resultName != null)
				{
					result = dd.getElement(resultName);
				}
				
				// A null ref here throws a NullPointerException, which is not caught.
				if (result == null)
				{
					// resolve as a child element of the ref'ing element
					try 
					{
						// If getName throws, resultName keeps the unqualified name, so the lookup
						// below repeats the previous attempt.
						resultName = qualify(resultName,ref.getName());
					}
					catch (DataException de)
					{
						de.fillInStackTrace();
						UtTrace.logError(de);
					}
	
					if (resultName != null)
					{
						result = dd.getElement(resultName);
					}
					
					if (result == null)
					{
						String nearestRoot;
						// try qualifying with the nearest root
						try 
						{
							// get 'nearest' root
							nearestRoot = ref.getName();
							// The nearest root is the ref's name up to its first dot; for ref
							// "a.b" and name "x.y" this tries "a.x.y", using the original name,
							// not the stripped one.
							int firstDot = nearestRoot.indexOf(".");
							if (firstDot > -1)
								nearestRoot = nearestRoot.substring(0,firstDot);
						
							// qualify the original name with the nearest root
							resultName = nearestRoot + "." + startName;
						}
						catch (DataException de)
						{
							de.fillInStackTrace();
							UtTrace.logError(de);
						}
						
						if (resultName != null)
							result = dd.getElement(resultName);
					}
				}
			}
		}
		
		// When no form resolves, the original name is returned, never null, except for null input.
		if (result == null)
		{
			// just make it the given name
			resultName = startName;

			// this is so bad, let's bitch about it in the log file
	        UtTrace.logError("Unable to resolve element for Name: " + startName, new Exception());
		}
		
		return resultName;
	}


/**
 * Returns the component itself when it is null or not one of the four wrapped Swing types. JTable
 * is tested first, so subclass order matters.
 */
public static Component wrapComponent(Component comp, RendererListenerFW listener, DataDefinition dd)
{
	if (comp == null)
		return comp;
	
	if (comp instanceof JTable)
		return new SwJTable((JTable)comp, listener, dd);
	else if (comp instanceof JList)
		return new SwJList((JList)comp, listener, dd);
	else if (comp instanceof JComboBox)
		return new SwJComboBox((JComboBox)comp, listener, dd);
    else if (comp instanceof JTree)
        return new SwJTree((JTree)comp, listener, dd);
    else
		return comp;
}

/*************************************************************
 * This method takes an SrAbstractDescriptor and returns an
 * AbstractDescriptor.
 */
static AbstractDescriptor getAbstractDescriptor(SrAbstractDescriptor d,
                                          RendererListenerFW l,
                                          DataDefinition dd)
{
    AbstractDescriptor ret = null;
    if (d == null)
        return ret;

    // first look for corresponding AbstractDescriptor (a model made without a panel has none)
    ret = l == null ? null : l.getDescriptor(dd.getElement(d.getName()));
    if (ret != null)
    {
        ret = updateDescriptor(d, ret);
        return ret;
    }

    // didn't exist so create the appropriate AbstractDescriptor
    if (d instanceof SrChoiceDescriptor)
        ret = new ChoiceDescriptor(d.getName(), null);
    else if (d instanceof SrItemDescriptor)
        ret = new ItemDescriptor(d.getName(), null);
    else if (d instanceof SrNodeDescriptor)
        ret = new NodeDescriptor(d.getName(), null, null);

    // Descriptor types other than the three handled leave ret null, and updateDescriptor then
    // throws.
    ret = updateDescriptor(d, ret);

    return ret;
}
/*************************************************************
 * This method updates the given AbstractDescriptor to hold the
 * values from the given SrAbstractDescriptor.
 */
static AbstractDescriptor updateDescriptor(SrAbstractDescriptor d, AbstractDescriptor ret)
{
    ret.setTitle(d.getTitle());

    if (d instanceof SrChoiceDescriptor)
    {
        SrChoiceDescriptor d2 = (SrChoiceDescriptor)d;
        ChoiceDescriptor ret2 = (ChoiceDescriptor)ret;

        ret2.setImageSrc(d2.getImageSrc());
    }
    else if (d instanceof SrItemDescriptor)
    {
        SrItemDescriptor d2 = (SrItemDescriptor)d;
        ItemDescriptor ret2 = (ItemDescriptor)ret;

        ret2.setImageFile(d2.getImageSrc());
    }
    else if (d instanceof SrNodeDescriptor)
    {
        SrNodeDescriptor d2 = (SrNodeDescriptor)d;
        NodeDescriptor ret2 = (NodeDescriptor)ret;

        ret2.setImageFile(d2.getImageSrc());
        ret2.setExpandedImageFile(d2.getImageSrcSelected());
        ret2.setExpandRequested(d2.getExpandRequested());
        ret2.setLeaf(d2.isLeaf());
    }

    return ret;
}
/*************************************************************
 * This method takes an AbstractDescriptor and returns an
 * SrAbstractDescriptor.
 */
static SrAbstractDescriptor getSrAbstractDescriptor(AbstractDescriptor d,
                                              RendererListenerFW l,
                                              DataDefinition dd)
{
    if (d == null)
        return null;

    SrAbstractDescriptor sr = null;

    // create the appropriate SrAbstractDescriptor
    if (d instanceof ChoiceDescriptor)
        sr = new SrChoiceDescriptor(d.getName(), null);
    else if (d instanceof ItemDescriptor)
        sr = new SrItemDescriptorSw(d.getName(), null);
    else if (d instanceof NodeDescriptor)
        sr = new SrNodeDescriptorSw(d.getName(), null, null);

    // An AbstractDescriptor type other than the three handled leaves sr null, and this call then
    // throws.
    sr = updateSrDescriptor(sr, d);

    return sr;
}
/*************************************************************
 * This method updates the given SrAbstractDescriptor to hold the
 * values from the given AbstractDescriptor.
 */
static SrAbstractDescriptor updateSrDescriptor(SrAbstractDescriptor sr, AbstractDescriptor d)
{
    sr.setTitle(d.getTitle());

    if (sr instanceof SrChoiceDescriptor)
    {
        SrChoiceDescriptor sr2 = (SrChoiceDescriptor)sr;
        ChoiceDescriptor d2 = (ChoiceDescriptor)d;

        sr2.setImageSrc(d2.getImageSrc());
    }
    else if (sr instanceof SrItemDescriptorSw)
    {
        SrItemDescriptorSw sr2 = (SrItemDescriptorSw)sr;
        ItemDescriptor d2 = (ItemDescriptor)d;

        sr2.setImageFile(d2.getImageSrc());
        // Item icon positions are copied only in this direction; updateDescriptor does not copy
        // them back.
        sr2.setVerticalIconPosition(d2.getVerticalIconPosition());
        sr2.setHorizontalIconPosition(d2.getHorizontalIconPosition());
    }
    else if (sr instanceof SrNodeDescriptorSw)
    {
        SrNodeDescriptorSw sr2 = (SrNodeDescriptorSw)sr;
        NodeDescriptor d2 = (NodeDescriptor)d;

        sr2.setImageFile(d2.getImageSrc());
        sr2.setExpandedImageFile(d2.getImageSrcOpened());
        sr2.setExpandRequested(d2.isExpandRequested());
        sr2.setLeaf(d2.isLeaf());
    }

    return sr;
}
/*************************************************************
 * This method converts an array of SrAbstractDescriptors to an
 * array of AbstractDescriptors.
 */
static Object[] getAbstractDescriptorArray(Object[] d,
                                            RendererListenerFW l,
                                            DataDefinition dd)
{
    // only convert SrDescriptors
    if (d != null && d.length > 0 &&
        (d[0] instanceof SrItemDescriptor || d[0] instanceof SrChoiceDescriptor
        || d[0] instanceof SrNodeDescriptor))
    {
        AbstractDescriptor[] ad = null;
        if (d[0] instanceof SrItemDescriptor)
        {
            ad = new ItemDescriptor[d.length];
            for (int i = 0; i < ad.length; i++)
                ad[i] = getAbstractDescriptor((SrItemDescriptor)d[i], l, dd);
        }
        else if (d[0] instanceof SrChoiceDescriptor)
        {
            ad = new ChoiceDescriptor[d.length];
            for (int i = 0; i < ad.length; i++)
                ad[i] = getAbstractDescriptor((SrChoiceDescriptor)d[i], l, dd);
        }
        else if (d[0] instanceof SrNodeDescriptor)
        {
            ad = new NodeDescriptor[d.length];
            for (int i = 0; i < ad.length; i++)
                ad[i] = getAbstractDescriptor((SrNodeDescriptor)d[i], l, dd);
        }

        return ad;
    }

    // no conversion needed so just return same array
    else
        return d;
}
/*************************************************************
 * This method converts an array of AbstractDescriptors to an
 * array of SrAbstractDescriptors.
 */
static Object[] getSrAbstractDescriptorArray(Object[] d,
                                            RendererListenerFW l,
                                            DataDefinition dd)
{
    // only convert AbstractDescriptors
    if (d != null && d.length > 0 &&
        (d[0] instanceof ItemDescriptor || d[0] instanceof ChoiceDescriptor
        || d[0] instanceof NodeDescriptor))
    {
        // Unlike the reverse conversion, the result is always typed SrAbstractDescriptor[].
        SrAbstractDescriptor[] s = new SrAbstractDescriptor[d.length];
        if (d[0] instanceof ItemDescriptor)
        {
            for (int i = 0; i < s.length; i++)
                s[i] = getSrAbstractDescriptor((ItemDescriptor)d[i], l, dd);
        }
        else if (d[0] instanceof ChoiceDescriptor)
        {
            for (int i = 0; i < s.length; i++)
                s[i] = getSrAbstractDescriptor((ChoiceDescriptor)d[i], l, dd);
        }
        else if (d[0] instanceof NodeDescriptor)
        {
            for (int i = 0; i < s.length; i++)
                s[i] = getSrAbstractDescriptor((NodeDescriptor)d[i], l, dd);
        }

        return s;
    }

    // no conversion needed so just return same array
    else
        return d;
}

    private static String getCopyright() { return "(C)Copyright Sample Company 2000, 2001"; }
}
