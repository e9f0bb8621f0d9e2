/*
 * Holds the AUIML vocabulary as two string tables: AUIMLTags for element tags and AUIMLAttribs for
 * attribute names. Each table is paired with int constants equal to the position of that name in
 * the table, so AUIMLTags[TABLE] is "TABLE" and AUIMLAttribs[BINDING] is "BINDING". Smaller tables
 * and string constants give the allowed values of some attributes. getIndex scans a table to map a
 * name back to its position. Tag and attribute numbers overlap (TABLE and TYPE are both 17), so an
 * int alone does not say which table it indexes.
 */
package com.ibm.ui.framework;

/** The TAGS define the AUIML vocabulary and the keys used in the attributes
  * container of an Element
  * <p>
  *    Current XML tags
  */
public class UITags
{
   /** the set of known AUIML tags
     */
   public static final String[] AUIMLTags =
                                       {
                                          "CAPTION",
                                          "HINT",
                                          "HELP",
                                          "META-TEXT",
                                          "META-IMAGE",
                                          "META-AUDIO",
                                          "A",
                                          "MN",
                                          "P",
                                          "VALUE",
                                          "WHEN-SELECTED",
                                          "CHANGE-ITEM",
                                          "REFRESH-ITEM",
                                          "DISPLAY-ITEM",
                                          "DATA-GROUP",
                                          "GROUP",
                                          "CHOICE",
                                          "TABLE",
                                          "ROW-STRUCTURE",
                                          "ROW",
                                          "TREE",
                                          "NODE",
                                          "ACTION-GROUP",
                                          "ACTION-LIST",
                                          "CONTEXT-GROUP",
                                          "ACTION",
                                          "ACCELERATOR",
                                          "STRING",
                                          "NUMBER",
                                          "DATE",
                                          "TIME",
                                          "BOOLEAN",
                                          "IMAGE",
                                          "AUDIO",
                                          "INCLUDE",
                                          "AUIML",
                                          "VALID-VALUE",
                                          "STRING-ENUMERATION",
                                          "NUMBER-ENUMERATION",
                                          "DATETIME-ENUMERATION",
                                          "COLUMN"
                                       };
   /** Element tag types
     */
   public final static int CAPTION = 0;
   public final static int HINT = 1;
   public final static int HELP = 2;
   /**
    * Hyphenated tag names map to underscored constants, e.g. "META-TEXT" at position 3 is
    * META_TEXT.
    */
   public final static int META_TEXT = 3;
   public final static int META_IMAGE = 4;
   public final static int META_AUDIO = 5;
   public final static int A = 6;
   public final static int MN = 7;
   public final static int P = 8;
   public final static int VALUE = 9;
   public final static int WHEN_SELECTED = 10;
   public final static int CHANGE_ITEM = 11;
   public final static int REFRESH_ITEM = 12;
   public final static int DISPLAY_ITEM = 13;
   public final static int DATA_GROUP = 14;
   public final static int GROUP = 15;
   public final static int CHOICE = 16;
   public final static int TABLE = 17;
   public final static int ROW_STRUCTURE = 18;
   public final static int ROW = 19;
   public final static int TREE = 20;
   public final static int NODE = 21;
   public final static int ACTION_GROUP = 22;
   public final static int ACTION_LIST = 23;
   public final static int CONTEXT_GROUP = 24;
   public final static int ACTION = 25;
   public final static int ACCELERATOR = 26;
   public final static int STRING = 27;
   public final static int NUMBER = 28;
   public final static int DATE = 29;
   public final static int TIME = 30;
   public final static int BOOLEAN = 31;
   public final static int IMAGE = 32;
   public final static int AUDIO = 33;
   public final static int INCLUDE = 34;
   public final static int AUIML = 35;
   public final static int VALID_VALUE = 36;
   public final static int STRING_ENUMERATION = 37;
   public final static int NUMBER_ENUMERATION = 38;
   /**
    * The string here is "DATETIME-ENUMERATION", but the constant splits the word as DATE_TIME. The
    * tag name therefore cannot be rebuilt from the constant name just by swapping underscores for
    * hyphens.
    */
   public final static int DATE_TIME_ENUMERATION = 39;
   /**
    * COLUMN, at 40, is the last of the 41 tags. A new tag keeps the mapping only if it is appended
    * to AUIMLTags and numbered 41. Inserting it earlier would shift every later string away from
    * its constant.
    */
   public final static int COLUMN = 40;

   /**
    * 200 lies past the end of AUIMLTags, so it cannot index that table, and getIndex never returns
    * it.
    */
   public final static int DATA_ITEM = 200; // pseudo type

   /** attribute names- these correspond to the attribute keys held in the
     * ElementAttributeContainer.  Some of these will need to have the String
     * values parsed to a specific type-- these should provide convenience methods
     * to do so, especially for the enumerated lists.
     */

   public static final String[] AUIMLAttribs = {
   // 0
                                                  "STATE",
                                                  "ALIAS",
                                                  "SRC",
                                                  "CONDITION",
                                                  "ITEM-NAME",
                                                  "SHOWN",
                                                  "ENABLED",
                                                  "SELECTED",
                                                  "NAME",
                                                  "TEMPLATE",
                                                  "VALID",
                                                  "NOTIFY-COMPLETE",
                                                  "NOTIFY-SELECTION",
                                                  "TEST",
                                                  "BINDING",
   // 15
                                                  "OPTIMUM-SIZE",
                                                  "SELECTION-POLICY",
                                                  "TYPE",
                                                  "DEFAULT",
                                                  "KEY",
                                                  "MODIFIER",
                                                  "READ-ONLY",
                                                  "MANDATORY",
                                                  "FORMAT-BINDING",
                                                  "MIN-LENGTH",
   // 25
                                                  "MAX-LENGTH",
                                                  "OPTIMUM-LENGTH",
                                                  "OBSCURED",
                                                  "MIN",
                                                  "MAX",
                                                  "INCREMENT",
                                                  "PRECISION",
                                                  "EARLIEST",
                                                  "LATEST",
                                                  "HREF",
   // 35
                                                  "INITIAL-BINDING",
                                                  "STYLE",
                                                  "ENUMERATION",
                                                  "FOCUSED"
                                               };

