package com.drarovan.flt.device;

import java.util.UUID;

/**
 * Identifies a device by its UUID; its text form is the UUID's.
 */
public final class DeviceId {
    private final UUID uuid;

    public DeviceId(final UUID uuid) {
        this.uuid = uuid;
    }

    /**
     * The id in its text form, or null when the text is no UUID.
     */
    public static DeviceId parse(final String text) {
        try {
            return new DeviceId(UUID.fromString(text.trim()));
        }
        catch (final IllegalArgumentException exc) {
            return null;
        }
    }

    public UUID getUuid() {
        return this.uuid;
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof DeviceId && ((DeviceId) obj).uuid.equals(this.uuid);
    }

    @Override
    public int hashCode() {
        return this.uuid.hashCode();
    }

    @Override
    public String toString() {
        return this.uuid.toString();
    }
}
