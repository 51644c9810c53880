package unnamed;

/**
 * The type description of objects that hold a ranged value.
 */
public class LevelParameterDescriptor extends Device2<Object> {

    protected LevelParameterDescriptor(String name, int id) {
        super(name, id);
    }
}
