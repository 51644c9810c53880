/*
 * Previews a note of a multisample container by installing a new sample zone as its preview zone.
 * Later notes move that zone's key range. startVoice must run before playNote, because playNote
 * uses the zone that startVoice creates. stopVoice asks the container to stop the preview.
 */
package unnamed;

import com.drarovan.base.sound.MidiPitchConverter;

import java.io.File;

class PreviewSoundTask
extends CommandHolder {
    private static final File DUMMY_FILE = new File("dummy-file-ff3dce92-cfac-45f9-9e26-b9dbe5756b3e");
    private final MultisampleContainer source;
    private int noteIndex;
    private SampleZone voice;

    public PreviewSoundTask(MultisampleContainer multisampleContainer, int note) {
        super(multisampleContainer.getProject());
        assert (Asserts.verify(MidiPitchConverter.isValidNote(note)));
        this.source = multisampleContainer;
        this.noteIndex = note;
    }

    public MultisampleContainer getSource() {
        return this.source;
    }

    @Override
    public void startVoice() {
        // The constructor's note is passed twice here. playNote later sets the low and high key
        // together to a single note.
        this.voice = SampleZone.create(SampleReference.of(SampleSource.of(AudioFileInfo.create(DUMMY_FILE, 0.0, 44100, 2))), null, this.noteIndex, this.noteIndex, 1, 127, 0, 127, 0, 0, 0, 0, 0, 0, PlayMode.ALWAYS_PLAY, 0.0, 0.0, 0.0);
        this.source.setPreviewZone(this.voice);
    }

    public void playNote(int note) {
        this.voice.setLowKey(note);
        this.voice.setHighKey(note);
    }

    @Override
    public void stopVoice() {
        this.source.stopPreview();
    }
}
