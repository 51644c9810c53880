package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ri". It declares no
 * properties of its own.
 */
public class ri extends Device2<Object> {

    public static final ri INSTANCE = new ri();

    private ri() {
        super("ri", 0);
    }
}
