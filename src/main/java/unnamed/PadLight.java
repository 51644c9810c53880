package unnamed;

import com.drarovan.extension.controller.api.ColorValue;

/**
 * A light of a pad controller that shows a colour and, on top of it, a state such as playing or
 * queued, coded as the controller's state number (0 for none).
 */
public class PadLight {

    private RgbColor color = RgbColor.OFF;
    private int stateColor;

    public RgbColor getColor() {
        return color;
    }

    public int getStateColor() {
        return stateColor;
    }

    public void setColor(final RgbColor color) {
        this.color = color != null ? color : RgbColor.OFF;
    }

    public void setRgb(final float red, final float green, final float blue) {
        color = new RgbColor(red, green, blue);
    }

    /** Shows the colour the value has now. */
    public void setColorValue(final ColorValue value) {
        setRgb(value.red(), value.green(), value.blue());
    }

    public void setStateColor(final int stateColor) {
        this.stateColor = stateColor;
    }
}
