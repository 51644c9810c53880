package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "uz". It declares no
 * properties of its own.
 */
public class uz extends Device2<Object> {

    public static final uz INSTANCE = new uz();

    private uz() {
        super("uz", 0);
    }
}
