package unnamed;

import java.util.function.Function;

/**
 * Shows the content that its factory makes for its value, made again each time the value changes;
 * without a value it shows none.
 */
public class ContentSwitcher extends Component {
    private Function<Object, ?> contentFactory;
    private final ValueCell value = new ValueCell(null);
    private Object content;

    public ContentSwitcher() {
        value.addListener(event -> updateContent());
    }

    /** Sets the factory of the content for the audio system the value holds. */
    public void setContentFactory(Function<com.drarovan.flt.prefs.AudioSystem, ?> factory) {
        setValueContentFactory(value -> factory.apply((com.drarovan.flt.prefs.AudioSystem) value));
    }

    /** Sets the factory of the content for any value. */
    public void setValueContentFactory(Function<Object, ?> factory) {
        this.contentFactory = factory;
        updateContent();
    }

    /** The value whose content is shown; the content factory makes it. */
    public ValueCell valueProperty() {
        return value;
    }

    /** The content shown now, or null. */
    public Object getContent() {
        return content;
    }

    public static ContentSwitcher create() {
        return new ContentSwitcher();
    }

    /** The content made for the value replaces the one before; no value shows none. */
    private void updateContent() {
        if (content instanceof Component) {
            ((Component) content).setParent(null);
        }
        content = contentFactory != null && value.getValue() != null ? contentFactory.apply(value.getValue()) : null;
        if (content instanceof Component) {
            ((Component) content).setParent(this);
        }
        repaint();
    }
}
