/*
 * Builds the main Swing window and ties it to App.instance's settings, network manager and API
 * manager. Each settings control writes its public field by reflection when it changes, and it
 * registers a loader that copies the field back into the control. For this reason updateFromConfig
 * must run after init, or the loaders list is still empty. Network-side code fills the Event and
 * Portal logs and raises popups through the public add and show methods, which move the UI work
 * onto the event thread. The Realm Tracker creates one button per realm per server once, keeps
 * them in realmsPanel and realmBtns for other code to update, and greys out stale ones on a 5 s
 * timer.
 */
package com.zenvetix.notifier.form;

import ch.swingfx.twinkle.style.INotificationStyle;
import ch.swingfx.twinkle.style.theme.DarkDefaultNotification;
import ch.swingfx.twinkle.window.Positions;
import ch.swingfx.twinkle.window.WindowPositioner;
import com.badlogic.gdx.utils.IntMap;
import com.bulenkov.darcula.DarculaLaf;
import com.zenvetix.App;
import com.zenvetix.model.RealmName;
import com.zenvetix.notifier.events.EventData;
import com.zenvetix.notifier.managers.Settings;
import com.zenvetix.notifier.util.Log;
import com.zenvetix.shared.Servers;
import com.zenvetix.shared.UtilEvent;
import com.zenvetix.shared.packet.server.EventPacket;
import com.zenvetix.shared.packet.server.PortalPacket;
import com.zenvetix.ui.RCheckBox;
import com.zenvetix.ui.RealmButton;
import com.zenvetix.ui.ServerPanel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Supplier;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

/**
 * The main window: Home (login), Event Log, Portal Log, Realm Tracker and Settings.
 */
public class MainUI extends JFrame {

    public JPanel pnlLoginField;
    public JPanel pnlLoginAction;
    public JButton btnLogin;
    public JLabel lblLoginStatus;
    /**
     * Keyed by server name, and by realm name in realmBtns. Both maps are filled once by
     * buildRealmTracker, so they stay empty until init has run.
     */
    public HashMap<String, ServerPanel> realmsPanel = new HashMap<>();
    public HashMap<String, HashMap<String, RealmButton>> realmBtns = new HashMap<>();

    private JTextField txtMail;
    private JPasswordField txtPass;
    private RCheckBox chkSaveMail;
    private RCheckBox chkSavePass;
    private JLabel lblExpiration;

    /**
     * Rows of the Event Log, newest first, in the table's order.
     */
    private final List<EventData> eventRows = new ArrayList<>();
    /**
     * The column order must match the arrays that addToEventLog inserts, and likewise for
     * portalModel and addToPortalLog.
     */
    private final DefaultTableModel eventModel = new DefaultTableModel(new Object[] {"Time", "Server", "Realm", "Pop", "Event"}, 0);
    private final DefaultTableModel portalModel = new DefaultTableModel(new Object[] {"Time", "Server", "Pop", "Portal", "X", "Y"}, 0);

    /**
     * Each one copies a setting into its control; run by updateFromConfig.
     */
    private final List<Runnable> loaders = new ArrayList<>();

    /**
     * The constructor builds no controls. init must come before updateFromConfig, setExpiration or
     * login, because those use fields that init sets.
     */
    public MainUI() {
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }

    /**
     * The settings are looked up anew on each call, so a lambda made here reads whatever Settings
     * object App.instance holds when the lambda runs, not the one present at build time.
     */
    private static Settings settings() {
        return App.instance.settings;
    }

