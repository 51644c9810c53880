package unnamed;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * The header fields a preset entry of a preset file type holds. The default format holds all of
 * them.
 */
public final class PresetFormat {

    private final Set<PresetField> fields;

    public PresetFormat(Set<PresetField> fields) {
        this.fields = Collections.unmodifiableSet(EnumSet.copyOf(fields));
    }

    /** The format a new preset file type gets: every header field. */
    public static PresetFormat createDefault() {
        return new PresetFormat(EnumSet.allOf(PresetField.class));
    }

    public Set<PresetField> getFields() {
        return fields;
    }

    public boolean contains(PresetField field) {
        return fields.contains(field);
    }
}
