package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "DE". It declares no
 * properties of its own.
 */
public class DE extends Device2<Object> {

    public static final DE INSTANCE = new DE();

    private DE() {
        super("DE", 0);
    }
}