    public void init() {
        JTabbedPane tabs = new JTabbedPane();
        tabs.addTab("Home", buildHome());
        tabs.addTab("Event Log", buildEventLog());
        tabs.addTab("Portal Log", new JScrollPane(logTable(portalModel)));
        tabs.addTab("Realm Tracker", buildRealmTracker());
        tabs.addTab("Settings", buildSettings());
        setContentPane(tabs);

        // Marks realms without news as inaccessible and refreshes those buttons (the others refresh
        // on their own updates), then sorts every panel.
        new Timer(5000, e -> {
            // For example, with timer_nothing_sec = 60, any button whose lastUpdate is more than
            // 60 000 ms old becomes stale. The 1000L makes the product a long, so a large seconds
            // value cannot overflow int.
            long limit = System.currentTimeMillis() - settings().realmWatcher.timer_nothing_sec * 1000L;
            for (ServerPanel sp : realmsPanel.values()) {
                // javax.swing.Timer runs this on the event thread. The lock on the panel keeps the
                // walk and the sort from interleaving with other code that holds the same monitor
                // while it changes sp.buttons.
                synchronized (sp) {
                    for (RealmButton btn : sp.buttons) {
                        // Only buttons that have just turned stale are refreshed, so later ticks
                        // do not reload their icons again.
                        if (btn.lastUpdate < limit && btn.state != RealmButton.UpdateState.Innaccessible) {
                            btn.state = RealmButton.UpdateState.Innaccessible;
                            btn.refresh();
                        }
                    }
                    sp.sort();
                }
                // Revalidate and repaint happen outside the lock, after sort has reordered the
                // panel's buttons.
                sp.revalidate();
                sp.repaint();
            }
        }).start();
    }

    /**
     * Stores the login controls in fields that login and updateFromConfig read later. The status
     * label starts as a single space so that it keeps one line of height before any status text
     * arrives.
     */
    private JComponent buildHome() {
        txtMail = new JTextField(25);
        txtPass = new JPasswordField(25);
        pnlLoginField = new JPanel(new FlowLayout(FlowLayout.LEFT));
        pnlLoginField.add(new JLabel("Mail"));
        pnlLoginField.add(txtMail);
        pnlLoginField.add(new JLabel("Password"));
        pnlLoginField.add(txtPass);

        btnLogin = new JButton("Login");
        chkSaveMail = new RCheckBox("Save mail");
        chkSavePass = new RCheckBox("Save password");
        pnlLoginAction = new JPanel(new FlowLayout(FlowLayout.LEFT));
        pnlLoginAction.add(btnLogin);
        pnlLoginAction.add(chkSaveMail);
        pnlLoginAction.add(chkSavePass);
        btnLogin.addActionListener(e -> login());

        lblLoginStatus = new JLabel(" ");
        lblExpiration = new JLabel("Expires: -");
        JPanel top = new JPanel();
        top.setLayout(new BoxLayout(top, BoxLayout.Y_AXIS));
        top.add(pnlLoginField);
        top.add(pnlLoginAction);
        top.add(lblLoginStatus);
        top.add(lblExpiration);

        JTextArea changeLog = new JTextArea(App.CHANGE_LOG);
        changeLog.setEditable(false);
        JPanel home = new JPanel(new BorderLayout(8, 8));
        home.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        home.add(top, BorderLayout.NORTH);
        home.add(new JScrollPane(changeLog), BorderLayout.CENTER);
        return home;
    }

    /**
     * Stores the remember choices and, where a box is off, an empty string, so an earlier saved
     * mail or password is overwritten. It then saves the settings before connecting.
     */
    private void login() {
        String mail = txtMail.getText();
        String pass = new String(txtPass.getPassword());
        Settings.Options options = settings().options;
        options.saveMail = chkSaveMail.isSelected();
        options.savePass = chkSavePass.isSelected();
        options.savedMail = options.saveMail ? mail : "";
        options.savedPass = options.savePass ? pass : "";
        settings().save();
        // The button stays disabled while the connection runs; nothing in this method enables it
        // again.
        btnLogin.setEnabled(false);
        // The connect call runs on its own thread so that network work never blocks the event
        // thread.
        new Thread(() -> App.instance.networkManager.connect(mail, pass)).start();
    }

