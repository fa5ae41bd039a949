package support;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives the real windows: answers every JOptionPane dialog (its message lands in messages),
 * clicks buttons on the event thread, finds components and puts cards on the reader stand-in.
 */
public final class Ui {
	public static final List<String> messages = new CopyOnWriteArrayList<>();

	static {
		Set<Window> answered = Collections.newSetFromMap(new IdentityHashMap<>());
		Thread answerer = new Thread(() -> {
			while (true) {
				for (Window w : Window.getWindows()) {
					JOptionPane pane = w instanceof JDialog && w.isShowing() ? find(w, JOptionPane.class, p -> true) : null;
					if (pane != null && answered.add(w)) {
						messages.add(String.valueOf(pane.getMessage()));
						SwingUtilities.invokeLater(w::dispose);
					}
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		answerer.setDaemon(true);
		answerer.start();
	}

	public static void click(AbstractButton button) throws Exception {
		SwingUtilities.invokeAndWait(button::doClick);
	}

	/** Waits up to 10 s for what a click started off the event thread. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(100);
	}

	/** What get returns, read on the event thread, where the windows change their tables. */
	public static <T> T read(Supplier<T> get) {
		FutureTask<T> task = new FutureTask<>(get::get);
		SwingUtilities.invokeLater(task);
		try {
			return task.get();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static AbstractButton button(Container in, String text) {
		return find(in, AbstractButton.class, b -> text.equals(b.getText()));
	}

	public static JFrame frame(String title) {
		for (Frame f : Frame.getFrames()) {
			if (f.isShowing() && title.equals(f.getTitle())) return (JFrame) f;
		}
		return null;
	}

	public static <T> T find(Container in, Class<T> type, Predicate<T> test) {
		for (Component c : in.getComponents()) {
			if (type.isInstance(c) && test.test(type.cast(c))) return type.cast(c);
			T inner = c instanceof Container ? find((Container) c, type, test) : null;
			if (inner != null) return inner;
		}
		return null;
	}

	public static void closeAll() {
		for (Window w : Window.getWindows()) w.dispose();
		messages.clear();
	}

	/** Puts a card with this UID on the reader stand-in, or takes it off with null. */
	public static void card(String uid) throws Exception {
		Path file = Path.of(System.getProperty("cardreader.file"));
		if (uid == null) Files.deleteIfExists(file);
		else Files.writeString(file, uid);
	}
}
