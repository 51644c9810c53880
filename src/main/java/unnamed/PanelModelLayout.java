package unnamed;

import com.drarovan.graphics.GraphicsContext;

/**
 * The layout a report panel is built from (PanelLayouts.create): a panel component that holds the
 * panel model and paints it. PanelLayout stays the descriptor of a panel layout's settings.
 */
public class PanelModelLayout extends PanelComponent {

    private final PanelModel model;

    public PanelModelLayout(final PanelModel model) {
        this.model = model;
        if (model != null) {
            model.setParent(this);
        }
    }

    /** The model the layout shows. */
    @Override
    public Object getValue() {
        return model;
    }

    @Override
    protected void paint(final GraphicsContext g) {
        if (model != null) {
            model.paint(g);
        }
    }
}
