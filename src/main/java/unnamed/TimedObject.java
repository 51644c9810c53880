package unnamed;

public class TimedObject {
}
