// Stand-in for the obfuscated UI toolkit: a plain renderer handing on to MIDP's lcdui.
import java.io.*;
import java.util.*;
import javax.microedition.lcdui.*;
import javax.microedition.midlet.MIDlet;

class aw extends Command {
    aw(String label) {
        super(label, SCREEN, 1);
    }
}

interface bf {
    void actionPerformed(ak evt);
}

class ak {
    aw command;

    ak(aw command) {
        this.command = command;
    }

    aw a_2() {
        return command;
    }
}

// A component is an ImageItem whose label is its text.
class aj extends ImageItem {
    aw command;

    aj(String text, int appearance) {
        super(text, null, 0, null, appearance);
    }

    void a(by icon) {
        setImage(icon == null ? null : icon.image);
    }

    void a_13(String text) {
        setLabel(text);
    }

    void d(int alignment) {
        setLayout(alignment == 4 ? LAYOUT_CENTER : 0);
    }
}

// lcdui draws no item backgrounds.
class Style {
    void a(by image) {
    }

    void e(int transparency) {
    }
}

class br extends aj {
    br(String text) {
        super(text, PLAIN);
    }

    Style a_11() {
        return new Style();
    }
}

class g extends aj {
    g(aw command) {
        super(command.getLabel(), BUTTON);
        this.command = command;
    }
}

class av extends aj {
    av(String text) {
        super(text, PLAIN);
    }

    av(int rows, int columns, int constraint) {
        super(null, PLAIN);
    }

    void a(boolean editable) {
    }

    void j(boolean scrolls) {
    }
}

class bv extends Hashtable {
}

class bt extends Form {
    bv layout;

    bt(String title) {
        super(title);
    }

    void a(bv layout) {
        this.layout = layout;
    }

    void a(Object constraint, aj component) {
        layout.put(constraint, component);
        // MicroEmulator can't focus items, so buttons go on the soft keys.
        if (component.command != null) {
            addCommand(component.command);
        }
    }

    void f(aw command) {
        addCommand(command);
    }

    void a(bf listener) {
        setCommandListener((command, displayable) -> listener.actionPerformed(new ak((aw) command)));
    }

    void y() {
        for (String place : new String[] { "North", "Center", "South" }) {
            if (layout.get(place) != null) {
                append((Item) layout.get(place));
            }
        }
        aa.display.setCurrent(this);
    }
}

// lcdui has no transitions or dialog modes.
class bw extends bt {
    long timeout;

    bw(String title) {
        super(title);
    }

    void a(bo transition) {
    }

    void m(int mode) {
    }

    void a(long timeout) {
        this.timeout = timeout;
    }

    void y() {
        super.y();
        try {
            Thread.sleep(timeout);
        } catch (InterruptedException e) {
        }
    }
}

class bo {
    static bo a(int milliseconds) {
        return new bo();
    }
}

class aa {
    static Display display;

    static void a(MIDlet midlet) {
        display = Display.getDisplay(midlet);
    }

    static aa a() {
        return new aa();
    }

    int b_4() {
        return new Form(null).getWidth();
    }
}

class ag {
    static Hashtable theme;

    static ag a() {
        return new ag();
    }

    void a(Hashtable theme) {
        ag.theme = theme;
    }
}

// One theme of key=value lines, named by its key "name".
class bq extends Properties {
    static bq a(String path) throws IOException {
        InputStream in = bq.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException(path);
        }
        bq theme = new bq();
        theme.load(in);
        return theme;
    }

    String[] a_2() {
        return new String[] { getProperty("name") };
    }

    Hashtable a_4(String name) {
        return name.equals(getProperty("name")) ? this : null;
    }
}

class by {
    Image image;

    static by b(Image image) {
        by picture = new by();
        picture.image = image;
        return picture;
    }

    static by a(String path) throws IOException {
        return b(Image.createImage(path));
    }

    by b(int width) {
        int w = image.getWidth(), h = image.getHeight(), height = h * width / w;
        int[] from = new int[w * h], to = new int[width * height];
        image.getRGB(from, 0, w, 0, 0, w, h);
        for (int i = 0; i < to.length; i++) {
            to[i] = from[i / width * h / height * w + i % width * w / width];
        }
        return b(Image.createRGBImage(to, width, height, true));
    }
}
