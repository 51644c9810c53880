/*
 * Describes the quantize settings through one shared singleton. Nine setting descriptors are built
 * lazily into static fields, each with its own numeric id, and collectSettings appends them after
 * the base class's settings. The dispatch methods route an id to a QuantizeState member. The set
 * methods write fields directly, the apply methods call the state's setters, and the store methods
 * call its store methods. The Object, Point and clear variants forward an event listener. The ids
 * are 4290 and 4291 for the two booleans, 1935, 1936, 1938 and 4287 for the four doubles, and
 * 1932, 1944 and 4285 for the three object children. Any other id goes to the superclass.
 */
package unnamed;

import com.drarovan.ramona.core.ObjectValue;
import java.util.List;

public class QuantizeSettings extends RegisteredType {

	 /**
	  * Sole instance, since the constructor is private; every setting descriptor below is created
	  * with this instance as its owner.
	  */
	 public static final QuantizeSettings INSTANCE = new QuantizeSettings();

	private QuantizeSettings() {
		 // Registers under the name "quantize_settings" with id 541; getSettingsName returns the
		 // same name.
		 super("quantize_settings", 541);
	}

	@Override
	public void registerSettings() {
		// Pulls the settings list from the context's registry and hands it to collectSettings, so
		// that method works on the registry's own list.
		final List list = this.getContext().getRegistry().getSettings();
		this.collectSettings(list);
	}

	 @Override
	 protected void collectSettings(List list) {
		// The base settings go first, then the nine quantize settings in a fixed order. Each
		// getter builds its descriptor on first use, so one call here initializes all nine static
		// fields.
		super.collectSettings(list);
		this.addSetting(this.getEditorGrid(), list);
		this.addSetting(this.getGrid(), list);
		this.addSetting(this.getGridSubdivision(), list);
		this.addSetting(this.getStartAmount(), list);
		this.addSetting(this.getEndAmount(), list);
		this.addSetting(this.getHumanize(), list);
		this.addSetting(this.getSwing(), list);
		this.addSetting(this.getEndQuantization(), list);
		this.addSetting(this.getOverlapCorrection(), list);
		// The "not_engine" flag is set to TRUE on every collectSettings call, after all settings
		// are added.
		this.addFlag("not_engine", Boolean.TRUE);
	}

	@Override
	public void resetState() {
		// Adds nothing to the base reset; no QuantizeState field is touched here.
		super.resetState();
	}

	 @Override
	 public Class getEngineClass() {
		// Names QuantizeState as the engine class, the same type createState builds and every
		// dispatch method takes.
		return QuantizeState.class;
	}

	 protected QuantizeState createState() {
		return new QuantizeState();
	}

	 @Override
	 public boolean usesSharedState() {
		return true;
	}

	 public QuantizeState getState() {
		// Goes through the static QuantizeState.createDefault rather than the createState factory
		// above.
		return QuantizeState.createDefault();
	}

	 @Override
	 public boolean isLegacy() {
		return false;
	}

	 @Override
	 public String getSettingsName() {
		return "quantize_settings";
	}

	public BoolSetting getEditorGrid() {
		// The first call builds the descriptor with id 4290 and owner INSTANCE; later calls return
		// that same static object.
		if (editorGridSetting == null) {
			editorGridSetting = new BoolSetting("should_use_editor_grid", 4290, QuantizeSettings.INSTANCE, false, 394);
		}
		// Evaluated only when assertions are enabled; with them off the check is skipped, though
		// the branch above already leaves the field non-null.
		assert DebugChecks.check(editorGridSetting != null);
		return editorGridSetting;
	}

	 public ObjectSetting getGrid() {
		if (gridSetting == null) {
			// Grid descriptor, id 1932, typed by QuantizeGrid and built with
			// QuantizeGrid.INSTANCE.fromValue(16) as its value argument; the child dispatchers
			// handle this id.
			gridSetting = new ObjectSetting("grid", 1932, QuantizeSettings.INSTANCE, QuantizeGrid.INSTANCE, QuantizeGrid.INSTANCE.fromValue(16), 394);
		}

		assert DebugChecks.check(gridSetting != null);
		return gridSetting;
	}

