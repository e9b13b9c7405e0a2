package qr.encoder;

/**
 * Stand-in for the Aztec high-level encoder's tables: modes UPPER, LOWER, DIGIT, MIXED, PUNCT; TRANSITIONS holds
 * the latch codes (bit count << 16 | bits), MODE_VALUES the shift codes (-1 where no shift exists).
 */
final class EncodingTables {
    static final String[] MODE_NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

    static final int[][] TRANSITIONS = {
        {0, (5 << 16) + 28, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
        {(9 << 16) + (30 << 4) + 14, 0, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
        {(4 << 16) + 14, (9 << 16) + (14 << 5) + 28, 0, (9 << 16) + (14 << 5) + 29,
            (14 << 16) + (14 << 10) + (29 << 5) + 30},
        {(5 << 16) + 29, (5 << 16) + 28, (10 << 16) + (29 << 5) + 30, 0, (5 << 16) + 30},
        {(5 << 16) + 31, (10 << 16) + (31 << 5) + 28, (10 << 16) + (31 << 5) + 30, (10 << 16) + (31 << 5) + 29, 0},
    };

    static final int[][] MODE_VALUES = {
        {-1, -1, -1, -1, 0},
        {28, -1, -1, -1, 0},
        {15, -1, -1, -1, 0},
        {-1, -1, -1, -1, 0},
        {-1, -1, -1, -1, -1},
    };

    private EncodingTables() {}
}
