package com.ibm.ui.framework;

import java.util.Vector;

/**
 * Descriptor of a column of a table, as a DataBean gives it to build the table's row structure:
 * its name, title, type (0 string, 1 number, 2 date, 3 time, 4 boolean, 5 image, 6 audio), an
 * optional formatter and sort comparator, whether it is read-only, and its valid values if the
 * column is an enumeration.
 */
public class ColumnDescriptor extends AbstractDescriptor
{
   private int           m_type;
   private DataFormatter m_formatter;
   private String        m_sortComparator;
   private boolean       m_readOnly;
   /** the valid values (Strings); a column with none is not an enumeration
     */
   Vector m_enumerators = new Vector();

   //------------------------------------------------------------
   public ColumnDescriptor( String name, String title, int type )
   {
      super( name, title );
      // This leaves no formatter and no comparator; the column is not read-only and not an
      // enumeration.
      m_type = type;
   }

   /**
    * @param formatter formatter of the column's values, or null; it is rebuilt by its class name,
    *        so it needs a constructor without arguments
    * @param sortComparator name of the comparator that sorts the column, or null
    * @param enumerators the valid values, or null
    */
   public ColumnDescriptor( String name, String title, int type, DataFormatter formatter,
                            String sortComparator, boolean readOnly, String[] enumerators )
   {
      this( name, title, type );
      m_formatter = formatter;
      m_sortComparator = sortComparator;
      m_readOnly = readOnly;
      // A null or empty array leaves the column without valid values, so it is no enumeration.
      // Values keep their order, and duplicates are not removed.
      for( int i = 0; enumerators != null && i < enumerators.length; i++ )
         m_enumerators.addElement( enumerators[i] );
   }

   //------------------------------------------------------------
   public int getType()
   {
      return m_type;
   }

   //------------------------------------------------------------
   public DataFormatter getFormatter()
   {
      return m_formatter;
   }

   //------------------------------------------------------------
   public String getSortComparator()
   {
      return m_sortComparator;
   }

   //------------------------------------------------------------
   public boolean isReadOnly()
   {
      return m_readOnly;
   }
}
