package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ek". It declares no
 * properties of its own.
 */
public class ek extends Device2<Object> {

    public static final ek INSTANCE = new ek();

    private ek() {
        super("ek", 0);
    }
}
