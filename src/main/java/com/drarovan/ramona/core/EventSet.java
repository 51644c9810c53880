package com.drarovan.ramona.core;

import unnamed.EventContext;

/**
 * The set of events that an action listens to, to know when to update its state: events of the
 * module registry by id, and events of a context, by the kind of object and the property.
 */
public interface EventSet {

    /** Adds the registry event with the given id. */
    void add(int eventId);

    /** Adds the event of property on the objects of kind, as context reports it. */
    void add(EventContext context, int kind, int property);
}
