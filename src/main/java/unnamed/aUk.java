package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aUk". It declares no
 * properties of its own.
 */
public class aUk extends Device2<Object> {

    public static final aUk INSTANCE = new aUk();

    private aUk() {
        super("aUk", 0);
    }
}
