package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "sr". It declares no
 * properties of its own.
 */
public class sr extends Device2<Object> {

    public static final sr INSTANCE = new sr();

    private sr() {
        super("sr", 0);
    }
}
