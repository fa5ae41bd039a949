// Stand-in for sun.audio.AudioPlayer, which Java 9 removed: only what GUI calls. The player is
// a daemon thread that is already running; start(stream) hands it a stream to play through
// javax.sound.sampled, and stop(stream) cuts that stream off.
package sun.audio;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

public final class AudioPlayer extends Thread {
	public static final AudioPlayer player = new AudioPlayer();

	private final List<AudioStream> streams = new ArrayList<>();

	private AudioPlayer() {
		super("Audio player");
		setDaemon(true);
		super.start();
	}

	public void start(InputStream in) {
		if (in instanceof AudioStream) {
			synchronized (streams) {
				streams.add((AudioStream) in);
				streams.notifyAll();
			}
		}
	}

	public void stop(InputStream in) {
		synchronized (streams) {
			streams.remove(in);
		}
	}

	private boolean playing(AudioStream s) {
		synchronized (streams) {
			return streams.contains(s);
		}
	}

	@Override
	public void run() {
		byte[] buf = new byte[4096];
		while (true) {
			AudioStream s;
			synchronized (streams) {
				while (streams.isEmpty()) {
					try {
						streams.wait();
					} catch (InterruptedException e) {
						return;
					}
				}
				s = streams.get(0);
			}
			try (SourceDataLine line = AudioSystem.getSourceDataLine(s.getFormat())) {
				line.open(s.getFormat());
				line.start();
				int n;
				while (playing(s) && (n = s.read(buf)) > 0) {
					line.write(buf, 0, n);
				}
				line.drain();
			} catch (Exception e) {
				e.printStackTrace();
			}
			stop(s);
		}
	}
}
