/*
 * Stores ints as big-endian 4-byte groups. Writes append at len and reads advance offset; the two
 * cursors move independently.
 */
package com.torvoTro.GameTools;

import android.content.Context;

// the save record: ints of 4 bytes each, big-endian
public class GameFileTools {
	byte[] data;
	int offset;
	int len;

	public GameFileTools(Context context) {
	}

	// (null, 0, 0) starts an empty record
	public void SetDataAndOffset(byte[] data, int offset, int len) {
		this.data = data == null ? new byte[64] : data;
		this.offset = offset;
		this.len = len;
	}

	public void InsertInt(int v) {
		if (len + 4 > data.length) {
			// Growing to twice the length plus 4 always leaves room for the next int, even from a
			// zero-length array.
			byte[] bigger = new byte[data.length * 2 + 4];
			System.arraycopy(data, 0, bigger, 0, len);
			data = bigger;
		}
		data[len++] = (byte) (v >> 24);
		data[len++] = (byte) (v >> 16);
		data[len++] = (byte) (v >> 8);
		data[len++] = (byte) v;
	}

	public int GetNextInt() {
		// Masking with 0xff stops sign extension, so the bytes 00 00 01 FF read back as 511.
		int v = ((data[offset] & 0xff) << 24) | ((data[offset + 1] & 0xff) << 16) | ((data[offset + 2] & 0xff) << 8) | (data[offset + 3] & 0xff);
		offset += 4;
		return v;
	}
}
