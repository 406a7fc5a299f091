/*
 * Represents which one of sixteen fixed data sources is meant, as a tagged variant whose code is
 * set by one factory per variant and tested by one isX method per variant. toXML writes the
 * variant as an empty element named after it inside a caller-chosen tag. toJSON writes a
 * one-member object keyed by the same name, and fromJSON maps that key back to the factory. The
 * names used in XML, JSON and parsing are the same strings, so a new variant must be added to the
 * constants, a factory, an isX test and all three converters.
 */
package draralia.dbgen;

public class DrugSource {
	/**
	 * Variant code. It is set only by the create factories and never changed afterwards, so it
	 * always holds one of the constants below.
	 */
	private int _type;
	/**
	 * Variant codes 0 to 15. Each converter maps them to the same fixed names, for example 10 to
	 * routes and 15 to icd10s.
	 */
	private static final int _TypeAll = 0;
	private static final int _TypeVersions = 1;
	private static final int _TypePriceKinds = 2;
	private static final int _TypeRefundPrices = 3;
	private static final int _TypeDiseases = 4;
	private static final int _TypeRefundDiseases = 5;
	private static final int _TypeLevels = 6;
	private static final int _TypePsychotropics = 7;
	private static final int _TypeStatuses = 8;
	private static final int _TypeRegisters = 9;
	private static final int _TypeRoutes = 10;
	private static final int _TypeCompanies = 11;
	private static final int _TypeGroups = 12;
	private static final int _TypeInns = 13;
	private static final int _TypeInnGroups = 14;
	private static final int _TypeIcd10s = 15;

	/**
	 * Private, so instances come only from the create factories, which keeps _type within the
	 * known codes.
	 */
	private DrugSource() {
	}

	/**
	 * Each isX test compares _type with one code, so exactly one of them is true for any instance.
	 */
	public boolean isAll() {
		if (this._type == _TypeAll)
			return true;
		return false;
	}
	public boolean isVersions() {
		if (this._type == _TypeVersions)
			return true;
		return false;
	}
	public boolean isPriceKinds() {
		if (this._type == _TypePriceKinds)
			return true;
		return false;
	}
	public boolean isRefundPrices() {
		if (this._type == _TypeRefundPrices)
			return true;
		return false;
	}
	public boolean isDiseases() {
		if (this._type == _TypeDiseases)
			return true;
		return false;
	}
	public boolean isRefundDiseases() {
		if (this._type == _TypeRefundDiseases)
			return true;
		return false;
	}
	public boolean isLevels() {
		if (this._type == _TypeLevels)
			return true;
		return false;
	}
	public boolean isPsychotropics() {
		if (this._type == _TypePsychotropics)
			return true;
		return false;
	}
	public boolean isStatuses() {
		if (this._type == _TypeStatuses)
			return true;
		return false;
	}
	public boolean isRegisters() {
		if (this._type == _TypeRegisters)
			return true;
		return false;
	}
	public boolean isRoutes() {
		if (this._type == _TypeRoutes)
			return true;
		return false;
	}
	public boolean isCompanies() {
		if (this._type == _TypeCompanies)
			return true;
		return false;
	}
	public boolean isGroups() {
		if (this._type == _TypeGroups)
			return true;
		return false;
	}
	public boolean isInns() {
		if (this._type == _TypeInns)
			return true;
		return false;
	}
	public boolean isInnGroups() {
		if (this._type == _TypeInnGroups)
			return true;
		return false;
	}
	public boolean isIcd10s() {
		if (this._type == _TypeIcd10s)
			return true;
		return false;
	}

	/**
	 * Each factory returns a new instance, so two sources of the same variant are different
	 * objects. Compare them with the isX tests rather than with ==.
	 */
	public static DrugSource createAll() {
		DrugSource _value = new DrugSource();
		_value._type = DrugSource._TypeAll;
		return _value;
	}

	public static DrugSource createVersions() {
		DrugSource _value = new DrugSource();
		_value._type = DrugSource._TypeVersions;
		return _value;
	}

	public static DrugSource createPriceKinds() {
		DrugSource _value = new DrugSource();
		_value._type = DrugSource._TypePriceKinds;
		return _value;
	}

	public static DrugSource createRefundPrices() {
		DrugSource _value = new DrugSource();
		_value._type = DrugSource._TypeRefundPrices;
		return _value;
	}

	public static DrugSource createDiseases() {
		DrugSource _value = new DrugSource();
		_value._type = DrugSource._TypeDiseases;
		return _value;
	}

	public static DrugSource createRefundDiseases() {
		DrugSource _value = new DrugSource();
		_value._type = DrugSource._TypeRefundDiseases;
		return _value;
	}

