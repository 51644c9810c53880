/*
 * Describes a number-field panel control. A singleton defines its parameters, creates NumberField
 * state, and maps numeric property ids to that state's fields, setters and listener methods.
 * collectParams gathers seven parameters, and each is built once on first use and then shared
 * statically. Every accessor switches on the id and passes unlisted ids to the PanelItemBase
 * version. setBoolean, setText and setParam write NumberField fields directly, while the Value,
 * State, Option and listener variants call NumberField methods.
 */
package unnamed;

import com.drarovan.ramona.core.ParamValue;
import java.util.List;

public class NumberFieldPanelItem extends PanelItemBase<NumberField> {
    /**
     * The sole instance, passed as owner to every parameter the getters below construct.
     */
    public static final NumberFieldPanelItem INSTANCE = new NumberFieldPanelItem();
    /**
     * These explicit null initialisers run after INSTANCE is constructed. Any parameter cached
     * while that constructor ran would be cleared and rebuilt on the next getter call.
     */
    private static EnumParam styleParam = null;
    private static BooleanPropertyType showValueBarParam = null;
    private static EnumParam colorParam = null;
    private static EnumParam textAlignmentParam = null;
    private static StringParameter valueTextParam = null;
    private static BooleanPropertyType multiParam = null;
    private static BooleanPropertyType isIntegerParam = null;
    
    private NumberFieldPanelItem() {
        super("number_field_panel_item", 1713);
    }
    
    @Override
    public void populate() {
        this.addSection(PanelItemBase.SECTION);
    }
    
    @Override
    protected void collectParams(final List params) {
        super.collectParams(params);
        this.addParam(this.getStyleParam(), params);
        this.addParam(this.getShowValueBarParam(), params);
        this.addParam(this.getColorParam(), params);
        this.addParam(this.getTextAlignmentParam(), params);
        this.addParam(this.getValueTextParam(), params);
        this.addParam(this.getMultiParam(), params);
        this.addParam(this.getIsIntegerParam(), params);
        // Marks the item itself not_engine, separately from the flags set on individual
        // parameters.
        this.setProperty("not_engine", Boolean.TRUE);
    }
    
    @Override
    public void reset() {
        super.reset();
    }
    
    @Override
    public Class getStateClass() {
        return NumberField.class;
    }
    
    /**
     * Builds state with the plain constructor. getStateFactory instead returns
     * NumberField.createDefault().
     */
    protected NumberField createState() {
        return new NumberField();
    }
    
    @Override
    public boolean isStateful() {
        return true;
    }
    
    public NumberField getStateFactory() {
        return NumberField.createDefault();
    }
    
    @Override
    public boolean isSerialized() {
        return false;
    }
    
    @Override
    public String getResourcePath() {
        return "device/panel/controls";
    }
    
    /**
     * Builds the style enum once, with id 6540, the id that the param accessors switch on for
     * style. Its default is StyleType's value with id 0. Later calls return the cached object,
     * flagged not_engine and recreate_widget.
     */
    public EnumParam getStyleParam() {
        if (NumberFieldPanelItem.styleParam == null) {
            NumberFieldPanelItem.styleParam = new EnumParam("style", 6540, NumberFieldPanelItem.INSTANCE, StyleType.INSTANCE, StyleType.INSTANCE.getValueById(0), 394);
            NumberFieldPanelItem.styleParam.setProperty("not_engine", Boolean.TRUE);
            NumberFieldPanelItem.styleParam.setProperty("recreate_widget", Boolean.TRUE);
        }
        // The null check runs only when assertions are enabled, and it is routed through
        // FloatCore.isCodeGenEnabled.
        assert FloatCore.isCodeGenEnabled(NumberFieldPanelItem.styleParam != null);
        return NumberFieldPanelItem.styleParam;
    }
    
