package unnamed;

import java.util.Arrays;

/**
 * A toggle that shows or hides a kind of content in the browser (such as demo content): its
 * label and tooltip, its model, and the filter that selects the content.
 */
public abstract class ContentFilterToggle {
    private final HiddenContentOption option;

    protected ContentFilterToggle(final HiddenContentOption option) {
        this.option = option;
    }

    public HiddenContentOption getOption() {
        return option;
    }

    public abstract String getToggleLabel(SharedRef modelRef);

    public abstract String getTooltip(SharedRef modelRef);

    protected abstract ToggleModel createModel(boolean selected);

    /** The filter that lets through the content whose option compares so to the value. */
    public Filter createFilter(final CompareOp op, final Object value) {
        return new Filter(new FilterCondition(op, Arrays.asList(option, value)));
    }
}
