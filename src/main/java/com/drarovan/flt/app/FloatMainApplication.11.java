package com.drarovan.flt.app;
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
import com.drarovan.base.testing.TestNode;
import com.drarovan.flt.app.testing.DrarovanApplication;
import com.drarovan.flt.device.DeviceRef;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.DeviceState;
import com.drarovan.flt.document.core.master.device.LayerDevice;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.library.metadata.master.LibraryMetadata;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ProcessorHost;
import com.drarovan.ramona.core.PropertyValue;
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

import java.io.IOException;
import java.util.List;
import unnamed.ActivationManager;
import unnamed.ActivationState;
import unnamed.DeviceEditor;
import unnamed.DeviceSource;
import unnamed.MergedProperties;
import unnamed.ObjectType;
import unnamed.ProjectFileLoader;
import unnamed.PresetCollection;
import unnamed.DocumentConverter;
import unnamed.Session;
import unnamed.DocumentData;
import unnamed.AbstractDocumentView;
import unnamed.AudioFileFactory;
import unnamed.LabelValue;
import unnamed.TrackList;
import unnamed.SerialDocument;
import unnamed.DocumentSource;
import unnamed.PluginMetadataRegistry;
import unnamed.PrefsSet;
import unnamed.SvgIcon;
import unnamed.ObjectFactory;
import unnamed.MainWindow;
import unnamed.DocumentObserver2;
import unnamed.ChainSlots;
import unnamed.EditorDelegate;
import unnamed.ViewContext;
import unnamed.AppContext;
import unnamed.Component;
import unnamed.StartupEvent;
import unnamed.DocumentModel;
import unnamed.AppResolver;
import unnamed.Assert;
import unnamed.ModuleRegistry;
import unnamed.ActionSetting;
import unnamed.DisplayLayout;
import unnamed.FileSource;
import unnamed.AppHost;
import unnamed.ClipSource3;
import unnamed.LoadTask2;
import unnamed.ProjectHost;
import unnamed.NodeBinding;
import unnamed.Listenable;
import unnamed.ActionItem;
import unnamed.Source;
import unnamed.DeviceOwner;
import unnamed.ProjectOptions;
import unnamed.ProjectListener;
import unnamed.MathUtils;
import unnamed.ActivationListener;
import unnamed.ValuePair3;
import unnamed.CdlProvider;
import unnamed.ValueView;
import unnamed.CacheFile;
import unnamed.ActiveState;
import unnamed.PreviewCache;
import unnamed.StatusCheckable;
import unnamed.Parameter4;
import unnamed.PaintTarget;
import unnamed.ValueWrapper;
import unnamed.ClipboardPasteTarget2;
import unnamed.PresetSourceBase;

public class FloatMainApplication extends StudioApplication implements AppHost, DrarovanApplication, ProjectHost, ProjectOptions, ProjectListener, ActivationListener {
    private final Color2 audioEngineLink = new Color2(this, false);

private boolean closing2;
private ModuleRegistry featureRegistry;
private LabelValue displayName = new SvgIcon("");
private ChainSlots activeDocument3;
private ActivationManager activationManager;

private DemoState demoState = new DemoState();
private boolean stateFlag;
private TestNode modalTask;

public DocumentModel toDocument(final DocumentSource doz) {
    // The source must not be null; the result is converted against the global environment.
    assert Assert.check(doz != null);
    return (DocumentModel) new DocumentConverter(doz).convert(getGlobalEnvironment());
}

public DocumentModel newDocument() {
    return (DocumentModel) ObjectFactory.create(ObjectType.DOCUMENT, getGlobalEnvironment());
}

@Override
public SerialDocument read(final byte[] content)
        throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException,
        InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException,
        UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException,
        DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException,
        InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException,
        MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException,
        UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException,
        UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException,
        ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException,
        ExpectedStringToObjectMapForPerDisplayRelationshipException,
        InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException,
        StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException,
        UnknownClassNameException, UnknownEnumValueException,
        com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
    // The deserialized object is cast directly; content of another document type fails here with a
    // ClassCastException.
    return (SerialDocument) getGlobalEnvironment().getFileFactory().deserialize(content);
}

