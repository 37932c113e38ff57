/*
 * Static helpers that read styling values from a TypedArray: color state lists, drawables, pixel
 * sizes, text appearances and font-scale checks. Color and drawable lookups first try
 * AppCompatResources on the referenced resource and fall back to the array's own getter.
 * TextAppearance uses resolveIndex to choose between two font-family attributes.
 */
package material.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

/**
 * 解析属性
 */
public class AttrResolver {

	/**
	 * Prefers loading the referenced resource through AppCompatResources; an inline color
	 * literal has resource id 0 and falls through to the TypedArray's own lookup, as does a null
	 * result from the loader.
	 */
	@SuppressLint("RestrictedApi")
	public static ColorStateList resolveColorStateList(Context context, TypedArray typedArray, int index) {
		if (typedArray.hasValue(index)) {
			int resId = typedArray.getResourceId(index, 0);
			if (resId != 0) {
				ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resId);
				if (colorStateList != null) {
					return colorStateList;
				}
			}
		}
		return typedArray.getColorStateList(index);
	}

	/**
	 * Same lookup order as resolveColorStateList, for a TintTypedArray.
	 */
	@SuppressLint("RestrictedApi")
	public static ColorStateList resolveColorStateListCompat(Context context, TintTypedArray typedArray,
			int index) {
		if (typedArray.hasValue(index)) {
			int resId = typedArray.getResourceId(index, 0);
			if (resId != 0) {
				ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resId);
				if (colorStateList != null) {
					return colorStateList;
				}
			}
		}
		return typedArray.getColorStateList(index);
	}

	/**
	 * A value that points to a theme attribute is read from the context's theme; anything else,
	 * including a missing value, comes from the array with defaultValue as the fallback.
	 */
	public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int index, int defaultValue) {
		TypedValue value = new TypedValue();
		if (typedArray.getValue(index, value)
				&& value.type == TypedValue.TYPE_ATTRIBUTE) {
			// value.data holds the attribute id, so index 0 of this one-element array holds its
			// themed value; the array is recycled before returning.
			TypedArray resolvedArray = context.getTheme().obtainStyledAttributes(new int[]{value.data});
			int pixelSize = resolvedArray.getDimensionPixelSize(0, defaultValue);
			resolvedArray.recycle();
			return pixelSize;
		} else {
			return typedArray.getDimensionPixelSize(index, defaultValue);
		}
	}

	/**
	 * Same order as the color lookup: AppCompatResources for a resource reference, otherwise, or
	 * on a null result, the array's getDrawable.
	 */
	@SuppressLint("RestrictedApi")
	public static Drawable resolveDrawable(Context context, TypedArray typedArray, int index) {
		if (typedArray.hasValue(index)) {
			int resId = typedArray.getResourceId(index, 0);
			if (resId != 0) {
				Drawable drawable = AppCompatResources.getDrawable(context, resId);
				if (drawable != null) {
					return drawable;
				}
			}
		}
		return typedArray.getDrawable(index);
	}

	/**
	 * Returns returnIndex when the array has a value there, else fallbackIndex without checking
	 * it; TextAppearance uses this to prefer fontFamily over android:fontFamily.
	 */
	static int resolveIndex(TypedArray typedArray, int returnIndex, int fallbackIndex) {
		return typedArray.hasValue(returnIndex) ? returnIndex : fallbackIndex;
	}

	/** 获取TextAppearance */
	public static TextAppearance getTextAppearance(Context context, TypedArray typedArray, int attr) {
		// Returns null when the attribute is absent or not a resource reference; otherwise reads a
		// new TextAppearance from that style.
		if (typedArray.hasValue(attr)) {
			int resId = typedArray.getResourceId(attr, 0);
			if (resId != 0) {
				return new TextAppearance(context, resId);
			}
		}
		return null;
	}

	/** 是否是大字号字体 */
	public static boolean isLargeFontScale(@NonNull Context context) {
		// A font scale of 1.3 or more counts as large, and 2.0 or more also counts as extra large,
		// so 1.5 is large but not extra large.
		return context.getResources().getConfiguration().fontScale >= 1.3F;
	}

	/** 是否特大字号 */
	public static boolean isExtraLargeFontScale(@NonNull Context context) {
		return context.getResources().getConfiguration().fontScale >= 2F;
	}
}
