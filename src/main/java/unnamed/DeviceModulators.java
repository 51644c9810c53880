package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The modulators of a device, with an observable "is empty" value that follows the list.
 */
public class DeviceModulators {

    private final List<Object> modulators = new ArrayList<>();
    private final BooleanProperty empty = new BooleanProperty(true);

    public synchronized void add(final Object modulator) {
        modulators.add(modulator);
        update();
    }

    public synchronized void remove(final Object modulator) {
        modulators.remove(modulator);
        update();
    }

    public synchronized List<Object> getAll() {
        return Collections.unmodifiableList(new ArrayList<>(modulators));
    }

    public synchronized int size() {
        return modulators.size();
    }

    /** True while the device has no modulators; tells its listeners when that changes. */
    public Listenable isEmptyValue() {
        return empty;
    }

    private void update() {
        final boolean isEmpty = modulators.isEmpty();
        if (empty.getBoolValue() != isEmpty)
            empty.setValue(Boolean.valueOf(isEmpty));
    }
}
