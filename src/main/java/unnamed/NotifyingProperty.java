package unnamed;

public class NotifyingProperty {
}
