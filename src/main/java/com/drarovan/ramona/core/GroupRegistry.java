package com.drarovan.ramona.core;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The groups made outside any document, such as copies handed out by caches, kept until they are
 * no longer referenced.
 */
public final class GroupRegistry {

    private static final Set<Group> GROUPS = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private GroupRegistry() {
    }

    public static void register(Group group) {
        GROUPS.add(group);
    }

    public static boolean isRegistered(Group group) {
        return GROUPS.contains(group);
    }
}
