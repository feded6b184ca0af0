/*
 * Shows one realm's tile in the Realm Tracker and keeps it current from the packets and text
 * messages passed to updateInfo, updateInfoStr, parseBeacons and parseCustomEvent. Each update
 * stores its fields and sets the state, then queues refresh on the event thread, which rebuilds
 * the text, icon and tooltip from those fields. The shared infos map turns quest and event type
 * numbers into names and icon paths. MainUI's timer reads lastUpdate and state to grey out tiles
 * that have had no news.
 */
package com.zenvetix.ui;

import com.zenvetix.App;
import com.zenvetix.notifier.managers.Settings;
import com.zenvetix.shared.UtilEvent;
import com.zenvetix.shared.packet.server.RealmInfoPacket;

import java.net.URL;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * One realm of one server in the Realm Tracker: shows its population and quest, and a left-click
 * asks the local relay to connect there.
 */
public class RealmButton extends JButton {

    /**
     * Keyed by event type; filled by App from the event settings.
     */
    public static HashMap<Integer, EventInfo> infos = new HashMap<>();

    /**
     * setting is not set by the constructor. parseCustomEvent reads setting.notif, so it must be
     * filled in before that event type is reported.
     */
    public static class EventInfo {
        public int type;
        public String id;
        public String path;
        public Settings.Event setting;

        public EventInfo(int type, String id, String path) {
            this.type = type;
            this.id = id;
            this.path = path;
        }
    }

    /**
     * Waiting until the first news, Updated after it, Innaccessible when the realm-tracker filters
     * reject the realm or no news came for a while.
     */
    public enum UpdateState {
        Waiting,
        Updated,
        Innaccessible
    }

    public final String server;
    public final String realm;
    public int pop;
    public int questType;
    public int quest_left;
    public String questName = "";
    public String beacons = "";
    public String currentEvent = "";
    public UpdateState state = UpdateState.Waiting;
    /**
     * The clock starts at construction, so a tile that never gets news turns stale
     * timer_nothing_sec after it was built.
     */
    public long lastUpdate = System.currentTimeMillis();

    /**
     * The button starts disabled and draws the Waiting state: pop 0, no quest name, and the icon
     * for quest type 0.
     */
    public RealmButton(String server, String realm) {
        this.server = server;
        this.realm = realm;
        setEnabled(false);
        refresh();
        // Connecting waits on the relay for up to 2 s, so it runs off the event thread.
        addActionListener(e -> {
            // The host is looked up on each click, so changes to realmConnectInfo take effect
            // without rebuilding the button.
            String host = App.instance.settings.realmConnectInfo.get(server).get(realm);
            new Thread(() -> App.instance.apiManager.sendToKrelay(host, server)).start();
        });
    }

    /**
     * Only this method stamps lastUpdate, and its state replaces any stale mark from the timer.
     * For example, with max_quests 30 and heroesLeft 40 the tile is marked Innaccessible even
     * though it is fresh.
     */
    public void updateInfo(RealmInfoPacket rip) {
        pop = rip.pop;
        questType = rip.questObjectType;
        quest_left = rip.heroesLeft;
        EventInfo info = infos.get(questType);
        // A quest type that is not in infos shows an empty name.
        questName = info == null ? "" : info.id;
        lastUpdate = System.currentTimeMillis();

        Settings.Events events = App.instance.settings.events;
        boolean rejected = quest_left > ServerPanel.max_quests
                || (events.shouldHaveInc && !rip.hasInc())
                || (events.shouldHaveRune && !(rip.hasRuneShield() || rip.hasRuneSword() || rip.hasRuneHelmet()));
        state = rejected ? UpdateState.Innaccessible : UpdateState.Updated;
        SwingUtilities.invokeLater(this::refresh);
    }

    /**
     * Reads "gos:<pop>:<questObjectType>:<heroesLeft>:<flags>".
     */
    public void updateInfoStr(String str) {
        String[] parts = str.split(":");
        RealmInfoPacket rip = new RealmInfoPacket();
        rip.pop = Short.parseShort(parts[1].trim());
        rip.questObjectType = Integer.parseInt(parts[2].trim());
        rip.heroesLeft = Byte.parseByte(parts[3].trim());
        rip.flags = Integer.parseInt(parts[4].trim());
        updateInfo(rip);
    }

    /**
     * Reads "beacons:<type>,<type>,..."; types that are no known beacon are skipped.
     */
    public void parseBeacons(String str) {
        StringBuilder names = new StringBuilder();
        for (String part : str.substring("beacons:".length()).split(",")) {
            if (part.trim().isEmpty()) continue;
            int type = Integer.parseInt(part.trim());
            String name = null;
            if (UtilEvent.isAdeptBiome(type)) {
                name = nameOf(type, UtilEvent.adept_biomes, UtilEvent.adept_biomes_name);
            } else if (UtilEvent.isVeteranBiome(type)) {
                name = nameOf(type, UtilEvent.vet_biomes, UtilEvent.vet_biomes_name);
            }
            if (name == null) continue;
            if (names.length() > 0) names.append(", ");
            names.append(name);
        }
        beacons = names.toString();
        SwingUtilities.invokeLater(this::refresh);
    }

    /**
     * types and names are parallel arrays; the first matching index wins, and no match gives null.
     */
    private static String nameOf(int type, int[] types, String[] names) {
        for (int i = 0; i < types.length; i++) {
            if (types[i] == type) return names[i];
        }
        return null;
    }

    /**
     * Reads "revt:<type>", the event now up in this realm.
     */
    public void parseCustomEvent(String str) {
        // An unknown type clears currentEvent. A popup is shown only for a known type, with
        // showNotifRealmTracker on and that event's notif flag set.
        EventInfo info = infos.get(Integer.parseInt(str.substring("revt:".length()).trim()));
        currentEvent = info == null ? "" : info.id;
        SwingUtilities.invokeLater(this::refresh);
        if (info != null && App.instance.settings.events.showNotifRealmTracker && info.setting.notif) {
            App.instance.mainUI.showEventNotif(server + " at " + realm, info.id, info.path, null);
        }
    }

    /**
     * Text, icon and tooltip from the current state.
     */
    public void refresh() {
        setText("<html><b>" + realm + "</b> (" + pop + ")<br>" + questName + "<br>" + quest_left + " left</html>");
        EventInfo info = infos.get(questType);
        String path = info == null ? "com/zenvetix/resource/event/noIcon.png" : info.path;
        ImageIcon icon = loadIcon(path);
        setIcon(state == UpdateState.Innaccessible ? UtilEvent.getGray(icon, path) : icon);
        setToolTipText("<html>Beacons: " + beacons + "<br>Event: " + currentEvent + "</html>");
    }

    /**
     * The icon at a class-path resource; a path with no resource gives the no-icon image.
     */
    public static ImageIcon loadIcon(String path) {
        URL url = RealmButton.class.getClassLoader().getResource(path);
        if (url == null) {
            url = RealmButton.class.getClassLoader().getResource("com/zenvetix/resource/event/noIcon.png");
        }
        return new ImageIcon(url);
    }
}
