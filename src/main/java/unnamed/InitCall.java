/*
 * A declaration node for an init block. It writes the keyword init followed by its block, and
 * running it runs the block. Neither generate step produces any code, and its name is always
 * ___init___. It also carries a boolean flag that starts false and is set and read through its
 * accessors.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;
import java.io.IOException;

public final class InitCall extends Declaration{

    private boolean flag = false;
    private final Block body;

    InitCall(Block block){
        this.body = block;
    }

    @Override
    void generate(LlvmWriter writer){
    }

    @Override
    public void generateInit(LlvmWriter writer){
    }

    @Override
    public String getName(){
        return "___init___";
    }

    @Override
    public void write(CodeWriter writer) throws IOException{
        writer.writeToken("init");
        this.body.write(writer);
    }

    @Override
    public Declaration copyDeclaration() {
        return null;
    }

    @Override
    protected void execute() throws LocatedException{
        this.body.run();
    }

    public Block getBody(){
        return this.body;
    }

    public void setFlag(boolean z){
        this.flag = z;
    }

    public boolean isFlag(){
        return this.flag;
    }

    @Override
    public AbstractNode copy(){
        return this.copyDeclaration();
    }
    
	@Override
    public Object clone(){
        return this.copyDeclaration();
    }
}
