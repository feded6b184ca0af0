/*
 * Holds only named int constants for character types and no behaviour; the values skip numbers,
 * and NINJA is declared apart though it is the highest, 806.
 */
package com.zenvetix.shared.account;

public class CharacterType {
	public static final int SORCERER = 805;
	public static final int TRICKSTER = 804;
	public static final int MYSTIC = 803;
	public static final int HUNTRESS = 802;
	public static final int NECROMANCER = 801;
	public static final int ASSASSIN = 800;
	public static final int PALADIN = 799;
	public static final int KNIGHT = 798;
	public static final int WARRIOR = 797;
	public static final int PRIEST = 784;
	public static final int WIZARD = 782;
	public static final int ARCHER = 775;
	public static final int ROGUE = 768;

	public static final int NINJA = 806;
}
