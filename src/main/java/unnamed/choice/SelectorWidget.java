package unnamed.choice;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.Component;
import unnamed.LabelProvider;
import unnamed.LabelValue;
import unnamed.Listenable;
import unnamed.PlainLabel;

/**
 * A widget that chooses one of a fixed set of values for a value it is bound to, showing each
 * choice with the label its label provider gives (the choice's own text without one).
 */
public class SelectorWidget extends Component {

    private final Listenable value;
    private final List<Object> choices;
    private LabelProvider labelProvider;

    protected SelectorWidget(final Listenable value, final Object[] choices) {
        this.value = value;
        this.choices = Collections.unmodifiableList(Arrays.asList(choices));
        value.addListener(event -> repaint());
    }

    /** A selector for the value (a settable value) among the choices. */
    public static SelectorWidget create(final Object value, final Object[] choices) {
        return new SelectorWidget((Listenable) value, choices);
    }

    /** Sets what gives the label of each choice, and repaints. */
    public void setLabelProvider(final LabelProvider labelProvider) {
        this.labelProvider = labelProvider;
        repaint();
    }

    /** The label shown for a choice. */
    protected LabelValue labelOf(final Object choice) {
        final LabelValue label = labelProvider != null ? labelProvider.getLabel(choice) : null;
        return label != null ? label : new PlainLabel(String.valueOf(choice));
    }
}
