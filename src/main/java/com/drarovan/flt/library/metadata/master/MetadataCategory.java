package com.drarovan.flt.library.metadata.master;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A category that library files can be tagged with: its name and the other names it goes by.
 */
public class MetadataCategory {

    private final String name;
    private final List<String> aliases;

    public MetadataCategory(String name, String... aliases) {
        this.name = name;
        this.aliases = Arrays.asList(aliases);
    }

    public String getName() {
        return name;
    }

    /** The name followed by the aliases. */
    public List<String> getNames() {
        final List<String> names = new ArrayList<>(aliases.size() + 1);
        names.add(name);
        names.addAll(aliases);
        return names;
    }
}
