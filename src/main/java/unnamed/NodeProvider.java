package unnamed;

/**
 * Node source that also exposes its model.
 */
public interface NodeProvider extends NodeSource {
   NodeModel getModel();
}
