package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "q1b". It declares no
 * properties of its own.
 */
public class q1b extends Device2<Object> {

    public static final q1b INSTANCE = new q1b();

    private q1b() {
        super("q1b", 0);
    }
}
