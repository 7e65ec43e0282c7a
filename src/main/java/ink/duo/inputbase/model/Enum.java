/*
 * Groups the input-state and quick-input-style enums as nested types of one holder class.
 */
package ink.duo.inputbase.model;

public class Enum {
	public enum InputStatus {
		Unknow, Idle, Typing, TypingSecond, Lianxiang, MoreCand, QuickInput, CandidateFromApp,STATE_PREDICT
	}

	public enum QuickInputStyle {
		Unknow, NumberVerficationCode, ClipboardText
	}
}
