/*
 * Starts the notifier desktop app. main may read a spoofed version from the arguments, installs
 * the Darcula look and feel, builds the App and then calls init. The constructor publishes the App
 * as the static instance, loads settings and maps each configured event to RealmButton info with
 * its icon path. It then creates the managers and finally the main window. init loads the server
 * list, shows the window, applies the look and the stored config, and hooks logging to the window.
 */
package com.zenvetix;

import com.bulenkov.darcula.DarculaLaf;
import com.zenvetix.notifier.form.MainUI;
import com.zenvetix.notifier.managers.APIManager;
import com.zenvetix.notifier.managers.AssetManager;
import com.zenvetix.notifier.managers.NetworkManager;
import com.zenvetix.notifier.managers.Settings;
import com.zenvetix.notifier.util.Log;
import com.zenvetix.shared.Servers;
import com.badlogic.gdx.utils.IntMap;
import com.zenvetix.ui.RealmButton;
import dorkbox.notify.Notify;
import dorkbox.notify.Pos;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class App {

	public static class BaseHandler implements HttpHandler {

		@Override
		public void handle(HttpExchange httpExchange) throws IOException {
			System.out.println("hi");
		}

	}

	/**
	 * Separate entry point that runs tasklist.exe from the system32 folder under windir and echoes
	 * each line of its output.
	 */
	static public class Test {
		public static void main(String[] args) throws IOException {

			Process process = Runtime.getRuntime().exec(System.getenv("windir") + "\\system32\\" + "tasklist.exe");
			BufferedReader processReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			processReader.lines().forEach(s -> {
				System.out.println(s);
			});
			process.destroy();

		}
	}

	static public final boolean STUFF = false;

	public static final boolean IS_LOCAL = false;
	public static final String VERSION = "8.0.3";
	public static final String BUILD = "__BUILD__";
	/**
	 * Both are set only by main from the command-line arguments; otherwise they stay false and the
	 * empty string.
	 */
	public static boolean SKIP_VERSION = false;
	public static String SPOOF_VERSION = "";
	/**
	 * Release notes text; it embeds VERSION, so its heading reads v8.0.3.
	 */
	public static final String CHANGE_LOG = "# What's new?\n" + "v" + App.VERSION + "\n    [Core]\n" +
			"          - Added MultiTool support, enable it in the Settings\n" +
			"    [Events]\n" + "          - Added missing events/icons\n" +
			"    [Note]\n" + "          - You can left-click on a Realm button in the Realm Tracker to"
			+ " instantly connect to the Realm!\n" + "          - You can right-click on a notification"
			+ " to connect too!\n\n";

	/**
	 * Set at the start of the constructor, before any manager or the window is built.
	 */
	public static App instance;

	public final Settings settings;
	public final APIManager apiManager;
	public final AssetManager assetManager;
	public final NetworkManager networkManager;

	public final MainUI mainUI;

	/**
	 * Arguments of the form "version <x>" set SKIP_VERSION and make <x> the SPOOF_VERSION; "version"
	 * with no value is ignored.
	 */
	public static void main(String[] args) throws IOException, UnsupportedLookAndFeelException {
		if (args != null && args.length > 1 && args[0] != null && args[0].length() > 0
				&& args[0].equals("version")) {
			SKIP_VERSION = true;
			SPOOF_VERSION = args[1];

		}

		// The look and feel is installed before App is constructed, so MainUI, which is built in
		// the constructor, picks it up.
		// Darcula reads the default look's values (Label.font) while installing, so load them first.
		UIManager.getDefaults();
		UIManager.setLookAndFeel(new DarculaLaf());
		// init works on the mainUI the constructor creates, so it has to run after construction.
		final App app = new App();
		app.init();
		System.gc();

	}

	/**
	 * Fires three test notifications from separate threads, one, two and three seconds after the
	 * call.
	 */
	private static void test() {

		new Thread(() -> {
			try {
				Thread.sleep(1000);
				showTestNotif(Pos.BOTTOM_RIGHT, 5);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}).start();

		new Thread(() -> {
			try {
				Thread.sleep(2000);
				showTestNotif(Pos.BOTTOM_RIGHT, 5);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}).start();

		new Thread(() -> {
			try {
				Thread.sleep(3000);
				showTestNotif(Pos.BOTTOM_RIGHT, 5);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}).start();

	}

	/**
	 * Builds a dark test notification at the given position, with no close button and an empty
	 * action; durationS is in seconds, so 5 hides it after 5000 ms.
	 */
	public static void showTestNotif(Pos position, int durationS) {
		Notify test = Notify.create().title("Notification Test!").text("This is a test")
				.hideAfter(durationS * 1000).position(position).darkStyle()
				.hideCloseButton().onAction((event) -> {
				});
		test.show();
	}

	public App() {
		instance = this;
		settings = Settings.load();
		// The map is keyed by event type, so two events that share a type leave only the last
		// one's info.
		RealmButton.infos = new HashMap<>();
		for (IntMap.Entry<Settings.Event> e : settings.newEvents.entries()) {
			String path;
			Settings.Event ev = e.value;
			// The icon path follows the event type, for example type 5 gives ".../event/5.png".
			// The closed-realm and crystal types use the named icons instead.
			path = "com/zenvetix/resource/event/" + ev.type + ".png";
			if (ev.type == Settings.TYPE_CLOSED) {
				path = "com/zenvetix/resource/event/closed.png";
			} else if (ev.type == Settings.TYPE_CRYSTAL) {
				path = "com/zenvetix/resource/event/crystal.png";
			}
			RealmButton.EventInfo ei = new RealmButton.EventInfo(ev.type, ev.id, path);
			ei.setting = ev;
			RealmButton.infos.put(ev.type, ei);

			System.out.println("case " + ev.type + ":");
		}

		// Stamp the stored config with the current version
		if (!settings.options.version.equals(VERSION)) {
			settings.options.version = VERSION;

		}

		// Each manager is created, and initialised where it has an init step, before MainUI is
		// built.
		apiManager = new APIManager();
		apiManager.init();
		assetManager = new AssetManager();

		networkManager = new NetworkManager();
		networkManager.init();

		mainUI = new MainUI();

		mainUI.setTitle("ZenveTix - Event Notifier v" + VERSION);

	}

	private void init() {
		try {
			// A failed server list parse is logged and does not stop start-up.
			Servers.parse();
			Log.info("App", "Loaded: " + Servers.serverMap.size() + " servers");
		} catch (Exception e) {
			e.printStackTrace();
			Log.error("App", "Unable to parse server list \n" + e.toString());
		}

		mainUI.pack();

		mainUI.init();

		// A failure in the look setup is only logged; the finally block still sizes the window to
		// 1200x720 and shows it.
		try {
			mainUI.updateCurrentLook();
			mainUI.setSystemLook();
		} catch (final ClassNotFoundException | UnsupportedLookAndFeelException | IllegalAccessException
				| InstantiationException e) {
			Log.error("ConfigManager", "Unable to set custom look");
			e.printStackTrace();
		} finally {
			mainUI.setSize(new Dimension(1200, 720));
			mainUI.repaint();
			mainUI.setVisible(true);
		}

		// After the stored config is applied, the size is set to 1200x720 again, because pack
		// resizes the window to its preferred size.
		mainUI.pack();
		mainUI.updateFromConfig();

		mainUI.setSize(new Dimension(1200, 720));
		mainUI.repaint();
		mainUI.setVisible(true);

		Log.registerUI(mainUI);
	}

	/**
	 * Checks that the xml, scripts and sfx folders exist under the working directory; if any is
	 * missing it shows an error dialog and returns true, otherwise it returns false.
	 */
	private static boolean checkRequierments() throws IOException {
		boolean error = false;
		File xml = new File("xml/").getCanonicalFile();
		File scripts = new File("scripts/").getCanonicalFile();
		File sfx = new File("sfx/").getCanonicalFile();

		error = !xml.exists() || !scripts.exists() || !sfx.exists();

		if (error) {
			JOptionPane.showMessageDialog(null,
					"ZenveTix is unable to find required files\nMake sure you " + "extracted all the files from the" + " zip archive",
					":(", JOptionPane.ERROR_MESSAGE);
			return true;
		}
		return error;

	}

}
