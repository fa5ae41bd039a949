/*
 * Checks the main GUI window. Its three buttons must open the windows titled for entry, card
 * registration and fee lookup. voicePlay must send a WAV file to the sound device and return
 * within the expected time. Every window is disposed after each test through Ui.closeAll.
 */
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import support.Ui;

class GUITest {
	@AfterEach
	void close() {
		Ui.closeAll();
	}

	@Test
	void buttonsOpenTheirWindows() throws Exception {
		assumeTrue(System.getProperty("os.arch").equals("amd64"), "card registration's camera needs OpenCV's native library, shipped for x86_64 only");
		GUI gui = new GUI();
		Ui.click(gui.bt1);
		assertNotNull(Ui.frame("晨光托儿所幼儿信息录入"));
		Ui.click(gui.bt2);
		assertNotNull(Ui.frame("卡注册"));
		Ui.click(gui.bt3);
		assertNotNull(Ui.frame("缴费查询"));
	}

	@Test
	void voicePlayReachesTheSoundDevice(@TempDir File dir) throws Exception {
		// half a second of 8 kHz 16-bit mono: 8000 bytes
		byte[] samples = new byte[8000];
		// Only the odd byte of each little-endian sample is set, so each sample is the sine times
		// 60, shifted into the high byte; the low bytes stay zero.
		for (int i = 0; i < samples.length; i += 2) samples[i + 1] = (byte) (Math.sin(i / 10.0) * 60);
		AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
		File wav = new File(dir, "voice.wav");
		// 4000 is the length in frames: 8000 bytes at 2 bytes per frame.
		AudioSystem.write(new AudioInputStream(new java.io.ByteArrayInputStream(samples), format, 4000), AudioFileFormat.Type.WAVE, wav);
		// stubs/asound.conf writes the default device's output here
		File played = new File("/tmp/kindergarten-sound.raw");
		played.delete();
		long start = System.currentTimeMillis();
		new GUI().voicePlay(wav.getPath());
		assertTrue(played.length() >= samples.length, "played " + played.length() + " bytes");
		// play() waits its 5 s once; nothing more follows
		assertTrue(System.currentTimeMillis() - start < 8000, "took " + (System.currentTimeMillis() - start) + " ms");
	}
}
