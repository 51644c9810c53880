package com.drarovan.ramona.core;

/**
 * Relations between contexts.
 */
public final class ContextRelations {

    private ContextRelations() {
    }

    /**
     * True when both contexts are groups of the same tree, that is, they have the same root.
     */
    public static boolean isSameContext(final Context2 first, final Context2 second) {
        if (first == second) {
            return true;
        }
        if (!(first instanceof Group) || !(second instanceof Group)) {
            return false;
        }
        return root((Group) first) == root((Group) second);
    }

    private static Group root(final Group group) {
        Group result = group;
        while (result.getParent() != null) {
            result = result.getParent();
        }
        return result;
    }
}
