package unnamed;

public class StringLabelValue {
}
