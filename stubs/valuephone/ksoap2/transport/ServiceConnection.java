// Stands in for the ksoap2 fork's valuephone.ksoap2.transport.ServiceConnection: one HTTP exchange.
package valuephone.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface ServiceConnection {

    void setRequestProperty(String key, String value) throws IOException;

    void setRequestMethod(String method) throws IOException;

    void connect() throws IOException;

    OutputStream openOutputStream() throws IOException;

    int getResponseCode() throws IOException;

    InputStream openInputStream() throws IOException;

    InputStream getErrorStream();

    void disconnect() throws IOException;
}
