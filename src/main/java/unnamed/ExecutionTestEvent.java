/*
 * Holds the fields of one recorded execution test event (block, data, event id, size, event count
 * and port index). Getters read them, apply methods only assign, and set methods assign and then
 * hand the new value to every listener registered under that property's name. Each property has
 * its own listener list, created on first use.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

/**
 * An event recorded by an execution test: its id, port, block, size, event count and data.
 * Setters tell the listeners of the property; store and apply only assign.
 */
public class ExecutionTestEvent extends ExecutionTestEventBase {
    int block;
    byte[] data;
    int eventId;
    int eventSize;
    int eventsCount;
    int portIndex;
    /**
     * Maps a property name to its list of listeners; listenersOf creates a missing list on first
     * lookup, so a property with no listeners gets an empty list.
     */
    private final java.util.Map listeners = new java.util.HashMap();

    public ExecutionTestEvent() {
    }

    public void applyBlock(int value) {
        block = value;
    }

    public void applyData(byte[] value) {
        data = value;
    }

    public void applyEventSize(int value) {
        eventSize = value;
    }

    public void applyEventsCount(int value) {
        eventsCount = value;
    }

    public void applyPortIndex(int value) {
        portIndex = value;
    }

    public int getBlock() {
        return block;
    }

    public byte[] getData() {
        return data;
    }

    public int getEventId() {
        return eventId;
    }

    public int getEventSize() {
        return eventSize;
    }

    public int getEventsCount() {
        return eventsCount;
    }

    public int getPortIndex() {
        return portIndex;
    }

    public void setBlock(int value) {
        block = value;
        // The int is boxed to an Integer before it reaches the listeners.
        fire("block", value);
    }

    public void setData(byte[] value) {
        data = value;
        fire("data", value);
    }

    public void setEventSize(int value) {
        eventSize = value;
        fire("eventSize", value);
    }

    public void setEventsCount(int value) {
        eventsCount = value;
        fire("eventsCount", value);
    }

    public void setPortIndex(int value) {
        portIndex = value;
        fire("portIndex", value);
    }

    private java.util.List listenersOf(String property) {
        java.util.List l = (java.util.List) listeners.get(property);
        if (l == null) {
            l = new java.util.ArrayList();
            listeners.put(property, l);
        }
        return l;
    }

    /**
     * Tells the listeners of the property its new value.
     */
    private void fire(String property, Object value) {
        // Iterates over a copy, so a listener that adds or removes listeners while being told does
        // not change the list being looped over.
        for (Object l : new java.util.ArrayList(listenersOf(property)))
            ((EventListener) l).eventOccurred(value);
    }
}
