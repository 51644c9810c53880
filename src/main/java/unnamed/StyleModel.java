package unnamed;

public class StyleModel {
}