	 public ObjectSetting getGridSubdivision() {
		if (gridSubdivisionSetting == null) {
			// Subdivision descriptor, id 4285, typed by SubdivisionType and built with
			// SubdivisionType.INSTANCE.fromValue(1).
			gridSubdivisionSetting = new ObjectSetting("grid_subdivision", 4285, QuantizeSettings.INSTANCE, SubdivisionType.INSTANCE, SubdivisionType.INSTANCE.fromValue(1), 394);
		}
		assert DebugChecks.check(gridSubdivisionSetting != null);
		return gridSubdivisionSetting;
	}

	 public DoubleSetting getStartAmount() {
		if (startAmountSetting == null) {
			// Start amount, id 1935. It is the only double setting built with 1.0 before the 394
			// argument; the other three pass 0.0 there.
			startAmountSetting = new DoubleSetting("start_amount", 1935, QuantizeSettings.INSTANCE, 1.0, 394, 0.0, 1.0);
		}
		assert DebugChecks.check(startAmountSetting != null);
		return startAmountSetting;
	}

	 public DoubleSetting getEndAmount() {
		if (endAmountSetting == null) {
			// End amount, id 1936, built with the same argument pattern as humanize (1938) and
			// swing (4287) below.
			endAmountSetting = new DoubleSetting("end_amount", 1936, QuantizeSettings.INSTANCE, 0.0, 394, 0.0, 1.0);
		}
		assert DebugChecks.check(endAmountSetting != null);
		return endAmountSetting;
	}

	 public DoubleSetting getHumanize() {
		if (humanizeSetting == null) {
			humanizeSetting = new DoubleSetting("humanize", 1938, QuantizeSettings.INSTANCE, 0.0, 394, 0.0, 1.0);
		}
		assert DebugChecks.check(humanizeSetting != null);
		return humanizeSetting;
	}

	 public DoubleSetting getSwing() {
		if (swingSetting == null) {
			swingSetting = new DoubleSetting("swing", 4287, QuantizeSettings.INSTANCE, 0.0, 394, 0.0, 1.0);
		}
		assert DebugChecks.check(swingSetting != null);
		return swingSetting;
	}

	 public ObjectSetting getEndQuantization() {
		if (endQuantizationSetting == null) {
			// End quantization descriptor, id 1944, typed by EventEndQuantizationType and built
			// with fromValue(0).
			endQuantizationSetting = new ObjectSetting("end_quantization", 1944, QuantizeSettings.INSTANCE, EventEndQuantizationType.INSTANCE, EventEndQuantizationType.INSTANCE.fromValue(0), 394);
		}
		assert DebugChecks.check(endQuantizationSetting != null);
		return endQuantizationSetting;
	}

	 public BoolSetting getOverlapCorrection() {
		if ( overlapCorrectionSetting == null) {
			 // Overlap correction, id 4291; like the editor grid flag it is built with false.
			 overlapCorrectionSetting = new BoolSetting("overlap_correction", 4291, QuantizeSettings.INSTANCE, false, 394);
		}
		assert DebugChecks.check(overlapCorrectionSetting != null);
		return  overlapCorrectionSetting;
	}

	// The accessors below dispatch on the setting ids used above and fall back to the base class.

	protected void setBoolean(final QuantizeState state, final int i, final boolean b) {
		// The asserts reject a null state and id 0 only when assertions are enabled; otherwise id
		// 0 falls through to the superclass like any unknown id. This method writes the fields
		// directly and so bypasses setEditorGrid and setOverlapCorrection, which applyBoolean
		// calls.
		assert DebugChecks.check(state != null);
		assert DebugChecks.check(i != 0);
		switch (i) {
		  case 4290: {
			state.editorGrid = b;
		    break;
		  }
		  case 4291: {
			  state.overlapCorrection = b;
		    break;
		  }
		  default: {
			  // Ids not owned here, such as the double id 1935, pass to the base class unchanged.
			  super.setBoolean(state, i, b);
		    break;
		  }
		}
	}

