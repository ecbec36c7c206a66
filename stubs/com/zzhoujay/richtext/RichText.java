// Stand-in for the rich-text library's RichText: shows HTML in a TextView (Html.fromHtml). Images
// are fetched once into the cache directory set by initCacheDir and shown when they arrive.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class RichText {
    private static File cacheDir;
    private static final Set<String> requested = Collections.synchronizedSet(new HashSet<String>());
    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (dir.isDirectory() || dir.mkdirs()) cacheDir = dir;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public void into(final TextView textView) {
        // Only Html.fromHtml markup is rendered, without the library's options such as image
        // placeholders, click handlers or Markdown. While an image is fetched, the null from the
        // image getter makes Html show its stock unknown-image drawable.
        textView.setText(source == null ? "" : Html.fromHtml(source, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String src) {
                return image(src, textView);
            }
        }, null));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** The cached image, or null while it is fetched; the text is shown again once it is stored. */
    private Drawable image(final String src, final TextView textView) {
        if (cacheDir == null || src == null) return null;
        final File file = new File(cacheDir, Integer.toHexString(src.hashCode()));
        if (file.exists()) {
            Drawable d = Drawable.createFromPath(file.getPath());
            if (d != null) d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            return d;
        }
        if (requested.add(src)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File part = new File(file.getPath() + ".part");
                    try (InputStream in = new URL(src).openStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    } catch (Exception e) {
                        part.delete();
                        return;
                    }
                    if (part.renameTo(file)) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                into(textView);
                            }
                        });
                    }
                }
            }).start();
        }
        return null;
    }
}
