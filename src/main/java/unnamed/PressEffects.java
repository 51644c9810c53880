package unnamed;

/** The press effects buttons use. */
public final class PressEffects {
    private static final PressEffect STANDARD = new PressEffect(0.15f, 0);

    private PressEffects() {
    }

    /** The standard effect: the button darkens a little while pressed. */
    public static PressEffect standard() {
        return STANDARD;
    }
}
