package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Yu". It declares no
 * properties of its own.
 */
public class Yu extends Device2<Object> {

    public static final Yu INSTANCE = new Yu();

    private Yu() {
        super("Yu", 0);
    }
}
