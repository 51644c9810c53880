package unnamed;

public class CurveItem {
}
