/*
 * Describes the attributes, actions and events of an AutomatableParameter through one shared
 * descriptor object, and routes access to them by integer name key. Each getter builds its
 * setting, action or event descriptor on first call and keeps it in a static field.
 * collectCachedAttributes registers most of these descriptors in a list supplied by the parent
 * class. The typed read, write, set, attribute, listener, invoke and object methods switch on the
 * same name keys the descriptors were built with and call the matching member of the target
 * parameter; keys not listed go to ParameterBase. Overloads at the end take the generic base
 * types, cast the target to AutomatableParameter and forward to those switches, so callers that
 * hold only a base-type reference reach the same code.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.List;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import unnamed.AskTextRequest;
import unnamed.AskValueRequest;
import unnamed.BaseAtom;
import unnamed.BaseHandle;
import unnamed.BoolSetting;
import unnamed.ContextMenuReply;
import unnamed.DoubleSetting;
import unnamed.DoubleType2;
import unnamed.EventListener;
import unnamed.EventProperty;
import unnamed.FloatCore;
import unnamed.GetterAtom;
import unnamed.IntSetting;
import unnamed.ActionParameter;
import unnamed.ActionSetting;
import unnamed.ListenerAtom;
import unnamed.MenuInfoType;
import unnamed.ModulationTarget;
import unnamed.Parameter3;
import unnamed.ParameterBase;
import unnamed.SimpleWidgetAdapter;
import unnamed.StorageMode;
import unnamed.StringParameter;
import unnamed.StringType;
import unnamed.TargetHandle;
import unnamed.TransferStarter;
import unnamed.TypeInfo;
import unnamed.ValueAtom;
import unnamed.ValueTypes;

/**
 * plugin_device_parameter_atom (name key: 672)
 */
public class PluginDeviceParameterAtom extends ParameterBase {
	/**
	 * Singleton built through the private constructor, and the owner passed to every descriptor
	 * the getters create. It is declared before the static fields below, so Java constructs it
	 * before their explicit = null initializers run. Any descriptor assigned to those fields while
	 * it is being constructed is therefore reset to null and built again on the next getter call.
	 */
	public static final PluginDeviceParameterAtom INSTANCE = new PluginDeviceParameterAtom();

	/**
	 * Each of these fields starts as null and is filled the first time its getter runs. It is
	 * static, so one descriptor is shared by INSTANCE and by any subclass instance made through
	 * the protected constructor.
	 */
	private static IntSetting pluginParamIndex = null;
	private static DoubleSetting guiValue = null;
	private static DoubleSetting defaultValue = null;
	private static DoubleSetting modulatedValue = null;
	private static StringParameter display = null;
	private static StringParameter unit = null;
	private static StringParameter parameterCategory = null;
	private static Parameter3 valueType = null;
	private static IntSetting quantizationStepCount = null;
	private static BoolSetting isObsolete = null;
	/**
	 * Action and event descriptors. The text and value conversion ones come in sets of a request
	 * plus a success reply and a failure reply, and all three take a request_id as their first
	 * argument.
	 */
	private static ActionSetting getNormalizedValueAtom = null;
	private static ActionSetting updateValueFromPluginAtom = null;
	private static ActionSetting setValueFromAutomationPlaybackAtom = null;
	private static EventProperty askEngineToComputeTextAtom = null;
	private static ActionSetting engineComputedTextAtom = null;
	private static ActionSetting engineFailedComputeTextAtom = null;
	private static EventProperty askEngineToComputeValueAtom = null;
	private static ActionSetting engineComputedValueAtom = null;
	private static ActionSetting engineFailedComputeValueAtom = null;
	private static ActionSetting createContextMenuAtom = null;
	private static EventProperty createdContextMenuAtom = null;
	private static ActionSetting invokeContextMenuItemAtom = null;
	private static ActionSetting showContextMenuAtom = null;

	/**
	 * Fixed name and key 672 for the singleton, matching the name key given in the class comment.
	 */
	private PluginDeviceParameterAtom() {
		super("plugin_device_parameter_atom", 672);
	}

	/**
	 * Lets subclasses register under their own name and key. The getters still pass INSTANCE, not
	 * this, as the owner of every descriptor they create.
	 */
	protected PluginDeviceParameterAtom(String name, int nameKey) {
		super(name, nameKey);
	}

	@Override
	public void initCachedAttributes() {
		// Fills ParameterBase.cachedAttributes, a list reached through the class and not through
		// this instance. Each getter called during collection builds its descriptor if it is still
		// null, so this also forces those descriptors into existence.
		collectCachedAttributes(ParameterBase.cachedAttributes);
	}

	@Override
	protected void collectCachedAttributes(List cacheableQueries) {
		// Parent attributes are collected before this class's own ones are added.
		super.collectCachedAttributes(cacheableQueries);
		/*
		 *  the values we cache
		 */
	addCachedAttribute(getPluginParamIndex(), cacheableQueries);
	addCachedAttribute(getGuiValue(), cacheableQueries);
	addCachedAttribute(getDefaultValue(), cacheableQueries);
	addCachedAttribute(getModulatedValue(), cacheableQueries);
	addCachedAttribute(getDisplay(), cacheableQueries);
	addCachedAttribute(getUnit(), cacheableQueries);
	addCachedAttribute(getParameterCategory(), cacheableQueries);
	addCachedAttribute(getQuantizationStepCount(), cacheableQueries);
	addCachedAttribute(getObsoleteFlag(), cacheableQueries);
	
	// The action and event descriptors follow the value attributes. The value_type and
	// get_normalized_value descriptors are not registered here, so they are built only when their
	// own getters are called.
	addCachedAttribute(getUpdateValueFromPlugin(), cacheableQueries);
	addCachedAttribute(getSetValueFromAutomationPlayback(), cacheableQueries);
	addCachedAttribute(getAskEngineToComputeText(), cacheableQueries);
	addCachedAttribute(getEngineComputedText(), cacheableQueries);
	addCachedAttribute(getEngineFailedComputeText(), cacheableQueries);
	addCachedAttribute(getAskEngineToComputeValue(), cacheableQueries);
	addCachedAttribute(getEngineComputedValue(), cacheableQueries);
	addCachedAttribute(getEngineFailedComputeValue(), cacheableQueries);
	addCachedAttribute(getCreateContextMenu(), cacheableQueries);
	addCachedAttribute(getCreatedContextMenu(), cacheableQueries);
	addCachedAttribute(getInvokeContextMenuItemAction(), cacheableQueries);
	addCachedAttribute(getShowContextMenu(), cacheableQueries);
	}
	


	@Override
	public void initialize() {
		// Does no setup of its own. Descriptors are built lazily by their getters and not here.
		super.initialize();
	}
	
	
	@Override
	public Class getTargetClass() {
		// AutomatableParameter is the type every dispatcher below casts its target to, so any
		// target passed in must be one.
		return AutomatableParameter.class;
	}
	
