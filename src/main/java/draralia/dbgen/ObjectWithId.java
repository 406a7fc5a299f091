package draralia.dbgen;

/**
 * Interfejs dla encji w bazie danych,
 * jakie mają klucze główne (jedno pole
 * liczbowe) .
 */
public interface ObjectWithId {

	/**
	 * Pobierz klucz obiektu.
	 */
	public int getId();
	
}
