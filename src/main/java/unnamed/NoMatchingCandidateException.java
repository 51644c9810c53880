/*
 * Builds the overload-resolution error message, listing the argument types and the candidates that
 * failed to match, either a whole overload set or a single function. Both builders write into an
 * in-memory CodeWriter and fall back to an empty message if writing fails.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

class NoMatchingCandidateException extends LocatedException
{
    public NoMatchingCandidateException(final OverloadSet overloadSet, final List<? extends ExpressionNode> arguments,
            final SourceLocation location)
    {
        super(buildCandidateMessage(overloadSet, arguments), location);
    }

    public NoMatchingCandidateException(final Function2 function, final List<? extends ExpressionNode> arguments,
                                        final SourceLocation location)
    {
        super(buildSingleCandidateMessage(function, arguments), location);
    }

    private static String buildCandidateMessage(final OverloadSet overloadSet, final List<? extends ExpressionNode> args)
    {
        try
        {
            final StringWriter result = new StringWriter();
            final CodeWriter out = new CodeWriter(result);
            out.write("No matching candidate for arguments: " + overloadSet.getName() + '(');
            // The flag puts ", " between types but not before the first, so two arguments give
            // name(a, b).
            boolean first = true;
            for (final ExpressionNode node : args)
            {
                if (first)
                {
                    first = false;
                }
                else
                {
                    out.write(", ");
                }
                // Each argument is shown by the source text of its type, not of the expression
                // itself.
                out.write(node.getOperation().toSource());
            }
            out.writeLine(")");
            // The embedded newline plus writeLine leaves a blank line before the indented
            // candidate list.
            out.writeLine("Candidates:\n");
            out.indent();
            overloadSet.printOverloads(out);
            out.close();
            return result.toString();
        }
        catch (IOException ex)
        {
            // On a write failure the exception carries an empty message.
            return "";
        }
    }

    private static String buildSingleCandidateMessage(final Function2 function,
                                                      final List<? extends ExpressionNode> args)
    {
        try
        {
            final StringWriter result = new StringWriter();
            final CodeWriter out = new CodeWriter(result);
            out.write("No matching candidate for arguments: " + function.getName() + '(');
            boolean first = true;
            for (final ExpressionNode node : args)
            {
                if (first)
                {
                    first = false;
                }
                else
                {
                    out.write(", ");
                }
                out.write(node.getOperation().toSource());
            }
            out.writeLine(")");
            out.writeLine("Candidate: ");
            // The single prototype follows directly, without the blank line or indentation used
            // for overload sets.
            function.printPrototype(out);
            out.flush();
            return result.toString();
        }
        catch (IOException ex)
        {
            return "";
        }
    }
}
