/*
 * Concrete send group widget that lists one parameter widget per item of its send group model. The
 * create factory runs init before initialize, so the source is already set when initialize fires
 * the onSourceSet hook.
 */
package unnamed;

import com.drarovan.base.geom.Orientation;

/**
 * A widget showing the controls of a send group.
 */
public class SendGroupWidget extends SendGroupWidgetBase
{
    public static SendGroupWidget create(final SendGroupModel source, final boolean disabledClick, final boolean togglePreferenceVisible)
    {
        final SendGroupWidget widget = new SendGroupWidget();
        widget.init(source, disabledClick, togglePreferenceVisible);
        widget.initialize();
        // The validity check runs only when assertions are enabled.
        assert StateChecks.isValid(widget.isValid());
        return widget;
    }

    protected SendGroupWidget()
    {
    }

    /**
     * Sets up the send group panel.
     */
    protected final void init(final SendGroupModel source, final boolean disabledClick, final boolean togglePreferenceVisible)
    {
        super.initView();
        setSource(source);
        final ObjectBase layout = togglePreferenceVisible ? LayoutFactory.createCompactList() : ObjectBase.createDefault();
        layout.setOrientation(Orientation.VERTICAL);
        layout.setModel(new SendGroupWidgetCreator(this, disabledClick));
        // The spacing depends on both flags: compact with disabledClick gives -12, compact alone
        // gives -15, and the default layout gives -4.
        if (togglePreferenceVisible) {
            layout.setSpacing(disabledClick ? -12 : -15);
        } else {
            layout.setSpacing(-4);
        }
        layout.setContent(source.getItems());
        addPaintable(layout);
        // Keeps the current slot and moves only to the group's index, so a fresh widget at slot 0
        // whose group index is 0 triggers no repaint.
        setPosition(getSlot(), source.getIndex());
    }
}
