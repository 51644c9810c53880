/*
 * Builds and runs a three-level tree of drag-and-drop tests for each project file under the test
 * directory. The file-level node opens the project once, walks its groups, tracks, scenes, slots
 * and device chains to collect named data-source and insertion-point creators, and loads the
 * expected outcomes from a sibling ".expected" file. Each level's children are listed by
 * listChildrenForFile, which looks at which of mDataSourceCreator, mInsertionPointCreator and
 * mInsertModifiers are already set: first one child per source, then one per accepting insertion
 * point, then one per modifier combination. Each leaf runs testDragAndDrop against a project
 * shared through setupDescendandTest and compares the outcome with the recorded expectation, which
 * auto-correction can rewrite.
 */
package com.drarovan.flt.app.testing.tests.dnd;

import com.drarovan.base.testing.TestNode;
import com.drarovan.base.testing.TestOptions;
import com.drarovan.flt.app.testing.TestProjectHost;
import com.drarovan.flt.app.testing.TestProject;
import com.drarovan.flt.app.testing.tests.DrarovanStudioTestDataFileTest;
import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipLauncherClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceChainInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceClipboard;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackClipboard;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;
import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.MasterDeviceChain;
import com.drarovan.ramona.core.DeviceException;
import com.drarovan.ramona.core.Group;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AsyncTask;
import unnamed.AudioBounceJob;
import unnamed.CacheFile;
import unnamed.ClipboardPasteTarget;
import unnamed.ClipboardPasteTarget2;
import unnamed.Element2;
import unnamed.FileType2;
import unnamed.HostContext;
import unnamed.InsertEvents;
import unnamed.InsertModifier;
import unnamed.IntArrayList;
import unnamed.IntCollection;
import unnamed.Preconditions;
import unnamed.Project;
import unnamed.ProjectFileType;
import unnamed.RoutingInfo;
import unnamed.Scene;
import unnamed.SetupException;
import unnamed.SlotOrScene;
import unnamed.Source;
import unnamed.Target3;
import unnamed.Track2;
import unnamed.TrackContainer;
import unnamed.TrackException;
import unnamed.TrackNames;
import unnamed.TreeItem;
import unnamed.TypedNode;
import unnamed.TypedTreeGroup;
import unnamed.ValueParseException;

public class AutoDragAndDropTests extends DrarovanStudioTestDataFileTest {
	
	/**
	 * Must equal the literal checked in autoCorrect, which uses it to route corrections of the
	 * actual insert action.
	 */
	private static final String CORRECT_INSERT_ACTION_NAME = "insert-action";
	
	/**
	 * Because the mask is zero, "& ~MODIFIERS_TO_IGNORE" leaves a mask unchanged, and a leaf with
	 * mInsertModifiers equal to it is the plain insert without modifiers.
	 */
	private static final int MODIFIERS_TO_IGNORE = 0;
	
	private DataSourceCreator mDataSourceCreator;
	private InsertionPointCreator mInsertionPointCreator;
	/**
	 * -1 marks a node that is not yet a modifier leaf. Any other value, including 0, is the
	 * modifier mask a leaf test inserts with.
	 */
	int mInsertModifiers = -1;
	
	List mAllDataSourceCreators;
	private List mAllInsertionPointCreators;
	
	private TestProject mProject;
	/**
	 * Opened only while the hierarchy is listed, then saved and dropped in
	 * afterTestHierachyUpdated. The tests themselves run against mProject.
	 */
	private TestProject mProjectWeOpenedToFindTestHierarchy;
	
	/**
	 * Null until init finds a recorded action for this leaf, or until checkActionIsExpected or
	 * autoCorrect fills it.
	 */
	private ExpectedAction mExpectedAction;
	private ExpectedActions mExpectedInsertActionsFile;
	
	@Override
	protected String getTopLevelDirectoryPath() {
		return "auto-drag-and-drop/projects";
	}
	
