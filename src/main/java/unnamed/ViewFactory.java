package unnamed;

/**
 * The type of view nodes, registered under the name "view". It declares no properties of its own.
 */
public class ViewFactory extends Device2<Object> {

    public static final ViewFactory INSTANCE = new ViewFactory();

    private ViewFactory() {
        super("view", 0);
    }
}
