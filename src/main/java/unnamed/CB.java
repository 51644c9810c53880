package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "CB". It declares no
 * properties of its own.
 */
public class CB extends Device2<Object> {

    public static final CB INSTANCE = new CB();

    private CB() {
        super("CB", 0);
    }
}
