package com.drarovan.ramona.path;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ObjectTree;

import java.util.Arrays;

/**
 * The path from an object down to one of its descendants, as the position of each step among the
 * children of the one above; it finds the matching object below a copy of the first.
 */
public final class ObjectPath {
    private final int[] indices;

    private ObjectPath(final int[] indices) {
        this.indices = indices;
    }

    /** The path from ancestor down to target. */
    public static ObjectPath between(final Group ancestor, final Group target) {
        int depth = 0;
        for (Group g = target; g != ancestor; g = g.getParent()) {
            if (g == null) {
                throw new IllegalArgumentException(target + " is not below " + ancestor);
            }
            depth++;
        }
        final int[] indices = new int[depth];
        Group g = target;
        for (int i = depth - 1; i >= 0; i--) {
            indices[i] = ObjectTree.indexOf(g.getParent(), g);
            g = g.getParent();
        }
        return new ObjectPath(indices);
    }

    /** The object the path leads to from root, which must be of the expected type. */
    public Object resolve(final Object root, final Class expectedType) throws PathLookupException {
        Object current = root;
        for (final int index : indices) {
            current = ObjectTree.childAt(current, index);
            if (current == null) {
                throw new PathIndexOutOfRangeException(index);
            }
        }
        if (!expectedType.isInstance(current)) {
            throw new PathIndexOutOfRangeException(indices.length == 0 ? 0 : indices[indices.length - 1]);
        }
        return current;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof ObjectPath && Arrays.equals(indices, ((ObjectPath) other).indices);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(indices);
    }

    @Override
    public String toString() {
        return Arrays.toString(indices);
    }
}
