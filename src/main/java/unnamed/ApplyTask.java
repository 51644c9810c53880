/*
 * Edit task that stores every argument of a sample insertion when it is built. When applied, it
 * replays them as one insertSamples call on the owning MultisampleContainer, inside the edit
 * context's transaction.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.sample.SampleSource;

import com.drarovan.ramona.core.EditContext;
class ApplyTask extends EditTask {
    ApplyTask(MultisampleContainer owner, ZoneHolder target, int trackIndex, int slotIndex, int lane, boolean enabled, boolean exclusive, SampleSource source, boolean force) {
        this.owner = owner;
        this.target = target;
        this.trackIndex = trackIndex;
        this.slotIndex = slotIndex;
        this.lane = lane;
        this.enabled = enabled;
        this.exclusive = exclusive;
        this.source = source;
        this.force = force;
    }

    @Override
    public void apply(EditContext context) {
        // The target is held as a ZoneHolder but must be a ZoneTarget at this point, or the cast
        // throws when the task is applied.
        this.owner.insertSamples(context.getTransaction(), (ZoneTarget) this.target, this.trackIndex, this.slotIndex, this.lane, this.enabled, this.exclusive, this.source, this.force);
    }

    final ZoneHolder target;
    final int trackIndex;
    final int slotIndex;
    final int lane;
    final boolean enabled;
    final boolean exclusive;
    final SampleSource source;
    final boolean force;
    final MultisampleContainer owner;
}
