package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the curvature of a set of automation events as one drag: beginEdit notes each event's
 * curvature, setCurvature moves all of them by the same amount (within -1 to 1), commit keeps the
 * result and cancel puts the noted curvatures back.
 */
public class CurveEventEditor implements CurvatureEditor {
    private final List<CurveEvent> events = new ArrayList<>();
    private double[] startCurvatures = new double[0];

    @Override
    public void beginEdit(List list, AutomationEvent automationEvent, double value, boolean flag) {
        events.clear();
        if (list != null) {
            for (final Object e : list) {
                if (e instanceof CurveEvent) {
                    events.add((CurveEvent) e);
                }
            }
        }
        startCurvatures = new double[events.size()];
        for (int i = 0; i < startCurvatures.length; i++) {
            startCurvatures[i] = events.get(i).getCurvature();
        }
        setCurvature(value);
    }

    /** The value is the change from the curvatures noted at beginEdit. */
    @Override
    public void setCurvature(double value) {
        for (int i = 0; i < startCurvatures.length; i++) {
            events.get(i).setCurvature(Math.max(-1.0, Math.min(1.0, startCurvatures[i] + value)));
        }
    }

    @Override
    public void commit() {
        events.clear();
        startCurvatures = new double[0];
    }

    /** Puts the noted curvatures back; false when no edit was open. */
    @Override
    public boolean cancel() {
        final boolean open = !events.isEmpty();
        for (int i = 0; i < startCurvatures.length; i++) {
            events.get(i).setCurvature(startCurvatures[i]);
        }
        commit();
        return open;
    }
}
