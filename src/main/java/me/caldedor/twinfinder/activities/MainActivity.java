/*
 * Drives the start screen: it binds its views, plays an entrance animation that differs on the
 * first launch, and routes the two photo buttons and three history thumbnails to click listeners.
 * Photos come from the gallery or the camera through one activity-result launcher registered in
 * onCreate, so a single callback receives the result from both sources. Permission results with
 * request codes 1001 and 1002 reopen the gallery or the camera once access is granted. The three
 * newest history rows are observed as live data, so the thumbnails refresh whenever the history
 * table changes. It also compares a stored version string with the installed versionName and shows
 * a non-cancelable update dialog when the checker reports an update.
 */
package me.caldedor.twinfinder.activities;

import utils.VersionChecker;

import lazy.LazyValue;

import image.HostConfig;
import app.ui.AppProviderLambda;
import app.ui.DelayedTask;
import app.ui.DialogClickHandler;
import app.ui.ListObserver;
import app.ui.MainAnimListener;
import app.ui.MainClickListener;

import app.dao.HistoryDao;
import app.dao.HistoryQueryCallable;

import app.screens.HistoryDialogFragment;
import app.screens.ProcessDialogFragment;

import prefs.PreferencesHolder;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.core.state.PhotoResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.room.RoomSQLiteQuery;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import java.util.Random;
import java.util.Timer;

import me.caldedor.twinfinder.R;
import me.caldedor.twinfinder.db.AppDatabase;

/**
 * Main activity for TwinFinder.
 * Handles image selection (camera/gallery), displays history, and checks for updates.
 */
public final class MainActivity extends AppCompatActivity {

    /**
     * Passed as the "mode" argument to ProcessDialogFragment in showResultFragment.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * Registered in onCreate; openGallery and openCamera both launch through it. It is a raw type,
     * so any Intent can be passed to launch.
     */
    public ActivityResultLauncher activityLauncher;
    /**
     * Set by openCamera to the MediaStore entry that the camera app writes into. It stays null
     * until the camera is first opened, or if the insert returns null.
     */
    public Uri cameraImageUri;

    public ImageView iconView;
    public MaterialTextView startText;
    public MaterialTextView orText;
    public MaterialButton takePictureButton;
    public MaterialButton selectPhotoButton;
    public MaterialDivider leftDivider;
    public MaterialDivider rightDivider;
    public ConstraintLayout historyLayout;
    public ImageView historyView1;
    public ImageView historyView2;
    public ImageView historyView3;

    /** The second history thumbnail, under the name IntroAnimationListener reads. */
    public final ImageView getIvHistory2() {
        return historyView2;
    }

    /** The third history thumbnail, under the name IntroAnimationListener reads. */
    public final ImageView getIvHistory3() {
        return historyView3;
    }

    /**
     * Built lazily from AppProviderLambda on the first getValue; every read in this class casts
     * the result to PreferencesHolder and uses its preferences field.
     */
    public final LazyValue preferences = new LazyValue(AppProviderLambda.INSTANCE);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SplashScreen.Companion.installSplashScreen(this);

        setContentView(R.layout.activity_main);

        getResources().getBoolean(R.bool.large_layout);

        // Initialize View references
        View viewById = findViewById(R.id.ivIcon);
        // Each cast assumes the id in activity_main has the matching widget type; a mismatch
        // throws ClassCastException here.
        iconView = (ImageView) viewById;

        View viewById2 = findViewById(R.id.mtvStart);
        startText = (MaterialTextView) viewById2;

        View viewById3 = findViewById(R.id.mbTakePicture);
        takePictureButton = (MaterialButton) viewById3;

        View viewById4 = findViewById(R.id.mbSelectPhoto);
        selectPhotoButton = (MaterialButton) viewById4;

        View viewById5 = findViewById(R.id.mtvOr);
        orText = (MaterialTextView) viewById5;

        View viewById6 = findViewById(R.id.mdDividerLeft);
        leftDivider = (MaterialDivider) viewById6;

        View viewById7 = findViewById(R.id.mdDividerRight);
        rightDivider = (MaterialDivider) viewById7;

        View viewById8 = findViewById(R.id.clHistory);
        historyLayout = (ConstraintLayout) viewById8;

        View viewById9 = findViewById(R.id.ivHistory1);
        historyView1 = (ImageView) viewById9;

        View viewById10 = findViewById(R.id.ivHistory2);
        historyView2 = (ImageView) viewById10;

        View viewById11 = findViewById(R.id.ivHistory3);
        historyView3 = (ImageView) viewById11;

        // Registration has to happen while the activity is being created; registering after it has
        // started throws IllegalStateException.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new PhotoResultCallback(this, 14));

        // Check if first open
        if (((PreferencesHolder) preferences.getValue()).preferences.getBoolean("firstOpen", true)) {
            ((PreferencesHolder) preferences.getValue()).preferences.edit()
                    .putBoolean("firstOpen", false).apply();
            // The first-launch flag defaults to true when absent and is cleared at once, so this
            // branch runs only until the flag is stored. The icon slides in from 500 pixels to the
            // left over 500 ms.
            iconView.setTranslationX(-500f);
            iconView.animate().translationX(0f).setDuration(500L).setListener(new MainAnimListener(this, 5)).start();
        } else {
            // On later launches the start text is hidden and the icon fades in from fully
            // transparent over 500 ms instead.
            startText.setVisibility(View.GONE);
            iconView.setAlpha(0f);
            iconView.animate().alpha(1f).setDuration(500L).setListener(new MainAnimListener(this, 4)).start();
        }

