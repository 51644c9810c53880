/*
 * Hands out a Reference over a per-request map under a fixed key, so each insert action keeps its
 * own entry in the memory of the request it was asked in. The ten accessors differ only in their
 * key.
 */
package unnamed;

import com.drarovan.ramona.core.Reference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Where each device insert action remembers its last browser query: one property per action in
 * the memory of the request (document or popup) it was asked in.
 */
final class DeviceInserts {
	/**
	 * Weak keys let a request's map go once nothing else holds the request; requests are matched
	 * by equals.
	 */
	private static final Map<Object, Map<String, Object>> MEMORY = new WeakHashMap<>();

	private DeviceInserts() {
	}

	private static Reference remembered(final Object request, final String key) {
		// WeakHashMap is not synchronized, so finding or creating the map happens under its lock,
		// and two calls for the same request share one map.
		synchronized (MEMORY) {
			return new Reference(MEMORY.computeIfAbsent(request, r -> new HashMap<>()), key);
		}
	}

	static Reference emptyInstrumentTrack(final Object request) {
		return remembered(request, "empty_instrument_track");
	}

	static Reference emptyAudioTrack(final Object request) {
		return remembered(request, "empty_audio_track");
	}

	static Reference newTrack(final Object request) {
		return remembered(request, "new_track");
	}

	static Reference newInstrumentLayer(final Object request) {
		return remembered(request, "new_instrument_layer");
	}

	static Reference newAudioLayer(final Object request) {
		return remembered(request, "new_audio_layer");
	}

	static Reference newNoteLayer(final Object request) {
		return remembered(request, "new_note_layer");
	}

	static Reference drumPad(final Object request) {
		return remembered(request, "drum_pad");
	}

	static Reference modulator(final Object request) {
		return remembered(request, "modulator");
	}

	static Reference samplerResource(final Object request) {
		return remembered(request, "sampler_resource");
	}

	static Reference inSlot(final Object request) {
		return remembered(request, "in_slot");
	}
}
