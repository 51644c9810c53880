package unnamed;

public abstract class CurveWidgetBase {
}
