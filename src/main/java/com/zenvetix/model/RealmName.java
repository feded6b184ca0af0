/*
 * Lists realm identifiers, each paired with a display string kept in the public name field.
 */
package com.zenvetix.model;

public enum RealmName {
    Pirate("Pirate"),
    Deathmage ("Deathmage"),
    Spectre ("Spectre"),
    Titan ("Titan"),
    Gorgon ("Gorgon"),
    Kraken ("Kraken"),
    Satyr ("Satyr"),
    Drake ("Drake"),
    Chimera ("Chimera"),
    Dragon ("Dragon"),
    Wyrm ("Wyrm"),
    Hydra ("Hydra"),
    Leviathan ("Leviathan"),
    Minotaur ("Minotaur"),
    Mummy ("Mummy"),
    Reaper ("Reaper"),
    Phoenix ("Phoenix"),
    Giant ("Giant"),
    Unicorn ("Unicorn"),
    Harpy ("Harpy"),
    Gargoyle ("Gargoyle"),
    Snake ("Snake"),
    Cube ("Cube"),
    Goblin ("Goblin"),
    Hobbit ("Hobbit"),
    Skeleton ("Skeleton"),
    Scorpion ("Scorpion"),
    Bat ("Bat"),
    Ghost ("Ghost"),
    Slime ("Slime"),
    Lich ("Lich"),
    Orc ("Orc"),
    Imp ("Imp"),
    Spider ("Spider"),
    Demon ("Demon"),
    Blob ("Blob"),
    Golem ("Golem"),
    Sprite ("Sprite"),

    Flayer ("Flayer"),
    Ogre ("Ogre"),
    Djinn ("Djinn"),
    Cyclops ("Cyclops"),
    Beholder ("Beholder"),
    Medusa ("Medusa"),

    /**
     * From here the display string no longer matches the constant, so NewRealm1 shows as Hearth.
     */
    NewRealm1("Hearth"),
    NewRealm2("Squall"),
    NewRealm3("Frontier"),
    NewRealm4("Reverie"),
    NewRealm5("Horizon"),
    NewRealm6("Lumen"),
    NewRealm7("Cronus"),
    NewRealm8("Mesa"),
    NewRealm9("Zephyr"),
    NewRealm10("Meridian"),

    /**
     * These constants use their own identifier as the display string.
     */
    NewRealm11("NewRealm11"),
    NewRealm12("NewRealm12"),
    NewRealm13("NewRealm13"),
    NewRealm14("NewRealm14"),
    NewRealm15("NewRealm15"),
    NewRealm16("NewRealm16"),
    NewRealm17("NewRealm17"),
    NewRealm18("NewRealm18"),
    NewRealm19("NewRealm19"),
    NewRealm20("NewRealm20"),

    NewRealm21("NewRealm21"),
    NewRealm22("NewRealm22"),
    NewRealm23("NewRealm23"),
    NewRealm24("NewRealm24"),
    NewRealm25("NewRealm25"),
    NewRealm26("NewRealm26"),
    NewRealm27("NewRealm27"),
    NewRealm28("NewRealm28"),
    NewRealm29("NewRealm29"),
    NewRealm30("NewRealm30"),

    NewRealm31("NewRealm31"),
    NewRealm32("NewRealm32"),
    NewRealm33("NewRealm33"),
    NewRealm34("NewRealm34"),
    NewRealm35("NewRealm35"),
    NewRealm36("NewRealm36"),
    NewRealm37("NewRealm37"),
    NewRealm38("NewRealm38"),
    NewRealm39("NewRealm39"),
    NewRealm40("NewRealm40"),

    NewRealm41("NewRealm41"),
    NewRealm42("NewRealm42"),
    NewRealm43("NewRealm43");

    /**
     * This field is separate from Enum.name(): NewRealm1.name() returns NewRealm1 while
     * NewRealm1.name holds Hearth. valueOf looks up by the identifier, so mapping a display string
     * such as Hearth back to a constant needs a search over values() that compares this field.
     */
    public String name;

    /**
     * Runs once per constant when the enum class initializes, storing the given string unchanged.
     */
    RealmName(String name) {
        this.name = name;
    }
}
