package org.sufficientlysecure.htmltextview;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for org.sufficientlysecure:html-textview's HtmlHttpImageGetter, which no registry
 * serves: loads an &lt;img&gt; of the HTML text over HTTP in the background and redraws the text
 * when it arrives.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView container;

    public HtmlHttpImageGetter(TextView textView) {
        this.container = textView;
    }

    @Override
    public Drawable getDrawable(final String source) {
        final UrlDrawable holder = new UrlDrawable();
        new Thread(() -> {
            try (InputStream in = new URL(source).openStream()) {
                final BitmapDrawable d = new BitmapDrawable(container.getResources(), BitmapFactory.decodeStream(in));
                new Handler(Looper.getMainLooper()).post(() -> {
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    holder.drawable = d;
                    holder.setBounds(d.getBounds());
                    container.setText(container.getText());
                });
            } catch (Exception e) {
                // no image: the text stays without it
            }
        }).start();
        return holder;
    }

    static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) drawable.draw(canvas);
        }
    }
}
