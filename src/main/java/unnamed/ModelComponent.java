package unnamed;

/** A component seen as a model object: every component is one. */
public interface ModelComponent
{
}