	@Override
	protected boolean shouldCreateTestForFileType(FileType2 fileType) {
		return (fileType instanceof ProjectFileType);
	}
	
	@Override
	protected boolean hasChildTestsPerFile(CacheFile file) {
		return true;
	}
	
	@Override
	protected String getTestNodeNameForFile(CacheFile file) {
		return file.getName();
	}
	
	@Override
	public String getTestName() {
		// The nested checks give the deepest level's name. A leaf with mask 0 is "none" and other
		// leaves use the mask text. An insertion-point node uses the point's name, and a source
		// node uses the source's name.
		if (mDataSourceCreator != null) {
			if (mInsertionPointCreator != null) {
				if (mInsertModifiers == MODIFIERS_TO_IGNORE) {
					return "none";
				}
				if (mInsertModifiers != -1) {
					return InsertModifier.maskToString(mInsertModifiers);
				}
				return mInsertionPointCreator.getName();
			}
			return mDataSourceCreator.getName();
		}
		return super.getTestName();
	}
	
	@Override
	protected void listChildrenForFile(final CacheFile cacheFile, final Collection destination) throws IOException {
		// Each level adds the next kind of children. A leaf has all three fields set and lists
		// nothing.
		if (shouldCreateTestForFile(cacheFile)) {
			if (mDataSourceCreator == null) {
				listDataSourceTests(cacheFile, destination);
			} else if (mInsertionPointCreator == null) {
				listInsertionPointTests(cacheFile, destination);
			} else if (mInsertModifiers == -1) {
				listInsertModifierTests(cacheFile, destination);
			}
		} else {
			super.listChildrenForFile(cacheFile, destination);
		}
	}
	
	private void listDataSourceTests(final CacheFile cacheFile, final Collection destination) throws IOException {
		assert Preconditions.holds(mAllDataSourceCreators == null);
		assert Preconditions.holds(mAllInsertionPointCreators == null);
		assert Preconditions.holds(mExpectedInsertActionsFile == null);
		// For a project "a.proj" this is the sibling "a.proj.expected".
		final CacheFile testFileCacheFile = cacheFile.getSibling(cacheFile.getName() + ".expected");
		mProjectWeOpenedToFindTestHierarchy = openTestProject(cacheFile);
		mAllDataSourceCreators = new ArrayList<>();
		mAllInsertionPointCreators = new ArrayList<>();
		// Clip files in the "files" directory next to the projects are loaded as extra data
		// sources through ClipDataSourceLoader.
		CacheFile clipFile = getTopLevelDirectory().getDirectory().getChild("files");
		clipFile.load(new ClipDataSourceLoader(this, clipFile));
		// The walk runs through exec and fills and sorts both creator lists. This must happen
		// before ExpectedActions is built on the next line, which receives both lists.
		exec(() -> listDataSourcesAndInsertionPointsForDocument((Project) this.mProjectWeOpenedToFindTestHierarchy.getObject()));
		mExpectedInsertActionsFile = new ExpectedActions(testFileCacheFile, mAllDataSourceCreators, mAllInsertionPointCreators);
		exec(() -> {
			for (Object element : mAllDataSourceCreators) {
				DataSourceCreator creator = (DataSourceCreator) element;
				// One child per data source. Only the child's source is set here, so it lists
				// insertion points next.
				AutoDragAndDropTests test = (AutoDragAndDropTests) createChild(cacheFile, true);
				test.mDataSourceCreator = creator;
				destination.add(test);
			}
		});
	}
	
