/*
 * Declares one accessor for each level of a view's class chain and type descriptor chain. Every
 * accessor except clone has a default that throws UnsupportedOperationException, so an implementer
 * answers only by overriding the accessors of its own chain. Asking a view for any other accessor
 * fails at once rather than returning null.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors of the views of the model: each level of the class chain of a view, and each
 * level of its type descriptor chain. Each kind of view answers the accessors of its own chain;
 * asking one for those of the other kind fails.
 */
public interface ViewContract
{
    default ResultBase getResult()
    {
        // The exception message is the accessor's own name, so a failure shows which accessor was
        // asked for.
        throw new UnsupportedOperationException("getResult");
    }

    default FolderView getFolderView()
    {
        throw new UnsupportedOperationException("getFolderView");
    }

    default TextContext getTextContext()
    {
        throw new UnsupportedOperationException("getTextContext");
    }

    default Context2 asContext()
    {
        throw new UnsupportedOperationException("asContext");
    }

    default LabelVariant getLabelVariant()
    {
        throw new UnsupportedOperationException("getLabelVariant");
    }

    default FolderCopy getFolderCopy()
    {
        throw new UnsupportedOperationException("getFolderCopy");
    }

    default PageHandle getPageHandle()
    {
        throw new UnsupportedOperationException("getPageHandle");
    }

    default ItemHandleKind getItemHandle()
    {
        throw new UnsupportedOperationException("getItemHandle");
    }

    default ValueRangeKind getValueRange()
    {
        throw new UnsupportedOperationException("getValueRange");
    }

    default AbstractValidator getValidator()
    {
        throw new UnsupportedOperationException("getValidator");
    }

    default Group getGroup()
    {
        throw new UnsupportedOperationException("getGroup");
    }

    default Clip2 getClip()
    {
        throw new UnsupportedOperationException("getClip");
    }

    /**
     * clone is the only method without a default. Object's clone is protected, so every
     * implementing class must declare its own public clone to satisfy this.
     */
    Object clone();

    default DetectorBase getController()
    {
        throw new UnsupportedOperationException("getController");
    }

    default BaseComponent getState()
    {
        throw new UnsupportedOperationException("getState");
    }

    default Device2 getTarget()
    {
        throw new UnsupportedOperationException("getTarget");
    }

    default Object getModel()
    {
        throw new UnsupportedOperationException("getModel");
    }

    default ContextAlt getLayout()
    {
        throw new UnsupportedOperationException("getLayout");
    }

    default AbstractIndexedNode getBounds()
    {
        throw new UnsupportedOperationException("getBounds");
    }

    /**
     * Has the same return type as getTextContext but its own default, so overriding one does not
     * answer the other.
     */
    default TextContext getPresenter()
    {
        throw new UnsupportedOperationException("getPresenter");
    }

    default EnabledSettings getSettings()
    {
        throw new UnsupportedOperationException("getSettings");
    }

    default Track4 getRenderer()
    {
        throw new UnsupportedOperationException("getRenderer");
    }

    default BaseObject getAnimator()
    {
        throw new UnsupportedOperationException("getAnimator");
    }

    /**
     * Like getGroup, this returns a Group, yet each must be overridden on its own; getSession and
     * getClip are paired the same way.
     */
    default Group getFrame()
    {
        throw new UnsupportedOperationException("getFrame");
    }

    default Clip2 getSession()
    {
        throw new UnsupportedOperationException("getSession");
    }
}
