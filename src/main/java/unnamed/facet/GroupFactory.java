package unnamed.facet;

/**
 * The factory a parameter setting names as its group factory (AbstractParamSetting.getFactoryAlias):
 * its own descriptor. Not the widget factory of groups (unnamed.GroupFactory).
 */
public interface GroupFactory
{
}
