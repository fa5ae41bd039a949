// Stand-in for sun.audio.AudioStream, which Java 9 removed: only what GUI calls. It reads the
// sound file's header through javax.sound.sampled, and AudioPlayer plays what it reads.
package sun.audio;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

public class AudioStream extends FilterInputStream {

	public AudioStream(InputStream in) throws IOException {
		super(open(in));
	}

	private static AudioInputStream open(InputStream in) throws IOException {
		try {
			return AudioSystem.getAudioInputStream(new BufferedInputStream(in));
		} catch (UnsupportedAudioFileException e) {
			throw new IOException(e);
		}
	}

	AudioFormat getFormat() {
		return ((AudioInputStream) in).getFormat();
	}
}
