/*
 * Wraps a project for tests and drives it from the test thread. Reads and actions on the project
 * are handed to the app thread, and asynchronous operations such as saving and engine activation
 * or deactivation are awaited on AsyncResult objects with fixed timeouts. The project registers
 * itself with the test runner when constructed and unregisters after a save has been awaited.
 * Tracks are created by setting a preset on the project's item selection and are then located by
 * their index in the root track group.
 */
package com.drarovan.flt.app.testing;

import com.drarovan.flt.document.core.iface.TrackBase;

import java.util.concurrent.TimeUnit;

import unnamed.AsyncResult;
import unnamed.Assertions;
import unnamed.BaseObject;
import unnamed.DependencyGraph;
import unnamed.EntryKey;
import unnamed.GraphClient;
import unnamed.ItemSelection;
import unnamed.Project;
import unnamed.Track2;

public class TestProject extends TestModelObject {
    /**
     * Built once in the constructor from the root track group and reused by addTrack to look
     * tracks up by index.
     */
    private final TestTrackGroup trackGroup;

    public TestProject(DrarovanStudioTest test, Project target) {
        super(test, target);
        this.trackGroup = new TestTrackGroup(test, target.getRootTrackGroup());
        // This registration is undone only in save, after the save has been awaited.
        test.getTestRunner().register(this);
    }

    public TestCueMarkerTimeline getCueMarkers() {
        return (TestCueMarkerTimeline) fetchAs(() -> {
            return ((Project) this.target).getRootTrackGroup().getCueMarkers().getItem();
        }, TestCueMarkerTimeline.class);
    }

    public TestTransport getTransport() {
        return (TestTransport) fetchAs(((Project) this.target)::getTransport, TestTransport.class);
    }

    /** The project this test object works on. */
    public Project getProject() {
        return (Project) getTarget();
    }

    public TestTrackGroup getTrackGroup() {
        return this.trackGroup;
    }

    public TestTrack addTrack(final EntryKey preset) {
        // Track creation runs on the app thread and returns the index. The wrapper is then looked
        // up through the cached track group.
        int index = ((Integer) callOnApp(() -> {
            return insertTrack(preset);
        })).intValue();
        return (TestTrack) wrap(this.trackGroup.trackAt(index), TestTrack.class);
    }

    private int insertTrack(EntryKey preset) {
        assert isAppThread();
        assert preset != null;
        ItemSelection itemSelection = ((Project) this.target).getContext().getItemSelection();
        // Setting the preset entry on the item selection is the step that creates the track read
        // back below.
        itemSelection.setEntry(preset);
        Track2 createdTrack = (Track2) wrap(itemSelection.getCreatedTrack(), Track2.class);
        // The new track must land directly in the root group, because addTrack looks it up there
        // by index.
        check(createdTrack.getParentGroup() == ((Project) this.target).getRootTrackGroup());
        int trackIndex = createdTrack.getParentGroup().indexOfTrack((TrackBase) createdTrack);
        checkIndex(trackIndex).isAtLeast(0);
        return trackIndex;
    }

    public void save() {
        // Must be called from the test thread, since it blocks while waiting for the save.
        assert isTestThread();
        AsyncResult result = new AsyncResult();
        execute(() -> {
            ((DrarovanStudioTest) getTest()).getApplication().save((Project) this.target, result);
        });
        // Up to 10 seconds for the save, after which the project leaves the runner's registry.
        result.await(10L, TimeUnit.SECONDS);
        ((DrarovanStudioTest) getTest()).getTestRunner().unregister(this);
    }

    public void validateGraph(final BaseObject... requiredVertices) {
        assert isTestThread();
        // Any exception from building or checking the graph is reported through fail rather than
        // thrown.
        execute(() -> {
            try {
                DependencyGraph graph = ((Project) this.target).getGraph(GraphClient.TEST_RUNNER);
                // The check passes when the graph has no feedback loops.
                check("containFeedbackLoops", !graph.hasFeedbackLoops());
                // Each required vertex must be present in the test runner's graph.
                for (BaseObject next : requiredVertices) {
                    check("requiredVertex " + next.toString(), graph.containsVertex(next));
                }
            } catch (Exception e) {
                fail("validateGraph failed", e);
            }
        });
    }

    /** Hands the project to the application as an opened project (the runner's opened-project option). */
    public void applyOpenedProjectOption() {
        runOnApp(() -> {
            ((DrarovanStudioTest) this.test).getApplication().onProjectReady((Project) this.target);
        });
    }

    public boolean hasUnsavedChanges() {
        return ((Boolean) callOnApp(((Project) this.target)::hasUnsavedChanges)).booleanValue();
    }

    public boolean hasLocalEngine() {
        return ((Boolean) callOnApp(((Project) this.target)::isEngineActive)).booleanValue();
    }

    public void activateEngine() {
        assert Assertions.isTrue(isTestThread());
        // The runner configuration decides how long the activation wait may take.
        boolean isSynchronous = ((DrarovanStudioTest) this.test).getTestRunnerService().getConfig().isSynchronous();
        AsyncResult result = new AsyncResult();
        runOnApp(() -> {
            ((Project) this.target).activate(result);
        });
        try {
            if (isSynchronous) {
                // In synchronous mode the wait has no timeout.
                result.await();
            } else {
                ((DrarovanStudioTest) this.test).waitForAsyncTask("Activate engine", result, 60L, TimeUnit.SECONDS);
            }
        } catch (Exception e) {
            fail("Could not activate audio engine", e);
        }
    }

    public void deactivateEngine() {
        assert Assertions.isTrue(isTestThread());
        AsyncResult result = new AsyncResult();
        runOnApp(() -> {
            ((Project) this.target).deactivate(result);
        });
        try {
            ((DrarovanStudioTest) this.test).waitForAsyncTask("Deactivate engine", result, 10L, TimeUnit.SECONDS);
        } catch (Exception e) {
            fail("Could not deactivate audio engine", e);
        }
    }

    public TestItemSelection getItemSelection() {
        return (TestItemSelection) fetchAs(() -> {
            return ((Project) this.target).getContext().getItemSelection();
        }, TestItemSelection.class);
    }

    public double getParameter(final double bpm) {
        return ((Double) callOnApp(() -> {
            // The value is passed to getParameterValue on the app thread and its result is
            // returned.
            return ((Project) this.target).getParameterValue(bpm);
        })).doubleValue();
    }

    public double setParameter(final double bpm) {
        return ((Double) callOnApp(() -> {
            // The value is handed to applyParameter, and that call's result is returned.
            return ((Project) this.target).applyParameter(bpm);
        })).doubleValue();
    }

    public void undo() {
        // Undo and redo run through execute on the project.
        execute((Runnable) ((Project) this.target)::undo);
    }

    public void redo() {
        execute((Runnable) ((Project) this.target)::redo);
    }

    public boolean canUndo() {
        return ((Boolean) callOnApp(((Project) this.target)::canUndo)).booleanValue();
    }

    public boolean canRedo() {
        return ((Boolean) callOnApp(((Project) this.target)::canRedo)).booleanValue();
    }
}
