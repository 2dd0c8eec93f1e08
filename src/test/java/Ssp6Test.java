import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import processing.core.PApplet;
import processing.core.PConstants;
import processing.core.PGraphics;
import processing.core.PImage;
import processing.event.MouseEvent;

/**
 * Runs the sketch as main does, under Xvfb, against the stand-in server in stubs/. Surefire points
 * spiel-server.example at it and puts the browser stand-in stubs/xdg-open first on PATH.
 */
class Ssp6Test {
  static final String SERVER = "http://spiel-server.example/";
  static ssp6 sketch;
  static final List<String> links = new ArrayList<>();

  @BeforeAll
  static void startServer() throws Exception {
    SpielServer.main(new String[] { System.getProperty("test.port") });
  }

  /** Each test starts on a new game on the server, with a new sketch. */
  @BeforeEach
  void fresh() throws Exception {
    request("i3.php");
    start();
  }

  @Test
  void startDrawsTheBoardAndFindsNoChoice() throws Exception {
    assertEquals(400, sketch.width);
    assertEquals(200, sketch.height);
    assertEquals("Activ", label(70));
    assertEquals("Activ", label(270));

    System.setProperty("http.proxyPort", "1");	// the server is out of reach: every read fails
    try {
      start();
    } finally {
      System.setProperty("http.proxyPort", System.getProperty("test.port"));
    }
    assertEquals("Activ", label(70));
    assertEquals("Activ", label(270));
    request("ib1.php");
    click(200, 165);
    assertEquals("Fertig", label(270));
  }

  @Test
  void startBeginsANewGameOnlyWhenNoneRuns() throws Exception {
    play(0, 1);
    click(200, 135);
    awaitServer("000000");
    assertEquals("Aktiv", label(70));
    assertEquals("Aktiv", label(270));
    assertEquals("", result());
    click(100, 165);
    awaitServer("001000");
    click(200, 135);
    Thread.sleep(1000);
    assertEquals("001000", server());
  }

  @Test
  void player1ChoosesStoneScissorsOrPaper() throws Exception {
    choose(50, "100000", "010000", "001000");
  }

  @Test
  void player2ChoosesStoneScissorsOrPaper() throws Exception {
    choose(250, "000100", "000010", "000001");
  }

  /** Each choice button of the player whose column starts at x sets its own value on the server. */
  static void choose(int x, String... values) throws Exception {
    for (int choice = 0; choice < 3; choice++) {
      request("i3.php");
      start();
      click(x + 50, 65 + 50 * choice);
      awaitServer(values[choice]);
      assertEquals("Fertig", label(x + 20));
      assertEquals(1, links.size());	// once per click, though the button is held for frames
    }
  }

  @Test
  void resultShowsTheWinnerOrADraw() throws Exception {
    play(2, 0);
    assertEquals("<Sieg!", awaitResult("<Sieg!"));
    play(1, 0);
    assertEquals("Sieg!>", awaitResult("Sieg!>"));
    play(2, 2);
    assertEquals("=Unenschieden!=", awaitResult("=Unenschieden!="));
    click(200, 135);
    awaitServer("000000");
  }

  @Test
  void refreshReadsChoicesMadeElsewhere() throws Exception {
    click(200, 135);
    awaitServer("000000");
    request("ib1.php");
    click(200, 165);
    assertEquals("Activ", label(70));
    assertEquals("Fertig", label(270));

    request("i0.php");
    start();
    assertEquals("", result());
    click(200, 165);
    assertEquals("<Sieg!", awaitResult("<Sieg!"));
  }

  /** Starts a new game and lets player 1 choose a, player 2 choose b (0 Stein, 1 Schere, 2 Papier). */
  static void play(int a, int b) throws Exception {
    click(200, 135);
    awaitServer("000000");
    click(100, 65 + 50 * a);
    click(300, 65 + 50 * b);
  }

  /** Moves the mouse onto x, y, holds the button for a few frames as a hand does, then lets go. */
  static void click(int x, int y) throws InterruptedException {
    for (int action : new int[] { MouseEvent.MOVE, MouseEvent.PRESS, MouseEvent.RELEASE }) {
      sketch.postEvent(new MouseEvent(null, System.currentTimeMillis(), action, 0, x, y, PConstants.LEFT, 1));
      frames(3);
    }
  }

  /** The six values a0, a1, a2, b0, b1, b2 that the server holds, one character each. */
  static String server() throws IOException {
    String values = "";
    for (String file : SpielServer.NAMES) values += request(file + ".txt")[0];
    return values;
  }

  static void awaitServer(String values) throws Exception {
    for (int wait = 0; !values.equals(server()) && wait < 100; wait++) Thread.sleep(50);
    assertEquals(values, server());
  }

  /** What the result area shows: one of the three results, or "" where it is white. */
  static String result() {
    return closest(160, 80, (g, text) -> {
      g.fill(0);
      g.text(text, text.startsWith("=") ? 160 : 180, 40);
    }, "", "<Sieg!", "Sieg!>", "=Unenschieden!=");
  }

  static String awaitResult(String text) throws InterruptedException {
    for (int wait = 0; !text.equals(result()) && wait < 100; wait++) Thread.sleep(50);
    return result();
  }

  /**
   * Starts the sketch as main does, recording in links the pages that link() opens; the one before
   * it stops drawing, but is not exited.
   */
  static void start() throws InterruptedException {
    if (sketch != null) sketch.noLoop();
    links.clear();
    sketch = new ssp6() {
      @Override
      public void link(String url) {
        links.add(url);
        super.link(url);
      }
    };
    PApplet.runSketch(new String[] { "ssp6" }, sketch);
    frames(5);
  }

  static void frames(int count) throws InterruptedException {
    int end = sketch.frameCount + count;
    for (int wait = 0; sketch.frameCount < end && wait < 1000; wait++) Thread.sleep(10);
  }

  static String[] request(String page) throws IOException {
    try (InputStream in = new URL(SERVER + page).openStream()) {
      return PApplet.loadStrings(in);
    }
  }

  /** The status label whose grey field starts at x (70 left, 270 right). */
  static String label(int x) {
    return closest(x, 61, (g, text) -> {
      g.fill(200);
      g.rect(x, 28, 60, 15);
      g.fill(0);
      g.text(text, x + 10, 40);
    }, "Bereit", "Aktiv", "Activ", "Fertig");
  }

  /** Of the texts, the one whose drawing looks most like the window's area from x, 28 of width w. */
  static String closest(int x, int w, BiConsumer<PGraphics, String> draw, String... texts) {
    PImage seen = sketch.get(x, 28, w, 16);
    String best = null;
    long bestDistance = Long.MAX_VALUE;
    for (String text : texts) {
      PGraphics g = sketch.createGraphics(400, 200);
      g.beginDraw();
      g.background(255);
      draw.accept(g, text);
      g.endDraw();
      PImage drawn = g.get(x, 28, w, 16);
      long distance = 0;
      for (int p = 0; p < seen.pixels.length; p++) {
        distance += Math.abs((seen.pixels[p] & 0xff) - (drawn.pixels[p] & 0xff));
      }
      if (distance < bestDistance) {
        best = text;
        bestDistance = distance;
      }
    }
    return best;
  }
}
