package com.drarovan.flt.document.core.iface.clipboard;

import com.drarovan.flt.document.core.iface.clipboard.note.ClipContentsNoteInsertionPoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import unnamed.Element2;
import unnamed.HeaderContext;
import unnamed.PackSourceBase;
import unnamed.Target3;

/**
 * Clipboard content made of copied items, one of them the item the copy was taken at, and the
 * position it was taken at. Subclasses build the pastes for each kind of insertion point.
 */
public abstract class AbstractClipboardContent extends PackSourceBase
{
	private final List items;
	private final Object item;
	private final double targetPosition;
	private final Class itemType;

	/**
	 * @param item the item the copy was taken at, one of items
	 * @param itemType the type every item has
	 */
	protected AbstractClipboardContent(final Collection items, final Object item, final double position, final Class itemType)
	{
		this.items = new ArrayList(items);
		this.item = item;
		this.targetPosition = position;
		this.itemType = itemType;
	}

	/**
	 * Content that keeps its items itself (ClipboardPasteTarget2): no items here, no anchor item,
	 * position 0.
	 */
	protected AbstractClipboardContent()
	{
		this(Collections.emptyList(), null, 0.0, Object.class);
	}

	/**
	 * The name shown for the content. Subclasses that name themselves through getDisplayName
	 * instead keep the content's own (class) name here.
	 */
	public String displayName()
	{
		return getName();
	}

	@Override
	public String getDisplayName()
	{
		return displayName();
	}

	@Override
	public List getItems()
	{
		return Collections.unmodifiableList(items);
	}

	public int getItemCount()
	{
		return items.size();
	}

	public boolean hasChildren()
	{
		return !items.isEmpty();
	}

	/** The item the copy was taken at. */
	public Object getItem()
	{
		return item;
	}

	public Class getItemType()
	{
		return itemType;
	}

	/** The position the copy was taken at. */
	public double getTargetPosition()
	{
		return targetPosition;
	}

	/** The items pasted, as the target's paste calls take them. */
	public List getSourceSet()
	{
		return getItems();
	}

	/** The item the paste is anchored at. */
	public Object getClipSource()
	{
		return item;
	}

	public AbstractClipboardContent getClipboard()
	{
		return this;
	}

	/** The items, as a selection. */
	public List getSelection()
	{
		return getItems();
	}

	/** The point this content pastes into when dropped at point; point itself by default. */
	public Element2 adaptInsertionPoint(final Element2 point)
	{
		return adjustInsertionPoint(point);
	}

	@Override
	public Element2 replaceInsertionPoint(final Element2 point)
	{
		return adaptInsertionPoint(point);
	}

	/** The paste built by supplier, which may be null when the paste is not offered. */
	public <T extends Target3> T acquireFrom(final HeaderContext context, final Supplier<T> supplier)
	{
		return supplier.get();
	}

	/** The paste target, offered under the same rule as acquireFrom. */
	public Target3 acquire(final HeaderContext context, final Target3 target)
	{
		return acquireFrom(context, () -> target);
	}

	/**
	 * The paste of the items onto a device or sample point. Copied clips are not pasted there, so
	 * none is offered.
	 */
	protected Target3 createPasteTarget(final Element2 point)
	{
		return null;
	}

	public Target3 insertContents(final ClipContentsNoteInsertionPoint point, final HeaderContext context)
	{
		return visitNote(point, context);
	}

	/** The paste of the items into the contents of a note clip; none by default. */
	public Target3 visitNote(final ClipContentsNoteInsertionPoint point, final HeaderContext context)
	{
		return visitClipContentsNote(point, context);
	}

	/**
	 * The point this content pastes into when dropped at point, under the name some contents
	 * (ArrangerTimeClipboardTarget) override; point itself by default.
	 */
	public Element2 adjustInsertionPoint(final Element2 point)
	{
		return point;
	}

	/** The paste into the contents of a note clip under its visitor name; none by default. */
	public Target3 visitClipContentsNote(final ClipContentsNoteInsertionPoint point, final HeaderContext context)
	{
		return null;
	}

	/** The paste onto a device or sample point under the name some contents use; see createPasteTarget. */
	protected Target3 createDefault(final Element2 point)
	{
		return createPasteTarget(point);
	}
}
