/*
 * Holds only static final fields and declares no methods: int arrays of ids, plus int constants
 * that each name one position inside the array whose name they share. Each array is built once
 * when the class initializes, and every reader shares that one instance. Each position constant is
 * a compile-time constant that javac copies into any class reading it. An array and its position
 * constants must change together: inserting, removing or reordering an id shifts every later
 * position, and the constants are bare literals that do not follow the shift. Many ids recur
 * across arrays at different positions, so a constant is valid only for its own array.
 */
package app.resources.ids;

/**
 * Styleable attribute id arrays. Each {@code *_INDEX_n} constant is the position of an
 * attribute inside the array whose name it starts with.
 */
public final class ResourceIds {

    /**
     * Twenty-nine ids in ascending order, with no named positions, so any reader has to count
     * positions by hand. For example, 2130968901 is at index 12, after 2130968647, 654, 655, 807,
     * 808, 809, 810, 811, 812, 859, 876 and 877. The same id is at index 3 in STYLEABLE_011 and at
     * index 1 in STYLEABLE_021, which is why positions cannot be carried from one array to
     * another.
     */
    public static final int[] STYLEABLE_001 = new int[]{2130968647, 2130968654, 2130968655, 2130968807, 2130968808,
            2130968809, 2130968810, 2130968811, 2130968812, 2130968859, 2130968876, 2130968877, 2130968901, 2130968988,
            2130968995, 2130969003, 2130969004, 2130969007, 2130969022, 2130969040, 2130969150, 2130969233, 2130969279,
            2130969286, 2130969287, 2130969400, 2130969403, 2130969495, 2130969505};

    /**
     * A one-element array whose only id, 16842931, is also the first entry of STYLEABLE_040 and
     * STYLEABLE_062. Each field holds its own array object, so == between any two of them is
     * false, and writing into one would not show up in the others.
     */
    public static final int[] STYLEABLE_002 = new int[]{16842931};

    /**
     * A single id, 16843071, which is also index 0 of STYLEABLE_025, index 11 of STYLEABLE_035 and
     * index 3 of STYLEABLE_121. With length 1, the only valid index is 0.
     */
    public static final int[] STYLEABLE_003 = new int[]{16843071};

    /**
     * A zero-length array with no position constants. Its length is 0, a loop over it runs no
     * times, and reading any index, even 0, throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] STYLEABLE_004 = new int[0];

    /**
     * Six ids with no named positions. The first two, 2130968647 and 2130968654, also open
     * STYLEABLE_001. The ids at indexes 3, 4 and 5 here (2130968988, 2130969403, 2130969505) sit
     * at indexes 13, 26 and 28 there.
     */
    public static final int[] STYLEABLE_005 = new int[]{2130968647, 2130968654, 2130968768, 2130968988, 2130969403,
            2130969505};

    /**
     * Two ids with no named positions; only indexes 0 and 1 are valid.
     */
    public static final int[] STYLEABLE_006 = new int[]{2130968920, 2130969028};

    /**
     * Eight ids with no position constants; index 7, holding 2130969362, is the last valid slot.
     */
    public static final int[] STYLEABLE_007 = new int[]{16842994, 2130968704, 2130968705, 2130969139, 2130969140,
            2130969229, 2130969350, 2130969362};

    /**
     * Holds the same six ids in the same order as STYLEABLE_109, but the two fields hold distinct
     * array objects. Comparing them with == gives false, while java.util.Arrays.equals gives true.
     */
    public static final int[] STYLEABLE_008 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    /**
     * Two ids; the second, 16843161, is index 0 of STYLEABLE_010 and the only entry of
     * STYLEABLE_110.
     */
    public static final int[] STYLEABLE_009 = new int[]{16842960, 16843161};

    /**
     * Four ids with no named positions. Here 16843161 sits at index 0, while in STYLEABLE_009 it
     * sits at index 1, a small case of one id taking different positions in different arrays.
     */
    public static final int[] STYLEABLE_010 = new int[]{16843161, 16843849, 16843850, 16843851};

    /**
     * Eight ids, with constants naming every slot from 0 to 7. STYLEABLE_011_INDEX_7 is therefore
     * the last valid position, and an index of 8 would throw. Worked example:
     * STYLEABLE_011[STYLEABLE_011_INDEX_3] is 2130968901.
     */
    public static final int[] STYLEABLE_011 = new int[]{16842964, 16843919, 16844096, 2130968901, 2130968921,
            2130969129, 2130969130, 2130969394};
    /**
     * Each position constant is a static final int set from a literal, which makes it a constant
     * variable. Its value equals the number in its name, javac inlines that value into every class
     * that reads it, and it can serve as a switch case label. A class compiled against an old
     * value keeps the old number until it is recompiled.
     */
    public static final int STYLEABLE_011_INDEX_0 = 0;
    public static final int STYLEABLE_011_INDEX_1 = 1;
    public static final int STYLEABLE_011_INDEX_2 = 2;
    public static final int STYLEABLE_011_INDEX_3 = 3;
    public static final int STYLEABLE_011_INDEX_4 = 4;
    public static final int STYLEABLE_011_INDEX_5 = 5;
    public static final int STYLEABLE_011_INDEX_6 = 6;
    public static final int STYLEABLE_011_INDEX_7 = 7;

    /**
     * Four ids with no named positions; valid indexes run from 0 to 3.
     */
    public static final int[] STYLEABLE_012 = new int[]{2130969388, 2130969389, 2130969391, 2130969392};

    /**
     * Two ids with both positions named; STYLEABLE_013_INDEX_1 selects 2130969128.
     */
    public static final int[] STYLEABLE_013 = new int[]{2130969127, 2130969128};
    public static final int STYLEABLE_013_INDEX_0 = 0;
    public static final int STYLEABLE_013_INDEX_1 = 1;

    public static final int[] STYLEABLE_014 = new int[]{16843033, 2130969379, 2130969493, 2130969494};

    /**
     * Four ids with no named positions. The last three, 2130969488 to 2130969490, are consecutive
     * numbers but are written out one by one, so nothing here derives one from another.
     */
    public static final int[] STYLEABLE_015 = new int[]{16843074, 2130969488, 2130969489, 2130969490};

