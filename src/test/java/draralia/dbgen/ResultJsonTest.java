/*
 * Round-trips CustomResult values through toJSON and fromJSON and checks that the re-serialised
 * text equals the first. It also checks that record and list parsers accept spaces, line breaks
 * and trailing newlines that toJSON does not write. Cases include variants without data, a string
 * variant, a nested token, a price-kind list, an empty image list, and facility results with error
 * and insert statuses. The whitespace tests compare only JSON re-written after parsing, so they
 * show that blanks are skipped, not how they are stored.
 */
package draralia.dbgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ResultJsonTest {

	/**
	 * Equal text after the second toJSON shows that parsing kept everything toJSON writes. The
	 * parsed copy is returned so callers can also check single getters.
	 */
	private static CustomResult roundTrip(CustomResult result) {
		CustomResult back = CustomResult.fromJSON(result.toJSON(), 0);
		assertEquals(result.toJSON(), back.toJSON());
		return back;
	}

	@Test
	public void argumentFreeKindsComeBack() {
		assertTrue(roundTrip(CustomResult.createWrongRevisionError()).isWrongRevisionError());
		assertTrue(roundTrip(CustomResult.createPermissionDenied()).isPermissionDenied());
	}

	@Test
	public void kindsWithDataComeBack() {
		// Uses the hard string from RequestJsonTest, so escaping is also exercised inside a result
		// variant.
		assertEquals(RequestJsonTest.TRUDNY, roundTrip(CustomResult.createTest(RequestJsonTest.TRUDNY)).asTest());

		TokenData token = roundTrip(CustomResult.createToken(TokenResult.createToken(new TokenData(4, "abc", "2024-01-02"))))
				.asToken().asToken();
		assertEquals(4, token.getId());
		assertEquals("abc", token.getToken());

		DrugPriceKinds kinds = DrugPriceKinds.fromArray(new DrugPriceKind[] {
				new DrugPriceKind(1, "100%", RequestJsonTest.TRUDNY, "2024-01-01", true),
				new DrugPriceKind(2, "ryczałt", "", "2024-01-02", false) });
		ApiResult api = roundTrip(CustomResult.createApi(new ApiResult(ApiData.createPriceKinds(kinds), ApiFormat.createJson()))).asApi();
		assertEquals(2, api.getResult().asPriceKinds().Size());
		assertEquals(RequestJsonTest.TRUDNY, api.getResult().asPriceKinds().Get(0).getDescr());
		assertFalse(api.getResult().asPriceKinds().Get(1).getActive());

		// An AdvertImages built with no elements serialises as an empty list and comes back with
		// Size 0.
		AdvertResult advert = roundTrip(CustomResult.createAdvert(new AdvertResult(AdvertData.createImages(new AdvertImages()), AdvertFormat.createXml()))).asAdvert();
		assertEquals(0, advert.getResult().asImages().Size());

		LogFacilityResults facilities = LogFacilityResults.from(new LogFacilityResult(3, LogFacilityStatus.createErr("brak kodu")));
		facilities.Insert(new LogFacilityResult(4, LogFacilityStatus.createInsert(9)));
		LogResult log = roundTrip(CustomResult.createLog(LogResult.createFacilities(facilities))).asLog();
		assertEquals("brak kodu", log.asFacilities().Get(0).getStatus().asErr());
		assertEquals(9, log.asFacilities().Get(1).getStatus().asInsert());
	}

	/** Ten sam JSON rekordu ze spacjami i końcami linii, jak po ręcznej edycji pliku */
	private static String spaced(String json) {
		// Example: {"id":3,"name":"A"} becomes "{", then "  "id": 3,", then "  "name": "A"", then
		// "}" on separate lines with a final newline. Nested objects are split the same way.
		return json.replace("{\"", "{\n  \"").replace(",\"", ",\n  \"").replace("\":", "\": ").replace("}", "\n}\n");
	}

	@Test
	public void recordsWithSpacesAndLineBreaksAreRead() {
		DBApiClient client = new DBApiClient(3, "Apteka", "opis", "a@b.pl");
		assertEquals(client.toJSON(), DBApiClient.fromJSON(spaced(client.toJSON()), 0).toJSON());
		DrugDisease disease = new DrugDisease(5, "Astma", true, "2024-01-01", false);
		assertEquals(disease.toJSON(), DrugDisease.fromJSON(spaced(disease.toJSON()), 0).toJSON());
		DrugInn inn = new DrugInn(7, "Paracetamol", "paracetamol", "paracetamolum", "", "opis", "103-90-2", "2024-01-01", true);
		assertEquals(inn.toJSON(), DrugInn.fromJSON(spaced(inn.toJSON()), 0).toJSON());
		DataDoctor doctor = new DataDoctor(1, 2, 3, 4);
		assertEquals(doctor.toJSON(), DataDoctor.fromJSON(spaced(doctor.toJSON()), 0).toJSON());
		DataFacility facility = new DataFacility(1, 2, "00-950", "Łódź", 3, 4);
		assertEquals(facility.toJSON(), DataFacility.fromJSON(spaced(facility.toJSON()), 0).toJSON());
		DrugCompany company = new DrugCompany(6, "Polfa", "Polfa S.A.", "Prosta 1", "00-950", "Warszawa", "22 123", "22 124",
				"www.polfa.pl", "biuro@polfa.pl", "2024-01-01", true);
		assertEquals(company.toJSON(), DrugCompany.fromJSON(spaced(company.toJSON()), 0).toJSON());
		// Builds {"versions":[],"priceKinds":[],...,"icd10s":[]} with all 15 DrugAll lists empty.
		// Because the check compares text, the names must be in the order DrugAll.toJSON writes
		// them.
		String all = "{\"" + String.join("\":[],\"", "versions", "priceKinds", "refundPrices", "diseases", "refundDiseases",
				"levels", "psychotropics", "statuses", "registers", "routes", "companies", "groups", "inns", "innGroups", "icd10s") + "\":[]}";
		assertEquals(all, DrugAll.fromJSON(spaced(all), 0).toJSON());

		// Hand-written text with a space after each colon, a space before the comma after maxAge
		// and a newline before the last brace. It is compared with the same record built through
		// the constructor.
		AdvertAction action = AdvertAction.fromJSON("{\"id\": 7, \"state\": {\"active\":\"\"}, \"name\": \"Reklama\", "
				+ "\"icd10Prefix\": \"J45\", \"user\": {\"any\":\"\"}, \"minAge\": 18, \"maxAge\": 65 , "
				+ "\"pregnancy\": {\"any\":\"\"}, \"sex\": {\"any\":\"\"}\n}", 0);
		assertEquals(new AdvertAction(7, AdvertState.createActive(), "Reklama", "J45", AdvertUser.createAny(), 18, 65,
				AdvertPregnancy.createAny(), AdvertSex.createAny()).toJSON(), action.toJSON());
	}

	@Test
	public void listsWithSpacesAndFinalLineBreakAreRead() {
		DataDoctors doctors = DataDoctors.fromArray(new DataDoctor[] { new DataDoctor(1, 2, 3, 4), new DataDoctor(5, 6, 7, 8) });
		// The replace puts a space between the two elements, and the appended newline checks that
		// text after the closing ']' is accepted.
		assertEquals(doctors.toJSON(), DataDoctors.fromJSON(doctors.toJSON().replace(",{", ", {") + "\n", 0).toJSON());
		DataDrugMaps maps = DataDrugMaps.from(new DataDrugMap(1, "Apap", "tabl.", "500 mg", "10 szt.", "5909990000000"));
		assertEquals(maps.toJSON(), DataDrugMaps.fromJSON(maps.toJSON() + "\n", 0).toJSON());
		DrugGroups groups = DrugGroups.from(new DrugGroup(1, "Przeciwbólowe", 2, "2024-01-01", true));
		assertEquals(groups.toJSON(), DrugGroups.fromJSON(groups.toJSON() + "\n", 0).toJSON());
		// Spaces are not kept on output: "[1, 2, 3]\n" comes back as "[1,2,3]", and "[ ]" as "[]".
		assertEquals("[1,2,3]", AdvertActionIds.fromJSON("[1, 2, 3]\n", 0).toJSON());
		assertEquals("[]", AdvertActionIds.fromJSON("[ ]", 0).toJSON());
	}
}
