package unnamed;

/**
 * Concrete subclass that getOwner casts every ParamBlock to.
 */
public class ParamBlockHost extends ParamBlock{

    protected ParamBlockHost(){
    }
}
