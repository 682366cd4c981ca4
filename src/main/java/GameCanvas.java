import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GameCanvas extends Canvas implements Runnable {
    /**
     * Twenty slots. initGlobals stores in them the decimal text of the first twenty big-endian
     * ints of the decrypted data, and paint then replaces each entry, one per call, with its
     * decodeText form. The guard checks hash these entries, so the value a guard sees depends on
     * how far that decoding has got. Until initGlobals has filled an entry it is null, and
     * hashName on it throws NullPointerException.
     */
    private static String[] lookupStrings;
    /**
     * Index of the next lookupStrings entry that paint decodes. It stops advancing at 20, so each
     * entry is decoded once, in order 0 to 19.
     */
    private int paintCount = 0;
    /**
     * Target length of one intro frame in milliseconds. run sleeps off whatever update, repaint
     * and serviceRepaints leave of it, and adds the full value to elapsed even when the frame ran
     * longer.
     */
    private int frameDelay;
    /**
     * Length of the intro in elapsed units. With frameDelay at 64, run's loop ends after 2048 / 64
     * = 32 frames in which the canvas was shown.
     */
    private long runLimit;
    /**
     * Static, so one value serves every guard. The constructor resets it to 0. It then grows by
     * frameDelay per shown frame and stays at 2048 once the intro ends, and each guard subtracts
     * it from a string hash.
     */
    private static long elapsed;
    /**
     * Set by the constructor. It is used to reach the Display, to call notifyDestroyed when the
     * data cannot be loaded, and startGame casts it to SK_MIDlet.
     */
    private static MIDlet midlet;
    /**
     * Intro picture built from the decrypted bytes from offset 80 onward. paint centres it on the
     * screen while stage is below 1.
     */
    private Image image;
    /**
     * Format byte that cipher requires as the first byte of the encrypted array. The static
     * initializer sets data[0] to the same value, 2.
     */
    private byte state = 2;
    /**
     * RC4 state table: a permutation of 0..255 stored as signed bytes, which is why every index
     * computed from it is masked to 0..255. initCipher fills it and rc4Crypt keeps permuting it.
     */
    private final byte[] keyTable = new byte[256];
    /**
     * First of the five SHA-1 chaining words. sha1Reset loads the standard start values into all
     * five, and sha1Block adds each block's result into them.
     */
    private int digestWord0;
    private int digestWord1;
    private int digestWord2;
    private int digestWord3;
    private int digestWord4;
    private int scratchWord;
    private static int checkItemAt;
    private static long seedLong9;
    private static int checkPickDiscard;
    private static long seedLong11;
    /**
     * Guard for dealCards, compared with hashName(lookupStrings[12]) minus elapsed. The int is
     * widened to long for the comparison.
     */
    private static int checkRandomRange;
    private int boardY;
    /**
     * Guard for canBeat, compared with hashName(lookupStrings[13]) minus elapsed. When it does not
     * match, canBeat returns false.
     */
    private static long beatGuard;
    private static int seedInt14;
    /**
     * Counts message bits, not bytes. sha1Block adds 512 for every 64-byte block it processes, and
     * sha1GetHash adds pos << 3 for the buffered tail to form the length field.
     */
    private long byteCount;
    /**
     * Number of bytes waiting in block, from 0 to 63. sha1Update tops the buffer up to 64 before
     * hashing it, and sha1GetHash starts padding at this position.
     */
    private int bufferLength;
    /**
     * 64-byte buffer that holds a partial block. sha1GetHash sets it to null once the hash is
     * finished, so sha1Reset must run before another message is hashed.
     */
    private byte[] block;
    /**
     * 80-word message schedule that every sha1Block call reuses. sha1Reset allocates it and
     * sha1GetHash drops it together with block.
     */
    private int[] schedule;
    private static int enabled;
    private static int seedInt0;
    private static long seedLong1;
    private static int seedInt2;
    /**
     * Guard for chooseMove, compared with hashName(lookupStrings[3]) minus elapsed.
     */
    private static long checkValue3;
    private static int seedInt4;
    /**
     * Guard for insertCard, compared with hashName(lookupStrings[5]) minus elapsed. When it does
     * not match, the card is simply not added.
     */
    private static long dealGuard;
    /**
     * Guard read by isTampered6 against hashName(lookupStrings[6]) minus elapsed.
     */
    private static int checkStrength;
    /**
     * Guard read by isTampered7 against hashName(lookupStrings[7]) minus elapsed.
     */
    private static long checkValue7;
    /**
     * Guard for detectCombo, compared with hashName(lookupStrings[15]) minus elapsed. When it does
     * not match, detectCombo returns null.
     */
    private static long comboGuard;
    /**
     * Guard read by isTampered16 against hashName(lookupStrings[16]) minus elapsed.
     */
    private static int checkExpandGroup;
    /**
     * Guard for sortHand, compared with hashName(lookupStrings[17]) minus elapsed. When it does
     * not match, a hand's lookup lists are left as they were.
     */
    private static long checkChooseGroup;
    private static int checkApplyMeld;
    /**
     * Guard for generateMoves, compared with hashName(lookupStrings[19]) minus elapsed.
     */
    private static long checkValue19;
    /**
     * Shared by randomRange, so dealing and the random choices in chooseMove all draw from one
     * sequence.
     */
    private static Random random;
    /**
     * Holds the 2110-byte encrypted array from the static initializer. initGlobals replaces it
     * with the decrypted bytes and sets it to null once the image is built, including when loading
     * fails.
     */
    private static byte data[];

    static {
        // Runs once when the class loads, before either constructor. It sizes lookupStrings to 20,
        // sets the guard fields, creates the shared Random and fills data byte by byte.
        GameCanvas.lookupStrings = new String[20];
        GameCanvas.data = new byte[2110];
        GameCanvas.enabled = 0;
        GameCanvas.seedInt0 = -500627498;
        GameCanvas.seedLong1 = 19551L;
        GameCanvas.seedInt2 = -1327926318;
        GameCanvas.checkValue3 = -1205560038L;
        GameCanvas.seedInt4 = 1072686414;
        GameCanvas.dealGuard = 673448108L;
        GameCanvas.checkStrength = 574811753;
        GameCanvas.checkValue7 = -91889320L;
        GameCanvas.checkItemAt = 286419467;
        GameCanvas.seedLong9 = -1205560038L;
        GameCanvas.checkPickDiscard = 1072686414;
        GameCanvas.seedLong11 = 673448108L;
        GameCanvas.checkRandomRange = 3172254;
        GameCanvas.beatGuard = -1571313848L;
        GameCanvas.seedInt14 = 1502213064;
        GameCanvas.comboGuard = 1402451375L;
        GameCanvas.checkExpandGroup = 2055432029;
        GameCanvas.checkChooseGroup = 1788025160L;
        GameCanvas.checkApplyMeld = -1571313848;
        GameCanvas.checkValue19 = 1402451375L;
        GameCanvas.random = new Random();
        Object o = null;
        // The array that cipher expects. Byte 0 must equal state (2), bytes 1 to 7 feed the RC4
        // key hash, and the bytes from 8 on decrypt into a length word, a word that must be -1,
        // the payload and a 20-byte SHA-1 check. With 2110 bytes, the decrypted part is 2102 bytes
        // long, the check sits at indexes 2082..2101 and the payload is 2074 bytes.
        GameCanvas.data[0] = 2;
        GameCanvas.data[1] = -99;
        GameCanvas.data[2] = -62;
        GameCanvas.data[3] = -60;
        GameCanvas.data[4] = 26;
        GameCanvas.data[5] = -4;
        GameCanvas.data[6] = -65;
        GameCanvas.data[7] = -29;
        GameCanvas.data[8] = -46;
        GameCanvas.data[9] = -112;
        GameCanvas.data[10] = -40;
        GameCanvas.data[11] = 29;
        GameCanvas.data[12] = -38;
        GameCanvas.data[13] = -72;
        GameCanvas.data[14] = 112;
        GameCanvas.data[15] = 98;
        GameCanvas.data[16] = -44;
        GameCanvas.data[17] = -6;
        GameCanvas.data[18] = -36;
        GameCanvas.data[19] = -95;
        GameCanvas.data[20] = -50;
        GameCanvas.data[21] = -37;
        GameCanvas.data[22] = -43;
        GameCanvas.data[23] = -80;
        GameCanvas.data[24] = 5;
        GameCanvas.data[25] = -116;
        GameCanvas.data[26] = -64;
        GameCanvas.data[27] = 16;
        GameCanvas.data[28] = -2;
        GameCanvas.data[29] = -9;
        GameCanvas.data[30] = -84;
        GameCanvas.data[31] = 125;
        GameCanvas.data[32] = 92;
        GameCanvas.data[33] = 114;
        GameCanvas.data[34] = -44;
        GameCanvas.data[35] = 34;
        GameCanvas.data[36] = -59;
        GameCanvas.data[37] = 22;
        GameCanvas.data[38] = -53;
        GameCanvas.data[39] = 90;
        GameCanvas.data[40] = -123;
        GameCanvas.data[41] = 70;
        GameCanvas.data[42] = -60;
        GameCanvas.data[43] = -9;
        GameCanvas.data[44] = -112;
        GameCanvas.data[45] = 114;
        GameCanvas.data[46] = -61;
        GameCanvas.data[47] = -61;
        GameCanvas.data[48] = 112;
        GameCanvas.data[49] = 57;
        GameCanvas.data[50] = 54;
        GameCanvas.data[51] = 89;
        GameCanvas.data[52] = 28;
        GameCanvas.data[53] = 115;
        GameCanvas.data[54] = -98;
        GameCanvas.data[55] = -127;
        GameCanvas.data[56] = -56;
        GameCanvas.data[57] = -106;
        GameCanvas.data[58] = -45;
        GameCanvas.data[59] = 33;
        GameCanvas.data[60] = 83;
        GameCanvas.data[61] = 99;
        GameCanvas.data[62] = -128;
        GameCanvas.data[63] = 33;
        GameCanvas.data[64] = 45;
        GameCanvas.data[65] = -111;
        GameCanvas.data[66] = -112;
        GameCanvas.data[67] = 125;
        GameCanvas.data[68] = -80;
        GameCanvas.data[69] = -94;
        GameCanvas.data[70] = -102;
        GameCanvas.data[71] = 72;
        GameCanvas.data[72] = -15;
        GameCanvas.data[73] = -68;
        GameCanvas.data[74] = -69;
        GameCanvas.data[75] = 67;
        GameCanvas.data[76] = -120;
        GameCanvas.data[77] = 60;
        GameCanvas.data[78] = 109;
        GameCanvas.data[79] = -20;
        GameCanvas.data[80] = -9;
        GameCanvas.data[81] = -91;
        GameCanvas.data[82] = -45;
        GameCanvas.data[83] = 41;
        GameCanvas.data[84] = 14;
        GameCanvas.data[85] = 13;
        GameCanvas.data[86] = 29;
        GameCanvas.data[87] = -5;
        GameCanvas.data[88] = -25;
        GameCanvas.data[89] = -114;
        GameCanvas.data[90] = -32;
        GameCanvas.data[91] = -74;
        GameCanvas.data[92] = -23;
        GameCanvas.data[93] = 126;
        GameCanvas.data[94] = -106;
        GameCanvas.data[95] = 0;
        GameCanvas.data[96] = -57;
        GameCanvas.data[97] = -48;
        GameCanvas.data[98] = -81;
        GameCanvas.data[99] = 74;
        GameCanvas.data[100] = 67;
        GameCanvas.data[101] = 120;
        GameCanvas.data[102] = -55;
        GameCanvas.data[103] = -5;
        GameCanvas.data[104] = 111;
        GameCanvas.data[105] = 16;
        GameCanvas.data[106] = -120;
        GameCanvas.data[107] = -120;
        GameCanvas.data[108] = -30;
        GameCanvas.data[109] = -69;
        GameCanvas.data[110] = 101;
        GameCanvas.data[111] = 10;
        GameCanvas.data[112] = -56;
        GameCanvas.data[113] = 28;
        GameCanvas.data[114] = 42;
        GameCanvas.data[115] = 97;
        GameCanvas.data[116] = -128;
        GameCanvas.data[117] = -56;
        GameCanvas.data[118] = -126;
        GameCanvas.data[119] = -110;
        GameCanvas.data[120] = 37;
        GameCanvas.data[121] = 115;
        GameCanvas.data[122] = -91;
        GameCanvas.data[123] = 58;
        GameCanvas.data[124] = 83;
        GameCanvas.data[125] = 21;
        GameCanvas.data[126] = -88;
        GameCanvas.data[127] = -45;
        GameCanvas.data[128] = 18;
        GameCanvas.data[129] = -61;
        GameCanvas.data[130] = -56;
        GameCanvas.data[131] = 45;
        GameCanvas.data[132] = -120;
        GameCanvas.data[133] = -89;
        GameCanvas.data[134] = 93;
        GameCanvas.data[135] = 64;
        GameCanvas.data[136] = 79;
        GameCanvas.data[137] = 87;
        GameCanvas.data[138] = -27;
        GameCanvas.data[139] = 27;
        GameCanvas.data[140] = 70;
        GameCanvas.data[141] = 8;
        GameCanvas.data[142] = 34;
        GameCanvas.data[143] = 50;
        GameCanvas.data[144] = -126;
        GameCanvas.data[145] = -9;
        GameCanvas.data[146] = 104;
        GameCanvas.data[147] = 114;
        GameCanvas.data[148] = 77;
        GameCanvas.data[149] = 104;
        GameCanvas.data[150] = -32;
        GameCanvas.data[151] = -118;
        GameCanvas.data[152] = -64;
        GameCanvas.data[153] = 1;
        GameCanvas.data[154] = -14;
        GameCanvas.data[155] = -103;
        GameCanvas.data[156] = 97;
        GameCanvas.data[157] = 79;
        GameCanvas.data[158] = -35;
        GameCanvas.data[159] = 122;
        GameCanvas.data[160] = -48;
        GameCanvas.data[161] = 29;
        GameCanvas.data[162] = 40;
        GameCanvas.data[163] = 103;
        GameCanvas.data[164] = -128;
        GameCanvas.data[165] = 110;
        GameCanvas.data[166] = 70;
        GameCanvas.data[167] = 119;
        GameCanvas.data[168] = -26;
        GameCanvas.data[169] = -116;
        GameCanvas.data[170] = -17;
        GameCanvas.data[171] = -21;
        GameCanvas.data[172] = -58;
        GameCanvas.data[173] = 94;
        GameCanvas.data[174] = -77;
        GameCanvas.data[175] = -105;
        GameCanvas.data[176] = -59;
        GameCanvas.data[177] = -29;
        GameCanvas.data[178] = 105;
        GameCanvas.data[179] = -100;
        GameCanvas.data[180] = -104;
        GameCanvas.data[181] = -52;
        GameCanvas.data[182] = 97;
        GameCanvas.data[183] = -51;
        GameCanvas.data[184] = 12;
        GameCanvas.data[185] = -87;
        GameCanvas.data[186] = 121;
        GameCanvas.data[187] = -57;
        GameCanvas.data[188] = -79;
        GameCanvas.data[189] = -125;
        GameCanvas.data[190] = -124;
        GameCanvas.data[191] = 75;
        GameCanvas.data[192] = 17;
        GameCanvas.data[193] = 82;
        GameCanvas.data[194] = 11;
        GameCanvas.data[195] = 98;
        GameCanvas.data[196] = 57;
        GameCanvas.data[197] = -123;
        GameCanvas.data[198] = 5;
        GameCanvas.data[199] = 41;
        GameCanvas.data[200] = 45;
        GameCanvas.data[201] = -104;
        GameCanvas.data[202] = 44;
        GameCanvas.data[203] = -92;
        GameCanvas.data[204] = -64;
        GameCanvas.data[205] = -43;
        GameCanvas.data[206] = 87;
        GameCanvas.data[207] = -51;
        GameCanvas.data[208] = 119;
        GameCanvas.data[209] = 65;
        GameCanvas.data[210] = 84;
        GameCanvas.data[211] = -123;
        GameCanvas.data[212] = 24;
        GameCanvas.data[213] = 125;
        GameCanvas.data[214] = -48;
        GameCanvas.data[215] = 10;
        GameCanvas.data[216] = 51;
        GameCanvas.data[217] = -40;
        GameCanvas.data[218] = 127;
        GameCanvas.data[219] = -91;
        GameCanvas.data[220] = -117;
        GameCanvas.data[221] = 4;
        GameCanvas.data[222] = -37;
        GameCanvas.data[223] = -78;
        GameCanvas.data[224] = 17;
        GameCanvas.data[225] = -42;
        GameCanvas.data[226] = 23;
        GameCanvas.data[227] = -50;
        GameCanvas.data[228] = 84;
        GameCanvas.data[229] = -124;
        GameCanvas.data[230] = 61;
        GameCanvas.data[231] = 7;
        GameCanvas.data[232] = 109;
        GameCanvas.data[233] = -92;
        GameCanvas.data[234] = -112;
        GameCanvas.data[235] = 98;
        GameCanvas.data[236] = 26;
        GameCanvas.data[237] = 95;
        GameCanvas.data[238] = -93;
        GameCanvas.data[239] = 60;
        GameCanvas.data[240] = -4;
        GameCanvas.data[241] = -79;
        GameCanvas.data[242] = -16;
        GameCanvas.data[243] = -93;
        GameCanvas.data[244] = 66;
        GameCanvas.data[245] = 97;
        GameCanvas.data[246] = -9;
        GameCanvas.data[247] = -41;
        GameCanvas.data[248] = -74;
        GameCanvas.data[249] = -103;
        GameCanvas.data[250] = 106;
        GameCanvas.data[251] = -99;
        GameCanvas.data[252] = 53;
        GameCanvas.data[253] = 4;
        GameCanvas.data[254] = 64;
        GameCanvas.data[255] = -110;
        GameCanvas.data[256] = -41;
        GameCanvas.data[257] = -107;
        GameCanvas.data[258] = 74;
        GameCanvas.data[259] = 67;
        GameCanvas.data[260] = 71;
        GameCanvas.data[261] = 87;
        GameCanvas.data[262] = -46;
        GameCanvas.data[263] = 119;
        GameCanvas.data[264] = -86;
        GameCanvas.data[265] = 2;
        GameCanvas.data[266] = 77;
        GameCanvas.data[267] = 50;
        GameCanvas.data[268] = 43;
        GameCanvas.data[269] = 9;
        GameCanvas.data[270] = 118;
        GameCanvas.data[271] = -22;
        GameCanvas.data[272] = 116;
        GameCanvas.data[273] = 16;
        GameCanvas.data[274] = 35;
        GameCanvas.data[275] = -118;
        GameCanvas.data[276] = 79;
        GameCanvas.data[277] = 89;
        GameCanvas.data[278] = 6;
        GameCanvas.data[279] = 46;
        GameCanvas.data[280] = -50;
        GameCanvas.data[281] = 105;
        GameCanvas.data[282] = -95;
        GameCanvas.data[283] = 68;
        GameCanvas.data[284] = 78;
        GameCanvas.data[285] = 107;
        GameCanvas.data[286] = 122;
        GameCanvas.data[287] = 82;
        GameCanvas.data[288] = 58;
        GameCanvas.data[289] = -74;
        GameCanvas.data[290] = -13;
        GameCanvas.data[291] = -23;
        GameCanvas.data[292] = 7;
        GameCanvas.data[293] = 100;
        GameCanvas.data[294] = 36;
        GameCanvas.data[295] = 122;
        GameCanvas.data[296] = 124;
        GameCanvas.data[297] = -99;
        GameCanvas.data[298] = -114;
        GameCanvas.data[299] = 72;
        GameCanvas.data[300] = 7;
        GameCanvas.data[301] = -50;
        GameCanvas.data[302] = -13;
        GameCanvas.data[303] = -44;
        GameCanvas.data[304] = -41;
        GameCanvas.data[305] = -77;
        GameCanvas.data[306] = 96;
        GameCanvas.data[307] = -41;
        GameCanvas.data[308] = -110;
        GameCanvas.data[309] = -113;
        GameCanvas.data[310] = 120;
        GameCanvas.data[311] = 16;
        GameCanvas.data[312] = -108;
        GameCanvas.data[313] = 94;
        GameCanvas.data[314] = -51;
        GameCanvas.data[315] = -66;
        GameCanvas.data[316] = 37;
        GameCanvas.data[317] = -27;
        GameCanvas.data[318] = -122;
        GameCanvas.data[319] = 107;
        GameCanvas.data[320] = 23;
        GameCanvas.data[321] = 58;
        GameCanvas.data[322] = -112;
        GameCanvas.data[323] = 97;
        GameCanvas.data[324] = 107;
        GameCanvas.data[325] = 120;
        GameCanvas.data[326] = -114;
        GameCanvas.data[327] = 40;
        GameCanvas.data[328] = -18;
        GameCanvas.data[329] = -26;
        GameCanvas.data[330] = -120;
        GameCanvas.data[331] = 94;
        GameCanvas.data[332] = 124;
        GameCanvas.data[333] = -73;
        GameCanvas.data[334] = 6;
        GameCanvas.data[335] = -84;
        GameCanvas.data[336] = -100;
        GameCanvas.data[337] = 4;
        GameCanvas.data[338] = -50;
        GameCanvas.data[339] = -8;
        GameCanvas.data[340] = 34;
        GameCanvas.data[341] = -26;
        GameCanvas.data[342] = 98;
        GameCanvas.data[343] = -79;
        GameCanvas.data[344] = -3;
        GameCanvas.data[345] = 64;
        GameCanvas.data[346] = -39;
        GameCanvas.data[347] = -69;
        GameCanvas.data[348] = 84;
        GameCanvas.data[349] = -85;
        GameCanvas.data[350] = 46;
        GameCanvas.data[351] = -102;
        GameCanvas.data[352] = 87;
        GameCanvas.data[353] = -52;
        GameCanvas.data[354] = 95;
        GameCanvas.data[355] = -7;
        GameCanvas.data[356] = 24;
        GameCanvas.data[357] = 15;
        GameCanvas.data[358] = 18;
        GameCanvas.data[359] = -118;
        GameCanvas.data[360] = -108;
        GameCanvas.data[361] = 91;
        GameCanvas.data[362] = 47;
        GameCanvas.data[363] = -14;
        GameCanvas.data[364] = 28;
        GameCanvas.data[365] = 45;
        GameCanvas.data[366] = -3;
        GameCanvas.data[367] = -120;
        GameCanvas.data[368] = -19;
        GameCanvas.data[369] = 46;
        GameCanvas.data[370] = -79;
        GameCanvas.data[371] = 72;
        GameCanvas.data[372] = -20;
        GameCanvas.data[373] = 23;
        GameCanvas.data[374] = 91;
        GameCanvas.data[375] = 81;
        GameCanvas.data[376] = 12;
        GameCanvas.data[377] = 66;
        GameCanvas.data[378] = -45;
        GameCanvas.data[379] = -115;
        GameCanvas.data[380] = -62;
        GameCanvas.data[381] = -48;
        GameCanvas.data[382] = 96;
        GameCanvas.data[383] = 22;
        GameCanvas.data[384] = -22;
        GameCanvas.data[385] = -94;
        GameCanvas.data[386] = -118;
        GameCanvas.data[387] = 46;
        GameCanvas.data[388] = 66;
        GameCanvas.data[389] = 45;
        GameCanvas.data[390] = -16;
        GameCanvas.data[391] = -22;
        GameCanvas.data[392] = 104;
        GameCanvas.data[393] = 56;
        GameCanvas.data[394] = 35;
        GameCanvas.data[395] = -87;
        GameCanvas.data[396] = 26;
        GameCanvas.data[397] = -42;
        GameCanvas.data[398] = 92;
        GameCanvas.data[399] = -63;
        GameCanvas.data[400] = -73;
        GameCanvas.data[401] = 29;
        GameCanvas.data[402] = -35;
        GameCanvas.data[403] = 104;
        GameCanvas.data[404] = -126;
        GameCanvas.data[405] = -12;
        GameCanvas.data[406] = -55;
        GameCanvas.data[407] = 46;
        GameCanvas.data[408] = -63;
        GameCanvas.data[409] = 38;
        GameCanvas.data[410] = 91;
        GameCanvas.data[411] = 15;
        GameCanvas.data[412] = -56;
        GameCanvas.data[413] = 76;
        GameCanvas.data[414] = -41;
        GameCanvas.data[415] = 65;
        GameCanvas.data[416] = -39;
        GameCanvas.data[417] = 78;
        GameCanvas.data[418] = -92;
        GameCanvas.data[419] = 6;
        GameCanvas.data[420] = -58;
        GameCanvas.data[421] = 81;
        GameCanvas.data[422] = 56;
        GameCanvas.data[423] = -34;
        GameCanvas.data[424] = 94;
        GameCanvas.data[425] = 23;
        GameCanvas.data[426] = 25;
        GameCanvas.data[427] = -38;
        GameCanvas.data[428] = -24;
        GameCanvas.data[429] = 82;
        GameCanvas.data[430] = -83;
        GameCanvas.data[431] = 124;
        GameCanvas.data[432] = -109;
        GameCanvas.data[433] = -18;
        GameCanvas.data[434] = -47;
        GameCanvas.data[435] = -30;
        GameCanvas.data[436] = -97;
        GameCanvas.data[437] = -68;
        GameCanvas.data[438] = -109;
        GameCanvas.data[439] = -112;
        GameCanvas.data[440] = 16;
        GameCanvas.data[441] = -37;
        GameCanvas.data[442] = -93;
        GameCanvas.data[443] = -59;
        GameCanvas.data[444] = 80;
        GameCanvas.data[445] = -94;
        GameCanvas.data[446] = -32;
        GameCanvas.data[447] = -113;
        GameCanvas.data[448] = 74;
        GameCanvas.data[449] = -32;
        GameCanvas.data[450] = 125;
        GameCanvas.data[451] = 84;
        GameCanvas.data[452] = 116;
        GameCanvas.data[453] = 111;
        GameCanvas.data[454] = 92;
        GameCanvas.data[455] = 4;
        GameCanvas.data[456] = -85;
        GameCanvas.data[457] = 83;
        GameCanvas.data[458] = 101;
        GameCanvas.data[459] = 76;
        GameCanvas.data[460] = -35;
        GameCanvas.data[461] = -1;
        GameCanvas.data[462] = 111;
        GameCanvas.data[463] = 62;
        GameCanvas.data[464] = -113;
        GameCanvas.data[465] = 65;
        GameCanvas.data[466] = 124;
        GameCanvas.data[467] = 108;
        GameCanvas.data[468] = -26;
        GameCanvas.data[469] = 31;
        GameCanvas.data[470] = 20;
        GameCanvas.data[471] = -44;
        GameCanvas.data[472] = -73;
        GameCanvas.data[473] = 43;
        GameCanvas.data[474] = 50;
        GameCanvas.data[475] = 31;
        GameCanvas.data[476] = 17;
        GameCanvas.data[477] = -31;
        GameCanvas.data[478] = 121;
        GameCanvas.data[479] = -34;
        GameCanvas.data[480] = 96;
        GameCanvas.data[481] = -56;
        GameCanvas.data[482] = -52;
        GameCanvas.data[483] = 106;
        GameCanvas.data[484] = 46;
        GameCanvas.data[485] = -26;
        GameCanvas.data[486] = 66;
        GameCanvas.data[487] = -90;
        GameCanvas.data[488] = -49;
        GameCanvas.data[489] = 93;
        GameCanvas.data[490] = -44;
        GameCanvas.data[491] = -24;
        GameCanvas.data[492] = -15;
        GameCanvas.data[493] = -112;
        GameCanvas.data[494] = 33;
        GameCanvas.data[495] = -72;
        GameCanvas.data[496] = -120;
        GameCanvas.data[497] = 35;
        GameCanvas.data[498] = -35;
        GameCanvas.data[499] = 66;
        GameCanvas.data[500] = -79;
        GameCanvas.data[501] = -101;
        GameCanvas.data[502] = -2;
        GameCanvas.data[503] = 124;
        GameCanvas.data[504] = 73;
        GameCanvas.data[505] = 85;
        GameCanvas.data[506] = -66;
        GameCanvas.data[507] = 97;
        GameCanvas.data[508] = 40;
        GameCanvas.data[509] = -107;
        GameCanvas.data[510] = -66;
        GameCanvas.data[511] = 119;
        GameCanvas.data[512] = 96;
        GameCanvas.data[513] = 7;
        GameCanvas.data[514] = 111;
        GameCanvas.data[515] = -124;
        GameCanvas.data[516] = 47;
        GameCanvas.data[517] = 98;
        GameCanvas.data[518] = -125;
        GameCanvas.data[519] = 92;
        GameCanvas.data[520] = 103;
        GameCanvas.data[521] = 2;
        GameCanvas.data[522] = -40;
        GameCanvas.data[523] = -125;
        GameCanvas.data[524] = -112;
        GameCanvas.data[525] = -128;
        GameCanvas.data[526] = 90;
        GameCanvas.data[527] = 93;
        GameCanvas.data[528] = 9;
        GameCanvas.data[529] = 86;
        GameCanvas.data[530] = -90;
        GameCanvas.data[531] = -19;
        GameCanvas.data[532] = 93;
        GameCanvas.data[533] = 62;
        GameCanvas.data[534] = -14;
        GameCanvas.data[535] = 32;
        GameCanvas.data[536] = -53;
        GameCanvas.data[537] = 10;
        GameCanvas.data[538] = 79;
        GameCanvas.data[539] = -4;
        GameCanvas.data[540] = 22;
        GameCanvas.data[541] = -42;
        GameCanvas.data[542] = -96;
        GameCanvas.data[543] = 112;
        GameCanvas.data[544] = -100;
        GameCanvas.data[545] = 79;
        GameCanvas.data[546] = 78;
        GameCanvas.data[547] = -120;
        GameCanvas.data[548] = 119;
        GameCanvas.data[549] = -123;
        GameCanvas.data[550] = 124;
        GameCanvas.data[551] = -4;
        GameCanvas.data[552] = 4;
        GameCanvas.data[553] = 10;
        GameCanvas.data[554] = 7;
        GameCanvas.data[555] = 64;
        GameCanvas.data[556] = -13;
        GameCanvas.data[557] = 48;
        GameCanvas.data[558] = -68;
        GameCanvas.data[559] = 45;
        GameCanvas.data[560] = -30;
        GameCanvas.data[561] = 45;
        GameCanvas.data[562] = -81;
        GameCanvas.data[563] = -49;
        GameCanvas.data[564] = 28;
        GameCanvas.data[565] = -121;
        GameCanvas.data[566] = -126;
        GameCanvas.data[567] = 71;
        GameCanvas.data[568] = -90;
        GameCanvas.data[569] = -34;
        GameCanvas.data[570] = -48;
        GameCanvas.data[571] = -34;
        GameCanvas.data[572] = -54;
        GameCanvas.data[573] = 71;
        GameCanvas.data[574] = -35;
        GameCanvas.data[575] = -63;
        GameCanvas.data[576] = -85;
        GameCanvas.data[577] = -29;
        GameCanvas.data[578] = 61;
        GameCanvas.data[579] = -30;
        GameCanvas.data[580] = 120;
        GameCanvas.data[581] = 127;
        GameCanvas.data[582] = 93;
        GameCanvas.data[583] = 40;
        GameCanvas.data[584] = 82;
        GameCanvas.data[585] = -100;
        GameCanvas.data[586] = 60;
        GameCanvas.data[587] = 15;
        GameCanvas.data[588] = -8;
        GameCanvas.data[589] = 19;
        GameCanvas.data[590] = 28;
        GameCanvas.data[591] = 101;
        GameCanvas.data[592] = 76;
        GameCanvas.data[593] = -40;
        GameCanvas.data[594] = -109;
        GameCanvas.data[595] = -125;
        GameCanvas.data[596] = -53;
        GameCanvas.data[597] = 73;
        GameCanvas.data[598] = -111;
        GameCanvas.data[599] = 86;
        GameCanvas.data[600] = -110;
        GameCanvas.data[601] = 76;
        GameCanvas.data[602] = 89;
        GameCanvas.data[603] = -104;
        GameCanvas.data[604] = -36;
        GameCanvas.data[605] = 81;
        GameCanvas.data[606] = 37;
        GameCanvas.data[607] = -10;
        GameCanvas.data[608] = -66;
        GameCanvas.data[609] = 47;
        GameCanvas.data[610] = -40;
        GameCanvas.data[611] = 18;
        GameCanvas.data[612] = 63;
        GameCanvas.data[613] = 7;
        GameCanvas.data[614] = 6;
        GameCanvas.data[615] = -76;
        GameCanvas.data[616] = 28;
        GameCanvas.data[617] = 33;
        GameCanvas.data[618] = -72;
        GameCanvas.data[619] = 86;
        GameCanvas.data[620] = 40;
        GameCanvas.data[621] = -35;
        GameCanvas.data[622] = -6;
        GameCanvas.data[623] = -88;
        GameCanvas.data[624] = 101;
        GameCanvas.data[625] = -112;
        GameCanvas.data[626] = -35;
        GameCanvas.data[627] = 76;
        GameCanvas.data[628] = 68;
        GameCanvas.data[629] = 54;
        GameCanvas.data[630] = 53;
        GameCanvas.data[631] = -49;
        GameCanvas.data[632] = -40;
        GameCanvas.data[633] = -64;
        GameCanvas.data[634] = -11;
        GameCanvas.data[635] = -90;
        GameCanvas.data[636] = -7;
        GameCanvas.data[637] = 17;
        GameCanvas.data[638] = -128;
        GameCanvas.data[639] = -50;
        GameCanvas.data[640] = 13;
        GameCanvas.data[641] = -92;
        GameCanvas.data[642] = 98;
        GameCanvas.data[643] = 60;
        GameCanvas.data[644] = 40;
        GameCanvas.data[645] = 11;
        GameCanvas.data[646] = -120;
        GameCanvas.data[647] = 40;
        GameCanvas.data[648] = 87;
        GameCanvas.data[649] = 57;
        GameCanvas.data[650] = -82;
        GameCanvas.data[651] = -6;
        GameCanvas.data[652] = -38;
        GameCanvas.data[653] = -126;
        GameCanvas.data[654] = 89;
        GameCanvas.data[655] = -36;
        GameCanvas.data[656] = 55;
        GameCanvas.data[657] = -40;
        GameCanvas.data[658] = 57;
        GameCanvas.data[659] = -2;
        GameCanvas.data[660] = -104;
        GameCanvas.data[661] = 111;
        GameCanvas.data[662] = 12;
        GameCanvas.data[663] = -18;
        GameCanvas.data[664] = -22;
        GameCanvas.data[665] = 90;
        GameCanvas.data[666] = 81;
        GameCanvas.data[667] = 32;
        GameCanvas.data[668] = -102;
        GameCanvas.data[669] = 107;
        GameCanvas.data[670] = -6;
        GameCanvas.data[671] = 28;
        GameCanvas.data[672] = 74;
        GameCanvas.data[673] = 52;
        GameCanvas.data[674] = 9;
        GameCanvas.data[675] = 62;
        GameCanvas.data[676] = -8;
        GameCanvas.data[677] = 124;
        GameCanvas.data[678] = 13;
        GameCanvas.data[679] = 96;
        GameCanvas.data[680] = -55;
        GameCanvas.data[681] = 17;
        GameCanvas.data[682] = 99;
        GameCanvas.data[683] = 52;
        GameCanvas.data[684] = 103;
        GameCanvas.data[685] = -48;
        GameCanvas.data[686] = -122;
        GameCanvas.data[687] = -88;
        GameCanvas.data[688] = 63;
        GameCanvas.data[689] = 5;
        GameCanvas.data[690] = 22;
        GameCanvas.data[691] = -108;
        GameCanvas.data[692] = -72;
        GameCanvas.data[693] = -98;
        GameCanvas.data[694] = 51;
        GameCanvas.data[695] = 73;
        GameCanvas.data[696] = -20;
        GameCanvas.data[697] = 19;
        GameCanvas.data[698] = -36;
        GameCanvas.data[699] = 68;
        GameCanvas.data[700] = 77;
        GameCanvas.data[701] = 71;
        GameCanvas.data[702] = -64;
        GameCanvas.data[703] = -17;
        GameCanvas.data[704] = 83;
        GameCanvas.data[705] = -128;
        GameCanvas.data[706] = -80;
        GameCanvas.data[707] = 108;
        GameCanvas.data[708] = -31;
        GameCanvas.data[709] = 68;
        GameCanvas.data[710] = -121;
        GameCanvas.data[711] = 44;
        GameCanvas.data[712] = -66;
        GameCanvas.data[713] = -107;
        GameCanvas.data[714] = 90;
        GameCanvas.data[715] = -67;
        GameCanvas.data[716] = 65;
        GameCanvas.data[717] = 43;
        GameCanvas.data[718] = -124;
        GameCanvas.data[719] = 53;
        GameCanvas.data[720] = 28;
        GameCanvas.data[721] = 43;
        GameCanvas.data[722] = 96;
        GameCanvas.data[723] = -55;
        GameCanvas.data[724] = 38;
        GameCanvas.data[725] = 89;
        GameCanvas.data[726] = -28;
        GameCanvas.data[727] = -81;
        GameCanvas.data[728] = 71;
        GameCanvas.data[729] = -95;
        GameCanvas.data[730] = -37;
        GameCanvas.data[731] = -86;
        GameCanvas.data[732] = 72;
        GameCanvas.data[733] = -40;
        GameCanvas.data[734] = 44;
        GameCanvas.data[735] = -117;
        GameCanvas.data[736] = 120;
        GameCanvas.data[737] = -92;
        GameCanvas.data[738] = 88;
        GameCanvas.data[739] = 5;
        GameCanvas.data[740] = 113;
        GameCanvas.data[741] = 125;
        GameCanvas.data[742] = -95;
        GameCanvas.data[743] = -15;
        GameCanvas.data[744] = 57;
        GameCanvas.data[745] = 103;
        GameCanvas.data[746] = 4;
        GameCanvas.data[747] = 6;
        GameCanvas.data[748] = -11;
        GameCanvas.data[749] = -28;
        GameCanvas.data[750] = -33;
        GameCanvas.data[751] = -122;
        GameCanvas.data[752] = 90;
        GameCanvas.data[753] = -80;
        GameCanvas.data[754] = -12;
        GameCanvas.data[755] = -119;
        GameCanvas.data[756] = -73;
        GameCanvas.data[757] = 91;
        GameCanvas.data[758] = 126;
        GameCanvas.data[759] = -72;
        GameCanvas.data[760] = 109;
        GameCanvas.data[761] = -106;
        GameCanvas.data[762] = -115;
        GameCanvas.data[763] = -17;
        GameCanvas.data[764] = 45;
        GameCanvas.data[765] = 40;
        GameCanvas.data[766] = 72;
        GameCanvas.data[767] = -23;
        GameCanvas.data[768] = -79;
        GameCanvas.data[769] = 43;
        GameCanvas.data[770] = -66;
        GameCanvas.data[771] = -61;
        GameCanvas.data[772] = -88;
        GameCanvas.data[773] = -127;
        GameCanvas.data[774] = -24;
        GameCanvas.data[775] = 56;
        GameCanvas.data[776] = -74;
        GameCanvas.data[777] = -1;
        GameCanvas.data[778] = -118;
        GameCanvas.data[779] = -54;
        GameCanvas.data[780] = 54;
        GameCanvas.data[781] = -83;
        GameCanvas.data[782] = 26;
        GameCanvas.data[783] = -97;
        GameCanvas.data[784] = 81;
        GameCanvas.data[785] = -2;
        GameCanvas.data[786] = 35;
        GameCanvas.data[787] = -105;
        GameCanvas.data[788] = 30;
        GameCanvas.data[789] = 49;
        GameCanvas.data[790] = -23;
        GameCanvas.data[791] = -38;
        GameCanvas.data[792] = 123;
        GameCanvas.data[793] = 85;
        GameCanvas.data[794] = -52;
        GameCanvas.data[795] = 19;
        GameCanvas.data[796] = -89;
        GameCanvas.data[797] = 7;
        GameCanvas.data[798] = 119;
        GameCanvas.data[799] = 83;
        GameCanvas.data[800] = -4;
        GameCanvas.data[801] = -111;
        GameCanvas.data[802] = 32;
        GameCanvas.data[803] = -31;
        GameCanvas.data[804] = -35;
        GameCanvas.data[805] = -69;
        GameCanvas.data[806] = 106;
        GameCanvas.data[807] = 73;
        GameCanvas.data[808] = 63;
        GameCanvas.data[809] = 105;
        GameCanvas.data[810] = 110;
        GameCanvas.data[811] = -123;
        GameCanvas.data[812] = 39;
        GameCanvas.data[813] = -125;
        GameCanvas.data[814] = -97;
        GameCanvas.data[815] = -9;
        GameCanvas.data[816] = -126;
        GameCanvas.data[817] = -85;
        GameCanvas.data[818] = -112;
        GameCanvas.data[819] = -58;
        GameCanvas.data[820] = 94;
        GameCanvas.data[821] = -115;
        GameCanvas.data[822] = 14;
        GameCanvas.data[823] = 46;
        GameCanvas.data[824] = 110;
        GameCanvas.data[825] = -42;
        GameCanvas.data[826] = -28;
        GameCanvas.data[827] = -85;
        GameCanvas.data[828] = -50;
        GameCanvas.data[829] = -38;
        GameCanvas.data[830] = -77;
        GameCanvas.data[831] = -78;
        GameCanvas.data[832] = -66;
        GameCanvas.data[833] = 55;
        GameCanvas.data[834] = 88;
        GameCanvas.data[835] = -82;
        GameCanvas.data[836] = 3;
        GameCanvas.data[837] = 91;
        GameCanvas.data[838] = 27;
        GameCanvas.data[839] = 38;
        GameCanvas.data[840] = 63;
        GameCanvas.data[841] = 95;
        GameCanvas.data[842] = 105;
        GameCanvas.data[843] = -80;
        GameCanvas.data[844] = 97;
        GameCanvas.data[845] = -56;
        GameCanvas.data[846] = 65;
        GameCanvas.data[847] = -58;
        GameCanvas.data[848] = 8;
        GameCanvas.data[849] = -17;
        GameCanvas.data[850] = -104;
        GameCanvas.data[851] = 82;
        GameCanvas.data[852] = -79;
        GameCanvas.data[853] = -5;
        GameCanvas.data[854] = -12;
        GameCanvas.data[855] = -113;
        GameCanvas.data[856] = -73;
        GameCanvas.data[857] = -66;
        GameCanvas.data[858] = -57;
        GameCanvas.data[859] = -14;
        GameCanvas.data[860] = -36;
        GameCanvas.data[861] = 52;
        GameCanvas.data[862] = -55;
        GameCanvas.data[863] = 89;
        GameCanvas.data[864] = -98;
        GameCanvas.data[865] = 114;
        GameCanvas.data[866] = 35;
        GameCanvas.data[867] = 110;
        GameCanvas.data[868] = -30;
        GameCanvas.data[869] = -67;
        GameCanvas.data[870] = -61;
        GameCanvas.data[871] = 99;
        GameCanvas.data[872] = -53;
        GameCanvas.data[873] = 84;
        GameCanvas.data[874] = 100;
        GameCanvas.data[875] = 109;
        GameCanvas.data[876] = -59;
        GameCanvas.data[877] = -74;
        GameCanvas.data[878] = 90;
        GameCanvas.data[879] = -123;
        GameCanvas.data[880] = 50;
        GameCanvas.data[881] = -8;
        GameCanvas.data[882] = -58;
        GameCanvas.data[883] = -73;
        GameCanvas.data[884] = -36;
        GameCanvas.data[885] = 118;
        GameCanvas.data[886] = -117;
        GameCanvas.data[887] = 36;
        GameCanvas.data[888] = 31;
        GameCanvas.data[889] = -74;
        GameCanvas.data[890] = 23;
        GameCanvas.data[891] = 104;
        GameCanvas.data[892] = 58;
        GameCanvas.data[893] = -29;
        GameCanvas.data[894] = 95;
        GameCanvas.data[895] = 7;
        GameCanvas.data[896] = -116;
        GameCanvas.data[897] = 57;
        GameCanvas.data[898] = -82;
        GameCanvas.data[899] = -63;
        GameCanvas.data[900] = 24;
        GameCanvas.data[901] = 62;
        GameCanvas.data[902] = -45;
        GameCanvas.data[903] = -48;
        GameCanvas.data[904] = -83;
        GameCanvas.data[905] = -11;
        GameCanvas.data[906] = -4;
        GameCanvas.data[907] = -54;
        GameCanvas.data[908] = 109;
        GameCanvas.data[909] = 43;
        GameCanvas.data[910] = 62;
        GameCanvas.data[911] = 43;
        GameCanvas.data[912] = 59;
        GameCanvas.data[913] = -44;
        GameCanvas.data[914] = -26;
        GameCanvas.data[915] = 117;
        GameCanvas.data[916] = -97;
        GameCanvas.data[917] = -39;
        GameCanvas.data[918] = 91;
        GameCanvas.data[919] = 117;
        GameCanvas.data[920] = 115;
        GameCanvas.data[921] = -86;
        GameCanvas.data[922] = 31;
        GameCanvas.data[923] = 82;
        GameCanvas.data[924] = -60;
        GameCanvas.data[925] = 39;
        GameCanvas.data[926] = 14;
        GameCanvas.data[927] = -52;
        GameCanvas.data[928] = -44;
        GameCanvas.data[929] = -26;
        GameCanvas.data[930] = -60;
        GameCanvas.data[931] = -57;
        GameCanvas.data[932] = 8;
        GameCanvas.data[933] = 105;
        GameCanvas.data[934] = 116;
        GameCanvas.data[935] = -70;
        GameCanvas.data[936] = 98;
        GameCanvas.data[937] = 84;
        GameCanvas.data[938] = 46;
        GameCanvas.data[939] = -5;
        GameCanvas.data[940] = -80;
        GameCanvas.data[941] = -96;
        GameCanvas.data[942] = 90;
        GameCanvas.data[943] = 104;
        GameCanvas.data[944] = 113;
        GameCanvas.data[945] = -92;
        GameCanvas.data[946] = -11;
        GameCanvas.data[947] = 102;
        GameCanvas.data[948] = 33;
        GameCanvas.data[949] = 57;
        GameCanvas.data[950] = 37;
        GameCanvas.data[951] = -48;
        GameCanvas.data[952] = 91;
        GameCanvas.data[953] = 96;
        GameCanvas.data[954] = 5;
        GameCanvas.data[955] = -118;
        GameCanvas.data[956] = -110;
        GameCanvas.data[957] = 109;
        GameCanvas.data[958] = 70;
        GameCanvas.data[959] = 10;
        GameCanvas.data[960] = -9;
        GameCanvas.data[961] = -93;
        GameCanvas.data[962] = 79;
        GameCanvas.data[963] = -94;
        GameCanvas.data[964] = 73;
        GameCanvas.data[965] = -12;
        GameCanvas.data[966] = -12;
        GameCanvas.data[967] = 27;
        GameCanvas.data[968] = -109;
        GameCanvas.data[969] = 60;
        GameCanvas.data[970] = -70;
        GameCanvas.data[971] = -36;
        GameCanvas.data[972] = -45;
        GameCanvas.data[973] = 51;
        GameCanvas.data[974] = 34;
        GameCanvas.data[975] = 61;
        GameCanvas.data[976] = 78;
        GameCanvas.data[977] = 28;
        GameCanvas.data[978] = 3;
        GameCanvas.data[979] = -121;
        GameCanvas.data[980] = -18;
        GameCanvas.data[981] = -76;
        GameCanvas.data[982] = 113;
        GameCanvas.data[983] = -104;
        GameCanvas.data[984] = -79;
        GameCanvas.data[985] = -2;
        GameCanvas.data[986] = 72;
        GameCanvas.data[987] = 24;
        GameCanvas.data[988] = 116;
        GameCanvas.data[989] = -123;
        GameCanvas.data[990] = 30;
        GameCanvas.data[991] = 118;
        GameCanvas.data[992] = 61;
        GameCanvas.data[993] = -127;
        GameCanvas.data[994] = -33;
        GameCanvas.data[995] = -65;
        GameCanvas.data[996] = -55;
        GameCanvas.data[997] = -128;
        GameCanvas.data[998] = -23;
        GameCanvas.data[999] = -83;
        GameCanvas.data[1000] = 68;
        GameCanvas.data[1001] = 105;
        GameCanvas.data[1002] = 125;
        GameCanvas.data[1003] = -126;
        GameCanvas.data[1004] = 82;
        GameCanvas.data[1005] = 51;
        GameCanvas.data[1006] = 119;
        GameCanvas.data[1007] = -36;
        GameCanvas.data[1008] = 102;
        GameCanvas.data[1009] = -114;
        GameCanvas.data[1010] = -55;
        GameCanvas.data[1011] = -88;
        GameCanvas.data[1012] = -71;
        GameCanvas.data[1013] = 72;
        GameCanvas.data[1014] = -113;
        GameCanvas.data[1015] = -110;
        GameCanvas.data[1016] = 66;
        GameCanvas.data[1017] = 76;
        GameCanvas.data[1018] = -24;
        GameCanvas.data[1019] = -20;
        GameCanvas.data[1020] = 27;
        GameCanvas.data[1021] = 107;
        GameCanvas.data[1022] = -64;
        GameCanvas.data[1023] = -5;
        GameCanvas.data[1024] = 77;
        GameCanvas.data[1025] = 118;
        GameCanvas.data[1026] = -5;
        GameCanvas.data[1027] = -74;
        GameCanvas.data[1028] = -36;
        GameCanvas.data[1029] = -62;
        GameCanvas.data[1030] = -23;
        GameCanvas.data[1031] = 56;
        GameCanvas.data[1032] = 118;
        GameCanvas.data[1033] = 33;
        GameCanvas.data[1034] = -81;
        GameCanvas.data[1035] = 110;
        GameCanvas.data[1036] = 64;
        GameCanvas.data[1037] = -55;
        GameCanvas.data[1038] = -47;
        GameCanvas.data[1039] = 12;
        GameCanvas.data[1040] = -2;
        GameCanvas.data[1041] = -16;
        GameCanvas.data[1042] = 88;
        GameCanvas.data[1043] = 6;
        GameCanvas.data[1044] = 118;
        GameCanvas.data[1045] = -75;
        GameCanvas.data[1046] = 52;
        GameCanvas.data[1047] = 88;
        GameCanvas.data[1048] = 80;
        GameCanvas.data[1049] = -85;
        GameCanvas.data[1050] = -84;
        GameCanvas.data[1051] = 19;
        GameCanvas.data[1052] = 81;
        GameCanvas.data[1053] = -68;
        GameCanvas.data[1054] = 98;
        GameCanvas.data[1055] = -4;
        GameCanvas.data[1056] = 68;
        GameCanvas.data[1057] = -89;
        GameCanvas.data[1058] = -20;
        GameCanvas.data[1059] = 9;
        GameCanvas.data[1060] = 112;
        GameCanvas.data[1061] = 90;
        GameCanvas.data[1062] = 106;
        GameCanvas.data[1063] = 75;
        GameCanvas.data[1064] = 113;
        GameCanvas.data[1065] = -76;
        GameCanvas.data[1066] = 28;
        GameCanvas.data[1067] = -94;
        GameCanvas.data[1068] = -58;
        GameCanvas.data[1069] = 50;
        GameCanvas.data[1070] = -105;
        GameCanvas.data[1071] = 118;
        GameCanvas.data[1072] = 110;
        GameCanvas.data[1073] = -52;
        GameCanvas.data[1074] = -19;
        GameCanvas.data[1075] = 87;
        GameCanvas.data[1076] = 119;
        GameCanvas.data[1077] = 10;
        GameCanvas.data[1078] = 84;
        GameCanvas.data[1079] = 14;
        GameCanvas.data[1080] = 91;
        GameCanvas.data[1081] = -46;
        GameCanvas.data[1082] = -113;
        GameCanvas.data[1083] = 23;
        GameCanvas.data[1084] = -86;
        GameCanvas.data[1085] = 35;
        GameCanvas.data[1086] = -72;
        GameCanvas.data[1087] = -16;
        GameCanvas.data[1088] = -10;
        GameCanvas.data[1089] = -18;
        GameCanvas.data[1090] = 102;
        GameCanvas.data[1091] = 41;
        GameCanvas.data[1092] = 81;
        GameCanvas.data[1093] = -37;
        GameCanvas.data[1094] = -89;
        GameCanvas.data[1095] = -41;
        GameCanvas.data[1096] = -42;
        GameCanvas.data[1097] = -59;
        GameCanvas.data[1098] = -41;
        GameCanvas.data[1099] = 31;
        GameCanvas.data[1100] = -10;
        GameCanvas.data[1101] = -52;
        GameCanvas.data[1102] = 76;
        GameCanvas.data[1103] = -81;
        GameCanvas.data[1104] = 113;
        GameCanvas.data[1105] = 85;
        GameCanvas.data[1106] = 64;
        GameCanvas.data[1107] = 0;
        GameCanvas.data[1108] = 41;
        GameCanvas.data[1109] = -7;
        GameCanvas.data[1110] = 16;
        GameCanvas.data[1111] = -24;
        GameCanvas.data[1112] = -68;
        GameCanvas.data[1113] = 27;
        GameCanvas.data[1114] = -27;
        GameCanvas.data[1115] = -21;
        GameCanvas.data[1116] = -111;
        GameCanvas.data[1117] = -56;
        GameCanvas.data[1118] = 58;
        GameCanvas.data[1119] = 83;
        GameCanvas.data[1120] = 100;
        GameCanvas.data[1121] = 66;
        GameCanvas.data[1122] = 103;
        GameCanvas.data[1123] = 55;
        GameCanvas.data[1124] = 10;
        GameCanvas.data[1125] = -61;
        GameCanvas.data[1126] = 96;
        GameCanvas.data[1127] = -28;
        GameCanvas.data[1128] = -40;
        GameCanvas.data[1129] = -106;
        GameCanvas.data[1130] = 98;
        GameCanvas.data[1131] = -60;
        GameCanvas.data[1132] = -106;
        GameCanvas.data[1133] = 82;
        GameCanvas.data[1134] = -48;
        GameCanvas.data[1135] = 25;
        GameCanvas.data[1136] = 31;
        GameCanvas.data[1137] = 10;
        GameCanvas.data[1138] = -44;
        GameCanvas.data[1139] = 58;
        GameCanvas.data[1140] = -60;
        GameCanvas.data[1141] = 95;
        GameCanvas.data[1142] = 45;
        GameCanvas.data[1143] = 52;
        GameCanvas.data[1144] = -73;
        GameCanvas.data[1145] = 85;
        GameCanvas.data[1146] = -16;
        GameCanvas.data[1147] = -109;
        GameCanvas.data[1148] = -112;
        GameCanvas.data[1149] = -18;
        GameCanvas.data[1150] = 80;
        GameCanvas.data[1151] = -122;
        GameCanvas.data[1152] = 47;
        GameCanvas.data[1153] = -119;
        GameCanvas.data[1154] = -122;
        GameCanvas.data[1155] = 37;
        GameCanvas.data[1156] = -59;
        GameCanvas.data[1157] = -67;
        GameCanvas.data[1158] = -61;
        GameCanvas.data[1159] = 53;
        GameCanvas.data[1160] = -84;
        GameCanvas.data[1161] = -117;
        GameCanvas.data[1162] = 110;
        GameCanvas.data[1163] = -41;
        GameCanvas.data[1164] = -90;
        GameCanvas.data[1165] = 120;
        GameCanvas.data[1166] = -37;
        GameCanvas.data[1167] = 126;
        GameCanvas.data[1168] = 94;
        GameCanvas.data[1169] = 116;
        GameCanvas.data[1170] = -21;
        GameCanvas.data[1171] = 2;
        GameCanvas.data[1172] = 23;
        GameCanvas.data[1173] = -107;
        GameCanvas.data[1174] = -34;
        GameCanvas.data[1175] = 34;
        GameCanvas.data[1176] = -108;
        GameCanvas.data[1177] = 61;
        GameCanvas.data[1178] = 113;
        GameCanvas.data[1179] = 74;
        GameCanvas.data[1180] = 40;
        GameCanvas.data[1181] = 78;
        GameCanvas.data[1182] = 101;
        GameCanvas.data[1183] = 36;
        GameCanvas.data[1184] = -25;
        GameCanvas.data[1185] = 91;
        GameCanvas.data[1186] = -93;
        GameCanvas.data[1187] = -67;
        GameCanvas.data[1188] = 61;
        GameCanvas.data[1189] = -43;
        GameCanvas.data[1190] = 100;
        GameCanvas.data[1191] = -81;
        GameCanvas.data[1192] = -76;
        GameCanvas.data[1193] = 23;
        GameCanvas.data[1194] = 32;
        GameCanvas.data[1195] = -4;
        GameCanvas.data[1196] = -26;
        GameCanvas.data[1197] = -19;
        GameCanvas.data[1198] = -58;
        GameCanvas.data[1199] = -21;
        GameCanvas.data[1200] = 36;
        GameCanvas.data[1201] = -72;
        GameCanvas.data[1202] = -56;
        GameCanvas.data[1203] = 11;
        GameCanvas.data[1204] = -89;
        GameCanvas.data[1205] = 47;
        GameCanvas.data[1206] = -105;
        GameCanvas.data[1207] = -79;
        GameCanvas.data[1208] = -96;
        GameCanvas.data[1209] = -60;
        GameCanvas.data[1210] = 46;
        GameCanvas.data[1211] = 79;
        GameCanvas.data[1212] = -28;
        GameCanvas.data[1213] = -58;
        GameCanvas.data[1214] = 92;
        GameCanvas.data[1215] = -80;
        GameCanvas.data[1216] = 19;
        GameCanvas.data[1217] = 80;
        GameCanvas.data[1218] = 97;
        GameCanvas.data[1219] = 96;
        GameCanvas.data[1220] = 117;
        GameCanvas.data[1221] = 59;
        GameCanvas.data[1222] = -78;
        GameCanvas.data[1223] = -68;
        GameCanvas.data[1224] = -118;
        GameCanvas.data[1225] = 0;
        GameCanvas.data[1226] = -72;
        GameCanvas.data[1227] = -79;
        GameCanvas.data[1228] = -75;
        GameCanvas.data[1229] = -52;
        GameCanvas.data[1230] = -102;
        GameCanvas.data[1231] = -124;
        GameCanvas.data[1232] = 108;
        GameCanvas.data[1233] = 54;
        GameCanvas.data[1234] = -68;
        GameCanvas.data[1235] = 85;
        GameCanvas.data[1236] = -76;
        GameCanvas.data[1237] = 51;
        GameCanvas.data[1238] = -113;
        GameCanvas.data[1239] = 55;
        GameCanvas.data[1240] = -6;
        GameCanvas.data[1241] = 37;
        GameCanvas.data[1242] = 31;
        GameCanvas.data[1243] = 20;
        GameCanvas.data[1244] = 28;
        GameCanvas.data[1245] = -111;
        GameCanvas.data[1246] = 53;
        GameCanvas.data[1247] = -69;
        GameCanvas.data[1248] = -36;
        GameCanvas.data[1249] = -67;
        GameCanvas.data[1250] = -77;
        GameCanvas.data[1251] = 75;
        GameCanvas.data[1252] = 100;
        GameCanvas.data[1253] = -65;
        GameCanvas.data[1254] = 107;
        GameCanvas.data[1255] = -3;
        GameCanvas.data[1256] = 104;
        GameCanvas.data[1257] = 124;
        GameCanvas.data[1258] = 23;
        GameCanvas.data[1259] = -62;
        GameCanvas.data[1260] = 72;
        GameCanvas.data[1261] = -17;
        GameCanvas.data[1262] = 94;
        GameCanvas.data[1263] = -32;
        GameCanvas.data[1264] = -101;
        GameCanvas.data[1265] = 91;
        GameCanvas.data[1266] = 59;
        GameCanvas.data[1267] = -121;
        GameCanvas.data[1268] = 83;
        GameCanvas.data[1269] = 119;
        GameCanvas.data[1270] = 96;
        GameCanvas.data[1271] = -93;
        GameCanvas.data[1272] = -23;
        GameCanvas.data[1273] = 83;
        GameCanvas.data[1274] = -18;
        GameCanvas.data[1275] = -20;
        GameCanvas.data[1276] = -98;
        GameCanvas.data[1277] = -3;
        GameCanvas.data[1278] = -19;
        GameCanvas.data[1279] = 21;
        GameCanvas.data[1280] = 116;
        GameCanvas.data[1281] = 88;
        GameCanvas.data[1282] = 36;
        GameCanvas.data[1283] = 78;
        GameCanvas.data[1284] = 113;
        GameCanvas.data[1285] = -69;
        GameCanvas.data[1286] = 52;
        GameCanvas.data[1287] = -56;
        GameCanvas.data[1288] = 23;
        GameCanvas.data[1289] = -27;
        GameCanvas.data[1290] = 103;
        GameCanvas.data[1291] = 0;
        GameCanvas.data[1292] = 97;
        GameCanvas.data[1293] = 43;
        GameCanvas.data[1294] = 58;
        GameCanvas.data[1295] = -99;
        GameCanvas.data[1296] = 64;
        GameCanvas.data[1297] = 49;
        GameCanvas.data[1298] = -119;
        GameCanvas.data[1299] = -95;
        GameCanvas.data[1300] = -50;
        GameCanvas.data[1301] = 79;
        GameCanvas.data[1302] = 37;
        GameCanvas.data[1303] = 56;
        GameCanvas.data[1304] = 75;
        GameCanvas.data[1305] = -113;
        GameCanvas.data[1306] = -126;
        GameCanvas.data[1307] = 125;
        GameCanvas.data[1308] = -31;
        GameCanvas.data[1309] = 7;
        GameCanvas.data[1310] = -110;
        GameCanvas.data[1311] = 92;
        GameCanvas.data[1312] = -57;
        GameCanvas.data[1313] = 51;
        GameCanvas.data[1314] = -11;
        GameCanvas.data[1315] = -43;
        GameCanvas.data[1316] = 92;
        GameCanvas.data[1317] = 7;
        GameCanvas.data[1318] = -30;
        GameCanvas.data[1319] = 8;
        GameCanvas.data[1320] = -86;
        GameCanvas.data[1321] = 107;
        GameCanvas.data[1322] = 28;
        GameCanvas.data[1323] = 111;
        GameCanvas.data[1324] = 39;
        GameCanvas.data[1325] = 90;
        GameCanvas.data[1326] = -92;
        GameCanvas.data[1327] = -99;
        GameCanvas.data[1328] = 94;
        GameCanvas.data[1329] = -128;
        GameCanvas.data[1330] = 25;
        GameCanvas.data[1331] = 56;
        GameCanvas.data[1332] = -32;
        GameCanvas.data[1333] = 42;
        GameCanvas.data[1334] = 71;
        GameCanvas.data[1335] = -72;
        GameCanvas.data[1336] = 76;
        GameCanvas.data[1337] = -114;
        GameCanvas.data[1338] = -115;
        GameCanvas.data[1339] = 52;
        GameCanvas.data[1340] = -32;
        GameCanvas.data[1341] = -73;
        GameCanvas.data[1342] = 83;
        GameCanvas.data[1343] = 79;
        GameCanvas.data[1344] = -104;
        GameCanvas.data[1345] = -81;
        GameCanvas.data[1346] = 54;
        GameCanvas.data[1347] = 85;
        GameCanvas.data[1348] = -40;
        GameCanvas.data[1349] = -37;
        GameCanvas.data[1350] = 108;
        GameCanvas.data[1351] = -118;
        GameCanvas.data[1352] = 63;
        GameCanvas.data[1353] = 37;
        GameCanvas.data[1354] = 0;
        GameCanvas.data[1355] = -70;
        GameCanvas.data[1356] = 111;
        GameCanvas.data[1357] = 88;
        GameCanvas.data[1358] = -104;
        GameCanvas.data[1359] = 52;
        GameCanvas.data[1360] = 24;
        GameCanvas.data[1361] = 5;
        GameCanvas.data[1362] = -3;
        GameCanvas.data[1363] = -86;
        GameCanvas.data[1364] = -33;
        GameCanvas.data[1365] = 90;
        GameCanvas.data[1366] = -13;
        GameCanvas.data[1367] = -117;
        GameCanvas.data[1368] = -74;
        GameCanvas.data[1369] = -93;
        GameCanvas.data[1370] = -103;
        GameCanvas.data[1371] = 72;
        GameCanvas.data[1372] = -101;
        GameCanvas.data[1373] = 63;
        GameCanvas.data[1374] = -121;
        GameCanvas.data[1375] = 27;
        GameCanvas.data[1376] = 4;
        GameCanvas.data[1377] = 42;
        GameCanvas.data[1378] = -7;
        GameCanvas.data[1379] = -78;
        GameCanvas.data[1380] = 119;
        GameCanvas.data[1381] = 120;
        GameCanvas.data[1382] = 53;
        GameCanvas.data[1383] = 16;
        GameCanvas.data[1384] = -58;
        GameCanvas.data[1385] = -96;
        GameCanvas.data[1386] = -66;
        GameCanvas.data[1387] = 21;
        GameCanvas.data[1388] = -106;
        GameCanvas.data[1389] = 79;
        GameCanvas.data[1390] = 8;
        GameCanvas.data[1391] = -46;
        GameCanvas.data[1392] = 112;
        GameCanvas.data[1393] = 85;
        GameCanvas.data[1394] = -121;
        GameCanvas.data[1395] = 107;
        GameCanvas.data[1396] = 100;
        GameCanvas.data[1397] = -22;
        GameCanvas.data[1398] = -101;
        GameCanvas.data[1399] = -63;
        GameCanvas.data[1400] = -109;
        GameCanvas.data[1401] = -128;
        GameCanvas.data[1402] = 112;
        GameCanvas.data[1403] = -112;
        GameCanvas.data[1404] = 94;
        GameCanvas.data[1405] = 23;
        GameCanvas.data[1406] = 2;
        GameCanvas.data[1407] = 25;
        GameCanvas.data[1408] = 54;
        GameCanvas.data[1409] = -22;
        GameCanvas.data[1410] = 72;
        GameCanvas.data[1411] = 67;
        GameCanvas.data[1412] = -104;
        GameCanvas.data[1413] = -27;
        GameCanvas.data[1414] = -66;
        GameCanvas.data[1415] = -31;
        GameCanvas.data[1416] = 64;
        GameCanvas.data[1417] = 43;
        GameCanvas.data[1418] = 22;
        GameCanvas.data[1419] = -45;
        GameCanvas.data[1420] = -18;
        GameCanvas.data[1421] = 63;
        GameCanvas.data[1422] = 112;
        GameCanvas.data[1423] = 8;
        GameCanvas.data[1424] = -14;
        GameCanvas.data[1425] = -49;
        GameCanvas.data[1426] = 57;
        GameCanvas.data[1427] = -97;
        GameCanvas.data[1428] = -37;
        GameCanvas.data[1429] = 29;
        GameCanvas.data[1430] = 95;
        GameCanvas.data[1431] = 50;
        GameCanvas.data[1432] = -54;
        GameCanvas.data[1433] = 4;
        GameCanvas.data[1434] = -10;
        GameCanvas.data[1435] = 69;
        GameCanvas.data[1436] = 51;
        GameCanvas.data[1437] = -35;
        GameCanvas.data[1438] = -49;
        GameCanvas.data[1439] = -109;
        GameCanvas.data[1440] = -124;
        GameCanvas.data[1441] = -9;
        GameCanvas.data[1442] = 92;
        GameCanvas.data[1443] = 61;
        GameCanvas.data[1444] = 51;
        GameCanvas.data[1445] = -5;
        GameCanvas.data[1446] = -95;
        GameCanvas.data[1447] = -109;
        GameCanvas.data[1448] = 19;
        GameCanvas.data[1449] = 24;
        GameCanvas.data[1450] = 34;
        GameCanvas.data[1451] = -88;
        GameCanvas.data[1452] = 25;
        GameCanvas.data[1453] = 35;
        GameCanvas.data[1454] = -104;
        GameCanvas.data[1455] = 24;
        GameCanvas.data[1456] = 47;
        GameCanvas.data[1457] = 61;
        GameCanvas.data[1458] = -8;
        GameCanvas.data[1459] = -83;
        GameCanvas.data[1460] = 49;
        GameCanvas.data[1461] = -100;
        GameCanvas.data[1462] = -29;
        GameCanvas.data[1463] = 80;
        GameCanvas.data[1464] = -114;
        GameCanvas.data[1465] = 9;
        GameCanvas.data[1466] = 46;
        GameCanvas.data[1467] = 8;
        GameCanvas.data[1468] = -53;
        GameCanvas.data[1469] = 107;
        GameCanvas.data[1470] = -84;
        GameCanvas.data[1471] = -115;
        GameCanvas.data[1472] = 56;
        GameCanvas.data[1473] = -74;
        GameCanvas.data[1474] = 54;
        GameCanvas.data[1475] = 4;
        GameCanvas.data[1476] = -10;
        GameCanvas.data[1477] = 102;
        GameCanvas.data[1478] = 108;
        GameCanvas.data[1479] = 4;
        GameCanvas.data[1480] = 58;
        GameCanvas.data[1481] = 96;
        GameCanvas.data[1482] = 57;
        GameCanvas.data[1483] = -23;
        GameCanvas.data[1484] = 2;
        GameCanvas.data[1485] = 19;
        GameCanvas.data[1486] = 7;
        GameCanvas.data[1487] = 0;
        GameCanvas.data[1488] = 2;
        GameCanvas.data[1489] = -7;
        GameCanvas.data[1490] = -34;
        GameCanvas.data[1491] = -10;
        GameCanvas.data[1492] = 8;
        GameCanvas.data[1493] = 36;
        GameCanvas.data[1494] = 96;
        GameCanvas.data[1495] = 2;
        GameCanvas.data[1496] = 94;
        GameCanvas.data[1497] = 59;
        GameCanvas.data[1498] = -98;
        GameCanvas.data[1499] = 14;
        GameCanvas.data[1500] = 52;
        GameCanvas.data[1501] = 57;
        GameCanvas.data[1502] = 107;
        GameCanvas.data[1503] = 101;
        GameCanvas.data[1504] = 90;
        GameCanvas.data[1505] = 5;
        GameCanvas.data[1506] = -3;
        GameCanvas.data[1507] = 20;
        GameCanvas.data[1508] = 109;
        GameCanvas.data[1509] = -122;
        GameCanvas.data[1510] = -49;
        GameCanvas.data[1511] = -23;
        GameCanvas.data[1512] = 1;
        GameCanvas.data[1513] = 14;
        GameCanvas.data[1514] = -61;
        GameCanvas.data[1515] = -60;
        GameCanvas.data[1516] = -64;
        GameCanvas.data[1517] = 13;
        GameCanvas.data[1518] = -76;
        GameCanvas.data[1519] = -31;
        GameCanvas.data[1520] = -24;
        GameCanvas.data[1521] = -59;
        GameCanvas.data[1522] = 56;
        GameCanvas.data[1523] = -73;
        GameCanvas.data[1524] = 39;
        GameCanvas.data[1525] = 98;
        GameCanvas.data[1526] = 98;
        GameCanvas.data[1527] = -31;
        GameCanvas.data[1528] = 69;
        GameCanvas.data[1529] = 65;
        GameCanvas.data[1530] = 76;
        GameCanvas.data[1531] = -37;
        GameCanvas.data[1532] = -96;
        GameCanvas.data[1533] = -96;
        GameCanvas.data[1534] = 94;
        GameCanvas.data[1535] = 62;
        GameCanvas.data[1536] = -78;
        GameCanvas.data[1537] = 51;
        GameCanvas.data[1538] = -35;
        GameCanvas.data[1539] = 20;
        GameCanvas.data[1540] = 107;
        GameCanvas.data[1541] = -104;
        GameCanvas.data[1542] = 39;
        GameCanvas.data[1543] = 36;
        GameCanvas.data[1544] = -33;
        GameCanvas.data[1545] = 15;
        GameCanvas.data[1546] = -74;
        GameCanvas.data[1547] = 54;
        GameCanvas.data[1548] = 71;
        GameCanvas.data[1549] = -101;
        GameCanvas.data[1550] = -61;
        GameCanvas.data[1551] = 18;
        GameCanvas.data[1552] = 27;
        GameCanvas.data[1553] = 24;
        GameCanvas.data[1554] = 0;
        GameCanvas.data[1555] = -37;
        GameCanvas.data[1556] = -101;
        GameCanvas.data[1557] = -73;
        GameCanvas.data[1558] = 24;
        GameCanvas.data[1559] = 107;
        GameCanvas.data[1560] = 48;
        GameCanvas.data[1561] = 62;
        GameCanvas.data[1562] = -8;
        GameCanvas.data[1563] = -33;
        GameCanvas.data[1564] = 92;
        GameCanvas.data[1565] = -63;
        GameCanvas.data[1566] = 113;
        GameCanvas.data[1567] = -70;
        GameCanvas.data[1568] = -13;
        GameCanvas.data[1569] = -98;
        GameCanvas.data[1570] = 92;
        GameCanvas.data[1571] = -82;
        GameCanvas.data[1572] = 94;
        GameCanvas.data[1573] = -66;
        GameCanvas.data[1574] = 57;
        GameCanvas.data[1575] = 48;
        GameCanvas.data[1576] = -123;
        GameCanvas.data[1577] = -81;
        GameCanvas.data[1578] = 116;
        GameCanvas.data[1579] = 77;
        GameCanvas.data[1580] = -58;
        GameCanvas.data[1581] = 55;
        GameCanvas.data[1582] = 4;
        GameCanvas.data[1583] = -101;
        GameCanvas.data[1584] = 81;
        GameCanvas.data[1585] = 35;
        GameCanvas.data[1586] = -111;
        GameCanvas.data[1587] = -5;
        GameCanvas.data[1588] = -56;
        GameCanvas.data[1589] = 117;
        GameCanvas.data[1590] = -111;
        GameCanvas.data[1591] = -87;
        GameCanvas.data[1592] = -9;
        GameCanvas.data[1593] = -10;
        GameCanvas.data[1594] = 72;
        GameCanvas.data[1595] = 29;
        GameCanvas.data[1596] = -74;
        GameCanvas.data[1597] = -120;
        GameCanvas.data[1598] = -71;
        GameCanvas.data[1599] = 100;
        GameCanvas.data[1600] = 29;
        GameCanvas.data[1601] = -123;
        GameCanvas.data[1602] = -125;
        GameCanvas.data[1603] = -68;
        GameCanvas.data[1604] = 45;
        GameCanvas.data[1605] = -16;
        GameCanvas.data[1606] = -107;
        GameCanvas.data[1607] = 45;
        GameCanvas.data[1608] = -71;
        GameCanvas.data[1609] = -72;
        GameCanvas.data[1610] = -96;
        GameCanvas.data[1611] = 48;
        GameCanvas.data[1612] = 55;
        GameCanvas.data[1613] = 100;
        GameCanvas.data[1614] = -45;
        GameCanvas.data[1615] = 121;
        GameCanvas.data[1616] = -117;
        GameCanvas.data[1617] = -56;
        GameCanvas.data[1618] = 116;
        GameCanvas.data[1619] = -63;
        GameCanvas.data[1620] = -57;
        GameCanvas.data[1621] = 125;
        GameCanvas.data[1622] = 75;
        GameCanvas.data[1623] = -83;
        GameCanvas.data[1624] = -66;
        GameCanvas.data[1625] = -118;
        GameCanvas.data[1626] = 113;
        GameCanvas.data[1627] = 110;
        GameCanvas.data[1628] = 122;
        GameCanvas.data[1629] = -124;
        GameCanvas.data[1630] = -81;
        GameCanvas.data[1631] = 64;
        GameCanvas.data[1632] = 76;
        GameCanvas.data[1633] = 102;
        GameCanvas.data[1634] = -63;
        GameCanvas.data[1635] = 39;
        GameCanvas.data[1636] = 119;
        GameCanvas.data[1637] = 79;
        GameCanvas.data[1638] = -92;
        GameCanvas.data[1639] = 68;
        GameCanvas.data[1640] = -56;
        GameCanvas.data[1641] = -69;
        GameCanvas.data[1642] = -52;
        GameCanvas.data[1643] = -121;
        GameCanvas.data[1644] = -53;
        GameCanvas.data[1645] = 99;
        GameCanvas.data[1646] = -53;
        GameCanvas.data[1647] = -36;
        GameCanvas.data[1648] = 83;
        GameCanvas.data[1649] = -9;
        GameCanvas.data[1650] = 24;
        GameCanvas.data[1651] = -19;
        GameCanvas.data[1652] = 14;
        GameCanvas.data[1653] = -41;
        GameCanvas.data[1654] = 26;
        GameCanvas.data[1655] = -59;
        GameCanvas.data[1656] = -25;
        GameCanvas.data[1657] = 34;
        GameCanvas.data[1658] = 57;
        GameCanvas.data[1659] = -119;
        GameCanvas.data[1660] = -103;
        GameCanvas.data[1661] = -2;
        GameCanvas.data[1662] = -44;
        GameCanvas.data[1663] = -33;
        GameCanvas.data[1664] = 44;
        GameCanvas.data[1665] = 28;
        GameCanvas.data[1666] = 90;
        GameCanvas.data[1667] = 92;
        GameCanvas.data[1668] = -126;
        GameCanvas.data[1669] = -116;
        GameCanvas.data[1670] = 58;
        GameCanvas.data[1671] = 19;
        GameCanvas.data[1672] = -14;
        GameCanvas.data[1673] = 123;
        GameCanvas.data[1674] = 34;
        GameCanvas.data[1675] = 109;
        GameCanvas.data[1676] = -47;
        GameCanvas.data[1677] = 85;
        GameCanvas.data[1678] = -117;
        GameCanvas.data[1679] = -93;
        GameCanvas.data[1680] = -59;
        GameCanvas.data[1681] = -120;
        GameCanvas.data[1682] = 110;
        GameCanvas.data[1683] = 6;
        GameCanvas.data[1684] = 3;
        GameCanvas.data[1685] = 118;
        GameCanvas.data[1686] = 104;
        GameCanvas.data[1687] = 29;
        GameCanvas.data[1688] = -94;
        GameCanvas.data[1689] = 104;
        GameCanvas.data[1690] = -6;
        GameCanvas.data[1691] = 104;
        GameCanvas.data[1692] = 68;
        GameCanvas.data[1693] = 23;
        GameCanvas.data[1694] = 92;
        GameCanvas.data[1695] = 105;
        GameCanvas.data[1696] = -33;
        GameCanvas.data[1697] = 120;
        GameCanvas.data[1698] = -112;
        GameCanvas.data[1699] = 108;
        GameCanvas.data[1700] = -82;
        GameCanvas.data[1701] = 114;
        GameCanvas.data[1702] = -62;
        GameCanvas.data[1703] = 73;
        GameCanvas.data[1704] = -54;
        GameCanvas.data[1705] = 67;
        GameCanvas.data[1706] = -125;
        GameCanvas.data[1707] = -53;
        GameCanvas.data[1708] = 73;
        GameCanvas.data[1709] = 28;
        GameCanvas.data[1710] = 126;
        GameCanvas.data[1711] = -54;
        GameCanvas.data[1712] = 120;
        GameCanvas.data[1713] = 116;
        GameCanvas.data[1714] = 83;
        GameCanvas.data[1715] = -45;
        GameCanvas.data[1716] = -111;
        GameCanvas.data[1717] = -54;
        GameCanvas.data[1718] = 70;
        GameCanvas.data[1719] = 99;
        GameCanvas.data[1720] = 63;
        GameCanvas.data[1721] = -32;
        GameCanvas.data[1722] = -60;
        GameCanvas.data[1723] = -72;
        GameCanvas.data[1724] = 98;
        GameCanvas.data[1725] = 94;
        GameCanvas.data[1726] = 108;
        GameCanvas.data[1727] = 88;
        GameCanvas.data[1728] = -115;
        GameCanvas.data[1729] = -77;
        GameCanvas.data[1730] = -71;
        GameCanvas.data[1731] = 26;
        GameCanvas.data[1732] = 33;
        GameCanvas.data[1733] = 109;
        GameCanvas.data[1734] = 112;
        GameCanvas.data[1735] = 93;
        GameCanvas.data[1736] = 77;
        GameCanvas.data[1737] = 98;
        GameCanvas.data[1738] = -16;
        GameCanvas.data[1739] = 39;
        GameCanvas.data[1740] = -57;
        GameCanvas.data[1741] = 61;
        GameCanvas.data[1742] = -9;
        GameCanvas.data[1743] = -8;
        GameCanvas.data[1744] = 79;
        GameCanvas.data[1745] = 42;
        GameCanvas.data[1746] = 80;
        GameCanvas.data[1747] = -77;
        GameCanvas.data[1748] = 82;
        GameCanvas.data[1749] = -106;
        GameCanvas.data[1750] = 50;
        GameCanvas.data[1751] = -65;
        GameCanvas.data[1752] = 35;
        GameCanvas.data[1753] = -86;
        GameCanvas.data[1754] = 19;
        GameCanvas.data[1755] = -108;
        GameCanvas.data[1756] = -26;
        GameCanvas.data[1757] = 103;
        GameCanvas.data[1758] = 66;
        GameCanvas.data[1759] = 58;
        GameCanvas.data[1760] = 21;
        GameCanvas.data[1761] = -100;
        GameCanvas.data[1762] = 111;
        GameCanvas.data[1763] = -55;
        GameCanvas.data[1764] = 107;
        GameCanvas.data[1765] = -59;
        GameCanvas.data[1766] = 79;
        GameCanvas.data[1767] = -22;
        GameCanvas.data[1768] = 118;
        GameCanvas.data[1769] = -128;
        GameCanvas.data[1770] = -19;
        GameCanvas.data[1771] = -78;
        GameCanvas.data[1772] = -81;
        GameCanvas.data[1773] = -49;
        GameCanvas.data[1774] = 106;
        GameCanvas.data[1775] = 42;
        GameCanvas.data[1776] = -71;
        GameCanvas.data[1777] = 13;
        GameCanvas.data[1778] = -78;
        GameCanvas.data[1779] = 46;
        GameCanvas.data[1780] = -76;
        GameCanvas.data[1781] = -60;
        GameCanvas.data[1782] = -79;
        GameCanvas.data[1783] = -125;
        GameCanvas.data[1784] = 48;
        GameCanvas.data[1785] = 90;
        GameCanvas.data[1786] = -18;
        GameCanvas.data[1787] = 26;
        GameCanvas.data[1788] = 89;
        GameCanvas.data[1789] = -116;
        GameCanvas.data[1790] = -126;
        GameCanvas.data[1791] = 105;
        GameCanvas.data[1792] = 32;
        GameCanvas.data[1793] = 56;
        GameCanvas.data[1794] = -128;
        GameCanvas.data[1795] = 126;
        GameCanvas.data[1796] = 87;
        GameCanvas.data[1797] = -84;
        GameCanvas.data[1798] = 34;
        GameCanvas.data[1799] = 37;
        GameCanvas.data[1800] = -41;
        GameCanvas.data[1801] = -120;
        GameCanvas.data[1802] = -106;
        GameCanvas.data[1803] = 85;
        GameCanvas.data[1804] = 88;
        GameCanvas.data[1805] = 3;
        GameCanvas.data[1806] = 56;
        GameCanvas.data[1807] = -88;
        GameCanvas.data[1808] = -34;
        GameCanvas.data[1809] = -25;
        GameCanvas.data[1810] = 31;
        GameCanvas.data[1811] = -5;
        GameCanvas.data[1812] = 43;
        GameCanvas.data[1813] = -56;
        GameCanvas.data[1814] = 71;
        GameCanvas.data[1815] = 120;
        GameCanvas.data[1816] = -15;
        GameCanvas.data[1817] = -30;
        GameCanvas.data[1818] = 106;
        GameCanvas.data[1819] = 119;
        GameCanvas.data[1820] = 111;
        GameCanvas.data[1821] = -109;
        GameCanvas.data[1822] = 31;
        GameCanvas.data[1823] = 77;
        GameCanvas.data[1824] = 34;
        GameCanvas.data[1825] = 31;
        GameCanvas.data[1826] = -68;
        GameCanvas.data[1827] = -46;
        GameCanvas.data[1828] = 64;
        GameCanvas.data[1829] = -112;
        GameCanvas.data[1830] = -68;
        GameCanvas.data[1831] = -86;
        GameCanvas.data[1832] = 3;
        GameCanvas.data[1833] = -118;
        GameCanvas.data[1834] = -125;
        GameCanvas.data[1835] = 32;
        GameCanvas.data[1836] = -64;
        GameCanvas.data[1837] = -19;
        GameCanvas.data[1838] = -51;
        GameCanvas.data[1839] = 121;
        GameCanvas.data[1840] = 16;
        GameCanvas.data[1841] = 4;
        GameCanvas.data[1842] = 83;
        GameCanvas.data[1843] = 11;
        GameCanvas.data[1844] = 51;
        GameCanvas.data[1845] = -67;
        GameCanvas.data[1846] = -67;
        GameCanvas.data[1847] = -99;
        GameCanvas.data[1848] = -4;
        GameCanvas.data[1849] = -118;
        GameCanvas.data[1850] = -49;
        GameCanvas.data[1851] = 36;
        GameCanvas.data[1852] = 88;
        GameCanvas.data[1853] = -96;
        GameCanvas.data[1854] = -15;
        GameCanvas.data[1855] = -58;
        GameCanvas.data[1856] = -83;
        GameCanvas.data[1857] = -107;
        GameCanvas.data[1858] = -3;
        GameCanvas.data[1859] = -106;
        GameCanvas.data[1860] = -104;
        GameCanvas.data[1861] = 104;
        GameCanvas.data[1862] = 43;
        GameCanvas.data[1863] = -117;
        GameCanvas.data[1864] = 90;
        GameCanvas.data[1865] = 12;
        GameCanvas.data[1866] = 65;
        GameCanvas.data[1867] = -70;
        GameCanvas.data[1868] = 29;
        GameCanvas.data[1869] = 63;
        GameCanvas.data[1870] = 28;
        GameCanvas.data[1871] = 79;
        GameCanvas.data[1872] = 35;
        GameCanvas.data[1873] = -47;
        GameCanvas.data[1874] = -32;
        GameCanvas.data[1875] = 0;
        GameCanvas.data[1876] = 112;
        GameCanvas.data[1877] = -88;
        GameCanvas.data[1878] = -27;
        GameCanvas.data[1879] = -54;
        GameCanvas.data[1880] = 39;
        GameCanvas.data[1881] = -74;
        GameCanvas.data[1882] = -122;
        GameCanvas.data[1883] = 27;
        GameCanvas.data[1884] = 1;
        GameCanvas.data[1885] = -65;
        GameCanvas.data[1886] = 118;
        GameCanvas.data[1887] = 32;
        GameCanvas.data[1888] = -56;
        GameCanvas.data[1889] = 53;
        GameCanvas.data[1890] = 88;
        GameCanvas.data[1891] = -12;
        GameCanvas.data[1892] = 2;
        GameCanvas.data[1893] = 42;
        GameCanvas.data[1894] = -4;
        GameCanvas.data[1895] = 104;
        GameCanvas.data[1896] = 89;
        GameCanvas.data[1897] = -119;
        GameCanvas.data[1898] = -16;
        GameCanvas.data[1899] = 0;
        GameCanvas.data[1900] = 27;
        GameCanvas.data[1901] = 53;
        GameCanvas.data[1902] = 92;
        GameCanvas.data[1903] = 86;
        GameCanvas.data[1904] = -64;
        GameCanvas.data[1905] = -69;
        GameCanvas.data[1906] = -1;
        GameCanvas.data[1907] = -48;
        GameCanvas.data[1908] = -7;
        GameCanvas.data[1909] = -13;
        GameCanvas.data[1910] = 70;
        GameCanvas.data[1911] = -17;
        GameCanvas.data[1912] = -46;
        GameCanvas.data[1913] = -127;
        GameCanvas.data[1914] = -48;
        GameCanvas.data[1915] = -39;
        GameCanvas.data[1916] = -107;
        GameCanvas.data[1917] = 114;
        GameCanvas.data[1918] = 39;
        GameCanvas.data[1919] = 91;
        GameCanvas.data[1920] = 118;
        GameCanvas.data[1921] = -110;
        GameCanvas.data[1922] = -18;
        GameCanvas.data[1923] = 94;
        GameCanvas.data[1924] = -128;
        GameCanvas.data[1925] = 59;
        GameCanvas.data[1926] = 2;
        GameCanvas.data[1927] = -125;
        GameCanvas.data[1928] = -54;
        GameCanvas.data[1929] = 89;
        GameCanvas.data[1930] = 27;
        GameCanvas.data[1931] = 118;
        GameCanvas.data[1932] = -114;
        GameCanvas.data[1933] = -86;
        GameCanvas.data[1934] = -125;
        GameCanvas.data[1935] = 75;
        GameCanvas.data[1936] = 40;
        GameCanvas.data[1937] = 122;
        GameCanvas.data[1938] = -51;
        GameCanvas.data[1939] = -85;
        GameCanvas.data[1940] = -3;
        GameCanvas.data[1941] = 46;
        GameCanvas.data[1942] = -88;
        GameCanvas.data[1943] = -116;
        GameCanvas.data[1944] = -5;
        GameCanvas.data[1945] = 88;
        GameCanvas.data[1946] = -17;
        GameCanvas.data[1947] = 88;
        GameCanvas.data[1948] = -43;
        GameCanvas.data[1949] = -116;
        GameCanvas.data[1950] = 118;
        GameCanvas.data[1951] = 34;
        GameCanvas.data[1952] = 117;
        GameCanvas.data[1953] = 92;
        GameCanvas.data[1954] = -18;
        GameCanvas.data[1955] = -74;
        GameCanvas.data[1956] = 3;
        GameCanvas.data[1957] = -97;
        GameCanvas.data[1958] = 46;
        GameCanvas.data[1959] = 27;
        GameCanvas.data[1960] = 116;
        GameCanvas.data[1961] = -114;
        GameCanvas.data[1962] = 120;
        GameCanvas.data[1963] = 27;
        GameCanvas.data[1964] = 49;
        GameCanvas.data[1965] = 20;
        GameCanvas.data[1966] = -100;
        GameCanvas.data[1967] = -22;
        GameCanvas.data[1968] = 10;
        GameCanvas.data[1969] = -64;
        GameCanvas.data[1970] = -121;
        GameCanvas.data[1971] = 95;
        GameCanvas.data[1972] = 70;
        GameCanvas.data[1973] = 27;
        GameCanvas.data[1974] = -96;
        GameCanvas.data[1975] = 127;
        GameCanvas.data[1976] = 111;
        GameCanvas.data[1977] = 20;
        GameCanvas.data[1978] = -55;
        GameCanvas.data[1979] = -123;
        GameCanvas.data[1980] = -79;
        GameCanvas.data[1981] = 63;
        GameCanvas.data[1982] = -69;
        GameCanvas.data[1983] = -103;
        GameCanvas.data[1984] = -80;
        GameCanvas.data[1985] = 31;
        GameCanvas.data[1986] = 9;
        GameCanvas.data[1987] = -105;
        GameCanvas.data[1988] = -49;
        GameCanvas.data[1989] = -124;
        GameCanvas.data[1990] = 18;
        GameCanvas.data[1991] = 32;
        GameCanvas.data[1992] = -35;
        GameCanvas.data[1993] = -10;
        GameCanvas.data[1994] = 115;
        GameCanvas.data[1995] = 8;
        GameCanvas.data[1996] = 106;
        GameCanvas.data[1997] = -78;
        GameCanvas.data[1998] = -109;
        GameCanvas.data[1999] = 77;
        GameCanvas.data[2000] = 13;
        GameCanvas.data[2001] = 70;
        GameCanvas.data[2002] = 94;
        GameCanvas.data[2003] = 27;
        GameCanvas.data[2004] = 51;
        GameCanvas.data[2005] = -72;
        GameCanvas.data[2006] = -124;
        GameCanvas.data[2007] = 60;
        GameCanvas.data[2008] = -28;
        GameCanvas.data[2009] = 51;
        GameCanvas.data[2010] = -89;
        GameCanvas.data[2011] = -30;
        GameCanvas.data[2012] = 124;
        GameCanvas.data[2013] = 26;
        GameCanvas.data[2014] = -11;
        GameCanvas.data[2015] = -113;
        GameCanvas.data[2016] = -21;
        GameCanvas.data[2017] = -21;
        GameCanvas.data[2018] = 124;
        GameCanvas.data[2019] = -95;
        GameCanvas.data[2020] = -124;
        GameCanvas.data[2021] = -88;
        GameCanvas.data[2022] = -127;
        GameCanvas.data[2023] = -20;
        GameCanvas.data[2024] = 112;
        GameCanvas.data[2025] = -11;
        GameCanvas.data[2026] = -45;
        GameCanvas.data[2027] = 100;
        GameCanvas.data[2028] = 79;
        GameCanvas.data[2029] = 37;
        GameCanvas.data[2030] = 70;
        GameCanvas.data[2031] = -120;
        GameCanvas.data[2032] = -72;
        GameCanvas.data[2033] = 69;
        GameCanvas.data[2034] = 113;
        GameCanvas.data[2035] = 97;
        GameCanvas.data[2036] = -6;
        GameCanvas.data[2037] = -104;
        GameCanvas.data[2038] = -4;
        GameCanvas.data[2039] = 71;
        GameCanvas.data[2040] = 91;
        GameCanvas.data[2041] = 60;
        GameCanvas.data[2042] = 22;
        GameCanvas.data[2043] = -54;
        GameCanvas.data[2044] = 34;
        GameCanvas.data[2045] = -124;
        GameCanvas.data[2046] = 56;
        GameCanvas.data[2047] = -117;
        GameCanvas.data[2048] = 73;
        GameCanvas.data[2049] = -100;
        GameCanvas.data[2050] = -27;
        GameCanvas.data[2051] = -76;
        GameCanvas.data[2052] = 48;
        GameCanvas.data[2053] = 89;
        GameCanvas.data[2054] = -82;
        GameCanvas.data[2055] = 41;
        GameCanvas.data[2056] = 120;
        GameCanvas.data[2057] = -102;
        GameCanvas.data[2058] = -105;
        GameCanvas.data[2059] = -27;
        GameCanvas.data[2060] = 108;
        GameCanvas.data[2061] = 108;
        GameCanvas.data[2062] = 37;
        GameCanvas.data[2063] = -114;
        GameCanvas.data[2064] = 16;
        GameCanvas.data[2065] = 75;
        GameCanvas.data[2066] = 113;
        GameCanvas.data[2067] = 37;
        GameCanvas.data[2068] = -78;
        GameCanvas.data[2069] = 105;
        GameCanvas.data[2070] = 32;
        GameCanvas.data[2071] = -104;
        GameCanvas.data[2072] = 124;
        GameCanvas.data[2073] = -127;
        GameCanvas.data[2074] = -53;
        GameCanvas.data[2075] = -117;
        GameCanvas.data[2076] = 23;
        GameCanvas.data[2077] = 36;
        GameCanvas.data[2078] = -27;
        GameCanvas.data[2079] = 16;
        GameCanvas.data[2080] = -62;
        GameCanvas.data[2081] = -85;
        GameCanvas.data[2082] = -67;
        GameCanvas.data[2083] = -67;
        GameCanvas.data[2084] = 29;
        GameCanvas.data[2085] = -79;
        GameCanvas.data[2086] = -34;
        GameCanvas.data[2087] = -116;
        GameCanvas.data[2088] = 30;
        GameCanvas.data[2089] = 123;
        GameCanvas.data[2090] = -52;
        GameCanvas.data[2091] = 120;
        GameCanvas.data[2092] = -36;
        GameCanvas.data[2093] = 111;
        GameCanvas.data[2094] = 2;
        GameCanvas.data[2095] = -49;
        GameCanvas.data[2096] = 44;
        GameCanvas.data[2097] = 21;
        GameCanvas.data[2098] = -117;
        GameCanvas.data[2099] = 98;
        GameCanvas.data[2100] = -100;
        GameCanvas.data[2101] = -7;
        GameCanvas.data[2102] = 101;
        GameCanvas.data[2103] = 12;
        GameCanvas.data[2104] = -37;
        GameCanvas.data[2105] = 75;
        GameCanvas.data[2106] = 43;
        GameCanvas.data[2107] = -81;
        GameCanvas.data[2108] = -89;
        GameCanvas.data[2109] = -119;
    }

    private int boardX;

    public GameCanvas() {
    }

    /**
     * Clears the three players' hands and refills them from a fresh 54-card deck, leaving the last
     * three cards in CardGameCanvas.landlordCards. Each card is drawn uniformly from the cards
     * still left in temp, which gives a random deal without building a shuffled list first. Every
     * card passes through insertCard, so that method's guard also has to match, or the hands stay
     * empty while landlordCards is still filled.
     */
    public static void dealCards() {
        // Returns before touching any hand unless the guard matches. The int field is widened to
        // long to be compared with the hash minus elapsed.
        if (checkRandomRange != hashName(lookupStrings[12]) - elapsed) {
            return;
        }
        // Both vectors are cleared so that a second deal does not add to the previous hands. cards
        // and cardLevels are kept in step by index.
        int i;
        for (i = 0; i < 3; i++) {
            CardGameCanvas.players[i].cards.removeAllElements();
            CardGameCanvas.players[i].cardLevels.removeAllElements();
        }

        // Cards are encoded as suit * 100 + value. Suits 0..3 and values 3..15 give 52 codes, such
        // as 207 for suit 2 and value 7, and the two jokers are added as 416 and 417.
        Vector temp = new Vector();

        // add 52 cards.
        for (i = 0; i < 4; i++) {
            for (int j = 3; j < 16; j++) {
                temp.addElement(new Integer(i * 100 + j));
            }
        }
        // add 2 jokers.
        temp.addElement(new Integer(416));
        // After this line temp holds 54 codes with no duplicates, which the draw loop below relies
        // on to deal each card once.
        temp.addElement(new Integer(417));

        int j;

        // 51 draws. i / 17 sends draws 0..16 to player 0, draws 17..33 to player 1 and draws
        // 34..50 to player 2, so each player gets 17 cards.
        for (i = 0; i < 51; i++) {

            // randomRange is inclusive at both ends. At draw i temp holds 54 - i codes, which is
            // at least 4 on the last draw, so the range is never empty.
            j = randomRange(0, temp.size() - 1);

            // insert card to corresponding player vector.
            insertCard(CardGameCanvas.players[i / 17], ((Integer) temp.elementAt(j)).intValue());
            // Removing the drawn code stops the same card from being dealt twice. After the loop
            // exactly three codes remain.
            temp.removeElementAt(j);
        }
        // store remaining 3 cards to landlordCards.
        for (i = 0; i < 3; i++) {
            // The leftover codes are stored whole, suit included, whereas the hands split each
            // code into a value and a level.
            CardGameCanvas.landlordCards[i] = (Integer) temp.elementAt(i);
        }
    }

    /**
     * Splits a card code into a value (code % 100) and a level (code / 100), and inserts them at
     * the same index of cEle.cards and cEle.cardLevels so the two vectors stay parallel. The scan
     * passes every card whose value is greater than or equal to the new one, so equal values stay
     * together and a new copy goes after the existing ones. For example, inserting 109 into values
     * [14, 9, 3] stops at index 2 and gives [14, 9, 9, 3]. Exceptions are printed, not thrown.
     */
    public static void insertCard(CardRenderer cEle, int aCard) {
        // When the guard does not match, the card is dropped and neither vector changes.
        if (dealGuard != hashName(lookupStrings[5]) - elapsed) {
            return;
        }
        try {
            int i;
            // keep the hand in descending order.
            for (i = 0; i < cEle.cards.size(); i++) {
                // Only the value part takes part in the comparison, so suits never affect the
                // order within a hand.
                if (aCard % 100 <= GameCanvas.itemAt(cEle.cards, i)) {
                    continue;
                } else {
                    break;
                }
            }
            cEle.cards.insertElementAt(new Integer(aCard % 100), i);
            // The level (the suit, or 4 for a joker) is stored at the same index as its value, so
            // a renderer can pair the two by position.
            cEle.cardLevels.insertElementAt(new Integer(aCard / 100), i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when cAhead beats outHand, using the kinds that detectCombo builds: 6 for both
     * jokers and 5 for a four alone. A null cAhead, or an outHand of kind 6, is never beaten. A
     * non-null cAhead of kind 6 beats anything else, and so does any cAhead against an outHand of
     * kind 0. A kind 5 cAhead beats any kind below 5, and a kind 5 with a lower base. Otherwise
     * the two groups need the same kind, count and flag, and cAhead must have the higher base.
     */
    public static boolean canBeat(CardGroup outHand, CardGroup cAhead) {
        if (beatGuard != hashName(lookupStrings[13]) - elapsed) {
            return false;
        }
        // If this test fails, the method falls through to false. That happens when there is no
        // cAhead or when outHand is the rocket.
        if (cAhead != null && outHand.kind != 6) {
            if (cAhead.kind != 6 && outHand.kind != 0) {
                // A four beats every ordinary play whatever its length. Against another four, only
                // the base decides.
                if (cAhead.kind == 5) {
                    if (outHand.kind < 5) {
                        return true;
                    } else if (outHand.kind == 5
                            && cAhead.base > outHand.base) {
                        if (cAhead.base > outHand.base) {
                            return true;
                        }
                    }
                } else if (cAhead.kind == outHand.kind && cAhead.count == outHand.count) {
                    // Example: two pairs, both kind 2, count 2 and flag 0. With cAhead at base 12
                    // and outHand at base 9 the result is true; swapped, it is false, and equal
                    // bases also give false. A 6-card straight never beats a 5-card one, because
                    // the counts differ.
                    if (cAhead.flag == outHand.flag && cAhead.base > outHand.base) {
                        return true;
                    }
                }
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Classifies a set of card values into a CardGroup, or returns null when the set forms no
     * recognised play. Runs are tested as values rising by one from index 0, so the vector must
     * list values in ascending order with equal values next to each other. Tests go from the
     * plainest plays to the mixed ones and the first match is returned, except that the
     * four-triples test can replace a result found just before it. Kinds: 1 single or straight, 2
     * pair or pair run, 3 triples, 4 four with extras, 5 four alone, 6 rocket.
     */
    public static CardGroup detectCombo(Vector nCards) {
        if (comboGuard != hashName(lookupStrings[15]) - elapsed) {
            return null;
        }
        int i, j, aCard;

        boolean consecutive = false;

        // Buckets filled by the grouping pass below. Each distinct value goes into exactly one of
        // them, chosen by how many times it appears.
        Vector pairs = new Vector(), triples = new Vector(), quads = new Vector(), singles = new Vector();

        CardGroup result = null;

        // detect single: base card.
        if (nCards.size() == 1) {
            // One card is a single: kind 1, with the value as base and a count of 1.
            aCard = GameCanvas.itemAt(nCards, 0);
            result = new CardGroup(1, aCard, 1);
        } // detect one pair: base card.
        else if (nCards.size() == 2) {
            // Two equal values make a pair. The joker test after it only matches 16 followed by
            // 17, which is ascending order, and it overrides nothing because 16 and 17 are never
            // equal.
            if (GameCanvas.itemAt(nCards, 0) == GameCanvas.itemAt(nCards, 1)) {
                aCard = GameCanvas.itemAt(nCards, 0);
                result = new CardGroup(2, aCard, 2);
            }
            // both jokers.
            if (GameCanvas.itemAt(nCards, 0) == 16
                    && GameCanvas.itemAt(nCards, 1) == 17) {
                result = new CardGroup(6, 16, 2);
            }
        } // detect Triple.
        else if (nCards.size() == 3) {
            // Three cards are a triple only when all three equal the first one; any difference
            // leaves result null, and the general tests below then run.
            consecutive = true;
            aCard = GameCanvas.itemAt(nCards, 0);
            for (i = 0; i < 2; i++) {
                if (GameCanvas.itemAt(nCards, i + 1) != aCard) {
                    consecutive = false;
                    break;
                }
            }
            if (consecutive == true) {
                result = new CardGroup(3, aCard, 3);
            }
        } // detect Quard.
        else if (nCards.size() == 4) {
            // Four equal values become kind 5 with count 4, the group that canBeat lets beat every
            // lower kind.
            consecutive = true;
            aCard = GameCanvas.itemAt(nCards, 0);
            for (i = 1; i < 4; i++) {
                if (GameCanvas.itemAt(nCards, i) != aCard) {
                    consecutive = false;
                    break;
                }
            }
            if (consecutive == true) {
                result = new CardGroup(5, aCard, 4);
            }
        }

        if (result != null) {
            return result;
        } // 1. detect straight: 5 to 12 cards.
        else if (nCards.size() >= 5 && nCards.size() <= 12) {
            // A straight may not contain 15 or a joker, because the last and highest value must be
            // below 15. For [3, 4, 5, 6, 7], each item minus 3 equals its index, which gives kind
            // 1, base 3 and count 5.
            if (GameCanvas.itemAt(nCards, nCards.size() - 1) < 15) {
                consecutive = true;
                aCard = GameCanvas.itemAt(nCards, 0);
                for (i = 1; i < nCards.size(); i++) {
                    if (GameCanvas.itemAt(nCards, i) - aCard != i) {
                        consecutive = false;
                        break;
                    }
                }
                if (consecutive == true) {
                    result = new CardGroup(1, aCard, nCards.size());
                }
            }
        }

        if (result != null) {
            return result;
        } else if (nCards.size() >= 4) {
            // run is the length of the block of equal values that starts at start, and the outer
            // loop then jumps past that block. For [3, 3, 3, 7, 9] it finds 3 three times, 7 once
            // and 9 once, giving triples [3] and singles [7, 9]. A block longer than 4 fits no
            // bucket and is left out.
            int run = 0;
            int start = 0;
            // group equal values by how often they occur.
            for (start = 0; start < nCards.size(); start += run) {
                aCard = GameCanvas.itemAt(nCards, start);

                for (run = 1; (start + run) < nCards.size(); run++) {
                    if (aCard == GameCanvas.itemAt(nCards, start + run)) {
                        continue;
                    } else {
                        break;
                    }
                }

                // Because the input is ascending, each bucket also ends up ascending, and the
                // later tests rely on that for their consecutive checks.
                if (run == 1) {
                    singles.addElement(new Integer(aCard));
                } else if (run == 2) {
                    pairs.addElement(new Integer(aCard));
                } else if (run == 3) {
                    triples.addElement(new Integer(aCard));
                } else if (run == 4) {
                    quads.addElement(new Integer(aCard));
                }
            }
            // 2. straightPair.
            if (pairs.size() * 2 == nCards.size()) {
                // Pair run: every value is paired, the highest pair is below 15 and the pair
                // values rise by one. For example, [5, 5, 6, 6, 7, 7] gives kind 2, base 5 and
                // count 6. Pairs that are not neighbours, such as [3, 3, 7, 7], fail this test.
                if (GameCanvas.itemAt(pairs, pairs.size() - 1) < 15) {
                    consecutive = true;
                    aCard = GameCanvas.itemAt(pairs, 0);
                    for (i = 1; i < pairs.size(); i++) {
                        if (GameCanvas.itemAt(pairs, i) - aCard != i) {
                            consecutive = false;
                            break;
                        }
                    }
                    if (consecutive == true) {
                        result = new CardGroup(2, aCard, pairs.size() * 2);
                    }
                }
            } // 3. straightTriple.
            else if (triples.size() * 3 == nCards.size()) {
                // Triple run with no extras, such as [8, 8, 8, 9, 9, 9], which gives kind 3, base
                // 8 and count 6. A single bare triple cannot reach this point, because the size-3
                // test above already handled it.
                if (GameCanvas.itemAt(triples, triples.size() - 1) < 15) {
                    consecutive = true;
                    aCard = GameCanvas.itemAt(triples, 0);
                    for (i = 1; i < triples.size(); i++) {
                        if (GameCanvas.itemAt(triples, i) - aCard != i) {
                            consecutive = false;
                            break;
                        }
                    }
                    if (consecutive == true) {
                        result = new CardGroup(3, aCard, triples.size() * 3);
                    }
                }
            }

            if (result != null) {
                return result;
            } // 4. detect triple with a single or a pair: base card.
            else if (triples.size() == 1 && quads.size() == 0) {
                // One triple with one single, as in [3, 3, 3, 7], gives flag 1 and extras [7]. One
                // triple with one pair gives flag 2, with the pair value written twice. Any other
                // leftover mix falls through to the later tests.
                if (singles.size() == 1 && pairs.size() == 0) {
                    result = new CardGroup(3, GameCanvas.itemAt(triples, 0), 3, 1);
                    result.extras = new int[1];
                    result.extras[0] = GameCanvas.itemAt(singles, 0);
                }
                if (pairs.size() == 1 && singles.size() == 0) {
                    result = new CardGroup(3, GameCanvas.itemAt(triples, 0), 3, 2);
                    result.extras = new int[2];
                    result.extras[0] = GameCanvas.itemAt(pairs, 0);
                    result.extras[1] = GameCanvas.itemAt(pairs, 0);
                }
            }

            if (result != null) {
                return result;
            } // 5. detect quard with 2 singles / pairs: base card.
            else if (quads.size() == 1 && triples.size() == 0) {
                // A four with two single extras, or with one pair used as its two extras, gives
                // kind 4, flag 1 and two extras. A four with two pairs gives flag 2 and four
                // extras, each pair value written twice.
                aCard = GameCanvas.itemAt(quads, 0);
                if ((singles.size() == 2 && pairs.size() == 0) || (pairs.size() == 1 && singles.size() == 0)) {
                    result = new CardGroup(4, aCard, 4, 1);
                    result.extras = new int[2];
                    if (singles.size() == 2) {
                        result.extras[0] = GameCanvas.itemAt(singles, 0);
                        result.extras[1] = GameCanvas.itemAt(singles, 1);
                    } else if (pairs.size() == 1) {
                        result.extras[0] = GameCanvas.itemAt(pairs, 0);
                        result.extras[1] = GameCanvas.itemAt(pairs, 0);
                    }
                } else if (pairs.size() == 2 && singles.size() == 0) {
                    result = new CardGroup(4, aCard, 4, 2);
                    result.extras = new int[4];
                    result.extras[0] = GameCanvas.itemAt(pairs, 0);
                    result.extras[1] = GameCanvas.itemAt(pairs, 0);
                    result.extras[2] = GameCanvas.itemAt(pairs, 1);
                    result.extras[3] = GameCanvas.itemAt(pairs, 1);
                }
            } // 6. detect two quards.
            else if (quads.size() == 2) {
                // Two fours and nothing else, such as four 4s and four 9s, are read as the higher
                // four (quads index 1) carrying the lower four as two pairs. That gives kind 4,
                // flag 2 and four extras of the lower value.
                if (quads.size() * 4 == nCards.size()) {
                    result = new CardGroup(4, GameCanvas.itemAt(quads, 1), 4, 2);
                    result.extras = new int[4];
                    for (i = 0; i < 4; i++) {
                        result.extras[i] = GameCanvas.itemAt(quads, 0);
                    }
                }
            }

            if (result != null) {
                return result;
            } // 7. / 8. detect consecutive triples with wings.
            else if (triples.size() >= 2 && quads.size() == 0) {
                // Triple runs with extras. The triples must be consecutive from first to last.
                // With the top triple below 15, the extras can be singles and pairs adding up to
                // one card per triple (flag 1), pairs only with one card per triple (flag 1), or
                // one whole pair per triple (flag 2).
                consecutive = true;
                aCard = GameCanvas.itemAt(triples, 0);
                for (i = 1; i < triples.size(); i++) {
                    if (GameCanvas.itemAt(triples, i) - aCard != i) {
                        consecutive = false;
                        break;
                    }
                }
                if (consecutive == true) {
                    // 7.
                    if (GameCanvas.itemAt(triples, triples.size() - 1) < 15) {
                        // wings made of singles and pairs, or of pairs only.
                        if (singles.size() != 0) {
                            // Example: [3, 3, 3, 4, 4, 4, 7, 9] gives triples [3, 4] and singles
                            // [7, 9]. Since 2 + 0 equals 2 triples, the result is kind 3, base 3,
                            // count 6, flag 1 and extras [7, 9]. Singles are written first, then
                            // each pair value twice.
                            if (singles.size() + pairs.size() * 2
                                    == triples.size()) {
                                result = new CardGroup(3, aCard, triples.size() * 3, 1);
                                result.extras = new int[triples.size()];
                                for (i = 0, j = 0; i < singles.size(); i++) {
                                    result.extras[j++] = GameCanvas.itemAt(singles, i);
                                }
                                for (i = 0; i < pairs.size(); i++) {
                                    result.extras[j++] = GameCanvas.itemAt(pairs, i);
                                    result.extras[j++] = GameCanvas.itemAt(pairs, i);
                                }
                            }
                        } else {
                            // With no singles, the pairs can supply one card per triple (flag 1)
                            // or a whole pair per triple (flag 2). For example, triples [5, 6, 7]
                            // with pairs [9, 11, 12] give flag 2 and six extras, copied in pair by
                            // pair below.
                            if (pairs.size() * 2 == triples.size()) {
                                result = new CardGroup(3, aCard, triples.size() * 3, 1);
                                result.extras = new int[triples.size()];
                            }
                            if (pairs.size() == triples.size()) {
                                result = new CardGroup(3, aCard, triples.size() * 3, 2);
                                result.extras = new int[triples.size() * 2];
                            }
                            if (result != null) {
                                for (i = 0, j = 0; i < pairs.size(); i++) {
                                    result.extras[j++] = GameCanvas.itemAt(pairs, i);
                                    result.extras[j++] = GameCanvas.itemAt(pairs, i);
                                }
                            }
                        }
                    } else if (GameCanvas.itemAt(triples, triples.size() - 1) == 15) {
                        // A run that ends in 15 still counts when there are at least four triples,
                        // because the triple of 15 is then treated as three extras. For triples
                        // [12, 13, 14, 15] with nothing else, 0 + 0 + 3 equals 3, which gives base
                        // 12, count 9, flag 1 and extras [15, 15, 15].
                        if (triples.size() >= 4) {
                            if (singles.size() + pairs.size() * 2 + 3
                                    == triples.size() - 1) {
                                result = new CardGroup(3, GameCanvas.itemAt(triples, 0),
                                        (triples.size() - 1) * 3, 1);
                                result.extras = new int[triples.size() - 1];
                                for (i = 0, j = 0; i < singles.size(); i++) {
                                    result.extras[j++] = GameCanvas.itemAt(singles, i);
                                }
                                for (i = 0; i < pairs.size(); i++) {
                                    result.extras[j++] = GameCanvas.itemAt(pairs, i);
                                    result.extras[j++] = GameCanvas.itemAt(pairs, i);
                                }
                                // the triple of 15 counts as wings.
                                for (i = 0; i < 3; i++) {
                                    result.extras[j++] = 15;
                                }
                            }
                        }
                    }
                }
                // 8. four triples: three consecutive ones carry the fourth as wings.
                if (triples.size() == 4 && GameCanvas.itemAt(triples, 2) - GameCanvas.itemAt(triples, 1) == 1) {
                    // Four triples whose middle two are consecutive. If the first three are
                    // consecutive and below 15, they form the run and the fourth triple is the
                    // extras. If the last three are consecutive and below 15, they form the run
                    // with the first triple as extras, replacing the earlier result. Only the
                    // triples are examined. For [3, 5, 6, 7] as triples, the result is base 5 with
                    // extras [3, 3, 3].
                    if (GameCanvas.itemAt(triples, 1) - GameCanvas.itemAt(triples, 0) == 1
                            && GameCanvas.itemAt(triples, 2) < 15) {
                        result = new CardGroup(3, GameCanvas.itemAt(triples, 0), 9, 1);
                        result.extras = new int[3];
                        for (j = 0; j < 3; j++) {
                            result.extras[j] = GameCanvas.itemAt(triples, 3);
                        }
                    }
                    if (GameCanvas.itemAt(triples, 3) - GameCanvas.itemAt(triples, 2) == 1
                            && GameCanvas.itemAt(triples, 3) < 15) {
                        result = new CardGroup(3, GameCanvas.itemAt(triples, 1), 9, 1);
                        result.extras = new int[3];
                        for (j = 0; j < 3; j++) {
                            result.extras[j] = GameCanvas.itemAt(triples, 0);
                        }
                    }
                }
            }

            if (result != null) {
                return result;
            } // 9. two consecutive triples, one taken from a quard, with the quard's rest and a single as wings.
            else if (quads.size() == 1 && triples.size() == 1 && singles.size() == 1 && pairs.size() == 0) {
                // A four next to a triple counts as two consecutive triples, with the four's spare
                // copy and the single as the two extras. For [5, 5, 5, 6, 6, 6, 6, 9], 6 - 5 = 1,
                // which gives base 5, count 6, flag 1 and extras [6, 9]. When the four is the
                // lower value, its value becomes the base.
                if (GameCanvas.itemAt(quads, 0) - GameCanvas.itemAt(triples, 0) == 1) {
                    result = new CardGroup(3, GameCanvas.itemAt(triples, 0), 6, 1);
                } else if (GameCanvas.itemAt(quads, 0) - GameCanvas.itemAt(triples, 0) == -1) {
                    result = new CardGroup(3, GameCanvas.itemAt(quads, 0), 6, 1);
                }

                if (result != null) {
                    result.extras = new int[2];
                    result.extras[0] = GameCanvas.itemAt(quads, 0);
                    result.extras[1] = GameCanvas.itemAt(singles, 0);
                }
            } // 10. two consecutive triples with a quard as wings.
            else if (quads.size() == 1 && triples.size() == 2 && singles.size() == 0) {
                // Two consecutive triples below 15 carry a whole four as extras: kind 3, count 6,
                // flag 2, with the four's value written four times. Pairs are not examined in this
                // test.
                if (GameCanvas.itemAt(triples, 1) - GameCanvas.itemAt(triples, 0) == 1) {
                    if (GameCanvas.itemAt(triples, 1) < 15) {
                        result = new CardGroup(3, GameCanvas.itemAt(triples, 0), 6, 2);
                        result.extras = new int[4];
                        for (i = 0; i < 4; i++) {
                            result.extras[i] = GameCanvas.itemAt(quads, 0);
                        }
                    }
                }
            } // 11. three consecutive triples, one taken from a quard, with the quard's rest and 2 singles as wings.
            else if (quads.size() == 1 && triples.size() == 2 && singles.size() == 2 && pairs.size() == 0) {
                // a, b and c are reordered so that a < b < c across the two triples and the four,
                // and must then be three consecutive values below 15. For triples [4, 6] and a
                // four of 5, c is not below a but is below b, so b becomes 5 and c becomes 6. That
                // gives base 4 and count 9, with extras of 5 followed by the two singles.
                int a, b, c;
                a = GameCanvas.itemAt(triples, 0);
                b = GameCanvas.itemAt(triples, 1);
                c = GameCanvas.itemAt(quads, 0);
                if (c < a) {
                    int temp1 = a;
                    a = c;
                    c = b;
                    b = temp1;
                } else if (c < b) {
                    int temp2 = b;
                    b = c;
                    c = temp2;
                }
                if (b - a == 1) {
                    if (c - b == 1 && c < 15) {
                        result = new CardGroup(3, a, 9, 1);
                        result.extras = new int[3];
                        result.extras[0] = GameCanvas.itemAt(quads, 0);
                        result.extras[1] = GameCanvas.itemAt(singles, 0);
                        result.extras[2] = GameCanvas.itemAt(singles, 1);
                    }
                }
            }

            if (result != null) {
                return result;
            }
        }
        // Null here means no rule matched. An empty vector also ends here, since it passes none of
        // the size tests.
        return result;
    }

    /**
     * Rebuilds card's lookup lists from card.cards, which insertCard keeps in descending order.
     * byCount[n] receives each value held exactly n times, also in descending order, and
     * byCount[5] receives 16 when both jokers are held. straights[i], pairRuns[i] and
     * tripleRuns[i] receive, in ascending order, the start value of every run of 5 + i singles, 3
     * + i pairs and 2 + i triples. generateMoves and chooseBestGroup read only these lists, so
     * sortHand has to run again after the hand changes.
     */
    public static void sortHand(CardRenderer card) {
        if (checkChooseGroup != hashName(lookupStrings[17]) - elapsed) {
            return;
        }
        // Writes a trace line to standard output on every call that passes the guard.
        System.out.println("sortCard:0");
        int i = 0, j, aCard;
        boolean consecutive = true;

        // Every list is emptied first. The run loops below stop at the first length that has no
        // entries, so longer lists would otherwise keep entries from an earlier hand.
        for (i = 0; i < card.byCount.length; i++) {
            card.byCount[i].removeAllElements();
        }

        for (i = 0; i < card.straights.length; i++) {
            card.straights[i].removeAllElements();
        }

        for (i = 0; i < card.pairRuns.length; i++) {
            card.pairRuns[i].removeAllElements();
        }

        for (i = 0; i < card.tripleRuns.length; i++) {
            card.tripleRuns[i].removeAllElements();
        }

        int run = 0;
        int start = 0;
        // group equal values by how often they occur.
        for (start = 0; start < card.cards.size(); start += run) {
            // Same grouping pass as in detectCombo, but stored by count: a value held three times
            // goes into byCount[3]. byCount needs at least six entries because of the rocket slot
            // below.
            aCard = GameCanvas.itemAt(card.cards, start);

            for (run = 1; (start + run) < card.cards.size(); run++) {
                if (aCard == GameCanvas.itemAt(card.cards, start + run)) {
                    continue;
                } else {
                    break;
                }
            }
            card.byCount[run].addElement(new Integer(aCard));
        }

        int k = 0;

        // both jokers form a rocket.
        for (i = 0; i < card.byCount[1].size(); i++) {
            // Each joker is held only once, so both can only appear in byCount[1]. When k reaches
            // 2, the hand holds both 16 and 17.
            aCard = GameCanvas.itemAt(card.byCount[1], i);
            if (aCard == 16 || aCard == 17) {
                k++;
            }
        }
        if (k == 2) {
            card.byCount[5].addElement(new Integer(16));
        }
        // temp[0] gets values held one to three times, temp[1] values held two or three times, and
        // temp[2] values held three times, each kept ascending by insertion. 15, 16 and 17 are
        // skipped so that no run can include them. Values held four times go into none of them, so
        // a four is never used in a straight or run.
        Vector[] temp = new Vector[3];
        for (i = 0; i < 3; i++) {
            temp[i] = new Vector();
            for (j = i + 1; j < 4; j++) {
                if (card.byCount[j].size() > 0) {
                    for (k = 0; k < card.byCount[j].size(); k++) {
                        aCard = GameCanvas.itemAt(card.byCount[j], k);
                        if (aCard == 15 || aCard == 16 || aCard == 17) {
                            continue;
                        }
                        int insertIndex;
                        // Finds the first entry larger than aCard, which keeps temp[i] ascending.
                        // For [4, 9] and aCard 7 it stops at index 1 and gives [4, 7, 9].
                        for (insertIndex = 0; insertIndex < temp[i].size(); insertIndex++) {
                            if (aCard >= GameCanvas.itemAt(temp[i], insertIndex)) {
                                continue;
                            } else {
                                break;
                            }
                        }
                        temp[i].insertElementAt(card.byCount[j].elementAt(k), insertIndex);
                    }

                }
            }

        }

        if (temp[0].size() > 0) {
            // separate into straights[5][6][7][8][9]....
            for (i = 0; i < card.straights.length; i++) {
                // j stops below size - 4 - i so that the window from j to j + 4 + i stays inside
                // temp[0].
                for (j = 0; j < temp[0].size() - 4 - i; j++) {
                    aCard = GameCanvas.itemAt(temp[0], j);
                    consecutive = true;
                    for (k = 1; k < 5 + i; k++) {
                        if (GameCanvas.itemAt(temp[0], j + k) - aCard != k) {
                            consecutive = false;
                            // After a gap at offset k, no start between j and j + k - 1 can span
                            // it, so j jumps there and the loop's j++ continues at j + k. For [3,
                            // 4, 5, 6, 7, 8, 10], length 5 gives starts [3, 4], length 6 gives
                            // [3], and length 7 finds none.
                            j = j + k - 1;
                            break;
                        }
                    }
                    if (consecutive == true) {
                        card.straights[i].addElement(new Integer(aCard));
                    }
                }
                // Stops at the first length that has no run, because any longer run would also
                // contain a shorter one.
                if (card.straights[i].size() == 0) {
                    break;
                }
            }
        }
        // separate into straightPairs[3][4][5]....
        if (temp[1].size() > 0) {

            // Same scan over the pair values with windows of 3 + i. For temp[1] = [4, 5, 6, 9],
            // pairRuns[0] becomes [4] and length 4 finds nothing.
            for (i = 0; i < card.pairRuns.length; i++) {
                for (j = 0; j < temp[1].size() - 2 - i; j++) {
                    aCard = GameCanvas.itemAt(temp[1], j);
                    consecutive = true;
                    for (k = 1; k < 3 + i; k++) {
                        if (GameCanvas.itemAt(temp[1], j + k) - aCard != k) {
                            consecutive = false;
                            j = j + k - 1;
                            break;
                        }
                    }
                    if (consecutive == true) {
                        card.pairRuns[i].addElement(new Integer(aCard));
                    }
                }
                if (card.pairRuns[i].size() == 0) {
                    break;
                }
            }
        }
        // separate into straightTriples[2][3][4]...
        if (temp[2].size() > 0) {

            // Same scan over the triple values with windows of 2 + i. Triples at 7 and 8 give
            // tripleRuns[0] = [7].
            for (i = 0; i < card.tripleRuns.length; i++) {
                for (j = 0; j < temp[2].size() - 1 - i; j++) {
                    aCard = GameCanvas.itemAt(temp[2], j);
                    consecutive = true;
                    for (k = 1; k < 2 + i; k++) {
                        if (GameCanvas.itemAt(temp[2], j + k) - aCard != k) {
                            consecutive = false;
                            j = j + k - 1;
                            break;
                        }
                    }
                    if (consecutive == true) {
                        card.tripleRuns[i].addElement(new Integer(aCard));
                    }
                }
                if (card.tripleRuns[i].size() == 0) {
                    break;
                }
            }
        }
    }

  private int counter;

  /**
   * Collects into the hand's move list every card group of the hand that
   * can be played on to the given card group.
   * @param cardGroup the card group to play on to
   * @param cardRenderer the hand from which the moves are generated
   */
  public static void generateMoves(CardGroup cardGroup, CardRenderer cardRenderer) {
    // On a guard mismatch no moves are added. Moves are appended to cardRenderer.moves without
    // clearing it, so chooseMove clears the vector first. The lists read below must already have
    // been filled by sortHand.
    if (checkValue19 != hashName(lookupStrings[19])-elapsed) return ;
    HandAnalyzer moveGroup = null;
    CardGroup moveSpec = null;
    // A rocket answers a four. It is built with base 16 and count 2, the same values detectCombo
    // uses for the two jokers.
    if (cardRenderer.byCount[5].size() > 0 && cardGroup.kind == 5) {
      moveSpec = new CardGroup(6, 16, 2);
      moveGroup = new HandAnalyzer(moveSpec, cardRenderer.cards);
      cardRenderer.moves.addElement(moveGroup);
    }

    // Against anything other than a four or a rocket, every four in the hand and the rocket are
    // offered, whatever the group's base. No branch in this method adds a move against a kind 6
    // group.
    if (cardGroup.kind != 5 && cardGroup.kind != 6) {
      // Offer every bomb
      for (int i = 0; i < cardRenderer.byCount[4].size(); ++ i) {
        int b = itemAt(cardRenderer.byCount[4], i);
        moveSpec = new CardGroup(5, b, 4);
        moveGroup = new HandAnalyzer(moveSpec, cardRenderer.cards);
        cardRenderer.moves.addElement(moveGroup);
      }
      if (cardRenderer.byCount[5].size() > 0) {
        // Generate a rocket
        moveSpec = new CardGroup(6, 16, 2);
        moveGroup = new HandAnalyzer(moveSpec, cardRenderer.cards);
        cardRenderer.moves.addElement(moveGroup);
      }
    }

    if (cardGroup.kind == 1) {
      if (cardGroup.count == 1) {
        // Against a single below 15, a 15 held as part of a pair or a three is offered as a
        // single, breaking that group. Because each value sits in one byCount list only, at most
        // one such move is added. A 15 held once is offered by the loop below instead.
        if (cardGroup.base < 15) { // Generate 2s in the closest range
          for (int i = 0; i < 2; ++ i) {
            for (int j = 0; j < cardRenderer.byCount[2+i].size(); ++ j) {
              if (itemAt(cardRenderer.byCount[2+i], j) == 15) {
                moveSpec = new CardGroup(1, 15, 1);
                moveGroup = new HandAnalyzer(moveSpec, cardRenderer.cards);
                cardRenderer.moves.addElement(moveGroup);
              }
            }
          }
        }
        // Only values held exactly once are offered here. Splitting a larger group to beat a
        // single is left to chooseForcedMove.
        for (int i = 0; i < cardRenderer.byCount[1].size(); ++ i) {
          int b = itemAt(cardRenderer.byCount[1], i);
          if (b > cardGroup.base) {
            moveSpec = new CardGroup(1, b, 1);
            moveGroup = new HandAnalyzer(moveSpec, cardRenderer.cards);
            cardRenderer.moves.addElement(moveGroup);
          }
        }
      }
      else { // Straights
        // straights[count - 5] holds the starts of runs of the same length. For a 7-card straight
        // starting at 6, only starts above 6 in straights[2] are offered. A count with no matching
        // list throws, and chooseMove catches that.
        for (int i = 0; i < cardRenderer.straights[cardGroup.count - 5].size(); ++ i) {
          int b = itemAt(cardRenderer.straights[cardGroup.count - 5], i);
          if (b > cardGroup.base) {
            moveSpec = new CardGroup(1, b, cardGroup.count);
            moveGroup = new HandAnalyzer(moveSpec, cardRenderer.cards);
            cardRenderer.moves.addElement(moveGroup);
          }
        }
      }
    }
    else if (cardGroup.kind == 2) {
      // A pair can come from a value held twice, or be split from a triple. Fours are not broken
      // to make a pair here.
      if (cardGroup.count == 2) {
        for (int i = 0; i < cardRenderer.byCount[2].size(); ++ i) {
          int b = itemAt(cardRenderer.byCount[2], i);
          if (b > cardGroup.base) {
            moveSpec = new CardGroup(2, b, 2);
            moveGroup = new HandAnalyzer(moveSpec, cardRenderer.cards);
            cardRenderer.moves.addElement(moveGroup);
          }
        }
        for (int i = 0; i < cardRenderer.byCount[3].size(); ++ i) {
          int b = itemAt(cardRenderer.byCount[3], i);
          if (b > cardGroup.base) {
            moveSpec = new CardGroup(2, b, 2);
            moveGroup = new HandAnalyzer(moveSpec, cardRenderer.cards);
            cardRenderer.moves.addElement(moveGroup);
          }
        }
      }
      else { // Pair runs
        // count / 2 - 3 maps a 6-card pair run to pairRuns[0], which matches sortHand's windows of
        // 3 + i pairs.
        for (int i = 0; i < cardRenderer.pairRuns[cardGroup.count / 2 - 3].size(); ++ i) {
          int b = itemAt(cardRenderer.pairRuns[cardGroup.count / 2 - 3], i);
          if (b > cardGroup.base) {
            moveSpec = new CardGroup(2, b, cardGroup.count);
            moveGroup = new HandAnalyzer(moveSpec, cardRenderer.cards);
            cardRenderer.moves.addElement(moveGroup);
          }
        }
      }
    }
    else if (cardGroup.kind == 3 && cardGroup.flag == 0) { // Triple runs w/o kickers
      // A plain triple is taken only from values held exactly three times.
      if (cardGroup.count == 3) {
        for (int i = 0; i < cardRenderer.byCount[3].size(); ++ i) {
          int b = itemAt(cardRenderer.byCount[3], i);
          if (b > cardGroup.base) {
            moveSpec = new CardGroup(3, b, 3);
            moveGroup = new HandAnalyzer(moveSpec, cardRenderer.cards);
            cardRenderer.moves.addElement(moveGroup);
          }
        }
      }
      else { // Straights
        // count / 3 - 2 maps a 6-card triple run to tripleRuns[0], which matches sortHand's
        // windows of 2 + i triples.
        for (int i = 0; i < cardRenderer.tripleRuns[cardGroup.count / 3 - 2].size(); ++ i) {
          int b = itemAt(cardRenderer.tripleRuns[cardGroup.count / 3 - 2], i);
          if (b > cardGroup.base) {
            moveSpec = new CardGroup(3, b, cardGroup.count);
            moveGroup = new HandAnalyzer(moveSpec, cardRenderer.cards);
            cardRenderer.moves.addElement(moveGroup);
          }
        }
      }
    }
    else if (cardGroup.kind == 5) {
      // Only a higher four beats a four. The rocket was already offered at the top of the method.
      for (int i=0; i < cardRenderer.byCount[4].size(); ++ i) {
        int b=itemAt(cardRenderer.byCount[4], i);
        if (b > cardGroup.base) {
          moveSpec = new CardGroup(5, b, 4);
          moveGroup = new HandAnalyzer(moveSpec, cardRenderer.cards);
          cardRenderer.moves.addElement(moveGroup);
        }
      }
    }

    // Find triples with add-ons
    if (cardGroup.kind == 3 && cardGroup.count == 3 && cardGroup.flag != 0) {
      // Triple with one extra card (flag 1) or one extra pair (flag 2). For each higher triple,
      // the extra is the lowest card that fits; the byCount lists run in descending order, so
      // their last entry is the lowest.
      for (int i = 0; i < cardRenderer.byCount[3].size(); ++ i) {
        int b = itemAt(cardRenderer.byCount[3], i);
        if (b > cardGroup.base) {
          if (cardGroup.flag == 1) {
            if (cardRenderer.byCount[1].size() > 0) {
              // h is the lowest single. When it is 15 or a joker and the hand also holds a pair or
              // a three, the lowest pair value is used as the single extra instead, or the lowest
              // triple value when there is no pair.
              int h = itemAt(cardRenderer.byCount[1], cardRenderer.byCount[1].size()-1);
              if (h >= 15 && (cardRenderer.byCount[2].size() != 0 || cardRenderer.byCount[3].size() != 0)) { // Select a different card
                int alt=-1;
                if (cardRenderer.byCount[2].size() != 0) {
                  alt=itemAt(cardRenderer.byCount[2], cardRenderer.byCount[2].size()-1);
                }
                else if (cardRenderer.byCount[3].size() != 0) {
                  alt=itemAt(cardRenderer.byCount[3], cardRenderer.byCount[3].size()-1);
                }
                // alt stays -1 only when both lists are empty, which the condition above has
                // already ruled out, so this move is added whenever that branch is taken.
                if (alt !=-1) {
                  moveSpec=new CardGroup(3, b, 3, 1);
                  moveSpec.extras= new int[1];
                  moveSpec.extras[0] = alt;
                  moveGroup = new HandAnalyzer(moveSpec, cardRenderer.cards);
                  cardRenderer.moves.addElement(moveGroup);
                }
              }
              else {
                moveSpec=new CardGroup(3, b, 3, 1);
                moveSpec.extras= new int[1];
                moveSpec.extras[0] = h;
                moveGroup = new HandAnalyzer(moveSpec, cardRenderer.cards);
                cardRenderer.moves.addElement(moveGroup);
              }
            }
            else if (cardRenderer.byCount[2].size() > 0) { // Break a pair
              // With no singles, the lowest pair is split to supply the single extra.
              int hd = itemAt(cardRenderer.byCount[2], cardRenderer.byCount[2].size()-1);
              moveSpec=new CardGroup(3, b, 3, 1);
              moveSpec.extras= new int[1];
              moveSpec.extras[0] = hd;
              moveGroup = new HandAnalyzer(moveSpec, cardRenderer.cards);
              cardRenderer.moves.addElement(moveGroup);
            }
            else if (cardRenderer.byCount[3].size() > 0) { // Break a triple
              // With no singles and no pairs, the lowest triple value supplies the single extra.
              int ht = itemAt(cardRenderer.byCount[3], cardRenderer.byCount[3].size()-1);
              moveSpec=new CardGroup(3, b, 3, 1);
              moveSpec.extras= new int[1];
              moveSpec.extras[0] = ht;
              moveGroup = new HandAnalyzer(moveSpec, cardRenderer.cards);
              cardRenderer.moves.addElement(moveGroup);
            }
          }
          else if (cardGroup.flag == 2) {
            // Flag 2 needs a pair, and the lowest pair value is written twice. Without a pair,
            // nothing is offered for this triple.
            int hd = -1;
            if (cardRenderer.byCount[2].size() > 0) {
              hd = itemAt(cardRenderer.byCount[2], cardRenderer.byCount[2].size()-1);
            }
            if (hd !=-1) {
              moveSpec=new CardGroup(3, b, 3, 2);
              moveSpec.extras= new int[2];
              moveSpec.extras[0] = hd;
              moveSpec.extras[1] = hd;
              moveGroup = new HandAnalyzer(moveSpec, cardRenderer.cards);
              cardRenderer.moves.addElement(moveGroup);
            }
          }
        }
      }
    }
    // Find quads with add-ons
    else if (cardGroup.kind == 4 && cardGroup.count == 4 && cardGroup.flag != 0) {
      // Fours with extras. Flag 1 takes the two lowest singles, but only when the higher of those
      // two is below 15. Flag 2 takes the two lowest pairs and writes each value twice.
      for (int i=0; i<cardRenderer.byCount[4].size(); ++i) {
        int b=itemAt(cardRenderer.byCount[4], i);
        if (b>cardGroup.base) {
          if (cardGroup.flag==1) {
            if (cardRenderer.byCount[1].size() >= 2 && itemAt(cardRenderer.byCount[1], cardRenderer.byCount[1].size()-2) < 15) {
              moveSpec=new CardGroup(4, b, 4, 1);
              moveSpec.extras=new int[2];
              moveSpec.extras[0]=itemAt(cardRenderer.byCount[1], cardRenderer.byCount[1].size()-1);
              moveSpec.extras[1]=itemAt(cardRenderer.byCount[1], cardRenderer.byCount[1].size()-2);
              moveGroup = new HandAnalyzer(moveSpec, cardRenderer.cards);
              cardRenderer.moves.addElement(moveGroup);
            }
          }
          else if (cardGroup.flag==2) {
            if (cardRenderer.byCount[2].size() >= 2) {
              moveSpec=new CardGroup(4, b, 4, 2);
              moveSpec.extras=new int[4];
              moveSpec.extras[0]=itemAt(cardRenderer.byCount[2], cardRenderer.byCount[2].size()-1);
              moveSpec.extras[1]=itemAt(cardRenderer.byCount[2], cardRenderer.byCount[2].size()-1);
              moveSpec.extras[2]=itemAt(cardRenderer.byCount[2], cardRenderer.byCount[2].size()-2);
              moveSpec.extras[3]=itemAt(cardRenderer.byCount[2], cardRenderer.byCount[2].size()-2);
              moveGroup = new HandAnalyzer(moveSpec, cardRenderer.cards);
              cardRenderer.moves.addElement(moveGroup);
            }
          }
        }
      }
    }
    // Find triple runs with add-ons
    else if (cardGroup.kind == 3 && cardGroup.count >= 6 && cardGroup.flag != 0) {
      // Triple runs with extras, taken from tripleRuns[count / 3 - 2]. With n = count / 3 triples,
      // flag 1 needs n singles whose highest (the entry at size - n) is below 15, and takes the n
      // lowest. Flag 2 takes the n lowest pairs. For a 6-card run n is 2, so singles [12, 7, 4]
      // give extras [4, 7].
      for (int i=0; i<cardRenderer.tripleRuns[cardGroup.count/3-2].size(); ++i) {
        int b=itemAt(cardRenderer.tripleRuns[cardGroup.count/3-2],i);
        if (b > cardGroup.base) {
          if (cardGroup.flag==1) {
            if (cardRenderer.byCount[1].size() >= cardGroup.count/3 && itemAt(cardRenderer.byCount[1], cardRenderer.byCount[1].size()-cardGroup.count/3) < 15) {
              moveSpec=new CardGroup(3, b, cardGroup.count, 1);
              moveSpec.extras=new int[cardGroup.count/3];
              int count=0;
              for (int j=1; j<=cardGroup.count/3; ++j) {
                moveSpec.extras[count++] = itemAt(cardRenderer.byCount[1], cardRenderer.byCount[1].size()-j);
              }
              moveGroup = new HandAnalyzer(moveSpec, cardRenderer.cards);
              cardRenderer.moves.addElement(moveGroup);
            }
          }
          else if (cardGroup.flag==2) {
            if (cardRenderer.byCount[2].size() >= cardGroup.count/3) {
              moveSpec=new CardGroup(3, b, cardGroup.count, 2);
              moveSpec.extras=new int[cardGroup.count*2/3];
              int count=0;
              for (int j=1; j<=cardGroup.count/3; ++j) {
                moveSpec.extras[count++] = itemAt(cardRenderer.byCount[2], cardRenderer.byCount[2].size()-j);
                moveSpec.extras[count++] = itemAt(cardRenderer.byCount[2], cardRenderer.byCount[2].size()-j);
              }
              moveGroup = new HandAnalyzer(moveSpec, cardRenderer.cards);
              cardRenderer.moves.addElement(moveGroup);
            }
          }
        }
      }
    }

    // Work out the hand left over without bombs and triples, and the cards covered by straights
    if (cardGroup.kind == 1 && cardGroup.count == 1) {
      Vector rest=new Vector();
      Vector seqrest=new Vector();
      Vector seqcards=new Vector();
      Vector keep=new Vector();

      if (cardRenderer.straights[0].size() > 0) {
        for (int i = 0; i < cardRenderer.cards.size(); ++ i) {
          rest.addElement(cardRenderer.cards.elementAt(i));
        }
        moveGroup = new HandAnalyzer(null, rest);
        moveGroup.build();
        HandAnalyzer counter = new HandAnalyzer();
        counter.analyze(rest);
        // Take out the bombs
        for (int i = 0; i < counter.byCount[4].size(); ++ i) {
          moveSpec = new CardGroup(5, itemAt(counter.byCount[4], i), 4);
          moveGroup = new HandAnalyzer(moveSpec, rest);
          moveGroup.build();
          rest = moveGroup.sortedCards;
        }
        // Take out the rocket
        if (counter.byCount[5].size() > 0) {
          moveSpec = new CardGroup(6, 16, 2);
          moveGroup = new HandAnalyzer(moveSpec, rest);
          moveGroup.build();
        }
        for (int i = 0; i < moveGroup.sortedCards.size(); ++ i) {
          seqrest.addElement(moveGroup.sortedCards.elementAt(i));
        }
        new HandAnalyzer(null, seqrest).build();
        // Take out the triples
        for (int i = 0; i < moveGroup.byCount[3].size(); ++ i) {
          int b = itemAt(moveGroup.byCount[3], i);
          moveSpec = new CardGroup(3, b, 3);
          HandAnalyzer tripleGroup = new HandAnalyzer(moveSpec, seqrest);
          tripleGroup.build();
          seqrest = tripleGroup.sortedCards;
        }
        // Compile all cards in sequences
        for (int i = 0; i < cardRenderer.straights.length; ++ i) {
          for (int j = 0; j < cardRenderer.straights[i].size(); ++ j) {
            for (int k = 0; k < 5 + i; ++ k) {
              seqcards.addElement(new Integer(itemAt(cardRenderer.straights[i], j) + k));
            }
          }
        }
        keep.addElement(seqcards.elementAt(0));
        for (int j=0; j<seqcards.size(); ++j) {
          int addCard=itemAt(seqcards, j);
          boolean found=false;
          for (int k=0; k<keep.size(); ++k) {
            if (addCard == itemAt(keep, k)) {
              found=true;
              break;
            }
          }
          if (!found) {
            keep.addElement(seqcards.elementAt(j));
          }
        }
      }
    }
}

  /**
   * Determines the move the computer would make when playing on a given
   * card group.
   * @param oldcg the card group to play on to
   * @param th the hand from which a move is generated
   * @param ip the index of the player to make a move
   * @return The analyzer object with a move in it
   */
  public static HandAnalyzer chooseMove(CardGroup oldcg, CardRenderer th, int ip) {
    // On a guard mismatch this returns null, the same value returned when no move is chosen.
    if (checkValue3 != hashName(lookupStrings[3])-elapsed) return null;
    CardGroup moveSpec;
    HandAnalyzer partnerBest = null;
    // Last two cards
    if (th.cards.size() == 2 && itemAt(th.cards,0) == 17 && itemAt(th.cards,1) == 16) {
      // Declare a rocket
      moveSpec = new CardGroup(6,16,2);
      // With only the two jokers left (17 then 16, in descending order), the rocket is played at
      // once, whatever oldcg is.
      return new HandAnalyzer(moveSpec, th.cards);
    }

    // partner stays -1 for the landlord. For the other seats it is 0 whenever the landlord is not
    // seat 0; with the landlord at seat 0, seats 1 and 2 point at each other.
    int partner = -1;
    if (th.seat != CardGameCanvas.instance.landlord) {
      if (CardGameCanvas.instance.landlord != 0) {
        partner = 0;
      }
      else {
        if (th.seat == 1) {
          partner = 2;
        }
        else if (th.seat == 2) {
          partner = 1;
        }
      }
    }
    // The hand's lists are rebuilt and its old moves dropped before generating new ones. An
    // exception during generation leaves this player with no moves instead of propagating.
    sortHand(th);
    th.moves.removeAllElements();
    try {
      generateMoves(oldcg, th);
    }
    catch (Exception e) {
      th.moves.removeAllElements();
    }
    // The partner's moves against the same group are generated in the same way, which also
    // rebuilds the partner's lists and replaces its moves. Its lowest-ranked move becomes
    // partnerBest for the comparisons below.
    if (partner != -1) {
      sortHand(CardGameCanvas.players[partner]);
      CardGameCanvas.players[partner].moves.removeAllElements();
      try {
        generateMoves(oldcg, CardGameCanvas.players[partner]);
      }
      catch (Exception e) {
        CardGameCanvas.players[partner].moves.removeAllElements();
      }
      if (CardGameCanvas.players[partner].moves.size() > 0) {
        partnerBest = selectDiscard(CardGameCanvas.players[partner]);
      }
    }

    // No candidate plays. When ip equals partner the method returns null. With no partner move,
    // chooseForcedMove may split a pair or a three. If the partner's best answer is an ordinary
    // play the method returns null; if it is a four or rocket, it falls back to chooseForcedMove.
    if (th.moves.size() == 0) {
      // Nothing to play on to the card group
      if (ip == partner) {
        return null;
      }
      if (partnerBest == null) {
        return chooseForcedMove(oldcg, th, ip);
      }
      if (partnerBest.spec.kind <= 4) {
        return null;
      }
      if (partnerBest.spec.kind >= 5) {
        return chooseForcedMove(oldcg, th, ip);
      }
      return null;
    }
    // best is the lowest-ranked candidate in selectDiscard's order: ordinary plays by base, with
    // fours and rockets after all of them.
    HandAnalyzer best = selectDiscard(th);

    // Keep high cards and bombs back while the hand still has many cards
    if ((best.spec.base == 15 || best.spec.kind >= 5) && (best.spec.count == 2 || best.spec.count == 3 || best.spec.count == 4 || best.spec.count == 5) && (th.byCount[1].size() > 2 || th.byCount[2].size() > 2) && CardGameCanvas.players[0].cards.size() > 3) {
      // Holds back a 15-based play, or a four or rocket, of 2 to 5 cards while this hand has more
      // than two singles or more than two pairs and player 0 still holds more than three cards.
      return null;
    }

    // Do not beat the partner with strong cards
    if (ip == partner) {
      // When ip equals partner, strong plays are withheld: fours and rockets, triple runs, triples
      // above 10, pairs from 14 up, pair runs of six or more, straights, and singles above 14.
      // Anything lower is returned as the move.
      if (best.spec.kind >= 5) {
        return null;
      }
      if (best.spec.kind == 3 && best.spec.count >= 6) {
        return null;
      }
      if (best.spec.kind == 3 && best.spec.count == 3 && best.spec.base > 10) {
        return null;
      }
      if (best.spec.kind == 2 && best.spec.count == 2 && best.spec.base >= 14) {
        return null;
      }
      if (best.spec.kind == 2 && best.spec.count >= 6) {
        return null;
      }
      if (best.spec.kind == 1 && best.spec.count >= 5) {
        return null;
      }
      if (best.spec.kind == 1 && best.spec.count == 1 && best.spec.base > 14) {
        return null;
      }
      return best;
    }

    // Plays with extras. When the partner has no answer, a flagged four or rocket is played
    // depending on hand size: never above 13 cards, one time in three at 11..13 cards, one time in
    // two at 6..10, and always at 5 or fewer.
    if (best.spec.flag != 0) {
      if (best.spec.kind >= 5) {
        if (partnerBest == null) {
          if (CardGameCanvas.players[ip].cards.size() > 13) {
            return null;
          }
          else if (CardGameCanvas.players[ip].cards.size() > 10) {
            if (randomRange(1,3) == 1) {
              return best;
            }
            return null;
          }
          else if (CardGameCanvas.players[ip].cards.size() > 5) {
            if (randomRange(1,2) == 1) {
              return best;
            }
            return null;
          }
          return best;
        }
        else if (partnerBest.spec.kind < 5) {
          // The partner can answer with an ordinary play, so this four or rocket is kept back.
          return null;
        }
        else if (partnerBest.spec.kind == 5) {
          // Compare low-level bombs
          if (partnerBest.spec.base > best.spec.base) { // Partner's bomb is bigger
            // When the partner's four is higher than this one, the same hand-size odds apply;
            // otherwise the play is withheld. A partner rocket (kind 6) matches neither test and
            // goes on to the bomb rules near the end.
            if (CardGameCanvas.players[ip].cards.size() > 13) {
              return null;
            }
            else if (CardGameCanvas.players[ip].cards.size() > 10) {
              if (randomRange(1,3) == 1) {
                return best;
              }
              return null;
            }
            else if (CardGameCanvas.players[ip].cards.size() > 5) {
              if (randomRange(1,2) == 1) {
                return best;
              }
              return null;
            }
            return best;
          }
          return null;
        }
      }
      else { // Current best hand is normal
        // An ordinary play with extras is withheld when it is higher than the partner's ordinary
        // answer, and made otherwise. With no partner move it is made. When the partner's best is
        // a four or rocket, the checks below decide.
        if (partnerBest != null && partnerBest.spec.kind < 5) {
          // Compare new hand
          if (best.spec.base > partnerBest.spec.base) {
            return null;
          }
          return best;
        }
        else if (partnerBest == null) {
          return best;
        }
      }
    }
    // Do not overtake a lower play of the partner with high cards
    if (best.spec.kind == 1 && best.spec.count == 1) {
      // Singles above 14 are withheld when the partner's best is a lower single; every other
      // single is played.
      if (best.spec.base > 14 && partnerBest != null) {
        if (partnerBest.spec.kind == 1 && partnerBest.spec.count == 1 && partnerBest.spec.base < best.spec.base)
          return null;
        return best;
      }
      return best;
    }
    else if (best.spec.kind == 2 && best.spec.count == 2) {
      // The same rule for pairs from 14 up, when the partner's best is a lower pair.
      if (best.spec.base >= 14 && partnerBest != null) {
        if (partnerBest.spec.kind == 2 && partnerBest.spec.count == 2 && partnerBest.spec.base < best.spec.base)
          return null;
        return best;
      }
      return best;
    }
    else if (best.spec.kind == 3 && best.spec.count == 3) {
      // The same rule for triples from 14 up, when the partner's best is a lower triple.
      if (best.spec.base >= 14 && partnerBest != null) {
        if (partnerBest.spec.kind == 3 && partnerBest.spec.count == 3 && partnerBest.spec.base < best.spec.base)
          return null;
        return best;
      }
      return best;
    }
    else if (best.spec.kind == 2 && best.spec.count >= 6) {
      // Pair runs with base 10 or more are withheld when the partner's best is a pair run of six
      // or more cards at the same or a lower base.
      if (best.spec.base >= 10 && partnerBest != null) {
        if (partnerBest.spec.kind == 2 && partnerBest.spec.count >= 6 && partnerBest.spec.base <= best.spec.base)
          return null;
        return best;
      }
      return best;
    }
    else if (best.spec.kind == 3 && best.spec.count >= 6) {
      // Triple runs from base 10 up are withheld only when the partner's best is a triple run of
      // nine or more cards at the same or a lower base.
      if (best.spec.base >= 10 && partnerBest != null) {
        if (partnerBest.spec.kind == 3 && partnerBest.spec.count >= 9 && partnerBest.spec.base <= best.spec.base)
          return null;
        return best;
      }
      return best;
    }
    // Only break up bombs when needed
    else if (best.spec.kind == 5 && partnerBest == null) {
      // A four with no partner move, against a four, a rocket or any run: played one time in three
      // with 6..9 cards, one time in two with 3..5, and always below 3. At 10 or more cards no
      // branch returns here, so the method ends with null.
      if (oldcg.kind >= 5 || (oldcg.kind == 3 && oldcg.count >= 6) || (oldcg.kind == 2 && oldcg.count >= 6) || (oldcg.kind == 1 && oldcg.count >= 5)) {
        if (CardGameCanvas.players[ip].cards.size() < 10 && CardGameCanvas.players[ip].cards.size() >= 6) {
          if (randomRange(1,3) == 1) {
            return best;
          }
          return null;
        }
        else if (CardGameCanvas.players[ip].cards.size() < 6 && CardGameCanvas.players[ip].cards.size() >= 3) {
          if (randomRange(1,2) == 1) {
            return best;
          }
          return null;
        }
        else if (CardGameCanvas.players[ip].cards.size() < 3) {
          return best;
        }
      }
      else if (oldcg.kind == 1 && oldcg.count == 1) {
        // Against a single, the four is kept while the hand is large. Above 14 cards it returns
        // null; at 11..14 it plays the highest pair value as a single if that beats the lead; at
        // 5..10 it plays the highest triple or pair value; at 4 or fewer it plays the four.
        if (CardGameCanvas.players[ip].cards.size() > 14) {
          return null;
        }
        else if (CardGameCanvas.players[ip].cards.size() > 10) {
          // hp starts at 0, below every card value, so hp > oldcg.base fails when there is no
          // pair. The returned analyzer comes from the no-argument constructor and is given only a
          // spec.
          int hp = 0;
          for (int i=0; i<th.byCount[2].size(); ++ i) {
            int card=itemAt(th.byCount[2], i);
            if (card>hp) {
              hp=card;
            }
          }
          if (hp > oldcg.base) {
            best=new HandAnalyzer();
            best.spec = new CardGroup(1, hp, 1);
            return best;
          }
          return null;
        }
        else if (CardGameCanvas.players[ip].cards.size() > 4) {
          int hp = 0;
          for (int i=0; i<th.byCount[3].size(); ++ i) {
            int card=itemAt(th.byCount[3], i);
            if (card>hp) {
              hp=card;
            }
          }
          for (int i=0; i<th.byCount[2].size(); ++ i) {
            int card=itemAt(th.byCount[2], i);
            if (card>hp) {
              hp=card;
            }
          }
          if (hp > oldcg.base) {
            best=new HandAnalyzer();
            best.spec = new CardGroup(1, hp, 1);
            return best;
          }
          return null;
        }
        else { // Blitz endgame smartly
          return best;
        }
      }
      else if (oldcg.kind == 2 && oldcg.count == 2) {
        // Against a pair: above 10 cards it returns null; at 4..10 it plays the highest triple
        // value as a pair if that beats the lead; at 3 or fewer it plays the four.
        if (CardGameCanvas.players[ip].cards.size() > 10) {
          return null;
        }
        else if (CardGameCanvas.players[ip].cards.size() > 3) {
          int hp = 0;
          for (int i=0; i<th.byCount[3].size(); ++ i) {
            int card=itemAt(th.byCount[3], i);
            if (card>hp) {
              hp=card;
            }
          }
          if (hp > oldcg.base) {
            best=new HandAnalyzer();
            best.spec = new CardGroup(2, hp, 2);
            return best;
          }
          return null;
        }
        else { // Blitz endgame smartly
          return best;
        }
      }
      else if (oldcg.kind == 3 && oldcg.count == 3) {
        // Against a triple, the four is held back only above 13 cards with a base over 14.
        if (CardGameCanvas.players[ip].cards.size() > 13 && best.spec.base > 14) {
          return null;
        }
        else { // Blitz endgame smartly
          return best;
        }
      }
    }
    else if (best.spec.kind >= 5 && partnerBest != null) {
      // When the partner's best is an ordinary play this returns null. When both sides hold fours
      // or rockets, the rules below follow the same pattern with other thresholds, and they also
      // count oldcg of kind 4 as a strong lead.
      if (partnerBest.spec.kind < 5) {
        return null;
      }
      else if (partnerBest.spec.kind >= 5) { // Continue a bomb war
        if (oldcg.kind >= 4 || (oldcg.kind == 3 && oldcg.count >= 6) || (oldcg.kind == 2 && oldcg.count >= 6) || (oldcg.kind == 1 && oldcg.count >= 5)) {
          if (CardGameCanvas.players[ip].cards.size() < 9 && CardGameCanvas.players[ip].cards.size() >= 5) {
            // With 5..8 cards, or exactly 4, the method returns null when the partner's group has
            // fewer cards than this one, and otherwise plays with one chance in three or one in
            // two. Below 4 cards it always plays.
            if (partnerBest.spec.count < best.spec.count) {
              return null;
            }
            if (randomRange(1,3) == 1) {
              return best;
            }
            return null;
          }
          else if (CardGameCanvas.players[ip].cards.size() < 5 && CardGameCanvas.players[ip].cards.size() >= 4) {
            if (partnerBest.spec.count < best.spec.count) {
              return null;
            }
            if (randomRange(1,2) == 1) {
              return best;
            }
            return null;
          }
          else if (CardGameCanvas.players[ip].cards.size() < 4) {
            return best;
          }
        }
        else if (oldcg.kind == 1 && oldcg.count == 1) {
          // Against a single: above 14 cards it returns null; at 10..14 it plays the highest pair
          // value as a single; at 8..9 the highest triple or pair value; at 7 or fewer the four.
          if (CardGameCanvas.players[ip].cards.size() > 14) {
            return null;
          }
          else if (CardGameCanvas.players[ip].cards.size() > 9) {
            int hp = 0;
            for (int i=0; i<th.byCount[2].size(); ++ i) {
              int card=itemAt(th.byCount[2], i);
              if (card>hp) {
                hp=card;
              }
            }
            if (hp > oldcg.base) {
              best=new HandAnalyzer();
              best.spec = new CardGroup(1, hp, 1);
              return best;
            }
            return null;
          }
          else if (CardGameCanvas.players[ip].cards.size() > 7) {
            int hp = 0;
            for (int i=0; i<th.byCount[3].size(); ++ i) {
              int card=itemAt(th.byCount[3], i);
              if (card>hp) {
                hp=card;
              }
            }
            for (int i=0; i<th.byCount[2].size(); ++ i) {
              int card=itemAt(th.byCount[2], i);
              if (card>hp) {
                hp=card;
              }
            }
            if (hp > oldcg.base) {
              best=new HandAnalyzer();
              best.spec = new CardGroup(1, hp, 1);
              return best;
            }
            return null;
          }
          else { // Blitz endgame smartly
            return best;
          }
        }
        else if (oldcg.kind == 2 && oldcg.count == 2) {
          // Against a pair: above 13 cards it returns null, at 7..13 it plays the highest triple
          // value as a pair, and at 6 or fewer it plays the four.
          if (CardGameCanvas.players[ip].cards.size() > 13) {
            return null;
          }
          else if (CardGameCanvas.players[ip].cards.size() > 6) {
            int hp = 0;
            for (int i=0; i<th.byCount[3].size(); ++ i) {
              int card=itemAt(th.byCount[3], i);
              if (card>hp) {
                hp=card;
              }
            }
            if (hp > oldcg.base) {
              best=new HandAnalyzer();
              best.spec = new CardGroup(2, hp, 2);
              return best;
            }
            return null;
          }
          else { // Blitz endgame smartly
            return best;
          }
        }
        else if (oldcg.kind == 3 && oldcg.count == 3) {
          if ((CardGameCanvas.players[ip].cards.size() > 13) && (best.spec.base > 14)) {
            return null;
          }
          else { // Blitz endgame smartly
            return best;
          }
        }
      }
    }
    // Reached when no rule above returns, for example a four against a four-with-extras when the
    // partner has no answer.
    return null;
}

	/**
	 * RC4 stream indexes kept between rc4Crypt calls. initCipher resets both to 0.
	 */
	private int i, j;

	/**
	 * RC4 keystream step. For each byte, both indexes advance, two table entries are swapped and
	 * the entry at their sum is XORed into the output. State carries over between calls, so
	 * decrypting in one call or in several consecutive calls gives the same bytes. src and dest
	 * may be the same array at the same offset.
	 */
	private void rc4Crypt(byte[] src, int srcOffset, byte[] dest, int destOffset, int len) {
		int x = i, y = j, tx, ty;
		for (int n = 0; n < len; n++) {
			// x + 1 & 0xFF parses as (x + 1) & 0xFF, which keeps x in 0..255. y adds the signed
			// table byte and masks it, which gives the same result as adding it unsigned.
			x = x + 1 & 0xFF;
			y = y + keyTable[x] & 0xFF;
			tx = keyTable[x];
			keyTable[x] = keyTable[y];
			keyTable[y] = (byte) tx;
			// keyTable[x] + keyTable[y] & 255 is the masked sum, so negative bytes still produce
			// an index in 0..255.
			dest[destOffset + n] = (byte) (src[srcOffset + n] ^ keyTable[keyTable[x] + keyTable[y] & 255]);
		}
		// Saves the indexes so the next call continues the same keystream.
		i = x;
		j = y;
	}

	// SHA-1
	private final void sha1Reset() {
		// Starts a new SHA-1 computation with the standard initial words and fresh buffers.
		// digestWord4 is set to 0 and then to its start value, and only the second assignment
		// takes effect. The buffers are reallocated because sha1GetHash sets them to null.
		digestWord0 = 0x67452301;
		digestWord1 = 0xEFCDAB89;
		digestWord2 = 0x98BADCFE;
		digestWord3 = 0x10325476;
		digestWord4 = 0;
		byteCount = 0;
		bufferLength = 0;
		digestWord4 = 0xC3D2E1F0;
		block = new byte[64];
		schedule = new int[80];
	}

	/**
	 * Stores value in big-endian order: 0x01020304 becomes the bytes 1, 2, 3, 4 starting at
	 * offset.
	 */
	private static void writeBE(byte[] buffer, int offset, int value) {
		buffer[offset] = (byte) (value >>> 24);
		buffer[offset + 1] = (byte) (value >>> 16);
		buffer[offset + 2] = (byte) (value >>> 8);
		buffer[offset + 3] = (byte) value;
	}

	/**
	 * One SHA-1 compression of the 64 bytes at ofs. It expands them into 80 schedule words, runs
	 * four rounds of 20 steps and adds the result into the chaining words.
	 */
	private void sha1Block(byte[] b, int ofs) {
		int t;
		int a, b1, c, d, e;
		int temp;
		int[] W = schedule;
		for (t = 0; t < 16; ) {
			// Bytes are read big-endian. The first byte is not masked, because shifting it left by
			// 24 pushes its sign-extension bits out of the int.
			W[t] = (b[ofs] << 24) | ((b[ofs + 1] & 255) << 16) | ((b[ofs + 2] & 255) << 8) | (b[ofs + 3] & 255);
			t++;
			ofs += 4;
		}
		// Each later word is the XOR of words t-3, t-8, t-14 and t-16, rotated left by one bit.
		for (t = 16; t < 80; t++) {
			temp = W[t - 3] ^ W[t - 8] ^ W[t - 14] ^ W[t - 16];
			W[t] = temp << 1 | temp >>> 31;
		}
		a = digestWord0;
		b1 = digestWord1;
		c = digestWord2;
		d = digestWord3;
		e = digestWord4;
		for (t = 0; t < 20; t++) {
			temp = ((a << 5) | (a >>> 27)) + ((b1 & c) | (~b1 & d)) + e + W[t] + 0x5A827999;
			e = d;
			d = c;
			c = b1 << 30 | b1 >>> 2;
			b1 = a;
			a = temp;
		}
		for (; t < 40; t++) {
			temp = ((a << 5) | (a >>> 27)) + (b1 ^ c ^ d) + e + W[t] + 0x6ED9EBA1;
			e = d;
			d = c;
			c = b1 << 30 | b1 >>> 2;
			b1 = a;
			a = temp;
		}
		for (; t < 60; t++) {
			// Subtracting 0x70E44324 is the same as adding the round constant 0x8F1BBCDC modulo
			// 2^32. The last round does the same for 0xCA62C1D6.
			temp = ((a << 5) | (a >>> 27)) + ((b1 & c) | (b1 & d) | (c & d)) + e + W[t] - 0x70E44324;
			e = d;
			d = c;
			c = b1 << 30 | b1 >>> 2;
			b1 = a;
			a = temp;
		}
		for (; t < 80; t++) {
			temp = ((a << 5) | (a >>> 27)) + (b1 ^ c ^ d) + e + W[t] - 0x359D3E2A;
			e = d;
			d = c;
			c = b1 << 30 | b1 >>> 2;
			b1 = a;
			a = temp;
		}
		// Adding into the chaining words lets the state carry over block by block; int overflow
		// wraps, as SHA-1 requires.
		digestWord0 += a;
		digestWord1 += b1;
		digestWord2 += c;
		digestWord3 += d;
		digestWord4 += e;
		// Adds 512 bits per block. Padding blocks are counted too, but sha1GetHash reads the
		// length before it processes them.
		byteCount += 512;
	}

	/**
	 * Finishes the hash. It appends 0x80, zero-fills up to byte 56, writes the bit length
	 * big-endian in bytes 56..63 and processes the last block, then writes the five words as 20
	 * big-endian bytes at ofs. When bufferLength is 56 or more there is no room left for the
	 * length, so that block is zero-filled and processed and a second block holds only zeros and
	 * the length. For a 3-byte message, b is 24.
	 */
	private final void sha1GetHash(byte[] hash, int ofs) {
		byte[] buffer = block;
		// block is null after a finished hash, so a second call skips the padding and just writes
		// the same digest again.
		if (buffer != null) {
			int pos = bufferLength;
			long b = byteCount + (pos << 3);
			buffer[pos++] = (byte) -128;
			if (pos > 56) {
				while (pos < 64) buffer[pos++] = (byte) 0;
				sha1Block(buffer, 0);
				pos = 0;
			}
			while (pos < 56) buffer[pos++] = (byte) 0;
			writeBE(buffer, 56, (int) (b >> 32));
			writeBE(buffer, 60, (int) b);
			sha1Block(buffer, 0);
			// Setting the buffers to null marks the hash as finished; sha1Reset creates them
			// again.
			block = null;
			schedule = null;
		}
		writeBE(hash, ofs, digestWord0);
		writeBE(hash, ofs + 4, digestWord1);
		writeBE(hash, ofs + 8, digestWord2);
		writeBE(hash, ofs + 12, digestWord3);
		writeBE(hash, ofs + 16, digestWord4);
	}

	/**
	 * Returns a new 20-byte array holding the finished digest.
	 */
	private final byte[] sha1Doit() {
		byte[] digest = new byte[20];
		sha1GetHash(digest, 0);
		return digest;
	}

	/**
	 * Feeds len bytes into the hash. It first completes a partly filled block, then hashes whole
	 * 64-byte blocks straight from the caller's array, and buffers what is left. For example, with
	 * 10 bytes buffered and 100 bytes given, 54 complete the block, no whole block follows, and
	 * the remaining 46 are buffered.
	 */
	private final void sha1Update(byte[] buffer, int offset, int len) {
		if (bufferLength > 0) {
			int f = 64 - bufferLength;
			if (len >= f) {
				System.arraycopy(buffer, offset, block, bufferLength, f);
				sha1Block(block, 0);
				bufferLength = 0;
				offset += f;
				len -= f;
			}
		}
		while (len >= 64) {
			sha1Block(buffer, offset);
			offset += 64;
			len -= 64;
		}
		// When the first step could not fill the block, len is still the whole input and is
		// appended after the bytes already buffered.
		System.arraycopy(buffer, offset, block, bufferLength, len);
		bufferLength += len;
	}

	// the current screen, or null until the intro has finished
	public static Displayable currentDisplayable() {
		// stage becomes 1 only after run's intro loop ends, so while the intro shows this returns
		// null even though this canvas is the current screen.
		if (Display.getDisplay(midlet).getCurrent() == null) {
			return null;
		} else if (stage < 1) {
			return null;
		} else {
			return Display.getDisplay(midlet).getCurrent();
		}
	}

	/**
	 * Called once, at the end of run. Raising stage to 1 stops paint from decoding and drawing the
	 * intro and lets currentDisplayable return the screen.
	 */
	private void advanceStage() {
		stage++;
	}


	/**
	 * 0 during the intro and 1 once run's loop has ended. Static, so every canvas and the static
	 * helpers see the same value.
	 */
	private static int stage;

	/**
	 * Reads a big-endian int: [0, 0, 1, 2] gives 258 and [-1, -1, -1, -1] gives -1.
	 */
	private static int readInt(byte array[], int offset) {
		return (array[offset] & 0xff) << 24
		| (array[offset + 1] & 0xff) << 16
		| (array[offset + 2] & 0xff) << 8
		| (array[offset + 3] & 0xff);
	}



	/**
	 * Checks and decrypts an array laid out as a format byte, seven bytes that are hashed with key
	 * to make the RC4 key, and then ciphertext. The plaintext holds a length word, a word that
	 * must be -1, the payload, and the SHA-1 of the first eight input bytes plus all plaintext
	 * before that check. Any mismatch throws IllegalArgumentException.
	 */
	private byte[] cipher(byte[] key, byte[] encrypted) {
		int len = encrypted.length;
		// 36 is the smallest valid size: 8 header bytes, two 4-byte words and the 20-byte check.
		if (len < 36 || encrypted[0] != state) {
			throw new IllegalArgumentException();
		}
		// The RC4 key is the 20-byte SHA-1 of input bytes 1..7 followed by key.
		sha1Reset();
		sha1Update(encrypted, 1, 7);
		sha1Update(key, 0, key.length);
		initCipher(sha1Doit());
		byte[] datas = new byte[len - 8];
		rc4Crypt(encrypted, 8, datas, 0, len - 8);
		// The check covers the header as stored plus the decrypted text up to the last 20 bytes.
		// For 2110 input bytes, the SHA-1 of 8 + 2082 bytes is compared with datas[2082..2101].
		sha1Reset();
		sha1Update(encrypted, 0, 8);
		sha1Update(datas, 0, len - 28);
		byte[] m1 = sha1Doit();
		for (int n = 0; n < 20; n++) {
			if (m1[n] != datas[len - 28 + n]) {
				throw new IllegalArgumentException();
			}
		}
		// The result is sized by the stored length but filled with len - 36 payload bytes. A
		// smaller stored length makes arraycopy throw, and a larger one leaves zero bytes at the
		// end.
		int originalLen = readInt(datas, 0);
		int tail = readInt(datas, 4);
		byte[] result = new byte[originalLen];
		if (tail == -1) {
			System.arraycopy(datas, 8, result, 0, len - 36);
		} else {
			throw new IllegalArgumentException();
		}
		return result;
	}


	/**
	 * Builds a 16-byte key from the first 8 bytes of two decodeText results and runs cipher on
	 * data. Any exception, whether from key text shorter than 8 bytes or from a failed check, is
	 * swallowed and null is returned.
	 */
	private byte[] decrypt() {
		try {
			byte[] k = new byte[16];
			System.arraycopy(decodeText("9778f=8f").getBytes(), 0, k, 0, 8);
			System.arraycopy(decodeText(":d4h=e3f").getBytes(), 0, k, 8, 8);
			return cipher(k, data);
		} catch (Exception e) {}
		return null;
	}


	/**
	 * Replaces data with its decrypted form, copies the first 20 ints (bytes 0..79) into
	 * lookupStrings as decimal text, and builds image from byte 80 onward before dropping data. If
	 * decryption fails, data is null, readInt throws, and the catch calls notifyDestroyed on the
	 * MIDlet.
	 */
	private void initGlobals() {
		try {
			data = decrypt();

			// fill the string table with the integers at the start of the data
			int ptr = 0;
			// Each entry is stored as text; for example, bytes [0, 0, 1, 2] become "258". paint
			// later rewrites each entry with decodeText.
			for (int i = 0; i < lookupStrings.length; ++i) {
				lookupStrings[i] = "" + readInt(data, ptr);
				ptr += 4;
			}

			// load the image that follows
			image = Image.createImage(data, 80, data.length - 80);
			// The decrypted bytes are released once the image has been built from them.
			data = null;
			if(image == null) midlet.notifyDestroyed(); // no image
		} catch (Exception e) {
			data = null;
			midlet.notifyDestroyed(); // data could not be decrypted or loaded
		}
	}

	/**
	 * Hands control to the MIDlet, which must be an SK_MIDlet or the cast throws
	 * ClassCastException. run swallows any exception thrown from here.
	 */
	public void startGame() throws Exception {
		((SK_MIDlet) midlet).initialize();
		((SK_MIDlet) midlet).resume();
	}

	/**
	 * Sets the intro timing and resets elapsed to 0, so the guards' elapsed term starts over for
	 * every new canvas. initGlobals runs before the canvas is shown, and startThread still has to
	 * be called for the intro to advance.
	 */
	public GameCanvas(MIDlet mid) {
		frameDelay = 64;
		runLimit = 2048L;
		elapsed = 0L;
		midlet = mid;
		initGlobals();
		setFullScreenMode(true);
		Display.getDisplay(midlet).setCurrent(this);	
	}
	
	/**
	 * Intro loop, run on its own thread. Only frames in which the canvas is shown count, and each
	 * adds frameDelay to elapsed whether or not the frame ran long, so with the defaults it ends
	 * after 32 shown frames. Then stage is raised and the MIDlet takes over.
	 */
	public void run() {
		while (elapsed < runLimit) {
			if (this.isShown()) {
				// serviceRepaints makes the requested paint finish before the time is measured, so
				// diff includes drawing. A frame that takes 20 ms sleeps 44; one that takes 70 ms
				// does not sleep but still adds 64.
				long start = System.currentTimeMillis();
				update();
				
				repaint();
				serviceRepaints();
				int diff = (int) (System.currentTimeMillis() - start);
				if (diff < frameDelay) {
					try {
						Thread.sleep(frameDelay - diff);
					} catch (Exception e) {
					}
					elapsed += frameDelay;
					
				} else {
					elapsed += frameDelay;
				}
			} else {
				// Thread.yield gives other threads a turn while the canvas is hidden, so this loop
				// does not hold the processor until the canvas becomes visible.
				Thread.yield(); // lets the display's update of isShown() be seen
			}
		}
		// elapsed is now exactly runLimit, 2048, since it starts at 0 and grows in steps of 64.
		advanceStage();
		try {
			startGame();
		} catch (Exception e) {
		}
	}

	/**
	 * Starts run on a new thread; the constructor does not start it.
	 */
	public void startThread() {
		Thread thread = new Thread(this);
		thread.start();
	}


	/**
	 * Empty per-frame hook that run calls before each repaint.
	 */
	private void update() {
	}

	/**
	 * During the intro, decodes one lookupStrings entry per call, up to 20, and draws the image
	 * centred on a black screen; anchor 3 is HCENTER | VCENTER. Once stage reaches 1 it draws
	 * nothing.
	 */
	public void paint(Graphics g) {
		if (stage < 1) {
			// Decoding is spread across paint calls. run requests a paint on each of its 32 shown
			// frames, more than the 20 needed.
			if (paintCount < 20) {
				lookupStrings[paintCount] = decodeText(lookupStrings[paintCount]);
				paintCount++;
			}
			g.setColor(0);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(0xffffff);
			if (image != null) g.drawImage(image, getWidth() / 2, getHeight() / 2, 3);
		}
	}

	/**
	 * True when the guard field differs from hashName(lookupStrings[7]) minus elapsed, the same
	 * test the card methods use before acting.
	 */
	public static boolean isTampered7() {
		return checkValue7 != (hashName(lookupStrings[7]) - elapsed);
	}

	/**
	 * Same test against lookupStrings[16] and checkExpandGroup.
	 */
	public static boolean isTampered16() {
		return checkExpandGroup != (hashName(lookupStrings[16]) - elapsed);
	}

	/**
	 * Same test against lookupStrings[6] and checkStrength.
	 */
	public static boolean isTampered6() {
		return checkStrength != (hashName(lookupStrings[6]) - elapsed);
	}

    /**
     * Unboxes the Integer at index. Throws if the element is not an Integer or the index is out of
     * range.
     */
    public static int itemAt(Vector v, int index) {
        return ((Integer) v.elementAt(index)).intValue();
    }

    /**
     * Uniform integer in lo..hi, inclusive at both ends, so randomRange(1, 3) == 1 holds with
     * probability 1/3. When hi is below lo, nextInt gets a non-positive bound and throws
     * IllegalArgumentException.
     */
    public static int randomRange(int lo, int hi) {
        return lo + random.nextInt(hi - lo + 1);
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    public static InputStream loadResource(Class owner, String path) {
        return owner.getResourceAsStream(path);
    }

    // the char at index i is stored as (c ^ i) + 1.
    public static String decodeText(String text) {
        // Subtracts 1 from each char and XORs it with its index. For example, "bd" becomes "ab":
        // 98 - 1 = 97, and 100 - 1 = 99 XOR 1 = 98.
        char[] chars = text.toCharArray();
        for (int n = 0; n < chars.length; n++) {
            chars[n] = (char) ((chars[n] - 1) ^ n);
        }
        return new String(chars);
    }

    // RC4 key schedule; rc4Crypt continues from both indexes at 0.
    private void initCipher(byte[] key) {
        // Standard RC4 key schedule over the 20-byte SHA-1 key. The table starts as the identity,
        // and each entry is swapped with one chosen by the running sum of table and key bytes,
        // with the key bytes repeating every key.length positions.
        for (int n = 0; n < 256; n++) {
            keyTable[n] = (byte) n;
        }
        int k = 0;
        for (int n = 0; n < 256; n++) {
            k = k + keyTable[n] + key[n % key.length] & 0xFF;
            byte t = keyTable[n];
            keyTable[n] = keyTable[k];
            keyTable[k] = t;
        }
        // Both stream indexes restart at 0, so rc4Crypt begins the keystream from its start.
        i = 0;
        j = 0;
    }

    /**
     * Folds the characters from last to first: h starts at 147 and becomes h * 147 XOR c for each
     * character, wrapping as an int. For "12": 147 * 147 = 21609, XOR '2' (50) gives 21595; 21595
     * * 147 = 3174465, XOR '1' (49) gives 3174512. The guards compare this value minus elapsed
     * with their stored fields.
     */
    public static int hashName(String name) {
        int h = 147;
        for (int n = name.length() - 1; n >= 0; n--) {
            h = h * 147 ^ name.charAt(n);
        }
        return h;
    }

    // the bid of computer player n (1..3, or -1 for no bid) from the strength of its hand.
    public static void setStrength(int n) {
        // Scores the hand: 3 per four, 2 for the rocket, 3 per 17, 2 per 16 and 1 per 15. A score
        // of 8 or more maps to a bid of 3, 6..7 to 2, 4..5 to 1, and anything lower to -1.
        // Example: a four of 9, both jokers and one 15 score 3 + 2 + 3 + 2 + 1 = 11, a bid of 3.
        // The counts come from sortHand, so they are current only when its guard matches.
        CardRenderer hand = CardGameCanvas.players[n];
        sortHand(hand);
        int strength = hand.byCount[4].size() * 3 + hand.byCount[5].size() * 2;
        for (int k = 0; k < hand.cards.size(); k++) {
            int card = itemAt(hand.cards, k);
            if (card == 17) {
                strength += 3;
            } else if (card == 16 || card == 15) {
                strength += card - 14;
            }
        }
        hand.bid = strength >= 8 ? 3 : strength >= 6 ? 2 : strength >= 4 ? 1 : -1;
    }

    // the group a computer player leads with: its longest triple run, pair run or straight, else its lowest cards.
    public static CardGroup chooseBestGroup(CardRenderer hand) {
        // Runs sortHand first. The longest triple run wins, then the longest pair run, then the
        // longest straight, each taken from its lowest start; (k + 2) * 3 and the similar formulas
        // turn the list index back into a card count, so tripleRuns[1] gives 9 cards. Failing all
        // of those, the lowest card is led with all its copies. The hand must not be empty.
        sortHand(hand);
        for (int k = hand.tripleRuns.length - 1; k >= 0; k--) {
            if (hand.tripleRuns[k].size() > 0) {
                return new CardGroup(3, itemAt(hand.tripleRuns[k], 0), (k + 2) * 3);
            }
        }
        for (int k = hand.pairRuns.length - 1; k >= 0; k--) {
            if (hand.pairRuns[k].size() > 0) {
                return new CardGroup(2, itemAt(hand.pairRuns[k], 0), (k + 3) * 2);
            }
        }
        for (int k = hand.straights.length - 1; k >= 0; k--) {
            if (hand.straights[k].size() > 0) {
                return new CardGroup(1, itemAt(hand.straights[k], 0), k + 5);
            }
        }
        // cards is in descending order, so the last entry is the lowest value.
        int low = itemAt(hand.cards, hand.cards.size() - 1);
        // A value held twice is led as a pair, three times as a triple, and four times as a kind 5
        // four.
        for (int k = 1; k <= 4; k++) {
            if (hand.byCount[k].indexOf(new Integer(low)) != -1) {
                return new CardGroup(k == 4 ? 5 : k, low, k);
            }
        }
        return new CardGroup(1, low, 1);
    }

    // moves the group's cards from the hand to the played cards.
    public static void applyMeld(CardGroup group, CardRenderer hand) {
        // Builds the remainder of the hand for this group. When rest.sortedCards lists the
        // remaining values in the same descending order, the walk from the lowest card upward
        // keeps each card that matches the next unmatched remainder value. Every other card, with
        // its level, is moved to the front of bottomCards and bottomLevels, so they keep hand
        // order. Example: hand [14, 9, 9, 3] with sortedCards [14, 3] moves both 9s.
        HandAnalyzer rest = new HandAnalyzer(group, hand.cards);
        rest.build();
        // bottomCards and bottomLevels are cleared first, so afterwards they hold only this play.
        hand.bottomCards.removeAllElements();
        hand.bottomLevels.removeAllElements();
        for (int n = hand.cards.size() - 1, k = rest.sortedCards.size() - 1; n >= 0; n--) {
            if (k >= 0 && itemAt(hand.cards, n) == itemAt(rest.sortedCards, k)) {
                k--;
                continue;
            }
            hand.bottomCards.insertElementAt(hand.cards.elementAt(n), 0);
            hand.bottomLevels.insertElementAt(hand.cardLevels.elementAt(n), 0);
            hand.cards.removeElementAt(n);
            hand.cardLevels.removeElementAt(n);
        }
        // The hand's lists are rebuilt so that later move generation sees the smaller hand.
        sortHand(hand);
    }

    // the lowest generated move that is not a bomb or rocket, else the lowest bomb, else the rocket.
    public static HandAnalyzer selectDiscard(CardRenderer hand) {
        // Ranks each move: ordinary plays by base, fours and rockets by kind * 100 + base. So a
        // single 9 ranks 9, a four of 4 ranks 504 and the rocket ranks 616. The lowest rank wins
        // and a tie keeps the earlier move; with no moves the result is null.
        HandAnalyzer best = null;
        int bestRank = 0;
        for (int n = 0; n < hand.moves.size(); n++) {
            HandAnalyzer move = (HandAnalyzer) hand.moves.elementAt(n);
            int rank = (move.spec.kind >= 5 ? move.spec.kind * 100 : 0) + move.spec.base;
            if (best == null || rank < bestRank) {
                best = move;
                bestRank = rank;
            }
        }
        return best;
    }

    // breaks up a larger group of equal cards to beat a single or a pair.
    public static HandAnalyzer chooseForcedMove(CardGroup group, CardRenderer hand, int ip) {
        // Only answers a single (kind 1, count 1) or a pair (kind 2, count 2); any other group
        // gets null. It scans from the lowest card upward for a value above the lead with at least
        // one copy more than needed, found at index n - kind of the descending list, so the play
        // splits a larger group. Example: hand [13, 13, 9, 9, 9, 4] against a pair of 8 skips 4
        // and picks 9. The result has only a spec.
        if ((group.kind != 1 && group.kind != 2) || group.count != group.kind) {
            return null;
        }
        for (int n = hand.cards.size() - 1; n >= 0; n--) {
            int card = itemAt(hand.cards, n);
            if (card > group.base && n >= group.kind && itemAt(hand.cards, n - group.kind) == card) {
                HandAnalyzer move = new HandAnalyzer();
                move.spec = new CardGroup(group.kind, card, group.count);
                return move;
            }
        }
        return null;
    }
}
