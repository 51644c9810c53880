/*
 * Abstract panel that fills a box with one send group widget per output item of a device's curve,
 * laid out along the orientation a subclass supplies. initPanel runs the base init, then builds
 * the box, wraps it through buildPanel and paints it with the theme background.
 */
package unnamed;

import com.drarovan.base.geom.Orientation;
import com.drarovan.flt.document.core.iface.Device;

public abstract class SendGroupPanel extends WidgetPanelBase
{
    protected SendGroupPanel()
    {
    }

    protected final void initPanel(final Device delegate, final boolean disabledClick)
    {
        super.init(delegate);
        this.createTrackList();
        final LinearBox box = LinearBox.create(this.getOrientation());
        final ObjectBase list = ObjectBase.create(this.getOrientation());
        // The creator calls back into createSendGroup for each content item and passes
        // disabledClick through unchanged.
        list.setModel(new SendGroupPanelCreator(this, disabledClick));
        list.setContent(delegate.getCurve().getOutput());
        list.setSpacing(0);
        box.add(Filler.create());
        box.add(list);
        final Component container = this.buildPanel(box, delegate);
        container.setColor((ColorValue) getTheme().getBackground());
        this.addPaintable(container);
    }

    public abstract Orientation getOrientation();

    /**
     * The isCompact() result becomes the widget's third argument, which selects the compact list
     * layout and its tighter spacing.
     */
    protected SendGroupWidget createSendGroup(final SendGroupModel v, final boolean b)
    {
        return SendGroupWidget.create(v, b, this.isCompact());
    }

    protected boolean isCompact()
    {
        return false;
    }
}
