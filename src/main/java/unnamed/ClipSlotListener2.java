/*
 * Declares ClipSlotListener2, an interface that adds no members to Paintable.
 */
package unnamed;

public interface ClipSlotListener2 extends Paintable {
}
