import processing.core.PApplet;
import processing.core.PImage;

public class zunko extends PApplet {

	PImage back, dai;
	PImage player;
	float backY = 0;
	float t;
	int[] x, y;
	int i;
	int g;
	float playerY;
	
	
	public void setup() {
		size(400, 600);
		back = loadImage("ao.jpg");
		dai = loadImage("mame.png");
		x = new int[10];
		y = new int[10];
		playerY = 200;

		for (int i = 0; i < 10; i++) {
			x[i] = parseInt(random(0, 290));
			y[i] = parseInt(random(60 * i, 60 * (i + 1)));
		}
	}
	
	public void draw() {
		println(parseInt(10000 * 1000 * t) + "m");
		if (pmouseX - mouseX < 0) {
			player = loadImage("right.png");
		} else if (pmouseX - mouseX > 0) {
			player = loadImage("left.png");
		} else {
			player = loadImage("center.png");
		}
		
		t += 0.0000001f;
		backY += (1+t);
		image(back, 0, backY, 600 * (back.width) / (back.height), 600);
		image(back, 0, backY-600, 600 * (back.width) / (back.height), 600);
		if (backY >= 600) {
			backY = 0;
		}
		
		for (int i = 0; i < 10; i++) {
			y[i] += (1+t);
			image(dai, x[i], y[i], 110, 110 * (dai.height) / (dai.width));
			if (y[i] > 600) {
				// Recycles a platform leaving the bottom to 100 px above the top at a new random
				// x.
				y[i] = -100;
				x[i] = parseInt(random(0, 290));
			}
		}
		
		image(player, mouseX-75, playerY, 150 * (player.width) / (player.height), 150);
		
		// Landing on a platform makes the player jump upward
		for (int i = 0; i < 10; i++) {
			// Hit test against a platform's span, 110 wide from x[i], and the player's 150-wide
			// sprite centred on mouseX. The feet (playerY+150) must lie within 5 px above to 25 px below
			// the platform's top line at y[i]+80.
			if (mouseX-75 < x[i]+110 && mouseX+75 > x[i] && playerY+150+25 >= y[i]+80 && playerY+150-5 <= y[i]+80) {
				for (int j = 0; j < 10; j++) {
					// Sums 5*j for j 0..9, so each landing lifts the player by 225 px at once.
					playerY -= 5*j;
				}
			}
		}
		
		playerY += 4.9f;
		if (playerY < 150) {
			playerY += (36-t);
			// Above height 150 the view scrolls down 30 px per frame; the player is pushed back
			// down by 36-t, so the climb still shows.
			backY = backY + 600/20;
			for (int i = 0; i < 10; i++) {
				y[i] += 600/20;
			}
		} else if (playerY > 700) {
			println("gameover" + "\n");
			noLoop();
		}

	}

	static public void main(String[] args) {
		String[] classNames = { "zunko" };
		if (args != null) {
			PApplet.main(concat(classNames, args));
		} else {
			PApplet.main(classNames);
		}
	}

}
