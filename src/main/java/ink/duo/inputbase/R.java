package ink.duo.inputbase;

public final class R {
	private R() {
	}
}
