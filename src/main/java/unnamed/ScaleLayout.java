package unnamed;

public class ScaleLayout {
}
