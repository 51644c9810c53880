package unnamed;

/**
 * The loop region of an arranger or clip: the enduring event the transport loops over.
 */
public class LoopRegionNode extends EnduringEventNode {
}
