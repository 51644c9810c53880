/*
 * A two-element value tuple for a multisample zone group: index 0 is the zone provider and index 1
 * is the zone mapping.
 */
package unnamed;

import com.drarovan.ramona.core.ValueTuple;

public class ValuePair extends ValueTuple {

    public ValuePair(MultisampleZoneGroup lane, ZoneProvider entity1, ZoneMapping entity2) {
        super(lane);
        this.first = entity1;
        this.second = entity2;
    }

    @Override
    public int size() {
        return 2;
    }

    @Override
    public Object get(int idx) {
        // Other indexes fail this assertion when assertions are on, and otherwise reach the
        // exception.
        assert (idx >= 0) && (idx < size());
        switch (idx) {
            case 0:
                return first;
            case 1:
                return second;
            default:
                throw new IllegalStateException();
        }
    }

    public ZoneProvider getFirst() {
        return first;
    }

    private final ZoneProvider first;
    private final ZoneMapping second;
}
