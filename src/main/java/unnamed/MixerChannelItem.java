package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.ValueRef;

import java.util.ArrayList;
import java.util.List;

/**
 * A track's mixer channel as the selection item of its mixer strip, the item the strip's mute and
 * solo panel (MuteSoloPanel) shows: its session is the channel's level, style, mute and solo. A
 * switch of its mute or solo is one step of the project's undo history; an exclusive solo takes
 * the solo from the project's other tracks, and its undo gives it back to them. The channel lies
 * in no container device and on no pad. It is also the source that the strip's pan slider
 * (PanSliderView) shows: the channel's pan, and the track and channel changes that the slider
 * follows; a channel is no zone of a multisample, so the zone members are not its.
 */
public class MixerChannelItem implements NestedDeviceChain, ChannelSession {

    private final TrackBase track;
    private final LevelValue level = new LevelValue();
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

    private final ChannelPan pan;

    public MixerChannelItem(final TrackBase track) {
        this.track = track;
        final TrackChannel channel = track.getChannel();
        final TypedTreeGroup group = track.getParentGroup();
        pan = new ChannelPan(group == null ? 0 : track == group.getMasterTrack() ? group.size() : group.indexOf(track));
        showChannel();
        channel.addListener(event -> showChannel());
        channel.addMuteListener(event -> showChannel());
    }

    /** The values follow the channel: its volume, the track's colour and its mute. */
    private void showChannel() {
        final TrackChannel channel = track.getChannel();
        level.show(channel.getVolume().get());
        style.setValue(track instanceof Track2 ? ((Track2) track).getColorValue() : null);
        mute.show(channel.getMute().get());
        pan.show(channel.getPan());
    }

    /**
     * The channel's pan as its strip's pan slider shows it, in the strip's column of the mixer: a
     * normalized value of 0 is the centre of the pan's range, one of -0.5 its right end and one of
     * 0.5 its left, half the cell's width from its centre; the column is the track's place among
     * its group's tracks (the master's after them all), where the mixer shows its strip. A value set
     * (by the slider's drag) sets the channel's pan, which is the value it reads.
     */
    private final class ChannelPan extends PanParameter {
        ChannelPan(final int column) {
            super(column);
        }

        void show(final TrackChannel.Level level) {
            super.setNormalizedValue(((level.getMin() + level.getMax()) / 2 - level.get()) / (level.getMax() - level.getMin()));
        }

        @Override
        public void setNormalizedValue(final double value) {
            final TrackChannel.Level level = track.getChannel().getPan();
            level.set((level.getMin() + level.getMax()) / 2 - value * (level.getMax() - level.getMin()));
        }

