package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "KZi". It declares no
 * properties of its own.
 */
public class KZi extends Device2<Object> {

    public static final KZi INSTANCE = new KZi();

    private KZi() {
        super("KZi", 0);
    }
}
