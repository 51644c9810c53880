/*
 * ConditionGroup whose check holds only when every source reads Boolean true, stopping at the
 * first false. Sources can be given directly or as Listenable values, and each value that is not
 * already a MeterSource is wrapped so it reads, writes and notifies through the underlying value.
 */
package unnamed;

import java.util.List;

public class AllTrueConditionGroup extends ConditionGroup {

    public AllTrueConditionGroup() {
        super();
    }

    public AllTrueConditionGroup(MeterSource... sources) {
        super(sources);
    }

    @Override
    protected boolean allTrue(List list) {
        // An empty list yields true. Example: true, false, true returns false at the second source
        // without reading the third. A non-Boolean value throws ClassCastException, and a null one
        // throws NullPointerException on unboxing.
        boolean result = true;
        for (MeterSource source : (List<MeterSource>) list) {
            result = result && (Boolean) source.getValue();
            if (!result) {
                return false;
            }
        }
        return result;
    }

    /** The same group over plain values (settings, other conditions): each is read as a source. */
    public AllTrueConditionGroup(Listenable... values) {
        super(asSources(values));
    }

    private static MeterSource[] asSources(Listenable[] values) {
        final MeterSource[] sources = new MeterSource[values.length];
        for (int i = 0; i < values.length; i++) {
            final Listenable value = values[i];
            // Values that are already MeterSource are kept as they are; the others get an adapter
            // that forwards every call, so listeners added through it land on the original value.
            sources[i] = value instanceof MeterSource ? (MeterSource) value : new MeterSource() {
                public Object getValue() {
                    return value.getValue();
                }

                public void setValue(Object newValue) {
                    value.setValue(newValue);
                }

                public boolean isSettable() {
                    return value.isSettable();
                }

                public boolean isObservable() {
                    return value.isObservable();
                }

                public void addListener(EventListener listener) {
                    value.addListener(listener);
                }

                public void removeListener(EventListener listener) {
                    value.removeListener(listener);
                }
            };
        }
        return sources;
    }
}
