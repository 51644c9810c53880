package unnamed;

import java.util.function.Function;

/**
 * Shows content only while its visibility condition holds: the content factory makes the content
 * for the condition's value (null for none), again at each change.
 */
public class ConditionalContainer extends Component {
    private final BooleanSetting2 visibility = new BooleanSetting2(false);
    private Function<Object, Component> contentFactory;
    private Component content;

    protected ConditionalContainer() {
        visibility.addListener(event -> updateContent());
    }

    public static ConditionalContainer create() {
        return new ConditionalContainer();
    }

    public void setContentFactory(final Function<Object, Component> contentFactory) {
        this.contentFactory = contentFactory;
        updateContent();
    }

    public BooleanSetting2 getVisibility() {
        return visibility;
    }

    public Component getContent() {
        return content;
    }

    private void updateContent() {
        content = contentFactory != null ? contentFactory.apply(Boolean.valueOf(visibility.getBoolValue())) : null;
        if (content != null) {
            content.setParent(this);
        }
        repaint();
    }
}