@Override
public void readInto(final Object document, final byte[] content)
        throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException,
        InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException,
        UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException,
        DocumentConversionException, IncorrectMaginNumberException, InvalidDocumentVersionException,
        InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException,
        MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException,
        UnsupportedFileFormatVersionException, InvalidItemFoundInObjectListException, ScannerException,
        UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException,
        ValueOutOfRangeException, CannotReadAbstractObjectException, CouldNotReadRelationshipItemException,
        ExpectedStringToObjectMapForPerDisplayRelationshipException,
        InvalidNumberOfObjectsInOneToManyRelationshipException, MissingPropertyException, NullValueNotAllowedException,
        StringTooLongException, StringTooShortException, UnexpectedObjectTypeException, UnknownClassIDException,
        UnknownClassNameException, UnknownEnumValueException,
        com.drarovan.ramona.serial.ValueOutOfRangeException, IOException {
    assert Assert.check(document != null);
    assert Assert.check(document instanceof DocumentModel);
    // With assertions disabled, a document of another type is silently ignored rather than
    // rejected.
    if (document instanceof DocumentModel) {
        // The content is deserialized into a temporary model and then loaded into the given
        // document, so callers keep the same document instance.
        final DocumentModel data = (DocumentModel) getGlobalEnvironment().getFileFactory().deserialize(content);
        ((DocumentModel) document).loadFrom((DocumentData) data, true);
    }
}

@Override
public void attachLocation(final Object document, final LocalFileLocation location,
                           final LibraryMetadata derivedMeta) {
    assert Assert.check(document != null);
    assert Assert.check(location != null);
    // Documents that are not document models keep no location.
    if (document instanceof DocumentModel) {
        ((DocumentModel) document).setLocation(location, derivedMeta);
    }
}

@Override
public ModuleRegistry getModuleRegistry() {
    return featureRegistry;
}

@Override
public void showDocument(final ProjectDocument document) {
    final AbstractDocumentView docView = findViewFor(document);
    // Every shown document must already have a view, and that view must also be a document
    // observer for the cast below.
    assert Assert.check(docView != null);
    activeDocument3.addDocumentObserver((DocumentObserver2) docView);
    getExportTarget().findPanelFor(docView).resetFlags();
}

private void dispatchMgr(final ValuePair3 values3d) {
    final MergedProperties res = (MergedProperties) values3d.getFirst();
    // Runs immediately on the UI thread, otherwise defers, because applying format settings is
    // only allowed on the UI thread; only the first value of the pair is used.
    if (isUiThread()) {
        applyMgr(res);
    }
    else {
        postToUi(() -> applyMgr(res));
    }
}

private void applyMgr(final MergedProperties res) {
    assert Assert.checkState(isUiThread());
    applyFormatSettings(res);
}

@Override
public void attachTestNode(final TestNode widget) {
    assert Assert.check(isUiThread());
    assert Assert.check(widget != null);
    // At most one test node can be attached at a time.
    assert Assert.check(modalTask == null);
    modalTask = widget;
}

@Override
public void detachTestNode(final TestNode widget) {
    assert Assert.check(isUiThread());
    assert Assert.check(widget != null);
    // Detaching must pass the same node that was attached; it also sets the closing flag, which
    // this class never clears.
    assert Assert.check(modalTask == widget);
    closing2 = true;
    modalTask = null;
}

private boolean paused;

@Override
public void pause() {
    assert Assert.check(isUiThread());
    // Pause and resume must strictly alternate on the UI thread; a second pause or resume without
    // the other trips the assertion.
    assert Assert.check(!paused);
    paused = true;
}

@Override
public void resume() {
    assert Assert.check(isUiThread());
    assert Assert.check(paused);
    paused = false;
}

@Override
public CacheFile getUserGuideFile(String name) {
    return MainWindow.getUserGuideFile(name);
}

@Override
public CacheFile getScriptingGuideFile() {
    return MainWindow.getScriptingGuideFile();
}

@Override
public CacheFile getScriptingApiFile() {
    return MainWindow.getScriptingApiFile();
}

/**
 * Preconditions: UI thread, a state with an owner, not yet free, and no editor bound yet.
 */
@Override
public void initDevice(final LayerDevice device) {
    assert Assert.check(isUiThread());
    final DeviceState state = device.getState();
    assert Assert.check(state != null);
    assert Assert.check(state.getOwner() != null);
    assert Assert.check(!state.isFree());
    assert Assert.check(state.getBinding() == null);
    final DeviceEditor editor = DeviceEditor.create((DeviceSource)state.getOwner());
    final boolean dc = AppContext.current().getLicenseInfo().isEnabled();
    final boolean busy2 = state.getDevice().getConfig().isDefaultTrack();
    // The flag is true when the license state and the default-track state agree: licensed with a
    // default track gives true, unlicensed with a non-default track gives true, and either mixed
    // case gives false.
    final boolean required5 = dc ? busy2 : !busy2;
    // Only a matching license/track state with an active component gets its own view context
    final ViewContext vc = required5 && ActiveState.currentComponent != null ? this.resolveViewContext(ActiveState.currentComponent, editor) : AppResolver.INSTANCE41;
    // The crash report is registered under the editor key before the editor is bound to the state.
    EditorDelegate.register(editor.getKey(), state.getDevice().findEngineCrashReport());
    state.setBinding((StatusCheckable)editor);
    Component w = ActiveState.currentComponent;
    if (w == null) {
        final int index = device.getConfig().getIndex();
        if (index >= 0 && activeDocument3 != null) {
            // The stored index is clamped into the document's range, so index 7 with 3 components
            // picks component 2; a negative index skips this lookup entirely.
            w = activeDocument3.getComponent(MathUtils.clamp(index, 0, activeDocument3.getCount() - 1));
        }
    }
    // Falls back to the export target when there is no current component and no usable document
    // slot, so the editor always gets a parent.
    if (w == null) {
        w = this.getExportTarget();
    }
    editor.attach(w, vc);
    // Postcondition: attaching flips the state from bound-but-not-free to free, and the binding
    // set above must still be this editor.
    assert Assert.check(state.isFree());
    assert Assert.check(state.getBinding() == editor);
}

