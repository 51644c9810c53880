/*
 * Holds the state of a device whose program the audio engine compiles and runs, and leaves its
 * behaviour in a project and in the engine to hooks that mostly do nothing here. Setters store the
 * source, the compiled binary's path and the status flags. Of these, only setSourceCode calls a
 * hook, onSourceChanged, and it does so after the field is set. A rebuild is requested with
 * invalidate and counts as done once setReady(true) is called, while reset only drops pending
 * changes. Properties sit in an ordered list and ports in maps keyed by index. Audio settings come
 * from the device's project when it has one, and the diagnostics source is made on first use.
 */
package unnamed;

import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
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
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException;
import com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException;
import com.drarovan.ramona.serial.MissingPropertyException;
import com.drarovan.ramona.serial.NullValueNotAllowedException;
import com.drarovan.ramona.serial.StringTooLongException;
import com.drarovan.ramona.serial.StringTooShortException;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;
import com.drarovan.ramona.serial.UnknownEnumValueException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A device built of atoms that the audio engine runs: the hooks of its life in a project and the engine.
 */
public abstract class AbstractAtomDevice extends com.drarovan.ramona.core.Group {
    /** The source of the device's program, as text and as the bytes stored with the device. */
    protected String sourceCode;
    /**
     * Set only through setSourceData or updateSourceData; setSourceCode leaves these bytes as they
     * were, so the text and the bytes can differ until both are set.
     */
    protected byte[] sourceData;
    /** The compiled program's file, empty while there is none. */
    protected String binaryPath = "";
    /**
     * Changed only by setCompileError; neither setReady nor invalidate clears it.
     */
    protected boolean compileError;
    /** True while the program is compiled and runs. */
    protected boolean ready;
    /**
     * Changed only through setSuspended.
     */
    protected boolean suspended;
    /**
     * Changed only by setSourceDirty; setSourceCode does not raise it.
     */
    private boolean sourceDirty;
    /**
     * Raised by setHasPendingChanges and lowered by reset.
     */
    private boolean pendingChanges;
    /**
     * Raised by invalidate and lowered only by setReady(true). For example, invalidate followed by
     * setReady(false) leaves it true, and a later setReady(true) clears it.
     */
    private boolean recompileRequested;
    private int latency;
    private String title = "";
    /**
     * Starts at OS1X; this class only hands it out through getOversampling.
     */
    private Oversampling oversampling = Oversampling.OS1X;
    /** The engine's channels, whether the program runs per voice, and the base FFT order (size 1024). */
    private int channelCount = 2;
    private boolean polyphonic;
    /**
     * An order n stands for a size of 2 to the n, so the default of 10 gives 1024 and an order of
     * 11 would give 2048.
     */
    private int fftOrderBase = 10;
    /**
     * Kept in insertion order and may hold the same property twice; getProperties returns this
     * live list, so a caller's edits change the device.
     */
    private final java.util.List<PropertyValue> properties = new java.util.ArrayList<>();
    /**
     * Keyed by port index, so iteration runs in ascending index order; a second factory put at the
     * same index replaces the first.
     */
    private final java.util.Map<Integer, Object> inputs = new java.util.TreeMap<>();
    private final java.util.Map<Integer, Object> outputs = new java.util.TreeMap<>();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSourceCode(String code) {
        sourceCode = code;
        // The field is set before the hook runs, so an override of onSourceChanged already sees
        // the new text in sourceCode.
        onSourceChanged(code);
    }

    public void setSourceData(byte[] data) {
        sourceData = data;
    }

    /** Stores the bytes of changed source. */
    protected void updateSourceData(byte[] data) {
        // Goes through the public setter, so a subclass that overrides setSourceData also handles
        // changed source.
        setSourceData(data);
    }

    public void setSourceDirty(boolean dirty) {
        sourceDirty = dirty;
    }

    public void setBinaryPath(String path) {
        binaryPath = path;
    }

    public void setCompileError(boolean error) {
        compileError = error;
    }

    /** A ready program has been built: a requested rebuild is done. */
    public void setReady(boolean ready) {
        this.ready = ready;
        // Passing false leaves any requested rebuild outstanding.
        if (ready) {
            recompileRequested = false;
        }
    }

    public void setHasPendingChanges(boolean pending) {
        pendingChanges = pending;
    }

    public void setLatency(int latency) {
        this.latency = latency;
    }

