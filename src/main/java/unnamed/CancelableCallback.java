/*
 * A cancelable action that, when run, passes its stored names and completion callback to its
 * owning DocumentAction, and that reports "canceled" to the callback when canceled.
 */
package unnamed;

class CancelableCallback implements CancelableAction {
    final String[] names;
    final Completion callback;
    final DocumentAction owner;

    CancelableCallback(DocumentAction owner, String[] strings, Completion callback) {
        this.owner = owner;
        this.names = strings;
        this.callback = callback;
    }

    @Override
    public boolean isActive() {
        // The action is active only while the owner has a Project ancestor that is not disposed.
        Project project = (Project) owner.findAncestor(Project.class);
        return project != null && !project.isDisposed();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void runAction() {
        DocumentAction.access$1400(owner, names, callback);
    }

    @Override
    public void onCancel() {
        if (callback != null) {
            callback.fail("canceled");
        }
    }
}
