/*
 * Mode that marks a track transient and disarms recording while active; deactivating clears
 * transient but leaves recording disarmed. create runs initialize, target setup and finish, then
 * asserts consistency.
 */
package unnamed;

public class TransientMode extends AbstractWrapper2 {

    public static TransientMode create() {
        TransientMode object = new TransientMode();
        object.init();
        object.finish();

        assert Asserts.check(object.isConsistent());
        return object;
    }

    protected TransientMode() {
    }

    protected final void init() {
        super.initialize();
        setUpTargets();
    }

    @Override
    public void activate(Track2 track) {
        track.setTransient(true);
        track.setRecordArmed(false);
    }

    @Override
    public void deactivate(Track2 track) {
        track.setTransient(false);
    }
}
