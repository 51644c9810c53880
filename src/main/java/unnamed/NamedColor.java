package unnamed;

/**
 * A colour of the theme known by its name (such as "Record"): the palette colour of that name,
 * with its number in the theme's colour table.
 */
public class NamedColor extends ColorRef {

    private final String name;
    private final ChangeEvent2 color;

    public NamedColor(final String name, final ChangeEvent2 color) {
        super(color.getId());
        this.name = name;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    /** The colour the name stands for on the component. */
    @Override
    public Color3 resolve(final Object component) {
        return color.resolve(component);
    }
}
