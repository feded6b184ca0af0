/*
 * Connects to a KryoNet server, logs in, and turns received packets into log entries, main UI
 * updates and desktop notifications. init must run before connect: it builds the client, registers
 * the packet classes and installs a listener whose received callback sends each packet to a
 * handler chosen by its type. Portal and event packets are checked against per-type flags in
 * App.instance.settings before they are logged or shown. Realm info packets update
 * realmConnectInfo and the realm buttons and panels held by App.instance.mainUI. The error flag is
 * set by failure packets and cleared on each successful connection.
 */
package com.zenvetix.notifier.managers;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryonet.Client;
import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;
import com.zenvetix.App;
import com.zenvetix.notifier.util.Log;
import com.zenvetix.shared.UtilEvent;
import com.zenvetix.shared.packet.client.LoginPacket;
import com.zenvetix.shared.packet.server.AccountDetailPacket;
import com.zenvetix.shared.packet.server.AdminMessagePacket;
import com.zenvetix.shared.packet.server.EventPacket;
import com.zenvetix.shared.packet.server.FailurePacket;
import com.zenvetix.shared.packet.server.PortalPacket;
import com.zenvetix.shared.packet.server.RealmConnectInfoPacket;
import com.zenvetix.shared.packet.server.RealmInfoPacket;
import com.zenvetix.shared.packet.server.Test;
import com.zenvetix.shared.packet.server.WelcomPacket;
import com.badlogic.gdx.utils.IntMap;
import com.zenvetix.ui.RealmButton;
import com.zenvetix.ui.ServerPanel;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;

import javax.swing.JPanel;

/**
 * Wraps one KryoNet client; the constructor publishes itself in the static instance field, so that
 * field points at the most recently built manager.
 */
public class NetworkManager {

    private Client client;

    /**
     * Written only in handleEvent, once an event has passed the population and server filters,
     * whether or not it is then logged or shown.
     */
    private EventPacket lastEvent;

    /**
     * Set to true by every FailurePacket and back to false when a connection opens.
     */
    public boolean error;

    public static NetworkManager instance;

    public NetworkManager() {
        instance = this;
    }

