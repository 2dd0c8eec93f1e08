import processing.core.PApplet;

public class ssp6 extends PApplet{
public void setup() {
			// The full board is drawn once here. Each frame, draw repaints only the refresh
			// button; the rest is redrawn on start or when a button is clicked.
			background(255);									// Hintergrund auf weiß
		      
		      fill(200);										// graue fläche für Stein Button spieler 1
		      rect(50, 50, 100, 30);								// Eckpunkte: (50,50) Größe: 100x30
		      fill(0);										// Schawrze schrift
		      text("Stein", 60, 70);								// Text auf Button
		      
		      fill(200);										// graue fläche für Schere Button spieler 1
		      rect(50, 100, 100, 30);								// Eckpunkte: (50,100) Größe: 100x30
		      fill(0);										// Schawrze schrift
		      text("Schere", 60, 120);								// Text auf Button
		      
		      fill(200);										// graue fläche für Papier Button spieler 1
		      rect(50, 150, 100, 30);								// Eckpunkte: (50,150) Größe: 100x30
		      fill(0);										// Schawrze schrift
		      text("Papier", 60, 170);                                                          // Text auf Button
		       
		      fill(200);										// graue fläche für Stein Button spieler 2
		      rect(250, 50, 100, 30);								// Eckpunkte: (250,50) Größe: 100x30
		      fill(0);										// Schawrze schrift
		      text("Stein", 260, 70);								// Text auf Button
		      
		      fill(200);										// graue fläche für Schere Button spieler 2
		      rect(250, 100, 100, 30);								// Eckpunkte: (250,100) Größe: 100x30
		      fill(0);										// Schawrze schrift
		      text("Schere", 260, 120);								// Text auf Button
		      
		      fill(200);										// graue fläche für Papier Button spieler 2
		      rect(250, 150, 100, 30);								// Eckpunkte: (250,150) Größe: 100x30
		      fill(0);										// Schawrze schrift
		      text("Papier", 260, 170);								// Text auf Button

		      fill(0);										// Schawrze schrift
		      text("Stein - Schere - Papier", 100, 10);						// Überschrift
		      
		      fill(200);										// Graue fläche für Bereit-Anzeige bei Spieler 1
		      rect(70, 28, 60, 15);									// Eckpunkte: (70,28) Größe: 60x15
		      fill(0);										// Schawrze schrift
		      text("Bereit", 80, 40);								// Text auf Button

		      fill(200);										// Graue fläche für Bereit-Anzeige bei Spieler 2
		      rect(270, 28, 60, 15);									// Eckpunkte: (270,28) Größe: 60x15
		      fill(0);										// Schawrze schrift
		      text("Bereit", 280, 40);								// Text auf Button

		      fill(0);										// Schawrze schrift
		      text("Stein - Schere - Papier", 100, 10);						// Überschrift

		      fill(200);										// graue fläche für Start Button
		      rect(170, 128, 60, 15);								// Eckpunkte: (170,128) Größe: 60x15
		      fill(0);										// Schawrze schrift
		      text("Start", 180, 140);								// Text auf Button
		      
		      fill(200);										// graue fläche für refresh Button
		      rect(170, 158, 60, 15);								// Eckpunkte: (170,158) Größe: 60x15
		      fill(0);										// Schawrze schrift
		      text("refresh", 180, 170);
	  }
	  
	  /**
	   * The start button only reacts while i is 0. A shown result sets it back to 0.
	   */
	  int i=0;	//spiel gestartet (1) oder nicht (0)
	  /**
	   * re: 1 = read once on this frame, 2 = read on every frame, 0 = idle. It starts at 1, so the
	   * first frame already performs a read.
	   */
	  int re=1;
	  /**
	   * -1 = no choice yet, 0 stein, 1 schere, 2 papier. The same holds for spieler2.
	   */
	  int spieler1=-1;	//Spieler 1
	  int spieler2=-1;	//Spieler 2
	  /**
	   * erg: -1 = no result yet, otherwise the code from the table further down.
	   */
	  int erg=-1;
	  int get=0;
	  int mouseoverx=0;
	  int mouseovery=0;
	  int gedrueckt=0;	// maustaste schon im letzten frame gedrückt (1) oder nicht (0)
	  
