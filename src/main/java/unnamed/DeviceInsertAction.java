/*
 * Defines the ways the popup browser can insert a device, as shared constants each built from a
 * string key, a DeviceInserts method and, for six of them, FilterFlag values. apply records the
 * action on the target, asks the subclass for an operation over the current document of the
 * preferences' session context, and runs applyFallback when no operation is made or it does not
 * complete. Subclasses supply the operation, the name and execute; addFilters puts a filter set
 * into the target's FilterHolder extension.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;

import java.util.EnumSet;
import java.util.Set;

public abstract class DeviceInsertAction {
	
	public final static DeviceInsertAction EMPTY_INSTRUMENT_TRACK = new PopupBrowserReason("insert_device_in_empty_instrument_track", DeviceInserts::emptyInstrumentTrack, EnumSet.of(FilterFlag.NOTE_TO_NOTE, FilterFlag.NOTE_TO_AUDIO));
	public final static DeviceInsertAction EMPTY_AUDIO_TRACK = new PopupBrowserReason("insert_device_in_empty_audio_track", DeviceInserts::emptyAudioTrack, FilterFlag.AUDIO_TO_AUDIO);
	public final static DeviceInsertAction NEW_TRACK = new PopupBrowserReason("insert_device_in_new_track", DeviceInserts::newTrack);
	public final static DeviceInsertAction NEW_INSTRUMENT_LAYER = new PopupBrowserReason("insert_device_in_new_instrument_layer", DeviceInserts::newInstrumentLayer, FilterFlag.NOTE_TO_AUDIO);
	public final static DeviceInsertAction NEW_AUDIO_LAYER = new PopupBrowserReason("insert_device_in_new_audio_layer", DeviceInserts::newAudioLayer, FilterFlag.AUDIO_TO_AUDIO);
	public final static DeviceInsertAction NEW_NOTE_LAYER = new PopupBrowserReason("insert_device_in_new_note_layer", DeviceInserts::newNoteLayer, FilterFlag.NOTE_TO_NOTE);
	public final static DeviceInsertAction DRUM_PAD = new PopupBrowserReason("insert_device_in_drum_pad", DeviceInserts::drumPad, FilterFlag.NOTE_TO_AUDIO);
	public final static DeviceInsertAction MODULATOR = new PopupBrowserReason("insert_modulator", DeviceInserts::modulator);
	public final static DeviceInsertAction SAMPLER_RESOURCE = new PopupBrowserReason("insert_sampler_resource", DeviceInserts::samplerResource);
	public final static DeviceInsertAction IN_SLOT = new PopupBrowserReason("insert_in_slot", DeviceInserts::inSlot);
	
	/**
	 * Only checks, under assertions, that the target is bound to this action, as apply binds it;
	 * it returns this unchanged.
	 */
	public DeviceInsertAction validate(InsertTarget target) {
		assert Assertions3.require(target != null);
		assert Assertions3.require(target.getAction() == this);
		return this;
	}
	
	protected abstract InsertOperation createOperation(final InsertRequest request);

	/**
	 * The action's own name is filled into the localized remember-filters string.
	 */
	public String getRememberedFiltersLabel() {
		final String name = getName();
		return AppContext.getString("popup_browser.remember_selected_filters", new String[]{name});
	}

	protected abstract String getName();
	
	public abstract void execute(InsertRequest request, InsertTarget target);
	
	public final void apply(InsertTarget target) {
		target.setAction(this);
		final InsertRequest doc = StudioApplication.getInstance().getPreferences().getSessionContext().getCurrentDocument();
		boolean completed = false;
		
		final InsertOperation operation = createOperation(doc);
		if (operation != null) {
			// createOperation may return null; completed then stays false and the fallback runs.
			completed = operation.tryApply(target);
		}
		if (!completed) {
			applyFallback(target);
		}
	}

	/**
	 * Does nothing here, so an action without an override leaves the target as it is when no
	 * operation completes.
	 */
	protected void applyFallback(InsertTarget target) {
		
	}

	protected final void addFilters(InsertTarget p_target, Set p_filters) {
		assert Assertions3.require(p_filters != null);
		final FilterHolder holder = (FilterHolder) p_target.getExtension(FilterHolder.class);
		assert Assertions3.require(holder != null);
		// The null check keeps a target without the extension from throwing when assertions are
		// off.
		if (holder != null) {
			holder.getFilterSet().setFilters(p_filters);
		}
	}

}
