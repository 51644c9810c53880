package unnamed;

/**
 * Makes the widgets that choose the value of a choice setting.
 */
public final class ChoiceWidgets {
    private ChoiceWidgets() {
    }

    public static ChoiceWidget create(final ValueCell choice) {
        return ChoiceWidget.create(choice);
    }
}
