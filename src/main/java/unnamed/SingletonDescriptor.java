/*
 * Singleton layout descriptor whose view class is PanelView and which registers the base
 * descriptor default.
 */
package unnamed;

import java.util.List;

public class SingletonDescriptor extends DescriptorBase
{
    public static final SingletonDescriptor INSTANCE;
    
    private SingletonDescriptor() {
        super("single_panel_layout", 2454);
    }
    
    /**
     * Lets subclasses supply their own name and id instead of the singleton's.
     */
    protected SingletonDescriptor(final String url, final int id) {
        super(url, id);
    }
    
    @Override
    public void registerDefaults() {
        this.addDefault(DescriptorBase.DEFAULT);
    }
    
    @Override
    protected void collect(final List list) {
        super.collect(list);
    }
    
    @Override
    public void reset() {
        super.reset();
    }
    
    @Override
    public Class getViewClass() {
        return PanelView.class;
    }
    
    static {
        // Created once, when the class loads.
        INSTANCE = new SingletonDescriptor();
    }
}
