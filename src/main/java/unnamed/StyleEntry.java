/*
 * Builds named theme styles through static factories that fill in any look setting left out and
 * pass everything to one private maker. The create overloads chain towards fuller forms, each
 * adding one default, while createLayered sets the layered flag. After construction, the name and
 * value are only read back.
 */
package unnamed;

/**
 * A named style of a theme and the look it gives. Colours left out are ChangeEvent2.NONE, a
 * radius left out is 0 and an outline width left out is 1.
 */
public class StyleEntry {

    private final String name;
    private final StyleValue value;

    protected StyleEntry(final String name, final StyleValue value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Every factory ends here, so this is the one place a StyleValue is built. A new look setting
     * must be added here and threaded through each overload chain.
     */
    private static StyleEntry make(final String name, final ChangeEvent2 fill, final ChangeEvent2 outline,
            final ChangeEvent2 edge, final double radius, final double strokeWidth, final boolean layered) {
        return new StyleEntry(name, new StyleValue(fill, outline, edge, radius, strokeWidth, layered));
    }

    public static StyleEntry create(final String name) {
        return create(name, 0.0);
    }

    /**
     * Example: create("x", 4.0) gives fill, outline and edge NONE, radius 4.0, stroke width 1.0,
     * not layered.
     */
    public static StyleEntry create(final String name, final double radius) {
        return create(name, ChangeEvent2.NONE, radius);
    }

    public static StyleEntry create(final String name, final ChangeEvent2 fill, final double radius) {
        return create(name, fill, radius, 1.0);
    }

    /**
     * This is the only create form that takes a stroke width. Outline and edge stay NONE, so this
     * family sets no outline or edge colour.
     */
    public static StyleEntry create(final String name, final ChangeEvent2 fill, final double radius, final double strokeWidth) {
        return make(name, fill, ChangeEvent2.NONE, ChangeEvent2.NONE, radius, strokeWidth, false);
    }

    public static StyleEntry create(final String name, final ChangeEvent2 fill, final ChangeEvent2 outline,
            final ChangeEvent2 edge) {
        return create(name, fill, outline, edge, 0.0);
    }

    public static StyleEntry create(final String name, final ChangeEvent2 fill, final ChangeEvent2 outline,
            final ChangeEvent2 edge, final double radius) {
        return make(name, fill, outline, edge, radius, 1.0, false);
    }

    /**
     * Same all-default look as create(name), but with the layered flag set.
     */
    public static StyleEntry createLayered(final String name) {
        return createLayered(name, ChangeEvent2.NONE, ChangeEvent2.NONE, ChangeEvent2.NONE, 0.0);
    }

    public static StyleEntry createLayered(final String name, final ChangeEvent2 fill, final ChangeEvent2 outline,
            final ChangeEvent2 edge, final double radius) {
        return make(name, fill, outline, edge, radius, 1.0, true);
    }

    public String getName() {
        return name;
    }

    public StyleValue getValue() {
        return value;
    }
}
