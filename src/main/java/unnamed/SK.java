package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "SK". It declares no
 * properties of its own.
 */
public class SK extends Device2<Object> {

    public static final SK INSTANCE = new SK();

    private SK() {
        super("SK", 0);
    }
}
