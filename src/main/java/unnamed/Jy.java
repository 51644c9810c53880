package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Jy". It declares no
 * properties of its own.
 */
public class Jy extends Device2<Object> {

    public static final Jy INSTANCE = new Jy();

    private Jy() {
        super("Jy", 0);
    }
}
