package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "rS". It declares no
 * properties of its own.
 */
public class rS extends Device2<Object> {

    public static final rS INSTANCE = new rS();

    private rS() {
        super("rS", 0);
    }
}