	@Override
	public String getCategory() {
		return "device";
	}

	
	/**
	 * Built with name key 10483, the case label readIntValue, setIntValue, setIntAttribute,
	 * writeIntField and the int listener methods use for the same value. The last two constructor
	 * arguments are Integer.MIN_VALUE and Integer.MAX_VALUE.
	 */
	public IntSetting getPluginParamIndex() {
		if( pluginParamIndex == null ) {
			pluginParamIndex = new IntSetting("plugin_param_index", 10483, INSTANCE, -1, 394, -2147483648, 2147483647);
			
		}
		// The null check sits inside an assert, so Java evaluates it only when assertions are
		// enabled with -ea. The same pattern guards every getter and dispatcher in this class.
		assert FloatCore.isCodeGenEnabled(pluginParamIndex != null);
		return pluginParamIndex;
	}
	
	
	public DoubleSetting getGuiValue() {
		if( guiValue == null ) {
			// Key 2952 links this descriptor to the guiValue cases of the double dispatchers. Its
			// initial argument is null, where defaultValue passes 0.0.
			guiValue = new DoubleSetting("gui_value", 2952, INSTANCE, null, 395, null, null);
			// Of the descriptors built here, this is the only one given the mappable property.
			guiValue.setProperty("mappable", Boolean.TRUE);
			
		}
		assert FloatCore.isCodeGenEnabled(guiValue != null);
		return guiValue;
	}
	
	
	public DoubleSetting getDefaultValue() {
		if( defaultValue == null ) {
			// Key 2977 is the defaultValue case in the double dispatchers. The 0.0 argument is the
			// only non-null numeric value among the three double descriptors.
			defaultValue = new DoubleSetting("default_value", 2977, INSTANCE, 0.0, 387, null, null);
			
		}
		assert FloatCore.isCodeGenEnabled(defaultValue != null);
		return defaultValue;
	}
	
	
	public DoubleSetting getModulatedValue() {
		if( modulatedValue == null ) {
			modulatedValue = new DoubleSetting("modulated_value", 2953, INSTANCE, null, 395, null, null);
			// Marked not_engine, unlike guiValue and defaultValue, which get no such property.
			// display, unit, parameterCategory, quantizationStepCount and get_normalized_value
			// carry the same flag.
			modulatedValue.setProperty("not_engine", Boolean.TRUE);
			
		}
		assert FloatCore.isCodeGenEnabled(modulatedValue != null);
		return modulatedValue;
	}
	
	
	public StringParameter getDisplay() {
		if( display == null ) {
			// display, unit and parameterCategory are built the same way: an empty string, null,
			// then 0 and Integer.MAX_VALUE. They differ only in name key (2954, 2955, 2973) and in
			// the final argument, which is 394 for parameterCategory and 387 for the other two.
			display = new StringParameter("display", 2954, INSTANCE, "", null, 0, 2147483647, 387);
			display.setProperty("not_engine", Boolean.TRUE);
			
		}
		assert FloatCore.isCodeGenEnabled(display != null);
		return display;
	}
	
	
	public StringParameter getUnit() {
		if( unit == null ) {
			unit = new StringParameter("unit", 2955, INSTANCE, "", null, 0, 2147483647, 387);
			unit.setProperty("not_engine", Boolean.TRUE);
			
		}
		assert FloatCore.isCodeGenEnabled(unit != null);
		return unit;
	}
	
	
	public StringParameter getParameterCategory() {
		if( parameterCategory == null ) {
			parameterCategory = new StringParameter("parameter_category", 2973, INSTANCE, "", null, 0, 2147483647, 394);
			parameterCategory.setProperty("not_engine", Boolean.TRUE);
			
		}
		assert FloatCore.isCodeGenEnabled(parameterCategory != null);
		return parameterCategory;
	}
	
	
	@Override
	public Parameter3 getValueType() {
		if( valueType == null ) {
			valueType = new Parameter3("value_type", 702, INSTANCE, ValueTypes.DEFAULT, StorageMode.STRONG, "value_type", false, 264);
			
		}
		assert FloatCore.isCodeGenEnabled(valueType != null);
		return valueType;
	}
	
	
	public IntSetting getQuantizationStepCount() {
		if( quantizationStepCount == null ) {
			// Key 3152 is the case label for this value in the int dispatchers. It is built with 0
			// where pluginParamIndex uses -1, and with the same full int range.
			quantizationStepCount = new IntSetting("quantization_step_count", 3152, INSTANCE, 0, 394, -2147483648, 2147483647);
			quantizationStepCount.setProperty("not_engine", Boolean.TRUE);
			
		}
		assert FloatCore.isCodeGenEnabled(quantizationStepCount != null);
		return quantizationStepCount;
	}
	
	
	public BoolSetting getObsoleteFlag() {
		if( isObsolete == null ) {
			// Key 10414 is the only key handled by writeBooleanField and setBooleanAttribute here.
			// On the target, the matching members are the obsolete field, isObsolete() and
			// setObsolete().
			isObsolete = new BoolSetting("is_obsolete", 10414, INSTANCE, false, 138);
			
		}
		assert FloatCore.isCodeGenEnabled(isObsolete != null);
		return isObsolete;
	}
	
	/*
	* implementing plugin_device_parameter_atom
	*/
	
	@Override
	public ActionSetting getGetNormalizedValue() {
		// Takes no parameters and declares a DoubleType2 result. invokeAction with key 705 returns
		// target.getNormalizedValue() directly, and it is one of the few actions whose result is
		// passed back rather than null.
		if( getNormalizedValueAtom == null ) {
			getNormalizedValueAtom = new ActionSetting("get_normalized_value", 705, INSTANCE, DoubleType2.getInstance(), new ActionParameter[] {
				}, false);
			getNormalizedValueAtom.setProperty("not_engine", Boolean.TRUE);
			
		}
		assert FloatCore.isCodeGenEnabled(getNormalizedValueAtom != null);
		return getNormalizedValueAtom;
	}
	
	
	public ActionSetting getUpdateValueFromPlugin() {
		if( updateValueFromPluginAtom == null ) {
			// Takes one double named value, and its last constructor argument is true, which it
			// shares only with set_value_from_automation_playback. Key 5341 in invokeAction
			// unboxes the first list element as a Double and calls target.updateValueFromPlugin.
			updateValueFromPluginAtom = new ActionSetting("update_value_from_plugin", 5341, INSTANCE, TransferStarter.getInstance(), new ActionParameter[] {new ActionParameter("value", DoubleType2.getInstance()
				)}, true);
			updateValueFromPluginAtom.setProperty("implemented_on_engine", Boolean.TRUE);
			
		}
		assert FloatCore.isCodeGenEnabled(updateValueFromPluginAtom != null);
		return updateValueFromPluginAtom;
	}

