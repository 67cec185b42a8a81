// Stands in for the kxml2 fork's valuephone.kxml2.io.KXmlSerializer: Android's own kxml2 serializer does the writing.
package valuephone.kxml2.io;

public class KXmlSerializer extends com.android.org.kxml2.io.KXmlSerializer {
}
