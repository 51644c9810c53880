package com.drarovan.flt.document.core.iface.clipboard;

import java.util.List;

import unnamed.Completion;
import unnamed.OrderedMarker;

/**
 * Clipboard content of markers (such as notes) copied from a source marker at a position.
 */
public abstract class MarkerClipboard extends AbstractClipboardContent
{
	protected MarkerClipboard(final List markers, final OrderedMarker source, final double position, final Class type)
	{
		super(markers, source, position, type);
	}

	/** The marker the copy was taken from. */
	public OrderedMarker getTarget()
	{
		return (OrderedMarker) getItem();
	}

	/** The offset of the copy from the start of its source. */
	public double getInitialOffset()
	{
		return getTargetPosition();
	}

	@Override
	public String displayName()
	{
		return getLabel();
	}

	/** Ends a paste of the markers, reporting it done. */
	public void commit(final Completion completion)
	{
		complete(completion);
	}
}
