package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "SEX". It declares no
 * properties of its own.
 */
public class SEX extends Device2<Object> {

    public static final SEX INSTANCE = new SEX();

    private SEX() {
        super("SEX", 0);
    }
}
