package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Records which commands an owner offers: each entry names the owner, a command group and a
 * command id.
 */
public class Registry {

    private final List<Object[]> entries = new ArrayList<>();

    public void add(final Object owner, final int group, final int command) {
        entries.add(new Object[] {owner, group, command});
    }
}
