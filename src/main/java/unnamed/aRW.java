package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aRW". It declares no
 * properties of its own.
 */
public class aRW extends Device2<Object> {

    public static final aRW INSTANCE = new aRW();

    private aRW() {
        super("aRW", 0);
    }
}
