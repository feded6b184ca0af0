/*
 * Checks how the realm tracker's buttons react to what the service sends: connect info, realm
 * info, "gos" quest updates, beacons, closed realms and unknown names. Each test sends through
 * Program and polls a button's fields or state. The click test answers the relay request with a
 * local HTTP server on port 7899. The assertions read the gos text as gos:population:quest object
 * type:quests left:flags.
 */
package com.zenvetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.sun.net.httpserver.HttpServer;
import com.zenvetix.notifier.managers.Settings;
import com.zenvetix.shared.packet.server.RealmConnectInfoPacket;
import com.zenvetix.shared.packet.server.RealmInfoPacket;
import com.zenvetix.ui.RealmButton;
import com.zenvetix.ui.RealmButton.UpdateState;
import com.zenvetix.ui.ServerPanel;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The Realm Tracker's buttons, fed through the program's own client.
 */
public class RealmButtonTest {

    /**
     * Looks up a button in the main window's realmBtns map, first by server and then by realm.
     */
    private static RealmButton button(String server, String realm) {
        return App.instance.mainUI.realmBtns.get(server).get(realm);
    }

    private static RealmConnectInfoPacket connectInfo(String server, String realm, String host) {
        RealmConnectInfoPacket rci = new RealmConnectInfoPacket();
        rci.server = server;
        rci.realm = realm;
        rci.rec_host = host;
        return rci;
    }

    /**
     * Sends a gos event text with population 1 and waits until the button's state equals the
     * expected one. The population read back comes from the text, as the Medusa check with 45
     * shows. Callers alternate the expected state, so each wait proves the new text was handled
     * rather than left over from the last one.
     */
    private static void gos(String server, String realm, String text, UpdateState expected) throws Exception {
        Program.send(Program.event(server, realm, 1, text));
        Program.waitFor(text + " -> " + expected, () -> button(server, realm).state == expected);
    }

    @Test
    public void connectInfoAddsEnabledButtonAndStoresHost() throws Exception {
        Program.loggedIn();
        Program.send(connectInfo("USWest2", "Medusa", "medusa.usw2.test"));
        // The button is fetched right after sending, so it is expected to exist in realmBtns
        // before the packet is handled. The packet then enables it and puts it into the USWest2
        // panel.
        RealmButton btn = button("USWest2", "Medusa");
        Program.waitFor("button in panel", () -> btn.isEnabled() && btn.getParent() != null);
        assertSame(App.instance.mainUI.realmsPanel.get("USWest2"), btn.getParent());
        // The host is stored in the settings, first by server and then by realm.
        assertEquals("medusa.usw2.test", App.instance.settings.realmConnectInfo.get("USWest2").get("Medusa"));
    }

    @Test
    public void realmInfoAndGosSetQuestAndPanelSortsByQuestsLeft() throws Exception {
        Program.loggedIn();
        RealmInfoPacket rip = new RealmInfoPacket();
        rip.server = "EUWest";
        rip.realm = "Pirate";
        rip.pop = 30;
        rip.questObjectType = 22009;
        rip.heroesLeft = 9;
        Program.send(rip);
        // Titan, with 120 quests left, is expected to be inaccessible and, as the last assertion
        // checks, kept out of the panel.
        gos("EUWest", "Titan", "gos:20:22009:120:0", UpdateState.Innaccessible);
        gos("EUWest", "Medusa", "gos:45:22000:5:0", UpdateState.Updated);
        RealmButton pirate = button("EUWest", "Pirate");
        RealmButton medusa = button("EUWest", "Medusa");
        assertEquals(30, pirate.pop);
        // Quest object type 22009 is expected to be named "Cube God" and 22000 "Grand Sphinx".
        assertEquals("Cube God", pirate.questName);
        assertEquals(9, pirate.quest_left);
        assertEquals(45, medusa.pop);
        assertEquals("Grand Sphinx", medusa.questName);
        assertEquals(5, medusa.quest_left);

        ServerPanel panel = App.instance.mainUI.realmsPanel.get("EUWest");
        // Pirate, with 9 quests left, is expected ahead of Medusa, with 5.
        Program.waitFor("sorted panel", () -> panel.getComponentCount() > 1
                && panel.getComponent(0) == pirate && panel.getComponent(1) == medusa);
        assertFalse(Arrays.asList(panel.getComponents()).contains(button("EUWest", "Titan")));
    }

