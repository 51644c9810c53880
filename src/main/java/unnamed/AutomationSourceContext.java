package unnamed;

/**
 * Where an automation source is shown: whether its lane is visible, and the timeline it runs on.
 */
public interface AutomationSourceContext
{
	BooleanSetting2 visibility();

	Timeline getTimeline();
}
