/*
 * Holds one seat's hand as index-aligned vectors of card values and sheet rows, and draws it and
 * the other seats using the static images and screen size in CardGameCanvas. paintHand draws a
 * deal in progress, showing cards 0 through show_n of each seat. paintCards draws this player's
 * hand with raised selections, the cursor mark and the give-up button. paintBottom places
 * bottomCards by seat. Every face-up card goes through drawCard, which clips one 14 by 19 cell out
 * of the card sheet; cards sit 9 pixels apart, so they overlap.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CardRenderer {

	/**
	 * Card values, kept index-aligned with cardLevels, which gives each card's row in the card
	 * sheet.
	 */
	public Vector cards = new Vector();

	public Vector cardLevels = new Vector();

	public Vector[] byCount = new Vector[6];

	public Vector[] straights = new Vector[8],pairRuns = new Vector[8],tripleRuns = new Vector[5];

	/**
	 * A 1-based cursor: 1 to cards.size() marks a card, any larger value marks the give-up button,
	 * and 0 or less shows no mark.
	 */
	public int selectedIndex = 17;
	/**
	 * raisedIndexes holds 0-based card indexes that paintCards lifts by 6 pixels.
	 */
	public Vector raisedIndexes = new Vector(), moves = new Vector();
	public Vector bottomCards = new Vector(), bottomLevels = new Vector();
	public int seat = 0, score = 0, bid = -1;

	public CardRenderer(int playerN) {
		seat = playerN;
		cards = new Vector();
		cardLevels = new Vector();

		for (int base = 0; base < byCount.length; base++) {
			byCount[base] = new Vector();
		}
		for (int base = 0; base < straights.length; base++) {
			straights[base] = new Vector();
		}
		for (int base = 0; base < pairRuns.length; base++) {
			pairRuns[base] = new Vector();
		}
		for (int base = 0; base < tripleRuns.length; base++) {
			tripleRuns[base] = new Vector();
		}

		raisedIndexes = new Vector();
		bottomCards = new Vector();
		bottomLevels = new Vector();
		moves = new Vector();

		bid = -1;
		selectedIndex = 17;
	}

	public void paintHand(CardGameCanvas parent, Graphics g, int show_n) {
		// Centers the row at 9 pixels per card; 19 is the card height, which leaves a 9-pixel
		// margin below.
		int hand_left = (CardGameCanvas.screenWidth - cards.size() * 9) / 2;
		int hand_top = CardGameCanvas.screenHeight - 19 - 9;

		System.out.println(9);

		// While dealing, show_n counts up and cards 0 through show_n are drawn; once show_n
		// reaches the hand size, this block draws nothing.
		if (show_n < CardGameCanvas.players[0].cards.size()) {
			for (int base = 0; base <= show_n; base++) {
				drawCard(g, hand_left + base * 9, hand_top, GameCanvas.itemAt(cards, base), GameCanvas.itemAt(cardLevels, base), CardGameCanvas.cardImage);
			}
		}
		// 绘制左右手牌
		int rect_left = 0, rect_top = 38, offset;

		// Vertical step that fits 18 backs below y 38; for example, a 208-pixel-high screen gives
		// (208-69)/18 = 7.
		offset = (CardGameCanvas.screenHeight - 19 - 50) / 18;

		if (show_n < CardGameCanvas.players[2].cards.size()) {
			for (int base = 0; base <= show_n; base++) {
				int top = rect_top + base * offset;
				g.setClip(rect_left, top, 19, 14);
				g.drawImage(CardGameCanvas.horizontalCardImage, rect_left, top, Graphics.LEFT | Graphics.TOP);
			}
		} else {// 反面的手牌
			CardGameCanvas.players[2].paintLeftBacks(g);
		}

		rect_left = CardGameCanvas.screenWidth - 19;
		rect_top = 38;

		if (show_n < CardGameCanvas.players[1].cards.size()) {
			// The right column fills from its last slot upward, so its show_n+1 backs grow up from
			// the bottom of the column.
			for (int base = CardGameCanvas.players[1].cards.size() - 1; base >= CardGameCanvas.players[1].cards.size() - 1 - show_n; base--) {
				int top = rect_top + base * offset;
				g.setClip(rect_left, top, 19, 14);
				g.drawImage(CardGameCanvas.horizontalCardImage, rect_left, top, Graphics.LEFT | Graphics.TOP);
			}
		} else {// 反面的手牌
			CardGameCanvas.players[1].paintRightBacks(g);
		}
	}

	// 绘制自己的手牌、选择标记和放弃按钮
	public void paintCards(Graphics g) {
		// The row is (n-1)*9 pixels plus one full 14-pixel card, because only the last card is
		// fully exposed; for example, 17 cards span 158 pixels.
		int left_pad = (CardGameCanvas.screenWidth - (cards.size() - 1) * 9 - 14) / 2, bottom_pad = CardGameCanvas.screenHeight - 19 - 9, base = 0;

		for (base = 0; base < cards.size(); base++) {
			int top = bottom_pad;
			int left = left_pad + base * 9;
			// The card is lifted 6 pixels for each matching entry in raisedIndexes.
			for (int k = 0; k < raisedIndexes.size(); k++) {
				if (base == GameCanvas.itemAt(raisedIndexes, k)) {
					top -= 6;
				}
			}
			drawCard(g, left, top, GameCanvas.itemAt(cards, base), GameCanvas.itemAt(cardLevels, base), CardGameCanvas.cardImage);
		}

		if (selectedIndex > 0 && selectedIndex <= cards.size()) {
			// Centers the mark over the 9-pixel visible strip of card selectedIndex-1, straddling
			// the card's top edge, and lifts it 6 pixels when that card is raised.
			int left = left_pad + (selectedIndex - 1) * 9 + (9 - CardGameCanvas.markImage.getWidth()) / 2;
			int top = bottom_pad - (CardGameCanvas.markImage.getHeight()) / 2;
			for (int k = 0; k < raisedIndexes.size(); k++) {
				if (selectedIndex - 1 == GameCanvas.itemAt(raisedIndexes, k)) {
					top -= 6;
					break;
				}
			}
			g.setClip(left, top, CardGameCanvas.markImage.getWidth(), CardGameCanvas.markImage.getHeight());
			g.drawImage(CardGameCanvas.markImage, left, top, Graphics.LEFT | Graphics.TOP);
		}
		int width = CardGameCanvas.giveUpImage.getWidth();
		int height = CardGameCanvas.giveUpImage.getHeight();

		g.setClip(CardGameCanvas.screenWidth - width, CardGameCanvas.screenHeight - height - 9, width, height);
		g.drawImage(CardGameCanvas.giveUpImage, CardGameCanvas.screenWidth - width, CardGameCanvas.screenHeight - height - 9, Graphics.LEFT | Graphics.TOP);

		// A cursor past the last card points at the give-up button, and this left edge centers the
		// mark over the button's width.
		if (selectedIndex > cards.size()) {
			int left = CardGameCanvas.screenWidth - (width + CardGameCanvas.markImage.getWidth()) / 2;
			int top = bottom_pad - (CardGameCanvas.markImage.getHeight()) / 2;
			g.setClip(left, top, CardGameCanvas.markImage.getWidth(), CardGameCanvas.markImage.getHeight());
			g.drawImage(CardGameCanvas.markImage, left, top, Graphics.LEFT | Graphics.TOP);
		}
	}

	public void paintBottom(Graphics g) {
		int left = 0, top = 0;
		// The offset splits the middle area into quarters that set the heights for seats 1 and 2;
		// any other seat leaves left and top at 0.
		int offset = (CardGameCanvas.screenHeight - 76 - 18 - 20) / 4;
		switch (this.seat) {
			case 0:
				left = (CardGameCanvas.screenWidth - (bottomCards.size()) * 9) / 2;
				top = CardGameCanvas.screenHeight - 38 - 9 - 10;
				break;
			case 1:
				// Right-aligned so that the last card ends 5 pixels left of the 19-pixel right
				// column.
				left = CardGameCanvas.screenWidth - 19 - 5 - (bottomCards.size() - 1) * 9 - 14;
				top = 9 + offset * 2;
				break;
			case 2:
				left = 24;
				top = 9 + offset * 3 + 19;
				break;
			default:
				break;
		}

		for (int base = 0; base < bottomCards.size(); base++) {
			drawCard(g, left + base * 9, top, GameCanvas.itemAt(bottomCards, base), GameCanvas.itemAt(bottomLevels, base), CardGameCanvas.cardImage);
		}
	}

	public void drawCard(Graphics g, int left, int top, int base, int level, Image image) {
		g.setClip(left, top, 14, 19);

		// The two jokers, 16 and 17, share sheet columns 0 and 1 with values 3 and 4, so only
		// level tells them apart.
		if (base == 16 || base == 17) {
			base -= 13;
		}
		// Shifts the sheet so that the wanted cell lands in the clip at column value-3 and row
		// level; for example, value 10 at level 2 draws the sheet at left-98, top-38.
		g.drawImage(image, left - (base - 3) * 14, top - level * 19, Graphics.LEFT | Graphics.TOP);

	}

	public void paintRightBacks(Graphics g) {
		int rect_left = CardGameCanvas.screenWidth - 19;
		int rect_top = 38;

		int offset = (CardGameCanvas.screenHeight - 19 - 50) / 18;
		// Centers the column among 18 slots; with 17 cards and a 7-pixel step, the top moves down
		// (18-17)*7/2 = 3 pixels.
		rect_top += (18 - cards.size()) * offset / 2;

		// Drawn last to first, so lower-indexed backs paint over the ones after them where they
		// overlap.
		for (int base = cards.size() - 1; base >= 0; base--) {
			g.setClip(rect_left, rect_top + offset * base, 19, 14);
			g.drawImage(CardGameCanvas.horizontalCardImage, rect_left, rect_top + offset * base, Graphics.LEFT | Graphics.TOP);
		}
	}

	public void paintLeftBacks(Graphics g) {
		int rect_left = 0;
		int rect_top = 38;

		int offset = (CardGameCanvas.screenHeight - 19 - 50) / 18;
		rect_top += (18 - cards.size()) * offset / 2;

		// Drawn first to last, which stacks the backs the opposite way from paintRightBacks.
		for (int base = 0; base < cards.size(); base++) {
			g.setClip(rect_left, rect_top + offset * base, 19, 14);
			g.drawImage(CardGameCanvas.horizontalCardImage, rect_left, rect_top + offset * base, Graphics.LEFT | Graphics.TOP);
		}
	}
}
