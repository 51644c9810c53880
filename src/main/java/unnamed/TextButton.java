package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.graphics.GraphicsContext;

/**
 * A button that shows a text: it is as large as its text, and a press of the selection button on
 * it, released over it, runs its action.
 */
public class TextButton extends Component {
    private TextStyle highlightStyle;
    private Runnable action;
    private ButtonLook buttonStyle;
    private float horizontalAlignment;
    private Style style;
    private String styleName;
    private SizeValue width;
    private String text;
    private Runnable runnable;

    public TextButton(String text) {
        this.text = text;
    }

    public TextButton(String text, Runnable runnable) {
        this.text = text;
        this.runnable = runnable;
    }

    public void setAction(Runnable runnable) {
        this.action = runnable;
    }

    public void setButtonStyle(ButtonLook buttonStyle) {
        this.buttonStyle = buttonStyle;
    }

    public void setHorizontalAlignment(float factor) {
        this.horizontalAlignment = factor;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public void setStyleName(String text) {
        this.styleName = text;
    }

    public void setWidth(SizeValue sizeValue) {
        this.width = sizeValue;
    }

    /** The button's action: the one set with setAction, else the one it was made with. */
    public Runnable getAction() {
        return action != null ? action : runnable;
    }

    public String getText() {
        return text;
    }

    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return measureText(text);
    }

    /** A press of the selection button starts a click of the button. */
    @Override
    protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y, InputModifiers modifiers,
            int clickCount) {
        if (button == MouseButton.SELECTION && isEnabled() && getAction() != null) {
            return ClickInteraction.running(this, () -> getAction().run());
        }
        return super.createHitTarget(button, x, y, modifiers, clickCount);
    }

    /** Draws the button's frame and its text in the middle. */
    @Override
    protected void paint(GraphicsContext graphics) {
        super.paint(graphics);
        paintButton(graphics, this, text, false);
    }

    /**
     * Draws a button of the size of the component: filled in the accent colour while it is
     * selected, else in the hover colour while the pointer is over it (an icon button while its
     * state is the mouse-over one, which its hover hooks set), else outlined, with the text in the
     * middle. An icon that the tree lacks is left blank.
     */
    static void paintButton(GraphicsContext graphics, Component button, String text, boolean selected) {
        final ColorSource palette = button.getPalette();
        final boolean hovered = button instanceof LabelledWidget ? ((LabelledWidget) button).getState() == ButtonState.MOUSEOVER
            : Boolean.TRUE.equals(button.getHoverSource().getValue());
        graphics.beginPath();
        graphics.drawRect(0.5, 0.5, button.getWidth() - 1.0, button.getHeight() - 1.0);
        if (selected || hovered) {
            graphics.setColor((selected ? palette.getAccent() : palette.getHighlightColor()).resolve(button));
            graphics.fillPath();
        } else {
            graphics.setColor(palette.getOutlineColor().resolve(button));
            graphics.setLineThickness(1.0);
            graphics.strokePath();
        }
        graphics.endPath();
        if (text != null && !text.isEmpty()) {
            button.applyFont(graphics, null);
            TextRenderer.drawText(graphics, new DoubleRectangle(0.0, 0.0, button.getWidth(), button.getHeight()),
                text, palette.getTextColor().resolve(button), 0.5, 0.5);
        }
    }

    public static TextButton create(String text, Runnable runnable) {
        return new TextButton(text, runnable);
    }

    public static TextButton withText(String text) {
        return new TextButton(text);
    }

    public void setHighlightStyle(TextStyle highlightStyle) {
        this.highlightStyle = highlightStyle;
        repaint();
    }
}