	public ActionSetting getSetValueFromAutomationPlayback() {
		if( setValueFromAutomationPlaybackAtom == null ) {
			// Same shape and flags as update_value_from_plugin. invokeAction key 2975 passes a
			// Double from the first list element to target.setValueFromAutomationPlayback. For
			// example, List.of(0.25) calls setValueFromAutomationPlayback(0.25) and returns null.
			setValueFromAutomationPlaybackAtom = new ActionSetting("set_value_from_automation_playback", 2975, INSTANCE, TransferStarter.getInstance(), new ActionParameter[] {new ActionParameter("value", DoubleType2.getInstance()
				)}, true);
			setValueFromAutomationPlaybackAtom.setProperty("implemented_on_engine", Boolean.TRUE);
			
		}
		assert FloatCore.isCodeGenEnabled(setValueFromAutomationPlaybackAtom != null);
		return setValueFromAutomationPlaybackAtom;
	}
	
	
	public EventProperty getAskEngineToComputeText() {
		if( askEngineToComputeTextAtom == null ) {
			// Event with key 10440 carrying request_id and a double. createObject with this key
			// builds an AskTextRequest from those two arguments, and setObjectValue with the same
			// key hands it to target.askEngineToComputeTextFromNormalizedValue. The answer arrives
			// as action 10441 with text or action 10442 with an error message.
			askEngineToComputeTextAtom = new EventProperty("ask_engine_to_compute_text_from_normalized_value", 10440, INSTANCE, TransferStarter.getInstance(), new ActionParameter[] {new ActionParameter("request_id", TypeInfo.getInstance()
				),new ActionParameter("normalize_value", DoubleType2.getInstance()
				)}, false);
			
		}
		assert FloatCore.isCodeGenEnabled(askEngineToComputeTextAtom != null);
		return askEngineToComputeTextAtom;
	}
	
	
	public ActionSetting getEngineComputedText() {
		if( engineComputedTextAtom == null ) {
			// The success reply to key 10440. invokeAction 10441 unboxes request_id from an
			// Integer and takes the text through toString(), so the second element may be any
			// non-null object.
			engineComputedTextAtom = new ActionSetting("engine_computed_text_from_normalized_value", 10441, INSTANCE, TransferStarter.getInstance(), new ActionParameter[] {new ActionParameter("request_id", TypeInfo.getInstance()
				),new ActionParameter("text", StringType.getInstance()
				)}, false);
			
		}
		assert FloatCore.isCodeGenEnabled(engineComputedTextAtom != null);
		return engineComputedTextAtom;
	}
	
	
	public ActionSetting getEngineFailedComputeText() {
		if( engineFailedComputeTextAtom == null ) {
			// The failure reply to key 10440, with the same argument layout as the success reply.
			// invokeAction 10442 forwards the request_id and the error_message string to
			// target.engineFailedToComputeTextFromNormalizedValue.
			engineFailedComputeTextAtom = new ActionSetting("engine_failed_to_computed_text_from_normalized_value", 10442, INSTANCE, TransferStarter.getInstance(), new ActionParameter[] {new ActionParameter("request_id", TypeInfo.getInstance()
				),new ActionParameter("error_message", StringType.getInstance()
				)}, false);
			
		}
		assert FloatCore.isCodeGenEnabled(engineFailedComputeTextAtom != null);
		return engineFailedComputeTextAtom;
	}
	
	
	public EventProperty getAskEngineToComputeValue() {
		if( askEngineToComputeValueAtom == null ) {
			// The reverse request, key 10375: request_id plus a string. createObject 10375 builds
			// an AskValueRequest using toString() on the second argument, and setObjectValue 10375
			// hands it to target.askEngineToComputeNormalizedValueFromText.
			askEngineToComputeValueAtom = new EventProperty("ask_engine_to_compute_normalized_value_from_text", 10375, INSTANCE, TransferStarter.getInstance(), new ActionParameter[] {new ActionParameter("request_id", TypeInfo.getInstance()
				),new ActionParameter("value", StringType.getInstance()
				)}, false);
			
		}
		assert FloatCore.isCodeGenEnabled(askEngineToComputeValueAtom != null);
		return askEngineToComputeValueAtom;
	}
	
	
	public ActionSetting getEngineComputedValue() {
		if( engineComputedValueAtom == null ) {
			// The success reply to key 10375. Unlike the text reply, its second element must be a
			// Double, because invokeAction 10376 casts it instead of calling toString().
			engineComputedValueAtom = new ActionSetting("engine_computed_normalized_value_from_text", 10376, INSTANCE, TransferStarter.getInstance(), new ActionParameter[] {new ActionParameter("request_id", TypeInfo.getInstance()
				),new ActionParameter("value", DoubleType2.getInstance()
				)}, false);
			
		}
		assert FloatCore.isCodeGenEnabled(engineComputedValueAtom != null);
		return engineComputedValueAtom;
	}
	
	
	public ActionSetting getEngineFailedComputeValue() {
		if( engineFailedComputeValueAtom == null ) {
			// The failure reply to key 10375. invokeAction 10377 reads the message through
			// toString() and the id as an Integer.
			engineFailedComputeValueAtom = new ActionSetting("engine_failed_to_computed_normalized_value_from_text", 10377, INSTANCE, TransferStarter.getInstance(), new ActionParameter[] {new ActionParameter("request_id", TypeInfo.getInstance()
				),new ActionParameter("error_message", StringType.getInstance()
				)}, false);
			
		}
		assert FloatCore.isCodeGenEnabled(engineFailedComputeValueAtom != null);
		return engineFailedComputeValueAtom;
	}
	
	
	public ActionSetting getCreateContextMenu() {
		if( createContextMenuAtom == null ) {
			// Takes no arguments, so invokeAction 10565 ignores the list entirely and calls
			// target.createContextMenu().
			createContextMenuAtom = new ActionSetting("create_context_menu", 10565, INSTANCE, TransferStarter.getInstance(), new ActionParameter[] {
				}, false);
			
		}
		assert FloatCore.isCodeGenEnabled(createContextMenuAtom != null);
		return createContextMenuAtom;
	}
	
	
	public EventProperty getCreatedContextMenu() {
		if( createdContextMenuAtom == null ) {
			// Event key 10567. createObject with this key wraps a byte[] from arguments[0] in a
			// ContextMenuReply, and setObjectValue passes that reply to target.createdContextMenu.
			createdContextMenuAtom = new EventProperty("created_context_menu", 10567, INSTANCE, TransferStarter.getInstance(), new ActionParameter[] {new ActionParameter("menu_info_data", MenuInfoType.getInstance()
				)}, false);
			
		}
		assert FloatCore.isCodeGenEnabled(createdContextMenuAtom != null);
		return createdContextMenuAtom;
	}
	
	
	public ActionSetting getInvokeContextMenuItemAction() {
		if( invokeContextMenuItemAtom == null ) {
			// action_id is declared with TypeInfo, but invokeAction 10563 casts it to Integer, so
			// callers must box an int.
			invokeContextMenuItemAtom = new ActionSetting("invoke_context_menu_item_action", 10563, INSTANCE, TransferStarter.getInstance(), new ActionParameter[] {new ActionParameter("action_id", TypeInfo.getInstance()
				)}, false);
			
		}
		assert FloatCore.isCodeGenEnabled(invokeContextMenuItemAtom != null);
		return invokeContextMenuItemAtom;
	}
	
	
	public ActionSetting getShowContextMenu() {
		if( showContextMenuAtom == null ) {
			// Both screen coordinates must be Integer elements, because invokeAction 10564 casts
			// list elements 0 and 1 before calling target.showContextMenu(x, y).
			showContextMenuAtom = new ActionSetting("show_context_menu", 10564, INSTANCE, TransferStarter.getInstance(), new ActionParameter[] {new ActionParameter("screen_x", TypeInfo.getInstance()
				),new ActionParameter("screen_y", TypeInfo.getInstance()
				)}, false);
			
		}
		assert FloatCore.isCodeGenEnabled(showContextMenuAtom != null);
		return showContextMenuAtom;
	}
	

