package unnamed;

public class HideNotificationTask {
}
