/*
 * Singleton channel type identified by "mixer_io_widget" and 3036, with type name "core/track" and
 * not engine-visible. createBridge, createSection and createInstance each return a new MixerTrack
 * from newTrack, so one class fills all three roles. AbstractMixerChannel wraps channels through
 * this INSTANCE.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class MixerIoWidgetType extends ChannelTypeBase {
    public static final MixerIoWidgetType INSTANCE = new MixerIoWidgetType();

    private MixerIoWidgetType() {
        super("mixer_io_widget", 3036);
    }

    @Override
    public void populate() {
        // Registers the base channel type's default entries. addEntries adds nothing of its own.
        addEntries(ChannelTypeBase.DEFAULT);
    }

    @Override
    protected void addEntries(List<StateEntry> entries) {
        super.addEntries(entries);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public Class<MixerTrack> getEntryClass() {
        return MixerTrack.class;
    }

    protected MixerTrack newTrack() {
        return new MixerTrack();
    }

    @Override
    public boolean isEngineVisible() {
        return false;
    }

    @Override
    public String getTypeName() {
        return "core/track";
    }

    @Override
    protected PaddedBox createBridge() {
        return newTrack();
    }

    @Override
    protected EditorStyle createSection() {
        return newTrack();
    }

    @Override
    protected Group createInstance() {
        return newTrack();
    }
}
