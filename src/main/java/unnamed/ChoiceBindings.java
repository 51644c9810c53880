package unnamed;

/**
 * How a widget's value is tied to a choice; none ties it to nothing, so the widget keeps its own
 * value.
 */
public final class ChoiceBindings {
    private static final ChoiceBindings NONE = new ChoiceBindings();

    private ChoiceBindings() {
    }

    public static ChoiceBindings none() {
        return NONE;
    }
}
