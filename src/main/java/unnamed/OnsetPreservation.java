package unnamed;

public class OnsetPreservation {
}