    /**
     * Must run once before connect, since connect uses the client built here. client.start
     * launches KryoNet's update thread, so the listener callbacks below run on that thread, not on
     * the Swing event thread.
     */
    public void init() {

        // Sets minlog to show only warnings and errors from KryoNet and Kryo.
        com.esotericsoftware.minlog.Log.set(com.esotericsoftware.minlog.Log.LEVEL_WARN);

        client = new Client();
        client.start();

        // Keep-alive interval in milliseconds, read from the network settings.
        final int timeOut = App.instance.settings.network.tcpKeepAliveMS;
        client.setKeepAliveTCP(timeOut);

        // Kryo gives each registered class the next free id in call order, so the server must
        // register the same classes in the same order or packets decode as the wrong type.
        Kryo kryo = client.getKryo();
        kryo.register(LoginPacket.class);
        kryo.register(AccountDetailPacket.class);
        kryo.register(AdminMessagePacket.class);
        kryo.register(FailurePacket.class);
        kryo.register(WelcomPacket.class);
        kryo.register(EventPacket.class);
        kryo.register(PortalPacket.class);
        kryo.register(RealmConnectInfoPacket.class);
        kryo.register(RealmInfoPacket.class);
        kryo.register(Test.class);
        kryo.register(byte[].class);

        client.addListener(new Listener() {

            public void connected(Connection connection) {
                super.connected(connection);
                Log.loginStatus(Log.Type.CONNECTED, "You are connected to ZenveTix! :)");
                error = false;
            }

            public void disconnected(Connection connection) {
                super.disconnected(connection);
                Log.loginStatus(Log.Type.LOST_CONNECTION, "Lost Connection");
                Log.showNotif("This cannot be :(", "Lost connection");
            }

            public void received(Connection connection, Object object) {
                super.received(connection, object);

                // The error flag is set before the handler runs, so it is already true while the
                // failure is being reported.
                if (object instanceof FailurePacket) {
                    error = true;
                    handleFailure((FailurePacket) object);
                }
                if (object instanceof AdminMessagePacket) {
                    handleAdminMessage((AdminMessagePacket) object);
                }
                if (object instanceof AccountDetailPacket) {
                    handleAccountDetail((AccountDetailPacket) object);
                }
                if (object instanceof WelcomPacket) {
                    handleWelcom((WelcomPacket) object);
                }
                if (object instanceof EventPacket) {

                    EventPacket ep = (EventPacket) object;
                    // handleEvent returns false both for events it filtered out and for events it
                    // failed on, so this message covers both cases.
                    boolean handled = handleEvent(ep);

                    if (!handled) {
                        Log.info("NetworkManager", "Event not Handled: \n\t" + ep.getServer() + " " + ep.getRealm() + "\n\t" + ep.getBrut() + "\n\t" + ep.getBrut().toLowerCase());

                    }
                }

                if (object instanceof PortalPacket) {

                    PortalPacket pp = (PortalPacket) object;

                    // Both lookups match pp.portalName against the ids in settings.newPortals, and
                    // an unlisted portal gives false for both. always_handle_unknown then forces
                    // logging for every portal, but it never turns on the notification.
                    boolean log = isPortalWanted(pp);
                    boolean notif = isPortalWantedNotif(pp);

                    if(App.instance.settings.dungeons.always_handle_unknown){
                        log = true;
                    }

                    if (log) {
                        App.instance.mainUI.addToPortalLog(UtilEvent.timeStamp(pp.time), pp.server, pp.pop, pp.portalName, pp.x, pp.y);
                    } else {
                        Log.info("NetworkManager", "Portal not logged: \n" + pp.portalName + ":" + pp.server);
                    }

                    if (notif) {
                        // A notification needs the portal's own notif flag plus both the global
                        // and the dungeon switches. The extra Log.showNotif runs only when sound
                        // is also enabled.
                        if (App.instance.settings.notification.showNotif && App.instance.settings.dungeons.enable_notif) {
                            App.instance.mainUI.showPortalNotif(pp.server + " Pop: " + pp.pop, pp.portalName + " in Nexus!!", getPortalIcon(pp.portalName), pp);
                            if (App.instance.settings.notification.playSound) {
                                App.instance.mainUI.playSound();
                                if(notif) {
                                    Log.showNotif("Portal", pp.portalName + " in Nexus!");
                                }
                            }
                        }

                    }

                }

                if (object instanceof RealmConnectInfoPacket) {
                    handleRealmConnectInfo((RealmConnectInfoPacket) object);
                }

                if (object instanceof RealmInfoPacket) {
                    handleRealmInfo((RealmInfoPacket) object);
                }
            }
        });
    }

    /**
     * Linear scan that returns the log flag of the first entry whose id equals the portal name, or
     * false when no entry matches.
     */
    private boolean isPortalWanted(PortalPacket pp) {
        for (IntMap.Entry<Settings.Portal> p : App.instance.settings.newPortals) {

            if (p.value.id.equals(pp.portalName)) {
                return p.value.log;
            }

        }
        return false;
    }

    /**
     * Same scan as isPortalWanted, but returns the entry's notif flag.
     */
    private boolean isPortalWantedNotif(PortalPacket pp) {
        for (IntMap.Entry<Settings.Portal> p : App.instance.settings.newPortals) {

            if (p.value.id.equals(pp.portalName)) {
                return p.value.notif;
            }

        }
        return false;
    }

    /**
     * Builds a classpath resource path from the matching portal's type: an entry with type "abc"
     * gives "com/zenvetix/resource/portal/abc.png". An unknown name falls back to the event noIcon
     * image.
     */
    public static String getPortalIcon(String name) {

        for (IntMap.Entry<Settings.Portal> p : App.instance.settings.newPortals) {

            if (p.value.id.equals(name)) {
                return "com/zenvetix/resource/portal/" + p.value.type + ".png";
            }

        }

        return "com/zenvetix/resource/event/noIcon.png";
    }