	public static DrugSource createLevels() {
		DrugSource _value = new DrugSource();
		_value._type = DrugSource._TypeLevels;
		return _value;
	}

	public static DrugSource createPsychotropics() {
		DrugSource _value = new DrugSource();
		_value._type = DrugSource._TypePsychotropics;
		return _value;
	}

	public static DrugSource createStatuses() {
		DrugSource _value = new DrugSource();
		_value._type = DrugSource._TypeStatuses;
		return _value;
	}

	public static DrugSource createRegisters() {
		DrugSource _value = new DrugSource();
		_value._type = DrugSource._TypeRegisters;
		return _value;
	}

	public static DrugSource createRoutes() {
		DrugSource _value = new DrugSource();
		_value._type = DrugSource._TypeRoutes;
		return _value;
	}

	public static DrugSource createCompanies() {
		DrugSource _value = new DrugSource();
		_value._type = DrugSource._TypeCompanies;
		return _value;
	}

	public static DrugSource createGroups() {
		DrugSource _value = new DrugSource();
		_value._type = DrugSource._TypeGroups;
		return _value;
	}

	public static DrugSource createInns() {
		DrugSource _value = new DrugSource();
		_value._type = DrugSource._TypeInns;
		return _value;
	}

	public static DrugSource createInnGroups() {
		DrugSource _value = new DrugSource();
		_value._type = DrugSource._TypeInnGroups;
		return _value;
	}

	public static DrugSource createIcd10s() {
		DrugSource _value = new DrugSource();
		_value._type = DrugSource._TypeIcd10s;
		return _value;
	}

