package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "jb". It declares no
 * properties of its own.
 */
public class jb extends Device2<Object> {

    public static final jb INSTANCE = new jb();

    private jb() {
        super("jb", 0);
    }
}