    /**
     * Id 6581 ties this parameter to the showValueBar cases in the boolean accessors. It defaults
     * to true and, unlike style, is not flagged not_engine.
     */
    public BooleanPropertyType getShowValueBarParam() {
        if (NumberFieldPanelItem.showValueBarParam == null) {
            NumberFieldPanelItem.showValueBarParam = new BooleanPropertyType("show_value_bar", 6581, NumberFieldPanelItem.INSTANCE, true, 394);
            NumberFieldPanelItem.showValueBarParam.setProperty("recreate_widget", Boolean.TRUE);
        }
        assert FloatCore.isCodeGenEnabled(NumberFieldPanelItem.showValueBarParam != null);
        return NumberFieldPanelItem.showValueBarParam;
    }
    
    /**
     * Id 7526 matches the color cases in the param accessors. The default is DisplayColorType's
     * value with id 999.
     */
    public EnumParam getColorParam() {
        if (NumberFieldPanelItem.colorParam == null) {
            NumberFieldPanelItem.colorParam = new EnumParam("color", 7526, NumberFieldPanelItem.INSTANCE, DisplayColorType.INSTANCE, DisplayColorType.INSTANCE.getValueById(999), 394);
            NumberFieldPanelItem.colorParam.setProperty("not_engine", Boolean.TRUE);
            NumberFieldPanelItem.colorParam.setProperty("recreate_widget", Boolean.TRUE);
        }
        assert FloatCore.isCodeGenEnabled(NumberFieldPanelItem.colorParam != null);
        return NumberFieldPanelItem.colorParam;
    }
    
    /**
     * Id 10029 matches the textAlignment cases. The default is TextAlignmentType's value with id
     * 2.
     */
    public EnumParam getTextAlignmentParam() {
        if (NumberFieldPanelItem.textAlignmentParam == null) {
            NumberFieldPanelItem.textAlignmentParam = new EnumParam("text_alignment", 10029, NumberFieldPanelItem.INSTANCE, TextAlignmentType.INSTANCE, TextAlignmentType.INSTANCE.getValueById(2), 394);
            NumberFieldPanelItem.textAlignmentParam.setProperty("not_engine", Boolean.TRUE);
            NumberFieldPanelItem.textAlignmentParam.setProperty("recreate_widget", Boolean.TRUE);
        }
        assert FloatCore.isCodeGenEnabled(NumberFieldPanelItem.textAlignmentParam != null);
        return NumberFieldPanelItem.textAlignmentParam;
    }
    
    /**
     * Id 10034 links to valueText in the text and string accessors. The default is empty, and the
     * remaining arguments are passed through as given.
     */
    public StringParameter getValueTextParam() {
        if (NumberFieldPanelItem.valueTextParam == null) {
            NumberFieldPanelItem.valueTextParam = new StringParameter("value_text", 10034, NumberFieldPanelItem.INSTANCE, "", null, 0, Integer.MAX_VALUE, 394);
            NumberFieldPanelItem.valueTextParam.setProperty("recreate_widget", Boolean.TRUE);
        }
        assert FloatCore.isCodeGenEnabled(NumberFieldPanelItem.valueTextParam != null);
        return NumberFieldPanelItem.valueTextParam;
    }
    
    /**
     * Id 10142 matches the multi cases and defaults to false.
     */
    public BooleanPropertyType getMultiParam() {
        if (NumberFieldPanelItem.multiParam == null) {
            NumberFieldPanelItem.multiParam = new BooleanPropertyType("multi", 10142, NumberFieldPanelItem.INSTANCE, false, 394);
            NumberFieldPanelItem.multiParam.setProperty("recreate_widget", Boolean.TRUE);
        }
        assert FloatCore.isCodeGenEnabled(NumberFieldPanelItem.multiParam != null);
        return NumberFieldPanelItem.multiParam;
    }
    
    /**
     * Id 10294 matches the cases that read and write NumberField.integer, and defaults to false.
     */
    public BooleanPropertyType getIsIntegerParam() {
        if (NumberFieldPanelItem.isIntegerParam == null) {
            NumberFieldPanelItem.isIntegerParam = new BooleanPropertyType("is_integer", 10294, NumberFieldPanelItem.INSTANCE, false, 394);
            NumberFieldPanelItem.isIntegerParam.setProperty("recreate_widget", Boolean.TRUE);
        }
        assert FloatCore.isCodeGenEnabled(NumberFieldPanelItem.isIntegerParam != null);
        return NumberFieldPanelItem.isIntegerParam;
    }
    