	/**
	 * Writes the variant as an empty element inside the given tag, for example
	 * <source><routes/></source> for tag source. The final throw is reached only if _type is
	 * outside the codes, which the factories never set.
	 */
	public String toXML(String tag) {
		String _xml = "";
		_xml += "<" + tag + ">";
		if (_type == _TypeAll) {
			_xml += "<all/>";
		} else if (_type == _TypeVersions) {
			_xml += "<versions/>";
		} else if (_type == _TypePriceKinds) {
			_xml += "<priceKinds/>";
		} else if (_type == _TypeRefundPrices) {
			_xml += "<refundPrices/>";
		} else if (_type == _TypeDiseases) {
			_xml += "<diseases/>";
		} else if (_type == _TypeRefundDiseases) {
			_xml += "<refundDiseases/>";
		} else if (_type == _TypeLevels) {
			_xml += "<levels/>";
		} else if (_type == _TypePsychotropics) {
			_xml += "<psychotropics/>";
		} else if (_type == _TypeStatuses) {
			_xml += "<statuses/>";
		} else if (_type == _TypeRegisters) {
			_xml += "<registers/>";
		} else if (_type == _TypeRoutes) {
			_xml += "<routes/>";
		} else if (_type == _TypeCompanies) {
			_xml += "<companies/>";
		} else if (_type == _TypeGroups) {
			_xml += "<groups/>";
		} else if (_type == _TypeInns) {
			_xml += "<inns/>";
		} else if (_type == _TypeInnGroups) {
			_xml += "<innGroups/>";
		} else if (_type == _TypeIcd10s) {
			_xml += "<icd10s/>";
		} else
			throw new RuntimeException("DrugSource::toXML(" + _type + ")");
		_xml += "</" + tag + ">";
		return _xml;
	}
	/**
	 * Uses the class name as the outer tag, giving <DrugSource><all/></DrugSource> for the all
	 * variant.
	 */
	public String toXML() {
		return toXML("DrugSource");
	}
	/**
	 * Writes a one-member object whose key is the variant name and whose value is always an empty
	 * string, for example {"levels":""}. fromJSON reads this back by the name alone.
	 */
	public String toJSON() {
		StringBuffer buf = new StringBuffer();
		buf.append("{");
		if (_type == _TypeAll) {
			buf.append("\"");
			buf.append("all");
			buf.append("\"");
			buf.append(":");
			buf.append("\"\"");
		} else if (_type == _TypeVersions) {
			buf.append("\"");
			buf.append("versions");
			buf.append("\"");
			buf.append(":");
			buf.append("\"\"");
		} else if (_type == _TypePriceKinds) {
			buf.append("\"");
			buf.append("priceKinds");
			buf.append("\"");
			buf.append(":");
			buf.append("\"\"");
		} else if (_type == _TypeRefundPrices) {
			buf.append("\"");
			buf.append("refundPrices");
			buf.append("\"");
			buf.append(":");
			buf.append("\"\"");
		} else if (_type == _TypeDiseases) {
			buf.append("\"");
			buf.append("diseases");
			buf.append("\"");
			buf.append(":");
			buf.append("\"\"");
		} else if (_type == _TypeRefundDiseases) {
			buf.append("\"");
			buf.append("refundDiseases");
			buf.append("\"");
			buf.append(":");
			buf.append("\"\"");
		} else if (_type == _TypeLevels) {
			buf.append("\"");
			buf.append("levels");
			buf.append("\"");
			buf.append(":");
			buf.append("\"\"");
		} else if (_type == _TypePsychotropics) {
			buf.append("\"");
			buf.append("psychotropics");
			buf.append("\"");
			buf.append(":");
			buf.append("\"\"");
		} else if (_type == _TypeStatuses) {
			buf.append("\"");
			buf.append("statuses");
			buf.append("\"");
			buf.append(":");
			buf.append("\"\"");
		} else if (_type == _TypeRegisters) {
			buf.append("\"");
			buf.append("registers");
			buf.append("\"");
			buf.append(":");
			buf.append("\"\"");
		} else if (_type == _TypeRoutes) {
			buf.append("\"");
			buf.append("routes");
			buf.append("\"");
			buf.append(":");
			buf.append("\"\"");
		} else if (_type == _TypeCompanies) {
			buf.append("\"");
			buf.append("companies");
			buf.append("\"");
			buf.append(":");
			buf.append("\"\"");
		} else if (_type == _TypeGroups) {
			buf.append("\"");
			buf.append("groups");
			buf.append("\"");
			buf.append(":");
			buf.append("\"\"");
		} else if (_type == _TypeInns) {
			buf.append("\"");
			buf.append("inns");
			buf.append("\"");
			buf.append(":");
			buf.append("\"\"");
		} else if (_type == _TypeInnGroups) {
			buf.append("\"");
			buf.append("innGroups");
			buf.append("\"");
			buf.append(":");
			buf.append("\"\"");
		} else if (_type == _TypeIcd10s) {
			buf.append("\"");
			buf.append("icd10s");
			buf.append("\"");
			buf.append(":");
			buf.append("\"\"");
		} else
			throw new RuntimeException("DrugSource::toJSON()");
		buf.append("}");
		return buf.toString();
	}
	/**
	 * Reads only the key of a one-member object and returns the matching variant; the value after
	 * the colon is never examined.
	 */
	public static DrugSource fromJSON(String s, int prevPos) {
		String variantName = "";
		int ix = 0;
		// Find the first colon, which ends the quoted variant name.
		while ((ix < s.length()) && (!(s.charAt(ix) == ':')))
			ix++;
		// No colon at all, so log the position within the whole input and stop.
		if (ix >= s.length()) {
			CodeGenLog
					.error(
							"Obiekt 'DrugSource' (variant) szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"' - nie znalazłem. Numer znaku w pliku: "
									+ (prevPos + ix), 0);
			throw new RuntimeException("DrugSource::fromJSON");
		}
		// The text must start with an opening brace and a quote, and the name's closing quote must
		// sit just before the colon. For {"routes":""} the colon is at index 9, so substring(2, 8)
		// gives routes.
		variantName = s.substring(2, ix - 1);
		// Names must match whole and with the same case. For example, inns and innGroups are told
		// apart only because the whole string is compared.
		if (variantName.equals("all"))
			return DrugSource.createAll();
		else if (variantName.equals("versions"))
			return DrugSource.createVersions();
		else if (variantName.equals("priceKinds"))
			return DrugSource.createPriceKinds();
		else if (variantName.equals("refundPrices"))
			return DrugSource.createRefundPrices();
		else if (variantName.equals("diseases"))
			return DrugSource.createDiseases();
		else if (variantName.equals("refundDiseases"))
			return DrugSource.createRefundDiseases();
		else if (variantName.equals("levels"))
			return DrugSource.createLevels();
		else if (variantName.equals("psychotropics"))
			return DrugSource.createPsychotropics();
		else if (variantName.equals("statuses"))
			return DrugSource.createStatuses();
		else if (variantName.equals("registers"))
			return DrugSource.createRegisters();
		else if (variantName.equals("routes"))
			return DrugSource.createRoutes();
		else if (variantName.equals("companies"))
			return DrugSource.createCompanies();
		else if (variantName.equals("groups"))
			return DrugSource.createGroups();
		else if (variantName.equals("inns"))
			return DrugSource.createInns();
		else if (variantName.equals("innGroups"))
			return DrugSource.createInnGroups();
		else if (variantName.equals("icd10s"))
			return DrugSource.createIcd10s();
		// Reached only when no name matched. The reported position is prevPos+2, where the name
		// starts.
		CodeGenLog
				.error(
						"Obiekt 'DrugSource' (variant) rozpatruje wariant  '"
								+ variantName
								+ "' ktorego nie ma w strukturze. Numer znaku w pliku: "
								+ (prevPos + 2), 0);
		throw new RuntimeException("DrugSource::fromJSON");
	}
}
