package unnamed;

public class TimeWarp {
}
