/*
 * Robolectric tests of the main screen: first-run typing and button fade-in, and the permission
 * requests behind the gallery and camera buttons with the intents they start. A picked or captured
 * image must open a ProcessDialogFragment in mode 0. A newer version stored in preferences must
 * show the update dialog, whose button opens the store page, falling back to the web page when no
 * store app resolves. shownResultUri checks the top fragment and returns its uri argument.
 */
package me.caldedor.twinfinder;

import static me.caldedor.twinfinder.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.screens.ProcessDialogFragment;

import me.caldedor.twinfinder.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.PreferencesHolder;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestCase {
    @Test
    public void firstOpenTypesLetsStartAndFadesTheButtonsIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String text = main.getString(R.string.let_s_start);
        waitUntil("the start text typed", () -> text.contentEquals(main.startText.getText()));
        // Each poll advances the main looper by 500 ms, giving the fade clock time to move, since
        // AppTestCase runs frames only as the clock advances.
        waitUntil("the buttons faded in", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return main.selectPhotoButton.getAlpha() == 1f;
        });
        assertEquals(1f, main.takePictureButton.getAlpha(), 0f);

        // The first MainActivity left state behind, so a second one hides the start text at once.
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("later opens skip the typing", View.GONE, later.startText.getVisibility());
    }

    @Test
    public void selectPhotoAsksForPermissionThenOpensTheGallery() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectPhotoButton.performClick();
        // 1001 is the gallery permission's request code. The results below are fed back by hand
        // with that same code.
        assertEquals(1001, shadowOf(main).getLastRequestedPermission().requestCode);

        // The result is delivered directly, so a denial must produce the permission_denied toast
        // without any real prompt.
        main.onRequestPermissionsResult(1001, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(main.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());

        // Granting on the application keeps the permission state in line with the GRANTED result
        // passed next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        main.onRequestPermissionsResult(1001, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        assertEquals("image/*", gallery.getType());
    }

    @Test
    public void takePictureOpensTheCameraOnceGranted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.takePictureButton.performClick();
        // 1002 is the camera's request code, distinct from the gallery's 1001.
        assertEquals(1002, shadowOf(main).getLastRequestedPermission().requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(1002, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The capture intent's output extra is the activity's cameraImageUri, the uri the result
        // screen later uses for a camera answer.
        assertEquals(main.cameraImageUri, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    @Test
    public void thePickedOrTakenImageOpensTheResultScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // TestSupport.pick answers the gallery with this uri. The result screen must receive it
        // unchanged as its uri argument.
        TestSupport.pick(main, picked);
        assertEquals(picked.toString(), shownResultUri(main));

        // A camera answer carries no data, so the result screen must fall back to cameraImageUri.
        TestSupport.answer(main, main.takePictureButton, Activity.RESULT_OK, null);
        assertNotNull(main.cameraImageUri);
        assertEquals("the camera's photo", main.cameraImageUri.toString(), shownResultUri(main));

        int shown = main.getSupportFragmentManager().getFragments().size();
        TestSupport.answer(main, main.selectPhotoButton, Activity.RESULT_CANCELED, null);
        // Pending transactions run before counting, so any fragment added by the cancelled pick
        // would be counted.
        main.getSupportFragmentManager().executePendingTransactions();
        assertEquals("a cancelled pick opens nothing", shown, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aNewerStoredVersionShowsTheUpdateDialogWhoseButtonOpensTheStore() {
        // 1.0.10 compares part by part as numbers, as RulesTest checks. A stored version newer
        // than the app's makes MainActivity show the update dialog during setup.
        new PreferencesHolder(RuntimeEnvironment.getApplication()).preferences.edit().putString("version", "1.0.10").apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the store opened", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=me.caldedor.twinfinder", store.getDataString());

        // with no store app, only a browser
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=me.caldedor.twinfinder"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        // Only the https details intent resolves, to a made-up browser entry, so the fallback
        // start succeeds.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the store's web page opened", () -> shadowOf(again).peekNextStartedActivity() != null);
        // The fallback must open the same details page over https.
        assertEquals(web.getData(), shadowOf(again).getNextStartedActivity().getData());
    }

    /**
     * Asserts the top fragment is a result screen opened in mode 0 and returns its uri argument
     * for comparison.
     */
    private static String shownResultUri(MainActivity main) {
        Fragment top = TestSupport.topFragment(main);
        assertTrue(top instanceof ProcessDialogFragment);
        assertEquals(0, top.requireArguments().getInt("mode"));
        return top.requireArguments().getString("uri");
    }
}
