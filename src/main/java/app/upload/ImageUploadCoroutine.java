/*
 * Suspend lambda that uploads one picked image and reports the outcome to a result fragment. It
 * copies the image behind the uri into a JPEG in the cache directory, shrinking it when a side
 * exceeds 1024 px. It then sends the file as a multipart form POST to url with a User-Agent header
 * and parses the reply as a JSON object. A usable object is posted to the fragment's UI thread
 * with UiActionRunnable code 22, while any exception on the way posts a localized error message
 * with code 23. The network call blocks inside a body that has no suspension point.
 */
package app.upload;

import device.UserAgentProvider;

import runtime.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import lambdas.SuspendLambda;

import functions.Function2;

import scope.HeaderChecks;
import scope.ChainResult;

import app.screens.ResultFragmentHolder;

import app.security.ContentType;
import app.security.FileBody;
import app.security.HttpClient;
import app.security.HttpRequest;
import app.security.MultipartBuilder;
import app.security.MultipartRequestBody;
import app.security.RequestBuilder;

import headers.HeadersBuilder;

import httpcall.HttpCall;

import httputil.ContentTypeParser;
import httputil.ImmutableLists;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.browser.trusted.UiActionRunnable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Intrinsics;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import me.caldedor.twinfinder.R;
import me.caldedor.twinfinder.api.Api;

import org.json.JSONObject;

public final class ImageUploadCoroutine extends SuspendLambda implements Function2 {
    public final Context context;
    public final Uri uri;
    public final String url;
    public final ResultFragmentHolder fragmentHolder;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance through create with the same context, uri, url
        // and holder, and runs the whole upload in that call.
        return ((ImageUploadCoroutine) create((ChainResult) obj, (Continuation) obj2)).invokeSuspend(CoroutineSingletons.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultFragmentHolder resultHolder = this.fragmentHolder;
        Uri uri = this.uri;
        Context context = this.context;
        Intrinsics.throwOnFailure(result);
        try {
            HttpClient client = new HttpClient();
            ContentType isPlain = ContentTypeParser.parse("text/plain");

            // If the stream cannot be opened or the image cannot be decoded, the failure ends in
            // the outer catch and the error message is shown.
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            // Reading this static field initializes TwinFinderNative, which loads its native
            // library before getFileName runs.
            Api.Companion companion = TwinFinderNative.api;
            // The current time in milliseconds is appended so repeated uploads of the same source
            // get separate cache files, for example name_123.jpg.
            String fileName = Api.Companion.getFileName(context, uri) + "_" + System.currentTimeMillis() + ".jpg";
            File file = new File(context.getCacheDir(), fileName);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // Both streams are closed here, also when the image cannot be decoded or written.
            try {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                if (width > 1024 || height > 1024) {
                    // Scale the longer side down to 1024 px, keeping the aspect ratio
                    float ratio = (float) width / (float) height;
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, ratio > (float) 1 ? 1024 : (int) (1024 * ratio), ratio > (float) 1 ? (int) (1024 / ratio) : 1024, false);
                    // Scaled images are written at JPEG quality 60, and images that already fit
                    // are written at quality 100.
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream);
                    fileOutputStream.flush();
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                }
            } finally {
                fileOutputStream.close();
                if (inputStream != null) {
                    inputStream.close();
                }
            }

            MultipartBuilder multipartBuilder = new MultipartBuilder();
            multipartBuilder.setType(MultipartRequestBody.FORM);
            // The file is the only part, and its form name is the generated file name.
            multipartBuilder.addPart(fileName, new FileBody(file, isPlain));
            List list = multipartBuilder.parts;
            if (list.isEmpty()) {
                throw new IllegalStateException("Multipart body must have at least one part.".toString());
            }
            MultipartRequestBody body = new MultipartRequestBody(multipartBuilder.boundary, multipartBuilder.type, ImmutableLists.copyOf(list));
            RequestBuilder request = new RequestBuilder();
            request.url(url);
            request.method("POST", body);

            String userAgent = UserAgentProvider.getUserAgent(context);
            HeadersBuilder headers = request.headers;
            HeaderChecks.checkName("User-Agent");
            HeaderChecks.checkValue(userAgent, "User-Agent");
            HeaderChecks.setHeader(headers, "User-Agent", userAgent);
            HttpRequest httpRequest = new HttpRequest(request);
            // The call runs synchronously, and the whole reply body is read into one string before
            // parsing; new JSONObject throws on a reply that is not a JSON object, which also
            // lands in the catch.
            String response = FirebasePerfOkHttpClient.execute(new HttpCall(client, httpRequest, false)).body().string();

            JSONObject jsonRootObject = new JSONObject(response);
            // An empty object counts as no results, and an object with an error key uses that
            // key's value as the exception message; both end in the catch branch.
            if (jsonRootObject.length() == 0) {
                throw new Exception("No results");
            }

            if (jsonRootObject.has("error")) {
                throw new Exception(jsonRootObject.getString("error"));
            }

            resultHolder.getClass();
            jsonRootObject.toString();
            Fragment fragment = resultHolder.fragment;
            // requireActivity throws if the fragment is detached. The catch branch then finds no
            // activity and shows nothing.
            FragmentActivity activity = fragment.requireActivity();
            activity.runOnUiThread(new UiActionRunnable(fragment, jsonRootObject, 22));
        } catch (Exception exception) {
            exception.getMessage();
            resultHolder.getClass();
            // Every failure, whatever its cause, shows this same localized message.
            String message = context.getString(R.string.there_was_an_error_try_again);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri…e_was_an_error_try_again)");
            Fragment fragment = resultHolder.fragment;
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new UiActionRunnable(fragment, message, 23));
            }
        }

        return CoroutineSingletons.INSTANCE;
    }

    public ImageUploadCoroutine(Context
                         context, Uri
                         uri, String
                         url, ResultFragmentHolder
                         fragmentHolder, Continuation
                         completion) {
        super(completion);
        this.context = context;
        this.uri = uri;
        this.url = url;
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public final Continuation create(Object
                                             value, Continuation
                                             completion) {
        return new ImageUploadCoroutine(this.context, this.uri, this.url, this.fragmentHolder, completion);
    }
}
