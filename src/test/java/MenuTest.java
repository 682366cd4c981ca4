/*
 * Checks the main menu of the game that Phone.start shares across test classes: screen state 2
 * with a cover image, item 1 flipping soundOn, and items 2 and 3 opening states 5 and 44, which
 * the right soft key leaves.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {
	static CardGameCanvas game;

	@BeforeClass
	public static void startPhone() {
		game = Phone.start();
	}

	/**
	 * Only moves down, so item is reached from wherever the previous test left the cursor on the
	 * shared game.
	 */
	static void choose(int item) {
		while (game.menuIndex != item) {
			Phone.press(Phone.DOWN);
		}
		Phone.press(Phone.FIRE);
	}

	@Test
	public void introDecryptsAndTheGameReachesTheMainMenu() {
		assertFalse(GameCanvas.isTampered6());
		assertFalse(GameCanvas.isTampered7());
		assertFalse(GameCanvas.isTampered16());
		assertEquals(2, game.screenState);
		assertNotNull(game.coverImage);
	}

	@Test
	public void soundItemTogglesTheMusic() {
		boolean on = game.soundOn;
		choose(1);
		assertEquals(!on, game.soundOn);
		choose(1);
		assertEquals(on, game.soundOn);
	}

	@Test
	public void helpAndAboutOpenAndTheRightSoftKeyGoesBack() {
		choose(2);
		assertEquals(5, game.screenState);
		Phone.press(Phone.RIGHT_SOFT);
		assertEquals(2, game.screenState);
		choose(3);
		assertEquals(44, game.screenState);
		Phone.press(Phone.RIGHT_SOFT);
		assertEquals(2, game.screenState);
	}
}
