package unnamed;

/**
 * A widget type of the float widgets module, registered under the name "Ko". It declares no
 * properties of its own.
 */
public class Ko extends Device2<Object> {

    public static final Ko INSTANCE = new Ko();

    private Ko() {
        super("Ko", 0);
    }
}
