package unnamed;

/**
 * An object a project's graph validation is asked about: a vertex that the validated graph must
 * contain (TestProject.validateGraph takes them as its required vertices).
 */
public abstract class ValidationOption extends BaseObject {
}
