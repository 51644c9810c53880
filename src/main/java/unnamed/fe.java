package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "fe". It declares no
 * properties of its own.
 */
public class fe extends Device2<Object> {

    public static final fe INSTANCE = new fe();

    private fe() {
        super("fe", 0);
    }
}
