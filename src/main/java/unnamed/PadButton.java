package unnamed;

/**
 * A pad or button of a pad controller with a light; it keeps the colour it should show until the
 * controller sends it.
 */
public class PadButton {

    private RgbColor color = RgbColor.OFF;

    public RgbColor getColor() {
        return color;
    }

    public void setColor(final RgbColor color) {
        this.color = color != null ? color : RgbColor.OFF;
    }

    public void clear() {
        color = RgbColor.OFF;
    }

    public void turnOff() {
        clear();
    }
}
