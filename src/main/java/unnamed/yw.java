package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "yw". It declares no
 * properties of its own.
 */
public class yw extends Device2<Object> {

    public static final yw INSTANCE = new yw();

    private yw() {
        super("yw", 0);
    }
}
