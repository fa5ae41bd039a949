/**
 * Declares an entry point whose main method does nothing.
 */
public class Pinfo {

	 public static void main(String[] args) {
	 }
}
