/*
 * JUnit tests that start MemoryTest in MicroEmulator's Headless host and drive it the way a user
 * would. choose selects an entry of the Home list, and press fires a command found by its label.
 * Both then call settle, so every assertion reads the screen the app has already switched to. The
 * tests check results through the current screen's title and the text of its first item, and
 * sometimes through MemoryTest's own fields or lifecycle calls.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Screen;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Runs MemoryTest in MicroEmulator's Headless host, reads the host's current screen and presses
 * commands as the soft keys do.
 */
public class MemoryTestTest {

    /**
     * Set in start and used by every helper both to read the current screen and to send commands
     * to it.
     */
    private DisplayAccess host;

    @Before
    public void start() throws Exception {
        // Must be set before Headless.main runs, so the host can start without a display device.
        System.setProperty("java.awt.headless", "true");
        // The system class loader lets the tests cast MIDletBridge.getCurrentMIDlet() to
        // MemoryTest, because both then come from the same loader.
        Headless.main(new String[]{"--appclassloader", "system", "MemoryTest"});
        host = MIDletBridge.getMIDletAccess().getDisplayAccess();
        // Without this, startShowsHome could read the screen before Home has become current.
        settle();
    }

    /**
     * Waits until the host has handled every screen change queued so far.
     */
    private void settle() throws InterruptedException {
        final Object done = new Object();
        // The lock is held from before callSerially until wait releases it, so the Runnable cannot
        // notify before this thread waits and the wake-up is never lost.
        synchronized (done) {
            host.getDisplay().callSerially(new Runnable() {
                public void run() {
                    synchronized (done) {
                        done.notify();
                    }
                }
            });
            // Returns after at most five seconds even if the Runnable never ran, and the caller is
            // not told which case happened.
            done.wait(5000);
        }
    }