	/**
	 * Assigns the target's fields directly. setIntValue instead goes through the target's setters,
	 * and setIntAttribute through its Attribute setters.
	 */
	protected void writeIntField(AutomatableParameter target, int nameKey, int a) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );

		// The keys match the descriptors built in getQuantizationStepCount and
		// getPluginParamIndex. Any other key is passed unchanged to the parent.
		switch (nameKey) {
		case 3152: target.quantizationStepCount = a; break;
		case 10483: target.pluginParamIndex = a; break;
		default: super.writeIntField(target, nameKey, a); break;
	}
	}
	
	/**
	 * Covers this class's two int keys plus 3370 and 14, which have no descriptor in this class.
	 * For example, readIntValue(p, 3152) returns p.getQuantizationStepCount(), and an unknown key
	 * such as 1 goes to super.readIntValue.
	 */
	public int readIntValue(AutomatableParameter target, int nameKey) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );

		switch (nameKey) {
	
	case 3152: 
		return target.getQuantizationStepCount();
	
	case 10483: 
		return target.getPluginParamIndex();
	
	case 3370: 
		return target.getIntProperty3370();
	
	case 14: 
		return target.getIntProperty14();
	default: return super.readIntValue(target, nameKey);
	}
	
	}
	
	/**
	 * Handles 3152, 10483 and 3370 through the target's setters. Key 14, readable in readIntValue,
	 * is not listed here and so is passed to super.setIntValue.
	 */
	public void setIntValue(AutomatableParameter target, int nameKey, int a) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );

		switch (nameKey) {
	
	case 3152: 
		target.setQuantizationStepCount(a);
		break;
	
	case 10483: 
		target.setPluginParamIndex(a);
		break;
	
	case 3370: 
		target.setIntProperty3370(a);
		break;
	default: super.setIntValue(target, nameKey, a);
	}
	}
	

	/**
	 * Only this class's own two int keys have Attribute setters on the target. Every other key
	 * goes to the parent.
	 */
	public void setIntAttribute(AutomatableParameter target, int nameKey, int a) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );
	
	switch (nameKey) {
	
	case 3152: 
		target.setQuantizationStepCountAttribute(a);
		break;
	
	case 10483: 
		target.setPluginParamIndexAttribute(a);
		break;
	default: super.setIntAttribute(target, nameKey, a);
	}
	}
	
	/**
	 * Adds a listener for int keys 3152, 10483 and 3370. setListenerB removes listeners for
	 * exactly the same three keys, so a listener added here can be removed there.
	 */
	public void setListenerA(AutomatableParameter target, int nameKey, EventListener a) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );

	switch (nameKey) {
	
	case 3152: 
		target.addQuantizationStepCountListener(a);
		break;
	
	case 10483: 
		target.addPluginParamIndexListener(a);
		break;
	
	case 3370: 
		target.addIntProperty3370Listener(a);
		break;
	default: super.setListenerA(target, nameKey, a);
	}
	}
	/**
	 * The removal counterpart of setListenerA. It has the same keys in a different case order,
	 * which does not change the result.
	 */
	public void setListenerB(AutomatableParameter target, int nameKey, EventListener a) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );

		switch (nameKey) {
	
	case 3152: 
		target.removeQuantizationStepCountListener(a);
		break;
	
	case 3370: 
		target.removeIntProperty3370Listener(a);
		break;
	
	case 10483: 
		target.removePluginParamIndexListener(a);
		break;
	default: super.setListenerB(target, nameKey, a);
	}
	}
	

	/**
	 * Writes the target's display, unit and parameterCategory fields directly, without calling
	 * their setters.
	 */
	protected void writeStringField(AutomatableParameter target, int nameKey, String a) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );

		switch (nameKey) {
		case 2954: target.display = a; break;
		case 2955: target.unit = a; break;
		case 2973: target.parameterCategory = a; break;
		default: super.writeStringField(target, nameKey, a); break;
	}
	}
	/**
	 * Reads this class's three string keys plus 374, 701, 821 and 3826, which are served by the
	 * target's getStringProperty methods. Unknown keys go to super.readStringValue.
	 */
	public String readStringValue(AutomatableParameter target, int nameKey) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );

		switch (nameKey) {
	
	case 2954: 
		return target.getDisplay();
	
	case 2955: 
		return target.getUnit();
	
	case 2973: 
		return target.getParameterCategory();
	
	case 374: 
		return target.getStringProperty374();
	
	case 701: 
		return target.getStringProperty701();
	
	case 821: 
		return target.getStringProperty821();
	
	case 3826: 
		return target.getStringProperty3826();
	default: return super.readStringValue(target, nameKey);
	}
	
	}
	
	/**
	 * Covers the same seven string keys as readStringValue, so each string the target exposes
	 * through this class can be both read and set.
	 */
	public void setStringValue(AutomatableParameter target, int nameKey, String a) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );

		switch (nameKey) {
	
	case 2954: 
		target.setDisplay(a);
		break;
	
	case 2955: 
		target.setUnit(a);
		break;
	
	case 2973: 
		target.setParameterCategory(a);
		break;
	
	case 374: 
		target.setStringProperty374(a);
		break;
	
	case 701: 
		target.setStringProperty701(a);
		break;
	
	case 821: 
		target.setStringProperty821(a);
		break;
	
	case 3826: 
		target.setStringProperty3826(a);
		break;
	default: super.setStringValue(target, nameKey, a);
	}
	}
	

	/**
	 * Only the three string keys with descriptors in this class have Attribute setters. The four
	 * numbered string properties fall through to the parent.
	 */
	public void setStringAttribute(AutomatableParameter target, int nameKey, String a) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );
	
	switch (nameKey) {
	
	case 2954: 
		target.setDisplayAttribute(a);
		break;
	
	case 2955: 
		target.setUnitAttribute(a);
		break;
	
	case 2973: 
		target.setParameterCategoryAttribute(a);
		break;
	default: super.setStringAttribute(target, nameKey, a);
	}
	}
	
	/**
	 * Adds string listeners for the same seven keys that setListenerD removes, so the add and
	 * remove methods stay paired.
	 */
	public void setListenerC(AutomatableParameter target, int nameKey, EventListener a) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );

	switch (nameKey) {
	
	case 2954: 
		target.addDisplayListener(a);
		break;
	
	case 2955: 
		target.addUnitListener(a);
		break;
	
	case 2973: 
		target.addParameterCategoryListener(a);
		break;
	
	case 374: 
		target.addStringProperty374Listener(a);
		break;
	
	case 3826: 
		target.addStringProperty3826Listener(a);
		break;
	
	case 701: 
		target.addStringProperty701Listener(a);
		break;
	
	case 821: 
		target.addStringProperty821Listener(a);
		break;
	default: super.setListenerC(target, nameKey, a);
	}
	}
	/**
	 * The removal counterpart of setListenerC. It has the same seven keys in the same order.
	 */
	public void setListenerD(AutomatableParameter target, int nameKey, EventListener a) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );

		switch (nameKey) {
	
	case 2954: 
		target.removeDisplayListener(a);
		break;
	
	case 2955: 
		target.removeUnitListener(a);
		break;
	
	case 2973: 
		target.removeParameterCategoryListener(a);
		break;
	
	case 374: 
		target.removeStringProperty374Listener(a);
		break;
	
	case 3826: 
		target.removeStringProperty3826Listener(a);
		break;
	
	case 701: 
		target.removeStringProperty701Listener(a);
		break;
	
	case 821: 
		target.removeStringProperty821Listener(a);
		break;
	default: super.setListenerD(target, nameKey, a);
	}
	}
	

	/**
	 * Key 10414 is the only boolean field owned by this class. It is written straight into
	 * target.obsolete.
	 */
	protected void writeBooleanField(AutomatableParameter target, int nameKey, boolean a) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );

		switch (nameKey) {
		case 10414: target.obsolete = a; break;
		default: super.writeBooleanField(target, nameKey, a); break;
	}
	}
	/**
	 * Reads eleven boolean keys, but only 10414 has a descriptor in this class. The rest map to
	 * the target's numbered getBooleanProperty methods.
	 */
	public boolean readBooleanValue(AutomatableParameter target, int nameKey) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );

		switch (nameKey) {
	
	case 7490: 
		return target.getBooleanProperty7490();
	
	case 7489: 
		return target.getBooleanProperty7489();
	
	case 10561: 
		return target.getBooleanProperty10561();
	
	case 1241: 
		return target.getBooleanProperty1241();
	
	case 2001: 
		return target.getBooleanProperty2001();
	
	case 2772: 
		return target.getBooleanProperty2772();
	
	case 10414: 
		return target.isObsolete();
	
	case 5827: 
		return target.getBooleanProperty5827();
	
	case 5405: 
		return target.getBooleanProperty5405();
	
	case 704: 
		return target.getBooleanProperty704();
	
	case 5387: 
		return target.getBooleanProperty5387();
	default: return super.readBooleanValue(target, nameKey);
	}
	
	}
	
	/**
	 * Sets nine boolean keys. 5827 and 5387, readable in readBooleanValue, are not listed, so
	 * setting them goes to super.setBooleanValue.
	 */
	public void setBooleanValue(AutomatableParameter target, int nameKey, boolean a) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );

		switch (nameKey) {
	
	case 7490: 
		target.setBooleanProperty7490(a);
		break;
	
	case 7489: 
		target.setBooleanProperty7489(a);
		break;
	
	case 10561: 
		target.setBooleanProperty10561(a);
		break;
	
	case 1241: 
		target.setBooleanProperty1241(a);
		break;
	
	case 2001: 
		target.setBooleanProperty2001(a);
		break;
	
	case 2772: 
		target.setBooleanProperty2772(a);
		break;
	
	case 10414: 
		target.setObsolete(a);
		break;
	
	case 5405: 
		target.setBooleanProperty5405(a);
		break;
	
	case 704: 
		target.setBooleanProperty704(a);
		break;
	default: super.setBooleanValue(target, nameKey, a);
	}
	}
	

	/**
	 * Only 10414 has an Attribute setter on the target. Every other boolean key is handled by the
	 * parent.
	 */
	public void setBooleanAttribute(AutomatableParameter target, int nameKey, boolean a) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );
	
	switch (nameKey) {
	
	case 10414: 
		target.setObsoleteAttribute(a);
		break;
	default: super.setBooleanAttribute(target, nameKey, a);
	}
	}
	
	/**
	 * Adds boolean listeners for all eleven keys readBooleanValue handles, including 5827 and
	 * 5387.
	 */
	public void setListenerE(AutomatableParameter target, int nameKey, EventListener a) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );

	switch (nameKey) {
	
	case 7490: 
		target.addBooleanProperty7490Listener(a);
		break;
	
	case 7489: 
		target.addBooleanProperty7489Listener(a);
		break;
	
	case 10561: 
		target.addBooleanProperty10561Listener(a);
		break;
	
	case 1241: 
		target.addBooleanProperty1241Listener(a);
		break;
	
	case 2001: 
		target.addBooleanProperty2001Listener(a);
		break;
	
	case 2772: 
		target.addBooleanProperty2772Listener(a);
		break;
	
	case 10414: 
		target.addObsoleteListener(a);
		break;
	
	case 5827: 
		target.addBooleanProperty5827Listener(a);
		break;
	
	case 5405: 
		target.addBooleanProperty5405Listener(a);
		break;
	
	case 704: 
		target.addBooleanProperty704Listener(a);
		break;
	
	case 5387: 
		target.addBooleanProperty5387Listener(a);
		break;
	default: super.setListenerE(target, nameKey, a);
	}
	}
	/**
	 * Removes listeners for the same eleven keys as setListenerE, so each added boolean listener
	 * has a matching removal path.
	 */
	public void setListenerF(AutomatableParameter target, int nameKey, EventListener a) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );

		switch (nameKey) {
	
	case 7490: 
		target.removeBooleanProperty7490Listener(a);
		break;
	
	case 7489: 
		target.removeBooleanProperty7489Listener(a);
		break;
	
	case 10561: 
		target.removeBooleanProperty10561Listener(a);
		break;
	
	case 1241: 
		target.removeBooleanProperty1241Listener(a);
		break;
	
	case 2001: 
		target.removeBooleanProperty2001Listener(a);
		break;
	
	case 2772: 
		target.removeBooleanProperty2772Listener(a);
		break;
	
	case 5827: 
		target.removeBooleanProperty5827Listener(a);
		break;
	
	case 5405: 
		target.removeBooleanProperty5405Listener(a);
		break;
	
	case 10414: 
		target.removeObsoleteListener(a);
		break;
	
	case 704: 
		target.removeBooleanProperty704Listener(a);
		break;
	
	case 5387: 
		target.removeBooleanProperty5387Listener(a);
		break;
	default: super.setListenerF(target, nameKey, a);
	}
	}
	/**
	 * Writes the three double fields (guiValue, modulatedValue, defaultValue) directly, bypassing
	 * the target's setters.
	 */
	protected void writeDoubleField(AutomatableParameter target, int nameKey, double a) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );

		switch (nameKey) {
		case 2952: target.guiValue = a; break;
		case 2953: target.modulatedValue = a; break;
		case 2977: target.defaultValue = a; break;
		default: super.writeDoubleField(target, nameKey, a); break;
	}
	}
	/**
	 * Keys 2952, 2953 and 2977 map to the three double getters. For example, readDoubleValue(p,
	 * 2977) returns p.getDefaultValue().
	 */
	public double readDoubleValue(AutomatableParameter target, int nameKey) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );

		switch (nameKey) {
	
	case 2952: 
		return target.getGuiValue();
	
	case 2953: 
		return target.getModulatedValue();
	
	case 2977: 
		return target.getDefaultValue();
	// The cast selects the parent overload that takes a Context2. Because the call uses super, it
	// runs the parent's body and not this class's Context2 override, which would forward straight
	// back here.
	default: return super.readDoubleValue((Context2) target, nameKey);
	}
	
	}
	
	/**
	 * Goes through the target's setters for the same three double keys that writeDoubleField
	 * assigns directly.
	 */
	public void setDoubleValue(AutomatableParameter target, int nameKey, double a) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );

		switch (nameKey) {
	
	case 2952: 
		target.setGuiValue(a);
		break;
	
	case 2953: 
		target.setModulatedValue(a);
		break;
	
	case 2977: 
		target.setDefaultValue(a);
		break;
	default: super.setDoubleValue(target, nameKey, a);
	}
	}
	

	/**
	 * Routes the three double keys to the target's Attribute setters. Other keys go to the parent.
	 */
	public void setDoubleAttribute(AutomatableParameter target, int nameKey, double a) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );
	
	switch (nameKey) {
	
	case 2952: 
		target.setGuiValueAttribute(a);
		break;
	
	case 2953: 
		target.setModulatedValueAttribute(a);
		break;
	
	case 2977: 
		target.setDefaultValueAttribute(a);
		break;
	default: super.setDoubleAttribute(target, nameKey, a);
	}
	}
	
	/**
	 * Adds double listeners for keys 2952, 2953 and 2977. setListenerH removes listeners for the
	 * same three keys.
	 */
	public void setListenerG(AutomatableParameter target, int nameKey, EventListener a) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );

	switch (nameKey) {
	
	case 2952: 
		target.addGuiValueListener(a);
		break;
	
	case 2953: 
		target.addModulatedValueListener(a);
		break;
	
	case 2977: 
		target.addDefaultValueListener(a);
		break;
	default: super.setListenerG(target, nameKey, a);
	}
	}
	/**
	 * The removal counterpart of setListenerG.
	 */
	public void setListenerH(AutomatableParameter target, int nameKey, EventListener a) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );

		switch (nameKey) {
	
	case 2952: 
		target.removeGuiValueListener(a);
		break;
	
	case 2953: 
		target.removeModulatedValueListener(a);
		break;
	
	case 2977: 
		target.removeDefaultValueListener(a);
		break;
	default: super.setListenerH(target, nameKey, a);
	}
	}
	
	/**
	 * Unpacks the positional argument list by casting each element to the boxed type the target
	 * method expects and then unboxing it. A list that is too short throws
	 * IndexOutOfBoundsException, and a wrong element type throws ClassCastException. Keys 369,
	 * 5412, 3651, 232 and 705 return the target's result; every other listed key performs the
	 * action and returns null.
	 */
	public Object invokeAction(AutomatableParameter target, int nameKey, List arguments) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );

		switch (nameKey) {
	
	case 10563: 
		// For example, invokeAction(p, 10563, List.of(3)) calls p.invokeContextMenuItemAction(3)
		// and returns null. A Long in place of the Integer throws ClassCastException.
		target.invokeContextMenuItemAction(((Integer)arguments.get(0)).intValue());
		return null;
	
	case 10441: 
		// The text is taken through toString(), so any object is accepted; a null second element
		// throws NullPointerException.
		target.engineComputedTextFromNormalizedValue(((Integer)arguments.get(0)).intValue(), ((java.lang.Object) arguments.get(1)).toString());
		return null;
	
	case 2170: 
		target.performAction2170();
		return null;
	
	case 369: 
		return target.performAction369();
	
	case 1235: 
		target.performAction1235();
		return null;
	
	case 5412: 
		return target.performAction5412();
	
	case 10376: 
		target.engineComputedNormalizedValueFromText(((Integer)arguments.get(0)).intValue(), ((Double)arguments.get(1)).doubleValue());
		return null;
	
	case 10565: 
		target.createContextMenu();
		return null;
	
	case 3651: 
		return target.performAction3651();
	
	case 232: 
		return target.performAction232();
	
	case 5244: 
		target.performAction5244(((Double)arguments.get(0)).doubleValue());
		return null;
	
	case 892: 
		target.performAction892();
		return null;
	
	case 3756: 
		target.performAction3756();
		return null;
	
	case 10377: 
		target.engineFailedToComputeNormalizedValueFromText(((Integer)arguments.get(0)).intValue(), ((java.lang.Object) arguments.get(1)).toString());
		return null;
	
	case 2975: 
		target.setValueFromAutomationPlayback(((Double)arguments.get(0)).doubleValue());
		return null;
	
	case 1820: 
		target.performAction1820(((Boolean)arguments.get(0)).booleanValue());
		return null;
	
	case 10442: 
		target.engineFailedToComputeTextFromNormalizedValue(((Integer)arguments.get(0)).intValue(), ((java.lang.Object) arguments.get(1)).toString());
		return null;
	
	case 705: 
		return target.getNormalizedValue();
	
	case 2794: 
		// The single argument must already be a java.util.UUID. No parsing from a string is done.
		target.performAction2794((java.util.UUID) arguments.get(0));
		return null;
	
	case 5243: 
		target.performAction5243(((Double)arguments.get(0)).doubleValue());
		return null;
	
	case 3052: 
		target.performAction3052(((Double)arguments.get(0)).doubleValue());
		return null;
	
	case 1821: 
		target.performAction1821(((Boolean)arguments.get(0)).booleanValue());
		return null;
	
	case 3051: 
		target.performAction3051(((Double)arguments.get(0)).doubleValue());
		return null;
	
	case 5341: 
		target.updateValueFromPlugin(((Double)arguments.get(0)).doubleValue());
		return null;
	
	case 10564: 
		// Screen x and y are list elements 0 and 1, and both must be Integer.
		target.showContextMenu(((Integer)arguments.get(0)).intValue(), ((Integer)arguments.get(1)).intValue());
		return null;
	
	case 2793: 
		target.performAction2793(((Integer)arguments.get(0)).intValue(), ((java.util.UUID) arguments.get(1)));
		return null;
	
	case 3741: 
		// The argument is cast to ModulatableDevice from this package. The action keyed 3740 takes
		// the same type.
		target.performAction3741(((com.drarovan.flt.document.core.master.device.ModulatableDevice) arguments.get(0)));
		return null;
	
	case 3740: 
		target.performAction3740(((com.drarovan.flt.document.core.master.device.ModulatableDevice) arguments.get(0)));
		return null;
	// Keys not listed, including the conversion request keys 10440 and 10375, are handled by the
	// parent.
	default: return super.invokeAction(target, nameKey, arguments);
	}
	}
	
	/**
	 * Builds the request and reply objects for event and atom keys, passing the target as their
	 * first constructor argument. For example, createObject(p, 10440, new Object[]{7, 0.5})
	 * returns new AskTextRequest(p, 7, 0.5).
	 */
	protected Object createObject(AutomatableParameter target, int nameKey, Object[] arguments) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );

		switch (nameKey) {
		case 950: return new BaseAtom(target);
		case 2797: return new GetterAtom(target);
		case 2998: return new ListenerAtom(target);
		case 2997: return new SimpleWidgetAdapter(target);
		case 3757: return new unnamed.ParameterValueAtom(target);
		// arguments[0] must be a byte[]. Any other type throws ClassCastException.
		case 10567: return new ContextMenuReply(target,(byte[])arguments[0]);
		case 10440: return new AskTextRequest(target,(Integer)arguments[0],(Double)arguments[1]);
		// The second argument is turned into a string with toString(), so a null there throws
		// NullPointerException.
		case 10375: return new AskValueRequest(target,(Integer)arguments[0],((java.lang.Object) arguments[1]).toString());
		// Unlike every other dispatcher, an unknown key returns null here instead of asking the
		// parent.
		default: return null;
	}
	}
	
	/**
	 * Receives the objects createObject builds and hands each to the target handler for the same
	 * key. 10567, 10375 and 10440 are the keys both methods share.
	 */
	protected void setObjectValue(AutomatableParameter target, int nameKey, Object atom) {
		assert FloatCore.isCodeGenEnabled( target != null );
		assert FloatCore.isCodeGenEnabled( nameKey != 0 );
		assert FloatCore.isCodeGenEnabled( atom != null );

		switch (nameKey) {
	
	case 10567: 
		target.createdContextMenu((ContextMenuReply) atom);
		break;
	
	case 10375: 
		target.askEngineToComputeNormalizedValueFromText((AskValueRequest) atom);
		break;
	
	case 10440: 
		target.askEngineToComputeTextFromNormalizedValue((AskTextRequest) atom);
		break;
	default: super.setObjectValue(target, nameKey, atom);
	}
	}
	
	// Generic entry points of the base types, forwarded to the AutomatableParameter implementations above
