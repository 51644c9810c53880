package unnamed;

public class TrialPanel {
}
