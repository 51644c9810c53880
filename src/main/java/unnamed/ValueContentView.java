package unnamed;

import java.util.function.Function;

/**
 * A component that shows its value through content made for it: each new value gets content from
 * the content factory, and a null value shows nothing.
 */
public class ValueContentView extends Component implements ValueView {

    private Function<Object, Component> contentFactory;
    private Object value;

    public static ValueContentView create() {
        return new ValueContentView();
    }

    /** How content is made for a value. */
    public void setContentFactory(final Function<Object, Component> contentFactory) {
        this.contentFactory = contentFactory;
        setValue(value);
    }

    @Override
    public void setValue(final Object value) {
        this.value = value;
        setContent(value != null && contentFactory != null ? contentFactory.apply(value) : null);
    }
}
