package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "zW". It declares no
 * properties of its own.
 */
public class zW extends Device2<Object> {

    public static final zW INSTANCE = new zW();

    private zW() {
        super("zW", 0);
    }
}
