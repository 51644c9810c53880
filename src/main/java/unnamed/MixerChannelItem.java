package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

/**
 * A track's mixer channel as the selection item of its mixer strip, the item the strip's mute and
 * solo panel (MuteSoloPanel) shows: its session is the channel's level, style, mute and solo. A
 * switch of its mute or solo is one step of the project's undo history; an exclusive solo takes
 * the solo from the project's other tracks, and its undo gives it back to them. The channel lies
 * in no container device and on no pad.
 */
public class MixerChannelItem implements NestedDeviceChain, ChannelSession {

    private final TrackBase track;
    private final ValueModel level = ValueModel.create();
    private final ValueModel style = ValueModel.create();
    private final MuteValue mute = new MuteValue();
    private final Listenable solo = new Listenable() {
        @Override
        public void addListener(final EventListener listener) {
            track.addSoloedListener(listener);
        }

        @Override
        public void removeListener(final EventListener listener) {
            track.removeSoloedListener(listener);
        }

        @Override
        public boolean isObservable() {
            return true;
        }

        @Override
        public boolean isSettable() {
            return false;
        }

        @Override
        public Object getValue() {
            return Boolean.valueOf(track.isSolo());
        }
    };

    public MixerChannelItem(final TrackBase track) {
        this.track = track;
        final TrackChannel channel = track.getChannel();
        showChannel();
        channel.addListener(event -> showChannel());
        channel.addMuteListener(event -> showChannel());
    }

    /** The values follow the channel: its volume, the track's colour and its mute. */
    private void showChannel() {
        final TrackChannel channel = track.getChannel();
        level.setValue(Double.valueOf(channel.getVolume().get()));
        style.setValue(track instanceof Track2 ? ((Track2) track).getColorValue() : null);
        mute.show(channel.getMute().get());
    }

    /** The channel's mute as its strip's toggle shows and sets it. */
    private final class MuteValue extends ValueModel {
        MuteValue() {
            initType(false, ParameterType.SCALAR);
            initDefaults();
            finishInit();
        }

        /** Tells the toggle the channel's mute, as it is now. */
        void show(final boolean muted) {
            if (!Boolean.valueOf(muted).equals(getValue())) {
                super.setValue(Boolean.valueOf(muted));
            }
        }

        /** A value set by the toggle switches the channel's mute, one undo step. */
        @Override
        public void setValue(final Object value) {
            if (Boolean.TRUE.equals(value) != track.getChannel().getMute().get()) {
                execute("toggle_track_mute", () -> track.getChannel().setMuted(!track.getChannel().isMuted()), null);
            }
        }
    }

    /** Runs the change as one undo step of the track's project; revert null runs the change again. */
    private void execute(final String name, final Runnable perform, final Runnable revert) {
        final Project project = track.getProject();
        project.execute(name, new CommandHolder(project) {
            @Override
            public void perform() {
                perform.run();
            }

            @Override
            public void revert() {
                (revert != null ? revert : perform).run();
            }
        });
    }

    @Override
    public ValueModel getLevel() {
        return level;
    }

    @Override
    public ValueModel getStyle() {
        return style;
    }

    @Override
    public ValueModel getMute() {
        return mute;
    }

    @Override
    public Listenable getSolo() {
        return solo;
    }

    /** Switches the channel's solo, one undo step; an exclusive solo takes it from the other tracks. */
    @Override
    public void toggleSolo(final boolean exclusive) {
        final java.util.List<Object> soloed = new java.util.ArrayList<>();
        final TypedTreeGroup root = track.getParentGroup() != null ? track.getParentGroup().getRootGroup() : null;
        execute("toggle_track_solo", () -> {
            soloed.clear();
            if (root != null) {
                root.forEachTrack(other -> {
                    if (other.isSolo()) {
                        soloed.add(other);
                    }
                });
            }
            track.toggleSolo(exclusive);
        }, () -> {
            track.setSolo(soloed.contains(track));
            if (root != null) {
                root.forEachTrack(other -> other.setSolo(soloed.contains(other)));
            }
        });
    }

    @Override
    public ProjectDocument getDocument() {
        return track.getDocument();
    }

    @Override
    public String getName() {
        return track.getDisplayName();
    }

    @Override
    public Listenable getNameValue() {
        return new ValueCell(track.getDisplayName());
    }

    /** A track's channel is nested in no device. */
    @Override
    public TrackContainer getContainer() {
        return null;
    }

    @Override
    public Object getDeviceChain() {
        return track.getDeviceChain();
    }

    @Override
    public ParamSet getParams() {
        return null;
    }

    /** The track's place in its group. */
    @Override
    public int getOrder() {
        return track.getIndex();
    }

    /** No note key plays a track's channel. */
    @Override
    public int getKey() {
        return -1;
    }

    @Override
    public ChannelSession getSession() {
        return this;
    }

    @Override
    public <T> T lookup(final Class<T> type) {
        return type.isInstance(track) ? type.cast(track) : type.isInstance(track.getChannel()) ? type.cast(track.getChannel()) : null;
    }

    /** A track's channel lies on no pad. */
    @Override
    public PadItem getTrack() {
        return null;
    }
}