    /**
     * Lowercases the name before matching, so "USWest3" becomes "uswest3" and reads
     * settings.servers.usWest3. A name not listed here returns true, so servers the switch doesn't
     * know are never filtered out.
     */
    public boolean isServerWanted(String sname) {

        switch (sname.toLowerCase()) {
            case "uswest":
                return App.instance.settings.servers.usWest;
            case "uswest2":
                return App.instance.settings.servers.usWest2;
            case "uswest3":
                return App.instance.settings.servers.usWest3;
            case "uswest4":
                return App.instance.settings.servers.usWest4;
            case "usmidwest":
                return App.instance.settings.servers.usMidWest;
            case "usmidwest2":
                return App.instance.settings.servers.usMidWest2;
            case "usnorthwest":
                return App.instance.settings.servers.usNorthWest;
            case "useast":
                return App.instance.settings.servers.usEast;
            case "useast2":
                return App.instance.settings.servers.usEast2;
            case "useast3":
                return App.instance.settings.servers.usEast3;
            case "useast4":
                return App.instance.settings.servers.usEast4;
            case "ussouth":
                return App.instance.settings.servers.usSouth;
            case "ussouth2":
                return App.instance.settings.servers.usSouth2;
            case "ussouth3":
                return App.instance.settings.servers.usSouth3;
            case "ussouthwest":
                return App.instance.settings.servers.usSouthWest;
            case "euwest":
                return App.instance.settings.servers.euWest;
            case "euwest2":
                return App.instance.settings.servers.euWest2;
            case "eunorth":
                return App.instance.settings.servers.euNorth;
            case "eunorth2":
                return App.instance.settings.servers.euNorth2;
            case "eusouth":
                return App.instance.settings.servers.euSouth;
            case "eueast2":
                return App.instance.settings.servers.euEast2;
            case "eueast":
                return App.instance.settings.servers.euEast;
            case "eusouthwest":
                return App.instance.settings.servers.euSouthWest;
            case "asia":
                return App.instance.settings.servers.asia;
            case "australia":
                return App.instance.settings.servers.australia;
        }

        return true;
    }

    /**
     * Writes the server's welcome text to the info log.
     */
    private void handleWelcom(WelcomPacket wp) {
        Log.info("NetworkManager", wp.msg);
    }

    /**
     * Passes the account expiry value from the server to Log.setExpiration.
     */
    private void handleAccountDetail(AccountDetailPacket adp) {
        Log.setExpiration(adp.expire);
    }

    /**
     * Shows the admin text as a desktop notification.
     */
    private void handleAdminMessage(AdminMessagePacket amp) {
        Log.showNotif("Admin message", amp.msg);
    }

    /**
     * Compares fp.error by exact, case-sensitive equality; any text not listed falls to the
     * generic branch. Every branch reports the login status as DISCONNECTED.
     */
    private void handleFailure(FailurePacket fp) {

        Log.error("NetworkManager", "Received failure: " + fp.toString());

        if (fp.error.equals("XMLAccount expired!") || fp.error.equals("Account expired!")) {
            Log.showNotif(":(", "Your account is expired!");
            Log.loginStatus(Log.Type.DISCONNECTED, "Your account is expired");
        } else if (fp.error.equals("Wrong version")) {
            Log.showNotif("Outdated", "Restart ZenveTix Launcher to get new update!");
            Log.loginStatus(Log.Type.DISCONNECTED, " - WRONG VERSION - An update is available");

        } else if (fp.error.equals("Wrong login/pass")) {
            Log.showNotif("Login Error", "You entered wrong Login or Pass");
            Log.loginStatus(Log.Type.DISCONNECTED, "Wrong Login or Pass");
        } else {
            Log.showNotif(":(", "Unknow Error, please contact us!");
            Log.loginStatus(Log.Type.DISCONNECTED, "Unknow error, contact us!");
        }
    }

    /**
     * Stores rec_host under server and realm, creating the inner map on first use. It adds the
     * realm's button to its server panel only if the button has no parent yet, enables it and
     * saves the settings. A missing panel or button throws inside the try and is only logged.
     */
    private void handleRealmConnectInfo(RealmConnectInfoPacket rec) {

        try {
            App.instance.settings.realmConnectInfo.putIfAbsent(rec.server, new HashMap<String, String>());
            App.instance.settings.realmConnectInfo.get(rec.server).put(rec.realm, rec.rec_host);

            JPanel sp = App.instance.mainUI.realmsPanel.get(rec.server);
            RealmButton btn = App.instance.mainUI.realmBtns.get(rec.server).get(rec.realm);

            if (btn.getParent() == null) {
                sp.add(btn);
            }
            btn.setEnabled(true);
            App.instance.settings.save(false);
        } catch (Exception e) {
            Log.error("RCI", "Error with: " + rec.server + ":" + rec.realm + "\n" + e.toString());
        }
    }

