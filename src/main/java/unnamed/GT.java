package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "GT". It declares no
 * properties of its own.
 */
public class GT extends Device2<Object> {

    public static final GT INSTANCE = new GT();

    private GT() {
        super("GT", 0);
    }
}