    /**
     * Assigns the public fields directly, so none of NumberField's setter logic runs. Only the
     * three parameter-backed ids are handled. For example, 10142 with true sets field.multi to
     * true, while 6309 (enabled) and 6310 (selected) go to super.setBoolean.
     */
    protected void setBoolean(final NumberField field, final int id, final boolean value) {
        assert FloatCore.isCodeGenEnabled(field != null);
        assert FloatCore.isCodeGenEnabled(id != 0);
        switch (id) {
            case 6581: {
                field.showValueBar = value;
                return;
            }
            case 10142: {
                field.multi = value;
                return;
            }
            case 10294: {
                field.integer = value;
                return;
            }
            default: {
                super.setBoolean(field, id, value);
                return;
            }
        }
    }
    
    /**
     * Reads through NumberField getters. Besides the three parameter-backed ids, it also answers
     * 6309 (enabled) and 6310 (selected), which have no parameter in this class. Any other id goes
     * to the superclass.
     */
    public boolean getBoolean(final NumberField field, final int id) {
        assert FloatCore.isCodeGenEnabled(field != null);
        assert FloatCore.isCodeGenEnabled(id != 0);
        switch (id) {
            case 6581: {
                return field.isShowValueBar();
            }
            case 10142: {
                return field.isMulti();
            }
            case 10294: {
                return field.isInteger();
            }
            case 6309: {
                return field.isEnabled();
            }
            case 6310: {
                return field.isSelected();
            }
            default: {
                return super.getBoolean(field, id);
            }
        }
    }
    
    /**
     * Setter-based counterpart of setBoolean that covers the same five ids as getBoolean, so
     * enabled and selected can be written here but not through setBoolean.
     */
    public void setBooleanValue(final NumberField field, final int id, final boolean value) {
        assert FloatCore.isCodeGenEnabled(field != null);
        assert FloatCore.isCodeGenEnabled(id != 0);
        switch (id) {
            case 6581: {
                field.setShowValueBar(value);
                return;
            }
            case 10142: {
                field.setMulti(value);
                return;
            }
            case 10294: {
                field.setInteger(value);
                return;
            }
            case 6309: {
                field.setEnabled(value);
                return;
            }
            case 6310: {
                field.setSelected(value);
                return;
            }
            default: {
                super.setBooleanValue(field, id, value);
                return;
            }
        }
    }
    
    /**
     * Routes the three parameter-backed ids to NumberField's State methods. Enabled and selected
     * have no State case here and go to the superclass.
     */
    public void setBooleanState(final NumberField field, final int id, final boolean value) {
        assert FloatCore.isCodeGenEnabled(field != null);
        assert FloatCore.isCodeGenEnabled(id != 0);
        switch (id) {
            case 6581: {
                field.setShowValueBarState(value);
                return;
            }
            case 10142: {
                field.setMultiState(value);
                return;
            }
            case 10294: {
                field.setIntegerState(value);
                return;
            }
            default: {
                super.setBooleanState(field, id, value);
                return;
            }
        }
    }
    
    /**
     * Subscribes the listener through the per-property method for the five ids that getBoolean
     * reads.
     */
    public void addBooleanListener(final NumberField field, final int id, final EventListener listener) {
        assert FloatCore.isCodeGenEnabled(field != null);
        assert FloatCore.isCodeGenEnabled(id != 0);
        switch (id) {
            case 6581: {
                field.addShowValueBarListener(listener);
                return;
            }
            case 10142: {
                field.addMultiListener(listener);
                return;
            }
            case 10294: {
                field.addIntegerListener(listener);
                return;
            }
            case 6309: {
                field.addEnabledListener(listener);
                return;
            }
            case 6310: {
                field.addSelectedListener(listener);
                return;
            }
            default: {
                super.addBooleanListener(field, id, listener);
                return;
            }
        }
    }
    
