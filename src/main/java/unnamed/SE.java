package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "SE". It declares no
 * properties of its own.
 */
public class SE extends Device2<Object> {

    public static final SE INSTANCE = new SE();

    private SE() {
        super("SE", 0);
    }
}
