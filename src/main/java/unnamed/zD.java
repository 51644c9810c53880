package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "zD". It declares no
 * properties of its own.
 */
public class zD extends Device2<Object> {

    public static final zD INSTANCE = new zD();

    private zD() {
        super("zD", 0);
    }
}
