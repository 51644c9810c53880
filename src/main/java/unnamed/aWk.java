package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aWk". It declares no
 * properties of its own.
 */
public class aWk extends Device2<Object> {

    public static final aWk INSTANCE = new aWk();

    private aWk() {
        super("aWk", 0);
    }
}
