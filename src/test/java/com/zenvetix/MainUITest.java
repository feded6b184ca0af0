/*
 * Drives the running program by sending packets from the loopback service through Program, then
 * reads the Swing tables, popups, saved settings and the local HTTP endpoint. All tests share one
 * App instance, so each test changes live settings and puts back what later tests would trip over.
 * Row 0 of each log table is expected to hold the newest entry.
 */
package com.zenvetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvetix.notifier.managers.Settings;
import com.zenvetix.shared.packet.server.PortalPacket;
import com.zenvetix.ui.RCheckBox;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.swing.JButton;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The main window's screens and popups, fed through the program's own client.
 */
public class MainUITest {

    /**
     * An event body whose key the tests expect to show as "Cube God Spawned!". Its settings entry
     * is the one under id 22009, which cubeGodFlags switches.
     */
    private static final String CUBE_GOD = "{\"key\":\"s.cube_god.new.0\"}";

    /**
     * Starts the program if needed and returns the first table in the main window whose last
     * column header matches: "Event" gives the event log and "Y" the portal log. With no match,
     * get() throws NoSuchElementException.
     */
    private static JTable table(String lastColumn) throws Exception {
        Program.start();
        return Program.find(App.instance.mainUI, JTable.class).stream()
                .filter(t -> t.getColumnName(t.getColumnCount() - 1).equals(lastColumn)).findFirst().get();
    }

    /**
     * Writes straight into the shared live settings, so the values stay for every later test until
     * changed again.
     */
    private static void cubeGodFlags(boolean log, boolean notif) {
        Settings.Event cube = App.instance.settings.newEvents.get(22009);
        cube.log = log;
        cube.notif = notif;
    }

    @Test
    public void eventPassingFiltersIsLoggedAndPopsUp() throws Exception {
        Program.loggedIn();
        cubeGodFlags(true, true);
        JTable log = table("Event");
        // Counting rows before sending lets the wait look for exactly one new row, even with rows
        // left by earlier tests.
        int rows = log.getRowCount();
        Program.send(Program.event("USWest", "Medusa", 40, CUBE_GOD));
        Program.waitFor("event row", () -> log.getRowCount() == rows + 1);
        // Columns read here are 1 for the server, 2 for the realm and 4 for the event text.
        assertEquals("Cube God Spawned!", log.getValueAt(0, 4));
        assertEquals("Medusa", log.getValueAt(0, 2));
        // The popup is found by a label containing "USWest at Medusa", and exactly one such
        // visible notification window is expected.
        Program.waitFor("event popup", () -> Program.popups("USWest at Medusa") == 1);
    }

    @Test
    public void filteredEventsAddNoRow() throws Exception {
        Program.loggedIn();
        Settings settings = App.instance.settings;
        // Notifications are off here so this test leaves no popups for other tests to count.
        cubeGodFlags(true, false);
        settings.events.popFilter = true;
        settings.events.populationFilter = 50;
        settings.servers.usEast = false;
        JTable log = table("Event");
        int rows = log.getRowCount();
        try {
            // Each of the first three events fails one filter. Population 51 is over the limit of
            // 50, USEast is switched off, and the hermit-god key is not the enabled entry. The
            // fourth event, with population 50, passes, which shows the limit is inclusive.
            Program.send(Program.event("USWest", "Pirate", 51, CUBE_GOD));
            Program.send(Program.event("USEast", "Pirate", 10, CUBE_GOD));
            Program.send(Program.event("USWest", "Pirate", 10, "{\"key\":\"s.hermit_god.new.0\"}"));
            Program.send(Program.event("USWest", "Sprite", 50, CUBE_GOD));
            // Waiting for the Sprite row and then checking for a single new row relies on the
            // events being handled in the order sent, so the three earlier ones have been dropped
            // by then.
            Program.waitFor("the passing event", () -> log.getRowCount() > rows && "Sprite".equals(log.getValueAt(0, 2)));
            assertEquals(rows + 1, log.getRowCount());
        } finally {
            settings.events.popFilter = false;
            settings.servers.usEast = true;
        }
    }