	 public boolean getBoolean(final QuantizeState state, final int i) {
		assert DebugChecks.check(state != null);
		assert DebugChecks.check(i != 0);
		// Example: getBoolean(state, 4291) returns state.isOverlapCorrection(), while
		// getBoolean(state, 1932) is not a boolean id here and goes to super.getBoolean.
		switch (i) {
		  case 4290: {
		    return state.isEditorGrid();
		  }
		  case 4291: {
		    return state.isOverlapCorrection();
		  }
		  default: {
		    return super.getBoolean(state, i);
		  }
		}
	}

	
	public void applyBoolean(final QuantizeState state, final int i, final boolean b) {
		assert DebugChecks.check(state != null);
		assert DebugChecks.check(i != 0);
		// Routes through the state's setters rather than the raw fields that setBoolean writes, so
		// whatever those setters do also runs.
		switch (i) {
		  case 4290: {
			  state.setEditorGrid(b);
		    break;
		  }
		  case 4291: {
			  state.setOverlapCorrection(b);
		    break;
		  }
		  default: {
			  super.applyBoolean(state, i, b);
		    break;
		  }
		}
	}

	
	public void storeBoolean(final QuantizeState state, final int i, final boolean b) {
		assert DebugChecks.check(state != null);
		assert DebugChecks.check(i != 0);
		// Store route for the same two boolean ids, calling the state's store methods instead of
		// its setters.
		switch (i) {
		  case 4290: {
			  state.storeEditorGrid(b);
		    break;
		  }
		  case 4291: {
			  state.storeOverlapCorrection(b);
		    break;
		  }
		  default: {
		    super.storeBoolean(state, i, b);
		    break;
		  }
		}
	}

	
	public void setObject(final QuantizeState state, final int i,final  EventListener eventListener) {
		assert DebugChecks.check(state != null);
		assert DebugChecks.check(i != 0);
		// Only the two boolean ids are handled here, which is also true of applyObject; the double
		// ids reach the superclass setObject.
		switch (i) {
		  case 4290: {
			state.setEditorGridObject(eventListener);
		    break;
		  }
		  case 4291: {
			  state.setOverlapCorrectionObject(eventListener);
		    break;
		  }
		  default: {
			  super.setObject(state, i, eventListener);
		    break;
		  }
		}
	}

	
	public void applyObject(final QuantizeState state, final int i,final  EventListener eventListener) {
		assert DebugChecks.check(state != null);
		assert DebugChecks.check(i != 0);
		switch (i) {
		  case 4290: {
			state.applyEditorGridObject(eventListener);
		    break;
		  }
		  case 4291: {
			  state.applyOverlapCorrectionObject(eventListener);
		    break;
		  }
		  default: {
			  super.applyObject(state, i, eventListener);
		    break;
		  }
		}
	}

	
	protected void setDouble(final QuantizeState state, final int i, final double n) {
		assert DebugChecks.check(state != null);
		assert DebugChecks.check(i != 0);
		// The double field is written directly, with no range check in this method. For example,
		// setDouble(state, 4287, 0.5) leaves state.swing at 0.5.
		switch (i) {
		  case 1935: {
			state.startAmount = n;
		    break;
		  }
		  case 1936: {
			  state.endAmount = n;
		    break;
		  }
		  case 1938: {
			  state.humanize = n;
		    break;
		  }
		  case 4287: {
			  state.swing = n;
		    break;
		  }
		  default: {
			  super.setDouble(state, i, n);
		    break;
		  }
		}
	}

