package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "IBV". It declares no
 * properties of its own.
 */
public class IBV extends Device2<Object> {

    public static final IBV INSTANCE = new IBV();

    private IBV() {
        super("IBV", 0);
    }
}
