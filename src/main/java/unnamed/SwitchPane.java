package unnamed;

import java.util.function.Function;

/**
 * Shows the component its factory makes for the current key, and makes it again whenever the key
 * changes.
 */
public class SwitchPane extends Component {
    private final ValueCell key = new ValueCell(null);
    private Function factory;

    public static SwitchPane create() {
        return new SwitchPane();
    }

    protected SwitchPane() {
        key.addListener(event -> rebuild());
    }

    /** Makes the key follow the source. */
    public static void bind(ValueCell key, Listenable source) {
        key.setValue(source.getValue());
        source.addListener(event -> key.setValue(source.getValue()));
    }

    public ValueCell getKey() {
        return key;
    }

    public void setFactory(Function factory) {
        this.factory = factory;
        rebuild();
    }

    private void rebuild() {
        if (factory != null)
            setContent((Component) factory.apply(key.getValue()));
    }
}
