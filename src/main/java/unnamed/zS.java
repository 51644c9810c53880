package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "zS". It declares no
 * properties of its own.
 */
public class zS extends Device2<Object> {

    public static final zS INSTANCE = new zS();

    private zS() {
        super("zS", 0);
    }
}
