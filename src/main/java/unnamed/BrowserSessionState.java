/*
 * Keeps the serialized bytes of a live state object that the owning StateProvider supplies, and
 * keeps those bytes and the object in step. The byte array `data` is the stored form, and `state`
 * is the live object. The live object is restored from the provider's saved state only when
 * getValue is first called. saveState and saveToDocument take the provider's latest object,
 * serialize it through UndoRegistry and store the result with updateData. onDataChanged writes
 * incoming bytes back into the live object unless refreshState caused the change, and snapshots
 * copy the bytes out and back in.
 */
package unnamed;

import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.file.DocumentConversionException;
import com.drarovan.base.serial.file.IncorrectMaginNumberException;
import com.drarovan.base.serial.file.InvalidDocumentVersionException;
import com.drarovan.base.serial.file.InvalidFileHeaderException;
import com.drarovan.base.serial.file.InvalidMetaDataClassNameException;
import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MissingMetaDataValueException;
import com.drarovan.base.serial.file.UnknownSerializationFormatException;
import com.drarovan.base.serial.file.UnnamedMetaValueException;
import com.drarovan.base.serial.file.UnsupportedFileFormatVersionException;
import com.drarovan.base.serial.json.InvalidItemFoundInObjectListException;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.MetadataValues;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException;
import com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException;
import com.drarovan.ramona.serial.MissingPropertyException;
import com.drarovan.ramona.serial.NullValueNotAllowedException;
import com.drarovan.ramona.serial.SerialReader;
import com.drarovan.ramona.serial.StringTooLongException;
import com.drarovan.ramona.serial.StringTooShortException;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;
import com.drarovan.ramona.serial.UnknownEnumValueException;
import com.drarovan.ramona.undo.UndoSupport;

import java.io.IOException;
import java.util.Arrays;

/**
 * Browser state fragment
 */
public class BrowserSessionState extends DataFragment {

	/**
	 * Clearing runs before completeInit, so a new instance holds the zero-length array that every
	 * other method reads as "nothing stored".
	 */
	public static BrowserSessionState create() {
		BrowserSessionState state = new BrowserSessionState();

		state.clearState();
		state.completeInit();
		assert Asserts.check(state.isInitialized());
		return state;
	}

	protected BrowserSessionState() {
	}

	/**
	 * Clears any stored state data
	 */
	protected final void clearState() {
		// Zero-length data means no stored state: loadState skips restoring and createSnapshot
		// returns null for it.
		initData(EMPTY);
	}

	@Override
	public void read(SerialReader inputStream) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException, ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
		super.read(inputStream);
		// Reading only fills data, so no live object may be attached yet; any zero-length array
		// that was read is swapped for the shared EMPTY instance.
		assert Asserts.check(state == null);
		if (data.length == 0) {
			data = EMPTY;
		}
	}

	public StateProvider getStateProvider() {
		// The owner must implement StateProvider, or the cast throws ClassCastException.
		return (StateProvider) getOwner();
	}

	@Override
	public Object getValue() {
		// Can return null when nothing is stored, when the provider has no saved state, or when
		// restoring failed.
		loadState();
		return state;
	}

	private void loadState() {
		// If getSavedState or the restore call reaches getValue again, the inner call returns the
		// current state, possibly null, instead of restoring twice.
		if (loading) {
			// don't process recursive loading
			return;
		}
		assert Asserts.check(!loading);
		// Once state is set, later calls skip this block; after a failed restore, state stays
		// null, so the next call tries again.
		if (state == null && data.length > 0) {
			loading = true;
			Object latestState = getStateProvider().getSavedState();

			if (latestState != null) {
				try {
					// The stored bytes are written into the provider's object, which then becomes
					// the live state.
					UndoRegistry.restore(latestState, data);
					state = latestState;
				} catch (SerializationException | IOException e) {
					Asserts.LOG.logError("Error creating browser session from it's last saved state", e);
					assert Asserts.check(false);
				}
			}
			loading = false;
		}
	}

	/**
	 * The provider's current object becomes the live state even when serialize returns null; in
	 * that case data is left unchanged.
	 */
	public void saveState() {
		assert Asserts.check(state == null);
		if (state == null) {
			// request latest version from state provider
			state = getStateProvider().getSavedState();
			final byte[] bytes = UndoRegistry.serialize(state);
			if (bytes != null) {
				updateData(bytes);
			}
		}
	}

	@Override
	public void setValue(Object state) {
		this.state = state;
	}

	public void refreshState() {
		// Data is written only when the freshly serialized bytes differ, so an unchanged state
		// fires no update. The restoring flag stops onDataChanged from restoring these same bytes
		// into the object they came from.
		final byte[] backup = state != null ? UndoRegistry.serialize(state) : null;
		if (backup != null && !Arrays.equals(backup,data)) {
			restoring = true;
			updateData(backup);
			restoring = false;
		}
	}

	/**
	 * When no live state is attached, the provider's object is borrowed for the write and dropped
	 * afterwards, so a later getValue restores it from the refreshed bytes.
	 */
	public void saveToDocument(LocalFileLocation targetFolder, MetadataValues metadata) {
		assert Asserts.check(targetFolder != null);
		assert Asserts.check(metadata != null);
		// If the fragment has an undo context, undo recording must be on, because refreshState may
		// change data.
		assert Asserts.check(UndoSupport.getUndoContext((ModelObject) this) != null ? UndoSupport.isRecording(this) : true);

		boolean externalState = state != null;
		if (!externalState) {
			// request latest version from state provider
			assert Asserts.check(state == null);

			state = getStateProvider().getSavedState();
		}
		assert Asserts.check(state != null);
		UndoRegistry.writeToDocument(state, targetFolder, metadata);
		// Brings data in line with whatever state writeToDocument left behind.
		refreshState();

		assert Asserts.check(state != null);
		if (!externalState) {
			state = null;
		}
	}

	/**
	 * Wraps the current bytes only when the preset reference includes the session and something is
	 * stored.
	 */
	public SessionSnapshot createSnapshot(PresetRef ref) {
		if (!ref.includesSession()) {
			return null;
		}
		if (data.length == 0) {
			return null;
		}
		return SessionSnapshot.of(data);
	}

	/**
	 * Restores the session state from a snapshot
	 */
	public void restoreFromSnapshot(SessionSnapshot snapshot, RestoreOptions options) {
		assert Asserts.check(options != null);

		if (snapshot == null || !options.shouldRestoreSession()) {
			// nothing to restore or restoring the session is not requested
			return;
		}
		assert Asserts.check(snapshot != null);

		final byte[] bytes = snapshot.getData();
		// Going through updateData triggers onDataChanged, which restores the bytes into a live
		// state if one is attached.
		updateData(bytes);
	}

	@Override
	protected void onDataChanged(byte[] backup) {
		super.onDataChanged(backup);
		if (!restoring && state != null) {
			if (data.length > 0) {
				try {
					UndoRegistry.restore(state, data);
				} catch (SerializationException | IOException e) {
					assert Asserts.check(false);
					Asserts.LOG.logException(e);
				}
			} else {
				state = null;
			}
		}
	}

	@Override
	public void checkInvariants() throws InvariantFailedException {
		super.checkInvariants();
		// Both flags are set only inside a single call, so between calls they must be false.
		assert Asserts.check(!restoring);
		assert Asserts.check(!loading);
	}

	/**
	 * Live state object; null until it is loaded, saved, set or borrowed.
	 */
	private Object state;

	private boolean restoring;
	private boolean loading;

	private static final byte[] EMPTY = new byte[0];

}
