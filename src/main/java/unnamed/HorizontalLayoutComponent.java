/*
 * A layout component whose one added child is a horizontal LayoutDirection. Instances come from
 * create, which runs initBase and then initialize and, with assertions on, checks isValid before
 * returning.
 */
package unnamed;

import com.drarovan.base.geom.Orientation;

public class HorizontalLayoutComponent extends LayoutComponent
{

    public static HorizontalLayoutComponent create()
    {
        HorizontalLayoutComponent c = new HorizontalLayoutComponent();
        c.initBase();
        c.initialize();
        if(!assertionsDisabled && !Assertions3.check(c.isValid()))
            throw new AssertionError();
        else
            return c;
    }

    protected HorizontalLayoutComponent()
    {
    }

    protected final void initBase()
    {
    }

    @Override
    public void initialize()
    {
        super.initialize();
        // The direction is kept in a field and also added as a child, so the value forOrientation
        // returns must be a LayoutElement for the cast to succeed.
        direction = LayoutDirection.forOrientation(Orientation.HORIZONTAL);
        addChild((LayoutElement) direction);
    }

    private LayoutDirection direction;

	static final boolean assertionsDisabled = !HorizontalLayoutComponent.class.desiredAssertionStatus();

}
