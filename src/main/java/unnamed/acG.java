package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "acG". It declares no
 * properties of its own.
 */
public class acG extends Device2<Object> {

    public static final acG INSTANCE = new acG();

    private acG() {
        super("acG", 0);
    }
}
