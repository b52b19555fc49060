// Stand-in for the ad network's SDK: fetches one ad over HTTP from ad.url.
import java.io.*;
import javax.microedition.io.*;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

class p {
    String url = System.getProperty("ad.url");
    MIDlet midlet;
    HttpConnection connection;

    p(int zone, int sizeLevel, MIDlet midlet) {
        this.midlet = midlet;
    }

    al a() {
        try {
            connection = (HttpConnection) Connector.open(url);
            InputStream in = connection.openInputStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0;) {
                data.write(b);
            }
            byte[] bytes = data.toByteArray();
            al ad = new al();
            ad.kind = ("" + connection.getType()).startsWith("image/") ? "image" : "text";
            if (bytes.length > 0) {
                ad.content = ad.kind.equals("image") ? Image.createImage(bytes, 0, bytes.length) : new String(bytes);
            }
            return ad;
        } catch (Exception e) {
            return null;
        }
    }

    void a_2() {
        try {
            midlet.platformRequest(url);
        } catch (ConnectionNotFoundException e) {
        }
    }

    void b() throws IOException {
        connection.close();
    }
}

class al {
    String kind;
    Object content;

    String a() {
        return kind;
    }

    Object a_2() {
        return content;
    }
}
