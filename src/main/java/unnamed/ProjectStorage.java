package unnamed;

import java.io.File;

/**
 * Where a project is kept: its file, whether that file is temporary, its info and the engine's log
 * for it.
 */
public interface ProjectStorage {

    File getLogFile();

    boolean hasFile(Prj project);

    boolean isTemporary(Prj project);

    /** The project's file, or null when it has none. */
    File getFile(Prj project);

    ProjectInfo getInfo(Prj project);
}
