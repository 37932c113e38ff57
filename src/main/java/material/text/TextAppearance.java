/*
 * Reads a text-appearance style resource once into fields (size, colors, style, typeface index,
 * font family, caps, letter spacing, shadow) and applies them to TextPaint objects. The typeface
 * is resolved lazily and kept across calls through typeface and fontResolved. updateTypeface
 * builds a fallback from the family name or typefaceIndex, and loadTypeface loads the font
 * resource synchronously. loadFontAsync reports to a TextAppearanceFontCallback, at once when the
 * font is resolved or later from ResourcesCompat. updateDrawState and updateTextPaint take the
 * synchronous path when canLoadFont allows it; otherwise they apply the fallback now and the
 * loaded font when it arrives.
 */
package material.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.TypefaceCompat;

import com.google.android.material.R;
import com.google.android.material.resources.TextAppearanceConfig;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * 文字样式处理(字号，颜色，阴影等)
 */
public class TextAppearance {

	private static final String TAG = "TextAppearance";

	/** 字号 */
	public float textSize;

	/** 文字颜色 */
	public final ColorStateList textColor;
	public final ColorStateList textColorHint;
	public final ColorStateList textColorLink;

	public final int textStyle;
	public final int typefaceIndex;
	/**
	 * Once true, loadTypeface returns the stored typeface at once and loadFontAsync reports it
	 * synchronously. It is set on success, on failure and when there is no font resource id, and
	 * it is never cleared.
	 */
	private boolean fontResolved = false;

	/**
	 * Null until a resolve path runs; updateTypeface fills it only while it is null, so a loaded
	 * font is not overwritten.
	 */
	private Typeface typeface;

	/** 所有字母大写 */
	public final boolean allCaps;

	/** 字字间距 */
	public final float letterSpacing;
	public final boolean hasLetterSpacing;

	/** 阴影颜色和阴影效果 */
	public final ColorStateList shadowColor;
	public final float shadowDx;
	public final float shadowDy;
	public final float shadowRadius;

	public final String fontFamily;

	/**
	 * 0 when the chosen family attribute is absent or not a resource reference; loadFontAsync then
	 * skips asynchronous loading.
	 */
	private final int fontFamilyResId;

	@SuppressLint("RestrictedApi")
	public TextAppearance(Context context, int id) {
		// This array is recycled before the second array, for letter spacing, is obtained.
		TypedArray array = context.obtainStyledAttributes(id, R.styleable.TextAppearance);
		textSize = array.getDimension(R.styleable.TextAppearance_android_textSize, 0.0F);

		textColor =
				AttrResolver.resolveColorStateList(context, array, R.styleable.TextAppearance_android_textColor);

		textColorHint =
				AttrResolver.resolveColorStateList(context, array, R.styleable.TextAppearance_android_textColorHint);

		textColorLink =
				AttrResolver.resolveColorStateList(context, array, R.styleable.TextAppearance_android_textColorLink);

		textStyle = array.getInt(R.styleable.TextAppearance_android_textStyle, 0);
		// The default 1 maps to SANS_SERIF in updateTypeface; textStyle defaults to 0, normal.
		typefaceIndex = array.getInt(R.styleable.TextAppearance_android_typeface, 1);
		// fontFamily wins over android:fontFamily when both are set; the resource id and the
		// string are both read from the chosen index.
		int fontFamilyIndex =
				AttrResolver
						.resolveIndex(array, R.styleable.TextAppearance_fontFamily, R.styleable.TextAppearance_android_fontFamily);
		fontFamilyResId = array.getResourceId(fontFamilyIndex, 0);
		fontFamily = array.getString(fontFamilyIndex);

		allCaps = array.getBoolean(R.styleable.TextAppearance_textAllCaps, false);

		shadowColor =
				AttrResolver.resolveColorStateList(context, array, R.styleable.TextAppearance_android_shadowColor);
		shadowDx = array.getFloat(R.styleable.TextAppearance_android_shadowDx, 0);
		shadowDy = array.getFloat(R.styleable.TextAppearance_android_shadowDy, 0);
		shadowRadius = array.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0);

