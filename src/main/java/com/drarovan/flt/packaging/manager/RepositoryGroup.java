/*
 * Pairs a name with a fixed, ordered list of repositories. Both factories go through the private
 * constructor, which copies the given list and wraps the copy as unmodifiable. Later changes to
 * the caller's list therefore don't show here, and callers of getRepositories can't alter it.
 */
package com.drarovan.flt.packaging.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Named repositories that are searched together, in order.
 */
public final class RepositoryGroup {

    private final String name;
    private final List<PackageRepository> repositories;

    private RepositoryGroup(String name, List<PackageRepository> repositories) {
        this.name = name;
        // The copy keeps the caller's order, which is the order the repositories are searched in.
        this.repositories = Collections.unmodifiableList(new ArrayList<>(repositories));
    }

    public static RepositoryGroup of(String name, PackageRepository repository) {
        return new RepositoryGroup(name, Collections.singletonList(repository));
    }

    public static RepositoryGroup ofRepositories(String name, List repositories) {
        // The cast is unchecked, so callers must pass only PackageRepository elements; a wrong
        // element fails only when it is read.
        return new RepositoryGroup(name, (List<PackageRepository>) repositories);
    }

    public String getName() {
        return name;
    }

    public List<PackageRepository> getRepositories() {
        return repositories;
    }
}
