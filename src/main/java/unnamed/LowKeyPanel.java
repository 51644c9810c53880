/*
 * Sets up a panel titled "Low Key" on top of PanelBase. It takes its zone from the given provider,
 * lays out horizontally, uses the application's extendLeftTool as its layer type and cannot be
 * collapsed.
 */
package unnamed;

import com.drarovan.base.geom.Orientation;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.ramona.core.ZoneHandle;
import com.drarovan.windowing_system.NamedDataItem;

class LowKeyPanel extends PanelBase
{
    /**
     * Keeps the owner here besides handing it to the superclass constructor.
     */
    final PanelOwner owner;

    protected LowKeyPanel(final PanelOwner panelOwner, final PanSliderView view) {
        super(panelOwner, view);
        this.owner = panelOwner;
    }

    @Override
    protected ZoneHandle getSource(final ZoneProvider provider) {
        return provider.getZone();
    }

    @Override
    protected String getTitle() {
        return "Low Key";
    }

    @Override
    protected Orientation getOrientation() {
        return Orientation.HORIZONTAL;
    }

    @Override
    protected NamedDataItem getLayerType() {
        return StudioApplication.extendLeftTool;
    }

    @Override
    protected boolean isCollapsible() {
        return false;
    }
}
