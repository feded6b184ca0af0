/*
 * Checks login and how the client reacts to service packets: failure messages, account expiry,
 * admin popups and a lost connection. Each test logs in through Program, sends a packet over the
 * shared connection, and polls the main window until the expected label or popup shows.
 */
package com.zenvetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvetix.notifier.form.MainUI;
import com.zenvetix.shared.packet.client.LoginPacket;
import com.zenvetix.shared.packet.server.AccountDetailPacket;
import com.zenvetix.shared.packet.server.AdminMessagePacket;
import com.zenvetix.shared.packet.server.FailurePacket;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Login and the service's messages, through the program's own client.
 */
public class NetworkTest {

    @Test
    public void loginCarriesMailPasswordAndSpoofedVersion() throws Exception {
        // "9.9.9" is the version Program.start passes to App.main as the "version" argument, and
        // the test expects the login to carry it.
        LoginPacket lp = Program.login("me@example.com", "secret");
        assertEquals("me@example.com", lp.mail);
        assertEquals("secret", lp.pass);
        assertEquals("9.9.9", lp.version);
        // Save password is off by default, so the password stays out of config.json.
        assertFalse(new String(Files.readAllBytes(Paths.get("config.json"))).contains("secret"));
    }

    @Test
    public void eachFailureGivesItsStatusAndShowsTheLogin() throws Exception {
        Program.loggedIn();
        MainUI ui = App.instance.mainUI;
        // Pairs of a failure text and the status line expected for it. Any text the client does
        // not recognise, such as "Server on fire", is expected to give the generic message.
        String[][] cases = {
                {"Account expired!", "Your account is expired"},
                {"Wrong version", " - WRONG VERSION - An update is available"},
                {"Wrong login/pass", "Wrong Login or Pass"},
                {"Server on fire", "Unknow error, contact us!"}};
        for (String[] c : cases) {
            FailurePacket fp = new FailurePacket();
            fp.error = c[0];
            Program.send(fp);
            Program.waitFor(c[1], () -> c[1].equals(ui.lblLoginStatus.getText()));
            // After every failure the login fields and actions are expected to be visible again
            // with the Login button enabled, so each case starts from the same screen.
            assertTrue(ui.pnlLoginField.isVisible());
            assertTrue(ui.pnlLoginAction.isVisible());
            assertTrue(ui.btnLogin.isEnabled());
        }
    }

    @Test
    public void accountDetailShowsExpiryDate() throws Exception {
        Program.loggedIn();
        AccountDetailPacket adp = new AccountDetailPacket();
        // Midnight in the default time zone plus 12 hours is noon on that day, so a date printed
        // in that zone still reads 2030-06-15.
        adp.expire = new SimpleDateFormat("yyyy-MM-dd").parse("2030-06-15").getTime() + 12 * 3600 * 1000;
        Program.send(adp);
        Program.waitFor("expiry date", () -> Program.find(App.instance.mainUI, JLabel.class).stream()
                .anyMatch(l -> l.getText().startsWith("Expires: 2030-06-15")));
    }

    @Test
    public void adminMessageShowsPopup() throws Exception {
        Program.loggedIn();
        AdminMessagePacket amp = new AdminMessagePacket();
        amp.msg = "Maintenance at noon";
        Program.send(amp);
        Program.waitFor("admin popup", () -> Program.popups("Maintenance at noon") > 0);
    }

    @Test
    public void connectWithNothingListeningSaysSo() throws Exception {
        Program.loggedIn();
        // Popups from earlier tests may still be on screen, so the wait looks for a rise above the
        // count taken here.
        int lost = Program.popups("Lost connection");
        // stopServer also clears the server and the connection, so the next loggedIn call in any
        // test starts a new service and logs in again.
        Program.stopServer();
        Program.waitFor("lost connection popup", () -> Program.popups("Lost connection") > lost);
        MainUI ui = App.instance.mainUI;
        // With nothing listening on the service port, clicking Login is expected to put the
        // connect failure in the status line.
        SwingUtilities.invokeAndWait(() -> ui.btnLogin.doClick());
        String expected = "Unable to connect! Check log file!";
        Program.waitFor(expected, () -> expected.equals(ui.lblLoginStatus.getText()));
    }
}
