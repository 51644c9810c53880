/*
 * Maps a continuous parameter between its raw value and a normalized 0..1 position, and routes
 * user input into it. The range setters, the raw-value setter and the normalized-value setter each
 * recompute the other representation after a change, so the two stay in step. Text entry and drags
 * write to the automated value attribute when one exists, otherwise to the plain value attribute.
 * The write sits inside beginValueChange/endValueChange and, for automatable lanes, inside
 * automation recording. Mouse presses pick type-in, value dragging or the base handling, depending
 * on button and modifiers.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.ramona.core.AutomationRecorder;
import com.drarovan.ramona.core.RamonaValue;

/**
 * Base implementation of a generic Parameter Control with a continuous value.
 */
public abstract class AbstractParameterControl
        extends AbstractValueControl
        implements TextValueTarget {

    /**
     * Optional; when null the drag behavior's hint methods return null instead of formatted text.
     */
    PointFormatter formatter;
    /**
     * When set, drags hand their begin, adjust and end events to this listener instead of writing
     * the parameter themselves.
     */
    ValueBehaviorListener binding;

    protected AbstractParameterControl() {
    }

    /**
     * Final, so subclasses cannot change the order: base initialization first, then defaults.
     */
    protected final void initControl() {
        super.initialize();
        applyDefaults();
    }
 public void setFormatter(final PointFormatter formatter) {
        this.formatter = formatter;
    }
     /**
      * When non-null, this menu takes precedence over every other choice in createContextMenu.
      */
     private NamedConsumerWidget popupMenu;
    
    public void setPopupMenu(NamedConsumerWidget menu) {
        this.popupMenu = menu;
    }

    @Override
    public void setParameterRange(final SettableDoubleValue rangedValue) {
        // Both bounds are optional: a null minimum or maximum leaves that limit unchanged, and the
        // limits are applied before the base call.
        assert Checks2.verify(rangedValue != null);
        final Number minValue = rangedValue.getMinValue();
        if (minValue != null) {
            applyMinimum(minValue.doubleValue());
        }
        final Number maxValue = rangedValue.getMaxValue();
        if (maxValue != null) {
            applyMaximum(maxValue.doubleValue());
        }
        super.setParameterRange(rangedValue);
    }

    @Override
    protected void setNormalizedValue(final double normalizedValue) {
        // Input outside 0..1 is clamped first, so 1.4 stores 1 and the raw value becomes the
        // maximum, snapped if the control is integer-valued.
        final double normValue = MathUtils.clamp(normalizedValue, 0, 1);
        super.setNormalizedValue(normValue);
        super.assignValue(normalizedToValue(normValue));
    }

    @Override
    protected void setRawValue(final double rawValue) {
        super.setRawValue(rawValue);
        // Normalized position is derived from currentValue after the base setter, so both
        // representations agree.
        super.setNormalizedValue(valueToNormalized(currentValue));
    }

    @Override
    public void setValueFromText(final String text) {
        try {
            // A parse failure throws here, before beginValueChange, so the catch blocks below
            // leave the value, the change bracket and the callback untouched.
            final double newValue = getValueConverter().parseValue(text, currentValue);
            // An automated value attribute takes priority; otherwise the plain value attribute is
            // written.
            SettableDoubleValue parameterValue =
                    (SettableDoubleValue) getAutomatedValue(getValueAttribute());
            if (parameterValue == null) {
                parameterValue = getValueAttribute();
            }
            assert Checks2.verify(parameterValue != null);
            AutomationRecorder automationUpdater;
            RamonaValue automationLane = null;
            beginValueChange();
            final boolean hasRamonaValue =
                    parameterValue instanceof RamonaValue;
            // Only automatable lanes can supply an AutomationRecorder adapter; when present,
            // recording brackets the single write below.
            if (hasRamonaValue) {
                automationLane = (RamonaValue) parameterValue;
                automationUpdater =
                        (AutomationRecorder) automationLane
                                .getAdapter(AutomationRecorder.class);
            } else {
                automationUpdater = null;
            }
            if (automationUpdater != null) {
                automationUpdater.beginRecording(automationLane);
            }
            // Parsed values are clamped to the lower and upper limits, e.g. limits 0..10 and the
            // text "12" write 10.
            parameterValue.setDoubleValue(MathUtils.clamp(newValue,
                    getLowerLimit(), getUpperLimit()));
            if (automationUpdater != null) {
                assert Checks2.verify(automationLane != null);
                automationUpdater.endRecording(automationLane);
            }
            endValueChange();

            // Runs only after the change bracket has closed, and not at all when parsing failed.
            if (valueEditedCallback != null) {
                valueEditedCallback.run();
            }

        } catch (final ValueParseException e) {
            // Value could not be parsed - ignore.
        } catch (final NumberFormatException e) {
            // Value could not be parsed - ignore.
        }
    }

    @Override
    protected void setMinValue(final double minParameterValue) {
        super.setMinValue(minParameterValue);
        // A minimum set above the current maximum is pulled down to the maximum, keeping minimum
        // <= maximum as normalizedToValue asserts.
        if (maximum < minimum) {
            super.applyMinimum(maximum);
        }
        // Recomputed because the range changed even though currentValue did not.
        super.setNormalizedValue(valueToNormalized(currentValue));
    }

    @Override
    protected void setMaxValue(final double maxParameterValue) {
        super.setMaxValue(maxParameterValue);

        // A maximum set below the minimum is raised to it, e.g. min 5 and a new max of 3 leave
        // both at 5, whose normalized position is then 0.
        if (minimum > maximum) {
            super.applyMaximum(minimum);
        }
        super.setNormalizedValue(valueToNormalized(currentValue));

    }

    /**
     * Clamps into [minimum, maximum]; integer-valued controls are then rounded and clamped again,
     * because rounding can leave the range: with min 0.4 and max 2.6, the value 2.6 rounds to 3
     * and clamps back to 2.6.
     */
    public double clampAndSnap(final double value) {
        double cValue = MathUtils.clamp(value, minimum, maximum);
        if (integerValued) {
            cValue = MathUtils.clamp(Math.round(cValue),
                    minimum, maximum);
        }
        return cValue;
    }

    /**
     * convert a normalized value into the associated value
     */
    public double normalizedToValue(final double normalized) {
        // Example: min -10, max 10, normalized 0.75 gives -10 + 0.75 * 20 = 5, then clampAndSnap
        // applies.
        assert Checks2.verify(maximum
                >= minimum);
        final double valueRange = maximum - minimum;
        return clampAndSnap(minimum + MathUtils
                .clamp(normalized, 0, 1) * valueRange);
    }

    /**
     * convert a value to the corresponding normalized value
     */
    public double valueToNormalized(final double value) {
        // A zero-width range maps every value to 0 to avoid dividing by zero; otherwise min 0, max
        // 200, value 50 gives 0.25, and out-of-range values clamp to 0 or 1.
        return MathUtils.clamp(maximum == minimum ? 0
                : (value - minimum)
                / (maximum - minimum), 0, 1);
    }

    /**
     * Callers must have typeInEnabled set; the popup is centered on this control, and this control
     * is passed as its text target.
     */
    protected void showTypeValueDialog() {
        assert Checks2.check(typeInEnabled);
        prepareTypeIn();
        final String text = getValueText();
        final TypeInPopup typePanel = TypeInPopup
                .create(this, text, getValueConverter().prepareEditText(text),
                        this);
        if (createEditorPanel() != null) {
            typePanel.setEditor(createEditorPanel());
        }
        typePanel.show(new ComponentPopupAnchor(this,
                AnchorAlignment.CENTER, AnchorAlignment.CENTER, 0, 0), true);
    }

    /**
     * Subclasses may return an editor to embed in the type-in popup; the default null leaves it
     * out.
     */
    protected EditorPanel createEditorPanel() {
        return null;
    }

    @Override
    protected NamedConsumerWidget createContextMenu(
            final double x,
            final double y,
            final InputModifiers inputModifiers) {
        // Priority: explicit popup menu, then reset-to-default when the default action has
        // listeners, then the type-in entry, then the base menu.
        if (popupMenu != null) {
            return popupMenu;
        } else if (defaultValueAction != null 
                && defaultValueAction.getListenerCount() > 0) {
            return new NamedConsumerWidget(AppContext.localize("mouse.set_to_default.desc"), (v) -> resetToDefault());
        } else if (typeInEnabled) {
            return new NamedConsumerWidget(AppContext.localize("mouse.type_value.desc"), (e) -> showTypeValueDialog());
        } else {
            return super.createContextMenu(x, y, inputModifiers);
        }
    }

    @Override
    protected NamedConsumerWidget createAltMenu(
            final double x,
            final double y,
            final InputModifiers inputModifiers) {
        // Offers only the type-in entry; null means no alt menu.
        if (typeInEnabled) {
            return new NamedConsumerWidget(AppContext.localize("mouse.type_value.desc"), (e) -> showTypeValueDialog());
        }
        return null;
    }

    /**
     * {@inheritDoc} Override the base implementation to set control specific dimensions.
     */
    @Override
    public final LongRectangle getMinimumBounds() {
        // Starts from createBounds and widens it to at least 51 scaled pixels; the height is left
        // as is.
        final long minWidth = scalePixels(51);
        final LongRectangle bounds = createBounds();
        if (bounds.getWidth() < minWidth) {
            bounds.setWidth(minWidth);
        }
        return bounds;
    }

    /**
     * Subclasses may override the starting bounds; getMinimumBounds still enforces the width
     * floor.
     */
    protected LongRectangle createBounds() {
        return new LongRectangle(
                0, 0, getPreferredWidth(), getPreferredHeight());
    }

    public boolean canHandleDrag() {
        return true;
    }

    public boolean isKeyboardAdjustable() {
        return true;
    }

    @Override
    protected AbstractDragInteraction createMouseMode(MouseButton button,
                                         double x, double y, InputModifiers inputModifiers, int numClicks
    ) {
        // Checked before the plain-drag case, so if the type-in modifiers are NONE a selection
        // click opens type-in instead of dragging.
        if (button == MouseButton.SELECTION
                && inputModifiers.equals(getInputPreferences().getTypeInModifiers())
                && typeInEnabled) {
            return new TypeValueBehavior(this);
        }
        // An unmodified selection press starts a value drag; other combinations fall through to
        // the base.
        if (button == MouseButton.SELECTION
                && inputModifiers.equals(InputModifiers.NONE))


        {
            return new ParameterDragBehavior(this);
        }
        return super.createMouseMode(
                button, x, y, inputModifiers, numClicks);
    }

    @Override
    public DragGesture createDragGesture(double x, double y,
            InputModifiers buttonState, DoubleRectangle effectiveBounds,
            int numClicks) {
        // Each gesture gets a new handler, with this control passed as both the parameter owner
        // and the component.
        return new ParameterDragHandler(this, this);
    }

    public void setBinding(ValueBehaviorListener toplevel_boolValue_shadow) {
        this.binding = toplevel_boolValue_shadow;
    }


}
