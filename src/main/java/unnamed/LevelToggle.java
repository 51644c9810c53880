package unnamed;

/**
 * Level toggle widget, as its callers build and set it up: a square toggle of its object's channel
 * level, on (filled, as a selected button) while the level is above zero; a click switches the
 * level off, or back to the level it had (full at first), through the level model, which decides.
 */
public class LevelToggle extends Component {
    private NestedDeviceChain object;
    private boolean flag;
    private boolean flag1;

    public LevelToggle(boolean flag, boolean flag1) {
        this.flag = flag;
        this.flag1 = flag1;
    }

    public static LevelToggle create(boolean flag, boolean flag1) {
        return new LevelToggle(flag, flag1);
    }

    public void setObject(NestedDeviceChain object) {
        this.object = object;
        repaint();
    }

    /** A square toggle of the size given, which it asks its parent for. */
    public void setSize(int size) {
        setNaturalSize(new com.drarovan.base.geom.LongSize(size, size));
    }

    /** The object the toggle shows the level state of; null shows none. */
    public void setSource(ObjectSource source) {
        this.source = source;
        if (source == null) {
            this.object = null;
        }
        repaint();
    }

    public ObjectSource getSource() {
        return source;
    }

    private ObjectSource source;

    /** The level model of the object's channel, or null while it shows none. */
    private ValueModel level() {
        return object != null ? object.getSession().getLevel() : null;
    }

    private boolean isOn() {
        return level() != null && level().getValue() instanceof Number && ((Number) level().getValue()).doubleValue() > 0.0;
    }

    @Override
    protected void paint(com.drarovan.graphics.GraphicsContext graphics) {
        super.paint(graphics);
        TextButton.paintButton(graphics, this, null, isOn());
    }

    /** A press of the selection button while it shows a level starts a click that switches it. */
    @Override
    protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y, InputModifiers modifiers,
            int clickCount) {
        if (button == MouseButton.SELECTION && level() != null) {
            return ClickInteraction.running(this, () -> {
                level().setValue(Boolean.valueOf(!isOn()));
                repaint();
            });
        }
        return super.createHitTarget(button, x, y, modifiers, clickCount);
    }
}