    private static JTable logTable(DefaultTableModel model) {
        JTable table = new JTable(model);
        // DefaultTableModel reports Object.class for every column, so removing the Object editor
        // makes every cell read-only; rows change only through the model.
        table.setDefaultEditor(Object.class, null);
        return table;
    }

    private JComponent buildEventLog() {
        // eventRows and the model are both inserted at index 0 in the same event-thread task, and
        // no sorter is installed, so the view row index is also the eventRows index.
        JTable table = logTable(eventModel);
        // The selected row's server is what GET /rb/selectedEvent answers.
        table.getSelectionModel().addListSelectionListener(e -> {
            // The row is -1 while the selection is empty, and that case leaves the API server
            // unchanged.
            int row = table.getSelectedRow();
            if (row >= 0) App.instance.apiManager.server = eventRows.get(row).server;
        });
        return new JScrollPane(table);
    }

    /**
     * The TreeSet orders server names alphabetically, so the chooser and the cards share that
     * order. Each server gets a 5-column grid with one RealmButton for every RealmName value, and
     * each card is named by its server for CardLayout.show.
     */
    private JComponent buildRealmTracker() {
        CardLayout cards = new CardLayout();
        JPanel shown = new JPanel(cards);
        TreeSet<String> servers = new TreeSet<>(settings().realmConnectInfo.keySet());
        for (String server : servers) {
            ServerPanel sp = new ServerPanel();
            sp.setLayout(new GridLayout(0, 5, 4, 4));
            HashMap<String, RealmButton> buttons = new HashMap<>();
            for (RealmName realmName : RealmName.values()) {
                RealmButton btn = new RealmButton(server, realmName.name);
                buttons.put(realmName.name, btn);
                sp.buttons.add(btn);
            }
            realmsPanel.put(server, sp);
            realmBtns.put(server, buttons);
            JPanel top = new JPanel(new BorderLayout());
            // Placing the grid at NORTH of a BorderLayout wrapper keeps it at its preferred height
            // inside the scroll pane instead of stretching it.
            top.add(sp, BorderLayout.NORTH);
            shown.add(new JScrollPane(top), server);
        }
        JComboBox<String> chooser = new JComboBox<>(servers.toArray(new String[0]));
        chooser.addActionListener(e -> {
            // The choice is written into the settings at once, so the next save keeps it.
            settings().misc.defaultServer = (String) chooser.getSelectedItem();
            cards.show(shown, settings().misc.defaultServer);
        });
        // Selecting the saved server fires the chooser's action listener, which shows that
        // server's card. A name that is not in the list leaves the selection as it was.
        loaders.add(() -> chooser.setSelectedItem(settings().misc.defaultServer));

        JPanel tracker = new JPanel(new BorderLayout());
        tracker.add(chooser, BorderLayout.NORTH);
        tracker.add(shown, BorderLayout.CENTER);
        return tracker;
    }

