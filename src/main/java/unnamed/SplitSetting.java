package unnamed;

/**
 * The stored position of a split pane's divider.
 */
public class SplitSetting extends ValueCell {

    public SplitSetting(double position) {
        super(Double.valueOf(position));
    }
}