    /**
     * Keeps the same id-to-property mapping as addBooleanListener, so a listener added for an id
     * is removed by passing that id.
     */
    public void removeBooleanListener(final NumberField field, final int id, final EventListener listener) {
        assert FloatCore.isCodeGenEnabled(field != null);
        assert FloatCore.isCodeGenEnabled(id != 0);
        switch (id) {
            case 6581: {
                field.removeShowValueBarListener(listener);
                return;
            }
            case 10142: {
                field.removeMultiListener(listener);
                return;
            }
            case 10294: {
                field.removeIntegerListener(listener);
                return;
            }
            case 6309: {
                field.removeEnabledListener(listener);
                return;
            }
            case 6310: {
                field.removeSelectedListener(listener);
                return;
            }
            default: {
                super.removeBooleanListener(field, id, listener);
                return;
            }
        }
    }
    
    /**
     * Writes valueText directly, for id 10034 only. Hint and label, which getString reads, fall to
     * the superclass here.
     */
    protected void setText(final NumberField field, final int id, final String value) {
        assert FloatCore.isCodeGenEnabled(field != null);
        assert FloatCore.isCodeGenEnabled(id != 0);
        switch (id) {
            case 10034: {
                field.valueText = value;
                return;
            }
            default: {
                super.setText(field, id, value);
                return;
            }
        }
    }
    
    /**
     * Serves hint (10543) and label (6867) as well as valueText, though only valueText has a
     * parameter defined in this class.
     */
    public String getString(final NumberField field, final int id) {
        assert FloatCore.isCodeGenEnabled(field != null);
        assert FloatCore.isCodeGenEnabled(id != 0);
        switch (id) {
            case 10543: {
                return field.getHint();
            }
            case 10034: {
                return field.getValueText();
            }
            case 6867: {
                return field.getLabel();
            }
            default: {
                return super.getString(field, id);
            }
        }
    }
    
    /**
     * Setter-based writes for the same three ids that getString reads.
     */
    public void setString(final NumberField field, final int id, final String value) {
        assert FloatCore.isCodeGenEnabled(field != null);
        assert FloatCore.isCodeGenEnabled(id != 0);
        switch (id) {
            case 10543: {
                field.setHint(value);
                return;
            }
            case 10034: {
                field.setValueText(value);
                return;
            }
            case 6867: {
                field.setLabel(value);
                return;
            }
            default: {
                super.setString(field, id, value);
                return;
            }
        }
    }
    
    /**
     * Only valueText has an option setter. Hint and label ids are passed to the superclass.
     */
    public void setStringOption(final NumberField field, final int id, final String value) {
        assert FloatCore.isCodeGenEnabled(field != null);
        assert FloatCore.isCodeGenEnabled(id != 0);
        switch (id) {
            case 10034: {
                field.setValueTextOption(value);
                return;
            }
            default: {
                super.setStringOption(field, id, value);
                return;
            }
        }
    }
    
    /**
     * Uses the same three ids as getString, and removeStringListener below repeats this mapping.
     */
    public void addStringListener(final NumberField field, final int id, final EventListener listener) {
        assert FloatCore.isCodeGenEnabled(field != null);
        assert FloatCore.isCodeGenEnabled(id != 0);
        switch (id) {
            case 10543: {
                field.addHintListener(listener);
                return;
            }
            case 10034: {
                field.addValueTextListener(listener);
                return;
            }
            case 6867: {
                field.addLabelListener(listener);
                return;
            }
            default: {
                super.addStringListener(field, id, listener);
                return;
            }
        }
    }
    
    public void removeStringListener(final NumberField field, final int id, final EventListener listener) {
        assert FloatCore.isCodeGenEnabled(field != null);
        assert FloatCore.isCodeGenEnabled(id != 0);
        switch (id) {
            case 10543: {
                field.removeHintListener(listener);
                return;
            }
            case 10034: {
                field.removeValueTextListener(listener);
                return;
            }
            case 6867: {
                field.removeLabelListener(listener);
                return;
            }
            default: {
                super.removeStringListener(field, id, listener);
                return;
            }
        }
    }
    
