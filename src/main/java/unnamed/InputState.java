package unnamed;

/**
 * The modifier keys held when a pointer interaction starts.
 */
public final class InputState {
    public static final InputModifiers SHIFT = InputModifiers.SHIFT;

    private final InputModifiers modifiers;

    public InputState(final InputModifiers modifiers) {
        this.modifiers = modifiers;
    }

    public InputModifiers getModifiers() {
        return modifiers;
    }

    public boolean isAltDown() {
        return modifiers.hasAlt();
    }

    /** True when every key of the given modifiers is held. */
    public boolean hasModifier(final InputModifiers modifier) {
        return modifiers.contains(modifier);
    }
}
