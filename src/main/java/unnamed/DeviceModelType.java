package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The type descriptor of the generated device models (AbstractDeviceBase3): the event properties
 * of their slots and the set of events they report. Each device wraps its core through its single
 * instance.
 */
public class DeviceModelType extends EventProperties implements com.drarovan.ramona.core.EventSet, DescriptorRef {

    public static final DeviceModelType INSTANCE = new DeviceModelType();

    private final Set<Integer> eventIds = new LinkedHashSet<>();
    private final List<int[]> propertyEvents = new ArrayList<>();

    private DeviceModelType() {
        super("device_model", 0);
    }

    /** The descriptor of the type the device models are of: it is known by this type's name. */
    private final TypeDescriptor descriptor = new TypeDescriptor() {
        @Override
        public String getName() {
            return DeviceModelType.this.getName();
        }
    };

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * The object given, as an instance of this type.
     */
    public Object wrap(final Object core) {
        return asInstance(core);
    }

    /** Adds the event to the set of events the devices of this type report. */
    @Override
    public void add(final int eventId) {
        eventIds.add(eventId);
    }

    /** Adds the change of a property (its kind and id) as an event the devices of this type report. */
    @Override
    public void add(final EventContext context, final int kind, final int property) {
        propertyEvents.add(new int[] {kind, property});
        eventIds.add(property);
    }

    /** Whether the event is one the devices of this type report. */
    public boolean contains(final int eventId) {
        return eventIds.contains(eventId);
    }
}
