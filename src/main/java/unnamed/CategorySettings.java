/*
 * Collects the settings of one category, each stored as an entry that pairs a created value with
 * its label, index, and enabled and visible flags. Every create method builds its value and goes
 * through add, which keeps the entries ordered by index. getValue finds a value again by that
 * index.
 */
package unnamed;

import com.drarovan.extension.api.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings of one category of a control surface's document state, in the order of their
 * indexes. Each created value starts at the setting's default and is shown and enabled as the
 * setting declares.
 */
public class CategorySettings {
    private final String name;
    private final List<Entry> entries = new ArrayList<>();

    public CategorySettings(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public SignalValue createSignal(final String label, final int index, final String action, final boolean enabled, final boolean visible) {
        return add(label, index, new SignalValue(action), enabled, visible);
    }

    public NumberValue createNumber(final String label, final int index, final double min, final double max, final double step,
                                    final String unit, final double defaultValue, final boolean enabled, final boolean visible) {
        return add(label, index, new NumberValue(min, max, step, unit, defaultValue), enabled, visible);
    }

    public EnumSettingValue createEnum(final String label, final int index, final String[] options, final String defaultValue,
                                       final boolean enabled, final boolean visible) {
        return add(label, index, new EnumSettingValue(defaultValue), enabled, visible);
    }

    public StringValue createString(final String label, final int index, final String defaultValue, final boolean enabled, final boolean visible) {
        return add(label, index, new StringValue(defaultValue), enabled, visible);
    }

    public ColorValue createColor(final String label, final int index, final Color defaultColor, final boolean enabled, final boolean visible) {
        return add(label, index, new ColorValue(defaultColor), enabled, visible);
    }

    public BooleanValue createBoolean(final String label, final int index, final boolean defaultValue, final boolean enabled, final boolean visible) {
        // The returned BooleanValue is a BooleanSetting2 holding the default.
        return add(label, index, new BooleanSetting2(defaultValue), enabled, visible);
    }

    /** The value at index, or null. */
    public Object getValue(final int index) {
        // A linear scan. When an index is repeated, the earliest-added value is returned, and an
        // index never used gives null.
        for (final Entry entry : entries) {
            if (entry.index == index) {
                return entry.value;
            }
        }
        return null;
    }

    /**
     * The entry is appended and the whole list is re-sorted on each call. List.sort is stable, so
     * entries that share an index stay in the order they were added: adds with indexes 2, 0, 2
     * leave 0, then the first 2, then the second 2.
     */
    private <V> V add(final String label, final int index, final V value, final boolean enabled, final boolean visible) {
        entries.add(new Entry(label, index, value, enabled, visible));
        entries.sort((a, b) -> Integer.compare(a.index, b.index));
        return value;
    }

    private static final class Entry {
        final String label;
        final int index;
        final Object value;
        final boolean enabled;
        final boolean visible;

        Entry(final String label, final int index, final Object value, final boolean enabled, final boolean visible) {
            this.label = label;
            this.index = index;
            this.value = value;
            this.enabled = enabled;
            this.visible = visible;
        }
    }
}
