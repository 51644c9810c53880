package unnamed;

public class CurveSource {
}
