package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "lLv". It declares no
 * properties of its own.
 */
public class lLv extends Device2<Object> {

    public static final lLv INSTANCE = new lLv();

    private lLv() {
        super("lLv", 0);
    }
}
