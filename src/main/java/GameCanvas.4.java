import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GameCanvas extends Canvas implements Runnable {
	private final byte[] sbox = new byte[256];
	private int i, j;
	private int word0, word1, word2, word3, word4;
	private long countBits;
	private int buffOfs;
	private byte[] buff;
	private int[] K;

	private void rc4Crypt(byte[] src, int srcOffset, byte[] dest, int destOffset, int len) {
		int x = i, y = j, tx, ty;
		for (int n = 0; n < len; n++) {
			x = x + 1 & 0xFF;
			y = y + sbox[x] & 0xFF;
			tx = sbox[x];
			sbox[x] = sbox[y];
			sbox[y] = (byte) tx;
			dest[destOffset + n] = (byte) (src[srcOffset + n] ^ sbox[sbox[x] + sbox[y] & 255]);
		}
		i = x;
		j = y;
	}

	// SHA-1
	private final void sha1Reset() {
		word0 = 0x67452301;
		word1 = 0xEFCDAB89;
		word2 = 0x98BADCFE;
		word3 = 0x10325476;
		word4 = 0;
		countBits = 0;
		buffOfs = 0;
		word4 = 0xC3D2E1F0;
		buff = new byte[64];
		K = new int[80];
	}

	private static void writeBE(byte[] buffer, int offset, int value) {
		buffer[offset] = (byte) (value >>> 24);
		buffer[offset + 1] = (byte) (value >>> 16);
		buffer[offset + 2] = (byte) (value >>> 8);
		buffer[offset + 3] = (byte) value;
	}

	private void sha1Block(byte[] b, int ofs) {
		int t;
		int a, b1, c, d, e;
		int temp;
		int[] W = K;
		for (t = 0; t < 16; ) {
			W[t] = (b[ofs] << 24) | ((b[ofs + 1] & 255) << 16) | ((b[ofs + 2] & 255) << 8) | (b[ofs + 3] & 255);
			t++;
			ofs += 4;
		}
		for (t = 16; t < 80; t++) {
			temp = W[t - 3] ^ W[t - 8] ^ W[t - 14] ^ W[t - 16];
			W[t] = temp << 1 | temp >>> 31;
		}
		a = word0;
		b1 = word1;
		c = word2;
		d = word3;
		e = word4;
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
		word0 += a;
		word1 += b1;
		word2 += c;
		word3 += d;
		word4 += e;
		countBits += 512;
	}

	private final void sha1GetHash(byte[] hash, int ofs) {
		byte[] buffer = buff;
		if (buffer != null) {
			int pos = buffOfs;
			long b = countBits + (pos << 3);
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
			buff = null;
			K = null;
		}
		writeBE(hash, ofs, word0);
		writeBE(hash, ofs + 4, word1);
		writeBE(hash, ofs + 8, word2);
		writeBE(hash, ofs + 12, word3);
		writeBE(hash, ofs + 16, word4);
	}

	private final byte[] sha1Doit() {
		byte[] digest = new byte[20];
		sha1GetHash(digest, 0);
		return digest;
	}

	private final void sha1Update(byte[] buffer, int offset, int len) {
		if (buffOfs > 0) {
			int f = 64 - buffOfs;
			if (len >= f) {
				System.arraycopy(buffer, offset, buff, buffOfs, f);
				sha1Block(buff, 0);
				buffOfs = 0;
				offset += f;
				len -= f;
			}
		}
		while (len >= 64) {
			sha1Block(buffer, offset);
			offset += 64;
			len -= 64;
		}
		System.arraycopy(buffer, offset, buff, buffOfs, len);
		buffOfs += len;
	}

	// the current screen, or null until the intro has finished
	public static Displayable currentDisplayable() {
		if (Display.getDisplay(midlet).getCurrent() == null) {
			return null;
		} else if (stage < 1) {
			return null;
		} else {
			return Display.getDisplay(midlet).getCurrent();
		}
	}

	private void advanceStage() {
		stage++;
	}


	private long pause;
	static private long showtime;
	private static MIDlet midlet;
	private static int stage;

	private static int readInt(byte array[], int offset) {
		return (array[offset] & 0xff) << 24
		| (array[offset + 1] & 0xff) << 16
		| (array[offset + 2] & 0xff) << 8
		| (array[offset + 3] & 0xff);
	}

	static private String[] s; // string table


	private byte[] cipher(byte[] key, byte[] encrypted) {
		int len = encrypted.length;
		if (len < 36 || encrypted[0] != hdr) {
			throw new IllegalArgumentException();
		}
		sha1Reset();
		sha1Update(encrypted, 1, 7);
		sha1Update(key, 0, key.length);
		initCipher(sha1Doit());
		byte[] datas = new byte[len - 8];
		rc4Crypt(encrypted, 8, datas, 0, len - 8);
		sha1Reset();
		sha1Update(encrypted, 0, 8);
		sha1Update(datas, 0, len - 28);
		byte[] m1 = sha1Doit();
		for (int n = 0; n < 20; n++) {
			if (m1[n] != datas[len - 28 + n]) {
				throw new IllegalArgumentException();
			}
		}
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

	private byte hdr = 2;

	private byte[] decrypt() {
		try {
			byte[] k = new byte[16];
			System.arraycopy(decodeText("9778f=8f").getBytes(), 0, k, 0, 8);
			System.arraycopy(decodeText(":d4h=e3f").getBytes(), 0, k, 8, 8);
			return cipher(k, data);
		} catch (Exception e) {}
		return null;
	}

	private static byte[] data;

	private void initGlobals() {
		try {
			data = decrypt();

			// fill the string table with the integers at the start of the data
			int ptr = 0;
			for (int i = 0; i < s.length; ++i) {
				s[i] = "" + readInt(data, ptr);
				ptr += 4;
			}

			// load the image that follows
			img = Image.createImage(data, 80, data.length - 80);
			data = null;
			if(img == null) midlet.notifyDestroyed(); // no image
		} catch (Exception e) {
			data = null;
			midlet.notifyDestroyed(); // data could not be decrypted or loaded
		}
	}

	public void startGame() throws Exception {
		((SK_MIDlet) midlet).initialize();
		((SK_MIDlet) midlet).resume();
	}

	public GameCanvas(MIDlet mid) {
		frameDelay = 64;
		pause = 2048L;
		showtime = 0L;
		midlet = mid;
		initGlobals();
		setFullScreenMode(true);
		Display.getDisplay(midlet).setCurrent(this);	
	}
	
	public void run() {
		while (showtime < pause) {
			if (this.isShown()) {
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
					showtime += frameDelay;
					
				} else {
					showtime += frameDelay;
				}
			}
		}
		advanceStage();
		try {
			startGame();
		} catch (Exception e) {
		}
	}

	public void startThread() {
		Thread thread = new Thread(this);
		thread.start();
	}

	private int count = 0;
	private int frameDelay;
	private Image img;

	private void update() {
	}

	public void paint(Graphics g) {
		if (stage < 1) {
			if (count < 20) {
				s[count] = decodeText(s[count]);
				count++;
			}
			g.setColor(0);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(0xffffff);
			if (img != null) g.drawImage(img, getWidth() / 2, getHeight() / 2, 3);
		}
	}

	private static int key0 = 574811753;
	private static long key1 = -91889320;
	private static int key2 = 2055432029;

	public static boolean isTampered7() {
		return key1 != (hashName(s[7]) - showtime);
	}

	public static boolean isTampered16() {
		return key2 != (hashName(s[16]) - showtime);
	}

	public static boolean isTampered6() {
		return key0 != (hashName(s[6]) - showtime);
	}

}
