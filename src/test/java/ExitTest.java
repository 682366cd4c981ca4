/*
 * Fires main-menu item 4, waits for SK_MIDlet.app to become null and checks that logoImages was
 * cleared too.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class ExitTest {
	@Test
	public void exitItemQuitsTheMidlet() {
		CardGameCanvas game = Phone.start();
		assertNotNull(SK_MIDlet.app);
		while (game.menuIndex != 4) {
			Phone.press(Phone.DOWN);
		}
		Phone.press(Phone.FIRE);
		Phone.waitFor("the MIDlet to quit", () -> SK_MIDlet.app == null);
		assertNull(game.logoImages);
	}
}
