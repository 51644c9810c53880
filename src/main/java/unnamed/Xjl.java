package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Xjl". It declares no
 * properties of its own.
 */
public class Xjl extends Device2<Object> {

    public static final Xjl INSTANCE = new Xjl();

    private Xjl() {
        super("Xjl", 0);
    }
}
