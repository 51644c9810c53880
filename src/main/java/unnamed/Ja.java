package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Ja". It declares no
 * properties of its own.
 */
public class Ja extends Device2<Object> {

    public static final Ja INSTANCE = new Ja();

    private Ja() {
        super("Ja", 0);
    }
}
