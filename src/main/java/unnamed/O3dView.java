package unnamed;

/**
 * The accessors of a document view: each level of its class chain, and each level of its type
 * descriptor chain.
 */
public interface O3dView
{
    ContentNode getContent();

    ViewNode getParentView();

    Device2 getTarget();

    com.drarovan.ramona.core.Context2 getModel();

    DetectorBase getController();

    ViewDelegate getState();

    ContextAlt getLayout();

    ViewDelegate getBounds();

    TextContext getPresenter();

    ViewDelegate getSettings();

    Track4 getRenderer();

    BaseObject getAnimator();

    com.drarovan.ramona.core.Group getFrame();

    Clip2 getSession();

    Object clone();
}
