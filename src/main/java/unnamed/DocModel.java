package unnamed;

public class DocModel {
}
