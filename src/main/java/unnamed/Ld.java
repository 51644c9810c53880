package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Ld". It declares no
 * properties of its own.
 */
public class Ld extends Device2<Object> {

    public static final Ld INSTANCE = new Ld();

    private Ld() {
        super("Ld", 0);
    }
}
