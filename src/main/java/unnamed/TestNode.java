/*
 * A node of a test-result tree, either a suite or a single case, holding a test name, a duration,
 * error, failure and skip flags, and a list of result messages. It is written to a binary stream
 * in one order, read back by the stream constructor: a suite flag, the name, the duration, a
 * message count, then each message. create reads the flag to pick TestSuite or TestCase. Run,
 * context and listener are found by climbing parent links, and runTests refuses to start while no
 * client is connected before handing off to doRun. Results are also rendered as an XML report,
 * fixed-width summary lines and plain text.
 */
package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public abstract class TestNode implements Cloneable {
    
    /**
     * The leading boolean is the value write emits from isSuite(): true builds a TestSuite, false
     * a TestCase, and the stream is passed on to that constructor.
     */
    public static TestNode create( final BinaryReader dataInput, final FileMapper readContext,
                                   final int protocolVersion ) throws IOException {
        if (dataInput.readBoolean()) {
            return new TestSuite( dataInput, readContext, protocolVersion );
        } else {
            return new TestCase( dataInput, readContext, protocolVersion );
        }
    }
    
    
    protected TestNode( final String testName ) {
        this.testName = testName;
    }
    
    
    /**
     * Reads in the same order write produces; a result count of zero or less reads no messages.
     */
    protected TestNode( final BinaryReader dataInput, final FileMapper readContext, final int protocolVersion )
            throws IOException {
        testName = dataInput.readString();
        final double durationSec = dataInput.readDouble();
        duration.setDoubleValue( durationSec );
        final int resultCount = dataInput.readInt();
        for (int i = 0; i < resultCount; i++) {
            final TestMessage t = TestMessage.read( dataInput, readContext, protocolVersion );
            results.add( t );
        }
    }
    
    
    /**
     * The copy takes the source's name, duration and result entries, but no parent, and its flags
     * start false again.
     */
    protected TestNode( final TestNode x ) {
        testName = x.testName;
        duration.setDoubleValue( x.getDuration().getDoubleValue() );
        results.addAll( x.results );
    }
    
    
    public abstract TestNode descriptor();
    
    
    public void write( final ByteOrderDataOutput output, final FileMapper writeContext ) throws IOException {
        
        output.write( isSuite() );
        output.write( getName() );
        output.write( duration.getDoubleValue() );
        output.write( results.count() );
        for (final TestMessage resInfo : results) {
            resInfo.write( output, writeContext );
        }
    }
    
    
    public final String getName() {
        return testName;
    }
    
    
    /**
     * The root's own name is left out. Example: a root with child a and grandchild b gives "" for
     * the root, "a" for a (its parent's path is empty) and "a/b" for b.
     */
    public String getPath() {
        if (parent == null) {
            return "";
        }
        
        final String parentPath = parent.getPath();
        return parentPath.isEmpty() ? testName : parentPath + "/" + testName;
    }
    
    
    public abstract boolean isSuite();
    
    
    public MutableMessageList getResults() {
        return results;
    }
    
    
    /**
     * Assertions require the run's host thread (or no run at all), a non-null message and one not
     * already in the list.
     */
    protected void addResult( final TestMessage resultInfo ) {
        assert TestClientAssertions.checkTestClient( isReady() );
        
        assert TestClientAssertions.checkTestClient( resultInfo != null );
        assert TestClientAssertions.checkTestClient( !results.contains( resultInfo ) );
        results.add( resultInfo );
    }
    
    
    /**
     * Matches first on exact runtime class, which also makes the cast safe, then on key; the first
     * match wins and null means none. testProp must not be null.
     */
    public TestProperty findProperty( final TestProperty testProp ) {
        
        for (final TestMessage currentProp : results) {
            if (currentProp.getClass() == testProp.getClass()) {
                final TestProperty prop = (TestProperty) currentProp;
                if (prop.getKey().equals( testProp.getKey() )) {
                    return prop;
                }
            }
        }
        
        return null;
    }
    
    
    public final TestSuite getParent() {
        return parent;
    }
    
    
    /**
     * Only attaching a parentless node or detaching an attached one passes the assertions; moving
     * straight between suites, or setting the same value again, fails.
     */
    void setParent( final TestSuite parent ) {
        // Check for valid state
        assert TestClientAssertions.checkTestClient( (parent == null) != ((this.parent == null)) );
        assert TestClientAssertions.checkTestClient( parent != this.parent );
        
        this.parent = parent;
    }
    
    
    public TestContext getContext() {
        // Taken from the parent chain; a node with no parent gets null here.
        return parent == null ? null : parent.getContext();
    }
    
    
    public Listenable getErrorCounter() {
        return errorCounter;
    }
    
    
    public Listenable getFailureCounter() {
        return failureCounter;
    }
    
    
    public Listenable getSkipCounter() {
        return skipCounter;
    }
    
    
    public ObjectCollectionSource getDuration() {
        return duration;
    }
    
    
    @Override
    public final String toString() {
        return getName();
    }
    
    
    public TestController getRun() {
        // Asked of the parent, so a parentless node gets null here.
        return parent != null ? parent.getRun() : null;
    }
    
    
    public TestRun getDefaultRun() {
        return parent != null ? parent.getDefaultRun() : null;
    }
    
    
    public void rerunFailed() {
        forEachTest( t -> {
            // Each failed case is rerun on its own with no completion, so the caller hears nothing
            // about the outcome; runNotRun and runEnabled work the same way.
            if (t.getState().getValue() == TestState.FAILED) {
                t.runTests( null );
            }
        } );
    }
    
    
    public void runNotRun() {
        forEachTest( t -> {
            if (t.getState().getValue() == TestState.NOT_RUN) {
                t.runTests( null );
            }
        } );
    }
    
    
    public void runEnabled() {
        forEachTest( t -> {
            if (t.isEnabled()) {
                t.runTests( null );
            }
        } );
    }
    
    
    /**
     * With no connected client the run is refused: the error is logged, completion.fail gets the
     * same message when a completion is given, and doRun is not called.
     */
    public final void runTests( final Completion completion ) {
        if (getRun().getClients().isEmpty()) {
            final String errMessage = "Cannot run tests as there are no clients connected";
            TestClientAssertions.TAG.error( errMessage );
            
            if (completion != null) {
                completion.fail( errMessage );
            }
            
            return;
        }
        
        doRun( completion );
    }
    
    
    protected abstract void doRun( Completion completion );
    
    
    protected boolean isReady() {
        final TestController runner = getRun();
        // True when there is no runner, so a detached node accepts results from any thread.
        return (runner == null) || runner.isOnHostThread();
    }
    
    
    public abstract int countTotal();
    
    
    public abstract int countPassed();
    
    
    public abstract int countFailed();
    
    
    public abstract int countErrors();
    
    
    public abstract int countIgnored();
    
    
    public abstract int countWarnings();
    
    
    public abstract void forEachSuite( Consumer<TestSuite> consumer );
    
    
    public abstract void forEachTest( Consumer<TestCase> consumer );
    
    
    public final void writeXmlReport( final File reportFile ) throws IOException {
        TestClientAssertions.TAG.info( "Writing XML report file " + reportFile.getPath() );
        
        final File parentDir = reportFile.getParentFile();
        if (parentDir != null) {
            // Creates missing parent directories so the report can be written to a new location.
            parentDir.mkdirs();
        }
        
        final Writer writer = new BufferedWriter( new OutputStreamWriter( new FileOutputStream( reportFile ), "UTF8" ) );
        try {
            writeXml( writer );
        } finally {
            // Closed in the finally block, so the file is released even when writeXml throws.
            writer.close();
        }
    }
    
    
    public final void writeXml( final Writer writer ) throws IOException {
        writer.write( "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" );
        writer.write( "<testsuite>\n" );
        // Subclasses supply everything between the testsuite tags.
        writeBody( writer );
        writer.write( "</testsuite>\n" );
    }
    
    
    protected abstract void writeBody( Writer writer ) throws IOException;
    
    
    /**
     * Escapes '<', '&', '>', control characters and everything above 126 as numeric references,
     * e.g. 'é' becomes "&#233;". Quotes are left as is. Returns the original string when nothing
     * changed.
     */
    static String escapeXml( final String text ) {
        if (text == null) {
            return null;
        }
        
        boolean escape = false;
        final StringBuffer escaped = new StringBuffer();
        // Works on UTF-16 chars one at a time, so a tab becomes "&#9;" and a character outside the
        // Basic Multilingual Plane becomes two references, one per surrogate half.
        for (int i = 0; i < text.length(); i++) {
            char curr = text.charAt( i );
            if ((curr == '<') || (curr == '&') || (curr == '>') || (curr > 126) || (curr < 32)) {
                escaped.append( "&#" + (int) curr + ";" );
                escape = true;
                continue;
            }
            escaped.append( curr );
        }
        
        return escape ? escaped.toString() : text;
    }
    
    
    public TestSummary getCombinedResult() {
        final TestSummary summary = new TestSummary( this );
        final TestController runner = getRun();
        if (runner != null) {
            final ResultsFile results = runner.getResultsFile();
            if (results != null) {
                final String testPath = getPath();
                // The earlier result is looked up by this node's path, so a test at a different
                // path gets no comparison.
                final TestNode oldResult = results.getRoot().findByPath( testPath );
                if (oldResult != null) {
                    final TestSummary oldSum = new TestSummary( oldResult );
                    summary.compareWith( oldSum );
                }
            }
        }
        return summary;
    }
    
    
    public TestMessage getFirstError() {
        for (final TestMessage result : results) {
            // Only ERROR severity counts; warnings are passed over.
            if (result.getSeverity() == Severity.ERROR) {
                return result;
            }
        }
        return null;
    }
    
    
    public String getErrorMessage() {
        final TestMessage firstError = getFirstError();
        // "<unknown>" is used when no error message exists.
        String errorMessage = "<unknown>";
        if (firstError != null) {
            errorMessage = firstError.getMessage();
        }
        return errorMessage;
    }
    
    
    final String getSummaryLine() {
        return formatLine( getErrorMessage() );
    }
    
    
    /**
     * Example: the path "suite/t1" (8 chars) gives 4 spaces plus the path, padded to 100, then " :
     * " and the description, which starts at column 103. A 120-char path gives 124 chars, cut to
     * 100, with positions 97 to 99 set to dots. description must not be null, since its length
     * sizes the buffer.
     */
    String formatLine( final String description ) {
        final int length = 100;
        final int indent = 4;
        final StringBuilder line = new StringBuilder( length + description.length() );
        
        // The entry starts with <indent> spaces
        for (int i = 0; i < indent; i++) {
            line.append( ' ' );
        }
        line.append( getPath() );
        // The entry is <indent> is followed by the path of the test. If
        // this is longer than the format length (100 - 4) we truncate the
        // path and replace last characters with ...
        if (line.length() > length) {
            line.setLength( length );
            for (int i = line.length() - 3; i < line.length(); i++) {
                line.setCharAt( i, '.' );
            }
        } else {
            // But if the path is shorter than <length> we fill with spaces
            while (line.length() < length) {
                line.append( ' ' );
            }
        }
        
        assert TestClientAssertions.checkTestClient( line.length() == length );
        
        // Then we append ' : ' followed by the description string.
        line.append( " : " );
        line.append( description );
        return line.toString();
    }
    
    
    public boolean hasResultOfType( final Severity type ) {
        for (final TestMessage resultInfo : results) {
            if (resultInfo.getSeverity() == type) {
                return true;
            }
        }
        return false;
    }
    
    
    /**
     * A newline separates every pair of results, even ALL_GOOD ones that write nothing, so blank
     * lines can appear.
     */
    public void writeResults( final Writer writer, final boolean writeCause ) throws IOException {
        boolean first = true;
        for (final TestMessage result : results) {
            if (!first) {
                writer.write( '\n' );
            }
            writeResult( result, writer, writeCause );
            first = false;
        }
    }
    
    
    public void writeResult( final TestMessage result, final Writer writer, final boolean writeCause )
            throws IOException {
        // ALL_GOOD results write nothing. WARNING is prefixed "Warning: " and every other severity
        // "Error: ". With writeCause the details follow on a new line.
        if (result.getSeverity() != Severity.ALL_GOOD) {
            if (result.getSeverity() == Severity.WARNING) {
                writer.write( "Warning: " );
            } else {
                writer.write( "Error: " );
            }
            writer.write( result.getMessage() );
            if (writeCause) {
                writer.write( '\n' );
                writer.write( result.getDetails() );
            }
        }
    }
    
    
    public String getDescription( final boolean includeCause ) {
        final StringWriter writer = new StringWriter();
        // StringWriter does not throw IOException, so the catch only satisfies the checked
        // signature.
        try {
            writeResults( writer, includeCause );
        } catch (final IOException e) {
            throw new IllegalStateException( e );
        }
        return writer.toString();
    }
    
    
    /**
     * Returns the distinct non-empty tags of the tagged results, sorted.
     */
    public final List getMessages() {
        final List<String> messages = new ArrayList<String>( 2 );
        collectMessages( messages );
        Collections.sort( messages );
        return messages;
    }
    
    
    public void collectMessages( final List<String> messages ) {
        for (final TestMessage result : results) {
            if (result instanceof TaggedMessage) {
                final TaggedMessage taggedMessage = (TaggedMessage) result;
                final String message = taggedMessage.getTag();
                // Tags already in the list, including ones the caller put there, are not added
                // again.
                if ((message != null) && !message.isEmpty() && !messages.contains( message )) {
                    messages.add( message );
                }
            }
        }
    }
    
    
    /**
     * Reports each tagged result whose tag equals message to the listener and leaves the results
     * list unchanged. message must not be null.
     */
    public void removeMatching( final String message ) {
        for (final TestMessage result : results) {
            if (result instanceof TaggedMessage) {
                final TaggedMessage taggedMessage = (TaggedMessage) result;
                if (message.equals( taggedMessage.getTag() )) {
                    reportMessage( taggedMessage );
                }
            }
        }
    }
    
    
    public void reportMessage( final TaggedMessage msg ) {
        assert TestClientAssertions.checkTestClient( results.contains( msg ) );
        assert TestClientAssertions.checkTestClient( (msg.getTag() != null) && !msg.getTag().isEmpty() );
        // getListener defaults to findListener; when no client holds this test, the message is
        // dropped.
        final TestRunnerConnection listener = getListener();
        if (listener != null) {
            listener.reportMessage( this, msg.getTag(), msg.getData() );
        }
    }
    
    
    protected TestRunnerConnection getListener() {
        return findListener();
    }
    
    
    /**
     * Returns the first client whose containsTest accepts this node, or null when there is no run
     * or no client does.
     */
    public TestRunnerConnection findListener() {
        final TestController runner = getRun();
        if (runner == null) {
            return null;
        }
        
        final List<TestRunnerConnection> clients = runner.getClients().getValue();
        for (final TestRunnerConnection currentListener : clients) {
            if (currentListener.containsTest( this )) {
                return currentListener;
            }
        }
        return null;
    }
    
    
    private final String testName;
    
    private TestSuite parent;
    
    /**
     * The error, failure and skip flags start false, and nothing in this class changes them.
     */
    protected final BooleanSetting errorCounter = new BooleanSetting( false );
    
    protected final BooleanSetting failureCounter = new BooleanSetting( false );
    
    protected final BooleanSetting skipCounter = new BooleanSetting( false );
    
    /**
     * Duration in seconds, as read from and written to the stream.
     */
    protected final DoubleParameter duration = new DoubleParameter( 0.0 );
    
    /**
     * Filled by the stream constructor, the copy constructor and addResult; getFirstError and
     * findProperty return the first match in its iteration order.
     */
    protected final MutableMessageList results = new MutableMessageList();
    
    
    /**
     * The suite this node belongs to as a whole: the root of its tree, or this node when it has no
     * parent.
     */
    public TestNode getSuite() {
        TestNode node = this;
        while (node.getParent() != null) {
            node = node.getParent();
        }
        return node;
    }
    
    
    /** The run whose clients break in the debugger on the assertions chosen for it. */
    public TestController getDebugBreaks() {
        return getRun();
    }
    
    
    /**
     * Asks each client that holds this test to correct its expected data from the comparison's
     * corrections.
     */
    public void autoCorrect( final TextComparisonResult comparison ) {
        final TestController run = getRun();
        // Nothing is sent when the node has no run.
        if (run == null) {
            return;
        }
        // Unlike findListener, this tells every client that holds the test, not just the first.
        for (final TestRunnerConnection client : (Iterable<TestRunnerConnection>) run.getClients()) {
            if (client.containsTest( this )) {
                client.reportMessage( this, comparison.getCorrections(), comparison.getCorrectionCount() );
            }
        }
    }
    
    
    /** This node's failure of the same kind and key as failure, or null when it has none. */
    public TestProperty getFailure( final TestProperty failure ) {
        return findProperty( failure );
    }
    
    
    /** Runs this node's tests; the completion, when given, hears how the run ended. */
    public void run( final Completion completion ) {
        // Same as runTests, including the refusal when no client is connected.
        runTests( completion );
    }
}
