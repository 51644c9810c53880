/*
 * Turns the NitroLexer token stream into the syntax tree of a Nitro script by recursive descent,
 * on top of ANTLR's Parser, which supplies rule entry and exit, the token stream and the error
 * listeners. Each rule method creates its context, registers it with enterRule, reads tokens
 * through the la, isOp and expect helpers, and stores the node it builds in a context field the
 * caller picks up. Where a choice needs lookahead of unbounded length, speculate runs a trial
 * parse with errors muted and rewinds the stream. Two fields steer expressions: angleDepth stops
 * '>' from being read as a comparison inside angle lists, and halfShift lets one '>>' token close
 * two lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.TokenStream;
import org.antlr.v4.runtime.Vocabulary;
import org.antlr.v4.runtime.VocabularyImpl;
import org.antlr.v4.runtime.atn.ATN;
import org.antlr.v4.runtime.atn.ATNType;

/**
 * Recursive-descent parser of the Nitro script language. Each rule method builds the parse tree
 * node of its rule (the *Context classes, with the rule index each of them states), fills its
 * labels, and builds the syntax tree from the parts, as the actions of the grammar did:
 *
 * <pre>
 * start          : declaration* EOF                                   -> NitroScript
 * declaration    : annotation* ( structDecl | componentDecl | constDecl | propertyDecl
 *                | enumDecl | typeAlias | templateDecl | macroDecl | importDecl
 *                | staticAssert | initBlock | functionDecl | varDecl )
 * annotation     : '@name' STRING | '@desc' STRING | '@min' expr ';' | '@max' expr ';' | '@' ID
 * structDecl     : annotation* 'struct' ID '{' declaration* '}'        -> StructDecl
 * componentDecl  : 'component' ID '{' componentMember* '}'            -> ComponentBuilder
 * componentMember: annotation* ( port | ('process'|'start'|'stop'|'should_process'|'mono'
 *                | 'value_outports'|'init') block | declaration )
 * port           : ('input'|'output') ('audio'|'event'|'value') ('sample_accurate'|'last_only')*
 *                  type? ID ('[' expr ']')? ('=' expr)? ( ';' | ('(' ID ')')? block )
 * constDecl      : 'const' type ID '=' expr ';'
 * propertyDecl   : 'property' type ID '=' expr ';'
 * enumDecl       : 'enum' type ID '{' (ID '=' expr (',' ID '=' expr)* ','?)? '}'
 * typeAlias      : 'typealias' ID '='? type ';'
 * templateDecl   : 'template' '<' templateParam (',' templateParam)* '>' declaration
 * templateParam  : 'typename' ID | ID
 * macroDecl      : 'macro' ID '(' (ID (',' ID)*)? ')' statement
 * importDecl     : 'import' STRING ';'
 * staticAssert   : 'static_assert' expr ';'
 * functionDecl   : type ID '(' (type ID (',' type ID)*)? ')' block
 * varDecl        : type ID ('=' expr)? ';'
 * block          : '{' (constDecl | varDecl | statement)* '}'
 * switch         : 'switch' '(' expr ')' '{' ('case' expr (',' expr)* ':' item* | 'default' ':' item*)* '}'
 * statement      : block | if | while | do | for | switch | return | break | continue
 *                | 'assert' expr (',' expr)? ';' | ('trap'|'debugtrap') ';'
 *                | 'send' ID ('[' expr ']')? expr? ';' | 'send_emplace' ID ('[' expr ']')? ID block
 *                | ';' | unary ('=' | '=&') expr ';' | expr ';'
 * type           : (builtin | ID ('<' templateArg (',' templateArg)* '>')? | '[' type '...' ']'
 *                | 'type_deref' '(' type ')') ('*' | '&' | '[' expr ']' | '<' expr '>')*
 * expr           : logical (('?' | '??') logical ':' logical)?
 *                  binary operators || &&  | ^ & == != < <= > >= >> + - * / %  (lowest first)
 * unary          : ('-' | '!' | '~' | '&' | '++') unary | postfix
 * postfix        : primary ('.' ID | '.' builtin | '[' expr ']' | '(' args ')' | '!' '(' args ')')*
 * primary        : INT | FLOAT | 'true' | 'false' | STRING | ID ('<' templateArgs '>' &'(')? | '(' expr ')'
 *                | '<' '[' exprs ']' '>' | '[' exprs ']' | '[' expr '...' ']' | '{' (key ':' expr),* '}'
 *                | 'sizeof' '(' type ')' | 'reinterpret_cast' '(' expr ',' type ')'
 *                | 'shuffle_vector' '(' expr ',' expr (',' INT)* ')'
 * </pre>
 *
 * A syntax error is handed to the error listeners at the offending token; when they return, the
 * rule stops and the entry rule's context holds the exception. Parsing uses no ATN: the grammar is
 * written out here.
 */
public class NitroParser extends Parser
{
    /**
     * Rule names, which ANTLR looks up by rule index, for example when printing a parse tree. The
     * indices that have empty names are passed to enterRule by no method here.
     */
    static final String[] ruleNames = {
            "start", "", "", "memberList", "componentMember", "declaration", "staticAssert",
            "propertyDecl", "importDecl", "templateDecl", "templateParams", "templateParamList",
            "templateParam", "typeAlias", "port", "portInit", "indexName", "structDecl",
            "functionDecl", "macroDecl", "macroParams", "constDecl", "varDecl", "componentDecl",
            "params", "paramList", "param", "enumDecl", "enumValues", "enumValue", "builtinType",
            "initializer", "type", "templateArgs", "templateArgList", "templateArg", "shouldProcessBlock",
            "valueOutportsBlock", "monoBlock", "processBlock", "startBlock", "stopBlock", "initBlock",
            "block", "blockItems", "blockItem", "statement", "sendStatement", "sendEmplaceStatement",
            "switchStatement", "caseList", "switchCase", "whileStatement", "forStatement", "doWhileStatement",
            "ifStatement", "returnStatement", "continueStatement", "breakStatement", "optionalExpression",
            "callArguments", "valueList", "expression", "assignStatement", "assignment",
            "conditional", "logical", "binary", "unary", "postfix", "primary", "elementList",
            "reinterpretCast", "parenExpression", "vectorLiteral", "", "", "expressionList",
            "jsonObject", "jsonEntries", "jsonEntry", "portName", "intLiteral", "integer", "number",
            "flag"
    };

    /**
     * The literal names are an array of nulls of the same length, so tokens are named only by the
     * lexer's symbolic type names.
     */
    private static final Vocabulary VOCABULARY =
            new VocabularyImpl(new String[NitroLexer.SYMBOLIC_NAMES.length], NitroLexer.SYMBOLIC_NAMES);

    /** An ATN without states: the rules are written out as methods, none is interpreted. */
    private static final ATN ATN_NONE = new ATN(ATNType.PARSER, NitroLexer.UNKNOWN);

    private static final String[] BLOCK_WORDS = {
            "process", "start", "stop", "should_process", "mono", "value_outports", "init"
    };

    /** Binary operators by binding level, loosest first; || and && are the levels of logical. */
    private static final Map<String, Integer> LEVELS = new HashMap<>();

    static {
        // A row's position in this table is its level: '||' is 0, '&&' 1, '|' 2, and so on up to
        // '*', '/' and '%' at 9. A higher level binds tighter.
        final String[][] levels = {
                {"||"}, {"&&"}, {"|"}, {"^"}, {"&"}, {"==", "!="}, {"<", "<=", ">", ">="}, {">>"},
                {"+", "-"}, {"*", "/", "%"}
        };
        for (int i = 0; i < levels.length; i++) {
            for (String op : levels[i]) {
                LEVELS.put(op, i);
            }
        }
    }

    /**
     * Levels 0 and 1 belong to logical and the rest to binary. So 'a | b && c' groups as '(a | b)
     * && c', because binary finishes 'a | b' before logicalRest sees '&&'.
     */
    private static final int FIRST_BINARY_LEVEL = 2;

    /** Above zero while trying a parse that is undone, when errors are not reported. */
    private int speculating = 0;

    /** Above zero inside template arguments and vector lengths, where '>' closes the list. */
    private int angleDepth = 0;

    /** True when the first '>' of the '>>' ahead has closed an inner list. */
    private boolean halfShift = false;

    public NitroParser(final TokenStream input)
    {
        // speculate needs a token stream that can seek back to a marked index, as ANTLR's buffered
        // token streams can.
        super(input);
    }

    @Override
    @Deprecated
    public String[] getTokenNames()
    {
        // This deprecated accessor answers with the same symbolic names as the vocabulary.
        return NitroLexer.SYMBOLIC_NAMES;
    }

    @Override
    public Vocabulary getVocabulary()
    {
        return VOCABULARY;
    }

    @Override
    public String[] getRuleNames()
    {
        return ruleNames;
    }

    @Override
    public String getGrammarFileName()
    {
        // This is only a name: nothing here reads a grammar file.
        return "Nitro.g4";
    }

    @Override
    public ATN getATN()
    {
        return ATN_NONE;
    }

    ///////////////////////////////////////////////////////////////////////////
    /// [1] - Entry rules
    ///////////////////////////////////////////////////////////////////////////

    /**
     * The whole script: its declarations up to the end of the text.
     */
    public StartContext start() throws RecognitionException
    {
        final StartContext _localctx = new StartContext(_ctx, getState());
        // enterRule makes _localctx the current context and records the next token as its start,
        // so the script node can be placed at the first token of the text.
        enterRule(_localctx, 0, 0);
        try {
            _localctx.body = memberList();
            // memberList stops at a '}' it does not consume. A stray '}' at top level therefore
            // surfaces here as 'end of text expected'.
            expectEof();
            _localctx.header = at(new NitroScript(_localctx.body.members), _localctx.start);
        } catch (RecognitionException re) {
            // The entry rules keep the exception on the returned context, while the inner rules
            // let it fly. The listeners have already been told inside error(), so nothing more is
            // reported here.
            _localctx.exception = re;
            // _ctx is set back to this context so the exitRule below pops to its parent, whatever
            // state the failed inner rules left.
            _ctx = _localctx;
        } finally {
            exitRule();
        }
        return _localctx;
    }

    /**
     * One struct declaration and nothing after it, as the compiler's own structs are given.
     */
    public FunctionDeclContext2 parseStructDecl() throws RecognitionException
    {
        final FunctionDeclContext2 _localctx = new FunctionDeclContext2(_ctx, getState());
        // Uses the structDecl context type and index, so the result looks the same as a struct
        // parsed inside a script.
        enterRule(_localctx, 17, 17);
        try {
            // Passing null makes structDeclBody read any leading annotations itself. expectEof
            // then rejects anything after the closing '}'.
            structDeclBody(_localctx, null);
            expectEof();
        } catch (RecognitionException re) {
            _localctx.exception = re;
            _ctx = _localctx;
        } finally {
            exitRule();
        }
        return _localctx;
    }

    ///////////////////////////////////////////////////////////////////////////
    /// [2] - Declarations
    ///////////////////////////////////////////////////////////////////////////

    MemberListContext memberList() throws RecognitionException
    {
        final MemberListContext _localctx = new MemberListContext(_ctx, getState());
        enterRule(_localctx, 3, 3);
        try {
            _localctx.members = new ArrayList();
            // Ends at '}' without consuming it, so struct bodies and the top level share this rule
            // and each caller decides whether a '}' belongs there. The EOF check stops an unclosed
            // struct body, whose missing '}' the caller then reports.
            while (!isOp("}") && !atEof()) {
                _localctx.member = declaration(null);
                // The list keeps the Declaration node that declaration() leaves in its modifiers
                // field, not the context.
                _localctx.members.add(_localctx.member.modifiers);
            }
        } finally {
            exitRule();
        }
        return _localctx;
    }

