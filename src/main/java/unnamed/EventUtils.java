package unnamed;

public class EventUtils {
}
