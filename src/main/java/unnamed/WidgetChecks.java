package unnamed;

public class WidgetChecks {
}
