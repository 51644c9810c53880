package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Nt". It declares no
 * properties of its own.
 */
public class Nt extends Device2<Object> {

    public static final Nt INSTANCE = new Nt();

    private Nt() {
        super("Nt", 0);
    }
}
