package unnamed;

/**
 * The name of the icon of a device category, such as "category_synth.svg"; it follows the
 * category when the category is a changing value.
 */
public class CategoryIcon extends ValueCell {
    public CategoryIcon(final Object category) {
        super(iconFor(category));
        if (category instanceof Listenable) {
            final Listenable value = (Listenable) category;
            value.addListener(event -> setValue(iconFor(value.getValue())));
        }
    }

    private static String iconFor(final Object category) {
        final Object c = category instanceof Listenable ? ((Listenable) category).getValue() : category;
        if (c == null || c.toString().isEmpty()) {
            return "category_unknown.svg";
        }
        return "category_" + c.toString().toLowerCase(java.util.Locale.ROOT).replace(' ', '_') + ".svg";
    }
}
