package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "zSR". It declares no
 * properties of its own.
 */
public class zSR extends Device2<Object> {

    public static final zSR INSTANCE = new zSR();

    private zSR() {
        super("zSR", 0);
    }
}
