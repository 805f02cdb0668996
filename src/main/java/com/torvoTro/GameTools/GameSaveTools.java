package com.torvoTro.GameTools;

import android.content.Context;

import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

// keeps the record of a GameFileTools in the app's private files
public class GameSaveTools {
	Context context;
	GameFileTools pps;

	public GameSaveTools(Context context, GameFileTools pps) {
		this.context = context;
		this.pps = pps;
	}

	/**
	 * This replaces any earlier file of that name and writes only the first pps.len bytes. An I/O
	 * failure is only printed, so the caller cannot tell.
	 */
	public void SaveTo(String name) {
		try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
			out.write(pps.data, 0, pps.len);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// loads the whole file back into pps, read from its start
	public void ReadFrom(String name) {
		try {
			DataInputStream in = new DataInputStream(context.openFileInput(name));
			// The buffer takes the file's size as it is now. An absent file has already thrown at
			// openFileInput, so pps is left unchanged.
			byte[] data = new byte[(int) fileLength(name)];
			in.readFully(data);
			in.close();
			pps.SetDataAndOffset(data, 0, data.length);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// 0 when the file is absent
	public long fileLength(String name) {
		return context.getFileStreamPath(name).length();
	}
}
