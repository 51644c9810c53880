package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * The description of a kind of device: its info, kind and flags, and the parts it is made of.
 */
public class DeviceDescriptor implements unnamed.TrackDescriptor {

    /** The flag of device kinds that belong to a track itself (its sequencer). */
    public static final int TRACK_FLAG = 1;

    private final DeviceInfo info;
    private final Object kind;
    private final int flags;
    private final List<Object> parts = new ArrayList<>();

    public DeviceDescriptor(DeviceInfo info, Object kind, int flags) {
        this.info = info;
        this.kind = kind;
        this.flags = flags;
    }

    public DeviceInfo getInfo() {
        return info;
    }

    public java.util.UUID getId() {
        return info.getId();
    }

    public Object getKind() {
        return kind;
    }

    public int getFlags() {
        return flags;
    }

    public void addPart(Object part) {
        parts.add(part);
    }

    /** The parts of the given type, in the order they were added. */
    public <T> Stream<T> findAllOfType(Class<T> type) {
        return parts.stream().filter(type::isInstance).map(type::cast);
    }

    private static final java.util.Map<Class<?>, DeviceDescriptor> BY_CLASS =
        new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * The descriptor of a device kind given by its class: one per class, named after it, with the
     * class as its kind. The device must be of that class.
     */
    public static DeviceDescriptor of(Object device, Class<?> type) {
        assert type.isInstance(device);
        return BY_CLASS.computeIfAbsent(type, t -> new DeviceDescriptor(
            new DeviceInfo(java.util.UUID.nameUUIDFromBytes(t.getName().getBytes(java.nio.charset.StandardCharsets.UTF_8)),
                t.getSimpleName(), null), t, 0));
    }
}
