package unnamed;

/** The item handle kind under which a context view is seen (ViewBase.getItemHandle); it has no members of its own. */
public interface ItemHandleKind
{
}
