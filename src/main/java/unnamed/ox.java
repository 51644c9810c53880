package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "ox". It declares no
 * properties of its own.
 */
public class ox extends Device2<Object> {

    public static final ox INSTANCE = new ox();

    private ox() {
        super("ox", 0);
    }
}
