package unnamed;

public class TimeFormat {
}
