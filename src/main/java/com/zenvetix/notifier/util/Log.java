/*
 * Writes tagged log lines to the console and to log.txt, and updates login widgets on a registered
 * MainUI. The static initializer deletes any earlier log.txt and reopens it, so each run starts
 * with an empty file; if opening fails, the exception is only printed and logging carries on.
 * registerUI must run before setExpiration or loginStatus, which use mainUI directly; showNotif
 * alone returns quietly when no UI is registered.
 */
package com.zenvetix.notifier.util;

import com.zenvetix.notifier.form.MainUI;
import com.zenvetix.notifier.managers.NetworkManager;
import com.zenvetix.shared.UtilEvent;

import java.awt.Color;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;

public class Log {

	private static File file;
	private static BufferedWriter out;
	static {
		try {
			file = new File("log.txt");
			if (file.exists()) {
				file.delete();
			}
			out = new BufferedWriter(new FileWriter(file, true));
		} catch (FileNotFoundException e) {
			System.out.println("Log File not found " + e);
		} catch (IOException e) {
			System.out.println("Unable to create log file " + e);
		}
	}
	public enum Type {
		CONNECTED,
		DISCONNECTED,
		LOST_CONNECTION;
	}

	private static MainUI mainUI;

	public static void registerUI(MainUI ui) {
		mainUI = ui;
	}

	public static void setExpiration(long expire) {
		mainUI.setExpiration(expire);
	}
	/**
	 * DISCONNECTED and LOST_CONNECTION show the login panels with a red message; CONNECTED hides
	 * them and shows a green one.
	 */
	public static void loginStatus(Type type, String msg) {
		switch (type) {
			case DISCONNECTED:
				mainUI.pnlLoginAction.setVisible(true);
				mainUI.pnlLoginField.setVisible(true);
				mainUI.btnLogin.setEnabled(true);
				mainUI.lblLoginStatus.setForeground(Color.RED);
				mainUI.lblLoginStatus.setText(msg);
				break;
			// Unlike the other two cases, btnLogin's enabled state is left as it was.
			case CONNECTED:
				mainUI.pnlLoginAction.setVisible(false);
				mainUI.pnlLoginField.setVisible(false);
				mainUI.lblLoginStatus.setForeground(Color.GREEN);
				mainUI.lblLoginStatus.setText(msg);
				break;
			case LOST_CONNECTION:
				// While NetworkManager.instance.error is set, a lost connection leaves the login
				// UI unchanged.
				if (!NetworkManager.instance.error) {
					mainUI.pnlLoginAction.setVisible(true);
					mainUI.pnlLoginField.setVisible(true);
					mainUI.btnLogin.setEnabled(true);
					mainUI.lblLoginStatus.setForeground(Color.RED);
					mainUI.lblLoginStatus.setText(msg);
				}
				break;
		}
	}

	public static void showNotif(final String title, final String msg) {
		if(mainUI == null) return;
		mainUI.showEventNotif(title, msg, UtilEvent.getOryxIcon(), null);
	}

	/**
	 * info, warn and error differ only in the tag; info("net", "up") prints and appends "[INFO]
	 * (net) up".
	 */
	public static void info(String context, String msg) {
		String output = "[INFO] (" + context + ") " + msg;
		System.out.println(output);
		append(output);
	}

	public static void warn(String context, String msg) {
		String output = "[WARN] (" + context + ") " + msg;
		System.out.println(output);
		append(output);
	}

	public static void error(String context, String msg) {
		String output = "[ERROR] (" + context + ") " + msg;
		System.out.println(output);
		append(output);
	}

	/**
	 * Flushes after every line so the log is complete up to the last call. Without a log file the
	 * line goes to the console only.
	 */
	private static void append(String text) {
		if (out == null) return;
		try {
			out.write(text);
			out.write('\n');
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
