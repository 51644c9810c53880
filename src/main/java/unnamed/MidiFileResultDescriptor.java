/*
 * Singleton descriptor for MIDI file results. It registers the base audio-file default, reports
 * MidiFileResult as its view class, and is not read-only.
 */
package unnamed;

import com.drarovan.ramona.core.Gig;

import java.util.List;

public class MidiFileResultDescriptor extends AudioFileBase
{
    public static final MidiFileResultDescriptor INSTANCE;
    
    /**
     * Fixed key and id, used by the single INSTANCE.
     */
    private MidiFileResultDescriptor() {
        super("midi_file_result", 1370);
    }
    
    @Override
    public void registerDefaults() {
        this.addDefault(AudioFileBase.DEFAULT);
    }
    
    @Override
    protected void collect(final List list) {
        super.collect(list);
    }
    
    @Override
    public void reset() {
        super.reset();
    }
    
    @Override
    public Class getViewClass() {
        return MidiFileResult.class;
    }
    
    protected MidiFileResult createResult() {
        return new MidiFileResult();
    }
    
    @Override
    public boolean isReadOnly() {
        return false;
    }
    
    /**
     * Each call builds a new MidiFileResult through createResult, which a subclass can override.
     */
    @Override
    protected Gig createGroup() {
        return this.createResult();
    }
    
    static {
        INSTANCE = new MidiFileResultDescriptor();
    }
}
