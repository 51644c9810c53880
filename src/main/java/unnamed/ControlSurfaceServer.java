/*
 * Serves control surface connections, allowing one session at a time, and keeps that session
 * pointed at the project document of the current target view. Work on the target, the device store
 * and the pending action is posted to the application's main thread with runLater, and setTarget
 * asserts that it runs there. A pending action runs only once no session is connected: at once
 * from flushPending or closeAll, and otherwise after handleDisconnect.
 */
package unnamed;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.prefs.DeviceSlotStore;

import java.io.IOException;
import java.net.Socket;
import java.util.Collections;

public class ControlSurfaceServer extends ConnectionRegistry2 {
    private final DeviceSlotStore prefs;
    private ControlSurfaceSession activeHandler;
    private ProjectDocument document;
    private AbstractDocumentView surfaceTarget;
    private Runnable pendingAction;

    public ControlSurfaceServer(DeviceSlotStore deviceSlotStore) {
        super("ControlSurfaceService", "ControlSurfaceService");
        this.prefs = deviceSlotStore;
    }

    protected ControlSurfaceSession createHandler(Socket socket) throws IOException {
        // A second connection is refused with an IOException until the active session is removed.
        if (this.activeHandler != null) {
            throw new IOException("A ControlSurfaceClientHandler is already connected");
        }
        this.activeHandler = new ControlSurfaceSession(this, this.prefs, socket);
        this.activeHandler.start();
        final ControlSurfaceSession handler = this.activeHandler;
        // The lambda reads this.document when it runs on the main thread, so the session gets the
        // target that is current then, not the one current at connect time.
        StudioApplication.getInstance().runLater(() -> {
            handler.setDocument(this.document);
        });
        return handler;
    }

    public ControlSurfaceSession getActiveHandler() {
        return this.activeHandler;
    }

    public void handleDisconnect(ControlSurfaceSession controlSurfaceSession) {
        // The connection is removed at once so that a new one can be accepted; clearing the device
        // lists and running the pending action wait for the main thread.
        removeConnection(controlSurfaceSession);
        StudioApplication.getInstance().runLater(() -> {
            this.prefs.replaceDevices(Collections.emptyList(), Collections.emptyList());
            if (this.pendingAction != null) {
                this.pendingAction.run();
                this.pendingAction = null;
            }
        });
    }

    @Override
    public void removeConnection(ClientConnection connection) {
        assert Assertions3.check(connection != null);
        assert Assertions3.check(connection == this.activeHandler);
        super.removeConnection(connection);
        // This is cleared only when the removed connection is the active one; the assert above
        // expects no other.
        if (this.activeHandler == connection) {
            this.activeHandler = null;
        }
    }

    public void onTargetRemoved(AbstractDocumentView abstractDocumentView) {
        assert Assertions3.require(abstractDocumentView.isRegistered());
        if (this.surfaceTarget == abstractDocumentView) {
            setTarget(null);
        }
    }

    public void setTarget(AbstractDocumentView abstractDocumentView) {
        assert Assertions3.require(abstractDocumentView == null || abstractDocumentView.isRegistered());
        assert Assertions3.check(StudioApplication.getInstance().isMainThread());
        // The document is null when the view is null or has no document.
        ProjectDocument projectDocument = (abstractDocumentView == null || abstractDocumentView.getDocument() == null) ? null : abstractDocumentView.getProjectDocument();
        this.document = projectDocument;
        this.surfaceTarget = abstractDocumentView;
        if (this.activeHandler != null && !this.activeHandler.isRunning()) {
            this.activeHandler.setDocument(projectDocument);
        }
    }

    public void flushHandler() {
        ControlSurfaceSession controlSurfaceSession = this.activeHandler;
        if (controlSurfaceSession != null) {
            controlSurfaceSession.postToSession(() -> {
                // Publishing is skipped if this session was disconnected or replaced before the
                // posted task ran.
                if (this.activeHandler == controlSurfaceSession) {
                    controlSurfaceSession.publishPresetLists(this.prefs);
                }
            });
        }
    }

    public void stopHandler() {
        ControlSurfaceSession controlSurfaceSession = this.activeHandler;
        if (controlSurfaceSession != null) {
            controlSurfaceSession.onClose();
        }
    }

    public void setPendingAction(Runnable runnable) {
        assert Assertions3.check(runnable != null);
        assert Assertions3.check(this.pendingAction == null);
        this.pendingAction = runnable;
    }

    @Override
    public void closeAll() {
        // While a session is still connected, the action stays pending for handleDisconnect to
        // run.
        if (this.activeHandler == null && this.pendingAction != null) {
            this.pendingAction.run();
            this.pendingAction = null;
        }
        super.closeAll();
    }

    @Override
    protected ClientConnection createConnection(Socket socket) throws IOException {
        return createHandler(socket);
    }

    /**
     * Brings the pending action about: with no session connected it runs now; with one connected
     * the session is stopped, and the action runs once it has disconnected (handleDisconnect).
     */
    public void flushPending() {
        if (this.activeHandler == null) {
            if (this.pendingAction != null) {
                // The slot is cleared before the action runs, so the action may itself call
                // setPendingAction, whose assert needs the slot empty.
                final Runnable action = this.pendingAction;
                this.pendingAction = null;
                action.run();
            }
        } else if (this.pendingAction != null) {
            stopHandler();
        }
    }
}
