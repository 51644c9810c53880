/*
 * Node subtype that adds a single String label getter.
 */
package unnamed;

public interface LabeledNode extends Node {
    String getLabel();
}
