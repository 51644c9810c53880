package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "aNv". It declares no
 * properties of its own.
 */
public class aNv extends Device2<Object> {

    public static final aNv INSTANCE = new aNv();

    private aNv() {
        super("aNv", 0);
    }
}