    /**
     * A declaration with its annotations, read here unless the caller has read them.
     */
    ClassBodyContext declaration(List annotations) throws RecognitionException
    {
        final ClassBodyContext _localctx = new ClassBodyContext(_ctx, getState());
        enterRule(_localctx, 5, 5);
        try {
            // Null means the caller has not read annotations. componentMember passes the ones it
            // already read, so they are not read twice.
            if (annotations == null) {
                annotations = annotations();
            }
            final Declaration result;
            if (isKeyword("struct")) {
                // A struct attaches the annotations itself in structDeclBody. The local is cleared
                // so the step at the end does not add them a second time.
                _localctx.typeParams = structDecl(annotations);
                result = _localctx.typeParams.statement;
                annotations = null;
            } else if (isKeyword("component")) {
                _localctx.name = componentDecl();
                result = _localctx.name.expression;
            } else if (isKeyword("const")) {
                _localctx.superclass = constDecl();
                result = _localctx.superclass.modifiers;
            } else if (isKeyword("property")) {
                _localctx.comments = propertyDecl();
                result = _localctx.comments.result;
            } else if (isKeyword("enum")) {
                _localctx.type = enumDecl();
                result = _localctx.type.modifiers;
            } else if (isKeyword("typealias")) {
                _localctx.members = typeAlias();
                result = _localctx.members.statement;
            } else if (isKeyword("template")) {
                _localctx.enumBody = templateDecl();
                result = _localctx.enumBody.statement;
            } else if (isKeyword("macro")) {
                _localctx.decorators = macroDecl();
                result = _localctx.decorators.callee;
            } else if (isKeyword("import")) {
                _localctx.annotations = importDecl();
                result = _localctx.annotations.path;
            } else if (isKeyword("static_assert")) {
                _localctx.initializers = staticAssert();
                result = _localctx.initializers.statement;
            } else if (isWord("init") && isOp(2, "{")) {
                result = initBlock().target;
            } else if (!isTypeStart()) {
                throw error("declaration expected");
            } else if (speculate(() -> {
                type();
                if (la(1).getType() != NitroLexer.IDENTIFIER || !isOp(2, "(")) {
                    throw error("a function expected");
                }
            })) {
                _localctx.body = functionDecl();
                result = _localctx.body.type;
            } else {
                _localctx.interfaces = varDecl();
                result = _localctx.interfaces.value;
            }
            // Leading annotations become children of the finished node. For 'template' they go on
            // the TemplateDeclaration, because the inner declaration reads its own annotations.
            if (annotations != null && !annotations.isEmpty()) {
                result.addChildren(annotations);
            }
            _localctx.modifiers = result;
        } finally {
            exitRule();
        }
        return _localctx;
    }

    /**
     * The annotations in front of a declaration: @name and @desc carry a string, @min and @max a
     * value ended by ';', the others only their name.
     */
    List annotations() throws RecognitionException
    {
        final ModifierListContext _localctx = new ModifierListContext(_ctx, getState());
        enterRule(_localctx, 5, -1);
        // The list is returned directly rather than through the context. It is empty when no
        // annotation leads.
        final List result = new ArrayList();
        try {
            // Reads annotations for as long as the next token is one, in any order and number.
            // Repeated annotations are all kept.
            while (la(1).getType() == NitroLexer.ANNOTATION) {
                final Token name = consume();
                final Annotation annotation;
                if (name.getText().equals("@name") || name.getText().equals("@desc")) {
                    final Token text = expect(NitroLexer.STRING, "a string");
                    // @name and @desc keep the unquoted text, so @name "Gain" stores Gain.
                    annotation = new TypedDeclaration(name.getText(), NitroLexer.unquote(text.getText()));
                } else if (name.getText().equals("@min")) {
                    // @min and @max take a full expression ended by its own ';'. For example '@min
                    // -1;' stores the negation of the constant 1.
                    annotation = new LabeledValueStatement(name.getText(), expression().identifier);
                    expectOp(";");
                } else if (name.getText().equals("@max")) {
                    annotation = new LabeledStatement(name.getText(), expression().identifier);
                    expectOp(";");
                } else {
                    // Any other annotation, such as @packed, carries only its text, '@' included.
                    annotation = new Annotation(name.getText());
                }
                // Each annotation is placed at its own '@' token.
                result.add(at(annotation, name));
            }
        } finally {
            exitRule();
        }
        return result;
    }