    /**
     * Does the same map update as handleRealmInfo's sibling, but with rec.host and without saving.
     * It refreshes the button under its own lock and then re-sorts the panel under the panel's
     * lock. A realm or server with no UI entry yields null from getOrDefault, and synchronizing on
     * null throws into the catch.
     */
    private void handleRealmInfo(RealmInfoPacket rec) {

        try {
            App.instance.settings.realmConnectInfo.putIfAbsent(rec.server, new HashMap<String, String>());
            App.instance.settings.realmConnectInfo.get(rec.server).put(rec.realm, rec.host);

            ServerPanel sp = App.instance.mainUI.realmsPanel.getOrDefault(rec.server, null);
            RealmButton btn = App.instance.mainUI.realmBtns.get(rec.server).getOrDefault(rec.realm, null);

            synchronized (btn) {
                btn.setEnabled(true);
                btn.updateInfo(rec);
            }
            synchronized (sp) {
                sp.sort();

            }

        } catch (Exception e) {
            Log.error("RI", "Error with: " + rec.server + ":" + rec.realm + "\n" + e.toString());
            Log.error("RI", e.toString());
        }
    }

    /**
     * An open connection is closed and given one second before reconnecting. An IOException only
     * updates the login status and the log, and an interrupt prints a stack trace. Either way the
     * method goes on to the check below.
     */
    public void connect(String mail, String pass) {

        try {

            if (client.isConnected()) {
                client.close();
                Thread.sleep(1000);
            }
            // Waits up to 5000 ms, using TCP port 7777 and UDP port 7778. A network.host setting
            // replaces the built-in host.
            String host = App.instance.settings.network.host;
            client.connect(5000, host.isEmpty() ? zinit("62616b2e7265616c6d626f742e78797a") : host, 7777, 7778);

        } catch (IOException e) {
            Log.loginStatus(Log.Type.DISCONNECTED, "Unable to connect! Check log file!");
            Log.error("NetworkManager", "Unable to connect!\n" + e.toString());
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }

        // Checked again after the try, so a failed or interrupted connect sends no login.
        if (client.isConnected()) {

            LoginPacket lp = new LoginPacket();
            lp.pass = pass;
            lp.mail = mail;

            if (App.SKIP_VERSION) {
                lp.version = App.SPOOF_VERSION;
            } else {
                // Fixed version string; when the server rejects it, the reply comes back as a
                // "Wrong version" failure handled in handleFailure.
                lp.version = "8.0.3";
            }

            client.sendTCP(lp);
        }

    }

