/*
 * Base for insertion points that paste into a project document supplied by subclasses, keeping the
 * clip item it was made with. Enabling, compatibility, selection and refresh after an insertion
 * all follow from that document, and the static helpers return null for any other kind of element.
 */
package com.drarovan.flt.document.core.iface.clipboard;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import unnamed.ClipItem;
import unnamed.Element2;
import unnamed.Target3;

public abstract class DocumentInsertionPoint extends Element2
{
	private final ClipItem target;

	public static ProjectDocument getProject(final Element2 insertionPoint)
	{
		if (insertionPoint instanceof DocumentInsertionPoint)
		{
			return ((DocumentInsertionPoint)insertionPoint).getDocument();
		}
		return null;

	}
	
	public static ClipItem getFileLocation(final Element2 insertionPoint)
	{
		if (insertionPoint instanceof DocumentInsertionPoint)
		{
			return ((DocumentInsertionPoint)insertionPoint).getClipItem();
		}
		return null;

	}
	
	protected DocumentInsertionPoint(ClipItem clipItem)
	{
		this.target = clipItem;
	}

	public ClipItem getClipItem()
	{
		return target;
	}

	
	@Override
	public boolean isEnabled()
	{
		final ProjectDocument document = getDocument();
		// A null document means disabled, and a locked or read-only document also refuses
		// insertions.
		return document != null && !document.isLocked() && !document.isReadOnly();
	}
	
	public abstract ProjectDocument getDocument();

	@Override
	protected void onInserted(Target3 result)
	{
		final ProjectDocument document = getDocument();
		if (document !=null)
		{
			document.refresh();
		}
	}
	
	
	@Override
	protected boolean isCompatibleWith(final Element2 other)
	{
		// The cast is unchecked, so the other element must be a DocumentInsertionPoint or this
		// throws ClassCastException; two points match only when they share the very same document
		// instance.
		return getDocument() == ((DocumentInsertionPoint) other).getDocument();
	}

	@Override
	public void onSelectionChanged(final boolean selected)
	{
		final ProjectDocument document = getDocument();
		if (document != null)
		{
			// Deselecting sets the document's selection holder to null rather than restoring an
			// earlier point.
			document.getSelectionHolder().setValue(selected ? this : null);
		}
	}

	/** The document this point pastes into (see getDocument). */
	public ProjectDocument getProject()
	{
		return getDocument();
	}
}
