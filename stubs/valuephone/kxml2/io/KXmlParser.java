// Stands in for the kxml2 fork's valuephone.kxml2.io.KXmlParser: Android's own kxml2 pull parser does the parsing.
package valuephone.kxml2.io;

public class KXmlParser extends com.android.org.kxml2.io.KXmlParser {
}
