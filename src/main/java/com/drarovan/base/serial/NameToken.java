package com.drarovan.base.serial;

/**
 * Names the class of an object in a serialized document, by a numeric id, a text name, or both.
 * Two names are the same when both have ids and the ids match, otherwise when their texts match.
 */
public final class NameToken {
    private final String name;
    private final int id;

    public NameToken(final int id) {
        this(id, null);
    }

    public NameToken(final String name) {
        this(0, name);
    }

    public NameToken(final int id, final String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The class name, or null when the class is only known by its id.
     */
    public String getName() {
        return this.name;
    }

    public int getId() {
        return this.id;
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof NameToken)) {
            return false;
        }
        final NameToken other = (NameToken) obj;
        if (this.id != 0 && other.id != 0) {
            return this.id == other.id;
        }
        return this.name != null && this.name.equals(other.name);
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return KeyToken.format(this.name, this.id);
    }
}
