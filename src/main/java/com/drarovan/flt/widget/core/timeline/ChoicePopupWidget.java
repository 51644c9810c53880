package com.drarovan.flt.widget.core.timeline;

import java.util.Arrays;

import unnamed.ArrayMessageList;
import unnamed.Component;
import unnamed.ContentBuilder;
import unnamed.EventListener;
import unnamed.LabelProvider;
import unnamed.LabelValue;
import unnamed.Listenable;
import unnamed.MessageList;
import unnamed.StringLabel;
import unnamed.TextLabel;
import unnamed.ValueCell;

/**
 * Base of a widget that shows the current one of a set of choices in a label and, while active,
 * a popup of items to pick from. Its value, mixed state and enabled state are cells that a
 * setting is bound to; while the value is mixed (the bound selection holds differing values) the
 * label shows the mixed text instead of the value.
 */
public abstract class ChoicePopupWidget extends Component
{
    /** The value the popup shows as selected; the current value when the popup is built. */
    protected Object selectedValue;
    /** The popup item of the selected value, once the popup is built. */
    protected Component selectedItem;
    /** Shows the current value. */
    protected TextLabel label;

    private final ValueCell valueBinding = new ValueCell(null);
    private final ValueCell mixedBinding = new ValueCell(Boolean.FALSE);
    private final ValueCell enabledBinding = new ValueCell(Boolean.TRUE);
    private final ArrayMessageList choices = new ArrayMessageList();
    private String mixedText = "";
    private LabelProvider labelProvider;
    private boolean editable = true;
    private boolean active;
    private boolean constructed;
    private ContentBuilder popupContent;

    protected ChoicePopupWidget()
    {
    }

    /** Makes the label and follows the cells: a new value or mixed state updates the label. */
    protected void createModel()
    {
        label = TextLabel.create();
        setContent(label);
        final EventListener labelUpdater = event -> {
            if (constructed) {
                updateLabel();
            }
        };
        valueBinding.addListener(labelUpdater);
        mixedBinding.addListener(labelUpdater);
        enabledBinding.addListener(event -> setEnabled(Boolean.TRUE.equals(enabledBinding.getValue())));
    }

    /** Ends the set-up: from here on the label follows the value. */
    protected void completeConstruction()
    {
        constructed = true;
        updateLabel();
    }

    public boolean getConstructionState()
    {
        return constructed;
    }

    public Listenable getValueBinding()
    {
        return valueBinding;
    }

    public Listenable getMixedBinding()
    {
        return mixedBinding;
    }

    public Listenable getEnabledBinding()
    {
        return enabledBinding;
    }

    /** The current value. */
    public Object getCurrentValue()
    {
        return valueBinding.getValue();
    }

    /** Whether the value is mixed, i.e. the bound selection holds differing values. */
    public boolean getValue()
    {
        return Boolean.TRUE.equals(mixedBinding.getValue());
    }

    public void setChoices(final Object[] values)
    {
        choices.clear();
        choices.addAll(Arrays.asList(values));
    }

    /** The choices, in order. */
    public MessageList getChoicesValue()
    {
        return choices;
    }

    public String getMixedText()
    {
        return mixedText;
    }

    public void setMixedText(final String text)
    {
        mixedText = text;
        if (constructed) {
            updateLabel();
        }
    }

    public boolean isEditable()
    {
        return editable;
    }

    public void setEditable(final boolean editable)
    {
        this.editable = editable;
    }

    public void setLabelProvider(final LabelProvider provider)
    {
        labelProvider = provider;
        if (constructed) {
            updateLabel();
        }
    }

    /** The label of a value: the provider's, or the value's text without one. */
    protected LabelValue labelOf(final Object value)
    {
        if (labelProvider != null) {
            return labelProvider.getLabel(value);
        }
        return new StringLabel(value == null ? "" : value.toString());
    }

    /** Lets the label's text follow the given label. */
    protected void bindText(final com.drarovan.ramona.core.Property text, final LabelValue labelValue)
    {
        label.bind(text, labelValue);
    }

    public boolean isActive()
    {
        return active;
    }

    /** Opens (builds) or closes the popup of the choices. */
    protected void setActive(final boolean active)
    {
        this.active = active;
        if (active) {
            selectedValue = getCurrentValue();
            selectedItem = null;
            popupContent = ContentBuilder.create(this);
            buildContent(popupContent);
        } else {
            popupContent = null;
            selectedItem = null;
        }
        repaint();
    }

    /** The popup's content while it is open, else null. */
    public ContentBuilder getPopupContent()
    {
        return popupContent;
    }

    /** Adds an item for each choice. */
    protected void buildContent(final ContentBuilder contentBuilder)
    {
        for (final Object value : choices) {
            final Component item = createItem(value);
            contentBuilder.add(item);
            if (value == null ? selectedValue == null : value.equals(selectedValue)) {
                selectedItem = item;
            }
        }
    }

    /** The popup item that picks the value. */
    protected abstract Component createItem(Object value);

    /** Shows the mixed text or the current value's label. */
    protected void updateLabel()
    {
        if (label == null) {
            return;
        }
        label.setText(getValue() ? mixedText : String.valueOf(labelOf(getCurrentValue()).getValue()));
    }
}