@Override protected void setObjectValue(ModulationTarget target, int i, Object obj) {    setObjectValue( (AutomatableParameter) target, i, obj); }
	/**
	 * The cast throws ClassCastException if the target is not an AutomatableParameter. Otherwise
	 * the call binds to the more specific AutomatableParameter overload, so it runs the switch and
	 * does not recurse.
	 */
	@Override protected Object createObject(ModulationTarget target, int i, Object[] objects) { return createObject( (AutomatableParameter) target, i, objects);};
	@Override public Object invokeAction(ModulationTarget target, int i, List l) { return invokeAction( (AutomatableParameter) target, i, l); };
@Override public void setListenerF(ModulationTarget target, int i, EventListener listener) {    setListenerF( (AutomatableParameter) target, i, listener); }
	@Override public void setListenerE(ModulationTarget target, int i, EventListener listener) {    setListenerE( (AutomatableParameter) target, i, listener); }
	@Override public void setBooleanAttribute(ModulationTarget target, int i, boolean b) {    setBooleanAttribute( (AutomatableParameter) target, i, b); }
	@Override public void setBooleanValue(ModulationTarget target, int i, boolean b) {    setBooleanValue( (AutomatableParameter) target, i, b); }
	@Override public boolean readBooleanValue(ModulationTarget target, int i) { return readBooleanValue( (AutomatableParameter) target, i); }
	@Override protected void writeBooleanField(ModulationTarget target, int i, boolean b) {    writeBooleanField( (AutomatableParameter) target, i, b); }
	@Override public void setListenerD(ModulationTarget target, int i, EventListener listener) {    setListenerD( (AutomatableParameter) target, i, listener); }
	@Override public void setListenerC(ModulationTarget target, int i, EventListener listener) {    setListenerC( (AutomatableParameter) target, i, listener); }
	@Override public void setStringAttribute(ModulationTarget target, int i, String s) {    setStringAttribute( (AutomatableParameter) target, i, s); }
	@Override public void setStringValue(ModulationTarget target, int i, String s) {    setStringValue( (AutomatableParameter) target, i, s); }
	@Override public String readStringValue(ModulationTarget target, int i) { return readStringValue( (AutomatableParameter) target, i); }
	@Override protected void writeStringField(ModulationTarget target, int i, String s) {    writeStringField( (AutomatableParameter) target, i, s); }
	@Override public void setListenerB(ModulationTarget target, int i, EventListener listener) {    setListenerB( (AutomatableParameter) target, i, listener); }
	@Override public void setListenerA(ModulationTarget target, int i, EventListener listener) {    setListenerA( (AutomatableParameter) target, i, listener); }
	@Override public void setIntAttribute(ModulationTarget target, int i, int j) {    setIntAttribute( (AutomatableParameter) target, i, j); }
	@Override public void setIntValue(ModulationTarget target, int i, int j) {    setIntValue( (AutomatableParameter) target, i, j); }
	@Override public int readIntValue(ModulationTarget target, int i) { return readIntValue( (AutomatableParameter) target, i); }
	@Override protected void writeIntField(ModulationTarget target, int i, int j) {    writeIntField( (AutomatableParameter) target, i, j); }
	
		/**
		 * This set forwards object, action, boolean and string access for TargetHandle targets.
		 * Int and double calls made with a TargetHandle are not overridden in this class.
		 */
		@Override protected void setObjectValue(TargetHandle target, int i, Object obj) {    setObjectValue((AutomatableParameter) target, i, obj); }
	@Override protected Object createObject(TargetHandle target, int i, Object[] objects) { return createObject((AutomatableParameter) target, i, objects);};
	@Override public Object invokeAction(TargetHandle target, int i, List l) { return invokeAction((AutomatableParameter) target, i, l); };
