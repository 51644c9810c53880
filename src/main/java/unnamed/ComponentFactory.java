package unnamed;

/**
 * Makes the component that shows a sends context in the side slot of a sends panel.
 */
public final class ComponentFactory {

    private ComponentFactory() {
    }

    /** The component of the context: a label bound to it (empty when there is none). */
    public static Component create(final SendsContext context) {
        return context == null ? TextLabel.create("") : TextLabel.create((Object) context);
    }
}
