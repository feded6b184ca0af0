/*
 * A harness shared by every UI and network test. It starts the application once and runs a KryoNet
 * server on ports 7777 and 7778 that records login packets. Tests use it to log in, send packets
 * to the client, poll Swing state against a deadline, and find components by type or name. The
 * server keeps the last connection that sent a login and send writes to it, so login or loggedIn
 * must come first. All state is static and lasts across tests; only stopServer clears the server
 * and connection.
 */
package com.zenvetix;

import static org.junit.Assert.fail;

import ch.swingfx.twinkle.window.DefaultNotificationWindow;
import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;
import com.esotericsoftware.kryonet.Server;
import com.zenvetix.shared.packet.client.LoginPacket;
import com.zenvetix.shared.packet.server.EventPacket;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import standin.EventServiceStandIn;

/**
 * The program started once per test run as App.main starts it, logged in to an event service that
 * the test runs on loopback and drives.
 */
public class Program {
    /**
     * Filled on the server's listener thread and drained by login. It is cleared before each login
     * so an old packet is not taken for the new one.
     */
    public static final BlockingQueue<LoginPacket> logins = new LinkedBlockingQueue<>();
    private static Server server;
    /**
     * The client connection that sent the latest login. It is null until then and again after
     * stopServer.
     */
    private static Connection connection;

    /**
     * Synchronized and guarded by App.instance, so the application starts at most once per JVM
     * however many tests run.
     */
    public static synchronized App start() throws Exception {
        if (App.instance == null) {
            // Removing config.json first makes the run start from default settings, which
            // NetworkTest relies on when it checks that the password is not saved.
            new File("config.json").delete();
            App.main(new String[] {"version", "9.9.9"});
            // These settings are changed on the live object after main returns, so they apply from
            // the first login on.
            App.instance.settings.network.host = "localhost";
            App.instance.settings.realmWatcher.timer_nothing_sec = 3600;
            App.instance.settings.notification.notifLife = 600;
        }
        return App.instance;
    }

    public static void startServer() throws Exception {
        server = new Server();
        // Both ends must register the same classes in the same order for Kryo to decode the
        // packets, so registration happens before the server starts.
        EventServiceStandIn.register(server.getKryo());
        server.addListener(new Listener() {
            @Override
            public void received(Connection c, Object object) {
                if (object instanceof LoginPacket) {
                    connection = c;
                    logins.add((LoginPacket) object);
                }
            }
        });
        server.start();
        // Binds TCP on 7777 and UDP on 7778. With localhost set as the host, the client is
        // expected to connect here.
        server.bind(7777, 7778);
    }

    public static void stopServer() {
        server.stop();
        server = null;
        connection = null;
    }

    /**
     * Types mail and password and clicks Login; returns the packet the service received.
     */
    public static LoginPacket login(String mail, String pass) throws Exception {
        start();
        if (server == null) startServer();
        logins.clear();
        // The first text field in the login panel is taken as the mail and the second as the
        // password, following the panel's component order.
        List<JTextField> fields = find(App.instance.mainUI.pnlLoginField, JTextField.class);
        SwingUtilities.invokeAndWait(() -> {
            fields.get(0).setText(mail);
            fields.get(1).setText(pass);
            App.instance.mainUI.btnLogin.doClick();
        });
        // Waits up to 15 seconds. fail throws AssertionError, so null is never returned.
        LoginPacket lp = logins.poll(15, TimeUnit.SECONDS);
        if (lp == null) fail("no login reached the service");
        return lp;
    }

    public static void loggedIn() throws Exception {
        // Logs in only when there is no live connection, so tests share one session and a stopped
        // server leads to a fresh login.
        if (connection == null || !connection.isConnected()) login("tester@example.com", "pw");
    }

    public static void send(Object packet) {
        // Throws NullPointerException if no login has reached the service yet.
        connection.sendTCP(packet);
    }

    public static EventPacket event(String server, String realm, int pop, String brut) {
        EventPacket ep = new EventPacket();
        ep.setServer(server);
        ep.setRealm(realm);
        ep.setRealmPop(pop);
        ep.setBrut(brut);
        return ep;
    }

    /**
     * Polls every 50 ms for up to 15 seconds. The empty invokeAndWait first lets the event thread
     * finish everything queued before it. The condition, read on the test thread, then sees the
     * Swing updates made up to that point.
     */
    public static void waitFor(String what, BooleanSupplier condition) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            SwingUtilities.invokeAndWait(() -> { });
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("timed out waiting for: " + what);
    }

    /**
     * Walks depth-first: a component is listed before its descendants, and siblings keep
     * getComponents order. Callers that take the first match get the earliest one in that walk.
     */
    public static <T> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) found.add(type.cast(c));
            if (c instanceof Container) found.addAll(find((Container) c, type));
        }
        return found;
    }

    public static <T extends Component> T named(Class<T> type, String name) {
        for (T c : find(App.instance.mainUI, type)) {
            if (name.equals(c.getName())) return c;
        }
        // Components with no name or another name are skipped, and finding no match throws here.
        throw new AssertionError("no " + name);
    }

    /**
     * How many popups on screen show the text.
     */
    public static int popups(String text) {
        int count = 0;
        // Window.getWindows can still list disposed windows, so only visible notification windows
        // count. Each window counts once however many of its labels match.
        for (Window w : Window.getWindows()) {
            if (!(w instanceof DefaultNotificationWindow) || !w.isVisible()) continue;
            if (find(w, JLabel.class).stream().anyMatch(l -> l.getText() != null && l.getText().contains(text))) count++;
        }
        return count;
    }
}
