package unnamed;

public class UsageFormatter {
}
