package unnamed;

import java.util.List;

/**
 * What a library browser browses for a project manager: the locations it lists, its parent
 * browser, which file kinds and toggles it supports, and its context.
 */
public interface LibraryHost extends LibraryContext {
    List getItems(ProjectManager manager);

    LibraryBrowser getParent(ProjectManager manager);

    boolean supports(FileKinds kind);

    boolean supports(DemoContentToggle toggle);

    MatchCounterHost getContext(ProjectManager manager);

    /** The location at the root of the folder tree that the browser lists. */
    BaseDevice getRootDevice();
}