        /** The channel's pan, as its slider writes it. */
        @Override
        protected double getRawValue() {
            return track.getChannel().getPan().get();
        }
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
                execute("Toggle Track Mute", () -> track.getChannel().setMuted(!track.getChannel().isMuted()), null);
            }
        }
    }

    /** The channel's volume as its strip's level toggle shows and switches it. */
    private final class LevelValue extends ValueModel {
        LevelValue() {
            initType(false, ParameterType.SCALAR);
            initDefaults();
            finishInit();
        }

        /** Tells the toggle the channel's volume, as it is now. */
        void show(final double volume) {
            super.setValue(Double.valueOf(volume));
        }

        /** The toggle switches the channel's volume off (false) or back to the level it had (full at first), one undo step. */
        @Override
        public void setValue(final Object value) {
            final TrackChannel channel = track.getChannel();
            final TrackChannel.Level volume = channel.getVolume();
            final double old = volume.get();
            if (Boolean.FALSE.equals(value)) {
                channel.setVolumeOff(old);
            }
            final double to = Boolean.TRUE.equals(value) ? channel.getVolumeOff() : 0.0;
            execute("Set Volume", () -> volume.set(to), () -> volume.set(old));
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
        final List<Object> soloed = new ArrayList<>();
        final TypedTreeGroup root = track.getParentGroup() != null ? track.getParentGroup().getRootGroup() : null;
        execute("Toggle Track Solo", () -> {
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

    /** The track's name as one value: read as the track shows it now, heard through the track's changes, set as a rename. */
    private final Listenable name = new Listenable() {
        @Override
        public void addListener(final EventListener listener) {
            track.addListener(listener);
        }

        @Override
        public void removeListener(final EventListener listener) {
            track.removeListener(listener);
        }

        @Override
        public boolean isSettable() {
            return true;
        }

        @Override
        public Object getValue() {
            return track.getDisplayName();
        }

        @Override
        public void setValue(final Object value) {
            track.setName(String.valueOf(value));
        }
    };

    @Override
    public Listenable getNameValue() {
        return name;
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

    private final PanSource panSource = new PanSource();

    /** The source of the strip's pan slider. */
    public ZoneProvider getPanSource() {
        return panSource;
    }

    /**
     * The channel as its strip's pan slider shows it: the channel's pan, and the track and channel
     * changes that the slider follows. A channel is no zone of a multisample, so the zone members
     * are not its.
     */
    private final class PanSource implements ZoneProvider {
        @Override
        public PanParameter getPan() {
            return pan;
        }

        /** The track and its project are the objects the channel lies in. */
        @Override
        public <T> T findInstance(final Class<T> type) {
            return type.isInstance(track) ? type.cast(track) : type.isInstance(track.getProject()) ? type.cast(track.getProject()) : null;
        }

        // What the pan slider follows: the track's changes (its name, colour, type, place, arm,
        // selection and activation), the channel's levels (volume and sends), its mute and the track's solo.
        @Override public void addNameObserver(final EventHandler observer) { track.addListener(observer); }
        @Override public void removeNameObserver(final EventHandler observer) { track.removeListener(observer); }
        @Override public void addColorObserver(final EventHandler observer) { track.addListener(observer); }
        @Override public void removeColorObserver(final EventHandler observer) { track.removeListener(observer); }
        @Override public void addMuteObserver(final EventHandler observer) { track.getChannel().addMuteListener(observer); }
        @Override public void removeMuteObserver(final EventHandler observer) { track.getChannel().removeMuteListener(observer); }
        @Override public void addSoloObserver(final EventHandler observer) { track.addSoloedListener(observer); }
        @Override public void removeSoloObserver(final EventHandler observer) { track.removeSoloedListener(observer); }
        @Override public void addArmObserver(final EventHandler observer) { track.addListener(observer); }
        @Override public void removeArmObserver(final EventHandler observer) { track.removeListener(observer); }
        @Override public void addSelectionObserver(final EventHandler observer) { track.addListener(observer); }
        @Override public void removeSelectionObserver(final EventHandler observer) { track.removeListener(observer); }
        @Override public void addActivationObserver(final EventHandler observer) { track.addListener(observer); }
        @Override public void removeActivationObserver(final EventHandler observer) { track.removeListener(observer); }
        @Override public void addVolumeObserver(final EventHandler observer) { track.getChannel().addListener(observer); }
        @Override public void removeVolumeObserver(final EventHandler observer) { track.getChannel().removeListener(observer); }
        @Override public void addSendObserver(final EventHandler observer) { track.getChannel().addListener(observer); }
        @Override public void removeSendObserver(final EventHandler observer) { track.getChannel().removeListener(observer); }
        @Override public void addTypeObserver(final EventHandler observer) { track.addListener(observer); }
        @Override public void removeTypeObserver(final EventHandler observer) { track.removeListener(observer); }
        @Override public void addExistsObserver(final EventHandler observer) { track.addListener(observer); }
        @Override public void removeExistsObserver(final EventHandler observer) { track.removeListener(observer); }
        @Override public void addIndexObserver(final EventHandler observer) { track.addListener(observer); }
        @Override public void removeIndexObserver(final EventHandler observer) { track.removeListener(observer); }

        // A channel is no zone of a multisample: it has no zone, group, sample, ranges or zone values.
        private UnsupportedOperationException notAZone() {
            return new UnsupportedOperationException("a mixer channel is no zone");
        }

        @Override public Zone getZone() { return null; }
        @Override public MultisampleZoneGroup getContainer() { return null; }
        @Override public void setHolder(final ZoneHolder group) { throw notAZone(); }
        @Override public SampleEntry getEntry() { return null; }
        @Override public int getKeyLow() { throw notAZone(); }
        @Override public void setKeyLow(final int key) { throw notAZone(); }
        @Override public int getKeyHigh() { throw notAZone(); }
        @Override public void setKeyHigh(final int key) { throw notAZone(); }
        @Override public int getVelocityLow() { throw notAZone(); }
        @Override public void setVelocityLow(final int velocity) { throw notAZone(); }
        @Override public int getVelocityHigh() { throw notAZone(); }
        @Override public void setVelocityHigh(final int velocity) { throw notAZone(); }
        @Override public int getSelectLow() { throw notAZone(); }
        @Override public void setSelectLow(final int select) { throw notAZone(); }
        @Override public int getSelectHigh() { throw notAZone(); }
        @Override public void setSelectHigh(final int select) { throw notAZone(); }
        @Override public ValueRef getLow() { throw notAZone(); }
        @Override public ValueRef getHigh() { throw notAZone(); }
        @Override public ValueRef getLowCrossfade() { throw notAZone(); }
        @Override public ValueRef getHighCrossfade() { throw notAZone(); }
        @Override public ValueRef getRootKey() { throw notAZone(); }
        @Override public ValueRef getLowKey() { throw notAZone(); }
        @Override public ValueRef getHighKey() { throw notAZone(); }
        @Override public ValueRef getHighVelocity() { throw notAZone(); }
        @Override public ValueRef getFadeInLength() { throw notAZone(); }
        @Override public ValueRef getFadeOutLength() { throw notAZone(); }
        @Override public ValueRef getFadeInCurve() { throw notAZone(); }
        @Override public ValueRef getFadeOutCurve() { throw notAZone(); }
        @Override public ParamBinder getBinder() { throw notAZone(); }
        @Override public void paste(final String name, final Completion completion) { throw notAZone(); }
    }
}
