package unnamed;

/**
 * Object level between the plain group and the component: the instances that PeerTiming
 * describes.
 */
public abstract class EditorDelegate extends com.drarovan.ramona.core.Group {

    protected EditorDelegate() {
    }
}