@Override
public void linkDevices(ChainDevice owner, ChainDevice device) {
    // Only layer devices whose state is already free are linked; anything else is ignored.
    if (device instanceof LayerDevice) {
        final LayerDevice layerDevice = (LayerDevice)device;
        if (layerDevice.getState().isFree()) {
            this.linkDeviceChain(owner, layerDevice);
        }
    }
}

@Override
public void unlinkDevices(ChainDevice owner, ChainDevice device) {
    // Only layer devices that still carry a bound editor are unlinked.
    if (device instanceof LayerDevice) {
        final LayerDevice layerDevice = (LayerDevice)device;
        if (layerDevice.getState().getBinding() != null) {
            this.unlinkDeviceChain(owner, layerDevice);
        }
    }
}

private void linkDeviceChain(final ChainDevice owner, final LayerDevice device) {
    assert Assert.check(isUiThread());
    final DeviceEditor editor = (DeviceEditor)device.getState().getBinding();
    assert Assert.check(editor != null);
    assert Assert.check(editor.isActive());
    // The asserts are repeated as runtime checks so that, with assertions disabled, an unbound or
    // inactive editor is skipped instead of dereferenced.
    if (editor != null && editor.isActive()) {
        final MainWindow w = MainWindow.fromPanel(editor);
        assert Assert.check(w != null);
        if (w == null) {
            return;
        }
        final ViewContext oc = editor.getViewContext();
        assert Assert.check(oc != null);
        if (oc == null) {
            return;
        }
        // The editor is reset before the owner's editor is attached to the same window and view
        // context.
        editor.reset();
        // Only layer-device owners that still have an owner get an editor attached; other owners
        // only see the reset above.
        if (owner instanceof LayerDevice && ((LayerDevice)owner).getState().getOwner() != null) {
            final DeviceState state = ((LayerDevice)owner).getState();
            assert Assert.check(state != null);
            assert Assert.check(state.getOwner() != null);
            assert Assert.check(!state.isFree());
            final DeviceOwner devSource = state.getOwner();
            DeviceEditor targetEditor;
            // An existing binding on the owner is reused; a new editor is created and bound only
            // when none exists, so the owner state never holds two editors.
            if (state.getBinding() != null) {
                targetEditor = (DeviceEditor)state.getBinding();
            }
            else {
                targetEditor = DeviceEditor.create((DeviceSource)devSource);
                state.setBinding((StatusCheckable)targetEditor);
            }
            targetEditor.attach(w, oc);
        }
    }
}

private void unlinkDeviceChain(final ChainDevice owner, final LayerDevice device) {
    final DeviceEditor editor = (DeviceEditor)device.getState().getBinding();
    assert Assert.check(editor != null);
    assert Assert.check(!editor.isActive());
    // Only an inactive editor is deactivated; with assertions off an active or missing editor is
    // left untouched.
    if (editor != null && !editor.isActive()) {
        editor.deactivate();
    }
}

@Override
public Session createSession(final List items) {
    // The list must not be empty: its first element becomes the session source and must be a
    // Source.
    final Session sess = new ClipboardPasteTarget2(items, (Source)items.get(0));
    return sess;
}

@Override
public boolean isFeatureLicensed() {
    return this.getLicenseInfo().isEnabled();
}

@Override
public boolean canUsePluginCache() {
    // The DPI check comes first so the plugin cache is not consulted at all when it fails.
    return PluginMetadataRegistry.isDpiAware() && getPluginService().getCache().isUsable();
}

@Override
public boolean checkDevice(final DeviceRef ref, final String name, final String tooltip) {
    final boolean dpiAware = PluginMetadataRegistry.isDpiAware();
    // Unknown devices and non-DPI-aware runs both report false.
    final boolean good = dpiAware && getPluginService().getCache().isKnown(ref, name, tooltip);
    return good;
}

