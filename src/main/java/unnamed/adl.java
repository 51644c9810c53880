package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "adl". It declares no
 * properties of its own.
 */
public class adl extends Device2<Object> {

    public static final adl INSTANCE = new adl();

    private adl() {
        super("adl", 0);
    }
}
