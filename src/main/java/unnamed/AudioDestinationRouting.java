/*
 * Singleton routing type for audio-destination contexts that declares two parameters, a bus type
 * and an unconnected double value, and dispatches reads, writes and listener calls for them. Each
 * Context-typed override casts to AudioDestinationContext and forwards to a typed helper, which
 * handles its own property id and sends any other id up to RoutingBase. Both parameter objects are
 * built on first request and kept in static fields. init sets RoutingBase.NONE as parent, and
 * addProperties adds the superclass properties before these two.
 */
package unnamed;

import com.drarovan.ramona.core.Context;
import com.drarovan.ramona.core.EnumValue;

import java.util.List;

public class AudioDestinationRouting extends RoutingBase
{
	/**
	 * The single shared instance; both lazily built parameters are bound to it, whichever instance
	 * calls their getter.
	 */
	public static final AudioDestinationRouting INSTANCE = new AudioDestinationRouting();

	private AudioDestinationRouting()
	{
		super("audio_destination", 117);
	}

	/**
	 * Lets subclasses register under their own string and numeric ids.
	 */
	protected AudioDestinationRouting(String stringId, int numericId)
	{
		super(stringId, numericId);
	}

	@Override
	public Class getType() {
		return AudioDestinationContext.class;
	}

	/**
	 * Built on the first getBusType call and reused afterwards; the 269 it is built with is the id
	 * the bus helpers below switch on.
	 */
	private static EnumParameter busType = null;
	public EnumParameter getBusType()
  {
      if(busType == null) {
				busType = new EnumParameter("audio_bus_type", 269, INSTANCE, 
					AudioBusTypeValues.INSTANCE,
				null, 397);
      }
      assert Asserts.check(busType != null);
      return busType;
  }

	/**
	 * Built on first use with 7193, the id the double and listener helpers switch on.
	 */
	private static RangeParameter unconnectedValue = null;
	public RangeParameter getUnconnectedValue()
  {
      if(unconnectedValue == null) {
				unconnectedValue = new RangeParameter("unconnected_value", 7193, INSTANCE, 
					0.0, 394, 
				null, null);
      }
      assert Asserts.check(unconnectedValue != null);
      return unconnectedValue;
  }

	@Override
	public void init()
	{
		setParent(RoutingBase.NONE);
	}

	@Override
	protected void addProperties(List e)
	{
		super.addProperties(e);

		// These two follow the superclass properties in the list, bus type first.
		addProperty(getBusType(), e);
		addProperty(getUnconnectedValue(), e);
	}

	@Override
	public void reset()
	{
		super.reset();
	}

	@Override
	public String getName()
	{
		return "routing";
	}

	/**
	 * Assigns the context field directly for 7193. Other ids go to RoutingBase's setDoubleValue
	 * via super, because the override of setDoubleValue below forwards back here and would loop;
	 * every helper follows this pattern.
	 */
	protected void applyDouble(AudioDestinationContext context, int propId, double value)
  {
      assert Asserts.check(context != null);
      assert Asserts.check(propId != 0);
      switch(propId)
      {
  case 7193:
			context.unconnectedValue = value;
			return;

      }
      super.setDoubleValue(context, propId, value);
  }

	public double readDouble(AudioDestinationContext context, int propId)
  {
      assert Asserts.check(context != null);
      assert Asserts.check(propId != 0);
      switch(propId)
      {
      case 7193:
			return context.getValue();
      }
      return super.getDoubleValue((Context) context, propId);
  }

	/**
	 * Where applyDouble assigns the field, this path goes through context.writeValue and
	 * storeContextDouble through storeValue; which one runs depends on the Context-level method
	 * the caller invokes.
	 */
	public void writeContextDouble(AudioDestinationContext context, int propId, double value)
  {
      assert Asserts.check(context != null);
      assert Asserts.check(propId != 0);
      switch(propId)
      {
  case 7193:
      context.writeValue(value);
			return;

      }
      super.writeDouble(context, propId, value);
  }

	public void storeContextDouble(AudioDestinationContext context, int propId, double value)
  {
      assert Asserts.check(context != null);
      assert Asserts.check(propId != 0);
      switch(propId)
      {
  case 7193:
			context.storeValue(value);
			return;

      }
      super.storeDouble(context, propId, value);
  }

