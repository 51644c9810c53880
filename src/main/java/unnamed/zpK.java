package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "zpK". It declares no
 * properties of its own.
 */
public class zpK extends Device2<Object> {

    public static final zpK INSTANCE = new zpK();

    private zpK() {
        super("zpK", 0);
    }
}
