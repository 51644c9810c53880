package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "LA". It declares no
 * properties of its own.
 */
public class LA extends Device2<Object> {

    public static final LA INSTANCE = new LA();

    private LA() {
        super("LA", 0);
    }
}