	  public void draw(){
			fill(200);										// graue fläche für refresh Button
			rect(170, 158, 60, 15);								// Eckpunkte: (170,158) Größe: 60x15
			fill(0);										// Schawrze schrift
			text("refresh", 180, 170) ;
			
			// draw runs every frame, so a held click passes this test again on each frame until
			// release. The bounds match the rect at (170,158), size 60x15.
			if (mouseoverx>=170 && mouseoverx<=230 && mouseovery>=158 && mouseovery<=173 && mousePressed== true){	//war maustaste gedrückt
			re=1;   				// mögliche erneute eingabe
			get=1 ;					// a und b texte auslesen
			}
			
			// Since i becomes 1 further down in the same frame, a held click opens this link once
			// per game, not once per frame.
			if (mouseoverx>=170 && mouseoverx<=230 && mouseovery>=128 && mouseovery<=143 && i==0 && mousePressed== true){	//war maustaste gedrückt und ist der spielablauf 1. durchlauf
			link("http://spiel-server.example/i3.php") ;	// neues pop up fenster öffnen
			// A 400x400 area covers the whole 400x200 window.
			fill(255);									//weiße fläche für neues spiel
			rect(0, 0, 400, 400);
			
			fill(200);										// graue fläche für Start Button
			rect(170, 128, 60, 15);								// Eckpunkte: (170,128) Größe: 60x15
			fill(0);										// Schawrze schrift
			text("Stein - Schere - Papier", 100, 10);						// Überschrift

			fill(200);										// Graue fläche für Bereit-Anzeige bei Spieler 1
			rect(70, 28, 60, 15);									// Eckpunkte: (70,28) Größe: 60x15
			fill(0);										// Schawrze schrift
			text("Aktiv", 80, 40);								// Text auf Button
			
			fill(200);										// Graue fläche für Bereit-Anzeige bei Spieler 2
			rect(270, 28, 60, 15);									// Eckpunkte: (270,28) Größe: 60x15
			fill(0);										// Schawrze schrift
			text("Aktiv", 280, 40);								// Text auf Button
			
			// noStroke keeps a border off the cleared result area. stroke(0) restores the outline
			// for the buttons drawn after it.
			noStroke();
			fill(255);										//weiße fläche für ergebnis-anzeige
			rect(160, 28, 80, 40);
			stroke(0);

			i=1;			//start funktion (wurde schon gestartet)
			spieler1=-1;			//reset
			spieler2=-1;			//reset
			erg=-1;			//reset
			
			fill(200);										// graue fläche für Stein Button spieler 1
			rect(50, 50, 100, 30);								// Eckpunkte: (50,50) Größe: 100x30
			fill(0);										// Schawrze schrift
			text("Stein", 60, 70);								// Text auf Button

			fill(200);										// graue fläche für Schere Button spieler 1
			rect(50, 100, 100, 30);								// Eckpunkte: (50,100) Größe: 100x30
			fill(0);										// Schawrze schrift
			text("Schere", 60, 120);								// Text auf Button

			fill(200);										// graue fläche für Papier Button spieler 1
			rect(50, 150, 100, 30);								// Eckpunkte: (50,150) Größe: 100x30
			fill(0);										// Schawrze schrift
			text("Papier", 60, 170);                                                          // Text auf Button
			 
			fill(200);										// graue fläche für Stein Button spieler 2
			rect(250, 50, 100, 30);								// Eckpunkte: (250,50) Größe: 100x30
			fill(0);										// Schawrze schrift
			text("Stein", 260, 70);								// Text auf Button

			fill(200);										// graue fläche für Schere Button spieler 2 
			rect(250, 100, 100, 30);								// Eckpunkte: (250,100) Größe: 100x30
			fill(0);										// Schawrze schrift
			text("Schere", 260, 120);								// Text auf Button

			fill(200);										// graue fläche für Papier Button spieler 2 
			rect(250, 150, 100, 30);								// Eckpunkte: (250,150) Größe: 100x30
			fill(0);										// Schawrze schrift
			text("Papier", 260, 170);								// Text auf Button

			fill(200);										// graue fläche für Start Button
			rect(170, 128, 60, 15);								// Eckpunkte: (170,128) Größe: 60x15
			fill(0);										// Schawrze schrift
			text("Start", 180, 140);								// Text auf Button
			}

			//spiel primäre funktion

			mouseoverx=mouseX;
			// The position is copied only here, after the refresh and start checks. Those two
			// therefore test the previous frame's mouse position, while the choice buttons below
			// test the current one.
			mouseovery=mouseY;
			if (mouseoverx>=50 && mouseoverx<=150 && mouseovery>=50 && mouseovery<=80 && mousePressed== true && gedrueckt==0){	//spieler 1 stein

			fill(200);										// Graue fläche für Bereit-Anzeige bei Spieler 1
			rect(70, 28, 60, 15);									// Eckpunkte: (70,28) Größe: 60x15
			fill(0);										// Schawrze schrift
			text("Fertig", 80, 40);								// Text auf Button

			// gedrueckt lets the choice buttons send once per click, not on every frame the button
			// stays held.
			link("http://spiel-server.example/i0.php"); 					//übertragen an spieler 1
			get=1;									//auslesen
			//wenn auf den stein button gedrückt (links)
			//daten senden an spieler 1
			}

			if (mouseoverx>=50 && mouseoverx<=150 && mouseovery>=100 && mouseovery<=130 && mousePressed== true && gedrueckt==0){	//spieler 1 schere
			fill(200);										// Graue fläche für Bereit-Anzeige bei Spieler 1
			rect(70, 28, 60, 15);									// Eckpunkte: (70,28) Größe: 60x15
			fill(0);										// Schawrze schrift
			text("Fertig", 80, 40);								// Text auf Button

			link("http://spiel-server.example/i1.php") ;					//übertragen an spieler 1
			get=1;									//auslesen
			//wenn auf den schere button gedrückt (links)
			//daten senden an spieler 1
			}

			if (mouseoverx>=50 && mouseoverx<=150 && mouseovery>=150 && mouseovery<=180 && mousePressed== true && gedrueckt==0){	//spieler 1 papier
			link("http://spiel-server.example/i2.php"); 					//übertragen an spieler 1

			fill(200);										// Graue fläche für Bereit-Anzeige bei Spieler 1
			rect(70, 28, 60, 15);									// Eckpunkte: (70,28) Größe: 60x15
			fill(0);										// Schawrze schrift
			text("Fertig", 80, 40);								// Text auf Button

			get=1;									//auslesen
			//wenn auf den papier button gedrückt (links)
			//daten senden an spieler 1
			}

		//________________________________________________________________________________________________________________

			if (mouseoverx>=250 && mouseoverx<=350 && mouseovery>=50 && mouseovery<=80 && mousePressed== true && gedrueckt==0){	//spieler 2 stein

			fill(200);										// Graue fläche für Bereit-Anzeige bei Spieler 2
			rect(270, 28, 60, 15);									// Eckpunkte: (270,28) Größe: 60x15
			fill(0);										// Schawrze schrift
			text("Fertig", 280, 40);								// Text auf Button

			link("http://spiel-server.example/ib0.php");					//übertragen an spieler 2
			get=1;								//auslesen
			//wenn auf den stein button gedrückt (rechts)
			//daten senden an spieler 2
			}

			if (mouseoverx>=250 && mouseoverx<=350 && mouseovery>=100 && mouseovery<=130 && mousePressed== true && gedrueckt==0){	//spieler 2 schere

			fill(200);										// Graue fläche für Bereit-Anzeige bei Spieler 2
			rect(270, 28, 60, 15);									// Eckpunkte: (270,28) Größe: 60x15
			fill(0);										// Schawrze schrift
			text("Fertig", 280, 40);								// Text auf Button

			link("http://spiel-server.example/ib1.php");					//übertragen an spieler 2
			get=1;									//auslesen
			//wenn auf den schere button gedrückt (rechts)
			//daten senden an spieler 2
			}



		if (mouseoverx>=250 && mouseoverx<=350 && mouseovery>=150 && mouseovery<=180 && mousePressed== true && gedrueckt==0){	//spieler 2 papier

			fill(200);										// Graue fläche für Bereit-Anzeige bei Spieler 2
			rect(270, 28, 60, 15);									// Eckpunkte: (270,28) Größe: 60x15
			fill(0);										// Schawrze schrift
			text("Fertig", 280, 40);								// Text auf Button

			link("http://spiel-server.example/ib2.php");					//übertragen an spieler 2
			get=1;									//auslesen
			//wenn auf den papier button gedrückt (rechts)
			//daten senden an spieler 2
			}
			gedrueckt = mousePressed ? 1 : 0;
			//____________________________________________________________________________________________________________

			if (get==1 || re==2){					// auslesen durch ereign durch maustaste oder automatisch nach refresh
			//auslesen
			final String[] xa0 = loadStrings("http://spiel-server.example/a0.txt");		// welche txt datei zu den optionen gehört wird öffentlich ausgelesen
			final String[] xa1 = loadStrings("http://spiel-server.example/a1.txt");
			final String[] xa2 = loadStrings("http://spiel-server.example/a2.txt");
			final String[] xb0 = loadStrings("http://spiel-server.example/b0.txt");
			final String[] xb1 = loadStrings("http://spiel-server.example/b1.txt");
			final String[] xb2 = loadStrings("http://spiel-server.example/b2.txt");
			
			get=0;									// auslesen beendet
			// A choice file counts as selected when its first line equals "1". The literal is on
			// the left, so equals is called on a non-null string, and a file that is missing, empty or
			// out of reach (ersteZeile gives null) counts as not selected. In the else-if chains below,
			// when more than one file of a player holds "1", the lowest index wins.

			//auswerten

			//a führt wert als string
			if ("1".equals(ersteZeile(xa0))) {
			spieler1=0;								//stein
			}
			else if ("1".equals(ersteZeile(xa1))) {
			spieler1=1;																//schere
			}
			else if ("1".equals(ersteZeile(xa2))) {
			spieler1=2;																//papier
			}
			//b führt wert als string
			if ("1".equals(ersteZeile(xb0))) {
			spieler2=0;																//stein
			}
			else if ("1".equals(ersteZeile(xb1))) {
			spieler2=1;																//schere
			}
			else if ("1".equals(ersteZeile(xb2))) {
			spieler2=2;																//papier
			}

			}
			// This runs every frame, not only after a read, so spieler1 and spieler2 from an earlier read stay
			// in effect until a result resets them. Codes: 0 = left player wins, 1 = right player
			// wins, 2 = draw. Example: spieler1=0 (stein) and spieler2=1 (schere) give erg 0, shown as
			// "<Sieg!".
			if (spieler1 ==0 && spieler2==0) {
			erg=2;
			}
			if (spieler1 ==0 && spieler2==1) {
			erg=0;
			}
			if (spieler1 ==0 && spieler2==2) {
			erg=1;
			}
			if (spieler1 ==1 && spieler2==0) {
			erg=1;
			}
			if (spieler1 ==1 && spieler2==1) {
			erg=2;
			}
			if (spieler1 ==1 && spieler2==2) {
			erg=0;
			}
			if (spieler1 ==2 && spieler2==0) {
			erg=0;
			}
			if (spieler1 ==2 && spieler2==1) {
			erg=1;
			}
			if (spieler1 ==2 && spieler2==2) {
			erg=2;
			}

			//egebniss ausgeben
			if (erg != -1) {
			// Each branch sets erg back to -1, so the later erg==1 and erg==2 tests cannot fire in
			// the same frame as well.
			if (erg==0){

			fill(0);								//schreiben
			text("<Sieg!", 180, 40);
			spieler1=-1;
			spieler2=-1;
			erg=-1;
			i=0;								//auf i0 zurück setzten (start button anzeigen)
			}
			if (erg==1){
			fill(0);								//schreiben
			text("Sieg!>", 180, 40);
			spieler1=-1;								//reset
			spieler2=-1;								//reset
			erg=-1;								//reset
			i=0;								//auf i0 zurück setzten (start button anzeigen)
			}
			if (erg==2){
			fill(0);								//schreiben
			text("=Unenschieden!=", 160, 40);
			spieler1=-1;
			spieler2=-1;
			erg=-1;
			i=0;								//auf i0 zurück setzten (start button anzeigen)
			}

			}

			// This single read decides who is still choosing and then hands over to the repeated
			// read via re=2.
			if (re==1){								//pause eingabe button gedrückter refresh button
			//auslesen
			final String[] xa0 = loadStrings("http://spiel-server.example/a0.txt");		// welche txt datei zu den optionen gehört wird öffentlich ausgelesen
			final String[] xa1 = loadStrings("http://spiel-server.example/a1.txt");
			final String[] xa2 = loadStrings("http://spiel-server.example/a2.txt");
			final String[] xb0 = loadStrings("http://spiel-server.example/b0.txt");
			final String[] xb1 = loadStrings("http://spiel-server.example/b1.txt");
			final String[] xb2 = loadStrings("http://spiel-server.example/b2.txt");
			re=0;									// refresh erledigt

			// None of player 1's files holds "1", so player 1 is still choosing while player 2 is
			// shown as done. With re=2 the read block above runs on every following frame until
			// refresh sets re back to 1.
			if (!"1".equals(ersteZeile(xa0)) && !"1".equals(ersteZeile(xa1)) && !"1".equals(ersteZeile(xa2)) ){
			fill(200);										// Graue fläche für Bereit-Anzeige bei Spieler 1
			rect(70, 28, 60, 15);									// Eckpunkte: (70,28) Größe: 60x15
			fill(0);										// Schawrze schrift
			text("Activ", 80, 40);									// Text auf Button

			fill(200);										// Graue fläche für Bereit-Anzeige bei Spieler 2
			rect(270, 28, 60, 15);									// Eckpunkte: (270,28) Größe: 60x15
			fill(0);										// Schawrze schrift
			text("Fertig", 280, 40);									// Text auf Button

			get=1;									// auslesen
			re=2;									// automatisch erneut auslesen
			}
			// This is the mirror case: player 2 has no file holding "1", so player 2 is still
			// choosing while player 1 is shown as done.
			if (!"1".equals(ersteZeile(xb0)) && !"1".equals(ersteZeile(xb1)) && !"1".equals(ersteZeile(xb2)) ){
			fill(200);
			fill(200);										// Graue fläche für Bereit-Anzeige bei Spieler 2
			rect(270, 28, 60, 15);									// Eckpunkte: (270,28) Größe: 60x15
			fill(0);										// Schawrze schrift
			text("Activ", 280, 40);								// Text auf Button

			fill(200);										// Graue fläche für Bereit-Anzeige bei Spieler 1
			rect(70, 28, 60, 15);									// Eckpunkte: (70,28) Größe: 60x15
			fill(0);										// Schawrze schrift
			text("Fertig", 80, 40);								// Text auf Button
			get=0;
			get=1;									// auslesen
			re=2;									// automatisch erneut auslesen
			}

			// Neither player has chosen. This block is drawn after the two above, so its labels
			// overwrite theirs in the same frame.
			if ( !"1".equals(ersteZeile(xb0)) && !"1".equals(ersteZeile(xb1)) && !"1".equals(ersteZeile(xb2)) && !"1".equals(ersteZeile(xa0)) && !"1".equals(ersteZeile(xa1)) && !"1".equals(ersteZeile(xa2))){
			fill(200);
			fill(200);										// Graue fläche für Bereit-Anzeige bei Spieler 2
			rect(270, 28, 60, 15);									// Eckpunkte: (270,28) Größe: 60x15
			fill(0);										// Schawrze schrift
			text("Activ", 280, 40);								// Text auf Button

			fill(200);										// Graue fläche für Bereit-Anzeige bei Spieler 1
			rect(70, 28, 60, 15);									// Eckpunkte: (70,28) Größe: 60x15
			fill(0);										// Schawrze schrift
			text("Activ", 80, 40);
			get=1;
			}
			}
	}
	
	// erste zeile einer txt datei, null wenn loadStrings nichts oder ein leeres array liefert
	String ersteZeile(String[] datei) {
		return datei == null || datei.length == 0 ? null : datei[0];
	}

	/**
	 * Processing requires size() inside settings() when the sketch runs as a plain Java class. All
	 * drawing coordinates stay inside this 400x200 window.
	 */
	public void settings() {  size(400, 200); }
	  
	  /**
	   * The first argument names this class for PApplet.main. Any passed arguments are appended
	   * after it.
	   */
	  static public void main(String[] passedArgs) {
		    String[] appletArgs = new String[] { "ssp6" };
		    if (passedArgs != null) {
		      PApplet.main(concat(appletArgs, passedArgs));
		    } else {
		      PApplet.main(appletArgs);
		    }
		  }
}
