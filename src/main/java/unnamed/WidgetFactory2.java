/*
 * Widget factory for group tracks that applies the same name, color and icon flags to every widget
 * it builds.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.GroupTrack;

class WidgetFactory2 implements ComponentModel
{
    final boolean showName;
    final boolean showColor;
    final boolean showIcon;
    final TrackWidgetList factory;
    
    WidgetFactory2(final TrackWidgetList factory, final boolean showName, final boolean showColor, final boolean showIcon) {
        this.factory = factory;
        this.showName = showName;
        this.showColor = showColor;
        this.showIcon = showIcon;
    }
    
    public GroupTrackWidget buildWidget(final GroupTrack groupTrack) {
        return GroupTrackWidget.create(groupTrack, this.showName, this.showColor, this.showIcon);
    }
    
    @Override
    public GroupTrackWidget createWidget(final Object o) {
        return this.buildWidget((GroupTrack)o);
    }
}
