package com.ibm.ui.framework.swing;

import java.awt.Toolkit;

import javax.swing.JComboBox;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;
import javax.swing.text.Segment;

/**
 * Plain document that limits the text to a maximum length, where 0 means no limit. When attached
 * to a combo box, it also accepts any text that is a prefix of one of the items.
 */
public class TextDocument extends PlainDocument
{
	private int m_maxLength;
	// combo box whose items are matched against the text being inserted
	private JComboBox m_comboBox;// reference to combo

	public TextDocument(int maxLength)
	{
		m_maxLength = maxLength;
		m_comboBox = null;
	}// end constructor

	public TextDocument(int maxLength, JComboBox aComboBox)
	{
		m_maxLength = maxLength;
		m_comboBox = aComboBox;

		// end construct if no combo
		if (m_comboBox == null)
			return;

		// make a new document, copying in any existing state from the component we're
		// to replace
		JTextComponent theCombo = (JTextComponent) m_comboBox.getEditor().getEditorComponent();
		// The combo box editor is assumed to be a JTextComponent whose document is an
		// AbstractDocument. Otherwise these casts throw ClassCastException.
		AbstractDocument thisDoc = (AbstractDocument) theCombo.getDocument();
		// copy in any document state that matters to us
		setDocumentProperties(thisDoc.getDocumentProperties());

		try
		{
			// The existing text is copied through insertString, so the length limit and combo box
			// matching already apply to it.
			this.insertString(0, thisDoc.getText(0, thisDoc.getLength()), null);
		} catch (BadLocationException caught)
		{
			// existing text could not be copied; start empty
		}// end try
	}// end constructor

	public TextDocument(int maxLength, JTextComponent anOldDoc)
	{
		m_maxLength = maxLength;

		// end construct if no document
		if (anOldDoc == null)
			return;
		// make a new document, copying in any existing state from the document we're
		// to replace
		AbstractDocument thisDoc = (AbstractDocument) anOldDoc.getDocument();
		// copy in any document state that matters to us
		setDocumentProperties(thisDoc.getDocumentProperties());

		try
		{
			this.insertString(0, thisDoc.getText(0, thisDoc.getLength()), null);
		} catch (BadLocationException caught)
		{
			// existing text could not be copied; start empty
		}// end try
	}// end constructor

	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException
	{
		if (str == null)
			return;

		Segment allText = new Segment();

		getText(0, getLength(), allText);
		String oldValue = allText.toString();

		String newValue;
		// This builds the text as it would look after the insert, so it can be compared against
		// the combo box items.
		newValue = oldValue.substring(0, offs) + str + oldValue.substring(offs, oldValue.length());

		// The comparison ignores case, but the text that is actually inserted keeps its original
		// case.
		newValue = newValue.toUpperCase();
		if (m_comboBox != null)
		{
			String next;
			int size = m_comboBox.getItemCount();
			String targetTxt = null;
			for (int cnt = 0; cnt < size; cnt++)
			{
				// current item as uppercase string
				next = m_comboBox.getItemAt(cnt).toString().toUpperCase();
				// A match on any item's prefix skips the length limit completely. For example,
				// "NE" matches the item "New York".
				if (newValue.length() <= next.length())
				{
					targetTxt = next.substring(0, newValue.length());
					if (newValue.equals(targetTxt))
					{
                        super.insertString(offs, str, a);
                        return;
					}// if exact match found
				}// if length suggests possible match
			}// for
		}// end if a combo document

		// Check for length
		if (((getLength() + str.length()) > m_maxLength) && (m_maxLength != 0))
		{
			// Only the part that fits is inserted. For example, with a maximum of 5, a current
			// length of 3 and "abcd" to insert, only "ab" goes in. The beep sounds even when part
			// of the text was inserted.
			if (getLength() < m_maxLength)
			{
				super.insertString(offs, str.substring(0, m_maxLength - getLength()), a);
			}
			Toolkit.getDefaultToolkit().beep();
		} else
		{
			super.insertString(offs, str, a);
		}
	}

	public int getMaxLength()
	{
		return m_maxLength;
	}

	public void setMaxLength(int maxLength)
	{
		this.m_maxLength = maxLength;
	}

	/**
	 * Returns copyright notice.
	 */
	private static String getCopyright()
	{
		return ("(C)Copyright Example Corp. 2000, 2001");
	}// end getCopyright()
}// end class TextDocument
