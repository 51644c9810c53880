package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * The tests runner's XML report of a failed test is well-formed, and its failure message reads
 * back as the test's own, quotes and markup included (a bot's exception messages quote names).
 */
class TestReportXmlTest
{
    @Test
    void aFailureMessageWithQuotesReadsBackFromTheReport() throws Exception
    {
        final String message = "Cannot invoke \"slot.createNoteClip()\" because \"slot\" is <null> & gone";
        final TestCase test = new TestCase("createAndClearClip", "ClipLauncherTests/createAndClearClip", 60.0, false);
        test.recordResult(null, 0.5, message);
        final StringWriter report = new StringWriter();
        test.writeXml(report);

        final Element failure = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(report.toString().getBytes(StandardCharsets.UTF_8)))
            .getElementsByTagName("failure").item(0);
        assertEquals(message, failure.getAttribute("message"));
    }
}
