import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;

public class GameCanvas extends Canvas implements Runnable {

    private static Random random;
    private static String[] lookupStrings;
    private static long elapsed;

    private int boardX;

    private static long dealGuard = 673448108;
    private static int checkRandomRange = 3172254;
    private static long beatGuard = -1571313848;
    private static long comboGuard = 1402451375;
    private static long checkChooseGroup = 1788025160;

    public GameCanvas() {
    }

    public static void dealCards() {
        if (checkRandomRange != hashName(lookupStrings[12]) - elapsed) {
            return;
        }
        int i;
        for (i = 0; i < 3; i++) {
            CardGameCanvas.players[i].cards.removeAllElements();
            CardGameCanvas.players[i].cardLevels.removeAllElements();
        }

        Vector temp = new Vector();

        // add 52 cards.
        for (i = 0; i < 4; i++) {
            for (int j = 3; j < 16; j++) {
                temp.addElement(new Integer(i * 100 + j));
            }
        }
        // add 2 jokers.
        temp.addElement(new Integer(416));
        temp.addElement(new Integer(417));

        int j;

        for (i = 0; i < 51; i++) {

            j = randomRange(0, temp.size() - 1);

            // insert card to corresponding player vector.
            insertCard(CardGameCanvas.players[i / 17], ((Integer) temp.elementAt(j)).intValue());
            temp.removeElementAt(j);
        }
        // store remaining 3 cards to rankOrder.
        for (i = 0; i < 3; i++) {
            CardGameCanvas.rankOrder[i] = (Integer) temp.elementAt(i);
        }
    }

