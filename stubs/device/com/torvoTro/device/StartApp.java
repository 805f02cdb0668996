/*
 * The start: runs the real app on the device stand-in and plays a script of what a player does, printing after each
 * line what the player would see and hear. Run it with
 *   mvn test -Dtest=StartApp -Dscript=stubs/example.script
 * Script lines: sim IMSI (before the first other line; 46000… China Mobile, 46003… China Telecom, 46001… China Unicom,
 * "none" for no SIM), frames N, tap X Y, drag X1 Y1 X2 Y2 [STEPS], hold X Y N, back, yes, no (a button of the dialog
 * on screen), pause, resume, restart; # starts a comment. Coordinates are those of the 1280x720 screen, y downwards.
 */
package com.torvoTro.device;

import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGLES20Answers.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		String script = System.getProperty("script");
		Device d = new Device();
		boolean started = false;
		for (String line : script == null ? new String[0] : Files.readAllLines(Paths.get(script)).toArray(new String[0])) {
			String[] w = line.replaceAll("#.*", "").trim().split("\\s+");
			if (w[0].isEmpty())
				continue;
			if (w[0].equals("sim") && !started) {
				d.sim(w[1].equals("none") ? null : w[1]);
				continue;
			}
			if (!started) {
				d.start();
				started = true;
				System.out.println("> start: " + d.report());
			}
			switch (w[0]) {
			case "frames": d.frames(Integer.parseInt(w[1])); break;
			case "tap": d.tap(i(w[1]), i(w[2])); break;
			case "drag": d.drag(i(w[1]), i(w[2]), i(w[3]), i(w[4]), w.length > 5 ? i(w[5]) : 10); break;
			case "hold": d.hold(i(w[1]), i(w[2]), i(w[3])); break;
			case "back": d.back(); break;
			case "yes": d.dialog(Device.YES); break;
			case "no": d.dialog(Device.NO); break;
			case "pause": d.pause(); break;
			case "resume": d.resume(); break;
			case "restart": d.restart(); break;
			default: throw new IllegalArgumentException("unknown script line: " + line);
			}
			System.out.println("> " + line.trim() + ": " + d.report());
		}
	}

	static int i(String s) {
		return Integer.parseInt(s);
	}
}
