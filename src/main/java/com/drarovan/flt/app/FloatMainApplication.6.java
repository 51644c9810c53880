package com.drarovan.flt.app;
import com.drarovan.base.io.CouldNotCopyFileException;
import com.drarovan.base.io.FileUtils2;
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
import com.drarovan.base.testing.TestRegistry;
import com.drarovan.flt.app.testing.TestableApplication;
import com.drarovan.flt.app.testing.tests.ImageFileTests;
import com.drarovan.flt.app.testing.tests.TestSuiteFactory;
import com.drarovan.flt.document.file.FileNameHolder;
import com.drarovan.flt.document.file.ProjectDirectory;
import com.drarovan.flt.document_view_settings.DocumentViewSettings;
import com.drarovan.flt.packaging.core.PackageDirs;
import com.drarovan.flt.packaging.core.Packaging;
import com.drarovan.flt.prefs.NewProjectSettings;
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
import com.drarovan.widget.tests.GUIToolkitTests;
import com.drarovan.windowing_system.FileDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import unnamed.ApplicationEvent;
import unnamed.ApplicationEventListener;
import unnamed.BackgroundTasks;
import unnamed.ControllerList;
import unnamed.DebugAssert;
import unnamed.DocumentController;
import unnamed.DocumentCreator;
import unnamed.DocumentHost;
import unnamed.DocumentManager;
import unnamed.DocumentOpenCallback;
import unnamed.DocumentOpener;
import unnamed.DocumentSaver;
import unnamed.DocumentSelector;
import unnamed.FileKind;
import unnamed.FileValidator;
import unnamed.InstallListener;
import unnamed.LoadedProject;
import unnamed.MessageDialogs;
import unnamed.OpenProjectList;
import unnamed.OpenWindow;
import unnamed.ParentWindow;
import unnamed.PendingDocumentCallback;
import unnamed.Prj;
import unnamed.ProjectFileKind;
import unnamed.RemoteHostInfo;
import unnamed.RemoteSessionHost;
import unnamed.SelectableDocument;
import unnamed.SessionBuilder;
import unnamed.TemplateFileKind;

