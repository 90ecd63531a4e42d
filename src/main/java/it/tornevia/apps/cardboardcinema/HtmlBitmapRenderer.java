/*
 * Lays out one white-text TextView at construction, 1024 pixels wide with a height taken from the
 * aspect ratio. Each renderHtml call draws HTML into a new ARGB_8888 bitmap of that measured size.
 * The same view is reused, so every call replaces the previous text.
 */
package it.tornevia.apps.cardboardcinema;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class HtmlBitmapRenderer {
	private final TextView textView;

	HtmlBitmapRenderer(Context context, double aspectRatio) {
		this(context, aspectRatio, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 24);
	}

	public HtmlBitmapRenderer(Context context, double aspectRatio, int gravity, float fontSize) {
		final int width = 1024;
		// Truncated toward zero: an aspect ratio of 16/9 gives 1024 / 1.777... = 576.
		final int height =(int)(width / aspectRatio);

	    textView = new TextView(context);
	    textView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
	    textView.setGravity(gravity);
	    textView.setTextColor(0xFFFFFFFF);
	    // A size of zero or less keeps the TextView's default size.
	    if (fontSize > 0) {
	        textView.setTextSize(fontSize);
	    }
	    // Measured and laid out once with EXACTLY specs, so the measured width and height equal
	    // width and height for every bitmap.
	    textView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
		              View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
	    textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
	}
	
	public Bitmap renderHtml(String html) {
	    final Bitmap bitmap = Bitmap.createBitmap(textView.getMeasuredWidth(), textView.getMeasuredHeight(),
	        Bitmap.Config.ARGB_8888);
	    final Canvas canvas = new Canvas(bitmap);
	    
	    // Fill transparent.
	    final Paint transparentPaint = new Paint();
	    transparentPaint.setARGB(0x00, 0x00, 0x00, 0x00);
	    canvas.drawRect(new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), transparentPaint);

	    // Flag 0 selects the legacy HTML parsing mode.
	    textView.setText(Html.fromHtml(html, 0));
	    textView.draw(canvas);
	    return bitmap;
	}
}
