package com.ibm.ui.framework.swing;

import static org.junit.Assert.assertEquals;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Test;

public class TextDocumentTest
{
    /** A text field takes no more than the maximum length. */
    @Test
    public void limitsTheTextOfAField()
    {
        JTextField field = new JTextField();
        // The limit only applies once this document is set, so it must come before setText.
        field.setDocument(new TextDocument(5));
        field.setText("abcdefg");
        assertEquals("abcde", field.getText());
    }

    /** Inserting into partly filled text takes only the part that fits; 0 means no limit. */
    @Test
    public void limitCountsTheTextAlreadyThere() throws Exception
    {
        TextDocument doc = new TextDocument(5);
        doc.insertString(0, "abc", null);
        // After "abc" there is room for 2 of 5, so "XY" goes in at 1 and "Z" is dropped.
        doc.insertString(1, "XYZ", null);
        assertEquals("aXYbc", doc.getText(0, doc.getLength()));

        TextDocument open = new TextDocument(0);
        open.insertString(0, "no limit at all", null);
        assertEquals(15, open.getLength());
    }

    /** A prefix of a combo box item is kept whatever its length; other text is cut. */
    @Test
    public void comboItemPrefixPassesTheLimit() throws Exception
    {
        JComboBox combo = new JComboBox(new String[] { "New York", "Newark" });
        combo.setEditable(true);
        combo.setSelectedIndex(-1);
        TextDocument doc = new TextDocument(2, combo);
        // This is 5 characters against a limit of 2, but it is kept whole because it starts "New
        // York" when case is ignored.
        doc.insertString(0, "new y", null);
        assertEquals("new y", doc.getText(0, doc.getLength()));

        TextDocument other = new TextDocument(2, combo);
        other.insertString(0, "Boston", null);
        assertEquals("Bo", other.getText(0, other.getLength()));
    }
}
