package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "jo". It declares no
 * properties of its own.
 */
public class jo extends Device2<Object> {

    public static final jo INSTANCE = new jo();

    private jo() {
        super("jo", 0);
    }
}
