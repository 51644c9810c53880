package com.drarovan.ramona.core;

import unnamed.Attachable;
import unnamed.EventListener;
import unnamed.PositionListener;

/**
 * Observes the objects of one class under a group: the observer is attached to the group, and
 * each object of the class that it is told of is handed to its adapter.
 */
public final class ObjectObservers {

    private ObjectObservers() {
    }

    /** Attaches an observer of the objects of type to group and returns it. */
    public static Observer observe(Group group, Class type, PositionListener positionListener, Object adapter) {
        final Observer observer = new Observer(type, positionListener, adapter);
        group.addAttachable(observer);
        return observer;
    }

    /** An observer of the objects of one class. */
    public static final class Observer implements Attachable {

        private final Class type;
        private final PositionListener positionListener;
        private final Object adapter;

        Observer(Class type, PositionListener positionListener, Object adapter) {
            this.type = type;
            this.positionListener = positionListener;
            this.adapter = adapter;
        }

        public Class getType() {
            return type;
        }

        public PositionListener getPositionListener() {
            return positionListener;
        }

        /** Hands object to the adapter when it is of the observed class. */
        public void objectAdded(Object object) {
            if (type.isInstance(object) && adapter instanceof EventListener)
                ((EventListener) adapter).eventOccurred(object);
        }
    }
}
