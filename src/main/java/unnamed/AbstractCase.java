/*
 * Base for case nodes that wrap one Block body and hand most work to it: running, writing,
 * constant checks and LLVM output all go through the body. setScope must come before generate,
 * since generate asks the scope for the block to branch to, and setTag must supply the label that
 * generate opens. Every copy and resolve variant routes to the abstract copy or to resolve.
 */
package unnamed;

import java.io.IOException;

import com.drarovan.base.io.CodeWriter;

abstract class AbstractCase extends BaseStatement
{
    AbstractCase (final Block body)
    {
        this.body = body;
    }


    /** {@inheritDoc} */
    @Override
    public void setScope (final CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException
    {
        // The body is handed the new nested "case" scope rather than the caller's, so the case and
        // its body share one scope below the outer one.
        super.setScope (new CodeScope (scope, "case"));
        body.setScope (getScope ());
    }


    /** {@inheritDoc} */
    @Override
    protected void execute () throws LocatedException
    {
        body.run ();
    }


    @Override
    public void write (final CodeWriter writer) throws IOException
    {
        writer.indent ();
        body.write (writer);
        writer.outdent ();
    }


    public abstract AbstractCase copy ();


    public AbstractCase resolve () throws LocatedException
    {
        // Precondition: the node must report isDone before it is resolved.
        assert AssertUtil.check (isDone ());
        // Resolving prunes body statements that follow a terminator and returns this same node,
        // not a copy.
        body.pruneAfterTerminator ();
        return this;
    }


    @Override
    public boolean isConstant ()
    {
        return body.isConstant ();
    }


    public String getTag ()
    {
        return tag;
    }


    public void setTag (final String tag)
    {
        this.tag = tag;
    }


    @Override
    void emit (final LlvmWriter writer) throws IOException
    {
        body.emit (writer);
    }


    @Override
    public void generate (final LlvmWriter writer) throws IOException, LocatedException
    {
        // The tag set through setTag names the block opened for this case, so it must be set
        // before generate runs.
        writer.startBlock (tag);
        body.generate (writer);
        // No branch needed if the body already ends with a terminator
        if (body.isConstant ())
            return;
        // Otherwise the block ends with a branch to the name that getScope().getBlockName(1L)
        // returns.
        writer.branchTo (getScope ().getBlockName (1L));
    }


    @Override
    public BaseStatement copyStatement ()
    {
        return copy ();
    }


    public BaseStatement resolveStatement () throws LocatedException
    {
        return resolve ();
    }


    @Override
    public AbstractNode resolveNode () throws LocatedException
    {
        return resolve ();
    }


    @Override
    public AbstractNode copyNode ()
    {
        return copy ();
    }


    @Override
    public Object clone ()
    {
        return copy ();
    }

    private String tag;

    final Block body;
}