    /**
     * Lays out grouped flag checkboxes and number spinners on the left and editable event and
     * portal flag tables on the right. Every control writes its field as soon as it changes, so
     * Save only has to persist the settings.
     */
    private JComponent buildSettings() {
        JPanel general = new JPanel();
        general.setLayout(new BoxLayout(general, BoxLayout.Y_AXIS));

        JPanel notification = section(general, "Notification");
        addFlags(notification, () -> settings().notification, "showNotif", "playSound");
        addNumber(notification, () -> settings().notification, "notifLife");
        // File.list gives null when the sfx directory is missing, which is turned into an empty
        // list. The "" inserted at index 0 stands for "no sound file".
        String[] sounds = new File("sfx").list();
        JComboBox<String> sfx = new JComboBox<>(sounds == null ? new String[0] : sounds);
        sfx.insertItemAt("", 0);
        sfx.addActionListener(e -> {
            String name = (String) sfx.getSelectedItem();
            // Both "" and null store null, which playSound treats as a plain beep.
            settings().notification.sfxFileName = name == null || name.isEmpty() ? null : name;
        });
        // The loader maps a null setting back to the "" entry so the combo box can select it.
        loaders.add(() -> sfx.setSelectedItem(settings().notification.sfxFileName == null ? "" : settings().notification.sfxFileName));
        labelled(notification, "sfxFileName", sfx);
        JComboBox<Positions> position = new JComboBox<>(Positions.values());
        position.addActionListener(e -> settings().notification.notifPos = (Positions) position.getSelectedItem());
        loaders.add(() -> position.setSelectedItem(settings().notification.notifPos));
        labelled(notification, "notifPos", position);

        JPanel events = section(general, "Events");
        addFlags(events, () -> settings().events, "popFilter", "showDeath", "showNotifRealmTracker", "shouldHaveInc", "shouldHaveRune");
        addNumber(events, () -> settings().events, "populationFilter");
        JSpinner maxQuests = addNumber(events, () -> settings().events, "maxQuestFilter");
        // This second listener also pushes the value into ServerPanel.max_quests right away, and
        // RealmButton.updateInfo compares heroes left against that value.
        maxQuests.addChangeListener(e -> ServerPanel.max_quests = (Integer) maxQuests.getValue());

        addFlags(section(general, "Dungeons"), () -> settings().dungeons, "enable_notif", "always_handle_unknown");
        JPanel options = section(general, "Options");
        addFlags(options, () -> settings().options, "multiTools");
        RCheckBox saveMail = new RCheckBox("saveMail");
        // Sharing the button models mirrors the Home checkboxes, so ticking either box changes the
        // other one and the isSelected value that login and Save read.
        saveMail.setModel(chkSaveMail.getModel());
        RCheckBox savePass = new RCheckBox("savePass");
        savePass.setModel(chkSavePass.getModel());
        options.add(saveMail);
        options.add(savePass);

        JPanel servers = section(general, "Servers");
        List<String> serverFlags = new ArrayList<>();
        // One checkbox is added per public field of Settings.Servers, in the order reflection
        // returns them, which is not guaranteed. addFlags casts each value to Boolean, so every
        // such field must be a boolean.
        for (Field field : Settings.Servers.class.getFields()) serverFlags.add(field.getName());
        addFlags(servers, () -> settings().servers, serverFlags.toArray(new String[0]));

        // The tables edit the newEvents and newPortals entries in place, and reload runs through
        // the loaders like the other controls.
        FlagModel eventFlags = new FlagModel(() -> settings().newEvents);
        FlagModel portalFlags = new FlagModel(() -> settings().newPortals);
        JTabbedPane flags = new JTabbedPane();
        flags.addTab("Events", new JScrollPane(new JTable(eventFlags)));
        flags.addTab("Portals", new JScrollPane(new JTable(portalFlags)));
        loaders.add(eventFlags::reload);
        loaders.add(portalFlags::reload);

        JButton save = new JButton("Save");
        save.setName("save");
        save.addActionListener(e -> {
            // Options are read from the Home checkboxes at login too, so take them now.
            settings().options.saveMail = chkSaveMail.isSelected();
            settings().options.savePass = chkSavePass.isSelected();
            settings().save();
        });

        JPanel both = new JPanel(new GridLayout(1, 2, 8, 8));
        both.add(new JScrollPane(general));
        both.add(flags);
        JPanel panel = new JPanel(new BorderLayout(8, 8));
        panel.add(both, BorderLayout.CENTER);
        panel.add(save, BorderLayout.SOUTH);
        return panel;
    }

    /**
     * Two columns with as many rows as are needed, under a titled border, added to parent at once.
     */
    private static JPanel section(JPanel parent, String title) {
        JPanel section = new JPanel(new GridLayout(0, 2));
        section.setBorder(BorderFactory.createTitledBorder(title));
        parent.add(section);
        return section;
    }

