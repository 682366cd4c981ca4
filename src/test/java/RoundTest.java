/*
 * Plays real rounds on the shared game through Phone's key presses and checks the deal, the
 * bidding, the player's plays and passes, the computers' plays, scoring, the props, the shop and
 * the in-game menu. Each test begins with Phone.deal, which returns to the main menu and starts a
 * new round. Some tests then write game fields directly to reach a state at once.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class RoundTest {
	static CardGameCanvas game;
	static CardRenderer[] players = CardGameCanvas.players;

	@BeforeClass
	public static void startPhone() {
		game = Phone.start();
	}

	@Test
	public void aRoundDealsSeventeenEachAndKeepsThree() {
		Phone.deal();
		Vector deck = new Vector();
		for (int k = 0; k < 3; k++) {
			assertEquals(17, players[k].cards.size());
			deck.addAll(Phone.encoded(players[k]));
			deck.addElement(new Integer(CardGameCanvas.landlordCards[k]));
		}
		// Every code below 417 is checked: it must be present exactly when its level is 0 to 3 and
		// its value 3 to 15, or it is 416; for example 315 must be there and 316 must not.
		for (int card = 0; card < 417; card++) {
			boolean real = card / 100 < 4 && card % 100 >= 3 && card % 100 <= 15 || card == 416 || card == 417;
			assertEquals("card " + card, real, deck.contains(new Integer(card)));
		}
		// 54 is 3 hands of 17 plus the 3 kept cards.
		assertEquals(54, deck.size());
	}

	@Test
	public void biddingThreeMakesThePlayerTheLandlordWithTheThreeKeptCards() {
		Phone.deal();
		int[] kept = (int[]) CardGameCanvas.landlordCards.clone();
		Phone.bid(0);
		assertEquals(0, game.landlord);
		assertEquals(3, game.landlordBid);
		// Bidding 3 points makes the player landlord at once, adding the 3 kept cards to 17.
		assertEquals(20, players[0].cards.size());
		for (int k = 0; k < 3; k++) {
			assertTrue(Phone.encoded(players[0]).contains(new Integer(kept[k])));
		}
		assertEquals(1, game.subState);
	}

	@Test
	public void thePlayerPlaysALegalGroupIsRefusedAnIllegalOrWeakerOneAndPasses() {
		Phone.deal();
		Phone.bid(0);
		// The first and last cards of the hand are raised together and expected to form no group,
		// so FIRE is refused, the raised set is emptied and all 20 cards stay.
		Phone.raise(0);
		Phone.raise(Phone.lowest());
		Phone.press(Phone.FIRE);
		Phone.waitFor("the refusal", () -> players[0].raisedIndexes.size() == 0);
		assertEquals(20, players[0].cards.size());

		int low = GameCanvas.itemAt(players[0].cards, Phone.lowest());
		Phone.raise(Phone.lowest());
		Phone.press(Phone.FIRE);
		assertEquals(19, players[0].cards.size());
		assertEquals(1, players[0].bottomCards.size());
		assertEquals(low, GameCanvas.itemAt(players[0].bottomCards, 0));

		Phone.waitForHumanTurn();
		// With leader 2 and this lastPlay, the next play must beat a single 2, which a lone card
		// from the hand's end is expected not to do.
		game.lastPlay = new CardGroup(1, 15, 1); // as if the upper player had led a 2
		game.leadIndex = 2;
		Phone.raise(Phone.lowest());
		Phone.press(Phone.FIRE);
		Phone.waitFor("the refusal", () -> players[0].raisedIndexes.size() == 0);
		assertEquals(19, players[0].cards.size());

		// Passing moves to sub-state 10 and clears the player's shown cards without touching the
		// hand.
		Phone.pass();
		assertEquals(10, game.subState);
		assertEquals(19, players[0].cards.size());
		assertEquals(0, players[0].bottomCards.size());
	}

	/** Passes at each of the player's turns until the round ends; checks each computer play as it is made. */
	static int[] playOutPassing() {
		int[] plays = new int[2];
		// lastPlay is compared by reference, so a new object means a new play was made.
		CardGroup seen = game.lastPlay;
		int seenLeader = game.leadIndex;
		long end = System.currentTimeMillis() + 180000;
		while (game.subState != 13) {
			assertTrue("the round did not end", System.currentTimeMillis() < end);
			CardGroup play = game.lastPlay;
			if (play != seen) {
				int who = game.leadIndex;
				assertTrue(who == 1 || who == 2);
				Vector shown = new Vector();
				// The shown cards are reversed before detectCombo, which must rebuild the same
				// kind, base and count the game recorded.
				for (int n = players[who].bottomCards.size() - 1; n >= 0; n--) {
					shown.addElement(players[who].bottomCards.elementAt(n));
				}
				CardGroup made = GameCanvas.detectCombo(shown);
				assertNotNull("not a group: " + shown, made);
				assertEquals(play.kind, made.kind);
				assertEquals(play.base, made.base);
				assertEquals(play.count, made.count);
				// The same seat playing twice in a row means the others passed, so this is a fresh
				// lead that need beat nothing; otherwise it must beat the play before it.
				if (seenLeader == who) {
					plays[0]++;
				} else {
					assertTrue(GameCanvas.canBeat(seen, play));
					plays[1]++;
				}
				seen = play;
				seenLeader = who;
			}
			if (game.subState == 1) {
				Phone.pass();
			}
			Phone.sleep(10);
		}
		return plays;
	}

	@Test
	public void computerPlayersLeadAndFollowWithLegalGroups() {
		Phone.deal();
		Phone.bid(3);
		assertTrue(game.landlord == 1 || game.landlord == 2);
		assertEquals(20, players[game.landlord].cards.size());
		int[] plays = playOutPassing();
		assertTrue(plays[0] > 0);
		assertTrue(plays[1] > 0);
		assertEquals(0, players[game.winnerIndex].cards.size());
	}

	@Test
	public void theScoreIsAddedToTheCoinsAndSaved() {
		Phone.deal();
		Phone.bid(3);
		playOutPassing();
		int coins = game.coins;
		// Having passed, the player is not landlord, so the stake of multiplier times bid is lost
		// when the landlord wins and won otherwise; for example multiplier 2 and bid 3 give -6 or
		// 6.
		int stake = game.multiplier * game.landlordBid;
		assertEquals(game.winnerIndex == game.landlord ? -stake : stake, players[0].score);
		assertEquals(game.winnerIndex == game.landlord ? 0 : 1, game.playerWon);
		Phone.press(Phone.FIRE);
		assertEquals(11, game.subState);
		assertEquals(coins + players[0].score, game.coins);
		ScoreStore store = new ScoreStore();
		assertEquals(game.coins, store.loadScore());
		store.closeStore();
	}

	/**
	 * The prop key must reach sub-state 17 before the press returns; the test then waits for the
	 * player's turn again.
	 */
	static void useProp(int key) {
		Phone.press(key);
		assertEquals(17, game.subState);
		Phone.waitForHumanTurn();
	}

	@Test
	public void eachPropWorksOnceAndOnlyWhenAllowed() {
		Phone.deal();
		Phone.bid(0);
		useProp(Phone.POUND);
		assertEquals("无法使用<炸弹>道具", game.statusText);
		assertEquals(1, game.toolCounts[2]);

		Vector mine = Phone.encoded(players[0]);
		Object top1 = Phone.encoded(players[1]).elementAt(0), top2 = Phone.encoded(players[2]).elementAt(0);
		// The steal prop swaps cards: the first card of each computer hand joins the player's,
		// while the player's cards 19 and 18 go to seats 1 and 2, so no hand changes size.
		useProp(Phone.STAR);
		assertEquals(0, game.toolCounts[0]);
		assertTrue(Phone.encoded(players[0]).contains(top1) && Phone.encoded(players[0]).contains(top2));
		assertTrue(Phone.encoded(players[1]).contains(mine.elementAt(19)) && Phone.encoded(players[2]).contains(mine.elementAt(18)));
		assertEquals(20, players[0].cards.size());
		useProp(Phone.STAR);
		assertEquals("无法使用<偷牌>道具", game.statusText);

		Vector all = new Vector();
		for (int k = 0; k < 3; k++) {
			all.addAll(Phone.encoded(players[k]));
		}
		// The ZERO prop must keep each hand's size and leave no card of the three hands missing
		// afterwards.
		useProp(Phone.ZERO);
		assertEquals(0, game.toolCounts[1]);
		for (int k = 0; k < 3; k++) {
			assertEquals(k == 0 ? 20 : 17, players[k].cards.size());
			all.removeAll(Phone.encoded(players[k]));
		}
		assertEquals(0, all.size());

		// Lowest cards are played until another seat leads, giving the bomb prop a play to clear.
		while (game.leadIndex == 0) {
			Phone.raise(Phone.lowest());
			Phone.press(Phone.FIRE);
			Phone.waitForHumanTurn();
		}
		useProp(Phone.POUND);
		assertEquals(0, game.toolCounts[2]);
		assertEquals(0, game.leadIndex);
		assertEquals(0, players[1].bottomCards.size() + players[2].bottomCards.size());
	}

	@Test
	public void theShopSellsAPropOnlyForEnoughCoinsAndNotTwice() {
		Phone.deal();
		game.screenState = 3; // the results of a lost round, with 40 coins and the steal prop used up
		game.playerWon = 0;
		game.coins = 40;
		game.toolCounts = new int[] {0, 1, 0};
		game.subState = 11;
		Phone.press(Phone.RIGHT_SOFT);
		assertEquals(14, game.subState);
		Phone.press(Phone.FIRE); // the steal prop, 30 coins
		Phone.press(Phone.FIRE); // yes
		// 30 of the 40 coins are spent, and the 10 left are saved to the store at once.
		assertEquals("购买成功", game.dialogText);
		assertEquals(1, game.toolCounts[0]);
		assertEquals(10, game.coins);
		ScoreStore store = new ScoreStore();
		assertEquals(10, store.loadScore());
		store.closeStore();

		// Closing the dialog and buying the steal prop again while its count is 1 is refused.
		Phone.press(Phone.FIRE);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.FIRE);
		assertEquals("已存在,无法购买", game.dialogText);
		Phone.press(Phone.FIRE);
		Phone.press(Phone.UP); // the bomb prop, 20 coins
		Phone.press(Phone.FIRE);
		Phone.press(Phone.FIRE);
		assertEquals("金币不够", game.dialogText);
		assertEquals(0, game.toolCounts[2]);
		assertEquals(10, game.coins);
		Phone.press(Phone.RIGHT_SOFT);
		assertEquals(11, game.subState);
	}

	@Test
	public void theInGameMenuResumesShowsHelpAndLeavesToTheMainMenu() {
		Phone.deal();
		Phone.bid(0);
		Phone.press(Phone.LEFT_SOFT);
		assertEquals(7, game.subState);
		Phone.press(Phone.FIRE);
		assertEquals(1, game.subState);
		// The menu's second item opens help, screen state 4; the right soft key returns to the
		// game screen, state 3.
		Phone.press(Phone.LEFT_SOFT);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertEquals(4, game.screenState);
		Phone.press(Phone.RIGHT_SOFT);
		assertEquals(3, game.screenState);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.DOWN);
		Phone.press(Phone.FIRE);
		assertEquals(2, game.screenState);
		assertEquals(0, game.menuIndex);
	}
}