   /**
    * STATE is position 0 of AUIMLAttribs. The attribute constants run from 0 to FOCUSED at 38
    * across its 39 entries, with the same hyphen-to-underscore naming as the tags.
    */
   public static final int STATE = 0;
     /**
      * Positions in this table are given by SINGLE through STATIC below, e.g.
      * STYLEStrings[EXPANDABLE] is "EXPANDABLE".
      */
     public static final String [] STYLEStrings =
                                {"SINGLE",
                                 "DUAL",
                                 "SERIAL",
                                 "SELECTABLE",
                                 "EXPANDABLE",
                                 "STATIC"
                                };
     /**
      * This SINGLE indexes STYLEStrings. The "SINGLE" in POLICYStrings is indexed by POLICYSINGLE
      * instead, though both equal 0.
      */
     public static final int SINGLE = 0;
     public static final int DUAL = 1;
     public static final int SERIAL = 2;
     public static final int SELECTABLE = 3;
     public static final int EXPANDABLE = 4;
     public static final int STATIC = 5;

   // ALIAS is a string or STRING
   public static final int ALIAS = 1;
   // SRC is the url link to something external
   public static final int SRC = 2;
   // CONDITION is a boolean or BOOLEAN
   public static final int CONDITION = 3;
   // ITEM-NAME is a string
   public static final int ITEM_NAME = 4;
   // SHOWN is a boolean or BOOLEAN
   public static final int SHOWN = 5;

   public static final int ENABLED = 6;
   public static final int SELECTED = 7;

   public static final int NAME = 8;

   public static final int TEMPLATE = 9;

   // VALID is an enumeration
   public static final int VALID = 10;
     /**
      * These are strings, not booleans. An attribute value of "TRUE" equals this constant under
      * String.equals, whereas "true" does not.
      */
     public static final String TRUE = "TRUE";
     public static final String FALSE = "FALSE";

   public static final int NOTIFY_COMPLETE = 11;
   public static final int NOTIFY_SELECTION = 12;
   public static final int TEST = 13;

   /**
    * Used as AUIMLAttribs[BINDING] when a node element built in buildNodeElms copies its group's
    * "BINDING" attribute.
    */
   public static final int BINDING = 14;

   // OPTIMUM-SIZE is a number-string or NUMBER
   public static final int OPTIMUM_SIZE = 15;

   // SELECTION-POLICY is an enumerated string or STRING
   public static final int SELECTION_POLICY = 16;
     /**
      * The positions here are POLICYSINGLE 0, SINGLERANGE 1 and MULTIPLE 2. The constants below
      * are declared out of that order, so check their values, not their order of declaration, when
      * adding one.
      */
     public static final String [] POLICYStrings =
                                {"SINGLE",
                                 "SINGLE-RANGE",
                                 "MULTIPLE"
                                };
     public static final int POLICYSINGLE = 0;
     public static final int MULTIPLE = 2;
     public static final int SINGLERANGE = 1;

   public static final int TYPE = 17;
   public static final int DEFAULT = 18;
   public static final int KEY = 19;
   public static final int MODIFIER = 20;

   // READ-ONLY is a boolean
   public static final int READ_ONLY = 21;

   // MANDATORY is a boolean
   public static final int MANDATORY = 22;
   public static final int FORMAT_BINDING = 23;

   public static final int MIN_LENGTH = 24;
   public static final int MAX_LENGTH = 25;
   public static final int OPTIMUM_LENGTH = 26;

   public static final int OBSCURED = 27;

   public static final int MIN = 28;
   public static final int MAX = 29;

   public static final int INCREMENT = 30;
   public static final int PRECISION = 31;
   public static final int EARLIEST = 32;
   public static final int LATEST = 33;
   public static final int HREF = 34;
   public static final int INITIAL_BINDING = 35;

   public static final int STYLE = 36;

   public static final int ENUMERATION = 37;

   /**
    * FOCUSED, at 38, is the last attribute. As with the tags, a new attribute must be appended to
    * AUIMLAttribs and numbered 39 onward, so that every constant keeps pointing at its own name.
    */
   public static final int FOCUSED = 38;

   /**
    * These state words are plain strings with no table or index behind them. OPEN and OPENED are
    * distinct values, so comparing against one does not match the other.
    */
   public static final String OPENED = "OPENED";
   public static final String CLOSED= "CLOSED";
   public static final String OPEN= "OPEN";

   public static final String NONE = "NONE";

   /**
    * Returns the first position whose entry equals tag, or -1 when no entry does. Matching uses
    * String.equals, so it is exact and case-sensitive: getIndex(AUIMLAttribs, "BINDING") gives 14,
    * equal to BINDING, while "binding" gives -1. A null tag yields -1, and a null types array
    * throws NullPointerException. "SINGLE" sits at 0 in both STYLEStrings and POLICYStrings, so
    * the caller must pass the table that matches the attribute.
    */
   public static int getIndex( String [] types, String tag )
   {
      int len = types.length;
      for( int i = 0; i < len; i++ )
      {
         if( types[i].equals( tag ))
            return i;
      }
      // -1 is outside every table, so callers must test for it before indexing; otherwise the
      // array access throws ArrayIndexOutOfBoundsException.
      return -1;
   }
     private static String Copyright(){return "(C)Copyright Example Vendor 2000, 2001";}
}
