package unnamed;

public class RangeTimeFormat {
}
