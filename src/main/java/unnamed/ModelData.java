package unnamed;

/**
 * The data of a model object.
 */
public interface ModelData
{
}
