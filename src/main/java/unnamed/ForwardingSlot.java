/*
 * A slot that takes its key from a Target3 delegate and forwards readiness, open and enabled
 * state, close, update and callback handling to it. Subclasses supply the two deliver methods and
 * may override execute.
 */
package unnamed;

public abstract class ForwardingSlot extends SlotBase {

    public ForwardingSlot(Element2 container, int groupId, Target3 delegate) {
        super(
                delegate.getKey(),
                container,
                groupId
        );

        this.delegate = delegate;
    }

    @Override
    public boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public boolean isOpen() {
        return delegate.isOpen();
    }

    @Override
    protected void close() throws SlotException {
        delegate.close();
    }

    @Override
    public void update() {
        delegate.update();
    }

    protected void handle(Completion callback) {
        delegate.apply(callback);
    }

    private final Target3 delegate;

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }

        // Reached only when super.equals returned true; if that accepts an object of another
        // class, this cast throws ClassCastException.
        ForwardingSlot other = (ForwardingSlot) o;

        return delegate.equals(other.delegate);
    }

    @Override
    public boolean isEnabled() {
        return delegate.isEnabled();
    }

    @Override
    protected void handle(CompletionBase callback) {
        // A callback that is not a Completion makes this cast throw ClassCastException.
        handle((Completion) callback);
    }

  // Hooks its subclass overrides.

  protected void execute() throws TrackException
  {
  }

  protected abstract void deliver(Completion callback);

  protected abstract void deliver(ResultCallback callback);
}
