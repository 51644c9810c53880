package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "NC". It declares no
 * properties of its own.
 */
public class NC extends Device2<Object> {

    public static final NC INSTANCE = new NC();

    private NC() {
        super("NC", 0);
    }
}
