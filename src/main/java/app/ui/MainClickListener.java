/*
 * Click handler for main-screen buttons, chosen by kind. Kind 0 opens the gallery when image read
 * access is granted and otherwise requests it with code 1001. Kind 1 does the same for the camera
 * with code 1002. Kinds 2, 3 and all others show the intro fragment. When a permission is missing,
 * the click only requests it and opens nothing; anything after the grant must come from the
 * permission result for that request code.
 */
package app.ui;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.bumptech.glide.KotlinIntrinsics;

import me.caldedor.twinfinder.activities.MainActivity;

public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity activity, int kind) {
        super();
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View it) {
        switch (kind) {
            case 0: {
                MainActivity this_ = activity;
                int DEFAULT_MODE = MainActivity.DEFAULT_MODE;
                KotlinIntrinsics.checkParameterIsNotNull(this_, "this$0");
                // API 32 and below use the broad storage read permission. From API 33 the
                // image-specific READ_MEDIA_IMAGES applies, so an API 33 device requests only that
                // one.
                if (Build.VERSION.SDK_INT <= 32) {
                    if (this_.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE")
                            == PackageManager.PERMISSION_GRANTED) {
                        this_.openGallery();
                    } else {
                        this_.requestPermissions(
                                new String[] {
                                    "android.permission.READ_EXTERNAL_STORAGE"
                                },
                                1001);
                    }
                } else if (this_.checkSelfPermission("android.permission.READ_MEDIA_IMAGES") == 0) {
                    this_.openGallery();
                } else {
                    this_.requestPermissions(new String[] {"android.permission.READ_MEDIA_IMAGES"}, 1001);
                }
                break;
            }
            case 1: {
                MainActivity this_ = activity;
                int DEFAULT_MODE = MainActivity.DEFAULT_MODE;
                KotlinIntrinsics.checkParameterIsNotNull(this_, "this$0");
                // Above API 28 only the camera permission is checked. On API 28 and below, writing
                // external storage is also needed, and both are requested together if either is
                // missing: a granted camera with denied storage still asks for both.
                if (Build.VERSION.SDK_INT > 28) {
                    if (this_.checkSelfPermission("android.permission.CAMERA")
                            == PackageManager.PERMISSION_GRANTED) {
                        this_.openCamera();
                    } else {
                        this_.requestPermissions(new String[] {"android.permission.CAMERA"}, 1002);
                    }
                } else if (this_.checkSelfPermission("android.permission.CAMERA") == 0
                        && this_.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                                == PackageManager.PERMISSION_GRANTED) {
                    this_.openCamera();
                } else {
                    this_.requestPermissions(
                            new String[] {
                                "android.permission.CAMERA",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            },
                            1002);
                }
                break;
            }

            // Kinds 2, 3 and the default branch behave the same way.
            case 2: {
                MainActivity this_ = activity;
                int DEFAULT_MODE = MainActivity.DEFAULT_MODE;
                KotlinIntrinsics.checkParameterIsNotNull(this_, "this$0");
                this_.showIntroFragment();
                break;
            }

            case 3: {
                MainActivity this_ = activity;
                int DEFAULT_MODE = MainActivity.DEFAULT_MODE;
                KotlinIntrinsics.checkParameterIsNotNull(this_, "this$0");
                this_.showIntroFragment();
                break;
            }

            default: {
                MainActivity this_ = activity;
                int DEFAULT_MODE = MainActivity.DEFAULT_MODE;
                KotlinIntrinsics.checkParameterIsNotNull(this_, "this$0");
                this_.showIntroFragment();
            }
        }

    }
}
