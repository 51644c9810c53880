package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aMO". It declares no
 * properties of its own.
 */
public class aMO extends Device2<Object> {

    public static final aMO INSTANCE = new aMO();

    private aMO() {
        super("aMO", 0);
    }
}
