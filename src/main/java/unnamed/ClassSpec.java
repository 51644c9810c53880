package unnamed;

/**
 * Base of the class specs of the model: each declares its super types and fields, creates its
 * instances, and says whether its objects live in the engine.
 */
public class ClassSpec extends Device2<Object> {

    /** The root spec, the super type of the specs that have no other. */
    public static final ClassSpec ROOT = new ClassSpec("object", 0);

    protected ClassSpec(final String name, final int id) {
        super(name, id);
    }

    /** Whether objects of this class are mirrored in the audio engine; they are by default. */
    public boolean isEngineObject() {
        return true;
    }
}
