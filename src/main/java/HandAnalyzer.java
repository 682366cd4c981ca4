/*
 * Breaks a list of card values into the patterns a play can use: values grouped by how often they
 * repeat, the joker pair, straights, runs of pairs and runs of triples. build first removes the
 * cards of a given CardGroup from the input list and then runs analyze on what is left. With no
 * CardGroup, the constructor copies the list, so analyze sees all of it. analyze only appends to
 * the result vectors and never clears them.
 */
import java.util.Vector;

public class HandAnalyzer {
	// 记录某种重复的牌有几张

	public Vector[] byCount = new Vector[6];

	/**
	 * straights[n], pairRuns[n] and tripleRuns[n] hold the lowest value of each run that analyze
	 * finds of 5+n singles, 3+n pairs and 2+n triples respectively.
	 */
	public Vector[] straights = new Vector[8],pairRuns = new Vector[8];
	public Vector[] tripleRuns = new Vector[5];

	public CardGroup spec = null;// 牌型

	/**
	 * Cards of spec, which build consumes from the largest end as it matches them in inputCards.
	 */
	public Vector expandedCards = new Vector();

	public Vector inputCards = new Vector();

	public Vector sortedCards = new Vector();

	public HandAnalyzer(CardGroup c, Vector v) {
		// 把需要的Vector实例化
		for (int n = 0; n < byCount.length; n++) {
			byCount[n] = new Vector();
		}
		for (int n = 0; n < straights.length; n++) {
			straights[n] = new Vector();
		}
		for (int n = 0; n < pairRuns.length; n++) {
			pairRuns[n] = new Vector();
		}
		for (int n = 0; n < tripleRuns.length; n++) {
			tripleRuns[n] = new Vector();
		}

		expandedCards = new Vector();
		inputCards = new Vector();
		sortedCards = new Vector();

		spec = c;

		inputCards = v;

		// Without a spec there is nothing to remove, so the whole list is analyzed as given.
		if (c == null) {
			for (int n = 0; n < v.size(); n++) {
				sortedCards.addElement(v.elementAt(n));
			}
		}
	}

	public HandAnalyzer() {
		for (int n = 0; n < byCount.length; n++) {
			byCount[n] = new Vector();
		}
		for (int n = 0; n < straights.length; n++) {
			straights[n] = new Vector();
		}
		for (int n = 0; n < pairRuns.length; n++) {
			pairRuns[n] = new Vector();
		}
		for (int n = 0; n < tripleRuns.length; n++) {
			tripleRuns[n] = new Vector();
		}
	}

	/**
	 * Equal values must sit next to each other in v, because repeats are counted as consecutive
	 * runs.
	 */
	public void analyze(Vector v) {
		int n = 0, k = 0, j = 0, s = 0;
		int base = -1;

		// 按重复次数对牌进行分类，结果在byCount[n]中，n是重复次数
		while (n < v.size()) {
			base = GameCanvas.itemAt(v, n);
			k = 1;
			if (n + k < v.size()) {
				do {
					if (base != GameCanvas.itemAt(v, n + k)) {
						break;
					}
					k += 1;
				} while (n + k < v.size());
			}
			// byCount[k] receives each value that occurs exactly k times; for example, [9,9,9,4]
			// adds 9 to byCount[3] and 4 to byCount[1].
			byCount[k].addElement(new Integer(base));
			n += k;
		}
		n = 0;
		// 单张中同时有大小王时，将王的索引加入byCount[5]
		for (k = 0; k < byCount[1].size(); k++) {
			base = GameCanvas.itemAt(byCount[1], k);
			if (base == 16 || base == 17) {
				n += 1;
			}
		}
		// Slot 5 marks the joker pair, and it is set only when both jokers are singles.
		if (n == 2) {
			byCount[5].addElement(new Integer(16));
		}

		// 出现一到三次的牌放在pools[0]
		// 出现两到三次的牌放在pools[1]
		// 出现三次的牌放在pools[2]
		Vector[] pools = new Vector[3];
		// pools[n] gathers values that occur n+1 to 3 times, in ascending order, leaving out 15,
		// the jokers and four-of-a-kinds; for example, three 5s, two 6s and one 7 give [5,6,7],
		// [5,6] and [5].
		for (n = 0; n < 3; n++) {
			pools[n] = new Vector();
			for (k = n + 1; k < 4; k++) {
				if (byCount[k].size() > 0) {
					// 扩大存储byCount[k]中的牌索引，按从小到大的顺序，以便取出
					for (j = 0; j < byCount[k].size(); j++) {
						// 索引为15，16，17的牌不参与
						base = GameCanvas.itemAt(byCount[k], j);
						if (base == 15 || base == 16 || base == 17) {
							continue;
						}
						// This insertion point keeps the pool sorted and places a value after any
						// equal ones.
						for (s = 0; s < pools[n].size(); s++) {
							if (base < GameCanvas.itemAt(pools[n], s)) {
								break;
							}
						}
						pools[n].insertElementAt(byCount[k].elementAt(j), s);
					}
				}
			}
		}

		// 下面对单张的顺子进行查找
		if (pools[0].size() > 0) {
			for (n = 0; n < straights.length; n++) {
				// The k bound stops where a run of 5+n would pass the pool's end. For example,
				// pool [3,4,5,6,7,9] gives straights[0]=[3]; from k=1 the 9 breaks at j=4 and k
				// jumps past it, then the 6-card check fails and the search stops.
				for (k = 0; k < pools[0].size() - 4 - n; k++) {
					base = GameCanvas.itemAt(pools[0], k);
					for (j = 1; j < 5 + n; j++) {
						if (GameCanvas.itemAt(pools[0], k + j) - base != j) {
							s = 0;
							// Every start before the mismatch would hit the same gap, so the scan
							// resumes just after it.
							k = k + j - 1;
							break;
						}
						s = 1;
					}
					if (s == 1) {
						straights[n].addElement(new Integer(base));
					}
				}
				// If no run of this length exists, no longer run can exist either.
				if (straights[n].size() == 0) {
					break;
				}
			}
		}

		// 下面对连队进行搜寻
		if (pools[1].size() > 0) {
			for (n = 0; n < pairRuns.length; n++) {
				// The same search over pools[1], looking for 3+n consecutive pairs.
				for (k = 0; k < pools[1].size() - 2 - n; k++) {
					base = GameCanvas.itemAt(pools[1], k);
					for (j = 1; j < 3 + n; j++) {
						if (GameCanvas.itemAt(pools[1], k + j) - base != j) {
							s = 0;
							k = k + j - 1;
							break;
						}
						s = 1;
					}
					if (s == 1) {
						pairRuns[n].addElement(new Integer(base));
					}
				}
				if (pairRuns[n].size() == 0) {
					break;
				}
			}
		}

		// 下面对三连进行搜索
		if (pools[2].size() > 0) {
			for (n = 0; n < tripleRuns.length; n++) {
				// The same search over pools[2], looking for 2+n consecutive triples.
				for (k = 0; k < pools[2].size() - 1 - n; k++) {
					base = GameCanvas.itemAt(pools[2], k);
					for (j = 1; j < 2 + n; j++) {
						if (GameCanvas.itemAt(pools[2], k + j) - base != j) {
							s = 0;
							k = k + j - 1;
							break;
						}
						s = 1;
					}
					if (s == 1) {
						tripleRuns[n].addElement(new Integer(base));
					}
				}
				if (tripleRuns[n].size() == 0) {
					break;
				}
			}
		}

	}

