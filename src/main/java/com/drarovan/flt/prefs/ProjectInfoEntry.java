package com.drarovan.flt.prefs;

/**
 * A project the preferences know by name: its title and path.
 */
public class ProjectInfoEntry {

    private final String title;
    private final String path;

    public ProjectInfoEntry(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
