package unnamed;

import java.util.List;

/**
 * An automation envelope of one named value, such as a note expression: it knows its type and
 * how many points it holds.
 */
public abstract class ValueCurve extends AutomationEnvelope {

    protected ValueCurve() {
    }

    public abstract ValueCurveType getTypeAsValueCurve();

    public abstract ValueCurve copyAsValueCurve();

    public int getPointCount() {
        return eventCount();
    }

    public List getPoints() {
        return getEvents();
    }
}
