package unnamed;

/**
 * The widgets of a notification shown in a row, such as a track's name with its mapped controls.
 */
public class NotificationWidgetGroup extends LayoutPanel {

    public static NotificationWidgetGroup create(final int gap) {
        return new NotificationWidgetGroup(gap);
    }

    protected NotificationWidgetGroup(final long gap) {
        super(gap);
    }
}