public class FloatMainApplication extends StudioApplication implements DocumentCreator, TestableApplication, DocumentOpener,
                                      DocumentHost, DocumentSaver, RemoteSessionHost {

  private final Color2 palette = new Color2(this, false);
  private DocumentManager documentManager;

  private final ControllerList projectList = new ControllerList();

  private final ControllerList documentViews = new ControllerList();

  private DocumentSelector activeDocument3;
  private final AutoSaver autoSaver = new AutoSaver(this);
  private boolean busy;
  /**
   * Nesting depth of beginBatch/endBatch; stays at zero or above.
   */
  private int batchDepth;
  /**
   * Callbacks waiting for their document's engine; they are run or discarded in endBatch.
   */
  private List deferredCallbacks = new ArrayList();
  private TestNode modalTask;
  private boolean paused;

  /**
   * awaitReady blocks until this latch reaches zero; a single countDown releases all waiters.
   */
  private final CountDownLatch readyLatch = new CountDownLatch(1);
  private final ApplicationEventListener activationHandler = event -> dispatchMgr((ApplicationEvent) event);

  public void createNewDocument(final DocumentHost parent, final Set kinds) {
    assert DebugAssert.isTrue(isEventThread());
    assert DebugAssert.isTrue(parent != null);
    assert DebugAssert.isTrue(kinds != null);

    // While busy is set, the create and open entry points return without acting. The open and
    // template paths report it to the callback as quitting.
    if (busy) {
      return;
    }
    // When only one project may be open, this asks to close the current one and returns false. The
    // whole call is then rerun with the same arguments from the close callback, so the steps below
    // do not run twice.
    if (!runAfterSavePrompt(() -> createNewDocument(parent, kinds))) {
      return;
    }
    final NewProjectSettings prefs = getPreferences().getNewProjectSettings();
    // A template is used only when the preference is on, a template is set, and templates are
    // enabled. Otherwise an empty default project is built.
    if (prefs.isUseTemplate() && prefs.hasTemplate() && getNavigationState().getTemplatesEnabled().getBoolValue()) {
      final File file = prefs.getTemplateFile();
      if (file != null && file.exists()) {
        createFromTemplateFile(parent, kinds, file, getDefaultParentWindow(),
                new TemplateCreateCallback(this, prefs, kinds));
      }
      else {
        // The template preference is turned off before the warning. The retry from the warning's
        // callback then builds a default project instead of warning again.
        prefs.setUseTemplate(false);
        MessageDialogs.showWarning(null, "new_document.template_not_found",
                new Object[]{prefs.getTemplateName()}, () -> createNewDocument(parent, kinds));
      }
      return;
    }
    final Prj document = Prj.createNew(getEngineLabel());
    document.addDefaultContent();
    document.setUntitled(true);
    // Untitled projects get their own temp folder named after the document id.
    final File tmpDir = new File(tempProjectsDir(), document.getId().toString());
    document.setProjectDirectory(tmpDir.getPath());
    // Passes the current project count, for example 2 with two projects open, as the slot
    // argument.
    saveDocumentOf(document, DocumentViewSettings.createDefault(), this,
            getProjects().size(), kinds);
    // Marked ready only after the controller has been built.
    document.setReady(true);
  }

  @Override
  public TestRegistry createTestRegistry() {
    final TestRegistry trs = TestSuiteFactory.buildTestEnvironment(this);
    trs.addTest(new GUIToolkitTests());
    trs.addTest(new ImageFileTests());
    return trs;
  }

  @Override
  public void awaitReady() {
    try {
      readyLatch.await();
    } catch (final InterruptedException e) {
      e.printStackTrace();
    }
  }

  @Override
  public Prj createSizedProject(final int xBars, final int yBars,
                                final DocumentHost parent) {
    assert DebugAssert.expect(isEventThread());
    return buildSizedProject(xBars, yBars, parent,
            EnumSet.of(ChannelFacet.SELECT)).getProject();
  }

  public ProjectController buildSizedProject(
          final int bars, final int scenes, final DocumentHost parent,
          final Set channelFacets) {
    final Prj document = Prj.createNew(getEngineLabel());
    document.setInitialSize(bars, scenes);
    document.setUntitled(true);
    final File tmpDir = new File(tempProjectsDir(), document.getId().toString());
    document.setProjectDirectory(tmpDir.getPath());
    // Fixed to the requested bars and scenes; createSizedProject passes xBars and yBars here.
    document.setFixedSize(true);
    final ProjectController controller = saveDocumentOf(document,
            DocumentViewSettings.createDefault(), parent, getProjects().size(), channelFacets);
    document.setReady(true);
    return controller;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void createDocument(final Set facets, final ParentWindow location) {
    createFromTemplate(this, facets, location);
  }

  public void createFromTemplate(
          final DocumentHost parent, final Set channels,
          final ParentWindow location) {
    assert DebugAssert.isTrue(isEventThread());
    if (busy) {
      return;
    }
    if (!StudioApplication.getInstance()
            .getNavigationState().getTemplatesEnabled().getBoolValue()) {
      return;
    }
    final CreateFromTemplateTask task = new CreateFromTemplateTask(
            this, parent, channels, location);
    BackgroundTasks.schedule(getGlobalEnvironment(), task).start(location);
  }

  public void createFromTemplateFile(
          final DocumentHost parent,
          final Set channels, final File templateFile,
          final ParentWindow location) {
    createFromTemplateFile(parent, channels, templateFile, location,
            new TemplateLoadCallback(this, location));
  }

  public void createFromTemplateFile(
          final DocumentHost parent,
          final Set channels, final File templateFile,
          final ParentWindow tempDir, final DocumentOpenCallback openView) {
    // Each early return still reports to openView when it is given, so the caller's callback is
    // not left waiting.
    if (busy) {
      if (openView != null) {
        openView.failed("Application is about to quit");
      }
      return;
    }
    if (!getNavigationState().getTemplatesEnabled().getBoolValue()) {
      if (openView != null) {
        openView.failed("Can't use project template");
      }
      return;
    }
    if (!runAfterSavePrompt(
            () -> createFromTemplateFile(parent, channels, templateFile,
                    tempDir, openView))) {
      return;
    }
    final TemplateCopyTask task = new TemplateCopyTask(this, parent,
            channels, templateFile, openView);
    task.start();
  }

  public File tempProjectsDir() {
    return new File(getTempRoot(), "temp-projects");
  }

  @Override
  public void attachRemoteHost(
          final RemoteHostInfo host, final DocumentSelector války) {
    assert DebugAssert.isTrue(isEventThread());
    new RemoteConnectTask(host.getAddress().getHostAddress(), host.getPort(),
            host.getName(), getEngineLabel(), "", války).start();
  }

  protected void attachDocument(
          final ProjectEngineSession engine,
          final DocumentSelector house) {
    assert DebugAssert.isTrue(engine != null);
    assert DebugAssert.isTrue(isEventThread());

    final SessionBuilder builder = engine.getBuilder();
    builder.applyState(builder.getInitialState());
    registerComponent(builder);

    final DocumentController controller = engine.getController();
    controller.initialize();
    engine.getEngineInfo().configure(getEngineLabel(), getPlatformName(),
            getLocale(), getAutoSaveDelay());
    // The controller is added to both lists before updatePendingRecoveryFlag, so the flag takes
    // the new project into account.
    documentViews.add(controller);
    projectList.add(controller);
    updatePendingRecoveryFlag();
    // A null house leaves the new controller unselected.
    if (house != null) {
      house.select((SelectableDocument) controller);
    }
    final ProjectBase rootStudio = new ProjectBase(controller,
            builder);
    documentManager.register(rootStudio);
    // finish runs last, after the project has been registered with documentManager.
    builder.finish();
  }

  /**
   * Matches only Prj documents whose path string equals the file's absolute path. getAbsolutePath
   * does not collapse "..", so a differently spelled path does not match.
   */
  public DocumentController findOpenProject(final File file) {
    final String absolutePath = file.getAbsolutePath();
    for (int i = 0; i < projectList.size(); i++) {
      final DocumentController controller = (DocumentController) projectList
              .get(i);
      final com.drarovan.flt.document.core.iface.ProjectDocument doc = controller.getDocument();
      if ((doc instanceof Prj)
              && doc.getPath().equals(absolutePath)) {
        return controller;
      }
    }
    return null;
  }

  /**
   * Unknown kinds are ignored. Projects and templates both open by path, and packages install with
   * no listener.
   */
  public void openPath(final String path) {
    final FileKind kind = FileKind
            .forPath(path);
    if (kind instanceof ProjectFileKind) {
      openDocumentPath(path);
    }
    else if (kind instanceof TemplateFileKind) {
      openDocumentPath(path);
    }
    else if (kind instanceof com.drarovan.flt.packaging.core.PackageFileKind) {
      installPackage(new File(path), (InstallListener) null);
    }
  }

  @Override
  public final void openFileAtSlot(
          final String path, final int trackSlotIndex,
          final DocumentOpenCallback view) {
    int mode = 1;
    openFileAtSlot(path, trackSlotIndex, true);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void openDocumentInSlot(
          final String path, final int trackSlotIndex,
          final Set channels,
          final DocumentOpenCallback view) {
    openDocumentAt(path, this, trackSlotIndex, channels, view);
  }

  @SuppressWarnings("unchecked")
  public final void openDocument(
          final String path, final DocumentHost parent,
          final Set channels,
          final DocumentOpenCallback view) {
    openDocumentAt(path, parent, getProjects().size(),
            channels, view);
  }

  // Returns false when the open project has to be closed first; the action is then run from the close callback.
  private boolean runAfterSavePrompt(final Runnable action) {
    if (getNavigationState().getMultipleProjectsAllowed().getBoolValue()) {
      return true;
    }
    final OpenProjectList models = getProjects();
    if (models.isEmpty()) {
      return true;
    }
    // Only the first open project is asked to close. The action goes to its close confirmation
    // wrapped in a RunnableCallback.
    final DocumentController controller = (DocumentController) models.get(0);
    final Prj mdl = (Prj) controller
            .getDocument();
    mdl.getCloseHandler().confirmClose(mdl, new RunnableCallback(this, action));
    return false;
  }

  public void openDocumentAt(
          final String path, final DocumentHost parent,
          final int trackSlotIndex, final Set channels,
          final DocumentOpenCallback view) {
    assert DebugAssert.isTrue(isEventThread());
    assert DebugAssert.isTrue(parent != null);
    assert DebugAssert.isTrue(channels != null);
    if (busy) {
      if (view != null) {
        view.failed("Cannot open document while quitting");
      }
      return;
    }
    if (!runAfterSavePrompt(
            () -> openDocumentAt(path, parent, trackSlotIndex, channels, view))) {
      return;
    }
    final File file = new File(path);
    final DocumentController controller = findOpenProject(file);
    final boolean select = channels.contains(ChannelFacet.SELECT);
    // An already open project is reported to view and not reloaded. It is selected when SELECT was
    // asked for or nothing is selected yet.
    if (controller != null) {
      if (view != null) {
        view.opened(controller);
      }
      if (activeDocument3 != null
              && (select || activeDocument3.getSelected() == null)) {
        activeDocument3.select((SelectableDocument) controller);
      }
    }
    else if (TemplateFileKind.getDefault().matches(file)) {
      createFromTemplateFile(parent, channels, file, getDefaultParentWindow(), view);
    }
    else {
      ProjectLoader.load(file, trackSlotIndex, parent, channels, view);
    }
  }

  @Override
  public boolean isModified() {
    // While a modal task runs or the app is paused, the application reports no unsaved changes.
    if (hasModalTask() || paused) {
      return false;
    }
    return super.isModified();
  }

  @Override
  @SuppressWarnings("unchecked")
  public void openProjectFile(
          final File path, final DocumentHost parent,
          final DocumentOpenCallback view) {
    assert DebugAssert.isTrue(isEventThread());
    openDocument(path.getPath(), parent, EnumSet.of(ChannelFacet.SELECT),
            new OpenDocumentCallback(this, view));
  }

  public LoadedProject loadProjectFile(
          final File file)
          throws CannotConvertTypeException,
          InvalidClassIdentifierException,
          InvalidDocumentException,
          InvalidPropertyIdentifierException,
          InvalidUUIDException,
          InvalidCharInStringException,
          UnknownStringEncodingException,
          UnknownTypeIdentifierException,
          DocumentConversionException,
          IncorrectMaginNumberException,
          InvalidDocumentVersionException,
          InvalidFileHeaderException,
          InvalidMetaDataClassNameException,
          InvalidMetaDataValueException,
          MissingMetaDataValueException,
          UnknownSerializationFormatException,
          UnnamedMetaValueException,
          UnsupportedFileFormatVersionException,
          InvalidItemFoundInObjectListException,
          ScannerException, UnexpectedIdentifierException,
          UnexpectedTokenException,
          com.drarovan.base.serial.json.UnknownTypeIdentifierException,
          ValueOutOfRangeException,
          CannotReadAbstractObjectException,
          CouldNotReadRelationshipItemException,
          ExpectedStringToObjectMapForPerDisplayRelationshipException,
          InvalidNumberOfObjectsInOneToManyRelationshipException,
          MissingPropertyException, NullValueNotAllowedException,
          StringTooLongException, StringTooShortException,
          UnexpectedObjectTypeException, UnknownClassIDException,
          UnknownClassNameException, UnknownEnumValueException,
          com.drarovan.ramona.serial.ValueOutOfRangeException,
          IOException {
    // Loading parses the file, so it must run off the GUI event thread.
    assert DebugAssert.check(!isEventThread(),
            "Should not open documents on the GUI event thread as this will cause it to block");
    FileValidator.validate(file);
    final ProjectDirectory rootDir = com.drarovan.flt.document.file.ProjectDirectory
            .forFile(file);
    // A file outside any project directory is rejected before it is parsed.
    if (rootDir == null) {
      throw new IOException(file.getAbsolutePath() + " is not in a project directory");
    }
    final Prj document = Prj.load(file, getEngineLabel());
    if(document.hasPluginStates()) {
      copyPluginStates(rootDir, document);
    }
    document.setProjectDirectory(rootDir.getRoot().getAbsolutePath());
    document.setUntitled(false);
    final File dir = PackageDirs
            .findPackageDir(file);
    // A packaged project reads "view-settings" from its package dir; otherwise the document's own
    // settings file is used.
    DocumentViewSettings viewSettings = null;
    if (dir != null) {
      viewSettings = DocumentViewSettings.load(new File(
              dir, "view-settings"));
    }
    else {
      viewSettings = DocumentViewSettings.load(DocumentViewSettings.getSettingsFile(
              (com.drarovan.flt.document.core.iface.ProjectDocument) document));
    }
    if (dir != null) {
      document.setPackageDirectory(dir);
    }
    // Cleared after the setters above, so the project opens unmodified.
    document.setModified(false);
    // A document counts as packaged exactly when a package dir was found for its file.
    assert DebugAssert.isTrue(document.isPackaged() == (dir != null));
    return new LoadedProject(document, viewSettings);
  }

  void beginBatch() {
    assert DebugAssert.isTrue(batchDepth >= 0);
    assert DebugAssert.isTrue(isEventThread());
    batchDepth += 1;
  }

  /**
   * Must pair with an earlier beginBatch, so the depth never goes below zero. Every end, at any
   * depth, runs the pending callbacks whose document already has an engine and removes them. The
   * others wait for a later end.
   */
  void endBatch() {
    assert DebugAssert.isTrue(batchDepth > 0);
    assert DebugAssert.isTrue(isEventThread());
    batchDepth -= 1;
    final Iterator it = deferredCallbacks.iterator();
    while (it.hasNext()) {
      final PendingDocumentCallback cb = (PendingDocumentCallback) it.next();
      final com.drarovan.flt.document.core.iface.ProjectDocument doc = cb.getDocument();
      assert DebugAssert.isTrue(doc != null);
      // The null check matters when asserts are disabled, which is the Java default.
      if (doc != null && lookupEngine(doc) != null) {
        cb.invoke(getApplicationContext());
        it.remove();
      }
    }
    // When the outermost batch closes, callbacks whose document still has no engine are dropped,
    // not kept for a later batch.
    if (batchDepth == 0) {
      deferredCallbacks.clear();
    }
  }

  public boolean isBatching() {
    assert DebugAssert.isTrue(isEventThread());
    return batchDepth > 0;
  }

  protected boolean hasModalTask() {
    return modalTask != null;
  }

  protected boolean canRunAutomatically() {
    return !hasModalTask() && !paused;
  }

  /**
   * Copies each plugin state the document references from the project's plugin-states folder into
   * the application's plugin state directory, under the same key.
   */
  private void copyPluginStates(
          final ProjectDirectory docDir,
          final Prj document) {
    final Set keys = new HashSet();
    document.collectPluginStateIds(keys);
    // When the document references no plugin states, nothing is copied and the destination
    // directory is not created.
    if (keys.isEmpty()) {
      return;
    }
    final File pluginStatesDir = new File(docDir.getRoot(),
            "plugin-states");
    // A project without a plugin-states folder is not an error; its states are simply not copied.
    if (!pluginStatesDir.isDirectory()) {
      return;
    }
    final File dstDir = getPluginStateDir();
    dstDir.mkdirs();
    for (final String key : (Set<String>)keys) {
      final File item = new File(pluginStatesDir, key);
      final File destFile = new File(dstDir, key);
      // Keys come from the loaded document, so each one is checked against both the source and the
      // destination directory before copying. A key that escapes either directory is reported and
      // skipped, and the load goes on.
      if (!isWithinDirectory(pluginStatesDir, item) || !isWithinDirectory(dstDir, destFile)) {
        System.err
                .println("Ignoring plugin state file outside its directory: " + key);
        continue;
      }
      // A failed copy is only logged. The remaining keys are still copied and the project load
      // continues.
      try {
        FileUtils2.copy(item, destFile);
      }
      catch (final CouldNotCopyFileException e) {
        System.err
                .println("Error copying plugin state file in project dir to plugin states directory");
      }
    }
  }

  /**
   * Returns true only when file, after both paths are made absolute and "." and ".." are
   * collapsed, lies strictly below dir. The directory itself counts as outside. Example: dir
   * "/p/plugin-states" with key "../x" normalizes to "/p/x", which does not start with the base,
   * so the result is false. A path string the platform cannot parse also gives false.
   */
  private static boolean isWithinDirectory(final File dir, final File file) {
    try {
      final Path base = dir.toPath().toAbsolutePath().normalize();
      final Path target = file.toPath().toAbsolutePath().normalize();
      return !target.equals(base) && target.startsWith(base);
    }
    catch (final InvalidPathException e) {
      return false;
    }
  }

  @Override
  public final void saveOpenDocument(
          final DocumentController softwareUnit, final boolean removeFromRecents,
          final boolean playSound, final ParentWindow location,
          final SaveCompletionListener after) {
    final String path = softwareUnit.getDocument().getPath();
    // An empty path, or a file the project directory holds a stored name for, goes through the
    // Save dialog with that name. Otherwise the project is written straight back to its current
    // path.
    boolean askForName = path.isEmpty();
    String name = softwareUnit.getDocument().getName();
    if (!askForName) {
      final File file = new File(path);
      final ProjectDirectory project = ProjectDirectory
              .forFile(file);
      if (project != null) {
        final FileNameHolder filenameFile = project
                .lookupFileName(file);
        if (filenameFile != null) {
          askForName = true;
          name = filenameFile.getText();
        }
      }
    }
    if (askForName) {
      saveDocument(softwareUnit, name, removeFromRecents, playSound,
              location, after);
    }
    else {
      exportProject(softwareUnit, new File(path), removeFromRecents,
              playSound, after);
    }
  }

  @Override
  public void saveProjectTo(
          final Prj mdl, final String dir) {
    final ProjectController primary = findProjectController(mdl);
    if (primary == null) {
      return;
    }
    exportProject(primary, new File(dir), false, false, null);
  }

  @Override
  public final void saveOpenProject(
          final DocumentController softwareUnit,
          final boolean removeFromRecents, final boolean playSound,
          final ParentWindow location, final SaveCompletionListener after) {
    saveDocument(softwareUnit, softwareUnit.getDocument().getName(),
            removeFromRecents, playSound, location, after);
  }

  public final void saveDocument(
          final DocumentController softwareUnit, final String name,
          final boolean removeFromRecents, final boolean playSound,
          final ParentWindow location, final SaveCompletionListener after) {
    // A document waiting to close must come with a listener, because a cancel without one calls
    // cancelClose instead.
    assert DebugAssert.isTrue(softwareUnit.getDocument().isClosePending() ? (after != null) : true);
    if (!softwareUnit.canSave()) {
      return;
    }
    final com.drarovan.flt.document.core.iface.ProjectDocument mdl = softwareUnit
            .getDocument();
    // A save already in progress or a read-only document is ignored without calling after.
    if (mdl.isSaving() || mdl.isReadOnly()) {
      return;
    }
    final FileDialog dlg;
    // The dialog is owned by the given window, else the window of the first active change event,
    // else the primary window.
    if (location != null) {
      dlg = location.createFileDialog();
    }
    else {
      final List events = activeChangeEvents();
      if (!events.isEmpty()) {
        dlg = ((OpenWindow) events.get(0)).createFileDialog();
      }
      else {
        dlg = getDisplayState().getPrimaryWindow().createFileDialog();
      }
    }
    dlg.setTitle("Save Project");
    final ProjectFileKind projectKind = ProjectFileKind
            .getDefault();
    dlg.setFileKind(projectKind);
    dlg.setSaveMode(true);
    String path = mdl.getDirectoryPath();
    // Temporary or pathless documents start the dialog in the document store.
    File dir = path.isEmpty() || mdl.isTemporary() ? StudioApplication.getInstance()
            .getDocumentStore() : new File(path);
    dlg.setDirectory(dir);
    // Example: name "Song" proposes dir/Song.<project extension>.
    File initialFile = new File(dir, name + "."
            + projectKind.getExtension());
    dlg.setFile(initialFile);
    dlg.setCompletionHandler(result -> {
      if (dlg.isCancelled()) {
        busy = false;
        if (after != null) {
          after.documentSaveCompleted(false);
        }
        else {
          assert DebugAssert.check(!mdl.isClosePending());
          if (mdl.isClosePending()) {
            softwareUnit.cancelClose();
          }
        }
        assert DebugAssert.isTrue(!softwareUnit.isSavePending());
        assert DebugAssert.check(!mdl.isSaving());
      }
      else {
        File file = dlg.getSelectedFile();
        // Saving into the auto-backups folder is refused. The warning's callback reopens the whole
        // dialog with the same arguments.
        if (com.drarovan.flt.document.file.ProjectDirectory
                .isInAutoBackupsFolder(file)) {
          warnAndRetry(location, "cannot_save_in_auto_backups_folder",
                  () -> saveDocument(softwareUnit, name,
                          removeFromRecents, playSound, location,
                          after));
          return;
        }
        exportProject(softwareUnit, file,
                removeFromRecents, playSound, after);
      }
    });
    dlg.open();
  }

  @Override
  public void exportAsTemplate(
          final DocumentController softwareUnit, final boolean saveAudio,
          final boolean removeFromRecents, final Packaging metaData,
          final ParentWindow location, final Runnable after) {
    if (!softwareUnit.canSave()) {
      return;
    }
    final com.drarovan.flt.document.core.iface.ProjectDocument mdl = softwareUnit
            .getDocument();
    if (mdl.isSaving() || mdl.isReadOnly()) {
      return;
    }
    // The metadata is set on the document before export, so the metadata goes into the template.
    mdl.setPackageMetadata(metaData);
    // Example: name "Drums" gives <templates dir>/Drums.<template extension>/template.bwproject.
    // The assert checks that this folder is found as the package dir.
    final File dir = new File(getDefaultTemplatesDir(),
            metaData.getName()
                    + "."
                    + TemplateFileKind.getDefault().getExtension());
    final File file = new File(dir, "template.bwproject");
    assert DebugAssert.isTrue(dir.equals(PackageDirs
            .findPackageDir(file)));
    exportProject(softwareUnit, file, saveAudio,
            removeFromRecents, null);
  }
}
