package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Base of the controls that show a set of values and let one be selected: it holds the selected
 * and the highlighted value, the bindings of the values, and the providers of their labels,
 * icons, colours, tooltips and accessible context.
 */
public abstract class BaseControl extends Component {

    /** The value shown highlighted, compared by identity; null for none. */
    protected Object highlightedValue;
    private Object selectedValue;
    private final Map<Object, ItemBinding> itemBindings = new HashMap<Object, ItemBinding>();
    private final List<Object[]> labelBindings = new ArrayList<Object[]>();
    private LabelMode labelMode;
    private LabelProvider labelProvider;
    private IconNameResolver iconNameResolver;
    private ColorProvider colorProvider;
    private TooltipProvider tooltipProvider;
    private Function contextFunction;

    protected BaseControl() {
    }

    public Object getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(Object value) {
        selectedValue = value;
        repaint();
    }


    /** The binding given for the value, or null when it gets the default one. */
    public ItemBinding getItemBinding(Object value) {
        return itemBindings.get(value);
    }


    /** The default binding of a value: running it selects the value. */
    protected ItemBinding createBinding(Object value) {
        return ItemBinding.create(value, (Runnable) () -> setSelectedValue(value));
    }

    public LabelMode getLabelMode() {
        return labelMode;
    }

    public void setLabelMode(LabelMode labelMode) {
        this.labelMode = labelMode;
        repaint();
    }

    public LabelProvider getLabelProvider() {
        return labelProvider;
    }

    public void setLabelProvider(LabelProvider labelProvider) {
        this.labelProvider = labelProvider;
        repaint();
    }

    /** The value's own label: the value itself when it is one, else its text. */
    protected LabelValue getLabelValue(Object value) {
        if (value instanceof LabelValue) {
            return (LabelValue) value;
        }
        return new StringLabel(value == null ? "" : value.toString());
    }

    /** Gives the target the label's text now and at each change of the label. */
    protected void bindLabel(Object target, LabelValue label) {
        final Listenable to = (Listenable) target;
        to.setValue(label.getValue());
        final EventListener listener = event -> to.setValue(label.getValue());
        label.addListener(listener);
        labelBindings.add(new Object[] {label, listener});
    }

    public IconNameResolver getIconNameResolver() {
        return iconNameResolver;
    }


    public ColorProvider getColorProvider() {
        return colorProvider;
    }

    public void setColorProvider(ColorProvider colorProvider) {
        this.colorProvider = colorProvider;
        repaint();
    }

    public TooltipProvider getTooltipProvider() {
        return tooltipProvider;
    }

    public void setTooltipProvider(TooltipProvider tooltipProvider) {
        this.tooltipProvider = tooltipProvider;
    }

    /** Gives the context a value is read in for its accessible label, e.g. the track it is on. */
    public Function getContextFunction() {
        return contextFunction;
    }


    /** Handles a change of the control's theme colours. */
    protected void onChangeEvent(ChangeEvent2 event) {
        repaint();
    }

    /** Removes the listeners that bindLabel added. */
    public void dispose() {
        for (final Object[] binding : labelBindings) {
            ((LabelValue) binding[0]).removeListener((EventListener) binding[1]);
        }
        labelBindings.clear();
        super.dispose();
    }
}
