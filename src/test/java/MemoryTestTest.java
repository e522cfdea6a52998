import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.List;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs MemoryTest in MicroEmulator's Headless host, reads the host's current screen and presses
 * commands as the soft keys do.
 */
public class MemoryTestTest {

    private DisplayAccess host;

    @Before
    public void start() throws Exception {
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[]{"--appclassloader", "system", "MemoryTest"});
        host = MIDletBridge.getMIDletAccess().getDisplayAccess();
        settle();
    }

    /**
     * Waits until the host has handled every screen change queued so far.
     */
    private void settle() throws InterruptedException {
        final Object done = new Object();
        synchronized (done) {
            host.getDisplay().callSerially(new Runnable() {
                public void run() {
                    synchronized (done) {
                        done.notify();
                    }
                }
            });
            done.wait(5000);
        }
    }

    @Test
    public void startShowsHome() {
        List home = (List) host.getCurrent();
        assertEquals("Home", home.getTitle());
        assertEquals(5, home.size());
        String[] entries = {"Magic 1", "Magic 2", "Magic 3", "About", "Help"};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(entries[i], home.getString(i));
        }
    }
}
