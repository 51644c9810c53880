/*
 * A view base whose accessor overrides all lead to one of two values. The
 * ClipAutomationSelectionEditor singleton serves as the kind, factory base, factory kind, listener
 * and factory type. The item that singleton binds from this object serves as the linked, parent,
 * core, target and gig view. getLinked calls bind on each use, and clone returns that bound item
 * rather than a copy.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Gig;

public abstract class AbstractLinkedView extends LinkedBase implements LinkedSource {
    protected AbstractLinkedView() {
    }
    
    protected final void initDefaults() {
    }
    
    public LinkedItem getLinked() {
        // The cast chain requires this object to be both a LinkedItem and a Context2 at run time,
        // and the bound result to be a LinkedItem.
        return (LinkedItem) ClipAutomationSelectionEditor.INSTANCE.bind((Context2) (LinkedItem) this);
    }
    
    public ClipAutomationSelectionEditor getKind() {
        return ClipAutomationSelectionEditor.INSTANCE;
    }
    
    @Override
    public KindView getKindView() {
        return this.getKind();
    }
    
    @Override
    public LinkedBase getParentView() {
        return this.getLinked();
    }
    
    @Override
    public Device2 getFactoryBase() {
        return this.getKind();
    }
    
    @Override
    public Context2 getCoreObject() {
        return this.getLinked();
    }
    
    @Override
    public KindType getFactoryKind() {
        return this.getKind();
    }
    
    @Override
    public LinkedCore getCoreItem() {
        return this.getLinked();
    }
    
    @Override
    public KindListener getListener() {
        return this.getKind();
    }
    
    @Override
    public LinkTarget getTarget() {
        return this.getLinked();
    }
    
    @Override
    public Gig getGig() {
        return this.getLinked();
    }
    
    @Override
    public Clip2 getFactoryType() {
        return this.getKind();
    }
    
    @Override
    public Object clone() {
        return this.getLinked();
    }
}
