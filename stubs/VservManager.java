/*
 * Stand-in for the ad SDK that MemoryTest calls; the SDK itself is not rebuilt. It shows no ad.
 * showAtStart lets the app start at once and showAtEnd ends the MIDlet.
 */
import java.lang.reflect.Method;
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    /**
     * Set once the start-up call is done; MemoryTest.startApp then starts the app itself.
     */
    public static boolean startMainApp = false;
    private MIDlet midlet;

    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    public void showAtStart() {
        startMainApp = true;
        // MIDlet.resumeRequest does nothing in the emulator, so startApp is run here once more.
        try {
            Method startApp = MIDlet.class.getDeclaredMethod("startApp", new Class[0]);
            startApp.setAccessible(true);
            startApp.invoke(midlet, new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
