package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "fp". It declares no
 * properties of its own.
 */
public class fp extends Device2<Object> {

    public static final fp INSTANCE = new fp();

    private fp() {
        super("fp", 0);
    }
}
