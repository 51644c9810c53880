package unnamed;

/**
 * A thin line that separates parts of a section; it can be shown and hidden.
 */
public class SeparatorLine extends Component {
    private final BooleanSetting2 visible = new BooleanSetting2(true);

    protected SeparatorLine() {
    }

    public static SeparatorLine create() {
        return new SeparatorLine();
    }

    /** Whether the line is shown; bound to what decides it. */
    public BooleanSetting2 getVisible() {
        return visible;
    }
}
