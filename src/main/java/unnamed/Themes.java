package unnamed;

/**
 * The colour schemes of controls: the standard one, following the palette, and the secondary one
 * for the less prominent buttons.
 */
public class Themes extends Brush {

    public static final Themes INSTANCE = new Themes(null);

    public static final Themes SECONDARY = new Themes(Palette.standard().getSecondaryColor());

    public Themes() {
        this(null);
    }

    private Themes(final Object color) {
        super(color);
    }

    public static Themes standard() {
        return INSTANCE;
    }
}
