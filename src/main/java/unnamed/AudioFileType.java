package unnamed;

/**
 * This marker type lets audio file types be distinguished from other file types.
 */
public interface AudioFileType extends FileType {
    /** The file type of audio files, whose index the library's audio scan phase reads: WAV, the base of the other audio file types. */
    static FileType2 getInstance() {
        return WavFileType.getInstance();
    }
}
