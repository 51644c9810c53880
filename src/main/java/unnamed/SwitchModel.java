package unnamed;

/**
 * Switch model, as its callers use it.
 */
public class SwitchModel extends Component {
    private Themes palette;


    public void setPalette(Themes themes) {
        this.palette = themes;
    }

    private com.drarovan.ramona.core.BooleanValue value;

    /** A switch shown for the flag: on while the flag is set. */
    public static SwitchModel of(final com.drarovan.ramona.core.BooleanValue value) {
        final SwitchModel model = new SwitchModel();
        model.value = value;
        value.addListener(event -> model.repaint());
        return model;
    }

    /** The flag the switch shows and sets, or null for a switch made without one. */
    public com.drarovan.ramona.core.BooleanValue getValue() {
        return value;
    }

    /** A switch is a square a line of text high, as a toggle that shows only its icon. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return measureLineSquare();
    }

    /** Draws the switch's frame, filled while the flag is on, as a toggle is drawn. */
    @Override
    protected void paint(com.drarovan.graphics.GraphicsContext graphics) {
        super.paint(graphics);
        TextButton.paintButton(graphics, this, null, value != null && value.get());
    }

    /** A click on an enabled switch turns its flag on or off. */
    @Override
    protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y, InputModifiers modifiers,
            int clickCount) {
        if (button == MouseButton.SELECTION && isEnabled() && value != null) {
            return ClickInteraction.running(this, value::toggle);
        }
        return super.createHitTarget(button, x, y, modifiers, clickCount);
    }
}
