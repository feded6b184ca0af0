/*
 * Describes one realm on a server, with a bit set in flags for each feature present. Each FLAG_
 * constant is a distinct power of two from bit 0 to bit 22, so any mix fits in the one int, and
 * each has method tests exactly one of these bits. Callers fill the public fields directly and
 * nothing here checks their values.
 */
package com.zenvetix.shared.packet.server;

public class RealmInfoPacket {
    /**
     * Flags combine with bitwise OR: FLAG_INC | FLAG_SENTRY is 33, after which hasInc and
     * hasSentry both return true and every other has method returns false.
     */
    public static final int FLAG_INC = 1;
    public static final int FLAG_VIAL = 2;
    public static final int FLAG_RUNE_SHIELD = 4;
    public static final int FLAG_RUNE_SWORD = 8;
    public static final int FLAG_RUNE_HELM = 16;
    public static final int FLAG_SENTRY = 32;
    public static final int FLAG_SAPPHIRE_REVEALER = 64;
    public static final int FLAG_EMERALD_REVEALER = 128;
    public static final int FLAG_TOPAZ_REVEALER = 256;
    public static final int FLAG_AMETHYST_REVEALER= 512;
    public static final int FLAG_RUBY_REVEALER = 1024;
    public static final int FLAG_KB_NEST = 2048;
    public static final int FLAG_FORAX = 4096;
    public static final int FLAG_UNTARIS = 8192;
    public static final int FLAG_MALOGIA = 16384;
    public static final int FLAG_KATALUND = 32768;
    public static final int FLAG_ETHEREAL_SHRINE = 65536;
    public static final int FLAG_MERCENARY_A = 131072;
    public static final int FLAG_MERCENARY_B = 262144;
    public static final int FLAG_MERCENARY_C = 524288;
    public static final int FLAG_MERCENARY_D = 1048576;
    public static final int FLAG_KOGBOLD = 2097152;
    public static final int FLAG_TOTALIA = 4194304;

    public String server,realm;
    public short pop;
    /**
     * Bits above 4194304 (bit 22) are read by no has method.
     */
    public int flags;
    public byte bid;
    public int questObjectType;
    public int gameOpenTime;
    public short x,y;
    public int hp;
    public String host;

    public byte heroesLeft;
    /**
     * Each test masks one bit and compares with the mask, which for a single-bit flag equals
     * testing for a non-zero result; with flags 2049, hasInc and hasKillerBeeNest are true.
     */
    public boolean hasInc(){return (flags & FLAG_INC) == FLAG_INC;}
    public boolean hasVial(){return (flags & FLAG_VIAL) == FLAG_VIAL;}
    public boolean hasSentry(){return (flags & FLAG_SENTRY) == FLAG_SENTRY;}
    public boolean hasRuneShield(){return (flags & FLAG_RUNE_SHIELD) == FLAG_RUNE_SHIELD;}
    public boolean hasRuneSword(){return (flags & FLAG_RUNE_SWORD) == FLAG_RUNE_SWORD;}
    public boolean hasRuneHelmet(){return (flags & FLAG_RUNE_HELM) == FLAG_RUNE_HELM;}
    public boolean hasSapphireRevealer(){return (flags & FLAG_SAPPHIRE_REVEALER) == FLAG_SAPPHIRE_REVEALER;}
    public boolean hasEmeraldRevealer(){return (flags & FLAG_EMERALD_REVEALER) == FLAG_EMERALD_REVEALER;}
    public boolean hasTopazRevealer(){return (flags & FLAG_TOPAZ_REVEALER) == FLAG_TOPAZ_REVEALER;}
    public boolean hasAmethystRevealer(){return (flags & FLAG_AMETHYST_REVEALER) == FLAG_AMETHYST_REVEALER;}
    public boolean hasRubyRevealer(){return (flags & FLAG_RUBY_REVEALER) == FLAG_RUBY_REVEALER;}
    public boolean hasKillerBeeNest(){return (flags & FLAG_KB_NEST) == FLAG_KB_NEST;}
    /**
     * Mercenary A to D use consecutive bits 17 to 20.
     */
    public boolean hasMercenaryA(){return (flags & FLAG_MERCENARY_A)==FLAG_MERCENARY_A;}
    public boolean hasMercenaryB(){return (flags & FLAG_MERCENARY_B)==FLAG_MERCENARY_B;}
    public boolean hasMercenaryC(){return (flags & FLAG_MERCENARY_C)==FLAG_MERCENARY_C;}
    public boolean hasMercenaryD(){return (flags & FLAG_MERCENARY_D)==FLAG_MERCENARY_D;}
    public boolean hasEtherealShrine(){return (flags & FLAG_ETHEREAL_SHRINE)==FLAG_ETHEREAL_SHRINE;}
    /**
     * The four wormhole checks read bits 12 to 15.
     */
    public boolean hasWormhole_forax(){return (flags & FLAG_FORAX)==FLAG_FORAX;}
    public boolean hasWormhole_untaris(){return (flags & FLAG_UNTARIS)==FLAG_UNTARIS;}
    public boolean hasWormhole_malogia(){return (flags & FLAG_MALOGIA)==FLAG_MALOGIA;}
    public boolean hasWormhole_katalund(){return (flags & FLAG_KATALUND)==FLAG_KATALUND;}
    public boolean hasKogbold(){return (flags & FLAG_KOGBOLD)==FLAG_KOGBOLD;}
    public boolean hasTotalia(){return (flags & FLAG_TOTALIA)==FLAG_TOTALIA;}
}
