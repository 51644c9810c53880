package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Brc". It declares no
 * properties of its own.
 */
public class Brc extends Device2<Object> {

    public static final Brc INSTANCE = new Brc();

    private Brc() {
        super("Brc", 0);
    }
}
