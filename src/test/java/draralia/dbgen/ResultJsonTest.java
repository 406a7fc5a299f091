package draralia.dbgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ResultJsonTest {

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

		AdvertResult advert = roundTrip(CustomResult.createAdvert(new AdvertResult(AdvertData.createImages(new AdvertImages()), AdvertFormat.createXml()))).asAdvert();
		assertEquals(0, advert.getResult().asImages().Size());

		LogFacilityResults facilities = LogFacilityResults.from(new LogFacilityResult(3, LogFacilityStatus.createErr("brak kodu")));
		facilities.Insert(new LogFacilityResult(4, LogFacilityStatus.createInsert(9)));
		LogResult log = roundTrip(CustomResult.createLog(LogResult.createFacilities(facilities))).asLog();
		assertEquals("brak kodu", log.asFacilities().Get(0).getStatus().asErr());
		assertEquals(9, log.asFacilities().Get(1).getStatus().asInsert());
	}
}
