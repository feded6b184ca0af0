/*
 * A JPanel that lists RealmButtons ordered by quests left, showing all of them except those in the
 * Innaccessible state.
 */
package com.zenvetix.ui;

import java.util.ArrayList;
import java.util.Comparator;

import javax.swing.JPanel;

public class ServerPanel extends JPanel {
    public static int max_quests = 100;

    public int count;
    public ArrayList<RealmButton> buttons = new ArrayList<>(50);

    // Orders buttons by quests left, highest first
    public Comparator<RealmButton> comparator = new Comparator<RealmButton>() {
        @Override
        public int compare(RealmButton o1, RealmButton o2) {
            return Integer.compare(o2.quest_left,o1.quest_left);
        }
    };

    // Rebuilds the panel only on every second call
    public void sort()
    {
        // With count starting at 0, the first call only raises it to 1, and the second rebuilds
        // and resets it.
        count++;
        if(count<2) return;
        count = 0;

        // Clearing every child first lets each pass re-add buttons in the new order and drop any
        // that became Innaccessible.
        this.removeAll();
        buttons.sort(comparator);

        for(RealmButton realmButton : buttons) {
            if(realmButton.state == RealmButton.UpdateState.Innaccessible) continue;
            this.add(realmButton);
            realmButton.invalidate();
            realmButton.repaint();
        }
    }
}
