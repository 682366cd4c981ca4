import java.util.Vector;
import java.util.function.BooleanSupplier;

/**
 * Starts SK_MIDlet once per test JVM in MicroEmulator (a Swing window: run under Xvfb where there is no display),
 * with the system class loader so the tests see the MIDlet's own classes, and RMS in memory. The intro runs for
 * real; the tests then drive CardGameCanvas by its own key handlers.
 */
public class Phone {
	public static final int UP = 50, DOWN = 56, LEFT = 52, RIGHT = 54, FIRE = 53, LEFT_SOFT = -6, RIGHT_SOFT = -7, STAR = 42, POUND = 35, ZERO = 48;

	static CardGameCanvas game;

	static synchronized CardGameCanvas start() {
		if (game == null) {
			org.microemu.app.Main.main(new String[] {"--appclassloader", "system", "--rms", "memory", "--resizableDevice", "240", "320", "SK_MIDlet"});
			waitFor("the main menu", () -> CardGameCanvas.instance != null && CardGameCanvas.instance.screenState == 2 && !CardGameCanvas.instance.running);
			game = CardGameCanvas.instance;
		}
		return game;
	}

	static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			sleep(20);
		}
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Presses and releases a key, holding it until the game has read it (or for 300 ms). */
	static void press(int keyCode) {
		game.keyPressed(keyCode);
		for (int n = 0; n < 15 && held(); n++) {
			sleep(20);
		}
		game.keyReleased(keyCode);
		sleep(80);
	}

	private static boolean held() {
		for (int k = 0; k < CardGameCanvas.keyState.length; k++) {
			if (CardGameCanvas.keyState[k] != 0) {
				return true;
			}
		}
		return false;
	}

	/** From the main menu, starts a round and waits for the bidding. */
	static void deal() {
		game.screenState = 2; // back at the main menu
		while (game.menuIndex != 0) {
			press(DOWN);
		}
		press(FIRE);
		waitFor("the bidding", () -> {
			if (game.subState == 19) {
				press(FIRE); // the props' help shown before the first round
			}
			return game.subState == 16;
		});
	}

	/** Bids 3, 2 or 1 points (choice 0, 1, 2) or passes (3), and waits for the first turn. */
	static void bid(int choice) {
		for (int n = 0; n < choice; n++) {
			press(RIGHT);
		}
		press(FIRE);
		waitFor("the first turn", () -> game.subState == 0 || game.subState == 1);
	}

	static void waitForHumanTurn() {
		waitFor("the player's turn", () -> game.subState == 1 || game.subState == 13);
	}

	/** Raises the player's card at the index. */
	static void raise(int index) {
		while (game.players[0].selectedIndex != index + 1) {
			press(game.players[0].selectedIndex > index + 1 ? LEFT : RIGHT);
		}
		press(UP);
	}

	static void pass() {
		while (game.players[0].selectedIndex != game.players[0].cards.size() + 1) {
			press(RIGHT);
		}
		press(FIRE);
		waitFor("the pass", () -> game.subState != 1);
	}

	static int lowest() {
		return game.players[0].cards.size() - 1;
	}

	/** The cards, each as level * 100 + value. */
	static Vector encoded(CardRenderer hand) {
		Vector all = new Vector();
		for (int n = 0; n < hand.cards.size(); n++) {
			all.addElement(new Integer(GameCanvas.itemAt(hand.cardLevels, n) * 100 + GameCanvas.itemAt(hand.cards, n)));
		}
		return all;
	}
}
