/*
 * Holds the constants of an enum as a read-only option list, together with the index of the one
 * chosen first; the factory checks that index against the number of constants before building.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The options of a choice made among the constants of an enum, and the one chosen at first.
 */
public final class EnumOptions {
    private final List<Object> options;
    private final int selectedIndex;

    private EnumOptions(final List<Object> options, final int selectedIndex) {
        this.options = options;
        this.selectedIndex = selectedIndex;
    }

    public static EnumOptions create(final Enum<?>[] values, final int selectedIndex) {
        // With three constants only 0 to 2 pass, so 3 throws; an empty array fails every index.
        if (selectedIndex < 0 || selectedIndex >= values.length) {
            throw new IllegalArgumentException("Selected index " + selectedIndex + " out of " + values.length + " options");
        }
        // The list views the caller's array without copying it and refuses changes made through
        // it.
        return new EnumOptions(Collections.unmodifiableList(Arrays.<Object>asList(values)), selectedIndex);
    }

    public List<Object> getOptions() {
        return options;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
