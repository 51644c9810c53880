package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "EY". It declares no
 * properties of its own.
 */
public class EY extends Device2<Object> {

    public static final EY INSTANCE = new EY();

    private EY() {
        super("EY", 0);
    }
}
