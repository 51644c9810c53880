/*
 * A singleton number-widget type for beat-time values, registered under a fixed name and numeric
 * id and filed under core/numeric_widgets. Its factory methods come in two kinds. The public
 * editor, default-widget and gig accessors each return BeatTimeValue.createDefault(). The
 * protected create hooks each return a plain new BeatTimeValue.
 */
package unnamed;

import com.drarovan.ramona.core.Gig;
import java.util.List;

public class BeatTimeNumberWidget extends NumberWidgetType {
    
    /**
     * Assigned once in the static initializer; the private constructor keeps other code from
     * making further instances.
     */
    public static final BeatTimeNumberWidget INSTANCE;
    
    private BeatTimeNumberWidget() {
        super("beat_time_number_widget", 2608);
    }
    
    @Override
    public void applyDefault() {
        this.apply(NumberWidgetType.DEFAULT_VALUE);
    }
    
    @Override
    protected void loadItems(final List list) {
        super.loadItems(list);
    }
    
    @Override
    public void prepare() {
        super.prepare();
    }
    
    @Override
    public Class getValueClass() {
        return BeatTimeValue.class;
    }
    
    protected BeatTimeValue createValue() {
        return new BeatTimeValue();
    }
    
    @Override
    public boolean isNumeric() {
        return true;
    }
    
    public BeatTimeValue getDefaultValue() {
        return BeatTimeValue.createDefault();
    }
    
    @Override
    public String getCategoryPath() {
        return "core/numeric_widgets";
    }
    
    @Override
    public ValueEditor createEditor() {
        return this.getDefaultValue();
    }
    
    @Override
    protected ValueEditor createEditorView() {
        return this.createValue();
    }
    
    @Override
    public ValueEditor getDefaultWidget() {
        return this.getDefaultValue();
    }
    
    @Override
    protected ValueEditor createWidget() {
        return this.createValue();
    }
    
    @Override
    public Gig getGig() {
        return this.getDefaultValue();
    }
    
    @Override
    protected Gig createGig() {
        return this.createValue();
    }
    
    static {
        INSTANCE = new BeatTimeNumberWidget();
    }
}