	 public double getDouble(final QuantizeState state, final int i) {
		assert DebugChecks.check(state != null);
		assert DebugChecks.check(i != 0);
		// Reads go through the state's getters, not the fields that setDouble writes.
		switch (i) {
		  case 1935: {
		    return state.getStartAmount();
		  }
		  case 1936: {
		    return state.getEndAmount();
		  }
		  case 1938: {
		    return state.getHumanize();
		  }
		  case 4287: {
		    return state.getSwing();
		  }
		  default: {
		    return super.getDouble(state, i);
		  }
		}
	}

	
	public void applyDouble(final QuantizeState state, final int i, final double n) {
		assert DebugChecks.check(state != null);
		assert DebugChecks.check(i != 0);
		// Setter route for the four double ids, matching what applyBoolean does for the two
		// booleans.
		switch (i) {
		  case 1935: {
			state.setStartAmount(n);
		    break;
		  }
		  case 1936: {
			  state.setEndAmount(n);
		    break;
		  }
		  case 1938: {
			  state.setHumanize(n);
		    break;
		  }
		  case 4287: {
			  state.setSwing(n);
		    break;
		  }
		  default: {
			  super.applyDouble(state, i, n);
		    break;
		  }
		}
	}

	
	public void storeDouble(final QuantizeState state, final int i, final double n) {
		assert DebugChecks.check(state != null);
		assert DebugChecks.check(i != 0);
		// Store route for the four double ids; any other id, including the booleans, goes to
		// super.storeDouble.
		switch (i) {
		  case 1935: {
			  state.storeStartAmount(n);
		    break;
		  }
		  case 1936: {
			  state.storeEndAmount(n);
		    break;
		  }
		  case 1938: {
			  state.storeHumanize(n);
		    break;
		  }
		  case 4287: {
			  state.storeSwing(n);
		    break;
		  }
		  default: {
			  super.storeDouble(state, i, n);
		    break;
		  }
		}
	}

	
	public void storeObject(final QuantizeState state, final int i, final  EventListener eventListener) {
		assert DebugChecks.check(state != null);
		assert DebugChecks.check(i != 0);
		// These listener variants cover the four double ids, whereas setObject and applyObject
		// cover the two boolean ids.
		switch (i) {
		  case 1935: {
			  state.storeStartObject(eventListener);
		    break;
		  }
		  case 1936: {
			  state.storeEndObject(eventListener);
		    break;
		  }
		  case 1938: {
			  state.storeHumanizeObject(eventListener);
		    break;
		  }
		  case 4287: {
			state.storeSwingObject(eventListener);
		    break;
		  }
		  default: {
			  super.storeObject(state, i, eventListener);
		    break;
		  }
		}
	}

	
	public void clearObject(final QuantizeState state, final int i, EventListener eventListener) {
		assert DebugChecks.check(state != null);
		assert DebugChecks.check(i != 0);
		// Counterpart of storeObject for the same four ids; each case calls the matching clear
		// method on the state.
		switch (i) {
		  case 1935: {
			state.clearStartObject(eventListener);
		    break;
		  }
		  case 1936: {
			  state.clearEndObject(eventListener);
		    break;
		  }
		  case 1938: {
			  state.clearHumanizeObject(eventListener);
		    break;
		  }
		  case 4287: {
			  state.clearSwingObject(eventListener);
		    break;
		  }
		  default: {
			  super.clearObject(state, i, eventListener);
		    break;
		  }
		}
	}

	
	protected void setChild(final QuantizeState state, final int i, final ObjectValue objectValue) {
		assert DebugChecks.check(state != null);
		assert DebugChecks.check(i != 0);
		// The cast must match the id. A GridObject passed with id 1944 throws ClassCastException,
		// while a null value passes the cast and is stored.
		switch (i) {
		  case 1932: {
			  state.grid = (GridObject)objectValue;
		    break;
		  }
		  case 1944: {
			  state.endQuantization = (EndQuantizationObject)objectValue;
		    break;
		  }
		  case 4285: {
			  state.gridSubdivision =(QuantizeSubdivision) objectValue;
		    break;
		  }
		  default: {
			  super.setChild(state, i, objectValue);
		    break;
		  }
		}
	}

