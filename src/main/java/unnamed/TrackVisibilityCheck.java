/*
 * Visibility check for a packed note record that adds three named flags, built from the context
 * for mixer, arranger and launcher. The mixer flag tests the record's sequence, the arranger flag
 * its flags and the launcher flag its count. The record is visible if any of these tests passes.
 * Otherwise the inherited check decides.
 */
package unnamed;

class TrackVisibilityCheck extends VisibilityCheckBase {
    private final PackedNoteRecord track;
    private final VisibilityFlag visibleInMixer;
    private final VisibilityFlag visibleInArranger;
    private final VisibilityFlag visibleInLauncher;

    public TrackVisibilityCheck(String name, PackedNoteRecord track, VisibilityContext context) {
        super(name, track, context);
        this.track = track;
        this.visibleInMixer = context.create(VisibilityKind.MIXER, name);
        this.visibleInArranger = context.create(VisibilityKind.ARRANGER, name);
        this.visibleInLauncher = context.create(VisibilityKind.LAUNCHER, name);
    }

    @Override
    protected boolean isVisible() {
        // Tests run in this order and stop at the first pass, so later tests are skipped.
        if (this.visibleInMixer.test(this.track.getSequence())) {
            return true;
        } else if (this.visibleInArranger.test(this.track.getFlags())) {
            return true;
        } else if (this.visibleInLauncher.test(this.track.getCount())) {
            return true;
        } else {
            return super.isVisible();
        }
    }
}
