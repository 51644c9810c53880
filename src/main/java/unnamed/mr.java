package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "mr". It declares no
 * properties of its own.
 */
public class mr extends Device2<Object> {

    public static final mr INSTANCE = new mr();

    private mr() {
        super("mr", 0);
    }
}
