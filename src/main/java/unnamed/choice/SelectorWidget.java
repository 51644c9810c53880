package unnamed.choice;

import java.util.Arrays;

import unnamed.ChoiceBox;
import unnamed.LabelProvider;
import unnamed.Listenable;

/**
 * A widget that chooses one of a fixed set of values for a value it is bound to, showing each
 * choice with the label its label provider gives (the choice's own text without one): a choice
 * box over the value, whose click opens the menu of the choices.
 */
public class SelectorWidget extends ChoiceBox {

    protected SelectorWidget(final Listenable value, final Object[] choices) {
        setOptions(Arrays.asList(choices));
        bind(selectionProperty(), value);
    }

    /** A selector for the value (a settable value) among the choices. */
    public static SelectorWidget create(final Object value, final Object[] choices) {
        return new SelectorWidget((Listenable) value, choices);
    }

    /** Sets what gives the label of each choice, and repaints. */
    @Override
    public void setLabelProvider(final LabelProvider labelProvider) {
        super.setLabelProvider(labelProvider);
        invalidateLayout();
        repaint();
    }
}
