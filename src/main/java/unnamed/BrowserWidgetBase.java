/*
 * An abstract widget whose many lookup and factory methods funnel into two points. Every
 * get...Type accessor and getSearchSessionWidget return getLibrary(), and every new... factory and
 * clone return createView(). getLibrary here throws IllegalStateException, so all those accessors
 * fail unless a subclass overrides it. createView is abstract and supplies the BrowserPanel2.
 * Because one ColumnBasedSearchSessionWidget is returned as each type interface, and one
 * BrowserPanel2 as each product type, both classes must implement all of them.
 */
package unnamed;

import com.drarovan.ramona.core.CoreObject;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelObject;

public abstract class BrowserWidgetBase extends WidgetBase2 implements WidgetHost {
    protected BrowserWidgetBase() {
    }

    /**
     * Declared final and left empty, so subclasses cannot add initialization through this hook.
     */
    protected final void onInit() {
    }

    public abstract BrowserPanel2 createView();

    public ColumnBasedSearchSessionWidget getLibrary() {
        throw new IllegalStateException();
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }

    @Override
    public SearchSessionWidget getSearchSessionWidget() {
        return getLibrary();
    }

    @Override
    public WidgetBase2 newWidgetBase() {
        return createView();
    }

    @Override
    public CoreObjectType getCoreObjectType() {
        return getLibrary();
    }

    @Override
    public CoreObject newCoreObject() {
        return createView();
    }

    @Override
    public FocusKindType getFocusKindType() {
        return getLibrary();
    }

    @Override
    public FocusKind newFocusKind() {
        return createView();
    }

    @Override
    public PanelBaseType getPanelBaseType() {
        return getLibrary();
    }

    @Override
    public PanelBase newPanelBase() {
        return createView();
    }

    @Override
    public ViewBaseType getViewBaseType() {
        return getLibrary();
    }

    @Override
    public BrowserPanel2 newViewBase() {
        return createView();
    }

    @Override
    public ControlBaseType getControlBaseType() {
        return getLibrary();
    }

    @Override
    public ControlBase newControlBase() {
        return createView();
    }

    @Override
    public LayoutNodeType getLayoutNodeType() {
        return getLibrary();
    }

    @Override
    public LayoutNode newLayoutNode() {
        return createView();
    }

    @Override
    public ComponentType getComponentType() {
        return getLibrary();
    }

    @Override
    public Component newComponent() {
        return createView();
    }

    @Override
    public ElementType getElementType() {
        return getLibrary();
    }

    @Override
    public Element newElement() {
        return createView();
    }

    @Override
    public ModelObject newModelObject() {
        return createView();
    }

    @Override
    public ModelObjectType getModelObjectType() {
        return getLibrary();
    }

    @Override
    public Object clone() {
        // No state of this object is copied; clone returns whatever createView produces, as the
        // new... factories do.
        return createView();
    }
}
