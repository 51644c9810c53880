/*
 * Singleton preset type with key "device_chain_note_source_preset" and id 1550. Its items are
 * RoutingPreset objects under the path "routing", and it reports itself as not user editable.
 */
package unnamed;

import java.util.List;

import com.drarovan.ramona.core.Group;

public class RoutingPresetType extends PresetItemType {
	public static final RoutingPresetType INSTANCE = new RoutingPresetType();

	@Override
	public void registerDefaults() {
		populate(PresetItemType.DEFAULTS);
	}

	@Override
	protected void populate(final List entries) {
		super.populate(entries);
	}

	@Override
	public void finishLoad() {

		super.finishLoad();
	}

	@Override
	public Class getItemClass() {
		return RoutingPreset.class;
	}

	protected RoutingPreset createPreset() {
		return new RoutingPreset();
	}

	@Override
	public boolean isUserEditable() {
		return false;
	}

	@Override
	public String getPath() {
		return "routing";
	}

	@Override
	protected Group createPresetWidget() {
		// Preset widgets are created with the plain RoutingPreset constructor.
		return createPreset();
	}

	private RoutingPresetType() {
		super("device_chain_note_source_preset", 1550);
	}
}
