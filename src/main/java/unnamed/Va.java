package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Va". It declares no
 * properties of its own.
 */
public class Va extends Device2<Object> {

    public static final Va INSTANCE = new Va();

    private Va() {
        super("Va", 0);
    }
}
