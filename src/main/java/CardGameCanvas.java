/*
 * Runs a three-player bidding card game with a landlord on a 240x320 full-screen canvas. A thread
 * calls updateGame roughly every 70 ms and then repaints. screenState picks the top-level screen
 * (loading, splash, main menu, game, in-game help, help, about). During play, subState drives a
 * state machine through shuffling, dealing, bidding, turns, results and the item shop. Key events
 * only raise flags in the static keyState array, which the per-frame update methods read and then
 * clear with clearKeys; most drawing goes through the Graphics kept in screenGraphics, and hands
 * and table cards live in the static players array.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class CardGameCanvas extends FullCanvas implements Runnable {
 /**
  * Stays true while the logo splash is shown; paint sets it false at splashTimer 60, and
  * keyPressed ignores every key until then.
  */
 public boolean running = true;
 public Image[] splashImages = null;
 public Image coverImage = null;
 public Image[] menuImages = null;
 public Image[] extraImages = null;
 public Image[] playerImages = null;
 public Image loadingImage = null;
 public Image frameImage = null;
 public Image backgroundImage = null;
 /**
  * Loaded in this order into logoImages by the constructor: entries 0 and 1 are the two splash
  * logos, entry 2 is the about-screen backdrop and entry 3 the help-screen backdrop.
  */
 public String[] logoFileNames = {"logo0.png", "logo1.png","aboul.png","help.png"};
 public Image[] logoImages;
 public static Image giveUpImage = null;
 public static Image markImage = null;
 public Image trayImage = null;
 public Image winImage = null;
 public Image failImage = null;
 public Image spareImage = null;
 public Image resultBackground = null;
 public static Image cardImage = null;
 public static Image horizontalCardImage = null;
 public static Image verticalCardImage = null;
 public static int imageX;
 public static int imageY;
 public static Graphics screenGraphics;
 public static int frameCounter = 0;
 /**
  * One slot per logical key, written by keyPressed and zeroed by clearKeys: 0 up/2, 1 down/8, 2
  * left/4, 3 right/6, 4 fire/5, 5 key 0, 15 soft key -7, 16 soft key -6, 17 pound, 18 star; 6 to 9
  * hold keys 3, 9, 1 and 7.
  */
 public static byte[] keyState = new byte[19];
 public static byte[] keyStatePending = new byte[19];
 public int menuIndex = 0;
 /**
  * During dealing, one more card of the human hand is revealed every cardsPerStep frames, so a
  * 17-card hand takes 34 frames.
  */
 public int cardsPerStep = 2;
 public int stepCounter = 0;
 public int waitCounter = 0;
 /**
  * In subState 0, advanceTurn runs once waitCounter exceeds this value, which means after 4
  * frames.
  */
 public int waitLimit = 3;
 public int timer = 0;
 /**
  * Pause, in frames, after a computer player's move or the human's pass before the next turn;
  * status messages stay up for twice this value.
  */
 public int timerLimit = 6;
 /**
  * The shuffle, draw and landlord-announcement phases each last shuffleLimit + 1 frames, because
  * each one advances only when shuffleTimer exceeds 16.
  */
 public int shuffleLimit = 16;
 public int shuffleTimer = 0;
 /**
  * Seat whose turn it is: 0 is the human, 1 the next player drawn on the right, 2 the previous
  * player drawn on the left; -1 before the landlord is chosen.
  */
 public int turnIndex = -1;
 /**
  * Seat that made the play now on the table; when play comes back round to this seat, it leads
  * freely instead of having to beat lastPlay.
  */
 public int leadIndex = -1;
 /**
  * Bidding cursor over the four options 3 points, 2 points, 1 point and pass; it wraps within
  * 0..3.
  */
 public int choiceIndex = 0;
 public boolean restartPending = false;
 public static CardGameCanvas instance;
 public static int screenWidth = 240;
 public static int screenHeight = 320;
 private boolean unusedFlag = false;
 /**
  * Shared by every method here; index 0 holds the human hand, and the index also picks the
  * right-hand or left-hand face-down drawing in paint.
  */
 public static CardRenderer[] players = { new CardRenderer(0), new CardRenderer(1), new CardRenderer(2) };
 public String[] playerNames = {"玩 家", "下 家", "上家"};
 public String[] rankLabels = {"NO.1", "NO.2", "NO.3"};
 public int savedMode = 0;
 public int defaultMode = 1;
 public int winnerIndex = -1;
 public int playerWon = 0;
 public int landlord = -1;
 /**
  * The three extra cards that the landlord receives once bidding ends.
  */
 public static int[] landlordCards = new int[3];
 /**
  * Current table play that the next player must beat; a group built as (0, 0, 0) stands for an
  * empty table.
  */
 public CardGroup lastPlay = new CardGroup(0, 0, 0);
 public int landlordBid = 0;
 /**
  * Doubled each time a play of kind 5 or higher is made, and used as a factor in scoreRound.
  */
 public int multiplier = 1;
 public Image[] toolImages = null;
 public Image handImage = null;
 public Image[] buyImages = null;
 public int coins = 0;
 /**
  * Coin cost of each of the three tools, in the same order as toolCounts and helpTexts.
  */
 public int[] buyPrices = {30, 25, 20};
 /**
  * How many of each tool the human holds: 0 is the card-steal tool, 1 the reshuffle tool, 2 the
  * bomb tool; the shop refuses to sell a tool while its count is above zero.
  */
 public int[] toolCounts = {1, 1, 1};
 public int buyIndex = 0;
 public int unusedCounter = 0;
 public Marquee messageBox;
 public boolean inBuyDialog = false;
 public int yesNoIndex = 0;
 public boolean purchaseDone = false;
 public String statusText = "";
 public int pauseMenuIndex = 0;
 public int spareIndex = 1;
 public int spareOffset = -2;
 public int idleTimer = 0;
 public int spareFlag = 1;
 public boolean firstRun = true;
 public String toolHelpText = "偷牌:(按#键使用)\n将其他两家最大的一张手牌和你手中最小的手牌交换;\n换牌:(按0键使用)\n三家手牌混到一起重新洗牌后再按照原先各家手牌数量发给各家;\n炸弹:(按*键使用)\n能管所有牌型";
 public MidiPlayer music;
 private boolean pendingFlag = false;
 public boolean soundOn = true;
 public int splashTimer;
 public boolean exitChosen;
 public int spareCounter = 0;
 public int spareSize = 43;
 public int spareOffsetTwo = 0;
 public int scrollLimit = 86;
 public int spareLimit = 86;
 public int spareHeight = 72;
 public int spareGap = 20;
 /**
  * Starts at screen width, which is greater than scrollLimit, so updateMenu keeps counting
  * idleTimer from the start.
  */
 public int scrollX = screenWidth;
 public int[] toolX = {3, 60, 90, 117, 146};
 public int[] toolY = {0, 0, 3, 3, 3};
 /**
  * The bottom bar on the losing result screen spans 236 px, with a 2 px margin on each side.
  */
 public int barX = 2, barY = 298, barWidth = screenWidth - barX * 2, barHeight = 20;
 public String[] barLabels = {"继续游戏", "购买道具"};
 public static Font barFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
 public int barLabelWidth = barFont.charsWidth(barLabels[0].toCharArray(), 0, barLabels[0].length());
 public int barFontHeight = barFont.getHeight();
 public int barPadding = 3;
 public String[] helpTexts = {"将其他两家最大的一张手牌和你手中最小的手牌交换,<右软键返回>", "三家手牌混到一起重新洗牌，之后再按照原先各家手牌数量发给各家,<右软键返回>", "这个炸弹道具可以在牌局进行中使用，牌形大小比普通四张牌组成的炸弹大，比大小王组成的炸弹小,道具炸弹不作分数翻倍计算,<右软键返回>"};
 public String dialogText = "";
 public int dialogPadding = 6;
 public int spareMargin = 3;
 public int dialogTextWidth = screenWidth - dialogPadding * 2;
 public String backLabel = "返回";
 /**
  * titleFont is declared further down, but it is static, so it is already set when this instance
  * field initializer runs.
  */
 public int backLabelWidth = titleFont.stringWidth(backLabel);
 public int backLabelHeight = titleFont.getHeight();
 public int backX = screenWidth - backLabelWidth;
 public int backY = screenHeight - backLabelHeight;
 public int helpBoxX = 23, helpTextY = 66, helpBoxY = 33, helpBoxWidth = screenWidth - helpBoxX * 2, helpBoxHeight = screenHeight - helpBoxY * 2;
 public int buyIconWidth = 42, rowHeight = 16;
 public int buyBoxWidth = 100, buyBoxHeight = rowHeight * 7;
 public int buyBoxX = (screenWidth - buyBoxWidth) / 2;
 public int buyBoxY = (screenHeight - buyBoxHeight) / 2;
 public int buyIconX = buyBoxX + 13, buyCursorX = buyIconX + buyIconWidth + 13;
 /**
  * Left edge of the 146-px-wide shop message box, centred on a 240-px screen: (240 - 146) / 2 =
  * 47.
  */
 public static final int dialogX = (screenWidth - 146) / 2;
 public int dialogButtonX = dialogX + 10, dialogTextY = 282 + (30 - titleFont.getHeight()) / 2 - 3;
 public int yesLabelX = dialogButtonX + 60;
 public int yesLabelY = 282 + (30 - titleFont.getHeight()) / 2 + 6;
 public int noLabelX = dialogButtonX + 100;
 public int cursorOffset = 13, cursorY = yesLabelY + 3;
 public String[] menuLabels = {"继续游戏", "游戏帮助", "回主菜单"};
 public int menuBoxWidth = 119, menuBoxHeight = 146;
 public int menuBoxX = (screenWidth - menuBoxWidth) / 2;
 public int menuBoxY = (screenHeight - menuBoxHeight) / 2;
 public int menuLabelWidth = titleFont.stringWidth(menuLabels[0]);
 public int menuFontHeight = titleFont.getHeight();
 /**
  * Splits the vertical space left in the pause-menu box into equal gaps above, between and below
  * the three labels, so four gaps for three rows.
  */
 public int menuRowGap = (menuBoxHeight - menuFontHeight * menuLabels.length) / (menuLabels.length + 1);
 public int menuTextX = (screenWidth - menuLabelWidth) / 2, menuFirstY = menuBoxY + menuRowGap;
 /**
  * frameDelay is the target frame time in milliseconds used by run.
  */
 private long frameStartTime, frameElapsed, frameDelay = 70;
 private int runFlag = 0;
 public static Thread gameThread = null;
 /**
  * 0 loading, 1 splash, 2 main menu, 3 game, 4 help shown from the pause menu, 5 help from the
  * main menu, 44 about.
  */
 public int screenState = 0;
 /**
  * Game phase while screenState is 3; it is read by updateGame and paint, and savedMode keeps it
  * while the pause menu (7) is open.
  */
 public int subState = 2;
 public static Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), textFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), titleFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
 public  int progressBarWidth = 145;
