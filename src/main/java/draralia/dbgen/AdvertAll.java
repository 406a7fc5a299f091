/*
 * Holds the three parts of an advert (actions, images and recipies) and converts them to and from
 * JSON and XML text. toJSON and both toXML forms delegate each field to its own type's serializer,
 * so all three fields must be non-null before output. fromJSON walks the object text by hand and
 * reads the fields in the fixed order actions, images, recipies. It hands each value's substring
 * to the matching type's fromJSON and carries prevPos along, so nested errors report a position in
 * the whole input.
 */
package draralia.dbgen;

public class AdvertAll
{
  private AdvertActions actions;
  private AdvertImages images;
  private AdvertRecipies recipies;

  public AdvertAll(AdvertActions _actions,AdvertImages _images,AdvertRecipies _recipies) {
    actions = _actions;
    images = _images;
    recipies = _recipies;
  }

  public AdvertActions getActions() {
    return actions;
  }

  public void setActions(AdvertActions _v) {
    actions = _v;
  }

  public AdvertImages getImages() {
    return images;
  }

  public void setImages(AdvertImages _v) {
    images = _v;
  }

  public AdvertRecipies getRecipies() {
    return recipies;
  }

  public void setRecipies(AdvertRecipies _v) {
    recipies = _v;
  }

  public String toJSON()
  {   StringBuffer buf=new StringBuffer();
      buf.append("{");
      // The field order here matches the order fromJSON insists on, so swapping these appends
      // would produce text this class cannot read back.
      buf.append("\"actions\":"+actions.toJSON());
      buf.append(",");
      buf.append("\"images\":"+images.toJSON());
      buf.append(",");
      buf.append("\"recipies\":"+recipies.toJSON());
      buf.append("}");
      return buf.toString(); }

