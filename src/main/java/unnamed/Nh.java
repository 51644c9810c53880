package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Nh". It declares no
 * properties of its own.
 */
public class Nh extends Device2<Object> {

    public static final Nh INSTANCE = new Nh();

    private Nh() {
        super("Nh", 0);
    }
}
