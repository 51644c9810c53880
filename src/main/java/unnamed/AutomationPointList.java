package unnamed;

public class AutomationPointList {
}
