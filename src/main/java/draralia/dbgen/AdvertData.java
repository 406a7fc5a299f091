/*
 * Tagged union holding exactly one of four values (an AdvertAll, actions, images or recipies) in a
 * shared Object slot, with an int tag saying which. Values are built only through the create
 * factories, since the constructor is private. Callers test with an is method, then read with the
 * matching as method, which throws on a mismatched tag. JSON and XML output write the variant's
 * name as a single key or element around the held value's own output, and fromJSON reads that name
 * back to choose which parser and factory to use.
 */
package draralia.dbgen;

public class AdvertData
{
  /**
   * This holds one of the four constants below and decides how _ptrObj is cast on output.
   */
  private int _type;
  private Object _ptrObj;
  private final static int _TypeAll=0;
  private final static int _TypeActions=1;
  private final static int _TypeImages=2;
  private final static int _TypeRecipies=3;
  private AdvertData() {
  }

  public boolean isAll() {
    if(_type==_TypeAll)
      return true;
    return false;
  }

  public boolean isActions() {
    if(_type==_TypeActions)
      return true;
    return false;
  }

  public boolean isImages() {
    if(_type==_TypeImages)
      return true;
    return false;
  }

  public boolean isRecipies() {
    if(_type==_TypeRecipies)
      return true;
    return false;
  }

  /**
   * The tag is checked before the cast, so calling the wrong accessor fails with this method's
   * name in the exception.
   */
  public AdvertAll asAll() {
   if(_type!=_TypeAll)
     throw new RuntimeException("AdvertData::asAll");
   return (AdvertAll)_ptrObj;
 }

  public AdvertActions asActions() {
   if(_type!=_TypeActions)
     throw new RuntimeException("AdvertData::asActions");
   return (AdvertActions)_ptrObj;
 }

  public AdvertImages asImages() {
   if(_type!=_TypeImages)
     throw new RuntimeException("AdvertData::asImages");
   return (AdvertImages)_ptrObj;
 }

  public AdvertRecipies asRecipies() {
   if(_type!=_TypeRecipies)
     throw new RuntimeException("AdvertData::asRecipies");
   return (AdvertRecipies)_ptrObj;
 }

  public static AdvertData createAll(final AdvertAll _v) {
   AdvertData _value=new AdvertData();
   _value._type=_TypeAll;
   _value._ptrObj=_v;
   return _value;
 }

  public static AdvertData createActions(final AdvertActions _v) {
   AdvertData _value=new AdvertData();
   _value._type=_TypeActions;
   _value._ptrObj=_v;
   return _value;
 }

  public static AdvertData createImages(final AdvertImages _v) {
   AdvertData _value=new AdvertData();
   _value._type=_TypeImages;
   _value._ptrObj=_v;
   return _value;
 }

  public static AdvertData createRecipies(final AdvertRecipies _v) {
   AdvertData _value=new AdvertData();
   _value._type=_TypeRecipies;
   _value._ptrObj=_v;
   return _value;
 }

  /**
   * The final else is reached only if _type holds none of the four constants, which the factories
   * never set.
   */
  public String toXML(String tag) {
 String _xml="";
 _xml+="<"+tag+">";
 if(_type==_TypeAll) {
   _xml+="<all>"+((AdvertAll)_ptrObj).toXML()+"</all>";
  }
 else
 if(_type==_TypeActions) {
   _xml+="<actions>"+((AdvertActions)_ptrObj).toXML()+"</actions>";
  }
 else
 if(_type==_TypeImages) {
   _xml+="<images>"+((AdvertImages)_ptrObj).toXML()+"</images>";
  }
 else
 if(_type==_TypeRecipies) {
   _xml+="<recipies>"+((AdvertRecipies)_ptrObj).toXML()+"</recipies>";
  }
 else
   throw new RuntimeException("AdvertData::toXML("+_type+")");
 _xml+="</"+tag+">";
 return _xml; }

  public String toXML()
 { return toXML("AdvertData"); }

  /**
   * This produces a one-key object such as {"images":...}, the shape fromJSON expects to read.
   */
  public String toJSON()
  { StringBuffer buf=new StringBuffer();
    buf.append("{");
    if(_type==_TypeAll) {
      buf.append("\""); buf.append("all"); buf.append("\":"); buf.append(((AdvertAll)_ptrObj).toJSON());                                  }
    else
    if(_type==_TypeActions) {
      buf.append("\""); buf.append("actions"); buf.append("\":"); buf.append(((AdvertActions)_ptrObj).toJSON());                                  }
    else
    if(_type==_TypeImages) {
      buf.append("\""); buf.append("images"); buf.append("\":"); buf.append(((AdvertImages)_ptrObj).toJSON());                                  }
    else
    if(_type==_TypeRecipies) {
      buf.append("\""); buf.append("recipies"); buf.append("\":"); buf.append(((AdvertRecipies)_ptrObj).toJSON());                                  }
    else
    throw new RuntimeException("AdvertData::toJSON()");
    buf.append("}");
    return buf.toString();                                       }
  /**
   * s must start with {" and the variant name must end with a quote just before the first colon.
   * For {"all":{...}} the colon is at index 6, so the name is substring(2,5) = all. The value
   * passed on runs from index 7 up to, but not including, the last brace, with prevPos raised by
   * 7.
   */
  public static AdvertData fromJSON(String s,int prevPos)
 { int ix=0;
   String var_name="";
   while(ix<s.length() && s.charAt(ix)!=':') ix++;
   if(ix>=s.length()) {
     CodeGenLog.error("Obiekt 'AdvertData' (variant) szukam ':' przed którym powinna być\u00a0nazwa wariantu w '\"' - nie znalazłem. Numer znaku w pliku: "+(prevPos+ix),0);
     throw new RuntimeException("AdvertData::fromJSON");
   }
   var_name=s.substring(2,ix-1);
   if(var_name.equals("all")) {
     s=s.substring(ix+1,s.length()-1);
     prevPos+=ix+1;
     AdvertData lrv=AdvertData.createAll(AdvertAll.fromJSON(s,prevPos));
    prevPos-=ix+1;
     return lrv;
   }
   if(var_name.equals("actions")) {
     s=s.substring(ix+1,s.length()-1);
     prevPos+=ix+1;
     AdvertData lrv=AdvertData.createActions(AdvertActions.fromJSON(s,prevPos));
    prevPos-=ix+1;
     return lrv;
   }
   if(var_name.equals("images")) {
     s=s.substring(ix+1,s.length()-1);
     prevPos+=ix+1;
     AdvertData lrv=AdvertData.createImages(AdvertImages.fromJSON(s,prevPos));
    prevPos-=ix+1;
     return lrv;
   }
   if(var_name.equals("recipies")) {
     s=s.substring(ix+1,s.length()-1);
     prevPos+=ix+1;
     AdvertData lrv=AdvertData.createRecipies(AdvertRecipies.fromJSON(s,prevPos));
    prevPos-=ix+1;
     return lrv;
   }
   // An unknown name is logged at the offset just past the opening brace and quote, then rejected.
   CodeGenLog.error("Obiekt 'AdvertData' (variant) rozpatruje wariant  '"+var_name+"' ktorego nie ma w strukturze. Numer znaku w pliku: "+(prevPos+2),0);
   throw new RuntimeException("AdvertData::fromJSON");
}
}
