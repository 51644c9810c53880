package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.UpdateTarget;

/**
 * The targets queued for the next update of a project, each once and in the order queued. Flushing
 * runs the targets that are runnable and empties the queue.
 */
public class UpdateQueue {
    private final Set<UpdateTarget> targets = new LinkedHashSet<>();

    public void add(final UpdateTarget target) {
        this.targets.add(target);
    }

    public boolean isEmpty() {
        return this.targets.isEmpty();
    }

    public void flush() {
        final List<UpdateTarget> pending = new ArrayList<>(this.targets);
        this.targets.clear();
        for (final UpdateTarget target : pending) {
            if (target instanceof Runnable) {
                ((Runnable) target).run();
            }
        }
    }
}
