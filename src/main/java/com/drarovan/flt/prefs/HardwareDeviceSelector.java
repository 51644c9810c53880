/*
 * Describes one singleton model type with two params: an object field with id 9901 and a group
 * param with id 9902. Each typed accessor switches on the param id; the value and listener-setting
 * methods handle 9901, the group and listener-removal methods handle 9902, and every other id goes
 * to the base class's generic method. The generic ModelObject overrides at the end cast the target
 * to HardwareDeviceState and call the typed methods, and createObject supplies that state. The
 * type is marked not_engine and reports itself as not saved.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModelObject;

import unnamed.AsyncParamListener;
import unnamed.DeviceValue;
import unnamed.ObjectType;
import unnamed.Parameter3;
import unnamed.StorageMode;
import unnamed.TypeSystem;
import unnamed.ObjectFieldDescriptor;

public class HardwareDeviceSelector extends ObjectType {
	/**
	 * Created eagerly, since both param descriptors pass INSTANCE as their owner.
	 */
	public final static HardwareDeviceSelector INSTANCE = new HardwareDeviceSelector();
	
	/**
	 * Both descriptors are static and built on first access by their getters, then shared across
	 * calls.
	 */
	private static ObjectFieldDescriptor hardwareDeviceParam = null;
	private static Parameter3 selectedInfoParam = null;
	
	private HardwareDeviceSelector()
	{
		// The name and numeric id go to the base type unchanged.
		super("hardware_device_selector", 3349);
	}
	
	@Override
	public void initialize()
	{
		// Builds the params into a fresh list taken from the context's settings.
		buildParams(getContext().getSettings().createList());
	}
	
	@Override
	protected void buildParams(final List parList)
	{
		// The base params come first, then the hardware device param and the selected-info param,
		// then the not_engine option.
		super.buildParams(parList);
		addParam(getHardwareDeviceParam(), parList);
		addParam(getSelectedInfoParam(), parList);
		putOption("not_engine", true);
	}
	
	@Override
	public void reset()
	{
		super.reset();
	}
	
	/**
	 * Must match createState, which builds the same class.
	 */
	@Override
	public Class getStateClass()
	{
		return HardwareDeviceState.class;
	}
	
	protected HardwareDeviceState createState()
	{
		return new HardwareDeviceState();
	}
	
	@Override
	public boolean isSaved()
	{
		return false;
	}
	
	/**
	 * Built on first call with id 9901, the id the value switches below test.
	 */
	public ObjectFieldDescriptor getHardwareDeviceParam()
	{
		if (hardwareDeviceParam == null)
			hardwareDeviceParam = new ObjectFieldDescriptor("hardware_device", 9901, INSTANCE, 387);
		assert PrefsAssert.verify(hardwareDeviceParam != null);
		return hardwareDeviceParam;
	}
	
	/**
	 * Built on first call with id 9902, the id the group switches below test, as a strongly stored
	 * default-typed group.
	 */
	public Parameter3 getSelectedInfoParam()
	{
		if (selectedInfoParam == null)
			selectedInfoParam = new Parameter3("selected_hardware_device_info", 9902, INSTANCE, SelectedInfoType.DEFAULT, StorageMode.STRONG, "selected_hardware_device_info", true, 392);
		assert PrefsAssert.verify(selectedInfoParam != null);
		return selectedInfoParam;
	}
	
	/**
	 * Id 0 is rejected by assertion. For 9901 this writes the state's field directly, while
	 * setRawValue and applyValue go through the state's setter and apply method.
	 */
	protected void setValue(final HardwareDeviceState state, final int i, final Object object)
	{
		assert PrefsAssert.verify(state != null);
		assert PrefsAssert.verify(i != 0);
		switch (i)
		{
			case 9901:
				state.hardwareDevice = (DeviceValue) object;
				break;
			
			default:
				super.storeValue(state, i, object);
				break;
		}
	}
	
	/**
	 * For 9901 this reads through the state's getter. Every other id is answered by the base
	 * class.
	 */
	public Object getValue(final HardwareDeviceState state, final int i)
	{
		assert PrefsAssert.verify(state != null);
		assert PrefsAssert.verify(i != 0);
		switch (i)
		{
			case 9901:
				return state.getHardwareDevice();
			
			default:
				return super.getObjectValue(state, i);
		}
	}
	
	/**
	 * Routes 9901 to the state's setter. Other ids go to the base class's raw-value method.
	 */
	public void setRawValue(final HardwareDeviceState state, final int i, final Object object)
	{
		assert PrefsAssert.verify(state != null);
		assert PrefsAssert.verify(i != 0);
		switch (i)
		{
			case 9901:
				state.setHardwareDevice((DeviceValue) object);
				break;
			
			default:
				super.setObjectRawValue(state, i, object);
				break;
		}
	}
	
	/**
	 * Routes 9901 to the state's apply method. Other ids go to the base class.
	 */
	public void applyValue(final HardwareDeviceState state, final int i, final Object object)
	{
		assert PrefsAssert.verify(state != null);
		assert PrefsAssert.verify(i != 0);
		switch (i)
		{
			case 9901:
				state.applyHardwareDevice((DeviceValue) object);
				break;
			
			default:
				super.applyObjectValue(state, i, object);
				break;
		}
	}
	
	/**
	 * Sets the listener only for 9901. Other ids go to the base class.
	 */
	public void setListener(final HardwareDeviceState state, final int i, final AsyncParamListener iAsyncParamListener)
	{
		assert PrefsAssert.verify(state != null);
		assert PrefsAssert.verify(i != 0);
		switch (i)
		{
			case 9901:
				state.setHardwareListener(iAsyncParamListener);
				break;
			
			default:
				super.setObjectListener(state, i, iAsyncParamListener);
				break;
		}
	}
	
	/**
	 * Adds the listener only for 9901. Other ids go to the base class.
	 */
	public void addListener(final HardwareDeviceState state, final int i, final AsyncParamListener iAsyncParamListener)
	{
		assert PrefsAssert.verify(state != null);
		assert PrefsAssert.verify(i != 0);
		switch (i)
		{
			case 9901:
				state.addHardwareListener(iAsyncParamListener);
				break;
			
			default:
				super.addObjectListener(state, i, iAsyncParamListener);
				break;
		}
	}
	
	/**
	 * For 9902 the group must be a SelectedInfoRef, or the cast throws ClassCastException. It is
	 * written to the field directly.
	 */
	protected void setGroup(final HardwareDeviceState state, final int i, final Group group)
	{
		assert PrefsAssert.verify(state != null);
		assert PrefsAssert.verify(i != 0);
		switch (i)
		{
			case 9902:
				state.selectedInfo = (SelectedInfoRef) group;
				break;
			
			default:
				super.setObjectGroup(state, i, group);
				break;
		}
	}
	
	/**
	 * Reads 9902 through the state's getter. Other ids go to the base class.
	 */
	public Group getGroup(final HardwareDeviceState state, final int i)
	{
		assert PrefsAssert.verify(state != null);
		assert PrefsAssert.verify(i != 0);
		switch (i)
		{
			case 9902:
				return state.getSelectedInfo();
			
			default:
				return super.getObjectGroup(state, i);
		}
	}
	
	/**
	 * Applies 9902 through the state's apply method. Other ids go to the base class.
	 */
	public void setGroupValue(final HardwareDeviceState state, final int i, final Group group)
	{
		assert PrefsAssert.verify(state != null);
		assert PrefsAssert.verify(i != 0);
		switch (i)
		{
			case 9902:
				state.applySelectedInfo((SelectedInfoRef) group);
				break;
			
			default:
				super.setObjectGroupValue(state, i, group);
				break;
		}
	}
	
	/**
	 * Only 9902 is removed here. A 9901 listener goes to the base class's remove method.
	 */
	protected void removeListener(final HardwareDeviceState state, final int i, final AsyncParamListener iAsyncParamListener)
	{
		assert PrefsAssert.verify(state != null);
		assert PrefsAssert.verify(i != 0);
		switch (i)
		{
			case 9902:
				state.removeSelectedListener(iAsyncParamListener);
				break;
			
			default:
				super.removeObjectListener(state, i, iAsyncParamListener);
				break;
		}
	}
	
	/**
	 * Only 9902 is cleared here. Other ids go to the base class.
	 */
	protected void clearListener(final HardwareDeviceState state, final int i, final AsyncParamListener iAsyncParamListener)
	{
		assert PrefsAssert.verify(state != null);
		assert PrefsAssert.verify(i != 0);
		switch (i)
		{
			case 9902:
				state.clearSelectedListener(iAsyncParamListener);
				break;
			
			default:
				super.clearObjectListener(state, i, iAsyncParamListener);
				break;
		}
	}
	
	/**
	 * The generic overrides from here on cast the target, throwing ClassCastException for other
	 * model objects, and call the typed method. Its default branch calls the base implementation,
	 * so the call does not return here.
	 */
	@Override
	protected void clearObjectListener(final ModelObject target, final int i, final AsyncParamListener iAsyncParamListener)
	{
		clearListener((HardwareDeviceState) target, i, iAsyncParamListener);
	}
	
	@Override
	protected void removeObjectListener(final ModelObject target, final int i, final AsyncParamListener iAsyncParamListener)
	{
		removeListener((HardwareDeviceState) target, i, iAsyncParamListener);
	}
	
	@Override
	public void setObjectGroupValue(final ModelObject target, final int i, final Group group)
	{
		setGroupValue((HardwareDeviceState) target, i, group);
	}
	
	@Override
	protected void setObjectGroup(final ModelObject target, final int i, final Group group)
	{
		setGroup((HardwareDeviceState) target, i, group);
	}
	
	@Override
	public Group getObjectGroup(final ModelObject target, final int i)
	{
		return getGroup((HardwareDeviceState) target, i);
	}
	
	@Override
	public void addObjectListener(final ModelObject target, final int i, final AsyncParamListener iAsyncParamListener)
	{
		addListener((HardwareDeviceState) target, i, iAsyncParamListener);
	}
	
	@Override
	public void setObjectListener(final ModelObject target, final int i, final AsyncParamListener iAsyncParamListener)
	{
		setListener((HardwareDeviceState) target, i, iAsyncParamListener);
	}
	
	@Override
	public void applyObjectValue(final ModelObject target, final int i, final Object object)
	{
		applyValue((HardwareDeviceState) target, i, object);
	}
	
	@Override
	public void setObjectRawValue(final ModelObject target, final int i, final Object object)
	{
		setRawValue((HardwareDeviceState) target, i, object);
	}
	
	@Override
	protected void storeValue(final ModelObject target, final int i, final Object object)
	{
		setValue((HardwareDeviceState) target, i, object);
	}
	
	@Override
	public Object getObjectValue(final ModelObject target, final int i)
	{
		return getValue((HardwareDeviceState) target, i);
	}
	
	@Override
	protected Group createObject()
	{
		// Supplies the state class that getStateClass names.
		return createState();
	}

	/** The type registry the selector's settings start from, as for a registered type. */
	public TypeSystem getContext()
	{
		// Returns the shared registry instance, whatever context the selector is used in.
		return TypeSystem.INSTANCE;
	}
}
