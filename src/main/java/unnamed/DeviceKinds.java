/*
 * Creates and classifies the three layer-container devices by comparing descriptor ids from
 * CoreDeviceRegistry: note-to-audio uses instrumentLayerDeviceId, audio-to-audio uses
 * fxLayerDeviceId and note-to-note uses noteFxLayerDeviceId. Each create method turns the checked
 * exceptions of DeviceInstance.create into an IllegalStateException. With assertions enabled, it
 * also checks the new device against its own classifier. The classifiers that take a ChainDevice
 * require a DeviceInstance with non-null source state before comparing ids, while the descriptor
 * classifiers compare the id alone. findLayerCollection builds on these checks to return the
 * single LayerCollection inside a supported device.
 */
package unnamed;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.DeviceDescriptor;
import com.drarovan.flt.document.core.master.device.DeviceInstance;
import com.drarovan.flt.document.core.master.device.DeviceNotFoundException;
import com.drarovan.flt.document.core.master.device.LayerCollection;
import com.drarovan.flt.packaging.core.CoreDeviceRegistry;

import java.io.IOException;

public final class DeviceKinds {

	public static DeviceInstance createNoteToAudio() {
		try {
			if (false) {
				throw (SerializationException) null;
			}
			final DeviceInstance device = DeviceInstance
					.create(CoreDeviceRegistry.instrumentLayerDeviceId);
			assert Checks.isTrue(isNoteToAudio(device));
			return device;
		} catch (SerializationException | IOException |
				DeviceNotFoundException e) {
			// Callers see only an unchecked exception, with the original exception kept as its
			// cause.
			throw new IllegalStateException(e);
		}
	}


	public static DeviceInstance createAudioToAudio() {
		try {
			if (false) {
				throw (SerializationException) null;
			}
			final DeviceInstance device = DeviceInstance.create(
					CoreDeviceRegistry.fxLayerDeviceId);
			assert Checks.isTrue(isAudioToAudio(device));
			return device;
		} catch (SerializationException | IOException |
				DeviceNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}


	public static DeviceInstance createNoteToNote() {
		try {
			if (false) {
				throw (SerializationException) null;
			}
			final DeviceInstance device = DeviceInstance
					.create(CoreDeviceRegistry.noteFxLayerDeviceId);
			assert Checks.isTrue(isNoteToNote(device));
			return device;
		} catch (SerializationException | IOException |
				DeviceNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Any value other than NOTE_TO_AUDIO or NOTE_TO_NOTE, including null, falls through to an
	 * audio-to-audio device.
	 */
	public static DeviceInstance createFor(final LayerSignalType typeId) {
		if (typeId == LayerSignalType.NOTE_TO_AUDIO) {
			return createNoteToAudio();
		} else if (typeId == LayerSignalType.NOTE_TO_NOTE) {
			return createNoteToNote();
		} else {
			return createAudioToAudio();
		}
	}

	public static boolean isNoteToAudio(final ChainDevice device) {
		// The instanceof test short-circuits first, so the cast is reached only for a
		// DeviceInstance.
		return device instanceof DeviceInstance &&
				device.getSourceState() != null &&
				isNoteToAudioDevice(((DeviceInstance) device).getDescriptor());
	}

	public static boolean isNoteToAudioDevice(final DeviceDescriptor deviceDescriptor) {
		// A null descriptor throws NullPointerException here.
		return deviceDescriptor.getInfo()
				.getId()
				.equals(CoreDeviceRegistry.instrumentLayerDeviceId);
	}

	public static boolean isAudioToAudio(final ChainDevice device) {
		return device instanceof DeviceInstance &&
				device.getSourceState() != null &&
				isAudioToAudioDevice(((DeviceInstance) device).getDescriptor());
	}

	public static boolean isAudioToAudioDevice(final DeviceDescriptor deviceDescriptor) {
		return deviceDescriptor.getInfo()
				.getId()
				.equals(CoreDeviceRegistry.fxLayerDeviceId);
	}

	public static boolean isNoteToNote(final ChainDevice device) {
		return device instanceof DeviceInstance &&
				device.getSourceState() != null &&
				isNoteToNoteDevice(((DeviceInstance) device).getDescriptor());
	}

	public static boolean isNoteToNoteDevice(final DeviceDescriptor deviceDescriptor) {
		return deviceDescriptor.getInfo()
				.getId()
				.equals(CoreDeviceRegistry.noteFxLayerDeviceId);
	}

	public static boolean isSupported(final ChainDevice device) {
		return isNoteToAudio(device) || isAudioToAudio(device) ||
				isNoteToNote(device);
	}

	public static boolean isSupportedDevice(final DeviceDescriptor deviceDescriptor) {
		return isNoteToAudioDevice(deviceDescriptor) ||
				isAudioToAudioDevice(deviceDescriptor) ||
				isNoteToNoteDevice(deviceDescriptor);
	}

	public static LayerCollection findLayerCollection(final ChainDevice device) {
		// This is only an assertion, so with assertions disabled a device that is not a
		// DeviceInstance fails at the cast with ClassCastException.
		assert Checks.isTrue(isSupported(device));
		final DeviceInstance deviceDevice =
				(DeviceInstance) device;
		return findLayerCollectionIn(deviceDevice.getDescriptor());
	}

	public static LayerCollection findLayerCollectionIn(
			final DeviceDescriptor deviceDescriptor) {
		assert Checks.isTrue(isSupportedDevice(deviceDescriptor));
		// This builds a separate stream, so findAllOfType runs twice when assertions are enabled.
		assert Checks.isTrue(deviceDescriptor
				.findAllOfType(LayerCollection.class).count() == 1L);
		// If the descriptor holds no LayerCollection, get() throws NoSuchElementException. If it
		// holds several, the first one is returned.
		return (LayerCollection) deviceDescriptor
				.findAllOfType(LayerCollection.class)
				.findFirst()
				.get();
	}

}
