/*
 * Maps the numeric artifact ids of save data and draw tables to named constants. Each constant
 * carries its id in artifactId, and getFromId turns an id back into a constant. UnityRandom reads
 * draw tables through it, and ArtifactSequencer works on the constants it returns.
 */
package com.garmelia.android.taptitanssavefileviewer.bean.optimizer;

/**
 * The 70 artifacts by their save ids: 1 to 30 in World 1, 31 to 70 in World 2.
 */
public enum Artifact {
    /**
     * Ids run 1 to 70 without gaps in declaration order, so ordinal() is artifactId minus one;
     * lookups still go through artifactId.
     */
    KnightsShield(1),
    AmuletOfTheValrunes(2),
    DarkCloakOfLife(3),
    DeathSeeker(4),
    SaviorShield(5),
    OverseersLotion(6),
    SacredScroll(7),
    HuntersOintment(8),
    LaborersPendant(9),
    BarbariansMettle(10),
    SaintlyShield(11),
    OgresGauntlet(12),
    ParchmentOfImportance(13),
    UniversalFissure(14),
    RingOfOpulence(15),
    AxeOfResolution(16),
    HerosThrust(17),
    CrownEgg(18),
    ChestOfContentment(19),
    FuturesFortune(20),
    DivineChalice(21),
    UndeadAura(22),
    WarriorsRevival(23),
    RingOfWondrousCharm(24),
    WorldlyIlluminator(25),
    TinctureOfTheMaker(26),
    CraftersElixir(27),
    OtherworldlyArmor(28),
    DrunkenHammer(29),
    BrewOfAbsorption(30),
    MagesMantle(31),
    CrownOfCleopatra(32),
    ShockGuantlets(33),
    ScrollOfLightening(34),
    WandOfWonder(35),
    MerlinsGlobe(36),
    PandorasMusicBox(37),
    DemonHorns(38),
    NecklaceOfNether(39),
    ChillingChalice(40),
    BootsOfWilting(41),
    PhoenixRenewed(42),
    MagicMist(43),
    ElixirOfVerve(44),
    VialOfFrost(45),
    SwiftSwill(46),
    MercurysEarring(47),
    BraidOfBinding(48),
    AnnihilationOrb(49),
    RingOfFire(50),
    RasRing(51),
    AtomicWand(52),
    AphoditesBaton(53),
    AnointmentOintment(54),
    AmuletOfStorms(55),
    MarkOfDominance(56),
    AzureDragonStatuette(57),
    ConjurorCrystal(58),
    PetalsOfProtection(59),
    MirrorOfRefraction(60),
    HorseshoeOfFortune(61),
    RodOfGreatGales(62),
    RopeOfLashes(63),
    ScarabOfInsanity(64),
    SlippersOfSleep(65),
    CosmicCandle(66),
    CircesMirror(67),
    MorganasGoblet(68),
    HarpOfMedea(69),
    InebriatedStaff(70);

    /**
     * The id as used in saves and draw tables; no two constants share one.
     */
    public final int artifactId;

    Artifact(int artifactId) {
        this.artifactId = artifactId;
    }

    /**
     * Null for an id that no artifact has.
     */
    public static Artifact getFromId(int id) {
        // Linear search over all 70 constants; for example, getFromId(34) returns
        // ScrollOfLightening, while 0 or 71 returns null.
        for (Artifact artifact : values()) {
            if (artifact.artifactId == id) {
                return artifact;
            }
        }
        return null;
    }
}
