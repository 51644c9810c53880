package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "yr". It declares no
 * properties of its own.
 */
public class yr extends Device2<Object> {

    public static final yr INSTANCE = new yr();

    private yr() {
        super("yr", 0);
    }
}