@Override public void setListenerF(TargetHandle target, int i, EventListener listener) {    setListenerF((AutomatableParameter) target, i, listener); }
	@Override public void setListenerE(TargetHandle target, int i, EventListener listener) {    setListenerE((AutomatableParameter) target, i, listener); }
	@Override public void setBooleanAttribute(TargetHandle target, int i, boolean b) {    setBooleanAttribute((AutomatableParameter) target, i, b); }
	@Override public void setBooleanValue(TargetHandle target, int i, boolean b) {    setBooleanValue((AutomatableParameter) target, i, b); }
	@Override public boolean readBooleanValue(TargetHandle target, int i) { return readBooleanValue((AutomatableParameter) target, i); }
	@Override protected void writeBooleanField(TargetHandle target, int i, boolean b) {    writeBooleanField((AutomatableParameter) target, i, b); }
	@Override public void setListenerD(TargetHandle target, int i, EventListener listener) {    setListenerD((AutomatableParameter) target, i, listener); }
	@Override public void setListenerC(TargetHandle target, int i, EventListener listener) {    setListenerC((AutomatableParameter) target, i, listener); }
	@Override public void setStringAttribute(TargetHandle target, int i, String s) {    setStringAttribute((AutomatableParameter) target, i, s); }
	@Override public void setStringValue(TargetHandle target, int i, String s) {    setStringValue((AutomatableParameter) target, i, s); }
	@Override public String readStringValue(TargetHandle target, int i) { return readStringValue((AutomatableParameter) target, i); }
	@Override protected void writeStringField(TargetHandle target, int i, String s) {    writeStringField((AutomatableParameter) target, i, s); }
	
		/**
		 * invokeAction is the only BaseHandle entry point overridden here.
		 */
		@Override public Object invokeAction(BaseHandle target, int i, List l) { return invokeAction((AutomatableParameter) target, i, l); };
	
		/**
		 * Only int reads and writes are overridden for Group targets.
		 */
		@Override protected void writeIntField(Group target, int i, int j) {    writeIntField((AutomatableParameter) target, i, j); }
	@Override public int readIntValue(Group target, int i) { return readIntValue((AutomatableParameter) target, i); }
	
		/**
		 * This is the only forwarding set that includes the double methods, so double access
		 * reaches the switches above only through a Context2 reference or an AutomatableParameter
		 * one.
		 */
		@Override protected void setObjectValue(Context2 target, int i, Object obj) {    setObjectValue((AutomatableParameter) target, i, obj); }
	@Override protected Object createObject(Context2 target, int i, Object[] objects) { return createObject((AutomatableParameter) target, i, objects);};
	@Override public Object invokeAction(Context2 target, int i, List l) { return invokeAction((AutomatableParameter) target, i, l); };