    /**
     * Seven ids with no named positions. Its first id, 16842804, is also index 0 of STYLEABLE_017,
     * STYLEABLE_026, STYLEABLE_077, STYLEABLE_119 and STYLEABLE_121.
     */
    public static final int[] STYLEABLE_016 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
            16843667};

    /**
     * Twenty-one ids with no named positions. After 16842804 come the run 2130968640 to 2130968644
     * and then 2130968885 to 2130968893 with 2130968889 left out. Seven scattered ids follow, the
     * last being 2130969472 at index 20.
     */
    public static final int[] STYLEABLE_017 = new int[]{16842804, 2130968640, 2130968641, 2130968642, 2130968643,
            2130968644, 2130968885, 2130968886, 2130968887, 2130968888, 2130968890, 2130968891, 2130968892,
            2130968893, 2130968945, 2130968967, 2130968977, 2130969063, 2130969132, 2130969444, 2130969472};

    /**
     * At 127 ids in ascending order, the largest array here, and it has no position constants.
     * Gaps in the numeric runs are real absences, not placeholders. For example, 2130968589 is not
     * listed, so 2130968588 is at index 14 and 2130968590 is at index 15.
     */
    public static final int[] STYLEABLE_018 = new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578,
            2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586,
            2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595,
            2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
            2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968615, 2130968621, 2130968622,
            2130968623, 2130968624, 2130968639, 2130968679, 2130968697, 2130968698, 2130968699, 2130968700,
            2130968701, 2130968707, 2130968708, 2130968723, 2130968732, 2130968776, 2130968777, 2130968778,
            2130968779, 2130968780, 2130968781, 2130968782, 2130968789, 2130968790, 2130968797, 2130968822,
            2130968873, 2130968874, 2130968875, 2130968878, 2130968880, 2130968895, 2130968896, 2130968898,
            2130968899, 2130968900, 2130969003, 2130969018, 2130969135, 2130969136, 2130969137, 2130969138,
            2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148,
            2130969149, 2130969254, 2130969255, 2130969256, 2130969278, 2130969280, 2130969290, 2130969292,
            2130969293, 2130969294, 2130969331, 2130969333, 2130969334, 2130969335, 2130969376, 2130969377,
            2130969411, 2130969455, 2130969457, 2130969458, 2130969459, 2130969461, 2130969462, 2130969463,
            2130969464, 2130969467, 2130969468, 2130969507, 2130969508, 2130969509, 2130969510, 2130969555,
            2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571,
            2130969572, 2130969573};

    /**
     * Seven ids with every position from 0 to 6 named; STYLEABLE_019_INDEX_6 selects the last
     * element, 2130969554.
     */
    public static final int[] STYLEABLE_019 = new int[]{2130968648, 2130968658, 2130968660, 2130969005, 2130969201,
            2130969237, 2130969554};
    public static final int STYLEABLE_019_INDEX_0 = 0;
    public static final int STYLEABLE_019_INDEX_1 = 1;
    public static final int STYLEABLE_019_INDEX_2 = 2;
    public static final int STYLEABLE_019_INDEX_3 = 3;
    public static final int STYLEABLE_019_INDEX_4 = 4;
    public static final int STYLEABLE_019_INDEX_5 = 5;
    public static final int STYLEABLE_019_INDEX_6 = 6;

    /**
     * Nine ids with no named positions; valid indexes run from 0 to 8.
     */
    public static final int[] STYLEABLE_020 = new int[]{16843065, 2130968993, 2130969023, 2130969210, 2130969343,
            2130969345, 2130969518, 2130969521, 2130969523};

    /**
     * Eleven ids with no named positions. Like STYLEABLE_022, it starts with 2130968656 and
     * 2130968901. Its last three ids, at indexes 8 to 10, make up the whole of STYLEABLE_054,
     * where they sit at indexes 0 to 2.
     */
    public static final int[] STYLEABLE_021 = new int[]{2130968656, 2130968901, 2130968932, 2130968933, 2130968934,
            2130968935, 2130968936, 2130968996, 2130969248, 2130969250, 2130969251};

    /**
     * Twelve ids with no named positions. Here 2130969037 and 2130969038 are at indexes 4 and 5,
     * but in STYLEABLE_089 they are at indexes 8 and 9, so that array's constants would read the
     * wrong slots here.
     */
    public static final int[] STYLEABLE_022 = new int[]{2130968656, 2130968901, 2130969032, 2130969035, 2130969037,
            2130969038, 2130969041, 2130969053, 2130969054, 2130969055, 2130969062, 2130969208};

    /**
     * Thirteen ids, with constants naming positions 0 to 11. The last element, 2130969341 at index
     * 12, has no constant and is reached only by the literal 12 or by STYLEABLE_023.length - 1.
     * Example: STYLEABLE_023[STYLEABLE_023_INDEX_11] is 2130969338.
     */
    public static final int[] STYLEABLE_023 = new int[]{16843840, 2130968656, 2130968669, 2130968670, 2130968671,
            2130968672, 2130968673, 2130968675, 2130968676, 2130968677, 2130968983, 2130969338, 2130969341};
    public static final int STYLEABLE_023_INDEX_0 = 0;
    public static final int STYLEABLE_023_INDEX_1 = 1;
    public static final int STYLEABLE_023_INDEX_2 = 2;
    public static final int STYLEABLE_023_INDEX_3 = 3;
    public static final int STYLEABLE_023_INDEX_4 = 4;
    public static final int STYLEABLE_023_INDEX_5 = 5;
    public static final int STYLEABLE_023_INDEX_6 = 6;
    public static final int STYLEABLE_023_INDEX_7 = 7;
    public static final int STYLEABLE_023_INDEX_8 = 8;
    public static final int STYLEABLE_023_INDEX_9 = 9;
    public static final int STYLEABLE_023_INDEX_10 = 10;
    public static final int STYLEABLE_023_INDEX_11 = 11;

    /**
     * A single id, 2130968625; index 0 is the only valid index and no constant names it.
     */
    public static final int[] STYLEABLE_024 = new int[]{2130968625};

    /**
     * Thirteen ids with no position constants. The ids 2130968813, 2130968814, 2130968816,
     * 2130968817 and 2130968819 at indexes 8 to 12 also appear in STYLEABLE_103. That array adds
     * 2130968815 and 2130968818 among them, so each shared id sits at a different index there.
     */
    public static final int[] STYLEABLE_025 = new int[]{16843071, 16843072, 2130968711, 2130968712, 2130968713,
            2130968715, 2130968716, 2130968717, 2130968813, 2130968814, 2130968816, 2130968817, 2130968819};

    /**
     * Forty-two ids, with constants covering positions 0 to 37 and 39 to 41. Position 38, which
     * holds 2130969341, has no name. Example: STYLEABLE_026_INDEX_37 selects 2130969338, and
     * STYLEABLE_026_INDEX_39 selects 2130969347.
     */
    public static final int[] STYLEABLE_026 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
            16843237, 2130968726, 2130968727, 2130968730, 2130968731, 2130968733, 2130968734, 2130968735, 2130968737,
            2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968748, 2130968749,
            2130968750, 2130968752, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766,
            2130968767, 2130968912, 2130968994, 2130969008, 2130969012, 2130969304, 2130969338, 2130969341,
            2130969347, 2130969469, 2130969473};
    public static final int STYLEABLE_026_INDEX_0 = 0;
    public static final int STYLEABLE_026_INDEX_1 = 1;
    public static final int STYLEABLE_026_INDEX_2 = 2;
    public static final int STYLEABLE_026_INDEX_3 = 3;
    public static final int STYLEABLE_026_INDEX_4 = 4;
    public static final int STYLEABLE_026_INDEX_5 = 5;
    public static final int STYLEABLE_026_INDEX_6 = 6;
    public static final int STYLEABLE_026_INDEX_7 = 7;
    public static final int STYLEABLE_026_INDEX_8 = 8;
    public static final int STYLEABLE_026_INDEX_9 = 9;
    public static final int STYLEABLE_026_INDEX_10 = 10;
    public static final int STYLEABLE_026_INDEX_11 = 11;
    public static final int STYLEABLE_026_INDEX_12 = 12;
    public static final int STYLEABLE_026_INDEX_13 = 13;
    public static final int STYLEABLE_026_INDEX_14 = 14;
    public static final int STYLEABLE_026_INDEX_15 = 15;
    public static final int STYLEABLE_026_INDEX_16 = 16;
    public static final int STYLEABLE_026_INDEX_17 = 17;
    public static final int STYLEABLE_026_INDEX_18 = 18;
    public static final int STYLEABLE_026_INDEX_19 = 19;
    public static final int STYLEABLE_026_INDEX_20 = 20;
    public static final int STYLEABLE_026_INDEX_21 = 21;
    public static final int STYLEABLE_026_INDEX_22 = 22;
    public static final int STYLEABLE_026_INDEX_23 = 23;
    public static final int STYLEABLE_026_INDEX_24 = 24;
    public static final int STYLEABLE_026_INDEX_25 = 25;
    public static final int STYLEABLE_026_INDEX_26 = 26;
    public static final int STYLEABLE_026_INDEX_27 = 27;
    public static final int STYLEABLE_026_INDEX_28 = 28;
    public static final int STYLEABLE_026_INDEX_29 = 29;
    public static final int STYLEABLE_026_INDEX_30 = 30;
    public static final int STYLEABLE_026_INDEX_31 = 31;
    public static final int STYLEABLE_026_INDEX_32 = 32;
    public static final int STYLEABLE_026_INDEX_33 = 33;
    public static final int STYLEABLE_026_INDEX_34 = 34;
    public static final int STYLEABLE_026_INDEX_35 = 35;
    public static final int STYLEABLE_026_INDEX_36 = 36;
    public static final int STYLEABLE_026_INDEX_37 = 37;
    /**
     * The numbering steps from 37 straight to 39. Each constant still equals its own array
     * position, so index 39 reads the fortieth element.
     */
    public static final int STYLEABLE_026_INDEX_39 = 39;
    public static final int STYLEABLE_026_INDEX_40 = 40;
    public static final int STYLEABLE_026_INDEX_41 = 41;

    /**
     * Seven ids with every position named, 0 to 6. The ids 2130969336 and 2130969364, at indexes 4
     * and 6 here, are at indexes 1 and 2 of STYLEABLE_069.
     */
    public static final int[] STYLEABLE_027 = new int[]{2130968725, 2130968744, 2130968745, 2130968746, 2130969336,
            2130969363, 2130969364};
    public static final int STYLEABLE_027_INDEX_0 = 0;
    public static final int STYLEABLE_027_INDEX_1 = 1;
    public static final int STYLEABLE_027_INDEX_2 = 2;
    public static final int STYLEABLE_027_INDEX_3 = 3;
    public static final int STYLEABLE_027_INDEX_4 = 4;
    public static final int STYLEABLE_027_INDEX_5 = 5;
    public static final int STYLEABLE_027_INDEX_6 = 6;

    /**
     * Three ids with no named positions.
     */
    public static final int[] STYLEABLE_028 = new int[]{2130969024, 2130969026, 2130969027};

    /**
     * Two ids with both positions named.
     */
    public static final int[] STYLEABLE_029 = new int[]{2130968757, 2130968760};
    public static final int STYLEABLE_029_INDEX_0 = 0;
    public static final int STYLEABLE_029_INDEX_1 = 1;

    /**
     * Three ids with all positions named. Its middle id, 2130969193, is the only entry of
     * STYLEABLE_095, where it sits at index 0 rather than index 1.
     */
    public static final int[] STYLEABLE_030 = new int[]{2130968758, 2130969193, 2130969337};
    public static final int STYLEABLE_030_INDEX_0 = 0;
    public static final int STYLEABLE_030_INDEX_1 = 1;
    public static final int STYLEABLE_030_INDEX_2 = 2;

    /**
     * Seventeen ids with all positions from 0 to 16 named. Indexes 3 to 9 hold the consecutive run
     * 2130968923 to 2130968929, and STYLEABLE_031_INDEX_16 selects the last element, 2130969506.
     */
    public static final int[] STYLEABLE_031 = new int[]{2130968772, 2130968773, 2130968820, 2130968923, 2130968924,
            2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130969204, 2130969321, 2130969323,
            2130969395, 2130969495, 2130969496, 2130969506};
    public static final int STYLEABLE_031_INDEX_0 = 0;
    public static final int STYLEABLE_031_INDEX_1 = 1;
    public static final int STYLEABLE_031_INDEX_2 = 2;
    public static final int STYLEABLE_031_INDEX_3 = 3;
    public static final int STYLEABLE_031_INDEX_4 = 4;
    public static final int STYLEABLE_031_INDEX_5 = 5;
    public static final int STYLEABLE_031_INDEX_6 = 6;
    public static final int STYLEABLE_031_INDEX_7 = 7;
    public static final int STYLEABLE_031_INDEX_8 = 8;
    public static final int STYLEABLE_031_INDEX_9 = 9;
    public static final int STYLEABLE_031_INDEX_10 = 10;
    public static final int STYLEABLE_031_INDEX_11 = 11;
    public static final int STYLEABLE_031_INDEX_12 = 12;
    public static final int STYLEABLE_031_INDEX_13 = 13;
    public static final int STYLEABLE_031_INDEX_14 = 14;
    public static final int STYLEABLE_031_INDEX_15 = 15;
    public static final int STYLEABLE_031_INDEX_16 = 16;

    /**
     * Two ids with both positions named.
     */
    public static final int[] STYLEABLE_032 = new int[]{2130969071, 2130969072};
    public static final int STYLEABLE_032_INDEX_0 = 0;
    public static final int STYLEABLE_032_INDEX_1 = 1;

    /**
     * Three ids with no named positions; 16843173 at index 0 is also index 0 of STYLEABLE_052.
     */
    public static final int[] STYLEABLE_033 = new int[]{16843173, 16843551, 2130968626};

    public static final int[] STYLEABLE_034 = new int[]{16843015, 2130968702, 2130968709, 2130968710};

    /**
     * 110 ids with no position constants. STYLEABLE_038 repeats these ids in the same relative
     * order, except that it drops the final 2130969556 and adds 16843189 and 16843190 after
     * 16843072 and 2130968872 after 2130968803, giving it 112 entries. From index 13 on, a shared
     * id sits at a different index in each array: 16843551 is index 13 here and index 15 there.
     */
    public static final int[] STYLEABLE_035 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, 2130968630, 2130968664, 2130968665, 2130968666, 2130968722, 2130968802, 2130968803,
            2130968884, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953,
            2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968961, 2130968962,
            2130968963, 2130968964, 2130968965, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077,
            2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085,
            2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093,
            2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
            2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
            2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969116, 2130969117, 2130969118,
            2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969223, 2130969224, 2130969262,
            2130969269, 2130969527, 2130969529, 2130969556};

    /**
     * A long array with no position constants. It shares the 2130968947 to 2130969123 runs with
     * STYLEABLE_035, STYLEABLE_038 and STYLEABLE_060, but at other indexes. It ends with
     * 2130969126, which none of those three contain.
     */
    public static final int[] STYLEABLE_036 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969,
            16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968664, 2130968665,
            2130968666, 2130968722, 2130968799, 2130968802, 2130968803, 2130968947, 2130968948, 2130968949,
            2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957,
            2130968958, 2130968959, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130969065,
            2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080,
            2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088,
            2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096,
            2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
            2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112,
            2130969113, 2130969114, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121,
            2130969122, 2130969123, 2130969126};

    /**
     * Two ids with no named positions.
     */
    public static final int[] STYLEABLE_037 = new int[]{2130968805, 2130969273};

    /**
     * 112 ids with no named positions; valid indexes run from 0 to 111.
     */
    public static final int[] STYLEABLE_038 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
            16843702, 16843770, 16843840, 2130968630, 2130968664, 2130968665, 2130968666, 2130968722, 2130968802,
            2130968803, 2130968872, 2130968884, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951,
            2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959,
            2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130969073, 2130969074, 2130969075,
            2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083,
            2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091,
            2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099,
            2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107,
            2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969116,
            2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969223,
            2130969224, 2130969262, 2130969269, 2130969527, 2130969529};

    public static final int[] STYLEABLE_039 = new int[]{2130969059, 2130969393};

    /**
     * Seven ids, none named; index 0 holds the same id as the whole of STYLEABLE_002.
     */
    public static final int[] STYLEABLE_040 = new int[]{16842931, 2130969068, 2130969069, 2130969070, 2130969115,
            2130969124, 2130969125};

    /**
     * Nine ids with no named positions. Indexes 1 to 6 are the consecutive numbers 2130968853 to
     * 2130968858. Then 2130968859 is skipped, and 2130968860 and 2130968861 fill indexes 7 and 8.
     */
    public static final int[] STYLEABLE_041 = new int[]{2130968638, 2130968853, 2130968854, 2130968855, 2130968856,
            2130968857, 2130968858, 2130968860, 2130968861};

    public static final int[] STYLEABLE_042 = new int[]{2130968636, 2130968637, 2130968661, 2130968775, 2130968889,
            2130968982, 2130969375, 2130969476};

    public static final int[] STYLEABLE_043 = new int[]{2130968771, 2130968901, 2130968930, 2130968994, 2130969347,
            2130969360};

    /**
     * Two ids with both positions named. Index 0 holds 2130968667, the only id of STYLEABLE_046,
     * so STYLEABLE_044_INDEX_0 and STYLEABLE_046_INDEX_0 are both 0 and read the same id, each
     * from its own array.
     */
    public static final int[] STYLEABLE_044 = new int[]{2130968667, 2130968668};
    public static final int STYLEABLE_044_INDEX_0 = 0;
    public static final int STYLEABLE_044_INDEX_1 = 1;

    /**
     * Seventeen ids, with positions 0 to 12, 15 and 16 named. Positions 13 and 14, holding
     * 2130969338 and 2130969341, have no constants. Example: STYLEABLE_045_INDEX_15 reads
     * 2130969347, and STYLEABLE_045_INDEX_16 reads the last element, 2130969548.
     */
    public static final int[] STYLEABLE_045 = new int[]{16842766, 2130968656, 2130968657, 2130968678, 2130968901,
            2130968912, 2130968937, 2130968938, 2130968994, 2130969006, 2130969203, 2130969285, 2130969304,
            2130969338, 2130969341, 2130969347, 2130969548};
    public static final int STYLEABLE_045_INDEX_0 = 0;
    public static final int STYLEABLE_045_INDEX_1 = 1;
    public static final int STYLEABLE_045_INDEX_2 = 2;
    public static final int STYLEABLE_045_INDEX_3 = 3;
    public static final int STYLEABLE_045_INDEX_4 = 4;
    public static final int STYLEABLE_045_INDEX_5 = 5;
    public static final int STYLEABLE_045_INDEX_6 = 6;
    public static final int STYLEABLE_045_INDEX_7 = 7;
    public static final int STYLEABLE_045_INDEX_8 = 8;
    public static final int STYLEABLE_045_INDEX_9 = 9;
    public static final int STYLEABLE_045_INDEX_10 = 10;
    public static final int STYLEABLE_045_INDEX_11 = 11;
    public static final int STYLEABLE_045_INDEX_12 = 12;
    /**
     * The constants jump from 12 to 15. A constant holds its element's position, not a count of
     * the constants before it, so 15 still reads the sixteenth element.
     */
    public static final int STYLEABLE_045_INDEX_15 = 15;
    public static final int STYLEABLE_045_INDEX_16 = 16;

    public static final int[] STYLEABLE_046 = new int[]{2130968667};
    public static final int STYLEABLE_046_INDEX_0 = 0;

    public static final int[] STYLEABLE_047 = new int[]{2130969049, 2130969133};
    public static final int STYLEABLE_047_INDEX_0 = 0;
    public static final int STYLEABLE_047_INDEX_1 = 1;

    /**
     * Seven consecutive ids, 2130968969 to 2130968975, with no named positions; the length is 7,
     * so index 6 is the last valid one.
     */
    public static final int[] STYLEABLE_048 = new int[]{2130968969, 2130968970, 2130968971, 2130968972, 2130968973,
            2130968974, 2130968975};

    /**
     * Ten ids with no named positions; 2130968977 at index 7 also appears in STYLEABLE_017 and
     * STYLEABLE_116.
     */
    public static final int[] STYLEABLE_049 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968966,
            2130968976, 2130968977, 2130968978, 2130969534};

    /**
     * Three ids with every position named, 0 to 2.
     */
    public static final int[] STYLEABLE_050 = new int[]{16843017, 16843264, 2130968980};
    public static final int STYLEABLE_050_INDEX_0 = 0;
    public static final int STYLEABLE_050_INDEX_1 = 1;
    public static final int STYLEABLE_050_INDEX_2 = 2;

    public static final int[] STYLEABLE_051 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    /**
     * Two ids; 16843173 is also index 0 of STYLEABLE_033.
     */
    public static final int[] STYLEABLE_052 = new int[]{16843173, 16844052};

    public static final int[] STYLEABLE_053 = new int[]{2130968628, 2130968695, 2130968821, 2130968850, 2130969246,
            2130969317, 2130969318, 2130969319, 2130969558};

    /**
     * Three ids that match the last three entries of STYLEABLE_021: indexes 0 to 2 here correspond
     * to indexes 8 to 10 there.
     */
    public static final int[] STYLEABLE_054 = new int[]{2130969248, 2130969250, 2130969251};

    /**
     * Eighteen ids with no named positions: the run 16843551 to 16843560, then 16843770, 16843840
     * and six more.
     */
    public static final int[] STYLEABLE_055 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968852, 2130968981, 2130969223,
            2130969225, 2130969527, 2130969529};

    /**
     * Twenty ids with no named positions. Its first sixteen entries equal those of STYLEABLE_058,
     * and the two differ only in the last four: 2130969560 to 2130969563 here against 2130969559
     * to 2130969562 there. So index 16 reads 2130969560 here but 2130969559 there.
     */
    public static final int[] STYLEABLE_056 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968852, 2130968981, 2130969223, 2130969225, 2130969527,
            2130969529, 2130969560, 2130969561, 2130969562, 2130969563};

    public static final int[] STYLEABLE_057 = new int[]{2130968852, 2130968884, 2130968981, 2130969057, 2130969225,
            2130969262, 2130969264, 2130969265, 2130969266, 2130969267, 2130969365, 2130969527};

    public static final int[] STYLEABLE_058 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968852, 2130968981, 2130969223, 2130969225, 2130969527,
            2130969529, 2130969559, 2130969560, 2130969561, 2130969562};

    /**
     * Ten ids, none named; 2130969225 at index 1 also appears in STYLEABLE_055, STYLEABLE_056,
     * STYLEABLE_057 and STYLEABLE_058.
     */
    public static final int[] STYLEABLE_059 = new int[]{2130968981, 2130969225, 2130969226, 2130969227, 2130969239,
            2130969241, 2130969242, 2130969531, 2130969532, 2130969533};

    /**
     * A long array with no named positions. Its 2130969073 to 2130969123 run leaves out both
     * 2130969104 and 2130969115, while the same run in STYLEABLE_035 leaves out only 2130969115.
     */
    public static final int[] STYLEABLE_060 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843701, 16843702, 2130968664, 2130968665, 2130968666, 2130968722, 2130968802, 2130968803,
            2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080,
            2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088,
            2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096,
            2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969105,
            2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
            2130969114, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122,
            2130969123, 2130969202, 2130969206, 2130969209, 2130969213};

    public static final int[] STYLEABLE_061 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968877,
            2130968879, 2130969207, 2130969346};

    /**
     * Four ids, none named; like STYLEABLE_002 and STYLEABLE_040, it starts with 16842931.
     */
    public static final int[] STYLEABLE_062 = new int[]{16842931, 16842996, 16842997, 16843137};

    public static final int[] STYLEABLE_063 = new int[]{2130969021, 2130969025};

    public static final int[] STYLEABLE_064 = new int[]{16843436, 16843437};

    public static final int[] STYLEABLE_065 = new int[]{2130968649, 2130968650, 2130968651, 2130968652};

    public static final int[] STYLEABLE_066 = new int[]{2130969170, 2130969171, 2130969172, 2130969173, 2130969174};

    /**
     * One id, with its single position named; 16843296 also sits at index 2 of STYLEABLE_101.
     */
    public static final int[] STYLEABLE_067 = new int[]{16843296};
    public static final int STYLEABLE_067_INDEX_0 = 0;

    /**
     * Twenty-one ids, with constants naming positions 0 to 16, 19 and 20. Positions 17 and 18 hold
     * 2130969338 and 2130969341 without names. Example: STYLEABLE_068_INDEX_19 reads 2130969396,
     * and STYLEABLE_068_INDEX_20 reads 2130969397.
     */
    public static final int[] STYLEABLE_068 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130968656, 2130968657, 2130968830, 2130968901, 2130969007, 2130969009, 2130969010, 2130969011,
            2130969013, 2130969014, 2130969304, 2130969338, 2130969341, 2130969396, 2130969397};
    public static final int STYLEABLE_068_INDEX_0 = 0;
    public static final int STYLEABLE_068_INDEX_1 = 1;
    public static final int STYLEABLE_068_INDEX_2 = 2;
    public static final int STYLEABLE_068_INDEX_3 = 3;
    public static final int STYLEABLE_068_INDEX_4 = 4;
    public static final int STYLEABLE_068_INDEX_5 = 5;
    public static final int STYLEABLE_068_INDEX_6 = 6;
    public static final int STYLEABLE_068_INDEX_7 = 7;
    public static final int STYLEABLE_068_INDEX_8 = 8;
    public static final int STYLEABLE_068_INDEX_9 = 9;
    public static final int STYLEABLE_068_INDEX_10 = 10;
    public static final int STYLEABLE_068_INDEX_11 = 11;
    public static final int STYLEABLE_068_INDEX_12 = 12;
    public static final int STYLEABLE_068_INDEX_13 = 13;
    public static final int STYLEABLE_068_INDEX_14 = 14;
    public static final int STYLEABLE_068_INDEX_15 = 15;
    public static final int STYLEABLE_068_INDEX_16 = 16;
    /**
     * The numbering resumes at 19 after 16. Each value still equals its own array position, so
     * INDEX_19 reads the twentieth element.
     */
    public static final int STYLEABLE_068_INDEX_19 = 19;
    public static final int STYLEABLE_068_INDEX_20 = 20;

    /**
     * Three ids with all positions named.
     */
    public static final int[] STYLEABLE_069 = new int[]{2130968724, 2130969336, 2130969364};
    public static final int STYLEABLE_069_INDEX_0 = 0;
    public static final int STYLEABLE_069_INDEX_1 = 1;
    public static final int STYLEABLE_069_INDEX_2 = 2;

    /**
     * Ten ids, with constants naming positions 1 to 4 and 6 to 9. Index 0 (16843277) and index 5
     * (2130969236) have no names. Example: STYLEABLE_070_INDEX_6 reads 2130969291.
     */
    public static final int[] STYLEABLE_070 = new int[]{16843277, 2130968862, 2130968863, 2130968864, 2130968865,
            2130969236, 2130969291, 2130969574, 2130969575, 2130969576};
    /**
     * The first constant for this array is INDEX_1. Position 0 is still a valid index; it simply
     * has no name.
     */
    public static final int STYLEABLE_070_INDEX_1 = 1;
    public static final int STYLEABLE_070_INDEX_2 = 2;
    public static final int STYLEABLE_070_INDEX_3 = 3;
    public static final int STYLEABLE_070_INDEX_4 = 4;
    public static final int STYLEABLE_070_INDEX_6 = 6;
    public static final int STYLEABLE_070_INDEX_7 = 7;
    public static final int STYLEABLE_070_INDEX_8 = 8;
    public static final int STYLEABLE_070_INDEX_9 = 9;

    /**
     * Ten ids with every position from 0 to 9 named. The first four, 16843191 to 16843194, also
     * occupy indexes 1 to 4 of STYLEABLE_068.
     */
    public static final int[] STYLEABLE_071 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969033,
            2130969042, 2130969043, 2130969050, 2130969051, 2130969055};
    public static final int STYLEABLE_071_INDEX_0 = 0;
    public static final int STYLEABLE_071_INDEX_1 = 1;
    public static final int STYLEABLE_071_INDEX_2 = 2;
    public static final int STYLEABLE_071_INDEX_3 = 3;
    public static final int STYLEABLE_071_INDEX_4 = 4;
    public static final int STYLEABLE_071_INDEX_5 = 5;
    public static final int STYLEABLE_071_INDEX_6 = 6;
    public static final int STYLEABLE_071_INDEX_7 = 7;
    public static final int STYLEABLE_071_INDEX_8 = 8;
    public static final int STYLEABLE_071_INDEX_9 = 9;

    /**
     * Twelve ids with no named positions. It shares 16843237, 2130969304, 2130969338, 2130969341,
     * 2130969396 and 2130969397 with STYLEABLE_068, but at other indexes.
     */
    public static final int[] STYLEABLE_072 = new int[]{16843237, 2130968714, 2130968726, 2130968728, 2130968729,
            2130968730, 2130969304, 2130969338, 2130969341, 2130969390, 2130969396, 2130969397};

    /**
     * Two ids with both positions named. The contents match STYLEABLE_074 exactly, while each
     * field still holds its own array object.
     */
    public static final int[] STYLEABLE_073 = new int[]{2130968709, 2130969549};
    public static final int STYLEABLE_073_INDEX_0 = 0;
    public static final int STYLEABLE_073_INDEX_1 = 1;

    /**
     * Both constant sets here and in STYLEABLE_073 hold 0 and 1. Using one array's constants on
     * the other reads the same ids only as long as the two arrays stay identical.
     */
    public static final int[] STYLEABLE_074 = new int[]{2130968709, 2130969549};
    public static final int STYLEABLE_074_INDEX_0 = 0;
    public static final int STYLEABLE_074_INDEX_1 = 1;

    /**
     * Holds just 2130969338 and 2130969341, with both positions named. The same pair appears
     * unnamed at indexes 17 and 18 of STYLEABLE_068, 13 and 14 of STYLEABLE_045, and 53 and 54 of
     * STYLEABLE_118.
     */
    public static final int[] STYLEABLE_075 = new int[]{2130969338, 2130969341};
    public static final int STYLEABLE_075_INDEX_0 = 0;
    public static final int STYLEABLE_075_INDEX_1 = 1;

    /**
     * Three ids with all positions named. It differs from STYLEABLE_077 only in the first id,
     * 16843958 here and 16842804 there, so indexes 1 and 2 read the same ids in both.
     */
    public static final int[] STYLEABLE_076 = new int[]{16843958, 16844159, 2130969132};
    public static final int STYLEABLE_076_INDEX_0 = 0;
    public static final int STYLEABLE_076_INDEX_1 = 1;
    public static final int STYLEABLE_076_INDEX_2 = 2;

    public static final int[] STYLEABLE_077 = new int[]{16842804, 16844159, 2130969132};
    public static final int STYLEABLE_077_INDEX_0 = 0;
    public static final int STYLEABLE_077_INDEX_1 = 1;
    public static final int STYLEABLE_077_INDEX_2 = 2;

    public static final int[] STYLEABLE_078 = new int[]{2130968759, 2130969058};

    /**
     * One id, with index 0 named.
     */
    public static final int[] STYLEABLE_079 = new int[]{2130969232};
    public static final int STYLEABLE_079_INDEX_0 = 0;

    public static final int[] STYLEABLE_080 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

    /**
     * Twenty-three ids with no named positions; valid indexes run from 0 to 22.
     */
    public static final int[] STYLEABLE_081 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
            16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609,
            2130968611, 2130968627, 2130968806, 2130969013, 2130969014, 2130969238, 2130969344, 2130969512};

    public static final int[] STYLEABLE_082 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
            16843057, 2130969284, 2130969398};

    public static final int[] STYLEABLE_083 = new int[]{2130969214, 2130969215, 2130969216, 2130969217, 2130969218,
            2130969219};

    /**
     * Six ids, none named. Its ids 2130968630, 2130968884, 2130969224, 2130969262 and 2130969527
     * also appear in STYLEABLE_035 and STYLEABLE_038.
     */
    public static final int[] STYLEABLE_084 = new int[]{2130968630, 2130968884, 2130969222, 2130969224, 2130969262,
            2130969527};

    public static final int[] STYLEABLE_085 = new int[]{2130969240, 2130969243};

    public static final int[] STYLEABLE_086 = new int[]{2130968634, 2130968851, 2130969065, 2130969220, 2130969223,
            2130969348};

    public static final int[] STYLEABLE_087 = new int[]{2130968866, 2130969066};

    public static final int[] STYLEABLE_088 = new int[]{2130969441, 2130969442, 2130969443};

    /**
     * Twenty-three ids, with constants naming positions 0 to 20. The last two, 2130969338 at index
     * 21 and 2130969341 at index 22, are unnamed. STYLEABLE_089_INDEX_20 reads 2130969208.
     */
    public static final int[] STYLEABLE_089 = new int[]{16842964, 16842973, 16843039, 2130968901, 2130968987,
            2130969032, 2130969034, 2130969036, 2130969037, 2130969038, 2130969039, 2130969042, 2130969043,
            2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969052, 2130969055, 2130969208,
            2130969338, 2130969341};
    public static final int STYLEABLE_089_INDEX_0 = 0;
    public static final int STYLEABLE_089_INDEX_1 = 1;
    public static final int STYLEABLE_089_INDEX_2 = 2;
    public static final int STYLEABLE_089_INDEX_3 = 3;
    public static final int STYLEABLE_089_INDEX_4 = 4;
    public static final int STYLEABLE_089_INDEX_5 = 5;
    public static final int STYLEABLE_089_INDEX_6 = 6;
    public static final int STYLEABLE_089_INDEX_7 = 7;
    public static final int STYLEABLE_089_INDEX_8 = 8;
    public static final int STYLEABLE_089_INDEX_9 = 9;
    public static final int STYLEABLE_089_INDEX_10 = 10;
    public static final int STYLEABLE_089_INDEX_11 = 11;
    public static final int STYLEABLE_089_INDEX_12 = 12;
    public static final int STYLEABLE_089_INDEX_13 = 13;
    public static final int STYLEABLE_089_INDEX_14 = 14;
    public static final int STYLEABLE_089_INDEX_15 = 15;
    public static final int STYLEABLE_089_INDEX_16 = 16;
    public static final int STYLEABLE_089_INDEX_17 = 17;
    public static final int STYLEABLE_089_INDEX_18 = 18;
    public static final int STYLEABLE_089_INDEX_19 = 19;
    public static final int STYLEABLE_089_INDEX_20 = 20;

    public static final int[] STYLEABLE_090 = new int[]{2130968756, 2130969440};

    /**
     * Twelve ids with no named positions.
     */
    public static final int[] STYLEABLE_091 = new int[]{2130968881, 2130968882, 2130968883, 2130969131, 2130969198,
            2130969205, 2130969228, 2130969235, 2130969244, 2130969513, 2130969514, 2130969515};

    public static final int[] STYLEABLE_092 = new int[]{16843126, 16843465, 2130969245};

    public static final int[] STYLEABLE_093 = new int[]{2130969387};

    /**
     * Five ids, none named. Each also appears in STYLEABLE_035, at indexes 2, 13, 84, 103 and 109
     * there, against 0 to 4 here.
     */
    public static final int[] STYLEABLE_094 = new int[]{16842972, 16843551, 2130969104, 2130969223, 2130969556};

    /**
     * One id, with index 0 named; the same id is at index 1 of STYLEABLE_030.
     */
    public static final int[] STYLEABLE_095 = new int[]{2130969193};
    public static final int STYLEABLE_095_INDEX_0 = 0;

    public static final int[] STYLEABLE_096 = new int[]{2130969211, 2130969553};

    public static final int[] STYLEABLE_097 = new int[]{2130969247, 2130969253};

    /**
     * Twelve ids, none named; indexes 3 to 7 hold the consecutive run 2130968939 to 2130968943.
     */
    public static final int[] STYLEABLE_098 = new int[]{16842948, 16842987, 16842993, 2130968939, 2130968940,
            2130968941, 2130968942, 2130968943, 2130969067, 2130969302, 2130969374, 2130969380};

    /**
     * One id, with index 0 named.
     */
    public static final int[] STYLEABLE_099 = new int[]{2130969029};
    public static final int STYLEABLE_099_INDEX_0 = 0;

    /**
     * One id, with index 0 named.
     */
    public static final int[] STYLEABLE_100 = new int[]{2130968674};
    public static final int STYLEABLE_100_INDEX_0 = 0;

    /**
     * Seventeen ids with no named positions.
     */
    public static final int[] STYLEABLE_101 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968761,
            2130968798, 2130968867, 2130968984, 2130969015, 2130969064, 2130969288, 2130969289, 2130969329,
            2130969330, 2130969399, 2130969407, 2130969557};

    /**
     * Ten ids with every position named. The numbers run from 2130968825 to 2130968835 but skip
     * 2130968830, so index 5 reads 2130968831.
     */
    public static final int[] STYLEABLE_102 = new int[]{2130968825, 2130968826, 2130968827, 2130968828, 2130968829,
            2130968831, 2130968832, 2130968833, 2130968834, 2130968835};
    public static final int STYLEABLE_102_INDEX_0 = 0;
    public static final int STYLEABLE_102_INDEX_1 = 1;
    public static final int STYLEABLE_102_INDEX_2 = 2;
    public static final int STYLEABLE_102_INDEX_3 = 3;
    public static final int STYLEABLE_102_INDEX_4 = 4;
    public static final int STYLEABLE_102_INDEX_5 = 5;
    public static final int STYLEABLE_102_INDEX_6 = 6;
    public static final int STYLEABLE_102_INDEX_7 = 7;
    public static final int STYLEABLE_102_INDEX_8 = 8;
    public static final int STYLEABLE_102_INDEX_9 = 9;

    public static final int[] STYLEABLE_103 = new int[]{2130968813, 2130968814, 2130968815, 2130968816, 2130968817,
            2130968818, 2130968819, 2130969338, 2130969341, 2130969396, 2130969397};

    /**
     * Twenty-two ids with no named positions; valid indexes run from 0 to 21.
     */
    public static final int[] STYLEABLE_104 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130968985,
            2130968986, 2130969060, 2130969061, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481,
            2130969485, 2130969486, 2130969487, 2130969491, 2130969518, 2130969519, 2130969520, 2130969522};

    public static final int[] STYLEABLE_105 = new int[]{2130969367, 2130969368, 2130969369};

    /**
     * Eight ids with every position named; STYLEABLE_106_INDEX_6 reads 2130968901, which sits at
     * other positions in STYLEABLE_011 and STYLEABLE_021.
     */
    public static final int[] STYLEABLE_106 = new int[]{16843039, 2130968610, 2130968631, 2130968653, 2130968656,
            2130968657, 2130968901, 2130969199};
    public static final int STYLEABLE_106_INDEX_0 = 0;
    public static final int STYLEABLE_106_INDEX_1 = 1;
    public static final int STYLEABLE_106_INDEX_2 = 2;
    public static final int STYLEABLE_106_INDEX_3 = 3;
    public static final int STYLEABLE_106_INDEX_4 = 4;
    public static final int STYLEABLE_106_INDEX_5 = 5;
    public static final int STYLEABLE_106_INDEX_6 = 6;
    public static final int STYLEABLE_106_INDEX_7 = 7;

    public static final int[] STYLEABLE_107 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969279};

    /**
     * Two ids; 2130968804 at index 1 here is index 0 of STYLEABLE_124.
     */
    public static final int[] STYLEABLE_108 = new int[]{16842960, 2130968804};

    /**
     * Holds the same six ids in the same order as STYLEABLE_008, but in a separate array object.
     */
    public static final int[] STYLEABLE_109 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    public static final int[] STYLEABLE_110 = new int[]{16843161};

    public static final int[] STYLEABLE_111 = new int[]{2130968868};

    /**
     * Fourteen ids with no named positions.
     */
    public static final int[] STYLEABLE_112 = new int[]{16843044, 16843045, 16843074, 2130969349, 2130969378,
            2130969409, 2130969410, 2130969412, 2130969482, 2130969483, 2130969484, 2130969517, 2130969524,
            2130969525};

    /**
     * One id, 2130969549, which is also the second entry of STYLEABLE_073 and STYLEABLE_074.
     */
    public static final int[] STYLEABLE_113 = new int[]{2130969549};

    /**
     * Three ids with all positions named; 16842994 at index 1 is also index 0 of STYLEABLE_007.
     */
    public static final int[] STYLEABLE_114 = new int[]{16842754, 16842994, 16843087};
    public static final int STYLEABLE_114_INDEX_0 = 0;
    public static final int STYLEABLE_114_INDEX_1 = 1;
    public static final int STYLEABLE_114_INDEX_2 = 2;

    /**
     * Twenty-six ids with every position from 0 to 25 named. The numbers climb by one from
     * 2130969413 to 2130969435 at index 22, then skip 2130969436. So index 23 reads 2130969437,
     * and the last index, 25, reads 2130969439.
     */
    public static final int[] STYLEABLE_115 = new int[]{2130969413, 2130969414, 2130969415, 2130969416, 2130969417,
            2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 2130969424, 2130969425,
            2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433,
            2130969434, 2130969435, 2130969437, 2130969438, 2130969439};
    public static final int STYLEABLE_115_INDEX_0 = 0;
    public static final int STYLEABLE_115_INDEX_1 = 1;
    public static final int STYLEABLE_115_INDEX_2 = 2;
    public static final int STYLEABLE_115_INDEX_3 = 3;
    public static final int STYLEABLE_115_INDEX_4 = 4;
    public static final int STYLEABLE_115_INDEX_5 = 5;
    public static final int STYLEABLE_115_INDEX_6 = 6;
    public static final int STYLEABLE_115_INDEX_7 = 7;
    public static final int STYLEABLE_115_INDEX_8 = 8;
    public static final int STYLEABLE_115_INDEX_9 = 9;
    public static final int STYLEABLE_115_INDEX_10 = 10;
    public static final int STYLEABLE_115_INDEX_11 = 11;
    public static final int STYLEABLE_115_INDEX_12 = 12;
    public static final int STYLEABLE_115_INDEX_13 = 13;
    public static final int STYLEABLE_115_INDEX_14 = 14;
    public static final int STYLEABLE_115_INDEX_15 = 15;
    public static final int STYLEABLE_115_INDEX_16 = 16;
    public static final int STYLEABLE_115_INDEX_17 = 17;
    public static final int STYLEABLE_115_INDEX_18 = 18;
    public static final int STYLEABLE_115_INDEX_19 = 19;
    public static final int STYLEABLE_115_INDEX_20 = 20;
    public static final int STYLEABLE_115_INDEX_21 = 21;
    public static final int STYLEABLE_115_INDEX_22 = 22;
    public static final int STYLEABLE_115_INDEX_23 = 23;
    public static final int STYLEABLE_115_INDEX_24 = 24;
    public static final int STYLEABLE_115_INDEX_25 = 25;

    /**
     * Sixteen ids, with constants for positions 0 to 10, 12 and 14. That leaves index 11
     * (16844165), index 13 (2130968977) and index 15 (2130969472) unnamed. Example:
     * STYLEABLE_116_INDEX_12 reads 2130968967, and STYLEABLE_116_INDEX_14 reads 2130969444.
     */
    public static final int[] STYLEABLE_116 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968967, 2130968977, 2130969444,
            2130969472};
    public static final int STYLEABLE_116_INDEX_0 = 0;
    public static final int STYLEABLE_116_INDEX_1 = 1;
    public static final int STYLEABLE_116_INDEX_2 = 2;
    public static final int STYLEABLE_116_INDEX_3 = 3;
    public static final int STYLEABLE_116_INDEX_4 = 4;
    public static final int STYLEABLE_116_INDEX_5 = 5;
    public static final int STYLEABLE_116_INDEX_6 = 6;
    public static final int STYLEABLE_116_INDEX_7 = 7;
    public static final int STYLEABLE_116_INDEX_8 = 8;
    public static final int STYLEABLE_116_INDEX_9 = 9;
    public static final int STYLEABLE_116_INDEX_10 = 10;
    /**
     * From here the constants step by two, 10 to 12 to 14, and each still names the position of
     * its own element.
     */
    public static final int STYLEABLE_116_INDEX_12 = 12;
    public static final int STYLEABLE_116_INDEX_14 = 14;

    /**
     * One id, with index 0 named.
     */
    public static final int[] STYLEABLE_117 = new int[]{2130969470};
    public static final int STYLEABLE_117_INDEX_0 = 0;

    /**
     * Sixty-three ids, with constants naming positions 0 to 52 and 55 to 62. The two unnamed
     * slots, 53 and 54, hold 2130969338 and 2130969341. Example: STYLEABLE_118_INDEX_52 reads
     * 2130969283, and STYLEABLE_118_INDEX_55 reads 2130969382.
     */
    public static final int[] STYLEABLE_118 = new int[]{16842766, 16842906, 16843088, 2130968684, 2130968685,
            2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693,
            2130968694, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968904,
            2130968905, 2130968906, 2130968907, 2130968908, 2130968909, 2130968913, 2130968914, 2130968915,
            2130968916, 2130968917, 2130968918, 2130968919, 2130968922, 2130968989, 2130968990, 2130968991,
            2130968992, 2130968999, 2130969000, 2130969001, 2130969002, 2130969257, 2130969258, 2130969259,
            2130969260, 2130969261, 2130969270, 2130969271, 2130969272, 2130969281, 2130969282, 2130969283,
            2130969338, 2130969341, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969404,
            2130969405, 2130969406};
    public static final int STYLEABLE_118_INDEX_0 = 0;
    public static final int STYLEABLE_118_INDEX_1 = 1;
    public static final int STYLEABLE_118_INDEX_2 = 2;
    public static final int STYLEABLE_118_INDEX_3 = 3;
    public static final int STYLEABLE_118_INDEX_4 = 4;
    public static final int STYLEABLE_118_INDEX_5 = 5;
    public static final int STYLEABLE_118_INDEX_6 = 6;
    public static final int STYLEABLE_118_INDEX_7 = 7;
    public static final int STYLEABLE_118_INDEX_8 = 8;
    public static final int STYLEABLE_118_INDEX_9 = 9;
    public static final int STYLEABLE_118_INDEX_10 = 10;
    public static final int STYLEABLE_118_INDEX_11 = 11;
    public static final int STYLEABLE_118_INDEX_12 = 12;
    public static final int STYLEABLE_118_INDEX_13 = 13;
    public static final int STYLEABLE_118_INDEX_14 = 14;
    public static final int STYLEABLE_118_INDEX_15 = 15;
    public static final int STYLEABLE_118_INDEX_16 = 16;
    public static final int STYLEABLE_118_INDEX_17 = 17;
    public static final int STYLEABLE_118_INDEX_18 = 18;
    public static final int STYLEABLE_118_INDEX_19 = 19;
    public static final int STYLEABLE_118_INDEX_20 = 20;
    public static final int STYLEABLE_118_INDEX_21 = 21;
    public static final int STYLEABLE_118_INDEX_22 = 22;
    public static final int STYLEABLE_118_INDEX_23 = 23;
    public static final int STYLEABLE_118_INDEX_24 = 24;
    public static final int STYLEABLE_118_INDEX_25 = 25;
    public static final int STYLEABLE_118_INDEX_26 = 26;
    public static final int STYLEABLE_118_INDEX_27 = 27;
    public static final int STYLEABLE_118_INDEX_28 = 28;
    public static final int STYLEABLE_118_INDEX_29 = 29;
    public static final int STYLEABLE_118_INDEX_30 = 30;
    public static final int STYLEABLE_118_INDEX_31 = 31;
    public static final int STYLEABLE_118_INDEX_32 = 32;
    public static final int STYLEABLE_118_INDEX_33 = 33;
    public static final int STYLEABLE_118_INDEX_34 = 34;
    public static final int STYLEABLE_118_INDEX_35 = 35;
    public static final int STYLEABLE_118_INDEX_36 = 36;
    public static final int STYLEABLE_118_INDEX_37 = 37;
    public static final int STYLEABLE_118_INDEX_38 = 38;
    public static final int STYLEABLE_118_INDEX_39 = 39;
    public static final int STYLEABLE_118_INDEX_40 = 40;
    public static final int STYLEABLE_118_INDEX_41 = 41;
    public static final int STYLEABLE_118_INDEX_42 = 42;
    public static final int STYLEABLE_118_INDEX_43 = 43;
    public static final int STYLEABLE_118_INDEX_44 = 44;
    public static final int STYLEABLE_118_INDEX_45 = 45;
    public static final int STYLEABLE_118_INDEX_46 = 46;
    public static final int STYLEABLE_118_INDEX_47 = 47;
    public static final int STYLEABLE_118_INDEX_48 = 48;
    public static final int STYLEABLE_118_INDEX_49 = 49;
    public static final int STYLEABLE_118_INDEX_50 = 50;
    public static final int STYLEABLE_118_INDEX_51 = 51;
    public static final int STYLEABLE_118_INDEX_52 = 52;
    /**
     * The constants jump from 52 to 55; INDEX_55 still reads the fifty-sixth element.
     */
    public static final int STYLEABLE_118_INDEX_55 = 55;
    public static final int STYLEABLE_118_INDEX_56 = 56;
    public static final int STYLEABLE_118_INDEX_57 = 57;
    public static final int STYLEABLE_118_INDEX_58 = 58;
    public static final int STYLEABLE_118_INDEX_59 = 59;
    public static final int STYLEABLE_118_INDEX_60 = 60;
    public static final int STYLEABLE_118_INDEX_61 = 61;
    public static final int STYLEABLE_118_INDEX_62 = 62;

    /**
     * Three ids with all positions named; 16842804 at index 0 is also index 0 of STYLEABLE_017 and
     * STYLEABLE_077.
     */
    public static final int[] STYLEABLE_119 = new int[]{16842804, 2130968910, 2130968911};
    public static final int STYLEABLE_119_INDEX_0 = 0;
    public static final int STYLEABLE_119_INDEX_1 = 1;
    public static final int STYLEABLE_119_INDEX_2 = 2;

    /**
     * Thirty ids with no named positions. Indexes 5 to 10 hold 2130968807 to 2130968812, the same
     * run found at indexes 3 to 8 of STYLEABLE_001.
     */
    public static final int[] STYLEABLE_120 = new int[]{16842927, 16843072, 2130968703, 2130968769, 2130968770,
            2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130969150, 2130969151,
            2130969200, 2130969208, 2130969230, 2130969231, 2130969279, 2130969400, 2130969401, 2130969402,
            2130969495, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503,
            2130969504};

    /**
     * Seven ids, none named. It ends with 2130968656, the id that opens STYLEABLE_021 and
     * STYLEABLE_022.
     */
    public static final int[] STYLEABLE_121 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087,
            2130968656};

    /**
     * Eleven ids equal to STYLEABLE_055's indexes 1 to 11, each moved down by one because 16843551
     * is left out here.
     */
    public static final int[] STYLEABLE_122 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840};

    /**
     * Eleven ids with no named positions.
     */
    public static final int[] STYLEABLE_123 = new int[]{16842960, 2130968645, 2130968800, 2130968801, 2130968897,
            2130969066, 2130969221, 2130969262, 2130969381, 2130969526, 2130969528};

    /**
     * Five ids; 2130968804 is index 0 here and index 1 of STYLEABLE_108.
     */
    public static final int[] STYLEABLE_124 = new int[]{2130968804, 2130969296, 2130969297, 2130969298, 2130969299};

    public static final int[] STYLEABLE_125 = new int[]{16842752, 16842970, 2130969249, 2130969252, 2130969474};

    /**
     * Three ids. The last two, 2130968656 and 2130968657, are also adjacent in STYLEABLE_045,
     * STYLEABLE_068 and STYLEABLE_106, at indexes 1 and 2, 6 and 7, and 4 and 5 respectively.
     */
    public static final int[] STYLEABLE_126 = new int[]{16842964, 2130968656, 2130968657};

    /**
     * One id, 16842948, which is also index 0 of STYLEABLE_035, STYLEABLE_036, STYLEABLE_038 and
     * STYLEABLE_060.
     */
    public static final int[] STYLEABLE_127 = new int[]{16842948};

    /**
     * Three ids with no named positions; 16842994 at index 1 here is index 0 of STYLEABLE_007 and
     * index 1 of STYLEABLE_114.
     */
    public static final int[] STYLEABLE_128 = new int[]{16842960, 16842994, 16842995};
}