    @Test
    public void eachRealmTrackerFilterMakesTheButtonInaccessible() throws Exception {
        Program.loggedIn();
        Settings.Events events = App.instance.settings.events;
        JSpinner maxQuests = Program.named(JSpinner.class, "maxQuestFilter");
        try {
            // The spinner is set on the event thread; the final assertion shows the value reaches
            // events.maxQuestFilter.
            SwingUtilities.invokeAndWait(() -> maxQuests.setValue(7));
            // 8 quests against a limit of 7 fails and exactly 7 passes, so the limit is inclusive.
            gos("EUSouth", "Medusa", "gos:10:22009:8:0", UpdateState.Innaccessible);
            gos("EUSouth", "Medusa", "gos:10:22009:7:0", UpdateState.Updated);
            // The must-have flags are set straight on the live settings, and the last gos field
            // carries the realm's flags. With shouldHaveInc on, FLAG_VIAL alone fails and FLAG_INC
            // passes.
            events.shouldHaveInc = true;
            gos("EUSouth", "Medusa", "gos:10:22009:1:" + RealmInfoPacket.FLAG_VIAL, UpdateState.Innaccessible);
            gos("EUSouth", "Medusa", "gos:10:22009:1:" + RealmInfoPacket.FLAG_INC, UpdateState.Updated);
            events.shouldHaveInc = false;
            // With shouldHaveRune on, flags 0 fail and FLAG_RUNE_SWORD passes.
            events.shouldHaveRune = true;
            gos("EUSouth", "Medusa", "gos:10:22009:1:0", UpdateState.Innaccessible);
            gos("EUSouth", "Medusa", "gos:10:22009:1:" + RealmInfoPacket.FLAG_RUNE_SWORD, UpdateState.Updated);
        } finally {
            // Reset in finally so a failing step cannot leave the filters on for later tests that
            // share the program.
            events.shouldHaveInc = false;
            events.shouldHaveRune = false;
            SwingUtilities.invokeAndWait(() -> maxQuests.setValue(100));
        }
        assertEquals(100, events.maxQuestFilter);
    }

    @Test
    public void beaconsAreNamed() throws Exception {
        Program.loggedIn();
        // Of the three ids, only the first and third are expected to be named, joined by ", ",
        // with 1234 left out.
        Program.send(Program.event("EUSouth", "Pirate", 1, "beacons:52984,1234,52985"));
        Program.waitFor("beacons", () -> button("EUSouth", "Pirate").beacons
                .equals("Sprite Forest (Fey Beacon), Carboniferous (Prehistoric Beacon)"));
    }

    @Test
    public void closedRealmClearsQuest() throws Exception {
        Program.loggedIn();
        // Setting 6 quests first makes the later clearing visible.
        gos("USSouth", "Medusa", "gos:10:22009:6:0", UpdateState.Updated);
        // The realm arrives as "Medusa[3]", yet it is expected to clear the quest on Medusa's
        // button.
        Program.send(Program.event("USSouth", "Medusa[3]", 1, "{\"key\":\"s.realm.closed.0\"}"));
        RealmButton btn = button("USSouth", "Medusa");
        Program.waitFor("quest cleared", () -> btn.quest_left == 0 && btn.questName.isEmpty());
    }

    @Test
    public void clickAsksTheRelayToConnect() throws Exception {
        Program.loggedIn();
        BlockingQueue<String> queries = new LinkedBlockingQueue<>();
        // This server takes the request the button sends at /rb/krelay when clicked, and keeps
        // each query string for the test.
        HttpServer relay = HttpServer.create(new InetSocketAddress("localhost", 7899), 0);
        relay.createContext("/rb/krelay", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            // Status 200 with length -1 sends no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        relay.start();
        try {
            Program.send(connectInfo("USEast", "Medusa", "medusa.use.test"));
            RealmButton btn = button("USEast", "Medusa");
            Program.waitFor("enabled button", btn::isEnabled);
            SwingUtilities.invokeAndWait(btn::doClick);
            // poll returns null if no request comes within 10 seconds, which then fails the
            // comparison.
            assertEquals("host=medusa.use.test&server=USEast", queries.poll(10, TimeUnit.SECONDS));
        } finally {
            // Stopping with no delay frees port 7899 for the next run.
            relay.stop(0);
        }
    }

    @Test
    public void unknownServerOrRealmIsOnlyLogged() throws Exception {
        Program.loggedIn();
        // Neither the server "Nowhere" nor the realm "Atlantis" is expected to have a button. The
        // test expects each to be written to log.txt as "Error with: server:realm".
        Program.send(connectInfo("Nowhere", "Medusa", "x.test"));
        RealmInfoPacket rip = new RealmInfoPacket();
        rip.server = "USWest";
        rip.realm = "Atlantis";
        Program.send(rip);
        // Reading fails while log.txt is missing, so any exception counts as "not yet" and the
        // wait goes on.
        Program.waitFor("logged errors", () -> {
            try {
                String log = new String(Files.readAllBytes(Paths.get("log.txt")));
                return log.contains("Error with: Nowhere:Medusa") && log.contains("Error with: USWest:Atlantis");
            } catch (Exception e) {
                return false;
            }
        });
        // The main window must still exist after both bad packets.
        assertNotNull(App.instance.mainUI);
    }
}
