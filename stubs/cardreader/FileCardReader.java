// Stand-in for a contactless card reader, as a javax.smartcardio provider. Its one terminal sees
// a card while the file named by the system property cardreader.file (default card.txt) exists;
// the file's text is the card's UID in hex. Chosen by the options that run.sh and pom.xml pass:
// -Djava.security.properties=stubs/cardreader/cardreader.security
// -Djavax.smartcardio.TerminalFactory.DefaultType=CardFile
// Only the members that the programs call work; the rest throw UnsupportedOperationException.
package cardreader;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.security.Provider;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.smartcardio.ATR;
import javax.smartcardio.Card;
import javax.smartcardio.CardChannel;
import javax.smartcardio.CardException;
import javax.smartcardio.CardTerminal;
import javax.smartcardio.CardTerminals;
import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;
import javax.smartcardio.TerminalFactorySpi;

public class FileCardReader extends Provider {

	public FileCardReader() {
		super("FileCardReader", "1.0", "Card reader stand-in that reads the card's UID from a file");
		put("TerminalFactory.CardFile", Factory.class.getName());
	}

	static File cardFile() {
		return new File(System.getProperty("cardreader.file", "card.txt"));
	}

	public static class Factory extends TerminalFactorySpi {
		public Factory(Object parameter) {
		}

		@Override
		protected CardTerminals engineTerminals() {
			return new CardTerminals() {
				@Override
				public List<CardTerminal> list(State state) {
					// The state argument is ignored, and a new terminal is returned each time.
					// javax.smartcardio's CardTerminals.list returns only the terminals matching
					// that state.
					return Collections.singletonList(new Terminal());
				}

				@Override
				public boolean waitForChange(long timeout) {
					throw new UnsupportedOperationException();
				}
			};
		}
	}

	static class Terminal extends CardTerminal {
		@Override
		public String getName() {
			return "Card file " + cardFile();
		}

		@Override
		public boolean isCardPresent() {
			return cardFile().isFile();
		}

		@Override
		public boolean waitForCardPresent(long timeout) throws CardException {
			long end = System.currentTimeMillis() + timeout;
			while (!isCardPresent()) {
				if (timeout != 0 && System.currentTimeMillis() >= end) {
					return false;
				}
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					throw new CardException(e);
				}
			}
			return true;
		}

		@Override
		public boolean waitForCardAbsent(long timeout) {
			throw new UnsupportedOperationException();
		}

		@Override
		public Card connect(String protocol) throws CardException {
			try {
				// The protocol argument is ignored. A real CardTerminal connects with the protocol
				// asked for ("T=0", "T=1", "*") and rejects an invalid one.
				String hex = Files.readString(cardFile().toPath()).trim();
				byte[] uid = new byte[hex.length() / 2];
				for (int i = 0; i < uid.length; i++) {
					uid[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
				}
				return new UidCard(uid);
			} catch (IOException | NumberFormatException e) {
				throw new CardException("No readable card on " + getName(), e);
			}
		}
	}

	static class UidCard extends Card {
		final byte[] uid;

		UidCard(byte[] uid) {
			this.uid = uid;
		}

		@Override
		public CardChannel getBasicChannel() {
			return new CardChannel() {
				@Override
				public ResponseAPDU transmit(CommandAPDU command) {
					// Unlike a physical card, this channel answers only this exact command, with
					// the UID followed by 90 00. Any other command gets the fixed pair 6D 00.
					byte[] getUid = {(byte) 0xFF, (byte) 0xCA, 0x00, 0x00, 0x00};
					if (!Arrays.equals(command.getBytes(), getUid)) {
						return new ResponseAPDU(new byte[] {0x6D, 0x00});
					}
					byte[] answer = Arrays.copyOf(uid, uid.length + 2);
					answer[uid.length] = (byte) 0x90;
					return new ResponseAPDU(answer);
				}

				@Override
				public Card getCard() {
					return UidCard.this;
				}

				@Override
				public int getChannelNumber() {
					return 0;
				}

				@Override
				public int transmit(ByteBuffer command, ByteBuffer response) {
					throw new UnsupportedOperationException();
				}

				@Override
				public void close() {
					throw new UnsupportedOperationException();
				}
			};
		}

		@Override
		public ATR getATR() {
			throw new UnsupportedOperationException();
		}

		@Override
		public String getProtocol() {
			throw new UnsupportedOperationException();
		}

		@Override
		public CardChannel openLogicalChannel() {
			throw new UnsupportedOperationException();
		}

		@Override
		public void beginExclusive() {
			throw new UnsupportedOperationException();
		}

		@Override
		public void endExclusive() {
			throw new UnsupportedOperationException();
		}

		@Override
		public byte[] transmitControlCommand(int controlCode, byte[] command) {
			throw new UnsupportedOperationException();
		}

		@Override
		public void disconnect(boolean reset) {
			// a card in a file holds nothing to release
		}
	}
}
