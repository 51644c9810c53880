package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "zn". It declares no
 * properties of its own.
 */
public class zn extends Device2<Object> {

    public static final zn INSTANCE = new zn();

    private zn() {
        super("zn", 0);
    }
}
