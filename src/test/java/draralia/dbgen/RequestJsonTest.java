package draralia.dbgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RequestJsonTest {

	/** Napis z cudzysłowem, ukośnikiem wstecznym, końcem linii, przecinkiem, klamrą i polskimi literami */
	static final String TRUDNY = "a\"b\\c\nd,e}f Zażółć gęślą jaźń";

	private static CustomCmdRev roundTrip(CustomCmd cmd) {
		CustomCmdRev req = new CustomCmdRev(TRUDNY, cmd);
		CustomCmdRev back = CustomCmdRev.fromJSON(req.toJSON(), 0);
		assertEquals(req.toJSON(), back.toJSON());
		assertEquals(TRUDNY, back.getRev());
		return back;
	}

	@Test
	public void eachCommandKindComesBackFromJson() {
		assertTrue(roundTrip(CustomCmd.createTest()).getCustomCmd().isTest());
		assertEquals(7, roundTrip(CustomCmd.createGetToken(7)).getCustomCmd().asGetToken());

		ApiCmd api = roundTrip(CustomCmd.createApi(new ApiCmd(
				ApiSource.createUpdated(new DrugUpdate(TRUDNY, DrugSource.createInns())), ApiFormat.createXml())))
				.getCustomCmd().asApi();
		assertEquals(TRUDNY, api.getSource().asUpdated().getDate());
		assertTrue(api.getSource().asUpdated().getSource().isInns());
		assertTrue(api.getFormat().isXml());

		AdvertCmd advert = roundTrip(CustomCmd.createAdvert(new AdvertCmd(AdvertSource.createImages(), AdvertFormat.createJson())))
				.getCustomCmd().asAdvert();
		assertTrue(advert.getSource().isImages());
		assertTrue(advert.getFormat().isJson());

		LogFacilities facilities = LogFacilities.fromArray(new LogFacility[] {
				new LogFacility(1, "00-950", TRUDNY), new LogFacility(2, "90-001", "Łódź") });
		LogCmd log = roundTrip(CustomCmd.createLog(LogCmd.createFacilities(facilities))).getCustomCmd().asLog();
		assertEquals(2, log.asFacilities().Size());
		assertEquals(TRUDNY, log.asFacilities().Get(0).getCity());
		assertEquals("90-001", log.asFacilities().Get(1).getZip());
	}

	@Test
	public void stringsAreEscapedTheJsonWay() {
		CustomCmdRev req = new CustomCmdRev("\"\\\n\r\t\b\f\u0001ł/", CustomCmd.createTest());
		assertEquals("{\"rev\":\"\\\"\\\\\\n\\r\\t\\b\\f\\u0001ł/\",\"customCmd\":{\"test\":\"\"}}", req.toJSON());

		// inni klienci mogą pisać \/ i \\uXXXX
		CustomCmdRev back = CustomCmdRev.fromJSON("{\"rev\":\"a\\/b\\u0142\\u00F3\",\"customCmd\":{\"test\":\"\"}}", 0);
		assertEquals("a/błó", back.getRev());
	}
}
