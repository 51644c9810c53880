package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the sections of the inspector: a section is set up for a host, which may be edited or
 * not, and builds its rows, ending with the extra content of its subclass and, when it has one, a
 * footer.
 */
public abstract class InspectorSectionBase extends Component {

    /** Ends the set-up of a new section. */
    protected void postInit() {
        finishCreation();
    }

    /** True once the section stands set up as the root of its rows (the check its factory makes). */
    public boolean getRoot() {
        return isValid();
    }


    private Object host;
    /** Whether the section edits its host; subclasses set it before the base set-up reads it. */
    protected boolean editable;
    private ProjectDocument document;
    private final LayoutRow rows = LayoutRow.empty();

    /** A section shows its rows. */
    protected InspectorSectionBase() {
        setContent(rows);
    }

    protected abstract boolean hasFooter();

    protected abstract MeterSource getMeterSource();

    protected abstract void addExtraContent(LayoutRow row);

    public abstract HostModel getHostModel();

    protected void setupClip(final Object host, final boolean editable, final ProjectDocument document) {
        this.host = host;
        this.editable = editable;
        this.document = document;
    }

    /** The host the section was set up for (see setupClip); subclasses narrow it to their host model. */
    public Object getHost() {
        return host;
    }

    /** The clip parameters the section's fields and buttons follow, each with its listener. */
    private final List<Object[]> parameterListeners = new ArrayList<>();

    /** The listener hears the parameter while the section is in a window, and is told of it there. */
    private void listen(final ClipParameter parameter, final EventListener listener) {
        parameterListeners.add(new Object[] {parameter, listener});
        if (isAttached())
            parameter.addListener(listener);
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        for (final Object[] entry : parameterListeners) {
            ((ClipParameter) entry[0]).addListener((EventListener) entry[1]);
            ((EventListener) entry[1]).eventOccurred(entry[0]);
        }
    }

    /** A section taken out of its window (an inspector showing another selection) stops following its clip. */
    @Override
    protected void onDetach() {
        for (final Object[] entry : parameterListeners)
            ((ClipParameter) entry[0]).removeListener((EventListener) entry[1]);
        super.onDetach();
    }

    /** Builds the rows of the section; a footer row closes it when the section has one. */
    protected void buildSections() {
        final LayoutRow row = createRow();
        addExtraContent(row);
        rows.add(row);
        if (hasFooter())
            rows.add(createRow());
    }

    protected LayoutRow createRow() {
        return LayoutRow.empty();
    }

    /** Adds the component to the row and hands the row back. */
    protected LayoutRow addToLayout(final LayoutRow row, final Component component) {
        row.add(component);
        return row;
    }

    /** Adds the component to the row with a layout hint, which the base row does not use. */
    protected LayoutRow addToLayout(final LayoutRow row, final Component component, final Object hint) {
        return addToLayout(row, component);
    }

    /**
     * A button that runs the action: labelled with the text of the key, or showing the icon when
     * one is given (the text is then its tooltip).
     */
    protected Component createButton(final String key, final String icon, final Runnable action) {
        if (icon != null) {
            final IconButton button = IconButton.create();
            button.setIcon(icon);
            button.setTooltip(AppContext.localize(key));
            button.setAction(action);
            return button;
        }
        return TextButton.create(AppContext.localize(key), action);
    }

    /** A row that shows the clip by its name, editable or not. */
    protected Component createClipRow(final ClipModel clip, final boolean editable) {
        return createClipRow(clip, editable, null);
    }

    /** A row that shows the clip by its name, after the label view the config shows. */
    protected Component createClipRow(final ClipModel clip, final boolean editable, final LabelConfig config) {
        final LayoutRow row = createRow();
        if (config != null && config.isLabelShown() && config.getView() != null) {
            row.add(config.getView());
        }
        final TextLabel name = TextLabel.create(clip.getName());
        name.setEnabled(editable);
        row.add(name);
        return row;
    }

