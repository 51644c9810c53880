package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "adS". It declares no
 * properties of its own.
 */
public class adS extends Device2<Object> {

    public static final adS INSTANCE = new adS();

    private adS() {
        super("adS", 0);
    }
}
