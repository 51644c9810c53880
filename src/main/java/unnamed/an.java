package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "an". It declares no
 * properties of its own.
 */
public class an extends Device2<Object> {

    public static final an INSTANCE = new an();

    private an() {
        super("an", 0);
    }
}
