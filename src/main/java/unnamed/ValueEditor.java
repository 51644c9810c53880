package unnamed;

import com.drarovan.ramona.core.BindableValue;
import com.drarovan.ramona.core.ParamHandle;

/**
 * Shows and edits one value: the value it is bound to, drawn in its colors and font, or a
 * placeholder while nothing is bound.
 */
public class ValueEditor extends Component {

    private ColorPair textColor;
    private Color2 fillColor;
    private Alignment alignment;
    private float ratio;
    private float offset;
    private Fonts font;
    private String placeholder;
    private BindableValue selected;
    private double value;

    public ValueEditor() {
    }

    public static ValueEditor create() {
        return new ValueEditor();
    }

    public void setTextColor(final ColorPair textColor) { this.textColor = textColor; repaint(); }
    public ColorPair getTextColor() { return textColor; }
    public void setFillColor(final Color2 fillColor) { this.fillColor = fillColor; repaint(); }
    public Color2 getFillColor() { return fillColor; }
    public void setAlignment(final Alignment alignment) { this.alignment = alignment; repaint(); }
    public void setRatio(final float ratio) { this.ratio = ratio; repaint(); }
    public float getRatio() { return ratio; }
    public void setOffset(final float offset) { this.offset = offset; repaint(); }
    public float getOffset() { return offset; }
    public void setFont(final Fonts font) { this.font = font; repaint(); }
    public Fonts getFont() { return font; }

    /**
     * Shown while no value is bound.
     */
    public void setPlaceholder(final String placeholder) {
        this.placeholder = placeholder;
        this.selected = null;
        repaint();
    }

    public String getPlaceholder() {
        return selected == null ? placeholder : null;
    }

    /**
     * Whether the value can be bound: one that is not bound already.
     */
    public boolean accepts(final BindableValue candidate) {
        return candidate != null && candidate != selected;
    }

    public void select(final BindableValue value) {
        this.selected = value;
        repaint();
    }

    /** The editor's own value: the label written into it. */
    private final Text text = new Text();

    /** A label value that a value editor keeps. */
    private static final class Text extends ValueCell implements ParamHandle, BindableValue {
        Text() {
            super(null);
        }
    }

    /**
     * The bound value as a parameter handle, else the editor's own value.
     */
    public ParamHandle getEditorValue() {
        return selected instanceof ParamHandle ? (ParamHandle) selected : text;
    }

    public double getValue() {
        return value;
    }

    public void onValueChanged(final double value) {
        this.value = value;
        repaint();
    }
}
