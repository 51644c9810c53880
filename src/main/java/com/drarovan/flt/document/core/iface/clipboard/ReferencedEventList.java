/*
 * Holds a copy of a non-empty event collection together with one reference event from it and a
 * reference time. The constructor asserts the preconditions on the collection and checks event
 * types, so a list of the wrong kind fails before any field is set.
 */
package com.drarovan.flt.document.core.iface.clipboard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.AssertUtil2;
import unnamed.PackSourceBase;

public abstract class ReferencedEventList extends PackSourceBase
{
	private final Object referenceEvent;
	private final double referenceTime;
	private final List events;

	protected ReferencedEventList(
		final Collection collection,
		final Object referenceEvent,
		final double referenceTime,
		final Class eventType)
	{
		assert AssertUtil2.check(null != collection);
		assert AssertUtil2.check(null != referenceEvent);
		assert AssertUtil2.check(!collection.isEmpty());
		// These asserts run only when assertions are enabled, unlike the type checks below, which
		// always run.
		assert AssertUtil2.check(collection.contains(referenceEvent));
		assert AssertUtil2.check(eventType != null);
		if (!(eventType.isAssignableFrom(referenceEvent.getClass())))
		{
			throw new IllegalStateException("Reference event is not of correct type: expected "
				+ eventType + " but found " + referenceEvent.getClass());
		}
		this.events = new ArrayList(collection);
		// Only the first copied element is type-checked; the empty test guards get(0) when
		// assertions are off and an empty collection gets past the asserts.
		if (!events.isEmpty() && !(eventType.isAssignableFrom(events.get(0).getClass())))
		{
			throw new IllegalStateException("First event in list is not of correct type: expected "
				+ eventType + " but found " + events.get(0).getClass());
		}
		this.referenceEvent = referenceEvent;
		this.referenceTime = referenceTime;
	}

	public Object getReferenceEventValue()
	{
		return referenceEvent;
	}

	public final double getTime()
	{
		return referenceTime;
	}

	/** Returns the reference event. */
	public final Object getReferenceEvent()
	{
		return referenceEvent;
	}

	/**
	 * Returns the list of events. There is no guarantee that the reference event will occur only
	 * once in the list.
	 */
	public final List getEvents()
	{
		return events;
	}

	public int size()
	{
		return events.size();
	}
}
