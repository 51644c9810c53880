package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "adv". It declares no
 * properties of its own.
 */
public class adv extends Device2<Object> {

    public static final adv INSTANCE = new adv();

    private adv() {
        super("adv", 0);
    }
}
