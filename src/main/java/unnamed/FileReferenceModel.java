package unnamed;

/**
 * The model of a file reference.
 */
public interface FileReferenceModel
{
}
