package unnamed;

/**
 * Node source that also exposes its model.
 */
public interface NodeProvider extends NodeSource {
   NodeModel getModel();

   /** The slot item at the index. */
   PadSlotItem getItem(int index);

   /** The colour option the provider's modules are shown in. */
   Object getColorSource();
}
