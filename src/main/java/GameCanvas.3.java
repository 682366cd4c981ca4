import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;

/**
 * GameCanvas is the main card-game canvas. This part holds the move
 * generation and move selection of the computer players.
 */
public class GameCanvas extends Canvas implements Runnable {

  private static Random random;
  private static String[] lookupStrings;
  private static long elapsed;
  private int counter;
  private static long checkValue3 = -1205560038;
  private static long checkValue19 = 1402451375;

  /**
   * Collects into the hand's move list every card group of the hand that
   * can be played on to the given card group.
   * @param cardGroup the card group to play on to
   * @param cardRenderer the hand from which the moves are generated
   */
  public static void generateMoves(CardGroup cardGroup, CardRenderer cardRenderer) {
    if (checkValue19 != hashName(lookupStrings[19])-elapsed) return ;
    HandAnalyzer moveGroup = null;
    CardGroup movePrerequisite = null;
    Vector v = new Vector();
    Vector vlev = new Vector();
    for (int i = 0; i < cardRenderer.cards.size(); ++ i) {
      v.addElement(cardRenderer.cards.elementAt(i));
      vlev.addElement(cardRenderer.cardLevels.elementAt(i));
    }
    if (cardRenderer.byCount[5].size() > 0) {
      movePrerequisite = new CardGroup(6, 16, 2);
      moveGroup = new HandAnalyzer(movePrerequisite, cardRenderer.cards);
      cardRenderer.extraCards.addElement(moveGroup);
    }

    if (cardGroup.kind == 5 || cardGroup.kind == 6) {
    }
    else {
      // Offer every bomb
      for (int i = 0; i < cardRenderer.byCount[4].size(); ++ i) {
        int b = itemAt(cardRenderer.byCount[4], i);
        movePrerequisite = new CardGroup(5, b, 4);
        moveGroup = new HandAnalyzer(movePrerequisite, cardRenderer.cards);
        cardRenderer.extraCards.addElement(moveGroup);
      }
      if (cardRenderer.byCount[5].size() > 0) {
        // Generate a rocket
        movePrerequisite = new CardGroup(6, 16, 2);
        moveGroup = new HandAnalyzer(movePrerequisite, cardRenderer.cards);
        cardRenderer.extraCards.addElement(moveGroup);
      }
    }

    if (cardGroup.kind == 1) {
      if (cardGroup.count == 1) {
        if (cardGroup.base < 15) { // Generate 2s in the closest range
          for (int i = 0; i < 2; ++ i) {
            for (int j = 0; j < cardRenderer.byCount[2+i].size(); ++ j) {
              if (itemAt(cardRenderer.byCount[2+i], j) == 15) {
                movePrerequisite = new CardGroup(1, 15, 1);
                moveGroup = new HandAnalyzer(movePrerequisite, cardRenderer.cards);
                cardRenderer.extraCards.addElement(moveGroup);
              }
            }
          }
        }
        for (int i = 0; i < cardRenderer.byCount[1].size(); ++ i) {
          int b = itemAt(cardRenderer.byCount[1], i);
          if (b > cardGroup.base) {
            movePrerequisite = new CardGroup(1, b, 1);
            moveGroup = new HandAnalyzer(movePrerequisite, cardRenderer.cards);
            cardRenderer.extraCards.addElement(moveGroup);
          }
        }
      }
      else { // Straights
        for (int i = 0; i < cardRenderer.straights[cardGroup.count - 5].size(); ++ i) {
          int b = itemAt(cardRenderer.straights[cardGroup.count - 5], i);
          if (b > cardGroup.base) {
            movePrerequisite = new CardGroup(1, b, cardGroup.count);
            moveGroup = new HandAnalyzer(movePrerequisite, cardRenderer.cards);
            cardRenderer.extraCards.addElement(moveGroup);
          }
        }
      }
    }
    else if (cardGroup.kind == 2) {
      if (cardGroup.count == 2) {
        for (int i = 0; i < cardRenderer.byCount[2].size(); ++ i) {
          int b = itemAt(cardRenderer.byCount[2], i);
          if (b > cardGroup.base) {
            movePrerequisite = new CardGroup(2, b, 2);
            moveGroup = new HandAnalyzer(movePrerequisite, cardRenderer.cards);
            cardRenderer.extraCards.addElement(moveGroup);
          }
        }
        for (int i = 0; i < cardRenderer.byCount[3].size(); ++ i) {
          int b = itemAt(cardRenderer.byCount[3], i);
          if (b > cardGroup.base) {
            movePrerequisite = new CardGroup(2, b, 2);
            moveGroup = new HandAnalyzer(movePrerequisite, cardRenderer.cards);
            cardRenderer.extraCards.addElement(moveGroup);
          }
        }
      }
      else { // Pair runs
        for (int i = 0; i < cardRenderer.pairRuns[cardGroup.count / 2 - 3].size(); ++ i) {
          int b = itemAt(cardRenderer.pairRuns[cardGroup.count / 2 - 3], i);
          if (b > cardGroup.base) {
            movePrerequisite = new CardGroup(2, b, cardGroup.count);
            moveGroup = new HandAnalyzer(movePrerequisite, cardRenderer.cards);
            cardRenderer.extraCards.addElement(moveGroup);
          }
        }
      }
    }
    else if (cardGroup.kind == 3 && cardGroup.flag == 0) { // Triple runs w/o kickers
      if (cardGroup.count == 3) {
        for (int i = 0; i < cardRenderer.byCount[3].size(); ++ i) {
          int b = itemAt(cardRenderer.byCount[3], i);
          if (b > cardGroup.base) {
            movePrerequisite = new CardGroup(3, b, 3);
            moveGroup = new HandAnalyzer(movePrerequisite, cardRenderer.cards);
            cardRenderer.extraCards.addElement(moveGroup);
          }
        }
      }
      else { // Straights
        for (int i = 0; i < cardRenderer.tripleRuns[cardGroup.count / 3 - 2].size(); ++ i) {
          int b = itemAt(cardRenderer.tripleRuns[cardGroup.count / 3 - 2], i);
          if (b > cardGroup.base) {
            movePrerequisite = new CardGroup(3, b, cardGroup.count);
            moveGroup = new HandAnalyzer(movePrerequisite, cardRenderer.cards);
            cardRenderer.extraCards.addElement(moveGroup);
          }
        }
      }
    }
    else if (cardGroup.kind == 5) {
      for (int i=0; i < cardRenderer.byCount[4].size(); ++ i) {
        int b=itemAt(cardRenderer.byCount[4], i);
        if (b > cardGroup.base) {
          movePrerequisite = new CardGroup(5, b, 4);
          moveGroup = new HandAnalyzer(movePrerequisite, cardRenderer.cards);
          cardRenderer.extraCards.addElement(moveGroup);
        }
      }
    }

    // Find triples with add-ons
    if (cardGroup.kind == 3 && cardGroup.count == 3 && cardGroup.flag != 0) {
      for (int i = 0; i < cardRenderer.byCount[3].size(); ++ i) {
        int b = itemAt(cardRenderer.byCount[3], i);
        if (b > cardGroup.base) {
          if (cardGroup.flag == 1) {
            if (cardRenderer.byCount[1].size() > 0) {
              int h = itemAt(cardRenderer.byCount[1], cardRenderer.byCount[1].size()-1);
              if (h >= 15 && (cardRenderer.byCount[2].size() != 0 || cardRenderer.byCount[3].size() != 0)) { // Select a different card
                int alt=-1;
                if (cardRenderer.byCount[2].size() != 0) {
                  alt=itemAt(cardRenderer.byCount[2], cardRenderer.byCount[2].size()-1);
                }
                else if (cardRenderer.byCount[3].size() != 0) {
                  alt=itemAt(cardRenderer.byCount[3], cardRenderer.byCount[3].size()-1);
                }
                if (alt !=-1) {
                  movePrerequisite=new CardGroup(3, b, 3, 1);
                  movePrerequisite.extras= new int[1];
                  movePrerequisite.extras[0] = alt;
                  moveGroup = new HandAnalyzer(movePrerequisite, cardRenderer.cards);
                  cardRenderer.extraCards.addElement(moveGroup);
                }
              }
              else {
                movePrerequisite=new CardGroup(3, b, 3, 1);
                movePrerequisite.extras= new int[1];
                movePrerequisite.extras[0] = h;
                moveGroup = new HandAnalyzer(movePrerequisite, cardRenderer.cards);
                cardRenderer.extraCards.addElement(moveGroup);
              }
            }
            else if (cardRenderer.byCount[2].size() > 0) { // Break a pair
              int hd = itemAt(cardRenderer.byCount[2], cardRenderer.byCount[2].size()-1);
              movePrerequisite=new CardGroup(3, b, 3, 1);
              movePrerequisite.extras= new int[1];
              movePrerequisite.extras[0] = hd;
              moveGroup = new HandAnalyzer(movePrerequisite, cardRenderer.cards);
              cardRenderer.extraCards.addElement(moveGroup);
            }
            else if (cardRenderer.byCount[3].size() > 0) { // Break a triple
              int ht = itemAt(cardRenderer.byCount[3], cardRenderer.byCount[3].size()-1);
              movePrerequisite=new CardGroup(3, b, 3, 1);
              movePrerequisite.extras= new int[1];
              movePrerequisite.extras[0] = ht;
              moveGroup = new HandAnalyzer(movePrerequisite, cardRenderer.cards);
              cardRenderer.extraCards.addElement(moveGroup);
            }
          }
          else if (cardGroup.flag == 2) {
            int hd = -1;
            if (cardRenderer.byCount[2].size() > 0) {
              hd = itemAt(cardRenderer.byCount[2], cardRenderer.byCount[2].size()-1);
            }
            if (hd !=-1) {
              movePrerequisite=new CardGroup(3, b, 3, 2);
              movePrerequisite.extras= new int[2];
              movePrerequisite.extras[0] = hd;
              movePrerequisite.extras[1] = hd;
              moveGroup = new HandAnalyzer(movePrerequisite, cardRenderer.cards);
              cardRenderer.extraCards.addElement(moveGroup);
            }
          }
        }
      }
    }
    // Find quads with add-ons
    else if (cardGroup.kind == 4 && cardGroup.count == 4 && cardGroup.flag != 0) {
      for (int i=0; i<cardRenderer.byCount[4].size(); ++i) {
        int b=itemAt(cardRenderer.byCount[4], i);
        if (b>cardGroup.base) {
          if (cardGroup.flag==1) {
            if (cardRenderer.byCount[1].size() >= 2 && itemAt(cardRenderer.byCount[1], cardRenderer.byCount[1].size()-2) < 15) {
              movePrerequisite=new CardGroup(4, b, 4, 1);
              movePrerequisite.extras=new int[2];
              movePrerequisite.extras[0]=itemAt(cardRenderer.byCount[1], cardRenderer.byCount[1].size()-1);
              movePrerequisite.extras[1]=itemAt(cardRenderer.byCount[1], cardRenderer.byCount[1].size()-2);
              moveGroup = new HandAnalyzer(movePrerequisite, cardRenderer.cards);
              cardRenderer.extraCards.addElement(moveGroup);
            }
          }
          else if (cardGroup.flag==2) {
            if (cardRenderer.byCount[2].size() >= 2) {
              movePrerequisite=new CardGroup(4, b, 4, 2);
              movePrerequisite.extras=new int[4];
              movePrerequisite.extras[0]=itemAt(cardRenderer.byCount[2], cardRenderer.byCount[2].size()-1);
              movePrerequisite.extras[1]=itemAt(cardRenderer.byCount[2], cardRenderer.byCount[2].size()-1);
              movePrerequisite.extras[2]=itemAt(cardRenderer.byCount[2], cardRenderer.byCount[2].size()-2);
              movePrerequisite.extras[3]=itemAt(cardRenderer.byCount[2], cardRenderer.byCount[2].size()-2);
              moveGroup = new HandAnalyzer(movePrerequisite, cardRenderer.cards);
              cardRenderer.extraCards.addElement(moveGroup);
            }
          }
        }
      }
    }
    // Find triple runs with add-ons
    else if (cardGroup.kind == 3 && cardGroup.count >= 6 && cardGroup.flag != 0) {
      for (int i=0; i<cardRenderer.tripleRuns[cardGroup.count/3-2].size(); ++i) {
        int b=itemAt(cardRenderer.tripleRuns[cardGroup.count/3-2],i);
        if (b > cardGroup.base) {
          if (cardGroup.flag==1) {
            if (cardRenderer.byCount[1].size() >= cardGroup.count/3 && itemAt(cardRenderer.byCount[1], cardRenderer.byCount[1].size()-cardGroup.count/3) < 15) {
              movePrerequisite=new CardGroup(3, b, cardGroup.count, 1);
              movePrerequisite.extras=new int[cardGroup.count/3];
              int count=0;
              for (int j=1; j<=cardGroup.count/3; ++j) {
                movePrerequisite.extras[count++] = itemAt(cardRenderer.byCount[1], cardRenderer.byCount[1].size()-j);
              }
              moveGroup = new HandAnalyzer(movePrerequisite, cardRenderer.cards);
              cardRenderer.extraCards.addElement(moveGroup);
            }
          }
          else if (cardGroup.flag==2) {
            if (cardRenderer.byCount[2].size() >= cardGroup.count/3) {
              movePrerequisite=new CardGroup(3, b, cardGroup.count, 2);
              movePrerequisite.extras=new int[cardGroup.count*2/3];
              int count=0;
              for (int j=1; j<=cardGroup.count/3; ++j) {
                movePrerequisite.extras[count++] = itemAt(cardRenderer.byCount[2], cardRenderer.byCount[2].size()-j);
                movePrerequisite.extras[count++] = itemAt(cardRenderer.byCount[2], cardRenderer.byCount[2].size()-j);
              }
              moveGroup = new HandAnalyzer(movePrerequisite, cardRenderer.cards);
              cardRenderer.extraCards.addElement(moveGroup);
            }
          }
        }
      }
    }

    // Work out the hand left over without bombs and triples, and the cards covered by straights
    if (cardGroup.kind == 1 && cardGroup.count == 1) {
      Vector rest=new Vector();
      Vector seqrest=new Vector();
      Vector seqcards=new Vector();
      Vector keep=new Vector();

      if (cardRenderer.straights[0].size() > 0) {
        for (int i = 0; i < cardRenderer.cards.size(); ++ i) {
          rest.addElement(cardRenderer.cards.elementAt(i));
        }
        moveGroup = new HandAnalyzer(null, rest);
        moveGroup.removeGroup();
        HandAnalyzer counter = new HandAnalyzer();
        counter.countCards(rest);
        // Take out the bombs
        for (int i = 0; i < counter.byCount[4].size(); ++ i) {
          movePrerequisite = new CardGroup(5, itemAt(counter.byCount[4], i), 4);
          moveGroup = new HandAnalyzer(movePrerequisite, rest);
          moveGroup.removeGroup();
          rest = moveGroup.remaining;
        }
        // Take out the rocket
        if (counter.byCount[5].size() > 0) {
          movePrerequisite = new CardGroup(6, 16, 2);
          moveGroup = new HandAnalyzer(movePrerequisite, rest);
          moveGroup.removeGroup();
          Vector remaining = moveGroup.remaining;
        }
        for (int i = 0; i < moveGroup.remaining.size(); ++ i) {
          seqrest.addElement(moveGroup.remaining.elementAt(i));
        }
        new HandAnalyzer(null, seqrest).removeGroup();
        // Take out the triples
        for (int i = 0; i < moveGroup.byCount[3].size(); ++ i) {
          int b = itemAt(moveGroup.byCount[3], i);
          movePrerequisite = new CardGroup(3, b, 3);
          HandAnalyzer tripleGroup = new HandAnalyzer(movePrerequisite, seqrest);
          tripleGroup.removeGroup();
          seqrest = tripleGroup.remaining;
        }
        // Compile all cards in sequences
        for (int i = 0; i < cardRenderer.straights.length; ++ i) {
          for (int j = 0; j < cardRenderer.straights[i].size(); ++ j) {
            for (int k = 0; k < 5 + i; ++ k) {
              seqcards.addElement(new Integer(itemAt(cardRenderer.straights[i], j) + k));
            }
          }
        }
        keep.addElement(seqcards.elementAt(0));
        for (int j=0; j<seqcards.size(); ++j) {
          int addCard=itemAt(seqcards, j);
          boolean found=false;
          for (int k=0; k<keep.size(); ++k) {
            if (addCard == itemAt(keep, k)) {
              found=true;
              break;
            }
          }
          if (!found) {
            keep.addElement(seqcards.elementAt(j));
          }
        }
      }
    }
}

