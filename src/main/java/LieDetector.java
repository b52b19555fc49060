/*
 * Runs a MIDlet that gets a result from p, then moves the user through three screens:
 * instructions, a recording prompt and a result image. Each screen registers this object as its
 * listener, and actionPerformed switches screens by comparing the fired command with the five
 * command fields. Banner must run before firstform because firstform reads adResult. startApp
 * keeps that order and quits after a notice when adResult is null. The truth or liar picture
 * depends only on a random number, and nothing from the recording screen reaches thirdform.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class LieDetector extends MIDlet implements bf {

    private aw exitCommand;
    private aw recordCommand;
    private aw stopCommand;
    private aw backCommand;
    private Random random = new Random();
    private int screenSize;
    private by resultImage;
    private int sizeLevel;
    private p adLoader;
    private al adResult;
    private aw clickAdCommand;
    private by adImage;
    private String adText;

    public LieDetector() {
        this.exitCommand = new aw("Exit");
        this.recordCommand = new aw("Record");
        this.stopCommand = new aw("Stop");
        this.backCommand = new aw("Back");
        this.clickAdCommand = new aw("Click ad");
    }

    public void Banner() {
        adLoader = new p(61462, sizeLevel, this);
        adResult = adLoader.a();
        // Leaves adImage and adText untouched when adResult or its a_2() is null. Otherwise
        // exactly one is set: an a() of "image" converts the payload to adImage, and any other a()
        // casts it to String for adText.
        if (adResult != null) {
            if (adResult.a_2() == null) {
                return;
            } else if (adResult.a().equals("image")) {
                adImage = by.b((Image) adResult.a_2());
                return;
            } else {
                adText = (String) adResult.a_2();
            }
        }
    }

    public void nointernet() {
        av label = new av(1, 5, 0);
        label.a(false);
        label.a_13("No internet connection avilable");

        bw alert = new bw("No internet!");
        alert.a(new bv());
        alert.a(bo.a(500));
        alert.a("Center", label);
        alert.m(0);
        alert.a(5000L);
        alert.y();
    }

    public void thirdform() {
        // Gives 0 or 1. Even Integer.MIN_VALUE, whose absolute value stays negative, gives 0
        // because it is even.
        int randomNum = Math.abs(random.nextInt()) % 2;

        br resultLabel = new br("");
        resultLabel.a_11().a((by) null);
        resultLabel.a_11().e(0);
        resultLabel.d(4);

        try {
            if (randomNum == 0) {
                resultImage = by.a("/truth.png");
            } else {
                resultImage = by.a("/liar.png");
            }
            // Scales to 95% of screenSize, truncated: 240 gives 240 - 12 = 228. An exception from
            // loading or scaling is ignored, and the label is then shown without this image.
            resultImage = resultImage.b(screenSize - (int) (screenSize * 0.05));
            resultLabel.a(resultImage);
        } catch (Exception e) {
        }

        bt form3 = new bt("Result");
        form3.a(new bv());
        form3.a("Center", resultLabel);

        form3.f(backCommand);
        form3.f(exitCommand);
        form3.a(this);
        form3.y();
    }

    public void secondform() {
        bt form2 = new bt("Lie Detector");

        av status = new av("The program records your speech... \nWhen finished speaking, press the 'Stop'");
        status.a(false);
        status.j(false);

        form2.a(new bv());
        g controls = new g(stopCommand);
        controls.d(4);

        br spacer = new br(" ");
        form2.a("Center", status);
        form2.a("South", controls);
        form2.a("North", spacer);
        form2.f(exitCommand);
        form2.a(this);

        form2.y();
    }

    public void firstform() {
        g panel = new g(recordCommand);
        panel.d(4);

        bt form1 = new bt("Lie Detector");

        av label = new av("Click 'Record' and say one sentence. Then click 'Stop'. "
                + "The program will analyze your speech and say you're lying or not.");
        label.a(false);
        label.j(false);

        form1.a(new bv());
        form1.a("Center", label);
        form1.a("South", panel);

        // Needs adResult to be non-null. startApp reaches here only in that case, and Back returns
        // here with the same adResult. Normally only one of adImage and adText is non-null.
        if (adResult.a_2() != null) {
            g ad = new g(clickAdCommand);
            ad.a(adImage);
            ad.a_13(adText);
            ad.d(4);
            form1.a("North", ad);
            form1.f(clickAdCommand);
        }

        form1.f(exitCommand);
        form1.a(this);

        form1.y();
    }

    public void startApp() {
        aa.a(this);
        aa lcdui = aa.a();
        screenSize = lcdui.b_4();
        // Pick the ad size level from the screen width
        sizeLevel = 2;
        // The ifs are not chained with else, so the last true test wins. For example, 240 passes
        // 119, 167 and 215 and ends at 3, while values of 119 or less keep the initial 2.
        if (screenSize > 119) {
            sizeLevel = 1;
        } if (screenSize > 167) {
            sizeLevel = 2;
        } if (screenSize > 215) {
            sizeLevel = 3;
        } if (screenSize > 299) {
            sizeLevel = 4;
        }
        // An IOException while reading /lie.res is ignored, so startup goes on without applying
        // the resource.
        try {
            bq resources = bq.a("/lie.res");
            ag style = ag.a();
            style.a(resources.a_4(resources.a_2()[0]));
        } catch (IOException ex) {
        }
        Banner();

        // After nointernet the MIDlet destroys itself at once, so firstform never runs with a null
        // adResult.
        if (adResult == null) {
            nointernet();
            destroyApp(false);
            notifyDestroyed();
        } else {
            firstform();
        }

    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        try {
            // Any exception is swallowed, including the one a null adLoader would raise if
            // startApp never ran, so shutdown still continues.
            adLoader.b();
        } catch (Exception ex1) {
        }
    }

    public void actionPerformed(ak evt) {
        aw command = evt.a_2();
        // Commands are matched by identity against the instances made in the constructor. The
        // checks are separate ifs, but each fired command matches at most one field.
        if (command == exitCommand) {
            destroyApp(false);
            notifyDestroyed();
        }
        if (command == recordCommand) {
            secondform();
        }
        if (command == clickAdCommand) {
            adLoader.a_2();
        }
        if (command == stopCommand) {
            thirdform();
        }
        if (command == backCommand) {
            firstform();
        }
    }
}
