/*
 * Stand-in for RxDownload4 (its Kotlin top-level functions, which Java calls as RxDownloadKt),
 * written for this app from its calls.
 * download(url) fetches the URL with OkHttp on the io scheduler into "<file>.download" beside
 * file(url), emitting Progress as bytes arrive, and renames it to file(url) when complete. A
 * file(url) that already exists is reported complete without fetching.
 */
package zlc.season.rxdownload4;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileOutputStream;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RxDownloadKt {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** The folder downloads are saved to: the shared Download folder. */
    public static String getDEFAULT_SAVE_PATH() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
    }

    /** Where download(url) saves: the last path segment of the URL in the default folder. */
    public static File file(String url) {
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        if (name.isEmpty()) {
            name = String.valueOf(url.hashCode());
        }
        return new File(getDEFAULT_SAVE_PATH(), name);
    }

    public static Flowable<Progress> download(final String url) {
        return Flowable.<Progress>create(emitter -> {
            File target = file(url);
            if (target.exists()) {
                emitter.onNext(new Progress(target.length(), target.length()));
                emitter.onComplete();
                return;
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            File temp = new File(target.getPath() + ".download");
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    int n;
                    while ((n = in.read(buffer)) != -1 && !emitter.isCancelled()) {
                        out.write(buffer, 0, n);
                        done += n;
                        emitter.onNext(new Progress(done, total));
                    }
                }
                if (emitter.isCancelled()) {
                    return;
                }
                if (total <= 0) {
                    emitter.onNext(new Progress(done, done));
                }
                if (!temp.renameTo(target)) {
                    throw new IOException("cannot move " + temp + " to " + target);
                }
            }
            emitter.onComplete();
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io());
    }
}
