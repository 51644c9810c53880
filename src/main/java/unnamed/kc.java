package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "kc". It declares no
 * properties of its own.
 */
public class kc extends Device2<Object> {

    public static final kc INSTANCE = new kc();

    private kc() {
        super("kc", 0);
    }
}