    /** Asks for the program to be built again. */
    public void invalidate() {
        recompileRequested = true;
    }

    public boolean isRecompileRequested() {
        return recompileRequested;
    }

    /** Puts the running program's state back to its start: no changes are pending any more. */
    public void reset() {
        // Only the pending-changes flag is cleared; readiness, errors and a requested rebuild stay
        // as they were.
        pendingChanges = false;
    }

    public Oversampling getOversampling() {
        return oversampling;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public boolean isPolyphonic() {
        return polyphonic;
    }

    public int getFftOrderBase() {
        return fftOrderBase;
    }

    public java.util.List<PropertyValue> getProperties() {
        return properties;
    }

    public int getPropertyCount() {
        return properties.size();
    }

    public PropertyValue getProperty(int index) {
        // The index must lie from 0 to getPropertyCount() - 1; List.get throws outside that range.
        return properties.get(index);
    }

    public void addProperty(PropertyValue property) {
        properties.add(property);
    }

    /** Takes the property out; with dispose, the property is disposed as well. */
    public void removeProperty(PropertyValue property, boolean dispose) {
        // Removes the first equal entry, and does nothing to the list when the property is absent.
        properties.remove(property);
        // Disposal does not depend on whether the property was in the list; the isDisposed check
        // keeps a property from being disposed twice.
        if (dispose && !property.isDisposed()) {
            property.dispose();
        }
    }

    /** Registers the port made by the factory as the input (or output) at index. */
    protected void addInput(Object factory, int index) {
        // A factory already registered at this index is replaced.
        inputs.put(index, factory);
    }

    protected void addOutput(Object factory, int index) {
        outputs.put(index, factory);
    }
    /**
     * From here on most hooks have empty bodies; a subclass overrides only the ones it needs.
     */
    public void onCreate() {
    }

    public void onAttach(com.drarovan.ramona.core.Group group) {
    }

    /**
     * Reads nothing here; the long throws list lets an override raise any of these reader errors.
     */
    public void read(com.drarovan.ramona.serial.DocumentReader reader) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException, ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
    }

    public void audioSettingsChanged(Project project) {
    }

    protected void onObserverAdded(Project project, AtomObserver observer, com.drarovan.ramona.core.Group group) {
    }

    protected void onProjectOpened(Project project) {
    }

    protected void onProjectActivated(Project project, boolean active) {
    }

    public void onUnload() {
    }

    public DiagnosticsSource getDiagnosticsSource() {
        // Returns null rather than the source from getDefaultDiagnosticsSource; a subclass that
        // reports diagnostics can return that one.
        return null;
    }

    protected void buildPorts() {
    }

    public void setErrorListener(Consumer consumer) {
    }

    protected void onSourceChanged(String source) {
    }

    protected void onOversamplingChanged(Oversampling oversampling) {
    }

    protected void onConfigurationChanged() {
    }

    public void onEngineStarted() {
    }

    protected void onRenderContextChanged(RenderContext context) {
    }

    protected void onStateRestored() {
    }

    protected void onStatusChanged(boolean enabled, String message) {
    }

    protected void setSuspended(boolean suspend) {
        suspended = suspend;
    }

    public boolean producesOutput() {
        // False by default, so a device counts as producing output only when a subclass says so.
        return false;
    }

    public void onProjectClosed(Project project) {
    }

    public void validate() throws InvariantFailedException {
    }

    /**
     * Null until getDefaultDiagnosticsSource first runs.
     */
    private DiagnosticsSource defaultDiagnostics;

    /** The audio format the device compiles for: its project's, or the application's when detached. */
    protected AudioSettings getAudioSettings() {
        // The project is looked up on every call, so a device that moves between projects, or
        // leaves one, compiles for the settings it has at that moment.
        final Project project = getProject();
        return project != null ? project.getAudioSettings()
                : com.drarovan.flt.app.FloatMainApplication.getInstance5().getAudioSettings();
    }

    /** The device's own diagnostics source, made on first use and kept for the device's life. */
    protected DiagnosticsSource getDefaultDiagnosticsSource() {
        if (defaultDiagnostics == null) {
            defaultDiagnostics = new DiagnosticsSource() {
                @Override
                public String toString() {
                    // The name is read each time toString runs, so the text follows later renames
                    // of the device.
                    return "Diagnostics of " + AbstractAtomDevice.this.getNameRaw();
                }
            };
        }
        return defaultDiagnostics;
    }
}
