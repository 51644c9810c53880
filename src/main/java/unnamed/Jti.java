package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Jti". It declares no
 * properties of its own.
 */
public class Jti extends Device2<Object> {

    public static final Jti INSTANCE = new Jti();

    private Jti() {
        super("Jti", 0);
    }
}
