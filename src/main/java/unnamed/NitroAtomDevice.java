/*
 * A device whose processing comes from source bytes compiled through a program cache into a
 * CompiledProgram. Creation, attach, reading and the project, audio-setting, oversampling,
 * configuration, engine and render-context hooks all lead to compileNitro. compileNitro rebuilds
 * only when the engine configuration differs from the compiled program or a rebuild is flagged.
 * After a successful build it copies the program's properties onto the device, with listeners that
 * flag the next rebuild. buildPorts then registers inputs and outputs from the program's port
 * lists. The compile, error, ready and binary-path state is kept consistent and is checked by
 * invariantsHold when assertions are on.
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

public class NitroAtomDevice extends AbstractAtomDevice implements ConnectionAware {
	/**
	 * Null until a compile succeeds, and set back to null on any compile failure; producesOutput
	 * treats null as producing output.
	 */
	private CompiledProgram compiledAtom;
	/**
	 * Receives a diagnostic for each NitroException compile failure; it may be null, and then
	 * failures are only logged.
	 */
	private Consumer errorListener;
	/**
	 * Set by the property listeners, so the next compileNitro rebuilds even when the configuration
	 * is unchanged, and resets state; cleared only after a successful build.
	 */
	private boolean needsRecompile = false;
	/**
	 * Each listener is kept in a field so that removeListener gets the same object that
	 * addListener was given; a fresh lambda would be a different instance.
	 */
	private final EventListener onChangeA = change -> onChangeA((ValuePair3) change);
	private final EventListener onChangeB = change -> onChangeB((ValuePair3) change);
	private final EventListener onChangeC = change -> onChangeC((ValuePair3) change);
	/**
	 * True only from a successful build until the next compile attempt starts.
	 */
	private boolean isCompiled = false;

	/**
	 * Set from desiredAssertionStatus, so the Asserts checks below run only when assertions are
	 * enabled for this class.
	 */
	static final boolean assertionsDisabled = !NitroAtomDevice.class.desiredAssertionStatus();

	/**
	 * initState clears the source before onCreate runs, so the device is initialized with no
	 * source. The file's bytes are set only after the initialization precondition holds, and
	 * invalidate is called last.
	 */
	public static NitroAtomDevice fromFile(File file) throws IOException {
		NitroAtomDevice device = new NitroAtomDevice();
		device.initState();
		device.onCreate();
		if (!assertionsDisabled && !Asserts.precondition(device.isInitialized())) {
			throw new AssertionError();
		}
		device.setSourceData(com.drarovan.base.io.FileUtils2.readBytes(file));
		device.invalidate();
		return device;
	}

	/**
	 * Returns a constant false, so the decode step in updateAtom never runs.
	 */
	private boolean hasStoredSource() {
		return false;
	}

	protected NitroAtomDevice() {
	}

	protected final void initState() {
		super.initDefaults();
		setSourceData((byte[]) null);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		updateAtom();
	}

	@Override
	public void onAttach(com.drarovan.ramona.core.Group group) {
		super.onAttach(group);
		updateAtom();
	}

	@Override
	public void read(com.drarovan.ramona.serial.DocumentReader reader) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException, ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
		super.read(reader);
		updateAtom();
	}

	/**
	 * Compiles only when nothing is compiled yet and source bytes exist, resetting state; once a
	 * program exists, the guards inside compileNitro decide whether a later call rebuilds.
	 */
	private void updateAtom() {
		setTitle("Nitro Atom");
		if (compiledAtom == null && sourceData != null) {
			compileNitro(getAudioSettings(), true);
		}
		if (hasStoredSource()) {
			setSourceCode(decodeSource(sourceData));
		}
	}

	/**
	 * Null or empty text gives an empty array instead of calling the codec.
	 */
	private byte[] encodeSource(String string) {
		if (string == null || string.isEmpty()) {
			return new byte[0];
		} else {
			return SourceCodec.DEFAULT.encode(string);
		}
	}

	/**
	 * Null or empty bytes give an empty string; a codec IOException becomes an unchecked
	 * IllegalStateException that carries no cause.
	 */
	private String decodeSource(byte[] bytes) {
		if (bytes == null || bytes.length <= 0) {
			return "";
		} else {
			try {
				return SourceCodec.DEFAULT.decode(bytes);
			} catch (IOException e) {
				throw new IllegalStateException();
			}
		}
	}

	@Override
	public void audioSettingsChanged(Project project) {
		// Settings come from the project passed in, not from getAudioSettings; compileNitro
		// returns without work if they lead to the same configuration.
		compileNitro(project.getAudioSettings(), true);
	}

	@Override
	protected void onObserverAdded(Project project, AtomObserver observer, com.drarovan.ramona.core.Group group) {
		compileNitro(project.getAudioSettings(), true);
	}

	@Override
	protected void onProjectOpened(Project project) {
		super.onProjectOpened(project);
		if (!assertionsDisabled && !Asserts.precondition(!suspended)) {
			throw new AssertionError();
		}
		compileNitro(project.getAudioSettings(), true);
	}

	@Override
	protected void onProjectActivated(Project project, boolean active) {
		super.onProjectActivated(project, active);
		// Activation, like onStatusChanged and onProjectClosed, clears the pending-changes flag;
		// only onStateRestored sets it.
		setHasPendingChanges(false);
	}

	@Override
	public void onUnload() {
		super.onUnload();
		if (!assertionsDisabled && !Asserts.precondition(!suspended)) {
			throw new AssertionError();
		}
	}

	@Override
	public DiagnosticsSource getDiagnosticsSource() {
		return getDefaultDiagnosticsSource();
	}

	/**
	 * Plain substring removal and replacement, in order. For example, "vector<float,2>" loses the
	 * comma to give "vector<float2>", then the brackets to give "vectorfloat2", and finally
	 * becomes "vectorf322". Any occurrence of "float" or "double" is replaced, even inside a
	 * longer name.
	 */
	public static String toNitroType(String typeName) {
		return typeName.replace(",", "").replace("{", "").replace("}", "").replace("<", "").replace(">", "").replace("float", "f32").replace("double", "f64");
	}

	@Override
	protected void buildPorts() {
		// Without a program, it tries a compile that keeps state, if source bytes exist; if there
		// is still no program, no ports are registered at all.
		if (compiledAtom == null) {
			if (sourceData != null) {
				compileNitro(getAudioSettings(), false);
			}

			if (compiledAtom == null) {
				return;
			}
		}

		registerInputs();
		registerOutputs();
	}

	/**
	 * Walks slot indexes from 0 to the total port count, taking the next audio port if its index
	 * equals the slot, or else the next value port if its index does. Both lists are consumed in
	 * order. For example, audio indexes [0, 2] and value [1] give audio at 0, value at 1 and audio
	 * at 2. A slot that matches neither port adds nothing.
	 */
	private void registerOutputs() {
		if (!assertionsDisabled && !Asserts.invariant(compiledAtom != null)) {
			throw new AssertionError();
		} else {
			int valuePortIndex = 0;
			int audioPortIndex = 0;
			int portCount = compiledAtom.getOutputAudioPortCount() + compiledAtom.getOutputValuePortCount();
			List audioPorts = compiledAtom.getOutputAudioPorts();
			List valuePorts = compiledAtom.getOutputValuePorts();

			for (int i = 0; i < portCount; ++i) {
				ParamSetting settings;
				ParameterFactory factory;
				// The settings are read only when an audio port remains, since the assignment sits
				// after the bounds check.
				if (audioPortIndex < audioPorts.size() && (settings = (ParamSetting) audioPorts.get(audioPortIndex)).getIndex() == i) {
					// Event ports go through EventPortFactory and all other audio ports through
					// ParameterFactory; both get a channel layout from the port's channel count.
					if (settings.isEventPort()) {
						factory = EventPortFactory.createOutput(settings.getName(), ChannelLayouts.channelLayoutFor(settings.getChannelCount()));
					} else {
						factory = ParameterFactory.createOutput(settings.getName(), ChannelLayouts.channelLayoutFor(settings.getChannelCount()));
					}

					addOutput(factory, settings.getIndex());
					++audioPortIndex;
				} else if (valuePortIndex < valuePorts.size()) {
					ParamSetting settings1 = (ParamSetting) valuePorts.get(valuePortIndex);
					if (settings1.getIndex() == i) {
						// Value outputs pass false as the first FftFormat.create argument, where
						// registerInputs passes true; the type name is converted by toNitroType,
						// and the last flag is true only for PortKind.VALUE.
						addOutput(FftFormat.create(false, toNitroType(settings1.getTypeName()), settings1.getDefaultValue(), settings1.getName(), settings1.getKind() == PortKind.VALUE), settings1.getIndex());
						++valuePortIndex;
					}
				}
			}

		}
	}

	/**
	 * Mirrors registerOutputs for the input lists, with the same in-order walk by slot index.
	 */
	private void registerInputs() {
		int valuePortIndex;
		int portCount;
		if (!assertionsDisabled && !Asserts.invariant(compiledAtom != null)) {
			throw new AssertionError();
		} else {
			valuePortIndex = 0;
			int audioPortIndex = 0;
			portCount = compiledAtom.getInputAudioPortCount() + compiledAtom.getInputValuePortCount();
			List audioPorts = compiledAtom.getInputAudioPorts();
			List valuePorts = compiledAtom.getInputValuePorts();

			for (int i = 0; i < portCount; ++i) {
				ParamSetting settings;
				if (audioPortIndex < audioPorts.size() && (settings = (ParamSetting) audioPorts.get(audioPortIndex)).getIndex() == i) {
					ParameterFactory factory;
					if (settings.isEventPort()) {
						factory = EventPortFactory.createInput(settings.getName(), ChannelLayouts.channelLayoutFor(settings.getChannelCount()));
					} else {
						factory = ParameterFactory.createInput(settings.getName(), ChannelLayouts.channelLayoutFor(settings.getChannelCount()));
					}

					addInput(factory, settings.getIndex());
					++audioPortIndex;
				} else if (valuePortIndex < valuePorts.size()) {
					ParamSetting settings1 = (ParamSetting) valuePorts.get(valuePortIndex);
					if (settings1.getIndex() == i) {
						addInput(FftFormat.create(true, toNitroType(settings1.getTypeName()), settings1.getDefaultValue(), settings1.getName(), settings1.getKind() == PortKind.VALUE), settings1.getIndex());
						++valuePortIndex;
					}
				}
			}
		}
	}

	/**
	 * resetState chooses whether a successful build calls reset(); buildPorts passes false, and
	 * every other caller passes true.
	 */
	protected void compileNitro(AudioSettings audioSettings, boolean resetState) {
		Oversampling oversamplingMode = getOversampling();
		int channels = getChannelCount();
		EngineConfigBuilder builder = new EngineConfigBuilder();
		builder.channels = channels;
		int shift = oversamplingMode.getShift();
		// The oversampling shift scales rate, block size and FFT order together. With a shift of
		// 2, the factor is 4, so 48000 Hz and a block of 256 become 192000 and 1024. With an FFT
		// order base of 10, the order becomes 12 and fftSize becomes 4096.
		int factor = 1 << shift;
		builder.sampleRate = audioSettings.getSampleRate() * factor;
		builder.blockSize = audioSettings.getBlockSize() * factor;
		builder.fftOrder = getFftOrderBase() + shift;
		builder.fftSize = 1 << builder.fftOrder;
		// Compares two different literals, so the assertions flag is always false.
		builder.assertions = "release".equals("debug");
		builder.polyphonic = isPolyphonic();
		EngineConfig config = builder.build();

		// Recompile only when nothing is compiled yet or the engine configuration changed
		if (compiledAtom == null || isRecompileRequested() || !isCompiled || config.getSampleRate() != compiledAtom.getSampleRate() || config.getBlockSize() != compiledAtom.getBlockSize() || config.getChannels() != compiledAtom.getChannels() || config.isPolyphonic() != compiledAtom.isPolyphonic() || config.getFftOrder() != compiledAtom.getFftOrder() || config.isAssertions() != compiledAtom.hasAssertions() || needsRecompile) {
			// Cleared before the attempt, so a failure part-way leaves the device neither compiled
			// nor ready.
			isCompiled = false;
			setReady(false);
			if (Asserts.LOG.isDebugEnabled()) {
				Asserts.LOG.debug((Object) ("Compiling nitro with sample rate " + config.getSampleRate() + ", block size " + config.getBlockSize()));
			}

			try {
				ProgramCache cache = ProgramCache.getInstance(NitroCacheDir.get(), config, false);
				ArrayList descriptors = new ArrayList<>();

				// The descriptors of the device's current properties go to the cache with both the
				// source bytes and the source text.
				for (PropertyValue property : (List<PropertyValue>) getProperties()) {
					descriptors.add(property.getDescriptor());
				}

				compiledAtom = cache.compile(sourceData, sourceCode, descriptors, "NitroAtom");
				compiledAtom.setTitle("");
				compiledAtom.setDescription("");
				// Set to the absolute path of the cache file for the program; invariantsHold
				// requires it to be non-empty while compiled and empty after an error.
				setBinaryPath(cache.fileFor(compiledAtom).toFile().getAbsolutePath());
				setLatency(compiledAtom.getLatency());
				setHasPendingChanges(compiledAtom.hasPendingChanges());
				setReady(compiledAtom.isReady());

				// For each property of the program, a device property with the same name and the
				// same kind (boolean, table or double) is kept as it is. One with the same name
				// but another kind is detached from its listener and removed. When no match of the
				// same kind is found, a duplicate is added. Device properties with no counterpart
				// in the program stay.
				for (PropertyValue value : (List<PropertyValue>) compiledAtom.getProperties()) {
					boolean found = false;

					for (int i = 0; i < getPropertyCount(); ++i) {
						PropertyValue testValue = getProperty(i);
						if (value.getName().equals(testValue.getName())) {
							if (value instanceof BooleanControl && testValue instanceof BooleanControl || value instanceof TableBinding && testValue instanceof TableBinding || value instanceof DoubleParameter2 && testValue instanceof DoubleParameter2) {
								found = true;
							} else {
								// Same name but different kind: drop the old property
								found = false;
								if (testValue instanceof TableBinding) {
									((TableBinding) testValue).removeListener(onChangeA);
								} else if (testValue instanceof DoubleParameter2) {
									((DoubleParameter2) testValue).removeListener(onChangeB);
								} else if (testValue instanceof BooleanControl) {
									((BooleanControl) testValue).removeListener(onChangeC);
								}

								removeProperty(testValue, false);
							}
						}
					}

					if (!found) {
						// The device holds its own duplicate, and the change listener is attached
						// to that copy, not to the program's property.
						PropertyValue copy = value.duplicate();
						if (copy instanceof TableBinding) {
							((TableBinding) copy).addListener(onChangeA);
						} else if (copy instanceof DoubleParameter2) {
							((DoubleParameter2) copy).addListener(onChangeB);
						} else if (copy instanceof BooleanControl) {
							((BooleanControl) copy).addListener(onChangeC);
						}

						addProperty(copy);
					}
				}

				// After the build, the program must match the requested configuration field by
				// field.
				if (!assertionsDisabled && !Asserts.invariant(compiledAtom.getSampleRate() == config.getSampleRate())) {
					throw new AssertionError();
				}

				if (!assertionsDisabled && !Asserts.invariant(compiledAtom.getBlockSize() == config.getBlockSize())) {
					throw new AssertionError();
				}

				if (!assertionsDisabled && !Asserts.invariant(compiledAtom.getChannels() == config.getChannels())) {
					throw new AssertionError();
				}

				if (!assertionsDisabled && !Asserts.invariant(compiledAtom.getFftOrder() == config.getFftOrder())) {
					throw new AssertionError();
				}

				if (!assertionsDisabled && !Asserts.invariant(compiledAtom.hasAssertions() == config.isAssertions())) {
					throw new AssertionError();
				}

				if (!assertionsDisabled && !Asserts.invariant(compiledAtom.isPolyphonic() == config.isPolyphonic())) {
					throw new AssertionError();
				}

				// A flagged property change forces a reset even when the caller asked for none.
				if (resetState || needsRecompile) {
					reset();
				}

				// On success the state is compiled, not dirty, free of errors and ready, and the
				// recompile flag is cleared.
				isCompiled = true;
				setSourceDirty(false);
				setCompileError(false);
				setReady(true);
				needsRecompile = false;
			} catch (NitroException exception) {
				// The diagnostic is sent only for NitroException; both failure paths then clear
				// the program, set the error, empty the binary path and clear ready, which is the
				// state invariantsHold expects.
				if (errorListener != null) {
					errorListener.accept(exception.toDiagnostic());
				}

				compiledAtom = null;
				setCompileError(true);
				setBinaryPath("");
				setReady(false);
				Asserts.LOG.error("Error compiling nitro atom code", exception);
			} catch (IOException e) {
				compiledAtom = null;
				setCompileError(true);
				setBinaryPath("");
				setReady(false);
				Asserts.LOG.error("I/O error while compiling nitro atom code", e);
			}
		}
	}

	@Override
	public void setErrorListener(Consumer consumer) {
		errorListener = consumer;
		// The listener is also handed to ComponentBuilder.setListener, so both receive the same
		// consumer.
		ComponentBuilder.setListener(errorListener);
	}

	@Override
	protected void onSourceChanged(String source) {
		super.onSourceChanged(source);
		// Marks the source dirty and re-encodes the sourceCode field, not the parameter, into
		// source bytes; no compile happens here.
		setSourceDirty(true);
		updateSourceData(encodeSource(sourceCode));
	}

	@Override
	protected void onOversamplingChanged(Oversampling oversampling) {
		super.onOversamplingChanged(oversampling);
		compileNitro(getAudioSettings(), true);
	}

	@Override
	protected void onConfigurationChanged() {
		compileNitro(getAudioSettings(), true);
	}

	@Override
	public void onEngineStarted() {
		super.onEngineStarted();
		compileNitro(getAudioSettings(), true);
	}

	@Override
	protected void onRenderContextChanged(RenderContext context) {
		super.onRenderContextChanged(context);
		compileNitro(getAudioSettings(), true);
	}

	@Override
	protected void onStateRestored() {
		setHasPendingChanges(true);
	}

	@Override
	protected void onStatusChanged(boolean enabled, String message) {
		setHasPendingChanges(false);
	}

	@Override
	protected void setSuspended(boolean suspend) {
		// After the base class updates suspended, the nearest Track2 ancestor, if there is one,
		// begins or ends its suspension to match the new state.
		super.setSuspended(suspend);
		Track2 track = (Track2) findAncestor(Track2.class);
		if (track != null) {
			if (suspended) {
				track.beginSuspend();
			} else {
				track.endSuspend();
			}
		}

	}

	@Override
	public boolean producesOutput() {
		// True when there is no program, or when the program is not silent.
		return compiledAtom == null || !compiledAtom.isSilent();
	}

	@Override
	public void onProjectClosed(Project project) {
		setHasPendingChanges(false);
	}

	@Override
	public void validate() throws InvariantFailedException {
		super.validate();
		if (!assertionsDisabled && !Asserts.invariant(invariantsHold())) {
			throw new AssertionError();
		}
	}

	/**
	 * Checks that an error means no binary path, no program, not compiled and not ready; that
	 * being compiled means a binary path, no error and a program; and that ready implies compiled.
	 * While the project runs with a program, the project rate and block size times the
	 * oversampling factor must equal the program's, so a shift of 1 at 44100 needs 88200. Always
	 * returns true, and failures surface only as an AssertionError when assertions are enabled.
	 */
	private final boolean invariantsHold() {
		if (compileError) {
			if (!assertionsDisabled && !Asserts.invariant(binaryPath.isEmpty())) {
				throw new AssertionError();
			}

			if (!assertionsDisabled && !Asserts.invariant(!isCompiled)) {
				throw new AssertionError();
			}

			if (!assertionsDisabled && !Asserts.invariant(compiledAtom == null)) {
				throw new AssertionError();
			}

			if (!assertionsDisabled && !Asserts.invariant(!ready)) {
				throw new AssertionError();
			}
		}

		if (isCompiled) {
			if (!assertionsDisabled && !Asserts.invariant(!binaryPath.isEmpty())) {
				throw new AssertionError();
			}

			if (!assertionsDisabled && !Asserts.invariant(!compileError)) {
				throw new AssertionError();
			}

			if (!assertionsDisabled && !Asserts.invariant(compiledAtom != null)) {
				throw new AssertionError();
			}
		}

		if (ready && !assertionsDisabled && !Asserts.invariant(isCompiled)) {
			throw new AssertionError();
		} else {
			Project project = getProject();
			if (project != null && project.isRunning() && compiledAtom != null) {
				Oversampling oversampling = getOversampling();
				int factor = 1 << oversampling.getShift();
				AudioSettings projectSettings = project.getAudioSettings();
				if (!assertionsDisabled && !Asserts.invariant(projectSettings.getSampleRate() * factor == compiledAtom.getSampleRate())) {
					throw new AssertionError();
				}

				if (!assertionsDisabled && !Asserts.invariant(projectSettings.getBlockSize() * factor == compiledAtom.getBlockSize())) {
					throw new AssertionError();
				}
			}

			return true;
		}
	}

	/**
	 * All three handlers do the same thing: flag a rebuild and invalidate. The build itself
	 * happens on a later compileNitro call.
	 */
	private void onChangeC(ValuePair3 change) {
		needsRecompile = true;
		invalidate();
	}

	private void onChangeB(ValuePair3 change) {
		needsRecompile = true;
		invalidate();
	}

	private void onChangeA(ValuePair3 change) {
		needsRecompile = true;
		invalidate();
	}
}
