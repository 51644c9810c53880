/*
 * Checks that a referenced event list keeps its own copy of the events and its time. It also
 * checks that it type-checks the reference event and the first event only.
 */
package com.drarovan.flt.document.core.iface.clipboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.Test;

class ReferencedEventListTest
{
    /**
     * The empty anonymous subclass body is how the test instantiates the list; every list here
     * gets the time 1.5.
     */
    private static ReferencedEventList of(Collection<?> events, Object reference, Class<?> type)
    {
        return new ReferencedEventList(events, reference, 1.5, type)
        {
        };
    }

    @Test
    void eventsAreCopiedFromTheCallersCollection()
    {
        List<Object> events = new ArrayList<>(List.of("a", "b"));
        ReferencedEventList list = of(events, "b", String.class);
        // Adding to the caller's list after construction leaves the built list at two events.
        events.add("c");
        assertEquals(List.of("a", "b"), list.getEvents());
        assertEquals(2, list.size());
        assertEquals(1.5, list.getTime());
    }

    @Test
    void referenceEventOfWrongTypeIsRejected()
    {
        // The reference 1 is an Integer, not a String.
        assertThrows(IllegalStateException.class, () -> of(List.of("a", 1), 1, String.class));
    }

    @Test
    void firstEventOfWrongTypeIsRejectedButLaterOnesAreNotChecked()
    {
        assertThrows(IllegalStateException.class, () -> of(List.of(1, "a"), "a", String.class));
        // The Integer in second place is accepted, so only the first event's type is checked.
        assertEquals(2, of(List.of("a", 1), "a", String.class).size());
    }
}
