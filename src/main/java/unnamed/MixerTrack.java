/*
 * Mixer track channel whose parent is a TrackSource. create runs a fixed sequence: construct, then
 * init (superclass init followed by finishInit), then finishCreation, then assert that the track
 * is valid. The plain, header and footer widgets are all built by createTrackWidget as a
 * ControlPanelNode with a MixerWidgetFactory bound to this track. Group widgets come from
 * TrackHeaderFactory. Output is disabled.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.GroupTrack;

public class MixerTrack extends AbstractMixerChannel {
    protected MixerTrack() {
    }

    public static MixerTrack create(GroupTrack gr, TrackSource trackSource) {
        MixerTrack ch = new MixerTrack();
        ch.init(gr, trackSource);
        ch.finishCreation();
        assert Assertions3.check(ch.isValid());
        return ch;
    }

    protected final void init(GroupTrack gr, TrackSource trackSource) {
        super.init(gr, trackSource);
        finishInit();
    }

    @Override
    protected boolean isOutputEnabled() {
        return false;
    }

    public TrackSource getSource() {
        // Reads the superclass parent, so the getParent override below can use this without
        // recursing. A parent that is not a TrackSource fails the cast.
        return (TrackSource)super.getParent();
    }

    @Override
    protected Component buildWidget(MidiNoteTarget sn) {
        return createTrackWidget(sn);
    }

    @Override
    protected Component buildGroupWidget(GroupTrack n) {
        return TrackHeaderFactory.create(n, getSource());
    }

    @Override
    protected Component buildHeaderWidget(MidiNoteTarget sn) {
        return createTrackWidget(sn);
    }

    @Override
    protected Component buildFooterWidget(MidiNoteTarget sn) {
        return createTrackWidget(sn);
    }

    private Component createTrackWidget(MidiNoteTarget sn) {
        // A new MixerWidgetFactory is made for every widget built.
        return ControlPanelNode.create(sn, new MixerWidgetFactory(this), getSource());
    }

    @Override
    public Component getParent() {
        return (Component) getSource();
    }
}
