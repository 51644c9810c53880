package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "sg". It declares no
 * properties of its own.
 */
public class sg extends Device2<Object> {

    public static final sg INSTANCE = new sg();

    private sg() {
        super("sg", 0);
    }
}
