package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "acs". It declares no
 * properties of its own.
 */
public class acs extends Device2<Object> {

    public static final acs INSTANCE = new acs();

    private acs() {
        super("acs", 0);
    }
}
