package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The options of one group of a settings panel, in the order they are shown.
 */
public class OptionGroup {
    private final String title;
    private final List<Option> options = new ArrayList<>();

    public OptionGroup(final String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void addOption(final Option option) {
        assert Assertions3.check(option != null);
        assert Assertions3.check(!options.contains(option));
        options.add(option);
    }

    public void removeOption(final Option option) {
        options.remove(option);
    }

    public List<Option> getOptions() {
        return Collections.unmodifiableList(options);
    }

    /** The options whose condition lets them show now. */
    public List<Option> getVisibleOptions() {
        final List<Option> visible = new ArrayList<>();
        for (final Option option : options) {
            if (option.isVisible()) {
                visible.add(option);
            }
        }
        return visible;
    }
}
