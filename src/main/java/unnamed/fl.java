package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "fl". It declares no
 * properties of its own.
 */
public class fl extends Device2<Object> {

    public static final fl INSTANCE = new fl();

    private fl() {
        super("fl", 0);
    }
}
