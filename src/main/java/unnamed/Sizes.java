package unnamed;

/**
 * Named sizes of the forms.
 */
public class Sizes {
    /** The standard height of a form's fields: one row of controls. */
    public static final FixedSize STANDARD = StandardSizes.ROW;
}