    /**
     * One checkbox per boolean field of the settings group, named and labelled by the field.
     */
    private void addFlags(JPanel panel, Supplier<Object> group, String... names) {
        for (String name : names) {
            RCheckBox box = new RCheckBox(name);
            box.setName(name);
            // The field must be a public boolean. A name that is not a public field makes read or
            // write throw IllegalStateException, which first happens in updateFromConfig.
            box.addActionListener(e -> write(group.get(), name, box.isSelected()));
            loaders.add(() -> box.setSelected((Boolean) read(group.get(), name)));
            panel.add(box);
        }
    }

    /**
     * A spinner for an int field of the settings group, named by the field.
     */
    private JSpinner addNumber(JPanel panel, Supplier<Object> group, String name) {
        JSpinner spinner = new JSpinner(new SpinnerNumberModel(0, 0, 100000, 1));
        spinner.setName(name);
        // This also fires when a loader sets a different value, which only writes back the value
        // that was just read.
        spinner.addChangeListener(e -> write(group.get(), name, spinner.getValue()));
        loaders.add(() -> spinner.setValue(read(group.get(), name)));
        labelled(panel, name, spinner);
        return spinner;
    }

    private static void labelled(JPanel panel, String label, JComponent control) {
        JPanel cell = new JPanel(new BorderLayout(4, 0));
        cell.add(new JLabel(label), BorderLayout.WEST);
        cell.add(control, BorderLayout.CENTER);
        panel.add(cell);
    }