  /**
   * s is object text whose last character is its closing brace, and prevPos is the offset of s in
   * the whole input, used only in log messages. For example, if s starts at offset 100 and a value
   * starts at index 11, the nested parser gets prevPos 111.
   */
  public static AdvertAll fromJSON(final String s,int prevPos)
  {   CodeGenLog.info("Rozpoczynamy parsowanie obiektu 'AdvertAll'",1);
      // Parsed values are stored by field position, filled in order and cast back to their types
      // at the end.
      Object []arr=new Object[3];
      int ix=0;
      // The loop runs exactly three times, once per expected field, and any text after the third
      // value is not read.
      for (int i=0;i<3;i++) {
        while( ix<s.length() && (!(Character.valueOf(s.charAt(ix)).equals('\"')))) ix++;
        if (ix>=s.length()) {
          CodeGenLog.error("Obiekt 'AdvertAll' się zkończył, a oczekiwaliśmy, że będzie w nim kolejne pole - nie ma znaku \". Numer znaku w pliku:"+(ix+prevPos),0);
          throw new RuntimeException("AdvertAll::fromJSON");
        }
        int firstQuote=ix;
        ix++;
        while( ix<s.length() && (!(Character.valueOf(s.charAt(ix)).equals('\"')))) ix++;
        if (ix>=s.length()) {
          CodeGenLog.error("Obiekt 'AdvertAll' - oczekujemy nazwy pola w rekordzie, a nie ma go - nie ma drugiego znaku \". Numer znaku w pliku:"+(ix+prevPos),0);
          throw new RuntimeException("AdvertAll::fromJSON");
        }
        int secondQuote=ix;
        String paramName=s.substring(firstQuote+1,secondQuote);
        ix++;
        while( ix<s.length() && (!(s.charAt(ix)==':'))) ix++;
        ix++;
        if (ix>=s.length()) {
          CodeGenLog.error("Obiekt 'AdvertAll' - znaku ':' - po nazwie pola. Numer znaku w pliku:"+(ix+prevPos),0);
          throw new RuntimeException("AdvertAll::fromJSON");
        }
        // The scan tracks bracket depth and whether it is inside a quoted string, so commas inside
        // nested objects, arrays or strings do not end the value.
        int start=ix;
        boolean inQuotedString=false;
        int level=0;
        while (ix<s.length()) {
          // A backslash skips itself and the next character, so an escaped quote does not flip
          // inQuotedString.
          if (s.charAt(ix)=='\\') {
            ix+=2;
            continue;
          }
          if (s.charAt(ix)=='\"') {
            inQuotedString=!inQuotedString;
          }
          else if (!inQuotedString && s.charAt(ix)=='[') {
            level++;
          }
          else if (!inQuotedString && s.charAt(ix)=='{') {
            level++;
          }
          else if (!inQuotedString && s.charAt(ix)==']') {
            level--;
          }
          else if (!inQuotedString && s.charAt(ix)=='}') {
            level--;
          }
          // A value ends at a top-level comma or at the last character of s. In the last case ix
          // points at the closing brace, which substring(start,ix) leaves out. For example, in
          // {"a":{"x":1},"b":2} the comma after the inner brace ends the first value with level
          // back at 0.
          if(level<=0 && !inQuotedString && (s.charAt(ix)==',' || ix==s.length()-1))
          {
            if (i==0) {
              // The name is checked only once the value's end is found, so a wrong name is
              // reported after its value has been scanned.
              if(!paramName.equals("actions")) {
                 CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertAll', oczekiwaliśmy 'actions' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                 throw new RuntimeException("AdvertAll::fromJSON");
              }
              String tmp_string=s.substring(start,ix);
              // prevPos is raised by start only around the nested call and restored right after,
              // so later messages in this loop still add start to this object's own offset.
              prevPos+=start;
              arr[i]=AdvertActions.fromJSON(tmp_string,prevPos);
              prevPos-=start;
            }
            if (i==1) {
              if(!paramName.equals("images")) {
                 CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertAll', oczekiwaliśmy 'images' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                 throw new RuntimeException("AdvertAll::fromJSON");
              }
              String tmp_string=s.substring(start,ix);
              prevPos+=start;
              arr[i]=AdvertImages.fromJSON(tmp_string,prevPos);
              prevPos-=start;
            }
            if (i==2) {
              if(!paramName.equals("recipies")) {
                 CodeGenLog.error("Nie zgadza się nazwa pola dla typu 'AdvertAll', oczekiwaliśmy 'recipies' a mamy '"+paramName+"'. Znak w pliku: "+(prevPos+start),-1);
                 throw new RuntimeException("AdvertAll::fromJSON");
              }
              String tmp_string=s.substring(start,ix);
              prevPos+=start;
              arr[i]=AdvertRecipies.fromJSON(tmp_string,prevPos);
              prevPos-=start;
            }
            // This steps past the comma so the next pass looks for the following field name after
            // it.
            ix++;
            break;
         }
         ix++;
     }
    }
    CodeGenLog.info("Zakończyliśmy parsowanie 'AdvertAll'",-1);
    return new AdvertAll((AdvertActions)arr[0],(AdvertImages)arr[1],(AdvertRecipies)arr[2]);  }

  public String toXML() {
    StringBuffer _xml = new StringBuffer();
    _xml.append("<AdvertAll>");
    _xml.append("<actions>"+actions.toXML()+"</actions>");
    _xml.append("<images>"+images.toXML()+"</images>");
    _xml.append("<recipies>"+recipies.toXML()+"</recipies>");
    _xml.append("</AdvertAll>");
    return _xml.toString(); }

  /**
   * Unlike toXML(), each child gets its field name as its tag, so it writes one element instead of
   * a field element wrapping a type-named element.
   */
  public String toXML(String tag) {
    StringBuffer _xml = new StringBuffer();
    _xml.append("<"+tag);
    _xml.append(">");
    _xml.append(actions.toXML("actions"));
    _xml.append(images.toXML("images"));
    _xml.append(recipies.toXML("recipies"));
    _xml.append("</"+tag+">");
    return _xml.toString(); }

}
