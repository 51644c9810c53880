/*
 * A task that deactivates an owner reference, but only while that reference still sits on the
 * task's track.
 */
package unnamed;

class ClearLinkTask extends TaskBase {
    
    private final OwnerReference target;
    /**
     * This reads the assertion status of AudioBounceJob, not of this class, so these checks follow
     * that class's setting.
     */
    private static final boolean ASSERT = AudioBounceJob.class.desiredAssertionStatus();

    public ClearLinkTask(final Track2 track2, final OwnerReference target) {
        super(track2);
        // Preconditions, checked only with assertions on: a non-null track and target, a target on
        // this track, and a HostContext owner found from it.
        if (ASSERT && !Asserts.isTrue(track2 != null)) {
            throw new AssertionError();
        }
        if (ASSERT && !Asserts.isTrue(target != null)) {
            throw new AssertionError();
        }
        if (ASSERT && !Asserts.isTrue(target.getTrack() == track2)) {
            throw new AssertionError();
        }
        if (ASSERT && !Asserts.isTrue(target.findOwner(HostContext.class) != null)) {
            throw new AssertionError();
        }
        this.target = target;
    }
    
    @Override
    public void run() {
        // If the target has moved to another track or has no linked item by the time the task
        // runs, the task does nothing.
        if (this.target.getTrack() == this.track && this.target.getLinked() != null) {
            this.target.setActive(false);
        }
    }
}