    /**
     * getField finds public fields only, including inherited ones. Reflection failures are wrapped
     * as unchecked exceptions so that the lambdas calling this need no throws clause.
     */
    private static Object read(Object group, String name) {
        try {
            return group.getClass().getField(name).get(group);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * For a primitive field, Field.set unboxes the value, so a Boolean or Integer fits a boolean
     * or int field.
     */
    private static void write(Object group, String name, Object value) {
        try {
            group.getClass().getField(name).set(group, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The log and notif flags of each entry of newEvents or newPortals, by name.
     */
    private static class FlagModel extends AbstractTableModel {
        private static final String[] COLUMNS = {"Type", "Name", "Log", "Notif"};
        private static final String[] FIELDS = {"type", "id", "log", "notif"};
        private final Supplier<IntMap<?>> source;
        private final List<Object> rows = new ArrayList<>();

        FlagModel(Supplier<IntMap<?>> source) {
            this.source = source;
        }

        void reload() {
            rows.clear();
            for (Object entry : source.get().values()) rows.add(entry);
            // Rows are sorted by their "id" field, which must be a String. An entry with a null id
            // would make the comparator throw.
            rows.sort(Comparator.comparing(entry -> (String) read(entry, "id")));
            fireTableDataChanged();
        }

        @Override
        public int getRowCount() {
            return rows.size();
        }

        @Override
        public int getColumnCount() {
            return COLUMNS.length;
        }

        @Override
        public String getColumnName(int column) {
            return COLUMNS[column];
        }

        @Override
        public Class<?> getColumnClass(int column) {
            // Reporting Boolean for the Log and Notif columns makes JTable draw and edit them as
            // checkboxes.
            return column >= 2 ? Boolean.class : Object.class;
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            // Only Log and Notif are editable, so setValueAt never writes type or id.
            return column >= 2;
        }

        @Override
        public Object getValueAt(int row, int column) {
            return read(rows.get(row), FIELDS[column]);
        }

        @Override
        public void setValueAt(Object value, int row, int column) {
            write(rows.get(row), FIELDS[column], value);
        }
    }

    public void updateCurrentLook() {
        SwingUtilities.updateComponentTreeUI(this);
    }

    /**
     * Installs DarculaLaf and then restyles the components that already exist, so it can be called
     * after init.
     */
    public void setSystemLook() throws ClassNotFoundException, InstantiationException, IllegalAccessException,
            UnsupportedLookAndFeelException {
        UIManager.setLookAndFeel(DarculaLaf.class.getName());
        updateCurrentLook();
    }

    /**
     * Restores the login fields and then runs every loader. max_quests is set directly because the
     * spinner only reports a change when its value differs, so a loader alone might not update it.
     */
    public void updateFromConfig() {
        Settings.Options options = settings().options;
        txtMail.setText(options.savedMail);
        txtPass.setText(options.savedPass);
        chkSaveMail.setSelected(options.saveMail);
        chkSavePass.setSelected(options.savePass);
        ServerPanel.max_quests = settings().events.maxQuestFilter;
        loaders.forEach(Runnable::run);
    }

    public void setExpiration(long expire) {
        // The date is formatted as year-month-day hour:minute in the default time zone, from
        // milliseconds since the epoch. Only the label update is passed to the event thread.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(expire));
        SwingUtilities.invokeLater(() -> lblExpiration.setText("Expires: " + date));
    }

    /**
     * The row data is built on the caller's thread. Both lists change in one event-thread task, so
     * the newest event is at index 0 in eventRows and in the table alike.
     */
    public void addToEventLog(EventPacket packet, String time, String server, String realm, int pop, String event) {
        EventData data = new EventData();
        data.packet = packet;
        data.time = time;
        data.server = server;
        data.realm = realm;
        data.pop = pop;
        data.event = event;
        SwingUtilities.invokeLater(() -> {
            eventRows.add(0, data);
            eventModel.insertRow(0, new Object[] {time, server, realm, pop, event});
        });
    }

    /**
     * No row list is kept for portals, so selecting a portal row has no effect.
     */
    public void addToPortalLog(String time, String server, short pop, String name, short x, short y) {
        SwingUtilities.invokeLater(() -> portalModel.insertRow(0, new Object[] {time, server, pop, name, x, y}));
    }

    /**
     * A right-click on the popup connects to the event's realm; with showDeath off, death popups
     * are not shown.
     */
    public void showEventNotif(String title, String msg, String iconPath, EventPacket packet) {
        if (!settings().events.showDeath && UtilEvent.isDead(msg)) return;
        showNotif(title, msg, iconPath, packet == null ? null
                : () -> App.instance.apiManager.sendToKrelay(packet.rec_host, packet.getServer()));
    }

    /**
     * A right-click on the popup connects to the portal's server.
     */
    public void showPortalNotif(String title, String msg, String iconPath, PortalPacket packet) {
        // The portal's server name is mapped to its host through Servers.serverMap before the
        // relay call.
        showNotif(title, msg, iconPath, packet == null ? null
                : () -> App.instance.apiManager.sendToKrelay(Servers.serverMap.get(packet.server), packet.server));
    }

    /**
     * The popup window is built on the event thread with notifLife as its lifetime and notifPos as
     * its place. A right-click (BUTTON3) runs the action on a new thread, so the relay call never
     * blocks the UI.
     */
    private void showNotif(String title, String msg, String iconPath, Runnable onRightClick) {
        Settings.Notification notification = settings().notification;
        SwingUtilities.invokeLater(() -> {
            INotificationStyle style = new DarkDefaultNotification();
            JWindow window = style.getNotificationWindowCreator().createNotificationWindow(notification.notifLife,
                    RealmButton.loadIcon(iconPath), title, msg, style, getGraphicsConfiguration());
            WindowPositioner.show(window, notification.notifPos, button -> {
                if (button == MouseEvent.BUTTON3 && onRightClick != null) new Thread(onRightClick).start();
            });
        });
    }

    /**
     * Plays sfx/<sfxFileName>, or beeps while none is chosen.
     */
    public void playSound() {
        String name = settings().notification.sfxFileName;
        if (name == null) {
            Toolkit.getDefaultToolkit().beep();
            return;
        }
        try {
            Clip clip = AudioSystem.getClip();
            clip.addLineListener(e -> {
                if (e.getType() == LineEvent.Type.STOP) clip.close();
            });
            clip.open(AudioSystem.getAudioInputStream(new File("sfx", name)));
            clip.start();
        } catch (Exception e) {
            Log.error("MainUI", "Unable to play sound " + name + "\n" + e);
        }
    }
}
