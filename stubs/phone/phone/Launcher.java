package phone;

import android.app.AlertDialog;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game under Robolectric as a phone would and plays the player's input, given as one
 * argument of words in order: "x,y" a tap on the 480x800 screen, "back" the back key, "ok" /
 * "cancel" the showing dialog's buttons, "wait:S" S more seconds of frames. After each it draws
 * two seconds of frames and prints the showing scenes, the dialog and any toast.
 */
public class Launcher {

	public static void main(String[] args) {
		System.setProperty("phone.input", args.length > 0 ? String.join(" ", args) : "");
		Result result = JUnitCore.runClasses(Run.class);
		for (Failure f : result.getFailures()) {
			System.out.println(f.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Run {
		@Test
		public void play() {
			Phone phone = new Phone();
			phone.toTitle();
			report(phone, "start");
			for (String word : System.getProperty("phone.input").trim().split("\\s+")) {
				if (word.isEmpty()) {
					continue;
				}
				if (word.equals("back")) {
					phone.key(KeyEvent.KEYCODE_BACK);
				} else if (word.equals("ok")) {
					phone.answer(AlertDialog.BUTTON_POSITIVE);
				} else if (word.equals("cancel")) {
					phone.answer(AlertDialog.BUTTON_NEGATIVE);
				} else if (word.startsWith("wait:")) {
					phone.frames(Double.parseDouble(word.substring(5)));
				} else {
					String[] xy = word.split(",");
					phone.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				}
				phone.frames(2);
				report(phone, word);
			}
		}

		static void report(Phone phone, String word) {
			String toast = phone.newToast();
			System.out.println("after " + word + ": showing " + phone.showing()
					+ (phone.dialog() != null ? ", dialog: " + phone.dialogText() : "")
					+ (toast != null ? ", toast: " + toast : ""));
		}
	}
}
