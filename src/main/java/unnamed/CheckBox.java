package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsContext;

/**
 * Check box widget, as its callers build and set it up.
 */
public class CheckBox extends Component {
    private final BooleanSetting2 checkedModel = new BooleanSetting2(false);
    private final ValueBindings bindings = new ValueBindings();
    private String text;

    public CheckBox() {
        checkedModel.addListener(event -> repaint());
    }

    public CheckBox(String text) {
        this();
        this.text = text;
    }

    public BooleanSetting2 checkedProperty() {
        return checkedModel;
    }

    public static CheckBox create() {
        return new CheckBox();
    }

    public static CheckBox withText(String text) {
        return new CheckBox(text);
    }

    /** A check box that is checked while the boolean setting is on, and switches it. */
    public static CheckBox bound(String text, Object setting) {
        final CheckBox box = new CheckBox(text);
        box.bindings.bind(box.checkedModel, setting);
        return box;
    }

    /** Its box, a square a line of text high, then a space and its text. */
    @Override
    protected LongSize measure() {
        final long side = measureText("").getHeight();
        return new LongSize(text == null || text.isEmpty() ? side : side + measureText(" " + text).getWidth(), side);
    }

    /** Draws its box, filled in the accent colour while checked, else outlined, and its text beside it. */
    @Override
    protected void paintContent(GraphicsContext graphics) {
        final ColorSource palette = getPalette();
        final long side = measureText("").getHeight();
        graphics.beginPath();
        graphics.drawRect(0.5, (getHeight() - side) / 2.0 + 0.5, side - 1.0, side - 1.0);
        if (checkedModel.getBoolValue()) {
            graphics.setColor(palette.getAccent().resolve(this));
            graphics.fillPath();
        } else {
            graphics.setColor(palette.getOutlineColor().resolve(this));
            graphics.setLineThickness(1.0);
            graphics.strokePath();
        }
        graphics.endPath();
        if (text != null && !text.isEmpty()) {
            applyFont(graphics, null);
            final long left = side + measureText(" ").getWidth();
            TextRenderer.drawText(graphics, new DoubleRectangle(left, 0.0, getWidth() - left, getHeight()), text,
                palette.getTextColor().resolve(this), 0.0, 0.5);
        }
        super.paintContent(graphics);
    }

    /** A press of the selection button on an enabled check box starts a click of it, which switches it. */
    @Override
    protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y, InputModifiers modifiers,
            int clickCount) {
        if (button == MouseButton.SELECTION && isEnabled()) {
            return ClickInteraction.running(this, () -> checkedModel.setBoolValue(!checkedModel.getBoolValue()));
        }
        return super.createHitTarget(button, x, y, modifiers, clickCount);
    }
}
