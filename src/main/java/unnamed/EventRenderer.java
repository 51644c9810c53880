package unnamed;

public class EventRenderer {
}