    @Test
    public void portalIsLogged() throws Exception {
        Program.loggedIn();
        JTable log = table("Y");
        // One packet object is sent twice with only the name changed. The test relies on sendTCP
        // writing the fields at the moment of the call, so the two rows differ.
        PortalPacket pp = new PortalPacket();
        pp.server = "EUWest";
        pp.portalName = "Snake Pit Portal";
        pp.pop = 12;
        pp.x = 5;
        pp.y = 6;
        Program.send(pp);
        pp.portalName = "Spider Den Portal";
        Program.send(pp);
        // The later Spider Den row is expected on top, with Snake Pit below it.
        Program.waitFor("portal rows", () -> log.getRowCount() > 1 && "Spider Den Portal".equals(log.getValueAt(0, 3)));
        assertEquals("Snake Pit Portal", log.getValueAt(1, 3));
        assertEquals("EUWest", log.getValueAt(0, 1));
        // Column 5 holds the Y value as a Short, so the expected value is cast; an Integer 6 would
        // not be equal.
        assertEquals((short) 6, log.getValueAt(0, 5));
    }

    @Test
    public void settingsSavedWithSaveComeBackOnLoad() throws Exception {
        Program.start();
        boolean showDeath = App.instance.settings.events.showDeath;
        // The event-flag table is the one whose last column is "Notif". Its column 1 holds the
        // event name and column 3 the notif flag.
        JTable eventFlags = Program.find(App.instance.mainUI, JTable.class).stream()
                .filter(t -> t.getColumnName(t.getColumnCount() - 1).equals("Notif")).findFirst().get();
        // Every click and value change runs on the event thread. Save comes last so it writes all
        // the changes before Settings.load reads them back.
        SwingUtilities.invokeAndWait(() -> {
            Program.named(RCheckBox.class, "showDeath").doClick();
            Program.named(RCheckBox.class, "euNorth2").doClick();
            Program.named(JSpinner.class, "populationFilter").setValue(321);
            for (int row = 0; row < eventFlags.getRowCount(); row++) {
                if (eventFlags.getValueAt(row, 1).equals("Pentaract")) eventFlags.setValueAt(true, row, 3);
            }
            Program.named(JButton.class, "save").doClick();
        });
        Settings loaded = Settings.load();
        // showDeath was toggled once, so its inverse is expected. euNorth2 is expected to go from
        // on to off after one click, and the Pentaract row is expected to come back as entry
        // 22019.
        assertEquals(!showDeath, loaded.events.showDeath);
        assertEquals(false, loaded.servers.euNorth2);
        assertEquals(321, loaded.events.populationFilter);
        assertTrue(loaded.newEvents.get(22019).notif);
        // Only these two toggles are put back in the live settings.
        App.instance.settings.events.showDeath = showDeath;
        App.instance.settings.servers.euNorth2 = true;
    }

    /**
     * Reads the text the program serves on localhost port 7898 at /rb/selectedEvent.
     */
    private static String selectedEvent() throws Exception {
        try (InputStream in = new URL("http://localhost:7898/rb/selectedEvent").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void selectedEventAnswersTheSelectedRowsServer() throws Exception {
        Program.loggedIn();
        // With no row selected the endpoint is expected to answer "none"; once a row is selected
        // it answers that row's server.
        assertEquals("none", selectedEvent());
        cubeGodFlags(true, false);
        JTable log = table("Event");
        Program.send(Program.event("EUNorth", "Lich", 20, CUBE_GOD));
        Program.waitFor("event row", () -> log.getRowCount() > 0 && "EUNorth".equals(log.getValueAt(0, 1)));
        SwingUtilities.invokeAndWait(() -> log.setRowSelectionInterval(0, 0));
        assertEquals("EUNorth", selectedEvent());
    }
}
