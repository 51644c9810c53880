package unnamed;

/**
 * A box that runs an action when clicked while it is enabled.
 */
public class ClickableBox extends Component {

    private final Runnable action;
    private final BooleanSetting2 enabledProperty = new BooleanSetting2(true);

    protected ClickableBox(final Runnable action) {
        this.action = action;
    }

    public static ClickableBox withAction(final Runnable action) {
        return new ClickableBox(action);
    }

    public BooleanSetting2 getEnabledProperty() {
        return enabledProperty;
    }

    public void click() {
        if (enabledProperty.getBoolValue()) {
            action.run();
        }
    }
}