    FunctionDeclContext2 structDecl(final List annotations) throws RecognitionException
    {
        final FunctionDeclContext2 _localctx = new FunctionDeclContext2(_ctx, getState());
        enterRule(_localctx, 17, 17);
        try {
            // declaration() hands over annotations it has read. Null makes structDeclBody read
            // them itself.
            structDeclBody(_localctx, annotations);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    /**
     * Shared by structDecl and parseStructDecl, which each enter the rule and exit it in their own
     * finally. This helper neither enters nor exits.
     */
    private void structDeclBody(final FunctionDeclContext2 _localctx, List annotations) throws RecognitionException
    {
        if (annotations == null) {
            annotations = annotations();
        }
        _localctx.keyword = expectKeyword("struct");
        _localctx.name = expect(NitroLexer.IDENTIFIER, "a struct name");
        expectOp("{");
        // Members are any declarations, nested structs included. memberList leaves the closing '}'
        // for the check below.
        _localctx.members = memberList();
        expectOp("}");
        // The struct node is placed at the 'struct' keyword, not at any annotation before it.
        _localctx.statement = at(new StructDecl(_localctx.name.getText(), _localctx.members.members),
                                 _localctx.keyword);
        // Called whatever the list holds, including when no annotation was written.
        _localctx.statement.addChildren(annotations);
    }

    StatementContext3 componentDecl() throws RecognitionException
    {
        final StatementContext3 _localctx = new StatementContext3(_ctx, getState());
        enterRule(_localctx, 23, 23);
        try {
            _localctx.keyword = expectKeyword("component");
            _localctx.label = expect(NitroLexer.IDENTIFIER, "a component name");
            expectOp("{");
            final List<Declaration> children = new ArrayList<>();
            // Each member yields a list of nodes. These are appended in source order into one
            // child list.
            while (!isOp("}") && !atEof()) {
                _localctx.otherwise = componentMember();
                children.addAll(_localctx.otherwise.statements);
            }
            expectOp("}");
            // The component node is placed at its keyword. A body left open runs to EOF, where the
            // '}' check reports 'end of text'.
            _localctx.expression = at(new ComponentBuilder(_localctx.label.getText(), children),
                                      _localctx.keyword);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    /**
     * A member of a component: a port, one of its code blocks, or a declaration.
     */
    BlockContext2 componentMember() throws RecognitionException
    {
        final BlockContext2 _localctx = new BlockContext2(_ctx, getState());
        enterRule(_localctx, 4, 4);
        try {
            // Annotations are read before the member kind is known, so they apply to ports and
            // code blocks as well as to declarations.
            final List annotations = annotations();
            final Declaration result;
            // The second token decides. 'input audio ...' is a port, while 'input x;' falls
            // through and is read as a variable x of a type named input.
            if ((isWord("input") || isWord("output"))
                    && (isWord(2, "audio") || isWord(2, "event") || isWord(2, "value"))) {
                _localctx.returnStatement = port();
                result = _localctx.returnStatement.decl;
            } else if (isOp(2, "{") && isWord("process")) {
                _localctx.switchStatement = processBlock();
                result = _localctx.switchStatement.items;
            } else if (isOp(2, "{") && isWord("start")) {
                _localctx.tryStatement = startBlock();
                result = _localctx.tryStatement.items;
            } else if (isOp(2, "{") && isWord("stop")) {
                _localctx.throwStatement = stopBlock();
                result = _localctx.throwStatement.statement;
            } else if (isOp(2, "{") && isWord("should_process")) {
                _localctx.expression = shouldProcessBlock();
                result = _localctx.expression.result;
            } else if (isOp(2, "{") && isWord("mono")) {
                _localctx.loop = monoBlock();
                result = _localctx.loop.statement;
            } else if (isOp(2, "{") && isWord("value_outports")) {
                _localctx.initializer = valueOutportsBlock();
                result = _localctx.initializer.statement;
            } else if (isOp(2, "{") && isWord("init")) {
                _localctx.conditional = initBlock();
                result = _localctx.conditional.target;
            } else {
                // declaration() has already given these annotations to its node. Clearing the list
                // stops the check below from adding them again.
                _localctx.declaration = declaration(annotations);
                result = _localctx.declaration.modifiers;
                annotations.clear();
            }
            if (!annotations.isEmpty()) {
                result.addChildren(annotations);
            }
            // Always a one-element list. componentDecl flattens these lists into its children.
            _localctx.statements = new ArrayList();
            _localctx.statements.add(result);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    /**
     * A port of a component. Inputs can't be assigned; outputs are the ends of the data flow.
     */
    FieldContext port() throws RecognitionException
    {
        final FieldContext _localctx = new FieldContext(_ctx, getState());
        enterRule(_localctx, 14, 14);
        try {
            // componentMember has checked that this token is 'input' or 'output' and that the next
            // is audio, event or value, so both are consumed unchecked.
            _localctx.token = consume();
            final boolean input = _localctx.token.getText().equals("input");
            final String kind = consume().getText();
            boolean sampleAccurate = false;
            boolean lastOnly = false;
            // The flags may repeat and come in any order. Each only switches its setting on.
            while (isWord("sample_accurate") || isWord("last_only")) {
                if (consume().getText().equals("sample_accurate")) {
                    sampleAccurate = true;
                } else {
                    lastOnly = true;
                }
            }
            DataType dataType = null;
            // A name followed directly by ';', '[', '=', '(' or '{' is the port name with no type
            // before it. Only audio ports may omit the type, and their dataType then stays null.
            if (!(la(1).getType() == NitroLexer.IDENTIFIER
                    && (isOp(2, ";") || isOp(2, "[") || isOp(2, "=") || isOp(2, "(") || isOp(2, "{")))) {
                _localctx.type = type();
                dataType = _localctx.type.statement;
            } else if (!kind.equals("audio")) {
                throw error("the type of the " + kind + " port expected");
            }
            _localctx.name = expect(NitroLexer.IDENTIFIER, "a port name");
            final AbstractPort portType;
            // The kind and direction select the class: audio gives WrapperExpression or ConstRef,
            // event gives ReferenceWrapperExpression or EventOwner, value gives
            // NonPersistentWrapper or ArrayWrapper, input first in each pair.
            if (kind.equals("audio")) {
                portType = input ? new WrapperExpression(dataType) : new ConstRef(dataType);
            } else if (kind.equals("event")) {
                portType = input ? new ReferenceWrapperExpression(dataType) : new EventOwner(dataType);
            } else {
                portType = input ? new NonPersistentWrapper(dataType) : new ArrayWrapper(dataType);
            }
            portType.setInput(input);
            portType.setSampleAccurate(sampleAccurate);
            portType.setLastEventOnly(lastOnly);
            _localctx.decl = at(new Port(portType, _localctx.name.getText()), _localctx.token);
            // An optional '[size]' gives an array of ports. The size may be any expression and is
            // kept on the Port node.
            if (isOp("[")) {
                consume();
                _localctx.value = expression();
                _localctx.decl.setArraySizeExpr(_localctx.value.identifier);
                expectOp("]");
            }
            if (isOp("=")) {
                // The initial value is set on the port type, not on the Port node. portInit
                // consumes the '=' itself.
                _localctx.init = portInit();
                portType.setInitialValue(_localctx.init.left);
            }
            // A port ends either with ';' or with a handler block. The block may be preceded by
            // '(name)', which names the index variable, as in 'input event Note notes[4] (i) { ...
            // }'.
            if (isOp(";")) {
                consume();
            } else {
                if (isOp("(")) {
                    consume();
                    _localctx.literal = indexName();
                    portType.setIndexName(_localctx.literal.text);
                    expectOp(")");
                }
                _localctx.annotation = block();
                // The handler block is wrapped in a PortModifier on the port type.
                portType.setModifier(new PortModifier(_localctx.annotation.first));
            }
            _localctx.owner = _localctx.decl;
        } finally {
            exitRule();
        }
        return _localctx;
    }

    ExprContext portInit() throws RecognitionException
    {
        final ExprContext _localctx = new ExprContext(_ctx, getState());
        enterRule(_localctx, 15, 15);
        try {
            // Consumes the '=' that port() only looked at.
            expectOp("=");
            _localctx.right = expression();
            _localctx.left = _localctx.right.identifier;
        } finally {
            exitRule();
        }
        return _localctx;
    }

    StringContext indexName() throws RecognitionException
    {
        final StringContext _localctx = new StringContext(_ctx, getState());
        enterRule(_localctx, 16, 16);
        try {
            _localctx.token = expect(NitroLexer.IDENTIFIER, "an index name");
            _localctx.text = _localctx.token.getText();
        } finally {
            exitRule();
        }
        return _localctx;
    }

    ModifierContext2 shouldProcessBlock() throws RecognitionException
    {
        final ModifierContext2 _localctx = new ModifierContext2(_ctx, getState());
        enterRule(_localctx, 36, 36);
        try {
            // componentMember has matched this word and the '{' after it, so it is consumed
            // unchecked and used only to place the node.
            _localctx.keyword = consume();
            _localctx.arguments = block();
            _localctx.result = at(new ShouldProcessStatement(_localctx.arguments.first), _localctx.keyword);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    BreakContext valueOutportsBlock() throws RecognitionException
    {
        final BreakContext _localctx = new BreakContext(_ctx, getState());
        enterRule(_localctx, 37, 37);
        try {
            _localctx.keyword = consume();
            _localctx.arguments = block();
            // The block becomes the value outports node, placed at its word like the other
            // component blocks.
            _localctx.statement = at(new ValueOutportsStatement(_localctx.arguments.first), _localctx.keyword);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    ThrowContext2 monoBlock() throws RecognitionException
    {
        final ThrowContext2 _localctx = new ThrowContext2(_ctx, getState());
        enterRule(_localctx, 38, 38);
        try {
            _localctx.keyword = consume();
            _localctx.arguments = block();
            // The mono node wraps the block node, not the block's context.
            _localctx.statement = at(new MonoStatement(_localctx.arguments.first), _localctx.keyword);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    ListContext processBlock() throws RecognitionException
    {
        final ListContext _localctx = new ListContext(_ctx, getState());
        enterRule(_localctx, 39, 39);
        try {
            _localctx.token = consume();
            _localctx.value = block();
            // The process node is placed at the 'process' word, not at the '{' of its block.
            _localctx.items = at(new ProcessBlock(_localctx.value.first), _localctx.token);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    ArrayContext startBlock() throws RecognitionException
    {
        final ArrayContext _localctx = new ArrayContext(_ctx, getState());
        enterRule(_localctx, 40, 40);
        try {
            _localctx.token = consume();
            _localctx.value = block();
            _localctx.items = at(new ProcessStartStatement(_localctx.value.first), _localctx.token);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    ReturnContext2 stopBlock() throws RecognitionException
    {
        final ReturnContext2 _localctx = new ReturnContext2(_ctx, getState());
        enterRule(_localctx, 41, 41);
        try {
            _localctx.keyword = consume();
            _localctx.arguments = block();
            _localctx.statement = at(new ProcessStopStatement(_localctx.arguments.first), _localctx.keyword);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    AssignContext initBlock() throws RecognitionException
    {
        final AssignContext _localctx = new AssignContext(_ctx, getState());
        enterRule(_localctx, 42, 42);
        try {
            // Called from declaration() and componentMember(), each of which has checked 'init'
            // and then '{'. So the word is consumed unchecked.
            _localctx.token = consume();
            _localctx.value = block();
            _localctx.target = at(new InitCall(_localctx.value.first), _localctx.token);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    DeclarationContext2 constDecl() throws RecognitionException
    {
        final DeclarationContext2 _localctx = new DeclarationContext2(_ctx, getState());
        enterRule(_localctx, 21, 21);
        try {
            // The form is 'const type name = value;'. Unlike varDecl, the value is mandatory.
            _localctx.keyword = expectKeyword("const");
            _localctx.type = type();
            final Token name = expect(NitroLexer.IDENTIFIER, "a constant name");
            expectOp("=");
            _localctx.name = expression();
            expectOp(";");
            // Placed at the 'const' keyword.
            _localctx.modifiers = at(new ConstDeclaration(_localctx.type.statement, name.getText(),
                                                          _localctx.name.identifier), _localctx.keyword);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    CaseContext varDecl() throws RecognitionException
    {
        final CaseContext _localctx = new CaseContext(_ctx, getState());
        enterRule(_localctx, 22, 22);
        try {
            // There is no keyword, so the declaration starts with its type. The node is placed at
            // the context start, the type's first token.
            _localctx.pattern = type();
            _localctx.token = expect(NitroLexer.IDENTIFIER, "a variable name");
            ExpressionNode initializer = null;
            // Without '=' the initializer stays null, so 'i32 n;' declares n with no value.
            if (isOp("=")) {
                consume();
                _localctx.body = expression();
                initializer = _localctx.body.identifier;
            }
            expectOp(";");
            _localctx.value = at(new VarDecl(_localctx.pattern.statement, _localctx.token.getText(), initializer),
                                 _localctx.start);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    DeclarationContext3 propertyDecl() throws RecognitionException
    {
        final DeclarationContext3 _localctx = new DeclarationContext3(_ctx, getState());
        enterRule(_localctx, 7, 7);
        try {
            final Token keyword = expectKeyword("property");
            _localctx.body = type();
            _localctx.identifier = expect(NitroLexer.IDENTIFIER, "a property name");
            // The value is required. initializer() reports a missing '=' as "'=' expected".
            _localctx.initializer = initializer();
            expectOp(";");
            // Placed at 'property', with the name first, then the type, then the value.
            _localctx.result = at(new PropertyDeclaration(_localctx.identifier.getText(),
                                                          _localctx.body.statement,
                                                          _localctx.initializer.resource), keyword);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    /**
     * '=' and the value of a property.
     */
    TryContext initializer() throws RecognitionException
    {
        final TryContext _localctx = new TryContext(_ctx, getState());
        enterRule(_localctx, 31, 31);
        try {
            // The '=' token is kept on the context, while the value node goes to resource.
            _localctx.token = expectOp("=");
            _localctx.finallyBlock = expression();
            _localctx.resource = _localctx.finallyBlock.identifier;
        } finally {
            exitRule();
        }
        return _localctx;
    }

    MethodContext enumDecl() throws RecognitionException
    {
        final MethodContext _localctx = new MethodContext(_ctx, getState());
        enterRule(_localctx, 27, 27);
        try {
            _localctx.returnType = expectKeyword("enum");
            // The type after 'enum' is the underlying type, as in 'enum u8 Mode { A = 0, B = 1 }'.
            _localctx.parameters = type();
            _localctx.name = expect(NitroLexer.IDENTIFIER, "an enum name");
            expectOp("{");
            _localctx.body = enumValues();
            expectOp("}");
            _localctx.modifiers = at(new EnumType(_localctx.name.getText(), _localctx.parameters.statement,
                                                  _localctx.body.types), _localctx.returnType);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    TypeListContext enumValues() throws RecognitionException
    {
        final TypeListContext _localctx = new TypeListContext(_ctx, getState());
        enterRule(_localctx, 28, 28);
        try {
            // An empty body is allowed. Values are separated by ',' and a trailing ',' is
            // accepted, since the loop checks for '}' again after each comma.
            while (!isOp("}")) {
                _localctx.second = enumValue();
                // first keeps the first value's context. The EnumValue nodes of all values go into
                // types.
                if (_localctx.first == null) {
                    _localctx.first = _localctx.second;
                }
                _localctx.types.add(_localctx.second.qualifier);
                if (!isOp("}")) {
                    expectOp(",");
                }
            }
        } finally {
            exitRule();
        }
        return _localctx;
    }

    TypeContext2 enumValue() throws RecognitionException
    {
        final TypeContext2 _localctx = new TypeContext2(_ctx, getState());
        enterRule(_localctx, 29, 29);
        try {
            // Each value needs an explicit '= expression'. The grammar does no automatic
            // numbering.
            _localctx.name = expect(NitroLexer.IDENTIFIER, "an enum value name");
            expectOp("=");
            _localctx.arguments = expression();
            _localctx.qualifier = new EnumValue(_localctx.name.getText(), _localctx.arguments.identifier);
            // Located at the value's name token, set directly rather than through at().
            _localctx.qualifier.setLocation(_localctx.name.getLine(), _localctx.name.getCharPositionInLine());
        } finally {
            exitRule();
        }
        return _localctx;
    }

    CallContext3 typeAlias() throws RecognitionException
    {
        final CallContext3 _localctx = new CallContext3(_ctx, getState());
        enterRule(_localctx, 13, 13);
        try {
            _localctx.keyword = expectKeyword("typealias");
            _localctx.closeKeyword = expect(NitroLexer.IDENTIFIER, "a type name");
            // The '=' is optional, so 'typealias T = i32;' and 'typealias T i32;' build the same
            // node.
            if (isOp("=")) {
                consume();
            }
            _localctx.expression = type();
            expectOp(";");
            _localctx.statement = at(new TypeAliasDeclaration(_localctx.closeKeyword.getText(),
                                                              _localctx.expression.statement), _localctx.keyword);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    IfContext templateDecl() throws RecognitionException
    {
        final IfContext _localctx = new IfContext(_ctx, getState());
        enterRule(_localctx, 9, 9);
        try {
            _localctx.keyword = expectKeyword("template");
            // The '<' and '>' are matched with expectOp, not closeAngle. The parameters are plain
            // names, so no angle depth is needed.
            expectOp("<");
            _localctx.block = templateParams();
            expectOp(">");
            // The templated item is any declaration, read with its own annotations, so
            // 'template<typename T> struct S { ... }' works.
            _localctx.elseBlock = declaration(null);
            _localctx.statement = at(new TemplateDeclaration(_localctx.block.statements,
                                                             _localctx.elseBlock.modifiers), _localctx.keyword);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    StatementListContext templateParams() throws RecognitionException
    {
        final StatementListContext _localctx = new StatementListContext(_ctx, getState());
        enterRule(_localctx, 10, 10);
        try {
            _localctx.parameters = templateParamList();
            _localctx.statements = _localctx.parameters.parameters;
        } finally {
            exitRule();
        }
        return _localctx;
    }

    ParameterListContext templateParamList() throws RecognitionException
    {
        final ParameterListContext _localctx = new ParameterListContext(_ctx, getState());
        enterRule(_localctx, 11, 11);
        try {
            _localctx.parameters = new ArrayList();
            // At least one parameter is required, so 'template<>' fails in templateParam.
            _localctx.first = templateParam();
            _localctx.parameters.add(_localctx.first.statement);
            while (isOp(",")) {
                consume();
                _localctx.second = templateParam();
                _localctx.parameters.add(_localctx.second.statement);
            }
        } finally {
            exitRule();
        }
        return _localctx;
    }

    /**
     * 'typename' T stands for a type argument, a plain name for a value argument.
     */
    LiteralContext3 templateParam() throws RecognitionException
    {
        final LiteralContext3 _localctx = new LiteralContext3(_ctx, getState());
        enterRule(_localctx, 12, 12);
        try {
            if (isKeyword("typename")) {
                _localctx.keyword = consume();
                final Token name = expect(NitroLexer.IDENTIFIER, "a parameter name");
                // A type parameter is placed at its name, not at 'typename'.
                _localctx.statement = at(new SymbolNode(name.getText()), name);
            } else {
                // A plain name is a value parameter and becomes a LabelNode.
                _localctx.keyword = expect(NitroLexer.IDENTIFIER, "a parameter name");
                _localctx.statement = at(new LabelNode(_localctx.keyword.getText()), _localctx.keyword);
            }
        } finally {
            exitRule();
        }
        return _localctx;
    }

    CallContext macroDecl() throws RecognitionException
    {
        final CallContext _localctx = new CallContext(_ctx, getState());
        enterRule(_localctx, 19, 19);
        try {
            final Token keyword = expectKeyword("macro");
            _localctx.token = expect(NitroLexer.IDENTIFIER, "a macro name");
            expectOp("(");
            // macroParams fills this list and also uses it to decide when a ',' is required.
            final List names = new ArrayList();
            _localctx.args = macroParams(names);
            expectOp(")");
            // The body is one statement, which may be a block.
            _localctx.block = statement();
            _localctx.callee = at(new MacroDeclaration(_localctx.token.getText(), names,
                                                       _localctx.block.statement), keyword);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    ArgListContext macroParams(final List names) throws RecognitionException
    {
        final ArgListContext _localctx = new ArgListContext(_ctx, getState());
        enterRule(_localctx, 20, 20);
        try {
            // '()' is allowed. Each name after the first needs a ',' before it, so a trailing ','
            // fails when ')' is read as a name.
            while (!isOp(")")) {
                if (!names.isEmpty()) {
                    expectOp(",");
                }
                _localctx.token = expect(NitroLexer.IDENTIFIER, "a parameter name");
                names.add(_localctx.token.getText());
            }
        } finally {
            exitRule();
        }
        return _localctx;
    }

    ImportContext importDecl() throws RecognitionException
    {
        final ImportContext _localctx = new ImportContext(_ctx, getState());
        enterRule(_localctx, 8, 8);
        try {
            final Token keyword = expectKeyword("import");
            _localctx.token = expect(NitroLexer.STRING, "a module name");
            expectOp(";");
            // The module name keeps its quotes. The raw STRING text is stored, unlike @name, which
            // is unquoted.
            _localctx.path = at(new ImportStatement(_localctx.token.getText()), keyword);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    ContinueContext staticAssert() throws RecognitionException
    {
        final ContinueContext _localctx = new ContinueContext(_ctx, getState());
        enterRule(_localctx, 6, 6);
        try {
            _localctx.keyword = expectKeyword("static_assert");
            // The condition is any expression, ended by ';'.
            _localctx.name = expression();
            expectOp(";");
            _localctx.statement = at(new StaticAssertDecl(_localctx.name.identifier), _localctx.keyword);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    FunctionDeclContext functionDecl() throws RecognitionException
    {
        final FunctionDeclContext _localctx = new FunctionDeclContext(_ctx, getState());
        enterRule(_localctx, 18, 18);
        try {
            // The return type comes first. declaration() has already checked by trial that a name
            // and '(' follow it.
            _localctx.name = type();
            _localctx.token = expect(NitroLexer.IDENTIFIER, "a function name");
            _localctx.params = params();
            _localctx.body = block();
            final List arguments = new ArrayList();
            // Only the Argument nodes go into the function; the parameter contexts stay in the
            // parse tree.
            for (ParamContext param : _localctx.params.items) {
                arguments.add(param.type);
            }
            // Placed at the return type's first token, since a function has no keyword.
            _localctx.type = at(new Function2(_localctx.token.getText(), _localctx.name.statement, arguments,
                                              _localctx.body.first), _localctx.start);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    ParamsContext params() throws RecognitionException
    {
        final ParamsContext _localctx = new ParamsContext(_ctx, getState());
        enterRule(_localctx, 24, 24);
        try {
            expectOp("(");
            _localctx.list = paramList();
            _localctx.items = _localctx.list.params;
            expectOp(")");
        } finally {
            exitRule();
        }
        return _localctx;
    }

    ParamListContext paramList() throws RecognitionException
    {
        final ParamListContext _localctx = new ParamListContext(_ctx, getState());
        enterRule(_localctx, 25, 25);
        try {
            // '()' gives an empty list. Later parameters need a ',' first, so a trailing comma
            // fails when ')' is read as a type.
            while (!isOp(")")) {
                if (_localctx.first != null) {
                    expectOp(",");
                }
                _localctx.second = param();
                if (_localctx.first == null) {
                    _localctx.first = _localctx.second;
                }
                _localctx.params.add(_localctx.second);
            }
        } finally {
            exitRule();
        }
        return _localctx;
    }

    ParamContext param() throws RecognitionException
    {
        final ParamContext _localctx = new ParamContext(_ctx, getState());
        enterRule(_localctx, 26, 26);
        try {
            _localctx.defaultValue = type();
            _localctx.token = expect(NitroLexer.IDENTIFIER, "a parameter name");
            // Placed at the parameter's type.
            _localctx.type = at(new Argument(_localctx.defaultValue.statement, _localctx.token.getText()),
                                _localctx.start);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    ///////////////////////////////////////////////////////////////////////////
    /// [3] - Types
    ///////////////////////////////////////////////////////////////////////////

    PrimaryContext type() throws RecognitionException
    {
        final PrimaryContext _localctx = new PrimaryContext(_ctx, getState());
        enterRule(_localctx, 32, 32);
        try {
            DataType result;
            if (isBuiltinType()) {
                _localctx.type = builtinType();
                result = _localctx.type.type;
            } else if (isOp("[")) {
                // '[T...]' is a vector type with no length, such as '[f32...]'. The '...' is
                // required, so '[T]' alone is not a type.
                _localctx.keyword = consume();
                _localctx.first = type();
                expectOp("...");
                _localctx.closeKeyword = expectOp("]");
                result = at(new VectorType(_localctx.first.statement), _localctx.keyword);
            } else if (isKeyword("type_deref")) {
                _localctx.keyword = consume();
                expectOp("(");
                _localctx.first = type();
                _localctx.closeKeyword = expectOp(")");
                result = at(new TypeDeref(_localctx.first.statement), _localctx.keyword);
            } else {
                _localctx.keyword = expect(NitroLexer.IDENTIFIER, "a type");
                // Name<args> becomes a deferred reference to a template instance, with each of its
                // nodes placed at the name.
                if (isOp("<")) {
                    _localctx.list = templateArgs();
                    result = at(new DeferredTypeRef(at(new TemplateInstance(
                            at(new NameReference(_localctx.keyword.getText()), _localctx.keyword),
                            _localctx.list.statements), _localctx.keyword)), _localctx.keyword);
                } else {
                    result = at(new NamedTypeReference(_localctx.keyword.getText()), _localctx.keyword);
                }
            }
            // Suffixes apply left to right, each wrapping the type built so far. For example
            // 'i32*[4]' is an array of four pointers to i32.
            while (true) {
                final Token suffix = la(1);
                if (isOp("*")) {
                    consume();
                    result = at(new PointerType2(result), suffix);
                } else if (isOp("&")) {
                    consume();
                    result = at(new PointerType3(result), suffix);
                } else if (isOp("[") && !isOp(2, "]")) {
                    consume();
                    _localctx.name = expression();
                    expectOp("]");
                    result = at(new ArrayType(result, _localctx.name.identifier), suffix);
                } else if (isOp("<")) {
                    _localctx.tryBlock = vectorLength(result);
                    result = _localctx.tryBlock.block;
                } else {
                    break;
                }
            }
            _localctx.statement = result;
        } finally {
            exitRule();
        }
        return _localctx;
    }

    /**
     * '<' length '>' after an element type: a vector of that many elements.
     */
    TryContext vectorLength(final DataType elementType) throws RecognitionException
    {
        final TryContext _localctx = new TryContext(_ctx, getState());
        enterRule(_localctx, 31, 31);
        // Raised before the length is read so that '>' ends the expression instead of comparing.
        // The finally block lowers it again even when the length fails to parse.
        angleDepth++;
        try {
            _localctx.token = expectOp("<");
            _localctx.finallyBlock = expression();
            _localctx.resource = _localctx.finallyBlock.identifier;
            // closeAngle takes a '>' or one half of a '>>', so 'T<f32<4>>' closes both lists on
            // one token.
            _localctx.keyword = closeAngle();
            _localctx.block = at(new LlvmVectorType(elementType, _localctx.resource), _localctx.token);
        } finally {
            angleDepth--;
            exitRule();
        }
        return _localctx;
    }

    TypeContext builtinType() throws RecognitionException
    {
        final TypeContext _localctx = new TypeContext(_ctx, getState());
        enterRule(_localctx, 30, 30);
        try {
            final Token word = consume();
            final DataType type;
            // Callers check isBuiltinType first, so the default case can only be 'f64'.
            switch (word.getText()) {
                case "void": type = new VoidType(); break;
                case "bool": type = new BoolType(); break;
                case "any_int": type = new AnyIntType(); break;
                case "i8": type = new Int8Type(); break;
                case "i16": type = new Int16Type(); break;
                case "i32": type = new Int32Type(); break;
                case "i64": type = new Int64Type(); break;
                case "u8": type = new Int8Type2(); break;
                case "u16": type = new Int16Type2(); break;
                case "u32": type = new Int32Type2(); break;
                case "u64": type = new Int64Type2(); break;
                case "f32": type = new FloatType(); break;
                default: type = new DoubleType(); break;
            }
            _localctx.type = at(type, word);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    /**
     * '<' arguments '>' of a template: types and values.
     */
    BlockListContext templateArgs() throws RecognitionException
    {
        final BlockListContext _localctx = new BlockListContext(_ctx, getState());
        enterRule(_localctx, 33, 33);
        // Raised for the whole list, so a bare 'a > b' cannot appear in a template argument.
        // Wrapping it as '(a > b)' works, because parenExpression clears the depth.
        angleDepth++;
        try {
            expectOp("<");
            _localctx.elements = templateArgList();
            _localctx.statements = _localctx.elements.elements;
            closeAngle();
        } finally {
            angleDepth--;
            exitRule();
        }
        return _localctx;
    }

    ElementListContext templateArgList() throws RecognitionException
    {
        final ElementListContext _localctx = new ElementListContext(_ctx, getState());
        enterRule(_localctx, 34, 34);
        try {
            // At least one argument is required. Further ones follow after commas.
            _localctx.first = templateArg();
            _localctx.elements.add(_localctx.first.statement);
            while (isOp(",")) {
                consume();
                _localctx.last = templateArg();
                _localctx.elements.add(_localctx.last.statement);
            }
        } finally {
            exitRule();
        }
        return _localctx;
    }

    /**
     * A type when the argument reads as one (a built-in type, a vector type, or a name that ends
     * the argument or takes type suffixes), a value otherwise.
     */
    ExpressionContext4 templateArg() throws RecognitionException
    {
        final ExpressionContext4 _localctx = new ExpressionContext4(_ctx, getState());
        enterRule(_localctx, 35, 35);
        try {
            // The trial succeeds only when a type ends right at ',', '>' or '>>'. 'Foo' and 'i32*'
            // are types, while 'N * 2' reads N* as a pointer, fails at 2, and so is read as an
            // expression.
            final boolean isType = isTypeStart() && speculate(() -> {
                type();
                if (!isOp(",") && !isOp(">") && !isOp(">>")) {
                    throw error("',' or '>' expected");
                }
            });
            if (isType) {
                _localctx.expression = type();
                // Type arguments are wrapped in ValueStatement and value arguments in GroupedExpr.
                // Both are placed at the argument's first token.
                _localctx.statement = at(new ValueStatement(_localctx.expression.statement), _localctx.start);
            } else {
                _localctx.name = expression();
                _localctx.statement = at(new GroupedExpr(_localctx.name.identifier), _localctx.start);
            }
        } finally {
            exitRule();
        }
        return _localctx;
    }

    ///////////////////////////////////////////////////////////////////////////
    /// [4] - Statements
    ///////////////////////////////////////////////////////////////////////////

    ArgumentListContext block() throws RecognitionException
    {
        final ArgumentListContext _localctx = new ArgumentListContext(_ctx, getState());
        enterRule(_localctx, 43, 43);
        try {
            // The node is placed at '{'. The items also stop at 'case' and 'default', so a stray
            // 'case' in a block makes the '}' check fail.
            _localctx.operator = expectOp("{");
            _localctx.tail = blockItems();
            _localctx.arguments = _localctx.tail.expressions;
            expectOp("}");
            _localctx.first = at(new Block(_localctx.arguments), _localctx.operator);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    /**
     * The items of a block or of a switch case, up to '}', 'case' or 'default'.
     */
    ExpressionListContext blockItems() throws RecognitionException
    {
        final ExpressionListContext _localctx = new ExpressionListContext(_ctx, getState());
        enterRule(_localctx, 44, 44);
        try {
            // Stopping at 'case' and 'default' lets switchCase reuse this rule for case bodies
            // that have no braces.
            while (!isOp("}") && !isKeyword("case") && !isKeyword("default") && !atEof()) {
                _localctx.expression = blockItem();
                _localctx.expressions.add(_localctx.expression.left);
            }
        } finally {
            exitRule();
        }
        return _localctx;
    }

    ConditionContext blockItem() throws RecognitionException
    {
        final ConditionContext _localctx = new ConditionContext(_ctx, getState());
        enterRule(_localctx, 45, 45);
        try {
            // The order of tests is const, then a trial for 'type name', then statements. So 'x =
            // 1;' is a statement, while 'a * b;' reads as a declaration of b as a pointer to a.
            if (isKeyword("const")) {
                _localctx.body = constDecl();
                // Each item is wrapped in BlockItem, whatever its kind.
                _localctx.left = new BlockItem(_localctx.body.modifiers);
            } else if (isVarDeclAhead()) {
                _localctx.right = varDecl();
                _localctx.left = new BlockItem(_localctx.right.value);
            } else {
                _localctx.test = statement();
                _localctx.left = new BlockItem(_localctx.test.statement);
            }
        } finally {
            exitRule();
        }
        return _localctx;
    }

    StatementContext5 statement() throws RecognitionException
    {
        final StatementContext5 _localctx = new StatementContext5(_ctx, getState());
        enterRule(_localctx, 46, 46);
        try {
            // The first token places the final node. This overrides locations set deeper, so an
            // assignment that assignmentNode placed at '=' ends up at its target.
            final Token first = la(1);
            final BaseStatement result;
            if (isOp("{")) {
                _localctx.arguments = block();
                result = _localctx.arguments.first;
            } else if (isKeyword("if")) {
                _localctx.nestedStatement = ifStatement();
                result = _localctx.nestedStatement.expr;
            } else if (isKeyword("while")) {
                _localctx.throwStatement = whileStatement();
                result = _localctx.throwStatement.expression;
            } else if (isKeyword("do")) {
                _localctx.loop = doWhileStatement();
                result = _localctx.loop.init;
            } else if (isKeyword("for")) {
                _localctx.declaration = forStatement();
                result = _localctx.declaration.name;
            } else if (isKeyword("switch")) {
                _localctx.whileLoop = switchStatement();
                result = _localctx.whileLoop.statement;
            } else if (isKeyword("return")) {
                _localctx.variableDecl = returnStatement();
                result = _localctx.variableDecl.statement;
            } else if (isKeyword("break")) {
                _localctx.assignment = breakStatement();
                result = _localctx.assignment.target;
            } else if (isKeyword("continue")) {
                _localctx.modifier = continueStatement();
                result = _localctx.modifier.annotation;
            } else if (isKeyword("send")) {
                // sendStatement stores its node straight into this context's statement field, and
                // the line below reads it back.
                _localctx.argument = sendStatement(_localctx);
                result = _localctx.statement;
            } else if (isKeyword("send_emplace")) {
                _localctx.forLoop = sendEmplaceStatement();
                result = _localctx.forLoop.init;
            } else if (isKeyword("assert")) {
                // assert takes a condition and, after ',', an optional second expression, ended by
                // ';'.
                _localctx.token = consume();
                _localctx.name = expression();
                if (isOp(",")) {
                    consume();
                    result = new AssertStatement(_localctx.name.identifier, expression().identifier);
                } else {
                    result = new AssertStatement(_localctx.name.identifier);
                }
                expectOp(";");
            } else if (isKeyword("trap") || isKeyword("debugtrap")) {
                _localctx.token = consume();
                expectOp(";");
                // trap and debugtrap share one node class, flagged true only for debugtrap.
                result = new TrapStatement(_localctx.token.getText().equals("debugtrap"));
            } else if (isOp(";")) {
                _localctx.token = consume();
                result = new EmptyStmt();
            } else if (speculate(() -> {
                unary();
                if (!isOp("=") && !isOp("=&")) {
                    throw error("'=' expected");
                }
            })) {
                _localctx.parameter = assignment();
                result = assignmentNode(_localctx.parameter);
                expectOp(";");
            } else {
                // Anything else is an expression statement, such as the call 'f(x);'.
                _localctx.name = expression();
                result = _localctx.name.identifier;
                expectOp(";");
            }
            _localctx.statement = at(result, first);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    StatementContext2 ifStatement() throws RecognitionException
    {
        final StatementContext2 _localctx = new StatementContext2(_ctx, getState());
        enterRule(_localctx, 55, 55);
        try {
            _localctx.token = expectKeyword("if");
            _localctx.block = parenExpression();
            _localctx.thenPart = statement();
            BaseStatement otherwise = null;
            // An else binds to the nearest if, because the inner statement() meets it first.
            if (isKeyword("else")) {
                consume();
                _localctx.elsePart = statement();
                otherwise = _localctx.elsePart.statement;
            }
            // Not placed here: statement() places it at 'if'.
            _localctx.expr = new IfStatement(_localctx.block.body, _localctx.thenPart.statement, otherwise);
            _localctx.label = _localctx.expr;
        } finally {
            exitRule();
        }
        return _localctx;
    }

    ThrowContext whileStatement() throws RecognitionException
    {
        final ThrowContext _localctx = new ThrowContext(_ctx, getState());
        enterRule(_localctx, 52, 52);
        try {
            _localctx.keyword = expectKeyword("while");
            _localctx.body = parenExpression();
            _localctx.terminator = statement();
            // The condition comes from parenExpression, so '>' compares normally even inside an
            // angle list.
            _localctx.expression = new WhileStatement(_localctx.body.body, _localctx.terminator.statement);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    LoopContext doWhileStatement() throws RecognitionException
    {
        final LoopContext _localctx = new LoopContext(_ctx, getState());
        enterRule(_localctx, 54, 54);
        try {
            _localctx.keyword = expectKeyword("do");
            _localctx.condition = statement();
            // The form is 'do body while (cond);', and the final ';' is required.
            expectKeyword("while");
            expectOp("(");
            _localctx.body = expression();
            expectOp(")");
            expectOp(";");
            _localctx.init = new DoWhileStmt(_localctx.condition.statement, _localctx.body.identifier);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    /**
     * for (init; condition; increment) body, where init declares a variable or assigns one.
     */
    DeclarationContext forStatement() throws RecognitionException
    {
        final DeclarationContext _localctx = new DeclarationContext(_ctx, getState());
        enterRule(_localctx, 53, 53);
        try {
            _localctx.token = expectKeyword("for");
            expectOp("(");
            VarDecl declInit = null;
            AssignStatement exprInit = null;
            // The init part is a declaration, which reads its own ';', or an assignment, or
            // nothing. Only the last two need the ';' read here.
            if (isVarDeclAhead()) {
                _localctx.annotation = varDecl();
                declInit = _localctx.annotation.value;
            } else {
                if (!isOp(";")) {
                    // Only '=' is accepted in the init part. assignStatement rejects '=&'.
                    _localctx.params = assignStatement();
                    exprInit = _localctx.params.element;
                }
                expectOp(";");
            }
            // The condition and the increment may each be empty, leaving a null node, as in 'for
            // (;;)'.
            _localctx.returnType = optionalExpression(";");
            expectOp(";");
            _localctx.bodyType = optionalExpression(")");
            expectOp(")");
            _localctx.initializer = statement();
            _localctx.name = new ForStatement(declInit, exprInit, _localctx.returnType.type,
                                              _localctx.bodyType.type, _localctx.initializer.statement);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    TypeRefContext optionalExpression(final String end) throws RecognitionException
    {
        final TypeRefContext _localctx = new TypeRefContext(_ctx, getState());
        enterRule(_localctx, 59, 59);
        try {
            // The end token is only looked at; the caller consumes it.
            if (!isOp(end)) {
                _localctx.dims = expression();
                _localctx.type = _localctx.dims.identifier;
            }
        } finally {
            exitRule();
        }
        return _localctx;
    }

    ArrayTypeContext assignStatement() throws RecognitionException
    {
        final ArrayTypeContext _localctx = new ArrayTypeContext(_ctx, getState());
        enterRule(_localctx, 63, 63);
        try {
            _localctx.size = assignment();
            // The error is reported at the '=&' token itself rather than at the token after it.
            if (!_localctx.size.keyword.getText().equals("=")) {
                throw error("'=' expected", _localctx.size.keyword);
            }
            // The cast holds because assignmentNode builds an AssignStatement for '='.
            _localctx.element = (AssignStatement) assignmentNode(_localctx.size);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    /**
     * target = value, or target =& value to assign the address.
     */
    ParameterContext2 assignment() throws RecognitionException
    {
        final ParameterContext2 _localctx = new ParameterContext2(_ctx, getState());
        enterRule(_localctx, 64, 64);
        try {
            // The target is read as unary, so it has no binary operators. 'a + b = c;' is
            // therefore not an assignment, and ends in a "';' expected" error at '='.
            _localctx.name = unary();
            if (!isOp("=") && !isOp("=&")) {
                throw error("'=' expected");
            }
            _localctx.keyword = consume();
            _localctx.value = expression();
        } finally {
            exitRule();
        }
        return _localctx;
    }

    /** The statement of an assignment: AssignStatement for '=', AddressAssignment for '=&'. */
    private static BaseStatement assignmentNode(final ParameterContext2 ctx)
    {
        final BaseStatement result = ctx.keyword.getText().equals("=")
                ? new AssignStatement(ctx.name.label, ctx.value.identifier)
                : new AddressAssignment(ctx.name.label, ctx.value.identifier);
        // Placed at the operator token. statement() later moves it to the target's first token.
        return at(result, ctx.keyword);
    }

    WhileContext switchStatement() throws RecognitionException
    {
        final WhileContext _localctx = new WhileContext(_ctx, getState());
        enterRule(_localctx, 49, 49);
        try {
            _localctx.keyword = expectKeyword("switch");
            _localctx.body = parenExpression();
            expectOp("{");
            // caseList fills this list in source order.
            final List cases = new ArrayList();
            _localctx.chain = switchCases(cases);
            expectOp("}");
            _localctx.statement = new SwitchStatement(_localctx.body.body, cases);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    BlockChainContext switchCases(final List cases) throws RecognitionException
    {
        final BlockChainContext _localctx = new BlockChainContext(_ctx, getState());
        enterRule(_localctx, 49, -1);
        try {
            // This level only wraps caseList, which shares the same list.
            caseList(cases);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    ChainContext caseList(final List cases) throws RecognitionException
    {
        final ChainContext _localctx = new ChainContext(_ctx, getState());
        enterRule(_localctx, 50, 50);
        try {
            _localctx.links = cases;
            // Any number and mix of case and default labels is accepted. Repeats are not checked
            // here.
            while (!isOp("}") && !atEof()) {
                _localctx.current = switchCase();
                cases.add(_localctx.current.callee);
            }
        } finally {
            exitRule();
        }
        return _localctx;
    }

    /**
     * case a, b: items, or default: items.
     */
    CallContext2 switchCase() throws RecognitionException
    {
        final CallContext2 _localctx = new CallContext2(_ctx, getState());
        enterRule(_localctx, 51, 51);
        try {
            if (isKeyword("default")) {
                _localctx.name = consume();
                expectOp(":");
                _localctx.trailer = blockItems();
                // Case bodies need no braces: their items run to the next 'case', 'default' or
                // '}'.
                _localctx.callee = new DefaultCase(new Block(_localctx.trailer.expressions));
            } else {
                _localctx.name = expectKeyword("case");
                _localctx.arguments = caseValues();
                expectOp(":");
                _localctx.trailer = blockItems();
                // 'case 1, 2:' gives one case with two values.
                _localctx.callee = new LlvmSwitchCase(_localctx.arguments.arguments,
                                                      new Block(_localctx.trailer.expressions));
            }
            // Each case node is placed at its 'case' or 'default' token.
            at(_localctx.callee, _localctx.name);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    TypeArgsContext caseValues() throws RecognitionException
    {
        final TypeArgsContext _localctx = new TypeArgsContext(_ctx, getState());
        enterRule(_localctx, 61, 61);
        try {
            _localctx.first = expression();
            _localctx.arguments.add(_localctx.first.identifier);
            while (isOp(",")) {
                consume();
                _localctx.last = expression();
                _localctx.arguments.add(_localctx.last.identifier);
            }
        } finally {
            exitRule();
        }
        return _localctx;
    }

    VariableDeclContext returnStatement() throws RecognitionException
    {
        final VariableDeclContext _localctx = new VariableDeclContext(_ctx, getState());
        enterRule(_localctx, 56, 56);
        try {
            _localctx.keyword = expectKeyword("return");
            // 'return;' has no value; otherwise the value is one expression.
            if (isOp(";")) {
                _localctx.statement = new ReturnStatement();
            } else {
                _localctx.name = expression();
                _localctx.statement = new ReturnStatement(_localctx.name.identifier);
            }
            expectOp(";");
        } finally {
            exitRule();
        }
        return _localctx;
    }

    ModifierContext continueStatement() throws RecognitionException
    {
        final ModifierContext _localctx = new ModifierContext(_ctx, getState());
        enterRule(_localctx, 57, 57);
        try {
            _localctx.keyword = expectKeyword("continue");
            expectOp(";");
            _localctx.annotation = new ContinueStatement();
        } finally {
            exitRule();
        }
        return _localctx;
    }

    /**
     * break leaves one loop, break n leaves n nested loops.
     */
    AssignmentContext breakStatement() throws RecognitionException
    {
        final AssignmentContext _localctx = new AssignmentContext(_ctx, getState());
        enterRule(_localctx, 58, 58);
        try {
            _localctx.operator = expectKeyword("break");
            long level = 1;
            // Only an integer literal is a level. 'break 2;' leaves two loops, while 'break n;'
            // fails with "';' expected at 'n'".
            if (la(1).getType() == NitroLexer.INTEGER) {
                _localctx.value = integer();
                level = _localctx.value.value;
            }
            expectOp(";");
            _localctx.target = new BreakStatement(level);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    /**
     * send port[index] value; or, without a value, send port[index];
     */
    ArgumentContext2 sendStatement(final StatementContext5 owner) throws RecognitionException
    {
        final ArgumentContext2 _localctx = new ArgumentContext2(_ctx, getState());
        enterRule(_localctx, 47, 47);
        try {
            // The node goes into the statement context passed in. The returned context only holds
            // the tokens.
            _localctx.identifier = expectKeyword("send");
            _localctx.type = portName();
            ExpressionNode index = null;
            if (isOp("[")) {
                consume();
                _localctx.target = expression();
                index = _localctx.target.identifier;
                expectOp("]");
            }
            // 'send p;' and 'send p[i];' build SendStatement2, which has no value. With a value, a
            // SendStatement is built instead.
            if (isOp(";")) {
                owner.statement = new SendStatement2(_localctx.type.name, index);
            } else {
                owner.statement = new SendStatement(_localctx.type.name, index, expression().identifier, false);
            }
            expectOp(";");
        } finally {
            exitRule();
        }
        return _localctx;
    }

    QualifiedNameContext2 portName() throws RecognitionException
    {
        final QualifiedNameContext2 _localctx = new QualifiedNameContext2(_ctx, getState());
        enterRule(_localctx, 81, 81);
        try {
            _localctx.identifier = expect(NitroLexer.IDENTIFIER, "a port name");
            _localctx.name = _localctx.identifier.getText();
        } finally {
            exitRule();
        }
        return _localctx;
    }

    /**
     * send_emplace port[index] Event { fields of the event }
     */
    ForLoopContext sendEmplaceStatement() throws RecognitionException
    {
        final ForLoopContext _localctx = new ForLoopContext(_ctx, getState());
        enterRule(_localctx, 48, 48);
        try {
            _localctx.keyword = expectKeyword("send_emplace");
            // The port comes first, then an optional index, then the event name and a block, as in
            // 'send_emplace out[0] NoteOn { ... }'.
            final Token port = expect(NitroLexer.IDENTIFIER, "a port name");
            ExpressionNode index = null;
            if (isOp("[")) {
                _localctx.openParen = consume();
                _localctx.condition = expression();
                index = _localctx.condition.identifier;
                _localctx.closeParen = expectOp("]");
            }
            final Token event = expect(NitroLexer.IDENTIFIER, "an event name");
            _localctx.arguments = block();
            _localctx.init = new SendEmplaceStatement(port.getText(), index, event.getText(),
                                                      _localctx.arguments.first);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    ///////////////////////////////////////////////////////////////////////////
    /// [5] - Expressions
    ///////////////////////////////////////////////////////////////////////////

    NameContext expression() throws RecognitionException
    {
        final NameContext _localctx = new NameContext(_ctx, getState());
        enterRule(_localctx, 62, 62);
        try {
            // The top of the ladder: conditional, logical, binary, unary, postfix, primary. The
            // node travels up in the identifier field.
            _localctx.qualified = conditional();
            _localctx.identifier = _localctx.qualified.literal;
        } finally {
            exitRule();
        }
        return _localctx;
    }

    /**
     * condition ? a : b, and the vector form condition ?? a : b.
     */
    LiteralContext2 conditional() throws RecognitionException
    {
        final LiteralContext2 _localctx = new LiteralContext2(_ctx, getState());
        enterRule(_localctx, 65, 65);
        try {
            _localctx.left = logical();
            _localctx.literal = _localctx.left.expression;
            // The condition and both branches are read with logical(), so a nested conditional
            // needs parentheses. In 'a ? b : c ? d : e' the expression ends after c.
            if (isOp("?") || isOp("??")) {
                _localctx.operator = consume();
                _localctx.right = logical();
                expectOp(":");
                _localctx.extra = logical();
                // '?' builds ConditionalExpr and '??' builds ConditionalExpression, both placed at
                // the operator.
                _localctx.literal = at(_localctx.operator.getText().equals("?")
                        ? new ConditionalExpr(_localctx.literal, _localctx.right.expression, _localctx.extra.expression)
                        : new ConditionalExpression(_localctx.literal, _localctx.right.expression,
                                                    _localctx.extra.expression), _localctx.operator);
            }
        } finally {
            exitRule();
        }
        return _localctx;
    }

    /**
     * || and &&, && binding tighter.
     */
    AssignmentContext2 logical() throws RecognitionException
    {
        final AssignmentContext2 _localctx = new AssignmentContext2(_ctx, getState());
        enterRule(_localctx, 66, 66);
        try {
            // The first operand comes from binary, starting at level 2. logicalRest then adds any
            // '||' and '&&' after it.
            _localctx.target = binary(FIRST_BINARY_LEVEL);
            _localctx.expression = logicalRest(_localctx, _localctx.target.base, 0);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    private ExpressionNode logicalRest(final AssignmentContext2 ctx, ExpressionNode left, final int minLevel)
            throws RecognitionException
    {
        while (true) {
            final int level = binaryLevel();
            // Only '||' (level 0) and '&&' (level 1) are taken here. No operator (-1) or one below
            // minLevel returns the tree built so far.
            if (level < minLevel || level >= FIRST_BINARY_LEVEL) {
                return left;
            }
            final Token operator = consume();
            ctx.value = binary(FIRST_BINARY_LEVEL);
            ExpressionNode right = ctx.value.base;
            // The right side absorbs only tighter operators. So 'a || b && c' is 'a || (b && c)',
            // 'a && b || c' is '(a && b) || c', and 'a || b || c' groups from the left.
            right = logicalRest(ctx, right, level + 1);
            left = at(binaryNode(operator.getText(), left, right), operator);
        }
    }

    /**
     * The binary operators from | to * / %, each level binding tighter than the one before.
     */
    PostfixContext binary(final int minLevel) throws RecognitionException
    {
        final PostfixContext _localctx = new PostfixContext(_ctx, getState());
        enterRule(_localctx, 67, 67);
        try {
            _localctx.access = unary();
            ExpressionNode result = _localctx.access.label;
            while (true) {
                final int level = binaryLevel();
                // Stops at operators below minLevel, at '||' and '&&', which are left for
                // logicalRest, and when no operator follows (-1).
                if (level < minLevel || level < FIRST_BINARY_LEVEL) {
                    break;
                }
                _localctx.token = consume();
                // The right operand takes only tighter operators, which gives left associativity
                // and precedence. 'a - b - c' is '(a - b) - c' and 'a + b * c' is 'a + (b * c)'.
                _localctx.next = binary(level + 1);
                result = at(binaryNode(_localctx.token.getText(), result, _localctx.next.base), _localctx.token);
            }
            _localctx.base = result;
        } finally {
            exitRule();
        }
        return _localctx;
    }

    SwitchContext unary() throws RecognitionException
    {
        final SwitchContext _localctx = new SwitchContext(_ctx, getState());
        enterRule(_localctx, 68, 68);
        try {
            // Prefix operators nest from right to left, so '-!x' negates the not of x.
            if (isOp("-") || isOp("!") || isOp("~") || isOp("&") || isOp("++")) {
                _localctx.token = consume();
                _localctx.next = unary();
                final ExpressionNode operand = _localctx.next.label;
                final ExpressionNode result;
                switch (_localctx.token.getText()) {
                    case "-": result = new NegateExpression(operand); break;
                    case "!": result = new NotExpression(operand); break;
                    case "~": result = new BitwiseNotExpression(operand); break;
                    case "&": result = new AddressOfExpression(operand); break;
                    // '++' is the only prefix left, and it builds a DerefExpr.
                    default: result = new DerefExpr(operand); break;
                }
                // Placed at the prefix operator.
                _localctx.label = at(result, _localctx.token);
            } else {
                _localctx.body = postfix();
                _localctx.label = _localctx.body.result;
            }
        } finally {
            exitRule();
        }
        return _localctx;
    }

    /**
     * Member access, casts (value.type), indexing, calls, macro calls (name!(...)) and template
     * instances (name<...>, read as such only when a call follows, so a < b > c stays two
     * comparisons).
     */
    StatementContext4 postfix() throws RecognitionException
    {
        final StatementContext4 _localctx = new StatementContext4(_ctx, getState());
        enterRule(_localctx, 69, 69);
        try {
            // Checked before primary consumes the token: only a plain name may take template
            // arguments.
            final boolean name = la(1).getType() == NitroLexer.IDENTIFIER;
            _localctx.expression = primary();
            ExpressionNode result = _localctx.expression.result;
            // The trial reads the angle list and requires '(' after it. On success the list is
            // parsed again for real, as in 'max<i32>(a, b)'; otherwise '<' stays for binary.
            if (name && isOp("<") && speculate(() -> {
                templateArgs();
                if (!isOp("(")) {
                    throw error("'(' expected");
                }
            })) {
                _localctx.argument = templateArgs();
                result = at(new TemplateInstance(result, _localctx.argument.statements), _localctx.start);
            }
            while (true) {
                final Token operator = la(1);
                if (isOp(".")) {
                    _localctx.operator = consume();
                    // A built-in type after '.' is a cast. 'x.f32' converts x, while 'x.len'
                    // accesses a member.
                    if (isBuiltinType()) {
                        _localctx.target = builtinType();
                        result = new CastExpression(result, _localctx.target.type);
                    } else {
                        _localctx.member = expect(NitroLexer.IDENTIFIER, "a member name");
                        result = new MemberAccess(result, _localctx.member.getText());
                    }
                } else if (isOp("[")) {
                    _localctx.operator = consume();
                    _localctx.label = expression();
                    expectOp("]");
                    result = new ArrayAccessExpr(result, _localctx.label.identifier);
                } else if (isOp("(")) {
                    _localctx.condition = callArguments();
                    result = new MethodCall(result, _localctx.condition.parts);
                } else if (isOp("!") && isOp(2, "(")) {
                    _localctx.operator = consume();
                    result = new FunctionCall(result, macroArguments().arguments);
                } else {
                    break;
                }
                // Each step is placed at its operator token: '.', '[', '(' or '!'.
                result = at(result, operator);
            }
            _localctx.result = result;
        } finally {
            exitRule();
        }
        return _localctx;
    }

    QualifiedNameContext callArguments() throws RecognitionException
    {
        final QualifiedNameContext _localctx = new QualifiedNameContext(_ctx, getState());
        enterRule(_localctx, 60, 60);
        try {
            expectOp("(");
            // '()' gives no arguments. Arguments after the first need a ',', and a trailing ','
            // fails when ')' is read as an expression.
            while (!isOp(")")) {
                if (_localctx.head != null) {
                    expectOp(",");
                }
                _localctx.tail = expression();
                if (_localctx.head == null) {
                    _localctx.head = _localctx.tail;
                }
                _localctx.parts.add(_localctx.tail.identifier);
            }
            expectOp(")");
        } finally {
            exitRule();
        }
        return _localctx;
    }

    TypeArgsContext macroArguments() throws RecognitionException
    {
        final TypeArgsContext _localctx = new TypeArgsContext(_ctx, getState());
        enterRule(_localctx, 61, 61);
        try {
            expectOp("(");
            while (!isOp(")")) {
                if (_localctx.first != null) {
                    expectOp(",");
                }
                _localctx.last = expression();
                if (_localctx.first == null) {
                    _localctx.first = _localctx.last;
                }
                _localctx.arguments.add(_localctx.last.identifier);
            }
            expectOp(")");
        } finally {
            exitRule();
        }
        return _localctx;
    }

    ExpressionContext3 primary() throws RecognitionException
    {
        final ExpressionContext3 _localctx = new ExpressionContext3(_ctx, getState());
        enterRule(_localctx, 70, 70);
        try {
            final Token first = la(1);
            final ExpressionNode result;
            // The next token alone picks the form, except '<', which needs '[' after it for a
            // vector literal.
            if (first.getType() == NitroLexer.INTEGER) {
                _localctx.condition = integer();
                result = new IntConstant(_localctx.condition.value);
            } else if (first.getType() == NitroLexer.FLOAT) {
                _localctx.arguments = number();
                result = new DoubleValue(_localctx.arguments.value);
            } else if (isKeyword("true") || isKeyword("false")) {
                _localctx.left = flag();
                result = new BooleanLiteral(_localctx.left.enabled);
            } else if (first.getType() == NitroLexer.STRING) {
                _localctx.operator = consume();
                // A string becomes a RawExpression holding the decoded text, quotes removed.
                result = new RawExpression(NitroLexer.unquote(first.getText()));
            } else if (first.getType() == NitroLexer.IDENTIFIER) {
                _localctx.operator = consume();
                result = new NameReference(first.getText());
            } else if (isOp("(")) {
                _localctx.literal = parenExpression();
                result = _localctx.literal.body;
            } else if (isOp("<") && isOp(2, "[")) {
                _localctx.typeArguments = vectorLiteral();
                result = _localctx.typeArguments.unit;
            } else if (isOp("[")) {
                final ArgumentListContext2 list = elementList();
                // '[a, b]' and '[]' give an ElementList; '[a...]' gives a VectorValue of the first
                // element.
                result = list.statement != null ? list.statement : new VectorValue(list.first.identifier);
            } else if (isOp("{")) {
                // A '{' in expression position is always an object. Blocks appear only where
                // statement() sees '{' first.
                _localctx.index = jsonObject();
                result = new JsonObject(_localctx.index.wildcard.entries);
            } else if (isKeyword("reinterpret_cast")) {
                _localctx.annotation = reinterpretCast();
                result = _localctx.annotation.value;
            } else if (isKeyword("sizeof")) {
                _localctx.operator = consume();
                expectOp("(");
                final PrimaryContext type = type();
                expectOp(")");
                // sizeof takes a type, not an expression.
                result = new SizeofExpr(type.statement);
            } else if (isKeyword("shuffle_vector")) {
                _localctx.operator = consume();
                result = shuffleVector();
            } else {
                throw error("expression expected");
            }
            // Every primary node is placed at its first token. For '(' this moves the inner
            // expression's node to the parenthesis.
            _localctx.result = at(result, first);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    /**
     * shuffle_vector(a, b, index...) after its keyword.
     */
    private ExpressionNode shuffleVector() throws RecognitionException
    {
        expectOp("(");
        final ExpressionNode vectorA = expression().identifier;
        expectOp(",");
        final ExpressionNode vectorB = expression().identifier;
        final List<Long> mask = new ArrayList<>();
        while (isOp(",")) {
            consume();
            // Mask entries must be integer literals. 'shuffle_vector(a, b, 0, 2)' gives the mask
            // [0, 2].
            mask.add(intLiteral().value);
        }
        expectOp(")");
        return new ShuffleVectorExpr(vectorA, vectorB, mask);
    }

    /**
     * [a, b, c] is a list of elements, [a...] a vector filled with one value.
     */
    ArgumentListContext2 elementList() throws RecognitionException
    {
        final ArgumentListContext2 _localctx = new ArgumentListContext2(_ctx, getState());
        enterRule(_localctx, 71, 71);
        try {
            expectOp("[");
            while (!isOp("]")) {
                if (_localctx.first != null) {
                    expectOp(",");
                }
                _localctx.second = expression();
                if (_localctx.first == null) {
                    _localctx.first = _localctx.second;
                    // Only the first element may be followed by '...'. '[a, b...]' fails at the
                    // ',' check when it meets '...'.
                    if (isOp("...")) {
                        consume();
                        break;
                    }
                }
                _localctx.arguments.add(_localctx.second.identifier);
            }
            expectOp("]");
            // [a...] leaves the list empty: the caller makes the vector of the first value.
            if (!_localctx.arguments.isEmpty() || _localctx.first == null) {
                // '[]' also takes this branch, since first is null, and gives an empty
                // ElementList.
                _localctx.statement = new ElementList(_localctx.arguments);
            }
        } finally {
            exitRule();
        }
        return _localctx;
    }

    IntLiteralContext intLiteral() throws RecognitionException
    {
        final IntLiteralContext _localctx = new IntLiteralContext(_ctx, getState());
        enterRule(_localctx, 82, 82);
        try {
            _localctx.integer = integer();
            _localctx.value = _localctx.integer.value;
        } finally {
            exitRule();
        }
        return _localctx;
    }

    /**
     * Decimal, 0x hexadecimal or 0b binary digits.
     */
    IntegerContext integer() throws RecognitionException
    {
        final IntegerContext _localctx = new IntegerContext(_ctx, getState());
        enterRule(_localctx, 83, 83);
        try {
            _localctx.token = expect(NitroLexer.INTEGER, "an integer");
            // Lower-casing lets '0X1F' and '0B101' take the prefix branches.
            final String text = _localctx.token.getText().toLowerCase();
            try {
                if (text.startsWith("0x")) {
                    // Hex and binary are read as unsigned, so sixteen hex F digits give -1 as a
                    // long. Decimals are signed, so anything above Long.MAX_VALUE fails.
                    _localctx.value = Long.parseUnsignedLong(text.substring(2), 16);
                } else if (text.startsWith("0b")) {
                    _localctx.value = Long.parseUnsignedLong(text.substring(2), 2);
                } else {
                    _localctx.value = Long.parseLong(text);
                }
            } catch (NumberFormatException e) {
                // Any NumberFormatException, for example from '0b12' or a bare '0x', becomes a
                // syntax error at the number token.
                throw error("bad integer " + _localctx.token.getText(), _localctx.token);
            }
        } finally {
            exitRule();
        }
        return _localctx;
    }

    NumberContext2 number() throws RecognitionException
    {
        final NumberContext2 _localctx = new NumberContext2(_ctx, getState());
        enterRule(_localctx, 84, 84);
        try {
            _localctx.token = expect(NitroLexer.FLOAT, "a number");
            // The lexer's FLOAT forms '.5', '1.' and '2e3' all parse with Double.parseDouble.
            _localctx.value = Double.parseDouble(_localctx.token.getText());
        } finally {
            exitRule();
        }
        return _localctx;
    }

    FlagContext flag() throws RecognitionException
    {
        final FlagContext _localctx = new FlagContext(_ctx, getState());
        enterRule(_localctx, 85, 85);
        try {
            // Only called after the keyword check, so any text other than 'true' means false.
            _localctx.enabled = consume().getText().equals("true");
        } finally {
            exitRule();
        }
        return _localctx;
    }

    BlockContext parenExpression() throws RecognitionException
    {
        final BlockContext _localctx = new BlockContext(_ctx, getState());
        enterRule(_localctx, 73, 73);
        final int depth = angleDepth;
        // The depth is cleared so that '>' compares again inside parentheses. It is restored
        // afterwards, even on error.
        angleDepth = 0;
        try {
            expectOp("(");
            _localctx.close = expression();
            _localctx.body = _localctx.close.identifier;
            expectOp(")");
        } finally {
            angleDepth = depth;
            exitRule();
        }
        return _localctx;
    }

    ReturnContext reinterpretCast() throws RecognitionException
    {
        final ReturnContext _localctx = new ReturnContext(_ctx, getState());
        enterRule(_localctx, 72, 72);
        try {
            expectKeyword("reinterpret_cast");
            expectOp("(");
            _localctx.expression = expression();
            expectOp(",");
            _localctx.block = type();
            expectOp(")");
            // The value comes first and the target type second, as in 'reinterpret_cast(x, u32)'.
            _localctx.value = new BitcastExpr(_localctx.expression.identifier, _localctx.block.statement);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    /**
     * <[ a, b, ... ]>
     */
    ProgramContext2 vectorLiteral() throws RecognitionException
    {
        final ProgramContext2 _localctx = new ProgramContext2(_ctx, getState());
        enterRule(_localctx, 74, 74);
        try {
            // '<[' opens the literal and ']>' closes it. The closing '>' is matched with expectOp,
            // not closeAngle.
            expectOp("<");
            expectOp("[");
            _localctx.declarations = expressionList();
            expectOp("]");
            expectOp(">");
            _localctx.unit = new VectorLiteral(_localctx.declarations.elements);
        } finally {
            exitRule();
        }
        return _localctx;
    }

    ExpressionContext2 expressionList() throws RecognitionException
    {
        final ExpressionContext2 _localctx = new ExpressionContext2(_ctx, getState());
        enterRule(_localctx, 77, 77);
        final int depth = angleDepth;
        // The elements are inside '[ ]', so the depth is cleared to let '>' compare there.
        angleDepth = 0;
        try {
            while (!isOp("]")) {
                if (_localctx.left != null) {
                    expectOp(",");
                }
                _localctx.right = expression();
                if (_localctx.left == null) {
                    _localctx.left = _localctx.right;
                }
                _localctx.elements.add(_localctx.right.identifier);
            }
            _localctx.items = _localctx.elements;
        } finally {
            angleDepth = depth;
            exitRule();
        }
        return _localctx;
    }

    /**
     * { key: value, ... } with names or strings as keys.
     */
    ImportContext2 jsonObject() throws RecognitionException
    {
        final ImportContext2 _localctx = new ImportContext2(_ctx, getState());
        enterRule(_localctx, 78, 78);
        try {
            expectOp("{");
            _localctx.wildcard = jsonEntries();
            expectOp("}");
        } finally {
            exitRule();
        }
        return _localctx;
    }

    MapContext jsonEntries() throws RecognitionException
    {
        final MapContext _localctx = new MapContext(_ctx, getState());
        enterRule(_localctx, 79, 79);
        try {
            _localctx.entries = new LinkedHashMap<>();
            while (!isOp("}")) {
                if (_localctx.first != null) {
                    expectOp(",");
                }
                _localctx.second = jsonEntry();
                if (_localctx.first == null) {
                    _localctx.first = _localctx.second;
                }
                // A repeated key is an error at the second occurrence's first token. The
                // LinkedHashMap keeps the entries in source order.
                if (_localctx.entries.containsKey(_localctx.second.key)) {
                    throw error("duplicate key " + _localctx.second.key, _localctx.second.token);
                }
                _localctx.entries.put(_localctx.second.key, _localctx.second.value.identifier);
                // index maps each key to its entry context, alongside the value nodes.
                _localctx.index.put(_localctx.second.key, _localctx.second);
            }
        } finally {
            exitRule();
        }
        return _localctx;
    }

    MapEntryContext jsonEntry() throws RecognitionException
    {
        final MapEntryContext _localctx = new MapEntryContext(_ctx, getState());
        enterRule(_localctx, 80, 80);
        try {
            _localctx.token = la(1);
            // A key is a string, unquoted, or a bare name, as in '{"a b": 1, c: 2}'.
            if (_localctx.token.getType() == NitroLexer.STRING) {
                _localctx.key = NitroLexer.unquote(consume().getText());
            } else {
                _localctx.key = expect(NitroLexer.IDENTIFIER, "a key").getText();
            }
            expectOp(":");
            _localctx.value = expression();
        } finally {
            exitRule();
        }
        return _localctx;
    }

    private static ExpressionNode binaryNode(final String operator, final ExpressionNode left,
                                             final ExpressionNode right)
    {
        // Maps each operator in LEVELS to its node. The default case can only be '%', the one not
        // listed.
        switch (operator) {
            case "||": return new LogicalOrExpression(left, right);
            case "&&": return new LogicalAndExpr(left, right);
            case "|": return new BitwiseOrExpression(left, right);
            case "^": return new XorOperator(left, right);
            case "&": return new BitAccessExpr(left, right);
            case "==": return new EqualExpr(left, right);
            case "!=": return new NotEqual(left, right);
            case "<": return new LessThan(left, right);
            case "<=": return new LessEqual(left, right);
            case ">": return new GreaterThan(left, right);
            case ">=": return new GreaterEqual(left, right);
            case ">>": return new ShiftRightExpression(left, right);
            case "+": return new AddExpression(left, right);
            case "-": return new SubtractOperation(left, right);
            case "*": return new Multiply(left, right);
            case "/": return new DivExpr(left, right);
            default: return new Modulo(left, right);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    /// [6] - Tokens and errors
    ///////////////////////////////////////////////////////////////////////////

    /** The binding level of the binary operator ahead, or -1 when none is. */
    private int binaryLevel()
    {
        final Token next = la(1);
        if (next.getType() != NitroLexer.OPERATOR) {
            return -1;
        }
        final String text = next.getText();
        // Inside angle lists '>', '>=' and '>>' end the expression. So 'Vec<N>' closes at '>', and
        // 'A<B<N>>' can split its '>>'.
        if (angleDepth > 0 && (text.equals(">") || text.equals(">=") || text.equals(">>"))) {
            return -1;
        }
        final Integer level = LEVELS.get(text);
        // Operators missing from LEVELS, such as '=' or ')', count as no operator.
        return level == null ? -1 : level;
    }

    private Token la(final int i)
    {
        // la(1) is the next token. Past the end, ANTLR token streams return the EOF token.
        return _input.LT(i);
    }

    private boolean atEof()
    {
        return la(1).getType() == Token.EOF;
    }

    private boolean isOp(final String text)
    {
        return isOp(1, text);
    }

    private boolean isOp(final int i, final String text)
    {
        final Token t = la(i);
        // Both the type and the text must match, so a string literal "+" never counts as the
        // operator.
        return t.getType() == NitroLexer.OPERATOR && t.getText().equals(text);
    }

    private boolean isKeyword(final String text)
    {
        final Token t = la(1);
        // Matches keyword tokens only. Words such as 'init' or 'process' are identifiers and go
        // through isWord.
        return t.getType() == NitroLexer.KEYWORD && t.getText().equals(text);
    }

    private boolean isWord(final String text)
    {
        return isWord(1, text);
    }

    private boolean isWord(final int i, final String text)
    {
        final Token t = la(i);
        return t.getType() == NitroLexer.IDENTIFIER && t.getText().equals(text);
    }

    private boolean isBuiltinType()
    {
        final Token t = la(1);
        if (t.getType() != NitroLexer.KEYWORD) {
            return false;
        }
        // The type words among NitroLexer.KEYWORDS. 'void' is one of them, so 'void f() { }'
        // parses as a function.
        switch (t.getText()) {
            case "void": case "bool": case "any_int": case "i8": case "i16": case "i32": case "i64":
            case "u8": case "u16": case "u32": case "u64": case "f32": case "f64":
                return true;
            default:
                return false;
        }
    }

    private boolean isTypeStart()
    {
        // Any identifier may begin a type, so this is only a cheap filter ahead of a trial parse.
        return isBuiltinType() || isOp("[") || isKeyword("type_deref") || la(1).getType() == NitroLexer.IDENTIFIER;
    }

    /** A type followed by a name starts a variable declaration. */
    private boolean isVarDeclAhead()
    {
        // The trial is rewound, so a caller that gets true parses the type again for real.
        return isTypeStart() && speculate(() -> {
            type();
            if (la(1).getType() != NitroLexer.IDENTIFIER) {
                throw error("a name expected");
            }
        });
    }

    private Token expectOp(final String text) throws RecognitionException
    {
        // Reports at the current token and throws. On success it returns the consumed token, which
        // callers keep for locations.
        if (!isOp(text)) {
            throw error("'" + text + "' expected");
        }
        return consume();
    }

    /** The '>' closing an angle list; a '>>' closes two nested lists, one '>' each. */
    private Token closeAngle() throws RecognitionException
    {
        // The first call on a '>>' only sets halfShift and leaves the token; the second clears it
        // and consumes it. In 'A<B<4>>' the inner list takes the first half and the outer list the
        // second.
        if (isOp(">>")) {
            halfShift = !halfShift;
            return halfShift ? la(1) : consume();
        }
        return expectOp(">");
    }

    private Token expectKeyword(final String text) throws RecognitionException
    {
        if (!isKeyword(text)) {
            throw error("'" + text + "' expected");
        }
        return consume();
    }

    private Token expect(final int type, final String what) throws RecognitionException
    {
        if (la(1).getType() != type) {
            throw error(what + " expected");
        }
        return consume();
    }

    private void expectEof() throws RecognitionException
    {
        if (!atEof()) {
            throw error("end of text expected");
        }
    }

    private RecognitionException error(final String message)
    {
        return error(message, la(1));
    }

    /**
     * Hands the error to the listeners (unless a parse is only being tried) and returns the
     * exception that stops the rule.
     */
    private RecognitionException error(final String message, final Token offending)
    {
        // The message names the token, as in "';' expected at 'x'" or "... at end of text".
        final String text = offending.getType() == Token.EOF ? "end of text" : "'" + offending.getText() + "'";
        final String full = message + " at " + text;
        // The exception records the current context, which is the failing rule, and the offending
        // token.
        final SyntaxError error = new SyntaxError(full, this, offending);
        if (speculating == 0) {
            // Reported once here, at the failing token's line and column. Muted while a trial
            // runs, since a failed trial is only a rejected choice.
            notifyErrorListeners(offending, full, error);
        }
        return error;
    }

    /**
     * A parse that is tried and undone, whatever its outcome. It consumes tokens only inside rules,
     * so no token of the try lands in the caller's tree node.
     */
    private interface Attempt
    {
        void run() throws RecognitionException;
    }

    private boolean speculate(final Attempt attempt)
    {
        final int mark = _input.index();
        final ParserRuleContext ctx = _ctx;
        final boolean build = getBuildParseTree();
        // halfShift is saved with the stream position, since a trial may pass one half of a '>>'.
        final boolean half = halfShift;
        // A counter, so trials nested inside trials stay muted until the outermost one ends.
        speculating++;
        // Trial rules add no nodes to the parse tree.
        setBuildParseTree(false);
        try {
            attempt.run();
            return true;
        } catch (RecognitionException e) {
            // A syntax error means the form does not fit. The exception is dropped without being
            // reported.
            return false;
        } finally {
            speculating--;
            setBuildParseTree(build);
            halfShift = half;
            // Seeks back to the marked token, so the real parse rereads the same tokens.
            _input.seek(mark);
            // _ctx goes back to the caller's context whatever the trial left.
            _ctx = ctx;
        }
    }

    private static <T extends AbstractNode> T at(final T node, final Token token)
    {
        // Sets the node's line and column from the token and returns the node itself, so calls can
        // nest inside constructors.
        node.setLocation(token.getLine(), token.getCharPositionInLine());
        return node;
    }

    /**
     * The syntax error of a Nitro parse, at its offending token.
     */
    static final class SyntaxError extends RecognitionException
    {
        SyntaxError(final String message, final NitroParser parser, final Token offending)
        {
            // The context is the one current when error() runs, that is, the rule that failed.
            super(message, parser, parser.getInputStream(), parser.getContext());
            // Stored so that listeners and callers can read the token where parsing stopped.
            setOffendingToken(offending);
        }
    }
}