	private void listInsertionPointTests(final CacheFile cacheFile, final Collection destination) {
		assert Preconditions.holds(mDataSourceCreator != null);
		assert Preconditions.holds(mExpectedInsertActionsFile != null);
		exec(() -> {
			Project localProject = (Project) mProjectWeOpenedToFindTestHierarchy.getObject();
			// The source is resolved once in this project and tested against every insertion
			// point.
			unnamed.Session source = mDataSourceCreator.resolve(localProject);
			for (Object element : mAllInsertionPointCreators) {
				InsertionPointCreator testPointCreator = (InsertionPointCreator) element;
				Element2 testedInsertionPoint = testPointCreator.resolve(localProject);
				// Insertion points that cannot take this source get no child test.
				if (testedInsertionPoint.isAssignableTo(source)) {
					AutoDragAndDropTests test = (AutoDragAndDropTests) createChild(cacheFile, true);
					test.mInsertionPointCreator = testPointCreator;
					destination.add(test);
				}
			}
		});
	}
	
	private void listInsertModifierTests(final CacheFile cacheFile, final Collection destination) {
		assert Preconditions.holds(mExpectedInsertActionsFile != null);
		exec(() -> {
			final Project localProject = (Project) this.mProjectWeOpenedToFindTestHierarchy.getObject();
			unnamed.Session source = this.mDataSourceCreator.resolve(localProject);
			check(source).verify();
			Element2 testedInsertionPoint = this.mInsertionPointCreator.resolve(localProject);
			check(testedInsertionPoint).verify();
			check(testedInsertionPoint.isAssignableTo(source));
			// visitCount gives the modifier bits the point offers for this source. Each single
			// modifier bit in it is collected below.
			int modifiersWeCanUse = testedInsertionPoint.visitCount(source) & ~MODIFIERS_TO_IGNORE;
			IntCollection modifiers = new IntArrayList(4);
			for (InsertModifier testedModifier : (Iterable<InsertModifier>) InsertModifier.iterateModifiers(modifiersWeCanUse)) {
				modifiers.add(testedModifier.getBitMask());
			}
			IntCollection combinations = new IntArrayList(4);
			// With n collected bits this yields 2^n masks, 0 included. Bits 1 and 4 give, in
			// order, 0, 1, 5, 4.
			listModifierCombinations(modifiers, combinations);
			Iterator iterator = combinations.valueIterator();
			while (iterator.hasNext()) {
				int combination = (Integer) iterator.next();
				// A modifier leaf is created with false, unlike the two upper levels. init then
				// fixes its mask and looks up its expected action.
				AutoDragAndDropTests test = (AutoDragAndDropTests) createChild(cacheFile, false);
				test.init(combination);
				destination.add(test);
			}
			// The check runs in the other direction here. A modifier the point does not offer, but
			// which the expected file records, is removed from the file when its action is
			// impossible and reported as a correctable failure when it is possible.
			for (InsertModifier testedModifier : (Iterable<InsertModifier>) InsertModifier.ALL_MODIFIERS) {
				if (!testedModifier.isIn(modifiersWeCanUse) && !testedModifier.isIn(MODIFIERS_TO_IGNORE)) {
					ExpectedAction expectedAction =
							this.mExpectedInsertActionsFile.getAction(this.mDataSourceCreator, this.mInsertionPointCreator, testedModifier.getBitMask());
					if (expectedAction != null) {
						if (!expectedAction.isPossible()) {
							this.mExpectedInsertActionsFile.removeAction(this.mDataSourceCreator, this.mInsertionPointCreator, testedModifier.getBitMask());
						} else {
							// Choosing this correction calls autoCorrect with
							// "RemoveInsertModifier" and the modifier name, which deletes the
							// recorded entry.
							checkCorrectable(
									"Did not list " + testedModifier.getName()
											+ " as a possible insert modifier but the expected actions says that it should be possible",
									"RemoveInsertModifier", testedModifier.getName()).correct("");
						}
					}
				}
			}
		});
	}
	
	// Collects the empty mask plus the OR-combinations of the given modifier masks.
	private void listModifierCombinations( IntCollection allModifiers,  IntCollection combinations) {
		combinations.add(0);
		listModifierCombinations(allModifiers, combinations, 0, 0);
	}
	
