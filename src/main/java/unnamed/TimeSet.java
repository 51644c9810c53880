package unnamed;

public class TimeSet {
}
