package com.drarovan.base.serial;

/**
 * Names a property in a serialized document, by a numeric id, a text name, or both. Two keys are
 * the same when both have ids and the ids match, otherwise when their names match.
 */
public final class KeyToken {
    private final String key;
    private final int id;

    public KeyToken(final int id) {
        this(null, id);
    }

    public KeyToken(final String key) {
        this(key, 0);
    }

    public KeyToken(final String key, final int id) {
        this.key = key;
        this.id = id;
    }

    /**
     * The text name, or null when the key is only known by its id.
     */
    public String getKey() {
        return this.key;
    }

    public int getId() {
        return this.id;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof KeyToken)) {
            return false;
        }
        final KeyToken other = (KeyToken) obj;
        if (this.id != 0 && other.id != 0) {
            return this.id == other.id;
        }
        return this.key != null && this.key.equals(other.key);
    }

    @Override
    public int hashCode() {
        // Keys with an id may equal keys known by name only, and keys known by id only may equal
        // named keys, so no field can be hashed.
        return 0;
    }

    @Override
    public String toString() {
        return format(this.key, this.id);
    }

    /**
     * The text form of a token: its name, "#" and its id, leaving out the part it lacks.
     */
    static String format(final String name, final int id) {
        if (id == 0) {
            return name;
        }
        return (name == null ? "" : name) + "#" + id;
    }
}
