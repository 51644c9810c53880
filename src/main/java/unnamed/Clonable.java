package unnamed;

/**
 * The accessors of a timeline widget: each level of its class chain, and each level of its type
 * descriptor chain.
 */
public interface Clonable
{
    CellWidget getCellWidget();

    AbstractTimelineBase asTimelineBase();

    TextContext getTextContext();

    com.drarovan.ramona.core.Context2 asContext2();

    PeerBounds getTypeContext();

    EditorBounds asBaseHandle();

    PeerInput getPeerInput();

    Component asComponent();

    PeerTiming getPeerTiming();

    EditorDelegate getEditorDelegate();

    com.drarovan.ramona.core.Group asGroup();

    Clip2 getClip2();

    Object clone();
}
