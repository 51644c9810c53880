package unnamed;

/**
 * Named sizes of the forms.
 */
public class Sizes {
    /** The standard height of a form's fields: one row of controls. */
    public static final FixedSize STANDARD = StandardSizes.ROW;

    /** The sizes of a theme that names none: widgets as wide as one row of controls is high. */
    public static final Sizes DEFAULT = new Sizes(StandardSizes.ROW);

    private final FixedSize preferredWidth;

    public Sizes(final FixedSize preferredWidth) {
        this.preferredWidth = preferredWidth;
    }

    /** The preferred width of a form's value widgets. */
    public FixedSize getPreferredWidth() {
        return preferredWidth;
    }
}
