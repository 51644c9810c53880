package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "kv". It declares no
 * properties of its own.
 */
public class kv extends Device2<Object> {

    public static final kv INSTANCE = new kv();

    private kv() {
        super("kv", 0);
    }
}