        // Set Listeners
        selectPhotoButton.setOnClickListener(new MainClickListener(this, 0));
        // Each view gets its own MainClickListener, differing only in the integer argument, from 0
        // to 4.
        takePictureButton.setOnClickListener(new MainClickListener(this, 1));
        historyView1.setOnClickListener(new MainClickListener(this, 2));
        historyView2.setOnClickListener(new MainClickListener(this, 3));
        historyView3.setOnClickListener(new MainClickListener(this, 4));

        // Version Check
        String currentVersion = ((PreferencesHolder) preferences.getValue()).preferences.getString("version", "1.0.0");
        // The stored "version" falls back to "1.0.0" when missing and is compared with the
        // versionName of the installed package.
        try {
            PackageManager packageManager = getPackageManager();
            String packageName = getPackageName();

            PackageInfo packageInfo;
            // Android 13 (TIRAMISU) added the PackageInfoFlags overload and deprecated the int
            // one, hence the branch; flag 0 asks for no extra package details in both cases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageInfo = packageManager.getPackageInfo(packageName,
                        PackageManager.PackageInfoFlags.of(0));
            } else {
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            }
            String newVersion = packageInfo.versionName;
            if (VersionChecker.isUpdateAvailable(currentVersion, newVersion)) {
                showUpdateDialog();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the error is only printed and the update check is skipped.
            e.printStackTrace();
        }

        HostConfig.INSTANCE.init(this);

        // History
        AppDatabase database = AppDatabase.Companion.getDatabase(this);
        HistoryDao historyDao = database.historyDao();
        // Room query for the three newest history rows: acquire reserves one bind argument, and
        // bindLong fills the first placeholder with 3.
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT * FROM history ORDER BY createdAt DESC LIMIT ?", 1);
        sql.bindLong(1, 3L);

        // The invalidation tracker reruns the callable whenever the history table changes.
        // Observing with this activity as owner delivers lists to ListObserver only while the
        // activity is at least started, and the observer is removed when it is destroyed.
        historyDao.__db.getInvalidationTracker().createLiveData(
                new String[]{"history"}, false, new HistoryQueryCallable(historyDao, sql, 1)
        ).observe(this, new ListObserver(this, 0));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1001: {
                // "(length == 0) ^ true" is length != 0 and guards grantResults[0]; 0 is
                // PERMISSION_GRANTED. The permission is checked again before opening the gallery:
                // READ_EXTERNAL_STORAGE up to API 32, READ_MEDIA_IMAGES from 33.
                if ((grantResults.length == 0) ^ true && grantResults[0] == 0) {
                    if (ContextCompat.checkSelfPermission(this, Build.VERSION.SDK_INT <= 32 ? Manifest.permission.READ_EXTERNAL_STORAGE : Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                        openGallery();
                    }
                } else {
                    // An empty result array, which Android returns when the request is
                    // interrupted, also lands here.
                    Toast.makeText(this, this.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1002: {
                // Above API 28 only the camera result is read. On 28 and below two results are
                // read, and both must be granted before the camera and write-storage permissions
                // are checked again.
                if (Build.VERSION.SDK_INT > 28) {
                    if ((grantResults.length == 0) ^ true && grantResults[0] == 0) {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            openCamera();
                        }
                    } else {
                        Toast.makeText(this, this.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if ((grantResults.length == 0) ^ true && grantResults[0] == 0 && grantResults[1] == 0) {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            openCamera();
                        }
                    } else {
                        Toast.makeText(this, this.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public final void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        if (activityLauncher != null) {
            activityLauncher.launch(intent);
        }
    }

    public final void openCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "New Picture");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera");
        // An empty MediaStore entry is created first so that the camera app writes the full-size
        // photo into it through EXTRA_OUTPUT. The URI is kept in a field because the camera result
        // may not carry it.
        cameraImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        if (activityLauncher != null) {
            activityLauncher.launch(cameraIntent);
        }
    }

    /**
     * Adds the fragment over the content view instead of replacing it and pushes it on the back
     * stack, so Back removes it; only the enter animation is set, a fade.
     */
    public final void showIntroFragment() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = new HistoryDialogFragment();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(android.R.anim.fade_in, 0, 0, 0);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.add(android.R.id.content, fragment).addToBackStack(null).commit();
    }

    /**
     * fileUri must be non-null because toString is called on it. The fragment receives the URI as
     * a string, DEFAULT_MODE as "mode" and 0 as "history", then opens the same way as in
     * showIntroFragment.
     */
    public final void showResultFragment(Uri fileUri) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = new ProcessDialogFragment();
        Bundle args = new Bundle();
        args.putString("uri", fileUri.toString());
        args.putInt("mode", DEFAULT_MODE);
        args.putLong("history", 0L);
        fragment.setArguments(args);
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(android.R.anim.fade_in, 0, 0, 0);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.add(android.R.id.content, fragment).addToBackStack(null).commit();
    }

    /**
     * The delay is 50 to 74 ms, since nextInt(25) returns 0 to 24. A new Timer runs DelayedTask on
     * its own background thread, not on the main thread.
     */
    public final void animateStartText() {
        String text = getString(R.string.let_s_start);
        char[] charArray = text.toCharArray();
        // Types the text out after a short random delay
        new Timer().schedule(new DelayedTask(this, charArray, 2), new Random().nextInt(25) + 50L);
    }

    /**
     * setCancelable(false) stops Back and outside taps from closing the dialog, so the update
     * button is the only action it offers.
     */
    public final void showUpdateDialog() {
        Dialog dialog = new MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.update_available))
                .setMessage(getString(R.string.update_available_message))
                .setPositiveButton(getString(R.string.update), new DialogClickHandler(this, 0))
                .create();
        dialog.setCancelable(false);
        dialog.show();
    }
}
