package unnamed;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModelObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A property shown in the inspector: whether the selected objects hold mixed values of it,
 * whether it is relevant to them, and whether the user is adjusting it. Setting a flag tells its
 * listeners when it changed, updating it tells them always.
 */
public class InspectorProperty extends Group implements ModelObject {

    boolean mixedValue;
    boolean relevantValue;
    private boolean adjusting;
    private final List<EventListener> mixedListeners = new ArrayList<>();
    private final List<EventListener> relevantListeners = new ArrayList<>();

    public InspectorProperty() {
    }

    public boolean isMixed() {
        return mixedValue;
    }

    public void setMixed(boolean value) {
        if (value != mixedValue)
            updateMixed(value);
    }

    public void updateMixed(boolean value) {
        mixedValue = value;
        fire(mixedListeners, value);
    }

    public void addMixedListener(EventListener listener) {
        mixedListeners.add(listener);
    }

    public void removeMixedListener(EventListener listener) {
        mixedListeners.remove(listener);
    }

    public boolean isRelevant() {
        return relevantValue;
    }

    public void setRelevant(boolean value) {
        if (value != relevantValue)
            updateRelevant(value);
    }

    public void updateRelevant(boolean value) {
        relevantValue = value;
        fire(relevantListeners, value);
    }

    public void addRelevantListener(EventListener listener) {
        relevantListeners.add(listener);
    }

    public void removeRelevantListener(EventListener listener) {
        relevantListeners.remove(listener);
    }

    public boolean isAdjusting() {
        return adjusting;
    }

    public void beginAdjusting() {
        adjusting = true;
    }

    public void endAdjusting() {
        adjusting = false;
    }

    public void cancelAdjusting() {
        adjusting = false;
    }

    private static void fire(List<EventListener> listeners, boolean value) {
        for (final EventListener l : new ArrayList<>(listeners))
            l.eventOccurred(Boolean.valueOf(value));
    }
}
