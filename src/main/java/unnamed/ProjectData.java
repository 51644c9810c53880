package unnamed;

/**
 * A project data, as the timeline code reads it.
 */
public interface ProjectData {
    /** The project's note colour mode, as a setting whose value is a NoteColorMode. */
    ValueCell getNoteColorModeSetting();

    /** The project whose properties are queried (a track's property filter is built on it). */
    NitroProject getNitroProject();
}
