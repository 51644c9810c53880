package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Shows the component its factory makes for the current key, once the key is set, and makes it
 * again whenever the key changes. Without a factory it holds alternative forms of one content (added in order of
 * preference) and shows the first whose natural width fits its own width, else the last.
 */
public class SwitchPane extends Component {
    private final ValueCell key = new ValueCell(null);
    private Function factory;
    private final List<Component> alternatives = new ArrayList<>();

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
    }

    private void rebuild() {
        if (factory != null)
            setContent((Component) factory.apply(key.getValue()));
    }

    /** Adds an alternative form of the content, after those preferred to it. */
    public void add(Component alternative) {
        alternatives.add(alternative);
        layoutContent();
    }

    @Override
    protected void layoutContent() {
        if (factory == null && !alternatives.isEmpty()) {
            final Component fitting = fittingAlternative();
            if (fitting != getContentComponent()) {
                // setContent lays the new content out, with the alternative now in place.
                setContent(fitting);
                return;
            }
        }
        super.layoutContent();
    }

    private Component fittingAlternative() {
        for (final Component alternative : alternatives) {
            if (alternative.getNaturalSize().getWidth() <= getWidth())
                return alternative;
        }
        return alternatives.get(alternatives.size() - 1);
    }
}
