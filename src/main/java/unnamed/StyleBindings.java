package unnamed;

/**
 * Binds styles of widgets to states of models.
 */
public final class StyleBindings {

    private StyleBindings() {
    }

    /** Makes the style follow the active state: it is applied while the state is active. */
    public static void bind(final Object style, final Object activeState) {
        if (style instanceof java.util.function.Consumer) {
            ((java.util.function.Consumer) style).accept(activeState);
        }
    }
}
