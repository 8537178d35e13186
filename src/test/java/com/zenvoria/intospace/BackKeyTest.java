/*
 * Checks that the back key during a run stacks the pause panel on the game and saves both the item
 * stock and the height records.
 */
package com.zenvoria.intospace;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.zenvoria.intospace.activity.GameActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.Phone;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
	@Test
	public void backKeyStoresRecordsAndItemsAndOpensPause() {
		// Three shields are stored; the one used at 180,680 leaves the 2 checked after back.
		RuntimeEnvironment.getApplication().getSharedPreferences("paoku", 0).edit().putInt("numOfProtect", 3).commit();
		Phone phone = new Phone();
		phone.toTitle();
		phone.tap(360, 670);
		phone.frames(1.5);
		phone.tap(180, 680);
		// Setting a record by hand means the stored 42 can show that the back key saved the
		// records.
		Content.hight2 = 42;
		phone.key(KeyEvent.KEYCODE_BACK);
		assertEquals(Arrays.asList("game", "pause"), phone.showing());
		assertEquals(2, GameActivity.date.getInt("numOfProtect", -1));
		assertEquals(42, GameActivity.date.getFloat("hight2", -1), 0);
	}
}
