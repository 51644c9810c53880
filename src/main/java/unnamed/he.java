package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "he". It declares no
 * properties of its own.
 */
public class he extends Device2<Object> {

    public static final he INSTANCE = new he();

    private he() {
        super("he", 0);
    }
}