  /**
   * Determines the move the computer would make when playing on a given
   * card group.
   * @param oldcg the card group to play on to
   * @param th the hand from which a move is generated
   * @param ip the index of the player to make a move
   * @return The analyzer object with a move in it
   */
  public static HandAnalyzer chooseMove(CardGroup oldcg, CardRenderer th, int ip) {
    if (checkValue3 != hashName(lookupStrings[3])-elapsed) return null;
    CardGroup movePrerequisite;
    HandAnalyzer partnerBest = null;
    // Last two cards
    if (th.cards.size() == 2 && itemAt(th.cards,0) == 17 && itemAt(th.cards,1) == 16) {
      // Declare a rocket
      movePrerequisite = new CardGroup(6,16,2);
      return new HandAnalyzer(movePrerequisite, th.cards);
    }

    int partner = -1;
    if (th.seat != CardGame.instance.currentPlayer) {
      if (CardGame.instance.currentPlayer != 0) {
        partner = 0;
      }
      else {
        if (th.seat == 1) {
          partner = 2;
        }
        else if (th.seat == 2) {
          partner = 1;
        }
      }
    }
    sortHand(th);
    th.extraCards.removeAllElements();
    try {
      generateMoves(oldcg, th);
    }
    catch (Exception e) {
      th.extraCards.removeAllElements();
    }
    if (partner != -1) {
      sortHand(CardGame.players[partner]);
      CardGame.players[partner].extraCards.removeAllElements();
      try {
        generateMoves(oldcg, CardGame.players[partner]);
      }
      catch (Exception e) {
        CardGame.players[partner].extraCards.removeAllElements();
      }
      if (CardGame.players[partner].extraCards.size() > 0) {
        partnerBest = selectDiscard(CardGame.players[partner]);
      }
    }

    if (th.extraCards.size() == 0) {
      // Nothing to play on to the card group
      if (ip == partner) {
        return null;
      }
      if (partnerBest == null) {
        return chooseForcedMove(oldcg, th, ip);
      }
      if (partnerBest.spec.kind <= 4) {
        return null;
      }
      if (partnerBest.spec.kind >= 5) {
        chooseForcedMove(oldcg, th, ip);
      }
      return null;
    }
    HandAnalyzer best = selectDiscard(th);

    // Keep high cards and bombs back while the hand still has many cards
    if ((best.spec.base == 15 || best.spec.kind >= 5) && (best.spec.count == 2 || best.spec.count == 3 || best.spec.count == 4 || best.spec.count == 5) && (th.byCount[1].size() > 2 || th.byCount[2].size() > 2) && CardGame.players[0].cards.size() > 3) {
      return null;
    }

    // Do not beat the partner with strong cards
    if (ip == partner) {
      if (best.spec.kind >= 5) {
        return null;
      }
      if (best.spec.kind == 3 && best.spec.count >= 6) {
        return null;
      }
      if (best.spec.kind == 3 && best.spec.count == 3 && best.spec.base > 10) {
        return null;
      }
      if (best.spec.kind == 2 && best.spec.count == 2 && best.spec.base >= 14) {
        return null;
      }
      if (best.spec.kind == 2 && best.spec.count >= 6) {
        return null;
      }
      if (best.spec.kind == 1 && best.spec.count >= 5) {
        return null;
      }
      if (best.spec.kind == 1 && best.spec.count == 1 && best.spec.base > 14) {
        return null;
      }
      return best;
    }

    if (best.spec.flag != 0) {
      if (best.spec.kind >= 5) {
        if (partnerBest == null) {
          if (CardGame.players[ip].cards.size() > 13) {
            return null;
          }
          else if (CardGame.players[ip].cards.size() > 10) {
            if (randomRange(1,3) == 1) {
              return best;
            }
            return null;
          }
          else if (CardGame.players[ip].cards.size() > 5) {
            if (randomRange(1,2) == 1) {
              return best;
            }
            return null;
          }
          return best;
        }
        else if (partnerBest.spec.kind < 5) {
          return null;
        }
        else if (partnerBest.spec.kind == 5) {
          // Compare low-level bombs
          if (partnerBest.spec.base > best.spec.base) { // Partner's bomb is bigger
            if (CardGame.players[ip].cards.size() > 13) {
              return null;
            }
            else if (CardGame.players[ip].cards.size() > 10) {
              if (randomRange(1,3) == 1) {
                return best;
              }
              return null;
            }
            else if (CardGame.players[ip].cards.size() > 5) {
              if (randomRange(1,2) == 1) {
                return best;
              }
              return null;
            }
            return best;
          }
          return null;
        }
      }
      else { // Current best hand is normal
        if (partnerBest != null && partnerBest.spec.kind < 5) {
          // Compare new hand
          if (best.spec.base > partnerBest.spec.base) {
            return null;
          }
          return best;
        }
        else if (partnerBest == null) {
          return best;
        }
      }
    }
    // Do not overtake a lower play of the partner with high cards
    if (best.spec.kind == 1 && best.spec.count == 1) {
      if (best.spec.base > 14 && partnerBest != null) {
        if (partnerBest.spec.kind == 1 && partnerBest.spec.count == 1 && partnerBest.spec.base < best.spec.base)
          return null;
        return best;
      }
      return best;
    }
    else if (best.spec.kind == 2 && best.spec.count == 2) {
      if (best.spec.base >= 14 && partnerBest != null) {
        if (partnerBest.spec.kind == 2 && partnerBest.spec.count == 2 && partnerBest.spec.base < best.spec.base)
          return null;
        return best;
      }
      return best;
    }
    else if (best.spec.kind == 3 && best.spec.count == 3) {
      if (best.spec.base >= 14 && partnerBest != null) {
        if (partnerBest.spec.kind == 4 && partnerBest.spec.count == 3 && partnerBest.spec.base < best.spec.base)
          return null;
        return best;
      }
      return best;
    }
    else if (best.spec.kind == 2 && best.spec.count >= 6) {
      if (best.spec.base >= 10 && partnerBest != null) {
        if (partnerBest.spec.kind == 2 && partnerBest.spec.count >= 6 && partnerBest.spec.base <= best.spec.base)
          return null;
        return best;
      }
      return best;
    }
    else if (best.spec.kind == 3 && best.spec.count >= 6) {
      if (best.spec.base >= 10 && partnerBest != null) {
        if (partnerBest.spec.kind == 3 && partnerBest.spec.count >= 9 && partnerBest.spec.base <= best.spec.base)
          return null;
        return best;
      }
      return best;
    }
    // Only break up bombs when needed
    else if (best.spec.kind == 5 && partnerBest == null) {
      if (oldcg.kind >= 5 || (oldcg.kind == 3 && oldcg.count >= 6) || (oldcg.kind == 2 && oldcg.count >= 6) || (oldcg.kind == 1 && oldcg.count >= 5)) {
        if (CardGame.players[ip].cards.size() < 10) {
          if (randomRange(1,3) == 1) {
            return best;
          }
          return null;
        }
        else if (CardGame.players[ip].cards.size() < 6) {
          if (randomRange(1,2) == 1) {
            return best;
          }
          return null;
        }
        else if (CardGame.players[ip].cards.size() < 3) {
          return best;
        }
      }
      else if (oldcg.kind == 1 && oldcg.count == 1) {
        if (CardGame.players[ip].cards.size() > 14) {
          return null;
        }
        else if (CardGame.players[ip].cards.size() > 10) {
          int hp = 0;
          for (int i=0; i<th.byCount[2].size(); ++ i) {
            int card=itemAt(th.byCount[2], i);
            if (card>hp) {
              hp=card;
            }
          }
          if (hp > oldcg.base) {
            best=new HandAnalyzer();
            best.spec = new CardGroup(1, hp, 1);
            return best;
          }
          return null;
        }
        else if (CardGame.players[ip].cards.size() > 4) {
          int hp = 0;
          for (int i=0; i<th.byCount[3].size(); ++ i) {
            int card=itemAt(th.byCount[3], i);
            if (card>hp) {
              hp=card;
            }
          }
          for (int i=0; i<th.byCount[2].size(); ++ i) {
            int card=itemAt(th.byCount[2], i);
            if (card>hp) {
              hp=card;
            }
          }
          if (hp > oldcg.base) {
            best=new HandAnalyzer();
            best.spec = new CardGroup(1, hp, 1);
            return best;
          }
          return null;
        }
        else { // Blitz endgame smartly
          return best;
        }
      }
      else if (oldcg.kind == 2 && oldcg.count == 2) {
        if (CardGame.players[ip].cards.size() > 10) {
          return null;
        }
        else if (CardGame.players[ip].cards.size() > 3) {
          int hp = 0;
          for (int i=0; i<th.byCount[3].size(); ++ i) {
            int card=itemAt(th.byCount[3], i);
            if (card>hp) {
              hp=card;
            }
          }
          if (hp > oldcg.base) {
            best=new HandAnalyzer();
            best.spec = new CardGroup(2, hp, 2);
            return best;
          }
          return null;
        }
        else { // Blitz endgame smartly
          return best;
        }
      }
      else if (oldcg.kind == 3 && oldcg.count == 3) {
        if (CardGame.players[ip].cards.size() > 13 && best.spec.base > 14) {
          return null;
        }
        else { // Blitz endgame smartly
          return best;
        }
      }
    }
    else if (best.spec.kind >= 5 && partnerBest != null) {
      if (partnerBest.spec.kind < 5) {
        return null;
      }
      else if (partnerBest.spec.kind >= 5) { // Continue a bomb war
        if (oldcg.kind >= 4 || (oldcg.kind == 3 && oldcg.count >= 6) || (oldcg.kind == 2 && oldcg.count >= 6) || (oldcg.kind == 1 && oldcg.count >= 5)) {
          if (CardGame.players[ip].cards.size() < 9) {
            if (partnerBest.spec.count < best.spec.count) {
              return null;
            }
            if (randomRange(1,3) == 1) {
              return best;
            }
            return null;
          }
          else if (CardGame.players[ip].cards.size() < 5) {
            if (partnerBest.spec.count < best.spec.count) {
              return null;
            }
            if (randomRange(1,2) == 1) {
              return best;
            }
            return null;
          }
          else if (CardGame.players[ip].cards.size() < 4) {
            return best;
          }
        }
        else if (oldcg.kind == 1 && oldcg.count == 1) {
          if (CardGame.players[ip].cards.size() > 14) {
            return null;
          }
          else if (CardGame.players[ip].cards.size() > 9) {
            int hp = 0;
            for (int i=0; i<th.byCount[2].size(); ++ i) {
              int card=itemAt(th.byCount[2], i);
              if (card>hp) {
                hp=card;
              }
            }
            if (hp > oldcg.base) {
              best=new HandAnalyzer();
              best.spec = new CardGroup(1, hp, 1);
              return best;
            }
            return null;
          }
          else if (CardGame.players[ip].cards.size() > 7) {
            int hp = 0;
            for (int i=0; i<th.byCount[3].size(); ++ i) {
              int card=itemAt(th.byCount[3], i);
              if (card>hp) {
                hp=card;
              }
            }
            for (int i=0; i<th.byCount[2].size(); ++ i) {
              int card=itemAt(th.byCount[2], i);
              if (card>hp) {
                hp=card;
              }
            }
            if (hp > oldcg.base) {
              best=new HandAnalyzer();
              best.spec = new CardGroup(1, hp, 1);
              return best;
            }
            return null;
          }
          else { // Blitz endgame smartly
            return best;
          }
        }
        else if (oldcg.kind == 2 && oldcg.count == 2) {
          if (CardGame.players[ip].cards.size() > 13) {
            return null;
          }
          else if (CardGame.players[ip].cards.size() > 6) {
            int hp = 0;
            for (int i=0; i<th.byCount[3].size(); ++ i) {
              int card=itemAt(th.byCount[3], i);
              if (card>hp) {
                hp=card;
              }
            }
            if (hp > oldcg.base) {
              best=new HandAnalyzer();
              best.spec = new CardGroup(2, hp, 2);
              return best;
            }
            return null;
          }
          else { // Blitz endgame smartly
            return best;
          }
        }
        else if (oldcg.kind == 3 && oldcg.count == 3) {
          if ((CardGame.players[ip].cards.size() > 13) && (best.spec.base > 14)) {
            return null;
          }
          else { // Blitz endgame smartly
            return best;
          }
        }
      }
    }
    return null;
}
}
