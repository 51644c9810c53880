package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aUV". It declares no
 * properties of its own.
 */
public class aUV extends Device2<Object> {

    public static final aUV INSTANCE = new aUV();

    private aUV() {
        super("aUV", 0);
    }
}
