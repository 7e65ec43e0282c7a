/*
 * Holds one engine candidate, decoded from a native byte record into display text, committed text
 * and a tone-hint tip.
 */
package ink.duo.inputbase.model;

/**
 * 候选词
 *
 */
public class CandidataRecord {
	public String text = "";// 文本，拼音或者五笔

	public String textShangping;
	public String textTip;// 多音字提示

	public byte tipLen = 0;
	public byte style = 0;// 风格
	public boolean hasNext = false;
	public int color = 0XFF000000;// 显示颜色
	public int candIndex = -1;// 在候选条目中的下标

	public void fromByteArray(byte[] data) {
		if (data == null)
			return;

		style = data[0];
		tipLen = data[1];
		hasNext = false;

		text = new String(data, 2, data.length - 2);
		if (tipLen != 0)// 有多音字提示 ，上屏字码拆分出来
		{
			// Example: 10 bytes with tipLen 2 give textShangping from bytes 2 to 6 and textTip
			// from bytes 7 to 8, and byte 9 is in neither.
			textShangping = new String(data, 2, data.length - 2 - tipLen - 1);
			textTip = new String(data, data.length - tipLen - 1, tipLen);
		} else {
			textShangping = text;
			textTip = "";
		}
	}
}
