package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "zz". It declares no
 * properties of its own.
 */
public class zz extends Device2<Object> {

    public static final zz INSTANCE = new zz();

    private zz() {
        super("zz", 0);
    }
}
