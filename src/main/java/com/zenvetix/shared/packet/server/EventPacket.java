/*
 * Describes one reported event as a bean: a key name, server and realm, a timestamp, flags telling
 * which kind of event it is, and a raw text held in brut. Callers fill the private fields through
 * setters, and toString then turns them into a single log line whose wording is picked from the
 * flags. The public pop, hp and rec_ fields sit beside these; pop and hp also have accessors,
 * while the rec_ fields are only reached directly.
 */
package com.zenvetix.shared.packet.server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class EventPacket {
    private String key;
    private String killedBy;
    private String server;
    private String realm;
    private int count;
    /**
     * Only toString reads the four flags, and as independent booleans several can be true at once,
     * so toString settles a clash by the order it tests them.
     */
    private boolean hasCount;
    private boolean hasKiller;
    private boolean spawned;
    private boolean dead;

    private String brut;
    /**
     * Epoch milliseconds, printed by toString as HH:mm:ss in GMT, so 0 prints [00:00:00].
     */
    private long time;

    public int realmPop,eventHp,eventMaxHp;


    public String rec_name;
    public String rec_host;
    public int rec_port;
    public int rec_gameId;
    public int rec_keyTime;
    public boolean rec_isFromArena;
    /**
     * Starts as an empty array rather than null.
     */
    public byte[] rec_key = new byte[0];

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getKilledBy() {
        return killedBy;
    }

    public void setKilledBy(String killedBy) {
        this.killedBy = killedBy;
    }

    @Override
    public String toString()
    {
        Date date = new Date(time);
                // Building the formatter inside each call means no SimpleDateFormat is shared
                // between threads.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                // The date part is dropped: 3,723,000 ms gives [01:02:03] whatever the day, and a
                // null field appears as the text null.
                String timestamp = "[" + sdf.format(date) + "]";
                {

                    // hasCount wins over every other flag: count 3, key X, server S, realm R
                    // prints "[..] 3 X left @S in R - " then brut.
                    if (this.isHasCount())
                        return timestamp + " " + this.count + " " + this.key + " left @" + this.server + " in " + this.realm+" - "+brut;
                    // Checked only when hasCount is false, and hasKiller only picks between the
                    // two death wordings.
                    if (this.isDead()) {
                        if (this.isHasKiller())
                            return timestamp + " " + this.key + " has been killed by " + this.killedBy + " @" + this.server + " in " + this.realm+" - "+brut;
                        else
                            return timestamp + " " + this.key + " has been killed @" + this.server + " in " + this.realm+" - "+brut;
                    }

                    // Spawned is tested last, so an event marked both dead and spawned prints as a
                    // kill.
                    if (this.isSpawned())
                        return timestamp+" "+this.key+" spawned @"+this.server+" in "+this.realm+" - "+brut;
                }
                // Reached when none of hasCount, dead or spawned is set; this line carries no
                // timestamp.
                return "Unknow event - "+brut;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getRealm() {
        return realm;
    }

    public void setRealm(String realm) {
        this.realm = realm;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isHasKiller() {
        return hasKiller;
    }

    public void setHasKiller(boolean hasKiller) {
        this.hasKiller = hasKiller;
    }

    public boolean isHasCount() {
        return hasCount;
    }

    public void setHasCount(boolean hasCount) {
        this.hasCount = hasCount;
    }

    public boolean isDead() {
        return dead;
    }

    public void setDead(boolean dead) {
        this.dead = dead;
    }

    public boolean isSpawned() {
        return spawned;
    }

    public void setSpawned(boolean spawned) {
        this.spawned = spawned;
    }

    public String getBrut() {
        return brut;
    }

    public void setBrut(String brut) {
        this.brut = brut;
    }

    public int getRealmPop() {
        return realmPop;
    }

    public void setRealmPop(int pop) {
        this.realmPop = pop;
    }

    public int getEventHp() {
        return eventHp;
    }

    public void setEventHp(int hp) {
        this.eventHp = hp;
    }

    public int getEventMaxHp() {
        return eventMaxHp;
    }

    public void setEventMaxHp(int maxHp) {
        this.eventMaxHp = maxHp;
    }
}
