package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "wxS". It declares no
 * properties of its own.
 */
public class wxS extends Device2<Object> {

    public static final wxS INSTANCE = new wxS();

    private wxS() {
        super("wxS", 0);
    }
}