    /**
     * Messages starting with gos:, beacons: or revt: are realm status updates. They go straight to
     * the realm's button and count as handled, with no filters applied. Any other message is
     * parsed to display text, validated, filtered by population and server, and then logged or
     * shown according to its per-type flags. Any exception is printed and reported as not handled.
     */
    private boolean handleEvent(EventPacket ep) {

        try {
            if (ep.getBrut().startsWith("gos:")) {
                ServerPanel sp = App.instance.mainUI.realmsPanel.getOrDefault(ep.getServer(), null);
                RealmButton btn = App.instance.mainUI.realmBtns.get(ep.getServer()).getOrDefault(ep.getRealm(), null);

                synchronized (btn) {
                    btn.setEnabled(true);
                    btn.updateInfoStr(ep.getBrut());
                }
                synchronized (sp) {
                    sp.sort();
                }

                return true;
            }

            if (ep.getBrut().startsWith("beacons:")) {
                RealmButton btn = App.instance.mainUI.realmBtns.get(ep.getServer()).getOrDefault(ep.getRealm(), null);
                btn.parseBeacons(ep.getBrut());
                return true;
            }

            if (ep.getBrut().startsWith("revt:")) {
                RealmButton btn = App.instance.mainUI.realmBtns.get(ep.getServer()).getOrDefault(ep.getRealm(), null);
                btn.parseCustomEvent(ep.getBrut());
                return true;
            }

            String event = "";

            // A parse failure is logged and the event counts as not handled, so the listener also
            // logs it as unhandled.
            try {
                event = UtilEvent.parseEvent(ep.getBrut());
            } catch (Exception ex) {
                Log.error("NetworkManager", "Invalid event: " + ep.getBrut() + "\n" + ex.toString());
                return false;
            }

            String brut = ep.getBrut();

            if (!UtilEvent.isValidEvent(brut.toLowerCase())) {
                Log.error("NetworkManager", "Invalid event: " + brut + " " + ep.getServer() + " " + ep.getRealm());
                return false;
            }

            Log.info("NetworkManager", "Event valid: " + brut + " " + ep.getServer() + " " + ep.getRealm() + " -> " + event);

            // A realm-closed event clears the quest on the realm's button. A realm name such as
            // "Name[2]" is cut at the first "[" to "Name" so it matches the key in realmBtns.
            if (brut.toLowerCase().contains(UtilEvent.Realm) && brut.toLowerCase().contains(UtilEvent.EvtCLOSED)) {
                // It is closed!!
                String realmName = ep.getRealm();

                if (realmName.contains("[")) {
                    realmName = realmName.substring(0, realmName.indexOf("["));
                }
                RealmButton rb = App.instance.mainUI.realmBtns.get(ep.getServer()).get(realmName);

                if (rb == null) {
                    System.out.println("WHYYYYYY: " + ep.getServer() + " " + ep.getRealm());
                } else {
                    rb.questName = "";
                    rb.quest_left = 0;
                }
            }

            // With the filter on, a realm whose population is above the threshold is dropped. With
            // a threshold of 70, a population of 71 is dropped and 70 passes.
            if (App.instance.settings.events.popFilter) {
                if (ep.getRealmPop() > App.instance.settings.events.populationFilter) {
                    return false;
                }
            }

            if (!isServerWanted(ep.getServer())) {
                return false;
            }

            // Only the first matching keyword in this chain applies, so the order of the checks
            // decides which settings entry a message with several keywords uses. The numbers are
            // keys into settings.newEvents, and a key with no entry gives a null that throws into
            // the outer catch. A message matching no keyword keeps both flags false but still
            // counts as handled.
            boolean shouldNotif = false;
            boolean shouldLog = false;

            if (brut.toLowerCase().contains(UtilEvent.Crystal)) {
                Settings.Event e = App.instance.settings.newEvents.get(Settings.TYPE_CRYSTAL);
                shouldLog = e.log;
                shouldNotif = e.notif;
            } else if (brut.toLowerCase().contains(UtilEvent.Alien)) {
                Settings.Event e = App.instance.settings.newEvents.get(45683);
                shouldLog = e.log;
                shouldNotif = e.notif;
            } else if (brut.toLowerCase().contains(UtilEvent.Hermit)) {
                Settings.Event e = App.instance.settings.newEvents.get(22023);
                shouldLog = e.log;
                shouldNotif = e.notif;
            } else if (brut.toLowerCase().contains(UtilEvent.Sphinx)) {
                Settings.Event e = App.instance.settings.newEvents.get(22000);
                shouldLog = e.log;
                shouldNotif = e.notif;
            } else if (brut.toLowerCase().contains(UtilEvent.CubeGod)) {
                Settings.Event e = App.instance.settings.newEvents.get(22009);
                shouldLog = e.log;
                shouldNotif = e.notif;
            } else if (brut.toLowerCase().contains(UtilEvent.Pentaract)) {
                Settings.Event e = App.instance.settings.newEvents.get(22019);
                shouldLog = e.log;
                shouldNotif = e.notif;
            } else if (brut.toLowerCase().contains(UtilEvent.BeachBum)) {
                Settings.Event e = App.instance.settings.newEvents.get(22034);
                shouldLog = e.log;
                shouldNotif = e.notif;
            } else if (brut.toLowerCase().contains(UtilEvent.SkullShrine)) {
                Settings.Event e = App.instance.settings.newEvents.get(22003);
                shouldLog = e.log;
                shouldNotif = e.notif;
            } else if (brut.toLowerCase().contains(UtilEvent.GhostShip)) {
                Settings.Event e = App.instance.settings.newEvents.get(22042);
                shouldLog = e.log;
                shouldNotif = e.notif;
            } else if (brut.toLowerCase().contains(UtilEvent.LordLostLand)) {
                Settings.Event e = App.instance.settings.newEvents.get(21996);
                shouldLog = e.log;
                shouldNotif = e.notif;
            } else if (brut.toLowerCase().contains(UtilEvent.LichKing)) {
                Settings.Event e = App.instance.settings.newEvents.get(34584);
                shouldLog = e.log;
                shouldNotif = e.notif;
            } else if (brut.toLowerCase().contains(UtilEvent.KillerBeeNest)) {
                Settings.Event e = App.instance.settings.newEvents.get(4312);
                shouldLog = e.log;
                shouldNotif = e.notif;
            } else if (brut.toLowerCase().contains(UtilEvent.Avatar)) {
                Settings.Event e = App.instance.settings.newEvents.get(29517);
                shouldLog = e.log;
                shouldNotif = e.notif;
            } else if (brut.toLowerCase().contains(UtilEvent.NewAvatar)) {
                Settings.Event e = App.instance.settings.newEvents.get(29517);
                shouldLog = e.log;
                shouldNotif = e.notif;
            } else if (brut.toLowerCase().contains(UtilEvent.Temple)) {
                Settings.Event e = App.instance.settings.newEvents.get(28615);
                shouldLog = e.log;
                shouldNotif = e.notif;
            } else if (brut.toLowerCase().contains(UtilEvent.LostSentry)) {
                Settings.Event e = App.instance.settings.newEvents.get(45104);
                shouldLog = e.log;
                shouldNotif = e.notif;
            } else if (brut.toLowerCase().contains(UtilEvent.NewLostSentry)) {
                Settings.Event e = App.instance.settings.newEvents.get(45104);
                shouldLog = e.log;
                shouldNotif = e.notif;
            }

            // A realm-closed event overrides whatever flags the chain above picked.
            if (brut.toLowerCase().contains(UtilEvent.Realm) && brut.toLowerCase().contains(UtilEvent.EvtCLOSED)) {
                Settings.Event e = App.instance.settings.newEvents.get(Settings.TYPE_CLOSED);
                shouldLog = e.log;
                shouldNotif = e.notif;
            }

            lastEvent = ep;

            if (shouldLog) {
                App.instance.mainUI.addToEventLog(ep, UtilEvent.timeStamp(System.currentTimeMillis()), ep.getServer(), ep.getRealm(), ep.getRealmPop(), event);
            }

            if (shouldNotif) {
                App.instance.mainUI.showEventNotif(ep.getServer() + " at " + ep.getRealm(), event, UtilEvent.getIcon(ep.getBrut()), ep);
                if (App.instance.settings.notification.playSound) {
                    App.instance.mainUI.playSound();
                }
            }

            // Returns true even when neither flag was set and nothing was shown.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    private boolean isAcceptedEvent(String event) {
        return false;
    }

    /**
     * Turns a hex string into bytes with winit and builds a String from them using the platform
     * default charset.
     */
    public static String zinit(String s) {
        return new String(winit(s));
    }

    public static byte[] winit(String hex) {
        // The \G lookbehind splits after every second character, so "4142" becomes ["41", "42"].
        // An odd-length string leaves a one-character last piece.
        String[] result = hex.split("(?<=\\G.{2})");

        // appending all the bytes one-by-one
        ByteBuffer buffer = ByteBuffer.allocate(result.length);

        for (String str : result) {
            // Byte.parseByte reads each pair as a signed byte, so only pairs from 00 to 7f parse;
            // higher pairs throw NumberFormatException.
            byte val = Byte.parseByte(str, 16);
            buffer.put(val);
        }

        // The buffer was sized to the number of pairs and filled completely, so its backing array
        // holds exactly the decoded bytes.
        return buffer.array();
    }

}
