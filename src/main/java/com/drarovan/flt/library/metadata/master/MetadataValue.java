package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.Group;

/**
 * A stored state of a device part: its name, whether it is enabled and what it comes from.
 */
public class MetadataValue extends Group {

    private final String name;
    private final boolean enabled;
    private final MetadataSource source;

    protected MetadataValue(String name, boolean enabled, MetadataSource source) {
        this.name = name;
        this.enabled = enabled;
        this.source = source;
    }

    public static MetadataValue create(String name, boolean enabled, MetadataSource source) {
        return new MetadataValue(name, enabled, source);
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public MetadataSource getSource() {
        return source;
    }
}