		array.recycle();
		@SuppressLint("ResourceType")
		TypedArray materialArray = context.obtainStyledAttributes(id, R.styleable.MaterialTextAppearance);
		// hasLetterSpacing is kept so that applyTypeface leaves the paint's letter spacing alone
		// when the style does not set it.
		hasLetterSpacing = materialArray.hasValue(R.styleable.MaterialTextAppearance_android_letterSpacing);
		letterSpacing = materialArray.getFloat(R.styleable.MaterialTextAppearance_android_letterSpacing, 0);

		materialArray.recycle();
	}

	private void updateTypeface() {
		// Tries the family name with textStyle first. Only if that leaves it null is a built-in
		// face picked by typefaceIndex (1 sans serif, 2 serif, 3 monospace, any other value the
		// default), and textStyle is then applied to it.
		if (typeface == null && this.fontFamily != null) {
			typeface = Typeface.create(this.fontFamily, textStyle);
		}

		if (typeface == null) {
			switch (typefaceIndex) {
				case 1:
					typeface = Typeface.SANS_SERIF;
					break;
				case 2:
					typeface = Typeface.SERIF;
					break;
				case 3:
					typeface = Typeface.MONOSPACE;
					break;
				default:
					typeface = Typeface.DEFAULT;
			}

			typeface = Typeface.create(typeface, textStyle);
		}
	}

	private boolean canLoadFont(Context context) {
		// Synchronous loading is allowed when the global config requires it or when the font
		// resource is already cached; with no resource id only the first case applies.
		if (TextAppearanceConfig.shouldLoadFontSynchronously()) {
			return true;
		}

		int fontFamilyResId = this.fontFamilyResId;

		return (fontFamilyResId != 0
				? TypefaceCompat.findFromCache(context.getResources(), fontFamilyResId, Typeface.NORMAL)
				: null)
				!= null;
	}

	public Typeface getTypeface() {
		// Builds a fallback without touching font resources and without marking the font resolved.
		updateTypeface();
		return typeface;
	}

	public Typeface loadTypeface(Context context) {
		if (this.fontResolved) {
			return this.typeface;
		}

		// A restricted context skips resource loading. A missing resource or
		// UnsupportedOperationException is dropped silently and other exceptions are logged; in
		// each case updateTypeface supplies a fallback.
		if (!context.isRestricted()) {
			try {
				typeface = ResourcesCompat.getFont(context, fontFamilyResId);
				if (typeface != null) {
					typeface = Typeface.create(typeface, textStyle);
				}
			} catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
			} catch (Exception e) {
				Log.d(TAG, "Error loading font " + fontFamily, e);
			}
		}

		updateTypeface();
		// Marked resolved even after a failure, so later calls return the fallback instead of
		// retrying.
		fontResolved = true;
		return typeface;
	}

	public void updateMeasureState(Context context, TextPaint paint, TextAppearanceFontCallback fontCallback) {
		// Applies the fallback at once so the paint can be measured, then applies the real font to
		// the same paint when it arrives and forwards both outcomes to fontCallback.
		applyTypeface(paint, getTypeface());
		loadFontAsync(context, new TextAppearanceFontCallback() {
			@Override
			public void onFontRetrieved(@NonNull Typeface typeface, boolean fontResolvedSynchronously) {
				applyTypeface(paint, typeface);
				fontCallback.onFontRetrieved(typeface, fontResolvedSynchronously);
			}

			@Override
			public void onFontRetrievalFailed(int reason) {
				fontCallback.onFontRetrievalFailed(reason);
			}
		});
	}

	public void loadFontAsync(Context context, TextAppearanceFontCallback callback) {
		// Resolves synchronously when possible; otherwise fills the fallback so that typeface is
		// not null while the fetch runs.
		if (canLoadFont(context)) {
			loadTypeface(context);
		} else {
			updateTypeface();
		}

		// With no resource id there is nothing to fetch, so the fallback counts as final.
		if (fontFamilyResId == 0) {
			fontResolved = true;
		}

		if (fontResolved) {
			// true tells the caller that the typeface came back synchronously.
			callback.onFontRetrieved(typeface, true);
			return;
		}

		try {
			// A null handler lets ResourcesCompat deliver the callback on the main thread; both
			// callbacks set fontResolved, so a later call returns the stored typeface
			// synchronously.
			ResourcesCompat.getFont(
					context,
					fontFamilyResId,
					new ResourcesCompat.FontCallback() {
						@Override
						public void onFontRetrievalFailed(int reason) {
							fontResolved = true;
							callback.onFontRetrievalFailed(reason);
						}

						@Override
						public void onFontRetrieved(@NonNull Typeface typeface) {
							// textStyle is applied to the fetched font, as in loadTypeface.
							TextAppearance.this.typeface = Typeface.create(typeface, textStyle);
							fontResolved = true;
							callback.onFontRetrieved(TextAppearance.this.typeface, false);
						}
					},
					null
			);
		} catch (Resources.NotFoundException e) {
			// Failures here also mark the font resolved, so later calls report the fallback
			// synchronously instead of fetching again.
			fontResolved = true;
			callback.onFontRetrievalFailed(1);
		} catch (Exception e) {
			Log.d(TAG, "Error loading font " + fontFamily, e);
			fontResolved = true;
			callback.onFontRetrievalFailed(-3);
		}
	}

	/**
	 * 更新TextPaint的状态
	 */
	public void updateDrawState(Context context, TextPaint drawStatePaint, TextAppearanceFontCallback fontCallback) {
		// Typeface, size and letter spacing are set first, then color and shadow.
		updateTextPaint(context, drawStatePaint, fontCallback);

		if (textColor != null) {
			// Picks the color for the paint's current drawable state, falling back to the default
			// color; without textColor the paint gets black.
			int color = textColor.getColorForState(drawStatePaint.drawableState, textColor.getDefaultColor());
			drawStatePaint.setColor(color);
		} else {
			drawStatePaint.setColor(Color.BLACK);
		}

		// A null shadowColor gives a transparent shadow, and with the default radius of 0 Paint
		// removes the shadow layer.
		drawStatePaint
				.setShadowLayer(
						shadowRadius,
						shadowDx,
						shadowDy,
						shadowColor != null
								? shadowColor.getColorForState(
								drawStatePaint.drawableState,
								shadowColor.getDefaultColor()
						)
								: Color.TRANSPARENT
				);
	}

	/**
	 * 更新文本画笔
	 */
	public void updateTextPaint(Context context, TextPaint textPaint, TextAppearanceFontCallback fontCallback) {
		// With a loadable font the paint gets the final typeface now; otherwise updateMeasureState
		// applies the fallback and swaps in the font later.
		if (canLoadFont(context)) {
			applyTypeface(textPaint, loadTypeface(context));
		} else {
			updateMeasureState(context, textPaint, fontCallback);
		}
	}

	public void applyTypeface(TextPaint tp, Typeface typeface) {
		tp.setTypeface(typeface);

		// fakeStyle keeps the requested style bits that the typeface lacks. For example, textStyle
		// BOLD_ITALIC (3) on a face whose style is BOLD (1) gives ITALIC (2), so fake bold stays
		// off and the text is skewed by -0.25.
		int fakeStyle = textStyle & ~typeface.getStyle();

		tp.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
		tp.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0);
		tp.setTextSize(textSize);

		// Letter spacing is set only when the style defines it, so otherwise the paint keeps its
		// current spacing.
		if (hasLetterSpacing) {
			tp.setLetterSpacing(letterSpacing);
		}
	}
}
