/*
 * Runs the LieDetector MIDlet headlessly in MicroEmulator and checks each screen as one string of
 * its title, item labels and command labels, each followed by ";", matched as a regex. A local
 * HTTP server, started once and kept for all tests, returns the static ad text, so a test can
 * change the ad before launching. press fires a soft-key command on the current form and then
 * polls the display until a different form's string matches. start launches the MIDlet and waits
 * for its first form. Chained tests reuse the static form left by the step before, so their calls
 * must follow the screen order.
 */
import static org.junit.Assert.*;
import static org.microemu.MIDletBridge.*;

import com.sun.net.httpserver.HttpServer;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.Vector;
import java.util.concurrent.*;
import javax.microedition.lcdui.*;
import org.junit.*;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

public class LieDetectorTest {
    static String[] run = { "--rms", "memory", "--appclassloader", "system", "LieDetector" };
    /**
     * "Record" appears twice because the button item's label and its soft-key command are both
     * listed; [^;]* lets the instructions be any length without a semicolon.
     */
    static String first = "Lie Detector;Buy now;Click 'Record'[^;]*;Record;Record;Click ad;Exit;";
    static HttpServer server;
    static String ad;
    static Form form;

    @Before
    public void serveTextAd() throws Exception {
        if (server == null) {
            // Port 0 lets the system pick a free port.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", x -> {
                x.sendResponseHeaders(200, 0);
                // ad is read on each request, so a value set before start is the one served.
                x.getResponseBody().write(ad.getBytes());
                x.close();
            });
            server.start();
        }
        System.setProperty("ad.url", "http:/" + server.getAddress());
        ad = "Buy now";
    }

    // Fires a soft key's command; waits for a new form whose labels match.
    static void press(String label, String pattern) throws Exception {
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        // While form is null nothing is fired; a null label also fires nothing, since no label
        // equals null.
        for (Object c : form == null ? new Vector<>() : (Vector<?>) commands.invoke(form)) {
            if (((Command) c).getLabel().equals(label)) {
                getMIDletAccess().getDisplayAccess().commandAction((Command) c, form);
            }
        }
        String shown = "";
        // A null pattern skips waiting; otherwise 100 polls of 50 ms give about five seconds
        // before the assertion fails with the last string shown.
        for (int i = 0; pattern != null && !shown.matches(pattern); i++, Thread.sleep(50)) {
            assertTrue(shown, i < 100);
            try {
                Object d = Display.getDisplay(getCurrentMIDlet()).getCurrent();
                // Only a form other than the last one seen counts, so the previous screen cannot
                // satisfy the pattern.
                if (d != form && d instanceof Form) {
                    form = (Form) d;
                    shown = form.getTitle() + ";";
                    for (int j = 0; j < form.size(); j++) {
                        shown += form.get(j).getLabel() + ";";
                    }
                    for (Object c : (Vector<?>) commands.invoke(form)) {
                        shown += ((Command) c).getLabel() + ";";
                    }
                }
            } catch (NullPointerException betweenTwoMidlets) {
            }
        }
    }

    static void start(String pattern) throws Exception {
        Headless.main(run);
        press(null, pattern);
    }

    @Test
    public void startShowsTheAdInstructionsRecordAndExit() throws Exception {
        start(first);
        assertNotNull(ag.theme);
        // An empty ad body drops the ad label from the first form.
        ad = "";
        start("Lie Detector;Click 'Record'[^;]*;Record;Record;Exit;");
    }

    @Test
    public void noConnectionShowsTheDialogForFiveSecondsThenEnds() throws Exception {
        // With no ad URL the ad fetch fails and the no-connection dialog is shown.
        System.clearProperty("ad.url");
        // The launch is expected not to return while the dialog shows, so it runs on its own
        // thread.
        Thread starting = new Thread(() -> Headless.main(run));
        starting.start();
        press(null, "No internet!;No internet connection avilable;");
        starting.join(4500);
        // Still running after 4.5 s shows the dialog stays up for about five seconds.
        assertTrue(starting.isAlive());
        starting.join();
        assertFalse(getCurrentMIDlet() instanceof LieDetector);
    }

    @Test
    public void recordShowsTheRecordingForm() throws Exception {
        start(first);
        press("Record", "Lie Detector; ;The program records[^;]*;Stop;Stop;Exit;");
    }

    @Test
    public void stopShowsTheTruthOrTheLiarPicture() throws Exception {
        recordShowsTheRecordingForm();
        press("Stop", "Result;;Back;Exit;");
        Image picture = ((ImageItem) form.get(0)).getImage();
        int[] pixel = new int[1];
        picture.getRGB(pixel, 0, 1, 0, 0, 1, 1);
        // The top-left pixel is one of two opaque colours, and the width is 168.
        assertTrue(pixel[0] == 0xFF00A000 || pixel[0] == 0xFFD00000);
        assertEquals(168, picture.getWidth());
    }

    @Test
    public void backShowsTheFirstFormWithTheAd() throws Exception {
        stopShowsTheTruthOrTheLiarPicture();
        press("Back", first);
    }

    @Test
    public void clickAdOpensTheAdsAddress() throws Exception {
        LinkedBlockingQueue<String> opened = new LinkedBlockingQueue<>();
        Message.addListener((level, title, text, e) -> opened.add(text));
        start(first);
        press("Click ad", null);
        // poll gives null after five seconds with nothing opened, and the test then fails.
        assertTrue(opened.poll(5, TimeUnit.SECONDS).endsWith(System.getProperty("ad.url")));
    }

    @Test
    public void exitEndsTheMidlet() throws Exception {
        start(first);
        press("Exit", null);
        assertFalse(getCurrentMIDlet() instanceof LieDetector);
    }
}
