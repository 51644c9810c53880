/*
 * Represents a parsed script as an ordered list of declarations and drives them through the
 * compile stages. Parsing decodes bytes with the static decoder, or takes text directly, and
 * tokenizes the input. It then runs the parser with a single throwing error listener and returns
 * the start rule's header node. After setScope passes the scope to every declaration, execute,
 * finish and emit first do global work: intrinsic generation, scope resolution, and emitting the
 * root scope and intrinsics. That global work is skipped when the script is frozen. Each stage
 * then applies its matching step to every declaration in list order.
 */
package unnamed;

import com.drarovan.base.io.CodeWriter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import lombok.SneakyThrows;

import org.antlr.v4.runtime.ANTLRInputStream;
import org.antlr.v4.runtime.BufferedTokenStream;

/**
 * Abstraction for the whole script.
 */
public class NitroScript extends AbstractNode {

    private final List declarations;

    /**
     * Set only in execute when the script is not frozen; emit checks for null because a frozen
     * script never creates it.
     */
    private IntrinsicRegistry intrinsics;

    /**
     * When true, execute, finish and emit skip the intrinsic and global-scope steps and process
     * only the declarations.
     */
    private boolean frozen = false;

    NitroScript(List declarations) {
        this.declarations = declarations;
    }

    @Override
    public void write(CodeWriter w) throws IOException {
        for (int i = 0; i < declarations.size(); i++) {
            ((Declaration) declarations.get(i)).write(w);
        }
    }

    @Override
    public void setScope(CodeScope scope) throws DuplicateTypeException, DuplicateDeclarationException {
        // The superclass stores the scope first, so getScope() returns it when it is passed to
        // each declaration.
        super.setScope(scope);
        for (int i = 0; i < declarations.size(); i++) {
            ((Declaration) declarations.get(i)).setScope(getScope());
        }
    }

    @Override
    protected void execute() throws LocatedException {
        if (!frozen) {
            // Intrinsics are bound to the scope and generated before the enclosing scope is
            // resolved, and both happen before any declaration runs.
            intrinsics = new IntrinsicRegistry(getScope().getRoot());
            intrinsics.bind(getScope());
            intrinsics.generate();
            getScope().getScope().resolve();
        }
        for (int i = 0; i < declarations.size(); i++) {
            ((Declaration) declarations.get(i)).run();
        }
    }

    public NitroScript finish() throws LocatedException {
        if (!frozen) {
            getScope().getScope().resolveAll();
        }
        for (int i = 0; i < declarations.size(); i++) {
            ((Declaration) declarations.get(i)).resolve();
        }
        return this;
    }

    void emit(LlvmWriter w) throws IOException, LocatedException {
        // Output order is fixed: root, then the global scope, intrinsic declarations and bodies,
        // generated scope code, and finally each declaration's initialization.
        w.writeInstruction(getScope().getRoot());
        if (!frozen) {
            getScope().emit(w);
            if (intrinsics != null) {
                intrinsics.emitIntrinsicDecls(w);
                intrinsics.emitAll(w);
            }
            getScope().getScope().generate(w);
        }
        for (int i = 0; i < declarations.size(); i++) {
            ((Declaration) declarations.get(i)).generateInit(w);
        }
    }

    private static InputStream openDecrypted(byte buffer[]) {
        return decoder.decode(new ByteArrayInputStream(buffer));
    }

    /**
     * Parses the encoded nitro source.
     *
     * @param in    the encoded source bytes
     * @param label the label used in error messages
     * @return the parsed nitro script
     */
    @SneakyThrows
    public static NitroScript parseBytes(byte[] in, String label) {
        final InputStream decryptedStream = openDecrypted(in);
        final BufferedTokenStream tokens = new BufferedTokenStream(
                new NitroLexer(new ANTLRInputStream(
                        decryptedStream)));
        return parseTokens(tokens, label);
    }

    public static NitroScript parseText(String text, String lable) {
        final BufferedTokenStream tokens = new BufferedTokenStream(
                new NitroLexer(new ANTLRInputStream(
                        text)));
        return parseTokens(tokens, lable);
    }

    @SneakyThrows
    public static NitroScript parseTokens(
            BufferedTokenStream tokens, final String lable) {
        final NitroParser parser = new NitroParser(tokens);
        parser.setTrimParseTree(true);
        ThrowingErrorListener errorListener = new ThrowingErrorListener();
        // Removing ANTLR's default listeners leaves only the throwing one, so syntax errors
        // surface as SourcePositionException rather than as console output.
        parser.removeErrorListeners();
        parser.addErrorListener(errorListener);

        StartContext startContext;
        try {
            startContext = parser.start();
        } catch (SourcePositionException e) {
            throw new SourceLocationException(lable + ": " + e.getMessage(), e.getLine(), e.getColumn());
        }
        if (startContext.exception != null) {
            throw new SourceLocationException(startContext.exception.getMessage(), 0, 0);
        }

        return startContext.header;
    }
    ///////////////////////////////////////////////////////////////////////////
    /// [1] - Utility methods
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Copying is not supported for scripts.
     *
     * @return never returns normally
     * @throws IllegalStateException always
     */
    @Override
    public AbstractNode copy() {
        throw new IllegalStateException("Not cloneable");
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Sets the frozen flag of the script.
     *
     * @param frozen true to skip the intrinsic and global scope processing
     */
    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    /**
     * Gets the script header definition.
     *
     * @return the header builder
     * @throws ExpressionException if the script has no header declaration
     */
    public ComponentBuilder getHeader() throws ExpressionException {
        // Returns the first ComponentBuilder in declaration order; any later ones are ignored.
        for (int i = 0; i < declarations.size(); i++) {
            final Declaration decl = (Declaration) declarations.get(i);
            if (decl instanceof ComponentBuilder) {
                return (ComponentBuilder) decl;
            }
        }
        throw new ExpressionException();
    }

    @Override
    public AbstractNode simplify() throws LocatedException {
        // Simplifying a script runs finish, which returns this same script.
        return finish();
    }

    ///////////////////////////////////////////////////////////////////////////
    /// [2] - Decoding
    ///////////////////////////////////////////////////////////////////////////

    private static byte[] key = new byte[]{ /* SCRIPT_KEY_PLACEHOLDER */ };

    /**
     * Shared decoder used by openDecrypted for parseBytes input, built from the default decoder
     * and a key-based decoder over key.
     */
    public static Decoder decoder =
            new ConverterRegistry(
                    new Decoder[]{DefaultDecoder.getInstance(),
                            new KeyDecoder(key, 0)}, 1);
}
