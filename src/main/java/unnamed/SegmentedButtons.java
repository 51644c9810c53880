package unnamed;

import com.drarovan.ramona.core.IndexValue;

/**
 * A row of buttons, one an option, of which the one at the value's index is selected; choosing a
 * button sets the index.
 */
public class SegmentedButtons extends Component {
    private final IndexValue value;
    private final String[] options;
    private boolean autoSize = true;

    protected SegmentedButtons(final IndexValue value, final String[] options) {
        this.value = value;
        this.options = options;
    }

    public static SegmentedButtons create(final IndexValue value, final String[] options) {
        return new SegmentedButtons(value, options);
    }

    public String[] getOptions() {
        return options;
    }

    public int getSelectedIndex() {
        return value.getIndex();
    }

    /** Chooses the option at the index. */
    public void select(final int index) {
        if (index >= 0 && index < options.length) {
            value.setIndex(index);
            repaint();
        }
    }

    public void setAutoSize(final boolean autoSize) {
        this.autoSize = autoSize;
        repaint();
    }

    public boolean isAutoSize() {
        return autoSize;
    }
}
