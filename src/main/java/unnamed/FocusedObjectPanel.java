package unnamed;

/**
 * Base of a panel that shows the object in focus: setFocusedObject hands it the focused item,
 * which the subclass binds its controls to in updateFocusedObject. Bindings added with
 * addBinding keep a control in step with a value until they are removed. The panel is active
 * while the application is; it is dimmed otherwise.
 */
public abstract class FocusedObjectPanel extends Component {

    /** The item in focus, or null. */
    protected NestedDeviceChain currentItem;

    private final ValueBindings bindings = new ValueBindings();
    private final Appearance appearance = new Appearance();
    private final Strings strings = new Strings();
    private boolean activated = true;
    private boolean dimmed;
    private boolean initialized;

    /** The look of the panel. */
    public static final class Appearance {
        public PanelColors getColors() {
            return new PanelColors();
        }
    }

    public static final class PanelColors {
        public ChangeEvent2 getBorderColor() {
            return Palette.standard().getOutlineColor();
        }
    }

    /** The panel's texts, translated by key. */
    public static final class Strings {
        public LocalizedText get(String key) {
            return new LocalizedText(key, Localization.text(key));
        }
    }

    /** Gives the panel's texts. */
    public static final class PanelLocalization {
        private final Strings strings;

        PanelLocalization(Strings strings) {
            this.strings = strings;
        }

        public Strings getStrings() {
            return strings;
        }
    }

    protected FocusedObjectPanel() {
    }

    protected void initBase() {
        assert Assertions3.check(!initialized);
    }

    protected void completeInit() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public Appearance getAppearance() {
        return appearance;
    }

    public PanelLocalization getLocalization() {
        return new PanelLocalization(strings);
    }

    /** Hands the panel the item now in focus; null when nothing is. */
    public void setFocusedObject(NestedDeviceChain item) {
        if (item != currentItem) {
            updateFocusedObject(item);
        }
    }

    protected void updateFocusedObject(NestedDeviceChain focusedObject) {
        currentItem = focusedObject;
    }

    /** Keeps target in step with source; a binding added for the target before is replaced. */
    protected void addBinding(Object target, Object source, boolean twoWay) {
        bindings.unbind(target);
        bindings.bind(target, source);
    }

    protected void removeBinding(Object target) {
        bindings.unbind(target);
    }

    /** Tells the panel whether the application is active. */
    public void setActivated(boolean activated) {
        if (this.activated != activated) {
            this.activated = activated;
            onActivationChanged(activated);
        }
    }

    protected void onActivationChanged(boolean isActive) {
        repaint();
    }

    public boolean isActivated() {
        return activated;
    }

    protected void setDimmed(boolean dimmed) {
        if (this.dimmed != dimmed) {
            this.dimmed = dimmed;
            repaint();
        }
    }

    public abstract StyleClass getStyleClass();

    /** The item in focus, or null when none is. */
    public NestedDeviceChain getCurrentItem() {
        return currentItem;
    }
}
