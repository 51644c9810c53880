package unnamed;

/**
 * An entity of the model; it returns itself in its roles and names its descriptors.
 */
public interface ModelEntity
{
}
