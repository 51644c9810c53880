package unnamed;

import java.util.UUID;

/**
 * An entry of an edition's list, identified by a uuid.
 */
public final class Uuid {
    private final UUID uuid;

    public Uuid(final String text) {
        this.uuid = UUID.fromString(text);
    }

    public UUID getUuid() {
        return this.uuid;
    }

    /**
     * The entry that stands for this one and an earlier entry of the same uuid (null for none).
     */
    public Uuid mergeWith(final Uuid other) {
        assert other == null || other.uuid.equals(this.uuid);
        return this;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof Uuid && ((Uuid) o).uuid.equals(this.uuid);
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
