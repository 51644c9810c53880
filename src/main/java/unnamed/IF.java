package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "IF". It declares no
 * properties of its own.
 */
public class IF extends Device2<Object> {

    public static final IF INSTANCE = new IF();

    private IF() {
        super("IF", 0);
    }
}
