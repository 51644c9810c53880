/*
 * Holds a group track and three display flags for its name, colour and icon, all set once by the
 * static factory; the getters return them unchanged, and nothing here changes them afterwards.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.GroupTrack;

/**
 * The widget of a group track, showing its name, colour and icon as chosen.
 */
public class GroupTrackWidget extends AbstractTimelineBase {

    private GroupTrack track;
    private boolean showName;
    private boolean showColor;
    private boolean showIcon;

    /**
     * Protected, so outside the package and its subclasses an instance comes only from create.
     */
    protected GroupTrackWidget() {
    }

    /**
     * Stores the track as given, even null, and the flags in the order name, colour, icon.
     */
    public static GroupTrackWidget create(final GroupTrack track, final boolean showName, final boolean showColor,
            final boolean showIcon) {
        final GroupTrackWidget widget = new GroupTrackWidget();
        widget.track = track;
        widget.showName = showName;
        widget.showColor = showColor;
        widget.showIcon = showIcon;
        return widget;
    }

    public GroupTrack getTrack() {
        return track;
    }

    public boolean isShowingName() {
        return showName;
    }

    public boolean isShowingColor() {
        return showColor;
    }

    public boolean isShowingIcon() {
        return showIcon;
    }
}
