package unnamed;

public class TimeParameter {
}
