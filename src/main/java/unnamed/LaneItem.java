package unnamed;

/**
 * A row of a lane list: a text with spacing around it, and an action run when it is clicked.
 */
public class LaneItem extends Component implements com.drarovan.ramona.core.Context2 {

    private float spacing;
    private String text = "";
    private Runnable action;

    protected LaneItem() {
    }

    public static LaneItem create() {
        return new LaneItem();
    }

    public void setSpacing(final float spacing) {
        this.spacing = spacing;
    }

    public float getSpacing() {
        return spacing;
    }

    public void setText(final String text) {
        this.text = text;
        repaint();
    }

    public String getText() {
        return text;
    }

    public void setAction(final Runnable action) {
        this.action = action;
    }

    public void click() {
        if (isEnabled() && action != null) {
            action.run();
        }
    }
}
