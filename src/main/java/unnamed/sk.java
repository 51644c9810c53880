package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "sk". It declares no
 * properties of its own.
 */
public class sk extends Device2<Object> {

    public static final sk INSTANCE = new sk();

    private sk() {
        super("sk", 0);
    }
}
