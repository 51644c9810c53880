package unnamed;

/**
 * A document that holds layout nodes: a code-gen plug-in over nested chains and a clip slot with
 * layers (AbstractChainNode hands it out as both).
 */
public interface LayoutDocument extends CodeGenPlugin, ClipSlotBase {
}
