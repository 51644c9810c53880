/*
 * Validator base whose enablement follows the listener a subclass supplies; isRequired returns
 * true, getLabel returns null and check accepts unless overridden.
 */
package unnamed;

public abstract class AbstractValidator extends ValidatorBase {

    protected AbstractValidator() {
    }

    public abstract ProjectListener getListener();

    protected final void revalidate() {
        this.markDirty();
    }

    @Override
    public boolean isEnabled() {
        // A null listener disables the validator instead of throwing.
        final ProjectListener listener = this.getListener();
        if (listener == null) {
            return false;
        }
        return listener.isActive();
    }

    @Override
    public LabelValue getLabel() {
        return null;
    }

    protected boolean check(LibraryBrowser browser, ProjectManager manager) {
        return true;
    }

    @Override
    public boolean isRequired()
    {
        return true;
    }
}
