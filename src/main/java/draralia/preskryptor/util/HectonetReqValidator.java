/*
 * Command-line entry point that reads one request file as UTF-8 and passes its text to
 * UtilReqValidator.validateJsonString. An empty result prints a success message and exits with
 * status 0; any other result is printed and exits with 1, as does a read failure. An optional -v
 * flag, placed before or after the filename, turns on verbose CodeGenLog output before validation.
 */
package draralia.preskryptor.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import draralia.dbgen.CodeGenLog;
import draralia.lib.Err;

public class HectonetReqValidator {

	public static void main(String[] args) {
		System.out.println("Program do sprawdzania poprawności zapytać\u00a0do Hectonet API, wersja 1.0.");
		if( args.length != 1 && args.length != 2 ) {
			printHelp();
			return;
		}
		
		// With two arguments and neither being -v, the index stays 0 and the second argument is
		// ignored, so {a.txt, b.txt} reads a.txt.
		int filenameParamIndex = 0;
		// A lone -v leaves no filename, so help is shown instead of trying to read a file named
		// -v.
		if( args.length == 1 && args[0].equals("-v") ){
			printHelp();
			return;
		}
		if(args.length == 2){
			if(args[1].equals("-v")){
				filenameParamIndex = 0;
				CodeGenLog.setVerbose(true);
			}else if(args[0].equals("-v")){
				filenameParamIndex = 1;
				CodeGenLog.setVerbose(true);
			}
		}
		String filename = args[filenameParamIndex];
		try{
			String reqContent = new String( Files.readAllBytes( Paths.get(filename) ), "UTF-8" );
			
			//jedyne istotne wykonane linie
			String rv = UtilReqValidator.validateJsonString(reqContent);
			if( rv.equals("") ){
				System.out.println("Zapytanie poprawne.");
				System.exit(0);
			}else{
				System.out.println(rv);
				System.exit(1);
			}
		}catch( IOException e ) {
			System.out.println( "Błąd podczas odczytu pliku: "+e.getMessage() );
			System.exit(1);
		}
	}

	private static void printHelp() {
		System.out.println("Wymagany argument: plik tekstowy z treścią\u00a0zapytania, które zostanie wysłane.");
		System.out.println("   cd ./bin");
		System.out.println("   java draralia.preskryptor.util.HectonetReqValidator  ../zapytania-bledne/sample-json1.txt");
		System.out.println("");
		System.out.println("Na ekranie zostanie wypisany komunikat o poprawnym sparsowaniu treści pliku lub przebieg pasowania i prawdopodobona przyczyna błędu");
	}
	
	private static RuntimeException err(String msg){
		throw Err.err(new RuntimeException( msg ));
	}

}
