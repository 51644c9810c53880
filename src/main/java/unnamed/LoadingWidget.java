/*
 * Holds the settings of a loading indicator component: four text styles, the animating, spinning
 * and modal flags, and preferred icon sizes. Only the four style setters call repaint, so a new
 * style shows at once, while the flag and size setters only store their value.
 */
package unnamed;

/**
 * Loading widget widget, as its callers build and set it up.
 */
public class LoadingWidget extends Component {
    private TextStyle style;
    private TextStyle textStyle;
    private Object indicator;
    private boolean animating;
    private boolean modal;
    private IconSize preferredHeight;
    private IconSize preferredWidth;
    private boolean spinning;
    /**
     * Starts true, so a new widget counts as visible until its setting is changed through
     * visibleProperty.
     */
    private final BooleanSetting2 visibleModel = new BooleanSetting2(true);

    public LoadingWidget() {
    }

    public Object getIndicator() {
        return indicator;
    }

    /**
     * Only stores the flag; unlike the style setters it asks for no repaint.
     */
    public void setAnimating(boolean flag) {
        this.animating = flag;
    }

    public void setModal(boolean flag) {
        this.modal = flag;
    }

    public void setPreferredHeight(IconSize iconSize) {
        this.preferredHeight = iconSize;
    }

    public void setPreferredWidth(IconSize iconSize) {
        this.preferredWidth = iconSize;
    }

    public void setSpinning(boolean flag) {
        this.spinning = flag;
    }

    public BooleanSetting2 visibleProperty() {
        return visibleModel;
    }

    /**
     * Builds a new widget on each call, just as the public constructor does.
     */
    public static LoadingWidget create() {
        return new LoadingWidget();
    }

    public void setTextStyle(TextStyle textStyle) {
        this.textStyle = textStyle;
        repaint();
    }

    public void setStyle(TextStyle style) {
        this.style = style;
        repaint();
    }

    /** The style the indicator is drawn with while it is idle. */
    public void setNormalStyle(TextStyle normalStyle) {
        this.normalStyle = normalStyle;
        repaint();
    }

    /** The style the indicator is drawn with while it animates. */
    public void setActiveStyle(TextStyle activeStyle) {
        this.activeStyle = activeStyle;
        repaint();
    }

    private TextStyle normalStyle;
    private TextStyle activeStyle;
}
