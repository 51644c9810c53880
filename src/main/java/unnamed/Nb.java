package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Nb". It declares no
 * properties of its own.
 */
public class Nb extends Device2<Object> {

    public static final Nb INSTANCE = new Nb();

    private Nb() {
        super("Nb", 0);
    }
}
