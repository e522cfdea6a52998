import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Vector;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.microemu.device.ui.CommandUI;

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

    /**
     * Chooses an entry of the Home list, as the select key does.
     */
    private void choose(String entry) throws InterruptedException {
        List home = (List) host.getCurrent();
        for (int i = 0; i < home.size(); i++) {
            if (home.getString(i).equals(entry)) {
                home.setSelectedIndex(i, true);
            }
        }
        host.commandAction(List.SELECT_COMMAND, home);
        settle();
    }

    /**
     * Presses the command with this label on the current screen, as its soft key does.
     */
    private void press(String label) throws InterruptedException {
        Vector commands = host.getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); i++) {
            if (((CommandUI) commands.elementAt(i)).getCommand().getLabel().equals(label)) {
                host.commandAction(((CommandUI) commands.elementAt(i)).getCommand(), host.getCurrent());
                settle();
                return;
            }
        }
        fail("no command " + label);
    }

    /**
     * The text of the current form's first item.
     */
    private String text() {
        return ((StringItem) ((Form) host.getCurrent()).get(0)).getText();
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

    @Test
    public void magic2BackStartsTheNewPuzzleFromItsFirstRow() throws Exception {
        choose("Magic 2");
        press("Next");
        press("Next");
        press("Back");
        choose("Magic 2");
        // Five rows of the new puzzle come before its question.
        for (int row = 1; row <= 5; row++) {
            press("Next");
            assertFalse(text().startsWith("How many"));
        }
        press("Next");
        assertTrue(text().startsWith("How many"));
    }
}
