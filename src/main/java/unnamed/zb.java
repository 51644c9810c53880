package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "zb". It declares no
 * properties of its own.
 */
public class zb extends Device2<Object> {

    public static final zb INSTANCE = new zb();

    private zb() {
        super("zb", 0);
    }
}
