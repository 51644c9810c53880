package unnamed;

/** Marker for the notification page kind; the code names it only as a type. */
public interface NotificationPage
{
}
