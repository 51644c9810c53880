package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "adb". It declares no
 * properties of its own.
 */
public class adb extends Device2<Object> {

    public static final adb INSTANCE = new adb();

    private adb() {
        super("adb", 0);
    }
}
