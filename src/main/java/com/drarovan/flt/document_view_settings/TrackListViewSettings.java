package com.drarovan.flt.document_view_settings;

/**
 * The view settings of a track list: whether it shows the tracks that are not marked.
 */
public class TrackListViewSettings {
    private final Object list;
    private boolean showsUnmarked = true;

    protected TrackListViewSettings(final Object list) {
        this.list = list;
    }

    public static TrackListViewSettings create(final Object list) {
        return new TrackListViewSettings(list);
    }

    public Object getList() {
        return list;
    }

    public boolean showsUnmarked() {
        return showsUnmarked;
    }

    public void setShowsUnmarked(final boolean showsUnmarked) {
        this.showsUnmarked = showsUnmarked;
    }
}
