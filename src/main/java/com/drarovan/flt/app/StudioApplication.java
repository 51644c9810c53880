/*
 * Serves as the abstract core of the application object. Through the base class's setup hooks it
 * registers mouse cursors, selection and context types, actions, key bindings, action handlers and
 * clipboard modifier maps, and it routes editing commands to the document shown in the active
 * project's current view. It also keeps state the windows share: a nested busy count, the current
 * task, the current selection, an export job that can be suspended and resumed, an overdub session
 * and a debounced reload task. Work such as opening files, windows, serialization and crash
 * reporting is left to abstract methods that a subclass supplies. Several calls come in pairs that
 * must stay balanced: beginBusy with endBusy, startOverdub with stopOverdub, and startExport with
 * finishExport.
 */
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
import com.drarovan.flt.control_surface.proxy.ControlSurfaceObject;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.prefs.DzQ;
import com.drarovan.flt.prefs.GaB;
import com.drarovan.flt.prefs.AudioEngineController;
import com.drarovan.flt.prefs.rjM;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.ramona.core.Group;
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
import com.drarovan.windowing_system.Display;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.TimerTask;
import java.util.function.Consumer;

import unnamed.AM1;
import unnamed.BMJ;
import unnamed.Callback2;
import unnamed.CacheFile;
import unnamed.Component;
import unnamed.Completion;
import unnamed.ActivationManager;
import unnamed.SessionDropLocation;
import unnamed.DN;
import unnamed.Dic;
import unnamed.Drs;
import unnamed.EZ;
import unnamed.PresetCollection;
import unnamed.FK;
import unnamed.FN;
import unnamed.Session;
import unnamed.GG;
import unnamed.GbN;
import unnamed.Hj;
import unnamed.MessageList;
import unnamed.AudioBusType;
import unnamed.AbstractDocumentView;
import unnamed.AudioFileFactory;
import unnamed.NoteLaneHandle;
import unnamed.LOZ;
import unnamed.LabelValue;
import unnamed.OP;
import unnamed.ControlSurfaceServer;
import unnamed.ArrangerNoteSelection;
import unnamed.QF;
import unnamed.QG;
import unnamed.QO;
import unnamed.QP;
import unnamed.QT;
import unnamed.QW;
import unnamed.QZ;
import unnamed.Qb;
import unnamed.Qc;
import unnamed.Qd;
import unnamed.LoopRegionSingleton;
import unnamed.ArrangerClipSelectionBase;
import unnamed.ControlSurfaceSlot;
import unnamed.CueMarkerSelection;
import unnamed.Qu;
import unnamed.ArrangerLoopRegionSelection;
import unnamed.TrackList;
import unnamed.RI;
import unnamed.RJ;
import unnamed.RK;
import unnamed.MultiSampleZoneActions;
import unnamed.SampleZoneActions;
import unnamed.NoteEditorChannelSelection;
import unnamed.RV;
import unnamed.RW;
import unnamed.RX;
import unnamed.DeviceChainSlotSelector;
import unnamed.DeviceLayerSelector;
import unnamed.Re;
import unnamed.Rf;
import unnamed.Rh;
import unnamed.Rr;
import unnamed.LauncherClipSelectionType;
import unnamed.Sa;
import unnamed.Sb;
import unnamed.Se;
import unnamed.SeJ;
import unnamed.Sk;
import unnamed.Sn;
import unnamed.MenuKind;
import unnamed.Su;
import unnamed.Vdz;
import unnamed.WDY;
import unnamed.WjZ;
import unnamed.Xh;
import unnamed.FileOverviewPanel;
import unnamed.FocusKind;
import unnamed.BrowserPanel2;
import unnamed.SearchResultsWidget;
import unnamed.WidgetBase2;
import unnamed.aQk;
import unnamed.aVS;
import unnamed.aZq;
import unnamed.MainWindow;
import unnamed.ChainSlots;
import unnamed.DeviceListener2;
import unnamed.IndexedDevice;
import unnamed.DeviceEventListener;
import unnamed.DisplayHost;
import unnamed.bFk;
import unnamed.bFn;
import unnamed.bFo;
import unnamed.AppContext;
import unnamed.bIY;
import unnamed.bJF;
import unnamed.bJG;
import unnamed.bJI;
import unnamed.bJJ;
import unnamed.bJK;
import unnamed.bJM;
import unnamed.ErrorDialogs;
import unnamed.bJr;
import unnamed.ChangeEvent;
import unnamed.bOj;
import unnamed.bUN;
import unnamed.DropTarget;
import unnamed.DropLocation;
import unnamed.ModifierMapCache;
import unnamed.Assertions3;
import unnamed.bk;
import unnamed.ActionSetting;
import unnamed.Event;
import unnamed.cCX;
import unnamed.InputModifiers;
import unnamed.Clipboard;
import unnamed.ClipboardContent;
import unnamed.DisplayEvent2;
import unnamed.cfG;
import unnamed.cfM;
import unnamed.cfR;
import unnamed.cgj;
import unnamed.TestRunnerPanel;
import unnamed.cwW;
import unnamed.dA;
import unnamed.dgY;
import unnamed.dm;
import unnamed.fMe;
import unnamed.ControlSurfaceContext;
import unnamed.ControlSurfaceSession;
import unnamed.gUs;
import unnamed.Listenable;
import unnamed.hHU;
import unnamed.hTm;
import unnamed.NoteLaneEditor;
import unnamed.inN;
import unnamed.BooleanSetting2;
import unnamed.TimelineEditor;
import unnamed.lP;
import unnamed.PluginDeviceBase;
import unnamed.MappingTarget;
import unnamed.nm;
import unnamed.nq;
import unnamed.MathUtils;
import unnamed.qDt;
import unnamed.rO;
import unnamed.DocumentViewController;
import unnamed.ss;
import unnamed.uHz;
import unnamed.vgH;
import unnamed.TestController;
import unnamed.PaintTarget;
import unnamed.xAU;
import unnamed.xAn;
import unnamed.yFs;
import unnamed.ytV;
import unnamed.PresetSourceBase;

/**
 * Extends bJr and overrides many of its setup hooks. Nearly all of them call the super version
 * first, so the base registrations exist before the ones added here; handleCommand is the
 * exception and calls super only for events it does not handle itself. Many concrete methods below
 * call abstract members, so a subclass must implement those before the paths that use them can
 * run.
 */
