package unnamed;

public class ObservableProperty {
}
