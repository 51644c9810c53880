package unnamed;

/**
 * A padded box around one control whose background is filled with a colour (a control shown inside
 * a display panel).
 */
public class PaddedContainer extends PaddedBox {

    protected PaddedContainer() {
    }

    /** The node inside a container with the same margin on every side. */
    public static PaddedContainer forNodeUniform(final Component node, final int uniformMargin) {
        final PaddedContainer container = new PaddedContainer();
        container.setPadding(Padding.of(uniformMargin, uniformMargin, uniformMargin, uniformMargin));
        container.setPaintable((Paintable) node);
        return container;
    }

    /** Fills the background with the colour. */
    public void paintBackground(final Color2 color) {
        setBackground(color);
    }
}
