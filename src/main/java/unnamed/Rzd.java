package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Rzd". It declares no
 * properties of its own.
 */
public class Rzd extends Device2<Object> {

    public static final Rzd INSTANCE = new Rzd();

    private Rzd() {
        super("Rzd", 0);
    }
}
