package unnamed;

import com.drarovan.extension.ExtensionDefinition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

/**
 * Finds the controllers the application can run on the MIDI ports it has: it knows the registered
 * drivers (the application's own and its controller scripts') and makes a slot spec for each chosen driver whose ports are there.
 */
public class DeviceService {

    private final Supplier<List<? extends ExtensionDefinition>> source;
    private List<DriverDefinition> drivers = Collections.emptyList();

    public DeviceService(Supplier<List<? extends ExtensionDefinition>> source) {
        this.source = source;
        refresh();
    }

    /** Reads the registered drivers again. */
    public void refresh() {
        final List<DriverDefinition> list = new ArrayList<>();
        final List<? extends ExtensionDefinition> definitions = source.get();
        if (definitions != null) {
            for (ExtensionDefinition definition : definitions) {
                if (definition instanceof DriverDefinition) {
                    list.add((DriverDefinition) definition);
                }
            }
        }
        drivers = list;
    }

    /** The drivers as registry entries, in a new list the caller may sort. */
    public List<DeviceEntry> getEntries() {
        return new ArrayList<>(drivers);
    }

    public List<DriverDefinition> getDrivers() {
        return Collections.unmodifiableList(drivers);
    }

    /** The driver of that uuid, or null. */
    public DriverDefinition findDevice(UUID id) {
        for (DriverDefinition driver : drivers) {
            if (driver.getUuid() != null && driver.getUuid().equals(id)) {
                return driver;
            }
        }
        return null;
    }

    /** The driver of that extension id (as a registry entry names it), or null. */
    public DriverDefinition findDriver(String id) {
        for (DriverDefinition driver : drivers) {
            if (driver.getId() != null && driver.getId().equals(id)) {
                return driver;
            }
        }
        return null;
    }

    /**
     * A spec for each chosen driver of the set that the set's ports can serve: its inputs and
     * outputs take the first ports of the set, in order.
     */
    public List<SlotSpec> findDevices(DeviceSet set) {
        final List<SlotSpec> specs = new ArrayList<>();
        final List<String> inputs = set.getInputs();
        final List<String> outputs = set.getOutputs();
        for (DriverDefinition driver : drivers) {
            if (!set.getDevices().contains(driver.getUuid())) {
                continue;
            }
            if (driver.getInputCount() > inputs.size() || driver.getOutputCount() > outputs.size()) {
                continue;
            }
            specs.add(new SlotSpec(driver,
                inputs.subList(0, driver.getInputCount()).toArray(new String[0]),
                outputs.subList(0, driver.getOutputCount()).toArray(new String[0]),
                new SlotRoute[0]));
        }
        return specs;
    }
}