public abstract class StudioApplication extends bJr implements Dic, DeviceEventListener,
    com.drarovan.flt.packaging.manager.KWy, unnamed.AppHandle, com.drarovan.flt.prefs.DeviceOwner
{
    /**
     * The cursors are static, so one instance of each is shared by every display. A cursor
     * declared here reaches a display only through the matching Vw(display, cursor) call in
     * LgY(Display), so any new cursor field needs a line there as well.
     */
    public static com.drarovan.windowing_system.MouseCursor pencilTool = new com.drarovan.windowing_system.MouseCursor("pencil");
    public static com.drarovan.windowing_system.MouseCursor timeSelectionTool = new com.drarovan.windowing_system.MouseCursor("time_selection");
    public static com.drarovan.windowing_system.MouseCursor eraserTool = new com.drarovan.windowing_system.MouseCursor("eraser");
    public static com.drarovan.windowing_system.MouseCursor knifeTool = new com.drarovan.windowing_system.MouseCursor("knife");
    public static com.drarovan.windowing_system.MouseCursor clipExtendTool = new com.drarovan.windowing_system.MouseCursor("clip_extend");
    public static com.drarovan.windowing_system.MouseCursor clipExtendLoopTool = new com.drarovan.windowing_system.MouseCursor("clip_extend_loop");
    public static com.drarovan.windowing_system.MouseCursor clipExtendLoopOffTool =
        new com.drarovan.windowing_system.MouseCursor("clip_extend_loop_off");
    public static com.drarovan.windowing_system.MouseCursor loopDurationTool = new com.drarovan.windowing_system.MouseCursor("loop_duration");
    public static com.drarovan.windowing_system.MouseCursor extendLeftTool = new com.drarovan.windowing_system.MouseCursor("extend_left");
    public static com.drarovan.windowing_system.MouseCursor extendRightTool = new com.drarovan.windowing_system.MouseCursor("extend_right");
    public static com.drarovan.windowing_system.MouseCursor eventStretchLeftTool =
        new com.drarovan.windowing_system.MouseCursor("event_stretch_left");
    public static com.drarovan.windowing_system.MouseCursor eventStretchRightTool =
        new com.drarovan.windowing_system.MouseCursor("event_stretch_right");
    public static com.drarovan.windowing_system.MouseCursor markerDragTool = new com.drarovan.windowing_system.MouseCursor("marker_drag");
    public static com.drarovan.windowing_system.MouseCursor fadeInTool = new com.drarovan.windowing_system.MouseCursor("fade_in");
    public static com.drarovan.windowing_system.MouseCursor fadeOutTool = new com.drarovan.windowing_system.MouseCursor("fade_out");
    public static com.drarovan.windowing_system.MouseCursor warpSlideTool = new com.drarovan.windowing_system.MouseCursor("warp_slide");
    public static com.drarovan.windowing_system.MouseCursor curvatureInTool = new com.drarovan.windowing_system.MouseCursor("curvature_in");
    public static com.drarovan.windowing_system.MouseCursor curvatureOutTool = new com.drarovan.windowing_system.MouseCursor("curvature_out");
    public static com.drarovan.windowing_system.MouseCursor curveDragTool = new com.drarovan.windowing_system.MouseCursor("curve_drag");
    public static com.drarovan.windowing_system.MouseCursor pointerAdjustMonoModulationTool =
        new com.drarovan.windowing_system.MouseCursor("pointer_adjust_mono_modulation");
    public static com.drarovan.windowing_system.MouseCursor pointerAdjustPolyModulationTool =
        new com.drarovan.windowing_system.MouseCursor("pointer_adjust_poly_modulation");
    public static com.drarovan.windowing_system.MouseCursor sampleStopTool = new com.drarovan.windowing_system.MouseCursor("sample_stop");
    public static com.drarovan.windowing_system.MouseCursor slideContentTool = new com.drarovan.windowing_system.MouseCursor("slide_content");
    public static com.drarovan.windowing_system.MouseCursor crossfadeTool = new com.drarovan.windowing_system.MouseCursor("crossfade");
    public static com.drarovan.windowing_system.MouseCursor timeSignatureTool = new com.drarovan.windowing_system.MouseCursor("time_signature");
    public static com.drarovan.windowing_system.MouseCursor lineTool = new com.drarovan.windowing_system.MouseCursor("line");
    /** The cursor of drags that show no tool of their own. */
    public static com.drarovan.windowing_system.NamedDataItem defaultCursorStyle = com.drarovan.windowing_system.CursorStyles.DEFAULT;

    /**
     * The same object is returned by je() typed as a MessageList and by getCommandRegistry() typed
     * as xAn, so both views of the registry always agree.
     */
    protected final xAn commandRegistry = new xAn();
    /**
     * Returned by getToolbarModel(), and startExport passes it to each new export job, so every
     * export job works on this one shared instance.
     */
    private final GbN menuNames = new GbN();
    /**
     * Null until setActiveDocument is first called; that setter asserts a non-null argument, so it
     * offers no way to clear the field again.
     */
    private yFs activeDocument;
    /**
     * Package-private. It is non-null only between startOverdub and stopOverdub, and both methods
     * assert this, so they must be called in that order.
     */
    DeviceFacet overdubSession;
    /**
     * True while busyDepth is above zero. It is switched only on the 0-to-1 and 1-to-0 steps of
     * beginBusy and endBusy. AppState and BusyStatus add listeners to it.
     */
    private final BooleanSetting2 busyState = new BooleanSetting2(false);
    /**
     * Counts nested beginBusy calls that have no matching endBusy yet; it must never go below
     * zero.
     */
    private int busyDepth;
    /**
     * Cleared by Fp(Component) when the component being removed is the current task or one that
     * currentTask.dQT accepts; getCurrentTask reads its Hj value.
     */
    private final Drs currentTaskHolder = new CurrentTaskValue(this);
    /**
     * Changed only through setCurrentSelection, which notifies both the old and the new
     * selection's document.
     */
    private GG currentSelection;
    /**
     * startOverdub reads its value once and passes it to the new overdub session; changes made
     * later do not reach that session from here.
     */
    private final BooleanSetting2 overdubFlag = new OverdubFlagSetting(this, false);
    /**
     * Package-private and not final, unlike the other flags; getTrackingFlag returns whatever
     * object the field holds at the time of the call.
     */
    Listenable trackingFlag = new BooleanSetting2(false);
    private final BooleanSetting2 modalFlag = new BooleanSetting2(false);
    /**
     * Created lazily by uhq() on its first call and kept for good after that.
     */
    private TestController testServiceConnection;
    /**
     * Non-null while an export job is open. startExport does nothing while it is set, and
     * finishExport sets it back to null.
     */
    private vgH exportJob;
    /**
     * Position and size of the last export job, saved by finishExport. When it is set, startExport
     * restores the job to it; resumeExport requires it before reopening a job.
     */
    private com.drarovan.base.geom.IntRectangle lastExportRegion;
    /**
     * Child index of the window the last export job ran on; resumeExport uses it to pick the
     * window again.
     */
    private int lastExportSlot;
    /**
     * Set by suspendExport only when a job was open; resumeExport reads it and always clears it.
     */
    private boolean exportPending;
    /**
     * The reload scheduled by handleCommand for DisplayEvent2. At most one is pending, because
     * each new event cancels the previous task before it schedules another.
     */
    private TimerTask pendingCrashTask;
    private final SingletonContexts singletonContexts = new SingletonContexts();
    private final StudioContexts studioContexts = new StudioContexts();
    private final SelectionSources selectionSources = new SelectionSources();
    private final SelectionContexts selectionContexts = new SelectionContexts();
    private final SelectionRoots selectionRoots = new SelectionRoots();
    private final StudioSession studioSession = new StudioSession();

    /**
     * Casts whatever AppContext.Oxt() holds, so a ClassCastException follows if the running
     * application object is not a StudioApplication.
     */
    public static StudioApplication getInstance()
    {
        return (StudioApplication) AppContext.Oxt();
    }

    /** The icons the application's widgets show: the shipped icon set. */
    public unnamed.DefaultIconSet getIconRegistry()
    {
        return unnamed.DefaultIconSet.getInstance();
    }

    private final unnamed.UiSettings uiSettings = new unnamed.UiSettings();

    /** The settings of the user interface (its display profile). */
    public unnamed.UiSettings getUiSettings()
    {
        return uiSettings;
    }

    private final unnamed.AutoScroller autoScroller = new unnamed.AutoScroller();

    /** Scrolls the views that follow playback. */
    public unnamed.AutoScroller getAutoScroller()
    {
        return autoScroller;
    }

    /** The contexts the selection singletons are built on. */
    public SingletonContexts getContextRegistry()
    {
        return singletonContexts;
    }

    public StudioContexts getContexts()
    {
        return studioContexts;
    }

    public SelectionSources getSelectionSources()
    {
        return selectionSources;
    }

    public SelectionContexts getSelectionContexts()
    {
        return selectionContexts;
    }

    public SelectionRoots getSelectionRoots()
    {
        return selectionRoots;
    }

    public StudioSession getSession()
    {
        return studioSession;
    }

    /**
     * Appends the two entries after those of the base class, so they come last in the list.
     */
    @Override
    protected void Vw(List list)
    {
        super.Vw(list);
        list.add("Modules");
        list.add("Modules descriptions");
    }

    /**
     * Passes a fixed name and version string, together with the command-line arguments, to the
     * base constructor.
     */
    protected StudioApplication(String[] args)
    {
        super("Drarovan Studio", "3.0", args);
    }

    @Override
    protected String qDJ()
    {
        return "Drarovan Studio";
    }

    @Override
    public bUN vnQ()
    {
        return sh().fxt();
    }

    /**
     * The only place a ClipRegion is created. createDisplayStateFor routes through it, so a
     * subclass that overrides it must still return a ClipRegion, or the cast in getDisplayState
     * fails.
     */
    protected ClipRegion createDisplayState(Display display)
    {
        return new ClipRegion(this, display);
    }

    public ClipRegion getDisplayState()
    {
        // Calls super.Hht() rather than Hht(): Hht() is overridden below to return
        // getDisplayState(), so calling it here would recurse without end.
        return (ClipRegion) super.Hht();
    }

    @Override
    public void Vw(cgj command, cfR source)
    {
        // The base handles the command first; only for a command whose gcm() is bk.Vw does
        // sh().Z(false) follow.
        super.Vw(command, source);
        if (command.gcm() == bk.Vw)
            sh().Z(false);
    }

    @Override
    protected void LgY(Display display)
    {
        // Registers every cursor field declared at the top of the class on the given display,
        // after the base class has done its own registrations for it.
        super.LgY(display);
        Vw(display, pencilTool);
        Vw(display, timeSelectionTool);
        Vw(display, eraserTool);
        Vw(display, knifeTool);
        Vw(display, clipExtendTool);
        Vw(display, clipExtendLoopTool);
        Vw(display, clipExtendLoopOffTool);
        Vw(display, loopDurationTool);
        Vw(display, extendLeftTool);
        Vw(display, extendRightTool);
        Vw(display, eventStretchLeftTool);
        Vw(display, eventStretchRightTool);
        Vw(display, fadeInTool);
        Vw(display, fadeOutTool);
        Vw(display, markerDragTool);
        Vw(display, warpSlideTool);
        Vw(display, curvatureInTool);
        Vw(display, curvatureOutTool);
        Vw(display, curveDragTool);
        Vw(display, pointerAdjustMonoModulationTool);
        Vw(display, pointerAdjustPolyModulationTool);
        Vw(display, sampleStopTool);
        Vw(display, slideContentTool);
        Vw(display, crossfadeTool);
        Vw(display, timeSignatureTool);
        Vw(display, lineTool);
    }

    @Override
    protected void LgY(List list)
    {
        super.LgY(list);
        // Adds an entry built from the "keyboard-shortcuts" file in the FT() folder and rjM.Fp(),
        // followed by aVS.Vw(), after the base entries.
        list.add(new cfG(new File(FT(), "keyboard-shortcuts"), rjM.Fp()));
        list.add(aVS.Vw());
    }

    @Override
    protected void DWy()
    {
        super.DWy();
        // Registers selection and context types. Several of them, such as
        // ArrangerClipSelectionBase.TYPE, LoopRegionSingleton.LOOP_REGION_SELECTION and Rr.Vw,
        // also appear as the trailing argument of bindings in Vw(cfM).
        Vw(DN.Vw);
        Vw(lP.Vw);
        Vw(FocusKind.BoG);
        Vw(FocusKind.pbi);
        Vw(WidgetBase2.plW);
        Vw(FileOverviewPanel.mdO);
        Vw(FileOverviewPanel.dQT);
        Vw(BrowserPanel2.KL1);
        Vw(SearchResultsWidget.vGw);
        Vw(Qb.Vw);
        Vw(Qc.Vw);
        Vw(LoopRegionSingleton.LOOP_REGION_SELECTION);
        Vw(ArrangerClipSelectionBase.TYPE);
        Vw(CueMarkerSelection.TYPE);
        Vw(Qu.LgY);
        Vw(ArrangerLoopRegionSelection.selectionDescriptor);
        Vw(ArrangerNoteSelection.INSTANCE);
        Vw(QF.LgY);
        Vw(QG.Vw);
        Vw(QO.Vw);
        Vw(QP.Vw);
        Vw(QT.Vw);
        Vw(Se.Vw);
        Vw(RI.Vw);
        Vw(QW.Vw);
        Vw(QZ.LgY);
        Vw(DeviceChainSlotSelector.SELECTION);
        Vw(DeviceLayerSelector.SELECTION);
        Vw(Rf.LgY);
        Vw(Rr.Vw);
        Vw(LauncherClipSelectionType.SELECTION_TYPE);
        Vw(SampleZoneActions.mja);
        Vw(RJ.Vw);
        Vw(RX.Vw);
        Vw(Sb.Vw);
        Vw(Sn.LgY);
        Vw(MenuKind.Fp);
        Vw(Su.Fp);
        Vw(Qd.Vw);
        Vw(RV.Vw);
        Vw(NoteEditorChannelSelection.SETTING);
        Vw(Xh.LgY);
        Vw(Xh.Fp);
        Vw(Xh.BoG);
        Vw(Xh.pbi);
    }

    @Override
    protected void xpJ()
    {
        // Registers the actions. Most go through LgY; the project-selection actions and aOV, TN,
        // oVK and TNK go through Vw instead, so keep each action in the same form when editing the
        // list.
        super.xpJ();
        LgY(bJG.Fp);
        LgY(bJG.mja);
        LgY(bJG.CSN);
        LgY(bJF.iS1);
        LgY(bJF.tYz);
        LgY(bJF.gcm);
        LgY(MainWindow.SHOW_DASHBOARD);
        LgY(MainWindow.SHOW_CONTROLLER_SCRIPT_CONSOLE);
        LgY(bJI.Fp);
        LgY(bJI.BoG);
        LgY(bJI.pbi);
        LgY(bJI.vGw);
        LgY(MainWindow.CREATE_NEW_CONTROL_SURFACE_PROJECT);
        LgY(MainWindow.CHECK_FOR_UPDATES);
        LgY(MainWindow.TOGGLE_PERFORMANCE_PROFILER);
        LgY(bk.Vw);
        LgY(MainWindow.INSTALL_PACKAGE_FILE);
        LgY(MainWindow.SELECT_NEXT_PROJECT_AND_ACTIVATE_AUDIO_ENGINE);
        LgY(MainWindow.SELECT_PREV_PROJECT_AND_ACTIVATE_AUDIO_ENGINE);
        Vw(MainWindow.SELECT_PROJECT);
        Vw(MainWindow.SELECT_PROJECT_AND_ACTIVATE_AUDIO_ENGINE);
        LgY(aZq.Vw);
        // Read once, while xpJ runs: the test runner action is added only if isFeatureEnabled() is
        // true at that moment.
        if (isFeatureEnabled())
            LgY(TestRunnerPanel.OPEN_ACTION);
        LgY(DocumentViewController.collectAndSaveAction);
        LgY(DocumentViewController.activateEngineAction);
        LgY(DocumentViewController.createInstrumentTrackAction);
        LgY(DocumentViewController.createAudioTrackAction);
        LgY(DocumentViewController.createEffectTrackAction);
        LgY(DocumentViewController.createGroupTrackAction);
        LgY(DocumentViewController.createSceneAction);
        LgY(DocumentViewController.NWx);
        LgY(DocumentViewController.Lu3);
        LgY(DocumentViewController.GvI);
        LgY(DocumentViewController.iM2);
        LgY(DocumentViewController.KL1);
        LgY(DocumentViewController.mdO);
        LgY(DocumentViewController.playTransportAction);
        LgY(DocumentViewController.Ei3);
        LgY(DocumentViewController.iS1);
        LgY(DocumentViewController.stopTransportAction);
        LgY(DocumentViewController.qDJ);
        LgY(DocumentViewController.vnQ);
        LgY(DocumentViewController.TBI);
        LgY(DocumentViewController.DWy);
        LgY(DocumentViewController.xpJ);
        LgY(DocumentViewController.ARA);
        LgY(DocumentViewController.aNN);
        LgY(DocumentViewController.iWf);
        LgY(DocumentViewController.ik);
        LgY(DocumentViewController.TnH);
        LgY(DocumentViewController.LDJ);
        LgY(DocumentViewController.jb);
        LgY(DocumentViewController.CEc);
        LgY(DocumentViewController.QkU);
        LgY(DocumentViewController.xgG);
        LgY(DocumentViewController.JfY);
        LgY(DocumentViewController.HoG);
        LgY(DocumentViewController.iBE);
        LgY(DocumentViewController.l1x);
        LgY(DocumentViewController.hBv);
        LgY(DocumentViewController.HcH);
        LgY(DocumentViewController.tYz);
        LgY(DocumentViewController.EE);
        LgY(DocumentViewController.zeP);
        LgY(DocumentViewController.Hrt);
        LgY(DocumentViewController.Nh3);
        LgY(DocumentViewController.LGg);
        LgY(DocumentViewController.AtK);
        LgY(DocumentViewController.Rkw);
        LgY(DocumentViewController.y1B);
        LgY(DocumentViewController.P1f);
        LgY(DocumentViewController.Ma1);
        LgY(DocumentViewController.sdK);
        LgY(DocumentViewController.TRA);
        LgY(DocumentViewController.cxk);
        LgY(DocumentViewController.xvS);
        LgY(DocumentViewController.mBe);
        LgY(DocumentViewController.WAq);
        LgY(DocumentViewController.Nh2);
        LgY(DocumentViewController.VJ);
        LgY(DocumentViewController.veh);
        LgY(DocumentViewController.Yc);
        LgY(DocumentViewController.CJa);
        LgY(DocumentViewController.Hht);
        LgY(DocumentViewController.Tw);
        LgY(DocumentViewController.Lum);
        LgY(DocumentViewController.Adz);
        LgY(FK.LgY);
        LgY(FK.Vw);
        LgY(DocumentViewController.jTj);
        LgY(DocumentViewController.XBB);
        LgY(DocumentViewController.hSY);
        LgY(DocumentViewController.je);
        LgY(DocumentViewController.hj);
        LgY(DocumentViewController.i11);
        LgY(DocumentViewController.aRA);
        LgY(DocumentViewController.sh);
        LgY(DocumentViewController.KIK);
        LgY(DocumentViewController.qhP);
        LgY(DocumentViewController.QE2);
        LgY(DocumentViewController.xQZ);
        LgY(DocumentViewController.gnQ);
        LgY(DocumentViewController.Zcf);
        LgY(DocumentViewController.Cvx);
        LgY(DocumentViewController.FwM);
        LgY(DocumentViewController.ObP);
        LgY(DocumentViewController.fxt);
        LgY(DocumentViewController.RjZ);
        LgY(DocumentViewController.Wmh);
        LgY(DocumentViewController.GHg);
        LgY(DocumentViewController.mdp);
        LgY(DocumentViewController.BXR);
        LgY(DocumentViewController.xyf);
        LgY(DocumentViewController.VCM);
        LgY(DocumentViewController.W2w);
        LgY(DocumentViewController.ZXd);
        Vw(DocumentViewController.aOV);
        Vw(DocumentViewController.TN);
        Vw(DocumentViewController.oVK);
        Vw(DocumentViewController.TNK);
        LgY(DocumentViewController.wI1);
        LgY(DocumentViewController.aLe);
        LgY(DocumentViewController.OgQ);
        LgY(DocumentViewController.W3A);
        LgY(DocumentViewController.rdZ);
        LgY(DocumentViewController.s3t);
        LgY(DocumentViewController.qXU);
        LgY(DocumentViewController.XzL);
        LgY(DocumentViewController.CB);
        LgY(DocumentViewController.Dl);
        LgY(DocumentViewController.EuJ);
        LgY(DocumentViewController.sl);
        LgY(DocumentViewController.vub);
        LgY(DocumentViewController.EPD);
        LgY(DocumentViewController.yKb);
        LgY(DocumentViewController.TSS);
        LgY(DocumentViewController.M1);
        LgY(DocumentViewController.vnO);
        LgY(DocumentViewController.Ez);
        LgY(DocumentViewController.bJ2);
        LgY(DocumentViewController.eWV);
        LgY(DocumentViewController.nvo);
        LgY(DocumentViewController.uhq);
        LgY(DocumentViewController.baM);
        LgY(DocumentViewController.Imf);
        LgY(DocumentViewController.cIO);
        LgY(DocumentViewController.fAv);
        LgY(DocumentViewController.rGe);
        LgY(DocumentViewController.Aml);
        LgY(DocumentViewController.e1p);
        LgY(OP.Vw);
        LgY(SampleZoneActions.KL1);
        LgY(SampleZoneActions.mdO);
        LgY(SampleZoneActions.AUn);
        LgY(Sk.ik);
        LgY(Sk.TnH);
        LgY(Sk.LDJ);
        LgY(Sk.EE);
        LgY(Sk.zeP);
        LgY(Sk.xpJ);
        LgY(Sk.ARA);
        LgY(Sk.DWy);
        LgY(Sk.AtK);
        LgY(Sk.LGg);
        LgY(Sk.y1B);
        LgY(Sk.Rkw);
        LgY(Rh.KL1);
        LgY(Rh.mdO);
        LgY(Rh.AUn);
        LgY(Rh.NWx);
        LgY(DocumentViewController.diR);
        LgY(DocumentViewController.sUU);
        LgY(DocumentViewController.iN);
        LgY(DocumentViewController.lkU);
        LgY(DocumentViewController.wkU);
        LgY(Rh.vGw);
        LgY(Rh.pbi);
        LgY(Rh.CSN);
        LgY(Rh.mja);
        LgY(Rh.Z);
        LgY(Rh.ndp);
        LgY(Rh.iM2);
        LgY(Rh.LbK);
        LgY(Rh.vnQ);
        LgY(Rh.TBI);
        LgY(Rh.dQT);
        LgY(Sa.Fp);
        LgY(Sa.plW);
        LgY(Sa.Ei3);
        LgY(TimelineGridSnap.LgY);
        LgY(TimelineGridSnap.Fp);
        LgY(TimelineGridSnap.BoG);
        LgY(TimelineGridSnap.pbi);
        LgY(TimelineGridSnap.vGw);
        LgY(TimelineGridSnap.Vw);
        LgY(TimelineGridSnap.CSN);
        LgY(TimelineGridSnap.mja);
        LgY(Su.plW);
        LgY(Su.iS1);
        LgY(Su.Ei3);
        LgY(Su.tYz);
        LgY(Re.LgY);
        LgY(Re.Fp);
        LgY(nm.pbi);
        LgY(nm.vGw);
        LgY(nm.mja);
        LgY(nm.CSN);
        LgY(nm.ndp);
        LgY(nm.Z);
        LgY(nm.LbK);
        LgY(nm.iM2);
        LgY(nm.KL1);
        LgY(nm.mdO);
        LgY(nm.AUn);
        LgY(nm.NWx);
        LgY(WidgetBase2.NWx);
        LgY(WidgetBase2.Ei3);
        LgY(WidgetBase2.iS1);
        LgY(FileOverviewPanel.KL1);
        LgY(FocusKind.LgY);
        LgY(FocusKind.Fp);
        LgY(bFk.Vw);
        LgY(bFk.LgY);
        LgY(aQk.BoG);
        LgY(Xh.vGw);
        LgY(Sk.Hrt);
        LgY(Sk.Nh3);
        LgY(QG.LgY);
        LgY(QG.Fp);
        LgY(QG.pbi);
        LgY(QG.BoG);
        LgY(QG.vGw);
        LgY(NoteLaneEditor.BoG);
        LgY(NoteLaneEditor.vGw);
        LgY(NoteLaneEditor.pbi);
        LgY(FN.LgY);
        LgY(NoteLaneEditor.mja);
        LgY(EZ.Vw);
        LgY(RV.LgY);
        LgY(RV.Fp);
        LgY(RW.pbi);
        LgY(Sa.iS1);
        LgY(Sa.tYz);
        LgY(Sa.gcm);
        LgY(Sa.qDJ);
        LgY(PluginDeviceBase.LgY);
        LgY(MenuKind.RESET);
        LgY(MenuKind.CLEAR);
        LgY(MenuKind.REFRESH);
        LgY(Sn.Fp);
        LgY(SampleZoneActions.ndp);
        LgY(SampleZoneActions.LbK);
        LgY(SampleZoneActions.Z);
        LgY(SampleZoneActions.iM2);
        LgY(MultiSampleZoneActions.LgY);
        LgY(MultiSampleZoneActions.pbi);
        LgY(MultiSampleZoneActions.Fp);
        LgY(MultiSampleZoneActions.vGw);
    }

    @Override
    protected void Vw(cfM bindings)
    {
        // Three binding forms are used (Fp, Vw and LgY on cfM), each taking an action, an optional
        // InputModifiers value, a cCX key and, for some, trailing context types. One action may
        // have several bindings, for example DocumentViewController.qDJ on both cCX.CB and
        // cCX.NWx.
        super.Vw(bindings);
        bindings.Fp(bJG.Fp, InputModifiers.Fp, cCX.mdO);
        bindings.Vw(bJM.LgY, cCX.Nh2);
        bindings.Vw(bJM.LgY, InputModifiers.Fp, cCX.TRA);
        bindings.Vw(bJM.Fp, cCX.TRA);
        bindings.Vw(bJM.Fp, InputModifiers.Fp, cCX.Nh2);
        bindings.Vw(bJM.LgY, cCX.l1x);
        bindings.Vw(bJM.Fp, cCX.hBv);
        bindings.Vw(aZq.Vw, InputModifiers.BoG, cCX.XzL);
        bindings.Vw(DocumentViewController.activateEngineAction, cCX.ara);
        bindings.Fp(DocumentViewController.createInstrumentTrackAction, cCX.iS1);
        bindings.Fp(DocumentViewController.createAudioTrackAction, InputModifiers.Fp, cCX.iS1);
        bindings.Fp(DocumentViewController.createEffectTrackAction, InputModifiers.vGw, cCX.iS1);
        bindings.Fp(DocumentViewController.createGroupTrackAction, InputModifiers.vGw, cCX.mja);
        bindings.Fp(DocumentViewController.createSceneAction, cCX.ndp);
        bindings.Fp(DocumentViewController.NWx, InputModifiers.Fp, cCX.ndp);
        bindings.Vw(DocumentViewController.Lu3, cCX.fAv);
        bindings.Vw(DocumentViewController.GvI, cCX.Aml);
        bindings.Vw(DocumentViewController.iM2, cCX.iS1);
        bindings.Vw(DocumentViewController.iM2, InputModifiers.vGw, cCX.iS1);
        bindings.Vw(bJK.vGw, cCX.Imf, Xh.LgY, Xh.BoG);
        bindings.Vw(bJK.CSN, cCX.uhq, Xh.Fp, Xh.BoG);
        bindings.Vw(DocumentViewController.mdO, cCX.iM2);
        bindings.Vw(DocumentViewController.mdO, InputModifiers.vGw, cCX.iM2);
        bindings.Vw(Xh.vGw, cCX.XzL);
        bindings.Vw(DocumentViewController.qDJ, cCX.CB);
        bindings.Vw(DocumentViewController.qDJ, cCX.NWx);
        bindings.Vw(DocumentViewController.tYz, InputModifiers.mdO, cCX.CB);
        bindings.Vw(DocumentViewController.TBI, InputModifiers.Fp, cCX.CB);
        bindings.Vw(DocumentViewController.TBI, InputModifiers.Fp, cCX.NWx);
        bindings.Vw(DocumentViewController.DWy, InputModifiers.vGw, cCX.CB);
        bindings.Vw(DocumentViewController.DWy, InputModifiers.vGw, cCX.NWx);
        bindings.Vw(DocumentViewController.playTransportAction, cCX.Cpx);
        bindings.Vw(DocumentViewController.Ei3, InputModifiers.Fp, cCX.Cpx);
        bindings.Vw(DocumentViewController.iS1, InputModifiers.vGw, cCX.Cpx);
        bindings.Vw(DocumentViewController.stopTransportAction, cCX.mqa);
        bindings.Vw(DocumentViewController.jb, cCX.Tts);
        bindings.Fp(DocumentViewController.EE, InputModifiers.Fp, cCX.LgY);
        bindings.Vw(DocumentViewController.Hrt, cCX.ARA);
        bindings.Vw(DocumentViewController.Nh3, cCX.aNN);
        bindings.Vw(DocumentViewController.LGg, cCX.iWf);
        bindings.Vw(DocumentViewController.AtK, cCX.ik);
        bindings.Vw(DocumentViewController.Rkw, cCX.TnH);
        bindings.Vw(DocumentViewController.jTj, InputModifiers.vGw, cCX.LgY);
        bindings.Vw(DocumentViewController.XBB, InputModifiers.vGw, cCX.BoG);
        bindings.Vw(DocumentViewController.XBB, cCX.BoG);
        bindings.Vw(DocumentViewController.hSY, InputModifiers.vGw, cCX.AUn);
        bindings.Vw(DocumentViewController.hSY, cCX.AUn);
        bindings.Vw(DocumentViewController.je, InputModifiers.vGw, cCX.pbi);
        bindings.Vw(DocumentViewController.je, cCX.pbi);
        bindings.Vw(DocumentViewController.aRA, InputModifiers.vGw, cCX.ndp);
        bindings.Vw(DocumentViewController.aRA, cCX.ndp);
        bindings.Vw(DocumentViewController.hj, InputModifiers.vGw, cCX.Vw);
        bindings.Vw(DocumentViewController.hj, cCX.Vw);
        bindings.Vw(DocumentViewController.i11, InputModifiers.vGw, cCX.KL1);
        bindings.Vw(DocumentViewController.i11, cCX.KL1);
        bindings.Vw(DocumentViewController.sdK, cCX.Yc);
        bindings.Vw(DocumentViewController.TRA, cCX.CJa);
        bindings.Vw(DocumentViewController.P1f, cCX.Hht);
        bindings.Vw(DocumentViewController.cxk, cCX.Tw);
        bindings.Vw(DocumentViewController.Zcf, cCX.Dl);
        bindings.Vw(DocumentViewController.FwM, InputModifiers.Fp, cCX.Dl);
        bindings.Vw(DocumentViewController.ObP, cCX.Lum);
        bindings.Vw(DocumentViewController.fxt, cCX.Adz);
        bindings.Vw(DocumentViewController.RjZ, cCX.hYK);
        bindings.Vw(DocumentViewController.Wmh, cCX.KwL);
        bindings.LgY(DocumentViewController.GHg, cCX.gnQ);
        bindings.LgY(DocumentViewController.mdp, InputModifiers.Fp, cCX.gnQ);
        // The same key and modifier can mean different actions depending on the trailing context.
        // For example, cCX.Imf with InputModifiers.vGw runs Rh.pbi under Rh.BoG but Rh.vGw under
        // ArrangerClipSelectionBase.TYPE, where Rh.pbi needs InputModifiers.Z instead.
        bindings.Vw(Rh.pbi, InputModifiers.vGw, cCX.Imf, Rh.BoG);
        bindings.Vw(Rh.vGw, InputModifiers.Z, cCX.Imf, Rh.BoG);
        bindings.Vw(Rh.mja, InputModifiers.vGw, cCX.cIO, Rh.BoG);
        bindings.Vw(Rh.CSN, InputModifiers.Z, cCX.cIO, Rh.BoG);
        bindings.Vw(Rh.pbi, InputModifiers.Z, cCX.Imf, ArrangerClipSelectionBase.TYPE);
        bindings.Vw(Rh.vGw, InputModifiers.vGw, cCX.Imf, ArrangerClipSelectionBase.TYPE);
        bindings.Vw(Rh.mja, InputModifiers.Z, cCX.cIO, ArrangerClipSelectionBase.TYPE);
        bindings.Vw(Rh.CSN, InputModifiers.vGw, cCX.cIO, ArrangerClipSelectionBase.TYPE);
        // Under Sa.LgY, ArrangerLoopRegionSelection, LoopRegionSingleton and Rr.Vw, the eight Rh
        // actions share one pattern: four keys, each bare or with InputModifiers.Fp. Only the
        // Rh.ndp to Rh.iM2 group under Sa.LgY uses the BoG and CSN modifiers and the Imf and cIO
        // keys instead.
        bindings.Vw(Rh.pbi, cCX.Imf, Sa.LgY);
        bindings.Vw(Rh.vGw, InputModifiers.Fp, cCX.Imf, Sa.LgY);
        bindings.Vw(Rh.mja, cCX.cIO, Sa.LgY);
        bindings.Vw(Rh.CSN, InputModifiers.Fp, cCX.cIO, Sa.LgY);
        bindings.Vw(Rh.ndp, InputModifiers.BoG, cCX.Imf, Sa.LgY);
        bindings.Vw(Rh.Z, InputModifiers.CSN, cCX.Imf, Sa.LgY);
        bindings.Vw(Rh.LbK, InputModifiers.BoG, cCX.cIO, Sa.LgY);
        bindings.Vw(Rh.iM2, InputModifiers.CSN, cCX.cIO, Sa.LgY);
        bindings.Vw(Rh.pbi, cCX.Imf, ArrangerLoopRegionSelection.selectionDescriptor);
        bindings.Vw(Rh.vGw, InputModifiers.Fp, cCX.Imf, ArrangerLoopRegionSelection.selectionDescriptor);
        bindings.Vw(Rh.mja, cCX.cIO, ArrangerLoopRegionSelection.selectionDescriptor);
        bindings.Vw(Rh.CSN, InputModifiers.Fp, cCX.cIO, ArrangerLoopRegionSelection.selectionDescriptor);
        bindings.Vw(Rh.ndp, cCX.baM, ArrangerLoopRegionSelection.selectionDescriptor);
        bindings.Vw(Rh.Z, InputModifiers.Fp, cCX.baM, ArrangerLoopRegionSelection.selectionDescriptor);
        bindings.Vw(Rh.LbK, cCX.uhq, ArrangerLoopRegionSelection.selectionDescriptor);
        bindings.Vw(Rh.iM2, InputModifiers.Fp, cCX.uhq, ArrangerLoopRegionSelection.selectionDescriptor);
        bindings.Vw(Rh.pbi, cCX.Imf, LoopRegionSingleton.LOOP_REGION_SELECTION);
        bindings.Vw(Rh.vGw, InputModifiers.Fp, cCX.Imf, LoopRegionSingleton.LOOP_REGION_SELECTION);
        bindings.Vw(Rh.mja, cCX.cIO, LoopRegionSingleton.LOOP_REGION_SELECTION);
        bindings.Vw(Rh.CSN, InputModifiers.Fp, cCX.cIO, LoopRegionSingleton.LOOP_REGION_SELECTION);
        bindings.Vw(Rh.ndp, cCX.baM, LoopRegionSingleton.LOOP_REGION_SELECTION);
        bindings.Vw(Rh.Z, InputModifiers.Fp, cCX.baM, LoopRegionSingleton.LOOP_REGION_SELECTION);
        bindings.Vw(Rh.LbK, cCX.uhq, LoopRegionSingleton.LOOP_REGION_SELECTION);
        bindings.Vw(Rh.iM2, InputModifiers.Fp, cCX.uhq, LoopRegionSingleton.LOOP_REGION_SELECTION);
        bindings.Vw(Rh.pbi, cCX.Imf, Rr.Vw);
        bindings.Vw(Rh.vGw, InputModifiers.Fp, cCX.Imf, Rr.Vw);
        bindings.Vw(Rh.mja, cCX.cIO, Rr.Vw);
        bindings.Vw(Rh.CSN, InputModifiers.Fp, cCX.cIO, Rr.Vw);
        bindings.Vw(Rh.ndp, cCX.baM, Rr.Vw);
        bindings.Vw(Rh.Z, InputModifiers.Fp, cCX.baM, Rr.Vw);
        bindings.Vw(Rh.LbK, cCX.uhq, Rr.Vw);
        bindings.Vw(Rh.iM2, InputModifiers.Fp, cCX.uhq, Rr.Vw);
        bindings.Fp(Rh.vnQ, InputModifiers.vGw, cCX.vGw);
        bindings.Fp(Rh.TBI, cCX.vGw);
        // These grid actions are bound through the LgY form: three keys (cxk, VJ, jTj), each bare,
        // with Fp or with vGw, giving eight distinct combinations for eight actions.
        bindings.LgY(TimelineGridSnap.LgY, cCX.cxk);
        bindings.LgY(TimelineGridSnap.Fp, cCX.VJ);
        bindings.LgY(TimelineGridSnap.Vw, cCX.jTj);
        bindings.LgY(TimelineGridSnap.pbi, InputModifiers.Fp, cCX.VJ);
        bindings.LgY(TimelineGridSnap.vGw, InputModifiers.Fp, cCX.cxk);
        bindings.LgY(TimelineGridSnap.BoG, InputModifiers.Fp, cCX.jTj);
        bindings.LgY(TimelineGridSnap.CSN, InputModifiers.vGw, cCX.VJ);
        bindings.LgY(TimelineGridSnap.mja, InputModifiers.vGw, cCX.cxk);
        bindings.Vw(bJJ.Z, InputModifiers.vGw, cCX.Imf, Sa.LgY);
        bindings.Vw(bJJ.AUn, InputModifiers.Z, cCX.Imf, Sa.LgY);
        bindings.Vw(bJJ.ndp, InputModifiers.vGw, cCX.cIO, Sa.LgY);
        bindings.Vw(bJJ.mdO, InputModifiers.Z, cCX.cIO, Sa.LgY);
        // The same four Su actions are bound twice, with the roles swapped by context. Under
        // Su.Fp, Su.plW is bare cCX.uhq and Su.Ei3 is Fp plus uhq; under Sa.LgY, Su.Ei3 is bare
        // uhq and Su.plW takes the modifier.
        bindings.Vw(Su.plW, cCX.uhq, Su.Fp);
        bindings.Vw(Su.iS1, cCX.baM, Su.Fp);
        bindings.Vw(Su.Ei3, InputModifiers.Fp, cCX.uhq, Su.Fp);
        bindings.Vw(Su.tYz, InputModifiers.Fp, cCX.baM, Su.Fp);
        bindings.Vw(Su.Ei3, cCX.uhq, Sa.LgY);
        bindings.Vw(Su.tYz, cCX.baM, Sa.LgY);
        bindings.Vw(Su.plW, InputModifiers.Fp, cCX.uhq, Sa.LgY);
        bindings.Vw(Su.iS1, InputModifiers.Fp, cCX.baM, Sa.LgY);
        bindings.Fp(DocumentViewController.ZXd, cCX.pbi);
        bindings.Fp(Sk.ik, cCX.Z);
        bindings.Fp(Sk.xpJ, cCX.LgY);
        bindings.Vw(Sk.AtK, InputModifiers.vGw, cCX.TRA);
        bindings.Vw(Sk.LGg, InputModifiers.vGw, cCX.Nh2);
        bindings.Vw(Sk.y1B, InputModifiers.Z, cCX.TRA);
        bindings.Vw(Sk.Rkw, InputModifiers.Z, cCX.Nh2);
        bindings.Vw(Rh.KL1, InputModifiers.vGw, cCX.dQT);
        bindings.Vw(Rh.mdO, cCX.dQT);
        bindings.Fp(Rh.AUn, InputModifiers.Z, cCX.iM2);
        bindings.Fp(Rh.NWx, InputModifiers.vGw, cCX.iM2);
        bindings.Fp(DocumentViewController.diR, cCX.iM2);
        bindings.Vw(DocumentViewController.sUU, InputModifiers.vGw, cCX.Fp);
        bindings.Vw(DocumentViewController.iN, InputModifiers.Z, cCX.Fp);
        bindings.Vw(WidgetBase2.NWx, cCX.Ei3);
        bindings.Vw(WidgetBase2.Ei3, cCX.baM);
        bindings.Vw(WidgetBase2.iS1, cCX.uhq);
        bindings.Vw(FocusKind.LgY, cCX.baM, WidgetBase2.dQT);
        bindings.Vw(bJK.iM2, cCX.cIO, SearchResultsWidget.vGw);
        bindings.Vw(bJK.KL1, cCX.Imf, SearchResultsWidget.vGw);
        bindings.Vw(FocusKind.Fp, cCX.cIO, FocusKind.pbi);
        // Twelve nm actions under nq.Fp cover four keys (Imf, cIO, uhq, baM) in each of three
        // modifier states (none, Fp, vGw), so no two of them share a key and modifier.
        bindings.Vw(nm.pbi, cCX.Imf, nq.Fp);
        bindings.Vw(nm.vGw, cCX.cIO, nq.Fp);
        bindings.Vw(nm.mja, cCX.uhq, nq.Fp);
        bindings.Vw(nm.CSN, cCX.baM, nq.Fp);
        bindings.Vw(nm.ndp, InputModifiers.Fp, cCX.Imf, nq.Fp);
        bindings.Vw(nm.Z, InputModifiers.Fp, cCX.cIO, nq.Fp);
        bindings.Vw(nm.LbK, InputModifiers.Fp, cCX.uhq, nq.Fp);
        bindings.Vw(nm.iM2, InputModifiers.Fp, cCX.baM, nq.Fp);
        bindings.Vw(nm.KL1, InputModifiers.vGw, cCX.cIO, nq.Fp);
        bindings.Vw(nm.mdO, InputModifiers.vGw, cCX.Imf, nq.Fp);
        bindings.Vw(nm.AUn, InputModifiers.vGw, cCX.baM, nq.Fp);
        bindings.Vw(nm.NWx, InputModifiers.vGw, cCX.uhq, nq.Fp);
        bindings.Fp(Sk.Hrt, InputModifiers.vGw, cCX.BoG);
        bindings.Fp(QG.LgY, InputModifiers.Fp, cCX.NWx);
        bindings.Fp(QG.Fp, InputModifiers.Fp, cCX.vnQ);
        bindings.Fp(QG.pbi, InputModifiers.Fp, cCX.gcm);
        bindings.Fp(QG.BoG, InputModifiers.Fp, cCX.BoG);
        bindings.Vw(QG.vGw, InputModifiers.Fp, cCX.sl);
        bindings.Vw(QG.vGw, InputModifiers.Fp, cCX.EuJ);
        bindings.Vw(NoteLaneEditor.BoG, cCX.vGw);
        bindings.Vw(NoteLaneEditor.BoG, InputModifiers.vGw, cCX.vGw);
        bindings.Vw(NoteLaneEditor.mja, InputModifiers.Z, cCX.KL1);
        bindings.Vw(aQk.BoG, cCX.vub);
        bindings.Vw(aQk.BoG, cCX.LgY);
        // These RK and MultiSampleZoneActions bindings carry no context argument, unlike most of
        // the arrow-key bindings above them.
        bindings.Vw(RK.ndp, cCX.Imf);
        bindings.Vw(RK.Z, cCX.cIO);
        bindings.Vw(MultiSampleZoneActions.LgY, cCX.uhq);
        bindings.Vw(MultiSampleZoneActions.Fp, cCX.baM);
        bindings.Vw(RK.LbK, InputModifiers.Fp, cCX.Imf);
        bindings.Vw(RK.iM2, InputModifiers.Fp, cCX.cIO);
        bindings.Vw(MultiSampleZoneActions.pbi, InputModifiers.Fp, cCX.uhq);
        bindings.Vw(MultiSampleZoneActions.vGw, InputModifiers.Fp, cCX.baM);
    }

    @Override
    public void Vw(ChangeEvent handlers)
    {
        // The pairing of action and method is fixed by this table, not by the names. For example,
        // playTransportAction runs doCropAction, which applies LOZ.je to the current timeline
        // editor.
        super.Vw(handlers);
        handlers.Vw(DocumentViewController.playTransportAction, this::doCropAction);
        handlers.Vw(DocumentViewController.Ei3, this::doSplitAction);
        handlers.Vw(DocumentViewController.iS1, this::doDeleteAction);
        handlers.Vw(DocumentViewController.stopTransportAction, this::doDuplicateAction);
        handlers.Vw(DocumentViewController.TBI, this::doSlipAction);
        handlers.Vw(DocumentViewController.qDJ, this::doMuteAction);
        handlers.Vw(DocumentViewController.vnQ, this::doQuantizeAction);
        handlers.Vw(bJF.LgY, this::copySelection);
        handlers.Vw(bJF.Fp, this::pasteSelection);
    }

    @Override
    public void Vw(ModifierMapCache modifierMap, com.drarovan.windowing_system.mRN window)
    {
        // Each of the eight clipboard and insertion keys gets exactly one modifier, in an array of
        // its own.
        super.Vw(modifierMap, window);
        modifierMap.putValues(com.drarovan.flt.document.core.iface.clipboard.QgV.LgY, new InputModifiers[] { InputModifiers.Fp });
        modifierMap.putValues(com.drarovan.flt.document.core.iface.clipboard.QgV.Fp, new InputModifiers[] { InputModifiers.vGw });
        modifierMap.putValues(com.drarovan.flt.document.core.iface.clipboard.clip.FileInsertionHandler.Vw,
            new InputModifiers[] { InputModifiers.BoG });
        modifierMap.putValues(com.drarovan.flt.document.core.iface.clipboard.clip.FileInsertionHandler.LgY,
            new InputModifiers[] { InputModifiers.vGw });
        modifierMap.putValues(com.drarovan.flt.document.core.iface.clipboard.QgV.BoG, new InputModifiers[] { InputModifiers.mja });
        modifierMap.putValues(com.drarovan.flt.document.core.iface.clipboard.module.ModifierVisitor.vGw,
            new InputModifiers[] { InputModifiers.Fp });
        modifierMap.putValues(com.drarovan.flt.document.core.iface.clipboard.module.ModifierVisitor.mja,
            new InputModifiers[] { InputModifiers.BoG });
        modifierMap.putValues(com.drarovan.flt.document.core.iface.clipboard.module.ModifierVisitor.CSN,
            new InputModifiers[] { InputModifiers.vGw });
    }

    public void copySelection()
    {
        // Works through LgY(Consumer), so nothing happens when there is no active project or no
        // current view.
        LgY((Consumer<ProjectDocument>) com.drarovan.flt.document.core.iface.AudioTrack::EPD);
    }

    public void pasteSelection()
    {
        LgY((Consumer<ProjectDocument>) com.drarovan.flt.document.core.iface.AudioTrack::yKb);
    }

    public void doCropAction()
    {
        // This and the other do…Action methods each pass one LOZ method to Vw(Consumer), which
        // applies it to the timeline editor of the shown document.
        Vw((Consumer<TimelineEditor>) LOZ::je);
    }

    public void doSplitAction()
    {
        Vw((Consumer<TimelineEditor>) LOZ::aRA);
    }

    public void doDeleteAction()
    {
        Vw((Consumer<TimelineEditor>) LOZ::sh);
    }

    public void doDuplicateAction()
    {
        Vw((Consumer<TimelineEditor>) LOZ::KIK);
    }

    public void doMuteAction()
    {
        Vw((Consumer<TimelineEditor>) LOZ::i11);
    }

    public void doQuantizeAction()
    {
        Vw((Consumer<TimelineEditor>) LOZ::QE2);
    }

    public void doSlipAction()
    {
        Vw((Consumer<TimelineEditor>) LOZ::FwM);
    }

    /**
     * This adapts a timeline-editor action to run on the editor of the current document, taken
     * from getTransport().
     */
    private void Vw(Consumer consumer)
    {
        // The consumer receives document.getTransport(), not the document itself; the callers'
        // casts to Consumer<TimelineEditor> rely on that being the timeline editor.
        LgY((Consumer<ProjectDocument>) document -> consumer.accept(document.getTransport()));
    }

    private void LgY(Consumer consumer)
    {
        // Each link of the chain from active project to current view is checked, so this is a
        // no-op whenever no project or view is shown.
        ChainSlots project = getActiveProject();
        if (project != null)
        {
            AbstractDocumentView view = project.getCurrentView();
            if (view != null)
                consumer.accept(view.Z());
        }
    }

    @Override
    protected void Fp(List list)
    {
        super.Fp(list);
        // The condition is checked every time this hook runs, so DN.Vw is listed only while
        // DN.pbi() holds a value.
        if (DN.pbi().getValue() != null)
            list.add(DN.Vw);
    }

    public void addObject(Object object)
    {
        // Because the whole check sits in an assert statement, it is skipped when assertions are
        // disabled, and a null object is then passed on to the clipboard.
        assert Assertions3.Fp(object != null);
        getDisplayState().gcm().addObject(object);
    }

    public void clearObjects()
    {
        getDisplayState().gcm().clear();
    }

    public Object findObjectOfClass(Class type)
    {
        // Each step is both asserted and null-checked, so with assertions disabled the method
        // returns null at the first missing link instead of throwing a NullPointerException.
        ClipRegion displayState = getDisplayState();
        assert Assertions3.Fp(displayState != null);
        if (displayState == null)
            return null;
        Clipboard clipboard = displayState.gcm();
        assert Assertions3.Fp(clipboard != null);
        if (clipboard == null)
            return null;
        ClipboardContent content = clipboard.getContent();
        assert Assertions3.Fp(content != null);
        if (content == null)
            return null;
        return content.getObject(type);
    }

    @Override
    public abstract String LGg();

    public abstract com.drarovan.flt.document.file.mtX AtK();

    @Override
    protected boolean Vw(hHU target)
    {
        // An rO target counts only when its mdO() document is the very object shown in the active
        // project's current view. With no project or view the answer is false; other kinds of
        // target are decided by the base class.
        if (target instanceof rO)
        {
            ProjectDocument document = ((rO) target).mdO();
            ChainSlots project = getActiveProject();
            if (project != null)
            {
                AbstractDocumentView view = project.getCurrentView();
                if (view != null)
                    return view.Z() == document;
            }
            return false;
        }
        return super.Vw(target);
    }

    public abstract ChainSlots getActiveProject();

    public abstract MessageList y1B();

    public abstract MessageList P1f();

    public abstract Listenable Ma1();

    /** Runs the work on the application thread and waits for its result. */
    public Object callOnUiThread(java.util.concurrent.Callable work)
    {
        // The FutureTask both runs the work and carries its result or exception back to this
        // thread, and task.get() blocks until it has run.
        final java.util.concurrent.FutureTask task = new java.util.concurrent.FutureTask(work);
        runOnUiThread(task);
        try
        {
            return task.get();
        }
        catch (InterruptedException e)
        {
            // Restores the interrupt flag before wrapping, so code further up the calling thread
            // can still see that it was interrupted.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        catch (java.util.concurrent.ExecutionException e)
        {
            // Unwraps the ExecutionException, so the IllegalStateException carries the work's own
            // exception as its cause; checked exceptions from the Callable therefore leave as
            // unchecked ones.
            throw new IllegalStateException(e.getCause());
        }
    }

    /** Runs the work on the application thread every period ms after the delay (scheduleRepeating). */
    public java.util.TimerTask scheduleAtFixedRate(Runnable work, long delay, long period)
    {
        return scheduleRepeating(work, delay, period);
    }

    /** The activation manager (Zcf). */
    public ActivationManager getActivationManager()
    {
        return Zcf();
    }

    private final LicenseInfo licenseInfo = new LicenseInfo();

    /**
     * The licence state the toolbar shows, read from the activation: activated only while its licence
     * property holds, and then the product of the merged licence report (getLicense).
     */
    public LicenseInfo getLicenseInfo()
    {
        // The same LicenseInfo instance is updated and returned on every call, so earlier holders
        // of it also see the state of the latest call.
        final boolean licensed = getActivationManager().getLicenseProperty().getBoolValue();
        // getLicense() is consulted only while the licence property is true; otherwise, or when it
        // returns null, the product name passed on is null.
        final unnamed.MergedProperties license = licensed ? getLicense() : null;
        licenseInfo.update(licensed, license == null ? null : license.getProductName());
        return licenseInfo;
    }

    private final unnamed.InputManager inputManager = new unnamed.InputManager();

    /** The note inputs of the application that are not controllers (the computer keyboard). */
    public unnamed.InputManager getInputManager()
    {
        return inputManager;
    }

    /** Demo mode as a value: on while the activation holds no licence. */
    public Listenable demoMode()
    {
        // Builds a new NotCondition on every call, all of them over the same licence property.
        return new unnamed.NotCondition(getActivationManager().getLicenseProperty());
    }

    /** The window became active: its window set holds it as the selected window. */
    public void activateWindow(MainWindow window)
    {
        final ChainSlots group = window.getWindowGroup();
        // Windows without a group, or not among its children (indexOfChild below zero), are
        // ignored.
        if (group != null && group.indexOfChild(window) >= 0)
        {
            group.setSelected(window);
        }
    }

    /** Closes the project the window shows, after asking (the prompted close). */
    public void closeProject(MainWindow window)
    {
        final AbstractDocumentView view = window.getCurrentProject();
        if (view != null)
        {
            // Passes a null Runnable, so nothing further runs once the abstract close has
            // finished.
            Vw(view, window, (Runnable) null);
        }
    }

    /** Whether the transport of the project now shown plays. */
    public boolean isTransportRunning()
    {
        final ChainSlots slots = getActiveProject();
        final AbstractDocumentView view = slots != null ? slots.getCurrentView() : null;
        // Any missing link (no project, view, project object or transport) makes the answer false
        // rather than throwing.
        return view != null && view.getProject() != null && view.getProject().getTransport().isPlaying();
    }

    /** The tracks of the project now shown (those inside groups too), in their order. */
    public unnamed.SlotList<unnamed.Track> getTracks()
    {
        // A new list on every call; it stays empty when nothing is shown.
        final unnamed.SlotList<unnamed.Track> tracks = new unnamed.SlotList<>();
        final ChainSlots slots = getActiveProject();
        final AbstractDocumentView view = slots != null ? slots.getCurrentView() : null;
        if (view != null && view.getProject() != null)
        {
            for (final Object track : view.getProject().getTracks(true))
            {
                // Entries of getTracks(true) that are not Track objects are left out.
                if (track instanceof unnamed.Track)
                    tracks.add((unnamed.Track) track);
            }
        }
        return tracks;
    }

    /** The open document views in their order, as the window sets step through them (a copy). */
    public unnamed.DocumentList getNavigator()
    {
        final unnamed.DocumentList list = new unnamed.DocumentList();
        list.addAll(y1B().getValue());
        return list;
    }

    /** The open document views (y1B), as the list a window observes to keep a page per view. */
    public MessageList getTransport()
    {
        return y1B();
    }

    /** The open document views whose playback a main window's popup list offers (y1B). */
    public MessageList getPlaybackContext()
    {
        return y1B();
    }

    /** The transport bank that slot containers observe to keep their windows up to date: the open document views (getTransport()). */
    public MessageList getTransportBank()
    {
        // Goes through getTransport() rather than y1B(), so a subclass that overrides getTransport
        // changes this result too, while getPlaybackContext still reads y1B() directly.
        return getTransport();
    }

    /**
     * Reveals the view's project: the window's set selects the view, and a saved project's file
     * is shown in the system's file browser. The callback, when given, runs after.
     */
    public void openFileWithSelection(AbstractDocumentView view, Component window, Runnable done)
    {
        if (view != null)
        {
            // Only a MainWindow has a window group; for any other component the selection step is
            // skipped.
            final ChainSlots slots = window instanceof MainWindow ? ((MainWindow) window).getWindowGroup() : null;
            if (slots != null)
            {
                slots.selectDevice(view, false);
            }
            final ProjectDocument document = view.getProjectDocument();
            // A new project, or one without a file, has nothing to reveal in the file browser.
            if (document != null && !document.isNew() && document.getFile() != null)
            {
                AppContext.current().revealFile(window, document.getFile().getFile());
            }
        }
        // The callback runs even when view is null, so callers can rely on it running once in
        // every case.
        if (done != null)
        {
            done.run();
        }
    }

    // What the main window reads (MainWindow).

    private final ServiceSettings serviceSettings = new ServiceSettings();

    private final BooleanSetting2 welcomeSetting = new BooleanSetting2(false);

    private final TestState testState = new TestState();

    /** The online services: whether they are used, and the page an upgrade is bought from. */
    public ServiceSettings getServiceSettings()
    {
        return serviceSettings;
    }

    /** Whether the welcome overlay was dismissed; while it is false the main window shows it. */
    public BooleanSetting2 getWelcomeSetting()
    {
        return welcomeSetting;
    }

    /**
     * Field initializers run in the order they are written; busyState is declared far above, so it
     * is already built when AppState and BusyStatus attach their listeners here.
     */
    private final AppState appState = new AppState(busyState);

    /** What the user can do now, derived from the application's state. */
    public AppState getState()
    {
        return appState;
    }

    private final BusyStatus busyStatus = new BusyStatus(busyState);

    /** The application's busy state, from which each window's footer makes the value it follows. */
    public BusyStatus getStatusSource()
    {
        return busyStatus;
    }

    private final unnamed.ValueCell nextTask = new unnamed.ValueCell(null);

    /** The task (its component) waiting to follow the current one, shown above a locked window's bottom bar; null while none waits. */
    public unnamed.ValueCell getNextTask()
    {
        return nextTask;
    }

    /** Whether the application is busy; create() gives a window a value that follows it. */
    public static final class BusyStatus
    {
        private final BooleanSetting2 busy;

        BusyStatus(final BooleanSetting2 busy)
        {
            this.busy = busy;
        }

        /** A value for one window: it takes the busy state now and at each change. */
        public BooleanSetting2 create()
        {
            // Takes the current value first and then follows changes. Each call makes a separate
            // value and adds one more listener to busy.
            final BooleanSetting2 value = new BooleanSetting2(busy.getBoolValue());
            busy.addListener(event -> value.setBoolValue(busy.getBoolValue()));
            return value;
        }
    }

    /** The plug-in host's test switches (tracing, debugging) of the testing menu. */
    public TestState getTestState()
    {
        return testState;
    }

    /** The display profiles that can be switched to. */
    public abstract unnamed.ProfileList getProfiles();

    /** The shipped resources: the folder the resourceLocation property names. */
    public Resources getResources()
    {
        return new Resources(getResourceLoader());
    }

    /** The shown project changed: the cached files of the undo steps are let go. */
    public abstract void clearUndoStack();

    /** Online services: on unless turned off; no upgrade page of its own (the shop is used). */
    public static final class ServiceSettings
    {
        private final unnamed.BooleanSetting onlineEnabled = new unnamed.BooleanSetting(true);
        private final unnamed.ObjectSetting upgradeUrl = new unnamed.ObjectSetting((Object) null);

        public unnamed.BooleanSetting getOnlineEnabled()
        {
            return onlineEnabled;
        }

        public unnamed.ObjectSetting getUpgradeUrl()
        {
            return upgradeUrl;
        }
    }

    /** What the user can do now: files can be browsed while the application is not busy. */
    public static final class AppState
    {
        private final BooleanSetting2 browseFiles = new BooleanSetting2(true);

        AppState(final BooleanSetting2 busy)
        {
            // The flag starts true, which matches busyState's initial false; after every change
            // event it holds the inverse of busy.
            busy.addListener(event -> browseFiles.setBoolValue(!busy.getBoolValue()));
        }

        public BooleanSetting2 canBrowseFiles()
        {
            return browseFiles;
        }
    }

    /** Tracing of the plug-in host and its debug mode, both off until switched (or read from the config). */
    public static final class TestState
    {
        private final BooleanSetting2 tracing = new BooleanSetting2(false);
        private final BooleanSetting2 debugFlag = new BooleanSetting2(false);

        public BooleanSetting2 getTracing()
        {
            return tracing;
        }

        public BooleanSetting2 getDebugFlag()
        {
            return debugFlag;
        }
    }

    /** A folder of the shipped resources; the documentation is its "doc" folder. */
    public static final class Resources
    {
        private final unnamed.IncludeSettings root;

        Resources(unnamed.IncludeSettings root)
        {
            this.root = root;
        }

        public Resources getDocs()
        {
            // The documentation folder is the "doc" child of this folder, wrapped again so getFile
            // and getDocs work relative to it.
            return new Resources(new unnamed.IncludeSettings(new CacheFile(root, "doc")));
        }

        public unnamed.DocFile getFile(String path)
        {
            // The path is resolved against this object's root, so getDocs().getFile(p) finds p
            // inside "doc".
            return new unnamed.DocFile(root, path);
        }

        /** The shipped icons. */
        public unnamed.DefaultIconSet getIcons()
        {
            return unnamed.DefaultIconSet.getInstance();
        }
    }

    /** Runs the work on the application thread and waits until it has run. */
    public void invokeOnUiThread(Runnable work)
    {
        // Executors.callable wraps the work in a Callable whose result is null; its exceptions
        // surface as the IllegalStateException thrown by callOnUiThread.
        callOnUiThread(java.util.concurrent.Executors.callable(work));
    }

    /** The session of the document: its open view (findSessionFor). */
    public AbstractDocumentView getSession(ProjectDocument document)
    {
        return findSessionFor(document);
    }

    /** The open view of the document (findSessionFor). */
    public AbstractDocumentView getDocumentView(ProjectDocument document)
    {
        return findSessionFor(document);
    }

    public AbstractDocumentView findSessionFor(ProjectDocument document)
    {
        assert Assertions3.Fp(document != null);
        assert Assertions3.Fp(a_());
        MessageList views = y1B();
        // A linear scan in y1B() order that compares by identity; returns null when no open view
        // holds the document.
        for (int i = 0; i < views.LgY(); i++)
        {
            AbstractDocumentView view = (AbstractDocumentView) views.LgY(i);
            if (view.Z() == document)
                return view;
        }
        return null;
    }

    public AbstractDocumentView findConnectedSession()
    {
        MessageList views = y1B();
        for (int i = 0; i < views.LgY(); i++)
        {
            AbstractDocumentView view = (AbstractDocumentView) views.LgY(i);
            ProjectDocument document = view.Z();
            // Returns the first view, in y1B() order, whose document reports xAU.CONNECTED and
            // whose qDJ() is false; null when none does.
            if (document.GvI() == xAU.CONNECTED && !document.qDJ())
                return view;
        }
        return null;
    }

    public abstract MainWindow mBe();

    /** The main window (mBe). */
    public MainWindow getMainWindow()
    {
        return mBe();
    }

    public MainWindow getExportTarget()
    {
        // Prefers the selected window of the active project when its AEh() holds, then the window
        // from mBe() under the same test, and otherwise returns null.
        MainWindow target = getActiveProject().getSelected();
        if (target != null && target.AEh())
            return target;
        target = mBe();
        if (target != null && target.AEh())
            return target;
        return null;
    }

    public abstract File Nh2();

    public abstract File VJ();

    public File getQueuedCrashReportsDir()
    {
        // A fixed subfolder of FT(); a new File is made on every call.
        return new File(FT(), "queued-crash-reports");
    }

    public abstract void Vw(CacheFile cacheFile);

    public abstract AM1 cxk();

    @Override
    public void openCollection(Collection files)
    {
        // The collection is cast to File elements without a check; each file is opened in
        // iteration order by its absolute path.
        for (File file : (Collection<File>) files)
            openFile(file.getAbsolutePath());
    }

    public final void openFile(String path)
    {
        // The file goes to the slot given by y1B().LgY(), with no facets; a file that can't be opened is reported.
        Vw(path, y1B().LgY(), null, createOpenCallback(path));
    }

    public final void Vw(String path, Set facets, Callback2 callback)
    {
        Vw(path, y1B().LgY(), facets, callback);
    }

    public final void openFileWithSelection(String path, boolean select)
    {
        // A file opened with select adds both SELECT and ACTIVATE_ENGINE; without it an empty set
        // is passed, where openFile passes null.
        EnumSet facets = EnumSet.noneOf(ChannelFacet.class);
        if (select)
        {
            facets.add(ChannelFacet.SELECT);
            facets.add(ChannelFacet.ACTIVATE_ENGINE);
        }
        Vw(path, y1B().LgY(), facets, createOpenCallback(path));
    }

    public final void openFileAtSlot(String path, int slot, boolean select)
    {
        // Same facets as openFileWithSelection, but the caller picks the slot instead of
        // y1B().LgY().
        EnumSet facets = EnumSet.noneOf(ChannelFacet.class);
        if (select)
        {
            facets.add(ChannelFacet.SELECT);
            facets.add(ChannelFacet.ACTIVATE_ENGINE);
        }
        Vw(path, slot, facets, createOpenCallback(path));
    }

    private Callback2 createOpenCallback(String path)
    {
        // A new OpenFileCallback each time, holding this application and the path it reports on.
        return new OpenFileCallback(this, path);
    }

    public abstract void Vw(String path, int slot, Set facets, Callback2 callback);

    public abstract void Vw(AbstractDocumentView view, boolean flag1, boolean flag2, Component component, Brush brush);

    public abstract void Vw(AbstractDocumentView view, Component component, Runnable runnable);

    public abstract void LgY(AbstractDocumentView view, boolean flag1, boolean flag2, Component component, Brush brush);

    public abstract void Vw(AbstractDocumentView view, boolean flag1, boolean flag2, com.drarovan.flt.packaging.core.dMG packageInfo,
        Component component, Runnable runnable);

    public abstract void selectTask(Component component);

    public abstract boolean jTj();

    public abstract void Vw(Vdz value, ChainSlots project);

    public abstract void Vw(AbstractDocumentView view, Component component, Completion completion);

    public abstract void setSelectionFlags(Set flags);

    public abstract void setSelectionFlagsFor(Set flags, Component component);

    public abstract com.drarovan.flt.packaging.manager.N3n XBB();

    public abstract void xvS();

    public abstract MessageList hSY();

    public abstract WjZ Fp(String name);

    public abstract void Vw(WjZ value);

    public MessageList je()
    {
        return commandRegistry;
    }

    /** The chain source whose view the application shows: set when a chain container's source changes. */
    private unnamed.ChainAttributeOwner sourceView;

    public void setSourceView(final unnamed.ChainAttributeOwner sourceView)
    {
        this.sourceView = sourceView;
    }

    /** The model of the application's clip editor, which the clip editor tools work on. */
    private final unnamed.ClipEditorModel clipEditor = new unnamed.ClipEditorModel();

    public unnamed.ClipEditorModel getClipEditor()
    {
        return clipEditor;
    }

    /** The registry of the application's commands. */
    public xAn getCommandRegistry()
    {
        return commandRegistry;
    }

    public abstract int getSessionFor(AbstractDocumentView view);

    public abstract AudioFileFactory aRA();

    /** The factory of audio files (aRA). */
    public AudioFileFactory getFileFactory()
    {
        return aRA();
    }

    public abstract DzQ sh();

    @Override
    protected void onWindowActivated(DisplayHost host, boolean active)
    {
        super.onWindowActivated(host, active);
        // Only on deactivation, and only after the base class has handled the change, is
        // sh().sdK() called.
        if (!active)
            sh().sdK();
    }

    public abstract dm KIK();

    public abstract ControlSurfaceServer hj();

    /** The control surface server (hj). */
    public ControlSurfaceServer getControlSurfaceServer()
    {
        return hj();
    }

    public abstract void Vw(MainWindow window);

    public abstract void i11();

    public abstract MessageList getBusyAction();

    public abstract TrackList BoG(String name);

    public abstract AudioEngineController qhP();

    public abstract Listenable QE2();

    public abstract void xQZ();

    public abstract void gnQ();

    public abstract ActivationManager Zcf();

    public abstract com.drarovan.flt.prefs.Preferences getPreferences();

    public abstract com.drarovan.flt.packaging.manager.PackageManager getPackageManager();

    /** Where projects are saved unless the user picks another folder. */
    public abstract File getDocumentStore();

    /** The user's documents folder. */
    public abstract File getDocumentsFolder();

    /** Makes the audio engine fail as a crash would (the debug menu's test). */
    public abstract void simulateEngineCrash();

    private final AppSettings appSettings = new AppSettings();

    /** The settings of the application as a whole. */
    public AppSettings getAppSettings()
    {
        return appSettings;
    }

    private final ApplicationSettings navigationState = new NavigationSettings();

    /** The switches for moving between projects: templates, several projects, notifications, list limits. */
    public ApplicationSettings getNavigationState()
    {
        return navigationState;
    }

    /*
     * The application's ranged settings, each made once and held: the three values and the mode
     * switches on the normalized range 0 to 1 (a switch is off at 0), the minimum width from 0 up
     * with no bound.
     */
    private final unnamed.RangeSetting primaryValue = new unnamed.RangeSetting(0.0, 1.0, 0.0);
    private final unnamed.RangeSetting secondaryValue = new unnamed.RangeSetting(0.0, 1.0, 0.0);
    private final unnamed.RangeSetting tertiaryValue = new unnamed.RangeSetting(0.0, 1.0, 0.0);
    private final unnamed.RangeSetting primaryFlag = unnamed.RangeSetting.flag();
    private final unnamed.RangeSetting secondaryFlag = unnamed.RangeSetting.flag();
    private final unnamed.RangeSetting microMode = unnamed.RangeSetting.flag();
    private final unnamed.RangeSetting minWidth = new unnamed.RangeSetting(0.0, Double.MAX_VALUE, 0.0);

    protected unnamed.RangeSetting primaryValueSetting() { return primaryValue; }
    protected unnamed.RangeSetting secondaryValueSetting() { return secondaryValue; }
    protected unnamed.RangeSetting tertiaryValueSetting() { return tertiaryValue; }
    protected unnamed.RangeSetting primaryFlagSetting() { return primaryFlag; }
    protected unnamed.RangeSetting secondaryFlagSetting() { return secondaryFlag; }
    protected unnamed.RangeSetting microModeSetting() { return microMode; }
    protected unnamed.RangeSetting minWidthSetting() { return minWidth; }

    /**
     * The navigation switches as settings that tell their listeners. Templates and notifications are on;
     * several projects may be open (a project opened beside a lone untitled, unchanged one replaces it once
     * it is there, FloatMainApplication.registerDocument; the engine plays one at a time); no automatic
     * dashboard and no limit on the preset lists until they are set.
     */
    private static final class NavigationSettings implements ApplicationSettings
    {
        private final BooleanSetting2 templatesEnabled = new BooleanSetting2(true);
        private final BooleanSetting2 multipleProjectsAllowed = new BooleanSetting2(true);
        private final BooleanSetting2 showNotifications = new BooleanSetting2(true);
        private final BooleanSetting2 autoCreate = new BooleanSetting2(false);
        private final unnamed.IntegerSetting autoCreateThreshold = new unnamed.IntegerSetting(0);
        private final unnamed.IntegerSetting primaryLimit = new unnamed.IntegerSetting(0);
        private final BooleanSetting2 primaryLimitEnabled = new BooleanSetting2(false);
        private final unnamed.IntegerSetting secondaryLimit = new unnamed.IntegerSetting(0);
        private final BooleanSetting2 secondaryLimitEnabled = new BooleanSetting2(false);

        @Override public unnamed.BooleanValue getTemplatesEnabled() { return templatesEnabled; }
        @Override public unnamed.BooleanValue getMultipleProjectsAllowed() { return multipleProjectsAllowed; }
        @Override public unnamed.BooleanValue getShowNotificationsSetting() { return showNotifications; }
        @Override public unnamed.BooleanValue autoCreateSetting() { return autoCreate; }
        @Override public unnamed.IntegerValue autoCreateThresholdSetting() { return autoCreateThreshold; }
        @Override public unnamed.IntegerValue primaryLimitSetting() { return primaryLimit; }
        @Override public unnamed.BooleanValue primaryLimitEnabledSetting() { return primaryLimitEnabled; }
        @Override public unnamed.IntegerValue secondaryLimitSetting() { return secondaryLimit; }
        @Override public unnamed.BooleanValue secondaryLimitEnabledSetting() { return secondaryLimitEnabled; }
    }

    public abstract mtX Cvx();

    public Listenable getModalFlag()
    {
        return modalFlag;
    }

    public abstract File fxt();

    public abstract File RjZ();

    public abstract File Wmh();

    public abstract CacheFile GHg();

    public abstract unnamed.iCA mdp();

    public abstract ytV GvI();

    public abstract File Lu3();

    public abstract File ZXd();

    public abstract void Vw(WDY value);

    public abstract File diR();

    public abstract void Vw(File file);

    public abstract void LgY(File file);

    public abstract File BXR();

    public abstract void Fp(File file);

    public File getFactoryLibraryDir()
    {
        System.getProperty("factoryLibrary");
        // A fixed subfolder of BXR(), made anew on every call.
        return new File(BXR(), "nitro");
    }

    public abstract unnamed.W2h VCM();

    public abstract com.drarovan.flt.sample_analysis.AnalysisCache W2w();

    public abstract double veh();

    public abstract void Vw(inN value, String text);

    public abstract int sUU();

    @Override
    public abstract String iN();

    public abstract LabelValue lkU();

    public abstract void LgY(Component component);

    @Override
    public abstract hTm Vw(ActionSetting setting);

    public GbN getToolbarModel()
    {
        return menuNames;
    }

    public com.drarovan.flt.widget.theme.bv getTheme()
    {
        return (com.drarovan.flt.widget.theme.bv) super.CJa();
    }

    public abstract List CEc();

    public abstract List xgG();

    public void refreshActiveDocument()
    {
        assert Assertions3.Fp(a_());
        // Does nothing when there is no control surface server; otherwise its handler is flushed.
        ControlSurfaceServer server = hj();
        if (server != null)
            server.flushHandler();
    }

    @Override
    protected void iBE()
        throws InvariantFailedException
    {
        // Checks the base invariants first, then validates each open view, then hands the audio
        // file factory's DNg() to oSo.BoG when a factory exists.
        super.iBE();
        for (AbstractDocumentView view : (List<AbstractDocumentView>) y1B().getValue())
            view.validate();
        AudioFileFactory factory = aRA();
        if (factory != null)
            com.drarovan.ramona.core.oSo.BoG(factory.DNg());
    }

    public abstract void Vw(com.drarovan.flt.document.file.LocalFileLocation location,
        com.drarovan.flt.document.file.FileCallback callback);

    public void resetAllTransportState()
    {
        // Calls Fp() on the cursor track of every open view in y1B().
        for (AbstractDocumentView view : (List<AbstractDocumentView>) y1B().getValue())
            view.getCursorTrack().Fp();
    }

    public abstract void setTitle(String title);

    public abstract void Vw(ControlSurfaceObject controlSurfaceObject);

    public abstract gUs Vw(PresetSourceBase source, PaintTarget target, PresetCollection collection);

    public abstract void Vw(List first, List second);

    public static AudioBusType Vw(GaB channelMode)
    {
        // Maps STEREO and MONO one to one. Any other constant reaches the IllegalStateException,
        // and a null argument throws a NullPointerException at the switch.
        switch (channelMode)
        {
            case STEREO:
                return AudioBusType.STEREO;
            case MONO:
                return AudioBusType.MONO;
        }
        throw new IllegalStateException();
    }

    public abstract void closeWindows();

    public abstract void HcH();

    public abstract void JfY();

    public abstract void QkU();

    public abstract void aOV();

    public abstract void rdZ();

    public abstract File wI1();

    public abstract void LgY(AbstractDocumentView view);

    public abstract void saveTo(Component component, File file);

    public abstract void aLe();

    public abstract byte[] LgY(Object object);

    public abstract SeJ Vw(byte[] data)
        throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException,
        InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException,
        UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException,
        IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException,
        InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException,
        UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException,
        InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException,
        CannotReadAbstractObjectException, CouldNotReadRelationshipItemException,
        ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException,
        MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException,
        UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException,
        com.drarovan.ramona.serial.ValueOutOfRangeException, IOException;

    public abstract void Vw(Object object, byte[] data)
        throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException,
        InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException,
        UnknownStringEncodingException, UnknownTypeIdentifierException, DocumentConversionException,
        IncorrectMaginNumberException, InvalidDocumentVersionException, InvalidFileHeaderException,
        InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException,
        UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException,
        InvalidItemFoundInObjectListException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException,
        CannotReadAbstractObjectException, CouldNotReadRelationshipItemException,
        ExpectedStringToObjectMapForPerDisplayRelationshipException, InvalidNumberOfObjectsInOneToManyRelationshipException,
        MissingPropertyException, NullValueNotAllowedException, StringTooLongException, StringTooShortException,
        UnexpectedObjectTypeException, UnknownClassIDException, UnknownClassNameException, UnknownEnumValueException,
        com.drarovan.ramona.serial.ValueOutOfRangeException, IOException;

    public abstract ss OgQ();

    public abstract ss W3A();

    public abstract ss s3t();

    @Override
    protected void handleCommand(Event event)
    {
        if (event instanceof ControlSurfaceSlot)
        {
            ControlSurfaceSlot slot = (ControlSurfaceSlot) event;
            // A slot event is acted on only when it carries control surface settings; otherwise it
            // is dropped without reaching the base class.
            if (slot.getControlSurfaceSettings() != null)
                Vw(slot.BoG());
        } else if (event instanceof qDt)
        {
            qDt command = (qDt) event;
            // The command's control surface object is asserted to be set, and the command then
            // processes itself.
            assert Assertions3.Fp(command.getControlSurfaceObject() != null);
            command.process();
        } else if (event instanceof DisplayEvent2)
        {
            DisplayEvent2 displayEvent = (DisplayEvent2) event;
            // Cancelling before rescheduling is what merges bursts. For example, three events 100
            // ms apart leave one reload, run 500 ms after the third event.
            if (pendingCrashTask != null)
            {
                pendingCrashTask.cancel();
                pendingCrashTask = null;
            }
            // Coalesces repeated events into one reload after 500 ms.
            pendingCrashTask = Vw(() ->
            {
                DeviceListener2 listener = rGe();
                if (listener != null)
                    listener.BoG();
                AudioEngineController engineController = qhP();
                if (engineController != null)
                    engineController.reloadSettings();
                // The task clears the field itself once the reload has run, so the next event
                // finds nothing pending to cancel.
                pendingCrashTask = null;
            }, 500L);
        } else
        {
            // Only events of none of the three kinds above reach the base class.
            super.handleCommand(event);
        }
    }

    public yFs getActiveDocument()
    {
        return activeDocument;
    }

    public void setActiveDocument(yFs document)
    {
        // The check is inside an assert statement, so with assertions disabled a null is stored.
        assert Assertions3.Fp(document != null);
        this.activeDocument = document;
        // Every change of document is followed by refreshCrashReportQueue through
        // updateDocumentState.
        updateDocumentState();
    }

    public void updateDocumentState()
    {
        assert Assertions3.Fp(a_());
        refreshCrashReportQueue();
    }

    public void refreshCrashReportQueue()
    {
        // Reached through getInstance() rather than this; with no server or no active handler
        // nothing happens.
        ControlSurfaceServer server = getInstance().hj();
        if (server != null)
        {
            ControlSurfaceSession session = server.getActiveHandler();
            if (session != null)
            {
                for (ControlSurfaceContext context : (Collection<ControlSurfaceContext>) session.getDevices())
                {
                    // Contexts without a document are skipped; LbK() is called on each of the
                    // others.
                    if (context.getDocument() != null)
                        context.LbK();
                }
            }
        }
    }

    public void setEngineActive(boolean active)
    {
        ControlSurfaceSession session = getInstance().hj().getActiveHandler();
        if (session != null)
            try
            {
                // Switches the playing state of the active handler's transport; with no active
                // handler this is a no-op.
                session.getTransport().setPlaying(active);
            } catch (IOException e)
            {
                // An IOException is passed to Assertions3.Vw instead of being thrown, so callers
                // such as startOverdub and stopOverdub carry on with their remaining steps.
                Assertions3.Vw.Vw(e);
            }
    }

    public void handleDocumentEvent(dgY event)
    {
        assert Assertions3.Fp(a_());
        assert Assertions3.Fp(event != null);
        assert Assertions3.Fp(event.vGw() != null);
        MainWindow target = getExportTarget();
        assert Assertions3.Fp(event != null);
        // A handler from uHz.LgY(), when present, takes every event; the target found above is
        // then not used.
        uHz handler = uHz.LgY();
        if (handler != null)
        {
            handler.Vw(event);
        } else
        {
            // Without a handler, event.pbi() is called when there is no target, when the event is
            // neither Vw() nor LgY(), or when the target cannot handle it.
            if (target == null || (!event.Vw() && !event.LgY()) || !target.canHandle(event))
                event.pbi();
        }
    }

    public Listenable getBusyState()
    {
        return busyState;
    }

    public void beginBusy()
    {
        // Nesting example: beginBusy, beginBusy, endBusy leaves the depth at 1 and busy still
        // true; the second endBusy brings it to 0 and switches busy off. Listeners fire only on
        // those two steps.
        assert Assertions3.Fp(busyDepth >= 0);
        busyDepth++;
        if (busyDepth == 1)
            busyState.setBoolValue(true);
    }

    public void endBusy()
    {
        // Every endBusy must follow a beginBusy; the depth check is an assertion only, so with
        // assertions off an extra call drives the depth below zero.
        assert Assertions3.Fp(busyDepth > 0);
        busyDepth--;
        if (busyDepth == 0)
            busyState.setBoolValue(false);
    }

    public BMJ getCurrentTaskHolder()
    {
        return currentTaskHolder;
    }

    /** The current task as a bindable value (the holder): the main window's task panel follows it. */
    public BMJ getTaskSource()
    {
        return getCurrentTaskHolder();
    }

    public GG getCurrentSelection()
    {
        return currentSelection;
    }

    public Component getCurrentTask()
    {
        // Null when no task is held; otherwise the component the Hj value wraps.
        Hj value = (Hj) currentTaskHolder.getValue();
        if (value == null)
            return null;
        return value.Vw();
    }

    private void setCurrentSelection(GG selection)
    {
        // Setting the selection that is already current does nothing, so neither document is
        // notified twice.
        if (this.currentSelection != selection)
        {
            if (this.currentSelection != null)
            {
                Group group = this.currentSelection.Vw();
                assert Assertions3.Fp(group != null);
                ProjectDocument document;
                // The document is the group itself when the group is a ProjectDocument, or else
                // the ProjectDocument that group.pbi finds for it.
                if (group instanceof ProjectDocument)
                    document = (ProjectDocument) group;
                else
                    document = (ProjectDocument) group.pbi(ProjectDocument.class);
                assert Assertions3.Fp(document != null);
                // The old selection's document is told through iS1() before the field changes.
                if (document != null)
                    document.iS1();
            }
            this.currentSelection = selection;
            if (this.currentSelection != null)
            {
                Group group = this.currentSelection.Vw();
                assert Assertions3.Fp(group != null);
                ProjectDocument document;
                if (group instanceof ProjectDocument)
                    document = (ProjectDocument) group;
                else
                    document = (ProjectDocument) group.pbi(ProjectDocument.class);
                // Holds up to two parts, the note lane handle first and then the mapping target;
                // an empty list is passed on when the selection has neither.
                List selectionParts = new ArrayList<>(2);
                NoteLaneHandle handle = this.currentSelection.Fp();
                if (handle != null)
                    selectionParts.add(handle);
                MappingTarget mappingTarget = this.currentSelection.LgY();
                if (mappingTarget != null)
                    selectionParts.add(mappingTarget);
                document.LgY(group, selectionParts);
            }
        }
    }

    public BooleanSetting2 getOverdubFlag()
    {
        return overdubFlag;
    }

    private void startOverdub()
    {
        // Order of steps: engine on, then a new session with the current overdub flag value
        // started through Vw(), then one busy level. stopOverdub undoes them in the same order,
        // and its endBusy balances this beginBusy.
        setEngineActive(true);
        assert Assertions3.Fp(overdubSession == null);
        overdubSession = new DeviceFacet();
        overdubSession.Vw(overdubFlag.getBoolValue());
        overdubSession.Vw();
        beginBusy();
    }

    private void stopOverdub()
    {
        assert Assertions3.Fp(overdubSession != null);
        // The session's Fp() runs after the engine is switched off, and the field is cleared last,
        // so a later startOverdub passes its null assertion.
        setEngineActive(false);
        overdubSession.Fp();
        endBusy();
        overdubSession = null;
    }

    @Override
    protected void Fp(Component component)
    {
        super.Fp(component);
        Component currentTask = getCurrentTask();
        // The task is dropped when the removed component is the task itself or one that the task's
        // dQT accepts.
        if (currentTask != null && (currentTask == component || currentTask.dQT(component)))
            currentTaskHolder.setValue(null);
    }

    @Override
    public final void reportCrash(Throwable throwable, String message)
    {
        // Crash reports from here carry no context; reportControlSurfaceCrash is the path that
        // adds one.
        Vw(throwable, null, message);
    }

    @Override
    public String M1()
    {
        // The text comes from LDJ() of the document shown in the active project's current view;
        // null when none is shown.
        ChainSlots project = getActiveProject();
        if (project != null)
        {
            AbstractDocumentView view = project.getCurrentView();
            if (view != null)
                return view.Z().LDJ();
        }
        return null;
    }

    public abstract void Vw(Throwable throwable, fMe context, String message);

    public void reportControlSurfaceCrash(dA controlSurface, Throwable throwable)
    {
        assert Assertions3.Fp(controlSurface != null);
        assert Assertions3.Fp(throwable != null);
        assert Assertions3.Fp(a_());
        // The crash is reported with a context built from the control surface's iS1() and a fixed
        // message.
        ControlSurfaceCrashContext context = new ControlSurfaceCrashContext(controlSurface.iS1());
        Vw(throwable, context, "Control Surface Application Crash");
    }

    public abstract void Vw(Component component, String text1, String text2,
        Throwable throwable, String text3, fMe context, CNj details);

    public abstract boolean vnO();

    public abstract Listenable Ez();

    public abstract BooleanSetting2 bJ2();

    public Listenable getTrackingFlag()
    {
        return trackingFlag;
    }

    public abstract TrackList TN();

    public abstract void oVK();

    public abstract void LgY(ProjectDocument document);

    public abstract AbstractDocumentView eWV();

    public void openUri(URI uri)
    {
        Vw(uri, new UriOpenHandler(this));
    }

    public abstract boolean isFeatureEnabled();

    protected void Vw(String path, Exception exception)
    {
        assert Assertions3.Fp(a_());
        String message = exception.getLocalizedMessage();
        // Fallback texts: an EOFException without a message gets the incomplete-file text, and any
        // other exception without one gets the generic text with its class name, for example
        // java.io.IOException.
        if (message == null)
            if (exception instanceof EOFException)
                message = "File is incomplete or trucated";
            else
                message = "Unknown error occurred: " + exception.getClass().getName();
        // The dialog is shown over the main window from mBe() and gets the message as its only
        // argument; the path is not passed to it.
        ErrorDialogs.show(getInstance().mBe(), "error_opening_document", new Object[] { message });
    }

    public abstract void setMode(int mode);

    public TestController uhq()
    {
        // Lazy: the first call makes the controller and starts the connecting task; later calls
        // return the same controller without starting another task.
        if (testServiceConnection == null)
        {
            TestController controller = new TestController(this);
            new TestServiceConnectTask(this, this, "Connecting to test service...", controller).start();
            testServiceConnection = controller;
        }
        return testServiceConnection;
    }

    /** The test service the tests window shows: the lazily connected test controller. */
    public TestController getTestService()
    {
        return uhq();
    }

    public void startExportDefault()
    {
        startExport(getExportTarget());
    }

    public void startExport(MainWindow window)
    {
        // While a job is open a second call is ignored, even for a different window.
        if (exportJob == null)
        {
            exportJob = vgH.gcm();
            exportJob.Vw((bOj) window);
            exportJob.Vw(getToolbarModel());
            // A job that ran before reopens at the last position and size; the very first job
            // takes the default from bIY.Vw().
            if (lastExportRegion != null)
            {
                exportJob.Vw(new bFn(lastExportRegion.getX(), lastExportRegion.getY()));
                exportJob.Vw(new bFo(lastExportRegion.getWidth(), lastExportRegion.getHeight()));
            } else
            {
                exportJob.Vw(bIY.Vw());
            }
            exportJob.g_(true);
        }
    }

    public void finishExport()
    {
        if (exportJob != null)
        {
            // The region and slot are saved before BoG() ends the job, so the next start or resume
            // can restore them.
            lastExportRegion = exportJob.NWl();
            lastExportSlot = ((MainWindow) exportJob.WG()).Imf();
            exportJob.BoG();
            assert Assertions3.Fp(exportJob.K_());
            exportJob = null;
        }
    }

    protected void suspendExport()
    {
        // Only an open job is suspended; with none open, exportPending stays as it was.
        if (exportJob != null)
        {
            finishExport();
            exportPending = true;
        }
    }

    protected void resumeExport()
    {
        // Reopens only when a suspended job is pending, none is open, a region was saved and a
        // project exists.
        if (exportPending && exportJob == null && lastExportRegion != null && getActiveProject() != null)
        {
            ChainSlots project = getActiveProject();
            // The saved slot is passed to MathUtils.Vw with the bounds 0 and the project's last
            // child index before the window is looked up.
            startExport(project.getChild(MathUtils.Vw(lastExportSlot, 0, project.getChildCount() - 1)));
        }
        // Cleared even when the job could not be reopened, so a failed resume is not retried
        // later.
        exportPending = false;
    }

    public abstract void setStatusText(String text);

    public boolean supportsPreview()
    {
        // Not final: a subclass can override it; in this class the answer is always false.
        return false;
    }

    public abstract DeviceListener2 rGe();

    public abstract Session BoG(List list);

    @Override
    public void onChainChanged(DeviceListener2 listener)
    {
        assert Assertions3.Fp(a_());
        // This and the other two device callbacks make the same call, sh().GHg().CSN(), whatever
        // changed.
        sh().GHg().CSN();
    }

    @Override
    public void onDeviceChanged(IndexedDevice device)
    {
        assert Assertions3.Fp(a_());
        sh().GHg().CSN();
    }

    @Override
    public void onDeviceRemoved(IndexedDevice device)
    {
        assert Assertions3.Fp(a_());
        sh().GHg().CSN();
    }

    @Override
    public DropLocation Vw(Session session, DropTarget target)
    {
        return new SessionDropLocation(session, target);
    }

    public abstract List LgY(boolean flag);

    public abstract List Fp(boolean flag);

    public abstract Listenable e1p();

    public abstract boolean Yc();

    @Override
    public cwW CJa()
    {
        // getTheme() reads super.CJa(), so this override does not call itself.
        return getTheme();
    }

    @Override
    protected DisplayHost createDisplayStateFor(Display display)
    {
        // Routes the base class's factory to createDisplayState, so subclasses override that
        // method rather than this one.
        return createDisplayState(display);
    }

    @Override
    public DisplayHost Hht()
    {
        return getDisplayState();
    }

    /**
     * The target a controller mapping is being made for (a MappingTarget), or null; the document
     * views show the mapping bar while it is set, and clearing it ends the mapping.
     */
    public unnamed.ValueCell getMappingInProgress()
    {
        return mappingInProgress;
    }

    private final unnamed.ValueCell mappingInProgress = new unnamed.ValueCell(null);

    private unnamed.PackageManagerDialog packageManagerDialog;

    /**
     * Opens the package manager in a window of its own (a frame, as the preferences are shown); a
     * dialog that is still open is kept rather than opened twice. Closing the window closes the dialog.
     */
    public void openPackageManager()
    {
        // Reuses the dialog while it is set and still valid; a closed one fails isValid and is
        // replaced.
        if (packageManagerDialog == null || !packageManagerDialog.isValid())
        {
            final unnamed.PackageManagerDialog dialog = unnamed.PackageManagerDialog.create();
            // The field is set before the frame is built, so it must be reset in the catch below
            // if building the frame fails.
            packageManagerDialog = dialog;
            try
            {
                final unnamed.WindowFrame frame = unnamed.WindowFrame.create();
                frame.setContent(dialog);
                frame.setTitle("Package Manager");
                frame.setResizable(true);
                frame.setVisible(true);
                // Hiding the frame closes the dialog, which then fails isValid, so the next call
                // opens a new one.
                frame.visibleProperty().addListener(event -> {
                    if (!frame.isVisible())
                    {
                        dialog.close();
                    }
                });
            } catch (final IOException ex)
            {
                // Clearing the field lets a later call try again instead of keeping a dialog that
                // was never shown.
                packageManagerDialog = null;
                Assertions3.LOG.error("Cannot open the package manager", ex);
            }
        }
    }

    /** Stops the audio engine process. */
    public abstract void stopEngine2();

    /** Whether the audio engine process is up, as a value that can be bound. */
    public abstract Listenable getEngineController();

    /** The application as the host of the audio engine, whose state tells whether the engine is ready. */
    public unnamed.EngineHostView getHost() {
        return new unnamed.EngineHostView(this);
    }

    private boolean itemSelected;
    private String selectionTitle;

    /** An item became selected where none was: the application now has a selected item. */
    static void onSelectionStarted(StudioApplication application)
    {
        // Static and given the instance; it sets only the flag and leaves any stored title
        // untouched.
        application.itemSelected = true;
    }

    /** The selected item was cleared: no item is selected, and no title is shown for it. */
    void onSelectionCleared()
    {
        // Clears the flag and the title together, so a title never outlives its selection.
        itemSelected = false;
        selectionTitle = null;
    }

    /** The title of the selected item, null while none is selected. */
    void updateSelectionTitle(String title)
    {
        selectionTitle = title;
    }

    public boolean isItemSelected()
    {
        return itemSelected;
    }

    public String getSelectionTitle()
    {
        return selectionTitle;
    }

    private final LibraryLocations libraryLocations = new LibraryLocations();

    /** The data and documents folders of the application, kept in the preferences' path configuration. */
    public AppPaths getPathSettings()
    {
        // A new AppPaths on every call; each setter reads the preferences afresh.
        return new AppPaths();
    }

    /** The folders the user library is read from, the first one first. */
    public LibraryLocations getLibraryLocations()
    {
        return libraryLocations;
    }

    /** Sets the folders of the path configuration, one at a time. */
    public final class AppPaths
    {
        private com.drarovan.flt.prefs.PathConfig current()
        {
            final com.drarovan.flt.prefs.PathConfig config = getPreferences().getPathConfig();
            // With no stored configuration, all three paths start as null. For example,
            // setDataPath with path p on empty preferences stores PathConfig(p, null, null).
            return config != null ? config : new com.drarovan.flt.prefs.PathConfig(null, null, null);
        }

        public void setDataPath(String path)
        {
            final com.drarovan.flt.prefs.PathConfig old = current();
            // Only the data path changes; both documents entries are copied from the current
            // configuration.
            getPreferences().setPathConfig(new com.drarovan.flt.prefs.PathConfig(path, old.getDocumentsDir(), old.getDocumentsDir2()));
        }

        public void setDocumentsPath(String path)
        {
            final com.drarovan.flt.prefs.PathConfig old = current();
            // Only the first documents path changes; the data path and the second documents path
            // are kept.
            getPreferences().setPathConfig(new com.drarovan.flt.prefs.PathConfig(old.getDataDir(), path, old.getDocumentsDir2()));
        }
    }

    /** The library folders, each once; a primary one goes before the others. */
    public static final class LibraryLocations
    {
        private final List<CacheFile> locations = new ArrayList<>();

        public void add(CacheFile location, boolean primary)
        {
            // Removing first keeps each location in the list at most once. Re-adding also moves
            // it: [A, B] with add(A, false) becomes [B, A], and add(B, true) on [A, B] also gives
            // [B, A].
            locations.remove(location);
            if (primary)
            {
                locations.add(0, location);
            }
            else
            {
                locations.add(location);
            }
        }

        public void remove(CacheFile location)
        {
            locations.remove(location);
        }

        public List<CacheFile> getAll()
        {
            // An unmodifiable view, not a copy, so later add and remove calls show through it.
            return java.util.Collections.unmodifiableList(locations);
        }
    }

    private ServiceConnection serviceConnection;

    /**
     * The connection to the product's service, created on first use: product identity, licence state
     * (from the activation manager) and the service's feature switches.
     */
    public ServiceConnection testServiceConnection()
    {
        if (serviceConnection == null)
            serviceConnection = new ServiceConnection(this);
        return serviceConnection;
    }

    private final unnamed.SampleServices sampleServices = new unnamed.SampleServices();

    /** The sample services: where the sample zone actions find their zones. */
    public unnamed.SampleServices getSampleServices()
    {
        return sampleServices;
    }

    /** Shows where the update comes from: opens its url over the window. */
    public void showUpdate(final unnamed.MainWindow window, final String url)
    {
        openUrl(window, url);
    }

    /** The limits on the busses of the audio devices (the audio settings panels follow them). */
    public BusLimitSettings getBusLimitSettings()
    {
        return busLimitSettings;
    }

    private final BusLimitSettings busLimitSettings = new BusLimitSettings();

    /** The account service the account creation form submits to (the refusing stand-in). */
    public unnamed.AccountService getAccountService()
    {
        return accountService;
    }

    private final unnamed.AccountService accountService = new unnamed.AccountService();

    /** Moves the packs folder to the file chosen in the owner's dialog; the preferences keep it. */
    public void setFileOther(final Object owner, final File file)
    {
        // The owner is not consulted; the new packs location is written into the preferences,
        // which are then saved with save(false).
        getPreferences().setPacksLocation(file.getPath());
        getPreferences().save(false);
    }

    /** Shows the file in the system's file browser, over the owner. */
    public void showFile(final Object owner, final File file)
    {
        AppContext.current().revealFile(owner, file);
    }

    /** Where help pages are looked up: the installed documentation folder, null if there is none. */
    public Object helpContext()
    {
        // Only the subclass tested here has a help folder; for any other application the answer is
        // null.
        return this instanceof com.drarovan.flt.app.testing.DrarovanApplication
            ? ((com.drarovan.flt.app.testing.DrarovanApplication) this).getHelpFolder() : null;
    }

    /** The watcher of the controller drivers' definitions; controller settings listen to it. */
    public unnamed.DriverWatcher getDriverWatcher()
    {
        return driverWatcher;
    }

    private final unnamed.DriverWatcher driverWatcher = new unnamed.DriverWatcher();

    /** Finds the controllers that the registered drivers can run on the MIDI ports. */
    public unnamed.DeviceService getDeviceService()
    {
        if (deviceService == null)
        {
            // The supplier runs its check each time it is called, so it returns the drivers only
            // while this object is a ControllerHost, and null otherwise.
            deviceService = new unnamed.DeviceService(() -> this instanceof unnamed.ControllerHost
                ? ((unnamed.ControllerHost) this).getControllerManager().getScriptRegistry().getDrivers()
                : null);
        }
        return deviceService;
    }

    private unnamed.DeviceService deviceService;

    /** The controller drivers the user chose. */
    public unnamed.DeviceManager getDeviceManager()
    {
        return deviceManager;
    }

    private final unnamed.DeviceManager deviceManager = new unnamed.DeviceManager();

    /** What the application's windows share, such as the device the device views edit. */
    public unnamed.Workspace getWorkspace()
    {
        return workspace;
    }

    private final unnamed.Workspace workspace = new unnamed.Workspace();

    /** Brings about the control surface server's pending action, if any. */
    public void flushPending()
    {
        final ControlSurfaceServer server = hj();
        if (server != null)
        {
            server.flushPending();
        }
    }

    /** Tells the views of the controller devices to show the device slots again. */
    public void refreshDeviceUi()
    {
        // Iterates over a copy, so a listener that adds or removes listeners while running does
        // not cause a ConcurrentModificationException.
        for (final Runnable listener : new java.util.ArrayList<>(deviceUiListeners))
        {
            listener.run();
        }
    }

    public void addDeviceUiListener(final Runnable listener)
    {
        // Duplicates are allowed: a listener added twice runs twice, and each remove call takes
        // away only one occurrence.
        deviceUiListeners.add(listener);
    }

    public void removeDeviceUiListener(final Runnable listener)
    {
        deviceUiListeners.remove(listener);
    }

    private final java.util.List<Runnable> deviceUiListeners = new java.util.ArrayList<>();

    /** The listener told of device changes (rGe under the name the control surfaces use). */
    public DeviceListener2 getDeviceListener() {
        return rGe();
    }

    /** The handle a control surface session is given to the application: the application itself. */
    public unnamed.AppHandle getAppHandle() {
        return this;
    }

    /** The application's notices to its document views, such as the tab each should bring to front. */
    private final ViewNotices notices = new ViewNotices();

    public ViewNotices getNotices() {
        return notices;
    }

    /** The bus the control surfaces post their commands to; they run on the event thread. */
    private final unnamed.EventBus eventBus = new unnamed.EventBus(this::runOnEventThread);

    public unnamed.EventBus getEventBus() {
        return eventBus;
    }

    /**
     * The browser panel's state as bytes for its view settings: the number of tabs and the
     * selected one (the tabs' contents are made anew from their kinds).
     */
    public byte[] serializeBrowserState(final unnamed.BrowserState state) {
        final java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.io.DataOutputStream out = new java.io.DataOutputStream(bytes)) {
            // Writes two big-endian ints, eight bytes in all. For example, three tabs with the
            // second selected gives 00 00 00 03 00 00 00 01.
            out.writeInt(state.getCount());
            out.writeInt(state.getSelected());
        } catch (final IOException e) {
            // The catch is required because DataOutputStream declares IOException; when it fires
            // the caller gets null instead of bytes.
            return null;
        }
        return bytes.toByteArray();
    }

    /** Gives the state the selection that serializeBrowserState saved, when its tabs still match. */
    public void restoreBrowserState(final unnamed.BrowserState state, final byte[] saved)
            throws com.drarovan.base.serial.SerializationException, IOException {
        try (java.io.DataInputStream in = new java.io.DataInputStream(new java.io.ByteArrayInputStream(saved))) {
            // Reads the layout serializeBrowserState writes; an array shorter than eight bytes
            // ends in an EOFException from readInt.
            final int count = in.readInt();
            final int selected = in.readInt();
            // Accepts a selection from -1 up to count - 1. For example, saved (3, 3) is rejected,
            // while (3, -1) is accepted and -1 is passed to setSelected.
            if (count != state.getCount() || selected < -1 || selected >= count) {
                throw new InvalidDocumentException("Saved browser state does not match the browser's tabs");
            }
            state.setSelected(selected);
        }
    }

    /** The object as bytes, as LgY(Object) serializes it (PopupBrowserReason stores a query this way). */
    public byte[] serialize(final Object object) {
        return LgY(object);
    }

    /** The application action with the id, or null when there is none (CatalogPanel's online buttons). */
    public unnamed.ToggleWindowAction findActionById(final String id) {
        return unnamed.ToggleWindowAction.forId(id);
    }

    /** The service connection under the name the document widgets use (D22: testServiceConnection). */
    public ServiceConnection getTestServiceConnection() {
        return testServiceConnection();
    }

    /** The registry of the styles of the application's theme, found by name. */
    public unnamed.StyleRegistry getStyleSheet()
    {
        return getTheme().getStyles();
    }

    /** The view settings of the application (the preferences' zoom), as the timelines map positions through them. */
    public unnamed.ViewSettings getViewSettings()
    {
        return getPreferences().getViewSettings();
    }

    /** The settings the note grids are drawn through: the range of keys their rows map. */
    public unnamed.ValueMapping getGridSettings()
    {
        return gridSettings;
    }

    private final unnamed.KeyRangeSetting gridSettings = new unnamed.KeyRangeSetting();

    /**
     * The context the application hands to waiting document work and search sessions: the
     * running application itself answers it (FloatMainApplication).
     */
    public abstract unnamed.ApplicationContext getApplicationContext();

    /** The table of the application's actions, by name. */
    public unnamed.ActionTable getActionTable()
    {
        return actionTable;
    }

    private final unnamed.ActionTable actionTable = new unnamed.ActionTable();

    /** The application's actions, by category; a category is made when it is first asked for. */
    private final unnamed.ActionCategory actions = new unnamed.ActionCategory("application");

    /** Which component of the application's windows has the keyboard focus. */
    private final unnamed.FocusManager focusManager = new unnamed.FocusManager();

    /** The sections of the application's actions (e.g. "View"), that toolbar buttons run in. */
    public unnamed.ActionSection getActions()
    {
        return actions;
    }

    /** The focus manager the application's tab panes hand the keyboard focus through. */
    public unnamed.FocusManager getFocusManager()
    {
        return focusManager;
    }

    /** The colours of the application's theme (panel background and the like). */
    public unnamed.ThemeColors getColors()
    {
        return getTheme().getColors();
    }

    /** A session over the given items, the first of which is its source (AppHost). */
    public abstract Session createSession(List items);

    /** A clipboard session over the given clip launcher slots, as a copy or move of them starts. */
    public Session createSceneClipboard(List slots)
    {
        return createSession(slots);
    }

    /**
     * One ScaleSet is made when the application is constructed and its default scale is kept;
     * every call returns that same instance.
     */
    private final unnamed.Scale timeScale = new unnamed.ScaleSet().getDefaultScale();

    /** The time scale every timeline parameter shares: the application's default (linear) scale. */
    public unnamed.Scale getTimeScale() {
        return timeScale;
    }
}