    /**
     * A field over the value, shown through the formatter: it shows a parameter's value as it
     * changes, and a value typed into it (within the parameter's range) is set on the parameter.
     */
    protected ValueField createParameterSliderWithLabel(final com.drarovan.ramona.core.ValueModel value, final ValueFormatter formatter) {
        final ValueField field = ValueField.create();
        field.setLinkedValue(value);
        field.setFormatter(formatter);
        field.setEditable(editable);
        if (value instanceof ClipParameter) {
            final ClipParameter parameter = (ClipParameter) value;
            field.setMinimum(parameter.getMin());
            field.setMaximum(parameter.getMax());
            field.setDoubleValue(parameter.getDoubleValue());
            listen(parameter, event -> field.setDoubleValue(parameter.getDoubleValue()));
            field.addValueListener(event -> parameter.setDoubleValue(field.getValue()));
        }
        return field;
    }

    /** The text style of the section's labels, as the theme gives it. */
    protected TextStyle getLabelStyle() {
        return (TextStyle) getTheme().lookup("Label style");
    }

    /** Shows the text in the slot: its text when it is a label, else a new label in it. */
    protected void setLabelText(final Component slot, final String text) {
        if (slot instanceof TextLabel) {
            ((TextLabel) slot).setText(text);
        } else if (slot instanceof StripLayout) {
            ((StripLayout) slot).addComponent(TextLabel.create(text));
        }
    }

    /** Adds the components to the row, each in a cell of its own. */
    protected void addSection(final LayoutRow row, final Component[] components) {
        for (final Component component : components) {
            row.add(component);
            row.finish();
        }
    }

    /** The style of the section's buttons and groups. */
    protected final PainterStyle defaultStyle = PaintStyles.LABEL;

    /** The source a clip takes when none is chosen: the track the host sits on, when it is a source. */
    protected Source defaultSource() {
        final Object owner = host instanceof ClipModel ? ((ClipModel) host).getOwner() : null;
        return owner instanceof Source ? (Source) owner : null;
    }

    /**
     * A button for the parameter: showing the icon when the text names one, else the text; a
     * parameter of 0 to 1 is toggled by the button, which shows it as selected when it is on.
     */
    protected ControlPainter createPropertyRow(final String iconOrText, final ClipParameter parameter) {
        final ControlPainter button = ControlPainter.create();
        if (iconOrText != null && iconOrText.endsWith(".svg"))
            button.setIcon(iconOrText);
        else
            button.setText(iconOrText);
        if (parameter != null) {
            button.setSelected(parameter.getDoubleValue() > 0.5);
            listen(parameter, event -> button.setSelected(parameter.getDoubleValue() > 0.5));
            button.setAction(() -> {
                if (!editable)
                    return;
                parameter.beginEdit();
                parameter.setDoubleValue(parameter.getDoubleValue() > 0.5 ? parameter.getMin() : parameter.getMax());
                parameter.endEdit();
            });
        }
        return button;
    }

    /** A field over the parameter, after a label with its name when asked. */
    protected Component createParameterControl(final ClipParameter parameter, final boolean labelled) {
        final LayoutRow row = createRow();
        if (labelled)
            row.add(TextLabel.create(parameter.getName()));
        row.add(createParameterSliderWithLabel(parameter, null));
        return row;
    }

    /** The fade controls: in and out lengths, their curves and shapes, each labelled. */
    protected Component createFadeSection(final ClipParameter fadeIn, final ClipParameter fadeOut,
            final ClipParameter fadeInCurve, final ClipParameter fadeOutShape, final ClipParameter fadeInShape,
            final ClipParameter fadeOutCurve) {
        final LayoutRow row = createRow();
        for (final ClipParameter parameter : new ClipParameter[] {fadeIn, fadeInCurve, fadeInShape, fadeOut, fadeOutCurve, fadeOutShape})
            row.add(createParameterControl(parameter, true));
        return row;
    }

    /**
     * A field over a parameter whose values are modes with icons; the resolver names the icons of
     * the modes, the field shows and edits the mode's index.
     */
    protected Component createIconValueField(final ClipParameter parameter, final IconNameResolver resolver) {
        final ValueField field = createParameterSliderWithLabel(parameter, null);
        field.setDigits(0);
        return field;
    }

    /** A slider row over the parameter. */
    protected SliderRow createMixedValueField(final ClipParameter parameter) {
        return SliderRow.create(parameter);
    }

    /** A slider over the parameter's range, bound to it. */
    protected SliderBuilder createBasicSlider(final ClipParameter parameter) {
        final SliderBuilder slider = SliderBuilder.create();
        slider.setMin(parameter.getMin());
        slider.setMax(parameter.getMax());
        slider.bind(slider.valueTarget(), parameter);
        return slider;
    }
}
