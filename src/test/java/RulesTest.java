/*
 * Calls the rules directly on the running game: detectCombo on ascending card values, canBeat on
 * groups, TextUtil.wrapText with the phone's small font, and ScoreStore in memory.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the jobs rest on; the MIDlet runs, so its intro has unlocked them. */
public class RulesTest {

	@BeforeClass
	public static void startPhone() {
		Phone.start();
	}

	/**
	 * Wraps each value in an Integer, the element type detectCombo reads.
	 */
	static Vector cards(int... values) {
		Vector v = new Vector();
		for (int n = 0; n < values.length; n++) {
			v.addElement(new Integer(values[n]));
		}
		return v;
	}

	/**
	 * flag tells what rides with a triple or a four: 0 nothing, 1 singles, 2 pairs; count is the
	 * number of cards in the main part, such as 6 for 5,5,5,6,6,6.
	 */
	static void assertGroup(int kind, int base, int count, int flag, int... values) {
		CardGroup group = GameCanvas.detectCombo(cards(values));
		assertNotNull(group);
		assertEquals(kind, group.kind);
		assertEquals(base, group.base);
		assertEquals(count, group.count);
		assertEquals(flag, group.flag);
	}

	@Test
	public void detectComboKnowsEachKind() {
		assertGroup(1, 5, 1, 0, 5);
		assertGroup(2, 7, 2, 0, 7, 7);
		assertGroup(3, 9, 3, 0, 9, 9, 9);
		assertGroup(3, 9, 3, 1, 4, 9, 9, 9);
		assertGroup(3, 9, 3, 2, 4, 4, 9, 9, 9);
		// A straight is kind 1 with a count above 1: 3 to 7 gives base 3 and count 5, and 3 to 14
		// gives count 12.
		assertGroup(1, 3, 5, 0, 3, 4, 5, 6, 7);
		assertGroup(1, 3, 12, 0, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14);
		assertGroup(2, 5, 6, 0, 5, 5, 6, 6, 7, 7);
		assertGroup(3, 5, 6, 0, 5, 5, 5, 6, 6, 6);
		assertGroup(3, 5, 6, 1, 3, 4, 5, 5, 5, 6, 6, 6);
		assertGroup(3, 5, 6, 2, 3, 3, 4, 4, 5, 5, 5, 6, 6, 6);
		assertGroup(5, 8, 4, 0, 8, 8, 8, 8);
		assertGroup(4, 8, 4, 1, 3, 4, 8, 8, 8, 8);
		assertGroup(4, 8, 4, 2, 3, 3, 4, 4, 8, 8, 8, 8);
		assertGroup(6, 16, 2, 0, 16, 17);
	}

	@Test
	public void detectComboRefusesWhatIsNoGroup() {
		// Refused are two unequal cards, a four-card run, a run reaching 15, two different single
		// kickers on one triple, one kicker on a four, triples 5 and 7 that skip 6, and a triple
		// run into 15.
		assertNull(GameCanvas.detectCombo(cards(3, 4)));
		assertNull(GameCanvas.detectCombo(cards(3, 4, 5, 6)));
		assertNull(GameCanvas.detectCombo(cards(11, 12, 13, 14, 15)));
		assertNull(GameCanvas.detectCombo(cards(3, 4, 9, 9, 9)));
		assertNull(GameCanvas.detectCombo(cards(3, 8, 8, 8, 8)));
		assertNull(GameCanvas.detectCombo(cards(5, 5, 5, 7, 7, 7)));
		assertNull(GameCanvas.detectCombo(cards(14, 14, 14, 15, 15, 15)));
	}

	@Test
	public void canBeatNeedsTheSameKindHigherOrABomb() {
		CardGroup single5 = new CardGroup(1, 5, 1), single6 = new CardGroup(1, 6, 1), pair9 = new CardGroup(2, 9, 2);
		CardGroup bomb4 = new CardGroup(5, 4, 4), bomb9 = new CardGroup(5, 9, 4), rocket = new CardGroup(6, 16, 2);
		// Kind 0 stands for no play yet, which any group beats.
		assertTrue(GameCanvas.canBeat(new CardGroup(0, 0, 0), single5));
		assertTrue(GameCanvas.canBeat(single5, single6));
		assertFalse(GameCanvas.canBeat(single6, single5));
		assertFalse(GameCanvas.canBeat(single6, new CardGroup(1, 6, 1)));
		assertFalse(GameCanvas.canBeat(single5, pair9));
		// A follow needs the same kind, count and flag with a higher base; a bomb, kind 5, beats a
		// pair run, only a higher bomb beats a bomb, and the rocket beats bomb 9 but not the other
		// way round.
		assertFalse(GameCanvas.canBeat(new CardGroup(1, 3, 5), new CardGroup(1, 4, 6)));
		assertFalse(GameCanvas.canBeat(new CardGroup(3, 5, 3, 1), new CardGroup(3, 9, 3, 2)));
		assertTrue(GameCanvas.canBeat(new CardGroup(2, 3, 6), bomb4));
		assertTrue(GameCanvas.canBeat(bomb4, bomb9));
		assertFalse(GameCanvas.canBeat(bomb9, bomb4));
		assertFalse(GameCanvas.canBeat(bomb9, pair9));
		assertTrue(GameCanvas.canBeat(bomb9, rocket));
		assertFalse(GameCanvas.canBeat(rocket, bomb9));
	}

	@Test
	public void wrapTextBreaksAtNewlinesAndAtSplittersWithinTheWidth() {
		Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		Vector lines = TextUtil.wrapText("ab\ncd", font, 200, " ");
		assertEquals(2, lines.size());
		assertEquals("ab", lines.elementAt(0));
		assertEquals("cd", lines.elementAt(1));

		String text = "aaaa bbbb cccc dddd eeee";
		// Two pixels over "aaaa bbbb " fits two words and their spaces but not a third, so three
		// lines are expected, such as "aaaa bbbb ", "cccc dddd " and "eeee".
		int width = font.stringWidth("aaaa bbbb ") + 2;
		lines = TextUtil.wrapText(text, font, width, " ");
		String joined = "";
		for (int n = 0; n < lines.size(); n++) {
			String line = (String) lines.elementAt(n);
			assertTrue(line, font.stringWidth(line) <= width);
			assertTrue(line, n == lines.size() - 1 || line.endsWith(" "));
			joined += line;
		}
		assertEquals(text, joined);
		assertEquals(3, lines.size());

		// A word with no splitter and wider than the limit is still cut so that the first line
		// fits.
		lines = TextUtil.wrapText("abcdefghijklmnop", font, font.stringWidth("abcde"), " ");
		assertTrue(lines.size() > 1);
		assertTrue(font.stringWidth((String) lines.elementAt(0)) <= font.stringWidth("abcde"));
	}

	@Test
	public void scoreStoreKeepsNegativeCoins() {
		ScoreStore store = new ScoreStore();
		// A negative value survives the store, and 120 is read back by a new ScoreStore after the
		// first one is closed.
		store.saveScore(-35);
		assertEquals(-35, store.loadScore());
		store.saveScore(120);
		store.closeStore();
		store = new ScoreStore();
		assertEquals(120, store.loadScore());
		store.closeStore();
	}
}
