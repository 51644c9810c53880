package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Yn". It declares no
 * properties of its own.
 */
public class Yn extends Device2<Object> {

    public static final Yn INSTANCE = new Yn();

    private Yn() {
        super("Yn", 0);
    }
}
