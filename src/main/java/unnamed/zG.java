package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "zG". It declares no
 * properties of its own.
 */
public class zG extends Device2<Object> {

    public static final zG INSTANCE = new zG();

    private zG() {
        super("zG", 0);
    }
}
