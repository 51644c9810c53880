package unnamed;

/**
 * Turns the objects of a source into what it shows of them, and says which objects it takes.
 */
public interface SourceTransform {

    Object getSourceObject();

    boolean accepts(Object object);

    /** Whether object is not a part of a larger object. */
    boolean isNotPart(Object object);

    TransformResult transformObject(Object object);
}