    /**
     * Casts the value and assigns it straight into the style, color or textAlignment field. A
     * value of the wrong option type for its id throws ClassCastException. Mode (10546) has no
     * case here.
     */
    protected void setParam(final NumberField field, final int id, final ParamValue value) {
        assert FloatCore.isCodeGenEnabled(field != null);
        assert FloatCore.isCodeGenEnabled(id != 0);
        switch (id) {
            case 6540: {
                field.style = (PanelNumberFieldStyle)value;
                return;
            }
            case 7526: {
                field.color = (ColorOption)value;
                return;
            }
            case 10029: {
                field.textAlignment = (TextAlignmentOption)value;
                return;
            }
            default: {
                super.setParam(field, id, value);
                return;
            }
        }
    }
    
    /**
     * Also returns the field's mode for 10546, even though this class defines no parameter for it.
     */
    public ParamValue getParam(final NumberField field, final int id) {
        assert FloatCore.isCodeGenEnabled(field != null);
        assert FloatCore.isCodeGenEnabled(id != 0);
        switch (id) {
            case 10546: {
                return field.getMode();
            }
            case 6540: {
                return field.getStyle();
            }
            case 7526: {
                return field.getColor();
            }
            case 10029: {
                return field.getTextAlignment();
            }
            default: {
                return super.getParam(field, id);
            }
        }
    }
    
    /**
     * Setter-based variant that also covers mode. For example, id 10546 casts the value to
     * ModeOption and calls setMode.
     */
    public void setParamValue(final NumberField field, final int id, final ParamValue value) {
        assert FloatCore.isCodeGenEnabled(field != null);
        assert FloatCore.isCodeGenEnabled(id != 0);
        switch (id) {
            case 10546: {
                field.setMode((ModeOption)value);
                return;
            }
            case 6540: {
                field.setStyle((PanelNumberFieldStyle)value);
                return;
            }
            case 7526: {
                field.setColor((ColorOption)value);
                return;
            }
            case 10029: {
                field.setTextAlignment((TextAlignmentOption)value);
                return;
            }
            default: {
                super.setParamValue(field, id, value);
                return;
            }
        }
    }
    
    /**
     * State variant for style, color and alignment only. Mode is passed to the superclass.
     */
    public void setParamState(final NumberField field, final int id, final ParamValue value) {
        assert FloatCore.isCodeGenEnabled(field != null);
        assert FloatCore.isCodeGenEnabled(id != 0);
        switch (id) {
            case 6540: {
                field.setStyleState((PanelNumberFieldStyle)value);
                return;
            }
            case 7526: {
                field.setColorState((ColorOption)value);
                return;
            }
            case 10029: {
                field.setTextAlignmentState((TextAlignmentOption)value);
                return;
            }
            default: {
                super.setParamState(field, id, value);
                return;
            }
        }
    }
    
    /**
     * Registers listeners for style, color and alignment. Mode has no case here, so id 10546 goes
     * to the superclass.
     */
    public void addParamListener(final NumberField field, final int id, final EventListener listener) {
        assert FloatCore.isCodeGenEnabled(field != null);
        assert FloatCore.isCodeGenEnabled(id != 0);
        switch (id) {
            case 6540: {
                field.addStyleListener(listener);
                return;
            }
            case 7526: {
                field.addColorListener(listener);
                return;
            }
            case 10029: {
                field.addTextAlignmentListener(listener);
                return;
            }
            default: {
                super.addParamListener(field, id, listener);
                return;
            }
        }
    }
    
    /**
     * Mirrors addParamListener's mapping so each registration can be undone with the same id.
     */
    public void removeParamListener(final NumberField field, final int id, final EventListener listener) {
        assert FloatCore.isCodeGenEnabled(field != null);
        assert FloatCore.isCodeGenEnabled(id != 0);
        switch (id) {
            case 6540: {
                field.removeStyleListener(listener);
                return;
            }
            case 7526: {
                field.removeColorListener(listener);
                return;
            }
            case 10029: {
                field.removeTextAlignmentListener(listener);
                return;
            }
            default: {
                super.removeParamListener(field, id, listener);
                return;
            }
        }
    }
}
