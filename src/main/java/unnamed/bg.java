package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "bg". It declares no
 * properties of its own.
 */
public class bg extends Device2<Object> {

    public static final bg INSTANCE = new bg();

    private bg() {
        super("bg", 0);
    }
}