@Override
public void requestPreview(final CacheFile file) {
    PreviewCache.getInstance().generatePreviewAsync(file);
}

@Override
public NodeBinding createBinding(final PresetSourceBase item, final PaintTarget target, final PresetCollection resolver) {
    return createNodeBinding(item, target, resolver);
}

@Override
public ActionItem createAction(final ActionSetting setting) {
    return wrapSignal(setting);
}

@Override
public AudioFileFactory getFileFactory() {
    return getGlobalEnvironment();
}

@Override
public Listenable getListenable() {
    return getPendingRecoveryFlag();
}

@Override
public ValueWrapper wrapValue(final PropertyValue val) {
    return createValueWrapper(val);
}

@Override
public ValueView toValueView(final PropertyValue val) {
    return createValueView(val);
}

@Override
public ProjectFileLoader toFileLoader(final FileSource src) {
    return createFileLoader(src);
}

@Override
public Parameter4 getTertiaryValueSetting() {
    return tertiaryValueSetting();
}

@Override
public Parameter4 getSecondaryValueSetting() {
    return secondaryValueSetting();
}

@Override
public Parameter4 getPrimaryValueSetting() {
    return primaryValueSetting();
}

@Override
public Parameter4 getSecondaryFlagSetting() {
    return secondaryFlagSetting();
}

@Override
public Parameter4 getPrimaryFlagSetting() {
    return primaryFlagSetting();
}

@Override
public Parameter4 getMicroModeSetting() {
    return microModeSetting();
}

@Override
public Parameter4 getMinWidthSetting() {
    return minWidthSetting();
}

@Override
public CdlProvider getCdl() {
    return getCdlFactory();
}

@Override
public ClipSource3 getClipSource() {
    return getTheme();
}

@Override
public PrefsSet getPrimaryPrefsView() {
    return getPrimaryPrefs();
}

@Override
public PrefsSet getSecondaryPrefsView() {
    return getSecondaryPrefs();
}

@Override
public Object createDocument() {
    return newDocument();
}

@Override
public Object toDocumentObject(final DocumentSource doz) {
    return toDocument(doz);
}

@Override
public Object readEntryAsObject(final ChainDevice container) {
    return readEntry(container);
}

@Override
public Object getSettingsObject() {
    return getGlobalSettings();
}

@Override
public LoadTask2 createLoadTask(final int capacity) {
    return createBuffer(capacity);
}

/**
 * Title properties are tried in a fixed order, and the first one that is a label value wins; a
 * property of another type is skipped rather than ending the search. Non-groups and groups with
 * none of these give null.
 */
private static LabelValue findDisplayTitle(final ProcessorHost node) {
    if (node instanceof Group) {
        final Group group = (Group)node;
        PropertyValue prop = group.getProperty("displayed_title");
        if (prop instanceof LabelValue) {
            return (LabelValue)prop;
        }
        prop = group.getProperty("display_title");
        if (prop instanceof LabelValue) {
            return (LabelValue)prop;
        }
        prop = group.getProperty("title");
        if (prop instanceof LabelValue) {
            return (LabelValue)prop;
        }
        prop = group.getProperty("name");
        if (prop instanceof LabelValue) {
            return (LabelValue)prop;
        }
    }
    return null;
}

private void finishStartup(final StartupEvent lw) {
    // Code 1 ends the process with status 0 before any activation or window work.
    if (lw.getCode() == 1) {
        System.exit(0);
    }
    final String code = activationManager.getActivationCode();
    // Without an activation code a demo user is set up; otherwise the code becomes the display
    // name, and the main window opens in both cases.
    if (code == null) {
        ensureDemoUser();
    }
    else {
        this.displayName.setValue(code);
    }
    this.startMainWindow();
}

private void updateTitle(final StartupEvent lw) {
    final String code = activationManager.getActivationCode();
    // The display name changes only when an activation code exists; a missing code leaves the
    // previous value.
    if (code != null) {
        this.displayName.setValue(code);
    }
}

private void replaceSessionFromPair(final ValuePair3 tData) {
    // The display type is read on the calling thread, so the posted replacement uses the layout
    // that was current at call time.
    final boolean track = getCurrentDisplay() instanceof DisplayLayout;
    this.postToUi(() -> this.replaceActiveSession((TrackList) tData.getFirst(), track));
}

private void applyPairOnUi(final ValuePair3 activation) {
    // Both states are taken from the pair before posting, so the UI update sees the values as they
    // were at call time.
    final ActivationState oldState = (ActivationState)activation.getFirst();
    final ActivationState newState = (ActivationState)activation.getSecond();
    this.postToUi(() -> this.updateActivationState(oldState, newState));
}
}
