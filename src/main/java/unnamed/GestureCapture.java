package unnamed;

/**
 * What a gesture in progress is attached to: the component that owns it, which may take drops.
 */
public interface GestureCapture {

    Component getOwner();

    boolean acceptsDrop(DropPayload payload);
}
