package org.renvora.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start under Robolectric (not part of the test run): launches the app as Android would, then
 * the privacy screen it starts, and prints what that screen shows.
 */
public class Launcher extends GameCase {
	@Test
	public void showPrivacyScreen() throws Exception {
		launch();
		// privacy() builds the screen the game started; its onResume shows the dialog read below.
		System.out.println("Started " + game.getClass().getSimpleName() + ", then " + privacy().get().getClass().getSimpleName());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("Title:   " + shadowOf(dialog).getTitle());
		System.out.println("Message: " + shadowOf(dialog).getMessage());
		for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
			System.out.println("Button:  " + dialog.getButton(button).getText());
		}
	}
}
