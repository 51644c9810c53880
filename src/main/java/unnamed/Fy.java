package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Fy". It declares no
 * properties of its own.
 */
public class Fy extends Device2<Object> {

    public static final Fy INSTANCE = new Fy();

    private Fy() {
        super("Fy", 0);
    }
}
