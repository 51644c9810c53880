/*
 * Tests that CompositeStringProperty joins its fragments and observable children into one string,
 * and that it observes its children only while it has listeners of its own. TextChild is a
 * settable, observable child that fires a change event with the new and old value on every set.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class CompositeStringPropertyTest
{
    /** An observable text child. */
    private static class TextChild extends ChangeSupport implements MeterSource
    {
        private Object value;

        TextChild(Object value)
        {
            this.value = value;
        }

        @Override
        public Object getValue()
        {
            return value;
        }

        @Override
        public void setValue(Object newValue)
        {
            Object old = value;
            value = newValue;
            // Called on every set, even one that repeats the current value.
            fireValueChanged(this, newValue, old);
        }

        @Override
        public boolean isSettable()
        {
            return true;
        }

        @Override
        public boolean isObservable()
        {
            return true;
        }
    }

    @Test
    void concatenatesFragmentsAndChildren()
    {
        TextChild child = new TextChild("x");
        // Fragments and children join in order by their string form: "a", 1 and "x" give "a1x".
        CompositeStringProperty p = new CompositeStringProperty("a", 1, child);
        assertEquals("a1x", p.getValue());
        child.setValue("yz");
        assertEquals("a1yz", p.getValue());
        // Index 0 puts the new child ahead of the fragments, so fragments count as children;
        // clearChildren below removes them too and leaves "".
        p.insertChild(new TextChild("-"), 0);
        assertEquals("-a1yz", p.getValue());
        p.clearChildren();
        assertEquals("", p.getValue());
    }

    @Test
    void childrenAreObservedOnlyWhileThePropertyHasListeners()
    {
        TextChild child = new TextChild("x");
        CompositeStringProperty p = new CompositeStringProperty("a", child);
        assertEquals(0, child.getListenerCount());
        List<ValuePair3> events = new ArrayList<>();
        EventListener listener = e -> events.add((ValuePair3) e);
        // The first property listener makes the property attach exactly one listener to the child.
        p.addListener(listener);
        assertEquals(1, child.getListenerCount());

        child.setValue("y");
        assertEquals(1, events.size());
        // The event carries the joined text, new "ay" and old "ax", not the child's own values.
        assertEquals("ay", events.get(0).getNewValue());
        assertEquals("ax", events.get(0).getSecond());

        child.setValue("y");
        assertEquals(1, events.size());

        p.removeListener(listener);
        assertEquals(0, child.getListenerCount());

        EventListener second = e -> { };
        p.addListener(listener);
        p.addListener(second);
        // Two property listeners still mean one listener on the child; it goes only with the last
        // one removed.
        assertEquals(1, child.getListenerCount());
        p.removeListener(listener);
        p.removeListener(second);
        assertEquals(0, child.getListenerCount());
    }
}
