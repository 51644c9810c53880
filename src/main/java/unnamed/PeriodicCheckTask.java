package unnamed;

public class PeriodicCheckTask {
}