	public void build() {
		int n = 0, count = 0, base = 0, k = 0;

		// Expands spec into card values: kind 1 gives count consecutive singles from base, kinds 2
		// and 3 give count/2 pairs and count/3 triples, kinds 4 and 5 give four of base, and kind
		// 6 gives both jokers.
		if (spec != null) {// 打出的牌如果已知的话
			sortedCards.removeAllElements();

			if (spec.kind == 1) {
				for (n = 0; n < spec.count; n++) {
					expandedCards.addElement(new Integer(spec.base + n));
				}
			} else if (spec.kind == 2) {
				for (n = 0; n < spec.count / 2; n++) {
					for (count = 0; count < 2; count++) {
						expandedCards.addElement(new Integer(spec.base + n));
					}
				}
			} else if (spec.kind == 3) {
				for (n = 0; n < spec.count / 3; n++) {
					for (count = 0; count < 3; count++) {
						expandedCards.addElement(new Integer(spec.base + n));
					}
				}
			} else if (spec.kind == 4) {
				for (n = 0; n < 4; n++) {
					expandedCards.addElement(new Integer(spec.base));
				}
			} else if (spec.kind == 5) {
				for (n = 0; n < 4; n++) {
					expandedCards.addElement(new Integer(spec.base));
				}
			} else if (spec.kind == 6) {
				expandedCards.addElement(new Integer(16));
				expandedCards.addElement(new Integer(17));
			}
			if (spec.flag != 0 && spec.extras != null) {
				for (n = 0; n < spec.extras.length; n++) {
					expandedCards.addElement(new Integer(spec.extras[n]));
				}
			}
			// expandedCards中间夹杂着附加牌
			// inputCards是扫描其在单张向量中应出现的元素位置，依次进入sortedCards
		}
		// Only a spec fills expandedCards, so without one this whole step is skipped.
		if (expandedCards.size() > 0) {
			// Extras can be lower than the main cards, so the list is re-sorted ascending by
			// insertion.
			if (spec.flag != 0) {
				Vector newVct = new Vector();

				for (n = 0; n < expandedCards.size(); n++) {
					count = 0;
					base = GameCanvas.itemAt(expandedCards, n);
					for (; count < newVct.size() && base >= GameCanvas.itemAt(newVct, count); count++) {

					}
					newVct.insertElementAt(new Integer(base), count);
				}
				expandedCards = newVct;
			}

			// inputCards must be in descending order, because each card is compared with the
			// largest unmatched spec card; for example, input [10,9,9,5] with spec [9,9] leaves
			// sortedCards as [10,5].
			for (n = 0; n < inputCards.size(); n++) {
				base = GameCanvas.itemAt(inputCards, n);
				k = -1;
				if (expandedCards.size() > 0) {
					k = GameCanvas.itemAt(expandedCards, expandedCards.size() - 1);
				}
				if (base != k) {
					sortedCards.addElement(new Integer(base));
				} else {
					expandedCards.removeElementAt(expandedCards.size() - 1);
				}
			}
		}
		// If spec produced no cards, sortedCards stays cleared and analyze gets an empty list.
		analyze(sortedCards);
	}
}
