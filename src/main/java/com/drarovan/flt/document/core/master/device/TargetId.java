/*
 * An immutable value key for a modulation target, made up of its kind, its index and whether it is
 * shared. Equality and hashing cover all three fields, so instances built from equal parts work as
 * map keys and set members.
 */
package com.drarovan.flt.document.core.master.device;

/**
 * Identifies a modulation target by its kind, its index among its owner's targets and whether it
 * is shared between voices.
 */
public final class TargetId {

    private final Object kind;
    private final int index;
    private final boolean shared;

    private TargetId(Object kind, int index, boolean shared) {
        this.kind = kind;
        this.index = index;
        this.shared = shared;
    }

    public static TargetId of(Object kind, int index, boolean shared) {
        return new TargetId(kind, index, shared);
    }

    public Object getKind() {
        return kind;
    }

    public int getIndex() {
        return index;
    }

    public boolean isShared() {
        return shared;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TargetId)) {
            return false;
        }
        final TargetId other = (TargetId) o;
        // Kind uses Objects.equals, so two null kinds match. For example, of(k, 2, true) equals
        // another of(k, 2, true), but not of(k, 2, false) or of(k, 3, true).
        return other.index == index && other.shared == shared && java.util.Objects.equals(other.kind, kind);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal ids always hash alike.
        return java.util.Objects.hash(kind, index, shared);
    }
}