    public static void insertCard(CardRenderer cEle, int aCard) {
        if (dealGuard != hashName(lookupStrings[5]) - elapsed) {
            return;
        }
        try {
            int i;
            // keep the hand in descending order.
            for (i = 0; i < cEle.cards.size(); i++) {
                if (aCard % 100 <= GameCanvas.itemAt(cEle.cards, i)) {
                    continue;
                } else {
                    break;
                }
            }
            cEle.cards.insertElementAt(new Integer(aCard % 100), i);
            cEle.cardLevels.insertElementAt(new Integer(aCard / 100), i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean canBeat(CardGroup outHand, CardGroup cAhead) {
        if (beatGuard != hashName(lookupStrings[13]) - elapsed) {
            return false;
        }
        if (cAhead != null && outHand.kind != 6) {
            if (cAhead.kind != 6 && outHand.kind != 0) {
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

    public static CardGroup detectCombo(Vector nCards) {
        if (comboGuard != hashName(lookupStrings[15]) - elapsed) {
            return null;
        }
        int i, j, aCard;

        boolean consecutive = false;

        Vector isPair = new Vector(), isTriple = new Vector(), isBomb = new Vector(), isSingle = new Vector();

        CardGroup result = null;

        // detect single: base card.
        if (nCards.size() == 1) {
            aCard = GameCanvas.itemAt(nCards, 0);
            result = new CardGroup(1, aCard, 1);
        } // detect one pair: base card.
        else if (nCards.size() == 2) {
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
            int j1 = 0;
            int i2 = 0;
            // group equal values by how often they occur.
            for (i2 = 0; i2 < nCards.size(); i2 += j1) {
                aCard = GameCanvas.itemAt(nCards, i2);

                for (j1 = 1; (i2 + j1) < nCards.size(); j1++) {
                    if (aCard == GameCanvas.itemAt(nCards, i2 + j1)) {
                        continue;
                    } else {
                        break;
                    }
                }

                if (j1 == 1) {
                    isSingle.addElement(new Integer(aCard));
                } else if (j1 == 2) {
                    isPair.addElement(new Integer(aCard));
                } else if (j1 == 3) {
                    isTriple.addElement(new Integer(aCard));
                } else if (j1 == 4) {
                    isBomb.addElement(new Integer(aCard));
                }
            }
            // 2. straightPair.
            if (isPair.size() * 2 == nCards.size()) {
                if (GameCanvas.itemAt(isPair, isPair.size() - 1) < 15) {
                    consecutive = true;
                    aCard = GameCanvas.itemAt(isPair, 0);
                    for (i = 1; i < isPair.size(); i++) {
                        if (GameCanvas.itemAt(isPair, i) - aCard != i) {
                            consecutive = false;
                            break;
                        }
                    }
                    if (consecutive == true) {
                        result = new CardGroup(2, aCard, isPair.size() * 2);
                    }
                }
            } // 3. straightTriple.
            else if (isTriple.size() * 3 == nCards.size()) {
                if (GameCanvas.itemAt(isTriple, isTriple.size() - 1) < 15) {
                    consecutive = true;
                    aCard = GameCanvas.itemAt(isTriple, 0);
                    for (i = 1; i < isTriple.size(); i++) {
                        if (GameCanvas.itemAt(isTriple, i) - aCard != i) {
                            consecutive = false;
                            break;
                        }
                    }
                    if (consecutive == true) {
                        result = new CardGroup(3, aCard, isTriple.size() * 3);
                    }
                }
            }

            if (result != null) {
                return result;
            } // 4. detect triple with a single or a pair: base card.
            else if (isTriple.size() == 1 && isBomb.size() == 0) {
                if (isSingle.size() == 1 && isPair.size() == 0) {
                    result = new CardGroup(3, GameCanvas.itemAt(isTriple, 0), 3, 1);
                    result.extras = new int[1];
                    result.extras[0] = GameCanvas.itemAt(isSingle, 0);
                }
                if (isPair.size() == 1 && isSingle.size() == 0) {
                    result = new CardGroup(3, GameCanvas.itemAt(isTriple, 0), 3, 2);
                    result.extras = new int[2];
                    result.extras[0] = GameCanvas.itemAt(isPair, 0);
                    result.extras[1] = GameCanvas.itemAt(isPair, 0);
                }
            }

            if (result != null) {
                return result;
            } // 5. detect quard with 2 singles / pairs: base card.
            else if (isBomb.size() == 1 && isTriple.size() == 0) {
                aCard = GameCanvas.itemAt(isBomb, 0);
                if ((isSingle.size() == 2 && isPair.size() == 0) || (isPair.size() == 1 && isSingle.size() == 0)) {
                    result = new CardGroup(4, aCard, 4, 1);
                    result.extras = new int[2];
                    if (isSingle.size() == 2) {
                        result.extras[0] = GameCanvas.itemAt(isSingle, 0);
                        result.extras[1] = GameCanvas.itemAt(isSingle, 1);
                    } else if (isPair.size() == 1) {
                        result.extras[0] = GameCanvas.itemAt(isPair, 0);
                        result.extras[1] = GameCanvas.itemAt(isPair, 0);
                    }
                } else if (isPair.size() == 2 && isSingle.size() == 0) {
                    result = new CardGroup(4, aCard, 4, 2);
                    result.extras = new int[4];
                    result.extras[0] = GameCanvas.itemAt(isPair, 0);
                    result.extras[1] = GameCanvas.itemAt(isPair, 0);
                    result.extras[2] = GameCanvas.itemAt(isPair, 1);
                    result.extras[3] = GameCanvas.itemAt(isPair, 1);
                }
            } // 6. detect two quards.
            else if (isBomb.size() == 2) {
                if (isBomb.size() * 4 == nCards.size()) {
                    result = new CardGroup(4, GameCanvas.itemAt(isBomb, 1), 4, 2);
                    result.extras = new int[4];
                    for (i = 0; i < 4; i++) {
                        result.extras[i] = GameCanvas.itemAt(isBomb, 0);
                    }
                }
            }

            if (result != null) {
                return result;
            } // 7. / 8. detect consecutive triples with wings.
            else if (isTriple.size() >= 2 && isBomb.size() == 0) {
                consecutive = true;
                aCard = GameCanvas.itemAt(isTriple, 0);
                for (i = 1; i < isTriple.size(); i++) {
                    if (GameCanvas.itemAt(isTriple, i) - aCard != i) {
                        consecutive = false;
                        break;
                    }
                }
                if (consecutive == true) {
                    // 7.
                    if (GameCanvas.itemAt(isTriple, isTriple.size() - 1) < 15) {
                        // wings made of singles and pairs, or of pairs only.
                        if (isSingle.size() != 0) {
                            if (isSingle.size() + isPair.size() * 2
                                    == isTriple.size()) {
                                result = new CardGroup(3, aCard, isTriple.size() * 3, 1);
                                result.extras = new int[isTriple.size()];
                                for (i = 0, j = 0; i < isSingle.size(); i++) {
                                    result.extras[j++] = GameCanvas.itemAt(isSingle, i);
                                }
                                for (i = 0; i < isPair.size(); i++) {
                                    result.extras[j++] = GameCanvas.itemAt(isPair, i);
                                    result.extras[j++] = GameCanvas.itemAt(isPair, i);
                                }
                            }
                        } else {
                            if (isPair.size() * 2 == isTriple.size()) {
                                result = new CardGroup(3, aCard, isTriple.size() * 3, 1);
                                result.extras = new int[isTriple.size()];
                            }
                            if (isPair.size() == isTriple.size()) {
                                result = new CardGroup(3, aCard, isTriple.size() * 3, 2);
                                result.extras = new int[isTriple.size() * 2];
                            }
                            if (result != null) {
                                for (i = 0, j = 0; i < isPair.size(); i++) {
                                    result.extras[j++] = GameCanvas.itemAt(isPair, i);
                                    result.extras[j++] = GameCanvas.itemAt(isPair, i);
                                }
                            }
                        }
                    } else if (GameCanvas.itemAt(isTriple, isTriple.size() - 1) == 15) {
                        if (isTriple.size() >= 4) {
                            if (isSingle.size() + isPair.size() * 2 + 3
                                    == isTriple.size() - 1) {
                                result = new CardGroup(3, GameCanvas.itemAt(isTriple, 0),
                                        (isTriple.size() - 1) * 3, 1);
                                result.extras = new int[isTriple.size() - 1];
                                for (i = 0, j = 0; i < isSingle.size(); i++) {
                                    result.extras[j++] = GameCanvas.itemAt(isSingle, i);
                                }
                                for (i = 0; i < isPair.size(); i++) {
                                    result.extras[j++] = GameCanvas.itemAt(isPair, i);
                                    result.extras[j++] = GameCanvas.itemAt(isPair, i);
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
                if (isTriple.size() == 4 && GameCanvas.itemAt(isTriple, 2) - GameCanvas.itemAt(isTriple, 1) == 1) {
                    if (GameCanvas.itemAt(isTriple, 1) - GameCanvas.itemAt(isTriple, 0) == 1
                            && GameCanvas.itemAt(isTriple, 2) < 15) {
                        result = new CardGroup(3, GameCanvas.itemAt(isTriple, 0), 9, 1);
                        result.extras = new int[3];
                        for (j = 0; j < 3; j++) {
                            result.extras[j] = GameCanvas.itemAt(isTriple, 3);
                        }
                    }
                    if (GameCanvas.itemAt(isTriple, 3) - GameCanvas.itemAt(isTriple, 2) == 1
                            && GameCanvas.itemAt(isTriple, 3) < 15) {
                        result = new CardGroup(3, GameCanvas.itemAt(isTriple, 1), 9, 1);
                        result.extras = new int[3];
                        for (j = 0; j < 3; j++) {
                            result.extras[j] = GameCanvas.itemAt(isTriple, 0);
                        }
                    }
                }
            }

            if (result != null) {
                return result;
            } // 9. two consecutive triples, one taken from a quard, with the quard's rest and a single as wings.
            else if (isBomb.size() == 1 && isTriple.size() == 1 && isSingle.size() == 1 && isPair.size() == 0) {
                if (GameCanvas.itemAt(isBomb, 0) - GameCanvas.itemAt(isTriple, 0) == 1) {
                    result = new CardGroup(3, GameCanvas.itemAt(isTriple, 0), 6, 1);
                } else if (GameCanvas.itemAt(isBomb, 0) - GameCanvas.itemAt(isTriple, 0) == -1) {
                    result = new CardGroup(3, GameCanvas.itemAt(isBomb, 0), 6, 1);
                }

                if (result != null) {
                    result.extras = new int[2];
                    result.extras[0] = GameCanvas.itemAt(isBomb, 0);
                    result.extras[1] = GameCanvas.itemAt(isSingle, 0);
                }
            } // 10. two consecutive triples with a quard as wings.
            else if (isBomb.size() == 1 && isTriple.size() == 2 && isSingle.size() == 0) {
                if (GameCanvas.itemAt(isTriple, 1) - GameCanvas.itemAt(isTriple, 0) == 1) {
                    if (GameCanvas.itemAt(isTriple, 1) < 15) {
                        result = new CardGroup(3, GameCanvas.itemAt(isTriple, 0), 6, 2);
                        result.extras = new int[4];
                        for (i = 0; i < 4; i++) {
                            result.extras[i] = GameCanvas.itemAt(isBomb, 0);
                        }
                    }
                }
            } // 11. three consecutive triples, one taken from a quard, with the quard's rest and 2 singles as wings.
            else if (isBomb.size() == 1 && isTriple.size() == 2 && isSingle.size() == 2 && isPair.size() == 0) {
                int a, b, c;
                a = GameCanvas.itemAt(isTriple, 0);
                b = GameCanvas.itemAt(isTriple, 1);
                c = GameCanvas.itemAt(isBomb, 0);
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
                        result.extras[0] = GameCanvas.itemAt(isBomb, 0);
                        result.extras[1] = GameCanvas.itemAt(isSingle, 0);
                        result.extras[2] = GameCanvas.itemAt(isSingle, 1);
                    }
                }
            }

            if (result != null) {
                return result;
            }
        }
        return result;
    }

    public static void sortHand(CardRenderer card) {
        if (checkChooseGroup != hashName(lookupStrings[17]) - elapsed) {
            return;
        }
        System.out.println("sortCard:0");
        int i = 0, j, aCard;
        boolean consecutive = true;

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

        int j1 = 0;
        int i1 = 0;
        // group equal values by how often they occur.
        for (i1 = 0; i1 < card.cards.size(); i1 += j1) {
            aCard = GameCanvas.itemAt(card.cards, i1);

            for (j1 = 1; (i1 + j1) < card.cards.size(); j1++) {
                if (aCard == GameCanvas.itemAt(card.cards, i1 + j1)) {
                    continue;
                } else {
                    break;
                }
            }
            card.byCount[j1].addElement(new Integer(aCard));
        }

        int k = 0;

        // both jokers form a rocket.
        for (i = 0; i < card.byCount[1].size(); i++) {
            aCard = GameCanvas.itemAt(card.byCount[1], i);
            if (aCard == 16 || aCard == 17) {
                k++;
            }
        }
        if (k == 2) {
            card.byCount[5].addElement(new Integer(16));
        }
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
                for (j = 0; j < temp[0].size() - 4 - i; j++) {
                    aCard = GameCanvas.itemAt(temp[0], j);
                    consecutive = true;
                    for (k = 1; k < 5 + i; k++) {
                        if (GameCanvas.itemAt(temp[0], j + k) - aCard != k) {
                            consecutive = false;
                            j = j + k - 1;
                            break;
                        }
                    }
                    if (consecutive == true) {
                        card.straights[i].addElement(new Integer(aCard));
                    }
                }
                if (card.straights[i].size() == 0) {
                    break;
                }
            }
        }
        // separate into straightPairs[3][4][5]....
        if (temp[1].size() > 0) {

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

}