	 public ObjectValue getChild(final QuantizeState state, final int i) {
		assert DebugChecks.check(state != null);
		assert DebugChecks.check(i != 0);
		// Example: getChild(state, 1944) returns state.getEndQuantization(); a non-child id such
		// as 4287 goes to super.getChild.
		switch (i) {
		  case 1932: {
		    return state.getGrid();
		  }
		  case 1944: {
		    return state.getEndQuantization();
		  }
		  case 4285: {
		    return state.getGridSubdivision();
		  }
		  default: {
		    return super.getChild(state, i);
		  }
		}
	}

	
	public void applyChild(final QuantizeState state, final int i,final  ObjectValue objectValue) {
		assert DebugChecks.check(state != null);
		assert DebugChecks.check(i != 0);
		// Setter route for the three child ids, with the same casts and ClassCastException risk as
		// setChild.
		switch (i) {
		  case 1932: {
			  state.setGrid((GridObject)objectValue);
		    break;
		  }
		  case 1944: {
			  state.setEndQuantization((EndQuantizationObject)objectValue);
		    break;
		  }
		  case 4285: {
			state.setGridSubdivision((QuantizeSubdivision)objectValue);
		    break;
		  }
		  default: {
			  super.applyChild(state, i, objectValue);
		    break;
		  }
		}
	}

	
	public void storeChild(final QuantizeState state, final int i, final ObjectValue objectValue) {
		assert DebugChecks.check(state != null);
		assert DebugChecks.check(i != 0);
		// Store route for the three child ids, casting as setChild does before calling the state's
		// store methods.
		switch (i) {
		  case 1932: {
			  state.storeGrid((GridObject)objectValue);
		    break;
		  }
		  case 1944: {
			  state.storeEndQuantization((EndQuantizationObject)objectValue);
		    break;
		  }
		  case 4285: {
			  state.storeGridSubdivision((QuantizeSubdivision)objectValue);
		    break;
		  }
		  default: {
			  super.storeChild(state, i, objectValue);
		    break;
		  }
		}
	}

	
	public void setPoint(final QuantizeState state, final int i, final EventListener eventListener) {
		assert DebugChecks.check(state != null);
		assert DebugChecks.check(i != 0);
		// The point variants handle the three child ids only, passing the listener to the method
		// for that setting.
		switch (i) {
		  case 1932: {
			  state.setGridPoint(eventListener);
		    break;
		  }
		  case 1944: {
			  state.setEndQuantizationPoint(eventListener);
		    break;
		  }
		  case 4285: {
			state.setGridSubdivisionPoint(eventListener);
		    break;
		  }
		  default: {
			  super.setPoint(state, i, eventListener);
		    break;
		  }
		}
	}

	 public void clearPoint(final QuantizeState quantizeState, final int i, EventListener eventListener) {
		assert DebugChecks.check(quantizeState != null);
		assert DebugChecks.check(i != 0);
		// Mirrors setPoint for the same three child ids, calling the clear methods instead.
		switch (i) {
		  case 1932: {
			  quantizeState.clearGridPoint(eventListener);
		    break;
		  }
		  case 1944: {
			  quantizeState.clearEndQuantizationPoint(eventListener);
		    break;
		  }
		  case 4285: {
			  quantizeState.clearGridSubdivisionPoint(eventListener);
		    break;
		  }
		  default: {
			  super.clearPoint(quantizeState, i, eventListener);
		    break;
		  }
		}
	}
	  
	   /**
	    * During class initialization these explicit null initializers run after INSTANCE is built,
	    * so anything the constructor stored here would be reset; the getters rebuild each
	    * descriptor on first use.
	    */
	   private static BoolSetting editorGridSetting = null;
	   private static ObjectSetting gridSetting = null;
	   private static ObjectSetting gridSubdivisionSetting = null;
	   private static DoubleSetting startAmountSetting = null;
	   private static DoubleSetting endAmountSetting = null;
	   private static DoubleSetting humanizeSetting = null;
	   private static DoubleSetting swingSetting = null;
	   private static ObjectSetting endQuantizationSetting = null;
	   private static BoolSetting overlapCorrectionSetting = null;
	}
