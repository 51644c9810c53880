package unnamed;

public class SampleItem {
}
