package unnamed;

import com.drarovan.ramona.core.Group;
/**
 * Base of the objects that group tracks or stand for a group of them.
 */
public abstract class GroupTrack2 extends Group {

    public abstract com.drarovan.ramona.core.Context2 asContextObject();

    public abstract Device2 asDeviceContext();

    public abstract AbstractLaneContainer getLaneContainer();

    public abstract ObjectContext asObjectContext();

    public abstract GroupTrack2 asGroupTrack();

    public abstract ShapeCanvas asShapeCanvas();

    public abstract ContainerContext asContainerContext();

    public abstract ViewNode asViewNode();

    public abstract TopLevelTimeline asTopLevelTimeline();

    public abstract ObservableView asObservableView();

    public abstract ElementContext asElementContext();

    public abstract EditableView asEditableView();

    public abstract Track4 asTrack();

    public abstract BaseObject asBaseObject();

    public abstract com.drarovan.ramona.core.Group asGroup();

    public abstract Clip2 asClip();

    public abstract NoteStore asNoteStore();
}