	/**
	 * Only id 7193 is handled here; any other id, 269 included, goes to RoutingBase.
	 */
	public void applyListener(AudioDestinationContext context, int propId, EventListener value)
  {
      assert Asserts.check(context != null);
      assert Asserts.check(propId != 0);
      switch(propId)
      {
  case 7193:
      context.addListener(value);
			return;

      }
      super.addListenerTo(context, propId, value);
  }

	public void clearListener(AudioDestinationContext context, int propId, EventListener value)
  {
      assert Asserts.check(context != null);
      assert Asserts.check(propId != 0);
      switch(propId)
      {
  case 7193:
			context.removeListener(value);
			return;

      }
      super.removeListenerFrom(context, propId, value);
  }

	/**
	 * Casts to AudioBusType before assigning, so for id 269 an EnumValue of another type throws
	 * ClassCastException.
	 */
	protected void applyBus(AudioDestinationContext context, int propId, EnumValue value)
  {
      assert Asserts.check(context != null);
      assert Asserts.check(propId != 0);
      switch(propId)
      {
	case 269:
	 	context.bus = (AudioBusType) value;
		return;

      }
      super.setValueOf(context, propId, value);
  }

	public EnumValue readBus(AudioDestinationContext context, int propId)
  {
      assert Asserts.check(context != null);
      assert Asserts.check(propId != 0);
      switch(propId)
      {
      case 269:
			return context.getBus();
      }
      return super.getValueOf(context, propId);
  }

	public void writeBus(AudioDestinationContext context, int propId, EnumValue value)
  {
      assert Asserts.check(context != null);
      assert Asserts.check(propId != 0);
      switch(propId)
      {
		  case 269:  
			context.writeBus((AudioBusType) value);
			return;

      }
      super.applyValueOf(context, propId, value);
  }

	public void storeBus(AudioDestinationContext context, int propId, EventListener value)
  {
      assert Asserts.check(context != null);
      assert Asserts.check(propId != 0);
      switch(propId)
      {
      case 269:
			context.storeBus(value);
			return;

      }
      super.storeBusOf(context, propId, value);
  }

	public void setBusListener(AudioDestinationContext context, int propId, EventListener value)
  {
      assert Asserts.check(context != null);
      assert Asserts.check(propId != 0);
      switch(propId)
      {
      case 269:
			context.setBusListener(value);
			return;

      }
      super.setBusListenerOf(context, propId, value);
  }

	/**
	 * Each override below only casts and forwards, so a context that is not an
	 * AudioDestinationContext throws ClassCastException before any id check.
	 */
	@Override
	public void setBusListenerOf(Context context, int propId, EventListener value) {
		setBusListener((AudioDestinationContext) context, propId, value);
	}

	@Override
	public void storeBusOf(Context context, int propId, EventListener value) {
		storeBus((AudioDestinationContext) context, propId, value);
	}

	@Override
	public void applyValueOf(Context context, int propId, EnumValue value) {
		writeBus((AudioDestinationContext) context, propId, value);
	}

	@Override
	protected void setValueOf(Context context, int propId, EnumValue value) {
		applyBus((AudioDestinationContext) context, propId, value);
	}

	@Override
	public EnumValue getValueOf(Context context, int propId) {
		return readBus((AudioDestinationContext) context, propId);
	}

	@Override
	public void removeListenerFrom(Context context, int propId, EventListener value) {
		clearListener((AudioDestinationContext) context, propId, value);
	}

	@Override
	public void addListenerTo(Context context, int propId, EventListener value) {
		applyListener((AudioDestinationContext) context, propId, value);
	}

	@Override
	public void storeDouble(Context context, int propId, double value) {
		storeContextDouble((AudioDestinationContext) context, propId, value);
	}

	@Override
	public void writeDouble(Context context, int propId, double value) {
		writeContextDouble((AudioDestinationContext) context, propId, value);
	}

	@Override
	protected void setDoubleValue(Context context, int propId, double value) {
		applyDouble((AudioDestinationContext) context, propId, value);
	}

	@Override
	public double getDoubleValue(Context context, int propId) {
		return readDouble((AudioDestinationContext) context, propId);
	}
}
