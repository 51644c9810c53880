/*
 * A button whose passive flag turns off interaction through isInteractive, whose frameless flag
 * and background colour ask for a repaint when set, and which stores a fixed width and height.
 */
package unnamed;

/**
 * A button drawn without relief. A passive one takes no clicks; a frameless one has no border.
 */
public class FlatButton extends Component {
    private boolean passive;
    private boolean frameless;
    private FixedSize width;
    private FixedSize height;
    private Color2 backgroundColor;

    public static FlatButton create() {
        return new FlatButton();
    }

    protected FlatButton() {
    }

    public boolean isPassive() {
        return passive;
    }

    public void setPassive(boolean passive) {
        this.passive = passive;
    }

    /**
     * A passive button reports itself as not interactive, which is how it stops taking clicks.
     */
    @Override
    protected boolean isInteractive() {
        return !passive;
    }

    public boolean isFrameless() {
        return frameless;
    }

    public void setFrameless(boolean frameless) {
        this.frameless = frameless;
        repaint();
    }

    /**
     * Width and height are only stored; unlike the frame flag and colour, setting them asks for no
     * repaint.
     */
    public void setWidth(FixedSize width) {
        this.width = width;
    }

    public void setHeight(FixedSize height) {
        this.height = height;
    }

    public void setBackgroundColor(Color2 color) {
        this.backgroundColor = color;
        repaint();
    }

    public Color2 getBackgroundColor() {
        return backgroundColor;
    }
}
