import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.function.BiConsumer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import processing.core.PApplet;
import processing.core.PGraphics;
import processing.core.PImage;

/**
 * Runs the sketch as main does, under Xvfb, against the stand-in server in stubs/. Surefire points
 * spiel-server.example at it and puts the browser stand-in stubs/xdg-open first on PATH.
 */
class Ssp6Test {
  static final String SERVER = "http://spiel-server.example/";
  static ssp6 sketch;

  @BeforeAll
  static void server() throws Exception {
    SpielServer.main(new String[] { System.getProperty("test.port") });
  }

  /** Each test starts on a new game on the server, with a new sketch. */
  @BeforeEach
  void fresh() throws Exception {
    request("i3.php");
    start();
  }

  @Test
  void startDrawsTheBoardAndFindsNoChoice() {
    assertEquals(400, sketch.width);
    assertEquals(200, sketch.height);
    assertEquals("Activ", label(70));
    assertEquals("Activ", label(270));
  }

  /** Starts the sketch as main does; the one before it stops drawing, but is not exited. */
  static void start() throws InterruptedException {
    if (sketch != null) sketch.noLoop();
    sketch = new ssp6();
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
