package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aSL". It declares no
 * properties of its own.
 */
public class aSL extends Device2<Object> {

    public static final aSL INSTANCE = new aSL();

    private aSL() {
        super("aSL", 0);
    }
}