    /**
     * Chooses an entry of the Home list, as the select key does.
     */
    private void choose(String entry) throws InterruptedException {
        // Throws ClassCastException if the current screen is not a List.
        List home = (List) host.getCurrent();
        for (int i = 0; i < home.size(); i++) {
            if (home.getString(i).equals(entry)) {
                // If no entry matches, the selection stays as it was and the select key below
                // still fires on it.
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
        // Holds the commands of the current screen as the device UI sees them, which are the ones
        // its soft keys can press.
        Vector commands = host.getCurrentUI().getCommandsUI();
        for (int i = 0; i < commands.size(); i++) {
            if (((CommandUI) commands.elementAt(i)).getCommand().getLabel().equals(label)) {
                host.commandAction(((CommandUI) commands.elementAt(i)).getCommand(), host.getCurrent());
                settle();
                // Only the first command with a matching label fires.
                return;
            }
        }
        fail("no command " + label);
    }

    /**
     * The text of the current form's first item.
     */
    private String text() {
        // Throws ClassCastException when the current screen is not a Form or its first item is not
        // a StringItem.
        return ((StringItem) ((Form) host.getCurrent()).get(0)).getText();
    }

    private String title() {
        return ((Screen) host.getCurrent()).getTitle();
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
        // Leaves the first puzzle partway through, so re-entering must reset the row counter.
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

    @Test
    public void magic1ShowsFiveRowsThenTheNameInEachOfThem() throws Exception {
        choose("Magic 1");
        press("Next");
        // Pressing Ans before the rows are done must only give the "Complete viewing" reminder.
        press("Ans");
        assertTrue(text().startsWith("Complete viewing"));
        // Every one of the ten sets, as the game draws it into answerIndex.
        for (int set = 0; set < 10; set++) {
            ((MemoryTest) MIDletBridge.getCurrentMIDlet()).answerIndex = set;
            String[] rows = new String[5];
            for (int row = 0; row < 5; row++) {
                press("Next");
                // Newlines are added at both ends so the later search matches only a whole line.
                // For example, the answer "Ann" would not count as found inside the line "Anna".
                rows[row] = "\n" + text() + "\n";
            }
            press("Next");
            assertEquals("Press ans to get the answer.", text());
            press("Ans");
            assertTrue(text().startsWith("Answer is: "));
            // Takes the name between the prefix and the first newline. For "Answer is: X\n…" this
            // gives "X".
            String answer = text().substring("Answer is: ".length(), text().indexOf('\n'));
            for (int row = 0; row < 5; row++) {
                assertTrue("set " + set + " row " + row, rows[row].indexOf("\n" + answer + "\n") >= 0);
            }
        }
    }

    @Test
    public void magic2CountsTheAskedElementOverTheFiveRows() throws Exception {
        choose("Magic 2");
        press("Next");
        press("Ans");
        assertTrue(text().startsWith("Complete viewing"));
        String rows = "";
        for (int row = 0; row < 5; row++) {
            press("Next");
            rows += text();
        }
        press("Next");
        // The asked element is the text between the first and the last double quote of the
        // question.
        String element = text().substring(text().indexOf('"') + 1, text().lastIndexOf('"'));
        int count = 0;
        // Counts whole lines across all five rows, ignoring case, and the app's count must match
        // it exactly.
        String[] names = rows.split("\n");
        for (int i = 0; i < names.length; i++) {
            if (names[i].equalsIgnoreCase(element)) {
                count++;
            }
        }
        press("Ans");
        assertEquals("Answer: " + count + "\n", text());
    }

    @Test
    public void magic3AcceptsOnlyTheImageNameCommonToTheCollections() throws Exception {
        choose("Magic 3");
        // The titles are compared exactly as the app spells them.
        String[] titles = {"Collectons-1", "Collections-2", "Collections-3"};
        for (int i = 0; i < titles.length; i++) {
            Form collection = (Form) host.getCurrent();
            assertEquals(titles[i], collection.getTitle());
            assertEquals(5, collection.size());
            for (int j = 0; j < collection.size(); j++) {
                assertNotNull(((ImageItem) collection.get(j)).getImage());
            }
            press("Next");
        }
        Form entry = (Form) host.getCurrent();
        assertEquals("User's Answer", entry.getTitle());
        // Both the empty answer and the one with a doubled space must be rejected. The same Form
        // object stays current, and its second item reports the error.
        String[] wrong = {"", "Imaginary  Ball"};
        for (int i = 0; i < wrong.length; i++) {
            ((TextField) entry.get(0)).setString(wrong[i]);
            press("Ok");
            assertSame(entry, host.getCurrent());
            assertTrue(((StringItem) entry.get(1)).getText().startsWith("Wrong Answer :("));
        }
        ((TextField) entry.get(0)).setString("imaginary ball");
        press("Ok");
        assertEquals("Result", title());
        assertEquals("Well Done!!!!!", ((StringItem) ((Form) host.getCurrent()).get(1)).getText());
    }

    @Test
    public void aboutAndHelpShowTheirAlertsOverHome() throws Exception {
        String[] entries = {"About", "Help"};
        String[] texts = {"App Name: Magic Brain", "Magic Brain application"};
        for (int i = 0; i < entries.length; i++) {
            choose(entries[i]);
            assertTrue(((Alert) host.getCurrent()).getString().startsWith(texts[i]));
            // Dismissing each alert must bring back Home and not the screen behind it.
            press("OK");
            assertEquals("Home", title());
        }
    }

    @Test
    public void startAfterPauseKeepsTheScreenAndStartWithoutPauseShowsHome() throws Exception {
        choose("Magic 1");
        press("Next");
        String row = text();
        MIDletAccess midlet = MIDletBridge.getMIDletAccess();
        // Calls the lifecycle methods directly, as the host would on a pause and resume.
        midlet.pauseApp();
        midlet.startApp();
        settle();
        assertEquals("Set 1", title());
        assertEquals(row, text());
        // A second startApp with no pause before it must rebuild Home.
        midlet.startApp();
        settle();
        assertEquals("Home", title());
    }

    @Test
    public void exitOnAGameScreenEndsTheMIDlet() throws Exception {
        choose("Magic 1");
        press("Exit");
        // Passes once the host no longer reports MemoryTest as the current MIDlet.
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof MemoryTest);
    }
}
