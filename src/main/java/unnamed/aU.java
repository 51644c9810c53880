package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aU". It declares no
 * properties of its own.
 */
public class aU extends Device2<Object> {

    public static final aU INSTANCE = new aU();

    private aU() {
        super("aU", 0);
    }
}
