/*
 * Wraps one MIDI resource in an endlessly looping Player. pause and resume check the playing flag,
 * so a repeated call does nothing, and if loading failed the player stays null and neither method
 * acts.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class MidiPlayer {
	private Player player;
	private InputStream midiStream;
	public boolean playing;

	public MidiPlayer(String midiPath) {
		try {
			midiStream = GameCanvas.loadResource(getClass(), midiPath);
			player = Manager.createPlayer(midiStream, "audio/midi");
			if (player != null) {
				// A loop count of -1 repeats forever, and realize does the slow setup before the
				// first start.
				player.setLoopCount(-1);
				player.realize();
				playing = false;
			}
		} catch (Exception err) {
			err.printStackTrace();
		}
	}

	public void pause() {
		if (player != null && playing == true) {
			try {
				System.out.println("**********pause");
				player.stop();
				playing = false;
			} catch (Exception stop_err) {
				stop_err.printStackTrace();
			}
		}
	}

	public void resume() {
		if (player != null && playing == false) {
			try {
				System.out.println("**********statrt");
				// The flag is set before start and cleared again if start throws.
				playing = true;
				player.start();
			} catch (MediaException e) {
				playing = false;
				e.printStackTrace();
			}
		}
	}
}