public  int progressBarHeight = 7;
public  int progressBarY = 150;
 public int loadStep = 0;
 /**
  * Publishes this canvas in the static instance field, loads the logo images, and reads the saved
  * coin total from ScoreStore before the game thread starts.
  */
 public CardGameCanvas() {
  instance = this;
  initSize();
  screenState = 0;
  music = new MidiPlayer("/l.mid");
  logoImages = new Image[logoFileNames.length];
  // If a logo fails to load, its slot stays null and the stack trace is printed; the loop still
  // goes on to the next file.
  for(int i=0;i<logoFileNames.length;){
   try{
    logoImages[i] = Image.createImage("/"+logoFileNames[i]);
   }catch(IOException e){
    e.printStackTrace();
   }
  i++;
  }
  ScoreStore scoreStore = new ScoreStore();
  coins = scoreStore.loadScore();
  scoreStore.closeStore();
 }
 /**
  * Sets runFlag to 1 here, which lets the loop in run keep going until the exit path clears it.
  */
 public void initSize() {
  screenWidth = 240;
  screenHeight = 320;
  runFlag = 1;
 }
 /**
  * Game loop: each pass updates the state, repaints synchronously through serviceRepaints, and
  * sleeps out the rest of frameDelay. For example, if a frame took 25 ms, it sleeps 45 ms.
  */
 public void run() {
  while(runFlag != 0) {
   frameStartTime = GameCanvas.currentMillis();
   updateGame();
   repaint();
   serviceRepaints();
   try {
    frameElapsed = GameCanvas.currentMillis() - frameStartTime;
    // A negative elapsed time (clock went backwards) or a frame that already used its 70 ms skips
    // the sleep, so the next frame starts at once.
    if(frameElapsed < 0 || frameElapsed >= frameDelay) continue;
    Thread.sleep(frameDelay - frameElapsed);
   }
   catch(Exception e) {
    e.printStackTrace();
   }
  }
 }
 /**
  * Dispatches one frame of logic by screenState; the game branch then dispatches by subState. The
  * help (5) and about (44) screens have no update step, because keyPressed returns from them on
  * its own.
  */
 public void updateGame() {
 switch(screenState) {
  case 0:
   loadImages();
   break;
  case 1:
   updateSplash();
   break;
  case 2:
   updateMenu();
   break;
  case 4:
   updateWait();
   break;
  case 3:
   // The -6 soft key opens the pause menu from any phase except the pause menu itself, the shop
   // and the result screen; the result screen uses that key to start a new round.
   if(keyState[16] == 1 && subState != 7 && subState != 14 && subState != 11) {
    savedMode = subState;
    subState = 7;
    clearKeys();
   }
   switch(subState) {
    // Dealing animation. When stepCounter / cardsPerStep reaches the hand size (34 / 2 = 17),
    // bidding starts and stepCounter is reset for the next round.
    case 2:
     stepCounter++;
     if(stepCounter / cardsPerStep < players[0].cards.size()) {
      subState = 2;
     }else{
        subState = 16;
        stepCounter = 0;
     }
     break;
    // Shuffle phase: after 17 frames it moves to the draw phase 9, which then leads into dealing.
    case 8:
     shuffleTimer++;
     if(shuffleTimer > shuffleLimit) {
      subState = 9;
      shuffleTimer = 0;
     }
     break;
    // Landlord announcement: after the delay the landlord either gets the human controls (subState
    // 1) or starts the computer-turn wait (subState 0).
    case 12:
     shuffleTimer++;
     if(shuffleTimer > shuffleLimit) {
      if(turnIndex == 0) {
       subState = 1;
      }else{
       subState = 0;
      }
      shuffleTimer = 0;
     }
     break;
    // Result screen. After a win, any key deals a new round. After a loss, soft key -7 opens the
    // shop on the first tool description and soft key -6 deals again.
    case 11:
     if(playerWon == 1) {
      for(int i=0;i<keyState.length;i++) {
       if(keyState[i] != 0) {
        resetRound();
       }
      }
      break;
     }
     if(playerWon != 0){break;}
     if(keyState[15] != 0) {
      subState = 14;
      // Vertically centres one line of text in the 30-px shop message box at y 282; the guide
      // array passes that box geometry to Marquee.
      int msgY = (30 - titleFont.getHeight()) / 2;
      int[] guide = {dialogX + 3, 282, 140, 30, dialogX, msgY,1,2};
      messageBox = new Marquee(screenGraphics, helpTexts[0], guide);
      inBuyDialog = true;
      clearKeys();
     }else if(keyState[16] != 0) {
      resetRound();
      clearKeys();
     }
     break;
    case 9:
     shuffleTimer++;
     if(shuffleTimer <= shuffleLimit) {
       break;
     }
      subState = 2;
     shuffleTimer = 0;
     break;
    // Left or up moves the bid cursor back, and right or down moves it forward.
    case 16:
     // bidding: choiceIndex 0..3 selects 3, 2, 1 points or pass
     if(keyState[0] == 1 || keyState[0] == 3 || keyState[2] == 1 || keyState[2] == 3) {
        choiceIndex--;
     }
     if(keyState[1] == 1 || keyState[1] == 3 || keyState[3] == 1 || keyState[3] == 3) {
      choiceIndex++;
     }
     choiceIndex = choiceIndex > 3 ? 0 : choiceIndex;
     choiceIndex = choiceIndex < 0 ? 3 : choiceIndex;
     // Fire confirms the bid: cursor 0 gives 3, 1 gives 2, 2 gives 1, and 3 gives 0, which is then
     // stored as -1 to mean pass.
     if(keyState[4] == 1 || keyState[4] == 3) {
      players[0].bid = 3 - choiceIndex;
      if(players[0].bid == 0) {
       players[0].bid = -1;
      }
      // A bid of 3 makes the human landlord at once; otherwise the highest bid wins, and the
      // strict comparisons give a tie to the lower seat. Example: human 1, right 2, left -1 gives
      // seat 1 with bid 2.
      if(players[0].bid == 3) {
       landlordBid = 3;
        turnIndex = 0;
      }else if(players[0].bid != -1 || players[1].bid != -1 || players[2].bid != -1) {
       if(players[1].bid > players[0].bid) {
        if(players[2].bid > players[1].bid) {
         landlordBid = players[2].bid;
         turnIndex = 2;
        }else{
         landlordBid = players[1].bid;
         turnIndex = 1;
        }
       }else if(players[2].bid > players[0].bid) {
        landlordBid = players[2].bid;
        turnIndex = 2;
       }else{
        landlordBid = players[0].bid;
        turnIndex = 0;
       }
      }
      // When every seat passed, turnIndex is still the -1 that resetRound set, so seat 1 becomes
      // landlord with a bid of 1.
      if(turnIndex == -1) {
       turnIndex = 1;
       landlordBid = 1;
      }
      GameCanvas.sortHand(players[turnIndex]);
      leadIndex = turnIndex;
      landlord = turnIndex;
      // Hands the three landlordCards to the landlord, whose hand then holds 20 cards.
      for(int i = 0; i < 3; i++) {
       GameCanvas.insertCard(players[landlord], landlordCards[i]);
      }
      subState = 12;
     }
     clearKeys();
     break;
    // Shows the tool-use status message for 2 * timerLimit + 1 = 13 frames, then gives control
    // back to the human.
    case 17:
     timer++;
     if(timer > timerLimit *2) {
       timer = 0;
      waitCounter = 0;
      subState = 1;
     }
     break;
    case 19:
     updateTip();
     break;
    // On fire, the human's round score is added to coins (lowering them after a loss) and saved
    // right away before the result screen appears.
    case 13:
     if(keyState[4] == 1) {
      coins += players[0].score;
      ScoreStore scoreStore = new ScoreStore();
      scoreStore.saveScore(coins);
      scoreStore.closeStore();
      subState = 11;
     }
     clearKeys();
     break;
    default:
     break;
    // Human turn. Tool keys are checked first; each tool branch clears the keys, so the cursor and
    // fire checks below see no input in that same frame, and subState 17 takes over from the next
    // frame.
    case 1:
      // Star uses the card-steal tool while one is held; passCards does the swap.
      if(keyState[18] != 0) {
      if(toolCounts[0] > 0) {
       toolCounts[0]--;
        statusText = "玩家使用的<偷牌>道具";
       passCards();
      }else{
       statusText = "无法使用<偷牌>道具";
      }
        clearKeys();
        subState = 17;
     }else if(keyState[5] != 0) {
      if(toolCounts[1] > 0) {
       toolCounts[1]--;
       statusText = "玩家使用的<换牌>道具";
       shuffleHands();
      }else{
       statusText = "无法使用<换牌>道具";
      }
        clearKeys();
        subState = 17;
     }else if(keyState[17] != 0) {
      // The bomb tool works only while another seat owns the table. It wipes every seat's shown
      // play and makes the human the leader, so the next play needs to beat nothing.
      if(toolCounts[2] > 0 && leadIndex != 0) {
       toolCounts[2]--;
        statusText = "玩家使用的<炸弹>道具";
        for(int i = 0; i < 3; i++) {
       if(players[i].bottomCards.size() > 0) {
        players[i].bottomCards.removeAllElements();
       }
       players[i].bottomLevels.removeAllElements();
      }
        leadIndex = 0;
      }else{
       statusText = "无法使用<炸弹>道具";
      }
        clearKeys();
        subState = 17;
     }
     // Up raises the card under the cursor. selectedIndex is 1-based and raisedIndexes holds
     // 0-based positions in ascending order, so the new position is inserted before the first
     // larger entry and a card already raised is not added again.
     if(keyState[0] == 1 || keyState[0] == 3) {
      boolean exists = false;
      for(int k = 0; k < players[0].raisedIndexes.size(); k++) {
       if(GameCanvas.itemAt(players[0].raisedIndexes, k) == players[0].selectedIndex - 1) {
        exists = true;
       }else{
        continue;
       }
        break;
      }
      if(exists == false) {
       int p;
       // Stops at the first entry larger than the new position, which keeps the list sorted. For
       // example, inserting 4 into [2, 5] gives [2, 4, 5].
       for(p = 0; p < players[0].raisedIndexes.size() && players[0].selectedIndex - 1 >= GameCanvas.itemAt(players[0].raisedIndexes, p); p++){};
        players[0].raisedIndexes.insertElementAt(new Integer(players[0].selectedIndex - 1), p);
      }
      clearKeys();
     }else if(keyState[1] == 1 || keyState[1] == 3) {
       for(int k = 0; k < players[0].raisedIndexes.size(); k++) {
       if(players[0].selectedIndex - 1 == GameCanvas.itemAt(players[0].raisedIndexes, k)) {
        players[0].raisedIndexes.removeElementAt(k);
        break;
       }
      }
      clearKeys();
     }else if(keyState[2] == 1 || keyState[2] == 3) {
       if(players[0].cards.size() > 0) {
       players[0].selectedIndex--;
        clearKeys();
      }
     }else if(keyState[3] == 1 || keyState[3] == 3) {
       if(players[0].cards.size() > 0) {
       players[0].selectedIndex++;
        clearKeys();
      }
     }
      // When leading, the cursor wraps over the cards 1..size. When following, one more slot, size
      // + 1, stands for passing, so a 17-card hand wraps over 1..18.
      if(leadIndex == 0) {
       players[0].selectedIndex = players[0].selectedIndex < 1 ? players[0].cards.size() : players[0].selectedIndex;
       players[0].selectedIndex = players[0].selectedIndex > players[0].cards.size() ? 1 : players[0].selectedIndex;
     }else{
       players[0].selectedIndex = players[0].selectedIndex < 1 ? players[0].cards.size() + 1 : players[0].selectedIndex;
       players[0].selectedIndex = players[0].selectedIndex > players[0].cards.size() + 1 ? 1 : players[0].selectedIndex;
     }
     if(keyState[4] == 1) {
      // Passing is possible only when the cursor is on the extra slot and the hand still holds
      // cards; the turn goes to seat 1 after the subState 10 delay.
      if(players[0].selectedIndex > players[0].cards.size() && players[0].cards.size() > 0) {
       // cursor on the pass slot: the player passes
       players[0].bottomLevels.removeAllElements();
       players[0].bottomCards.removeAllElements();
       players[0].raisedIndexes.removeAllElements();
       players[0].selectedIndex = players[0].cards.size();
       subState = 10;
      }else{
       // Collects the raised cards from the highest position to the lowest and asks
       // GameCanvas.detectCombo for a combination; null means the selection is no valid play and
       // the raised cards are simply dropped.
       Vector selection = new Vector();
       for(int k = players[0].raisedIndexes.size() - 1; k >= 0; k--) {
        int selIndex = GameCanvas.itemAt(players[0].raisedIndexes, k);
        selection.addElement(players[0].cards.elementAt(selIndex));
       }
       if(selection.size() > 0) {
        CardGroup group = GameCanvas.detectCombo(selection);
        if(group != null) {
         if(lastPlay == null) {
          lastPlay = new CardGroup(0, 0, 0);
         }
         // When the human leads, lastPlay is replaced by an empty group, so any valid combination
         // beats it.
         if(leadIndex == 0) {
          lastPlay = new CardGroup(0, 0, 0);
         }
         if(GameCanvas.canBeat(lastPlay, group) || lastPlay == null) {
          // Combinations of kind 5 or above double the round multiplier.
          if(group.kind >= 5) {
           multiplier *= 2;
          }
          players[0].bottomCards.removeAllElements();
          players[0].bottomLevels.removeAllElements();
          for(int k = 0; k < players[0].raisedIndexes.size(); k++) {
            // Positions are removed in ascending order, so every removal shifts the later cards
            // left by one; subtracting k fixes this. For raised [3, 5, 6], the code removes 3,
            // then 5 - 1 = 4, then 6 - 2 = 4.
            int cardIndex = GameCanvas.itemAt(players[0].raisedIndexes, k) - k;

           players[0].bottomCards.addElement(players[0].cards.elementAt(cardIndex));
           players[0].bottomLevels.addElement(players[0].cardLevels.elementAt(cardIndex));
           players[0].cards.removeElementAt(cardIndex);
           players[0].cardLevels.removeElementAt(cardIndex);
           // The first seat to empty its hand wins; the winnerIndex check keeps the result from
           // being scored twice.
           if(players[0].cards.size() == 0 && winnerIndex == -1) {
           winnerIndex = 0;
           scoreRound();
            }
            subState = 0;
            waitCounter = 0;
            leadIndex = 0;
            turnIndex = 1;
          }
          lastPlay = group;
         }
        }
        players[0].raisedIndexes.removeAllElements();
        players[0].selectedIndex = players[0].cards.size();
       }
      }
     }
     // Any win, by the human or set earlier, leads to the "press centre key" prompt, subState 13.
     if(winnerIndex != -1) {
      subState = 13;
     }
     break;
    // Waits until waitCounter passes waitLimit, then advanceTurn plays the computer move or hands
    // control to the human. Cases 3, 4, 10 and 17 reset waitCounter before coming back here.
    case 0:
     waitCounter++;
     if(waitCounter > waitLimit) {
      advanceTurn();
     }
     break;
    // Pause after seat 1 acts; then seat 2 takes its turn.
    case 3:
     timer++;
     if(timer > timerLimit) {
      timer = 0;
      waitCounter = 0;
      turnIndex = 2;
      subState = 0;
     }
     break;
    // Pause after seat 2 acts; then the turn comes back to the human.
    case 4:
     timer++;
     if(timer > timerLimit) {
      timer = 0;
      waitCounter = 0;
      turnIndex = 0;
      subState = 0;
     }
     break;
    // Pause after the human passes; then seat 1 takes its turn.
    case 10:
     timer++;
     if(timer > timerLimit) {
      timer = 0;
      waitCounter = 0;
      turnIndex = 1;
      subState = 0;
     }
     break;
    case 6:
     timer++;
     if(timer > timerLimit) {
      timer = 0;
      subState = 0;
     }
     break;
    // Pause menu; updateMenuSelection either restores savedMode or leaves for another screen.
    case 7:
     updateMenuSelection();
     break;
    case 14:
     updateBuyDialog();
     break;
  }
  default:
     break;
  }
 }
  /**
   * Sets playerWon to 1 when the human's side won: the human is landlord and won, or the human is
   * a farmer and the landlord lost. Then it fills every seat's score for the result screen.
   */
  public void scoreRound() {
  if(landlord == 0) {
   if(winnerIndex == landlord) {
    playerWon = 1;
   }else{
    playerWon = 0;
   }
  }
  else if(landlord != 0) {
   if(winnerIndex == landlord) {
    playerWon = 0;
   }else{
    playerWon = 1;
   }
  }
  // Base score is multiplier * landlordBid. If the landlord wins, the landlord gets +2 * base and
  // each other seat -base. Example: bid 3 with one bomb gives base 6, so +12, -6 and -6.
  if(landlord == winnerIndex) {
   for(int k = 0; k < 3; k++) {
    players[k].score = multiplier * landlordBid;
    if(k == landlord) {
     players[k].score = players[k].score * 2;
    }else{
     players[k].score = 0 - players[k].score;
    }
   }
  }else{
   // If the landlord loses, the landlord gets -2 * base and each other seat keeps +base.
   for(int k = 0; k < 3; k++) {
    players[k].score = multiplier * landlordBid;
    if(k == landlord) {
     players[k].score = 0 - players[k].score * 2;
    }
   }
  }
  // When the human is landlord and both other seats still hold all 17 cards, every score is
  // doubled once more.
  if(landlord == 0 && players[1].cards.size() == 17 && players[2].cards.size() == 17) {
   for(int k = 0; k < 3; k++) {
    players[k].score = players[k].score * 2;
   }
  }
 }
 /**
  * Draws the shrinking deck during dealing as 9 - level face-down cards, each shifted one pixel up
  * and left. For example, after 10 cards are dealt the level is (10 + 1) / 3 = 3, so 6 cards are
  * drawn.
  */
 public void drawCardStack(Graphics g, int level) {
  int count = 9 - level;
  int x = (screenWidth - verticalCardImage.getWidth()) / 2 + 9;
  int y = (screenHeight - verticalCardImage.getHeight()) / 2;
  for(int k = 0; k < count; k++) {
   g.drawImage(verticalCardImage, x - k, y - k, 20);
  }
 }
 /**
  * Plays one computer turn for seat turnIndex and then picks the wait state that leads to the next
  * seat. On the human's seat it only switches to the human-turn state. Nothing happens on the
  * result screen.
  */
 public void advanceTurn() {
  if(subState != 11) {
   if(turnIndex != 0) {
    // All other seats passed back to this one, so it leads freely with the group that
    // GameCanvas.chooseBestGroup picks from its hand.
    if(leadIndex == turnIndex) {
     CardGroup group = GameCanvas.chooseBestGroup(players[turnIndex]);
     GameCanvas.applyMeld(group, players[turnIndex]);
     if(group.kind >= 5) {
      multiplier *= 2;
     }
     lastPlay = group;
     leadIndex = turnIndex;
     if(players[turnIndex].cards.size() == 0 && winnerIndex == -1) {
      winnerIndex = turnIndex;
      scoreRound();
      subState = 13;
     }
    }else{
     // Following a play: GameCanvas.chooseMove looks for a move against lastPlay. A null result is
     // a pass, which clears the seat's shown cards so that paint shows a pass message.
     HandAnalyzer analysis = GameCanvas.chooseMove(lastPlay, players[turnIndex], leadIndex);
     if(analysis != null) {
      GameCanvas.applyMeld(analysis.spec, players[turnIndex]);
      if(analysis.spec.kind >= 5) {
       multiplier *= 2;
      }
      lastPlay = analysis.spec;
      leadIndex = turnIndex;
      if(players[turnIndex].cards.size() == 0 && winnerIndex == -1) {
       winnerIndex = turnIndex;
       scoreRound();
       subState = 13;
      }
     }else{
      // no playable combination: pass
      players[turnIndex].bottomLevels.removeAllElements();
      players[turnIndex].bottomCards.removeAllElements();
     }
    }
   }
   // After a win the state stays at 13. Otherwise seat 1 goes to wait state 3, seat 2 to wait
   // state 4, and seat 0 to the human-turn state 1.
   if(subState != 13) {
    if(turnIndex > 2) {
     turnIndex = 0;
    }
    if(turnIndex == 1) {
     subState = 3;
    }else if(turnIndex == 2) {
     subState = 4;
    }else if(turnIndex == 0) {
     subState = 1;
    }
   }
  }
 }
 /**
  * Spreads the image loading over frames: loadStep goes up once per frame, each step from 2 to 7
  * loads one batch, and step 21 opens the main menu, so the progress bar can fill while the images
  * are read.
  */
 private void loadImages() {
  switch(++loadStep){
   case 2:
    coverImage = loadImage("/cover.png");
    menuImages = new Image[5];
    for(int i = 0; i < menuImages.length; i++) {
     menuImages[i] = loadImage("/menu_" + i + ".png");
    }
    break;
   case 3:
    backgroundImage = loadImage("/bg.png");
    cardImage = loadImage("/card.png");
    horizontalCardImage = loadImage("/hcard.png");
    verticalCardImage = loadImage("/vcard.png");
    markImage = loadImage("/mk.png");
    giveUpImage = loadImage("/giveup.png");
    break;
   case 4:
    playerImages = new Image[4];
    for(int i = 0; i < playerImages.length; i++) {
     playerImages[i] = loadImage("/player_" + i + ".png");
    }
    trayImage = loadImage("/m.png");
    break;
   case 5:
    winImage = loadImage("/win.png");
    failImage = loadImage("/fail.png");
    resultBackground = loadImage("/resultbg.png");
    break;
   case 6:
    toolImages = new Image[5];
    for(int i = 0; i < toolImages.length; i++) {
     toolImages[i] = loadImage("/tool_" + i + ".png");
    }
    handImage = loadImage("/hand.png");
    break;
   case 7:
    buyImages = new Image[3];
    for(int i = 0; i < buyImages.length; i++) {
     buyImages[i] = loadImage("/buy_" + i + ".png");
    }
    break;
   // At step 21 every batch has loaded, and keys pressed during loading are thrown away before the
   // menu takes input.
   case 21:
    screenState = 2;
    clearKeys();
    break;
   default:
    break;
  }
 }
 /**
  * Advances the splash images on any new key press or on the 25th frame, dropping the first
  * non-null image each time; when both are gone, it goes to the main menu.
  */
 public void updateSplash() {
  if(GameCanvas.isTampered16()) {
   return;
  }
  frameCounter++;
  boolean hasInput = false;
  for(int k = 0; k < keyState.length; k++) {
   if(keyState[k] == 1) {
    hasInput = true;
    break;
   }
  }
  if(hasInput == true || frameCounter == 25) {
   clearKeys();
   if(splashImages[0] == null && splashImages[1] != null) {
    splashImages[1] = null;
   }
   if(splashImages[0] != null) {
    splashImages[0] = null;
   }
   if(splashImages[0] == null && splashImages[1] == null) {
    screenState = 2;
   }
   frameCounter = 0;
  }
 }

 /**
  * Main menu over five images, wrapping at both ends. Fire or soft key -6 selects: 0 new round, 1
  * sound toggle, 2 help, 3 about, 4 exit request, which paint carries out.
  */
 public void updateMenu() {
  if(GameCanvas.isTampered7()) {
   return;
  }
  // idleTimer counts only while scrollX is beyond scrollLimit and is reset just before it would
  // overflow.
  if(scrollX > scrollLimit) {
   idleTimer++;
   if(idleTimer > Integer.MAX_VALUE - 13) {
    idleTimer = 0;
   }
  }
  if(keyState[0] >= 1 || keyState[2] >= 1) {
   menuIndex--;
   clearKeys();
   idleTimer = 0;
   scrollX = screenWidth;
   menuIndex = menuIndex < 0 ? menuImages.length - 1 : menuIndex;
  }else if(keyState[1] >= 1 || keyState[3] >= 1) {
   menuIndex++;
   clearKeys();
   idleTimer = 0;
   scrollX = screenWidth;
   menuIndex = menuIndex > menuImages.length - 1 ? 0 : menuIndex;
  }
  if(keyState[4] >= 1 || keyState[16] >= 1) {
   switch(menuIndex) {
    case 0:
     // Places the seat portraits and speech bubbles used by drawPrompt near the centre of the
     // screen, 10 px above true centre, before the round is dealt.
     imageX = (screenWidth - playerImages[0].getWidth()) / 2;
     imageY = (screenHeight - playerImages[0].getHeight() - 10) / 2;
     resetRound();
     break;
    case 1:
     soundOn = !soundOn;
     if(soundOn) {
      music.resume();
      break;
     }
     music.pause();
     break;
    case 3:
     screenState = 44;
     break;
    case 2:
     screenState = 5;
     break;
    // Only sets the flag; paint does the actual shutdown at the end of the next frame.
    case 4:
     exitChosen = true;
     System.out.println("0" + lastPlay);
     System.out.println("1" + menuImages);
     System.out.println("2" + playerImages);
     System.out.println("3" + toolImages);
     break;
    default:
     break;
   }
   clearKeys();
   idleTimer = 0;
  }
 }
 /**
  * Fills the screen with white, then shows logo 0 for splashTimer 0..29 and logo 1 for 31..59.
  * From 60 on it draws the screen picked by screenState, and it ends the program if exit was
  * chosen.
  */
 protected void paint(Graphics g) {
  g.setColor(0xFFFFFF);
  g.fillRect(0, 0, screenWidth, screenHeight);
  // splashTimer stops rising at 92, so it never overflows and stays at or above 60 after the
  // splash.
  if(splashTimer < 92) {
   splashTimer++;
  }
  if(splashTimer < 30) {
   g.drawImage(logoImages[0],screenWidth/2,screenHeight/2,Graphics.VCENTER | Graphics.HCENTER);
  }
  if(splashTimer > 30 && splashTimer < 60) {
        g.drawImage(logoImages[1],screenWidth/2,screenHeight/2,Graphics.VCENTER | Graphics.HCENTER);
  }else if(splashTimer >= 60 ) {
   running = false;
   // Only the first Graphics seen here is kept; every later helper that draws through
   // screenGraphics uses that saved object.
   if(screenGraphics == null) {
    screenGraphics = g;
   }
   switch(screenState) {
   case 4:
    drawHelp(g);
    break;
   case 5:
    g.drawImage(logoImages[3],0,0,0);
    drawShadowText(g, "[游戏帮助]", 0, 10, 0xff0000, 0x000000,0);
    drawShadowText(g, "左软键: 确定键", 0, 35, 0xff0000, 0x000000,0);
    drawShadowText(g, "右软键: 返回键", 0, 55, 0xff0000, 0x000000,0);
    drawShadowText(g, "提取纸牌：2键、上键", 0, 75, 0xff0000, 0x000000,0);
    drawShadowText(g, "放下纸牌：8键、下键", 0, 95, 0xff0000, 0x000000,0);
    drawShadowText(g, "向右移动：右键、6键", 0, 115, 0xff0000, 0x000000,0);
    drawShadowText(g, "向左移动：左键、4键", 0, 135, 0xff0000, 0x000000,0);
    drawShadowText(g, "出牌：5键、中键", 0, 155, 0xff0000, 0x000000,0);
    break;
  case 44:
    g.drawImage(logoImages[2],0,0,0);
    drawShadowText(g, "[关于]", 3, 10, 0xff0000, 0x000000,0);
    drawShadowText(g, "发行：示例发行商", 3, 30, 0xff0000, 0x000000,0);
    drawShadowText(g, "客服信息：", 3, 50, 0xff0000, 0x000000,0);
    drawShadowText(g, "电话：010-00000000", 3, 70, 0xff0000, 0x000000,0);
    drawShadowText(g, "手机：10000000000", 3, 90, 0xff0000, 0x000000,0);
    drawShadowText(g, "邮箱：cs@publisher.example", 3, 110, 0xff0000, 0x000000,0);
    drawShadowText(g, "网址：www.publisher.example", 3, 130, 0xff0000, 0x000000,0);
    break;
   case 0:
    drawLoading(loadStep, 20);
    break;
   case 2:
    screenGraphics.drawImage(coverImage, 0, 0, 20);
    screenGraphics.setClip(0, 0, screenWidth, screenHeight);
    drawMenuItems();
    break;
   case 3:
    screenGraphics.drawImage(backgroundImage, 0, 0, 20);
    drawToolBar();
    for(int k = 0; k < 3; k++) {
     players[k].paintBottom(g);
    }
    // Hands are hidden during shuffling, the draw phase, dealing and the pause menu; the deal
    // animation draws its own partial hand.
    if(subState != 2 && subState != 8 && subState != 9 && subState != 7) {
     players[0].paintCards(screenGraphics);
     players[1].paintRightBacks(screenGraphics);
     players[2].paintLeftBacks(screenGraphics);
    }
    // Clips to the tray area at the bottom before drawing the tray, which is shifted 9 px left.
    g.setClip(0, screenHeight - trayImage.getHeight(), trayImage.getWidth(), trayImage.getHeight());
    screenGraphics.drawImage(trayImage, -9, screenHeight - trayImage.getHeight(), 20);
    switch(subState) {
     // Draws the shrinking deck and reveals the first stepCounter / cardsPerStep cards of the
     // human hand.
     case 2:
      if(stepCounter / cardsPerStep < players[0].cards.size()) {
       drawCardStack(screenGraphics, (stepCounter / cardsPerStep + 1) / 3);
       players[0].paintHand(this,screenGraphics, stepCounter / cardsPerStep);
      }
      break;
     case 4:
      if(players[2].bottomLevels.size() == 0) {
       drawPrompt(g, 2, imageX, imageY, "上家不出");
      }else{
       players[2].paintBottom(screenGraphics);
       players[2].paintLeftBacks(screenGraphics);
      }
      break;
     case 17:
      drawPrompt(g, 3, imageX, imageY, statusText);
      break;
     case 14:
      drawBuyScreen();
      break;
     case 9:
      if(shuffleTimer < shuffleLimit) {
       drawPrompt(g, 3, imageX, imageY, "抓  牌...");
      }
      break;
     case 12:
      if(shuffleTimer < shuffleLimit) {
       drawPrompt(g, 3, imageX, imageY, "<" + playerNames[turnIndex] + "> 是地主,先出牌");
      }
      break;
     case 3:
      if(players[1].bottomLevels.size() == 0) {
       drawPrompt(g, 1, imageX, imageY, "下家不出");
      }else{
       players[1].paintBottom(g);
       players[1].paintRightBacks(screenGraphics);
      }
      break;
     case 7:
      drawMenu();
      break;
     case 16:
      drawScoreMenu(screenGraphics);
      break;
     case 19:
      drawTip();
      break;
     case 10:
      drawPrompt(g, 0, imageX, imageY, "玩家不出");
      break;
     case 13:
      drawPrompt(g, 3, imageX, imageY, "按<中键>查看结果");
      break;
     case 11:
      drawResult(playerWon);
      if(playerWon == 0) {
       drawBottomBar();
      }
      break;
     case 6:
      players[0].paintCards(screenGraphics);
      players[1].paintCards(screenGraphics);
      players[2].paintCards(screenGraphics);
      break;
     case 8:
      if(shuffleTimer < 3 * shuffleLimit / 4) {
       drawPrompt(g, 3, imageX, imageY, "洗  牌...");
      }
      break;

    }
    break;
   default:
    break;
   }
  }
  // Exit path: drops the large references, clears runFlag so run leaves its loop after this frame,
  // and calls SK_MIDlet.quit().
  if(menuIndex == 4 && exitChosen == true) {
   lastPlay = null;
   menuImages = null;
   playerImages = null;
   toolImages = null;
   logoImages = null;
   runFlag = 0;
   SK_MIDlet.quit();
}
}
 /**
  * Starts the thread that runs the frame loop in run; it returns without starting when
  * GameCanvas.isTampered16() is true.
  */
 public void startThread() {
  if(GameCanvas.isTampered16()) {
   return;
  }
  gameThread = new Thread(this);
  gameThread.start();
 }

 /**
  * Draws the bid bubble under the human portrait: four labels spread evenly across a 140 x 30 box,
  * with the option at choiceIndex in red.
  */
 public void drawScoreMenu(Graphics g) {
  if(GameCanvas.isTampered16()) {
   return;
  }
  Image menuImage = playerImages[3];
  int imgWidth = menuImage.getWidth();
  int imgHeight = menuImage.getHeight();
  int menuWidth = 140;
  int menuHeight = 30;
  g.setClip(imageX, imageY, imgWidth, imgHeight);
  g.drawImage(menuImage, imageX, imageY, 20);
  Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
  String[] labels = {"3分", "2分", "1分", "不叫"};
  int buttonWidth = font.charsWidth(labels[0].toCharArray(), 0, 2);
  int fontHeight = font.getHeight();
  // Leaves equal spacing around four labels that are each two characters wide: five gaps in 140 px
  // after the label widths are taken out.
  int spacing = (menuWidth - 4 * buttonWidth) / 5;
  g.setClip(imageX + (imgWidth - menuWidth) / 2, imageY + imgHeight, menuWidth, menuHeight);
  g.setColor(0);
  g.drawRect(imageX + (imgWidth - menuWidth) / 2, imageY + imgHeight, menuWidth, menuHeight);
  g.setColor(7566195);
  g.drawLine(imageX + (imgWidth - menuWidth) / 2, imageY + imgHeight + menuHeight - 1, imageX + (imgWidth - menuWidth) / 2 + menuWidth - 1, imageY + imgHeight + menuHeight - 1);
  g.drawLine(imageX + (imgWidth - menuWidth) / 2 + menuWidth - 1, imageY + imgHeight, imageX + (imgWidth - menuWidth) / 2 + menuWidth - 1, imageY + imgHeight + menuHeight - 1);
  for(int k = 0; k < labels.length; k++) {
   if(k == choiceIndex) {
    g.setColor(0xFF0000);
   }else{
    g.setColor(0xFFFFFF);
   }
   g.drawString(labels[k], imageX + (imgWidth - menuWidth) / 2 + spacing + (buttonWidth + spacing) * k, imageY + imgHeight + (menuHeight - fontHeight) / 2, 20);
  }
 }
 /**
  * Draws the portrait at index type from playerImages with a white text bubble under it. The
  * bubble is at least 4 px wider than the portrait and is centred under it, with a double line on
  * the bottom and right edges.
  */
 public void drawPrompt(Graphics g, int type, int x, int y, String text) {
  Image headIcon = playerImages[type];
  Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
  int bubbleWidth = f.stringWidth(text) + 6;
  int bubbleHeight = f.getHeight() + 6;
  // Short texts get a bubble slightly wider than the portrait, so the bubble always covers the
  // portrait's width.
  if(bubbleWidth <= headIcon.getWidth()) {
   bubbleWidth = headIcon.getWidth() + 4;
  }
  int bubbleX = x + (headIcon.getWidth() - bubbleWidth) / 2;
  int bubbleY = y + headIcon.getHeight();
  g.setClip(x, y, headIcon.getWidth(), headIcon.getHeight());
  g.drawImage(headIcon, x, y, 20);
  g.setClip(bubbleX, bubbleY, bubbleWidth, bubbleHeight);
  g.setColor(0xFFFFFF);
  g.fillRect(bubbleX, bubbleY, bubbleWidth, bubbleHeight);
  g.setColor(0);
  g.drawLine(bubbleX, bubbleY + bubbleHeight - 1, bubbleX + bubbleWidth, bubbleY + bubbleHeight - 1);
  g.drawLine(bubbleX, bubbleY + bubbleHeight, bubbleX + bubbleWidth, bubbleY + bubbleHeight);
  g.drawLine(bubbleX + bubbleWidth, bubbleY, bubbleX + bubbleWidth, bubbleY + bubbleHeight);
  g.drawLine(bubbleX + bubbleWidth - 1, bubbleY, bubbleX + bubbleWidth - 1, bubbleY + bubbleHeight);
  g.setFont(f);
  g.drawString(text, bubbleX + (bubbleWidth - f.stringWidth(text)) / 2, bubbleY + (bubbleHeight - f.getHeight()) * 2 / 3, 20);
 }

 /**
  * Turns a key press into one keyState flag. Arrow codes -1 to -5 share a slot with keypad 2, 8,
  * 4, 6 and 5, and the two soft keys get slots 16 and 15.
  */
 public void keyPressed(int keyCode) {
  if(!running){
  // On the help and about screens, soft key -7 goes back to the menu, and the code is set to 0 so
  // that the press is not also recorded as a flag.
  if((screenState == 44||screenState == 5) && keyCode == -7) {
   screenState = 2;
   keyCode = 0;
   repaint();
  }
  int stateIndex = -1;
  switch(keyCode) {
   case -1:
   case KEY_NUM2:
    stateIndex = 0;
    break;
   case -2:
   case KEY_NUM8:
    stateIndex = 1;
    break;
   case -3:
   case KEY_NUM4:
    stateIndex = 2;
    break;
   case -4:
   case KEY_NUM6:
    stateIndex = 3;
    break;
   case -5:
   case KEY_NUM5:
    stateIndex = 4;
    break;
   case -6:
    stateIndex = 16;
    break;
   case -7:
    stateIndex = 15;
    break;
   case KEY_STAR:
    stateIndex = 18;
    break;
   case KEY_NUM1:
    stateIndex = 8;
    break;
   case KEY_POUND:
    stateIndex = 17;
    break;
   case KEY_NUM0:
    stateIndex = 5;
    break;
   case KEY_NUM3:
    stateIndex = 6;
    break;
   case KEY_NUM9:
    stateIndex = 7;
    break;
   case KEY_NUM7:
    stateIndex = 9;
    break;
   default:
    break;
  }
  if(stateIndex != -1) {
   keyState[stateIndex] = 1;
  }
 }
}
 /**
  * Starts a new round: empties every seat's hand, analysis lists and table cards, deals, sorts the
  * human hand, and resets bidding, scoring and turn state. The first round opens with the
  * scrolling tool help (subState 19); later rounds go straight to the shuffle animation.
  */
 public void resetRound() {
  for(int j = 0; j < 3; j++) {
   players[j].cards.removeAllElements();
   players[j].cardLevels.removeAllElements();
   for(int i = 0; i < players[j].byCount.length; i++) {
    players[j].byCount[i] = new Vector();
   }
   for(int i = 0; i < players[j].straights.length; i++) {
    players[j].straights[i] = new Vector();
   }
   for(int i = 0; i < players[j].pairRuns.length; i++) {
    players[j].pairRuns[i] = new Vector();
   }
   for(int i = 0; i < players[j].tripleRuns.length; i++) {
    players[j].tripleRuns[i] = new Vector();
   }
   players[j].raisedIndexes.removeAllElements();
   players[j].bottomCards.removeAllElements();
   players[j].bottomLevels.removeAllElements();
   players[j].moves.removeAllElements();
   players[j].bid = -1;
   // 17 points the 1-based cursor at the last card of a 17-card hand.
   players[j].selectedIndex = 17;
  }
  GameCanvas.dealCards();
  GameCanvas.setStrength(1);
  GameCanvas.setStrength(2);
  GameCanvas.sortHand(players[0]);
  playerWon = 0;
  landlord = -1;
  turnIndex = -1;
  leadIndex = -1;
  choiceIndex = 0;
  lastPlay = new CardGroup(0, 0, 0);
  winnerIndex = -1;
  landlordBid = 0;
  multiplier = 1;
  screenState = 3;
  if(firstRun) {
   subState = 19;
   firstRun = false;
  }else{
   subState = 8;
  }
  // Moves the main-menu selection to 7, outside the 0..4 range updateMenu uses, so paint's exit
  // check on index 4 cannot match during play.
  menuIndex = 7;
  ScoreStore scoreStore = new ScoreStore();
  coins = scoreStore.loadScore();
  scoreStore.closeStore();
 }

 /**
  * Releasing any mapped key clears every flag at once, so a flag only lasts from press until
  * release or until a handler clears it; the computed slot is used only to tell mapped keys from
  * others.
  */
 public void keyReleased(int k) {
  int state = -1;
  switch(k) {
   case -1:
    state = 0;
    break;
   case -2:
    state = 1;
    break;
   case -3:
    state = 2;
    break;
   case -4:
    state = 3;
    break;
   case -5:
    state = 4;
    break;
   case -6:
    state = 16;
    break;
   case -7:
    state = 15;
    break;
   case KEY_STAR:
    state = 18;
    break;
   case KEY_NUM0:
    state = 5;
    break;
   case KEY_NUM1:
    state = 8;
    break;
   case KEY_POUND:
    state = 17;
    break;
   case KEY_NUM2:
    state = 10;
    break;
   case KEY_NUM3:
    state = 6;
    break;
   case KEY_NUM4:
    state = 12;
    break;
   case KEY_NUM5:
    state = 14;
    break;
   case KEY_NUM6:
    state = 13;
    break;
   case KEY_NUM7:
    state = 9;
    break;
   case KEY_NUM8:
    state = 11;
    break;
   case KEY_NUM9:
    state = 7;
   default:
    break;
  }
  if(state != -1) {
   clearKeys();
  }
 }
 /**
  * Reshuffle tool: packs every card as level * 100 + index (level 5, index 12 gives 512), pools
  * all three hands, and deals random cards back so each seat keeps its card count.
  */
 public void shuffleHands() {
  if(GameCanvas.isTampered16()) {
    return;
   }
  int[] sizes = new int[3];
  Vector deck = new Vector();
  for(int k = 0; k < 3; k++) {
   sizes[k] = players[k].cards.size();
   for(int i = 0; i < sizes[k]; i++) {
    int idx = GameCanvas.itemAt(players[k].cards, i);
    int lvl = GameCanvas.itemAt(players[k].cardLevels, i);
    deck.addElement(new Integer(lvl * 100 + idx));
   }
  }
  // Each draw takes a random pool entry and removes it, so every pooled card goes back exactly
  // once and the pool is empty when the loop ends.
  for(int k = 0; k < 3; k++) {
   players[k].cards.removeAllElements();
   players[k].cardLevels.removeAllElements();
   for(int i = 0; i < sizes[k]; i++) {
    int randIdx = GameCanvas.randomRange(0, deck.size() - 1);
    GameCanvas.insertCard(players[k], ((Integer)deck.elementAt(randIdx)).intValue());
    deck.removeElementAt(randIdx);
   }
  }
 }
 /**
  * Card-steal tool: takes the card at position 0 from seats 1 and 2, gives the human's last card
  * to seat 1 and second-last card to seat 2, then re-sorts all three hands. It needs at least two
  * human cards and at least one card in each other hand.
  */
 public void passCards() {
  if(GameCanvas.isTampered16()) {
   return;
  }

  if(players[0].cards.size() >= 2) {
   int idx1 = GameCanvas.itemAt(players[1].cards, 0);
   int encoded1 = GameCanvas.itemAt(players[1].cardLevels, 0) * 100 + idx1;
   int idx2 = GameCanvas.itemAt(players[2].cards, 0);
   int encoded2 = GameCanvas.itemAt(players[2].cardLevels, 0) * 100 + idx2;
   players[1].cards.removeElementAt(0);
   players[1].cardLevels.removeElementAt(0);
   players[2].cards.removeElementAt(0);
   players[2].cardLevels.removeElementAt(0);
   // Both human cards are read before either one is removed, so the size - 1 and size - 2
   // positions still point at the original last two cards.
   int idx3 = GameCanvas.itemAt(players[0].cards, players[0].cards.size() - 1);
   int encoded3 = GameCanvas.itemAt(players[0].cardLevels, players[0].cardLevels.size() - 1) * 100 + idx3;
   int idx4 = GameCanvas.itemAt(players[0].cards, players[0].cards.size() - 2);
   int encoded4 = GameCanvas.itemAt(players[0].cardLevels, players[0].cardLevels.size() - 2) * 100 + idx4;
   players[0].cards.removeElementAt(players[0].cards.size() - 1);
   players[0].cardLevels.removeElementAt(players[0].cardLevels.size() - 1);
   players[0].cards.removeElementAt(players[0].cards.size() - 1);
   players[0].cardLevels.removeElementAt(players[0].cardLevels.size() - 1);
   GameCanvas.insertCard(players[1], encoded3);
   GameCanvas.insertCard(players[2], encoded4);
   GameCanvas.insertCard(players[0], encoded1);
   GameCanvas.insertCard(players[0], encoded2);
   GameCanvas.sortHand(players[0]);
   GameCanvas.sortHand(players[1]);
   GameCanvas.sortHand(players[2]);
  }
 }
 /**
  * Clears all input flags, both current and pending; handlers call this after acting on a key so
  * the same press is not handled again on the next frame.
  */
 public static void clearKeys() {
  for(int k = 0; k < keyState.length; k++) {
   keyState[k] = 0;
   keyStatePending[k] = 0;
  }
 }
 /**
  * Draws only the highlighted menu image, placed by its index. For example, item 2 with 30-px
  * images is drawn at y = 83 + 28 * 2 + 12 = 151.
  */
 private void drawMenuItems() {
  int yOffset = 83;
  int xOffset = 54;
  for(int k = 0; k < menuImages.length; k++) {
   if(k == menuIndex) {
    screenGraphics.drawImage(menuImages[k], screenWidth - menuImages[k].getWidth() - xOffset - 22, yOffset + (menuImages[menuIndex].getHeight() - 2) * k - 22 + 34, 20);
   }
  }
 }
 /**
  * Draws the coin count to the right of the first toolbar icon. Icons 0 and 1 are always drawn;
  * icons 2 to 4 appear only while the matching tool count (index minus 2) is above zero.
  */
 public void drawToolBar() {
  screenGraphics.setFont(titleFont);
  screenGraphics.setColor(0);
  screenGraphics.drawString(String.valueOf(coins), toolX[0] + toolImages[0].getWidth() + 1, toolY[0] + 3, 20);
  for(int k = 0; k < toolImages.length; k++) {
   if(k < 2) {
    screenGraphics.drawImage(toolImages[k], toolX[k], toolY[k], 20);
   }else if(toolCounts[k - 2] > 0) {
    screenGraphics.drawImage(toolImages[k], toolX[k], toolY[k], 20);
   }
  }
 }
 /**
  * Draws the result panel centred on screen, with the lose or win banner chosen by mode and each
  * seat's score centred in a 50-px cell on its own row.
  */
 private void drawResult(int mode) {
  if(GameCanvas.isTampered7()) {
   return;
  }

  Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
  int xOffset = 40;
  int bgX = (screenWidth - resultBackground.getWidth()) / 2;
  int bgY = (screenHeight - resultBackground.getHeight()) / 2;
  screenGraphics.setClip(bgX, bgY, resultBackground.getWidth(), resultBackground.getHeight());
  screenGraphics.drawImage(resultBackground, bgX, bgY, 20);
  switch(mode) {
   case 0:
    screenGraphics.drawImage(failImage, bgX + xOffset, bgY, 20);
    break;
   case 1:
    screenGraphics.drawImage(winImage, bgX + xOffset, bgY, 20);
    break;
   default:
    break;
  }
  screenGraphics.setFont(font);
  int col = 60;
  int row0 = 38;
  int row1 = 70;
  int row2 = 102;
  int row3 = 134;
  int wCell = 50;
  int hCell = 15;
  int wHead = 114;
  int hHead = 24;
  String s0 = String.valueOf(players[0].score);
  String s1 = String.valueOf(players[1].score);
  String s2 = String.valueOf(players[2].score);
  int w0 = font.stringWidth(s0);
  int w1 = font.stringWidth(s1);
  int w2 = font.stringWidth(s2);
  int fh = font.getHeight();
  screenGraphics.setColor(0);
  // Rows 38, 70 and 102 hold seats 0, 1 and 2, each text centred vertically in a 15-px cell.
  screenGraphics.drawString(s0, bgX + col + (wCell - w0) / 2, bgY + row0 + (hCell - fh) / 2, 20);
  screenGraphics.drawString(s1, bgX + col + (wCell - w1) / 2, bgY + row1 + (hCell - fh) / 2, 20);
  screenGraphics.drawString(s2, bgX + col + (wCell - w2) / 2, bgY + row2 + (hCell - fh) / 2, 20);
 }
 /**
  * Draws the text twice: first in shadowColor one pixel to the left, then in textColor on top.
  */
 private static void drawShadowText(Graphics g, String text, int x, int y, int shadowColor, int textColor, int anchor) {
  g.setColor(shadowColor);
  g.drawString(text, x - 1, y, anchor);
  g.setColor(textColor);
  g.drawString(text, x, y, anchor);
 }
 /**
  * Draws the black loading screen with a progress bar and percentage. The bar fills current /
  * total of its width; the label shows loadStep * 100 / (total + 2) - 1, so step 20 of 20 reads
  * 2000 / 22 - 1 = 89%.
  */
 private void drawLoading(int current, int total) {
  if(GameCanvas.isTampered16()) {
   return;
  }

  screenGraphics.setClip(0, 0, screenWidth, screenHeight);
  screenGraphics.setColor(0);
  screenGraphics.fillRect(0, 0, screenWidth, screenHeight);
  if(loadStep <= total) {
   int barX = (screenWidth - progressBarWidth) / 2;
   screenGraphics.setClip(barX, progressBarY, progressBarWidth + 1, progressBarHeight + 1);
   screenGraphics.setColor(0xFF0000);
   screenGraphics.drawRect(barX, progressBarY, progressBarWidth, progressBarHeight);
   screenGraphics.setColor(0xFF0000);
   // Skipped at step 0, where the fill width would be -1.
   if(current > 0) {
    screenGraphics.fillRect(barX + 1, progressBarY + 1, current * progressBarWidth / total - 1, progressBarHeight - 1);
   }
   Font font = textFont;
   screenGraphics.setFont(font);
   screenGraphics.setColor(0xFFFFFF);
   String loadingText = "读取中...".concat(String.valueOf(loadStep * 100 / (total + 2) - 1)).concat("%");
   int textX = (screenWidth - font.charsWidth(loadingText.toCharArray(), 0, loadingText.length())) / 2;
   screenGraphics.setClip(textX, progressBarY - font.getHeight(), progressBarWidth, font.getHeight());
   screenGraphics.drawString(loadingText, textX, progressBarY - font.getHeight(), 20);
  }
 }
 /**
  * Draws the two-label bar shown after a loss: it repaints the background strip behind it, then
  * puts the left label at the left edge and the right label at the right edge.
  */
 public void drawBottomBar() {
  if(playerWon == 0) {
   screenGraphics.setColor(0);
   screenGraphics.setClip(0, barY - 10, screenWidth, screenHeight - barY + 10);
   screenGraphics.drawImage(backgroundImage, 0, 0, 20);
   screenGraphics.drawRect(barX, barY, barWidth, barHeight);
   screenGraphics.drawRect(barX + 1, barY + 1, barWidth, barHeight);
   screenGraphics.setColor(11222020);
   screenGraphics.fillRect(barX + 1, barY + 1, barWidth - 1, barHeight - 1);
   screenGraphics.setFont(barFont);
   screenGraphics.setColor(16773565);
   screenGraphics.drawString(barLabels[0], barX + barPadding, barY + (barHeight - barFontHeight) / 2 + 1, 20);
   screenGraphics.drawString(barLabels[1], barX + barWidth - barLabelWidth - barPadding, barY + (barHeight - barFontHeight) / 2 + 1, 20);
  }
 }
 /**
  * Shop input in three modes. While browsing (inBuyDialog), left and right pick one of three tools
  * and update the marquee. While confirming, they toggle yes/no. After a purchase message, fire
  * goes back to browsing. Soft key -7 always returns to the result screen.
  */
 public void updateBuyDialog() {
  if(keyState[0] >= 1 || keyState[2] >= 1) {
   if(inBuyDialog) {
    buyIndex--;
    buyIndex = buyIndex < 0 ? 2 : buyIndex;
    clearKeys();
    if(messageBox != null) {
     messageBox.setText(helpTexts[buyIndex]);
    }
   }else if(!purchaseDone) {
    yesNoIndex--;
    yesNoIndex = yesNoIndex < 0 ? 1 : yesNoIndex;
    clearKeys();
   }
  } else if(keyState[1] >= 1 || keyState[3] >= 1) {
   if(inBuyDialog) {
    buyIndex++;
    buyIndex = buyIndex > 2 ? 0 : buyIndex;
    clearKeys();
    if(messageBox != null) {
     messageBox.setText(helpTexts[buyIndex]);
    }
   }else if(!purchaseDone) {
    yesNoIndex++;
    yesNoIndex = yesNoIndex > 1 ? 0 : yesNoIndex;
    clearKeys();
   }
  }
  // Fire while browsing switches to the yes/no prompt, with the cursor on yes.
  if(keyState[4] >= 1) {
   if(inBuyDialog) {
    inBuyDialog = false;
    yesNoIndex = 0;
    clearKeys();
   }else if(!purchaseDone) {
    if(yesNoIndex == 0) {
     // Yes buys only if the tool is not already held and there are enough coins; on success the
     // count goes up, the price is paid, and the new coin total is saved at once.
     if(toolCounts[buyIndex] > 0) {
      dialogText = "已存在,无法购买";
     }else if(coins < buyPrices[buyIndex]) {
      dialogText = "金币不够";
     }else{
      toolCounts[buyIndex]++;
      coins -= buyPrices[buyIndex];
      dialogText = "购买成功";
      ScoreStore scoreStore = new ScoreStore();
      scoreStore.saveScore(coins);
      scoreStore.closeStore();
     }
     purchaseDone = true;
    }else{
     inBuyDialog = true;
    }
    clearKeys();
   }else if(keyState[4] >= 1) {
    purchaseDone = false;
    inBuyDialog = true;
    clearKeys();
   }
  }
  if(keyState[15] != 0) {
   subState = 11;
   clearKeys();
  }
 }
 /**
  * Draws the help screen shown from the pause menu, with the same text as the main-menu help
  * screen.
  */
 public void drawHelp(Graphics g) {
  g.drawImage(logoImages[3],0,0,0);
    drawShadowText(g, "[游戏帮助]", 0, 10, 0xff0000, 0x000000,0);
    drawShadowText(g, "左软键: 确定键", 0, 35, 0xff0000, 0x000000,0);
    drawShadowText(g, "右软键: 返回键", 0, 55, 0xff0000, 0x000000,0);
    drawShadowText(g, "提取纸牌：2键、上键", 0, 75, 0xff0000, 0x000000,0);
    drawShadowText(g, "放下纸牌：8键、下键", 0, 95, 0xff0000, 0x000000,0);
    drawShadowText(g, "向右移动：右键、6键", 0, 115, 0xff0000, 0x000000,0);
    drawShadowText(g, "向左移动：左键、4键", 0, 135, 0xff0000, 0x000000,0);
    drawShadowText(g, "出牌：5键、中键", 0, 155, 0xff0000, 0x000000,0);
 }
 /**
  * Soft key -7 returns from the in-game help to the game; subState is still 7, so the pause menu
  * shows again.
  */
 public void updateWait() {
  if(keyState[15] >= 1) {
   screenState = 3;
  }
 }

 /**
  * Fills the help box and draws the tool help text wrapped to the box width, starting at the
  * scrolling y position helpTextY.
  */
 public void drawTip() {
  screenGraphics.setColor(11222020);
  screenGraphics.setClip(helpBoxX, helpBoxY, helpBoxWidth, helpBoxHeight);
  screenGraphics.fillRect(helpBoxX, helpBoxY, helpBoxWidth, helpBoxHeight);
  TextUtil.drawWrapped(screenGraphics, toolHelpText + "\n按任意键继续", helpBoxX + 3, helpTextY, helpBoxWidth, 20, 16773565, textFont);
 }
 /**
  * Scrolls the tool help text up 2 px per frame, and any key press goes on to the shuffle
  * animation.
  */
 public void updateTip() {
  if(GameCanvas.isTampered16()) {
   return;
  }
  // scroll the help text upwards and wrap around when it has left the box
  helpTextY -= 2;
  int contentHeight = TextUtil.measureHeight(toolHelpText + "\n按任意键继续", textFont, helpBoxWidth);
  // Once the bottom of the text has moved above the top of the box, the text starts again from the
  // bottom edge of the box.
  if(helpTextY + contentHeight < helpBoxY) {
   helpTextY = helpBoxY + helpBoxHeight;
  }
  for(int k = 0; k < keyState.length; k++) {
   if(keyState[k] >= 1) {
    subState = 8;
    clearKeys();
    break;
   }
  }
 }
 /**
  * Redraws the whole game background and toolbar, the tool icons on rows 1, 3 and 5 (y offsets 16,
  * 48 and 80) with the hand cursor on the chosen one, and the bottom message box in whichever of
  * the three shop modes is active.
  */
 public void drawBuyScreen() {
  screenGraphics.setClip(0, 0, screenWidth, screenHeight);
  screenGraphics.drawImage(backgroundImage, 0, 0, 20);
  drawToolBar();
  screenGraphics.setColor(0);
  screenGraphics.drawRect(buyBoxX, buyBoxY, buyBoxWidth, buyBoxHeight);
  screenGraphics.drawRect(buyBoxX + 1, buyBoxY + 1, buyBoxWidth, buyBoxHeight);
  screenGraphics.setColor(11222020);
  screenGraphics.fillRect(buyBoxX + 2, buyBoxY + 2, buyBoxWidth - 2, buyBoxHeight - 2);
  for(int k = 0; k < buyImages.length; k++) {
   screenGraphics.drawImage(buyImages[k], buyIconX, buyBoxY + rowHeight * (2 * k + 1), 20);
   if(k == buyIndex) {
    screenGraphics.drawImage(handImage, buyCursorX, buyBoxY + rowHeight * (2 * k + 1), 20);
   }
  }
  screenGraphics.setColor(0);
  screenGraphics.drawRect(dialogX, 282, 146, 30);
  screenGraphics.drawRect(dialogX + 1, 283, 146, 30);
  screenGraphics.setColor(11222020);
  screenGraphics.fillRect(dialogX + 2, 284, 144, 28);
  // While browsing, the marquee draws its own text each frame through update; otherwise the price
  // with yes/no, or the purchase result, is drawn centred in the box.
  if(inBuyDialog) {
   if(messageBox != null) {
    messageBox.update();
   }
  }else if(!purchaseDone) {
   screenGraphics.setColor(16773565);
   screenGraphics.setFont(titleFont);
   screenGraphics.drawString(String.valueOf(buyPrices[buyIndex]) + " 金币", dialogButtonX, dialogTextY, 20);
   screenGraphics.drawString("是", yesLabelX, yesLabelY, 20);
   screenGraphics.drawString("否", noLabelX, yesLabelY, 20);
   if(yesNoIndex == 0) {
    screenGraphics.drawImage(handImage, yesLabelX + cursorOffset, cursorY, 20);
   }else if(yesNoIndex == 1) {
    screenGraphics.drawImage(handImage, noLabelX + cursorOffset, cursorY, 20);
   }
  }else{
   screenGraphics.setColor(16773565);
   screenGraphics.setFont(titleFont);
   int textX = dialogX + (146 - titleFont.charsWidth(dialogText.toCharArray(), 0, dialogText.length())) / 2;
   int textY = 282 + (30 - titleFont.getHeight()) / 2;
   screenGraphics.drawString(dialogText, textX, textY, 20);
  }
 }
 /**
  * Draws the pause menu box over the background, with the hand icon placed after the label at
  * pauseMenuIndex.
  */
 public void drawMenu() {
  screenGraphics.setClip(0, 0, screenWidth, screenHeight);
  screenGraphics.drawImage(backgroundImage, 0, 0, 20);
  screenGraphics.setColor(0);
  screenGraphics.drawRect(menuBoxX, menuBoxY, menuBoxWidth, menuBoxHeight);
  screenGraphics.drawRect(menuBoxX + 1, menuBoxY + 1, menuBoxWidth, menuBoxHeight);
  screenGraphics.setColor(11222020);
  screenGraphics.fillRect(menuBoxX + 1, menuBoxY + 1, menuBoxWidth, menuBoxHeight);
  screenGraphics.setColor(16773565);
  for(int k = 0; k < menuLabels.length; k++) {
   screenGraphics.drawString(menuLabels[k], menuTextX, menuFirstY + (menuRowGap + menuFontHeight) * k, 20);
   if(k == pauseMenuIndex) {
    screenGraphics.drawImage(handImage, menuTextX + menuLabelWidth, menuFirstY + (menuRowGap + menuFontHeight) * k, 20);
   }
  }
 }
 /**
  * Up and down move the pause menu cursor over three labels, wrapping at both ends. Fire acts on
  * the choice and resets the cursor to the first label for the next time the menu opens.
  */
 public void updateMenuSelection() {
  if(GameCanvas.isTampered16()) {
   return;
  }

  if(keyState[0] == 1 || keyState[0] == 3) {
   pauseMenuIndex--;
   clearKeys();
  }else if(keyState[1] == 1 || keyState[1] == 3) {
   pauseMenuIndex++;
   clearKeys();
  }
  pauseMenuIndex = pauseMenuIndex < 0 ? menuLabels.length - 1 : pauseMenuIndex;
  pauseMenuIndex = pauseMenuIndex > menuLabels.length - 1 ? 0 : pauseMenuIndex;
  if(keyState[4] == 1) {
   switch(pauseMenuIndex) {
    // Resume goes back to the phase that was saved when the menu opened.
    case 0:
     subState = savedMode;
     break;
    // Back to the main menu; the current hands are kept until the next resetRound.
    case 2:
     stepCounter = 0;
     screenState = 2;
     menuIndex = 0;
     scrollX = screenWidth;
     break;
    // Help keeps subState at 7, so leaving the help screen lands back on this menu.
    case 1:
     screenState = 4;
     break;
    default:
     break;
   }
   pauseMenuIndex = 0;
   clearKeys();
  }
 }

 /**
  * Resumes the music when the canvas becomes visible, but only while sound is switched on.
  */
 public void showNotify() {
  if(soundOn) music.resume();
 }
 public void hideNotify() {
  if(GameCanvas.isTampered16()) {
   return;
  }
  music.pause();
 }
 /**
  * Loads an image from the resources; on any failure it prints the error and returns a blank 2 x 2
  * image, so later drawing and getWidth calls still get an object.
  */
 private Image loadImage(String path) {
  try {
   return Image.createImage(path);
  }
  catch(Exception e) {
   e.printStackTrace();
   return Image.createImage(2, 2);
  }
 }
}
