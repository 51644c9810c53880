package unnamed;

/**
 * The model of a file reference.
 */
public interface FileReferenceModel extends com.drarovan.ramona.core.Context2
{
}
