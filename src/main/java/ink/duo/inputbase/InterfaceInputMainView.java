/*
 * Contract the input method's keyboard view implements so DEnv can switch boards, candidate-bar
 * states, shift state and the select board.
 */
package ink.duo.inputbase;

public interface InterfaceInputMainView {
	void showUsage();
	
	void toMainBoard();
	void toNumberBoard();
	void toSymbolBoard();

	void switchToIdleStatus();
	void switchToMorecandStatus();
	void switchToTypingStatus();
	void switchToLiangxiangStatus();

	boolean switchQuickStatus(String quickString, String inputPreviewString);

	void closeMoreCand();

	void updateShiftStatus();

	void closeSelectBoard();

	void showSelectBoard();
}
