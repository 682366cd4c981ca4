/**
 * Describes one play as a kind code, starting card value, card count, a flag and optional extra
 * card values, which HandAnalyzer.build expands into cards.
 */
public class CardGroup {
	public static int limit = 100;

	public int kind;// 牌型
	public int base, count;
	public int flag = 0;
	public int extras[] = null;

	public CardGroup(int k, int b, int c) {
		kind = k;
		base = b;
		count = c;
		flag = 0;
	}

	public CardGroup(int k, int b, int c, int ex) {
		kind = k;
		base = b;
		count = c;
		flag = ex;
	}

}
