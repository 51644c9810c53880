/*
 * Singleton type descriptor whose instances are PaddedBox; it passes its name and id unchanged to
 * PeerStyle.
 */
package unnamed;

/**
 * Type of the padded boxes.
 */
public class PeerBox extends PeerStyle {

    public static final PeerBox INSTANCE = new PeerBox("padded_box", 0);

    protected PeerBox(String name, int id) {
        super(name, id);
    }

    @Override
    protected Class instanceClass() {
        return PaddedBox.class;
    }
}