@Override public void setListenerD(Context2 target, int i, EventListener listener) {    setListenerD((AutomatableParameter) target, i, listener); }
	@Override public void setListenerC(Context2 target, int i, EventListener listener) {    setListenerC((AutomatableParameter) target, i, listener); }
	@Override public void setStringAttribute(Context2 target, int i, String s) {    setStringAttribute((AutomatableParameter) target, i, s); }
	@Override public void setStringValue(Context2 target, int i, String s) {    setStringValue((AutomatableParameter) target, i, s); }
	@Override protected void writeStringField(Context2 target, int i, String s) {    writeStringField((AutomatableParameter) target, i, s); }
	@Override public String readStringValue(Context2 target, int i) { return readStringValue((AutomatableParameter) target, i); }
	@Override public void setListenerH(Context2 target, int i, EventListener listener) {    setListenerH((AutomatableParameter) target, i, listener); }
	@Override public void setListenerG(Context2 target, int i, EventListener listener) {    setListenerG((AutomatableParameter) target, i, listener); }
	@Override public void setDoubleAttribute(Context2 target, int i, double d) {    setDoubleAttribute((AutomatableParameter) target, i, d); }
	@Override public void setDoubleValue(Context2 target, int i, double d) {    setDoubleValue((AutomatableParameter) target, i, d); }
	@Override protected void writeDoubleField(Context2 target, int i, double d) {    writeDoubleField((AutomatableParameter) target, i, d); }
	/**
	 * The AutomatableParameter overload this forwards to passes unknown keys to the parent's
	 * Context2 overload through super, so the call does not loop back into this method.
	 */
	@Override public double readDoubleValue(Context2 target, int i) { return readDoubleValue((AutomatableParameter) target, i); }
	@Override public void setListenerB(Context2 target, int i, EventListener listener) {    setListenerB((AutomatableParameter) target, i, listener); }
	@Override public void setListenerA(Context2 target, int i, EventListener listener) {    setListenerA((AutomatableParameter) target, i, listener); }
	@Override public void setIntAttribute(Context2 target, int i, int j) {    setIntAttribute((AutomatableParameter) target, i, j); }
	@Override public void setIntValue(Context2 target, int i, int j) {    setIntValue((AutomatableParameter) target, i, j); }
	@Override protected void writeIntField(Context2 target, int i, int j) {    writeIntField((AutomatableParameter) target, i, j); }
	@Override public int readIntValue(Context2 target, int i) { return readIntValue((AutomatableParameter) target, i); }
	@Override public void setListenerF(Context2 target, int i, EventListener listener) {    setListenerF((AutomatableParameter) target, i, listener); }
	@Override public void setListenerE(Context2 target, int i, EventListener listener) {    setListenerE((AutomatableParameter) target, i, listener); }
	@Override public void setBooleanAttribute(Context2 target, int i, boolean b) {    setBooleanAttribute((AutomatableParameter) target, i, b); }
	@Override public void setBooleanValue(Context2 target, int i, boolean b) {    setBooleanValue((AutomatableParameter) target, i, b); }
	@Override protected void writeBooleanField(Context2 target, int i, boolean b) {    writeBooleanField((AutomatableParameter) target, i, b); }
	@Override public boolean readBooleanValue(Context2 target, int i) { return readBooleanValue((AutomatableParameter) target, i); }
	
		}