	/**
	 * allModifiers is read from firstIndex on, so a recursion only adds later bits and never
	 * revisits an earlier combination.
	 */
	private void listModifierCombinations(final IntCollection allModifiers,  IntCollection combinations,
			 int modifierSoFar,  int firstIndex) {
		for (int i = firstIndex; i < allModifiers.size(); ++i) {
			int modifier = allModifiers.get(i);
			// Each index adds its modifier to the prefix and then recurses on i + 1, so each mask
			// is added once.
			combinations.add(modifierSoFar | modifier);
			listModifierCombinations(allModifiers, combinations, modifierSoFar | modifier, i + 1);
		}
	}
	
	@Override
	protected void afterTestHierachyUpdated() {
		super.afterTestHierachyUpdated();
		// The creator lists are only needed while children are listed, so they are released once
		// the hierarchy exists.
		mAllDataSourceCreators = null;
		mAllInsertionPointCreators = null;
		// Only the file-level node owns the listing project. It saves it when the node's file is a
		// project file and only prints any error.
		if (mDataSourceCreator == null && mProjectWeOpenedToFindTestHierarchy != null) {
			if (getFile() != null && getFile().isProjectFile()) {
				try {
					mProjectWeOpenedToFindTestHierarchy.save();
				}  catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		mProjectWeOpenedToFindTestHierarchy = null;
	}
	
	private void init(int insertModifiers) {
		mInsertModifiers = insertModifiers;
		// Gives null when the expected file has no entry for this source, point and mask.
		// checkActionIsExpected then records the first result.
		mExpectedAction = mExpectedInsertActionsFile.getAction(mDataSourceCreator, mInsertionPointCreator, mInsertModifiers);
	}
	
	@Override
	protected TestNode getRootTestForSetup() {
		// A file node with none of the level fields set is the setup root, so one project can be
		// opened for, and shared by, all its descendant tests.
		if (getFile() != null && mDataSourceCreator == null && mInsertionPointCreator == null && mInsertModifiers == -1) {
			return this;
		}
		return super.getRootTestForSetup();
	}
	
	@Override
	protected void setupDescendandTest(TestNode test) throws SetupException {
		super.setupDescendandTest(test);
		AutoDragAndDropTests typedTest = (AutoDragAndDropTests) test;
		// The project is reopened only when none is held or the held one was closed, so
		// consecutive leaves reuse it.
		if (mProject == null || ((Project) mProject.getObject()).isClosed()) {
			mProject = typedTest.openTestProject(typedTest.getFile());
		}
		((TestProjectHost) ((Project) mProject.getObject()).getTestHost()).setTest(typedTest);
		typedTest.mProject = new TestProject(typedTest, (Project) mProject.getObject());
		typedTest.openedProject(typedTest.mProject);
	}
	
	@Override
	protected void tearDownDescendantTest(TestNode test, boolean keepProject) {
		super.tearDownDescendantTest(test, keepProject);
		// When the project is not kept, the test's project is saved and the reference cleared, so
		// the next setup opens it again.
		if (!keepProject) {
			((AutoDragAndDropTests) test).mProject.save();
			mProject = null;
		}
	}
	
	@TestOptions()
	public void testDragAndDrop() {
		// The shared project may still hold the previous leaf's insert, so it is undone first.
		if (mProject.canUndo()) {
			mProject.undo();
		}
		mProject.activateEngine();
		final AsyncTask task = new AsyncTask();
		asyncExec(() -> {
			Project project = (Project) this.mProject.getObject();
			unnamed.Session source = this.mDataSourceCreator.resolve(project);
			check(source).verify();
			Element2 insertionPoint = this.mInsertionPointCreator.resolve(project);
			check(insertionPoint).verify();
			int offeredModifiers = insertionPoint.visitCount(source);
			Target3 target;
			// The insert runs only if every requested bit is offered. With 5 (1|4) offered,
			// requesting 4 gives 5|4 == 5 and inserts, while requesting 2 gives 7 and leads to
			// NOT_INSERTABLE.
			if (this.mInsertModifiers == 0 || (offeredModifiers | this.mInsertModifiers) == offeredModifiers) {
				target = insertionPoint.insert(source, this.mInsertModifiers);
			} else {
				target = null;
			}
			if (target == null) {
				this.checkActionIsExpected(ExpectedAction.NOT_INSERTABLE);
				task.complete();
				return;
			}
			// A target that exists but is not valid counts as NOT_ALLOWED instead of
			// NOT_INSERTABLE.
			if (!target.isValid()) {
				this.checkActionIsExpected(ExpectedAction.NOT_ALLOWED);
				task.complete();
				return;
			}
			// The deferred work runs in a later async step with the busy flag set. A
			// TrackException from it ends the test as NOT_INSERTABLE.
			asyncExec(() -> {
				target.getBusyFlag().set(true);
				if (target.isDeferred()) {
					try {
						target.runDeferred();
					} catch (TrackException e) {
						this.checkActionIsExpected(ExpectedAction.NOT_INSERTABLE);
						task.complete();
						return;
					}
				}
				// Cleanup and clearing the busy flag are queued separately, ahead of the dispatch
				// queued after them.
				asyncExec(() -> {
					if (target.isDeferred()) {
						target.cleanup();
					}
					target.getBusyFlag().set(false);
				});
				asyncExec(() -> {
					// The task is handed to the insert event along with an InsertionCallback for
					// this project, target and point.
					target.dispatch(
							inNewEvent(InsertEvents.create(new InsertionCallback(this, project, target, insertionPoint), task))
					);
				});
			});
		});
		try {
			// Waits up to 10 seconds. DeviceException and TrackException from the wait are
			// ignored, and the test goes on to the bounce wait.
			waitForAsyncTask("Insert to finish", task, 10, TimeUnit.SECONDS);
		} catch (DeviceException | TrackException e) {
		}
		AudioBounceJob bounceJob = ((Project) mProject.getObject()).getBounceJob();
		// A bounce started by the insert gets up to 10 more seconds to finish.
		if (bounceJob != null) {
			waitForLatch("Bounce to finish", bounceJob.getDoneLatch(), 10, TimeUnit.SECONDS);
		}
	}
	
	final void checkActionIsExpected(ExpectedAction checkedAction) {
		// When no expected action is recorded yet, a possible action is written to the file, and
		// the actual action is set as the expectation so the check below compares it with
		// itself.
		if (mExpectedAction == null) {
			if (checkedAction.isPossible()) {
				mExpectedInsertActionsFile.setAction(mDataSourceCreator, mInsertionPointCreator, mInsertModifiers, checkedAction);
			}
			mExpectedAction = checkedAction;
		}
		// Reports under CORRECT_INSERT_ACTION_NAME, whose correction comes back to autoCorrect as
		// text for ExpectedAction.parse.
		checkCorrectable("Actual insert action is correct", CORRECT_INSERT_ACTION_NAME, checkedAction).correct(mExpectedAction);
	}
	
	@Override
	public void autoCorrect(String correctionName, String correctionData) {
		if (correctionName.equals("insert-action")) {
			try {
				// The parsed action updates both this leaf's expectation and its entry in the
				// expected file. Text that fails to parse is only printed, and the leaf is left as
				// it was.
				ExpectedAction action = mExpectedAction = ExpectedAction.parse(correctionData);
				mExpectedInsertActionsFile.setAction(mDataSourceCreator, mInsertionPointCreator, mInsertModifiers, action);
			}  catch (ValueParseException valueParseException) {
				valueParseException.printStackTrace();
			}
			return;
		}
		if (correctionName.equals("RemoveInsertModifier")) {
			InsertModifier modifierToRemove = InsertModifier.fromName(correctionData);
			// Removes the entry for this leaf's source and point with the named modifier's single
			// bit as the mask.
			mExpectedInsertActionsFile.removeAction(mDataSourceCreator, mInsertionPointCreator, modifierToRemove.getBitMask());
			return;
		}
		super.autoCorrect(correctionName, correctionData);
	}
	
	private void listDataSourcesAndInsertionPointsForDocument(final Project document) {
		final TypedTreeGroup topGroup = document.getRootGroup();
		listDataSourcesAndInsertionPointsForTrackGroup(topGroup);
		// Sorting both lists makes the order of child tests, and the lists given to
		// ExpectedActions, independent of the walk order. This requires the creators to be
		// comparable.
		Collections.sort(mAllDataSourceCreators);
		Collections.sort(mAllInsertionPointCreators);
	}
	
	private void listDataSourcesAndInsertionPointsForTrackGroup(final TypedTreeGroup currentGroup) {
		listDataSourcesAndInsertionPointsForTrackOrTrackGroup(currentGroup);
		// Main tracks may be tracks or nested groups, so groups are walked recursively.
		for (int i = 0; i < currentGroup.getMainTrackCount(); ++i) {
			final int finalIndex = i;
			final TypedNode track = currentGroup.getMainTrack(i);
			if (track instanceof Track2) {
				listDataSourcesAndInsertionPointsForTrack((Track2) track);
			} else {
				listDataSourcesAndInsertionPointsForTrackGroup((TypedTreeGroup) track);
			}
			// The index is captured at listing time, while the parent group comes from the object
			// resolved later.
			addInsertionPoint(track, "Before", (t) -> new TrackHeaderInsertionPoint(((TypedNode)t).getParentGroup(), RoutingInfo.MAIN_TRACK, finalIndex));
		}
		addInsertionPoint(currentGroup, "EndOfMainTracksIn", (t) -> new TrackHeaderInsertionPoint((TypedTreeGroup) t, RoutingInfo.MAIN_TRACK, ((TypedTreeGroup)t).getMainTrackCount()));
		// A source of all main tracks is added only for two or more tracks. A single track is
		// already a source through its own walk.
		if (currentGroup.getMainTrackCount() > 1) {
			addDataSource(currentGroup, "AllMainTracksIn", (t) -> new TrackClipboard(((TypedTreeGroup)t).getMainTracks()));
		}
		if (currentGroup.getEffectTrackCount() > 1) {
			addDataSource(currentGroup, "AllEffectTracksIn", (t) -> new TrackClipboard(((TypedTreeGroup)t).getEffectTracks()));
		}
		for (int i = 0; i < currentGroup.getEffectTrackCount(); ++i) {
			final int finalIndex = i;
			final Track2 track = currentGroup.getEffectTrack(i);
			listDataSourcesAndInsertionPointsForTrack(track);
			addInsertionPoint(track, "Before", (t) -> new TrackHeaderInsertionPoint(((Track2)t).getParentGroup(), RoutingInfo.EFFECT_TRACK, finalIndex));
		}
		addInsertionPoint(currentGroup, "EndOfEffectTracksIn", (t) -> new TrackHeaderInsertionPoint((TypedTreeGroup) t, RoutingInfo.EFFECT_TRACK, ((TypedTreeGroup)t).getEffectTrackCount()));
		// Only the first scene with clips and the first scene without any are used as sources.
		final Scene sceneWithClips = firstSceneWithClips(currentGroup);
		if (sceneWithClips != null) {
			addDataSource((Group) sceneWithClips, (t) -> new ClipboardPasteTarget2(Collections.singleton((Scene)t), ((Scene)t)));
		}
		final Scene emptyScene = firstEmptyScene(currentGroup);
		if (emptyScene != null) {
			addDataSource((Group) emptyScene, (t) -> new ClipboardPasteTarget2(Collections.singleton((Scene)t), ((Scene)t)));
		}
	}
	
	private void listDataSourcesAndInsertionPointsForTrack(final Track2 track) {
		listDataSourcesAndInsertionPointsForTrackOrTrackGroup(track);
		// Each track contributes its device chain and at most two slots: the first holding a clip
		// and the first empty one.
		final unnamed.TrackDeviceChain deviceChain = track.getDeviceChain();
		listDataSourcesAndInsertionPointsForDeviceChain(deviceChain);
		final HostContext busyClipSlot = firstSlotWithClip(track);
		if (busyClipSlot != null) {
			listDataSourcesAndInsertionPointsForSlot(busyClipSlot);
		}
		final HostContext emptyClipSlot = firstEmptySlot(track);
		if (emptyClipSlot != null) {
			listDataSourcesAndInsertionPointsForSlot(emptyClipSlot);
		}
	}
	
	private void listDataSourcesAndInsertionPointsForSlot(final HostContext slot) {
		// Only a slot with a clip is a data source, but every slot passed in becomes an insertion
		// point.
		if (slot.getClip() != null) {
			addDataSource(slot, (t) -> new ClipboardPasteTarget2(Collections.singletonList((HostContext)t), (HostContext)t));
		}
		listDataSourcesAndInsertionPointsForSlotOrScene(slot);
	}
	
	private void listDataSourcesAndInsertionPointsForSlotOrScene(final SlotOrScene container) {
		addInsertionPoint((Group) container, (t) -> new ClipLauncherClipInsertionPoint((SlotOrScene)t, ((SlotOrScene)t).getDocument().getSettings().getLauncherGrid()));
	}
	
	/**
	 * Returns null when every slot is empty, and the track then has no clip-slot source.
	 */
	private static HostContext firstSlotWithClip(final Track2 track) {
		for (final HostContext slot : (List<HostContext>) track.getClipLauncher().getSlots()) {
			if (slot.getClip() != null) {
				return slot;
			}
		}
		return null;
	}
	
	/**
	 * Returns null when every slot holds a clip.
	 */
	private static HostContext firstEmptySlot(final Track2 track) {
		for (final HostContext slot : (List<HostContext>) track.getClipLauncher().getSlots()) {
			if (slot.getClip() == null) {
				return slot;
			}
		}
		return null;
	}
	
	/**
	 * A scene counts as having clips when collectClips adds at least one element to a new list.
	 */
	private static Scene firstSceneWithClips(final TypedTreeGroup currentGroup) {
		for (final Scene scene : (List<Scene>) currentGroup.getScenes()) {
			final List clips = new ArrayList<>();
			scene.collectClips(clips);
			if (!clips.isEmpty()) {
				return scene;
			}
		}
		return null;
	}
	
	/**
	 * Returns null when every scene has clips.
	 */
	private static Scene firstEmptyScene(final TypedTreeGroup currentGroup) {
		for (final Scene scene : (List<Scene>) currentGroup.getScenes()) {
			final List clips = new ArrayList<>();
			scene.collectClips(clips);
			if (clips.isEmpty()) {
				return scene;
			}
		}
		return null;
	}
	
	private void listDataSourcesAndInsertionPointsForTrackOrTrackGroup(final TypedNode trackOrGroup) {
		addDataSource(trackOrGroup, (t) -> new TrackClipboard(Collections.singletonList((TypedNode)t)));
		if (trackOrGroup.getTreeItems().size() > 0) {
			// The first tree item is a paste-target source at its vertical middle. An item at top
			// 40 with height 30 is targeted at 55.
			addDataSource(trackOrGroup.getTreeItems().get(0),
					(i) -> {
						TreeItem item = (TreeItem)i;
						return new ClipboardPasteTarget(Collections.singleton(item), item, item.getTop() + item.getHeight() / 2.0);
			});
		}
		// A node without a parent gets no "Onto" insertion point.
		if (trackOrGroup.getParent() != null) {
			addInsertionPoint(trackOrGroup, "Onto", (i) -> TrackHeaderInsertionPoint.forItem(((TypedNode)i), true, ((TypedNode)i).getDocument().getSettings().getHeaderSettings()));
		}
		addInsertionPoint(trackOrGroup, "Time0In", (i) -> new ArrangerClipInsertionPoint(((TypedNode)i), 0.0, null, ((TypedNode)i).getDocument().getSettings().getArrangerGrid()));
	}
	
	private void listDataSourcesAndInsertionPointsForDeviceChain(final unnamed.TrackDeviceChain chain) {
		// The device list is taken from the main tracks of the group of the chain's enclosing
		// track.
		addInsertionPoint(chain, "StartOf", (t) -> new DeviceChainInsertionPoint((MasterDeviceChain)t, 0, ((Track2) ((MasterDeviceChain)t).findAncestor(Track2.class)).getTrackGroup().getMainTracks()));
		for (int i = 0; i < chain.size(); ++i) {
			final int finalIndex = i;
			final ChainDevice device = chain.getDevice(i);
			listDataSourcesAndInsertionPointsForDevice(device);
			// The slot before device 0 is already covered by "StartOf", so "Before" starts at
			// index 1.
			if (i > 0) {
				addInsertionPoint(device, "Before", (t) -> new DeviceChainInsertionPoint(((ChainDevice)t).getDeviceChain(), finalIndex, ((ChainDevice)t).getParentContainer().getTrackGroup().getMainTracks()));
			}
		}
		// The end of the chain and the source of all devices are added only for two or more
		// devices.
		if (chain.size() > 1) {
			addInsertionPoint(chain, "EndOf", (t) -> new DeviceChainInsertionPoint((MasterDeviceChain)t, ((MasterDeviceChain)t).size(), ((Track2) ((MasterDeviceChain)t).findAncestor(Track2.class)).getTrackGroup().getMainTracks()));
			addDataSource(chain, "AllDevicesIn", (t) -> new DeviceClipboard(((MasterDeviceChain)t).getDevices()));
		}
	}
	
	private void listDataSourcesAndInsertionPointsForDevice(final ChainDevice device) {
		addDataSource(device, (t) -> new DeviceClipboard(Collections.singletonList((ChainDevice)t)));
		addInsertionPoint(device, "Onto", (t) -> {
			final TrackContainer container = (TrackContainer)t;
			final MasterDeviceChain chain1 = ((ChainDevice)container).getDeviceChain();
			// The index is looked up when the point is resolved, not captured while listing.
			final int containerIndex = chain1.indexOf(container);
			final unnamed.ParentContainer track1 = ((ChainDevice) container).getParentContainer();
			return new DeviceChainInsertionPoint(chain1, containerIndex, true, true, track1.getTrackGroup().getMainTracks());
		});
	}
	
	private void addDataSource(final Group source, final DataSourceFactory f) {
		addDataSource(source, "", f);
	}
	
	private void addDataSource(final Group source, final String name, final DataSourceFactory f) {
		// The creator records the name, the object's path and its class together with the factory.
		mAllDataSourceCreators.add(new PathDataSourceCreator(this, name + getObjectName(source), source.getPath(), source.getClass(), f));
	}
	
	private void addInsertionPoint(final Group source, final InsertionPointFactory f) {
		addInsertionPoint(source, "", f);
	}
	
	private void addInsertionPoint(final Group source, final String name, final InsertionPointFactory f) {
		mAllInsertionPointCreators.add(new PathInsertionPointCreator(this, name + getObjectName(source), source.getPath(), source.getClass(), f));
	}
	
	/**
	 * Drops a leading "track_group/" and turns the rest of the path into a bracketed tag, so
	 * "track_group/x/y" becomes the kind prefix plus "[x:y]". Creator names prepend a label such
	 * as "Before".
	 */
	private static String getObjectName(final Group source) {
		String path = source.getPath().toString();
		String trackGroupPrefix = "track_group/";
		if (path.startsWith(trackGroupPrefix)) {
			path = path.substring(trackGroupPrefix.length());
		}
		return TrackNames.getPrefix(source.getTypeRef().getKind(), true) + "[" + path.replace('/', ':') + "]";
	}
}
