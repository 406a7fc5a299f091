/*
 * Parses toXML output with the JDK DOM parser, so a malformed document throws and fails the test,
 * then reads element text back. For the request and the result, toXML() roots the document at the
 * type name and toXML(String) at the given name. Values containing &, <, > or the CDATA end "]]>"
 * must come back unchanged and must not create elements.
 */
package draralia.dbgen;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class XmlTest {

	private static Element parse(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
	}

	/** Tekst najgłębiej położonego elementu o danej nazwie */
	private static String text(Element root, String tag) {
		NodeList all = root.getElementsByTagName(tag);
		// getElementsByTagName lists matches in document order and the last one is taken. If there
		// is no match, item(-1) gives null and getTextContent throws a NullPointerException,
		// failing the test.
		return all.item(all.getLength() - 1).getTextContent();
	}

	@Test
	public void requestXmlIsWellFormedAndCarriesValues() throws Exception {
		CustomCmdRev req = new CustomCmdRev("2", CustomCmd.createLog(LogCmd.createFacilities(
				LogFacilities.from(new LogFacility(5, "00-950", "Łódź & <Centrum>")))));

		Element root = parse(req.toXML());
		assertEquals("CustomCmdRev", root.getTagName());
		assertEquals("2", text(root, "rev"));
		assertEquals(1, root.getElementsByTagName("LogFacility").getLength());
		assertEquals("Łódź & <Centrum>", text(root, "city"));

		root = parse(req.toXML("zapytanie"));
		assertEquals("zapytanie", root.getTagName());
		assertEquals("Łódź & <Centrum>", text(root, "city"));
		assertEquals("5", text(root, "id"));
	}

	@Test
	public void resultXmlIsWellFormedAndCarriesValues() throws Exception {
		CustomResult result = CustomResult.createToken(TokenResult.createToken(new TokenData(4, "abc", "2024-01-02")));

		Element root = parse(result.toXML());
		assertEquals("CustomResult", root.getTagName());
		assertEquals(1, root.getElementsByTagName("TokenData").getLength());
		assertEquals("abc", text(root, "token"));

		root = parse(result.toXML("wynik"));
		assertEquals("wynik", root.getTagName());
		assertEquals("2024-01-02", text(root, "created"));
	}

	@Test
	public void cdataEndInTextKeepsXmlWellFormed() throws Exception {
		AdvertResource resource = new AdvertResource(1, "a]]>b", "<b>]]></b>", "img/]]>.png");
		for (Element root : new Element[] { parse(resource.toXML()), parse(resource.toXML("zasob")) }) {
			assertEquals("a]]>b", text(root, "name"));
			assertEquals("<b>]]></b>", text(root, "descr"));
			assertEquals("img/]]>.png", text(root, "path"));
		}

		DBApiToken token = new DBApiToken(1, new DBApiUser(2, new DBApiClient(3, "Apteka", "opis", "a@b.pl"), "haslo"),
				"abc", "127.0.0.1", "Agent]]><admin/>", "2024-01-01", "2024-01-02");
		for (Element root : new Element[] { parse(token.toXML()), parse(token.toXML("token")) }) {
			assertEquals("Agent]]><admin/>", text(root, "userAgent"));
			// A count of zero shows that the "]]>" inside userAgent did not end a CDATA section
			// early and turn "<admin/>" into an element.
			assertEquals(0, root.getElementsByTagName("admin").getLength());
		}
	}
}
