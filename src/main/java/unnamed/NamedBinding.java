package unnamed;

import com.drarovan.flt.widget.core.timeline.MetricsSource;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A named binding of an owner seen through its delegate type: each accessor answers either the
 * delegate or the binding's peer.
 */
public interface NamedBinding extends DetailsView
{
    BindingOwner getOwner();

    String getName();

    ResultBase getResult();

    FolderView getFolder();

    Device2 getTextContext();

    Context2 getCoreObject();

    LayoutSource getLayout();

    FolderCopy getCopy();

    PageHandle getPage();

    DetailsView getDetails();

    MetricsSource getMetrics();

    AbstractValidator getValidator();

    Group getGroup();

    Clip2 getClip();

    ValueSource getValueSource();
}
