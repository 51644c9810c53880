package unnamed;

/**
 * The label model of a control view: each value gets a painter set up (selection, label, icon,
 * colour, tooltip) the way the view shows that value.
 */
public class BoundModel implements ComponentModel {
    private AbstractControlView abstractControlView;

    public BoundModel(AbstractControlView abstractControlView) {
        this.abstractControlView = abstractControlView;
    }

    @Override
    public Component createWidget(final Object value) {
        final ControlPainter painter = ControlPainter.create();
        abstractControlView.applyState(painter, value);
        return painter;
    }

}
